/*
 * Shows one text page whose title is chosen from an integer "type" extra and whose body comes from
 * the presenter's help-message request. initViews sets the title and then calls helpMessage(type)
 * on the presenter. The result comes back through the helpMessage callback of PersonalView. The
 * other PersonalView callbacks are left empty because this screen never asks for them.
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

public class ShowTextActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_show_text;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // A missing extra falls back to 1, the first title. A value outside 1 to 3 leaves the
        // title as laid out, but it is still sent to the presenter.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            ivTitle.setText("用户协议");
        } else if (type == 2) {
            ivTitle.setText("联系我们");
        } else if (type == 3) {
            ivTitle.setText("关于");
        }
        getPresenter().helpMessage(type);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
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
        // Concatenating with an empty string turns any content into text, so a null content shows
        // as the word "null".
        tvContent.setText(""+data.content);
    }
}
