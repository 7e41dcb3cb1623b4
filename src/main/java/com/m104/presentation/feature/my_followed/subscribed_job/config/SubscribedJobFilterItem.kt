/*
 * Pairs each subscribed-job filter with a fixed index and the FilterType.Type key it stands for.
 */
package com.m104.presentation.feature.my_followed.subscribed_job.config

import com.m104.presentation.model.FilterType

enum class SubscribedJobFilterItem(
    val index: Int,
    val filterKey: FilterType.Type
) {
    LOCATION(0, FilterType.Type.Location),

    JOB_TITLE(1, FilterType.Type.JobTitle);
}
