/*
 * Drives XiaojiangDetailsActivity against the server for a free talk (8003) and a paid talk
 * (8002). open waits for the price line, so the talk has loaded before anything is tapped. For the
 * free talk, a bill tap before joining starts nothing and brings up a confirm dialog whose right
 * button joins. Once joined, bill taps start JiangDanDetailsActivity, questions post to the Q&A,
 * and a gift reaches the share step. For the paid talk, joining, gifting and opening a bill
 * directly are all refused.
 */
package com.obrorex.app.talk;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.JiangDanDetailsActivity;
import com.obrorex.app.mvp.acitvity.XiaojiangDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A talk and its bills: joining (free opens, paid stays behind billing), its Q&A, gifting it. */
public class XiaojiangDetailsTest extends TalkCase {

    private static XiaojiangDetailsActivity open(int sId, String shown) {
        XiaojiangDetailsActivity a = start(XiaojiangDetailsActivity.class, new Intent().putExtra("sId", sId));
        waitFor(() -> texts(a).contains(shown));
        return a;
    }

    @Test
    public void joinAFreeTalkThenOpenItsBillsAskAndGiftIt() throws Exception {
        signIn("13800000133");
        XiaojiangDetailsActivity a = open(8003, "¥0.0元参加");
        RecyclerView bills = a.findViewById(R.id.jiangdan_recycler);
        rows(bills, 2);
        // not joined yet: a bill asks to join first
        row(bills, 0).performClick();
        // Before joining, the bill tap starts no activity; the join dialog is shown instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        tapInDialog(R.id.w_tv_right);
        // Joining reveals the Q&A section and raises the joined count to one.
        waitFor(() -> texts(a).contains("答疑互动"));
        assertEquals("参加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(a).contains("1人参加"));
        row(bills, 1).performClick();
        Intent bill = shadowOf(a).getNextStartedActivity();
        assertEquals(JiangDanDetailsActivity.class.getName(), bill.getComponent().getClassName());
        // Row 1 is bill 8505, passed on together with its talk's sId.
        assertEquals(8505, bill.getIntExtra("billId", 0));
        assertEquals(8003, bill.getIntExtra("sId", 0));

        a.findViewById(R.id.tv_enterCost).performClick();
        // An empty question is refused with a toast and stays in the dialog.
        tapInDialog(R.id.tv_submit_btn);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_describe)).setText("蓝色适合卧室吗");
        tapInDialog(R.id.tv_submit_btn);
        waitFor(() -> texts(a).contains("蓝色适合卧室吗"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.llyt_give).performClick();
        // tv_num_2 picks a gift count before tv_exit_btn sends the gift. String.valueOf keeps the
        // wait from failing while no toast has been shown yet.
        tapInDialog(R.id.tv_num_2);
        tapInDialog(R.id.tv_exit_btn);
        // the server made the gift; its link goes to the share service's stand-in, which has no network
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("share service is not available"));
        // A failed share leaves the details screen open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPaidTalkStaysBehindBilling() throws Exception {
        signIn("13800000134");
        XiaojiangDetailsActivity a = open(8002, "¥9.0元参加");
        a.findViewById(R.id.tv_enterCost).performClick();
        // Joining the paid talk fails for lack of balance, and the price line stays on screen.
        tapInDialog(R.id.w_tv_right);
        waitFor(() -> "参加失败，请充值".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> texts(a).contains("¥9.0元参加"));
        RecyclerView bills = a.findViewById(R.id.jiangdan_recycler);
        rows(bills, 1);
        row(bills, 0).performClick();
        // Without joining, a bill tap starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.llyt_give).performClick();
        tapInDialog(R.id.tv_exit_btn);
        waitFor(() -> "美币不足，请充值".equals(ShadowToast.getTextOfLatestToast()));

        // its bill, reached without joining, is refused and the screen closes
        musicService();
        // No cost extra is passed here. The music service is created first so the bind that the
        // bill screen makes gets a binder.
        JiangDanDetailsActivity bill = start(JiangDanDetailsActivity.class, new Intent().putExtra("sId", 8002).putExtra("billId", 8503));
        waitFor(bill::isFinishing);
        assertEquals("参加后才能收听", ShadowToast.getTextOfLatestToast());
    }
}
