/*
 * Shows and edits a user's resume visibility settings: a master open switch, three
 * special-industry option panels, a job-journal checkbox, a match-notification switch and a
 * contact-phone setting. The fragment is a passive view. Its click listeners forward user actions
 * to ResumeVisibilityPresenter, and the presenter pushes state back through the render, init and
 * show methods of ResumeVisibilityContract.View. Two launch flags are read from the arguments in
 * onViewCreated and consumed when the presenter first renders the master status. Binding-backed
 * fields are valid only between onCreateView and onDestroyView. initView must build the option
 * collections before the presenter is started, because render calls skip panels whose collection
 * is still null.
 */
package com.m104.presentation.feature.resume_visibility.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.customview.tooltip.SimpleTooltip
import com.m104.presentation.databinding.ViewResumeVisibilitySettingsBinding
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.disableNativeSwipe
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.goneWithAnimation
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.extension.visibleWithAnimator
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.resume_visibility.model.IndustryVisibilityState
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingViewData
import com.m104.presentation.feature.resume_visibility.model.ResumeVisibilityOptionsCollection
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.util.jobs.OneShotAction
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.PresentationBaseFragment

import javax.inject.Inject

class ResumeVisibilityFragment : PresentationBaseFragment(), ResumeVisibilityContract.View {

    /**
     * Injected in onCreate from the activity's user component, so it is available before any view
     * callback uses it.
     */
    @Inject
    lateinit var mPresenter: ResumeVisibilityPresenter

    /**
     * Read again from the arguments on every onViewCreated, and cleared after the first
     * master-status render, so the open-resume dialog can appear at most once per created view.
     */
    private var isShowOpenResumeDialog = false
    /**
     * Read again from the arguments on every onViewCreated, and cleared when the tooltip is first
     * requested, so it can appear at most once per created view.
     */
    private var isShowAutoSelectedResumePopup = false

    private var _binding: ViewResumeVisibilitySettingsBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * One controller per expandable special-industry panel, built in initView; click handlers use
     * safe calls because the field is null until then.
     */
    private var mOption1Collection: ResumeVisibilityOptionsCollection? = null
    private var mOption2Collection: ResumeVisibilityOptionsCollection? = null
    private var mOption3Collection: ResumeVisibilityOptionsCollection? = null
    /**
     * Decelerate is used when a panel slides in and accelerate when it slides out, so motion eases
     * toward the resting state.
     */
    private val mVisibleInterpolator: Interpolator = DecelerateInterpolator()
    private val mGoneInterpolator: Interpolator = AccelerateInterpolator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs only while attached to an activity, since the component comes from it.
        if(activity != null) {
            getComponent(MainActivityComponent::class.java).newUserComponent().inject(this)
        }
        addTestingTarget(this)
        addTestingTarget(mPresenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_resume_visibility_settings,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or keys fall back to false, so a fragment created without newInstance
        // shows neither prompt.
        isShowOpenResumeDialog = arguments?.getBoolean(BUNDLE_SHOW_OPEN_RESUME_DIALOG) ?: false
        isShowAutoSelectedResumePopup = arguments?.getBoolean(BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP) ?: false
        initView()
        bindEvents()
        // The view is registered before viewReady so that any render callbacks triggered by
        // viewReady already have a target.
        mPresenter.setView(this)
        mPresenter.viewReady()
        mPresenter.getMatchSubscription()
    }

