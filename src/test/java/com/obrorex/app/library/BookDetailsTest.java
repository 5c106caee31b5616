/*
 * Drives a library book's page and the screens it opens: collecting, posting and liking a comment,
 * free and paid chapters, rating the book once, and replying inside a comment's thread. book opens
 * a page by id and comment posts through the reply dialog, then waits for the comment list. zan
 * reports which drawable a like icon was created from, and this class and the other library tests
 * use it to tell liked from unliked. Assertions poll the on-screen text or the latest toast until
 * the expected value appears.
 */
package com.obrorex.app.library;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ChapterContentDetailsActivity;
import com.obrorex.app.mvp.acitvity.LibBookDetailsActivity;
import com.obrorex.app.mvp.acitvity.LibBookScoreActivity;
import com.obrorex.app.mvp.acitvity.LibBookSubreviewActivity;
import com.obrorex.app.widget.UIBookPayAlertView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A book's page: chapters, collecting, comments and likes, its score, and a comment's thread. */
public class BookDetailsTest extends LibraryTestCase {

    static LibBookDetailsActivity book(int id) {
        return start(LibBookDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LibBookDetailsActivity.class).putExtra("id", id));
    }

    /** Posts a comment through the book page's reply dialog and gives the comment list. */
    static RecyclerView comment(LibBookDetailsActivity book, String content) {
        book.findViewById(R.id.tv_reply_btn).performClick();
        reply(content);
        RecyclerView comments = book.findViewById(R.id.hudong_recycler);
        // Waiting for exactly one item assumes the book had no comments before; with earlier
        // comments the count would never equal one.
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        return comments;
    }

    static int zan(ImageView iv) {
        // Robolectric records the resource id each drawable was created from, so the result can be
        // compared with R.mipmap.zan_sel or R.mipmap.common_zan.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bookWithChaptersCollectCommentLikeAndOpenAFreeChapter() throws Exception {
        signIn("13800000144");
        LibBookDetailsActivity book = book(9002);
        waitFor(() -> "色彩心理学".equals(text(book.findViewById(android.R.id.content), R.id.tv_book_name)));
        book.findViewById(R.id.tv_Collect).performClick();
        // Collecting must flip the button's label to the uncollect text.
        waitFor(() -> "取消收藏".equals(text(book.findViewById(android.R.id.content), R.id.tv_Collect)));

        book.findViewById(R.id.tv_reply_btn).performClick();
        // An empty comment is refused with the validation toast; the real one is confirmed by the
        // publish toast and becomes the first comment.
        reply("");
        assertEquals("请输入评价内容", toast());
        reply("配色讲得清楚");
        waitFor(() -> "发布成功".equals(toast()));
        RecyclerView comments = book.findViewById(R.id.hudong_recycler);
        assertEquals("配色讲得清楚", text(row(comments, 1, 0), R.id.tv_content));
        // Liking the new comment must both raise its count to 1 and switch its icon to the
        // selected drawable.
        row(comments, 1, 0).findViewById(R.id.llyt_zan).performClick();
        waitFor(() -> "1".equals(text(row(comments, 1, 0), R.id.tv_zan)));
        assertEquals(R.mipmap.zan_sel, zan(row(comments, 1, 0).findViewById(R.id.iv_zan)));

        RecyclerView chapters = book.findViewById(R.id.zhangjie_recycler);
        // The second chapter row is paid: clicking it shows the payment dialog and starts no
        // activity, while the first row opens the reader at its text.
        row(chapters, 2, 1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UIBookPayAlertView);
        assertNull(shadowOf(book).getNextStartedActivity());
        row(chapters, 2, 0).performClick();
        Activity chapter = next(book);
        assertTrue(chapter instanceof ChapterContentDetailsActivity);
        waitFor(() -> text(chapter.findViewById(android.R.id.content), R.id.tv_chapter_content).startsWith("红色常与热情"));
    }

    @Test
    public void aBookIsRatedOnceAndASecondRatingIsRefused() throws Exception {
        signIn("13800000145");
        LibBookDetailsActivity book = book(9003);
        waitFor(() -> "评分".equals(text(book.findViewById(android.R.id.content), R.id.tv_Pinfen)));
        book.findViewById(R.id.tv_Pinfen).performClick();
        Activity score = next(book);
        assertTrue(score instanceof LibBookScoreActivity);
        ((RatingBar) score.findViewById(R.id.sub_rat_score)).setRating(4);
        // A 4-star rating is sent with the score screen's tv_Collect button, after which the
        // screen must close with the success toast.
        score.findViewById(R.id.tv_Collect).performClick();
        waitFor(score::isFinishing);
        assertEquals("评分成功", toast());

        LibBookDetailsActivity again = book(9003);
        // Reopened, the page must show the rated label and a score of 4.0, and another rating
        // attempt is refused by toast.
        waitFor(() -> "已评".equals(text(again.findViewById(android.R.id.content), R.id.tv_Pinfen)));
        assertEquals("4.0分", text(again.findViewById(android.R.id.content), R.id.tv_score));
        again.findViewById(R.id.tv_Pinfen).performClick();
        assertEquals("您已经评分过了，不能重复评分", toast());

        // A score screen still open from before: the server refuses, and the user stays signed in.
        score = start(LibBookScoreActivity.class, new Intent().putExtra("id", 9003));
        score.findViewById(R.id.tv_Collect).performClick();
        waitFor(() -> "您已评过分".equals(toast()));
        assertFalse(score.isFinishing());
        assertNotNull(App.getToken());
    }

    @Test
    public void aCommentThreadTakesRepliesAndLikes() throws Exception {
        signIn("13800000146");
        LibBookDetailsActivity book = book(9001);
        RecyclerView comments = comment(book, "值得一读");
        // Clicking the comment opens its thread, which repeats the comment text above the replies.
        row(comments, 1, 0).performClick();
        Activity thread = next(book);
        assertTrue(thread instanceof LibBookSubreviewActivity);
        assertTrue(texts(thread).contains("值得一读"));
        thread.findViewById(R.id.tv_reply_btn).performClick();
        reply("同意");
        RecyclerView replies = thread.findViewById(R.id.hudong_recycler);
        assertEquals("同意", text(row(replies, 1, 0), R.id.tv_content));
        row(replies, 1, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> zan(row(replies, 1, 0).findViewById(R.id.iv_zan)) == R.mipmap.zan_sel);
        // The reply's like toggles: the first click selects the icon and the second returns it to
        // the plain drawable.
        row(replies, 1, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> zan(row(replies, 1, 0).findViewById(R.id.iv_zan)) == R.mipmap.common_zan);
    }
}
