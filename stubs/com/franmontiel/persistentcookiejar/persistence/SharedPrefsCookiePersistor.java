/*
 * Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served): keeps each cookie as
 * its Set-Cookie text (with its domain) in the "CookiePersistence" preference file, one entry per
 * cookie identity.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in one preference file, keyed by scheme, domain, path and name.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private static final String SEPARATOR = "\n";

    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * Stores the URL and the Set-Cookie text, whereas the library stores a hex string of the
     * serialized cookie; decode gives null for those, so loadAll skips them.
     */
    private static String encode(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + SEPARATOR + cookie;
    }

    private static Cookie decode(String value) {
        int split = value.indexOf(SEPARATOR);
        if (split < 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(value.substring(0, split));
        return url == null ? null : Cookie.parse(url, value.substring(split + SEPARATOR.length()));
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                Cookie cookie = decode((String) entry.getValue());
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(key(cookie), encode(cookie));
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(key(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
