/*
 * Exercises the peek article screens against the test server through the QaCase helpers. The
 * listing test switches between the two article types and checks that a paid entry leads to a coin
 * refusal that closes the detail screen. A free article is liked, unliked and commented on through
 * the comment dialog. An expert identity writes, edits and deletes articles, and the writing
 * screen's result is handed back by hand so the list reloads. Each test signs in with its own
 * phone number.
 */
package com.obrorex.app.qa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.*;
import com.obrorex.app.mvp.adapter.MyArticleEavesdropAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Peek articles by type, reading, liking and commenting one, and my own expert articles. */
public class ArticlesTest extends QaCase {

    @Test
    public void listsArticlesByTypeAndKeepsAPaidOneLocked() throws Exception {
        signIn("13800000041");
        ArticlesPeekActivity a = start(ArticlesPeekActivity.class, null);
        click(a, R.id.llyt_artcles_tow);
        // Waiting on both the count and the first title makes the check pass only once the second
        // tab's data has replaced the first tab's two rows, not on the stale list.
        waitFor(() -> count(list(a)) == 2 && text(row(list(a), 0), R.id.tv_title).equals("室内配色研究综述（付费）"));
        click(a, R.id.llyt_artcles_one);
        waitFor(() -> count(list(a)) == 2 && text(row(list(a), 0), R.id.tv_title).equals("职场色彩进阶（付费）"));
        row(list(a), 0).performClick();
        // Tapping a paid row opens a confirm dialog, and confirming starts the detail screen,
        // which finishes itself when the purchase is refused.
        confirm();
        PeekArticleDetailActivity d = (PeekArticleDetailActivity) next(a);
        waitFor(d::isFinishing);
        assertEquals("美币不足，请充值", toast());
    }

    @Test
    public void readsLikesAndUnlikesAndCommentsAFreeArticle() throws Exception {
        signIn("13800000042");
        PeekArticleDetailActivity d = start(PeekArticleDetailActivity.class, new Intent().putExtra("id", 5001).putExtra("chargeType", 0));
        // Waiting for the like button's listener keeps the click from landing before the loaded
        // article has wired it.
        waitFor(() -> text(d, R.id.tv_title).equals("如何找到适合自己的颜色") && d.findViewById(R.id.llyt_zan_btn).hasOnClickListeners());
        click(d, R.id.llyt_zan_btn);
        waitFor(() -> d.findViewById(R.id.tv_zan_san).isShown());
        assertTrue(text(d, R.id.tv_zan_san).matches("用户\\d+觉得赞"));
        // The second tap unlikes, so the line naming the user is hidden again.
        click(d, R.id.llyt_zan_btn);
        waitFor(() -> !d.findViewById(R.id.tv_zan_san).isShown());

        click(d, R.id.llyt_pinglun);
        Dialog c = dialog();
        // The empty submit is refused with a toast and the dialog stays open, so the same dialog
        // is reused for the real comment.
        c.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入评价内容", toast());
        ((EditText) c.findViewById(R.id.ed_describe)).setText("Useful");
        c.findViewById(R.id.tv_submit_btn).performClick();
        // The dialog closes and the comment list gains its single row only after the server
        // accepts the comment.
        waitFor(() -> count(list(d)) == 1 && !c.isShowing());
    }

    /**
     * Takes the writing screen just started from the list screen and fills both fields; empty
     * strings leave them blank for the validation checks.
     */
    private static PostArticleEavesdropActivity write(Activity from, String title, String content) {
        PostArticleEavesdropActivity p = (PostArticleEavesdropActivity) next(from);
        type(p, R.id.ed_title, title);
        type(p, R.id.ed_describe, content);
        return p;
    }

    /** Waits for the writing screen to close, hands its result back and waits for the list. */
    private static void saved(MyArticleEavesdropActivity mine, PostArticleEavesdropActivity p, int rows) {
        waitFor(p::isFinishing);
        assertEquals("发布成功", toast());
        // The writing screen was started for a result, so the list screen learns of the save only
        // when this result arrives, delivered against the writing screen's own intent.
        shadowOf(mine).receiveResult(p.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> count(list(mine)) == rows);
    }

    @Test
    public void writesEditsAndDeletesMyArticles() throws Exception {
        String token = signIn("13800000043");
        // Identity 0 shows the not-certified panel and hides the post button, while identity 2
        // hides the unverified panel and allows posting.
        MyArticleEavesdropActivity none = start(MyArticleEavesdropActivity.class, new Intent().putExtra("identity", 0));
        assertEquals(View.VISIBLE, none.findViewById(R.id.llyt_no_renzheng).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.iv_post).getVisibility());

        MyArticleEavesdropActivity mine = start(MyArticleEavesdropActivity.class, new Intent().putExtra("identity", 2));
        assertFalse(mine.findViewById(R.id.llyt_weirenzheng).isShown());
        click(mine, R.id.iv_post);
        PostArticleEavesdropActivity p = write(mine, "", "");
        // Validation runs title first, then content: each submit below fills one more field until
        // the third goes through.
        click(p, R.id.tv_submit_btn);
        assertEquals("标题不能为空", toast());
        type(p, R.id.ed_title, "Navy");
        click(p, R.id.tv_submit_btn);
        assertEquals("请输入内容", toast());
        type(p, R.id.ed_describe, "Navy and white");
        pickImage(p);
        click(p, R.id.tv_submit_btn);
        saved(mine, p, 1);
        int navy = ((MyArticleEavesdropAdapter) list(mine).getAdapter()).getData().get(0).articleId;
        // The stored images path must begin with the app's files_url resource, showing the picked
        // image was uploaded with the article.
        assertTrue(api(token, "peekArticle?articleId=" + navy).getJSONObject("data").getString("images")
                .startsWith(RuntimeEnvironment.getApplication().getString(R.string.files_url)));

        click(mine, R.id.iv_post);
        PostArticleEavesdropActivity vip = write(mine, "Olive", "Olive tones");
        // Toggling tv_vip makes the second article paid. It lands at row 0, so the newest article
        // comes first and Navy moves to row 1.
        click(vip, R.id.tv_vip);
        click(vip, R.id.tv_submit_btn);
        saved(mine, vip, 2);
        MyArticleEavesdropAdapter rows = (MyArticleEavesdropAdapter) list(mine).getAdapter();
        assertEquals(1, rows.getData().get(0).chargeType);

        // Editing opens the writing screen filled from row 1, and waiting for the old title shows
        // the values arrived before the new one is typed.
        row(list(mine), 1).findViewById(R.id.tv_edit).performClick();
        PostArticleEavesdropActivity edit = (PostArticleEavesdropActivity) next(mine);
        waitFor(() -> text(edit, R.id.ed_title).equals("Navy"));
        type(edit, R.id.ed_title, "Navy blue");
        click(edit, R.id.tv_submit_btn);
        saved(mine, edit, 2);
        waitFor(() -> rows.getData().get(1).aTitle.equals("Navy blue"));

        // Deleting row 0 removes the paid Olive article after the confirm dialog, leaving one row.
        row(list(mine), 0).findViewById(R.id.tv_del).performClick();
        confirm();
        waitFor(() -> count(list(mine)) == 1);
        assertEquals("删除成功", toast());
    }
}
