/*
 * Binds the back button, title, top bar, course list and swipe-refresh container of
 * TrainingCourseActivity to its fields, and clears them on unbind. The activity's @BindView fields
 * must match these ids and types.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class TrainingCourseActivity_ViewBinding implements Unbinder {
  private TrainingCourseActivity target;

  @UiThread
  public TrainingCourseActivity_ViewBinding(TrainingCourseActivity target) {
    // Without an explicit root, ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingCourseActivity_ViewBinding(TrainingCourseActivity target, View source) {
    this.target = target;

    // Throws with the field name in the message if the layout lacks the id or the view has a
    // different class.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingCourseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so any view access after unbind fails.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
  }
}
