/*
 * Entries of a job list: each row is either a job or an ad.
 */
package com.m104.presentation.view.job

import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.BaseAdModel

sealed class JobListItem {
    data class ItemJob(val job: Job) : JobListItem()
    data class ItemAd(val ad: BaseAdModel) : JobListItem()
}
