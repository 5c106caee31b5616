/*
 * Covers finding and joining communities. CommunityListActivity shows type pages as fragments
 * whose lists come from the StubServer, and a row opens CommunityTrySeeActivity. There the join
 * button, followed by the dialog's right-hand button, joins the community. After a join the tests
 * check the toast, the details intent carrying "cId" 6001, and that the list row's state reads 1
 * once the list resumes or is recreated. ShequFragment holds static changeIndex and id, which the
 * @After resets to -1 after each test. A refused paid join and the my-communities screen are
 * covered too.
 */
package com.obrorex.app.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.bean.HotCommunityResponse;
import com.obrorex.app.mvp.acitvity.CommunityDetailsActivity;
import com.obrorex.app.mvp.acitvity.CommunityListActivity;
import com.obrorex.app.mvp.acitvity.CommunityTrySeeActivity;
import com.obrorex.app.mvp.acitvity.MyXueyuanActivity;
import com.obrorex.app.mvp.fragment.ShequFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Communities of a type, trying one and joining it, and my communities. */
public class CommunityListTest extends CommunityTestCase {

    /**
     * Static fields outlive each test's activities, so without this reset a later test could see
     * an earlier join.
     */
    @After
    public void forgetTheJoin() {
        ShequFragment.changeIndex = ShequFragment.id = -1;
    }

    @Test
    public void listsTheCommunitiesOfATypeJoinsAFreeOneAndMarksItsRowJoined() throws Exception {
        // signIn takes a phone number, unlike signInAs, which takes a data-file user id.
        signIn("13800000012");
        ActivityController<CommunityListActivity> list = Robolectric.buildActivity(CommunityListActivity.class).setup();
        // The type pages are fragments added after setup, so the first page's view exists only
        // once the fragment manager holds one.
        waitFor(() -> list.get().getSupportFragmentManager().getFragments().size() > 0);
        RecyclerView rv = rows(list.get().getSupportFragmentManager().getFragments().get(0).getView(), R.id.view_recycler, 2);
        List<HotCommunityResponse.HotCommunityItem> communities = data(rv);
        assertEquals(2, communities.size());
        assertEquals("服装色彩研习社", communities.get(1).theme);
        // Row 1 is the free community whose theme was just checked.
        click(rv, 1);
        CommunityTrySeeActivity a = (CommunityTrySeeActivity) next(list.get());
        waitFor(() -> texts(a).contains("服装色彩研习社"));
        a.findViewById(R.id.tv_enterCost).performClick();
        // The join goes ahead through the right-hand button of the dialog it opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.w_tv_right).performClick();
        // After joining, the try-see screen finishes and opens the details screen of community
        // 6001.
        waitFor(a::isFinishing);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6001, started(a, CommunityDetailsActivity.class).getIntExtra("cId", 0));
        // Pausing and resuming the list lets it apply the join, after which the same item object
        // in communities reads state 1.
        list.pause().resume();
        assertEquals(1, communities.get(1).state);
    }

    @Test
    public void aListMadeAgainWhileJoiningComesBackWithTheRowJoined() throws Exception {
        signIn("13800000015");
        ActivityController<CommunityListActivity> list = Robolectric.buildActivity(CommunityListActivity.class).setup();
        waitFor(() -> list.get().getSupportFragmentManager().getFragments().size() > 0);
        click(rows(list.get().getSupportFragmentManager().getFragments().get(0).getView(), R.id.view_recycler, 2), 1);
        CommunityTrySeeActivity a = (CommunityTrySeeActivity) next(list.get());
        waitFor(() -> texts(a).contains("服装色彩研习社"));
        a.findViewById(R.id.tv_enterCost).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.w_tv_right).performClick();
        waitFor(a::isFinishing);
        // as on turning the phone meanwhile: the list's pages are restored before their rows load
        list.recreate();
        // The rows are read again from the recreated fragment, because the old list view no longer
        // exists.
        RecyclerView rv = rows(list.get().getSupportFragmentManager().getFragments().get(0).getView(), R.id.view_recycler, 2);
        assertEquals(1, ((HotCommunityResponse.HotCommunityItem) data(rv).get(1)).state);
    }

    @Test
    public void refusesAPaidJoinWithoutLoggingOutOrOpeningTheCommunity() throws Exception {
        signIn("13800000013");
        // Community 6002 is a paid one, as the price text awaited below shows.
        CommunityTrySeeActivity a = start(CommunityTrySeeActivity.class, new Intent().putExtra("cId", 6002));
        waitFor(() -> texts(a).contains("入社: ¥99元/3月"));
        a.findViewById(R.id.tv_enterCost).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.w_tv_right).performClick();
        // The refusal toast arrives after the server answers, so the test waits on its text.
        waitFor(() -> "美币不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        // A refused join must leave the screen open, start no other screen and keep the stored
        // token.
        assertFalse(a.isFinishing());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertNotNull(App.getToken());
    }

    @Test
    public void showsThePlaceholderWithoutCommunitiesOfMine() throws Exception {
        signIn("13800000014");
        // MyXueyuanActivity needs no extras, so it is started with a null intent.
        MyXueyuanActivity a = start(MyXueyuanActivity.class, null);
        // The loading dialog closing marks the end of the request; only then does the
        // placeholder's visibility mean anything.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.llyt_no_shequ).getVisibility());
        // The placeholder's button leads to the community list.
        a.findViewById(R.id.tv_huifu).performClick();
        started(a, CommunityListActivity.class);
    }

    @Test
    public void listsMyCommunities() throws Exception {
        // User 2 belongs to two communities in the data file, and row 0 is 6002.
        signInAs(2);
        MyXueyuanActivity a = start(MyXueyuanActivity.class, null);
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.content_recycler, 2);
        assertEquals("室内配色私享会", ((HotCommunityResponse.HotCommunityItem) data(rv).get(0)).theme);
        click(rv, 0);
        assertEquals(6002, started(a, CommunityDetailsActivity.class).getIntExtra("cId", 0));
    }
}
