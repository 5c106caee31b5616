package com.obrorex.app.forum;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the forum tests: list rows, the picker's answer, a direct server call. */
abstract class ForumCase extends AppTestCase {
    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.content_recycler);
    }

    static int rows(Activity a) {
        return list(a).getAdapter().getItemCount();
    }

    /** The row view at the position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(position);
    }

    /** Answers the system picker the activity opened last with n copies of a stand-in server's PNG. */
    static void pick(Activity a, int n) {
        Intent request = shadowOf(a).getNextStartedActivity();
        Uri png = Uri.fromFile(new File("stubs/server/files/plan1.png").getAbsoluteFile());
        ClipData clip = ClipData.newRawUri("img", png);
        for (int i = 1; i < n; i++) clip.addItem(new ClipData.Item(png));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
    }

    static void type(Object screen, int id, String text) {
        EditText e = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
        e.setText(text);
    }
}
