/*
 * Screen where the user rates a book. In initViews it asks the presenter for the book's score
 * summary, and tapping the collect text submits the rating set on the second rating bar. Both
 * requests use the "id" intent extra, which defaults to 0 when absent. Answers come back through
 * the LibBooksView callbacks, but only scoreInfo and collect act here; the other callbacks are
 * empty. scoreInfo fills the display bar and the two texts, and collect shows a confirmation and
 * closes the screen.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.bookDetailResponse;
import com.obrorex.app.bean.bookListResponse;
import com.obrorex.app.bean.bookTypeResponse;
import com.obrorex.app.bean.chapterCommentListResponse;
import com.obrorex.app.bean.chapterContentResponse;
import com.obrorex.app.bean.chapterListResponse;
import com.obrorex.app.bean.scoreInfoResponse;
import com.obrorex.app.mvp.presenter.LibBooksPersenter;
import com.obrorex.app.mvp.view.LibBooksView;
import com.obrorex.app.util.ToastUtils;

public class LibBookScoreActivity extends BaseActivity<LibBooksView, LibBooksPersenter>  implements LibBooksView {


    /**
     * These fields are filled by LibBookScoreActivity_ViewBinding from the layout returned by
     * attachLayoutRes.
     */
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_Collect)
    TextView tvCollect;
    /**
     * Display bar, set only from the score returned in scoreInfo.
     */
    @BindView(R.id.rat_score)
    RatingBar ratScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * Input bar: its rating is the value sent by saveBookScore.
     */
    @BindView(R.id.sub_rat_score)
    RatingBar subRatScore;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lib_books_score;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        // The result arrives later through scoreInfo.
        getPresenter().scoreInfo(getIntent().getIntExtra("id",0));
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast drops any fraction, so a bar showing 3.5 stars sends 3; the book id is
                // read again from the intent on each tap.
                getPresenter().saveBookScore((int) subRatScore.getRating(),getIntent().getIntExtra("id",0));
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public LibBooksPersenter createPresenter() {
        // Each presenter call in this class goes to this instance, which reports back through the
        // callbacks below.
        return new LibBooksPersenter(getApp());
    }

    @Override
    public void bookType(bookTypeResponse.bookTypeResult data) {

    }

    @Override
    public void bookList(bookListResponse.bookListResult data) {

    }

    @Override
    public void chapterList(chapterListResponse.chapterListResult data) {

    }

    @Override
    public void bookCommnet(Boolean data) {

    }

    @Override
    public void chapterCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void bookCommentList(chapterCommentListResponse.chapterCommentListResult data) {

    }

    @Override
    public void bookDetail(bookDetailResponse.bookDetailResult data) {

    }

    @Override
    public void scoreInfo(scoreInfoResponse.scoreInfoResult data) {
        // The header reads "评分详情" with the people count in brackets, and the score text is the
        // score followed by "分".
        ratScore.setRating(data.score);
        tvNum.setText("评分详情(" + data.peopleNum + "人)");
        tvScore.setText(data.score + "分");
    }

    @Override
    public void chapterContent(chapterContentResponse.chapterContentResult data) {

    }

    @Override
    public void bookCommentGiveGood(boolean data) {

    }

    @Override
    public void collect(Boolean collect) {
        // The toast text means the rating succeeded; finish then closes this screen.
        ToastUtils.showToast("评分成功");
        finish();
    }
}