    private fun bindEvents() {
        binding.openSettingSwitch.disableNativeSwipe()
        // The arrow is rotated from the panel's state before the toggle: an open panel (isShown
        // true) rotates to 0°, and a closed one rotates to 180° as it expands.
        binding.option1.root.setOnClickListener {
            onViewAnimate(
                it.findViewById(android.R.id.checkbox),
                binding.option1Collection.root.isShown
            )
            onOption1Click()
        }

        binding.option2.root.setOnClickListener {
            onViewAnimate(
                it.findViewById(android.R.id.checkbox),
                binding.option2Collection.root.isShown
            )
            onOption2Click()
        }
        binding.option3.root.setOnClickListener {
            onViewAnimate(
                it.findViewById(android.R.id.checkbox),
                binding.option3Collection.root.isShown
            )
            onOption3Click()
        }
        binding.resumeSelect.root.setOnClickListener { onResumeSelectClick() }
        binding.chkOption1.root.setOnClickListener { onCheckedPersonnelClick() }
        binding.bottomButton.setOnClickListener { onSaveButtonClick() }

        // The open and close rows map to the collection's item 1 and item 3 handlers, which end in
        // the selection callback built in initView.
        binding.option1Collection.openOptionLinearLayout.setOnClickListener {
            mOption1Collection?.onItem1Click()
        }
        binding.option1Collection.closeOptionLinearLayout.setOnClickListener {
            mOption1Collection?.onItem3Click()
        }

        binding.option2Collection.openOptionLinearLayout.setOnClickListener {
            mOption2Collection?.onItem1Click()
        }
        binding.option2Collection.closeOptionLinearLayout.setOnClickListener {
            mOption2Collection?.onItem3Click()
        }

        binding.option3Collection.openOptionLinearLayout.setOnClickListener {
            mOption3Collection?.onItem1Click()
        }
        binding.option3Collection.closeOptionLinearLayout.setOnClickListener {
            mOption3Collection?.onItem3Click()
        }

        // The master switch only notifies the presenter, which may answer with
        // showCheckCloseResumeDialog before turning visibility off.
        binding.openSettingSwitch.setOnClickListener { mPresenter.onOpenSettingSwitchClick() }

        // The click flag marks real user interaction, while the checked-change listener below also
        // fires when initMatchSwitchArea sets isChecked, so the presenter sees both programmatic
        // and user changes.
        binding.matchNewJobsNotifySwitch.setOnClickListener {
            mPresenter.setUserHasClickedMatchSwitch()
        }

        binding.matchNewJobsNotifySwitch.setOnCheckedChangeListener { _, isChecked ->
            mPresenter.setMatchSwitchCheckedStatus(isChecked)
        }

        // Tapping the header asks the presenter to flip the fold state; the visible change comes
        // back through renderResumePhoneSetting.
        binding.resumeContactSetting.resumeContactSettingConstraintLayout.setOnClickListener {
            mPresenter.changeResumePhoneSettingFoldStatus()
        }
        binding.resumeContactSetting.resumeContactSettingOptionOpenConstrainLayout.setOnClickListener {
            mPresenter.setResumePhoneSettingStatus(ResumeContactSettingStatus.ON)
        }
        binding.resumeContactSetting.resumeContactSettingOptionPartialOpenConstrainLayout.setOnClickListener {
            mPresenter.setResumePhoneSettingStatus(ResumeContactSettingStatus.SEMI_ON)
        }
        // Info dialog with a single confirm button, shown without a tag.
        binding.resumeContactSetting.resumeContactSettingHintImageView.setOnClickListener {
            AppCommonDialogFragment.newInstance(
                AppCommonDialogType.OneButton(
                    getString(R.string.contact_option),
                    getString(R.string.phone_option_dec),
                    getString(R.string.user_confirm)
                )
            ).show(childFragmentManager, null)
        }
    }

