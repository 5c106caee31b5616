/*
 * Shows a course's introduction as HTML in a WebView. getIntance stores courseId in the arguments,
 * and initData asks the presenter for that course's details. classInfo then loads the introduce
 * HTML string into the WebView. initUI sets up JavaScript and the single-column, overview-mode
 * layout before any content arrives. The other two view callbacks, classList and styleList, do
 * nothing in this fragment.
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

public class TrainingCourseFragment extends BaseFragment<TrainingCourseView, TrainingCoursePersenter>
        implements TrainingCourseView {
    @BindView(R.id.plan_open_html)
    WebView planOpenHtml;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * @param courseId 课程id
     */
    public static TrainingCourseFragment getIntance(int courseId) {
        TrainingCourseFragment fragment = new TrainingCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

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
        // JavaScript is turned on so that scripts inside the loaded introduction HTML can run.
        planOpenHtml.getSettings().setJavaScriptEnabled(true);
        planOpenHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        planOpenHtml.getSettings().setLoadWithOverviewMode(true); //自使用大图进行缩放
    }

    @Override
    public void initData() {
        // Uses the courseId stored by getIntance, so the fragment must have been created through
        // that method for getArguments() to be non-null.
        getPresenter().classInfo(getArguments().getInt("courseId"));
    }

    /**
     * 课程分类
     */
    @Override
    public void classList(classListResponse.classListResult data) {

    }

    /**
     * 课程分类风格
     */
    @Override
    public void styleList(styleListResponse.styleListResult data) {

    }

    /**
     * 课程详情
     */
    @Override
    public void classInfo(classInfoResponse.classInfoResult data) {
        // Loads the introduce string directly as a page with MIME type text/html and UTF-8
        // encoding, instead of fetching a URL. No base URL and no history URL are given.
        planOpenHtml.loadDataWithBaseURL(null, data.introduce, "text/html", "utf-8", null);
        planOpenHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
}
