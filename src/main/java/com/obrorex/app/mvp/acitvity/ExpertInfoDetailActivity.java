/*
 * Shows one expert's profile and their list of cases, keyed by the int extra "id" (0 if absent).
 * Every load asks FindExpertPersenter for expertInfo and then caseList(0, 100, id). The results
 * come back through the FindExpertView callbacks ExpertInfo, which fills the header, stars and
 * buttons, and caseList, which fills the list. Loads happen at start, on pull-to-refresh, after a
 * successful stealByOne and when the consult screen returns RESULT_OK. A tap on an unbought case
 * stores its questionId in a field before calling stealByOne, because the stealByOne callback uses
 * that field to open the question. The remaining view callbacks do nothing here.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.ExpertInfoResponse;
import com.obrorex.app.bean.ExpertResponse;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.caseListResponse;
import com.obrorex.app.bean.majorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.stealByOneResponse;
import com.obrorex.app.mvp.adapter.ExpertinfoItemAdapter;
import com.obrorex.app.mvp.presenter.FindExpertPersenter;
import com.obrorex.app.mvp.view.FindExpertView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.UIAlertView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpertInfoDetailActivity extends BaseActivity<FindExpertView, FindExpertPersenter> implements FindExpertView {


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
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.tv_enterCost)
    TextView tvEnterCost;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.ranking_1)
    ImageView ranking1;
    @BindView(R.id.ranking_2)
    ImageView ranking2;
    @BindView(R.id.ranking_3)
    ImageView ranking3;
    @BindView(R.id.ranking_4)
    ImageView ranking4;
    @BindView(R.id.ranking_5)
    ImageView ranking5;
    @BindView(R.id.tv_isfollow)
    TextView tvIsfollow;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_expertinfo_detail;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Adapter over the list below; it is created in initViews, so callbacks that call
     * notifyDataSetChanged depend on initViews having run.
     */
    ExpertinfoItemAdapter adapter;
    /**
     * Shared with the adapter by reference: caseList clears and refills this same list rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    List<caseListResponse.caseListItem> list = new ArrayList<>();

    /**
     * Sets up the case list, wires pull-to-refresh, starts the first load and handles taps on
     * cases.
     */
    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setHasFixedSize(true);
        // Nested scrolling is turned off and auto-measure is on, so the list sizes to its content
        // and scrolls with the page.
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new ExpertinfoItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        // A refresh reissues both requests, but only the ExpertInfo callback turns the spinner
        // off; caseList never touches it.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().expertInfo(getIntent().getIntExtra("id", 0));
                getPresenter().caseList(0, 100, getIntent().getIntExtra("id", 0));
            }
        });
        // Initial load; the id is read from the intent again on each call, so every request uses
        // the same expert.
        getPresenter().expertInfo(getIntent().getIntExtra("id", 0));
        getPresenter().caseList(0, 100, getIntent().getIntExtra("id", 0));
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, final int position) {
                // Bought cases open the question detail at once; others first ask the user to
                // confirm the payment shown in the dialog.
                if (adapter.getData().get(position).isBuy) {
                    Intent intent = new Intent(ExpertInfoDetailActivity.this, QuestionInfoDetailActivity.class);
                    intent.putExtra("id", adapter.getData().get(position).questionId);
                    startActivity(intent);
                } else {
                    final UIAlertView alertView = new UIAlertView(ExpertInfoDetailActivity.this, "温馨提示", "您确定支付1元偷美一下?", "取消", "确定");
                    alertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                        @Override
                        public void doLeft() {
                            alertView.dismiss();
                        }

                        @Override
                        public void doRight() {
                            // Saved before the request because the stealByOne callback gets only a
                            // stealByOneResult, not the tapped position. The request itself sends
                            // the answerId of the same item, not the questionId.
                            questionId = adapter.getData().get(position).questionId;
                            getPresenter().stealByOne(adapter.getData().get(position).answerId);
                            alertView.dismiss();
                        }
                    });
                    alertView.show();
                }

            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public FindExpertPersenter createPresenter() {
        return new FindExpertPersenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void answer(Boolean data, String msg) {

    }

    @Override
    public void consult(Boolean data, String msg) {

    }

    /**
     * Question to open after a stealByOne succeeds; set only in the confirm handler, and 0 until
     * then.
     */
    int questionId;

    /**
     * A non-null result counts as success: both requests reload so the case shows as bought, then
     * the question stored in questionId opens. A null result shows the server message as a toast.
     */
    @Override
    public void stealByOne(stealByOneResponse.stealByOneResult data, String msg) {
        if (data != null) {
            getPresenter().expertInfo(getIntent().getIntExtra("id", 0));
            getPresenter().caseList(0, 100, getIntent().getIntExtra("id", 0));
            Intent intent = new Intent(ExpertInfoDetailActivity.this, QuestionInfoDetailActivity.class);
            intent.putExtra("id", questionId);
            startActivity(intent);
        } else {
            ToastUtils.showToast(msg);
            if (TextUtils.equals(msg, "美币不足，请充值")) {
            }
        }
    }

    @Override
    public void majorList(majorListResponse.majorListResult data) {

    }

    /**
     * Fills the header from one expert record and rebinds the follow and consult buttons to that
     * record.
     */
    @Override
    public void ExpertInfo(final ExpertInfoResponse.ExpertInfoResult data) {
        // All five stars are hidden first so a lower rating after a refresh does not leave stars
        // from the earlier one showing. evaluate 3 shows stars 1 to 3, and any value outside 1 to
        // 5 shows none.
        ranking1.setVisibility(View.GONE);
        ranking2.setVisibility(View.GONE);
        ranking3.setVisibility(View.GONE);
        ranking4.setVisibility(View.GONE);
        ranking5.setVisibility(View.GONE);
        if (data.evaluate == 1) {
            ranking1.setVisibility(View.VISIBLE);
        } else if (data.evaluate == 2) {
            ranking1.setVisibility(View.VISIBLE);
            ranking2.setVisibility(View.VISIBLE);
        } else if (data.evaluate == 3) {
            ranking1.setVisibility(View.VISIBLE);
            ranking2.setVisibility(View.VISIBLE);
            ranking3.setVisibility(View.VISIBLE);
        } else if (data.evaluate == 4) {
            ranking1.setVisibility(View.VISIBLE);
            ranking2.setVisibility(View.VISIBLE);
            ranking3.setVisibility(View.VISIBLE);
            ranking4.setVisibility(View.VISIBLE);
        } else if (data.evaluate == 5) {
            ranking1.setVisibility(View.VISIBLE);
            ranking2.setVisibility(View.VISIBLE);
            ranking3.setVisibility(View.VISIBLE);
            ranking4.setVisibility(View.VISIBLE);
            ranking5.setVisibility(View.VISIBLE);
        }
        // Ends the pull-to-refresh spinner, whichever load triggered this call.
        swipeRefreshWidget.setRefreshing(false);
        // The empty-string prefix turns a null field into the text "null" rather than passing null
        // to setText.
        tvName.setText("" + data.nickname);
        tvProfile.setText("" + data.profile);
        tvDec.setText(data.answerNum + "个回答," + data.concernNum + "个关注");
        tvTitle.setText("" + data.title);
        // The head image is scaled and center-cropped to a 50 dp square before it goes into the
        // round view.
        Picasso.with(this).load(data.headImg).resize(ScreenUtil.dip2px(50.0f), ScreenUtil.dip2px(50.0f)).centerCrop().into(ivHeadImg);
        tvEnterCost.setText("¥" + data.cost + " 咨询");
        tvIsfollow.setText(data.isfollow ? "已关注" : "+关注");
        // The listeners are set again on each load and capture that load's data, so a click acts
        // on the latest isfollow and cost.
        tvIsfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already-followed experts get only a toast; otherwise a follow request is sent,
                // and its callback reloads this screen.
                if (data.isfollow) {
                    ToastUtils.showToast("您已经关注了");
                } else
                    getPresenter().follow(getIntent().getIntExtra("id", 0));
            }
        });
        tvEnterCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expert id goes out as "answerId" and the cost as "reward". Request code 1000
                // is the one onActivityResult checks.
                Intent intent = new Intent(ExpertInfoDetailActivity.this, PostExpertProblemActivity.class);
                intent.putExtra("answerId", getIntent().getIntExtra("id", 0));
                intent.putExtra("reward", data.cost);
                startActivityForResult(intent, 1000);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the consult screen (code 1000) reloads; cancel or other
        // codes leave the screen as it is.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                getPresenter().expertInfo(getIntent().getIntExtra("id", 0));
                getPresenter().caseList(0, 100, getIntent().getIntExtra("id", 0));
            }
        }
    }

    /**
     * Shows the success toast whatever data holds, then reloads only the expert info, which is
     * enough to switch the follow label.
     */
    @Override
    public void follow(Boolean data) {
        ToastUtils.showToast("关注成功");
        getPresenter().expertInfo(getIntent().getIntExtra("id", 0));

    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {

    }


    @Override
    public void Expertlist(ExpertResponse.ExpertResult data) {

    }

    /**
     * Replaces the whole case list with the returned page; the refresh spinner is left to
     * ExpertInfo.
     */
    @Override
    public void caseList(caseListResponse.caseListResult data) {
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

    }

    @Override
    public void topExpert(ExpertResponse.ExpertResult data) {

    }

    @Override
    public void hotExpert(ExpertResponse.ExpertResult data) {

    }

}
