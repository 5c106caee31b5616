/*
 * Shows a course's home page as HTML in a WebView. getIntance stores the course id in the fragment
 * arguments, initData reads it back and asks the presenter for the course info, and the classInfo
 * callback loads that result's home markup into the WebView. Of the three view callbacks, only
 * classInfo acts on its data here.
 */
package com.obrorex.app.mvp.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.mvp.presenter.TrainingCoursePersenter;
import com.obrorex.app.mvp.view.TrainingCourseView;
import com.trello.rxlifecycle.LifecycleTransformer;

public class TrainingHomeFragment extends BaseFragment<TrainingCourseView, TrainingCoursePersenter> implements TrainingCourseView{

    /**
     * Create the fragment through this factory: initData reads "courseId" from the arguments, and
     * a fragment given no arguments gets null from getArguments().
     */
    public static TrainingHomeFragment getIntance(int courseId) {
        TrainingHomeFragment trainingHomeFragment = new TrainingHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        trainingHomeFragment.setArguments(bundle);
        return trainingHomeFragment;
    }

    @BindView(R.id.plan_open_html)
    WebView planOpenHtml;
    Unbinder unbinder;
    Unbinder unbinder1;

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
        return R.layout.fragment_training_home;
    }

    @Override
    public void initUI() {
        // JavaScript is switched on at setup, before classInfo loads any markup, so scripts in the
        // course HTML can run.
        planOpenHtml.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void initData() {
        // The id comes back exactly as getIntance stored it; for example, getIntance(12) leads to
        // classInfo(12).
        getPresenter().classInfo(getArguments().getInt("courseId"));

    }

    @Override
    public void classList(classListResponse.classListResult data) {

    }

    @Override
    public void styleList(styleListResponse.styleListResult data) {

    }

    @Override
    public void classInfo(classInfoResponse.classInfoResult data) {
        // With a null base URL, relative links in the markup have no page to resolve against; the
        // string is treated as UTF-8 HTML.
        planOpenHtml.loadDataWithBaseURL(null, data.home, "text/html", "utf-8", null);
        // SINGLE_COLUMN asks the WebView to lay the content out in one column the width of the
        // view.
        planOpenHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


    }
}
