/*
 * Tests the Q&A screens through the QaCase helpers and the server API. consultation opens the
 * question form of major 2, and offerToPay submits a reward and waits for the coin refusal, so a
 * test can show that a reward forces payment while an empty reward does not. detail opens a
 * question and waits for a given number of answers. Other tests cover the home lists, answering by
 * text and by voice, adopting an answer once and playing a voice answer.
 */
package com.obrorex.app.qa;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.*;
import com.obrorex.app.mvp.adapter.QAAnswerListItemAdapter;
import com.obrorex.app.mvp.adapter.QandAAdapter;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Q&A home by major, a major's questions, asking with a reward and pictures, answering, adopting, listening. */
public class QuestionsTest extends QaCase {

    @Test
    public void homeListsMajorsAndQuestionsAndOpensAMajor() throws Exception {
        signIn("13800000011");
        QuestionsAnswersActivity home = start(QuestionsAnswersActivity.class, null);
        RecyclerView majors = home.findViewById(R.id.majorList_recycler);
        // Six majors and two questions must load before the first major is opened.
        waitFor(() -> count(majors) == 6 && count(list(home)) == 2);
        row(majors, 0).performClick();
        QuestionsListActivity major = (QuestionsListActivity) next(home);
        waitFor(() -> count(list(major)) == 1);
        assertEquals("服装搭配", text(major, R.id.tv_class_name));
        // Major 0 is 服装搭配 with one question, whose row opens 7003.
        assertEquals("黑色裤子配什么颜色的鞋？", ((QandAAdapter) list(major).getAdapter()).getData().get(0).content);
        row(list(major), 0).performClick();
        assertEquals(7003, shadowOf(major).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void postsAQuestionWithPicturesAndRefusesAnEmptyOneOrAPaidReward() throws Exception {
        String me = signIn("13800000012");
        PostConsultationActivity post = consultation();
        click(post, R.id.tv_submit_btn);
        assertEquals("请输入内容", toast());
        type(post, R.id.ed_describe, "Hall colour?");
        // A reward of 5 is refused for lack of coins; clearing the field then lets the same
        // question go through free with two pictures.
        offerToPay(post, "5");
        type(post, R.id.ed_shangjin, "");
        pickImage(post);
        pickImage(post);
        click(post, R.id.tv_submit_btn);
        waitFor(post::isFinishing);
        assertEquals("发布成功", toast());
        JSONObject q = rows(me, "questionList?majorId=2").getJSONObject(0);
        assertEquals("Hall colour?", q.getString("content"));
        // img2 is checked because two pictures were picked, so the second upload must have
        // content.
        assertTrue(loaded(q.getString("img2")) > 0);
    }

    @Test
    public void aRewardWithSpacesOrTooManyDigitsGoesToPayment() throws Exception {
        signIn("13800000017");
        PostConsultationActivity post = consultation();
        type(post, R.id.ed_describe, "Hall colour?");
        // Padding the reward with spaces still counts as a reward and goes to payment.
        offerToPay(post, " 5 ");
        // The reward field takes at most nine characters, so 12345678901 is cut to its first nine
        // digits before the payment attempt.
        offerToPay(post, "12345678901");
        assertEquals("123456789", text(post, R.id.ed_shangjin));
    }

    /** Opens the question form of the interior design major from its question list. */
    private static PostConsultationActivity consultation() {
        // Starting the list with id 2 and its name skips the home screen.
        QuestionsListActivity major = start(QuestionsListActivity.class, new Intent().putExtra("id", 2).putExtra("name", "室内设计"));
        click(major, R.id.llyt_zixun);
        return (PostConsultationActivity) next(major);
    }

    /** Submits with the reward typed, confirms the payment dialog and waits for the refusal (nobody has coins). */
    private static void offerToPay(PostConsultationActivity post, String reward) {
        type(post, R.id.ed_shangjin, reward);
        click(post, R.id.tv_submit_btn);
        // A reward opens a confirm dialog before any request, so confirm is needed for the refusal
        // toast to appear.
        confirm();
        waitFor(() -> "美币不足，请充值".equals(toast()));
    }

    private static QAQuestionInfoDetailActivity detail(int id, int answers) {
        QAQuestionInfoDetailActivity a = start(QAQuestionInfoDetailActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> count(list(a)) == answers);
        return a;
    }

    @Test
    public void answersByTextAndByVoiceAndRefusesAnEmptyAnswer() throws Exception {
        signIn("13800000013");
        allowRecording();
        QAQuestionInfoDetailActivity a = detail(7003, 1);
        click(a, R.id.tv_qiangda);
        Dialog d = dialog();
        // tv_wenzi_btn switches the dialog to text input; submitting it empty is refused and keeps
        // the dialog open.
        d.findViewById(R.id.tv_wenzi_btn).performClick();
        d.findViewById(R.id.tv_wenzi_submit).performClick();
        assertEquals("请输入内容", toast());
        ((android.widget.EditText) d.findViewById(R.id.ed_describe)).setText("Brown shoes");
        d.findViewById(R.id.tv_wenzi_submit).performClick();
        // The answer count rises from one to two, and the dialog closes only after the server
        // accepts.
        waitFor(() -> count(list(a)) == 2 && !d.isShowing());
        assertEquals("回答成功", toast());

        click(a, R.id.tv_qiangda);
        // A second answer goes in by voice: sendVoice hands a 2.5 s clip.m4a to the recorder
        // listener and confirms.
        sendVoice(dialog());
        waitFor(() -> count(list(a)) == 3);
        QAAnswerListItemAdapter answers = (QAAnswerListItemAdapter) list(a).getAdapter();
        // The newest answer is at index 0; 2.5 s shows as 2 with the fraction dropped, and the
        // uploaded voice keeps its .m4a ending.
        assertEquals("2 ''", answers.getData().get(0).duration);
        assertTrue(answers.getData().get(0).voice.endsWith(".m4a"));
        assertTrue(loaded(answers.getData().get(0).voice) > 0);
    }

    @Test
    public void theAskerAdoptsOneAnswerOnceAndListensToAVoiceAnswer() throws Exception {
        String other = signIn("13800000014");
        String asker = signIn("13800000015");
        api(asker, "qaconsult?majorId=1&content=Scarf");
        int id = rows(asker, "questionList?majorId=1").getJSONObject(0).getInt("questionId");
        api(other, "answer?questionId=" + id + "&type=1&content=Red");
        // The voice answer posted second is row 0 and the text answer is row 1, so listen plays
        // the clip at row 0 while adoption targets the text answer.
        api(other, "answer?questionId=" + id + "&type=2&duration=1&voice=" + CLIP);
        QAQuestionInfoDetailActivity a = detail(id, 2);
        assertEquals("正在播放", listen(list(a)));

        assertEquals(View.VISIBLE, row(list(a), 1).findViewById(R.id.tv_adopt).getVisibility());
        row(list(a), 1).findViewById(R.id.tv_adopt).performClick();
        confirm();
        waitFor(() -> "采纳成功".equals(toast()));
        waitFor(() -> row(list(a), 1).findViewById(R.id.tv_adopt).getVisibility() == View.GONE);
        // After adoption the question's typeState reads 2 on the server.
        assertEquals(2, api(asker, "questionInfo?questionId=" + id).getJSONObject("data").getInt("typeState"));
    }

    @Test
    public void aSecondTapStopsThePlayingVoiceAnswer() throws Exception {
        signIn("13800000016");
        // Seed question 7004 has one voice answer; the second tap stops playback and restores the
        // label.
        QAQuestionInfoDetailActivity a = detail(7004, 1);
        assertEquals("正在播放", listen(list(a)));
        assertEquals("点击播放", listen(list(a)));
    }
}
