/*
 * Walks the collocation scheme screen through its three tabs. On the first tab, three category
 * lists (top, class and sub) filter the plan list, and tapping a plan opens its detail. The test
 * then shows the other two tabs, each a StereoscopicColorFragment, and checks their first plans.
 * It also checks that picking the second kind empties the model list. The selections build on each
 * other, so each expected title depends on the clicks made before it.
 */
package com.obrorex.app.colour;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obrorex.app.R;
import com.obrorex.app.bean.ListPlanResponse;
import com.obrorex.app.mvp.acitvity.CollocationSchemeActivity;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.adapter.CollocationSchemeAdapter;
import com.obrorex.app.mvp.adapter.StereoscopicColorAdapter;
import com.obrorex.app.mvp.fragment.FashionableColourFragment;
import com.obrorex.app.mvp.fragment.StereoscopicColorFragment;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollocationSchemeTest extends ColourTestCase {

    /**
     * Joins the plan titles into one list string such as "[a, b]", so a whole filtered result can
     * be compared in a single assertion.
     */
    private static String titles(List<ListPlanResponse.ListPlanItem> plans) {
        return plans.stream().map(p -> p.title).collect(Collectors.toList()).toString();
    }

    @Test
    public void schemesByCategoryThenStereoscopicAndInspirationPlans() throws Exception {
        signIn("13800000903");
        CollocationSchemeActivity a = start(CollocationSchemeActivity.class, null);
        FashionableColourFragment f = fragment(a, FashionableColourFragment.class);
        RecyclerView top = find(f, R.id.title_recycler), cls = find(f, R.id.class_recycler),
                sub = find(f, R.id.sub_recycler), plans = find(f, R.id.content_recycler);
        // The data list is fetched once, before loading finishes; the waits below poll this same
        // reference as each filter click reloads the plans.
        List<ListPlanResponse.ListPlanItem> shown = ((CollocationSchemeAdapter) plans.getAdapter()).getData();
        waitFor(() -> rows(plans) == 2);
        assertEquals(2, rows(top));
        assertEquals(2, rows(cls));
        assertEquals(2, rows(sub));
        assertEquals("[海边度假配色, 珊瑚色通勤搭配]", titles(shown));
        // Choosing the second class narrows the plans to one; choosing the second top category
        // after that changes the result again, so each expected title follows from both clicks
        // taken in order.
        click(cls, 1);
        waitFor(() -> titles(shown).equals("[薄荷清爽客厅]"));
        click(top, 1);
        waitFor(() -> titles(shown).equals("[驼色冬季大衣]"));
        click(plans, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ProgrammeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1004, detail.getIntExtra("id", 0));

        // Clicking the second tag and then the third adds both StereoscopicColorFragment tabs.
        // After idling, the fragment manager lists the models tab first and the inspirations tab
        // second. Only the tab clicked last is visible.
        a.findViewById(R.id.tv_tage_tow).performClick();
        a.findViewById(R.id.tv_tage_three).performClick();
        idle();
        List<Object> tabs = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof StereoscopicColorFragment).collect(Collectors.toList());
        StereoscopicColorFragment models = (StereoscopicColorFragment) tabs.get(0), inspirations = (StereoscopicColorFragment) tabs.get(1);
        assertTrue(models.isHidden() && inspirations.isVisible() && f.isHidden());
        RecyclerView stereo = find(models, R.id.content_recycler), inspire = find(inspirations, R.id.content_recycler);
        waitFor(() -> rows(stereo) == 1 && rows(inspire) == 1);
        assertEquals("暖色小屋", ((StereoscopicColorAdapter) stereo.getAdapter()).getData().get(0).title);
        assertEquals("自然系灵感", ((StereoscopicColorAdapter) inspire.getAdapter()).getData().get(0).title);
        RecyclerView kinds = find(models, R.id.class_recycler);
        assertEquals(2, rows(kinds));
        click(kinds, 1);
        // The second kind is expected to have no stereoscopic plans, so the model list must drop
        // to zero rows.
        waitFor(() -> rows(stereo) == 0);
    }
}
