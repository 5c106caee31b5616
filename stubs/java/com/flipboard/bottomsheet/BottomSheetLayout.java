// Stand-in for flipboard's BottomSheetLayout: a frame that shows a sheet view at its bottom over a dimmed content; a tap on the dim closes it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private final View dim;
    private View sheetView;
    private boolean peekOnDismiss;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim = new View(context);
        dim.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        dim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    /** Kept for the library's peek-before-dismiss animation; this sheet has no peek state and closes at once. */
    public void setPeekOnDismiss(boolean peekOnDismiss) {
        this.peekOnDismiss = peekOnDismiss;
    }

    public void showWithSheetView(View sheet) {
        dismissSheet();
        ViewGroup.LayoutParams given = sheet.getLayoutParams();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                given == null ? LayoutParams.WRAP_CONTENT : given.height, Gravity.BOTTOM);
        // the sheet takes its own touches, so only taps beside it reach the dim
        sheet.setClickable(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // raised above content children that have an elevation of their own
            float z = 16 * getResources().getDisplayMetrics().density;
            dim.setTranslationZ(z);
            sheet.setTranslationZ(z);
        }
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(sheet, params);
        sheetView = sheet;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            removeView(dim);
            sheetView = null;
        }
    }
}