    private fun initView() {
        // Each selection callback updates the header's secondary text, reports the option's
        // apiValue to the presenter, collapses the panel and rotates its arrow. Collapse sets GONE
        // only when the animation ends, so isShown is still true when onViewAnimate runs, and the
        // arrow goes back to 0°.
        binding.option1Collection.apply {
            this@ResumeVisibilityFragment.mOption1Collection =
                com.m104.presentation.feature.resume_visibility.model.ResumeVisibilityOptionsCollection(this.openOptionLinearLayout, this.closeOptionLinearLayout) { option ->
                    binding.option1.setSecondary(getString(option.titleRes))
                    mPresenter.onInsuranceSelected(option.apiValue)
                    toggleOptionView(binding.option1Collection.root) { i -> binding.option1Collection.root.visibility = i }
                    onViewAnimate(
                        binding.option1.root.findViewById(android.R.id.checkbox),
                        binding.option1Collection.root.isShown
                    )
                }
        }
        binding.option2Collection.apply {
            this@ResumeVisibilityFragment.mOption2Collection =
                com.m104.presentation.feature.resume_visibility.model.ResumeVisibilityOptionsCollection(this.openOptionLinearLayout, this.closeOptionLinearLayout) { option ->
                    binding.option2.setSecondary(getString(option.titleRes))
                    mPresenter.onMarketingSelected(option.apiValue)
                    toggleOptionView(binding.option2Collection.root) { i -> binding.option2Collection.root.visibility = i }
                    onViewAnimate(
                        binding.option2.root.findViewById(android.R.id.checkbox),
                        binding.option2Collection.root.isShown
                    )
                }
        }
        binding.option3Collection.apply {
            this@ResumeVisibilityFragment.mOption3Collection =
                com.m104.presentation.feature.resume_visibility.model.ResumeVisibilityOptionsCollection(this.openOptionLinearLayout, this.closeOptionLinearLayout) { option ->
                    binding.option3.setSecondary(getString(option.titleRes))
                    mPresenter.onFuneralSelected(option.apiValue)
                    toggleOptionView(binding.option3Collection.root) { i -> binding.option3Collection.root.visibility = i }
                    onViewAnimate(
                        binding.option3.root.findViewById(android.R.id.checkbox),
                        binding.option3Collection.root.isShown
                    )
                }
        }
        // Only the insurance and funeral panels get a feature description; the marketing panel
        // keeps its layout default.
        binding.option1Collection.setFeatureDesc(getString(R.string.txt_resume_visibility_setting_exposure_insurance))
        binding.option3Collection.setFeatureDesc(getString(R.string.txt_resume_visibility_setting_exposure_funerary))
        // The pull gesture is disabled; the offset places the progress indicator between 0 and 500
        // px from the top.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.setProgressViewOffset(false, 0, 500)
        // Lets the checkbox's secondary text wrap instead of being cut to one line.
        binding.chkOption1.root.findViewById<TextView>(android.R.id.text2)?.isSingleLine = false
        binding.option1.setIsFold(true)
        binding.option2.setIsFold(true)
        binding.option3.setIsFold(true)
        // Save stays disabled until the presenter calls renderSaveButtonEnabled(true).
        binding.bottomButton.isEnabled = false
        ContentDescriptionManager.setResumeOpenStatusSwitchContentDescription(binding.openSettingSwitch)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is unbound and cleared, so it stops
        // rendering into views that are about to go away.
        mPresenter.viewDestroy()
        binding.unbind()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup waits until the fragment itself is destroyed, because the presenter
        // outlives individual views.
        mPresenter.cleanup()
    }

    override fun getTitle(): String {
        return getString(R.string.title_resume_visibility_settings)
    }

    /**
     * The switch's checked state follows showDetail, not status. For example, status CLOSE with
     * showDetail false leaves the switch off, enables the hint text and disables the
     * special-industry explanation and detail sections. The open-resume dialog check runs first so
     * it sees the launch flag before it is cleared.
     */
    override fun renderVisibilityModeView(status: ResumeOpenStatus, showDetail: Boolean, isPhoneSettingEnable: Boolean) {
        mPresenter.checkMatchSwitchAreaVisibility()
        checkIsShowOpenResumeDialog(status, isPhoneSettingEnable)
        binding.apply {
            openSettingSwitchTextView.text = requireContext().getString(status.title)
            openSettingSwitchDesc.text = requireContext().getString(status.desc)
            openSettingSwitch.isChecked = showDetail
            resumeVisibilityHintTextView.enableUse(!showDetail)
            promptSpecialIndustryExplainTextView.enableUse(showDetail)
            detailOpenSettings.enableUse(showDetail)
        }
        if (showDetail && isShowAutoSelectedResumePopup) {
            isShowAutoSelectedResumePopup = false
            showAutoSelectedResumePopup()
        }
    }

    private fun showAutoSelectedResumePopup() {
        // Tooltip anchored below the selected-resume text, shifted 16 dp right and closed only by
        // an outside touch.
        OneShotAction {
            SimpleTooltip.Builder(requireContext())
                .setText(getString(R.string.your_exposure_resume_has_been_updated_and_set_to_open))
                .anchorView(binding.resumeSelect.text2)
                .gravity(Gravity.BOTTOM)
                .align(0)
                .arrowAlign(0)
                .offsetX(16.dpToPx())
                .animated(false)
                .transparentOverlay(true)
                .dismissOnInsideTouch(false)
                .dismissOnOutsideTouch(true)
                .build()
                .show()
        }.execute()
    }

