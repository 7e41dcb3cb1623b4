/*
 * Shows a non-cancelable dialog that summarises a resume analysis report, with one row per
 * suggestion category and counts of compliant and non-compliant entries. Each row has a status
 * icon and a message. The report arrives as a Parcelable argument and is read lazily. After the
 * view is inflated, the report is passed to the injected presenter and is also rendered directly
 * by the fragment. The presenter must receive this fragment as its view before any edit-resume
 * click. That click may call back goToResumePage, which opens the resume detail screen and closes
 * the dialog.
 */
package com.m104.presentation.feature.resume_analysis_improvement

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.m104.presentation.R
import com.m104.presentation.databinding.DialogFragmentResumeAnalysisImprovementSuggestionsBinding
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.view.director.ResumeEntryPageDirectorActivity
import com.m104.presentation.feature.c_profile.view.director.ResumePageDirectType
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsData
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsType
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsTypeStatus
import com.m104.presentation.internal.di.HasComponent
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.ResumeType

import javax.inject.Inject

class ResumeAnalysisImprovementSuggestionsDialogFragment :
    DialogFragment(), ResumeAnalysisImprovementSuggestionsContract.View {

    companion object {

        /**
         * Key under which newInstance stores the report and under which the lazy data property
         * reads it back.
         */
        private const val BUNDLE_KEY_DATA = "BUNDLE_KEY_DATA"

        /**
         * Share of the screen width that onStart uses for the dialog width.
         */
        private const val DIALOG_WIDTH_PERCENT = 0.91

        /**
         * Puts the report in the arguments bundle so it comes back with the fragment after
         * recreation; it is read back as a Parcelable.
         */
        fun newInstance(data: GetResumeAnalysisReportResult.Data) =
            ResumeAnalysisImprovementSuggestionsDialogFragment().apply {
                arguments = bundleOf(BUNDLE_KEY_DATA to data)
            }
    }

    /**
     * Filled in onCreate by the job component, and used from onViewCreated and from the
     * edit-resume click.
     */
    @Inject
    lateinit var presenter: ResumeAnalysisImprovementSuggestionsPresenter

    /**
     * Holds the inflated binding; it is set in onCreateView, so the binding getter below throws if
     * it is read before that.
     */
    private var _binding: DialogFragmentResumeAnalysisImprovementSuggestionsBinding? = null
    private val binding: DialogFragmentResumeAnalysisImprovementSuggestionsBinding
        get() = _binding!!

    /**
     * Read on first access, which happens in onViewCreated. A missing arguments bundle or a
     * missing entry fails with IllegalStateException instead of showing an empty dialog.
     */
    private val data: GetResumeAnalysisReportResult.Data by lazy {
        arguments?.let {
            BundleCompat.getParcelable(it, BUNDLE_KEY_DATA, GetResumeAnalysisReportResult.Data::class.java)
        } ?: throw IllegalStateException("GetResumeAnalysisReportResult.Data parse error")
    }

    /**
     * Injection needs a host activity that exposes a MainActivityComponent. When the activity or
     * its component is absent, the safe-call chain yields null and the dialog dismisses itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ((activity as? HasComponent<*>)?.component as MainActivityComponent?)
            ?.newJobComponent()
            ?.inject(this)
            ?: dismissAllowingStateLoss()
    }

    /**
     * Sizing here, once the dialog window exists, fixes the width to a share of the screen while
     * the height follows the content. For a 1080 px wide screen, 1080 × 0.91 = 982.8, which is
     * truncated to 982 px.
     */
    override fun onStart() {
        super.onStart()
        // Set the dialog to 91% of the screen width
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * DIALOG_WIDTH_PERCENT).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        _binding = DialogFragmentResumeAnalysisImprovementSuggestionsBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are bound, and the presenter gets its view, before any click can reach
        // onClickGoToEditResumeButton, which calls back into the view.
        initViews()
        bindEvents()
        presenter.run {
            setView(this@ResumeAnalysisImprovementSuggestionsDialogFragment)
            initData(data)
        }

        // The fragment renders the report list itself; the presenter only keeps the resume number
        // and type from the same data.
        renderAnalysisSuggestions(data.report)
    }

    private fun initViews() {
        // With cancelable off, back presses and outside taps do not close the dialog, so the close
        // icon and the edit-resume path are the only exits.
        isCancelable = false
    }

    private fun bindEvents() {
        with(binding) {
            closeImageView.setOnClickListener { dismissAllowingStateLoss() }
            // Navigation goes through the presenter, which logs the click and decides whether a
            // resume can be opened.
            confirmEditResumeTextView.setOnClickListener { presenter.onClickGoToEditResumeButton() }
        }
    }

    override fun renderAnalysisSuggestions(list: List<ResumeAnalysisImprovementSuggestionsData>) {
        // UNSUPPORTED entries fall into neither count. For example, statuses [FULLY_COMPLIANT,
        // PARTIALLY_COMPLIANT, NOT_COMPLIANT, UNSUPPORTED] show 2 here and 1 below.
        binding.meetStandardsCountTextView.text = list.count {
            it.status == ResumeAnalysisImprovementSuggestionsTypeStatus.FULLY_COMPLIANT ||
                it.status == ResumeAnalysisImprovementSuggestionsTypeStatus.PARTIALLY_COMPLIANT
        }.toString()

        binding.suggestImprovementsCountTextView.text = list.count {
            it.status == ResumeAnalysisImprovementSuggestionsTypeStatus.NOT_COMPLIANT
        }.toString()

        // 確保四種類型都被處理
        list.forEach { data ->
            when (data.type) {
                // Each entry updates only its own row. A type missing from the list leaves its row
                // as inflated, and a repeated type ends with its last entry.
                ResumeAnalysisImprovementSuggestionsType.APPLICATION_CATEGORY ->
                    setApplicationCategoryTextView(data)
                ResumeAnalysisImprovementSuggestionsType.WORK_EXPERIENCE ->
                    setWorkExperienceTextView(data)
                ResumeAnalysisImprovementSuggestionsType.SPECIAL_SKILL ->
                    setSpecialSkillTextView(data)
                ResumeAnalysisImprovementSuggestionsType.AUTOBIOGRAPHY ->
                    setAutobiographyTextView(data)
            }
        }
    }

    /**
     * Opens the resume entry director on the detail page of the given resume, then dismisses this
     * dialog.
     */
    override fun goToResumePage(resumeNo: String, resumeType: ResumeType) {
        startActivity(
            ResumeEntryPageDirectorActivity.createSpecifiedResumeIntent(
                requireContext(),
                resumeNo,
                resumeType,
                ResumePageDirectType.RESUME_DETAIL
            )
        )
        dismissAllowingStateLoss()
    }

    /**
     * Unlike the other rows, application category has its own message for full, partial and no
     * consistency with the desired occupation category. The icon is set before the text, and
     * UNSUPPORTED hides the row.
     */
    private fun setApplicationCategoryTextView(data: ResumeAnalysisImprovementSuggestionsData) {
        setStatusIcon(binding.applicationCategoryTextView, data.status)
        when (data.status) {
            ResumeAnalysisImprovementSuggestionsTypeStatus.FULLY_COMPLIANT -> with(binding.applicationCategoryTextView) {
                visible()
                text =
                    getString(R.string.the_application_category_first_one_consistent_with_the_desired_occupation_category)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.PARTIALLY_COMPLIANT -> with(binding.applicationCategoryTextView) {
                visible()
                text =
                    getString(R.string.the_application_category_is_part_consistent_with_the_desired_occupation_category)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.NOT_COMPLIANT -> with(binding.applicationCategoryTextView) {
                visible()
                text =
                    getString(R.string.the_application_category_is_not_consistent_with_the_desired_occupation_category)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.UNSUPPORTED -> {
                // 不支援時隱藏該項目
                binding.applicationCategoryTextView.gone()
            }
        }
    }

    /**
     * Partial compliance and non-compliance share the not-filled message, but setStatusIcon still
     * gives partial compliance a checkmark and non-compliance a warning icon.
     */
    private fun setWorkExperienceTextView(data: ResumeAnalysisImprovementSuggestionsData) {
        setStatusIcon(binding.workExperienceTextView, data.status)
        when (data.status) {
            ResumeAnalysisImprovementSuggestionsTypeStatus.FULLY_COMPLIANT -> with(binding.workExperienceTextView) {
                visible()
                text = getString(R.string.work_experience_has_been_filled_in)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.PARTIALLY_COMPLIANT,
            ResumeAnalysisImprovementSuggestionsTypeStatus.NOT_COMPLIANT -> with(binding.workExperienceTextView) {
                visible()
                text = getString(R.string.work_experience_is_not_filled_in)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.UNSUPPORTED -> {
                // 不支援時隱藏該項目
                binding.workExperienceTextView.gone()
            }
        }
    }

    /**
     * Same mapping as work experience: only full compliance shows the filled-in message.
     */
    private fun setSpecialSkillTextView(data: ResumeAnalysisImprovementSuggestionsData) {
        setStatusIcon(binding.specialSkillTextView, data.status)
        when (data.status) {
            ResumeAnalysisImprovementSuggestionsTypeStatus.FULLY_COMPLIANT -> with(binding.specialSkillTextView) {
                visible()
                text = getString(R.string.special_skill_has_been_filled_in)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.PARTIALLY_COMPLIANT,
            ResumeAnalysisImprovementSuggestionsTypeStatus.NOT_COMPLIANT -> with(binding.specialSkillTextView) {
                visible()
                text = getString(R.string.special_skill_is_not_filled_in)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.UNSUPPORTED -> {
                // 不支援時隱藏該項目
                binding.specialSkillTextView.gone()
            }
        }
    }

    /**
     * Same mapping as work experience, applied to the autobiography row.
     */
    private fun setAutobiographyTextView(data: ResumeAnalysisImprovementSuggestionsData) {
        setStatusIcon(binding.autobiographyTextView, data.status)
        when (data.status) {
            ResumeAnalysisImprovementSuggestionsTypeStatus.FULLY_COMPLIANT -> with(binding.autobiographyTextView) {
                visible()
                text = getString(R.string.autobiography_has_been_filled_in)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.PARTIALLY_COMPLIANT,
            ResumeAnalysisImprovementSuggestionsTypeStatus.NOT_COMPLIANT -> with(binding.autobiographyTextView) {
                visible()
                text = getString(R.string.autobiography_is_not_filled_in)
            }
            ResumeAnalysisImprovementSuggestionsTypeStatus.UNSUPPORTED -> {
                // 不支援時隱藏該項目
                binding.autobiographyTextView.gone()
            }
        }
    }

    /**
     * 設定狀態圖示
     */
    private fun setStatusIcon(textView: TextView, status: ResumeAnalysisImprovementSuggestionsTypeStatus) {
        val drawableResId = when (status) {
            // Partial compliance gets the same checkmark as full compliance, in line with
            // renderAnalysisSuggestions counting it as meeting standards.
            ResumeAnalysisImprovementSuggestionsTypeStatus.FULLY_COMPLIANT,
            ResumeAnalysisImprovementSuggestionsTypeStatus.PARTIALLY_COMPLIANT ->
                R.drawable.base_checkmark_grass_green
            ResumeAnalysisImprovementSuggestionsTypeStatus.NOT_COMPLIANT ->
                R.drawable.icon_warning_darkish_pink
            // Returning early keeps any compound drawable the row already has, while the caller
            // hides the row.
            ResumeAnalysisImprovementSuggestionsTypeStatus.UNSUPPORTED ->
                // 不支援時不設置圖示
                return
        }

        val drawable: Drawable? = requireContext().takeDrawable(drawableResId)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set explicitly to
        // a 16 dp square. Without them the icon would have empty bounds.
        drawable?.setBounds(0, 0, 16.dpToPx(), 16.dpToPx())
        // Only the left slot gets the icon; the top, right and bottom drawables are cleared.
        textView.setCompoundDrawables(drawable, null, null, null)
    }
}
