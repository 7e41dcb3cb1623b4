/*
 * Gson-mapped holder for paging details and a job list. The SerializedName keys bind upper-case
 * JSON fields, and the counts and page numbers arrive as nullable strings. jobList has no
 * annotation, so Gson binds it by its own field name.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.google.gson.annotations.SerializedName
import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.PaginationResult

class ResumeRecommendData {
    @SerializedName("PAGE_TYPE")
    var pageType: Int = 0

    @SerializedName("RESUME_STATUS")
    var resumeStatus: String? = null

    @SerializedName("RECORD_COUNT")
    var recordCount: String? = null

    @SerializedName("PAGE_SIZE")
    var pageSize: String? = null

    @SerializedName("PAGE")
    var page: String? = null

    @SerializedName("PAGE_COUNT")
    var pageCount: String? = null

    var jobList: PaginationResult<Job>? = null
}
