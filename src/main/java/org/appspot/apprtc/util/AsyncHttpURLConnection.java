/*
 * Runs one HTTP request per send call on a new thread and reports the result through the
 * AsyncHttpEvents callbacks, which run on that same background thread. sendHttpMessage opens the
 * connection and writes the UTF-8 body only for POST. A status other than 200 or any IOException
 * goes to onHttpError. Otherwise the whole reply is read as UTF-8 text and passed to
 * onHttpComplete.
 */
package org.appspot.apprtc.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request sent on a thread of its own. The message, when not null, is the form-encoded
 * body; the reply body comes back through AsyncHttpEvents.onHttpComplete, and a failure or a
 * status other than 200 through onHttpError.
 */
public class AsyncHttpURLConnection {
    /**
     * Applied separately to connecting and to each read, so a slow server can take longer than 8
     * seconds in total.
     */
    private static final int HTTP_TIMEOUT_MS = 8000;

    private final String method;
    private final String url;
    private final String message;
    private final AsyncHttpEvents events;

    public interface AsyncHttpEvents {
        void onHttpError(String errorMessage);

        void onHttpComplete(String response);
    }

    public AsyncHttpURLConnection(String method, String url, String message, AsyncHttpEvents events) {
        this.method = method;
        this.url = url;
        this.message = message;
        this.events = events;
    }

    /**
     * Each call starts a fresh thread, so calling it twice sends the same request twice.
     */
    public void send() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendHttpMessage();
            }
        }).start();
    }

    private void sendHttpMessage() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A null message becomes an empty body. For methods other than POST the body is never
            // written.
            byte[] postData = message == null ? new byte[0] : message.getBytes("UTF-8");
            connection.setRequestMethod(method);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setConnectTimeout(HTTP_TIMEOUT_MS);
            connection.setReadTimeout(HTTP_TIMEOUT_MS);
            boolean doOutput = "POST".equals(method);
            if (doOutput) {
                connection.setDoOutput(true);
                // Fixed-length streaming sets Content-Length from the byte count and avoids
                // buffering the whole body.
                connection.setFixedLengthStreamingMode(postData.length);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(postData);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                events.onHttpError("Non-200 response to " + method + " to URL: " + url + " : "
                        + connection.getHeaderField(null));
                connection.disconnect();
                return;
            }
            InputStream in = connection.getInputStream();
            String response;
            try {
                response = readAll(in);
            } finally {
                in.close();
            }
            connection.disconnect();
            events.onHttpComplete(response);
        } catch (IOException e) {
            // Covers connect and read timeouts, malformed URLs and write failures, all reported
            // with the method and URL.
            events.onHttpError("HTTP " + method + " to " + url + " error: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        // Collects raw bytes and decodes them once at the end, so a multibyte character split
        // across two 4096-byte chunks still decodes correctly.
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toString("UTF-8");
    }
}
