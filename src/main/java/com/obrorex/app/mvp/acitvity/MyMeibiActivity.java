/*
 * Shows the user's meibi balance. Each time the screen resumes it asks the presenter for basic
 * info, and the presenter answers through the PersonalView callbacks. Only basicInfo does anything
 * here: it writes the balance into tvMeibi. Every other callback of the view interface is left
 * empty.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.widget.ImageView;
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

public class MyMeibiActivity extends BaseActivity<PersonalView,Personalpersenter> implements PersonalView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.tv_meibi)
    TextView tvMeibi;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_meibi;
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
        // The request is made in onResume rather than initViews, so the balance is fetched again
        // each time the activity comes back to the foreground, not only when it is first created.
        getPresenter().basicInfo();
    }

    @NonNull
    @Override
    public Personalpersenter createPresenter() {
        // The presenter is built from the application object that getApp returns; the base class
        // obtains it through this factory method.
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
        // String concatenation puts the number directly before the suffix with no space, so a
        // meibi value of 12 is shown as "12美币".
        tvMeibi.setText(data.meibi+"美币");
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
}
