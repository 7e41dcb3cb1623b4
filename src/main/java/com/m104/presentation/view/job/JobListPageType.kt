/*
 * Identifies which screen a job list is shown on.
 */
package com.m104.presentation.view.job

enum class JobListPageType {
    RECOMMEND_JOB,
    JOB_WITHOUT_SAVED,
    COMPANY_JOB,
    DEFAULT
}
