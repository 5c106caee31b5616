/*
 * Settings screen with three actions: logging out after a confirmation, opening an about page, and
 * showing and clearing the app's cache size. Logout and cache clearing each go through a
 * UIAlertView, whose right button runs the action and whose left button only closes the dialog.
 * The PersonalView callbacks are all empty, so this screen shows no data from the presenter.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.obrorex.app.util.DataCleanManager;
import com.obrorex.app.widget.UIAlertView;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;

    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.tv_exit_btn)
    TextView tvExitBtn;
    @BindView(R.id.rlyt_clear)
    RelativeLayout rlytClear;
    @BindView(R.id.rlyt_about)
    RelativeLayout rlytAbout;
    @BindView(R.id.tv_data_size)
    TextView tvDataSize;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        tvExitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button "取消" only dismisses the dialog. The right button "确定" calls
                // navToLogin and then dismisses.
                final UIAlertView alert = new UIAlertView(SettingActivity.this, "提示", "你确定退出当前账号?", "取消", "确定");
                alert.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        alert.dismiss();
                    }

                    @Override
                    public void doRight() {
                        navToLogin();
                        alert.dismiss();
                    }
                });
                alert.show();
            }
        });
        rlytAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ShowTextActivity with 3 as the "type" extra.
                Intent intentUpdate = new Intent(SettingActivity.this, ShowTextActivity.class);
                intentUpdate.putExtra("type", 3);
                startActivity(intentUpdate);
            }
        });

        // If reading the cache size throws, the stack trace is printed and the label keeps the
        // text it already had.
        try {
            tvDataSize.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        rlytClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final UIAlertView uiAlertView = new UIAlertView(SettingActivity.this, "提示", "是否继续清除缓存?", "取消", "清除");
                uiAlertView.setClicklistener(new UIAlertView.ClickListenerInterface() {
                    @Override
                    public void doLeft() {
                        uiAlertView.dismiss();
                    }

                    @Override
                    public void doRight() {
                        // The dialog closes first, then the cache is cleared and its size read
                        // again, so the label shows the new total. If that second read throws, the
                        // old size stays on screen.
                        uiAlertView.dismiss();
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        try {
                            tvDataSize.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                uiAlertView.show();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public Personalpersenter createPresenter() {
        return new Personalpersenter(getApp());
    }

    /**
     * This and the other presenter callbacks below are empty, so results delivered to this screen
     * change nothing.
     */
    @Override
    public void QiniuToken(String data) {

    }

    @Override
    public void basicInfo(basicInfoResponse.basicInfoResult data) {

    }

    @Override
    public void showEditInfo(showEditInfoResponse.showEditInfoResult data) {

    }

    @Override
    public void ApplyAbility(Integer data) {

    }

    @Override
    public void qaMajorList(qaMajorListResponse.qaMajorListResult data) {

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
