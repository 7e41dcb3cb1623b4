/*
 * Adds aliases over GAUtil's trackEvent and trackPage, plus overloads that turn string resource
 * ids into text first. One lazily created instance is built on the application from MainApp, and
 * getInstance shares it.
 */
package unnamed;

import android.content.Context;

import com.m104.MainApp;
import com.m104.util.GAUtil;

/**
 * The app-wide Google Analytics tracker: GAUtil's event and page hits, also reachable as one
 * shared instance, and taking string resource ids for the action, label and screen names.
 */
public class GoogleAnalyticsTracker extends GAUtil {

    private static volatile GoogleAnalyticsTracker instance;

    private final Context context;

    public GoogleAnalyticsTracker(Context context) {
        super(context);
        // Keeps the application context, so a tracker built from an activity does not hold on to
        // it; uses the given context when no application context is returned.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GoogleAnalyticsTracker getInstance() {
        // Double-checked locking on a volatile field: only the first caller builds the tracker,
        // and later calls skip the lock.
        if (instance == null) {
            synchronized (GoogleAnalyticsTracker.class) {
                if (instance == null) {
                    instance = new GoogleAnalyticsTracker(MainApp.getInstance());
                }
            }
        }
        return instance;
    }

    public void sendEvent(String action, String label) {
        trackEvent(action, label);
    }

    public void logEvent(String action, String label) {
        trackEvent(action, label);
    }

    public void sendEventByResId(int actionResId, int labelResId) {
        // Both ids are resolved against the stored context before the event is sent.
        trackEvent(context.getString(actionResId), context.getString(labelResId));
    }

    public void sendEventByResId(int actionResId, String label) {
        trackEvent(context.getString(actionResId), label);
    }

    public void sendScreenView(String screenName) {
        trackPage(screenName);
    }

    public void sendScreen(String screenName) {
        trackPage(screenName);
    }

    public void trackScreen(String screenName) {
        trackPage(screenName);
    }

    public void sendScreenViewByResId(int screenResId) {
        trackPage(context.getString(screenResId));
    }
}
