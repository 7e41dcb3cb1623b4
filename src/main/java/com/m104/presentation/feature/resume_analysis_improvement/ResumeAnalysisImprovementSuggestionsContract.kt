/*
 * The view side shows per-category suggestion results and opens a resume. The presenter side is
 * handed its view and the report data, and then handles the edit-resume click. That click may call
 * back into the view to open the resume.
 */
package com.m104.presentation.feature.resume_analysis_improvement

import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsData
import com.m104.presentation.model.ResumeType

interface ResumeAnalysisImprovementSuggestionsContract {

    interface View {

        /**
         * 渲染分析建議
         */
        fun renderAnalysisSuggestions(list: List<ResumeAnalysisImprovementSuggestionsData>)

        /**
         * 跳轉編輯履歷
         */
        fun goToResumePage(resumeNo: String, resumeType: ResumeType)
    }

    interface Presenter {

        /**
         * 設定 view 層
         */
        fun setView(view: View)

        /**
         * 設定資料
         */
        fun initData(data: GetResumeAnalysisReportResult.Data)

        /**
         * 點擊編輯履歷
         */
        fun onClickGoToEditResumeButton()
    }
}
