/*
 * Drives the chapter reader: paging across chapters, a paid chapter, commenting and a comment
 * thread, and the reading style dialog. chapter opens the reader for a chapter id, and shows waits
 * until its text begins with a given prefix, which is how each test knows a chapter has loaded.
 * Paging and style tests compare that prefix before and after a click to tell which chapter is on
 * screen.
 */
package com.obrorex.app.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obrorex.app.App;
import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.ChapterContentDetailsActivity;
import com.obrorex.app.mvp.acitvity.ChapterContentSubreviewActivity;
import com.obrorex.app.widget.EditBookBgDialog;
import com.obrorex.app.widget.UIBookPayAlertView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Reading a chapter: paging, comments, the reading style, a chapter comment's thread. */
public class ChapterTest extends LibraryTestCase {

    static ChapterContentDetailsActivity chapter(int id) {
        return start(ChapterContentDetailsActivity.class, new Intent().putExtra("id", id));
    }

    static void shows(Activity a, String start) {
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_chapter_content)).getText().toString().startsWith(start));
    }

    @Test
    public void readsAChapterAndPagesToThePreviousAndNext() throws Exception {
        signIn("13800000147");
        ChapterContentDetailsActivity reader = chapter(9101);
        shows(reader, "色相是");
        // Chapter 9101 has none before it, so previous only toasts; next loads the following
        // chapter, after which next toasts in turn and previous returns to the first text.
        reader.findViewById(R.id.tv_last).performClick();
        assertEquals("没有上一章了", toast());
        reader.findViewById(R.id.tv_next).performClick();
        shows(reader, "明度是");
        reader.findViewById(R.id.tv_next).performClick();
        assertEquals("没有下一章了", toast());
        reader.findViewById(R.id.tv_last).performClick();
        shows(reader, "色相是");
    }

    @Test
    public void aPaidChapterStaysBehindBilling() throws Exception {
        signIn("13800000148");
        ChapterContentDetailsActivity reader = chapter(9103);
        shows(reader, "红色常与热情");
        // The chapter after 9103 is paid, so next must raise the payment dialog instead of loading
        // it.
        reader.findViewById(R.id.tv_next).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UIBookPayAlertView);
        // Opened straight away, the server refuses it; the refusal shows and the user stays signed in.
        ChapterContentDetailsActivity paid = chapter(9104);
        waitFor(() -> "本章需购买后阅读".equals(toast()));
        // None of the refused chapter may be shown: the text view stays empty and the reader stays
        // open.
        assertEquals("", ((TextView) paid.findViewById(R.id.tv_chapter_content)).getText().toString());
        assertFalse(paid.isFinishing());
        assertNotNull(App.getToken());
    }

    @Test
    public void commentsLikesAndAThreadWithRepliesAndLikes() throws Exception {
        signIn("13800000149");
        ChapterContentDetailsActivity reader = chapter(9105);
        // Publishing through the comment icon must end in the publish toast, after which the
        // comment is the first row and can be liked to a count of 1.
        reader.findViewById(R.id.iv_publish).performClick();
        reply("三色原则很实用");
        waitFor(() -> "发布成功".equals(toast()));
        RecyclerView comments = reader.findViewById(R.id.hudong_recycler);
        row(comments, 1, 0).findViewById(R.id.llyt_zan).performClick();
        waitFor(() -> "1".equals(text(row(comments, 1, 0), R.id.tv_zan)));
        // The thread screen repeats the comment before any reply; the reply posted there is then
        // liked through its icon.
        row(comments, 1, 0).performClick();
        Activity thread = next(reader);
        assertTrue(thread instanceof ChapterContentSubreviewActivity);
        assertTrue(texts(thread).contains("三色原则很实用"));
        thread.findViewById(R.id.tv_reply_btn).performClick();
        reply("赞同");
        RecyclerView replies = thread.findViewById(R.id.hudong_recycler);
        assertEquals("赞同", text(row(replies, 1, 0), R.id.tv_content));
        row(replies, 1, 0).findViewById(R.id.iv_zan).performClick();
        waitFor(() -> BookDetailsTest.zan(row(replies, 1, 0).findViewById(R.id.iv_zan)) == R.mipmap.zan_sel);
    }

    @Test
    public void theReadingStyleChangesAndIsKeptForTheNextChapter() throws Exception {
        signIn("13800000150");
        ChapterContentDetailsActivity reader = chapter(9101);
        reader.findViewById(R.id.iv_edit_bg).performClick();
        Dialog style = ShadowDialog.getLatestDialog();
        assertTrue(style instanceof EditBookBgDialog);
        // The third size option and the fourth colour option are chosen; the assertions expect
        // these to give 20 sp white text on black.
        style.findViewById(R.id.tv_size_3).performClick();
        style.findViewById(R.id.iv_color_4).performClick();
        // A new reader opened for another chapter must pick up the chosen style, so the setting
        // has to outlive both the dialog and the first reader.
        TextView content = chapter(9102).findViewById(R.id.tv_chapter_content);
        // getTextSize is in pixels, so dividing by scaledDensity turns it back into sp, compared
        // within 0.01.
        assertEquals(20f, content.getTextSize() / content.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(0xffffffff, content.getCurrentTextColor());
        assertEquals(0xff000000, ((ColorDrawable) content.getBackground()).getColor());
    }
}
