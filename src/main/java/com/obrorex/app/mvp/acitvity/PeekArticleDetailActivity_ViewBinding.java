/*
 * Binds each @BindView field of PeekArticleDetailActivity to the view with the matching id, and
 * clears those fields again on unbind. One constructor searches the activity window's decor view,
 * and the other searches a root view the caller gives. ButterKnife's findRequiredViewAsType throws
 * if an id is absent or the view has a different type. The quoted field name is used in that error
 * message.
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
import com.flipboard.bottomsheet.BottomSheetLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeekArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is set to null on unbind, which marks the
   * binding as cleared.
   */
  private PeekArticleDetailActivity target;

  @UiThread
  public PeekArticleDetailActivity_ViewBinding(PeekArticleDetailActivity target) {
    // The decor view contains the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeekArticleDetailActivity_ViewBinding(PeekArticleDetailActivity target, View source) {
    this.target = target;

    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
    target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llytImgContent = Utils.findRequiredViewAsType(source, R.id.llyt_img_content, "field 'llytImgContent'", LinearLayout.class);
    target.llytZanBg = Utils.findRequiredViewAsType(source, R.id.llyt_zan_bg, "field 'llytZanBg'", LinearLayout.class);
    target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.content_recycler, "field 'contentRecycler'", RecyclerView.class);
    target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.llytZanBtn = Utils.findRequiredViewAsType(source, R.id.llyt_zan_btn, "field 'llytZanBtn'", LinearLayout.class);
    target.tvZanSan = Utils.findRequiredViewAsType(source, R.id.tv_zan_san, "field 'tvZanSan'", TextView.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.llytPinglun = Utils.findRequiredViewAsType(source, R.id.llyt_pinglun, "field 'llytPinglun'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeekArticleDetailActivity target = this.target;
    // A second call throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the binding stops referencing the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBackBtn = null;
    target.ivTitle = null;
    target.llytTop = null;
    target.tvTitle = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.llytImgContent = null;
    target.llytZanBg = null;
    target.contentRecycler = null;
    target.swipeRefreshWidget = null;
    target.tvCreateTime = null;
    target.ivZan = null;
    target.llytZanBtn = null;
    target.tvZanSan = null;
    target.bottomSheetLayout = null;
    target.llytPinglun = null;
  }
}
