/*
 * Entry screen with two rows: llytDazhu opens ApplyCertDaZhuActivity and llytZhuanjia opens
 * ApplyCertZhuanjiaActivity. The click listeners are set once in initViews. Each resume asks
 * Personalpersenter for basicInfo, and all PersonalView callbacks here have empty bodies.
 * ButterKnife binds the annotated fields in onCreate once the base class has finished its own
 * setup.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ApplyCertificationActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_dazhu)
    LinearLayout llytDazhu;
    @BindView(R.id.llyt_zhuanjia)
    LinearLayout llytZhuanjia;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_apply_cert;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Each row starts its activity with a plain Intent and no extras.
        llytDazhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ApplyCertificationActivity.this,ApplyCertDaZhuActivity.class));
            }
        });
        llytZhuanjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ApplyCertificationActivity.this,ApplyCertZhuanjiaActivity.class));
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the request repeats each time the user
        // returns from either apply screen.
        getPresenter().basicInfo();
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

    /**
     * 生命周期
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so that the base class's setup runs first. ButterKnife.bind
        // with an activity searches its window's decor view and fills the @BindView fields through
        // ApplyCertificationActivity_ViewBinding.
        ButterKnife.bind(ApplyCertificationActivity.this);
    }
}
