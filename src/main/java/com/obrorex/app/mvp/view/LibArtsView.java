/*
 * Callbacks that give an arts library screen exhibition lists and details, opus lists and details,
 * and comment lists, plus primitive flags for commenting and liking a comment.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.OpusListResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.exhibitionListResponse;
import com.obrorex.app.bean.getExhibitionResponse;
import com.obrorex.app.bean.opusDetailResponse;

public interface LibArtsView extends BaseView {
    void exhibitionList(exhibitionListResponse.exhibitionListResult result);
    void getExhibition(getExhibitionResponse.getExhibitionResult result);
    void OpusList(OpusListResponse.OpusListResult result);
    void opusDetail(opusDetailResponse.opusDetailResult result);
    void Commnet(boolean result);
    void CommentGiveGood(boolean result);
    /**
     * CommentList and exhibitionCommentList take the same chapterCommentListResponse result type,
     * which the book screen's comment lists also use.
     */
    void CommentList(chapterCommentListResponse.chapterCommentListResult result);
    void exhibitionCommentList(chapterCommentListResponse.chapterCommentListResult result);
}
