/*
 * Runs the colour model screen end to end. It first waits for the kinds, model tags, pager and
 * temporary SVG file to load. It then switches kind and region, paints a region from the swatch
 * grid and checks the written file, and saves, edits and deletes designs before submitting one as
 * a plan. The presenter's temporary file name is the shared state most checks read; a different
 * name marks a newly loaded model.
 */
package com.obrorex.app.colour;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ColorModelActivity;
import com.obrorex.app.mvp.fragment.ColorModelFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ColorModelTest extends ColourTestCase {

    @Test
    public void pickASwatchThenSaveEditDeleteAndSubmitAModelPlan() throws Exception {
        signIn("13800000906");
        ColorModelActivity a = start(ColorModelActivity.class, null);
        RecyclerView kinds = a.findViewById(R.id.classify_recycler), saved = a.findViewById(R.id.save_theme_recycler);
        ViewGroup models = a.findViewById(R.id.afl_model), regions = a.findViewById(R.id.afl_cotent);
        ViewPager pages = a.findViewById(R.id.color_model_viewpager);
        // The four conditions come from separate loads and are awaited together; the presenter's
        // file name must be set before any file contents can be read.
        waitFor(() -> rows(kinds) == 2 && models.getChildCount() == 2 && pages.getAdapter() != null
                && a.getPresenter().getTmpeFileName() != null);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("[屋顶, 墙面, 门]", tags(regions).toString());
        // the model's SVG is drawn in the preview (cross-fading in)
        waitTicking(() -> ((ImageView) a.findViewById(R.id.iv_svg)).getDrawable() != null);

        // The first model's file name is kept so the next wait can tell that the second kind's
        // model loaded under a different name.
        String house = a.getPresenter().getTmpeFileName();
        click(kinds, 1);
        waitFor(() -> tags(models).toString().equals("[衬衫]") && regions.getChildCount() == 4
                && !house.equals(a.getPresenter().getTmpeFileName()));
        regions.getChildAt(3).performClick();
        idle();
        RecyclerView grid = find(fragment(a, ColorModelFragment.class), R.id.view_recycler);
        // With 16 cells to a row, as the index arithmetic below uses, 160 cells make ten rows.
        assertEquals(160, rows(grid));
        String before = a.getPresenter().getTmpeFileName();
        click(grid, 5); // an empty cell ("X") changes nothing
        assertEquals(before, a.getPresenter().getTmpeFileName());
        click(grid, 16 + 2); // row 2, column 3
        // With (?s), .* also crosses line breaks, and [^>]* stops at the end of the tag, so the
        // fill must sit inside the same tag as id c1.
        assertTrue(read(a.getPresenter().getTmpeFileName()).matches("(?s).*id=\"c1\"[^>]*fill:#3498db.*"));

        // An empty description is refused with a toast. Two saves with the same note then add two
        // entries, and the newer one is listed first.
        save(a, "");
        assertEquals("请输入设计说明", toast());
        save(a, "蓝色领口");
        waitFor(() -> rows(saved) == 1);
        save(a, "蓝色领口");
        waitFor(() -> names(saved).toString().equals("[模型2, 模型1]"));

        // Editing row 1 (模型1) with another model and colour, then saving, puts a new entry named
        // 模型3 in its place and leaves 模型2 first.
        tap(saved, 1, R.id.tv_edit);
        models.getChildAt(0).performClick();
        waitFor(() -> a.getPresenter().getTmpeFileName() != null);
        click(grid, 0);
        save(a, "红色衣身"); // editing starts with an empty description
        waitFor(() -> names(saved).toString().equals("[模型2, 模型3]"));

        // Deleting row 0 removes 模型2, leaving the edited design as the only one for submit to
        // pick.
        tap(saved, 0, R.id.tv_del);
        waitFor(() -> names(saved).toString().equals("[模型3]"));
        submit(a, "蓝领衬衫");
    }
}
