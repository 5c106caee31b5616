/*
 * Shows search results in six swipeable tabs: four SearchDapeiListFragment lists of types 1 to 4,
 * a forum search and a video search. initViews builds a FragmentPagerAdapter in a fixed tab order
 * and reuses restored fragments by the pager's own tags. It then opens the tab given by the
 * "CurrentItem" intent extra. The search button sends the trimmed keyword to all six pages: the
 * visible tab searches at once, and the others only store the key.
 */
package com.obrorex.app.mvp.acitvity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.base.BasePresenter;
import com.obrorex.app.base.BaseView;
import com.obrorex.app.mvp.fragment.SearchDapeiListFragment;
import com.obrorex.app.mvp.fragment.SearchLuntanFragment;
import com.obrorex.app.mvp.fragment.SearchVideoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base presenter and view types; this screen has no presenter callbacks of its own.
 */
public class CollocationSearchActivity extends BaseActivity<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.rlyt_seach)
    RelativeLayout rlytSeach;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_collocation_list;
    }
    @BindView(R.id.layout_tabs)
    TabLayout layoutTabs;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @Override
    protected void initInjector() {

    }
    /**
     * These six fields must point at the same instances the pager shows, which is why they are
     * assigned through findRestored.
     */
    SearchDapeiListFragment searchDapeiListFragment1;
    SearchDapeiListFragment searchDapeiListFragment2;
    SearchDapeiListFragment searchDapeiListFragment3;
    SearchDapeiListFragment searchDapeiListFragment4;
    SearchLuntanFragment searchLuntanFragment;
    SearchVideoListFragment searchVideoListFragment;
    @Override
    protected void initViews() {
        // Tab positions 0 to 5 follow the order of addFragment below, and findRestored and the
        // click handler index by those same positions.
        CollocationSearchActivity.Adapter adapter = new CollocationSearchActivity.Adapter(getSupportFragmentManager());

        // findRestored returns the restored fragment at position 0 if the FragmentManager kept
        // one, otherwise the new type-1 instance. The fallback is constructed either way.
        searchDapeiListFragment1 = findRestored(0, SearchDapeiListFragment.getInstance(1));
        adapter.addFragment(searchDapeiListFragment1, "方案");

       searchDapeiListFragment2=findRestored(1, SearchDapeiListFragment.getInstance(2));
        adapter.addFragment(searchDapeiListFragment2, "色谱");

        searchDapeiListFragment3=findRestored(2, SearchDapeiListFragment.getInstance(3));
        adapter.addFragment(searchDapeiListFragment3, "模型");

        searchDapeiListFragment4=findRestored(3, SearchDapeiListFragment.getInstance(4));
        adapter.addFragment(searchDapeiListFragment4, "灵感");

        searchLuntanFragment=findRestored(4, new SearchLuntanFragment());
        adapter.addFragment(searchLuntanFragment, "论坛");

        searchVideoListFragment=findRestored(5, new SearchVideoListFragment());
        adapter.addFragment(searchVideoListFragment, "视频");
        myViewpager.setAdapter(adapter);
        layoutTabs.setupWithViewPager(myViewpager);
        layoutTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Defaults to the first tab when the extra is absent.
        myViewpager.setCurrentItem(getIntent().getIntExtra("CurrentItem",0));

        rlytSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only keyword does nothing, so pages keep their previous
                // key.
                if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
                    return;
                }
                // 当前标签页立即搜索，其余页只记下关键字
                int postion=layoutTabs.getSelectedTabPosition();
                if(postion==0){
                    searchDapeiListFragment1.searchKey(edContent.getText().toString().trim());
                }
                searchDapeiListFragment1.setKey(edContent.getText().toString().trim());
                if(postion==1){
                    searchDapeiListFragment2.searchKey(edContent.getText().toString().trim());
                }
                searchDapeiListFragment2.setKey(edContent.getText().toString().trim());
                if(postion==2){
                    searchDapeiListFragment3.searchKey(edContent.getText().toString().trim());
                }
                searchDapeiListFragment3.setKey(edContent.getText().toString().trim());
                if(postion==3){
                    searchDapeiListFragment4.searchKey(edContent.getText().toString().trim());
                }
                searchDapeiListFragment4.setKey(edContent.getText().toString().trim());
                if(postion==4){
                    searchLuntanFragment.searchKey(edContent.getText().toString().trim());
                }
                searchLuntanFragment.setKey(edContent.getText().toString().trim());
                if(postion==5){
                    searchVideoListFragment.searchKey(edContent.getText().toString().trim());
                }
                searchVideoListFragment.setKey(edContent.getText().toString().trim());
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's views after the base class has
        // created it.
        ButterKnife.bind(this);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        // Supplies a plain BasePresenter built with the app instance.
        return new BasePresenter<>(getApp());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T findRestored(int position, T fallback) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + myViewpager.getId() + ":" + position);
        // The unchecked cast assumes the restored fragment at this position has the same class as
        // the fallback. This holds only while the tab order is unchanged.
        return restored != null ? (T) restored : fallback;
    }


    /**
     * Keeps fragments and titles in two parallel lists that addFragment appends to together, so
     * the same index gives a page and its title.
     */
    static class Adapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment with that position's tag
            // exists. A position outside the list throws IndexOutOfBoundsException.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }


    }

}
