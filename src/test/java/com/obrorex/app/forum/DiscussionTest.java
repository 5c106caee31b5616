/*
 * Drives the forum screens end to end through Robolectric: each test signs in with its own phone
 * number, opens a screen, clicks real views and waits for the server-backed lists and toasts to
 * settle before asserting. The first test follows a new discussion from the list into the post
 * form and back. The second likes, unlikes and replies inside a discussion. The third creates a
 * reply over the API and then comments on it from the reply's own screen. List rows come from
 * ForumCase's row, which lays the RecyclerView out first so that child views exist.
 */
package com.obrorex.app.forum;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.DiscussActivity;
import com.obrorex.app.mvp.acitvity.DiscussDetailActivity;
import com.obrorex.app.mvp.acitvity.PostAPostActivity;
import com.obrorex.app.mvp.acitvity.ReplyDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discussions: the list, starting one, a discussion with its likes and replies, and a reply's comments. */
public class DiscussionTest extends ForumCase {

    @Test
    public void browseThenStartOneWithPictures() throws Exception {
        signIn("13800000011");
        DiscussActivity discuss = start(DiscussActivity.class, null);
        // The list must hold exactly three discussions before anything is clicked; posting later
        // raises it to four.
        waitFor(() -> rows(discuss) == 3);
        assertTrue(texts(discuss).containsAll(java.util.Arrays.asList("冬天的配色心得", "家里墙面选什么颜色", "第一次尝试撞色")));

        discuss.findViewById(R.id.iv_post).performClick();
        // Peeking leaves the started intent queued, so the post screen can still be taken from the
        // queue, and the request is kept to hand its result back at the end.
        Intent request = shadowOf(discuss).peekNextStartedActivity();
        PostAPostActivity post = (PostAPostActivity) next(discuss);
        // Submitting before any title is typed must be refused with the validation toast.
        post.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.rlyt_add_img).performClick();
        // Answers the picker that the add-image click opened with two images; the detail screen
        // later has to show exactly those two.
        pick(post, 2);
        type(post, R.id.ed_title, "Olive walls");
        type(post, R.id.ed_describe, "Too dark?");
        post.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(post::isFinishing);

        // Robolectric does not deliver activity results on its own, so the post screen's result
        // code is handed to the list here; the list is then expected to reload from three rows to
        // four.
        shadowOf(discuss).receiveResult(request, shadowOf(post).getResultCode(), null);
        waitFor(() -> rows(discuss) == 4);
        // The new discussion is expected as the first child row, so the detail it opens must
        // contain the description typed above.
        row(list(discuss), 0).performClick();
        Activity detail = next(discuss);
        waitFor(() -> texts(detail).contains("Too dark?"));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.llyt_img_content)).getChildCount());
    }

    @Test
    public void likeAndUnlikeItAndAReplyThenReplyWithAPicture() throws Exception {
        signIn("13800000012");
        DiscussActivity discuss = start(DiscussActivity.class, null);
        waitFor(() -> rows(discuss) == 3);
        row(list(discuss), 1).performClick();
        DiscussDetailActivity detail = (DiscussDetailActivity) next(discuss);
        waitFor(() -> texts(detail).contains("家里墙面选什么颜色"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.llyt_img_content)).getChildCount());
        TextView likes = detail.findViewById(R.id.tv_zan_san);
        // A click made before the like button has a listener would be lost, so the test waits for
        // one to be attached.
        waitFor(() -> detail.findViewById(R.id.llyt_zan_btn).hasOnClickListeners());
        detail.findViewById(R.id.llyt_zan_btn).performClick();
        // After one like, the count text must end with the one-person suffix but not start with
        // it, so something stands in front; after the unlike it is exactly the zero-person text
        // with nothing in front.
        waitFor(() -> likes.getText().toString().endsWith("等1人觉得赞") && !likes.getText().toString().startsWith("等"));
        detail.findViewById(R.id.llyt_zan_btn).performClick();
        waitFor(() -> likes.getText().toString().equals("等0人觉得赞"));

        detail.findViewById(R.id.iv_huifu).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        reply.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        reply.findViewById(R.id.rlyt_add_img).performClick();
        // The picker was started through the activity that owns the dialog, so its answer goes to
        // the detail activity, here as one image.
        pick(detail, 1);
        type(reply, R.id.ed_describe, "Warm beige");
        reply.findViewById(R.id.tv_submit_btn).performClick();
        // The discussion had no replies, so a single row means the reply arrived, and the dialog
        // must have closed.
        waitFor(() -> rows(detail) == 1);
        assertFalse(reply.isShowing());

        // Each step fetches the row again because row lays the list out anew; liking the reply
        // moves its count from 0 to 1 and the second click brings it back to 0.
        row(list(detail), 0).findViewById(R.id.llyt_zan).performClick();
        waitFor(() -> ((TextView) row(list(detail), 0).findViewById(R.id.tv_zan)).getText().toString().equals("1"));
        row(list(detail), 0).findViewById(R.id.llyt_zan).performClick();
        waitFor(() -> ((TextView) row(list(detail), 0).findViewById(R.id.tv_zan)).getText().toString().equals("0"));
    }

    @Test
    public void aReplyOpensWithItsCommentsAndTakesOne() throws Exception {
        String token = signIn("13800000013");
        // Creates the reply with the signed-in token before any screen opens, so discussion 4001
        // loads with exactly one reply.
        api(token, "replyOfDiscuss?discussId=4001&content=Why+not");
        DiscussDetailActivity detail = start(DiscussDetailActivity.class, new Intent().putExtra("id", 4001));
        waitFor(() -> rows(detail) == 1);
        row(list(detail), 0).performClick();
        ReplyDetailActivity reply = (ReplyDetailActivity) next(detail);
        assertTrue(texts(reply).contains("Why not"));

        TextView likes = reply.findViewById(R.id.tv_zan);
        reply.findViewById(R.id.llyt_zan).performClick();
        waitFor(() -> likes.getText().toString().equals("1"));

        reply.findViewById(R.id.tv_reply_btn).performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        // An empty comment is refused with the validation toast; the sent comment must become the
        // reply screen's only row and close the dialog.
        comment.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        type(comment, R.id.ed_describe, "Agreed");
        comment.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(() -> rows(reply) == 1);
        assertTrue(texts(reply).contains("Agreed"));
        assertFalse(comment.isShowing());
    }
}
