/*
 * Binds MyDaPeiActivity's back button, its two label TextViews and the FrameLayout that holds its
 * fragments, then clears them on unbind. Either constructor fails immediately if an id is missing
 * from the searched tree or names a view of another type. unbind() nulls this.target first, so it
 * works once and throws on a second call.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class MyDaPeiActivity_ViewBinding implements Unbinder {
  private MyDaPeiActivity target;

  @UiThread
  public MyDaPeiActivity_ViewBinding(MyDaPeiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDaPeiActivity_ViewBinding(MyDaPeiActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.tvFangan = Utils.findRequiredViewAsType(source, R.id.tv_fangan, "field 'tvFangan'", TextView.class);
    target.tvShipin = Utils.findRequiredViewAsType(source, R.id.tv_shipin, "field 'tvShipin'", TextView.class);
    // The fragment transactions in the activity address this same container by
    // R.id.fragmentContent, independently of this field.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDaPeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.tvFangan = null;
    target.tvShipin = null;
    target.fragmentContent = null;
  }
}
