/*
 * Hosts five tab fragments in the single container R.id.fragmentContent and switches among them by
 * hiding and showing rather than replacing. Each show method opens one transaction, hides every
 * tab fragment that exists, creates and adds the wanted one on first use, then shows it and
 * commits. The five fields are the shared state: null means not yet created, and
 * restoreTabFragments refills them from the fragment manager after the activity is recreated. The
 * video tab is shown at start, and Back must be pressed twice within two seconds to end the
 * process.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import butterknife.OnClick;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.mvp.fragment.CollocationFragment;
import com.obrorex.app.mvp.fragment.HomeFragment;
import com.obrorex.app.mvp.fragment.LibraryFragment;
import com.obrorex.app.mvp.fragment.PersonalFragment;
import com.obrorex.app.mvp.fragment.VideoNewFragment;
import com.obrorex.app.mvp.presenter.LoginRegisterPresenter;
import com.obrorex.app.mvp.view.LoginRegisterView;
import com.obrorex.app.util.ToastUtils;

public class MainActivity extends BaseActivity<LoginRegisterView, LoginRegisterPresenter> {

    /**
     * Each field stays null until its tab is first shown or a restored instance is found, and it
     * holds at most one fragment per tab.
     */
    HomeFragment homeFragment;
    CollocationFragment collocationFragment;
    VideoNewFragment videoFragment;
    LibraryFragment libraryFragment;
    PersonalFragment myFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main_home;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Restoring must run first; otherwise videoFragment is still null and a second
        // VideoNewFragment would be added on top of the one the fragment manager brought back.
        restoreTabFragments();
        showVideoFragment();//默认显示视频页
    }

    private void restoreTabFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) return;
        // Fragments are matched by type; if the manager holds two fragments of one type, the later
        // one in the list is kept.
        for (Fragment fragment : fragments) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            else if (fragment instanceof CollocationFragment) collocationFragment = (CollocationFragment) fragment;
            else if (fragment instanceof VideoNewFragment) videoFragment = (VideoNewFragment) fragment;
            else if (fragment instanceof LibraryFragment) libraryFragment = (LibraryFragment) fragment;
            else if (fragment instanceof PersonalFragment) myFragment = (PersonalFragment) fragment;
        }
    }


    @NonNull
    @Override
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter(getApp());
    }

    public void showHomeFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        // The fragment is created and added only once, and later calls reuse it, keeping its state
        // while hidden. For example, tapping home when only the video tab exists hides video, adds
        // home and shows it in one commit.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fragmentTransaction.add(R.id.fragmentContent, homeFragment);
        }
        commitShowFragment(fragmentTransaction, homeFragment);
    }

    public void showCollocationFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (collocationFragment == null) {
             collocationFragment = new CollocationFragment();
            fragmentTransaction.add(R.id.fragmentContent, collocationFragment);
        }
        commitShowFragment(fragmentTransaction, collocationFragment);
    }

    public void showVideoFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (videoFragment == null) {
            videoFragment = new VideoNewFragment();
            fragmentTransaction.add(R.id.fragmentContent, videoFragment);
        }
        commitShowFragment(fragmentTransaction, videoFragment);
    }

    public void showLibraryFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (libraryFragment == null) {
            libraryFragment = new LibraryFragment();
            fragmentTransaction.add(R.id.fragmentContent, libraryFragment);
        }
        commitShowFragment(fragmentTransaction, libraryFragment);
    }

    public void showPersonalFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (myFragment == null) {
            myFragment = new PersonalFragment();
            fragmentTransaction.add(R.id.fragmentContent, myFragment);
        }
        commitShowFragment(fragmentTransaction, myFragment);
    }


    public void commitShowFragment(FragmentTransaction fragmentTransaction, Fragment showFragment) {
        // commit schedules the transaction, so the hide and show changes are applied together when
        // the manager runs it, not at this line.
        fragmentTransaction.show(showFragment);
        fragmentTransaction.commit();
    }

    /**
     * The fragment about to be shown is hidden too; the show call later in the same transaction
     * makes it visible again.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        hideFragment(fragmentTransaction, homeFragment);
        hideFragment(fragmentTransaction, collocationFragment);
        hideFragment(fragmentTransaction, videoFragment);
        hideFragment(fragmentTransaction, libraryFragment);
        hideFragment(fragmentTransaction, myFragment);
    }

    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        if (null != fragment)
            fragmentTransaction.hide(fragment);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        // Unlike the tab methods, replace removes every fragment in the container instead of
        // hiding it, and it leaves the tab fields unchanged.
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @OnClick({R.id.rb_home, R.id.rb_collocation, R.id.rb_video, R.id.rb_library, R.id.rb_my})
    public void onClick(View view) {
        // Each tab id maps to one show method; any other id is ignored.
        switch (view.getId()) {
            case R.id.rb_home:
                showHomeFragment();
                break;
            case R.id.rb_collocation:
                showCollocationFragment();
                break;
            case R.id.rb_video:
                showVideoFragment();
                break;
            case R.id.rb_library:
                showLibraryFragment();
                break;
            case R.id.rb_my:
                showPersonalFragment();
                break;
        }
    }

    /**
     * Time in milliseconds of the last Back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {
            case android.view.KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Example: a press at time t shows the toast and stores t. A press at t+1500 gives
                // a gap of 1500, not over 2000, and exits. A press at t+2500 shows the toast again
                // and restarts the window.
                if (secondTime - firstTime > 2000) {
                    ToastUtils.showToast(getResources().getString(R.string.exit_app));
                    firstTime = secondTime;
                    return true;
                } else {
                    // System.exit ends the whole process at once instead of finishing the
                    // activity.
                    System.exit(0);
                }
                break;
            default:
                // Keys other than Back keep the default handling.
                flag = super.onKeyUp(keyCode, event);
                break;
        }
        return flag;
    }
}
