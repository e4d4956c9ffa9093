// Stand-in for AppUpdater (com.king.app.updater): downloads the file at the given URL on a
// background thread into the app's external files dir (Download), or its internal files dir
// when there is no external storage. It does not install what it downloads.
package com.king.app.updater;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {

    private static final String TAG = "AppUpdater";

    private final Context context;
    private final String url;
    private final String filename;

    private AppUpdater(Context context, String url, String filename) {
        this.context = context.getApplicationContext();
        this.url = url;
        this.filename = filename;
    }

    /**
     * Unlike AppUpdater, which downloads in a service with a progress notification and then
     * installs the APK, this downloads on a plain thread and only logs the result.
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = download();
                    Log.i(TAG, "downloaded " + url + " to " + file);
                } catch (IOException e) {
                    Log.e(TAG, "download of " + url + " failed", e);
                }
            }
        }, TAG).start();
    }

    /**
     * Writes to a temporary file first, so the named file only ever holds a whole download.
     */
    private File download() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, filename);
        File part = File.createTempFile(filename, ".part", dir);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot rename " + part + " to " + target);
            }
            return target;
        } finally {
            connection.disconnect();
            part.delete();
        }
    }

    public static class Builder {

        private String url;
        private String filename;

        /**
         * Spelt serUrl, as the caller spells it.
         */
        public Builder serUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setFilename(String filename) {
            this.filename = filename;
            return this;
        }

        public AppUpdater build(Context context) {
            return new AppUpdater(context, url, filename);
        }
    }
}
