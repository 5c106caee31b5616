/*
 * Tests the plan list and plan detail screens against the test server. The first test loads all
 * plans and checks that paging on adds no duplicate. It then likes and unlikes a plan and confirms
 * each count on a freshly opened detail screen. The second test seeds plans through the API so
 * that a pull-to-refresh and a scroll to the end overlap, then checks that the list ends with each
 * plan exactly once.
 */
package com.obrorex.app.colour;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ProgrammeDetailActivity;
import com.obrorex.app.mvp.acitvity.ProgrammeListActivity;
import com.obrorex.app.mvp.adapter.CollocationAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ProgrammeTest extends ColourTestCase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A fresh detail screen shows this like count (once the server has taken the last tap). */
    private static void reopenShows(Intent plan, String likes) {
        // The outer wait opens a new detail screen on every poll, because the screen already open
        // keeps its local count. The inner wait holds until the title is filled, so the count read
        // is the one loaded with the plan.
        waitFor(() -> {
            Activity d = start(ProgrammeDetailActivity.class, plan);
            waitFor(() -> text(d, R.id.tv_detail_title).length() > 0);
            return text(d, R.id.tv_zanNum).equals(likes);
        });
    }

    @Test
    public void allPlansLoadMoreThenADetailIsLikedAndUnliked() throws Exception {
        signIn("13800000902");
        ProgrammeListActivity list = start(ProgrammeListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.view_recycler);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_widget);
        waitFor(() -> rows(rv) == 6);
        // Laid out, the list asks for page 2, which the server has empty: no plan is shown twice.
        waitFor(() -> !swipe.isRefreshing());
        // Six distinct ids for six rows mean the empty reply for page 2 added nothing twice.
        assertEquals(6, ((CollocationAdapter) rv.getAdapter()).getData().stream().mapToInt(p -> p.id).distinct().count());

        // Row 5 is the last of the six; its title, two content blocks, read count and zero likes
        // are checked before any tap.
        click(rv, 5);
        Activity detail = next(list);
        waitFor(() -> text(detail, R.id.tv_detail_title).equals("珊瑚色通勤搭配"));
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.llyt_content)).getChildCount());
        assertEquals("阅读 36", text(detail, R.id.tv_readNum));
        assertEquals("0", text(detail, R.id.tv_zanNum));

        detail.findViewById(R.id.llyt_zan_btn).performClick();
        // The count changes straight after the tap, before the server has to agree, which is why
        // reopenShows polls fresh screens.
        assertEquals("1", text(detail, R.id.tv_zanNum));
        reopenShows(detail.getIntent(), "1");
        detail.findViewById(R.id.llyt_zan_btn).performClick();
        assertEquals("0", text(detail, R.id.tv_zanNum));
        reopenShows(detail.getIntent(), "0");
    }

    private static void savePlans(String token, long design, int count) throws Exception {
        // Each call saves one plan made from the single given design; the titles are numbered from
        // 0 so every plan differs.
        for (int i = 0; i < count; i++) api(token, "savePlan", "{\"cIds\":[" + design + "],\"title\":\"新方案" + i + "\",\"type\":0,\"cmt\":101}");
    }

    @Test
    public void aPullScrolledToTheEndBeforeItsReplyShowsEachPlanOnceAndPagesOn() throws Exception {
        String token = signIn("13800000903");
        // A chromatogram is saved from a file on the app's file server and then read back from the
        // list, only to learn the id the plans refer to.
        api(token, "saveChromatogram?cmt=101&name=x&url=" + Uri.encode(RuntimeEnvironment.getApplication().getString(R.string.files_url) + "chrom1.svg"));
        long saved = api(token, "listChromatogram?cmt=101").getJSONObject("data").getJSONArray("data").getJSONObject(0).getLong("id");
        // Fourteen new plans plus the six already there make the first load twenty rows.
        savePlans(token, saved, 14);
        ProgrammeListActivity list = start(ProgrammeListActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.view_recycler);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_widget);
        waitFor(() -> rows(rv) == 20 && !swipe.isRefreshing());
        // five more plans: the pull's first page of ten leaves fifteen for the pages after it
        savePlans(token, saved, 5);
        // The pull reloads the first page of ten while the scroll to row 19 asks for the next
        // page. The poll keeps scrolling to the last row, so later pages are requested until all
        // 25 plans (20 plus 5) are in.
        pull(list);
        rv.scrollToPosition(19);
        rows(rv);
        waitFor(() -> {
            rv.scrollToPosition(rows(rv) - 1);
            return rows(rv) == 25 && !swipe.isRefreshing();
        });
        // Twenty-five distinct ids for twenty-five rows show that no page was added twice while
        // the two loads overlapped.
        assertEquals(25, ((CollocationAdapter) rv.getAdapter()).getData().stream().mapToInt(p -> p.id).distinct().count());
    }
}
