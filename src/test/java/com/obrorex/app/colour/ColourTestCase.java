package com.obrorex.app.colour;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ProgrammeListActivity;
import com.obrorex.app.mvp.adapter.CollocationAdapter;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Helpers shared by the colour tests: lists laid out as on a phone screen, fragments by type. */
public abstract class ColourTestCase extends AppTestCase {

    /** Lays the list out on a phone-sized area and returns how many rows its adapter holds. */
    static int rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the row at position as a user would. */
    static void click(RecyclerView rv, int position) {
        rows(rv);
        rv.scrollToPosition(position);
        rows(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static <T extends View> T find(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Taps swatch i of theme row "row" (each row holds its own grid of swatches). */
    static void swatch(RecyclerView themes, int row, int i) {
        rows(themes);
        RecyclerView grid = themes.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.theme_color_recycler);
        click(grid, i);
    }

    static String read(String path) throws Exception {
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)), "UTF-8");
    }

    /** The texts of a flow of tags (models or regions). */
    static List<String> tags(ViewGroup flow) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) out.add(((TextView) flow.getChildAt(i).findViewById(R.id.tv_attr_tag)).getText().toString());
        return out;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog last shown, as a view tree to act on. */
    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** waitFor, letting the clock run on: Picasso hands its bitmaps over after a delay. */
    static void waitTicking(java.util.function.BooleanSupplier condition) {
        waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void save(Activity a, String note) {
        ((EditText) a.findViewById(R.id.ed_content)).setText(note);
        a.findViewById(R.id.tv_save).performClick();
    }

    /** Taps the view id inside row position (a saved design's edit or delete). */
    static void tap(RecyclerView rv, int position, int id) {
        rows(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /** The saved designs' names as the list shows them. */
    static List<String> names(RecyclerView saved) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(saved); i++) out.add(((TextView) saved.getChildAt(i).findViewById(R.id.tv_model_name)).getText().toString());
        return out;
    }

    /**
     * Submits the first saved design as a plan, first without a title, then without a design: the
     * screen closes and the plan heads the newest plans.
     */
    static void submit(Activity a, String title) {
        a.findViewById(R.id.tv_submit_btn).performClick();
        View d = dialog();
        d.findViewById(R.id.tvBtnRight).performClick();
        assertEquals("请输入搭配标题", toast());
        ((EditText) d.findViewById(R.id.ed_content)).setText(title);
        d.findViewById(R.id.tvBtnRight).performClick();
        assertEquals("请至少选择一个模型提交", toast());
        click(d.findViewById(R.id.save_recycler), 0);
        d.findViewById(R.id.tvBtnRight).performClick();
        waitFor(a::isFinishing);
        assertEquals("提交成功", toast());
        RecyclerView plans = start(ProgrammeListActivity.class, null).findViewById(R.id.view_recycler);
        waitFor(() -> rows(plans) == 7);
        assertEquals(title, ((CollocationAdapter) plans.getAdapter()).getData().get(0).title);
    }
}
