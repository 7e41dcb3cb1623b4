/*
 * Drives the job-analysis screen. It loads the analysis for the keys given to initData, then, only
 * for a logged-in user, checks whether applying is allowed, and caches both results. A later apply
 * tap reads that cache to pick an already-applied dialog, a contact dialog, an error dialog or the
 * apply page. setView and initData must come first, and destroy clears the view so that late
 * callbacks render nothing.
 */
package com.m104.presentation.feature.job_analysis

import android.text.util.Linkify
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply
import com.m104.presentation.domain.function.job.interactor.GetJobAnalysis
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.showCustomErrorDialog
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.User
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.util.utilities.HtmlUtil
import javax.inject.Inject

class JobAnalysisPresenter @Inject constructor(
    private val getJobAnalysis: GetJobAnalysis,
    private val checkCanApply: CheckCanApply,
    private val firebaseAnalytics: FirebaseAnalytics
) : JobAnalysisContract.Presenter {

    /**
     * Read from UserManager on every access, so each request uses the current user and login
     * state.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user

    private val isLogin: Boolean
        get() = UserManager.getInstance().lastUserEvent.isLogin

    private var view: JobAnalysisContract.View? = null
    private lateinit var jobNo: String
    private lateinit var orgNo: String
    private lateinit var source: String

    private var applyData: GetCanApplyResult.CanApply? = null
    private var jobAnalysisData: GetJobAnalysisResult.Data? = null
    /**
     * Error from the last can-apply check; null lets checkErrorModel allow navigation.
     */
    private var mCanApplyErrorModel: ErrorModel? = null

    override fun setView(view: JobAnalysisContract.View) {
        this.view = view
    }

    override fun initData(jobNo: String, orgNo: String, source: String) {
        this.jobNo = jobNo
        this.orgNo = orgNo
        this.source = source
    }

    override fun loadJobAnalysis() {
        view?.renderLoadingView(true)
        getJobAnalysis.execute(object : ErrorHandleDisposableObserver<GetJobAnalysisResult>() {
            override fun onNext(value: GetJobAnalysisResult) {
                super.onNext(value)
                if (value.isSuccessful) {
                    val data = value.payload
                    data?.let {
                        view?.renderAnalysisView(it)
                    }
                    jobAnalysisData = data
                    // Runs only after a successful analysis, so applyData and the error model are
                    // filled only once the job data exists.
                    checkUserCanApply()
                } else {
                    // A failed result shows its error text, or an empty message when that text is
                    // null, and skips the can-apply check.
                    view?.showSnackBar(value.error.errMessage?:"")
                }
            }

            override fun onError(e: Throwable) {
                view?.renderApiErrorView(e)
            }

            override fun onComplete() {
                view?.renderLoadingView(false)
            }
        }, GetJobAnalysis.Param(user, jobNo, source))
    }

    override fun onClickApplyButton() {
        val view = view?: return
        if(jobNo.isEmpty() ){
            return
        }
        if(source.isEmpty()){
            return
        }
        FAHelper.logEvent(firebaseAnalytics, FADef.Event.ApplyJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())
        traceLogEvent()
        val lastApplyDate = applyData?.lastApplyDate ?: ""
        val appliedCount = applyData?.appliedCount ?: 0
        // Example: if lastApplyDate is set, the dialog shows that date and count, and the agent
        // and error checks never run.
        if (lastApplyDate.isNotEmpty()){
            view.showAppliedDialog(lastApplyDate, appliedCount)
            return
        }

        jobAnalysisData?.run {
            if(isAgentCompany){
                val contactOthers = contactOthers.orEmpty()
                // True when the linkified contact text has any URL span; such agent jobs show the
                // contact text instead of opening the apply page.
                val contactOthersUrl = HtmlUtil.findUrlSpan(HtmlUtil.linkifyHtml(contactOthers,Linkify.ALL)).isNotEmpty()
                if(contactOthersUrl){
                    view.showDisplayApplyDialog(contactOthers)
                    return
                }
            }
        }

        // A logged-out user never gets an error model, so that user also reaches the apply page.
        if(checkErrorModel()) view.goToApplyPage()

    }

    override fun disposeUseCase() {
        getJobAnalysis.dispose()
        checkCanApply.dispose()
    }

    override fun destroy() {
        view = null
    }


    fun checkErrorModel() : Boolean {
        // Returns true when no error is stored; otherwise it shows the custom error dialog and
        // returns false.
        mCanApplyErrorModel ?: return true
        view?.let {
            it.showCustomErrorDialog(mCanApplyErrorModel!!, firebaseAnalytics)
        }
        return false
    }

    private fun checkUserCanApply() {
        if (isLogin) {
            checkCanApply.forJob(user, orgNo, jobNo) { value: GetCanApplyResult? ->
                mCanApplyErrorModel = value?.error
                value?.run {
                    // A result without a payload leaves applyData unchanged and renders nothing.
                    payload?.run {
                        applyData = this
                        view?.renderCanApplyView(value)
                    }
                }
            }
        } else {
            view?.renderCanNotApplyView()
        }
    }


    /**
     * Sends an apply trace event only when both the analysis and its job information exist.
     */
    private fun traceLogEvent(){
        jobAnalysisData?.run {
            jobInformationEntity?.run {
                traceLog(
                    JobActivityTraceData(
                        JobActivityTraceData.Channel.JOB,
                        JobActivityTraceData.Activity.APPLY,
                        role.name,
                        jobName,
                        companyName
                    )
                )
            }
        }
    }

    private fun traceLog(data: JobActivityTraceData) {
        EmarsysManager.trackJobActivityEvent(data)
    }

}
