/*
 * Binds the search screen's text field, search box and result list to EducateVideoSearchActivity
 * fields by resource id, and clears them once in unbind. A missing id or a wrong widget class
 * throws during construction.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class EducateVideoSearchActivity_ViewBinding implements Unbinder {
  private EducateVideoSearchActivity target;

  @UiThread
  public EducateVideoSearchActivity_ViewBinding(EducateVideoSearchActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducateVideoSearchActivity_ViewBinding(EducateVideoSearchActivity target, View source) {
    this.target = target;

    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rlytSeach = Utils.findRequiredViewAsType(source, R.id.rlyt_seach, "field 'rlytSeach'", RelativeLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducateVideoSearchActivity target = this.target;
    // A repeated unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads these fields gets null.
    target.edContent = null;
    target.rlytSeach = null;
    target.contentRecycler = null;
  }
}
