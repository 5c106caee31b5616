/*
 * Connects the bound view fields of QuestionsAnswersActivity by id, searching under either the
 * activity's decor view or a supplied root. unbind clears them and throws if it is called a second
 * time.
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

public class QuestionsAnswersActivity_ViewBinding implements Unbinder {
  private QuestionsAnswersActivity target;

  @UiThread
  public QuestionsAnswersActivity_ViewBinding(QuestionsAnswersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionsAnswersActivity_ViewBinding(QuestionsAnswersActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout lacks the id or holds a
    // view of another class. Both RecyclerViews must be present in the layout.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.majorListRecycler = Utils.findRequiredViewAsType(source, R.id.majorList_recycler, "field 'majorListRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsAnswersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.majorListRecycler = null;
  }
}
