/*
 * Finds the nine views that CommunityTrySeeActivity shows and stores them in its fields, then
 * nulls them again on unbind. The order of the lookups has no effect, because each one searches
 * the whole tree under the source view.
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

public class CommunityTrySeeActivity_ViewBinding implements Unbinder {
  private CommunityTrySeeActivity target;

  @UiThread
  public CommunityTrySeeActivity_ViewBinding(CommunityTrySeeActivity target) {
    // Binding through the decor view covers the whole window, so this overload needs the
    // activity's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityTrySeeActivity_ViewBinding(CommunityTrySeeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException here. The message names the
    // field, for example 'ivBackBtn', so the failing entry can be found in the layout.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEnterCost = Utils.findRequiredViewAsType(source, R.id.tv_enterCost, "field 'tvEnterCost'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTrySeeActivity target = this.target;
    // A null target means the bindings were already cleared, so calling unbind twice throws
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first. After unbind it no longer holds the activity, even
    // if the binder object itself is kept.
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivImg = null;
    target.tvTheme = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.tvEnterCost = null;
    target.tvExperience = null;
  }
}
