/*
 * Drives the colour forum screens against the StubServer. ForumListActivity lists posts and
 * PostAColorPostActivity posts a new one. ColorDiscussDetailActivity shows a post with likes and
 * replies, and MyLunTanActivity lists the user's posts and replies under a time filter. Tests sign
 * in by phone number, act through views and pick images with pick. Where the UI cannot show an
 * outcome, they query the server with api using the token. Results between screens are delivered
 * by hand with receiveResult, and one test checks that a visitor who is not signed in is sent to
 * LoginOrRegisterActivity.
 */
package com.obrorex.app.forum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ColorDiscussDetailActivity;
import com.obrorex.app.mvp.acitvity.ForumListActivity;
import com.obrorex.app.mvp.acitvity.LoginOrRegisterActivity;
import com.obrorex.app.mvp.acitvity.MyLunTanActivity;
import com.obrorex.app.mvp.acitvity.PostAColorPostActivity;
import com.obrorex.app.util.PreferencesUtility;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The colour forum: its list, posting, a post's detail with likes and replies, and my posts. */
public class ColourForumTest extends ForumCase {

    @Test
    public void browseThenPostWithTwoPictures() throws Exception {
        // The token is kept for the direct api query at the end.
        String token = signIn("13800000001");
        ForumListActivity forum = start(ForumListActivity.class, null);
        waitFor(() -> rows(forum) == 3);
        // The three seeded posts show their read and reply counters as text.
        assertTrue(texts(forum).containsAll(java.util.Arrays.asList("色彩心理学入门书单", "阅读 22", "回复 0", "分享一组春日配色")));

        forum.findViewById(R.id.iv_post).performClick();
        // peek leaves the intent queued so that next can still open the post form, while request
        // is kept for delivering the result later.
        Intent request = shadowOf(forum).peekNextStartedActivity();
        PostAColorPostActivity post = (PostAColorPostActivity) next(forum);
        post.findViewById(R.id.rlyt_add_img).performClick();
        // Two images are picked, and each adds a thumbnail to the banner.
        pick(post, 2);
        assertEquals(2, ((ViewGroup) post.findViewById(R.id.llyt_img_banner)).getChildCount());
        type(post, R.id.ed_title, "Blue and sand");
        type(post, R.id.ed_describe, "A calm pair");
        post.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Passing the post form's own result code back makes the list reload, after which it holds
        // four rows with the new post at index 0.
        shadowOf(forum).receiveResult(request, shadowOf(post).getResultCode(), null);
        waitFor(() -> rows(forum) == 4);
        row(list(forum), 0).performClick();
        Activity detail = next(forum);
        waitFor(() -> texts(detail).contains("A calm pair"));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.llyt_img_content)).getChildCount());
        // both pictures load back from the addresses the post stored
        String[] images = api(token, "forumInfo?forumId=" + detail.getIntent().getIntExtra("id", 0)).getJSONObject("data").getString("images").split(";");
        assertEquals(2, images.length);
        for (String image : images) assertTrue(loaded(image) > 0);
    }

    @Test
    public void postRefusesAnEmptyTitleOrTextAndGoesWithoutPictures() throws Exception {
        signIn("13800000002");
        PostAColorPostActivity post = start(PostAColorPostActivity.class, null);
        // Text without a title is refused first, then a title with empty text gets its own toast,
        // and the form stays open.
        type(post, R.id.ed_describe, "text");
        post.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(post, R.id.ed_title, "title");
        type(post, R.id.ed_describe, "");
        post.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(post.isFinishing());

        // With both fields filled and no pictures, the post goes through.
        type(post, R.id.ed_describe, "text");
        post.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
    }

    @Test
    public void detailLikesToggleAndAReplyNeedsTextAndTakesPictures() throws Exception {
        signIn("13800000003");
        ColorDiscussDetailActivity detail = start(ColorDiscussDetailActivity.class, new Intent().putExtra("id", 3001));
        waitFor(() -> texts(detail).contains("大家怎么搭配莫兰迪色？"));
        // Post 3001 carries two pictures in the seed data.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.llyt_img_content)).getChildCount());
        View likes = detail.findViewById(R.id.llyt_zan_bg);
        // The like button gets its listener only after loading, so clicking any earlier would do
        // nothing.
        waitFor(() -> detail.findViewById(R.id.llyt_zan_btn).hasOnClickListeners());
        assertEquals(View.GONE, likes.getVisibility());
        // Each click toggles the like: the likes bar shows after the first click and hides after
        // the second.
        detail.findViewById(R.id.llyt_zan_btn).performClick();
        waitFor(() -> likes.getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.llyt_zan_btn).performClick();
        waitFor(() -> likes.getVisibility() == View.GONE);

        detail.findViewById(R.id.iv_huifu).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        // An empty reply is refused with a toast.
        reply.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        reply.findViewById(R.id.rlyt_add_img).performClick();
        pick(detail, 3);
        // After three pictures are picked, the add-picture button is hidden.
        assertEquals(View.GONE, reply.findViewById(R.id.rlyt_add_img).getVisibility());
        type(reply, R.id.ed_describe, "Try sage green");
        // Sending closes the dialog and adds one row carrying the reply's text.
        reply.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(() -> rows(detail) == 1);
        assertFalse(reply.isShowing());
        assertTrue(texts(detail).contains("Try sage green"));
    }

    @Test
    public void myPostsAndRepliesWithTheFilter() throws Exception {
        String token = signIn("13800000004");
        // Posting and replying go straight through api, so the screen opens with one post and one
        // reply by this user, the reply being on seeded post 3002.
        api(token, "releaseFornum?title=Mine&content=body");
        api(token, "forumAddComment?forumId=3002&content=Lovely");
        MyLunTanActivity my = start(MyLunTanActivity.class, null);
        waitFor(() -> rows(my) == 1);
        assertTrue(texts(my).contains("Mine"));

        // The replies tab shows the reply together with the title of the post it belongs to.
        my.findViewById(R.id.tv_huitie).performClick();
        waitFor(() -> texts(my).contains("Lovely"));
        assertTrue(texts(my).contains("分享一组春日配色"));

        my.findViewById(R.id.llyt_tpe_btn).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The filter dialog's content is a RecyclerView; choice 1 sets the label and closes the
        // dialog.
        RecyclerView choices = (RecyclerView) ((ViewGroup) filter.findViewById(android.R.id.content)).getChildAt(0);
        row(choices, 1).performClick();
        assertEquals("近一周", ((TextView) my.findViewById(R.id.tv_type_name)).getText().toString());
        assertFalse(filter.isShowing());
        // The reply made moments ago falls inside that range, so it stays listed.
        waitFor(() -> texts(my).contains("Lovely"));

        row(list(my), 0).performClick();
        // A reply row opens the post it answers, 3002.
        assertEquals(3002, shadowOf(my).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void theFilterListsOnlyPostsOfThePickedTimeRange() throws Exception {
        // This user signs in through the api's code-then-phone flow instead of signIn, and sees
        // only the seeded post, which falls outside choice 1's range, so the list empties.
        String code = api(null, "getCode?phone=13900000004").getString("data");
        PreferencesUtility.getInstance(RuntimeEnvironment.getApplication())
                .setToken(api(null, "phone?phone=13900000004&vcode=" + code).getString("data"));
        MyLunTanActivity my = start(MyLunTanActivity.class, null);
        waitFor(() -> texts(my).contains("分享一组春日配色"));

        my.findViewById(R.id.llyt_tpe_btn).performClick();
        RecyclerView choices = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        row(choices, 1).performClick();
        waitFor(() -> rows(my) == 0);
    }

    @Test
    public void withoutSignInTheForumLeadsToLogin() throws Exception {
        // No token is stored, so the forum finishes at once and opens the login screen.
        ForumListActivity forum = start(ForumListActivity.class, null);
        waitFor(forum::isFinishing);
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(forum).getNextStartedActivity().getComponent().getClassName());
    }
}
