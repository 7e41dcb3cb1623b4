package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, shared by the background tasks that post results to the UI.
 */
public final class ThreadUtils {

    private static Handler mainHandler;

    private ThreadUtils() {
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
