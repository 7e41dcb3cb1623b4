/*
 * Shows a bottom sheet for managing how the user follows one company. It has a main panel, which
 * offers to stop following or to open the settings, and a detail panel with three notification
 * switches. onCreate injects dependencies from the host activity's component, and the arguments
 * set by newInstance are read lazily. onViewCreated wires the views and then hands control to the
 * presenter, which loads the current status and calls back through the FocusCompanyContract.View
 * methods. Switch clicks are logged to Firebase Analytics and forwarded to the presenter. Stopping
 * following ends by posting a fragment result with the company number and dismissing the sheet.
 */
package com.m104.presentation.feature.focus_company

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.databinding.BottomSheetDialogFragmentFocusCompanyBinding
import com.m104.presentation.domain.function.my_saved.interactor.model.FocusCompanyStatusResult
import com.m104.presentation.extension.disableNativeSwipe
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.HasComponent
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

import javax.inject.Inject

class FocusCompanyBottomSheetDialogFragment : BottomSheetDialogFragment(),
    FocusCompanyContract.View {

    companion object {
        // Parameter key
        private const val ARGS_COMPANY_NO = "ARGS_COMPANY_NO"
        private const val ARGS_COMPANY_NAME = "ARGS_COMPANY_NAME"
        private const val ARGS_IS_ONLY_SHOW_DETAIL_PAGE = "ARGS_IS_ONLY_SHOW_DETAIL_PAGE"
        private const val ARGS_SOURCE = "ARGS_SOURCE"
        private const val ARGS_FOCUS_COMPANY_LOG_PAGE_TYPE = "ARGS_FOCUS_COMPANY_LOG_PAGE_TYPE"
        // Result Key
        const val FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY = "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY"
        /**
         * Key under which the result bundle carries companyNo. Listeners register for
         * FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY and read this key.
         */
        const val FRAGMENT_RESULT_BUNDLE_COMPANY_NO = "FRAGMENT_RESULT_BUNDLE_COMPANY_NO"

        /**
         * Stores every parameter in arguments so the values survive fragment recreation. The log
         * page type goes in through bundleOf and is read back with BundleCompat.getSerializable in
         * focusCompanyLogPageType.
         */
        fun newInstance(
            companyNo: String,
            companyName: String,
            isOnlyShowDetailPage: Boolean,
            source: String,
            focusCompanyLogPageType: FocusCompanyLogPageType
        ): FocusCompanyBottomSheetDialogFragment {
            return FocusCompanyBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    ARGS_COMPANY_NO to companyNo,
                    ARGS_COMPANY_NAME to companyName,
                    ARGS_IS_ONLY_SHOW_DETAIL_PAGE to isOnlyShowDetailPage,
                    ARGS_SOURCE to source,
                    ARGS_FOCUS_COMPANY_LOG_PAGE_TYPE to focusCompanyLogPageType
                )
            }
        }
    }

    /**
     * Assigned only by inject in onCreate. Reading it before injection throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var presenter: FocusCompanyPresenter

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * A missing argument becomes an empty string, and that is passed to the presenter unchanged.
     */
    private val companyNo by lazy { arguments?.getString(ARGS_COMPANY_NO) ?: "" }

    private val companyName by lazy { arguments?.getString(ARGS_COMPANY_NAME) ?: "" }

    private val isOnlyShowDetailPage by lazy { arguments?.getBoolean(ARGS_IS_ONLY_SHOW_DETAIL_PAGE) ?: false }

    private val source by lazy { arguments?.getString(ARGS_SOURCE) ?: "" }

    /**
     * Falls back to UNDEFINED when the arguments or the entry are missing, and UNDEFINED turns off
     * both page-specific click logs below.
     */
    private val focusCompanyLogPageType by lazy {
        arguments?.let {
            BundleCompat.getSerializable(
                it,
                ARGS_FOCUS_COMPANY_LOG_PAGE_TYPE,
                FocusCompanyLogPageType::class.java
            )
        } ?: FocusCompanyLogPageType.UNDEFINED
    }

    /**
     * The binding getter throws if it is used before onCreateView has assigned _binding.
     */
    private var _binding: BottomSheetDialogFragmentFocusCompanyBinding? = null
    private val binding: BottomSheetDialogFragmentFocusCompanyBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? HasComponent<*>)?.component
            ?.let { it as MainActivityComponent }
            ?.newCompanyComponent()
            ?.inject(this)
            ?: run {
                // Reached when the activity is not a HasComponent or the chain yields null. The
                // sheet is then dismissed without any injection. A component of another type makes
                // the cast above throw ClassCastException instead.
                dismissAllowingStateLoss()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetDialogFragmentFocusCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before the presenter gets the view. initData supplies companyNo
        // and source before getCompanyFocusStatus is requested.
        initViews()
        bindEvents()
        presenter.setView(this)
        presenter.initData(companyNo, source)
        presenter.getCompanyFocusStatus()
    }

    private fun initViews() {
        // In detail-only mode the main panel starts hidden and the back arrow is removed, so the
        // user cannot reach the unfollow option.
        if (isOnlyShowDetailPage) {
            binding.focusCompanySettingMain.root.gone()
            binding.focusCompanySettingDetail.root.visible()
            binding.focusCompanySettingDetail.backImageView.gone()
        }
        // Both panels get the name because either one may be the panel on screen.
        binding.focusCompanySettingMain.companyNameTextView.text = companyName
        binding.focusCompanySettingDetail.companyNameTextView.text = companyName
    }

    private fun bindEvents() {
        // discard native switch toggle
        binding.focusCompanySettingDetail.newJobsNotifySwitch.disableNativeSwipe()
        binding.focusCompanySettingDetail.newNewsNotifySwitch.disableNativeSwipe()
        binding.focusCompanySettingDetail.bigFocusNotifySwitch.disableNativeSwipe()

        // Logs the click first. unFocusCompany runs only through the action the presenter invokes
        // after its check, and cancelling changes nothing.
        binding.focusCompanySettingMain.cancelFocusCompanyTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                logClickUnFocusCompany()
                presenter.checkFollowedJobsCountBeforeAction(
                    action = { presenter.unFocusCompany() },
                    onCancel = { },
                )
            }
        })

        // Only swaps the panels. The switches already hold the state set by
        // renderCompanyFocusStatus.
        binding.focusCompanySettingMain.focusSettingConstraintLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                logClickFocusCompanySetting()
                binding.focusCompanySettingMain.root.gone()
                binding.focusCompanySettingDetail.root.visible()
            }
        })

        // The back arrow uses a plain listener rather than SingleClickListener, and it just swaps
        // the panels back.
        binding.focusCompanySettingDetail.backImageView.setOnClickListener {
            binding.focusCompanySettingMain.root.visible()
            binding.focusCompanySettingDetail.root.gone()
        }
        // CompoundButton toggles before it calls the click listener, so isChecked is already the
        // new state. For example, tapping a switch that is off gives checked = true, logs
        // ToggleNewJobNotifyOn and calls updateNewJobSetting(true).
        binding.focusCompanySettingDetail.newJobsNotifySwitch.setOnClickListener {
            val checked = binding.focusCompanySettingDetail.newJobsNotifySwitch.isChecked
            val value = if (checked) FADef.Value.ToggleNewJobNotifyOn else FADef.Value.ToggleNewJobNotifyOff
            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, value, FADef.Version.V2, FADef.Prefix.FocusSetting)
            presenter.updateNewJobSetting(checked)
        }
        binding.focusCompanySettingDetail.newNewsNotifySwitch.setOnClickListener {
            val checked = binding.focusCompanySettingDetail.newNewsNotifySwitch.isChecked
            val value = if (checked) FADef.Value.ToggleNewNewsNotifyOn else FADef.Value.ToggleNewNewsNotifyOff
            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, value, FADef.Version.V2, FADef.Prefix.FocusSetting)
            presenter.updateNewNewsNotifySetting(checked)
        }
        binding.focusCompanySettingDetail.bigFocusNotifySwitch.setOnClickListener {
            val checked = binding.focusCompanySettingDetail.bigFocusNotifySwitch.isChecked
            val value = if (checked) FADef.Value.ToggleBigFocusNotifyOn else FADef.Value.ToggleBigFocusNotifyOff
            FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction, value, FADef.Version.V2, FADef.Prefix.FocusSetting)
            // Turning big focus off goes through the presenter's check. If the user cancels, the
            // switch is set back to true to match the unchanged setting. Turning it on is applied
            // directly.
            if (!checked) {
                presenter.checkFollowedJobsCountBeforeAction(
                    action = { presenter.updateBigFocusNotifySetting(checked) },
                    onCancel = { binding.focusCompanySettingDetail.bigFocusNotifySwitch.isChecked = true },
                )
            } else {
                presenter.updateBigFocusNotifySetting(checked)
            }
        }
    }

    /**
     * Returns without logging for UNDEFINED. Otherwise the event, value and prefix all come from
     * the page type, so the same click is logged differently for each host page.
     */
    private fun logClickUnFocusCompany() {
        if (focusCompanyLogPageType == FocusCompanyLogPageType.UNDEFINED) return

        val logEvent = focusCompanyLogPageType.getLogEvent()
        val unFocusLogValue = focusCompanyLogPageType.getUnFocusLogValue()
        val logPrefix = focusCompanyLogPageType.getLogPrefix()

        FAHelper.logClick(firebaseAnalytics, logEvent, unFocusLogValue, FADef.Version.V2, logPrefix)
    }

    /**
     * Follows the same pattern as logClickUnFocusCompany, using focusSettingLogValue for opening
     * the settings panel.
     */
    private fun logClickFocusCompanySetting() {
        if (focusCompanyLogPageType == FocusCompanyLogPageType.UNDEFINED) return

        val logEvent = focusCompanyLogPageType.getLogEvent()
        val focusSettingLogValue = focusCompanyLogPageType.getFocusSettingLogValue()
        val logPrefix = focusCompanyLogPageType.getLogPrefix()

        FAHelper.logClick(firebaseAnalytics, logEvent, focusSettingLogValue, FADef.Version.V2, logPrefix)
    }

    override fun context(): Context {
        return requireContext()
    }

    /**
     * Maps isSubscribed to new jobs, isNotify to news and isFollowed to big focus. Setting
     * isChecked in code does not fire the click listeners, so nothing is logged or sent back to
     * the presenter.
     */
    override fun renderCompanyFocusStatus(data: FocusCompanyStatusResult.Data) {
        binding.focusCompanySettingDetail.newJobsNotifySwitch.isChecked = data.isSubscribed
        binding.focusCompanySettingDetail.newNewsNotifySwitch.isChecked = data.isNotify
        binding.focusCompanySettingDetail.bigFocusNotifySwitch.isChecked = data.isFollowed
    }

    /**
     * The result is posted before the dismiss so that the listener receives companyNo.
     */
    override fun unFocusCompanySuccess() {
        setFragmentResult(
            FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY,
            bundleOf(FRAGMENT_RESULT_BUNDLE_COMPANY_NO to companyNo)
        )
        dismissAllowingStateLoss()
    }

    override fun showSnackBar(message: String) {
        requireContext().showRoundSnackBar(
            parentView = binding.root,
            message = message
        )
    }

    /**
     * true disables all three switches and false enables them again, so the parameter is the
     * inverse of isEnabled.
     */
    override fun isLockAllSwitch(isLock: Boolean) {
        binding.focusCompanySettingDetail.newJobsNotifySwitch.isEnabled = isLock.not()
        binding.focusCompanySettingDetail.newNewsNotifySwitch.isEnabled = isLock.not()
        binding.focusCompanySettingDetail.bigFocusNotifySwitch.isEnabled = isLock.not()
    }

    /**
     * The right button confirms and the left button cancels. The dialog is shown on the activity's
     * fragment manager with no tag.
     */
    override fun showCheckUnFocusDialog(
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ) {
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                title = getString(R.string.confirm_to_stop_following_the_job_and_company),
                content = getString(R.string.the_job_and_company_which_im_following_will_be_cancelled_together),
                leftButton = getString(R.string.not_cancelled_yet),
                rightButton = getString(R.string.company_follow_cancel),
            )
        ).apply {
            setRightButtonClickListener {
                onConfirm.invoke()
            }
            setLeftButtonClickListener {
                onCancel.invoke()
            }
        }.show(requireActivity().supportFragmentManager, null)
    }

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme

    /**
     * Tells the presenter to release its work when this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroyView()
    }
}
