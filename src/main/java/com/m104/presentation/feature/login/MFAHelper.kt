/*
 * Persists and restores one cookie per environment across sessions. checkAndSaveEverUse reads the
 * WebView cookies of the sign-in domain and keeps the entry containing KEY_EVER_USE in
 * SharedPreferences. restoreEverUse writes that saved entry back into CookieManager for the global
 * domain. The preference key is the current UserManager environment followed by an underscore and
 * KEY_EVER_USE, so each environment keeps its own value.
 */
package com.m104.presentation.feature.login

import android.content.SharedPreferences
import android.webkit.CookieManager

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager

import timber.log.Timber

object MFAHelper {
    private const val KEY_EVER_USE = "ACUD"

    @JvmStatic
    fun checkAndSaveEverUse(sp: SharedPreferences) {
        val envKey = getEverUseEnvKey()
        val oldSavedCookie = sp.getString(envKey, "")
        val currentSavedCookies = getCookies(getEverUseDomain())
        if (currentSavedCookies.isNotEmpty()) {
            val psEdit = sp.edit()
            var shouldCommit = false
            // keep the latest ever-use cookie per environment
            currentSavedCookies
                .filter { it.contains(KEY_EVER_USE) }
                .forEach {
                    // Entries split on ";" keep their leading space, so trimming makes the
                    // comparison and the stored value use the bare name=value pair. When several
                    // entries match, the last one that differs is written.
                    val current = it.trim()
                    if (current != oldSavedCookie) {
                        psEdit.putString(envKey, current)
                        shouldCommit = true
                    }
                }

            if (shouldCommit) {
                // apply() saves in the background and runs only when a value changed.
                psEdit.apply()
            }
        }
    }

    @JvmStatic
    fun restoreEverUse(sp: SharedPreferences) {
        val everKey = getEverUseEnvKey()
        val currentCookie = sp.getString(everKey, "")
        if (currentCookie.isNullOrEmpty().not()) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(get104GlobalDomain(), currentCookie) {
                Timber.d("value callback: $it")
            }
            // flush() pushes the restored cookie to persistent storage.
            cookieManager.flush()
        }
    }

    private fun getCookies(domain: String): List<String> {
        val cookies = CookieManager.getInstance().getCookie(domain)
        // A domain with no cookies gives null here, which becomes an empty list so the caller
        // skips saving.
        return cookies?.split(";") ?: emptyList()
    }

    private fun getEverUseEnvKey(): String {
        return UserManager.getInstance().env + "_$KEY_EVER_USE"
    }

    private fun getEnvDataStoreFactory(): EnvDataStoreFactory {
        return PrefManager.envFactory
    }

    private fun getEverUseDomain(): String {
        return getEnvDataStoreFactory().singIn104DomainPath
    }

    private fun get104GlobalDomain(): String {
        return getEnvDataStoreFactory().global104Domain
    }
}
