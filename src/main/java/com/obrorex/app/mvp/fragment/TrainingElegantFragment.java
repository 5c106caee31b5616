/*
 * Shows a course poster above three tabs, each hosting its own AboutInstructorFragment child in
 * fragmentContent, built with variant 1, 2 or 3 and the same courseId. initData first recovers any
 * children the child FragmentManager already holds under their tags. It then shows the first tab,
 * wires the three tab clicks and requests the course details, whose classInfo callback loads the
 * poster into ivImg. Each show method runs one child transaction that hides every existing child,
 * adds its own child on first use under a fixed tag, then shows and commits it.
 */
package com.obrorex.app.mvp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseFragment;
import com.obrorex.app.bean.classInfoResponse;
import com.obrorex.app.bean.classListResponse;
import com.obrorex.app.bean.styleListResponse;
import com.obrorex.app.mvp.presenter.TrainingCoursePersenter;
import com.obrorex.app.mvp.view.TrainingCourseView;
import com.obrorex.app.util.ScreenUtil;
import com.trello.rxlifecycle.LifecycleTransformer;

public class TrainingElegantFragment extends BaseFragment<TrainingCourseView, TrainingCoursePersenter>
        implements TrainingCourseView {

    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * The three child fields stay null until their tab is first shown or a child with the matching
     * tag is found in initData. hideAllFragment depends on this null check.
     */
    AboutInstructorFragment aboutInstructorFragment;
    AboutInstructorFragment aboutInstructorFragmentTow;
    AboutInstructorFragment aboutInstructorFragmentThree;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_tage_one)
    TextView tvTageOne;
    @BindView(R.id.view_tage_one)
    View viewTageOne;
    @BindView(R.id.tv_tage_tow)
    TextView tvTageTow;
    @BindView(R.id.view_tage_tow)
    View viewTageTow;
    @BindView(R.id.tv_tage_three)
    TextView tvTageThree;
    @BindView(R.id.view_tage_three)
    View viewTageThree;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;

    /**
     * @param courseId 课程id
     */
    public static TrainingElegantFragment getIntance(int courseId) {
        TrainingElegantFragment fragment = new TrainingElegantFragment();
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
        return R.layout.fragment_training_elegant;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        // Looks each child up by tag first, so that children already held by the child
        // FragmentManager, such as ones restored after recreation, are reused rather than added a
        // second time. A null result means that tab has not been opened yet.
        aboutInstructorFragment = (AboutInstructorFragment) getChildFragmentManager().findFragmentByTag("aboutInstructorFragment");
        aboutInstructorFragmentTow = (AboutInstructorFragment) getChildFragmentManager().findFragmentByTag("aboutInstructorFragmentTow");
        aboutInstructorFragmentThree = (AboutInstructorFragment) getChildFragmentManager().findFragmentByTag("aboutInstructorFragmentThree");
        // Opens the first tab before any click, so the content area starts with a child in it.
        showAboutInstructorFragment();
        // The three listeners differ only in which show method they call and which tab gets
        // color_title_class and a visible underline. The other two tabs get colorBlack and
        // INVISIBLE, which keeps their space in the layout.
        tvTageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutInstructorFragment();
                tvTageOne.setTextColor(getResources().getColor(R.color.color_title_class));
                tvTageTow.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageThree.setTextColor(getResources().getColor(R.color.colorBlack));
                viewTageOne.setVisibility(View.VISIBLE);
                viewTageTow.setVisibility(View.INVISIBLE);
                viewTageThree.setVisibility(View.INVISIBLE);
            }
        });
        tvTageTow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutInstructorFragment1();
                tvTageOne.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageTow.setTextColor(getResources().getColor(R.color.color_title_class));
                tvTageThree.setTextColor(getResources().getColor(R.color.colorBlack));
                viewTageOne.setVisibility(View.INVISIBLE);
                viewTageTow.setVisibility(View.VISIBLE);
                viewTageThree.setVisibility(View.INVISIBLE);
            }
        });
        tvTageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutInstructorFragment2();
                tvTageOne.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageTow.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTageThree.setTextColor(getResources().getColor(R.color.color_title_class));
                viewTageOne.setVisibility(View.INVISIBLE);
                viewTageTow.setVisibility(View.INVISIBLE);
                viewTageThree.setVisibility(View.VISIBLE);
            }
        });
        // The course details are requested only after the tabs are set up; the answer is handled
        // in classInfo.
        getPresenter().classInfo(getArguments().getInt("courseId"));
    }

    public void showAboutInstructorFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        // The child is created lazily with variant 1. Its tag has to match the one initData
        // searches for, or a recreated parent would not find the existing child.
        if (aboutInstructorFragment == null) {
            aboutInstructorFragment = AboutInstructorFragment.getInstance(1, getArguments().getInt("courseId"));
            fragmentTransaction.add(R.id.fragmentContent, aboutInstructorFragment, "aboutInstructorFragment");
        }
        commitShowFragment(fragmentTransaction, aboutInstructorFragment);
    }

    public void showAboutInstructorFragment1() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        // Same lazy creation as the first tab, with variant 2 and the tag
        // "aboutInstructorFragmentTow".
        if (aboutInstructorFragmentTow == null) {
            aboutInstructorFragmentTow = AboutInstructorFragment.getInstance(2, getArguments().getInt("courseId"));
            fragmentTransaction.add(R.id.fragmentContent, aboutInstructorFragmentTow, "aboutInstructorFragmentTow");
        }
        commitShowFragment(fragmentTransaction, aboutInstructorFragmentTow);
    }

    public void showAboutInstructorFragment2() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        // Same lazy creation as the first tab, with variant 3 and the tag
        // "aboutInstructorFragmentThree".
        if (aboutInstructorFragmentThree == null) {
            aboutInstructorFragmentThree = AboutInstructorFragment.getInstance(3, getArguments().getInt("courseId"));
            fragmentTransaction.add(R.id.fragmentContent, aboutInstructorFragmentThree, "aboutInstructorFragmentThree");
        }
        commitShowFragment(fragmentTransaction, aboutInstructorFragmentThree);
    }



    /**
     * The show is queued in the same transaction after the hides and any add, so it overrides a
     * hide of the same child. commit schedules the transaction rather than applying it at once,
     * and it throws if called after the host's state has been saved.
     */
    public void commitShowFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }


    /**
     * Hides every child that exists, including the one about to be shown. This is harmless,
     * because the later show in the same transaction makes that child visible again.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        hideFragment(fragmentTransaction, aboutInstructorFragment);
        hideFragment(fragmentTransaction, aboutInstructorFragmentTow);
        hideFragment(fragmentTransaction, aboutInstructorFragmentThree);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        // Children not created yet are skipped, since hiding a null fragment is not possible.
        if (fragment != null) {
            fragmentTransaction.hide(fragment);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept in unbinder1, which is the one that onDestroyView releases.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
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
        // Loads the poster at full screen width and 180dp height. Appending "" turns a null poster
        // into the string "null" rather than passing null to LoadingImg.
        LoadingImg(ivImg, ScreenUtil.screenWidth, ScreenUtil.dip2px(180), data.poster + "");
    }
}
