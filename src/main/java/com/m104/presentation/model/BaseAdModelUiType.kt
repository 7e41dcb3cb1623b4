/*
 * Picks how an ad is rendered from a numeric code string sent by the API.
 */
package com.m104.presentation.model

enum class BaseAdModelUiType(val apiValue: String) {
    NORMAL(""),
    RESUME_CONSULTANT("101"),
    RESUME_PHONE_SETTING("103");

    companion object {
        /**
         * A null, empty or unknown code falls back to NORMAL.
         */
        @JvmStatic
        fun getByApiValue(value: String?): BaseAdModelUiType {
            return entries
                .find { it.apiValue == value }
                ?: NORMAL
        }
    }
}
