package com.obrorex.app.talk;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.app.AppTestCase;
import com.obrorex.app.R;
import com.obrorex.app.base.BaseRecyclerAdapter;
import com.obrorex.app.mvp.Service.MyServiceMusic;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for the salon talk tests: list rows, dialogs, the music service as Android binds it, the server. */
abstract class TalkCase extends AppTestCase {
    protected String token;

    protected static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static List<?> rows(RecyclerView rv, int n) {
        waitFor(() -> rv.getAdapter() != null && ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData().size() == n);
        return ((BaseRecyclerAdapter<?>) rv.getAdapter()).getData();
    }

    /** Taps the view of the dialog shown last. */
    protected static void tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
    }

    /** Creates the music service and lets bindService hand its binder to the screens, as Android does. */
    protected static MyServiceMusic musicService() {
        Application app = RuntimeEnvironment.getApplication();
        MyServiceMusic service = Robolectric.buildService(MyServiceMusic.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyServiceMusic.class), service.onBind(null));
        return service;
    }

    /** A call to the server with this user's token, as the app makes it. */
    protected JSONObject api(String call) throws Exception {
        return api(token, call);
    }

    /** The address of a file the server ships. */
    protected static String served(String name) {
        return RuntimeEnvironment.getApplication().getString(R.string.server_url) + "files/" + name;
    }
}
