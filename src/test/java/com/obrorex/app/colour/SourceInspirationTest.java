/*
 * Builds a design from an inspiration image. After the kinds, three image tags, the picker and the
 * temporary model file have loaded, a touch on the picker's image picks a colour. That colour is
 * applied to a region and checked in the written SVG. Saving, editing, deleting and submitting
 * then follow the same pattern as the colour model screen.
 */
package com.obrorex.app.colour;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.SourceInspirationActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Native graphics, so the decoded inspiration image holds its real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SourceInspirationTest extends ColourTestCase {

    /** A finger lifted in the middle of the inspiration image, as the scrolling page lays it out. */
    private static void pickFrom(ViewGroup picker) {
        // The whole root view is laid out, not only the picker, so the image gets the size it has
        // on the page before its centre is worked out.
        View page = picker.getRootView(), v = picker.getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        // Both events share one time and the centre coordinates, making a tap with no movement.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2, v.getHeight() / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, v.getWidth() / 2, v.getHeight() / 2, 0));
    }

    @Test
    public void designFromAnInspirationImageThenSaveEditDeleteAndSubmit() throws Exception {
        signIn("13800000907");
        SourceInspirationActivity a = start(SourceInspirationActivity.class, null);
        RecyclerView kinds = a.findViewById(R.id.classify_recycler), saved = a.findViewById(R.id.save_theme_recycler),
                picked = a.findViewById(R.id.draw_color_recycler);
        ViewGroup images = a.findViewById(R.id.afl_page), models = a.findViewById(R.id.afl_model),
                regions = a.findViewById(R.id.afl_cotent), picker = a.findViewById(R.id.rlyt_color_picker);
        waitTicking(() -> rows(kinds) == 2 && images.getChildCount() == 3 && picker.getChildCount() == 1
                && a.getPresenter().getTmpeFileName() != null);
        assertEquals("[花园小屋, 色环]", tags(models).toString());
        assertEquals("[屋顶, 墙面, 门]", tags(regions).toString());

        pickFrom(picker);
        waitFor(() -> rows(picked) == 1);
        // Another image clears the picked colours.
        View first = picker.getChildAt(0);
        // The picked colours are cleared at once, so zero rows is asserted without waiting; the
        // new image then replaces the picker's child, which is awaited by identity.
        images.getChildAt(1).performClick();
        assertEquals(0, rows(picked));
        waitTicking(() -> picker.getChildAt(0) != first);
        pickFrom(picker);
        waitFor(() -> rows(picked) == 1);
        // Region 1 is selected before the picked colour is tapped, and the colour is expected on
        // the element with id w1.
        regions.getChildAt(1).performClick();
        click(picked, 0);
        assertTrue(read(a.getPresenter().getTmpeFileName()).matches("(?s).*id=\"w1\"[^>]*fill:#c8e6fa.*"));

        save(a, "");
        assertEquals("请输入设计说明", toast());
        save(a, "晨雾蓝墙");
        waitFor(() -> rows(saved) == 1);
        save(a, "晨雾蓝墙");
        waitFor(() -> names(saved).toString().equals("[模型2, 模型1]"));

        // Editing row 0 (模型2), switching to the second model and saving puts a new entry named 模型3
        // in its place at the front.
        tap(saved, 0, R.id.tv_edit);
        models.getChildAt(1).performClick();
        waitFor(() -> a.getPresenter().getTmpeFileName() != null);
        click(picked, 0);
        save(a, "色环");
        waitFor(() -> names(saved).toString().equals("[模型3, 模型1]"));

        // Row 1 is now 模型1; deleting it leaves the edited design as the only one for submit to
        // pick.
        tap(saved, 1, R.id.tv_del);
        waitFor(() -> names(saved).toString().equals("[模型3]"));
        submit(a, "晨雾灵感");
    }
}
