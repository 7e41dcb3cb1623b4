/*
 * Holds the Android socket switch read from a settings object.
 */
package com.m104.presentation.model

class FirebaseSocketSetting {
    var android: String? = null

    /**
     * Enabled only when android is exactly "on"; null or any other casing disables it.
     */
    fun isSocketEnable(): Boolean {
        return "on" == android
    }
}
