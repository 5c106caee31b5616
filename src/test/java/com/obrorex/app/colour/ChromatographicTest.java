/*
 * Works through one chromatogram design: recolour a region, save, edit a saved design, delete one
 * and submit. Colour changes are checked in the presenter's temporary file, where the element with
 * id p2 must carry a coral fill after region 1, labelled "中", gets the first swatch.
 */
package com.obrorex.app.colour;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ChromatographicActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChromatographicTest extends ColourTestCase {

    @Test
    public void recolourSaveEditDeleteAndSubmitAChromatogram() throws Exception {
        signIn("13800000905");
        ChromatographicActivity a = start(ChromatographicActivity.class, null);
        RecyclerView themes = a.findViewById(R.id.theme_color_recycler), saved = a.findViewById(R.id.save_theme_recycler);
        ViewGroup models = a.findViewById(R.id.afl_model), regions = a.findViewById(R.id.afl_cotent);
        waitFor(() -> rows(themes) == 2 && models.getChildCount() == 2 && a.getPresenter().getTmpeFileName() != null);
        assertEquals("[三色条, 三色圆]", tags(models).toString());
        assertEquals("[左, 中, 右]", tags(regions).toString());

        regions.getChildAt(1).performClick();
        swatch(themes, 0, 0);
        assertTrue(read(a.getPresenter().getTmpeFileName()).matches("(?s).*id=\"p2\"[^>]*fill:#ff7f50.*"));
        save(a, "");
        assertEquals("请输入设计说明", toast());
        save(a, "中间换成珊瑚色");
        // An empty design note is refused by toast; the second save only shows up once the saved
        // list holds a row.
        waitFor(() -> rows(saved) == 1);
        save(a, "第二张");
        // After the second save the newest design is listed first, so the order reads 模型2 then
        // 模型1.
        waitFor(() -> names(saved).toString().equals("[模型2, 模型1]"));

        tap(saved, 1, R.id.tv_edit);
        // Edit loads the first design back from the address it was stored under, coral in the middle
        waitFor(() -> a.getPresenter().getTmpeFileName() != null);
        assertTrue(read(a.getPresenter().getTmpeFileName()).matches("(?s).*id=\"p2\"[^>]*fill:#ff7f50.*"));
        swatch(themes, 1, 2);
        assertFalse(read(a.getPresenter().getTmpeFileName()).matches("(?s).*id=\"p2\"[^>]*fill:#ff7f50.*"));
        save(a, "改成三色圆");
        // Saving the edited design puts 模型3 where 模型1 was rather than adding a third row.
        waitFor(() -> names(saved).toString().equals("[模型2, 模型3]"));

        tap(saved, 0, R.id.tv_del);
        waitFor(() -> names(saved).toString().equals("[模型3]"));
        submit(a, "我的珊瑚色谱");
    }
}
