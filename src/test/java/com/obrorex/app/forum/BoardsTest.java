/*
 * Checks two read-only boards served by the StubServer. headlinesListActivity shows two items and
 * supports pull-to-refresh, and ActivityListActivity shows a banner and match rows. The tests use
 * ForumCase's rows, texts and list helpers.
 */
package com.obrorex.app.forum;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.bean.headlinesListResponse;
import com.obrorex.app.mvp.acitvity.ActivityListActivity;
import com.obrorex.app.mvp.acitvity.headlinesListActivity;
import com.obrorex.app.mvp.adapter.HeadlinesListAdapter;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The headlines list and the activity and match board. */
public class BoardsTest extends ForumCase {

    @Test
    public void headlinesReadAndRefreshWithExpertVoicesLocked() throws Exception {
        // Every headline item must come back unbought and with no voice, so the expert voices stay
        // locked for this user.
        signIn("13800000021");
        headlinesListActivity headlines = start(headlinesListActivity.class, null);
        waitFor(() -> rows(headlines) == 2);
        assertTrue(texts(headlines).containsAll(Arrays.asList("卧室用绿色会不会太冷？", "听过10", "面试穿什么颜色显得专业？", "听过20")));
        for (headlinesListResponse.HeadlineItem item : ((HeadlinesListAdapter) list(headlines).getAdapter()).getData()) {
            assertFalse(item.isBuy);
            assertNull(item.voice);
        }

        // Refreshing reloads the list rather than appending to it, so the count stays at 2.
        SwipeRefreshLayout spinner = pull(headlines);
        waitFor(() -> !spinner.isRefreshing());
        assertEquals(2, rows(headlines));
    }

    @Test
    public void activityBoardShowsItsBannerAndMatches() throws Exception {
        signIn("13800000022");
        ActivityListActivity board = start(ActivityListActivity.class, null);
        ViewPager banner = (ViewPager) ((ViewGroup) board.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The board counts as ready only when its thirty rows and the banner's adapter have both
        // arrived, since they fill separately.
        waitFor(() -> rows(board) == 30 && banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());
        assertTrue(texts(board).containsAll(Arrays.asList("教育培训", "春季配色大赛", "家居改色挑战")));
    }
}
