/*
 * Callbacks through which a book library screen receives book types, book lists, book detail,
 * chapter lists, score info, comment lists and chapter content. Flags report collecting,
 * commenting and liking comments.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.scoreInfoResponse;

public interface LibBooksView extends BaseView {
    void bookType(bookTypeResponse.bookTypeResult result);

    void bookList(bookListResponse.bookListResult result);

    void bookDetail(bookDetailResponse.bookDetailResult result);

    /**
     * collect and bookCommnet take boxed Booleans that may be null; bookCommentGiveGood takes a
     * primitive.
     */
    void collect(Boolean result);

    void chapterList(chapterListResponse.chapterListResult result);

    void scoreInfo(scoreInfoResponse.scoreInfoResult result);

    void bookCommnet(Boolean result);

    void bookCommentList(chapterCommentListResponse.chapterCommentListResult result);

    void bookCommentGiveGood(boolean result);

    /**
     * bookCommentList and chapterCommentList share one result type, so the same comment rendering
     * can serve books and chapters.
     */
    void chapterCommentList(chapterCommentListResponse.chapterCommentListResult result);

    void chapterContent(chapterContentResponse.chapterContentResult result);


}
