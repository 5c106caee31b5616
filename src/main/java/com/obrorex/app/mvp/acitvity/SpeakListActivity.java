/*
 * Builds a tab strip over a pager of speak types. initViews asks MyXiaoJiangPersenter for the
 * types, and its answer arrives through speakType, which installs the adapter and links the tabs.
 * No page is selected in code, so the screen opens on the first type.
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
import com.obrorex.app.bean.SpeakTypeResponse;
import com.obrorex.app.bean.joinSpeakListResponse;
import com.obrorex.app.mvp.fragment.SpeakListFragment;
import com.obrorex.app.mvp.presenter.MyXiaoJiangPersenter;
import com.obrorex.app.mvp.view.MyXiaoJiangView;
import com.obrorex.app.mvp.view.SpeackListView;

/**
 * 小讲列表: one tab per speak type, each page a SpeakListFragment of that type. The types come from
 * MyXiaoJiangPersenter.speakType, the only presenter that loads them, so the other
 * MyXiaoJiangView callbacks are left empty.
 */
public class SpeakListActivity extends BaseActivity<MyXiaoJiangView, MyXiaoJiangPersenter> implements SpeackListView, MyXiaoJiangView {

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
        return R.layout.activity_speak_list;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // The title is fixed text. No intent extra changes it.
        ivTitle.setText("小讲");
        ivBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The answer arrives through speakType. Until then the pager has no adapter and no pages.
        getPresenter().speakType();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    @NonNull
    public MyXiaoJiangPersenter createPresenter() {
        // Each call builds a new presenter from the application object returned by getApp().
        return new MyXiaoJiangPersenter(getApp());
    }

    @Override
    public void speakType(final SpeakTypeResponse.SpeakTypeResult data) {
        // The adapter keeps the data object it was given. Page count, titles and fragments all
        // read from it, so they stay in step for as long as this adapter is installed.
        myViewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets only the type id. FragmentStatePagerAdapter may destroy a far-off
                // page and call this again to rebuild it from the same id.
                return SpeakListFragment.getInstance(data.get(position).id);
            }

            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The empty-string join shows a null name as "null" instead of throwing.
                return "" + data.get(position).name;
            }
        });
        // The tabs take their text from the adapter, so this must run after setAdapter.
        layoutTabs.setupWithViewPager(myViewpager);
        // Scrollable mode keeps every tab at its natural width, so a long list of types scrolls
        // sideways instead of being squeezed.
        layoutTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void addSpeak(boolean result) {

    }

    @Override
    public void QiniuToken(String token) {

    }

    @Override
    public void joinSpeakList(joinSpeakListResponse.joinSpeakListResult result) {

    }
}
