/*
 * Shows a dialog that follows or unfollows news for all companies at once. It injects its
 * presenter on creation, then in onViewCreated hands itself to the presenter and asks it to render
 * the configured text. The follow button calls the presenter directly, while unfollow first needs
 * confirmation in a child two-button dialog. When the presenter reports a message, the dialog
 * posts it as a fragment result under the companion keys and closes.
 */
package com.m104.presentation.feature.focus_company.one_click_focus_news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.m104.presentation.R
import com.m104.presentation.databinding.DialogFragmentOneClickFocusCompanyBinding
import com.m104.presentation.internal.di.HasComponent
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import javax.inject.Inject

/**
 * 一鍵追蹤所有公司消息
 */
class OneClickFocusCompanyNewsDialogFragment : DialogFragment(), OneClickFocusCompanyNewsContract.View {

    /**
     * Set in onCreateView; the binding getter force-unwraps it, so it throws if read before
     * inflation.
     */
    private var _binding: DialogFragmentOneClickFocusCompanyBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: OneClickFocusCompanyNewsPresenter

    /**
     * Gets the presenter from the activity's component. If the activity is not a HasComponent or
     * its component is null, the chain yields null and the dialog dismisses itself instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity as? HasComponent<*>)?.component as MainActivityComponent?)?.newCompanyComponent()
            ?.inject(this) ?: dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 背景透明
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)

        _binding = DialogFragmentOneClickFocusCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setView must come before initView, because initView calls renderView on the stored view.
        presenter.setView(this)
        presenter.initView()
        bindEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    /**
     * Uses requireContext, so a call after the fragment is detached throws IllegalStateException.
     */
    override fun context(): Context = requireContext()

    override fun renderView(data: OneClickFocusCompanyNewsDialogConfig) {
        binding.titleTextView.text = data.title
        binding.contentTextView.text = data.content
        binding.oneClickFocusTextView.text = data.focusText
        binding.oneClickUnFocusTextView.text = data.unFocusText
    }

    override fun onGetApiResult(message: String) {
        // 將API結果訊息交給呼叫端並關閉對話框
        setFragmentResult(
            FRAGMENT_RESULT_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG,
            bundleOf(BUNDLE_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG_API_RESULT to message)
        )
        // The state-loss variant still closes the dialog when the result arrives after
        // onSaveInstanceState, rather than throwing.
        dismissAllowingStateLoss()
    }

    private fun bindEvents() {
        with(binding) {
            closeImageView.setOnClickListener {
                dismissAllowingStateLoss()
            }

            // The presenter ignores taps while a request is pending, so repeated clicks start at
            // most one call.
            oneClickFocusTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    presenter.focusAllCompanyNews()
                }
            })

            oneClickUnFocusTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    showCheckUnFocusDialog()
                }
            })
        }
    }

    /**
     * The confirmation is shown on childFragmentManager, so it belongs to this dialog. Only its
     * right button gets a listener, and that listener starts unfollowing all company news.
     */
    private fun showCheckUnFocusDialog() {
        AppCommonDialogFragment
            .newInstance(
                AppCommonDialogType.TwoButton(
                    leftButton = getString(R.string.not_cancelled_yet),
                    rightButton = getString(R.string.company_follow_cancel),
                    title = getString(R.string.confirm_to_stop_following_the_job_and_company),
                    content = getString(R.string.the_job_and_company_which_im_following_will_be_cancelled_together)
                )
            )
            .apply {
                setRightButtonClickListener {
                    presenter.unFocusAllCompanyNews()
                }
            }
            .show(childFragmentManager, null)
    }

    companion object {
        /**
         * Takes no arguments, because all displayed text comes from the presenter's config.
         */
        fun newInstance() = OneClickFocusCompanyNewsDialogFragment()

        /**
         * Request key a caller registers on the parent fragment manager to receive the result
         * message.
         */
        const val FRAGMENT_RESULT_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG =
            "FRAGMENT_RESULT_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG"

        /**
         * Bundle key for the message string, which is empty when neither the server error nor the
         * exception carried text.
         */
        const val BUNDLE_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG_API_RESULT =
            "BUNDLE_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG_API_RESULT"
    }
}
