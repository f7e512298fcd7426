/*
 * Both public methods go through fetch, which reads the whole body into memory on a new thread.
 * The body goes into a Bundle, as a String under "result" or as bytes under "imgdata", and is sent
 * with the caller's code. An IOException is logged, and the handler receives no message at all.
 */
package utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Gets a url on a background thread and hands the answer to a handler; a failure sends nothing.
 */
public class NetUtil {

    public static void fetchUrl(Handler handler, String url, int what) {
        fetch(handler, url, what, false);
    }

    public static void loadImage(Handler handler, String url, int what) {
        fetch(handler, url, what, true);
    }

    private static void fetch(Handler handler, String url, int what, boolean image) {
        new Thread(() -> {
            try {
                byte[] body = read(url);
                Bundle data = new Bundle();
                if (image) {
                    data.putByteArray("imgdata", body);
                } else {
                    // ISO-8859-1 turns each byte into one char of the same value. A multi-byte
                    // UTF-8 character therefore arrives as several chars, while ASCII text such as
                    // JSON keys stays unchanged.
                    data.putString("result", new String(body, StandardCharsets.ISO_8859_1));
                }
                // The message targets this handler, so it is handled on that handler's looper
                // thread, not on the fetch thread.
                Message message = handler.obtainMessage(what);
                message.setData(data);
                handler.sendMessage(message);
            } catch (IOException e) {
                Log.e("NetUtil", "fetch failed: " + url, e);
            }
        }).start();
    }

    private static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // HttpURLConnection throws here for error statuses such as 404, so they count as failures
        // and send nothing.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Package-private so Downloader can share it. It copies in chunks of up to 8192 bytes until
     * read returns -1, and it closes neither stream, leaving that to the caller.
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }
}
