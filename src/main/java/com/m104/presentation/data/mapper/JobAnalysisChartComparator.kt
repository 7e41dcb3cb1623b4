/*
 * Orders analysis charts by the position of their type in JobAnalysisChartType's order list. A
 * type missing from that list gets index -1 and sorts before every listed type.
 */
package com.m104.presentation.data.mapper

import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult
import com.m104.presentation.domain.function.job.interactor.model.JobAnalysisChartType

class JobAnalysisChartComparator : Comparator<GetJobAnalysisResult.Chart> {

    override fun compare(chart1: GetJobAnalysisResult.Chart
                         , chart2: GetJobAnalysisResult.Chart): Int {
        return compareValues(JobAnalysisChartType.orderList.indexOf(chart1.type)
                , JobAnalysisChartType.orderList.indexOf(chart2.type))
    }
}
