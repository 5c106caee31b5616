/*
 * Shows one question, chosen by the "id" intent extra, with its answers, and lets the user answer
 * by text or voice or, on their own open question, adopt an answer. onResume, pull-to-refresh and
 * the answer and adoption callbacks all ask QuestionsAnswersPersenter for the question details and
 * the answer list, which come back through questionInfo and answerList. A voice answer has three
 * steps: the dialog hands over a file path and duration, the presenter fetches an upload token,
 * then QiniuToken uploads the file and posts the answer with the file's URL.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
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
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.answerListResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.questionInfoResponse;
import com.obrorex.app.bean.questionListResponse;
import com.obrorex.app.manager.MediaManager;
import com.obrorex.app.mvp.adapter.QAAnswerListItemAdapter;
import com.obrorex.app.mvp.presenter.QuestionsAnswersPersenter;
import com.obrorex.app.mvp.view.QuestionsAnswersView;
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

public class QAQuestionInfoDetailActivity extends BaseActivity<QuestionsAnswersView, QuestionsAnswersPersenter> implements QuestionsAnswersView {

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
    @BindView(R.id.content_recycler)
    RecyclerView contentRecycler;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshWidget;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_qiangda)
    TextView tvQiangda;
    /**
     * Backing list given to the adapter in initViews; answerList clears and refills this same
     * instance rather than assigning a new one.
     */
    List<answerListResponse.answerListItem> list = new ArrayList<>();
    QAAnswerListItemAdapter adapter;
    /**
     * Created on each tap of tvQiangda; answer() dismisses it, which relies on it existing, true
     * because both answer paths start from this dialog.
     */
    ReplyQuestionAnswerDialog dialog;
    /**
     * Path of the recorded file and its duration, stored by publishSoundRecording and read by
     * QiniuToken once the token arrives; QiniuToken needs voice already set.
     */
    String voice;
    String duration;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_q_a_questioninfo_detail;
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
        contentRecycler.setNestedScrollingEnabled(false);

        adapter = new QAAnswerListItemAdapter(this, list);
        contentRecycler.setAdapter(adapter);

        // Adoption asks for confirmation first; only the right-hand button sends sureAnswer, with
        // the question id and the answerId of the row at the tapped position in the adapter's
        // data.
        adapter.setQAAnswerListener(new QAAnswerListItemAdapter.QAAnswerListener() {
            @Override
            public void adopt(int position) {
                UIAlertView uiAlertView = new UIAlertView(QAQuestionInfoDetailActivity.this, "答美温馨提示", "是否确认采纳回答", "取消", "确定");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        getPresenter().sureAnswer(getIntent().getIntExtra("id", 0), adapter.getData().get(position).answerId);
                        uiAlertView.dismiss();
                    }
                });
                uiAlertView.show();
            }
        });

        tvQiangda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ReplyQuestionAnswerDialog(QAQuestionInfoDetailActivity.this);
                dialog.show();
                dialog.setReplyQuestionAnswerListener(new ReplyQuestionAnswerDialog.ReplyQuestionAnswerListener() {
                    @Override
                    public void publishSoundRecording(String filePath, String duration) {

                        voice = filePath;
                        QAQuestionInfoDetailActivity.this.duration = duration;
                        getPresenter().getUploadToken();
                    }

                    @Override
                    public void publishYuyin(String content) {
                        // Text answers are sent with 1 and the content, with no file URL or
                        // duration; the voice path in QiniuToken uses 2 instead.
                        getPresenter().answer(getIntent().getIntExtra("id", 0), 1,content,null,null);
                    }
                });
            }
        });

        swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads both the question and its answers; questionInfo is what turns
                // the spinner off again.
                getPresenter().questionInfo(getIntent().getIntExtra("id", 0));
                getPresenter().answerList(0, 100, getIntent().getIntExtra("id", 0));
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    @NonNull
    @Override
    public QuestionsAnswersPersenter createPresenter() {
        return new QuestionsAnswersPersenter(getApp());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Permission results go to the dialog only while it is showing; with no open dialog they
        // are dropped, as super is not called.
        if (dialog != null && dialog.isShowing()) {
            dialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in the empty updateViews fetches the question and answers on
        // first display and again each time the screen returns to the foreground.
        getPresenter().questionInfo(getIntent().getIntExtra("id", 0));
        getPresenter().answerList(0, 100, getIntent().getIntExtra("id", 0));
    }

    @Override
    public void questionInfo(questionInfoResponse.questionInfoResult data) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        // Only this callback stops the pull-to-refresh spinner, so a refresh ends when the
        // question details arrive even if the answer list is still loading.
        swipeRefreshWidget.setRefreshing(false);
        tvName.setText(data.nickname+"");
        tvContent.setText(data.content+"");
        tvReward.setText("赏金 ¥" + data.reward);
        // The avatar is resized to 40 dp square, converted to pixels, and center-cropped so it
        // fills the circle view without stretching.
        Picasso.with(this).load(data.headImg).resize(ScreenUtil.dip2px(40), ScreenUtil.dip2px(40)).centerCrop().into(ivHeadImg);
        // The adopt action is offered only when the question is the user's own and typeState
        // equals 1; any other typeState hides it.
        adapter.setShowAdopt(data.isMyQuestion==true&&data.typeState==1);
    }

    @Override
    public void questionList(questionListResponse.questionListResult data) {

    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {

    }

    @Override
    public void answerList(answerListResponse.answerListResult data) {

        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void QiniuToken(String data) {
        // The extension is the part of the path after its last dot. For example,
        // "/sdcard/rec.amr" gives "<random uuid>.amr".
        String name = UUID.randomUUID() + "." + voice.substring(voice.lastIndexOf('.') + 1);
        // Arguments are the local file path, the new key, and the token passed in as data; the
        // trailing null leaves upload options unset.
        getPresenter().getAppComponent().getUploadManager().put(voice, name, data, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // On success the answer is posted as type 2 with files_url followed by the
                // generated key, such as "<uuid>.amr", plus the stored duration; on failure only a
                // toast appears and the dialog stays open.
                if (info.isOK()) {
                    Log.i("qiniu", "banner Upload Success");
                    getPresenter().answer(getIntent().getIntExtra("id", 0), 2, null, getString(R.string.files_url) + name,duration);

                } else {
                    Log.i("qiniu", "banner Upload Fail");
                    dismissLoading();
                    ToastUtils.showToast("上传失败，请稍后再试");

                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, null);
    }

    @Override
    public void answer(Boolean data, String msg) {
        if (progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        ToastUtils.showToast(msg);

        // Only a true result closes the dialog and reloads; on false the toast shows the message
        // and the dialog stays open for another try.
        if (data) {
            dialog.dismiss();
            getPresenter().questionInfo(getIntent().getIntExtra("id", 0));
            getPresenter().answerList(0, 100, getIntent().getIntExtra("id", 0));

        }
    }

    @Override
    public void consult(Boolean data, String msg) {

    }

    @Override
    public void sureAnswer(Boolean data, String msg) {
        ToastUtils.showToast(msg);

        // Reloads happen whatever the Boolean value, right after the message toast.
        getPresenter().questionInfo(getIntent().getIntExtra("id", 0));
        getPresenter().answerList(0, 100, getIntent().getIntExtra("id", 0));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
