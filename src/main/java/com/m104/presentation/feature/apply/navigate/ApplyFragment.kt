/*
 * Hosts a multi-step job application flow whose steps the presenter chooses: questions, resume and
 * cover-letter choice, cover-letter editing, then a completion or error page. After injection in
 * onCreate and view binding in onCreateView, onViewCreated hands the presenter this view, the user
 * and the job ids, then calls viewReady. The presenter calls back into the render methods. Each
 * one builds a step fragment and places it under a fixed tag in the activity's fragment manager,
 * inside fragment_container_content. Navigation queries such as isRoot, activeViewTag, back
 * handling and exit confirmation work out the current step from the tag of the activity's active
 * fragment.
 */
package com.m104.presentation.feature.apply.navigate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.RequireExitConfirmation
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.ViewToolbarContainerBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.model.ApplyQuestionModel
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.feature.apply.ApplyActivity
import com.m104.presentation.feature.apply.BaseApplyFragment
import com.m104.presentation.feature.apply.complete.ApplyCompleteFragment
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerFragment
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterFragment
import com.m104.presentation.feature.apply.question.QuestionFragment
import com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment
import com.m104.presentation.feature.apply.resume_select.ResumeSelectFragment
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.User
import com.m104.presentation.view.dialog.TwoButtonDialog

import javax.inject.Inject

import timber.log.Timber

