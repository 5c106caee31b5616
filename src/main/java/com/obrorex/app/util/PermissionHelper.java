package com.obrorex.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of a dialog. The context must be the host Activity, and
 * the Activity forwards its onRequestPermissionsResult to handleRequestPermissionsResult.
 */
public class PermissionHelper {

    private static final int REQUEST_CODE = 0x5e1;

    private Context context;
    private PermissionListener listener;
    private String[] permissions;

    public interface PermissionListener {
        void doAfterGrand(String... permission);

        void doAfterDenied(String... permission);
    }

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Calls doAfterGrand at once when everything is granted already; otherwise asks the user (the
     * rationale is shown as a toast when the user has refused before) and answers later.
     */
    public void requestPermissions(String rationale, PermissionListener listener, String... permissions) {
        this.listener = listener;
        this.permissions = permissions;
        List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
                showRationale |= context instanceof Activity
                        && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
            }
        }
        if (missing.isEmpty()) {
            listener.doAfterGrand(permissions);
        } else if (context instanceof Activity) {
            if (showRationale) {
                Toast.makeText(context, rationale, Toast.LENGTH_LONG).show();
            }
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        } else {
            listener.doAfterDenied(missing.toArray(new String[0]));
        }
    }

    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An interrupted request comes back with no results at all: nothing was granted.
        if (permissions.length == 0) {
            listener.doAfterDenied(this.permissions);
        } else if (denied.isEmpty()) {
            listener.doAfterGrand(this.permissions);
        } else {
            listener.doAfterDenied(denied.toArray(new String[0]));
        }
    }

    /**
     * From Android 10 on, an app writes its own files without WRITE_EXTERNAL_STORAGE (recordings go
     * to the app's own directory), and from Android 13 on the system never grants it to this app's
     * target SDK, so there it counts as granted.
     */
    private boolean isGranted(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
