/*
 * Holds the job category, area, sort order, keyword and optional role chosen to filter a company's
 * job list.
 */
package com.m104.presentation.feature.company_jobs.model

import com.m104.presentation.domain.model.job.JobRole

data class CompanyJobsFilterOption(
    val jobCat: String,//工作種類
    val areaCat: String,//地區
    val orderType: CompanyJobsSortType,//排序條件
    val jobNameKeyword: String,//工作關鍵字
    val jobRole: JobRole?
) {
    companion object {
        /**
         * Starts with blank text fields, no role and COMPANY order.
         */
        @JvmStatic
        fun defaultValue() =
            CompanyJobsFilterOption("", "", CompanyJobsSortType.COMPANY, "", null)
    }
}
