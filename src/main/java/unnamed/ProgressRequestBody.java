/*
 * Sends a byte array as an OkHttp request body in 2048-byte chunks and reports progress on the
 * main thread. writeTo posts a ProgressTask before each chunk and a CompletionTask at the end.
 * Those tasks call the ProgressListener: onProgress with a percentage, onFinish on completion, and
 * onError followed by onFinish for status 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private byte[] content = new byte[2048];
    private ProgressListener listener;
    private MediaType mediaType;

    public ProgressRequestBody(byte content[], MediaType mediaType, ProgressListener listener) {
        this.content = content;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() throws IOException {
        // The full array length. ProgressTask divides by this value to get the percentage.
        return content.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] bb = new byte[2048];
        InputStream inputStream = new ByteArrayInputStream(content);
        int count = 0;
        long total = 0l;
        // Listener callbacks are posted to the main looper, so they run on the UI thread rather
        // than on the writing thread.
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            while ((count = inputStream.read(bb)) != -1) {
                // Progress is posted before the chunk is counted, so it reports the bytes already
                // written. For 5000 bytes, the posts are 0, 40 and 81.
                handler.post(new ProgressTask(total, contentLength()));
                total += count;
                sink.write(bb, 0, count);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, status 1 is posted first. The finally block then posts status 0 whether
            // or not the write failed.
            handler.post(new CompletionTask(1));
            throw e;
        } finally {
            inputStream.close();
            handler.post(new CompletionTask(0));
        }
    }

    class ProgressTask implements Runnable{
        private long written;
        private long total;

        public ProgressTask(long written, long total) {
            this.written = written;
            this.total = total;
        }

        @Override
        public void run() {
            // Integer percentage, rounded down. Empty content posts no ProgressTask, because the
            // first read already returns -1, so the division is never reached.
            listener.onProgress((int)((written*100)/total));
        }
    }

    class CompletionTask implements Runnable{
        private int status=0;

        public CompletionTask(int status) {
            this.status = status;
        }

        @Override
        public void run() {
            if (status == 0) {
                listener.onFinish();
            } else if (status == 1){
                listener.onError();
                listener.onFinish();
            }
        }
    }

    public interface ProgressListener{
        void onError();

        void onProgress(int percentage);

        void onFinish();
    }
}
