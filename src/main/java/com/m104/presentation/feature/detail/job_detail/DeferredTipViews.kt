/*
 * Builds the spotlight tooltip map for the job page once the title view has been laid out,
 * suspending until its posted block runs.
 */
package com.m104.presentation.feature.detail.job_detail

import android.view.View

import com.m104.presentation.customview.tooltip.SpotlightTooltipData
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.extension.awaitPostExecution
import com.m104.presentation.feature.detail.model.JobPageSpotlightTipType

suspend fun deferredTipViews(titleView: View, adapter: JobDetailAdapter, data: GetJobDetailResult.Data, action: (data: SpotlightTooltipData) -> Unit): Map<JobPageSpotlightTipType, SpotlightTooltipData> =
    titleView.awaitPostExecution {
        // A hidden or gone title yields an empty map, so no tips anchor to it.
        if (titleView.visibility == View.VISIBLE)
            adapter.getTagTipView(titleView, data, action)
        else emptyMap()
    }
