/*
 * Shows a status screen with two panels and one button, whose label and action depend on an
 * integer returned for the presenter's applyAbility request. The request runs in onResume, so the
 * state is fetched again each time the screen returns to the foreground, for example after coming
 * back from a screen the button opened. ApplyAbility is the only PersonalView callback that acts
 * here; the others are empty.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.basicInfoResponse;
import com.obrorex.app.bean.helpMessageResponse;
import com.obrorex.app.bean.qaMajorListResponse;
import com.obrorex.app.bean.showEditInfoResponse;
import com.obrorex.app.mvp.presenter.Personalpersenter;
import com.obrorex.app.mvp.view.PersonalView;

public class ApplyCertDaZhuActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.llyt_weirenzheng)
    LinearLayout llytWeirenzheng;
    @BindView(R.id.llyt_yidabiao)
    LinearLayout llytYidabiao;
    @BindView(R.id.tv_sbmit)
    TextView tvSbmit;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_apply_cert_dazhu;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume rather than once in initViews, so the panels and button
        // reflect the latest state after returning.
        getPresenter().applyAbility();
    }

    @NonNull
    @Override
    public Personalpersenter createPresenter() {
        return new Personalpersenter(getApp());
    }

    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {

    }

    @Override
    public void basicInfo(basicInfoResponse.basicInfoResult data) {

    }

    @Override
    public void showEditInfo(showEditInfoResponse.showEditInfoResult data) {

    }

    @Override
    public void ApplyAbility(Integer data) {
        // Three separate checks. A value of 2 shows llytWeirenzheng and opens
        // QuestionsAnswersActivity. A value of 1 shows llytYidabiao and opens
        // InputAuthenticationActivity. A value of 3 shows llytYidabiao and removes the click
        // action. Any other value leaves the panels, label and listener as they were.
        if (data == 2) {
            llytWeirenzheng.setVisibility(View.VISIBLE);
            llytYidabiao.setVisibility(View.GONE);
            tvSbmit.setText("去答题");
            tvSbmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ApplyCertDaZhuActivity.this, QuestionsAnswersActivity.class);
                    startActivity(intent);

                }
            });
        }
        if (data == 1) {
            llytWeirenzheng.setVisibility(View.GONE);
            llytYidabiao.setVisibility(View.VISIBLE);
            tvSbmit.setText("去认证");
            tvSbmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ApplyCertDaZhuActivity.this, InputAuthenticationActivity.class);
                    // Passes a type extra of 0 to the next screen.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            });
        }
        if (data == 3) {
            llytWeirenzheng.setVisibility(View.GONE);
            llytYidabiao.setVisibility(View.VISIBLE);
            tvSbmit.setText("正在审核中");
            // Clears a listener left by an earlier response of 1 or 2, so the button does nothing
            // in this state.
            tvSbmit.setOnClickListener(null);
        }

    }

    @Override
    public void applySeniority(Boolean data) {

    }

    @Override
    public void applyFauit(String data) {

    }

    @Override
    public void helpMessage(helpMessageResponse.helpMessagResult data) {

    }
}
