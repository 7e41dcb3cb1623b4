/*
 * Saved-job filters keyed by request string; findFilter returns ALL for any key that matches none,
 * such as "unknown".
 */
package com.m104.presentation.feature.saved_job

enum class SaveJobFilter(val type: String) {
    ALL("all"),
    APPLIED("applied"),
    NOT_APPLIED("notApplied"),
    OFF("off");

    companion object {
        fun findFilter(type: String) = SaveJobFilter.values().find { it.type == type } ?: ALL
    }
}
