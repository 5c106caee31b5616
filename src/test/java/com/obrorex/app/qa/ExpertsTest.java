/*
 * Checks the expert screens against the test server. The expert helper opens a profile by id and
 * waits for the name and at least one case row, so later steps never act on an empty screen. The
 * tests cover the ranking and field lists, following once, and refused purchases from the paid
 * expert 9801. They also cover a free consultation with a picture to 9802, and, by switching
 * tokens with use, a question answered by voice and then read and played by its asker.
 */
package com.obrorex.app.qa;

import android.content.Intent;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.*;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding experts, an expert's profile and cases, following, consulting, peeking, reading an expert question. */
public class ExpertsTest extends QaCase {

    private static ExpertInfoDetailActivity expert(int id, String name) {
        ExpertInfoDetailActivity d = start(ExpertInfoDetailActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> text(d, R.id.tv_name).equals(name) && count(list(d)) > 0);
        return d;
    }

    @Test
    public void findsExpertsByRankingAndByField() throws Exception {
        signIn("13800000021");
        FindExpertActivity f = start(FindExpertActivity.class, null);
        // The listener on rlyt_btn2 is waited for along with both lists, so the tap below is not
        // lost on an unwired button.
        waitFor(() -> count(f.findViewById(R.id.topExpert_recycler)) == 2 && count(f.findViewById(R.id.hotExpert_recycler)) == 2
                && f.findViewById(R.id.rlyt_btn2).hasOnClickListeners());
        row(f.findViewById(R.id.topExpert_recycler), 0).performClick();
        // The top ranking's first row is expert 9801, read from the started intent without opening
        // that screen.
        assertEquals(9801, shadowOf(f).getNextStartedActivity().getIntExtra("id", 0));
        click(f, R.id.rlyt_btn2);
        ExpertListActivity l = (ExpertListActivity) next(f);
        waitFor(() -> count(l.findViewById(R.id.expert_recycler)) == 1);
        row(l.findViewById(R.id.expert_recycler), 0).performClick();
        ExpertInfoDetailActivity d = (ExpertInfoDetailActivity) next(l);
        waitFor(() -> text(d, R.id.tv_name).equals("李青"));
        // 李青 consults for ¥0, which is why 9802 serves as the free expert in the tests below.
        assertEquals("¥0 咨询", text(d, R.id.tv_enterCost));
        // the last field button opens the field it names
        assertEquals("形象设计", text(f, R.id.tv_btn4));
        click(f, R.id.tv_btn4);
        ExpertListActivity image = (ExpertListActivity) next(f);
        // The fourth field button passes majorId 6 in the list's intent.
        assertEquals(6, image.getIntent().getIntExtra("majorId", 0));
        waitFor(() -> count(image.findViewById(R.id.expert_recycler)) == 1);
    }

    @Test
    public void followsAnExpertOnceAndPeeksAtACaseOnlyWhenPaid() throws Exception {
        signIn("13800000022");
        ExpertInfoDetailActivity d = expert(9801, "王澜");
        click(d, R.id.tv_isfollow);
        waitFor(() -> "已关注".equals(text(d, R.id.tv_isfollow)));
        assertEquals("关注成功", toast());
        // Following raises the count in the description to one; a second tap is refused with a
        // toast and leaves the expert followed.
        assertTrue(text(d, R.id.tv_dec).contains("1个关注"));
        click(d, R.id.tv_isfollow);
        assertEquals("您已经关注了", toast());

        // A case row of the paid expert needs a purchase, and the refusal leaves no activity
        // started.
        row(list(d), 0).performClick();
        confirm();
        waitFor(() -> "美币不足，请充值".equals(toast()));
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void consultsAFreeExpertWithAPictureAndIsRefusedByAPaidOne() throws Exception {
        String me = signIn("13800000023");
        ExpertInfoDetailActivity paid = expert(9801, "王澜");
        click(paid, R.id.tv_enterCost);
        PostExpertProblemActivity p = (PostExpertProblemActivity) next(paid);
        // An empty question is refused before any payment dialog; with content, the paid expert
        // asks for confirmation and then refuses for lack of coins.
        click(p, R.id.tv_submit_btn);
        assertEquals("请输入内容", toast());
        type(p, R.id.ed_describe, "Suit?");
        click(p, R.id.tv_submit_btn);
        confirm();
        waitFor(() -> "美币不足，请充值".equals(toast()));

        ExpertInfoDetailActivity free = expert(9802, "李青");
        click(free, R.id.tv_enterCost);
        PostExpertProblemActivity p2 = (PostExpertProblemActivity) next(free);
        type(p2, R.id.ed_describe, "Green walls?");
        pickImage(p2);
        click(p2, R.id.tv_submit_btn);
        waitFor(p2::isFinishing);
        assertEquals("提问成功", toast());
        // classify 2 with type 0 returns the asker's expert questions, and img1 holds the uploaded
        // picture, which loaded must find non-empty.
        JSONObject q = rows(me, "MyQandAList?classify=2&type=0").getJSONObject(0);
        assertEquals("Green walls?", q.getString("content"));
        assertTrue(loaded(q.getString("img1")) > 0);
    }

    @Test
    public void readsItsOwnExpertQuestionFromTheCasesAndListensToTheAnswer() throws Exception {
        String asker = signIn("13800000024");
        api(asker, "consult?expertId=9802&content=Blue+sofa");
        String expert = logIn("13900000002");
        // The expert's token finds the new question and answers it with type 2, the server's clip
        // and a 3 s duration.
        int id = rows(expert, "MyQandAList?classify=2&type=0").getJSONObject(0).getInt("questionId");
        api(expert, "answer?questionId=" + id + "&type=2&duration=3&voice=" + CLIP);
        // Switching back to the asker's token makes the app act as the asker again.
        use(asker);
        ExpertInfoDetailActivity d = expert(9802, "李青");
        // The expert's case list now holds two rows, and its first is the asker's own question.
        waitFor(() -> count(list(d)) == 2);
        row(list(d), 0).performClick();
        QuestionInfoDetailActivity q = (QuestionInfoDetailActivity) next(d);
        waitFor(() -> count(list(q)) == 1 && text(q, R.id.tv_content).equals("Blue sofa"));
        // The detail shows no adopt button on an expert question, and the first tap on the voice
        // starts playback.
        assertEquals(View.GONE, row(list(q), 0).findViewById(R.id.tv_adopt).getVisibility());
        assertEquals("正在播放", listen(list(q)));
    }

    @Test
    public void aSecondTapStopsThePlayingExpertAnswer() throws Exception {
        logIn("13900000004");
        // Question 7005 comes from the server's data with one voice answer; two taps start and
        // then stop it.
        QuestionInfoDetailActivity q = start(QuestionInfoDetailActivity.class, new Intent().putExtra("id", 7005));
        waitFor(() -> count(list(q)) == 1);
        assertEquals("正在播放", listen(list(q)));
        assertEquals("点击播放", listen(list(q)));
    }
}
