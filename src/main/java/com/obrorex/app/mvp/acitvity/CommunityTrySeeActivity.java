/*
 * Shows a preview of one community, identified by the integer "cId" intent extra, and lets the
 * user open its experience content or pay to join. initViews asks the CommunityDetailsPresenter
 * for the community details. Its getDetailOfCommunity callback fills the header image, theme,
 * nickname, HTML content and price, and wires the price label to a join confirmation dialog.
 * Confirming the dialog calls the presenter's joinCommunity. DiscussGiveGood records the community
 * in ShequFragment's static fields and replaces this screen with CommunityDetailsActivity. Every
 * other view callback here has an empty body.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.getDetailOfAnswerResponse;
import com.obrorex.app.bean.getDetailOfArticleResponse;
import com.obrorex.app.bean.getDetailOfCommunityResponse;
import com.obrorex.app.bean.getDetailOfQuestionResponse;
import com.obrorex.app.bean.getExperienceArticleResponse;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.mvp.fragment.ShequFragment;
import com.obrorex.app.mvp.presenter.CommunityDetailsPresenter;
import com.obrorex.app.mvp.view.CommunityDetailsView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.JoinCommunityAlertView;

import net.nightwhistler.htmlspanner.HtmlSpanner;

public class CommunityTrySeeActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter>
        implements CommunityDetailsView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_enterCost)
    TextView tvEnterCost;
    @BindView(R.id.tv_experience)
    TextView tvExperience;

    /**
     * One spanner is reused to turn the community's HTML content into styled text for tvContent.
     */
    HtmlSpanner htmlSpanner = new HtmlSpanner();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_community_try_see;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A missing "cId" extra falls back to 0, which is then sent as the community id; the same
        // fallback is repeated everywhere the id is read from the intent.
        getPresenter().getDetailOfCommunity(getIntent().getIntExtra("cId", 0));
        tvExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommunityTrySeeActivity.this, CommunityExperienceActivity.class);
                // Forwards the same community id, so the experience screen works on the community
                // previewed here.
                intent.putExtra("cId", getIntent().getIntExtra("cId", 0));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public CommunityDetailsPresenter createPresenter() {
        return new CommunityDetailsPresenter(getApp());
    }

    @Override
    public void getDetailOfQuestion(getDetailOfQuestionResponse.getDetailOfQuestionResult data) {

    }

    @Override
    public void getDetailOfAnswer(getDetailOfAnswerResponse.getDetailOfAnswerResult data) {

    }

    @Override
    public void getDetailOfCommunity(final getDetailOfCommunityResponse.getDetailOfCommunityResult data) {
        // The image is sized to the full screen width and 250dp of height, converted to pixels
        // through ScreenUtil.
        LoadingImg(ivImg, ScreenUtil.screenWidth, ScreenUtil.dip2px(250), data.headImg);
        // Appending "" turns each field into a String whatever its type; a null field appears as
        // the text "null".
        tvTheme.setText(data.theme + "");
        tvNickname.setText(data.nickname + "");
        tvContent.setText(htmlSpanner.fromHtml(data.content + ""));
        // The label shows the cost per period; for example, enterCost 99 and monthnum 3 give "入社:
        // ¥99元/3月", and the dialog below reuses the same "99元/3月" part.
        tvEnterCost.setText("入社: ¥" + data.enterCost + "元/" + data.monthnum + "月");
        // The listener is set here rather than in initViews because the dialog text and the join
        // request need the loaded data, which is captured as final for the nested listeners.
        tvEnterCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final JoinCommunityAlertView alertView = new JoinCommunityAlertView(CommunityTrySeeActivity.this,"加入"+data.nickname+"的付费社区",data.enterCost+"元/"+data.monthnum+"月");
                // The left button only closes the dialog; the right one sends the join request
                // with the community id and the month count from the loaded data, then closes it.
                alertView.setClicklistener(new JoinCommunityAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        alertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        getPresenter().joinCommunity(getIntent().getIntExtra("cId", 0), data.monthnum);
                        alertView.dismiss();
                    }
                });
                alertView.show();
            }
        });
    }

    @Override
    public void getExperienceArticle(getExperienceArticleResponse.getExperienceArticleResult data) {

    }

    @Override
    public void getDetailOfArticle(getDetailOfArticleResponse.getDetailOfArticleResult data) {

    }

    @Override
    public void getFriendsList(getFriendsListResponse.getFriendsListResult data) {

    }

    @Override
    public void getAllQuestion(getAllQuestionResponse.getAllQuestionResult data) {

    }

    @Override
    public void getArticleList(getArticleListResponse.getArticleListResult data) {

    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {

    }

    @Override
    public void DiscussGiveGood(boolean data) {
        // Stores the list position, or -1 when no "position" extra was passed, and the community
        // id in ShequFragment's static fields, where that fragment can read them later.
        ShequFragment.changeIndex = getIntent().getIntExtra("position", -1);
        ShequFragment.id = getIntent().getIntExtra("cId", 0);
        ToastUtils.showToast("加入成功");
        // Opens the full community details for the same id and finishes this preview, so going
        // back does not return to it.
        Intent intent = new Intent(this, CommunityDetailsActivity.class);
        intent.putExtra("cId", getIntent().getIntExtra("cId", 0));
        startActivity(intent);
        finish();
    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {

    }

    @Override
    public void discussReplyGiveGood(Boolean data){

    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {

    }

    @Override
    public void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult data) {

    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean data) {

    }

    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {

    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's content; those fields stay null
        // until this call has run.
        ButterKnife.bind(this);
    }
}
