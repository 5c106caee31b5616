/*
 * Binds the ten views of the plan detail screen into ProgrammeDetailActivity's fields and clears
 * them again, as Butterknife's Unbinder. Construction looks each id up under a root view, casts it
 * to its field's type and assigns it. unbind nulls the same fields and can be called only once.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

public class ProgrammeDetailActivity_ViewBinding implements Unbinder {
  private ProgrammeDetailActivity target;

  @UiThread
  public ProgrammeDetailActivity_ViewBinding(ProgrammeDetailActivity target) {
    // Roots the lookups at the window's decor view, which must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgrammeDetailActivity_ViewBinding(ProgrammeDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail with an error naming the
    // quoted field. Every one of these ids is therefore required in the screen's layout.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.llytContent = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'llytContent'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.llytZanBtn = Utils.findRequiredViewAsType(source, R.id.llyt_zan_btn, "field 'llytZanBtn'", LinearLayout.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_readNum, "field 'tvReadNum'", TextView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_zanNum, "field 'tvZanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgrammeDetailActivity target = this.target;
    // Throws on a repeated call. The target reference is nulled first, so the instance cannot be
    // used for a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.tvDetailTitle = null;
    target.llytContent = null;
    target.tvCreateTime = null;
    target.ivZan = null;
    target.llytZanBtn = null;
    target.tvReadNum = null;
    target.tvZanNum = null;
  }
}
