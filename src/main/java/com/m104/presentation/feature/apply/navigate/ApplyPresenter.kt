/*
 * Runs a job application flow that moves through question, resume-select and completion screens,
 * and backs it with a form fetched from the server. The caller must call setView, setUser and
 * setJobData before viewReady; viewReady then starts load, which runs the GetApplyForm use case. A
 * successful result is kept in mApplyFormData and copied into the shared DataState, after which
 * nextPage picks the first screen. A failed result shows an error dialog, and an exception shows a
 * retryable error view. Each successful load also logs an apply event to Firebase and Facebook,
 * and cleanup disposes every use case and the category subscriptions.
 */
package com.m104.presentation.feature.apply.navigate

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.ApiErrorType
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.GetApplyForm
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.model.ApplyQuestionModel
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.extension.getJobCategory
import com.m104.presentation.feature.apply.model.CoverLetter
import com.m104.presentation.feature.apply.model.DataState
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.detail.history.ViewHistoryHelper
import com.m104.presentation.feature.facebook.FBEventHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.firebase_analytics.FirebaseRecordItem
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.Tag
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.util.utilities.ParserUtil
import com.m104.presentation.view.dialog.TwoButtonDialog
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * 履歷/求職信/五合一/配合度表 送履歷
 *
 */
@PerActivity
class ApplyPresenter @Inject constructor(
    private val mGetApplyFormUseCase: GetApplyForm,
    private val mGetFirebaseJobInfoAction: GetFirebaseJobInfoAction,
    private val mFirebaseAnalytics: FirebaseAnalytics,
    private val mCategoryUseCase: GetSearchFilterOptionsByKey,
    private val mDataState: DataState
) : ApplyContract.Presenter {

    /**
     * Holds the last successful form result; it is null before the first load completes and after
     * any failed or errored load, and navigation treats null as a failure.
     */
    private var mApplyFormData: GetApplyFormResult.Data? = null
    /**
     * Set by setView and cleared by viewDestroy, so every asynchronous callback checks it before
     * using the view.
     */
    private var mView: ApplyContract.View? = null
    private var mUser: User? = null

    /**
     * An empty string means the value has not been set yet, and checkArgs rejects it; only mJobNo
     * is sent with the form request.
     */
    private var mJobNo: String = ""
    private var mOrgNo: String = ""

    /**
     * Records whether the first rendered page was the question page, so getRootTag can name the
     * bottom of the page stack; nextPage sets it only when it renders onto an empty view.
     */
    private var mHasQuestions: Boolean = false

    private val mApplyFormErrorMessage: String = ""

    /**
     * Throws a NullViewException for whichever required input is missing first; because load calls
     * this inside runCatching, the exception is only logged and the form request is never sent.
     */
    @Throws(IllegalArgumentException::class)
    private fun checkArgs() {
        if (mView == null) {
            throw BasePresenter.NullViewException(String.format("%s > view is null", TAG_LOG))
        }

        if (mUser == null) {
            throw BasePresenter.NullViewException(String.format("%s > user is null", TAG_LOG))
        }

        if (mJobNo.isEmpty()) {
            throw BasePresenter.NullViewException(String.format("%s > jobNo is empty", TAG_LOG))
        }

        if (mOrgNo.isEmpty()) {
            throw BasePresenter.NullViewException(String.format("%s > orgNo is empty", TAG_LOG))
        }
    }

    override fun setUser(user: User?) {
        mUser = user
    }

    override fun setJobData(jobNo: String, orgNo: String) {
        mJobNo = jobNo
        mOrgNo = orgNo
    }

    override fun setView(view: ApplyContract.View) {
        mView = view
    }

    /**
     * Names the page at the bottom of the stack: the completion page when it is showing, otherwise
     * the first page nextPage chose, for example "apply_question" when the form had at least one
     * question.
     */
    public override val rootTag: String get() {
        val activeTag: String? = mView?.activeViewTag
        if (activeTag == "apply_complete") {
            return "apply_complete"
        }

        if (mHasQuestions) {
            return "apply_question"
        } else {
            return "apply_resume_select"
        }
    }

    /**
     * Handles back navigation from the active page's tag and closes the flow when the current page
     * is the first one.
     */
    override fun prevPage() {
        if (mView == null) {
            return
        }

        mView?.renderContent()

        // Without a loaded form there is no page stack to walk, so the failure message is shown
        // instead.
        if (mApplyFormData == null) {

            requestRenderApiFailed(
                mView?.context()?.getString(R.string.text_apply_complete_failed) ?: "",
                mApplyFormErrorMessage
            )

            return
        }

        when (mView?.activeViewTag) {
            "apply_resume_select" -> {

                // When the form has questions, the question page sits beneath resume select, so
                // back pops to it; otherwise resume select is the first page and back closes the
                // flow.
                if (mApplyFormData?.applyQuestionList?.isNotEmpty() == true) {
                    mView?.goBack()
                } else {
                    requestCloseView()
                }
            }

            "apply_complete" -> {
                mView?.goBack()
            }

            "apply_question" -> {
                // The question page is always the first page when it is shown, so back from it
                // closes the flow.
                requestCloseView()
            }

            else -> {
            }
        }
    }

    /**
     * Advances the flow from question, to resume select, to completion, to closing the view; load
     * also calls this to render the first page once the data is ready.
     */
    override fun nextPage() {
        if (mView == null) {
            return
        }

        mView?.renderContent()

        // 除錯模式, 顯示完成頁
        if (mDataState.isDebugApplyResult) {
            requestRenderApplyCompleteView()
            return
        }

        if (mApplyFormData == null) {
            requestRenderApiFailed(
                mView?.context()?.getString(R.string.text_apply_complete_failed) ?: "",
                mApplyFormErrorMessage
            )
            return
        }

        val currentTag = mView?.activeViewTag
        // An empty view means no page is showing yet, so the first page is chosen; for example, 2
        // questions open the question page and set mHasQuestions to true, while 0 questions open
        // resume select.
        if (TextUtils.isEmpty(currentTag) || mView?.isViewEmpty == true) {
            // 如果是空畫面, 有問題先顯示五合一頁面, 否則顯示履歷頁面
            val hasQuestions = mApplyFormData?.applyQuestionList?.isNotEmpty() == true
            if (hasQuestions) {
                requestRenderQuestionView()
            } else {
                requestRenderResumeSelectView()
            }
            // 紀錄狀態
            mHasQuestions = hasQuestions
            return
        }

        when (mView?.activeViewTag) {
            "apply_resume_select" -> requestRenderApplyCompleteView()
            "apply_complete" -> requestCloseView()
            "apply_question" -> requestRenderResumeSelectView()
            else -> {
            }
        }
    }

    /**
     * Pops a page only when the view reports it is not at the root; a false or null isRoot at the
     * root leaves the stack unchanged.
     */
    override fun goBack() {
        if (mView?.isRoot() == false) {
            mView?.goBack()
        }
    }

    /**
     * The picker draws from lists that load fills in, so it is skipped until a form has loaded.
     */
    override fun goResumePicker() {
        if (mApplyFormData == null) {
            return
        }
        requestRenderResumePickerView()
    }

    override fun goNewCoverLetter() {
        requestRenderNewCoverLetter()
    }

    override fun goCoverLetterPicker() {
        if (mApplyFormData == null) {
            return
        }
        requestRenderCoverLetterPickerView()
    }

    override fun goEditCoverLetter(coverLetter: CoverLetterModel) {
        requestRenderEditCoverLetter(coverLetter)
    }

    /**
     * Unlike load, which returns quietly without a view, this fails loudly because calling it
     * before setView breaks the required call order.
     */
    override fun viewReady() {
        if (mView == null) {
            throw IllegalStateException(String.format("%s > call viewReady() but view is null", TAG_LOG))
        }

        load()
    }

    /**
     * Requests the form and wires its result into DataState and navigation; retries from the error
     * view call it again, and each call replaces mApplyFormData with the new outcome.
     */
    private fun load() {
        runCatching {
            val view = mView
            if (null == view) {
                return@runCatching
            }

            // The flag is true only when no form is cached, as on the first call or after a failed
            // one.
            view.renderLoading(mApplyFormData == null)

            checkArgs()

            val observer = object : ErrorHandleDisposableObserver<GetApplyFormResult>() {

                override fun onNext(result: GetApplyFormResult) {
                    super.onNext(result)

                    // Cleared first so that a failed result leaves no stale form behind for the
                    // navigation methods.
                    mApplyFormData = null

                    if (result.isSuccessful) {
                        // A successful result is assumed to carry a payload; a null one would
                        // throw inside the observer.
                        val value = result.payload!!
                        // Analytics logging runs on its own use case and does not delay rendering
                        // the next page.
                        logApply(value)

                        // 紀錄, 送履歷資料結構, 同步到儲存庫內, 再顯示下頁;
                        mApplyFormData = value
                        // The job and company fields are copied from the server payload, so
                        // DataState ends up with the server's values even if they differ from
                        // those given to setJobData.
                        mDataState.setJobNo(value.jobNo, false)
                        mDataState.setJobName(value.jobName, false)
                        mDataState.setOrgNo(value.orgNo, false)
                        mDataState.setOrgName(value.orgName, false)
                        mDataState.setBlockJobWarning(value.blockJobWarning)

                        // 履歷
                        mDataState.setResumeList(
                            value.resumeList
                                .mapTo(ArrayList<AvailableResume>(value.resumeList.size)) { res -> res },
                            false
                        )

                        // 求職信
                        mDataState.setCoverLetterList(
                            value.coverLetterList
                                .mapTo(ArrayList<CoverLetterModel>(value.coverLetterList.size)) { res -> CoverLetter(res) },
                            false
                        )

                        // 五合一, 問題
                        mDataState.setApplyQuestionList(value.applyQuestionList)

                        // 連結資料
                        mDataState.linkData = value.personalExam

                        // 確認資料寫入完成, 顯示下頁
                        mDataState.isRawDataReady = true
                        // With an empty view, this call renders the first page, either the
                        // question page or resume select.
                        nextPage()
                        return
                    }

                    // An unsuccessful result restores the content, resets the title to the app
                    // name and explains the error in a dialog.
                    val view = mView
                    if (null != view) {
                        view.renderContent()
                        view.renderTitle(
                            view.context().getString(R.string.app_name)
                        )
                        showApplyErrorDialog(result.error, mFirebaseAnalytics)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, String.format("%s > Error getting apply form!", TAG_LOG))
                    mApplyFormData = null

                    val view = mView
                        ?: return
                    view.renderTitle(
                        view.context().getString(R.string.app_name)
                    )
                    // Both callbacks retry the whole load, so the loading state and form request
                    // start over.
                    ViewHelper.bindErrorView(
                        e,
                        view,
                        {
                            load()
                        },
                        {
                            load()
                        }
                    )
                }

                override fun onComplete() {
                    // do nothing
                }
            }

            // checkArgs has already rejected a null user, so this return only narrows the type.
            val user = mUser ?: return@runCatching
            mGetApplyFormUseCase.execute(observer, GetApplyForm.Params.forJob(user, mJobNo))
        }.exceptionOrNull()?.let {
            Timber.e(it, "Unable to render view!")
        }
    }

    /**
     * 紀錄送履歷事件.
     *
     * @param applyFormData 送履歷的資訊
     */
    private fun logApply(applyFormData: GetApplyFormResult.Data) {
        // Fetches Firebase job information for the begin-checkout event and builds a JobInfoEntity
        // from it; a failed result or an error falls back to createJobInfoEntity, so an apply
        // event is logged either way.
        val observer = object : ErrorHandleDisposableObserver<FirebaseJobInformationResult>() {

            override fun onNext(result: FirebaseJobInformationResult) {
                super.onNext(result)

                // A result that arrives after the view is destroyed is dropped; the error path
                // below has no such check and still logs.
                mView ?: return

                val entity = when (result.isSuccessful) {
                    true -> {
                        val value = result.payload!!
                        JobInfoEntity.transform(value, mDataState.source)
                    }
                    else -> createJobInfoEntity(applyFormData)
                }

                processCategoryAndLogApply(entity)
            }

            override fun onError(e: Throwable) {
                val entity = createJobInfoEntity(applyFormData)
                processCategoryAndLogApply(entity)
            }

            override fun onComplete() {
                // do nothing
            }
        }

        mGetFirebaseJobInfoAction.execute(
            observer,
            GetFirebaseJobInfoAction.Params(
                mDataState.user,
                mDataState.jobNo,
                FirebaseAnalytics.Event.BEGIN_CHECKOUT
            )
        )
    }

    /**
     * Prefers the last viewed job from history; only when there is none does it build an entity
     * from the form, turning null names into empty strings.
     */
    private fun createJobInfoEntity(applyFormData: GetApplyFormResult.Data): JobInfoEntity {
        // 取歷程
        val record: JobInfoEntity? = ViewHistoryHelper.getLastViewJob()
        if (null != record) {
            return record
        }

        // 沒有歷程, 使用送履歷表單資料
        return JobInfoEntity.createEmpty()
            .copy(
                jobName = applyFormData.jobName ?: "",
                jobNo = applyFormData.jobNo ?: "",
                orgName = applyFormData.orgName ?: "",
                jobSource = mDataState.source
            )
    }

    /**
     * 處理分類日誌, 並紀錄送履歷.
     */
    private fun processCategoryAndLogApply(jobInfoEntity: JobInfoEntity) {
        // Data validation
        val jobDetailData: GetJobDetailResult.Data? = jobInfoEntity.jobDetailData

        // Firebase record
        val firebaseRecord = FirebaseRecordItem.transform(jobInfoEntity)

        // Data validation
        if (null == jobDetailData) {
            // Without job detail there are no categories, so the event is logged once with the
            // record as it is.
            FirebaseAnalyticsManager.logApply(firebaseRecord)
            FBEventHelper.logApply(jobInfoEntity)
            return
        }

        // Data validation
        val jobCat: List<Tag>? = jobDetailData.jobCat
        // Categories are looked up only when the list is non-empty and isHighEndJob is exactly
        // false; a null isHighEndJob also takes the plain logging branch.
        val hasCategory = (null != jobCat) && jobCat.isNotEmpty()
        when (hasCategory && false == jobDetailData.isHighEndJob) {
            true -> {
                // Data transfer
                val ids = ArrayList<String>(jobCat!!.size)
                for (item: Tag in jobCat) {
                    ids.add(item.id)
                }

                // Data validation
                if (ids.isEmpty()) {
                    FirebaseAnalyticsManager.logApply(firebaseRecord)
                    FBEventHelper.logApply(jobInfoEntity)
                    return;
                }

                //
                // Flatten 工作分類參數, 取得對應的分類
                //
                val disposable = mCategoryUseCase.getJobCategory(ids)
                    .subscribe({ categoryPair: Pair<String, String> ->
                        val categoryId: String = categoryPair.first
                        val categoryName: String = categoryPair.second

                        val newFirebaseRecord: FirebaseRecordItem = firebaseRecord.copy(
                            item_category4 = categoryId,
                            item_category5 = categoryName,
                        )

                        val newJobInfoEntity: JobInfoEntity = jobInfoEntity.copy(
                            jobCategoryParentDesc1 = categoryId,
                            jobCategoryParentDesc2 = categoryName,
                        )

                        FirebaseAnalyticsManager.logApply(newFirebaseRecord)
                        FBEventHelper.logApply(newJobInfoEntity)
                    }, { e: Throwable ->
                        Timber.e(e, String.format("%s > Error getting job category!", TAG_LOG))
                    })

                // Kept so that cleanup can cancel a lookup that is still pending.
                mTaskCompositeDisposable.add(disposable)
            }
            else -> {
                FirebaseAnalyticsManager.logApply(firebaseRecord)
                FBEventHelper.logApply(jobInfoEntity)
            }
        }
    }

    /** 顯示錯誤對話框 */
    fun showApplyErrorDialog(model: ErrorModel, firebaseAnalytics: FirebaseAnalytics) {
        val activity = mView?.activity()
            ?: return

        var action: Action<*, *>? = null
        when (ApiErrorType.tran(model.errNo)) {
            // These three errors share the skip and go-to-resume buttons; the title and message
            // default to the missing-resume text and are replaced for the consent and email cases,
            // each filled with errCode.
            ApiErrorType.RESUME_NOT_EXIST,
            ApiErrorType.NOT_UPLOAD_LEGAL_REPRESENTATIVE_CONSENT,
            ApiErrorType.UNFILLED_EMAIL -> {

                var errTitle: String = activity.getString(R.string.there_is_no_complete_resume_yet)
                var errMessage: String = activity.getString(R.string.go_to_add_or_edit, model.errCode)

                if (ApiErrorType.NOT_UPLOAD_LEGAL_REPRESENTATIVE_CONSENT == ApiErrorType.tran(model.errNo)) {
                    errTitle = activity.getString(R.string.temporarily_unable_to_apply)
                    errMessage = activity.getString(R.string.please_complete_the_legal_representative_consent_form_first, model.errCode)
                } else if (ApiErrorType.UNFILLED_EMAIL == ApiErrorType.tran(model.errNo)) {
                    errTitle = activity.getString(R.string.temporarily_unable_to_apply)
                    errMessage = activity.getString(R.string.please_fill_in_the_correct_email, model.errCode)
                }

                action = Action<Any, Any>(errMessage)
                    .title(errTitle)
                    .negativeAction(activity.getString(R.string.skip), null) {
                        activity.finish()
                        true
                    }
                    .negativeActionStyle(Action.ActionButtonStyle.Button)
                    .positiveAction(activity.getString(R.string.go_to_resume), null) {
                        FAHelper.addLogClick(
                            firebaseAnalytics,
                            FADef.Event.M104,
                            FADef.Value.GoResumeDialog,
                            *arrayOf(FADef.Version.V2, FADef.Prefix.Apply)
                        )
                        mView?.openResumeOverviewPage()
                        true
                    }
                    .positiveActionStyle(Action.ActionButtonStyle.Button)
            }

            // Builds a dial intent from the helpPhone and helpPhoneExt parameters in actionParams,
            // where the comma makes the dialer pause before sending the extension; for example,
            // 123 and 45 give tel:123,45, and without an extension tel:123.
            ApiErrorType.RESUME_IS_HOLD -> {
                val title: String = activity.getString(R.string.resume_is_temporarily_unavailable)
                val message: String = activity.getString(
                    R.string.please_contact_customer_service,
                    model.errCode
                )

                val intent = Intent(Intent.ACTION_DIAL)
                val params = ParserUtil.splitQuery(model.actionParams)
                val helpPhone = params["helpPhone"].orEmpty()

                val helpPhoneExt = params["helpPhoneExt"]

                intent.data = Uri.parse("tel:$helpPhone" + if (helpPhoneExt.isNullOrEmpty()) "" else ",$helpPhoneExt")

                action = Action<Any, Any>(message)
                    .title(title)
                    .negativeAction(activity.getString(R.string.skip), null) {
                        activity.finish()
                        true
                    }
                    .negativeActionStyle(Action.ActionButtonStyle.Button)
                    .positiveAction(activity.getString(R.string.call_customer_service), intent) {
                        // The positive action receives the intent passed as its payload above and
                        // starts the dialer only when that payload is an Intent.
                        if (it is Intent) {
                            activity.startActivity(it)
                        }
                        true
                    }
                    .positiveActionStyle(Action.ActionButtonStyle.Link)
            }

            // Has only one button, which closes the activity, so the user cannot continue the
            // flow.
            ApiErrorType.AGE_UNDER_16 -> {
                val title: String = activity.getString(R.string.cannot_use_resume_editing_and_find_a_job)
                val message: String = activity.getString(R.string.employment_of_persons_under_15_years_old_is_prohibited, model.errCode)

                action = Action<Any, Any>(message)
                    .title(title)
                    .positiveAction(activity.getString(R.string.app_core_i_see), null) {
                        activity.finish()
                        true
                    }
                    .positiveActionStyle(Action.ActionButtonStyle.Button)
            }

            ApiErrorType.NO_RESUME_AND_SET_VISIBILITY -> {
                val title: String = activity.getString(R.string.resume_opening_settings_have_not_been_completed_yet)
                val message: String = activity.getString(R.string.it_is_recommended_to_set_the_resume_to_open, model.errCode)

                action = Action<Any, Any>(message)
                    .title(title)
                    .negativeAction(activity.getString(R.string.skip), null) {
                        activity.finish()
                        true
                    }
                    .negativeActionStyle(Action.ActionButtonStyle.Button)
                    .positiveAction(activity.getString(R.string.go_to_settings), null) {
                        mView?.openResumeVisibilityPage()
                        true
                    }
                    .positiveActionStyle(Action.ActionButtonStyle.Link)
            }

            else -> {
                action = Action<Any, Any>(model.errMessage)
                    .positiveAction(activity.getString(R.string.btn_confirm_ok), null) {
                        activity.finish()
                        true
                    }
                    .positiveActionStyle(Action.ActionButtonStyle.Button)
            }
        }


        action?.let {
            // The left button is hidden when there is no negative label, so the age and default
            // dialogs show a single button.
            val hasNegativeAction = false == it.negativeActionLabel.isNullOrEmpty()

            val dialog = TwoButtonDialog(activity)
                .title(it.title)
                .message(it.message)
                .leftButton(it.negativeActionLabel)
                .rightButton(it.positiveActionLabel)
                .setLeftVisible(hasNegativeAction)
                .leftListener { dialog, view ->
                    it.invokeNegativeAction()
                }
                .rightListener { dialog, view ->
                    it.invokePositiveAction()
                }

            // Not cancelable, so the user has to pick a button and each path leads to its own
            // action.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Only drops the view reference; pending requests keep running and their callbacks see a null
     * view.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Stops all use cases and the category subscriptions; CompositeDisposable.clear disposes the
     * current entries and still accepts new ones afterwards.
     */
    override fun cleanup() {

        mGetApplyFormUseCase.dispose()
        mGetFirebaseJobInfoAction.dispose()
        mCategoryUseCase.dispose()

        mTaskCompositeDisposable.clear()
    }

    /**
     * Needs both the ready flag and the form: the job name comes from the form, while the resume
     * and cover letter lists come from DataState.
     */
    private fun requestRenderResumeSelectView() {
        if (mDataState.isRawDataReady && mApplyFormData != null) {
            mView?.renderResumeSelectView(
                mApplyFormData!!.jobName,
                mDataState.resumeList,
                mDataState.coverLetterList
            )
        }
    }

    /**
     * The completion event is logged before the readiness check, so the debug shortcut in nextPage
     * also logs it.
     */
    private fun requestRenderApplyCompleteView() {
        FAHelper.logEvent(
            mFirebaseAnalytics,
            FADef.Event.ApplyJobComplete.toString(),
            FADef.Param.AppName.toString(),
            FADef.Value.AppValue.toString()
        )

        if (mDataState.isRawDataReady) {
            mView?.renderApplyCompleteView()
        }
    }

    private fun requestCloseView() {
        mView?.closeView()
    }

    /**
     * Copies the questions into a new list; a missing list gives the view an empty one.
     */
    private fun requestRenderQuestionView() {
        val questions: ArrayList<ApplyQuestionModel> = arrayListOf()
        if (null != mApplyFormData?.applyQuestionList) {
            questions.addAll(mApplyFormData!!.applyQuestionList)
        }
        mView?.renderQuestionView(questions)
    }

    private fun requestRenderResumePickerView() {
        if (mDataState.isRawDataReady) {
            mView?.renderResumePickerView(mDataState.resumeList)
        }
    }

    private fun requestRenderNewCoverLetter() {
        mView?.renderNewCoverLetterView()
    }

    private fun requestRenderEditCoverLetter(coverLetter: CoverLetterModel) {
        mView?.renderEditCoverLetterView(coverLetter)
    }

    private fun requestRenderCoverLetterPickerView() {
        if (mDataState.isRawDataReady) {
            mView?.renderCoverLetterPickerView(mDataState.coverLetterList)
        }
    }

    private fun requestRenderApiFailed(title: String, message: String) {
        mView?.renderErrorMessage(title, message)
    }

    /**
     * Initialized during construction, before any method can run, even though it is declared after
     * the methods that use it.
     */
    private val mTaskCompositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        private const val TAG_LOG: String = "ApplyPresenter"
    }
}
