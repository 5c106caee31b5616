// Stand-in for Phoenix: starts the system picker and copies the picked files to the cache, giving their paths.
package com.guoxiaoxing.phoenix.picker;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Phoenix {
    private static Context appContext;
    private static PhoenixOption lastOption;

    private Phoenix() {
    }

    public static PhoenixOption with() {
        return new PhoenixOption();
    }

    /** Keeps what result() needs to read the answer to this pick. */
    public static void remember(Context context, PhoenixOption option) {
        appContext = context.getApplicationContext();
        lastOption = option;
    }

    /** Reads the picked files from the system picker's result as local file paths. */
    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> result = new ArrayList<>();
        if (data == null || appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size() && i < lastOption.getMaxPickNumber(); i++) {
            String path = toPath(uris.get(i), i);
            if (path != null) {
                result.add(new MediaEntity(path));
            }
        }
        return result;
    }

    private static String toPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = appContext.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(appContext.getCacheDir(), "phoenix");
        dir.mkdirs();
        // Each picked file that arrives as a content URI is copied into a phoenix folder of the
        // app cache, so the returned paths name copies. The library gives the paths of the
        // device's own media files instead.
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            Log.e("Phoenix", "could not copy " + uri, e);
            return null;
        }
    }
}
