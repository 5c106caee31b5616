/*
 * Checks the video tab inside MainActivity, the VideoListActivity list by category or by type, and
 * the search screen, all against the same four seeded videos. Each list is read from its adapter
 * data with rows and joined by titles into one string, so order and content are checked in a
 * single assertion. Taps go through tap, and the screen started next is checked with started,
 * which compares its class and "id" extra. Ids and titles match across the tests: 2001 三分钟学会撞色,
 * 2002 高级感配色全解（会员）, 2003 色环基础, 2004 客厅配色实战（会员）.
 */
package com.obrorex.app.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obrorex.app.R;
import com.obrorex.app.bean.videoListResponse;
import com.obrorex.app.mvp.acitvity.EducateVideoDetailActivity;
import com.obrorex.app.mvp.acitvity.EducateVideoSearchActivity;
import com.obrorex.app.mvp.acitvity.MainActivity;
import com.obrorex.app.mvp.acitvity.VideoListActivity;
import com.obrorex.app.mvp.fragment.VideoNewFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video tab, a list of videos and the video search. */
public class VideoHomeTest extends VideoCase {

    /**
     * Every title is followed by '|', the last one included, so two rows give "a|b|" and an empty
     * list gives an empty string.
     */
    private static String titles(List<?> rows) {
        StringBuilder b = new StringBuilder();
        for (Object r : rows) b.append(((videoListResponse.videoListItem) r).title).append('|');
        return b.toString();
    }

    @Test
    public void videoTabShowsBannerCategoriesNewAndHotAndOpensEach() throws Exception {
        user();
        MainActivity main = start(MainActivity.class, null);
        Fragment tab = null;
        // Scans every attached fragment for the video tab; were there two, the last would be kept,
        // and none would leave tab null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof VideoNewFragment) tab = f;
        RecyclerView classes = tab.getView().findViewById(R.id.class_view_recycler);
        RecyclerView news = tab.getView().findViewById(R.id.new_view_recycler);
        RecyclerView hot = tab.getView().findViewById(R.id.hot_view_recycler);
        // The new and hot lists hold the same four videos in different orders.
        assertEquals("客厅配色实战（会员）|色环基础|高级感配色全解（会员）|三分钟学会撞色|", titles(rows(news, 4)));
        assertEquals("三分钟学会撞色|色环基础|高级感配色全解（会员）|客厅配色实战（会员）|", titles(rows(hot, 4)));
        // Both categories must load before their names are looked for on screen.
        rows(classes, 2);
        assertTrue(texts(main).containsAll(java.util.Arrays.asList("穿搭", "家居")));

        ConvenientBanner<?> banner = tab.getView().findViewById(R.id.convenientBanner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Waits until the banner's pager has an adapter with two pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // ViewPager creates its pages while measuring, so this makes the first page child 0 of the
        // pager, ready to be clicked.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.getChildAt(0).performClick();
        // The first banner page leads to video 2001.
        started(main, EducateVideoDetailActivity.class, 2001);
        tap(news, 1);
        started(main, EducateVideoDetailActivity.class, 2003);
        tap(hot, 0);
        started(main, EducateVideoDetailActivity.class, 2001);
        tap(classes, 1);
        // Category row 1 is 家居; its list screen gets the id 2 and the title as extras, read here
        // by hand because started only checks the id.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(2, i.getIntExtra("id", 0));
        assertEquals("家居", i.getStringExtra("title"));
        tab.getView().findViewById(R.id.rlyt_hot_more).performClick();
        // The hot list's more link opens a list with type 2; type 1 is the newest videos, as the
        // list test shows.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        tab.getView().findViewById(R.id.rlyt_search).performClick();
        assertEquals(EducateVideoSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoListShowsACategoryOrTheNewVideosAndOpensOne() throws Exception {
        user();
        VideoListActivity list = start(VideoListActivity.class, new Intent().putExtra("id", 2).putExtra("title", "家居"));
        RecyclerView rv = list.findViewById(R.id.view_recycler);
        // Category 2 lists 2004 and then 2003, so row 1 opens 2003.
        assertEquals("客厅配色实战（会员）|色环基础|", titles(rows(rv, 2)));
        assertTrue(texts(list).contains("家居"));
        tap(rv, 1);
        started(list, EducateVideoDetailActivity.class, 2003);

        VideoListActivity news = start(VideoListActivity.class, new Intent().putExtra("type", 1).putExtra("title", "最新视频"));
        // Type 1 without a category id gives the same four videos in the same order as the tab's
        // new list.
        assertEquals("客厅配色实战（会员）|色环基础|高级感配色全解（会员）|三分钟学会撞色|", titles(rows(news.findViewById(R.id.view_recycler), 4)));
    }

    @Test
    public void searchFindsVideosByKeywordAndRefusesAnEmptyOne() throws Exception {
        user();
        EducateVideoSearchActivity search = start(EducateVideoSearchActivity.class, null);
        search.findViewById(R.id.rlyt_seach).performClick();
        // Searching with an empty field is refused with a toast before any request.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.ed_content)).setText("配色");
        search.findViewById(R.id.rlyt_seach).performClick();
        RecyclerView rv = search.findViewById(R.id.content_recycler);
        // Only the two titles containing the keyword come back, and row 0 is 2004.
        assertEquals("客厅配色实战（会员）|高级感配色全解（会员）|", titles(rows(rv, 2)));
        tap(rv, 0);
        started(search, EducateVideoDetailActivity.class, 2004);
    }
}
