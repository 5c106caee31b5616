/*
 * Shows a vertical list of style items for one course, loaded through TrainingCoursePersenter.
 * getInstance stores type and courseId in the arguments, and initData sends them to the
 * presenter's styleList request. The styleList callback then replaces the list contents and
 * refreshes AboutInstructorAdapter. ButterKnife binds the recycler in onCreateView and releases it
 * in onDestroyView.
 */
package com.obrorex.app.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.mvp.adapter.AboutInstructorAdapter;
import com.obrorex.app.mvp.presenter.TrainingCoursePersenter;
import com.obrorex.app.mvp.view.TrainingCourseView;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class AboutInstructorFragment extends BaseFragment<TrainingCourseView, TrainingCoursePersenter> implements TrainingCourseView {
    AboutInstructorAdapter adapter;
    /**
     * Created with the fragment and handed to the adapter in initUI; styleList refills this same
     * instance instead of assigning a new one.
     */
    List<styleListResponse.styleListItem> list = new ArrayList<>();
    @BindView(R.id.view_recycler)
    RecyclerView viewRecycler;

    /**
     * Create the fragment through this method: initData reads both ints from the arguments, and
     * getArguments returns null when no Bundle was set.
     */
    public static AboutInstructorFragment getInstance(int type, int courseId) {
        AboutInstructorFragment fragment = new AboutInstructorFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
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
        return R.layout.fragment_xiaojiang;
    }

    @Override
    public void initUI() {
        // Tells RecyclerView that adapter changes do not alter the recycler's own size, so it can
        // skip re-measuring itself.
        viewRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        viewRecycler.setLayoutManager(mLayoutManager);
        viewRecycler.setItemAnimator(new DefaultItemAnimator());
        adapter = new AboutInstructorAdapter(getActivity(), list);
        viewRecycler.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // A missing key reads as 0 through Bundle.getInt; the leading 0 and 100 are sent unchanged
        // with every request.
        getPresenter().styleList(0, 100, getArguments().getInt("type"), getArguments().getInt("courseId"));
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView so the inflated root exists; the Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calling unbind a second time throws IllegalStateException, because the binding clears
        // its target on the first call.
        unbinder.unbind();
    }

    /**
     * Required by TrainingCourseView; this fragment takes no action on class list or class info
     * results.
     */
    @Override
    public void classList(classListResponse.classListResult data) {

    }

    @Override
    public void styleList(styleListResponse.styleListResult data) {
        // Clearing first makes a repeated response replace the rows rather than append to them;
        // data.data must be non-null, and adapter must already exist from initUI.
        list.clear();
        list.addAll(data.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void classInfo(classInfoResponse.classInfoResult data) {

    }
}
