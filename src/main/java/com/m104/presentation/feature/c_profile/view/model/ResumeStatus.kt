/*
 * Maps resume status strings from the API to enum constants.
 */
package com.m104.presentation.feature.c_profile.view.model

/**
 * 履歷狀態
 */
enum class ResumeStatus(val status: String) {
    ON("ON"),
    OFF("OFF"),
    SEMI_ON("SEMI_ON"),
    LEADS("LEADS"),
    HOLD("HOLD"),
    OUT("OUT"),
    UNDEFINED("");

    companion object {

        @JvmStatic
        fun getFromApiValue(apiValue: String): ResumeStatus {
            val values = values()
            return values.firstOrNull {
                it.status.equals(apiValue, ignoreCase = true)
            } ?: UNDEFINED
        }
    }

}