class ApplyFragment :
    BaseApplyFragment(),
    ApplyContract.View,
    MultiPage {

    /**
     * Holds the inflated layout from onCreateView onward.
     */
    private var _binding: ViewToolbarContainerBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has run.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var mPresenter: ApplyPresenter

    /**
     * Drives the loading, content and popup states on the root view; it is bound in onCreateView
     * and unbound in onDestroyView.
     */
    private var mDataViewControl: DataViewControl? = null

    /**
     * Key into PAGE_NAMES that getPageName falls back on once this fragment is no longer added.
     */
    var prevFragmentTag: String = ""

    override val containerName = "ApplyFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated reads mPresenter.
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)
        // Registers both this view and its presenter with addTestingTarget.
        addTestingTarget(this)
        addTestingTarget(mPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ViewToolbarContainerBinding.inflate(inflater, container, false)

        // Swipe-to-refresh is switched off because retries go through the load-retry view instead.
        mDataViewControl = DataViewControl.bind(this, binding.root).apply {
            setSwipeRefreshEnabled(false)
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_icon_nav_back)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // Lets this fragment take part in the options menu of the toolbar it just set as the
        // action bar.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the presenter needs the view, the user and the job ids before viewReady
        // starts it rendering steps.
        mPresenter.setView(this)
        mPresenter.setUser(user)
        mPresenter.setJobData(jobNo, orgNo)
        mPresenter.viewReady()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDataViewControl?.unbind()
        mPresenter.viewDestroy()
    }

    /**
     * Factory handed to addOrShowFragmentToStack; only the question tag yields a fragment,
     * injected and given args, and any other tag returns null.
     */
    private fun createFragment(tag: String, args: Bundle?): Fragment? {
        val fragment: Fragment
        when (tag) {
            TAG_FRAGMENT_QUESTION -> {
                fragment = QuestionFragment.newInstance(jobNo, user!!)
                getComponent(MainActivityComponent::class.java).newJobComponent().inject(fragment)
            }
            else -> return null
        }
        fragment.arguments = args
        return fragment
    }

    /**
     * Asks the active step whether leaving needs confirming; the check that it is not this
     * fragment stops the call from coming straight back here and recursing. With no activity the
     * answer is false.
     */
    override fun hasExitConfirmation(): Boolean {
        val activity = activity as AppCompatActivity? ?: return false
        val currentFragment = FragmentUtil.getActiveFragment(activity.supportFragmentManager)
        return if (currentFragment is RequireExitConfirmation && currentFragment != this) {
            (currentFragment as RequireExitConfirmation).hasExitConfirmation()
        } else false
    }

    /**
     * Forwards the confirmation prompt to the active fragment when it supports one.
     */
    override fun renderExitConfirmation() {
        val activity = activity as AppCompatActivity? ?: return
        val currentFragment = FragmentUtil.getActiveFragment(activity.supportFragmentManager)
        if (currentFragment is RequireExitConfirmation) {
            (currentFragment as RequireExitConfirmation).renderExitConfirmation()
        }
    }

    /**
     * True when detached, when the active tag equals the presenter's rootTag, or when it equals
     * this fragment's own tag because no step sits above it.
     */
    override fun isRoot(): Boolean {
            val activity = activity as AppCompatActivity? ?: return true
            val currentFragmentTag = FragmentUtil.getActiveFragmentTag(activity.supportFragmentManager)
            return currentFragmentTag == mPresenter.rootTag || currentFragmentTag == tag
        }

    /**
     * Maps the active child tag to an analytics page name. For example "apply_resume_pick" and
     * "apply_cover_letter_pick" both give the same Step2 name, and an unknown tag falls back to
     * the MultiPage default.
     */
    override fun getPageName(): String {
        if (isAdded) {
            val currentFragmentTag = FragmentUtil.getActiveFragmentTag(requireActivity().supportFragmentManager)
            return (PAGE_NAMES[currentFragmentTag] ?: super<MultiPage>.getPageName())!!
        }
        // Once detached, fall back to the last recorded child tag.
        return (PAGE_NAMES[prevFragmentTag] ?: super<MultiPage>.getPageName())!!
    }

    /**
     * Non-cancelable two-button dialog, so the user has to pick an action. The left button is
     * hidden when the action has no negative label.
     */
    private fun renderFailureDialog(context: Activity, action: Action<*, *>) =
        TwoButtonDialog(context)
            .title(action.title)
            .message(action.message)
            .leftButton(action.negativeActionLabel)
            .rightButton(action.positiveActionLabel)
            .setLeftVisible(!action.negativeActionLabel.isNullOrEmpty())
            .leftListener { _, _ -> action.invokeNegativeAction() }
            .rightListener { _, _ -> action.invokePositiveAction() }
            .apply {
                setCancelable(false)
                show()
            }

    /**
     * Pops the active step by its tag, with the inclusive flag set, and then logs a back-click
     * event only for the question and resume-select steps.
     */
    override fun goBack() {
        val activity = activity ?: return
        val fm = activity.supportFragmentManager
        val currentFragment = FragmentUtil.getActiveFragment(fm)
        Timber.i("Fragment tag: %s", currentFragment.tag)

        FragmentUtil.popFragment(fm, currentFragment.tag, true)

        if (TextUtils.equals(currentFragment.tag, TAG_FRAGMENT_QUESTION)) {
            FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.UserBackFromApply1, FADef.Prefix.Apply)
        } else if (TextUtils.equals(currentFragment.tag, TAG_FRAGMENT_RESUME_SELECT)) {
            FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.UserBackFromApply2, FADef.Prefix.Apply)
        }
    }

    /**
     * Sends back handling through the host activity instead of popping a step directly.
     */
    override fun closeView() {
        val activity = activity ?: return
        activity.onBackPressed()
    }

    override fun renderTitle(title: CharSequence) {
        val activity = activity as? ApplyActivity
        activity?.title = title
    }

    /**
     * The questions go into args under "questions", and createFragment attaches that bundle to the
     * new QuestionFragment. renderContent runs first so the loading and retry views are hidden
     * even when the activity is missing.
     */
    override fun renderQuestionView(questionList: ArrayList<ApplyQuestionModel>) {
        Timber.d("%s > renderQuestionView - questionList: %s", TAG_LOG, questionList)
        renderContent()
        val activity = activity as AppCompatActivity? ?: return

        val args = args.apply {
            this.putSerializable("questions", questionList)
        }
        // The question step is the only one added through the createFragment factory; every other
        // step passes a ready-built fragment.
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_QUESTION,
            R.id.fragment_container_content,
            { tag, args -> createFragment(tag, args) },
            args,
        )
    }

    /**
     * The resume and cover-letter lists are not used here; the new ResumeSelectFragment gets only
     * the job name.
     */
    override fun renderResumeSelectView(
        jobName: String,
        resumeList: List<AvailableResume>,
        coverLetterList: List<CoverLetterModel>,
    ) {
        Timber.d("%s > renderResumeSelectView", TAG_LOG)
        renderContent()
        val activity = activity as AppCompatActivity? ?: return

        val fragment = ResumeSelectFragment.newInstance(jobName).also {
            getComponent(MainActivityComponent::class.java).newJobComponent().inject(it)
        }
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_RESUME_SELECT,
            R.id.fragment_container_content,
            fragment,
            null,
        )
    }

    override fun renderResumePickerView(resumeList: ArrayList<AvailableResume>) {
        Timber.d("%s > renderResumePickerView - resumeList: %s", TAG_LOG, resumeList)
        renderContent()
        val activity = activity as AppCompatActivity? ?: return

        // Relies on user being set; a null user throws here.
        val fragment = ResumePickerFragment.newInstance(jobNo, user!!, resumeList).also {
            getComponent(MainActivityComponent::class.java).newJobComponent().inject(it)
        }
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_RESUME_PICKER,
            R.id.fragment_container_content,
            fragment,
            null,
        )
    }

    /**
     * New and existing cover letters share TAG_FRAGMENT_EDIT_COVER_LETTER, so both count as the
     * same step for tags and page names.
     */
    override fun renderNewCoverLetterView() {
        Timber.d("%s > renderNewCoverLetterView", TAG_LOG)
        renderContent()
        val activity = activity as AppCompatActivity? ?: return

        val fragment = EditCoverLetterFragment.newInstance(true).also {
            getComponent(MainActivityComponent::class.java).newJobComponent().inject(it)
        }
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_EDIT_COVER_LETTER,
            R.id.fragment_container_content,
            fragment,
            null,
        )
    }

    /**
     * Opens the same editor as renderNewCoverLetterView, but loaded with the given cover letter.
     */
    override fun renderEditCoverLetterView(coverLetter: CoverLetterModel) {
        Timber.d("%s > renderEditCoverLetterView - coverLetter: %s", TAG_LOG, coverLetter)
        renderContent()
        val activity = activity as AppCompatActivity? ?: return

        val fragment = EditCoverLetterFragment.newInstance(coverLetter).also {
            getComponent(MainActivityComponent::class.java).newJobComponent().inject(it)
        }
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_EDIT_COVER_LETTER,
            R.id.fragment_container_content,
            fragment,
            null,
        )
    }

    override fun renderCoverLetterPickerView(resumeList: ArrayList<CoverLetterModel>) {
        Timber.d("%s > renderCoverLetterPickerView - coverLetter: %s", TAG_LOG, resumeList)
        renderContent()
        val activity = activity as AppCompatActivity? ?: return

        val fragment = CoverLetterPickerFragment.newInstance(jobNo, user!!, resumeList).also {
            getComponent(MainActivityComponent::class.java).newJobComponent().inject(it)
        }
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_COVER_LETTER_PICKER,
            R.id.fragment_container_content,
            fragment,
            null,
        )
    }

    /**
     * Completion is the last step, so the toolbar is hidden to leave the completion page without
     * navigation chrome.
     */
    override fun renderApplyCompleteView() {
        Timber.d("%s > renderApplyCompleteView", TAG_LOG)
        renderContent()
        val activity = activity as AppCompatActivity? ?: return

        val fragment: Fragment = ApplyCompleteFragment.newInstance().also {
            getComponent(MainActivityComponent::class.java).newJobComponent().inject(it)
        }
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_COMPLETE,
            R.id.fragment_container_content,
            fragment,
            null,
        )
        // Stays hidden afterwards; nothing in this class makes the toolbar visible again.
        binding.toolbar.visibility = View.GONE
    }

    /**
     * Shows the error through the completion page under the same TAG_FRAGMENT_COMPLETE tag, so
     * isRoot and getPageName treat it like a finished application.
     */
    override fun renderErrorMessage(title: String, errorMessage: String) {
        val activity = activity as AppCompatActivity? ?: return

        val fragment: Fragment = ApplyCompleteFragment.newInstance(title, errorMessage)
        FragmentUtil.addOrShowFragmentToStack(
            activity.supportFragmentManager,
            TAG_FRAGMENT_COMPLETE,
            R.id.fragment_container_content,
            fragment,
            null,
        )
        binding.toolbar.visibility = View.GONE
    }

    /**
     * Tag of the activity's active fragment, or an empty string once the fragment is detached.
     */
    override val activeViewTag: String
        get() {
            val activity = activity as AppCompatActivity? ?: return ""
            return FragmentUtil.getActiveFragmentTag(activity.supportFragmentManager)
        }

    /**
     * True when detached or when no step fragment sits above this fragment.
     */
    override val isViewEmpty: Boolean
        get() {
            val activity = activity as AppCompatActivity? ?: return true
            return FragmentUtil.getActiveFragmentTag(activity.supportFragmentManager) == tag
        }

    override fun renderContent() {
        mDataViewControl?.renderContent()
        binding.loadRetry.loadRetry.visibility = View.GONE
    }

    /**
     * Only a full-page load hides the retry view; a partial load leaves it as it was.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
        if (fullPageLoad) binding.loadRetry.loadRetry.visibility = View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.loadRetry.loadRetry.visibility = View.VISIBLE
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.loadRetry.loadRetry.visibility = View.VISIBLE
    }

    /**
     * Skips the dialog when detached or when the activity is finishing, since showing a dialog
     * over a finishing window can throw.
     */
    override fun showErrorDialog(action: Action<*, *>) {
        if (activity != null && !requireActivity().isFinishing) {
            renderFailureDialog(requireActivity(), action)
        }
    }

    override fun openResumeVisibilityPage() {
        // The false flag is passed as given to ResumeVisibilityActivity.getLaunchIntent.
        startActivity(ResumeVisibilityActivity.getLaunchIntent(requireContext(), false))
    }

    override fun openResumeOverviewPage() {
        startActivity(ResumeOverviewActivity.createIntent(requireContext()))
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    /**
     * The base class handles the message first, then handleRemoteCommand, then the data-view
     * control.
     */
    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        handleRemoteCommand(context, intent)
        mDataViewControl?.renderForRemoteDebugMessage(context, intent, this)
    }

    /**
     * These two accessors use the require variants, so calling them while detached throws
     * IllegalStateException.
     */
    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    /**
     * These overrides all pick BaseApplyFragment's inherited implementation and add no behaviour
     * of their own.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super<BaseApplyFragment>.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<BaseApplyFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseApplyFragment>.closeView(resultCode)
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {}

    override fun removePageChangedListener() {}

    companion object {
        /**
         * Five entries go into a Bundle sized for 4; the size is only an initial capacity and the
         * bundle grows to hold them all.
         */
        fun newInstance(jobNo: String, orgNo: String, source: String, uiSource: String, user: User): ApplyFragment {
            return ApplyFragment().apply {
                arguments = Bundle(4).apply {
                    putString("jobNo", jobNo)
                    putString("orgNo", orgNo)
                    putString("source", source)
                    putString("ui_source", uiSource)
                    putSerializable("user", user)
                }
            }
        }

        private const val TAG_LOG = "ApplyFragment"

        /**
         * The step tags identify each step's fragment in the activity's fragment manager and are
         * the keys of PAGE_NAMES.
         */
        const val TAG_FRAGMENT_QUESTION = "apply_question"
        const val TAG_FRAGMENT_RESUME_SELECT = "apply_resume_select"
        const val TAG_FRAGMENT_RESUME_PICKER = "apply_resume_pick"
        const val TAG_FRAGMENT_COVER_LETTER_PICKER = "apply_cover_letter_pick"
        const val TAG_FRAGMENT_COMPLETE = "apply_complete"
        const val TAG_FRAGMENT_EDIT_COVER_LETTER = "apply_edit_cover_letter"

        /**
         * Several step tags map to the same name, so analytics reports the resume and cover-letter
         * screens as one step.
         */
        val PAGE_NAMES = mapOf(
            TAG_FRAGMENT_QUESTION to "V2主動應徵Step1",
            TAG_FRAGMENT_RESUME_SELECT to "V2主動應徵Step2",
            TAG_FRAGMENT_RESUME_PICKER to "V2主動應徵Step2",
            TAG_FRAGMENT_COVER_LETTER_PICKER to "V2主動應徵Step2",
            TAG_FRAGMENT_EDIT_COVER_LETTER to "V2主動應徵Step2",
            TAG_FRAGMENT_COMPLETE to "V2應徵完成",
        )
    }
}
