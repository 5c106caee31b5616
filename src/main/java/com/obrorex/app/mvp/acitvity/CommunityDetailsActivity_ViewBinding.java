/*
 * Looks up the fourteen views a CommunityDetailsActivity needs by resource id under a root view,
 * casts each to its declared widget type and stores it in the matching activity field; unbind
 * later sets every one of those fields back to null. ButterKnife's Utils.findRequiredViewAsType
 * throws an exception naming the field when an id is missing or the view has another type, so the
 * layout must contain all fourteen ids before construction.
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

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private CommunityDetailsActivity target;

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.frindsRecycler = Utils.findRequiredViewAsType(source, R.id.frinds_recycler, "field 'frindsRecycler'", RecyclerView.class);
    target.llytAllFriend = Utils.findRequiredViewAsType(source, R.id.llyt_all_friend, "field 'llytAllFriend'", LinearLayout.class);
    target.tvShezhang = Utils.findRequiredViewAsType(source, R.id.tv_shezhang, "field 'tvShezhang'", TextView.class);
    target.tvSheyuan = Utils.findRequiredViewAsType(source, R.id.tv_sheyuan, "field 'tvSheyuan'", TextView.class);
    target.llytSeeFriend = Utils.findRequiredViewAsType(source, R.id.llyt_see_friend, "field 'llytSeeFriend'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.tvAllQuestion = Utils.findRequiredViewAsType(source, R.id.tv_all_question, "field 'tvAllQuestion'", TextView.class);
    target.tvPutQuestions = Utils.findRequiredViewAsType(source, R.id.tv_put_questions, "field 'tvPutQuestions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the activity afterwards.
    this.target = null;

    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivImg = null;
    target.tvTheme = null;
    target.tvNickname = null;
    target.frindsRecycler = null;
    target.llytAllFriend = null;
    target.tvShezhang = null;
    target.tvSheyuan = null;
    target.llytSeeFriend = null;
    target.contentRecycler = null;
    target.tvAllQuestion = null;
    target.tvPutQuestions = null;
  }
}
