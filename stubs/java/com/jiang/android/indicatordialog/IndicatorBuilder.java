// Stand-in for indicatordialog's IndicatorBuilder: collects the size, colours and list of an IndicatorDialog.
package com.jiang.android.indicatordialog;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

public class IndicatorBuilder {
    /** Arrow on top: the dialog opens below its anchor. */
    public static final int TOP = 12;
    public static final int BOTTOM = 13;

    final Activity activity;
    int width;
    int height = -1;
    int arrowDirection = TOP;
    int bgColor = Color.WHITE;
    int gravity;
    boolean dimEnabled = true;
    float arrowRatio = 0.5f;
    int radius = 8;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    public IndicatorBuilder(Activity activity) {
        this.activity = activity;
    }

    public IndicatorBuilder width(int width) {
        this.width = width;
        return this;
    }

    /** A height of -1 fits the list. */
    public IndicatorBuilder height(int height) {
        this.height = height;
        return this;
    }

    public IndicatorBuilder ArrowDirection(int direction) {
        this.arrowDirection = direction;
        return this;
    }

    public IndicatorBuilder bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    /** Where the arrow sits is set by ArrowRectage; this only names the side it leans to. */
    public IndicatorBuilder gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public IndicatorBuilder dimEnabled(boolean dimEnabled) {
        this.dimEnabled = dimEnabled;
        return this;
    }

    /** Where along the dialog's width the arrow (the anchor's centre) is, 0 to 1. */
    public IndicatorBuilder ArrowRectage(float ratio) {
        this.arrowRatio = ratio;
        return this;
    }

    public IndicatorBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public IndicatorBuilder layoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndicatorBuilder adapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public IndicatorDialog create() {
        return new IndicatorDialog(this);
    }
}
