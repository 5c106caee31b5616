package com.obrorex.app.util;

import android.util.Log;

import com.obrorex.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking file download; call it on a worker thread.
 */
public class HttpDownloader {

    /**
     * Saves url in the app's own folder on external storage as dirName/fileName. Returns 0 when
     * the file is there, -1 on any failure (a partly written file is removed).
     */
    public int downloadFiles(String urlStr, String dirName, String fileName) {
        File dir = new File(App.getExternalDir(), dirName);
        File file = new File(dir, fileName);
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(urlStr).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    output.write(buffer, 0, n);
                }
            } finally {
                output.close();
                input.close();
            }
            return 0;
        } catch (Exception e) {
            Log.e("HttpDownloader", "download failed: " + urlStr, e);
            file.delete();
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
