/*
 * Menu actions offered on a job row, each carrying the job it targets.
 */
package com.m104.presentation.view.job

import com.m104.presentation.domain.model.Job

sealed class JobListMenuItem {
    data class ExcludeCompany(val job: Job) : JobListMenuItem()
    data class NotInterested(val job: Job) : JobListMenuItem()
}
