/*
 * Binds the six view fields of CollocationSchemeActivity to its layout and nulls them on unbind.
 * The constructor resolves the back button, the three tab labels, the top bar and the fragment
 * container by id. unbind clears the fields in the same set and may run only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class CollocationSchemeActivity_ViewBinding implements Unbinder {
  private CollocationSchemeActivity target;

  @UiThread
  public CollocationSchemeActivity_ViewBinding(CollocationSchemeActivity target) {
    // Searches from the decor view, so the ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollocationSchemeActivity_ViewBinding(CollocationSchemeActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or has another widget type.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.tvTageOne = Utils.findRequiredViewAsType(source, R.id.tv_tage_one, "field 'tvTageOne'", TextView.class);
    target.tvTageTow = Utils.findRequiredViewAsType(source, R.id.tv_tage_tow, "field 'tvTageTow'", TextView.class);
    target.tvTageThree = Utils.findRequiredViewAsType(source, R.id.tv_tage_three, "field 'tvTageThree'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    // fragmentContent is the container that the activity's fragment transactions add pages into.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollocationSchemeActivity target = this.target;
    // Guards against a second unbind, which would otherwise go unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.tvTageOne = null;
    target.tvTageTow = null;
    target.tvTageThree = null;
    target.llytTop = null;
    target.fragmentContent = null;
  }
}
