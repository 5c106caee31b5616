/*
 * Shows the user's own articles of one of two types, picked with two tab labels, and lets a
 * certified user post, edit or delete them. Every load goes through
 * MyArticleEavesdropPersenter.myArticleList with the current articleType, and the reply replaces
 * the contents of the list the adapter is built on. Posting and editing open
 * PostArticleEavesdropActivity with request code 1000, and a RESULT_OK reply reloads the list.
 * Deleting asks for confirmation and calls delArticle, and the PublishArticle callback then
 * reports success and reloads. Users whose "identity" extra is 0 see a notice instead of the list
 * and the post button.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.myAnswerListResponse;
import com.obrorex.app.bean.myarticleInfoResponse;
import com.obrorex.app.mvp.adapter.MyArticleEavesdropAdapter;
import com.obrorex.app.mvp.presenter.MyArticleEavesdropPersenter;
import com.obrorex.app.mvp.view.MyArticleEavesdropView;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.UIAlertView;

import java.util.ArrayList;
import java.util.List;

public class MyArticleEavesdropActivity extends BaseActivity<MyArticleEavesdropView, MyArticleEavesdropPersenter> implements MyArticleEavesdropView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_zhuanjia)
    TextView tvZhuanjia;
    @BindView(R.id.tv_lunwen)
    TextView tvLunwen;
    @BindView(R.id.tv_sbmit)
    TextView tvSbmit;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.iv_post)
    ImageView ivPost;
    @BindView(R.id.llyt_weirenzheng)
    LinearLayout llytWeirenzheng;
    @BindView(R.id.llyt_no_renzheng)
    LinearLayout llytNoRenzheng;
    /**
     * The adapter is built on this same list object, so the list is cleared and refilled in place
     * rather than reassigned.
     */
    List<myAnswerListResponse.answerListItem> list = new ArrayList<>();
    MyArticleEavesdropAdapter articleEavesdropAdapter;
    /**
     * Every load and both the post and edit intents read this at call time, so they always follow
     * the tab tapped last; it starts at 0.
     */
    int articleType = 0;//文章类型 1文献 0专家

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_articel_eavesdrop;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A missing extra gives 0, which selects the uncertified layout.
        int isRenzheng = getIntent().getIntExtra("identity", 0); //1认证专家 0未认证

        if (isRenzheng == 0) {
            llytNoRenzheng.setVisibility(View.VISIBLE);
            contentRecycler.setVisibility(View.GONE);
            ivPost.setVisibility(View.GONE);
        } else {
            llytNoRenzheng.setVisibility(View.GONE);
            contentRecycler.setVisibility(View.VISIBLE);
            ivPost.setVisibility(View.VISIBLE);
            // The post button gets a listener only for certified users; for other users it is
            // hidden and has no listener.
            ivPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyArticleEavesdropActivity.this, PostArticleEavesdropActivity.class);
                    intent.putExtra("articleType", articleType);
                    startActivityForResult(intent, 1000);
                }
            });
        }

        tvZhuanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped tab turns white and the other turns black; the old rows stay until
                // the new reply replaces them.
                tvZhuanjia.setTextColor(getResources().getColor(R.color.white));
                tvLunwen.setTextColor(getResources().getColor(R.color.black));
                articleType = 0;
                // Every reload in this activity passes the same 0 and 100, so only the type
                // changes between calls.
                getPresenter().myArticleList(articleType, 0, 100);
            }
        });

        tvLunwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvLunwen.setTextColor(getResources().getColor(R.color.white));
                tvZhuanjia.setTextColor(getResources().getColor(R.color.black));
                articleType = 1;
                getPresenter().myArticleList(articleType, 0, 100);
            }
        });

        // setHasFixedSize tells the RecyclerView that changes to its items will not change its own
        // size.
        contentRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentRecycler.setLayoutManager(layoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        articleEavesdropAdapter = new MyArticleEavesdropAdapter(this, list);
        contentRecycler.setAdapter(articleEavesdropAdapter);

        getPresenter().myArticleList(articleType, 0, 100);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the current type; the spinner is stopped in
                // myArticleList when the reply arrives.
                getPresenter().myArticleList(articleType, 0, 100);
            }
        });

        articleEavesdropAdapter.setMyAriticelLisenter(new MyArticleEavesdropAdapter.MyAriticelLisenter() {
            @Override
            public void MyAriticeEdit(int position) {
                Intent intent = new Intent(MyArticleEavesdropActivity.this, PostArticleEavesdropActivity.class);
                intent.putExtra("articleType", articleType);
                // The tapped row's articleId is sent along with the type; the post button sends no
                // id.
                intent.putExtra("articleId", articleEavesdropAdapter.getData().get(position).articleId);
                startActivityForResult(intent, 1000);
            }

            @Override
            public void MyAriticeDelete(int position) {
                UIAlertView uiAlertView = new UIAlertView(MyArticleEavesdropActivity.this, "温馨提示", "您确定要删除此文章?", "取消", "确定");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        // The dialog is closed before the delete request, and the position is
                        // looked up when OK is tapped, not when the dialog opened.
                        uiAlertView.dismiss();
                        getPresenter().delArticle(articleEavesdropAdapter.getData().get(position).articleId);
                    }
                });
                uiAlertView.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches both the post and the edit launches; a result other than RESULT_OK leaves
        // the list as it is.
        if (requestCode == 1000 && resultCode == RESULT_OK) { //保存成功刷新列表
            getPresenter().myArticleList(articleType, 0, 100);
        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public MyArticleEavesdropPersenter createPresenter() {
        return new MyArticleEavesdropPersenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void myArticleList(myAnswerListResponse.answerListResult data) {
        // data.data must not be null, because ArrayList.addAll throws on null; an empty reply
        // simply empties the list.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        articleEavesdropAdapter.notifyDataSetChanged();
    }

    @Override
    public void PublishArticle(Boolean data) {
        // The Boolean is ignored: every call of this callback shows the delete message and reloads
        // the current type.
        ToastUtils.showToast("删除成功");
        getPresenter().myArticleList(articleType, 0, 100);
    }

    @Override
    public void myarticleInfo(myarticleInfoResponse.myarticleInfoResult data) {

    }
}
