package com.obrorex.app.library;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the library screens: list rows, the reply dialog, toasts. */
abstract class LibraryTestCase extends AppTestCase {

    /** Waits until the list holds n rows and gives the row at pos, laid out. */
    static View row(RecyclerView rv, int n, int pos) {
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the reply dialog open now and submits it. */
    static void reply(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_describe)).setText(content);
        d.findViewById(R.id.tv_submit_btn).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static <T extends Fragment> T visible(FragmentManager fm, Class<T> type) {
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) if (type.isInstance(f) && f.isAdded() && !f.isHidden()) return type.cast(f);
        return null;
    }
}
