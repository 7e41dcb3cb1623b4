/*
 * Shows a placeholder page for a job or company that has no listing, under a toolbar title, with a
 * list of similar jobs or similar companies loaded by the matching use case. A launch intent from
 * the companion sets the type, number and title. onCreate reads them, picks the job or company
 * branch, and fills the FlexibleAdapter only when the result is successful and non-empty. Row
 * callbacks save or unsave jobs through SaveJobHelper and follow companies through
 * UpdateFocusCompanyStatus; a user who is not logged in is sent to log in first. Saved-state
 * changes made elsewhere arrive on MySavedDataSource streams and mark the matching models, and
 * onResume redraws the list once. A fragment result from the unfollow sheet clears a company's
 * saved mark.
 */
package com.m104.presentation.feature.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.databinding.ViewEmptyDetailPageBinding
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompany
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompanyResult
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.search.model.CompanySearchResultModelItem
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.JobModelItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class EmptyActivity : PresentationBaseActivity(), BaseViewInterface {

    /**
     * Stays null until onCreate calls setContentView, so reading binding before that throws a
     * NullPointerException.
     */
    private var _binding: ViewEmptyDetailPageBinding? = null
    private val binding get() = _binding!!

    /**
     * All injected use cases are filled by the inject call in onCreate, and onDestroy disposes
     * every one of them.
     */
    @Inject
    lateinit var mCategoryUseCase: GetSearchFilterOptionsByKey

    @Inject
    lateinit var mGetSimilarJobUseCase: GetSimilarJob

    @Inject
    lateinit var mGetSimilarCompanyUseCase: GetSimilarCompany

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mSaveJobUseCase: SaveJobUseCase

    @Inject
    lateinit var mGetFirebaseJobInfoAction: GetFirebaseJobInfoAction

    @Inject
    lateinit var mUnsaveJobUseCase: UnsaveJobUseCase

    @Inject
    lateinit var updateFocusCompanyStatus: UpdateFocusCompanyStatus

    /**
     * Set by the update methods when a visible row's saved flag changed. checkMySavedJobData reads
     * it in onResume and resets it.
     */
    private var isMySaveChange: Boolean = false
    private var mDataViewControl: DataViewControl? = null
    private var mTitle: String? = null
    /**
     * Default values chosen so that a missing number ("") or missing type (-1) fails the check in
     * onCreate and closes the page.
     */
    private var mNo = ""
    private var mType = 0

    /**
     * The third constructor argument turns on stable ids. The adapter holds either job rows or
     * company rows, never both, depending on mType.
     */
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
    /**
     * Holds the two MySavedDataSource subscriptions and is disposed in onDestroy.
     * mTaskCompositeDisposable is handed to SaveJobHelper.addSavedJob and is cleared there too.
     */
    private val mySavedDisposable = CompositeDisposable()
    private val mTaskCompositeDisposable = CompositeDisposable()
    /**
     * Keeps the company rows apart from the adapter, so that follow and unfollow can rebuild the
     * list from it. It stays empty in job mode.
     */
    private var similarCompanyList : List<CompanySearchResultModelItem> = emptyList()

    /**
     * Job rows open job detail with the Similar source page, and company rows open company detail.
     * Other items are ignored, and the click is always reported as handled.
     */
    var mOnItemClickListener =
        FlexibleAdapter.OnItemClickListener { _, position ->
            val item = mAdapter.getItem(position)
            if (item is JobModelItem) {
                val job = (item).model
                startActivity(JobDetailActivity.getLaunchIntent(this@EmptyActivity, job.jobNo, job.source, getUISourceFromSimilar()))
            } else if (item is CompanySearchResultModelItem) {
                val org = item.model
                startActivity(OrgDetailActivity.getLaunchIntent(this@EmptyActivity, org.orgNo))
            }
            true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches binding, which includes the toolbar setup just below.
        _binding = DataBindingUtil.setContentView(this, R.layout.view_empty_detail_page)

        // Injection has to happen before any use case is executed further down in onCreate.
        getComponent().newJobComponent().inject(this)
        setSupportActionBar(binding.toolbar.toolbar)

        mDataViewControl = DataViewControl.bind(this)

        // Registered with this activity as lifecycle owner, so results from the unfollow bottom
        // sheet reach setUnFocusCompany only while it is active.
        setFragmentResultListener()

        intent?.apply {
            mType = getIntExtra(ARGS_TYPE, -1)
            mNo = getStringExtra(ARGS_NO) ?: ""
            mTitle = getStringExtra(ARGS_TITLE)
        }

        // An unknown type or an empty number closes the page. finish() only schedules the close,
        // so the rest of onCreate still runs.
        if ((mType != TYPE_JOB && mType != TYPE_COMPANY) || TextUtils.isEmpty(mNo)) {
            finish()
        }

        // Pull-to-refresh is off. The swipe layout serves only as the Snackbar anchor in the
        // renderPopupView methods.
        binding.swipeRefresh.isEnabled = false

        mAdapter.addListener(mOnItemClickListener)
        binding.list.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        binding.list.adapter = mAdapter

        binding.title = mTitle ?: ""

        // May be null, hence the safe calls. Login decides whether the user is sent along with the
        // similar-item request.
        val lastUserEvent = UserManager.getInstance().lastUserEvent

        when (mType) {
            TYPE_JOB -> {
                binding.emptyMessage = getString(R.string.job_no_advertising)
                binding.recommendHeader = getString(R.string.list_header_recommended_job)

                // Example: if the user is logged out, user is null and similar jobs are requested
                // by the job number mNo alone.
                val user = if (lastUserEvent?.isLogin == true) lastUserEvent.user else null
                val params = GetSimilarJob.Params(user, mNo, JobFromUiSourcePage.Similar)
                mGetSimilarJobUseCase.execute(object : ErrorHandleDisposableObserver<GetJobListResult>() {
                    override fun onNext(jobListResult: GetJobListResult) {
                        super.onNext(jobListResult)
                        // The recommendation header and list are only switched on when the request
                        // succeeds with recordCount > 0. Otherwise just the empty message is
                        // bound.
                        if (jobListResult.isSuccessful && jobListResult.payload.recordCount > 0) {
                            binding.recommendHeaderVisible = true
                            binding.recommendListVisible = true
                            mAdapter.updateDataSet(transformSimilarJobList(jobListResult.payload))
                        }
                    }

                    // Both overrides skip super, so the base observer's error handling does not
                    // run for this request.
                    override fun onError(e: Throwable) { }
                    override fun onComplete() { }
                }, params)
            }
            else -> {
                binding.emptyMessage = getString(R.string.org_no_advertising)
                binding.recommendHeader = getString(R.string.list_header_recommended_company)

                val paramCompany = GetSimilarCompany.Params.forOrg(mNo)
                // The user is attached to the company query only when logged in, the same rule as
                // in the job branch.
                if (lastUserEvent?.isLogin == true) {
                    paramCompany.forUser(lastUserEvent.user)
                }
                mGetSimilarCompanyUseCase.execute(object : ErrorHandleDisposableObserver<GetSimilarCompanyResult>() {
                    override fun onNext(getSimilarCompanyResult: GetSimilarCompanyResult) {
                        super.onNext(getSimilarCompanyResult)
                        if (getSimilarCompanyResult.isSuccessful && getSimilarCompanyResult.payload.recordCount > 0) {
                            binding.recommendHeaderVisible = true
                            binding.recommendListVisible = true
                            // Saved before the adapter update so that saveCompany and
                            // setUnFocusCompany work on the same item objects.
                            similarCompanyList = transformSimilarCompanyList(getSimilarCompanyResult.payload)
                            mAdapter.updateDataSet(similarCompanyList)
                        }
                    }

                    override fun onError(e: Throwable) { }
                    override fun onComplete() { }
                }, paramCompany)
            }
        }
        // 監控 "職缺是否被我的追蹤收藏" 的狀態, 如收藏狀態變更 mAdapter 標記需要重新render UI
        mySavedDisposable.add(MySavedDataSource.getJobDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Events tagged with this activity's toString(), the tag it passes to
                    // SaveJobHelper, are skipped. Its own save actions are therefore not applied a
                    // second time.
                    if (this@EmptyActivity.toString() != it.taskName) {
                        // The event model is cast without a check. A payload of another type
                        // throws a ClassCastException inside the subscriber.
                        updateMySavedJobData(mAdapter.currentItems, it.model as JobSavedModel)
                    }
                })
        mySavedDisposable.add(MySavedDataSource.getCompanyDataObservable()
                .subscribeOn(Schedulers.io())
                .subscribe {
                    if (this@EmptyActivity.toString() != it.taskName) {
                        updateMySavedCompanyData(mAdapter.currentItems, it.model as Company)
                    }
                })
    }

    /**
     * Changes collected while another screen was on top are redrawn once, when this page comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        checkMySavedJobData()
    }

    /**
     * Detaches the click listener and releases every subscription and use case, so no callback can
     * touch binding after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapter.removeListener(mOnItemClickListener)
        mySavedDisposable.dispose()
        mGetSimilarJobUseCase.dispose()
        mGetSimilarCompanyUseCase.dispose()
        mCategoryUseCase.dispose()
        updateFocusCompanyStatus.dispose()
        mSaveJobUseCase.dispose()
        mGetFirebaseJobInfoAction.dispose()
        mUnsaveJobUseCase.dispose()
        // clear() disposes the tasks queued by SaveJobHelper but leaves the container usable.
        mTaskCompositeDisposable.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow behaves exactly like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * These three overrides only forward to the base activity.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseActivity>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseActivity>.closeView(resultCode)
    }

    /**
     * Uses the spannable message when present, otherwise the plain one. The action button runs the
     * Action's positive callback.
     */
    fun renderPopupView(action: Action<*, *>) {
        val snackbar = Snackbar.make(binding.swipeRefresh, action.messageSpannable ?: action.message, Snackbar.LENGTH_SHORT)
        snackbar.setAction(action.positiveActionLabel) { action.invokePositiveAction() }
        RoundSnackBarHelper.configSnackBar(this, snackbar)
        snackbar.show()
    }

    /**
     * Scans the rows in order and sets the saved flag on the first job row whose jobNo matches,
     * then stops. A null list gives size 0, so nothing runs. Example: rows [A, B] and an event for
     * B with isSaved=false set B.saved=false and the flag, but nothing is redrawn until onResume.
     */
    private fun updateMySavedJobData(jobFlexibleList: List<IFlexible<*>>?, newJobModel: JobSavedModel) {
        val currentJobListSize = jobFlexibleList?.size ?: 0
        for (i in 0 until currentJobListSize) {
            val oldFlexible = jobFlexibleList!![i]
            if (oldFlexible is AbstractJobModelItem) {
                val currentJobModel = oldFlexible.getModel()
                if (currentJobModel.jobNo == newJobModel.jobNo) {
                    currentJobModel.saved = newJobModel.isSaved
                    isMySaveChange = true
                    break
                }
            }
        }
    }

    /**
     * Same scan as the job version, but it matches CompanySearchResultModelItem rows by orgNo and
     * copies isSaved.
     */
    private fun updateMySavedCompanyData(jobFlexibleList: List<IFlexible<*>>?, newJobModel: Company) {
        val currentJobListSize = jobFlexibleList?.size ?: 0
        for (i in 0 until currentJobListSize) {
            val oldFlexible = jobFlexibleList!![i]
            if (oldFlexible is CompanySearchResultModelItem) {
                val model = oldFlexible.getModel()
                if (model.orgNo == newJobModel.orgNo) {
                    model.isSaved = newJobModel.isSaved
                    isMySaveChange = true
                    break
                }
            }
        }
    }

    /**
     * Redraws the whole list only when a flag was set, then resets it, so repeated resumes do not
     * cause repeated full redraws.
     */
    fun checkMySavedJobData() {
        if (isMySaveChange){
            mAdapter.notifyDataSetChanged()
            isMySaveChange = false
        }
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        // Uses a safe call because mDataViewControl is bound only in onCreate.
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(failedText: String, buttonText: String?, buttonCallback: Runnable?) {
        // The action button is added only when both the label and the callback are non-null.
        // Otherwise the Snackbar shows the text alone.
        val snackbar = Snackbar.make(binding.swipeRefresh, failedText, Snackbar.LENGTH_SHORT)
        if (buttonText != null && buttonCallback != null) {
            snackbar.setAction(buttonText) { buttonCallback.run() }
        }
        RoundSnackBarHelper.configSnackBar(this, snackbar)
        snackbar.show()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    // 相似職缺
    private fun transformSimilarJob(item: Job): IFlexible<*> {
        // The row gets no second argument and sends favorite-icon taps to
        // handleJobFavoriteIconClick.
        return JobModelItem(item,  null, this::handleJobFavoriteIconClick)
    }

    /**
     * Tapping a saved job unsaves it, and tapping an unsaved job saves it. Both paths return true,
     * and the real outcome goes to response.
     */
    private fun handleJobFavoriteIconClick(job: Job, response: ResponseCallback<Boolean>): Boolean {
        // 修改 "我儲存的工作"
        if (job.saved) {
            return unsaveJob(job, response)
        } else {
            return saveJob(job, response)
        }
    }

    @Suppress("SameParameterValue")
    private fun transformSimilarJobList(data: PaginationResult<Job>?): List<IFlexible<*>> {
        val listFlexible = mutableListOf<IFlexible<*>>()
        // Null data, null content or an empty page all give an empty list. Otherwise there is one
        // JobModelItem per job, in server order.
        if (data != null && data.content != null && data.content!!.size > 0) {
            data.content.forEach { job ->  run {
                listFlexible.add(transformSimilarJob(job))
            } }
            return listFlexible
        }
        return listFlexible
    }

    // 相似公司
    private fun transformSimilarCompany(item: Company): CompanySearchResultModelItem {
        // Each company row sends its "view jobs" tap and its favorite tap to the two handlers
        // below.
        return CompanySearchResultModelItem(item, this::handleCompanyViewJobClick, this::handleCompanyFavoriteIconClick)
    }

    /**
     * Opens that company's job list and reports the tap as handled.
     */
    private fun handleCompanyViewJobClick(company: Company): Boolean {
        startActivity(OrgJobListActivity.createIntent(this, company.orgNo))
        return true
    }

    private fun transformSimilarCompanyList(data: GetSimilarCompanyResult.Data?): List<CompanySearchResultModelItem> {
        val flexibleList: MutableList<CompanySearchResultModelItem> = mutableListOf<CompanySearchResultModelItem>()
        // Same empty-input rule as the job version: null or empty content gives an empty list.
        if (data != null && data.content != null && data.content!!.size > 0) {
            data.content.forEach { company ->  run {
                    flexibleList.add(transformSimilarCompany(company))
                } }
            return flexibleList
        }
        return flexibleList
    }

    private fun unsaveJob(job: Job, response: ResponseCallback<Boolean>): Boolean {
        return unsaveJob(job.jobNo, job.source, response)
    }

    private fun unsaveJob(jobNo: String, source: String, response: ResponseCallback<Boolean>): Boolean {
        // When logged in, the removal goes through SaveJobHelper with this activity's tag.
        // response gets result.isSuccessful, or false when the result is null. When logged out,
        // the login screen opens and response gets false at once.
        if (UserManager.getInstance().lastUserEvent.isLogin) {
            SaveJobHelper.removeSavedJob(this,
                mUnsaveJobUseCase,
                jobNo,
                source,
                toString()
            ) { actionResult ->
                if (actionResult.result != null) {
                    response.respond(actionResult.result!!.isSuccessful)
                } else {
                    response.respond(false)
                    return@removeSavedJob false
                }
                true
            }
        } else {
            startActivity(LoginActivity.getLaunchIntent(this))
            response.respond(false)
        }

        return true
    }

    private fun saveJob(job: Job, response: ResponseCallback<Boolean>): Boolean {
        // Saving needs the category and job-info use cases as well. The helper's tasks go into
        // mTaskCompositeDisposable, so onDestroy cancels them.
        if (UserManager.getInstance().lastUserEvent.isLogin) {
            SaveJobHelper.addSavedJob(this,
                mTaskCompositeDisposable,
                mSaveJobUseCase,
                mCategoryUseCase,
                mGetFirebaseJobInfoAction,
                JobInfoEntity.generate(job),
                toString()
            ) {
                // When the result is null, response gets false and the callback returns
                // false.
                if (it.result != null) {
                    response.respond(it.result?.isSuccessful ?: false)
                } else {
                    response.respond(false)
                    return@addSavedJob false
                }
                true
            }
        } else {
            startActivity(LoginActivity.getLaunchIntent(this))
            response.respond(false)
        }

        return true
    }

    /**
     * An already followed company first ends the caller's pending state, then opens the bottom
     * sheet with false for the unfollow options. An unfollowed company goes through saveCompany.
     */
    private fun handleCompanyFavoriteIconClick(company: Company, onComplete: () -> Unit) {
        if (company.isSaved) {
            onComplete.invoke()
            FocusCompanyBottomSheetDialogFragment.newInstance(company.orgNo, company.title, false, company.source, FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST)
                .show(supportFragmentManager, null)
        } else {
            saveCompany(company, onComplete)
        }
    }

    private fun saveCompany(company: Company, onComplete: () -> Unit) {
        val lastUserEvent = UserManager.getInstance().lastUserEvent
        if (lastUserEvent.isLogin) {
            // onComplete is called on completion, on error and on the logged-out path, so the
            // row's pending state always ends.
            updateFocusCompanyStatus.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)

                    if (result.isSuccessful) {
                        // On success, every item with the same orgNo gets a copy of its model with
                        // isSaved=true. The list is then stored and pushed to the adapter before
                        // the sheet opens with true.
                        val listFlexible = similarCompanyList
                            .map {
                                if (it.model.orgNo == company.orgNo) {
                                    it.setModel(it.model.copy(isSaved = true))
                                }
                                return@map it
                            }
                        similarCompanyList = listFlexible
                        mAdapter.updateDataSet(listFlexible)

                        FocusCompanyBottomSheetDialogFragment.newInstance(company.orgNo, company.title, true, company.source, FocusCompanyLogPageType.COMPANY_DETAIL_SIMILAR_LIST)
                            .show(supportFragmentManager, null)
                    } else {
                        val defaultErrMessage = getString(R.string.the_company_follow_function_is_temporarily_unavailable)
                        // The server message is used when it is non-empty. A null or "" errMessage
                        // falls back to the default string.
                        this@EmptyActivity.showRoundSnackBar(binding.root, result.error.errMessage.orEmpty().ifEmpty { defaultErrMessage })
                    }
                }

                override fun onComplete() {
                    onComplete.invoke()
                }

                // A network or stream failure shows only the default message, because no server
                // text exists on this path.
                override fun onError(e: Throwable) {
                    onComplete.invoke()

                    val defaultErrMessage = getString(R.string.the_company_follow_function_is_temporarily_unavailable)
                    this@EmptyActivity.showRoundSnackBar(binding.root, defaultErrMessage)
                }
            }, UpdateFocusCompanyStatus.Param(lastUserEvent.user, company.orgNo, UpdateFocusCompanyStatusRequestBody.getFocusBody(), company.source))
        } else {
            // The Snackbar's button opens the login screen, and the follow is not retried
            // afterwards.
            showRoundActionSnackBar(binding.root,
                getString(R.string.save_org_login_require_message),
                getString(R.string.btn_to_login_only)) { startActivity(LoginActivity.getLaunchIntent(this)) }
            onComplete.invoke()
        }
    }

    // caller 接收 un focus 相關 fragment 回傳的結果
    private fun setFragmentResultListener() {
        // Listens on a single request key. A missing or empty company number in the bundle is
        // ignored.
        supportFragmentManager.setFragmentResultListener("FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY", this) { requestKey, bundle ->
            when(requestKey) {
                "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY" -> {
                    val unFocusCompanyNo = bundle.getString("FRAGMENT_RESULT_BUNDLE_COMPANY_NO") ?: ""
                    if (unFocusCompanyNo.isNotEmpty()) {
                        setUnFocusCompany(unFocusCompanyNo)
                    }
                }
            }
        }
    }

    // un focus 公司
    private fun setUnFocusCompany(companyNo: String) {
        // 更新畫面
        val listFlexible = similarCompanyList
            .map {
                if (it.model.orgNo == companyNo) {
                    it.setModel(it.model.copy(isSaved = false))
                }
                return@map it
            }
        similarCompanyList = listFlexible
        mAdapter.updateDataSet(listFlexible)
    }

    /**
     * Always Similar, so every job opened from this page is logged as coming from the similar
     * list.
     */
    private fun getUISourceFromSimilar(): JobFromUiSourcePage {
        return JobFromUiSourcePage.Similar
    }

    companion object {

        /**
         * Intent extra keys and the two accepted types. Any other type value makes onCreate close
         * the page.
         */
        private const val ARGS_TYPE = "args_type"
        private const val ARGS_NO = "args_no"
        private const val ARGS_TITLE = "args_title"
        private const val TYPE_JOB = 1
        private const val TYPE_COMPANY = 2

        /**
         * Builds the intent for a job with no listing: the job number to look up and the title
         * shown in the toolbar.
         */
        @JvmStatic fun getLaunchIntentForJob(context: Context, no: String, title: String): Intent {
            return Intent(context, EmptyActivity::class.java).apply {
                putExtra(ARGS_TYPE, TYPE_JOB)
                putExtra(ARGS_NO, no)
                putExtra(ARGS_TITLE, title)
            }
        }

        /**
         * Builds the intent for a company with no listing. onCreate then loads similar companies
         * instead of similar jobs.
         */
        @JvmStatic fun getLaunchIntentForCompany(context: Context, no: String, title: String): Intent {
            return Intent(context, EmptyActivity::class.java).apply {
                putExtra(ARGS_TYPE, TYPE_COMPANY)
                putExtra(ARGS_NO, no)
                putExtra(ARGS_TITLE, title)
            }
        }
    }
}
