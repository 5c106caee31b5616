/*
 * Shows one discussion post, chosen by the "id" intent extra, with its text, avatar, attached
 * images, like summary and the replies under it. It also lets the user like the post, like
 * replies, open a reply, or post a new reply with images. The activity calls presenter methods and
 * gets results back through the DiscussDetailView callbacks here. Most callbacks that report a
 * change reload the same three things: the detail, the like info and reply page 0 with up to 100
 * items. Posting a reply runs from the reply dialog to an upload-token request and then to
 * QiniuToken, which uploads each picked image and then submits the reply.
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

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.callback.OnItemClickAdapter;
import com.obrorex.app.bean.DiscussDetailResponse;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.mvp.adapter.ReplyItemAdapter;
import com.obrorex.app.mvp.presenter.DiscussDetailPersenter;
import com.obrorex.app.mvp.view.DiscussDetailView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.ReplyOfDiscussDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class DiscussDetailActivity extends BaseActivity<DiscussDetailView, DiscussDetailPersenter> implements DiscussDetailView {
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
     * Stays null until the reply icon is tapped. QiniuToken and ReplyOfDiscuss use it without a
     * null check, so they rely on that tap having happened first.
     */
    ReplyOfDiscussDialog replyOfDiscussDialog;
    /**
     * Shared with the adapter, which was built with this same list. Loads clear and refill it in
     * place rather than replacing it.
     */
    List<ListReplyOfDiscussResponse.ListReplyOfDiscussItem> list = new ArrayList<>();
    ReplyItemAdapter adapter;
    /**
     * Every load sets it to 0 first, so each reply request asks for page 0.
     */
    int pageNum;

    View discussReplyView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setHasFixedSize(true);
        // With nested scrolling off, the recycler does not dispatch its scrolls to a
        // nested-scrolling parent.
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new ReplyItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);
        // Pull-to-refresh runs the same three loads as onResume. The spinner is stopped in
        // listReplyOfDiscuss when the replies arrive.
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A missing "id" extra falls back to 0.
                getPresenter().discussDetail(getIntent().getIntExtra("id",0));
                getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
                pageNum = 0;
                getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
            }
        });
        adapter.setOnReplayItemCallBack(new ReplyItemAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int id, boolean option) {
                getPresenter().discussReplyGiveGood(id,option);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickAdapter() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DiscussDetailActivity.this, ReplyDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes the adapter's data list, and that item is passed whole
                // under "data". Coming back to this screen runs onResume, which reloads
                // everything.
                bundle.putSerializable("data", adapter.getData().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        bottomSheetLayout.setPeekOnDismiss(true);
        discussReplyView = LayoutInflater.from(this).inflate(R.layout.dialog_discuss_reply, bottomSheetLayout, false);
        ivHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and replaces the old reference. Submitting asks for
                // an upload token, which arrives in QiniuToken.
                replyOfDiscussDialog = new ReplyOfDiscussDialog(DiscussDetailActivity.this);
                replyOfDiscussDialog.setReplyOfDiscussListener(new ReplyOfDiscussDialog.ReplyOfDiscussListener() {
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
    public DiscussDetailPersenter createPresenter() {
        return new DiscussDetailPersenter(getApp());
    }

    /**
     * Shows createTime to the minute on a 24-hour clock, in the device's default time zone.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    public void discussDetail(DiscussDetailResponse.DiscussDetailResult data) {
        // Date(long) reads createTime as milliseconds since the epoch.
        tvCreateTime.setText(format.format(new Date(data.createTime)));
        // The "" + prefix turns a null field into the text "null" instead of passing null to
        // setText.
        tvTitle.setText(""+data.title);
        tvContent.setText(""+data.content);
        tvName.setText(""+data.nickname);
        // The avatar is scaled to a 20dp square and center-cropped to fill it.
        Picasso.with(this).load(data.headImg).resize(ScreenUtil.dip2px(20),ScreenUtil.dip2px(20)).centerCrop().into(ivHeadImg);
        // img holds image URLs joined by ';'. A null or empty img adds no ImageView.
        String[] imgs = TextUtils.isEmpty(data.img) ? new String[0] : data.img.split(";");
        // Clearing first keeps repeated loads (resume, refresh, after a reply) from stacking
        // duplicate images.
        llytImgContent.removeAllViews();
        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView = new ImageView(this);
            // Each image is a square of the screen width minus 20dp. For example, if screenWidth
            // is 1080 and dip2px(20) returns 60, each image is 1020×1020 px.
            Picasso.with(this).load(imgs[i]).resize(ScreenUtil.screenWidth-ScreenUtil.dip2px(20),ScreenUtil.screenWidth-ScreenUtil.dip2px(20)).centerCrop().into(imageView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.screenWidth-ScreenUtil.dip2px(20),ScreenUtil.screenWidth-ScreenUtil.dip2px(20));
            params.setMargins(0,ScreenUtil.dip2px(10),0,0);
            llytImgContent.addView(imageView,params);
        }
        // progressHUD comes from the base class. Both discussDetail and DiscussGoodInfo hide it,
        // so whichever result arrives first does so.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display and each return from
        // ReplyDetailActivity.
        getPresenter().discussDetail(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void DiscussGiveGood(boolean value) {
        // Toggling the post's like refreshes only the like info, not the detail or the replies.
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
    }

    @Override
    public void QiniuToken(String data) {
        // Holds keys in the order uploads finish, which can differ from the order the images were
        // picked. The completion handlers capture this list.
        List<String> bannerCompleteKey = new ArrayList<>();
        if (replyOfDiscussDialog.getProductBanners().size() ==0){
            // With no images, the reply goes out at once with an empty image string.
            getPresenter().replyOfDiscuss(getIntent().getIntExtra("id",0),"",replyOfDiscussDialog.getEdDescribe().getText().toString());
        } else {
            for (String str : replyOfDiscussDialog.getProductBanners()) {
                // The local path is the file to upload; it is stored under a freshly generated key.
                getPresenter().getAppComponent().getUploadManager().put(str, UUID.randomUUID().toString(), data, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        if (info.isOK()) {
                            Log.i("qiniu", "banner Upload Success");
                            bannerCompleteKey.add(key);
                            // Once every image is uploaded, submit the reply with the joined image URLs
                            if (bannerCompleteKey.size() == replyOfDiscussDialog.getProductBanners().size()) {
                                StringBuffer stringBuffer = new StringBuffer();
                                for (int i = 0; i < bannerCompleteKey.size(); i++) {
                                    // Each URL is the files_url string resource followed by the
                                    // key, joined with ';' to match the split in discussDetail.
                                    // For example, keys a and b give "<files_url>a;<files_url>b".
                                    stringBuffer.append(getString(R.string.files_url) + bannerCompleteKey.get(i));
                                    if (i != bannerCompleteKey.size() - 1) {
                                        stringBuffer.append(";");
                                    }
                                }
                                getPresenter().replyOfDiscuss(getIntent().getIntExtra("id",0), stringBuffer.toString(), replyOfDiscussDialog.getEdDescribe().getText().toString());
                            }
                        } else {
                            // After a failure the key count can never reach the image count, so
                            // the reply is not submitted. dismissLoading has an empty body here.
                            Log.i("qiniu", "banner Upload Fail");
                            dismissLoading();
                            ToastUtils.showToast("上传失败，请稍后再试");
                        }
                        // Logs every completion, whether it succeeded or failed.
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                    }
                }, null);
            }
        }
    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {
        // The whole reply list is replaced with the returned page.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ReplyOfDiscuss(Boolean value) {
        // After a reply posts, the dialog closes and all three loads run again so the new reply
        // shows. The Boolean is not read.
        replyOfDiscussDialog.dismiss();
        getPresenter().discussDetail(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void discussReplyGiveGood(Boolean data) {
        getPresenter().discussDetail(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {
        getPresenter().discussDetail(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult data) {
        // The like row is hidden when total is 0.
        llytZanBg.setVisibility(data.total>0?View.VISIBLE:View.GONE);
        StringBuffer buffer = new StringBuffer();
        // Joins the names with "、" and then appends the total. For example, top10 ["A","B"] with
        // total 5 gives "A、B等5人觉得赞".
        for (int i = 0; i < data.top10.size(); i++) {
            buffer.append(data.top10.get(i));
            if (i!=data.top10.size()-1){
                buffer.append("、");
            }
        }
        buffer.append("等"+data.total+"人觉得赞");
        tvZanSan.setText(buffer.toString());
        // The icon shows whether the current user has liked the post.
        ivZan.setImageResource(data.isGiveGood? R.mipmap.zan_sel: R.mipmap.common_zan);
        // The listener is replaced on each load so it captures the latest isGiveGood. A tap sends
        // the opposite state.
        llytZanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().discussGiveGood(getIntent().getIntExtra("id",0),!data.isGiveGood);
            }
        });
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean data) {
        getPresenter().discussDetail(getIntent().getIntExtra("id",0));
        getPresenter().discussGoodInfo(getIntent().getIntExtra("id",0));
        pageNum = 0;
        getPresenter().listReplyOfDiscuss(getIntent().getIntExtra("id",0), pageNum, 100);
    }

    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the dialog only while it is showing. Otherwise they are dropped
        // after the base class handles them.
        if (replyOfDiscussDialog != null &&replyOfDiscussDialog.isShowing()){
            replyOfDiscussDialog.onActivityResult(requestCode,resultCode,data);
        }
    }
}
