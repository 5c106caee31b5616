/*
 * Assigns MyMeibiActivity's three view fields by looking up their ids in a view tree, and sets
 * them back to null on unbind. Each binding object serves one activity instance and can be unbound
 * only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class MyMeibiActivity_ViewBinding implements Unbinder {
  private MyMeibiActivity target;

  @UiThread
  public MyMeibiActivity_ViewBinding(MyMeibiActivity target) {
    // When no root view is given, the window's decor view is used, so the ids are searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMeibiActivity_ViewBinding(MyMeibiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the requested class;
    // the quoted field name is used in that error message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.tvMeibi = Utils.findRequiredViewAsType(source, R.id.tv_meibi, "field 'tvMeibi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMeibiActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.tvMeibi = null;
  }
}
