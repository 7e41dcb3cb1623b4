/*
 * Converts API strings that name disabled education features into enum constants.
 */
package com.m104.presentation.feature.c_profile.domain.model

enum class EduDisableFeature(val apiValue: String) {
    DISABLE_CREATE(apiValue = "DISABLE_CREATE"),
    DISABLE_DELETE(apiValue = "DISABLE_DELETE"),
    DISABLE_LAYOUT(apiValue = "DISABLE_LAYOUT");

    companion object {
        /**
         * A string with no exact, case-sensitive match is dropped, so ["DISABLE_CREATE", "FOO"]
         * yields only DISABLE_CREATE.
         */
        @JvmStatic
        fun getByApiList(apiList: List<String>): List<EduDisableFeature> =
            apiList.mapNotNull { apiStr ->
                EduDisableFeature.entries.find { it.apiValue == apiStr }
            }
    }
}
