/*
 * Hosts four tab fragments in one container and switches between them by hiding all of them and
 * showing one, so each fragment is created once and keeps its state while hidden. initViews first
 * recovers any fragments the fragment manager already holds, using their class-name tags, and then
 * shows the home tab. The radio buttons route to the matching show method. Three of the fragments
 * receive the "id" extra passed by the course list, or 0 when it is absent.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.base.BaseView;
import com.obrorex.app.mvp.fragment.TrainingCourseFragment;
import com.obrorex.app.mvp.fragment.TrainingElegantFragment;
import com.obrorex.app.mvp.fragment.TrainingHomeFragment;
import com.obrorex.app.mvp.fragment.TrainingSignUpFragment;

public class TrainingDetailActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    /**
     * Null until the fragment is found by tag or created on first display; hideAllFragment skips
     * the ones still null.
     */
    TrainingHomeFragment trainingHomeFragment;
    TrainingCourseFragment trainingCourseFragment;
    TrainingElegantFragment trainingElegantFragment;
    TrainingSignUpFragment trainingSignUpFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_training_detail;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Looking up by tag reuses fragments the manager restored after recreation, so the show
        // methods do not add a second copy.
        trainingHomeFragment=(TrainingHomeFragment)getSupportFragmentManager().findFragmentByTag(TrainingHomeFragment.class.getName());
        trainingCourseFragment=(TrainingCourseFragment)getSupportFragmentManager().findFragmentByTag(TrainingCourseFragment.class.getName());
        trainingElegantFragment=(TrainingElegantFragment)getSupportFragmentManager().findFragmentByTag(TrainingElegantFragment.class.getName());
        trainingSignUpFragment=(TrainingSignUpFragment)getSupportFragmentManager().findFragmentByTag(TrainingSignUpFragment.class.getName());
        showHomeFragment();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
    public BasePresenter<BaseView> createPresenter() {
        return new BasePresenter<>(getApp());
    }

    public void showHomeFragment(){
        // One transaction hides every existing tab, adds the target if needed, shows it and
        // commits, so the switch happens as a single step.
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (trainingHomeFragment==null){
            trainingHomeFragment=TrainingHomeFragment.getIntance(getIntent().getIntExtra("id",0));
            // The class name serves as the tag, matching the lookup in initViews.
            ft.add(R.id.fragmentContent,trainingHomeFragment,TrainingHomeFragment.class.getName());
        }
        commitShowFragment(ft,trainingHomeFragment);
    }
    public void showTrainingCourseFragment(){
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (trainingCourseFragment==null){
            trainingCourseFragment=TrainingCourseFragment.getIntance(getIntent().getIntExtra("id",0));
            ft.add(R.id.fragmentContent,trainingCourseFragment,TrainingCourseFragment.class.getName());
        }
        commitShowFragment(ft,trainingCourseFragment);
    }
    public void showTrainingElegantFragment(){
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (trainingElegantFragment==null){
            trainingElegantFragment=TrainingElegantFragment.getIntance(getIntent().getIntExtra("id",0));
            ft.add(R.id.fragmentContent,trainingElegantFragment,TrainingElegantFragment.class.getName());
        }
        commitShowFragment(ft,trainingElegantFragment);
    }
    public void showTrainingSignUpFragment(){
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (trainingSignUpFragment==null){
            // Unlike the other three tabs, this one is created without the course id.
            trainingSignUpFragment=new TrainingSignUpFragment();
            ft.add(R.id.fragmentContent,trainingSignUpFragment,TrainingSignUpFragment.class.getName());
        }
        commitShowFragment(ft,trainingSignUpFragment);
    }

    /**
     * Must be the last step on a transaction because commit ends it; callers hide and add first.
     */
    public void commitShowFragment(FragmentTransaction ft,Fragment fragment){
        ft.show(fragment);
        ft.commit();
    }

    public void hideAllFragment(FragmentTransaction ft){
        hideFragment(ft,trainingHomeFragment);
        hideFragment(ft,trainingCourseFragment);
        hideFragment(ft,trainingElegantFragment);
        hideFragment(ft,trainingSignUpFragment);
    }

    /**
     * A null field means the tab was never created, so there is nothing to hide.
     */
    private void hideFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragment!=null) {
            ft.hide(fragment);
        }
    }

    public void replaceFragment(@IdRes int id,Fragment fragment) {
        // Replaces whatever sits in the given container and commits at once, without updating the
        // four cached fields.
        getSupportFragmentManager().beginTransaction().replace(id,fragment).commit();
    }

    @OnClick({R.id.rb_home, R.id.rb_Course, R.id.rb_Elegant, R.id.rb_SignUp})
    public void onClick(View view) {
        // Each of the four radio ids maps to one show method; any other id does nothing.
        switch (view.getId()) {
            case R.id.rb_home:
                showHomeFragment();
                break;
            case R.id.rb_Course:
                showTrainingCourseFragment();
                break;
            case R.id.rb_Elegant:
                showTrainingElegantFragment();
                break;
            case R.id.rb_SignUp:
                showTrainingSignUpFragment();
                break;
        }
    }
}
