/*
 * Shows one question with its answers and lets the viewer act on it according to the intent extras
 * "questionId", "type" and "state". initViews sets up the list and asks the presenter for the
 * question, and myQuestionInfo fills the header and the answer list when the data arrives. For
 * type 4, declining goes through a confirm dialog to presenter.declined, and the declined callback
 * closes the screen. A text reply goes straight to presenter.answer. A voice reply first stores
 * its path and duration in fields, then requests an upload token; QiniuToken uploads the file and
 * then calls answer. The answer callback closes the reply dialog and reloads the question.
 */
package com.obrorex.app.mvp.acitvity;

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
import com.obrorex.app.bean.MyQandAListResponse;
import com.obrorex.app.bean.myFastQuestionInfoResponse;
import com.obrorex.app.bean.myQuestionInfoResponse;
import com.obrorex.app.manager.MediaManager;
import com.obrorex.app.mvp.adapter.MyAnswerListItemAdapter;
import com.obrorex.app.mvp.presenter.MyQandAListPersenter;
import com.obrorex.app.mvp.view.MyQandAListView;
import com.obrorex.app.util.ScreenUtil;
import com.obrorex.app.util.ToastUtils;
import com.obrorex.app.widget.ReplyQuestionAnswerDialog;
import com.obrorex.app.widget.UIAlertView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MyZhuanjiaQuestionInfoDetailActivity extends BaseActivity<MyQandAListView, MyQandAListPersenter>
        implements MyQandAListView {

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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.llyt_answers)
    LinearLayout llytAnswers;
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.tv_huida)
    TextView tvHuida;
    @BindView(R.id.tv_wanju)
    TextView tvWanju;

    /**
     * Backing list for the adapter: the adapter is built over this same instance, so
     * myQuestionInfo clears and refills it in place instead of replacing it.
     */
    List<myQuestionInfoResponse.myQuestionInfoItem> list = new ArrayList<>();
    MyAnswerListItemAdapter adapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_zhuanjia_questioninfo_detail;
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
        // The list does not scroll by itself (nested scrolling is off), so the enclosing layout
        // does the scrolling.
        contentRecycler.setHasFixedSize(true);
        contentRecycler.setNestedScrollingEnabled(false);
        adapter = new MyAnswerListItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // A pull repeats the initial request with the same extras; the spinner stops in
                // myQuestionInfo when the data arrives.
                getPresenter().myQuestionInfo(getIntent().getIntExtra("questionId", 0), getIntent().getIntExtra("type", 0), 0, 100);
            }
        });

        // A missing extra reads as 0, which matches neither type 3 nor type 4, so both buttons
        // stay as the layout defines them.
        getPresenter().myQuestionInfo(getIntent().getIntExtra("questionId", 0), getIntent().getIntExtra("type", 0), 0, 100);
        // Type 3 hides both buttons here; myQuestionInfo may show the reply button again,
        // relabelled as a follow-up.
        if (getIntent().getIntExtra("type", 0) == 3) {
            tvHuida.setVisibility(View.GONE);
            tvWanju.setVisibility(View.GONE);
        }
        if (getIntent().getIntExtra("type", 0) == 4) {
            int state = getIntent().getIntExtra("state", 0);
            // Button visibility by state: 1 shows both reply and decline, 2 shows only reply, and
            // any other value, including a missing extra (0), hides both.
            tvHuida.setVisibility(state == 1 ? View.VISIBLE : state == 2 ? View.VISIBLE : View.GONE);
            tvWanju.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            tvWanju.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final UIAlertView alertView = new UIAlertView(MyZhuanjiaQuestionInfoDetailActivity.this, "点击婉拒将会拒绝回答此问题", "确定要婉拒此问题么", "取消", "确定");
                    alertView.setClicklistener(new UIAlertView.ClickListenerInterface() {

                        @Override
                        public void doLeft() {
                            alertView.dismiss();
                        }

                        @Override
                        public void doRight() {
                            alertView.dismiss();
                            // The dialog is dismissed before the request, so the confirmation
                            // closes whether or not the request succeeds; success is handled in
                            // declined.
                            getPresenter().declined(getIntent().getIntExtra("questionId", 0));
                        }
                    });
                    alertView.show();
                }
            });
            tvHuida.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new dialog is kept in a field because onRequestPermissionsResult and
                    // answer need it later.
                    dialog = new ReplyQuestionAnswerDialog(MyZhuanjiaQuestionInfoDetailActivity.this);
                    dialog.show();
                    dialog.setReplyQuestionAnswerListener(new ReplyQuestionAnswerDialog.ReplyQuestionAnswerListener() {
                        @Override
                        public void publishSoundRecording(String path, String duration) {
                            // The path and duration wait in fields until QiniuToken runs; the
                            // token request is the only step started here.
                            voice = path;
                            MyZhuanjiaQuestionInfoDetailActivity.this.duration = duration;
                            getPresenter().getUploadToken();
                        }


                        @Override
                        public void publishYuyin(String value) {
                            // Text answers use kind 1 with no file URL or duration; voice answers
                            // use kind 2 after the upload.
                            getPresenter().answer(getIntent().getIntExtra("questionId",0), 1, value, null, null);
                        }
                    });
                }
            });
        }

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
    public void MyQandAList(MyQandAListResponse.MyQandAListResult data) {
    }


    /**
     * Set only when the reply button is tapped; it stays null until then.
     */
    ReplyQuestionAnswerDialog dialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are forwarded only while the reply dialog is on screen, since a
        // hidden or missing dialog has no request waiting.
        if (dialog != null && dialog.isShowing()) {
            dialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Voice file path and duration saved by publishSoundRecording for use in QiniuToken.
     */
    String voice, duration;

    @Override
    public void QiniuToken(String token) {
        // 仓库中的文件名称
        String filename = UUID.randomUUID().toString() + "." + voice.substring(voice.lastIndexOf('.') + 1);


        getPresenter().getAppComponent().getUploadManager().put(voice, filename, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                //info.error中可以看到具体错误信息

                if (info.isOK()) {
                    //上传成功
                    Log.i("qiniu", "banner Upload Success");
                    // The public address is the files_url string resource plus the generated name,
                    // sent with the saved duration as a kind 2 answer.
                    getPresenter().answer(getIntent().getIntExtra("questionId", 0), 2, null, getString(R.string.files_url) + filename, duration);
                } else {
                    Log.i("qiniu", "banner Upload Fail");
                    // On failure nothing is retried: the user sees a toast and has to record and
                    // send again.
                    dismissLoading();
                    ToastUtils.showToast("上传失败，请稍后再试");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }

    @Override
    public void myQuestionInfo(myQuestionInfoResponse.myQuestionInfoResult data) {
        swipeRefreshWidget.setRefreshing(false);
        tvName.setText("" + data.nickname);
        tvContent.setText("" + data.content);
        // For type 3, the follow-up button is offered only while isAsk is false, matching its
        // label of a single follow-up.
        if (getIntent().getIntExtra("type", 0) == 3) {

            if (!data.isAsk) {
                tvHuida.setText("追问(仅一次)");
                tvHuida.setVisibility(View.VISIBLE);
            } else {
                tvHuida.setVisibility(View.GONE);
            }
        }
        Picasso.with(this).load(data.headImg).resize(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)).centerCrop().into(ivHeadImg);

        // The answer header is hidden when the answer list is empty.
        llytAnswers.setVisibility(data.answers.size() > 0 ? View.VISIBLE : View.GONE);

        list.clear();
        list.addAll(data.answers);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void myFastQuestionInfo(myFastQuestionInfoResponse.myQuestionInfoResult data) {

    }

    @Override
    public void sureAnswer(Boolean data, String msg) {

    }

    @Override
    public void answer(Boolean data, String msg) {
        // The progress indicator is closed for success and failure alike, and the server message
        // is shown either way.
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.showToast(msg);
        if (data) {
            // Only a successful answer closes the reply dialog and reloads the question so the new
            // answer appears.
            dialog.dismiss();
            getPresenter().myQuestionInfo(getIntent().getIntExtra("questionId", 0), getIntent().getIntExtra("type", 0), 0, 100);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaManager is released when the screen goes away.
        MediaManager.release();
    }

    @Override
    public void declined(Boolean data) {
        // The data flag is not checked; the success toast and finish happen for every result
        // delivered here.
        ToastUtils.showToast("婉拒问题成功");
        finish();
    }

    @Override
    public void dismissLoading() {

    }
}
