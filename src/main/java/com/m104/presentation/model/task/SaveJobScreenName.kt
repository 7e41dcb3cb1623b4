/*
 * Pairs each enum entry with a screen name string identical to the entry's own name, and offers a
 * lookup that turns such a string back into its entry.
 */
package com.m104.presentation.model.task

enum class SaveJobScreenName(val screenName: String) {
    Default("Default"),
    JobDetail("JobDetail"),
    JobDetailSimilarJobList("JobDetailSimilarJobList");

    companion object {
        // Falls back to Default when no entry matches the given screen name
        @JvmStatic
        fun transScreenName(screenName: String): SaveJobScreenName =
            entries.find { it.screenName == screenName } ?: Default
    }
}
