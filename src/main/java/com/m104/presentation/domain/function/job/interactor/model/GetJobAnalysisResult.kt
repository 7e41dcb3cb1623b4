/*
 * Holds the output of a job-analysis use case. Data bundles the apply count, company flags,
 * contact text, job information, update time and recruitment enthusiasm with a list of Chart
 * entries. Each Chart carries its own colors and a list of ChartItem rows. ApplyCountChart and
 * ApplyChartItem describe a separate apply-count chart.
 */
package com.m104.presentation.domain.function.job.interactor.model

import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.model.UseCaseResult

/**
 * The nested Data is the type parameter, so UseCaseResult is typed to this class's own payload.
 */
class GetJobAnalysisResult : UseCaseResult<GetJobAnalysisResult.Data>() {
    data class Data(
        val applyCount: Int,
        val chartList: List<Chart>,
        val isAgentCompany: Boolean,
        val contactOthers: String,
        val jobInformationEntity: FirebaseJobInformationResult.Data,
        val updateTime: String,
        val recruitmentEnthusiasm: RecruitmentEnthusiasm,
    )

    data class Chart(
        val type: JobAnalysisChartType,
        val chartName: String,
        val desc: String,
        val shadowColor: String,
        val shadowAlpha: String,
        val barColor: String,
        val barColorStart: String,
        val barColorEnd: String,
        val itemList: List<ChartItem>,
    )

    /**
     * The shown code puts no range limit on percent and keeps colors as raw strings.
     */
    data class ChartItem(
        val label: String,
        val percent: Float,
        val barColorStart: String,
        val barColorEnd: String,
        val group: String,
        val levelLabel: String,
        val isHere: Boolean,
        val canOpenNabiWeb: Boolean,
        val webViewUrl: String,
    )

    data class ApplyCountChart(
        val title: String,
        val count: Int,
        val startColor: String,
        val endColor: String,
        val segmentList: List<ApplyChartItem>,
    )

    /**
     * countText holds the count already formatted as text, unlike the Int count in
     * ApplyCountChart.
     */
    data class ApplyChartItem(
        val countText: String,
        val isHere: Boolean,
        val desc: String,
    )
}
