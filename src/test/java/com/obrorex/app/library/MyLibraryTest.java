/*
 * Drives the library screen from the main activity: a signed-in user taps the Me tab, then the
 * library entry in the visible personal fragment. The test then checks the list's three rows and
 * that tapping one starts the discussion detail screen with that row's id.
 */
package com.obrorex.app.library;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obrorex.app.R;
import com.obrorex.app.mvp.acitvity.DiscussDetailActivity;
import com.obrorex.app.mvp.acitvity.MainActivity;
import com.obrorex.app.mvp.acitvity.MyTuiShuGuanActivity;
import com.obrorex.app.mvp.fragment.PersonalFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My library, reached from the Me tab. */
public class MyLibraryTest extends LibraryTestCase {

    @Test
    public void myLibraryListsItsEntriesAndOpensOne() throws Exception {
        signIn("13800000154");
        MainActivity main = start(MainActivity.class, null);
        main.onClick(main.findViewById(R.id.rb_my));
        // visible runs pending fragment transactions first, so the fragment added by the tab
        // switch just above is found.
        visible(main.getSupportFragmentManager(), PersonalFragment.class).getView().findViewById(R.id.tv_tushuguan).performClick();
        Activity mine = next(main);
        assertTrue(mine instanceof MyTuiShuGuanActivity);
        RecyclerView list = mine.findViewById(R.id.content_recycler);
        assertEquals("冬天的配色心得", text(row(list, 3, 0), R.id.tv_content));
        // Row 1 is a different entry from the one checked by title, so the started intent shows
        // the tap passes that row's own id.
        row(list, 3, 1).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(DiscussDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(4002, open.getIntExtra("id", 0));
    }
}
