/*
 * Drives CommunityDetailsActivity and the two screens it opens for community 6001, using the
 * StubServer data. Each test first signs in as a data-file user, so the screen shows either the
 * owner's view or a member's view. The usual pattern starts a screen with an extra, lets rows(...)
 * wait until the list fills, and reads the adapter's backing list through data(rv). It then clicks
 * a row or button and uses started(...) to check the extra on the next intent. Tab switches reload
 * the list in place, so the tests poll with waitFor before they read data or click.
 */
package com.obrorex.app.community;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obrorex.app.R;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.getFriendsListResponse;
import com.obrorex.app.mvp.acitvity.AnswerDetailActivity;
import com.obrorex.app.mvp.acitvity.CommunityAllQuestionActivity;
import com.obrorex.app.mvp.acitvity.CommunityDetailOfArticleActivity;
import com.obrorex.app.mvp.acitvity.CommunityDetailsActivity;
import com.obrorex.app.mvp.acitvity.CommunityMembersActivity;
import com.obrorex.app.mvp.acitvity.PutQuestionsActivity;
import com.obrorex.app.mvp.acitvity.SetArticleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A joined community: owner's articles, members' answers, publish or ask, members, all questions. */
public class CommunityDetailsTest extends CommunityTestCase {

    /**
     * The details screen takes its community from the "cId" extra, while the screens it opens are
     * handed "id", as the assertions below check.
     */
    private static CommunityDetailsActivity details(int cId) {
        return start(CommunityDetailsActivity.class, new Intent().putExtra("cId", cId));
    }

    @Test
    public void theOwnerReadsTheArticlesAndPublishesOne() throws Exception {
        // User 1 owns community 6001 in the data file, so the bottom button is labelled for
        // publishing an article; the label is polled with waitFor rather than read once.
        signInAs(1);
        CommunityDetailsActivity a = details(6001);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.content_recycler, 2);
        List<getArticleListResponse.getArticleListItem> articles = data(rv);
        assertEquals("语音：色彩冷暖怎么分", articles.get(0).title);
        waitFor(() -> "发布文章".contentEquals(((TextView) a.findViewById(R.id.tv_put_questions)).getText()));
        // Row 1 is the second article, and its id 6101 reaches the article screen as the "id"
        // extra.
        click(rv, 1);
        assertEquals(6101, started(a, CommunityDetailOfArticleActivity.class).getIntExtra("id", 0));
        // For the owner the same button opens SetArticleActivity, passing the community id 6001 as
        // "id" rather than an article id.
        a.findViewById(R.id.tv_put_questions).performClick();
        assertEquals(6001, started(a, SetArticleActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void aMemberReadsTheAnswersAndAsksAQuestion() throws Exception {
        // User 3 is a member, so the button label switches to asking a question.
        signInAs(3);
        CommunityDetailsActivity a = details(6001);
        waitFor(() -> "提问".contentEquals(((TextView) a.findViewById(R.id.tv_put_questions)).getText()));
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.content_recycler, 2);
        // The members' tab replaces the adapter's data in place; waiting on both size 1 and
        // answerId 7501 keeps the old two article rows from being mistaken for the new one.
        a.findViewById(R.id.tv_sheyuan).performClick();
        waitFor(() -> data(rv).size() == 1 && ((getArticleListResponse.getArticleListItem) data(rv).get(0)).answerId == 7501);
        // Laying out again binds a view holder for the replaced row; without it,
        // findViewHolderForAdapterPosition inside click could find none.
        rv.layout(0, 0, 1080, 5000);
        click(rv, 0);
        assertEquals(7501, started(a, AnswerDetailActivity.class).getIntExtra("id", 0));
        a.findViewById(R.id.tv_put_questions).performClick();
        assertEquals(6001, started(a, PutQuestionsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void listsAllMembersWithTheirRoles() throws Exception {
        signInAs(3);
        CommunityDetailsActivity a = details(6001);
        // The see-members row is reached from the member tab, so the tab is clicked first.
        a.findViewById(R.id.tv_sheyuan).performClick();
        a.findViewById(R.id.llyt_see_friend).performClick();
        // Robolectric only records the intent, so the members screen is started by hand from that
        // recorded intent.
        CommunityMembersActivity m = start(CommunityMembersActivity.class, started(a, CommunityMembersActivity.class));
        // Three rows are awaited so that index 2 exists when the member list is read.
        RecyclerView rv = rows(m.getWindow().getDecorView(), R.id.content_recycler, 3);
        List<getFriendsListResponse.getFriendsListItem> members = data(rv);
        assertEquals("社长", members.get(0).levelName);
        assertEquals("陈墨", members.get(2).nickname);
    }

    @Test
    public void listsAllQuestionsMineAndAnsweredByMe() throws Exception {
        signInAs(1);
        CommunityDetailsActivity a = details(6001);
        a.findViewById(R.id.tv_all_question).performClick();
        CommunityAllQuestionActivity q = start(CommunityAllQuestionActivity.class, started(a, CommunityAllQuestionActivity.class));
        RecyclerView rv = rows(q.getWindow().getDecorView(), R.id.content_recycler, 1);
        // The all-questions tab starts with the single question of the data file, which the click
        // further down passes on as 7001.
        assertEquals("肤色偏黄适合什么颜色？", ((getAllQuestionResponse.getAllQuestionItem) data(rv).get(0)).title);
        // The mine tab shows a loading dialog; once it closes, the list must be empty, since user
        // 1 has asked nothing here.
        q.findViewById(R.id.tv_wowen).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(data(rv).isEmpty());
        // The answered-by-me tab holds one question, and its id 7001 is passed on when its row is
        // clicked.
        q.findViewById(R.id.tv_woda).performClick();
        waitFor(() -> data(rv).size() == 1);
        // A second layout binds the holder for the reloaded row before clicking it.
        rv.layout(0, 0, 1080, 5000);
        click(rv, 0);
        assertEquals(7001, shadowOf(q).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void aPullReloadsTheChosenQuestionTab() throws Exception {
        signInAs(1);
        // Started directly with the community as "id", without going through the details screen.
        CommunityAllQuestionActivity q = start(CommunityAllQuestionActivity.class, new Intent().putExtra("id", 6001));
        RecyclerView rv = rows(q.getWindow().getDecorView(), R.id.content_recycler, 1);
        q.findViewById(R.id.tv_wowen).performClick();
        waitFor(() -> data(rv).isEmpty());
        // pull starts the SwipeRefreshLayout refresh; once the spinner stops the list must still
        // be empty, so the reload kept the mine tab instead of showing all questions again.
        SwipeRefreshLayout spinner = pull(q);
        waitFor(() -> !spinner.isRefreshing());
        assertTrue(data(rv).isEmpty());
    }
}
