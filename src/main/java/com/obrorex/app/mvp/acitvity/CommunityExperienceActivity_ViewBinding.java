/*
 * Finds the twelve views a CommunityExperienceActivity declares, by resource id under a root view,
 * casts each to its field type (the avatar to CircleImageView) and assigns it; unbind sets all
 * twelve fields back to null. A missing id or a view of another type makes the ButterKnife lookup
 * throw with the field's name, so the layout must hold every id.
 */
package com.obrorex.app.mvp.acitvity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommunityExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; that is what marks the bindings as cleared.
   */
  private CommunityExperienceActivity target;

  @UiThread
  public CommunityExperienceActivity_ViewBinding(CommunityExperienceActivity target) {
    // Searches the whole window from the decor view, which works only once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityExperienceActivity_ViewBinding(CommunityExperienceActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.frindsRecycler = Utils.findRequiredViewAsType(source, R.id.frinds_recycler, "field 'frindsRecycler'", RecyclerView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvEnterCost = Utils.findRequiredViewAsType(source, R.id.tv_enterCost, "field 'tvEnterCost'", TextView.class);
    target.llytAllFriend = Utils.findRequiredViewAsType(source, R.id.llyt_all_friend, "field 'llytAllFriend'", LinearLayout.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityExperienceActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this object stops referencing the activity.
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.frindsRecycler = null;
    target.ivHeadImg = null;
    target.tvNickname = null;
    target.tvCreateTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvEnterCost = null;
    target.llytAllFriend = null;
    target.tvSee = null;
  }
}
