/*
 * Drives the application step where the user picks a resume and a cover letter, edits the letter
 * text and submits. It is a passive view: clicks and text edits go to the injected presenter,
 * which calls back the render methods to fill the screen. The required order is injection in
 * onCreate, then setView, event binding and viewReady once the view exists, then viewDestroy
 * before the binding is dropped and cleanup in onDestroy. The exit-confirmation flag is shared
 * between the back-navigation check and the exit dialog. The nested Header is a list item whose
 * add button can be switched between enabled and disabled styles.
 */
package com.m104.presentation.feature.apply.resume_select

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.ViewApplyResumeSelectBinding
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.domain.model.CoverLetterType
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.hideKeyboard
import com.m104.presentation.extension.setupEmojiFilter
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.ResumeType
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.PresentationBaseFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import javax.inject.Inject

class ResumeSelectFragment :
    PresentationBaseFragment(),
    ResumeSelectContract.View {

    companion object {

        /**
         * Letter length bound: for example, 1999 characters keeps the submit button enabled, while
         * 2001 disables it and highlights the counter.
         */
        private const val APPLY_LETTER_COUNT_LIMIT = 2000

        private const val TAG_COVER_LETTER_IS_BLANK_DIALOG =
            "TAG_COVER_LETTER_IS_BLANK_DIALOG"

        private const val TAG_EXIT_CHECK_DIALOG = "TAG_EXIT_CHECK_DIALOG"
        private const val ARGS_JOB_NAME = "job_name"

        @JvmStatic
        fun newInstance(jobName: String): ResumeSelectFragment {
            // Keeps the job name in the fragment arguments so it survives fragment recreation;
            // getTitle reads it back.
            return ResumeSelectFragment().apply {
                Bundle(1).run {
                    putString(ARGS_JOB_NAME, jobName)
                    arguments = this
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws through !! if it is
     * used outside that window.
     */
    private var _binding: ViewApplyResumeSelectBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var mPresenter: ResumeSelectPresenter

    /**
     * Cleared only when the user confirms leaving in the exit dialog, so the next
     * hasExitConfirmation call reports false.
     */
    private var isRequireExitConfirmation = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewApplyResumeSelectBinding.inflate(inflater, container, false)
        .apply { _binding = this }
        .root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because the lateinit presenter is used there and would
        // throw if it were still unset.
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before viewReady so that any render calls the presenter makes
        // during viewReady have a target.
        mPresenter.setView(this)
        bindEvents()
        mPresenter.viewReady()
    }

    override fun onResume() {
        super.onResume()
        FAHelper.screenName(
            this.firebaseAnalytics, this.activity, FADef.ScreenName.ApplyStep2, false
        )
    }

    override fun onDestroyView() {
        // The presenter is detached while the binding is still valid, so no render call can reach
        // a nulled binding.
        mPresenter.viewDestroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter's full teardown is tied to the fragment's lifetime, not to the view's,
        // which can be recreated.
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    private fun bindEvents() {
        binding.apply {
            resumeSelectedContainer.setOnClickListener {
                // Closes the keyboard opened by the letter field before the presenter handles the
                // selection.
                requireContext().hideKeyboard(applyLetterCheckEditText)
                mPresenter.onResumeClicked()
            }

            resumePreview.setOnClickListener {
                mPresenter.previewResume()
            }

            coverLetterSelectedContainer.setOnClickListener {
                requireContext().hideKeyboard(applyLetterCheckEditText)
                mPresenter.onCoverLetterClicked()
            }

            bottomButton.setOnClickListener {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    "V2[主應]應徵Step2-送出履歷"
                )
                // Sends the letter text as it is at click time; the presenter decides whether it
                // is blank or valid.
                mPresenter.sendResume(applyLetterCheckEditText.text.toString())
            }

            // Forwards the checkbox state; a programmatic change to isChecked also reaches the
            // presenter through this listener.
            saveCoverLetterCheckBox
                .setOnCheckedChangeListener { _, isChecked ->
                    mPresenter.setIsNeedUpdateLetter(isChecked)
                }

            applyLetterCheckEditText.apply {
                setupEmojiFilter()
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        setApplyLetterCountTextView(s)
                        // Elvis binds tighter than <, so a null Editable counts as length 0 and
                        // enables the button. Each edit recomputes the state from length alone and
                        // overrides any earlier renderSubmitButtonEnabled call.
                        binding.bottomButton.isEnabled = s
                            ?.toString()?.length ?: 0 <= APPLY_LETTER_COUNT_LIMIT
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }
                })
            }

            binding.applyLetterCheckEditText
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Logs only when the field gains focus, not when it loses it.
                        FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.M104,
                            FADef.Value.UserApplyRecommendationEditBox,
                            FADef.Version.V2,
                            FADef.Prefix.Apply
                        )
                    }
                }
        }
    }

    // Shows the letter length; the count is highlighted once it exceeds the limit
    private fun setApplyLetterCountTextView(s: Editable?) =
        binding.applyLetterCountTextView.run {
            s.toString().length.let { length ->
                text = when {
                    // Above the limit, the formatted text is colored from the start over as many
                    // characters as the count has digits. For example, 2001 colors the first 4
                    // characters, which matches the number only if the format string begins with
                    // it.
                    length > APPLY_LETTER_COUNT_LIMIT -> SpannableStringBuilder().apply {
                        append(getString(R.string.apply_letter_length_limit, length))
                        setSpan(
                            ForegroundColorSpan(
                                requireContext().takeColor(
                                    R.color.darkish_pink
                                )
                            ),
                            0,
                            length.toString().length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    else -> getString(R.string.apply_letter_length_limit, length)
                }
            }
        }

    override fun renderSelectedResume(resume: AvailableResume) {
        var resumeName = "${resume.name}"
        // Short resumes get a bracketed type suffix; for other types the name is shown as is.
        if (resume.resumeType == ResumeType.SHORT) {
            resumeName += getString(
                R.string.resume_status_suffix_bracket,
                getString(R.string.resume_type_short_resume_list_title)
            )
        }

        binding.resumeName.text = resumeName
    }

    override fun renderSelectedCoverLetter(coverLetter: CoverLetterModel) {
        binding.coverLetterName.text = coverLetter.title
        // setText triggers the text watcher, so the counter and the submit button update for the
        // new letter content.
        binding.applyLetterCheckEditText.setText(coverLetter.content)
        // Unchecking resets the save-letter choice for each newly chosen letter. If the box was
        // checked, the listener also passes false to the presenter.
        binding.saveCoverLetterCheckBox.isChecked = false
        binding.saveCoverLetterCheckBox.enableUse(coverLetter.type == CoverLetterType.CUSTOM)
        binding.coverLetterHintTextView.enableUse(coverLetter.type == CoverLetterType.SYSTEM)
    }

    override fun hasExitConfirmation(): Boolean {
        // Asks for confirmation only when the presenter sees the letter as edited and the user has
        // not already confirmed leaving.
        return mPresenter.isCoverLetterEdited(binding.applyLetterCheckEditText.text.toString()) &&
            isRequireExitConfirmation
    }

    override fun renderExitConfirmation() {
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                getString(R.string.the_application_has_not_been_completed),
                getString(R.string.return_confirm),
                getString(R.string.continue_to_fill_in)
            )
        ).also {
            it.setLeftButtonClickListener {
                // The flag is cleared before onBackPressed, so the back press this triggers passes
                // the check instead of reopening the dialog.
                isRequireExitConfirmation = false
                it.activity?.onBackPressed()
            }
        }.show(childFragmentManager, TAG_EXIT_CHECK_DIALOG)
    }

    /**
     * Falls back to an empty title when the arguments or the key are missing.
     */
    override fun getTitle(): String = arguments?.getString(ARGS_JOB_NAME, "") ?: ""

    override fun renderSubmitButtonEnabled(enable: Boolean) {
        binding.bottomButton.isEnabled = enable
    }

    override fun renderBlockJobWarningTip(warningMessage: String) {
        // A non-empty message shows the warning line with that text, and an empty one hides it
        // entirely.
        warningMessage.takeIf { it.isNotEmpty() }
            ?.run {
                binding.warningText.visibility = View.VISIBLE
                binding.warningText.text = warningMessage
            } ?: run {
            binding.warningText.visibility = View.GONE
        }
    }

    override fun showCoverLetterIsBlankDialog() {
        val dialogTypeData = AppCommonDialogType.OneButton(
            title = getString(R.string.the_letter_of_recommendation_has_not_been_filled_in_yet),
            content = getString(R.string.increase_your_chances_of_getting_an_interview),
            buttonString = getString(R.string.fill_out_now)
        )
        // Only a confirm button is configured, and no click listener is attached here.
        AppCommonDialogFragment.newInstance(dialogTypeData)
            .show(childFragmentManager, TAG_COVER_LETTER_IS_BLANK_DIALOG)
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    class Header(
        private val mContext: Context,
        private val mListener: View.OnClickListener?
    ) : AbstractFlexibleItem<Header.ViewHolder>() {

        /**
         * Read on every bind, so a change only shows after the adapter rebinds this item.
         */
        private var tvAddTextEnabled = true

        fun setTvAddTextEnabled(bottomEnabled: Boolean) {
            this.tvAddTextEnabled = bottomEnabled
        }

        override fun equals(other: Any?): Boolean {
            // Any two Header instances compare equal, so the adapter treats every header as the
            // same item regardless of its listener or state.
            return other is Header
        }

        override fun hashCode(): Int {
            return Header::class.hashCode()
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_apply_cover_letter_header
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
            return ViewHolder(view, adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: List<Any?>
        ) {
            // Enabled state and text style are set together, so a disabled add button also appears
            // greyed out.
            holder.tvAddText.isEnabled = tvAddTextEnabled
            if (tvAddTextEnabled) {
                holder.tvAddText.setTextAppearance(R.style.Text14PumpkinOrange_Medium)
            } else {
                holder.tvAddText.setTextAppearance(R.style.Text14LightGrey)
            }
        }

        inner class ViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>
        ) : FlexibleViewHolder(view, adapter) {

            var tvAddText: TextView

            init {

                tvAddText = view.findViewById<TextView>(R.id.add_text)!!

                // The listener is attached once, when the holder is created; a null listener
                // leaves the text without a click action.
                tvAddText.setOnClickListener(mListener)
            }
        }
    }

    override fun getHeaderFor(rawModel: Unit): AbstractHeaderItem<*>? {
        // No header item is supplied for any model.
        return null
    }

    override fun renderList(
        collection: List<IFlexible<*>>,
        hasMorePage: Boolean
    ) {
    }
}
