/*
 * Exercises the collocation search screen. A keyword typed in the box is searched on whichever
 * pager tab is selected, and each tab keeps its own result list. The first test searches all six
 * tabs in turn, then taps a row on the openable tabs and every video row to see where each leads.
 * The second test recreates the activity and checks that the restored plans fragment still
 * receives a search.
 */
package com.obrorex.app.colour;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.CollocationSearchActivity;
import com.obrorex.app.mvp.acitvity.DiscussDetailActivity;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.acitvity.VideoDetailActivity;
import com.obrorex.app.mvp.acitvity.VipSeeActivity;
import com.obrorex.app.mvp.adapter.SearchDePeiListAdapter;
import com.obrorex.app.mvp.adapter.SearchDiscussAdapter;
import com.obrorex.app.mvp.adapter.SearchVideoListAdapter;
import com.obrorex.app.mvp.fragment.SearchDapeiListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CollocationSearchTest extends ColourTestCase {

    @Test
    public void searchesEachTabByKeyword() throws Exception {
        signIn("13800000904");
        CollocationSearchActivity a = start(CollocationSearchActivity.class, null);
        ViewPager pager = a.findViewById(R.id.my_viewpager);
        TabLayout tabs = a.findViewById(R.id.layout_tabs);
        EditText box = a.findViewById(R.id.ed_content);

        // An empty keyword searches nothing.
        box.setText(" ");
        // The search button is pressed with a blank keyword first; the later assertion that tab 0
        // still has zero rows shows that this search loaded nothing.
        a.findViewById(R.id.rlyt_seach).performClick();
        idle();

        box.setText("色");
        // Plans, spectra, models, inspirations, forum posts, videos: what "色" finds on each tab.
        int[] found = {2, 1, 1, 0, 3, 4};
        RecyclerView[] lists = new RecyclerView[6];
        // Each tab is selected and the looper idled before its list is looked up, so that tab's
        // fragment has a view for find to search.
        for (int i = 0; i < 6; i++) {
            tabs.getTabAt(i).select();
            idle();
            lists[i] = find(((FragmentPagerAdapter) pager.getAdapter()).getItem(i), R.id.view_recycler);
            if (i == 0) assertEquals(0, rows(lists[0]));
            a.findViewById(R.id.rlyt_seach).performClick();
            RecyclerView rv = lists[i];
            // The list and the expected count are copied into locals because the waitFor lambda
            // can only capture effectively final variables, not the changing i.
            int n = found[i];
            waitFor(() -> rows(rv) == n);
        }
        // Plan, forum post and video rows carry their creation time.
        assertNotEquals(0, ((SearchDePeiListAdapter) lists[0].getAdapter()).getData().get(0).createTime);
        assertNotEquals(0, ((SearchDiscussAdapter) lists[4].getAdapter()).getData().get(0).createTime);
        assertNotEquals(0, ((SearchVideoListAdapter) lists[5].getAdapter()).getData().get(0).createTime);
        // opens is indexed by tab. Index 3, the inspirations tab, is null because that tab finds
        // no rows for this keyword, and the loop below skips it.
        Class<?>[] opens = {ProgrammeDetailActivity.class, ProgrammeDetailActivity.class, ProgrammeDetailActivity.class,
                null, DiscussDetailActivity.class};
        for (int i = 0; i < 5; i++) {
            if (i == 3) continue;
            tabs.getTabAt(i).select();
            idle();
            click(lists[i], 0);
            // getNextStartedActivity removes the intent it returns, so each tap's started screen
            // is checked on its own.
            assertEquals(opens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // A free video opens, a paid one leads to the VIP page (nobody is VIP here).
        tabs.getTabAt(5).select();
        idle();
        SearchVideoListAdapter videos = (SearchVideoListAdapter) lists[5].getAdapter();
        // All four video rows are tapped in turn. A chargeType of 1 marks a free video, which
        // opens the detail screen with that video's id. Any other type must lead to the VIP page.
        for (int i = 0; i < 4; i++) {
            click(lists[5], i);
            Intent next = shadowOf(a).getNextStartedActivity();
            boolean free = videos.getData().get(i).chargeType == 1;
            assertEquals((free ? VideoDetailActivity.class : VipSeeActivity.class).getName(), next.getComponent().getClassName());
            if (free) assertEquals(videos.getData().get(i).id, next.getIntExtra("id", 0));
        }
        // Every started activity has been read off already, so a null here shows the taps launched
        // nothing extra.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aRecreatedScreenSearchesItsVisibleTab() throws Exception {
        signIn("13800000907");
        // setup takes the activity through create, start and resume; recreate then rebuilds it the
        // way a configuration change would.
        ActivityController<CollocationSearchActivity> c = Robolectric.buildActivity(CollocationSearchActivity.class).setup();
        // A rotation: the pager's fragments come back from the saved state.
        CollocationSearchActivity a = c.recreate().get();
        SearchDapeiListFragment plans = null;
        // The plans fragment is picked out by its type argument of 1, not by class alone; if
        // several match, the last one in the manager's list wins.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof SearchDapeiListFragment && f.getArguments().getInt("type") == 1) plans = (SearchDapeiListFragment) f;
        RecyclerView rv = find(plans, R.id.view_recycler);
        ((EditText) a.findViewById(R.id.ed_content)).setText("色");
        a.findViewById(R.id.rlyt_seach).performClick();
        // Two rows, the same count the plans tab showed in the first test, show that the search
        // reached the restored fragment.
        waitFor(() -> rows(rv) == 2);
    }
}
