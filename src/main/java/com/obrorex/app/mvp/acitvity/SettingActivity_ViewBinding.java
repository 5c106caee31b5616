/*
 * Finds the six views of SettingActivity and stores them in its fields: the clear and about rows,
 * the data-size label and the exit button. unbind clears them again, and it can run only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Any id missing from the layout, or any view of the wrong class, throws IllegalStateException
    // naming the field.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.tvExitBtn = Utils.findRequiredViewAsType(source, R.id.tv_exit_btn, "field 'tvExitBtn'", TextView.class);
    // Both rows are cast to RelativeLayout, so the layout must use that class or a subclass for
    // these ids.
    target.rlytClear = Utils.findRequiredViewAsType(source, R.id.rlyt_clear, "field 'rlytClear'", RelativeLayout.class);
    target.rlytAbout = Utils.findRequiredViewAsType(source, R.id.rlyt_about, "field 'rlytAbout'", RelativeLayout.class);
    target.tvDataSize = Utils.findRequiredViewAsType(source, R.id.tv_data_size, "field 'tvDataSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.tvExitBtn = null;
    target.rlytClear = null;
    target.rlytAbout = null;
    target.tvDataSize = null;
  }
}
