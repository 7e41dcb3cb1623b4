package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Custom analytics events of the old search forms (the event name and its attributes), logged
 * through Firebase Analytics.
 */
public final class AnswersLogger {

    private AnswersLogger() {
    }

    public static void logCustomEvent(String name, Map<String, String> attributes) {
        Bundle params = new Bundle();
        if (attributes != null) {
            for (Map.Entry<String, String> entry : attributes.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        FirebaseTracker.log(name, params);
    }

    public static void logEvent(String name, Map<String, String> attributes) {
        logCustomEvent(name, attributes);
    }
}
