/*
 * Covers the My Q&A list and the screens it opens. The mine helper starts the list and waits for a
 * given row count, and state reads a row's status label. Tests seed data through the API under one
 * token, switch users with use or logIn, and check the labels and the filter popup. They also
 * check adoption as seen by the asker and the answerer, an expert's voice answer and decline with
 * their totals, the listen list, and stopping a playing voice answer.
 */
package com.obrorex.app.qa;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.*;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My questions and answers with their filter, adopting on my question, answering or declining as an expert, my listens. */
public class MyQandATest extends QaCase {

    private static MyQandAListActivity mine(int rows) {
        MyQandAListActivity a = start(MyQandAListActivity.class, null);
        waitFor(() -> count(list(a)) == rows);
        return a;
    }

    private static String state(MyQandAListActivity a, int position) {
        return text(row(list(a), position), R.id.tv_state);
    }

    @Test
    public void listsMyQuestionsAndAnswersByStatus() throws Exception {
        String me = signIn("13800000031");
        api(me, "qaconsult?majorId=1&content=Hat");
        api(me, "qaconsult?majorId=2&content=Lamp");
        // Two quick questions plus one answer to seeded question 7003 give the three rows, and row
        // 0 shows the unadopted state.
        api(me, "answer?questionId=7003&type=1&content=White");
        MyQandAListActivity a = mine(3);
        assertEquals("未采纳", state(a, 0));
        click(a, R.id.llyt_tpe_btn);
        // Filter row 5 keeps only this user's answer, one row, and labels the list 我答; filter row
        // 2 leaves nothing and shows the empty message.
        pickFilter(5);
        waitFor(() -> count(list(a)) == 1);
        assertEquals("我答", text(a, R.id.tv_type_name));
        assertEquals("未被采纳", state(a, 0));
        click(a, R.id.llyt_tpe_btn);
        pickFilter(2);
        waitFor(() -> count(list(a)) == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_msg).getVisibility());
    }

    @Test
    public void adoptsAnAnswerOnMyQuestionOnce() throws Exception {
        String other = signIn("13800000032");
        String me = signIn("13800000033");
        api(me, "qaconsult?majorId=1&content=Belt");
        int id = rows(me, "MyQandAList?classify=1&type=0").getJSONObject(0).getInt("questionId");
        // The other user answers, so the asker's detail shows that answer with its adopt button.
        api(other, "answer?questionId=" + id + "&type=1&content=Black");
        MyQandAListActivity a = mine(1);
        row(list(a), 0).performClick();
        MyFastQuestionInfoDetailActivity d = (MyFastQuestionInfoDetailActivity) next(a);
        waitFor(() -> count(list(d)) == 1);
        View adopt = row(list(d), 0).findViewById(R.id.tv_adopt);
        assertEquals(View.VISIBLE, adopt.getVisibility());
        adopt.performClick();
        confirm();
        waitFor(() -> "采纳成功".equals(toast()));
        // After a confirmed adoption the button stops being visible.
        waitFor(() -> row(list(d), 0).findViewById(R.id.tv_adopt).getVisibility() != View.VISIBLE);
        // The asker's row now reads adopted, and after switching tokens the answerer's row reads
        // as adopted too.
        assertEquals("已采纳", state(mine(1), 0));
        use(other);
        assertEquals("已被采纳", state(mine(1), 0));
    }

    @Test
    public void anExpertAnswersOneQuestionByVoiceAndDeclinesAnother() throws Exception {
        String asker = signIn("13800000034");
        // These two consultations to expert 9802 add to what the expert's tab already holds,
        // giving three rows there.
        api(asker, "consult?expertId=9802&content=Rug");
        api(asker, "consult?expertId=9802&content=Tiles");
        String expert = logIn("13900000002");
        // This must come before tv_huida opens the answer dialog.
        allowRecording();
        MyQandAListActivity a = mine(1);
        // The default tab shows one row, and tv_zhuanjia switches to the expert's incoming
        // questions.
        click(a, R.id.tv_zhuanjia);
        waitFor(() -> count(list(a)) == 3);
        assertEquals("未解决", state(a, 0));
        row(list(a), 0).performClick();
        MyZhuanjiaQuestionInfoDetailActivity d = (MyZhuanjiaQuestionInfoDetailActivity) next(a);
        click(d, R.id.tv_huida);
        Dialog reply = dialog();
        // sendVoice feeds a recorded file to the dialog and confirms; the answer appears as the
        // single row and the dialog closes.
        sendVoice(reply);
        waitFor(() -> count(list(d)) == 1 && !reply.isShowing());
        assertEquals("回答成功", toast());

        // The list screen a is still behind the detail, so its row 1 opens the second question to
        // decline.
        row(list(a), 1).performClick();
        MyZhuanjiaQuestionInfoDetailActivity d2 = (MyZhuanjiaQuestionInfoDetailActivity) next(a);
        click(d2, R.id.tv_wanju);
        confirm();
        waitFor(d2::isFinishing);
        assertEquals("婉拒问题成功", toast());
        // After one decline and one answer, type 5 totals one and type 3 totals two.
        assertEquals(1, api(expert, "MyQandAList?classify=2&type=5").getJSONObject("data").getInt("total"));
        assertEquals(2, api(expert, "MyQandAList?classify=2&type=3").getJSONObject("data").getInt("total"));
    }

    @Test
    public void myListensAndPeeksHoldNothingUnpaid() throws Exception {
        signIn("13800000035");
        MyEavesdropListActivity a = start(MyEavesdropListActivity.class, null);
        // A one-element array lets the anonymous observer count data changes.
        int[] loads = {0};
        list(a).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        click(a, R.id.tv_toukan);
        click(a, R.id.llyt_tpe_btn);
        pickFilter(1);
        assertEquals("近一周", text(a, R.id.tv_type_name));
        // At least two change notifications must arrive, so the empty count is read after the
        // reloads the taps start, not on the list as first shown.
        waitFor(() -> loads[0] >= 2);
        assertEquals(0, count(list(a)));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anExpertStopsTheirPlayingVoiceAnswerWithASecondTap() throws Exception {
        logIn("13900000002");
        // Question 7006 opened with type 4 has one voice answer; two taps start and then stop it.
        MyZhuanjiaQuestionInfoDetailActivity d = start(MyZhuanjiaQuestionInfoDetailActivity.class, new Intent().putExtra("questionId", 7006).putExtra("type", 4));
        waitFor(() -> count(list(d)) == 1);
        assertEquals("正在播放", listen(list(d)));
        assertEquals("点击播放", listen(list(d)));
    }
}
