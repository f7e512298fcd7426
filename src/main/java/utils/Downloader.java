/*
 * Starts one new thread per call. The thread tells the listener, opens the URL and copies the body
 * into the named file under the app's files directory. Errors are only logged, and no completion
 * or failure callback exists.
 */
package utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url into the app's files on a background thread.
 */
public class Downloader {

    public interface DownloadListener {
        void onDownloadStart();
    }

    public static void start(Context context, String url, String fileName, DownloadListener listener) {
        // FileOutputStream truncates the file, so an existing file with this name is overwritten.
        File file = new File(context.getFilesDir(), fileName);
        new Thread(() -> {
            // The listener is called on the download thread, so any UI work in it must be posted
            // to the main thread.
            listener.onDownloadStart();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    NetUtil.copy(in, out);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.e("Downloader", "download failed: " + url, e);
            }
        }).start();
    }
}
