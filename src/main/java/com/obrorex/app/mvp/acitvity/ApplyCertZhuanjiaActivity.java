/*
 * Shows a status-dependent screen whose content comes from a status code that Personalpersenter
 * fetches each time the activity resumes. The presenter reports the code through ApplyAbility,
 * which switches between the llytWeirenzheng and llytYidabiao layouts and sets the text and click
 * behaviour of tvSbmit. Codes 1 and 2 make the button open InputAuthenticationActivity, and code 3
 * shows a label with no click action. Any other code leaves the views as the layout, or an earlier
 * callback, left them. The other PersonalView callbacks do nothing here.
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

public class ApplyCertZhuanjiaActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {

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
        return R.layout.activity_apply_cert_zhuanjia;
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
        // Requesting the status here rather than in initViews fetches it again whenever the user
        // comes back, for example from InputAuthenticationActivity, so the screen follows a
        // changed status.
        getPresenter().applyAbility();
    }

    @NonNull
    @Override
    public Personalpersenter createPresenter() {
        // The presenter is built around the application object from getApp, and the base class
        // reaches it through getPresenter.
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
        // Codes 2 and 1 configure the screen in exactly the same way.
        if (data == 2) {
            llytWeirenzheng.setVisibility(View.GONE);
            llytYidabiao.setVisibility(View.VISIBLE);
            tvSbmit.setText("去认证");
            tvSbmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(ApplyCertZhuanjiaActivity.this,InputAuthenticationActivity.class);
                    // Both of these branches start InputAuthenticationActivity with the extra
                    // "type" set to 1.
                    intent.putExtra("type",1);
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
                public void onClick(View view) {
                    Intent intent=new Intent(ApplyCertZhuanjiaActivity.this,InputAuthenticationActivity.class);
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            });
        }
        // Setting the listener to null matters when an earlier callback for code 1 or 2 installed
        // one. Without it, the button would still open the authentication screen after the status
        // becomes 3.
        if (data == 3) {
            llytWeirenzheng.setVisibility(View.GONE);
            llytYidabiao.setVisibility(View.VISIBLE);
            tvSbmit.setText("正在审核中");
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
