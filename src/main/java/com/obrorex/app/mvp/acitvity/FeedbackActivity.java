/*
 * Lets the user type free-text feedback and submit it through the shared personal presenter.
 * Tapping the submit view checks that the text box is not empty, showing a "feedback content
 * cannot be empty" toast if it is, and otherwise passes the text to the presenter's feedback call.
 * The applySeniority callback is treated as the success result: it shows a success toast and
 * closes the screen. The other PersonalView callbacks are left empty.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.showEditInfoResponse;
import com.obrorex.app.mvp.presenter.Personalpersenter;
import com.obrorex.app.mvp.view.PersonalView;
import com.obrorex.app.util.ToastUtils;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_exit_btn)
    TextView tvExitBtn;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        tvExitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only rejects a zero-length string, so text made only of spaces
                // is still sent.
                if(TextUtils.isEmpty(edContent.getText().toString())){
                    ToastUtils.showToast("反馈内容不能为空");
                }else {
                    // The text is read again here rather than reused from the check, so what is
                    // sent is the box's contents at click time.
                    getPresenter().feedback(edContent.getText().toString());
                }

            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
    public Personalpersenter createPresenter() {
        // The presenter is built from the application object returned by getApp.
        return new Personalpersenter(getApp());
    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {

    }

    /**
     * This is the only PersonalView callback this screen acts on: it confirms the feedback and
     * finishes the activity.
     */
    @Override
    public void applySeniority(Boolean data) {
        ToastUtils.showToast("反馈成功");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's window; until this runs, those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {

    }

    @Override
    public void ApplyAbility(Integer data) {

    }

    @Override
    public void basicInfo(basicInfoResponse.basicInfoResult data) {

    }

    @Override
    public void showEditInfo(showEditInfoResponse.showEditInfoResult data) {

    }

    @Override
    public void applyFauit(String data) {

    }

    @Override
    public void QiniuToken(String data) {

    }
}
