/*
 * Static access to one SharedPreferences file described by a SharedPrefConfig. init creates the
 * single instance once and replaces its config on each call. Every static accessor goes through
 * getInstance, which throws a RuntimeException until a config is set. Each access then reopens the
 * preferences by name and mode from the config's context.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public class SharedPrefUtils {
    private volatile static SharedPrefUtils instance;

    private SharedPrefConfig config;

    public static void init(SharedPrefConfig config) {
        if (null == instance) {
            synchronized (SharedPrefUtils.class) {
                if (null == instance) {
                    instance = new SharedPrefUtils();
                }
            }
        }
        // A later call switches every reader and writer to the new config's file.
        instance.setConfig(config);
    }

    public static SharedPrefUtils getInstance() {
        SharedPrefUtils.checkInitialized();
        return SharedPrefUtils.instance;
    }

    private SharedPrefUtils() {
        super();
    }

    public void setConfig(SharedPrefConfig config) {
        this.config = config;
    }

    public SharedPrefConfig getConfig() {
        return this.config;
    }

    public static boolean isInitialized() {
        return null != SharedPrefUtils.instance && null != SharedPrefUtils.instance.getConfig();
    }

    public static void checkInitialized() {
        if (!SharedPrefUtils.isInitialized()) {
            throw new RuntimeException("SharedPrefUtil need initial it before use it.");
        }
    }

    /**
     * Only String, Boolean, Float, Integer, Long and Set values are written. Any other value,
     * including null and Double, commits an empty edit and is dropped.
     */
    public void put(final String key, final Object value) {
        SharedPreferences.Editor editor = config.getContext().getSharedPreferences(config.getName(),
                config.getMode()).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) (value));
        }
        // commit writes synchronously, so the calling thread blocks until the file is saved.
        editor.commit();
    }

    /**
     * Returns a new editor on each call; its changes take effect only when the caller commits or
     * applies it.
     */
    public SharedPreferences.Editor getEditor() {
        return config.getContext().getSharedPreferences(config.getName(), config.getMode()).edit();
    }

    public SharedPreferences getPrefs() {
        return config.getContext().getSharedPreferences(config.getName(), config.getMode());
    }

    public static void putValue(final String key, final Object value) {
        getInstance().put(key, value);
    }

    public static void remove(final String key) {
        getInstance().getEditor().remove(key).commit();
    }

    public static String getString(final String key) {
        // A missing key gives an empty string.
        return getString(key, "");
    }

    public static String getString(final String key, final String defaultValue) {
        return getInstance().getPrefs().getString(key, defaultValue);
    }

    public static boolean getBoolean(final String key) {
        return getInstance().getPrefs().getBoolean(key, false);
    }

    public static boolean getBoolean(final String key, boolean defaultValue) {
        return getInstance().getPrefs().getBoolean(key, defaultValue);
    }

    public static Integer getInt(final String key) {
        // A missing key gives 0, and a key that holds another type makes getInt throw
        // ClassCastException.
        return getInstance().getPrefs().getInt(key, 0);
    }
}
