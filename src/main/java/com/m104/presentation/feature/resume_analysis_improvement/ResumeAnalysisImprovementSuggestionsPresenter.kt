/*
 * Keeps the resume number and type taken from the analysis report and handles the dialog's
 * edit-resume click. setView and initData must run first, because view is lateinit and until
 * initData the number is empty and the type is UNDEFINED. Every click logs an analytics click
 * event, then asks the view to open the resume only when both values are set.
 */
package com.m104.presentation.feature.resume_analysis_improvement

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.ResumeType

import javax.inject.Inject

class ResumeAnalysisImprovementSuggestionsPresenter @Inject constructor(
    private val firebaseAnalytics: FirebaseAnalytics
) : ResumeAnalysisImprovementSuggestionsContract.Presenter {

    private lateinit var view: ResumeAnalysisImprovementSuggestionsContract.View

    private var resumeNo = ""

    private var resumeType: ResumeType = ResumeType.UNDEFINED

    override fun setView(view: ResumeAnalysisImprovementSuggestionsContract.View) {
        this.view = view
    }

    /**
     * 初始化分析資料
     */
    override fun initData(data: GetResumeAnalysisReportResult.Data) {
        resumeNo = data.resumeNo
        resumeType = data.resumeType
    }

    /**
     * 點擊編輯履歷
     */
    override fun onClickGoToEditResumeButton() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.M104,
            FADef.Value.DetailPageResumeAnalysisImprovementSuggestionsEditResume,
            *arrayOf(
                FADef.Version.V2,
                FADef.Prefix.ApplyHistory
            )
        )

        // An empty number or an UNDEFINED type leaves no resume to open, so the click is logged
        // but the dialog stays open.
        if (resumeNo.isNotEmpty() && resumeType != ResumeType.UNDEFINED) {
            view.goToResumePage(resumeNo, resumeType)
        }
    }
}
