/*
 * Maps raw tag action strings to the action a tag performs.
 */
package com.m104.presentation.domain.model.company

enum class CompanyPostTagActionType(val value: String) {

    GOOGLE_MAP("googleMap"),
    BROWSER("browser"),
    EMBED("embed"),
    WEB_VIEW("webView2"),
    UNKNOWN("");

    companion object {

        fun fromValue(value: String) : CompanyPostTagActionType {
            // The match is case-sensitive; any string not listed becomes UNKNOWN.
            return values().find { it.value == value } ?: UNKNOWN
        }
    }
}
