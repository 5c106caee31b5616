/*
 * Exercises the art gallery screens: the exhibition list inside the library tab, one exhibition's
 * page with its works and comments, a single work's page, and the comment threads under each. The
 * static helpers hold the shared flows: gallery opens an exhibition by id, works gives the view of
 * the works fragment currently visible, comment posts and likes a comment on whichever comment
 * list the screen has, and thread replies and likes inside a comment's thread screen. Tests chain
 * them, so a comment row returned by comment is clicked to reach the thread that thread then works
 * on.
 */
package com.obrorex.app.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ArtGalleryDetailActivity;
import com.obrorex.app.mvp.acitvity.ArtGallerySubreviewActivity;
import com.obrorex.app.mvp.acitvity.MainActivity;
import com.obrorex.app.mvp.acitvity.WebViewActivity;
import com.obrorex.app.mvp.acitvity.WorkdDetailsSubreviewActivity;
import com.obrorex.app.mvp.acitvity.WorksDetailsActivity;
import com.obrorex.app.mvp.fragment.ArtVRDetailFragment;
import com.obrorex.app.mvp.fragment.ArtWorksListFragment;
import com.obrorex.app.mvp.fragment.LibArtsFragment;
import com.obrorex.app.mvp.fragment.LibraryFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The art gallery: exhibitions, an exhibition's works and comments, a work's page, comment threads. */
public class ArtsTest extends LibraryTestCase {

    static ArtGalleryDetailActivity gallery(int id) {
        return start(ArtGalleryDetailActivity.class, new Intent().putExtra("id", id));
    }

    static View works(ArtGalleryDetailActivity gallery) {
        return visible(gallery.getSupportFragmentManager(), ArtWorksListFragment.class).getView();
    }

    /** Comments through the open screen's publish button and gives the first comment's row. */
    static View comment(Activity screen, View root, String content) {
        root.findViewById(R.id.iv_publish).performClick();
        reply(content);
        // An exhibition's works page keeps its comments in pinlun_recycler and a work's page in
        // hudong_recycler; the list is chosen by which of the two ids the root contains.
        RecyclerView list = root.findViewById(root.findViewById(R.id.pinlun_recycler) != null ? R.id.pinlun_recycler : R.id.hudong_recycler);
        // The new comment is expected as the first row, and its content must match what was sent.
        View first = row(list, 1, 0);
        assertEquals(content, text(first, R.id.tv_content));
        first.findViewById(R.id.llyt_zan).performClick();
        // Liking must raise the count to 1; the row is fetched again on each poll and once more
        // for the return, so the caller gets the row as laid out after the like.
        waitFor(() -> "1".equals(text(row(list, 1, 0), R.id.tv_zan)));
        return row(list, 1, 0);
    }

    /** Replies in a comment thread and likes the reply. */
    static void thread(Activity thread, String parent, String content) {
        // The thread screen must show the parent comment before any reply is made.
        assertTrue(texts(thread).contains(parent));
        thread.findViewById(R.id.tv_reply_btn).performClick();
        reply(content);
        RecyclerView replies = thread.findViewById(R.id.hudong_recycler);
        assertEquals(content, text(row(replies, 1, 0), R.id.tv_content));
        row(replies, 1, 0).findViewById(R.id.iv_zan).performClick();
        // A liked reply is told apart by the drawable resource its like icon was created from,
        // read through BookDetailsTest.zan.
        waitFor(() -> BookDetailsTest.zan(row(replies, 1, 0).findViewById(R.id.iv_zan)) == R.mipmap.zan_sel);
    }

    @Test
    public void exhibitionsAreListedAndCommented() throws Exception {
        signIn("13800000151");
        MainActivity main = start(MainActivity.class, null);
        main.onClick(main.findViewById(R.id.rb_library));
        LibraryFragment library = visible(main.getSupportFragmentManager(), LibraryFragment.class);
        library.getView().findViewById(R.id.tv_tage_tow).performClick();
        RecyclerView list = visible(library.getChildFragmentManager(), LibArtsFragment.class).getView().findViewById(R.id.content_recycler);
        // The arts sub-page reached through the library tab's second tag must list this exhibition
        // at the row checked here, and its comment link opens a dialog.
        assertEquals("光与色", text(row(list, 2, 1), R.id.tv_name));
        row(list, 2, 1).findViewById(R.id.tv_dianpin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty comment raises the validation toast first; the real one must then close the
        // dialog.
        reply("");
        assertEquals("请输入评价内容", toast());
        reply("光影很美");
        waitFor(() -> !dialog.isShowing());

        row(list, 2, 1).performClick();
        ArtGalleryDetailActivity gallery = (ArtGalleryDetailActivity) next(main);
        waitFor(() -> "光与色".equals(text(gallery.findViewById(android.R.id.content), R.id.tv_name)));
        View works = works(gallery);
        assertEquals("暗涌", text(row(works.findViewById(R.id.view_recycler), 2, 1), R.id.tv_name));
        // The comment made from the list row must show up as the first comment on the exhibition's
        // own works page.
        assertEquals("光影很美", text(row(works.findViewById(R.id.pinlun_recycler), 1, 0), R.id.tv_content));
        // Without a dynamic show the videos tab shows the VR page, and the schemes tab brings the works back.
        gallery.findViewById(R.id.tv_shipin).performClick();
        assertNotNull(visible(gallery.getSupportFragmentManager(), ArtVRDetailFragment.class));
        gallery.findViewById(R.id.tv_fangan).performClick();
        assertNotNull(visible(gallery.getSupportFragmentManager(), ArtWorksListFragment.class));
    }

    @Test
    public void anExhibitionsCommentThreadTakesRepliesAndLikes() throws Exception {
        signIn("13800000152");
        ArtGalleryDetailActivity gallery = gallery(9501);
        waitFor(() -> "色彩的诗意".equals(text(gallery.findViewById(android.R.id.content), R.id.tv_name)));
        // For exhibition 9501 the videos tab starts the web view screen with a URL extra instead
        // of switching to the VR page as in the test above.
        gallery.findViewById(R.id.tv_shipin).performClick();
        Intent show = shadowOf(gallery).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/exhibit1.png", show.getStringExtra("url"));

        // Clicking the returned comment row opens its thread, which must be the exhibition comment
        // screen.
        comment(gallery, works(gallery), "色调温柔").performClick();
        Activity thread = next(gallery);
        assertTrue(thread instanceof ArtGallerySubreviewActivity);
        thread(thread, "色调温柔", "同感");
    }

    @Test
    public void aWorkIsShownCommentedAndItsCommentsAnswered() throws Exception {
        signIn("13800000153");
        ArtGalleryDetailActivity gallery = gallery(9501);
        // Opening a work from the works list leads to the work's page, which must name the work
        // and its exhibition.
        row(works(gallery).findViewById(R.id.view_recycler), 2, 0).performClick();
        Activity work = next(gallery);
        assertTrue(work instanceof WorksDetailsActivity);
        waitFor(() -> "晨雾".equals(text(work.findViewById(android.R.id.content), R.id.tv_opusName)));
        assertTrue(texts(work).contains("色彩的诗意"));
        // The work page's comment list is searched under the activity's content view, and its
        // thread opens in the work comment screen.
        comment(work, work.findViewById(android.R.id.content), "雾气很真实").performClick();
        Activity thread = next(work);
        assertTrue(thread instanceof WorkdDetailsSubreviewActivity);
        thread(thread, "雾气很真实", "是的");
    }
}
