/*
 * Lazily creates one cookie jar that persists to SharedPreferences, using the injected
 * Application.
 */
package com.m104.helper

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.CookieJar

object CookieJarHelper {

    @JvmStatic
    val cookieJar: CookieJar? by lazy {
        // If inject has not run at first access, lazy keeps the null for good.
        ApiModuleServiceImpl.getApplication()?.let {
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(it)
            )
        }
    }
}