    private fun checkIsShowOpenResumeDialog(status: ResumeOpenStatus, isContactSettingEnable: Boolean) {
        // All three conditions are required: the contact setting is available, the launch flag is
        // set, and the resume is currently CLOSE. The flag is cleared even when the dialog is not
        // shown, so later renders never show it.
        if (isContactSettingEnable && isShowOpenResumeDialog && status == ResumeOpenStatus.CLOSE) {
            showOpenResumeDialog()
        }
        isShowOpenResumeDialog = false
    }

    private fun bindSpecialIndustryOption(masterStatus: ResumeOpenStatus,
                                          state: Int,
                                          optCollections: com.m104.presentation.feature.resume_visibility.model.ResumeVisibilityOptionsCollection?,
                                          bindAction: (String) -> Unit) {
        optCollections?.apply {
            // The "open" row is offered only while the master status is OPEN; any other master
            // status hides it, whatever the industry state.
            if (masterStatus != ResumeOpenStatus.OPEN) this.openView.visibility =
                View.GONE else this.openView.visibility = View.VISIBLE

            // The API integer is mapped to a state; exactly one of the two rows is activated, and
            // the matching label goes to bindAction for the header text.
            when (IndustryVisibilityState.getByApiValue(state)) {
                com.m104.presentation.feature.resume_visibility.model.IndustryVisibilityState.OPEN -> {
                    this.openView.isActivated = true
                    this.closeView.isActivated = false
                    bindAction(getString(R.string.option_item_open))
                }
                com.m104.presentation.feature.resume_visibility.model.IndustryVisibilityState.CLOSE -> {
                    this.openView.isActivated = false
                    this.closeView.isActivated = true
                    bindAction(getString(R.string.option_item_close))
                }
            }
        }
    }

    override fun renderResumeAndVisibilitySettingsView(
            masterStatus: ResumeOpenStatus,
            selectedResumeName: String,
            insuranceState: Int,
            marketingState: Int,
            funeralState: Int,
            jobJournalState: Int
    ) {
        // Any earlier full-page error is hidden because valid data has arrived.
        binding.errorView.root.gone()
        binding.apply {
            resumeSelect.setSecondary(selectedResumeName)

            // Special industry: insurance
            bindSpecialIndustryOption(masterStatus,
                    insuranceState,
                    mOption1Collection) { title -> option1.setSecondary(title) }

            // Special industry: marketing
            bindSpecialIndustryOption(masterStatus,
                    marketingState,
                    mOption2Collection) { title -> option2.setSecondary(title) }

            // Special industry: funeral
            bindSpecialIndustryOption(masterStatus,
                    funeralState,
                    mOption3Collection) { title -> option3.setSecondary(title) }

            // Only the value 1 activates the job-journal checkbox; every other value shows it
            // inactive.
            chkOption1.root.isActivated = jobJournalState == 1
        }
    }

    override fun renderSaveButtonEnabled(enabled: Boolean) {
        binding.bottomButton.isEnabled = enabled
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        // The base class handles the broadcast first, then the command is passed to
        // handleRemoteCommand.
        handleRemoteCommand(context, intent)
    }

