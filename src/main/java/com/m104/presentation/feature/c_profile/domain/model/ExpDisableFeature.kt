/*
 * Turns a list of API strings into the disable flags they name.
 */
package com.m104.presentation.feature.c_profile.domain.model

import kotlin.jvm.JvmStatic

enum class ExpDisableFeature(
    val apiValue: String
) {
    DISABLE_CREATE("DISABLE_CREATE"),
    DISABLE_DELETE("DISABLE_DELETE"),
    DISABLE_LAYOUT("DISABLE_LAYOUT");

    companion object {
        @JvmStatic
        fun getByApiList(apiList: List<String>): List<ExpDisableFeature> {
            // Unknown strings are dropped and duplicates are kept, so the result follows the order
            // and repeats of the input list.
            return apiList.mapNotNull { api ->
                values().firstOrNull { it.apiValue == api }
            }
        }
    }
}
