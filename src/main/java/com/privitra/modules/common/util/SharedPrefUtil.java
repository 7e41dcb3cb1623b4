/*
 * Reads and writes flags in the preference file that initialSharedPrefUtil configured.
 */
package com.privitra.modules.common.util;

import android.content.SharedPreferences;

import com.privitra.modules.common.conf.SharedPrefConf;

public class SharedPrefUtil {

    /**
     * Stays null until initialSharedPrefUtil runs, and every other method dereferences it, so
     * initialization must come first or the call throws NullPointerException.
     */
    private static SharedPreferences sPreferences;

    private SharedPrefUtil() {
    }

    /**
     * A later call switches every following read and write to the new file.
     */
    public static void initialSharedPrefUtil(SharedPrefConf conf) {
        sPreferences = conf.getContext().getSharedPreferences(conf.getName(), conf.getMode());
    }

    public static void put(String key, boolean value) {
        // apply saves in the background, but getBoolean sees the new value at once.
        sPreferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // A key that was never written or was removed reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sPreferences.getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        sPreferences.edit().remove(key).apply();
    }
}
