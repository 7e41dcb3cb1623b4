/*
 * Holds the job details attached to an analytics event; its factory and copy helper turn missing
 * text into empty strings, so every field stays non-null.
 */
package com.m104.presentation.firebase.analytics

data class TrackJobEntry(
    val jobName: String,
    val jobNo: String,
    val orgName: String,
    val jobSource: String,
    val companyIndustry: String = "",
    val jobCategoryParentDesc1: String = "",
    val jobCategoryParentDesc2: String = ""
) {
    /**
     * Returns a new entry with only the two category fields replaced, a null becoming "", leaving
     * the original unchanged.
     */
    fun copyCategory(jobCategoryParentDesc1: String?, jobCategoryParentDesc2: String?) = copy(
        jobCategoryParentDesc1 = jobCategoryParentDesc1 ?: "",
        jobCategoryParentDesc2 = jobCategoryParentDesc2 ?: ""
    )

    /**
     * JvmStatic and JvmOverloads let Java call generate on the class itself with four, five or six
     * arguments.
     */
    companion object {
        // The two optional values fill jobCategoryParentDesc1 and jobCategoryParentDesc2 by name.
        @JvmStatic
        @JvmOverloads
        fun generate(
            jobName: String,
            jobNo: String,
            orgName: String,
            jobSource: String,
            jobCategoryParentDesc1: String? = null,
            jobCategoryParentDesc2: String? = null
        ) = TrackJobEntry(
            jobName,
            jobNo,
            orgName,
            jobSource,
            jobCategoryParentDesc1 = jobCategoryParentDesc1 ?: "",
            jobCategoryParentDesc2 = jobCategoryParentDesc2 ?: "",
        )
    }
}
