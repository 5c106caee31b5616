/*
 * Exercises the question and answer screens of community 6001 against the StubServer data.
 * ProblemDetailActivity shows question 7001 with its answers, and AnswerDetailActivity shows
 * answer 7501 with its comments. QuestionAnsweringActivity and PutQuestionsActivity post new
 * content. Each test starts a screen with an "id" extra, checks the toasts that refuse empty
 * input, submits, and waits for the form to finish. A list is then reopened or reloaded to find
 * the new row first. Results are handed back with receiveResult, because Robolectric records
 * started activities without running them.
 */
package com.obrorex.app.community;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.bean.getAllQuestionResponse;
import com.obrorex.app.bean.getArticleListResponse;
import com.obrorex.app.bean.ListReplyOfDiscussResponse;
import com.obrorex.app.mvp.acitvity.AnswerDetailActivity;
import com.obrorex.app.mvp.acitvity.CommunityAllQuestionActivity;
import com.obrorex.app.mvp.acitvity.ProblemDetailActivity;
import com.obrorex.app.mvp.acitvity.PutQuestionsActivity;
import com.obrorex.app.mvp.acitvity.QuestionAnsweringActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A question and its answers, answering it, asking one, an answer and its comments. */
public class CommunityQuestionTest extends CommunityTestCase {

    @Test
    public void showsAQuestionAndAnswersIt() throws Exception {
        signInAs(1);
        // Question 7001 has a single answer, 7501, in the data file, and clicking its row passes
        // that id on.
        ProblemDetailActivity p = start(ProblemDetailActivity.class, new Intent().putExtra("id", 7001));
        waitFor(() -> texts(p).contains("肤色偏黄适合什么颜色？") && texts(p).contains("想穿亮色又怕显黑。"));
        RecyclerView rv = rows(p.getWindow().getDecorView(), R.id.content_recycler, 1);
        click(rv, 0);
        assertEquals(7501, shadowOf(p).getNextStartedActivity().getIntExtra("id", 0));
        p.findViewById(R.id.llyt_answer).performClick();
        // The intent is kept so that the result can later be delivered for this same request.
        Intent toAnswer = shadowOf(p).getNextStartedActivity();
        QuestionAnsweringActivity q = start(QuestionAnsweringActivity.class, toAnswer);
        // An empty answer is refused with a toast and the form stays open.
        q.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) q.findViewById(R.id.ed_describe)).setText("试试低饱和的橄榄绿。");
        q.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(q::isFinishing);
        // Delivering RESULT_OK for the kept request makes the question screen reload, and its list
        // then holds the new answer first and the old one second.
        shadowOf(p).receiveResult(toAnswer, android.app.Activity.RESULT_OK, null);
        waitFor(() -> data(rv).size() == 2);
        assertEquals("试试低饱和的橄榄绿。", ((getArticleListResponse.getArticleListItem) data(rv).get(0)).content);
    }

    @Test
    public void asksAQuestionAndRefusesAnEmptyTitle() throws Exception {
        signInAs(3);
        // Only the description is filled at first, so the missing title is refused.
        PutQuestionsActivity a = start(PutQuestionsActivity.class, new Intent().putExtra("id", 6001));
        ((EditText) a.findViewById(R.id.ed_describe)).setText("春天适合什么颜色？");
        a.findViewById(R.id.tv_submit_btn).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_title)).setText("春季配色");
        a.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The form hands RESULT_OK back to whichever screen started it.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
        // A fresh all-questions screen lists the new question at index 0, ahead of the existing
        // one.
        CommunityAllQuestionActivity all = start(CommunityAllQuestionActivity.class, new Intent().putExtra("id", 6001));
        RecyclerView rv = rows(all.getWindow().getDecorView(), R.id.content_recycler, 2);
        assertEquals("春季配色", ((getAllQuestionResponse.getAllQuestionItem) data(rv).get(0)).title);
    }

    @Test
    public void showsAnAnswerAndItsCommentsAndCommentsOnIt() throws Exception {
        // This test signs in by phone number rather than as a data-file user.
        signIn("13800000021");
        AnswerDetailActivity a = start(AnswerDetailActivity.class, new Intent().putExtra("id", 7501));
        waitFor(() -> texts(a).contains("选择偏暖的珊瑚、驼色，避开荧光色。"));
        // The comment box opens as a dialog, not as a new screen.
        a.findViewById(R.id.llyt_pinglun).performClick();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_describe)).setText("很实用");
        d.findViewById(R.id.tv_submit_btn).performClick();
        // One row is awaited, and it must hold the comment just sent; after that the screen shows
        // the awaited text and the dialog has closed.
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.content_recycler, 1);
        assertEquals("很实用", ((ListReplyOfDiscussResponse.ListReplyOfDiscussItem) data(rv).get(0)).content);
        waitFor(() -> texts(a).contains("回答1"));
        assertFalse(d.isShowing());
    }

    @Test
    public void theAnswerButtonOfAnAnswerAnswersItsQuestion() throws Exception {
        signInAs(1);
        AnswerDetailActivity a = start(AnswerDetailActivity.class, new Intent().putExtra("id", 7501));
        waitFor(() -> texts(a).contains("选择偏暖的珊瑚、驼色，避开荧光色。"));
        // On an answer, the answer button opens the form for that answer's question, which is why
        // the new answer then appears under question 7001.
        a.findViewById(R.id.llyt_answer).performClick();
        QuestionAnsweringActivity q = (QuestionAnsweringActivity) next(a);
        ((EditText) q.findViewById(R.id.ed_describe)).setText("深色下装压住亮色上衣。");
        q.findViewById(R.id.tv_submit_btn).performClick();
        waitFor(q::isFinishing);
        ProblemDetailActivity p = start(ProblemDetailActivity.class, new Intent().putExtra("id", 7001));
        // Two rows are awaited: the new answer at index 0 and the existing 7501 after it.
        RecyclerView rv = rows(p.getWindow().getDecorView(), R.id.content_recycler, 2);
        assertEquals("深色下装压住亮色上衣。", ((getArticleListResponse.getArticleListItem) data(rv).get(0)).content);
    }
}
