/*
 * Tests TrainingCourseActivity's course list, TrainingDetailActivity's four tabs, and the user's
 * classes and sign-ups, against the server. tab taps a radio button and waits until a fragment of
 * the wanted class is visible. shown scans the support fragment manager and skips tab fragments
 * that are added but hidden. page reads the HTML last loaded into a tab's WebView. The detail
 * tests check that switching back to a tab returns the same fragment with what it showed, and that
 * after recreation only one fragment is visible.
 */
package com.obrorex.app.training;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.bean.ListDiscussResponse;
import com.obrorex.app.bean.MyclassListResponse;
import com.obrorex.app.mvp.acitvity.MyBaoMingActivity;
import com.obrorex.app.mvp.acitvity.MyPeiXunActivity;
import com.obrorex.app.mvp.acitvity.TrainingCourseActivity;
import com.obrorex.app.mvp.acitvity.TrainingDetailActivity;
import com.obrorex.app.mvp.fragment.TrainingCourseFragment;
import com.obrorex.app.mvp.fragment.TrainingElegantFragment;
import com.obrorex.app.mvp.fragment.TrainingHomeFragment;
import com.obrorex.app.mvp.fragment.TrainingSignUpFragment;
import com.obrorex.app.util.PreferencesUtility;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Training courses, a course's tabs (introduction, courses, gallery and instructors, sign-up details), my classes. */
public class TrainingTest extends AppTestCase {

    /**
     * Unlike TalkCase's version, this one does not wait for an adapter, so the recycler must
     * already have one when it is called.
     */
    private static List<?> rows(RecyclerView rv, int n) {
        waitFor(() -> ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData().size() == n);
        return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData();
    }

