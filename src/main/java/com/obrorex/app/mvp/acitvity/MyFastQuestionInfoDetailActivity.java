/*
 * Shows one question with its poster, reward and answers, and lets the asker adopt an answer.
 * initViews wires the answer list, a pull-to-refresh handler and a first load. Each of these asks
 * the presenter for the question named by the "questionId" and "type" intent extras. The presenter
 * replies through myFastQuestionInfo, which fills the header and refills the list field the
 * adapter was built with. Adopting goes through a confirmation dialog to the presenter's
 * sureAnswer; the sureAnswer callback shows the returned message and loads the question again. The
 * interface's other view callbacks are left empty here.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.MyQandAListResponse;
import com.obrorex.app.bean.myFastQuestionInfoResponse;
import com.obrorex.app.bean.myQuestionInfoResponse;
import com.obrorex.app.manager.MediaManager;
import com.obrorex.app.mvp.adapter.MyFastAnswerListItemAdapter;
import com.obrorex.app.mvp.presenter.MyQandAListPersenter;
import com.obrorex.app.mvp.view.MyQandAListView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.UIAlertView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyFastQuestionInfoDetailActivity extends BaseActivity<MyQandAListView,MyQandAListPersenter> implements MyQandAListView{
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.llyt_answers)
    LinearLayout llytAnswers;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    /**
     * Built in initViews from list; this activity sets both its adopt callback and its
     * adopt-visibility flag.
     */
    MyFastAnswerListItemAdapter adapter;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    /**
     * Answer rows for the adapter; refilled in place by myFastQuestionInfo and never reassigned.
     */
    List<myFastQuestionInfoResponse.myQuestionInfoItem> list = new ArrayList<>();
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fast_questioninfo_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        adapter= new MyFastAnswerListItemAdapter(this,list);
        adapter.setQAAnswerListener(new MyFastAnswerListItemAdapter.QAAnswerListener() {
            @Override
            public void adopt(final int position) {
                final UIAlertView uiAlertView = new UIAlertView(MyFastQuestionInfoDetailActivity.this, "答美温馨提示", "是否确认采纳回答", "取消","确定");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        // A missing "questionId" extra falls back to 0 here and in every load
                        // below. The presenter reports back through sureAnswer, which reloads the
                        // question.
                        getPresenter().sureAnswer(getIntent().getIntExtra("questionId",0),adapter.getData().get(position).answerId);
                        uiAlertView.dismiss();
                    }
                });

                uiAlertView.show();
            }
        });
        contentRecycler.setAdapter(adapter);
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the same arguments as the first load, so a pull repeats it; the spinner is
                // stopped in myFastQuestionInfo.
                getPresenter().myfastQuestionInfo(getIntent().getIntExtra("questionId",0),getIntent().getIntExtra("type",0),0,100);
            }
        });

        getPresenter().myfastQuestionInfo(getIntent().getIntExtra("questionId",0),getIntent().getIntExtra("type",0),0,100);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public MyQandAListPersenter createPresenter() {
        return new MyQandAListPersenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void sureAnswer(Boolean data, String msg) {
        ToastUtils.showToast(msg);
        getPresenter().myfastQuestionInfo(getIntent().getIntExtra("questionId",0),getIntent().getIntExtra("type",0),0,100);

    }

    @Override
    public void answer(Boolean data, String msg) {

    }

    @Override
    public void MyQandAList(MyQandAListResponse.MyQandAListResult data) {

    }

    @Override
    public void myQuestionInfo(myQuestionInfoResponse.myQuestionInfoResult data) {

    }

    @Override
    public void declined(Boolean data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the base class teardown has run.
        MediaManager.release();
    }

    @Override
    public void myFastQuestionInfo(myFastQuestionInfoResponse.myQuestionInfoResult data) {
        // Ends the pull-to-refresh spinner, whether or not this load came from a pull.
        swipeRefreshWidget.setRefreshing(false);
        // Concatenating with an empty string turns the value into text for setText.
        tvName.setText(""+data.nickname);

        tvReward.setText("赏金 ¥"+data.reward);
        tvContent.setText(""+data.content);
        // Loads the avatar scaled to a 40dp square and center-cropped so it fills the circular
        // view.
        Picasso.with(this)
                .load(data.headImg)
                .resize(ScreenUtil.dip2px(40),ScreenUtil.dip2px(40))
                .centerCrop()
                .into(ivHeadImg);
        // Answers can only be adopted on the user's own question while it is still open
        boolean showAdopt = false;
        if (data.isMyQuestion) {
            if (data.typeState == 1) {
                showAdopt = true;
            }
        }
        // For example, isMyQuestion true with typeState 1 shows the adopt control; any other
        // typeState, or another user's question, hides it.
        adapter.setShowAdopt(showAdopt);
        // An empty answer list hides the whole answers block: size 0 gives GONE, size 3 gives
        // VISIBLE.
        llytAnswers.setVisibility(data.answerList.data.size() > 0 ? View.VISIBLE : View.GONE);
        // Clear then addAll replaces the rows in place before notifyDataSetChanged redraws them.
        list.clear();
        list.addAll(data.answerList.data);
        adapter.notifyDataSetChanged();
    }
}
