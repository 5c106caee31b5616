/*
 * Shows the help center screen, where three rows each open another screen when tapped. Two rows
 * start ShowTextActivity, told apart only by an int extra named type, 1 or 2; the third starts
 * FeedbackActivity. The activity implements the shared PersonalView contract with its presenter,
 * but every callback here has an empty body, so presenter results are ignored.
 */
package com.obrorex.app.mvp.acitvity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/*
* 帮助中心
* */
public class HelpCenterActivity extends BaseActivity<PersonalView, Personalpersenter> implements PersonalView {
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.rlyt_use_pl)
    RelativeLayout rlytUsePl;
    @BindView(R.id.rlyt_call_me)
    RelativeLayout rlytCallMe;
    @BindView(R.id.rlyt_feed_back)
    RelativeLayout rlytFeedBack;



    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Both text rows start the same activity; the type extra is the only thing that tells the
        // two requests apart.
        rlytUsePl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpCenterActivity.this,ShowTextActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        rlytCallMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpCenterActivity.this,ShowTextActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        // Unlike the rows above, no extra is put on this intent.
        rlytFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpCenterActivity.this,FeedbackActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @NonNull
    @Override
    public Personalpersenter createPresenter() {
        // The presenter is built over the application object from getApp(); none of its results
        // change this screen because the view callbacks below do nothing.
        return new Personalpersenter(getApp());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields by looking up each id; the listeners set in initViews
        // dereference rlytUsePl, rlytCallMe and rlytFeedBack, so those fields must be bound before
        // that code runs.
        ButterKnife.bind(this);
    }

    /**
     * Required by PersonalView; like every other callback in this class it ignores its argument.
     */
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
}
