/*
 * Checks two lists of talks of one type. The first is the hot talks that XiaoJiangFragment loads
 * for type 1, hosted in a bare FragmentActivity. The second is SpeakListActivity, which builds one
 * tab and pager page per talk type from the server. In both lists a row tap starts
 * XiaojiangDetailsActivity for that talk. page finds the recycler of the page the ViewPager is
 * currently showing.
 */
package com.obrorex.app.talk;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.obrorex.app.R;
import com.obrorex.app.bean.HotSpeakResponse;
import com.obrorex.app.bean.speakListResponse;
import com.obrorex.app.mvp.acitvity.SpeakListActivity;
import com.obrorex.app.mvp.acitvity.XiaojiangDetailsActivity;
import com.obrorex.app.mvp.fragment.XiaoJiangFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Hot talks of a type (a page of the home screen), all talks of a type in the talk list. */
public class TalkListsTest extends TalkCase {

    private static RecyclerView page(android.support.v4.app.FragmentManager fm, ViewPager pager, int position) {
        pager.setCurrentItem(position);
        // Waits until the pager has attached a child for this position. The neighbouring pages
        // also own a view_recycler, so the loop below takes only the fragment whose user-visible
        // hint is set.
        waitFor(() -> pager.getChildCount() > position);
        for (Fragment f : fm.getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) return f.getView().findViewById(R.id.view_recycler);
        }
        // Reached only when no attached fragment is marked visible.
        throw new AssertionError("no page");
    }

    @Test
    public void hotTalksOfATypeOpenTheirDetails() throws Exception {
        signIn("13800000131");
        // HomeFragment shows one page per talk type, each made by XiaoJiangFragment.getInstance(type id).
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so view_recycler can be found through the
        // activity on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, XiaoJiangFragment.getInstance(1)).commitNow();
        RecyclerView clothes = home.findViewById(R.id.view_recycler);
        List<?> hot = rows(clothes, 2);
        assertEquals("通勤穿搭五原则", ((HotSpeakResponse.HotSpeakItem) hot.get(0)).title);
        assertTrue(texts(home).contains("颜色与心情"));
        // Row 1 of the hot list is talk 8003, passed on as sId.
        row(clothes, 1).performClick();
        assertEquals(8003, next(home).getIntent().getIntExtra("sId", 0));
    }

    @Test
    public void allTalksOfATypeOpenTheirDetails() throws Exception {
        signIn("13800000132");
        SpeakListActivity list = start(SpeakListActivity.class, null);
        TabLayout tabs = list.findViewById(R.id.layout_tabs);
        // The tabs come from the server's talk types, so the test waits for both before reading
        // pages.
        waitFor(() -> tabs.getTabCount() == 2);
        ViewPager pager = list.findViewById(R.id.my_viewpager);
        RecyclerView clothes = page(list.getSupportFragmentManager(), pager, 0);
        List<?> talks = rows(clothes, 2);
        assertEquals("聊聊色彩心理", ((speakListResponse.speakListItem) talks.get(0)).theme);
        assertTrue(texts(list).contains("王澜|通勤穿搭五原则"));
        // Page 1 holds one talk; tapping it opens its details, which show the speaker and title
        // line.
        RecyclerView homes = page(list.getSupportFragmentManager(), pager, 1);
        rows(homes, 1);
        row(homes, 0).performClick();
        XiaojiangDetailsActivity details = (XiaojiangDetailsActivity) next(list);
        waitFor(() -> texts(details).contains("李青 | 让小房间显大"));
    }
}
