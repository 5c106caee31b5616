/*
 * Drives the main screen's colour tab end to end. After sign-in the test switches to the
 * collocation fragment and waits for the newest-plans list to fill. It then checks that the
 * banner's first page, a plan row and each shortcut tile start the expected screen. All clicks
 * happen on one activity in a fixed order, so each started screen is read before the next click.
 */
package com.obrorex.app.colour;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.*;
import com.obrorex.app.mvp.adapter.CollocationAdapter;
import com.obrorex.app.mvp.fragment.CollocationFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollocationFragmentTest extends ColourTestCase {

    @Test
    public void colourTabShowsBannerAndNewestPlansAndEachTileOpensItsScreen() throws Exception {
        signIn("13800000901");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rb_collocation).performClick();
        idle();
        CollocationFragment f = fragment(main, CollocationFragment.class);
        RecyclerView plans = find(f, R.id.view_recycler);
        // The list loads asynchronously, so the test polls until the adapter holds six plans. The
        // first row's title and creation time then show which plan sorts newest and that its
        // timestamp reaches the row data.
        waitFor(() -> rows(plans) == 6);
        assertEquals("自然系灵感", ((CollocationAdapter) plans.getAdapter()).getData().get(0).title);
        assertEquals(1717977600000L, ((CollocationAdapter) plans.getAdapter()).getData().get(0).createTime);

        ConvenientBanner banner = find(f, R.id.convenientBanner);
        // The banner's pager has children only once the banner has a size, so it is measured and
        // laid out by hand on a 1080 by 400 area before its first page is looked for.
        banner.measure(0, 0);
        banner.layout(0, 0, 1080, 400);
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        android.app.Activity web = next(main);
        assertEquals(WebViewActivity.class, web.getClass());
        // Only the end of the url extra is checked, so the server host in front of the banner
        // image's path does not matter.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/files/banner1.png"));

        // Row 1 must open the detail screen for plan 1005; getIntExtra falls back to 0, so a
        // missing id extra fails the check.
        click(plans, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgrammeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1005, detail.getIntExtra("id", 0));

        // tiles and screens are parallel arrays: tile i must open screens[i], so a new tile needs
        // its screen added at the same index.
        int[] tiles = {R.id.rlyt_search, R.id.rlyt_all_fangan, R.id.llyt_one, R.id.llyt_tow, R.id.llyt_three,
                R.id.llyt_four, R.id.llyt_five, R.id.llyt_six};
        Class<?>[] screens = {CollocationSearchActivity.class, ProgrammeListActivity.class, CollocationSchemeActivity.class,
                ChromatographicActivity.class, ColorModelActivity.class, SourceInspirationActivity.class,
                DiscussActivity.class, VideoActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            find(f, tiles[i]).performClick();
            assertEquals(screens[i], next(main).getClass());
        }
    }
}
