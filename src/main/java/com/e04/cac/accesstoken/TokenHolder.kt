/*
 * Holds header values and Base64 AES keys for each environment. The environment id comes from
 * convertUrlToEnvironmentId, and subclasses read the values through protected members.
 */
package com.e04.cac.accesstoken

open class TokenHolder {
    private val version: String =
        "20231219"
    private val labKey: String =
        "l-capp-20231219"
    private val labToken: String =
        "REPLACE_WITH_LAB_TOKEN"
    private val stgKey: String =
        "s-capp-20231219"
    private val stgToken: String =
        "REPLACE_WITH_STAGING_TOKEN"
    private val prodKey: String =
        "p-capp-20231219"
    private val prodToken: String =
        "REPLACE_WITH_PRODUCTION_TOKEN"

    // Environment ids: 1 = lab, 2 = staging, anything else = production
    protected fun getConfigurationHeader(environment: Int): String {
        return when (environment) {
            1 -> labKey
            2 -> stgKey
            else -> prodKey
        }
    }

    /**
     * Uses the same id mapping as getConfigurationHeader, so a header and key fetched with one id
     * belong together.
     */
    protected fun getConfigurationToken(environment: Int): String {
        return when (environment) {
            1 -> labToken
            2 -> stgToken
            else -> prodToken
        }
    }

    protected val configurationVersion: String
        get() = version

    protected fun convertUrlToEnvironmentId(url: String): Int {
        // Checks run in this order, so a URL containing both markers gives 1. A URL with neither
        // marker gives 0, which both lookups treat as production.
        if (url.contains("-dev.")) return 1
        if (url.contains("-staging.")) return 2
        return 0
    }
}
