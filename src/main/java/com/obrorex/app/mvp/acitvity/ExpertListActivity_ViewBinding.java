/*
 * Connects the header and list fields of ExpertListActivity to the matching views by id, and
 * clears them again on unbind. A view missing from the layout, or of another type, makes binding
 * fail at once.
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

public class ExpertListActivity_ViewBinding implements Unbinder {
    private ExpertListActivity target;

    @UiThread
    public ExpertListActivity_ViewBinding(ExpertListActivity target) {
        // The decor view is the lookup root, so this must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertListActivity_ViewBinding(ExpertListActivity target, View source) {
        this.target = target;

        target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.ivTitle, "field 'ivTitle'", TextView.class);
        target.llytTop = Utils.findRequiredViewAsType(source, R.id.llyt_top, "field 'llytTop'", LinearLayout.class);
        target.expertRecycler = Utils.findRequiredViewAsType(source, R.id.expert_recycler, "field 'expertRecycler'", RecyclerView.class);
        target.swipeRefreshWidget = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertListActivity target = this.target;
        // A second unbind throws, because the first one set target to null before it cleared the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBackBtn = null;
        target.ivTitle = null;
        target.llytTop = null;
        target.expertRecycler = null;
        target.swipeRefreshWidget = null;
    }
}
