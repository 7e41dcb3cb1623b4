/*
 * Routes a deep link to a resume page. It reads a target page type and, optionally, a resume
 * number and type from its intent, waits for login confirmation, and asks the presenter for the
 * master resume data. It then starts the matching resume screens and finishes itself. Without a
 * resume number it works in master mode and takes the number and type from the loaded data
 * instead. Section pages open as a stack of two activities, so Back from the target lands on an
 * overview screen rather than on this router.
 */
package com.m104.presentation.feature.c_profile.view.director

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.CpViewResumeEntryPageDirectorBinding
import com.m104.presentation.feature.c_profile.domain.model.ResumePageType
import com.m104.presentation.feature.c_profile.domain.model.alias.GetMasterResumeResult
import com.m104.presentation.feature.c_profile.view.ResumeActivity
import com.m104.presentation.feature.c_profile.view.ResumeDetailOverviewActivity
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeDetailParam
import com.m104.presentation.feature.c_profile.view.short_resume.ShortResumeDetailActivity
import com.m104.presentation.feature.c_profile.view.short_resume.model.ShortResumeDetailParam
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.User

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class ResumeEntryPageDirectorActivity : DynamicBaseActivity(), ResumeEntryPageDirectorContract.View {
    /**
     * Read from the extras bundle. A missing or wrongly typed value becomes UNDEFINED, which sends
     * a normal resume to the overview page.
     */
    private val pageType by lazy {
        (intent.extras?.getSerializable(KEY_ENTRY_PAGE) as? ResumePageDirectType) ?: ResumePageDirectType.UNDEFINED
    }

    /**
     * Empty when the intent came from createMaserResumeIntent, which never sets this key.
     */
    private val resumeNo by lazy {
        intent.getStringExtra(BUNDLE_RESUME_NO) ?: ""
    }

    /**
     * Used only outside master mode. A missing value becomes UNDEFINED, which ends in the
     * type-mismatch failure view.
     */
    private val resumeType by lazy {
        (intent.getSerializableExtra(BUNDLE_RESUME_TYPE) as? ResumeType) ?: ResumeType.UNDEFINED
    }

    /**
     * True when no resume number was passed. directToResumePage then prefers the values from the
     * loaded data.
     */
    private val isRedirectToMasterResume: Boolean
        get() {
            return resumeNo.isEmpty()
        }

    private var _binding: CpViewResumeEntryPageDirectorBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding: CpViewResumeEntryPageDirectorBinding
        get() = _binding!!

    /**
     * Extra state passed on as viewState to ResumeDetailOverviewActivity.
     */
    private var mExtraBundle: Bundle? = null
    var mDataViewControl: DataViewControl? = null

    @Inject
    lateinit var mPresenter: ResumeEntryPageDirectorPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the setView call below, which uses the injected presenter.
        activityComponent.inject(this)
        _binding = CpViewResumeEntryPageDirectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mDataViewControl = DataViewControl.bind(this)
        mDataViewControl?.setSwipeRefreshEnabled(false)
        // Falls back to an empty bundle, as for intents from createSpecifiedResumeIntent, which
        // carry no KEY_PARAMS.
        intent?.let { mExtraBundle = it.getBundleExtra(KEY_PARAMS) ?: bundleOf() }
        mPresenter.setView(this)
    }

    override fun onUserLoginConfirmed(isLogin: Boolean) {
        super.onUserLoginConfirmed(isLogin)

        // Resume loading starts from this callback rather than from onCreate. Without a login, a
        // failure view offers a button that closes the activity.
        if (isLogin) {
            val loginUser: User = user
            mPresenter.loadResume(loginUser, pageType)
        } else {
            val failureText = getString(R.string.text_prompt_login)
            renderFailureView(failureText, getString(R.string.error_btn_action_go_back)) { closeView(null) }
        }
    }

    override fun showLoadingDialog() {
        // Wrapped in runOnUiThread so the presenter may call it from any thread. The swipe
        // container is hidden and the message frame fades in over 200 ms.
        runOnUiThread {
            mDataViewControl?.renderLoading(false)
            binding.swipeRefresh.visibility = View.GONE
            binding.messageFrame.visibility = View.VISIBLE
            ViewCompat.animate(binding.message)
                .alpha(1f)
                .setDuration(200L)
                .start()
        }
    }

    override fun hideLoadingDialog() {
        runOnUiThread {
            mDataViewControl?.renderContent()
            // The frame is set to GONE only in the end action, after the 200 ms fade has finished,
            // so the fade-out stays visible.
            ViewCompat.animate(binding.message)
                .withEndAction { binding.messageFrame.visibility = View.GONE }
                .alpha(0f)
                .setDuration(200L)
                .start()
        }
    }

    override fun directToResumePage(data: GetMasterResumeResult.Data, pageType: ResumePageDirectType) {
        // Master mode takes versionNo from the data. Otherwise the null branch falls through to
        // the intent's number. Example: resumeNo "" with versionNo "A1" gives "A1", while resumeNo
        // "B2" gives "B2" whatever the data says. A null versionNo in master mode leaves "", which
        // opens the overview below.
        val realResumeNo: String = if (isRedirectToMasterResume) {
            data.versionNo
        } else {
            null
        } ?: resumeNo

        val realResumeName = data.resumeName ?: ""
        // The type follows the same rule: the transformed data type in master mode; otherwise, or
        // if that is null, the intent's type.
        val realResumeType = ResumeType.transform(data.resumeType).run {
            if (isRedirectToMasterResume) {
                this
            } else {
                null
            }
        } ?: resumeType
        // Removal is allowed only when the user has more than one resume: a count of 1 gives
        // false, a count of 2 gives true.
        val canRemove = data.resumeTotalCount > MIN_RESUME_COUNT

        // Local helper that binds the resolved values. The call inside uses named arguments this
        // one-parameter helper lacks, so it resolves to the private member of the same name.
        fun openResumeDetailPageByType(pageType: ResumePageType) {
            openResumeDetailPageByType(
                resumeNo = realResumeNo,
                resumeType = realResumeType,
                canRemove = canRemove,
                type = pageType
            )
        }

        if (realResumeNo.isEmpty()) {
            openResumeOverviewActivity()
            return
        }

        // Normal resumes map each direct type to a detail page, and short resumes ignore the page
        // type. Any other type shows a failure view with a back button.
        when (realResumeType) {
            ResumeType.NORMAL -> {
                when (pageType) {
                    ResumePageDirectType.EXPERIENCE -> openResumeDetailPageByType(ResumePageType.EXP)
                    ResumePageDirectType.CONDITION -> openResumeDetailPageByType(ResumePageType.JOB_CONDITION)
                    ResumePageDirectType.PROFILE -> openResumeDetailPageByType(ResumePageType.PROFILE)
                    ResumePageDirectType.EDUCATION -> openResumeDetailPageByType(ResumePageType.EDU)
                    ResumePageDirectType.SKILL -> openResumeDetailPageByType(ResumePageType.SKILL)
                    ResumePageDirectType.LANGUAGE -> openResumeDetailPageByType(ResumePageType.LANGUAGE)
                    ResumePageDirectType.CERTIFICATION -> openResumeDetailPageByType(ResumePageType.CERT_ENTRY)
                    ResumePageDirectType.PROJECT -> openResumeDetailPageByType(ResumePageType.ACHIEVEMENT)
                    ResumePageDirectType.PORTFOLIO -> openResumeDetailPageByType(ResumePageType.PORTFOLIO)
                    ResumePageDirectType.REFERRER -> openResumeDetailPageByType(ResumePageType.REFEREE)
                    ResumePageDirectType.AUTOBIOGRAPHY -> openResumeDetailPageByType(ResumePageType.AUTOBIOGRAPHY)
                    // Opens only the detail overview, with no section page on top of it.
                    ResumePageDirectType.RESUME_DETAIL -> {
                        // Open ResumeDetailOverviewActivity
                        val passedIntent = ResumeDetailOverviewActivity.createIntent(
                            context = this,
                            resumeDetailParam = ResumeDetailParam(
                                resumeNo = realResumeNo,
                                resumeType = realResumeType,
                                canBeDeleted = canRemove
                            ),
                            viewState = mExtraBundle
                        )
                        startActivity(passedIntent)
                        finish()
                        return
                    }
                    ResumePageDirectType.UNDEFINED -> {
                        openResumeOverviewActivity()
                        return
                    }
                }
            }
            ResumeType.SHORT -> {
                // The overview is placed under the short detail page, so Back from the detail
                // returns to it.
                val resumeOverviewIntent =
                    ResumeOverviewActivity.createIntent(this)
                val resumeShortDetailIntent =
                    ShortResumeDetailActivity.createIntent(
                        this,
                        ShortResumeDetailParam(
                            resumeNo = realResumeNo,
                            resumeName = realResumeName,
                            isCanRemove = canRemove
                        )
                    )

                startActivities(arrayOf(resumeOverviewIntent, resumeShortDetailIntent))
                finish()
                return
            }
            else -> {
                val failureText = getString(R.string.cp_txt_resume_type_not_match)
                renderFailureView(failureText, getString(R.string.error_btn_action_go_back)) { closeView(null) }
                return
            }
        }
    }

    /**
     * Unlike openResumeOverviewActivity, this does not finish the router.
     */
    override fun openResumeOverviewPage() {
        startActivity(ResumeOverviewActivity.createIntent(this))
    }

    // region private function

    private fun openResumeDetailPageByType(
        resumeNo: String,
        resumeType: ResumeType,
        canRemove: Boolean,
        type: ResumePageType
    ) {
        // Open ResumeDetailOverviewActivity
        val resumeDetailOverviewIntent =
            ResumeDetailOverviewActivity.createIntent(
                this,
                ResumeDetailParam(resumeNo = resumeNo, resumeType = resumeType, canBeDeleted = canRemove),
                mExtraBundle
            )

        // Open target resume detail page.
        val resumeDetailTargetPageIntent = ResumeActivity.getLaunchIntent(
            this,
            resumeNo,
            type
        )

        // startActivities puts the detail overview beneath the target page, so Back from the
        // section returns to the overview. finish removes the router from the back stack.
        startActivities(arrayOf(resumeDetailOverviewIntent, resumeDetailTargetPageIntent))
        finish()
    }

    private fun openResumeOverviewActivity() {
        // Open ResumeOverviewActivity
        startActivity(ResumeOverviewActivity.createIntent(this))
        finish()
    }

    companion object {
        private const val KEY_ENTRY_PAGE = "KEY_ENTRY_PAGE"
        private const val KEY_PARAMS = "KEY_PARAMS"
        private const val BUNDLE_RESUME_NO = "BUNDLE_RESUME_NO"
        private const val BUNDLE_RESUME_TYPE = "BUNDLE_RESUME_TYPE"
        /**
         * canRemove needs a total resume count above this value.
         */
        private const val MIN_RESUME_COUNT = 1

        @JvmStatic
        fun createSpecifiedResumeIntent(
            context: Context,
            resumeNo: String,
            resumeType: ResumeType,
            pageType: ResumePageDirectType
        ): Intent {
            // Sets a resume number, so the router runs outside master mode.
            return Intent(context, ResumeEntryPageDirectorActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_ENTRY_PAGE to pageType,
                        BUNDLE_RESUME_NO to resumeNo,
                        BUNDLE_RESUME_TYPE to resumeType
                    )
                )
            }
        }

        @JvmStatic
        fun createMaserResumeIntent(
            context: Context,
            pageType: ResumePageDirectType,
            extraBundle: Bundle?
        ): Intent {
            // No resume number is set, so isRedirectToMasterResume is true. A null extraBundle
            // becomes an empty bundle.
            return Intent(context, ResumeEntryPageDirectorActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_ENTRY_PAGE to pageType,
                        KEY_PARAMS to (extraBundle ?: bundleOf())
                    )
                )
            }
        }
    }
    // endregion

    // region Override

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        this.mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        this.mDataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        this.mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        this.mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * The presenter is released before the base class tears down.
     */
    override fun onDestroy() {
        mPresenter.viewDestroy()
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun isRequireLogin(): Boolean {
        return true
    }
    // endregion
}
