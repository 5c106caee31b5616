// Stand-in for indicatordialog's IndicatorDialog: a platform Dialog holding the builder's RecyclerView, placed at its anchor view.
package com.jiang.android.indicatordialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class IndicatorDialog {
    private final IndicatorBuilder builder;
    private final Dialog dialog;

    IndicatorDialog(IndicatorBuilder builder) {
        this.builder = builder;
        RecyclerView list = new RecyclerView(builder.activity);
        list.setLayoutManager(builder.layoutManager);
        list.setAdapter(builder.adapter);
        // Only a rounded, coloured box is drawn around the list. The library's dialog also draws
        // an arrow pointing at the anchor, which this stub never draws.
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.bgColor);
        background.setCornerRadius(builder.radius);
        list.setBackground(background);
        if (Build.VERSION.SDK_INT >= 21) {
            list.setClipToOutline(true);
        }
        dialog = new Dialog(builder.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        if (!builder.dimEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /** Opens below the anchor (above it for a BOTTOM arrow), with the anchor's centre at the arrow's place. */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = builder.width;
        params.height = builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = Math.max(0, location[0] + anchor.getWidth() / 2 - (int) (builder.width * builder.arrowRatio));
        if (builder.arrowDirection == IndicatorBuilder.BOTTOM) {
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            params.y = anchor.getRootView().getHeight() - location[1];
        } else {
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.y = location[1] + anchor.getHeight();
        }
        window.setAttributes(params);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
