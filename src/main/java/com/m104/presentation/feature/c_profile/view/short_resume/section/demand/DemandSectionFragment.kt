/*
 * Hosts the desired-work section of a short resume. It reads a resume number and a serializable
 * requirement entity from its arguments and hands the entity to a DemandSectionPresenter. It wires
 * its buttons, checkbox groups and switch to handlers that the presenter supplies through
 * renderDemandView, so those handlers must be set before any listener fires. Other-shift text is
 * edited in OtherShiftActivity and comes back through updateOtherShift. Validation rebuilds
 * fieldErrorMap field by field, and setResumeField puts the presenter's entry into a
 * ShortResumeDetail.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.demand

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.CpFragmentShortResumeDemandSectionBinding
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobRequirementEntity
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftActivity
import com.m104.presentation.feature.c_profile.view.short_resume.IValidation
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.model.ResumeType
import timber.log.Timber

class DemandSectionFragment : BaseFragment(), DemandSectionContract.View, IValidation {
    /**
     * These handlers are assigned only in renderDemandView, and reading one before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var onAreaChanged: () -> Unit
    private lateinit var onJobCatChanged: () -> Unit
    private lateinit var onJobTypeChanged: (List<Int>) -> Unit
    private lateinit var onJobShiftChanged: (List<Int>) -> Unit
    private lateinit var onAcceptShiftChanged: (Boolean) -> Unit

    /**
     * The presenter is created on first access and lives as long as the fragment instance, so it
     * outlives view recreation; cleanup runs in onDestroy.
     */
    private val presenter: DemandSectionContract.Presenter by lazy {
        DemandSectionPresenter()
    }

    /**
     * Maps each localized field label to that field's error hint. It is cleared on every
     * checkFieldError call and returned as is by getFieldErrorMap.
     */
    private val fieldErrorMap: MutableMap<String, String> = mutableMapOf()

    private val resumeNo: String by lazy {
        // Falls back to an empty string when the arguments or the key are absent; it is passed to
        // OtherShiftActivity.
        arguments?.getString(ARGS_RESUME_NO).orEmpty()
    }

    /**
     * Registered in a property initializer so registration happens during construction, which
     * AndroidX requires before the fragment is created. Only RESULT_OK results are forwarded;
     * cancelled results change nothing.
     */
    private val otherShiftLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra still reaches the presenter, as an empty string.
            val otherShift = result.data?.getStringExtra("RESULT_OTHER_SHIFT").orEmpty()
            presenter.updateOtherShift(otherShift)
        }
    }

    private var _binding: CpFragmentShortResumeDemandSectionBinding? = null

    /**
     * Valid only after onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun getViewTag() = TAG

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CpFragmentShortResumeDemandSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments or the data entry, an empty ShortResumeJobRequirementEntity is loaded
        // instead.
        val personalData = arguments?.let {
            BundleCompat.getSerializable(it, ARGS_DATA, ShortResumeJobRequirementEntity::class.java)
        } ?: ShortResumeJobRequirementEntity()

        // Registered with this fragment as lifecycle owner, so a result posted while the fragment
        // is not started is delivered once it starts.
        setFragmentResultListener()

        // The view is attached before load so that any View calls made during load have a target.
        presenter.setView(this)
        presenter.load(personalData)

        binding.apply {
            // 希望地區
            buttonArea.setOnClickListener { onAreaChanged() }
            // 希望職類
            buttonJobCat.setOnClickListener { onJobCatChanged() }
            // 希望性質
            checkboxJobType.setOnCheckedChangeListener { _, ids, entry, _ ->
                try {
                    // Checkbox ids are numeric strings, so ["1","4"] becomes [1,4]. A non-numeric
                    // id skips the handler and only logs a warning with the changed entry's key.
                    onJobTypeChanged(ids!!.map { id -> id.toInt() }.toMutableList())
                } catch (e: NumberFormatException) {
                    Timber.w(e, "Failed to parse 希望性質 %s", entry.key)
                }
            }
            // 上班時段
            checkboxJobShift.setOnCheckedChangeListener { _, ids, entry, _ ->
                try {
                    // Uses the same parsing as the job type group, applied to shift ids.
                    onJobShiftChanged(ids!!.map { id -> id.toInt() }.toMutableList())
                } catch (e: NumberFormatException) {
                    Timber.w(e, "Failed to parse 上班時段 %s", entry.key)
                }
            }
            inputJobShiftOther.setDebounceOnClickListener {
                presenter.onClickedOtherShift()
            }
            // 接受輪班
            switchAcceptShift.setOnCheckedChangeListener { _, isChecked ->
                onAcceptShiftChanged(isChecked)
            }
        }
    }

    override fun renderDemandView(
        onAreaChanged: () -> Unit,
        onJobCatChanged: () -> Unit,
        onJobTypeChanged: (List<Int>) -> Unit,
        onJobShiftChanged: (List<Int>) -> Unit,
        onAcceptShiftChanged: (Boolean) -> Unit,
    ) {
        // Only stores the handlers. The listeners set in onViewCreated read these fields when an
        // event happens, so a later call changes their behavior without rewiring the views.
        this.onAreaChanged = onAreaChanged
        this.onJobCatChanged = onJobCatChanged
        this.onJobTypeChanged = onJobTypeChanged
        this.onJobShiftChanged = onJobShiftChanged
        this.onAcceptShiftChanged = onAcceptShiftChanged
    }

    override fun renderAreaView(areaName: String) {
        binding.buttonArea.text = areaName
    }

    override fun renderDesireJobCat(jobCatName: String) {
        binding.buttonJobCat.text = jobCatName
    }

    override fun selectDesireJobRole(jobRoles: List<Int>) {
        if (jobRoles.isNotEmpty()) {
            // Each id is checked under its string form, so 3 is checked as "3", the same keys the
            // change listener parses back to Int.
            jobRoles.forEach { jobRole ->
                binding.checkboxJobType.check(jobRole.toString(), true)
            }
        }
    }

    override fun selectDesireJobShift(jobShifts: List<Int>) {
        if (jobShifts.isNotEmpty()) {
            // Uses the same string keys as the job type group.
            jobShifts.forEach { jobShift ->
                binding.checkboxJobShift.check(jobShift.toString(), true)
            }
        }
    }

    override fun selectAcceptShift(isAcceptShift: Boolean) {
        binding.switchAcceptShift.isChecked = isAcceptShift
    }

    override fun openOtherShiftPage(currentContent: String) {
        val intent = OtherShiftActivity.createIntent(
            requireContext(),
            resumeNo,
            ResumeType.SHORT,
            currentContent
        )
        // Launching through otherShiftLauncher returns the edited text through updateOtherShift,
        // not through onActivityResult.
        otherShiftLauncher.launch(intent)
    }

    override fun renderOtherShiftView(otherShift: String) {
        binding.inputJobShiftOther.text = otherShift
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    // region IValidate
    override fun checkValidation(): Boolean {
        // The section is valid exactly when checkFieldError returns an empty summary.
        return TextUtils.isEmpty(checkFieldError())
    }

    override fun checkFieldError(): String {
        fieldErrorMap.clear()
        // Without an attached context the map stays empty and an empty summary is returned, which
        // checkValidation reads as valid.
        val context = context ?: return ""
        var resultMessage = ""
        var summary = ""

        // 希望地區
        resultMessage = Validator.checkView(
            context,
            binding.buttonArea,
            context.getString(R.string.msg_warning_select),
            ""
        )
        // Each putFieldErrorMap call records a failing field and replaces summary with that
        // field's hint. Summary therefore ends as the hint of the last failing field in this
        // order: if area and job type both fail, it holds the job type hint.
        summary = putFieldErrorMap(
            context.getString(R.string.cp_txt_button_area_no_asterisk), resultMessage, summary
        )

        // 希望職類
        resultMessage = Validator.checkView(
            context,
            binding.buttonJobCat,
            context.getString(R.string.msg_warning_select),
            ""
        )
        summary = putFieldErrorMap(
            context.getString(R.string.cp_msg_expected_job_cluster), resultMessage, summary
        )

        // 希望性質
        resultMessage = Validator.checkViewNotEmpty(
            context,
            binding.checkboxJobType,
            context.getString(R.string.msg_warning_select),
            ""
        )
        summary = putFieldErrorMap(
            context.getString(R.string.cp_msg_job_properties), resultMessage, summary
        )

        // 上班時段
        resultMessage = Validator.checkViewNotEmpty(
            context,
            binding.checkboxJobShift,
            context.getString(R.string.msg_warning_select),
            ""
        )
        summary = putFieldErrorMap(
            context.getString(R.string.cp_msg_office_hours), resultMessage, summary
        )

        // 其它工時
        // 限制不得超過 60 字
        resultMessage = ""
        val otherShift = binding.inputJobShiftOther.text
        // Up to 60 characters passes. At 61 or more the over-limit message is set, and an empty
        // field never fails.
        if (!TextUtils.isEmpty(otherShift) && otherShift.length > 60) {
            resultMessage = Validator.setMessage(
                "",
                context.getString(R.string.cp_msg_over_60_word_limit),
                context.getString(R.string.msg_fields_incorrect)
            )
        }
        summary = putFieldErrorMap(
            context.getString(R.string.other_time_periods), resultMessage, summary
        )
        return summary
    }

    private fun putFieldErrorMap(
        errorKey: String,
        errorHint: String,
        summary: String
    ): String {
        // An empty hint leaves both the map and the running summary unchanged.
        if (errorHint.isNotEmpty()) {
            fieldErrorMap[errorKey] = errorHint
            return errorHint
        }
        return summary
    }

    override fun getFieldErrorMap(): Map<String, String> {
        return fieldErrorMap
    }
    // endregion

    override fun hasModified(): Boolean {
        return presenter.hasModify()
    }

    override fun setResumeField(
        shortResume: ShortResumeDetail
    ): ShortResumeDetail {
        var target = shortResume

        // fillEntry receives the presenter's current entry on the existing jobRequirement object,
        // which is then placed into a copy of shortResume.
        val jobRequirement = shortResume.jobRequirement.also {
            it.fillEntry(presenter.entry)
        }

        target = target.copy(jobRequirement = jobRequirement)
        return target
    }

    override fun closeView(resultCode: Int?) {
        // Nothing
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        // Nothing
    }

    override fun onDestroyView() {
        // The presenter is told the view is gone before the fragment tears down its own view, and
        // full cleanup waits for onDestroy.
        presenter.viewDestroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        presenter.cleanup()
        super.onDestroy()
    }

    private fun setFragmentResultListener() {
        // A result under this key on the parent fragment manager triggers the same presenter call
        // as tapping the other-shift field.
        parentFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_KEY_ON_SCROLL_TO_WORK_SHIFT",
            this
        ) { _, _ -> presenter.onClickedOtherShift() }
    }

    companion object {
        const val TAG = "DemandSectionFragment"

        private const val ARGS_RESUME_NO = "ARGS_RESUME_NO"
        private const val ARGS_DATA = "data"

        fun newInstance(
            resumeNo: String,
            data: ShortResumeJobRequirementEntity
        ): DemandSectionFragment {
            val fragment = DemandSectionFragment()
            // The entity is stored under ARGS_DATA as a Serializable, matching the
            // BundleCompat.getSerializable read in onViewCreated.
            fragment.arguments = bundleOf(
                ARGS_RESUME_NO to resumeNo,
                ARGS_DATA to data
            )

            return fragment
        }
    }
}