    private static <T extends Fragment> T tab(TrainingDetailActivity a, int button, Class<T> type) {
        a.findViewById(button).performClick();
        // The fragment is looked up again after the wait, so the caller gets the instance found
        // visible at that point.
        waitFor(() -> shown(a.getSupportFragmentManager().getFragments(), type) != null);
        return shown(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T shown(List<Fragment> fragments, Class<T> type) {
        // Returns the first visible fragment of the class, or null when none is visible.
        for (Fragment f : fragments) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        return null;
    }

    private static String page(Fragment f) {
        WebView web = f.getView().findViewById(R.id.plan_open_html);
        // Tab content reaches the WebView only through loadDataWithBaseURL; the wait ends once
        // that call has happened, and its data string is returned.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void openACourseAndItsTabsWhichKeepTheirState() throws Exception {
        signIn("13800000151");
        TrainingCourseActivity courses = start(TrainingCourseActivity.class, null);
        RecyclerView list = courses.findViewById(R.id.content_recycler);
        rows(list, 2);
        assertTrue(texts(courses).containsAll(Arrays.asList("色彩搭配师初级班", "室内色彩设计班", "¥1680", "标准课时: ≥ 32学时")));
        // Exact 1080x1920 specs lay the rows out so findViewHolderForAdapterPosition finds row 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        TrainingDetailActivity course = (TrainingDetailActivity) next(courses);

        TrainingHomeFragment home = shown(course.getSupportFragmentManager().getFragments(), TrainingHomeFragment.class);
        // The introduction HTML carries its image as a full served address built from server_url.
        assertTrue(page(home).contains("<img src=\"" + courses.getString(R.string.server_url) + "files/course2.png\""));
        assertEquals("从案例出发学习室内配色。", page(tab(course, R.id.rb_Course, TrainingCourseFragment.class)));

        TrainingElegantFragment gallery = tab(course, R.id.rb_Elegant, TrainingElegantFragment.class);
        waitFor(() -> texts(course).containsAll(Arrays.asList("李青", "主讲老师")));
        // The second tag swaps the gallery list: the tour text appears and the instructor row goes
        // away.
        gallery.getView().findViewById(R.id.tv_tage_tow).performClick();
        waitFor(() -> texts(course).contains("实地走访样板间") && !texts(course).contains("主讲老师"));

        tab(course, R.id.rb_SignUp, TrainingSignUpFragment.class);
        // The sign-up tab shows the dates, address, assessment, certificate and contact number.
        waitFor(() -> texts(course).containsAll(Arrays.asList("2024-10-01", "北京市朝阳区", "作品评审", "室内色彩设计证书", "400-000-0001")));

        // back on a tab, it is the same one as left, showing what it showed
        assertSame(home, tab(course, R.id.rb_home, TrainingHomeFragment.class));
        // Tab fragments are reused: home and gallery come back as the same instances, and the
        // gallery still shows its second tag.
        assertSame(gallery, tab(course, R.id.rb_Elegant, TrainingElegantFragment.class));
        assertTrue(texts(course).contains("实地走访样板间"));
        // The sign-up fragment is hidden, not just covered, so its text is not among the visible
        // texts.
        assertFalse(texts(course).contains("北京市朝阳区"));
    }

    @Test
    public void aCourseTurnedAroundShowsOneTab() throws Exception {
        signIn("13800000154");
        // setup takes the activity to the resumed state for course 9701.
        ActivityController<TrainingDetailActivity> course = Robolectric.buildActivity(TrainingDetailActivity.class, new Intent().putExtra("id", 9701)).setup();
        tab(course.get(), R.id.rb_Elegant, TrainingElegantFragment.class);
        course.recreate();
        // After recreate the home tab is shown again. The count below proves the restored gallery
        // fragment is not shown alongside it.
        waitFor(() -> shown(course.get().getSupportFragmentManager().getFragments(), TrainingHomeFragment.class) != null);
        int visible = 0;
        for (Fragment f : course.get().getSupportFragmentManager().getFragments()) if (f.isVisible()) visible++;
        assertEquals(1, visible);
    }

    private static String call(String api) throws Exception {
        // Calls the server without a token and returns the data field as a string.
        return api(null, api).getString("data");
    }

    @Test
    public void myTrainingClassesAreMySignUps() throws Exception {
        signIn("13800000152");
        MyPeiXunActivity none = start(MyPeiXunActivity.class, null);
        // Waits for the loading dialog to close before checking that the list is empty and the
        // screen stays open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        rows(none.findViewById(R.id.content_recycler), 0);
        assertFalse(none.isFinishing());

        // sign-ups are made with the course's contact, off the app; this user has two on the server
        String code = call("getCode?phone=13900000004");
        // A code from getCode is traded for that user's token, and the token is saved so the next
        // screen loads that user's classes.
        PreferencesUtility.getInstance(RuntimeEnvironment.getApplication()).setToken(call("phone?phone=13900000004&vcode=" + code));
        MyPeiXunActivity mine = start(MyPeiXunActivity.class, null);
        List<?> classes = rows(mine.findViewById(R.id.content_recycler), 2);
        assertEquals("室内色彩设计班", ((MyclassListResponse.MyclassListItem) classes.get(0)).courseName);
        assertTrue(texts(mine).containsAll(Arrays.asList("色彩搭配师初级班", "上海市徐汇区", "王澜", "2024-09-01", "400-000-0000")));
        // With rows present, the empty-list text is not shown.
        assertFalse(texts(mine).contains("暂无培训课程"));
        // a pull reloads them and the spinner stops
        SwipeRefreshLayout spinner = pull(mine);
        // The pull must end with the spinner stopped once the reload returns.
        waitFor(() -> !spinner.isRefreshing());
    }

    @Test
    public void mySignUpsListTheDiscussionsAndOpenOne() throws Exception {
        signIn("13800000153");
        MyBaoMingActivity mine = start(MyBaoMingActivity.class, null);
        RecyclerView list = mine.findViewById(R.id.content_recycler);
        List<?> rows = rows(list, 3);
        // measure(0, 0) passes UNSPECIFIED specs, which is enough to create the view holders
        // before layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row's click passes that row's discussion id as the "id" extra.
        assertEquals(((ListDiscussResponse.ListDiscussItem) rows.get(0)).id, shadowOf(mine).getNextStartedActivity().getIntExtra("id", 0));
    }
}
