package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Values the server sets through Firebase Remote Config; "" when a key has no value or no
 * Firebase app is running.
 */
public final class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        try {
            return FirebaseRemoteConfig.getInstance().getString(key);
        } catch (IllegalStateException e) {
            return "";
        }
    }
}
