/*
 * Pairs the job-analysis screen's presenter with its view. The presenter receives a view and the
 * job keys, loads the analysis and decides what an apply tap does. It sends every result back
 * through the view's render and dialog calls.
 */
package com.m104.presentation.feature.job_analysis

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult

interface JobAnalysisContract {
  interface Presenter {

    fun setView(view: View)

    /**
     * Must run before loadJobAnalysis or onClickApplyButton, because the presenter keeps these
     * keys in lateinit fields.
     */
    fun initData(jobNo: String, orgNo: String, source: String)

    fun loadJobAnalysis()

    fun onClickApplyButton()

    fun disposeUseCase()

    fun destroy()
  }

  interface View : DataLoadingView {

    fun renderLoadingView(isLoading: Boolean)

    fun renderAnalysisView(resultData: GetJobAnalysisResult.Data)

    fun renderCanApplyView(result: GetCanApplyResult)

    fun renderCanNotApplyView()

    fun renderApiErrorView(e: Throwable)

    fun showSnackBar(message: String)

    fun showAppliedDialog(appliedDate: String, appliedCount: Int)

    fun showDisplayApplyDialog(contactOthersText: String)

    fun goToApplyPage()
  }
}