    override fun context(): Context {
        // requireContext and requireActivity throw if the fragment is detached, so the presenter
        // must call these only while attached.
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun goBack() {
    }

    override fun isRoot(): Boolean {
        return false
    }

    override fun setActivityResultCallback(
            requestCode: Int?,
            callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    private fun toggleOptionView(v: View, animationCallback: (Int) -> Unit) {
        // A visible panel slides up by its own height while fading out, and GONE is applied only
        // when the animation ends, so it stays visible while it moves. A hidden panel is made
        // VISIBLE as soon as its animation starts, then slides down from minus its height while
        // fading in. A view that has never been laid out has height 0, so it only fades.
        if (v.visibility == View.VISIBLE) {
            AnimatorSet().apply {
                setTarget(v)
                duration = ANIMATE_DURATION
                interpolator = this@ResumeVisibilityFragment.mGoneInterpolator
                playTogether(
                    ObjectAnimator.ofFloat(v, "translationY", 0f, (-v.height).toFloat()),
                    ObjectAnimator.ofFloat(v, "alpha", 1f, 0f)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationStart(animation)
                        animationCallback(View.GONE)
                    }
                })
            }
            .start()
        } else {
            AnimatorSet().apply {
                setTarget(v)
                duration = ANIMATE_DURATION
                interpolator = this@ResumeVisibilityFragment.mVisibleInterpolator
                playTogether(
                    ObjectAnimator.ofFloat(v, "translationY", (-v.height).toFloat(), 0f),
                    ObjectAnimator.ofFloat(v, "alpha", 0f, 1f)
                )
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        animationCallback(View.VISIBLE)
                    }
                })
            }.start()
        }
    }

    private fun onResumeSelectClick() {
        mPresenter.onPickResumeClick()
    }

    private fun onOption1Click() {
        toggleOptionView(binding.option1Collection.root) { i -> binding.option1Collection.root.visibility = i }
    }

    /**
     * Rotation is animated from the view's current angle over ANIMATE_DURATION; a null view, such
     * as a layout without the checkbox id, is ignored.
     */
    private fun onViewAnimate(view: View?, isExpand: Boolean) {
        view?.animate()
            ?.setDuration(ANIMATE_DURATION)
            ?.rotation(if (isExpand) 0f else 180f)
    }

    override fun onVisitCheckedClick(enable: Boolean, loading: Boolean) {
        // The checkbox shows the state the presenter reports. The switcher shows child 1 while
        // loading and child 0 otherwise, and the row is re-enabled only when the switcher exists.
        binding.chkOption1.root.isActivated = enable
        val switcher =
                binding.chkOption1.root.findViewById<ViewSwitcher>(R.id.checkbox_switcher)
        if (switcher != null) {
            binding.chkOption1.root.isEnabled = true
            switcher.displayedChild = if (loading) 1 else 0
        }
    }

    private fun onCheckedPersonnelClick() {
        // Asks for 1 when the box is currently inactive and 0 when active. The box itself changes
        // only when the presenter calls onVisitCheckedClick back.
        mPresenter.onVisitCheckedClick(if (!binding.chkOption1.root.isActivated) 1 else 0)
    }

    override fun initMatchSwitchArea(
        matchNames: String,
        isVisible: Boolean,
        hasSubscribedMatch: Boolean
    ) {
        binding.matchNewJobsNotifyConstraintLayout.enableUse(isVisible)
        binding.matchNewJobsNotifyHintTextView.enableUse(isVisible)
        // Setting isChecked here fires the checked-change listener from bindEvents, so the
        // presenter is told the initial subscription status too.
        binding.matchNewJobsNotifySwitch.isChecked = hasSubscribedMatch
        binding.matchNewJobsNotifyNamesTextView.text = matchNames
    }

    /**
     * Updates only visibility and leaves the switch and names as they are, unlike
     * initMatchSwitchArea.
     */
    override fun renderMatchSwitchArea(isVisible: Boolean) {
        binding.matchNewJobsNotifyConstraintLayout.enableUse(isVisible)
        binding.matchNewJobsNotifyHintTextView.enableUse(isVisible)
    }

    override fun renderResumePhoneSetting(data: ResumeContactSettingViewData) {
        binding.resumeContactSetting.apply {
            // The whole contact block is disabled when the status is UNSUPPORTED.
            this.root.enableUse(data.status != ResumeContactSettingStatus.UNSUPPORTED)
            val drawableId =
                if (data.isFold) R.drawable.ic_icon_down_gary else R.drawable.ic_icon_up_gary
            resumeContactSettingFoldImageView.setImageResource(drawableId)
            // The animation runs only when the current visibility disagrees with the fold state,
            // so repeated renders with the same data do not replay it.
            if ((data.isFold && resumeContactSettingOptionLinearLayout.visibility == View.VISIBLE)) {
                resumeContactSettingOptionLinearLayout.goneWithAnimation()
            } else if (!data.isFold && resumeContactSettingOptionLinearLayout.visibility == View.GONE) {
                resumeContactSettingOptionLinearLayout.visibleWithAnimator()
            }

            // Exactly one radio is activated for ON or SEMI_ON; UNSUPPORTED leaves the text and
            // radios as they were.
            when (data.status) {
                ResumeContactSettingStatus.ON -> {
                    resumeContactSettingCurrentSettingTextView.text =
                        getString(R.string.resume_on)
                    resumeContactSettingOptionOpenRadioImageView.isActivated = true
                    resumeContactSettingOptionPartialOpenRadioImageView.isActivated = false
                }
                ResumeContactSettingStatus.SEMI_ON -> {
                    resumeContactSettingCurrentSettingTextView.text =
                        getString(R.string.resume_semion)
                    resumeContactSettingOptionOpenRadioImageView.isActivated = false
                    resumeContactSettingOptionPartialOpenRadioImageView.isActivated = true
                }
                ResumeContactSettingStatus.UNSUPPORTED -> {}
            }
        }
    }

    override fun showCheckCloseResumeDialog(continueAction: () -> Unit) {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                getString(R.string.resume_turn_off_dialog_title),
                getString(R.string.resume_turn_off_dialog_body),
                getString(R.string.resume_dialog_keep_on),
                getString(R.string.resume_dialog_turn_off)
            )
        )

        // Not cancelable, so the user must choose one of the two buttons.
        dialog.isCancelable = false
        dialog.setLeftButtonClickListener {
            // "Keep on" puts the switch back to checked, because the tap that led here has already
            // toggled it off; the close action never runs.
            binding.openSettingSwitch.isChecked = true
            mPresenter.logResumeVisibleSettingEvent(FADef.Value.CheckCloseResumeDialogKeepOn)
        }
        dialog.setRightButtonClickListener {
            mPresenter.logResumeVisibleSettingEvent(FADef.Value.CheckCloseResumeDialogClose)
            // The presenter's pending close action runs only after the event is logged.
            continueAction.invoke()
        }
        dialog.show(childFragmentManager, "")
    }

    override fun openWebView(url: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), url))
    }

    override fun openResumeOverviewPage() {
        startActivity(ResumeOverviewActivity.createIntent(requireContext()))
    }

    override fun showFailedFullPageView(title: String, actionText: String, action: () -> Unit) {
        // The error image is hidden, and the reload listener is replaced on each call, so only the
        // latest action runs.
        binding.errorView.root.visible()
        binding.errorView.errorImageView.gone()
        binding.errorView.errorTextView.text = title
        binding.errorView.reloadTextView.text = actionText
        binding.errorView.reloadTextView.setOnClickListener {
            action.invoke()
        }
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    private fun onOption2Click() {
        toggleOptionView(binding.option2Collection.root) { i -> binding.option2Collection.root.visibility = i }
    }

    private fun onOption3Click() {
        toggleOptionView(binding.option3Collection.root) { i -> binding.option3Collection.root.visibility = i }
    }

    private fun onSaveButtonClick() {
        mPresenter.onSaveButtonClick()
    }

    private fun showOpenResumeDialog() {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                getString(R.string.resume_turn_on_dialog_title),
                getString(R.string.contact_option_push_body),
                getString(R.string.let_user_think),
                getString(R.string.resume_turn_on)
            )
        )

        dialog.isCancelable = false
        // "Let me think" only logs the event and leaves every setting unchanged.
        dialog.setLeftButtonClickListener {
            mPresenter.logResumeVisibleSettingEvent(FADef.Value.OpenResumeDialogCancel)
        }
        dialog.setRightButtonClickListener {
            mPresenter.logResumeVisibleSettingEvent(FADef.Value.OpenResumeDialogTurnOn)
            // Clicking the switch in code sends the same onOpenSettingSwitchClick path as a user
            // tap, then the phone setting is set to SEMI_ON and the contact section is unfolded.
            binding.openSettingSwitch.performClick()
            mPresenter.setResumePhoneSettingStatus(ResumeContactSettingStatus.SEMI_ON)
            mPresenter.setIsResumePhoneSettingFold(false)
        }
        dialog.show(childFragmentManager, "")
    }

    companion object {
        /**
         * Milliseconds, shared by panel slides and arrow rotations so both finish together.
         */
        private const val ANIMATE_DURATION: Long = 300
        private const val BUNDLE_SHOW_OPEN_RESUME_DIALOG = "BUNDLE_SHOW_OPEN_RESUME_DIALOG"
        private const val BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP = "BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP"

        /**
         * The flags are stored in the arguments so they survive fragment recreation and are read
         * back in onViewCreated.
         */
        fun newInstance(isShowOpenResumeDialog: Boolean, isShowAutoSelectedPopup: Boolean) = ResumeVisibilityFragment().apply {
            arguments = bundleOf(
                BUNDLE_SHOW_OPEN_RESUME_DIALOG to isShowOpenResumeDialog,
                BUNDLE_SHOW_AUTO_SELECT_RESUME_POPUP to isShowAutoSelectedPopup
            )
        }
    }
}
