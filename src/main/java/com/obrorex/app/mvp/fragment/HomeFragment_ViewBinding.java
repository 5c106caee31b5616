/*
 * Wires nineteen views of an inflated layout into HomeFragment's fields by id and expected class,
 * and sets the same nineteen fields back to null when unbound. The binding must be constructed
 * with a layout that holds every listed id, and unbind may run only once per binding.
 */
package com.obrorex.app.mvp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Lookups run in order, and each one throws on a missing id or a wrong class. A failure
   * therefore leaves the fields before it assigned and the fields after it untouched.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // ConvenientBanner comes from the com.bigkoo.convenientbanner library, so the layout must
    // declare that view class at this id.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.llytHeadline = Utils.findRequiredViewAsType(source, R.id.llyt_headline, "field 'llytHeadline'", LinearLayout.class);
    target.xiaojiangTabs = Utils.findRequiredViewAsType(source, R.id.xiaojiang_tabs, "field 'xiaojiangTabs'", TabLayout.class);
    target.xiaojiangViewpager = Utils.findRequiredViewAsType(source, R.id.xiaojiang_viewpager, "field 'xiaojiangViewpager'", ViewPager.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    // The llytHome fields are assigned out of numeric order, but each field reads its own matching
    // id, so the order has no effect.
    target.llytHome3 = Utils.findRequiredViewAsType(source, R.id.llyt_home_3, "field 'llytHome3'", LinearLayout.class);
    target.llytHome2 = Utils.findRequiredViewAsType(source, R.id.llyt_home_2, "field 'llytHome2'", LinearLayout.class);
    target.llytHome5 = Utils.findRequiredViewAsType(source, R.id.llyt_home_5, "field 'llytHome5'", LinearLayout.class);
    target.llytHome1 = Utils.findRequiredViewAsType(source, R.id.llyt_home_1, "field 'llytHome1'", LinearLayout.class);
    target.llytHome4 = Utils.findRequiredViewAsType(source, R.id.llyt_home_4, "field 'llytHome4'", LinearLayout.class);
    target.llytHome6 = Utils.findRequiredViewAsType(source, R.id.llyt_home_6, "field 'llytHome6'", LinearLayout.class);
    target.llytHome7 = Utils.findRequiredViewAsType(source, R.id.llyt_home_7, "field 'llytHome7'", LinearLayout.class);
    target.llytHome8 = Utils.findRequiredViewAsType(source, R.id.llyt_home_8, "field 'llytHome8'", LinearLayout.class);
    // shequTabsRecycler, shequRecycler and freeRecycler are bound as plain RecyclerView instances;
    // no layout manager or adapter is set here.
    target.shequTabsRecycler = Utils.findRequiredViewAsType(source, R.id.shequ_tabs_recycler, "field 'shequTabsRecycler'", RecyclerView.class);
    target.shequRecycler = Utils.findRequiredViewAsType(source, R.id.shequ_recycler, "field 'shequRecycler'", RecyclerView.class);
    target.rlytXiaojiangAll = Utils.findRequiredViewAsType(source, R.id.rlyt_xiaojiang_all, "field 'rlytXiaojiangAll'", RelativeLayout.class);
    target.rlytTopAll = Utils.findRequiredViewAsType(source, R.id.rlyt_top_all, "field 'rlytTopAll'", RelativeLayout.class);
    target.llytMore = Utils.findRequiredViewAsType(source, R.id.llyt_more, "field 'llytMore'", LinearLayout.class);
    target.freeRecycler = Utils.findRequiredViewAsType(source, R.id.free_recycler, "field 'freeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the nineteen fields assigned in the constructor, dropping the fragment's
    // references to the old view tree.
    target.convenientBanner = null;
    target.llytHeadline = null;
    target.xiaojiangTabs = null;
    target.xiaojiangViewpager = null;
    target.swipeRefreshWidget = null;
    target.llytHome3 = null;
    target.llytHome2 = null;
    target.llytHome5 = null;
    target.llytHome1 = null;
    target.llytHome4 = null;
    target.llytHome6 = null;
    target.llytHome7 = null;
    target.llytHome8 = null;
    target.shequTabsRecycler = null;
    target.shequRecycler = null;
    target.rlytXiaojiangAll = null;
    target.rlytTopAll = null;
    target.llytMore = null;
    target.freeRecycler = null;
  }
}
