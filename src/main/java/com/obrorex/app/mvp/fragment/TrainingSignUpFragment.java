/*
 * Shows the sign-up details of one course. initUI finds six text views, and initData asks
 * TrainingCoursePersenter for classInfo with the host intent's "id". The classInfo reply writes
 * one field into each view. The other two TrainingCourseView callbacks have empty bodies, since
 * this tab only issues classInfo.
 */
package com.obrorex.app.mvp.fragment;

import android.widget.TextView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.mvp.presenter.TrainingCoursePersenter;
import com.obrorex.app.mvp.view.TrainingCourseView;
import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * 报名 tab of a course: start time, address, exam form, certificates and contact from classInfo.
 * It is created without arguments, so the course id is the host intent's "id" (as
 * TrainingDetailActivity hands it to the other tabs).
 */
public class TrainingSignUpFragment extends BaseFragment<TrainingCourseView, TrainingCoursePersenter> implements TrainingCourseView {

    /**
     * Assigned in initUI; classInfo writes to them, so initUI has to have run before that reply
     * arrives.
     */
    TextView tvStartTime, tvAddress, tvExamForm, tvCertificate, tvAuthorityCertificate, tvContact;

    @Override
    public TrainingCoursePersenter createPresenter() {
        return new TrainingCoursePersenter(getApp());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return null;
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_training_sign_up;
    }

    @Override
    public void initUI() {
        tvStartTime = findView(R.id.tv_start_time);
        tvAddress = findView(R.id.tv_address);
        tvExamForm = findView(R.id.tv_exam_form);
        tvCertificate = findView(R.id.tv_certificate);
        tvAuthorityCertificate = findView(R.id.tv_authority_certificate);
        tvContact = findView(R.id.tv_contact);
    }

    @Override
    public void initData() {
        // Without an "id" extra the request goes out with 0.
        getPresenter().classInfo(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void classList(classListResponse.classListResult data) {

    }

    @Override
    public void styleList(styleListResponse.styleListResult data) {

    }

    @Override
    public void classInfo(classInfoResponse.classInfoResult data) {
        // "" + field shows a null value as the text "null" rather than leaving the view empty.
        tvStartTime.setText("" + data.startTime);
        tvAddress.setText("" + data.address);
        tvExamForm.setText("" + data.examForm);
        tvCertificate.setText("" + data.certificate);
        tvAuthorityCertificate.setText("" + data.authorityCertificate);
        tvContact.setText("" + data.contact);
    }
}
