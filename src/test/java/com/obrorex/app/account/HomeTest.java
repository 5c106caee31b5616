/*
 * Drives the main screen's five tabs and the home tab's content against the server that
 * AppTestCase starts for each test. Each test first signs in a phone number of its own, so it
 * starts with a fresh user and token. tab clicks a tab button, then loops through waitFor until
 * shown reports a fragment of the wanted type. Rows in RecyclerViews and pages in ViewPagers are
 * laid out with layout before a child is clicked. Each click is checked with opened, which takes
 * the intent the activity started last and compares its target class.
 */
package com.obrorex.app.account;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ActivityListActivity;
import com.obrorex.app.mvp.acitvity.ArticlesPeekActivity;
import com.obrorex.app.mvp.acitvity.CommunityListActivity;
import com.obrorex.app.mvp.acitvity.CommunityTrySeeActivity;
import com.obrorex.app.mvp.acitvity.FindExpertActivity;
import com.obrorex.app.mvp.acitvity.ForumListActivity;
import com.obrorex.app.mvp.acitvity.MainActivity;
import com.obrorex.app.mvp.acitvity.QAQuestionInfoDetailActivity;
import com.obrorex.app.mvp.acitvity.QuestionInfoDetailActivity;
import com.obrorex.app.mvp.acitvity.QuestionsAnswersActivity;
import com.obrorex.app.mvp.acitvity.SpeakListActivity;
import com.obrorex.app.mvp.acitvity.TrainingCourseActivity;
import com.obrorex.app.mvp.acitvity.WebViewActivity;
import com.obrorex.app.mvp.acitvity.XiaojiangDetailsActivity;
import com.obrorex.app.mvp.acitvity.headlinesListActivity;
import com.obrorex.app.mvp.fragment.CollocationFragment;
import com.obrorex.app.mvp.fragment.HomeFragment;
import com.obrorex.app.mvp.fragment.LibraryFragment;
import com.obrorex.app.mvp.fragment.PersonalFragment;
import com.obrorex.app.mvp.fragment.VideoNewFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HomeTest extends AccountCase {

    /**
     * Keeps the last visible fragment in the manager's list. It gives null while none is visible,
     * for example mid-switch, which makes tab's wait keep looping.
     */
    static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown = f;
        return shown;
    }

    /** Opens the tab and waits until its fragment is the one shown. */
    static Fragment tab(MainActivity main, int id, Class<? extends Fragment> type) {
        // The fragment is not read straight after the click. waitFor first idles the main looper
        // and lets the app's requests finish, and it fails the test if the right fragment is not
        // shown within ten seconds.
        main.findViewById(id).performClick();
        waitFor(() -> type.isInstance(shown(main)));
        return shown(main);
    }

    /**
     * Measures at exactly 1080 pixels wide and at most 1920 high, then lays the view out in that
     * box. This makes a RecyclerView or ViewPager create the child views the tests click; before
     * it, getChildAt(0) returns null.
     */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Five tab switches in a row end on the video tab. A back key then must only warn, not finish
     * the activity.
     */
    @Test
    public void theFiveTabsSwitchAndBackAsksBeforeLeaving() throws Exception {
        signIn("13800000021");
        MainActivity main = start(MainActivity.class, null);
        tab(main, R.id.rb_home, HomeFragment.class);
        tab(main, R.id.rb_collocation, CollocationFragment.class);
        tab(main, R.id.rb_library, LibraryFragment.class);
        tab(main, R.id.rb_my, PersonalFragment.class);
        tab(main, R.id.rb_video, VideoNewFragment.class);

        // onKeyUp is called directly with a back key-up event. The test expects the exit_app text
        // as the latest toast and the activity still running.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_app), toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeShowsBannerHeadlinesTalksCommunitiesAndNewQuestions() throws Exception {
        signIn("13800000022");
        MainActivity main = start(MainActivity.class, null);
        Fragment homeTab = tab(main, R.id.rb_home, HomeFragment.class);
        View home = homeTab.getView();
        // The banner widget holds a ViewPager as its first child. The test takes it that way so it
        // can read its adapter and click its page.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        ViewGroup headlines = home.findViewById(R.id.llyt_headline);
        TabLayout talks = home.findViewById(R.id.xiaojiang_tabs);
        RecyclerView communities = home.findViewById(R.id.shequ_tabs_recycler);
        // The counts follow the server's data for the home page: two headlines, two talk tabs and
        // two communities. The banner only has to have an adapter.
        waitFor(() -> banner.getAdapter() != null && headlines.getChildCount() == 2 && talks.getTabCount() == 2
                && communities.getAdapter().getItemCount() == 2);
        assertEquals("穿搭小讲", talks.getTabAt(0).getText().toString());

        // The first child fragment of the home tab holds the talk list. Its rows are waited for
        // separately, since they load after the tabs.
        RecyclerView talkPage = homeTab.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.view_recycler);
        waitFor(() -> talkPage.getAdapter().getItemCount() == 2);
        layout(talkPage);
        talkPage.getChildAt(1).performClick();
        // Row 1 is clicked rather than row 0. The expected sId therefore shows that each row sends
        // its own id, not the first one's.
        assertEquals(8003, opened(main, XiaojiangDetailsActivity.class).getIntExtra("sId", 0));

        layout(banner);
        banner.getChildAt(0).performClick();
        // The expected URL is built from the server_url string plus the file path. It follows
        // whatever address the app is configured with.
        assertEquals(main.getString(R.string.server_url) + "files/banner1.png", opened(main, WebViewActivity.class).getStringExtra("url"));
        headlines.getChildAt(1).performClick();
        assertEquals(7005, opened(main, QuestionInfoDetailActivity.class).getIntExtra("id", 0));
        RecyclerView hot = home.findViewById(R.id.shequ_recycler), fresh = home.findViewById(R.id.free_recycler);
        // The hot and new lists fill on their own, so they are waited for only after the earlier
        // checks. The hot list should end with 3 rows and the new list with 2.
        waitFor(() -> hot.getAdapter().getItemCount() == 3 && fresh.getAdapter().getItemCount() == 2);
        layout(hot);
        layout(fresh);
        hot.getChildAt(0).performClick();
        assertEquals(6001, opened(main, CommunityTrySeeActivity.class).getIntExtra("cId", 0));
        fresh.getChildAt(0).performClick();
        assertEquals(7004, opened(main, QAQuestionInfoDetailActivity.class).getIntExtra("id", 0));
        layout(communities);
        communities.getChildAt(1).performClick();
        // The second community row opens the list screen. That screen is started with the very
        // intent it was opened with, so its extras choose the tab that is selected.
        CommunityListActivity list = start(CommunityListActivity.class, opened(main, CommunityListActivity.class));
        TabLayout types = list.findViewById(R.id.layout_tabs);
        waitFor(() -> types.getTabCount() == 2);
        assertEquals("兴趣小组", types.getTabAt(types.getSelectedTabPosition()).getText().toString());
    }

    /**
     * Each click goes through AccountCase.click, which clicks and asserts the next started screen.
     * getNextStartedActivity removes the intent it returns, so each check sees only the screen its
     * own click opened.
     */
    @Test
    public void homeTilesOpenTheirScreens() throws Exception {
        signIn("13800000023");
        MainActivity main = start(MainActivity.class, null);
        tab(main, R.id.rb_home, HomeFragment.class);
        click(main, R.id.llyt_home_1, QuestionsAnswersActivity.class);
        click(main, R.id.llyt_home_2, FindExpertActivity.class);
        click(main, R.id.llyt_home_3, SpeakListActivity.class);
        click(main, R.id.llyt_home_4, CommunityListActivity.class);
        click(main, R.id.llyt_home_5, ArticlesPeekActivity.class);
        click(main, R.id.llyt_home_6, ForumListActivity.class);
        click(main, R.id.llyt_home_7, TrainingCourseActivity.class);
        click(main, R.id.llyt_home_8, ActivityListActivity.class);
        click(main, R.id.rlyt_top_all, headlinesListActivity.class);
        // The header links for all talks and for more communities lead to the same list screens as
        // tiles 3 and 4.
        click(main, R.id.rlyt_xiaojiang_all, SpeakListActivity.class);
        click(main, R.id.llyt_more, CommunityListActivity.class);
    }
}
