/*
 * Static helpers for device-level values: an MD5 hex digest, a random device id kept in a static
 * field and saved in the private "user_data" preferences, a per-user hash built from that id, the
 * app version name and a dark-mode code. The no-argument getDeviceId returns an empty string until
 * getDeviceId(Context) or forceDeviceId has run.
 */
package com.m104.presentation.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.m104.presentation.model.User;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class DeviceHelper {

    private DeviceHelper() {

    }

    /**
     * MD5
     *
     * @param source 要編碼的字串
     * @return 經編碼後的字串
     */
    public static String md5(String source) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(source.getBytes());

            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking with 0xff stops negative bytes from sign-extending. A byte 0x0A gives
                // "a", which the loop pads to "0a", so every byte adds two characters and the
                // result is 32 lowercase hex digits.
                StringBuilder tempStr = new StringBuilder(Integer.toHexString(aByte & 0xff));
                while (tempStr.length() < 2) {
                    tempStr.insert(0, "0");
                }
                sb.append(tempStr);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable, so callers get an empty string instead of an
        // exception.
        return "";
    }

    private static final String TYPE_ANDROID_DEVICE = "1";

    private static final String DEVICE_ID_ENCODE_ARGS = "104 jobbank";

    private static final String KEY_DEVICE_ID = "DEVICE_ID";

    /**
     * In-memory copy of the id that all methods share; it stays empty until it is loaded, created
     * or forced.
     */
    private static String sDeviceId = "";

    public static String getDeviceId() {
        return sDeviceId != null ? sDeviceId : "";
    }

    public static String getDeviceId(Context context) {
        // Preferences are read only while the field is empty, and later calls return the field. A
        // random UUID is created and written only when no id is stored, so a stored id survives
        // restarts.
        if (TextUtils.isEmpty(sDeviceId)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
            String deviceId = sharedPreferences.getString(KEY_DEVICE_ID, "");
            if (TextUtils.isEmpty(deviceId)) {
                sDeviceId = UUID.randomUUID().toString();
                sharedPreferences.edit().putString(KEY_DEVICE_ID, sDeviceId).apply();
            } else {
                sDeviceId = deviceId;
            }
        }
        return sDeviceId;
    }

    public static void forceDeviceId(Context context, String deviceId) {
        sDeviceId = deviceId;
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_DEVICE_ID, sDeviceId).apply();
    }

    public static String getHashDeviceId(Context context, User user) {
        // The id is loaded or created before the null-user check, so even a call with a null user
        // leaves an id saved.
        if (TextUtils.isEmpty(sDeviceId)) {
            getDeviceId(context);
        }
        if (user == null) {
            return "";
        }
        // The hash input is the user's id number, the device id and the fixed string, joined with
        // no separators.
        return md5(user.getIdNo() + DeviceHelper.sDeviceId + DEVICE_ID_ENCODE_ARGS);
    }

    public static String getDeviceType() {
        return TYPE_ANDROID_DEVICE;
    }

    public static String getAppVersionName(Context context, String defaultValue) {
        String versionName;
        try {
            versionName = context != null
                    ? context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
                    : null;
            if (versionName != null) {
                // Everything from the first underscore on is dropped, so "abc_def" becomes "abc";
                // an underscore at index 0 leaves the name whole.
                int systemIndex = versionName.indexOf("_");
                if (systemIndex > 0) {
                    versionName = versionName.substring(0, versionName.indexOf("_"));
                }
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Also returned when the context or the versionName is null.
        return defaultValue;
    }

    public static String getSystemDefaultDarkMode(Context context) {
        String darkMode;
        // Undefined and off both give "1", on gives "2", and any other masked value gives "0".
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_NO: darkMode = "1"; break;
            case Configuration.UI_MODE_NIGHT_YES: darkMode = "2"; break;
            default: darkMode = "0"; break;
        }
        return darkMode;
    }
}
