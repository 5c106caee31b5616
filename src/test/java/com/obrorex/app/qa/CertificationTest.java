/*
 * Walks the certification flow from the chooser to the expert state screen, into the application
 * form with its six major fields, and back to both state screens, which then show the review
 * label. A second test shows that pictures are optional. A third uses the server API to post
 * questions and answer three of them, after which the answerer button changes from the label that
 * opens the Q&A home to the one that starts the application.
 */
package com.obrorex.app.qa;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.*;

import org.json.JSONArray;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a certification, its state, and the application with pictures. */
public class CertificationTest extends QaCase {

    @Test
    public void appliesAsAnExpertWithPicturesAndThenWaitsForReview() throws Exception {
        signIn("13800000051");
        ApplyCertificationActivity choose = start(ApplyCertificationActivity.class, null);
        click(choose, R.id.llyt_zhuanjia);
        ApplyCertZhuanjiaActivity state = (ApplyCertZhuanjiaActivity) next(choose);
        // The state button's text comes from the server's state; before applying it reads 去认证 and
        // leads to the form.
        waitFor(() -> text(state, R.id.tv_sbmit).equals("去认证"));
        click(state, R.id.tv_sbmit);
        InputAuthenticationActivity a = (InputAuthenticationActivity) next(state);
        // The form is used only after its six major rows have loaded into view_recycler.
        waitFor(() -> count(a.findViewById(R.id.view_recycler)) == 6);
        click(a, R.id.tv_sbmit);
        // The name is checked first; with all text fields filled, the next refusal is for choosing
        // no major.
        assertEquals("真实姓名不能为空", toast());
        type(a, R.id.ed_name, "Zhou");
        type(a, R.id.tv_card_id, "110101199001011234");
        type(a, R.id.ed_phone, "13800000051");
        type(a, R.id.ed_email, "z@example.com");
        click(a, R.id.tv_sbmit);
        assertEquals("请至少选择一个专业领域", toast());
        // One major, at row 2, plus two pictures is enough for the submit to close the form.
        row(a.findViewById(R.id.view_recycler), 2).performClick();
        pickImage(a);
        pickImage(a);
        click(a, R.id.tv_sbmit);
        waitFor(a::isFinishing);
        assertEquals("提交成功，等待申请", toast());

        // Both the expert and the answerer state screens must now show the review label.
        ApplyCertZhuanjiaActivity again = start(ApplyCertZhuanjiaActivity.class, null);
        waitFor(() -> text(again, R.id.tv_sbmit).equals("正在审核中"));
        ApplyCertDaZhuActivity dazhu = start(ApplyCertDaZhuActivity.class, null);
        waitFor(() -> text(dazhu, R.id.tv_sbmit).equals("正在审核中"));
    }

    @Test
    public void appliesWithoutPictures() throws Exception {
        signIn("13800000054");
        InputAuthenticationActivity a = start(InputAuthenticationActivity.class, null);
        // This is the same form as above, with one major and no pictures, and the submit still
        // succeeds.
        waitFor(() -> count(a.findViewById(R.id.view_recycler)) == 6);
        type(a, R.id.ed_name, "Qian");
        type(a, R.id.tv_card_id, "110101199001011234");
        type(a, R.id.ed_phone, "13800000054");
        type(a, R.id.ed_email, "q@example.com");
        row(a.findViewById(R.id.view_recycler), 0).performClick();
        click(a, R.id.tv_sbmit);
        waitFor(a::isFinishing);
        assertEquals("提交成功，等待申请", toast());
    }

    @Test
    public void anAnswererQualifiesAfterThreeAnswers() throws Exception {
        String asker = signIn("13800000052");
        // These two questions in major 1 give the second user open questions to answer; the loop
        // below needs at least three there.
        api(asker, "qaconsult?majorId=1&content=A");
        api(asker, "qaconsult?majorId=1&content=B");
        String me = signIn("13800000053");
        ApplyCertDaZhuActivity before = start(ApplyCertDaZhuActivity.class, null);
        waitFor(() -> text(before, R.id.tv_sbmit).equals("去答题"));
        click(before, R.id.tv_sbmit);
        // Before the user qualifies, the button opens the Q&A home instead of the form.
        assertEquals(QuestionsAnswersActivity.class.getName(), shadowOf(before).getNextStartedActivity().getComponent().getClassName());

        JSONArray open = rows(me, "questionList?majorId=1");
        // Answering the first three open questions is what this test relies on for the button to
        // switch to 去认证.
        for (int i = 0; i < 3; i++) api(me, "answer?type=1&content=Yes&questionId=" + open.getJSONObject(i).getInt("questionId"));
        ApplyCertDaZhuActivity after = start(ApplyCertDaZhuActivity.class, null);
        waitFor(() -> text(after, R.id.tv_sbmit).equals("去认证"));
        click(after, R.id.tv_sbmit);
        // The form is then started with type 0 in its intent.
        assertEquals(0, shadowOf(after).getNextStartedActivity().getIntExtra("type", -1));
    }
}
