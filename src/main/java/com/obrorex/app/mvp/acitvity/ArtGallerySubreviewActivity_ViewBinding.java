/*
 * Binds the gallery sub-review screen's view fields to views in its layout and releases them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root, assigning each of the twelve fields by id and expected
 * class. unbind clears the held activity before nulling the fields, so it can succeed only once
 * per binding and must follow construction.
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

public class ArtGallerySubreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private ArtGallerySubreviewActivity target;

  @UiThread
  public ArtGallerySubreviewActivity_ViewBinding(ArtGallerySubreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtGallerySubreviewActivity_ViewBinding(ArtGallerySubreviewActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails instead of returning null when the id is absent
    // from source or the view is not of the given class; the quoted text names the field in that
    // failure message.
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.hudongRecycler = Utils.findRequiredViewAsType(source, R.id.hudong_recycler, "field 'hudongRecycler'", RecyclerView.class);
    target.tvReplyBtn = Utils.findRequiredViewAsType(source, R.id.tv_reply_btn, "field 'tvReplyBtn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvHuifu = Utils.findRequiredViewAsType(source, R.id.tv_huifu, "field 'tvHuifu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtGallerySubreviewActivity target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvType = null;
    target.tvContent = null;
    target.hudongRecycler = null;
    target.tvReplyBtn = null;
    target.tvTime = null;
    target.tvRed = null;
    target.tvHuifu = null;
  }
}
