/*
 * Builds a tab strip over a pager of community types in two steps. initViews asks the presenter
 * for the types, and the presenter answers through getTypeOfCommunityResponse, which installs the
 * adapter and links the tabs. Until that answer arrives, the pager has no adapter and shows no
 * pages. The same result object backs the page count, the titles and the fragments for as long as
 * the adapter lives.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.app.R;
import com.obrorex.app.base.BaseActivity;
import com.obrorex.app.bean.TypeOfCommunityResponse;
import com.obrorex.app.mvp.fragment.ShequFragment;
import com.obrorex.app.mvp.presenter.CommunityListPersenter;
import com.obrorex.app.mvp.view.CommunityListView;

/**
 * 社群列表: one tab per community type, each page a ShequFragment of that type. The optional
 * "CurrentItem" extra picks the opening tab (default 0).
 */
public class CommunityListActivity extends BaseActivity<CommunityListView, CommunityListPersenter> implements CommunityListView {

    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.ivTitle)
    TextView ivTitle;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.layout_tabs)
    TabLayout layoutTabs;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_community_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        ivTitle.setText("社群");
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The answer comes back through getTypeOfCommunityResponse, which then builds the pages.
        getPresenter().getTypeOfCommunity();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
    public CommunityListPersenter createPresenter() {
        // Each call returns a new presenter built with the application object from getApp().
        return new CommunityListPersenter(getApp());
    }

    @Override
    public void getTypeOfCommunityResponse(final TypeOfCommunityResponse.TypeOfCommunityResult data) {
        // The adapter reads data on each call, so a later response replaces the pages only by
        // calling this method again. FragmentStatePagerAdapter drops fragments that scroll far out
        // of view and calls getItem again when they return.
        myViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragment gets only the type id. Position 0 maps to data.get(0), so tab order
                // follows the order of the response.
                return ShequFragment.getInstance(data.get(position).id);
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Joining with the empty string turns a null name into the text "null" instead of
                // throwing.
                return "" + data.get(position).name;
            }
        });
        // This has to come after setAdapter, because the tabs take their text from the adapter's
        // page titles.
        layoutTabs.setupWithViewPager(myViewpager);
        layoutTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // ViewPager clamps the index. With three types, an extra of 5 opens index 2, and a
        // negative value opens index 0.
        myViewpager.setCurrentItem(getIntent().getIntExtra("CurrentItem", 0));
    }
}
