/*
 * Assigns the book search screen's three view fields from its layout, using the window decor view
 * unless another root is given, and nulls them in unbind. A second unbind throws, because target
 * is cleared before the fields are.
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

public class BookSearchActivity_ViewBinding implements Unbinder {
  private BookSearchActivity target;

  @UiThread
  public BookSearchActivity_ViewBinding(BookSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookSearchActivity_ViewBinding(BookSearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail instead of leaving the field
    // null.
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.rlytSeach = Utils.findRequiredViewAsType(source, R.id.rlyt_seach, "field 'rlytSeach'", RelativeLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.rlytSeach = null;
    target.contentRecycler = null;
  }
}
