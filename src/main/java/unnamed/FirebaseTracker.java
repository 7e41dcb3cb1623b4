package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.MainApp;

/**
 * Logs the old screens' events to Firebase Analytics as category events carrying the action and
 * label. Without a running Firebase app the event is only written to the log.
 */
public final class FirebaseTracker {

    private static final FirebaseTracker INSTANCE = new FirebaseTracker();

    private FirebaseTracker() {
    }

    public static FirebaseTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        log(category, params);
    }

    public void logEventWithResources(int categoryResId, int actionResId, int labelResId) {
        MainApp app = MainApp.getInstance();
        logEvent(app.getString(categoryResId), app.getString(actionResId), app.getString(labelResId));
    }

    static void log(String name, Bundle params) {
        try {
            FirebaseAnalytics.getInstance(MainApp.getInstance()).logEvent(name, params);
        } catch (RuntimeException e) {
            LogUtils.debug("FirebaseTracker", name + " " + params);
        }
    }
}
