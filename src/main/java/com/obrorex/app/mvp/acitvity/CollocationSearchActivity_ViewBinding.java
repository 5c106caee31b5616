/*
 * Binds CollocationSearchActivity's tab bar, pager, keyword field and search button to their views
 * by id, and nulls them on unbind. Binding must happen before the activity uses the pager id to
 * find restored pages. unbind may be called only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class CollocationSearchActivity_ViewBinding implements Unbinder {
  private CollocationSearchActivity target;

  @UiThread
  public CollocationSearchActivity_ViewBinding(CollocationSearchActivity target) {
    // Uses the decor view as the root, so all four ids must be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollocationSearchActivity_ViewBinding(CollocationSearchActivity target, View source) {
    this.target = target;

    // A missing id or a wrong widget type fails here at bind time.
    target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'layoutTabs'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rlytSeach = Utils.findRequiredViewAsType(source, R.id.rlyt_seach, "field 'rlytSeach'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationSearchActivity target = this.target;
    // The cleared target marks the binding as spent, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTabs = null;
    target.myViewpager = null;
    target.edContent = null;
    target.rlytSeach = null;
  }
}
