/*
 * Runs the article detail screen: title, HTML body, author avatar, image strip, like summary and a
 * reply list. On every resume, pull-to-refresh and successful reply, it asks the presenter for the
 * article, its likes and its replies, keyed by the "id" and "chargeType" intent extras. The
 * results come back through the ArticlesPeekView methods implemented here. Posting a reply runs in
 * a chain: a tap on the comment bar opens a ReplyOfColorDiscussDialog, the dialog asks for an
 * upload token, QiniuToken uploads the picked images and posts the comment, and ReplyOfDiscuss
 * closes the dialog and reloads. The dialog field is shared by these callbacks and by
 * onActivityResult.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.articleCircleListResponse;
import com.obrorex.app.bean.articleListResponse;
import com.obrorex.app.bean.goodListResponse;
import com.obrorex.app.bean.peekArticleResponse;
import com.obrorex.app.mvp.adapter.ArticleReplyItemAdapter;
import com.obrorex.app.mvp.presenter.ArticlesPeekPersenter;
import com.obrorex.app.mvp.view.ArticlesPeekView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.ReplyOfColorDiscussDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.json.JSONObject;

/**
 * @Description: 文章详情
 */
public class PeekArticleDetailActivity extends BaseActivity<ArticlesPeekView, ArticlesPeekPersenter>
        implements ArticlesPeekView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.llyt_img_content)
    LinearLayout llytImgContent;
    @BindView(R.id.llyt_zan_bg)
    LinearLayout llytZanBg;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.llyt_zan_btn)
    LinearLayout llytZanBtn;
    @BindView(R.id.tv_zan_san)
    TextView tvZanSan;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.llyt_pinglun)
    LinearLayout llytPinglun;

    int pageNum;
    /**
     * Backs the reply list. The adapter holds this same instance, so articleCircleList refills it
     * in place and then notifies the adapter instead of handing over a new list.
     */
    List<articleCircleListResponse.circleListItem> list = new ArrayList<>();
    ArticleReplyItemAdapter adapter;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Stays null until the comment bar is first tapped, and each tap replaces it. QiniuToken and
     * ReplyOfDiscuss read it without a null check, so they rely on the dialog having been opened.
     */
    ReplyOfColorDiscussDialog replyOfDiscussDialog;
    /**
     * Inflated against bottomSheetLayout only for layout parameters; attachToRoot is false, so it
     * is not added to the sheet here.
     */
    View discussReplyView;
    /**
     * Turns the article's HTML content into styled text for tvContent.
     */
    HtmlSpanner htmlSpanner = new HtmlSpanner();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_peek_ariticle_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Auto-measure together with nested scrolling turned off below lets the list size itself
        // to its items and leave scrolling to the page around it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);

        // The adapter must be set before any result arrives, because articleCircleList only
        // notifies it.
        adapter = new ArticleReplyItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        // A pull reloads all three parts, as onResume does. The spinner is stopped only in
        // articleCircleList, so it keeps turning if that request never answers.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A missing extra reads as 0, so the presenter would be asked for article 0.
                getPresenter().peekArticle(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("chargeType", 0));
                getPresenter().goodList(getIntent().getIntExtra("id", 0));
                pageNum = 0;
                getPresenter().articleCircleList(getIntent().getIntExtra("id", 0));
            }
        });
        bottomSheetLayout.setPeekOnDismiss(true);

        discussReplyView = LayoutInflater.from(this).inflate(R.layout.dialog_discuss_reply, bottomSheetLayout, false);
        llytPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh dialog is made on each tap. Its listener starts the reply flow by
                // requesting an upload token, and that token comes back in QiniuToken.
                replyOfDiscussDialog = new ReplyOfColorDiscussDialog(PeekArticleDetailActivity.this);
                replyOfDiscussDialog.setReplyOfDiscussListener(new ReplyOfColorDiscussDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss() {
                        getPresenter().getUploadToken();
                    }
                });
                replyOfDiscussDialog.show();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public ArticlesPeekPersenter createPresenter() {
        // The presenter is built from the application object.
        return new ArticlesPeekPersenter(getApp());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through PeekArticleDetailActivity_ViewBinding; until this
        // runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the screen each time it returns to the foreground, including
        // after another activity returns a result.
        getPresenter().peekArticle(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("chargeType", 0));
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
        pageNum = 0;
        getPresenter().articleCircleList(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void articleList(articleListResponse.articleListResult data) {

    }

    @Override
    public void peekArticle(peekArticleResponse.peekArticleResult data) {
        // String concatenation turns a null title into the visible text "null"; the same holds for
        // the nickname.
        tvTitle.setText(data.aTitle + "");
        // If HtmlSpanner throws, a toast is shown and the raw HTML string is displayed as plain
        // text instead.
        try {
            tvContent.setText(htmlSpanner.fromHtml("" + data.content));
        } catch (Exception e) {
            ToastUtils.showToast("内容无法正确显示");
            tvContent.setText("" + data.content);
        }
        tvName.setText(data.nickname + "");
        // The avatar is resized to a 20dp square and centre-cropped.
        Picasso.with(this).load(data.headImg).resize(ScreenUtil.dip2px(20), ScreenUtil.dip2px(20)).centerCrop().into(ivHeadImg);
        // images is a semicolon-separated list of URLs, so "a.jpg;b.jpg" yields two image views.
        // The old views are removed only when the string is non-empty, so an empty or null value
        // leaves earlier images in place.
        if (!TextUtils.isEmpty(data.images)) {
            String imgs[] = data.images.split(";");
            llytImgContent.removeAllViews();
            for (int i = 0; i < imgs.length; i++) {
                ImageView imageView = new ImageView(this);
                // Each image is a square whose side is the screen width less 20dp. For example, if
                // screenWidth is 1080 and dip2px(20) returns 60, each image is 1020 by 1020, with
                // a 10dp gap above it.
                Picasso.with(this).load(imgs[i]).resize(ScreenUtil.screenWidth -ScreenUtil.dip2px(20), ScreenUtil.screenWidth -ScreenUtil.dip2px(20)).centerCrop().into(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth -ScreenUtil.dip2px(20), ScreenUtil.screenWidth -ScreenUtil.dip2px(20));
                params.setMargins(0, ScreenUtil.dip2px(10), 0, 0);
                llytImgContent.addView(imageView, params);
            }
        }
        // Both the article result and the like result close the loading indicator, whichever comes
        // first.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void goodList(goodListResponse.goodListResult data) {
        // With no like data the like strip is hidden.
        if (data == null) {
            llytZanBg.setVisibility(View.GONE);
        } else {
            // The strip shows only when the like count is above zero. Its text is the likers'
            // names followed by "觉得赞".
            llytZanBg.setVisibility(data.number > 0 ? View.VISIBLE : View.GONE);
            StringBuffer buffer = new StringBuffer();
            buffer.append(data.goodername + "觉得赞");
            tvZanSan.setText(buffer.toString());
        }
        // The listener is set again on each like result, so the like button only works once a like
        // list has arrived. A tap sends articleGiveGood, and DiscussGiveGood then reloads the
        // likes.
        llytZanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().articleGiveGood(getIntent().getIntExtra("id", 0));
            }
        });
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void articleCircleList(articleCircleListResponse.circleListResult data) {
        // The whole list is replaced with the returned page; nothing is appended, and pageNum is
        // not read here.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void DiscussGiveGood(boolean data) {
        // After a like, only the like list is reloaded, not the article or the replies.
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void showErro(String msg) {
        // Any error reported by the presenter shows the message and closes the screen.
        ToastUtils.showToast(msg);
        finish();
    }

    @Override
    public void QiniuToken(String data) {
        // Collects the keys of uploads that succeeded. The upload callbacks capture it, and its
        // size tells when all of them are done.
        List<String> bannerCompleteKey = new ArrayList<>();

        // The dialog's picked images decide the path: none means post now, otherwise upload first.
        if (replyOfDiscussDialog.getProductBanners().size() == 0) {
            // Each picked image is uploaded under a freshly generated key. The comment is posted
            // only after every upload has succeeded. With no images it is posted at once with an
            // empty image string.
            getPresenter().articleAddComment(getIntent().getIntExtra("id", 0), "", replyOfDiscussDialog.getEdDescribe().getText().toString());
        } else {
            for (String banner :
                    replyOfDiscussDialog.getProductBanners()) {
                // Each file path is uploaded under a random UUID key with the token just received.
                // No upload options are passed.
                getPresenter().getAppComponent().getUploadManager().put(banner, UUID.randomUUID().toString(), data, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            Log.i("qiniu", "banner Upload Success");
                            // Keys are added in the order uploads finish, which need not match the
                            // order the images were picked; the joined string follows this order.
                            bannerCompleteKey.add(key);
                            // once every image is uploaded, submit the comment with their joined URLs
                            if (bannerCompleteKey.size() == replyOfDiscussDialog.getProductBanners().size()) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i<bannerCompleteKey.size(); i++ ) {
                                    // Each key is prefixed with the files_url string resource, and
                                    // entries are joined by ";". For example, keys k1 and k2 give
                                    // "<files_url>k1;<files_url>k2".
                                    stringBuffer = stringBuffer.append(getString(R.string.files_url)+bannerCompleteKey.get(i));
                                    if(i!=bannerCompleteKey.size()-1){
                                        stringBuffer = stringBuffer.append(";");
                                    }
                                }
                                getPresenter().articleAddComment(getIntent().getIntExtra("id", 0), stringBuffer.toString(), replyOfDiscussDialog.getEdDescribe().getText().toString());
                            }
                        } else {
                            // After a failed upload the count can never reach the number of picked
                            // images, so the comment is not posted for this attempt.
                            Log.i("qiniu", "banner Upload Fail");
                            dismissLoading();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        // Every upload result is logged, whether it succeeded or failed.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
            }
        }
    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {
        // A successful post closes the dialog and reloads the article, likes and replies, as
        // onResume does.
        replyOfDiscussDialog.dismiss();
        getPresenter().peekArticle(getIntent().getIntExtra("id", 0), getIntent().getIntExtra("chargeType", 0));
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
        pageNum = 0;
        getPresenter().articleCircleList(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the dialog only while it is showing; otherwise they are dropped here.
        if (replyOfDiscussDialog != null && replyOfDiscussDialog.isShowing()) {
            replyOfDiscussDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
