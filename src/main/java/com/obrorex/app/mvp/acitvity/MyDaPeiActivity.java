/*
 * Hosts two fragments in one FrameLayout and switches between them with two label TextViews,
 * starting with MyDapeiListFragment. Each show method builds one transaction. It first recovers
 * fragments the FragmentManager restored under their class-name tags, then hides every known
 * fragment, adds the requested one only if it does not exist yet, and finally shows it and
 * commits. Fragments are hidden rather than replaced, so switching back reuses the existing
 * instance.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.mvp.fragment.MyDapeiListFragment;
import com.obrorex.app.mvp.fragment.MyVideoListFragment;
import com.obrorex.app.mvp.presenter.DiscussPersenter;
import com.obrorex.app.mvp.view.DiscussView;

public class MyDaPeiActivity extends BaseActivity<DiscussView, DiscussPersenter> implements DiscussView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.tv_fangan)
    TextView tvFangan;
    @BindView(R.id.tv_shipin)
    TextView tvShipin;
    @BindView(R.id.fragmentContent)
    FrameLayout fragmentContent;

    /**
     * Null until first shown or recovered from the FragmentManager; the show methods and
     * hideAllFragment rely on null meaning no such fragment is attached.
     */
    MyDapeiListFragment dapeiListFragment;
    MyVideoListFragment videoListFragment;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_mydapei;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {

        tvFangan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected label turns white and the other turns black before the switch; the
                // second listener mirrors this.
                tvFangan.setTextColor(getResources().getColor(R.color.white));
                tvShipin.setTextColor(getResources().getColor(R.color.black));
                showMyDapeiListFragment();
            }
        });

        tvShipin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvShipin.setTextColor(getResources().getColor(R.color.white));
                tvFangan.setTextColor(getResources().getColor(R.color.black));
                showVideoListFragment();
            }
        });

        // Starts on the first fragment; on a recreated activity the restored instance is found by
        // tag and reused, so no second copy is added.
        showMyDapeiListFragment();

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public void showVideoListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Must run before hideAllFragment so that a restored fragment, whose field is still null
        // after recreation, is hidden too and not added again.
        findRestoredFragments(fm);
        hideAllFragment(ft);
        if (videoListFragment == null) {
            videoListFragment = new MyVideoListFragment();
            // Tagging with the class name is what lets findRestoredFragments locate this instance
            // later.
            ft.add(R.id.fragmentContent, videoListFragment, MyVideoListFragment.class.getName());
        }
        commitShowFragment(ft, videoListFragment);
    }

    public void showMyDapeiListFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        findRestoredFragments(fm);
        hideAllFragment(ft);
        if (dapeiListFragment == null) {
            dapeiListFragment = new MyDapeiListFragment();
            ft.add(R.id.fragmentContent, dapeiListFragment, MyDapeiListFragment.class.getName());
        }
        commitShowFragment(ft, dapeiListFragment);
    }

    private void findRestoredFragments(FragmentManager fm) {
        if (dapeiListFragment == null)
            dapeiListFragment = (MyDapeiListFragment) fm.findFragmentByTag(MyDapeiListFragment.class.getName());
        if (videoListFragment == null)
            videoListFragment = (MyVideoListFragment) fm.findFragmentByTag(MyVideoListFragment.class.getName());
    }

    /**
     * The show and commit belong to the same transaction as the hides and any add, so the swap
     * applies as one step.
     */
    public void commitShowFragment(FragmentTransaction ft, Fragment fragment) {
        ft.show(fragment);
        ft.commit();
    }

    /**
     * Order does not matter here; hideFragment skips null fragments, so hiding before either
     * fragment exists does nothing.
     */
    public void hideAllFragment(FragmentTransaction fragmentTransaction) {
        hideFragment(fragmentTransaction, videoListFragment);
        hideFragment(fragmentTransaction, dapeiListFragment);
    }

    /*隐藏Fragment*/
    private void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        if (fragment != null)
            fragmentTransaction.hide(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    public DiscussPersenter createPresenter() {
        return new DiscussPersenter(getApp());
    }

    @Override
    public void ListDiscuss(ListDiscussResponse.ListDiscussResult data) {

    }

    @Override
    public void SaveDiscuss(Boolean data) {

    }

    @Override
    public void QiniuToken(String data) {

    }
}
