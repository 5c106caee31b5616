/*
 * Shows one reply to a discussion, read from the launching intent, with its like state and the
 * list of comments under it. A like on the reply goes through the presenter and comes back in
 * discussReplyGiveGood, which flips the local isZan and goodNum. A like on a comment and a new
 * comment both end by reloading the list through listDiscussReplyComment, and the result replaces
 * the adapter's list. Posting a comment opens ReplyOfCommentDialog; its callback asks for an
 * upload token, and QiniuToken uploads any chosen images before calling replyCommentOfDiscuss with
 * their URLs and the text. Activity results go to the dialog while it is showing.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.DiscussDetailResponse;
import com.obrorex.app.bean.DiscussGoodInfoResponse;
import com.obrorex.app.bean.ListDiscussReplyCommentResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.mvp.adapter.DiscussReplyCommentAdapter;
import com.obrorex.app.mvp.presenter.DiscussDetailPersenter;
import com.obrorex.app.mvp.view.DiscussDetailView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.ReplyOfCommentDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class ReplyDetailActivity extends BaseActivity<DiscussDetailView, DiscussDetailPersenter> implements DiscussDetailView {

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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.llyt_img_content)
    LinearLayout llytImgContent;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.llyt_zan)
    LinearLayout llytZan;
    @BindView(R.id.tv_replyNum)
    TextView tvReplyNum;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_zan_san)
    TextView tvZanSan;
    @BindView(R.id.llyt_zan_bg)
    LinearLayout llytZanBg;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_reply_btn)
    TextView tvReplyBtn;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_reply_detail;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Id of the shown reply, copied from the intent item. It stays 0 if no item was passed, and
     * every like, list and comment request uses it.
     */
    int id;
    /**
     * Local like state and count of the reply. They start from the intent item and change only
     * when discussReplyGiveGood runs.
     */
    boolean isZan;
    int goodNum;
    /**
     * Set to 0 in initViews and never advanced, so every list request sends page 0 with 100 as the
     * next argument.
     */
    int pageNum;
    /**
     * Formats createTime, which new Date(long) reads as epoch milliseconds.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @Override
    protected void initViews() {


        ListReplyOfDiscussResponse.ListReplyOfDiscussItem data = (ListReplyOfDiscussResponse.ListReplyOfDiscussItem) getIntent().getSerializableExtra("data");

        // Without an item, the header keeps its layout text and id stays 0. Prefixing "" turns
        // numbers and nulls into text, so a null nickname shows as "null".
        if (data != null) {
            id = data.id;
            tvContent.setText("" + data.content);
            tvName.setText("" + data.nickname);
            tvType.setText("" + data.title);
            tvZan.setText("" + data.goodNum);
            tvCreateTime.setText("" + format.format(new Date(data.createTime)));
            isZan = data.isGiveGood;
            goodNum = data.goodNum;
            ivZan.setImageResource(data.isGiveGood ? R.mipmap.zan_sel : R.mipmap.common_zan);
            LoadingImg(ivHeadImg, ScreenUtil.dip2px(40), ScreenUtil.dip2px(40), data.headImg);
        }


        llytZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current state. The local state is flipped only when
                // the presenter reports back, not here.
                getPresenter().discussReplyGiveGood(id, !isZan);
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        // The adapter is given this list object, which ListDiscussReplyComment clears and refills
        // in place; assigning a new list to the field would leave the adapter showing the old one.
        adapter = new DiscussReplyCommentAdapter(this, list);
        contentRecycler.setAdapter(adapter);


        // Comment likes are not applied locally; DiscussReplyCommentGiveGood reloads the whole
        // list instead.
        adapter.setOnReplayItemCallBack(new DiscussReplyCommentAdapter.OnReplayItemCallBack() {
            @Override
            public void OnGiveGood(int discussReplyId, boolean isGiveGood) {
                getPresenter().discussReplyCommentGiveGood(discussReplyId, isGiveGood);
            }
        });

        pageNum = 0;
        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the same request as the initial load.
                getPresenter().listDiscussReplyComment(id, pageNum, 100, null);
            }
        });

        tvReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new dialog, and the field holds the latest one. QiniuToken,
                // ReplyCommentOfDiscuss and onActivityResult all read this field.
                replyOfDiscussDialog = new ReplyOfCommentDialog(ReplyDetailActivity.this);
                replyOfDiscussDialog.setReplyOfDiscussListener(new ReplyOfCommentDialog.ReplyOfDiscussListener() {
                    @Override
                    public void ReplyOfDiscuss() {
                        getPresenter().getUploadToken();
                    }
                });
                replyOfDiscussDialog.show();
            }
        });



        // The initial load comes after the adapter is set, so ListDiscussReplyComment always has
        // an adapter to notify.
        getPresenter().listDiscussReplyComment(id, pageNum, 100, null);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public DiscussDetailPersenter createPresenter() {
        return new DiscussDetailPersenter(getApp());
    }

    @Override
    public void discussDetail(DiscussDetailResponse.DiscussDetailResult data) {

    }

    @Override
    public void DiscussGiveGood(boolean data) {

    }

    @Override
    public void listReplyOfDiscuss(ListReplyOfDiscussResponse.ListReplyOfDiscussResult data) {

    }

    @Override
    public void ReplyOfDiscuss(Boolean data) {

    }

    @Override
    public void discussReplyGiveGood(Boolean data) {
        // The argument is not read: any callback flips the state and moves the count by one. For
        // example, isZan false with goodNum 5 becomes true with 6.
        isZan = !isZan;
        ivZan.setImageResource(isZan ? R.mipmap.zan_sel : R.mipmap.common_zan);
        goodNum = isZan ? goodNum + 1 : goodNum - 1;
        tvZan.setText("" + goodNum);
    }

    @Override
    public void ReplyCommentOfDiscuss(Boolean data) {
        // Closes the dialog opened by the reply button, then reloads so the new comment appears.
        replyOfDiscussDialog.dismiss();
        getPresenter().listDiscussReplyComment(id, pageNum, 100, null);
    }

    @Override
    public void DiscussGoodInfo(DiscussGoodInfoResponse.DiscussGoodInfoResult data) {

    }

    @Override
    public void DiscussReplyCommentGiveGood(Boolean data) {
        getPresenter().listDiscussReplyComment(id, pageNum, 100, null);
    }

    DiscussReplyCommentAdapter adapter;
    List<ListDiscussReplyCommentResponse.ListDiscussReplyCommentItem> list = new ArrayList<>();
    @Override
    public void ListDiscussReplyComment(ListDiscussReplyCommentResponse.ListDiscussReplyCommentResult data) {
        // Stops the refresh spinner and replaces the whole list with the returned items.
        swipeRefreshWidget.setRefreshing(false);
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    ReplyOfCommentDialog replyOfDiscussDialog;

    /**
     * With no images chosen, the reply is sent at once with an empty image string. Otherwise each
     * image is uploaded, and the reply is sent once the number of succeeded keys equals the number
     * of chosen images.
     */
    @Override
    public void QiniuToken(String data) {
        final List<String> bannerCompleteKey = new ArrayList<>();
        if (replyOfDiscussDialog.getProductBanners().size() == 0) {
            getPresenter().replyCommentOfDiscuss(id, "", replyOfDiscussDialog.getEdDescribe().getText().toString());
        } else {
            for (String uri : replyOfDiscussDialog.getProductBanners()) {
                // Each local uri is stored under a freshly generated key.
                getPresenter().getAppComponent().getUploadManager().put(uri, UUID.randomUUID().toString(), data,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    Log.i("qiniu", "banner Upload Success");
                                    bannerCompleteKey.add(key);
                                    // All images uploaded: submit the reply with their URLs joined by ';'
                                    if (bannerCompleteKey.size() == replyOfDiscussDialog.getProductBanners().size()) {
                                        // Keys are joined in the order their uploads finished, not
                                        // the order they were chosen: keys a and b give
                                        // files_url+a;files_url+b, with no trailing separator.
                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (int i = 0; i < bannerCompleteKey.size(); i++) {
                                            stringBuffer.append(getString(R.string.files_url) + bannerCompleteKey.get(i));
                                            if (i != bannerCompleteKey.size() - 1) {
                                                stringBuffer.append(";");
                                            }
                                        }
                                        getPresenter().replyCommentOfDiscuss(id, stringBuffer.toString(), replyOfDiscussDialog.getEdDescribe().getText().toString());
                                    }
                                } else {
                                    // A failed image keeps the count short of the total, so the
                                    // reply is never sent for this token.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only while the latest dialog is showing; otherwise only the base
        // class sees them.
        if (replyOfDiscussDialog != null && replyOfDiscussDialog.isShowing())
            replyOfDiscussDialog.onActivityResult(requestCode, resultCode, data);
    }
}
