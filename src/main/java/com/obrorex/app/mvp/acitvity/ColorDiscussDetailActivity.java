/*
 * Shows one discussion item, chosen by the int "id" intent extra (0 when absent), together with
 * its good list and its list of replies. onResume, pull-to-refresh and each successful action ask
 * the presenter for the item info, the good list and the reply list, and the presenter answers
 * through the view methods here, which fill the header, the images and the RecyclerView. To post a
 * reply, the dialog first asks for an upload token. QiniuToken then uploads the dialog's images
 * and submits the comment. The dialog field is shared by the click handler, QiniuToken,
 * ReplyOfDiscuss and onActivityResult, so those callbacks depend on a dialog having been created
 * by a click first.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.forumCircleListResponse;
import com.obrorex.app.bean.forumInfoResponse;
import com.obrorex.app.bean.goodListResponse;
import com.obrorex.app.mvp.adapter.ColorReplyItemAdapter;
import com.obrorex.app.mvp.presenter.ColorDiscussDetailPersenter;
import com.obrorex.app.mvp.view.ColorDiscussDetailView;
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

public class ColorDiscussDetailActivity extends BaseActivity<ColorDiscussDetailView, ColorDiscussDetailPersenter> implements ColorDiscussDetailView {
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
    @BindView(R.id.iv_huifu)
    ImageView ivHuifu;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;

    /**
     * Built in initViews over this same list instance, so forumCircleList refills the list in
     * place and only notifies; the list must never be reassigned.
     */
    ColorReplyItemAdapter adapter;
    List<forumCircleListResponse.circleListItem> list = new ArrayList<>();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Reset to 0 just before every reply-list request.
     */
    int pageNum;
    View discussReplyView;
    /**
     * Null until the first tap on ivHuifu; each tap replaces it with a new dialog.
     */
    ReplyOfColorDiscussDialog replyOfDiscussDialog;
    HtmlSpanner htmlSpanner = new HtmlSpanner();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_color_discuss_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure combined with disabled nested scrolling lets the list take its full height
        // and scroll with its parent rather than on its own.
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        // Fixed size tells the RecyclerView that adapter changes never alter its own dimensions,
        // so it skips a relayout on each notify.
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);

        adapter = new ColorReplyItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);


        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the three requests from onResume so a pull reloads the header, the good
                // list and the replies; forumCircleList clears the spinner.
                getPresenter().forumInfo(getIntent().getIntExtra("id", 0));
                getPresenter().goodList(getIntent().getIntExtra("id", 0));
                pageNum = 0;
                getPresenter().forumCircleList(getIntent().getIntExtra("id", 0));
            }
        });
        bottomSheetLayout.setPeekOnDismiss(true);
        // Inflated against the bottom sheet only for layout params; attachToRoot false means it is
        // not added to the sheet here.
        discussReplyView = LayoutInflater.from(this).inflate(R.layout.dialog_discuss_reply, bottomSheetLayout, false);

        ivHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyOfDiscussDialog = new ReplyOfColorDiscussDialog(ColorDiscussDetailActivity.this);
                replyOfDiscussDialog.setReplyOfDiscussListener(new ReplyOfColorDiscussDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss() {
                        // Only requests a token; the dialog's content is read later in QiniuToken
                        // once the token arrives.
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
    public ColorDiscussDetailPersenter createPresenter() {
        return new ColorDiscussDetailPersenter(getApp());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so the data is reloaded each
        // time the activity comes back to the front.
        getPresenter().forumInfo(getIntent().getIntExtra("id", 0));
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
        pageNum = 0;
        getPresenter().forumCircleList(getIntent().getIntExtra("id", 0));
    }


    @Override
    public void dismissLoading() {

    }

    @Override
    public void forumInfo(forumInfoResponse.forumInfoResult data) {
        tvCreateTime.setText(data.createTime);
        tvTitle.setText("" + data.title);
        try {
            // If the HTML parse throws, the raw content is shown instead, along with a toast.
            tvContent.setText(htmlSpanner.fromHtml("" + data.content));
        } catch (Exception e) {
            ToastUtils.showToast("内容无法正确显示");
            tvContent.setText("" + data.content);
        }
        tvName.setText("" + data.nickname);
        Picasso.with(this).load(data.headImg).resize(ScreenUtil.dip2px(20), ScreenUtil.dip2px(20)).centerCrop().into(ivHeadImg);
        if (!TextUtils.isEmpty(data.images)) {
            // The images string is ';'-separated, so "a.jpg;b.jpg" gives two views. Old views are
            // removed first so a repeated call does not stack duplicates.
            String[] imgs = data.images.split(";");
            llytImgContent.removeAllViews();
            for (int i = 0; i < imgs.length; i++) {
                ImageView imageView = new ImageView(this);
                // Each image is a square whose side is the screen width minus 20dp. For example,
                // on a 1080px screen where dip2px(20) is 60, each square is 1020px, with a 10dp
                // top margin.
                Picasso.with(this).load(imgs[i]).resize(ScreenUtil.screenWidth - ScreenUtil.dip2px(20), ScreenUtil.screenWidth - ScreenUtil.dip2px(20)).centerCrop().into(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth - ScreenUtil.dip2px(20), ScreenUtil.screenWidth - ScreenUtil.dip2px(20));
                params.setMargins(0, ScreenUtil.dip2px(10), 0, 0);
                llytImgContent.addView(imageView, params);
            }
        }
        // progressHUD comes from the base class and is closed by whichever of forumInfo and
        // goodList arrives while it is showing.
        if(progressHUD.isShowing()){
            progressHUD.dismiss();
        }

    }

    @Override
    public void DiscussGiveGood(boolean data) {
        //点赞
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
    }


    @Override
    public void QiniuToken(String data) {
        final List<String> bannerCompleteKey = new ArrayList<>();
        // With no images selected, the comment is posted straight away with an empty image string.
        if (replyOfDiscussDialog.getProductBanners().size() == 0) {
            getPresenter().forumAddComment(getIntent().getIntExtra("id", 0), "", replyOfDiscussDialog.getEdDescribe().getText().toString());
        } else {
            // Each banner string is the file to upload; it is stored under a freshly generated key.
            for (final String banner : replyOfDiscussDialog.getProductBanners()) {
                // Each file is stored under a random UUID key with the received token. The
                // completion handler counts successes in the shared bannerCompleteKey list.
                getPresenter().getAppComponent().getUploadManager().put(banner, UUID.randomUUID().toString(), data, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // 返回码
                        if (info.isOK()) {
                            Log.i("qiniu", "banner Upload Success");
                            bannerCompleteKey.add(key);
                            // The comment is sent only when the count of successful uploads equals
                            // the number of selected images. A failed upload leaves the count
                            // short, so nothing is posted.
                            if (bannerCompleteKey.size() == replyOfDiscussDialog.getProductBanners().size()) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < bannerCompleteKey.size(); i++) {

                                    // Keys are joined in completion order, not selection order.
                                    // For example, keys k2 then k1 give
                                    // "<files_url>k2;<files_url>k1", with no ';' after the last
                                    // key.
                                    stringBuffer.append(getString(R.string.files_url) + bannerCompleteKey.get(i));
                                    if (i != bannerCompleteKey.size() - 1) {
                                        stringBuffer.append(";");
                                    }


                                }
                                getPresenter().forumAddComment(getIntent().getIntExtra("id", 0), stringBuffer.toString(), replyOfDiscussDialog.getEdDescribe().getText().toString());

                            }
                        } else {
                            Log.i("qiniu", "banner Upload Fail");
                            dismissLoading();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                    }
                }, null);

            }

        }
    }

    @Override
    public void forumCircleList(forumCircleListResponse.circleListResult data) {
        // Stops the pull-to-refresh spinner whether the load came from a pull or from another
        // trigger.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        // Replaces the whole list rather than appending, so every call shows only the latest page
        // returned.
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {
        // The dialog is closed only after the server reports success. All three lists are then
        // reloaded so the new reply appears.
        replyOfDiscussDialog.dismiss();
        getPresenter().forumInfo(getIntent().getIntExtra("id", 0));
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
        pageNum = 0;
        getPresenter().forumCircleList(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void discussReplyGiveGood(Boolean data) {
        // Each of the reply actions handled here and below triggers the same full reload, whatever
        // the Boolean value.
        getPresenter().forumInfo(getIntent().getIntExtra("id", 0));
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
        pageNum = 0;
        getPresenter().forumCircleList(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {
        getPresenter().forumInfo(getIntent().getIntExtra("id", 0));
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
        pageNum = 0;
        getPresenter().forumCircleList(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void goodList(goodListResponse.goodListResult data) {
        // Null data or a number of 0 hides the good-list area; any positive number shows it.
        if (data == null) {
            llytZanBg.setVisibility(View.GONE);
        } else {
            llytZanBg.setVisibility(data.number > 0 ? View.VISIBLE : View.GONE);
        }
        // The click listener is re-set on every call, replacing the previous one. Tapping it sends
        // forumgiveGood, which ends in DiscussGiveGood and reloads this list.
        llytZanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                getPresenter().forumgiveGood(getIntent().getIntExtra("id", 0));

            }
        });
        if(progressHUD.isShowing()){
            progressHUD.dismiss();
        }
    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean data) {
        getPresenter().forumInfo(getIntent().getIntExtra("id", 0));
        getPresenter().goodList(getIntent().getIntExtra("id", 0));
        pageNum = 0;
        getPresenter().forumCircleList(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the dialog only while it exists and is showing; otherwise only the
        // base handling runs.
        if (replyOfDiscussDialog != null && replyOfDiscussDialog.isShowing()) {
            replyOfDiscussDialog.onActivityResult(requestCode, resultCode, data);
        }
    }
}
