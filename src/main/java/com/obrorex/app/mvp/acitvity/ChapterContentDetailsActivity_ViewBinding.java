/*
 * Fills each of the activity's nine annotated view fields by looking up its id under a root view,
 * and clears them all again on unbind. The two constructors differ only in the root they search.
 * The one-argument form uses the activity window's decor view.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ChapterContentDetailsActivity_ViewBinding implements Unbinder {
  private ChapterContentDetailsActivity target;

  @UiThread
  public ChapterContentDetailsActivity_ViewBinding(ChapterContentDetailsActivity target) {
    // Searches the activity's entire window hierarchy for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterContentDetailsActivity_ViewBinding(ChapterContentDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.tvChapterContent = Utils.findRequiredViewAsType(source, R.id.tv_chapter_content, "field 'tvChapterContent'", TextView.class);
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    target.ivEditBg = Utils.findRequiredViewAsType(source, R.id.iv_edit_bg, "field 'ivEditBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterContentDetailsActivity target = this.target;
    // Unbinding can happen only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before nulling its fields, so this binding holds nothing
    // afterwards.
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.tvChapterContent = null;
    target.hudongRecycler = null;
    target.tvLast = null;
    target.tvCatalog = null;
    target.tvNext = null;
    target.ivPublish = null;
    target.ivEditBg = null;
  }
}
