/*
 * Edits one job experience of the short resume on its own page: company and job title (picked in
 * AutoCompleteActivity), start and end month, and whether the person still works there. It is the
 * view of the section's ExpEditPresenter, which writes every edit into the entity it was given.
 * Save checks the fields, lets the presenter normalise the dates, hands the entity to the save
 * callback set by ExpSectionFragment and leaves the page; back leaves without saving.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.InvokeCallback3
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.CpShortResumeExpItemEditBinding
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity
import com.m104.presentation.feature.c_profile.view.utils.Validator
import java.util.Calendar

/**
 * The presenter is created by this fragment itself, not injected. onViewCreated attaches it to the
 * view and onDestroyView detaches it, and the same presenter instance outlives a view recreation.
 */
class ExpItemEditFragment : BaseFragment(), ExpEditContract.View, Backwardable {

    companion object {
        const val TAG = "ExpItemEditFragment"
        private const val ARGS_DATA = "data"
        /**
         * The same 120-character limit is used by Validator when saving and is passed to
         * AutoCompleteActivity as its maximum input length.
         */
        private const val MAX_NAME_LENGTH = 120

        /**
         * A null entity edits a new, empty experience.
         */
        fun newInstance(entity: ShortResumeJobExperienceEntity?) =
            ExpItemEditFragment().apply {
                // The entity is stored as a Serializable and read back in onViewCreated with
                // BundleCompat.getSerializable for the entity class. A null value stays null and
                // reaches load as null.
                arguments = bundleOf(ARGS_DATA to entity)
            }
    }

    private var _binding: CpShortResumeExpItemEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The !! throws a NullPointerException
     * outside that window.
     */
    private val binding get() = _binding!!

    /**
     * lazy creates the presenter on first access, which is in onViewCreated. After that it lives
     * as long as the fragment.
     */
    private val mPresenter: ExpEditContract.Presenter by lazy { ExpEditPresenter() }

    /**
     * Null when no callback was set. In that case save still validates and leaves the page, but
     * the edited entity goes nowhere.
     */
    private var mOnSaveCallback: ((ShortResumeJobExperienceEntity) -> Unit)? = null

    /**
     * Filled in by renderExpView. Until then, picks from AutoCompleteActivity are shown in the
     * fields but not forwarded to the presenter.
     */
    private var mOnOrgNameChange: InvokeCallback3<String, String, String>? = null
    private var mOnJobTitleChange: InvokeCallback1<String>? = null

    /**
     * The launchers are registered as property initialisers, during construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val orgNameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val name = AutoCompleteActivity.getName(data)
                binding.inputOrgName.setText(name)
                // A company pick forwards three values: the name, the id and the extra data. A
                // job-title pick forwards only the name.
                mOnOrgNameChange?.invoke(name, AutoCompleteActivity.getId(data), AutoCompleteActivity.getExtraData(data))
            }
        }

    private val jobTitleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val name = AutoCompleteActivity.getName(result.data)
                binding.inputJobTitle.setText(name)
                mOnJobTitleChange?.invoke(name)
            }
        }

    /**
     * Called with the edited entity when the user saves.
     */
    fun setOnSaveCallback(callback: (ShortResumeJobExperienceEntity) -> Unit): ExpItemEditFragment {
        mOnSaveCallback = callback
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CpShortResumeExpItemEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { goBack() }
        binding.btnSave.setOnClickListener { save() }

        // No arguments at all also gives a null entity.
        val entity = arguments?.let {
            BundleCompat.getSerializable(it, ARGS_DATA, ShortResumeJobExperienceEntity::class.java)
        }
        // setView must come before load, so that the render calls made while loading reach this
        // fragment.
        mPresenter.setView(this)
        mPresenter.load(entity)
    }

    private fun save() {
        // The message is threaded through every check, starting from an empty string. Saving goes
        // on only if it is still empty after all of them.
        var message = Validator.checkView(context, binding.inputOrgName, MAX_NAME_LENGTH, "")
        message = Validator.checkView(context, binding.inputJobTitle, MAX_NAME_LENGTH, message)
        message = Validator.checkView(context, binding.buttonStartDate, message)
        // When the person still works there, the end date is not required. The order check below
        // still runs with both buttons.
        if (!binding.checkboxStillWorkHere.isChecked) {
            message = Validator.checkView(context, binding.buttonEndDate, message)
        }
        message = Validator.checkDateOrder(context, binding.buttonStartDate, binding.buttonEndDate, message)
        if (message.isNotEmpty()) return

        // This runs before getData, so the callback receives the entity after the presenter's
        // check step.
        mPresenter.checkValidData()
        mOnSaveCallback?.invoke(mPresenter.getData())
        // Leaving comes after the callback, so the section list is updated before this page is
        // popped.
        goBack()
    }

    /**
     * The click listeners are installed here rather than in onViewCreated. Until the presenter
     * calls this method, the fields do not react to taps.
     */
    override fun renderExpView(
        onOrgNameChange: InvokeCallback3<String, String, String>,
        onJobTitleChange: InvokeCallback1<String>,
        onStartDateChange: InvokeCallback,
        onEndDateChange: InvokeCallback,
        onStillWorkHereChanged: InvokeCallback1<Boolean>
    ) {
        mOnOrgNameChange = onOrgNameChange
        mOnJobTitleChange = onJobTitleChange
        binding.inputOrgName.setOnClickListener {
            // The current text is passed as the starting input, and the search type selects
            // company results.
            orgNameLauncher.launch(
                AutoCompleteActivity.getLaunchIntent(
                    requireContext(), binding.inputOrgName.getText(),
                    AutoCompleteActivity.AutoCompleteSearchType.COMPANY, MAX_NAME_LENGTH
                )
            )
        }
        binding.inputJobTitle.setOnClickListener {
            jobTitleLauncher.launch(
                AutoCompleteActivity.getLaunchIntent(
                    requireContext(), binding.inputJobTitle.getText(),
                    AutoCompleteActivity.AutoCompleteSearchType.JOB_NAME, MAX_NAME_LENGTH
                )
            )
        }
        // The date buttons only notify the presenter. The presenter then decides whether to call
        // renderDatePicker.
        binding.buttonStartDate.setOnClickListener { onStartDateChange.invoke() }
        binding.buttonEndDate.setOnClickListener { onEndDateChange.invoke() }
        // A CompoundButton listener also fires when isChecked is set in code. Once this listener
        // is installed, renderStillWorkHereView therefore calls onStillWorkHereChanged back into
        // the presenter whenever the state changes.
        binding.checkboxStillWorkHere.setOnCheckedChangeListener { _, isChecked ->
            // While still working there the end date is not asked for.
            binding.buttonEndDate.visibility = if (isChecked) View.GONE else View.VISIBLE
            onStillWorkHereChanged.invoke(isChecked)
        }
    }

    override fun renderOrgNameView(name: String) {
        binding.inputOrgName.setText(name)
    }

    override fun renderJobTitleView(name: String) {
        binding.inputJobTitle.setText(name)
    }

    override fun renderStartDateView(date: String) {
        binding.buttonStartDate.setText(date)
    }

    override fun renderEndDateView(date: String) {
        binding.buttonEndDate.setText(date)
    }

    override fun renderStillWorkHereView(isChecked: Boolean) {
        binding.checkboxStillWorkHere.isChecked = isChecked
        // Visibility is set here as well, because the checked-change listener may not be installed
        // yet when this is called.
        binding.buttonEndDate.visibility = if (isChecked) View.GONE else View.VISIBLE
    }

    /**
     * Opens at the given "yyyy-MM" month, or at the current month when there is none; the picked
     * month is zero-based, as the presenter expects.
     */
    override fun renderDatePicker(
        input: String?,
        yearMonthDayCallback: InvokeCallback3<Int, Int, Int>,
        cancelCallback: InvokeCallback
    ) {
        val calendar = Calendar.getInstance()
        // For "2020-03", parts becomes [2020, 3] and the calendar is set to year 2020, month index
        // 2, day 1, so the dialog opens on March 2020. Null or unparsable input leaves the
        // calendar on today, and a year not above EMPTY_YEAR is treated as no date. The day shown
        // is always the 1st.
        val parts = input?.split("-")?.mapNotNull { it.toIntOrNull() }
        if (parts != null && parts.size >= 2 && parts[0] > ShortResumeJobExperienceEntity.EMPTY_YEAR.toInt()) {
            calendar.set(parts[0], parts[1] - 1, 1)
        }
        DatePickerDialog(
            requireContext(),
            { _, year, month, day -> yearMonthDayCallback.invoke(year, month, day) },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1
        ).apply {
            // The cancel callback runs only when the dialog is cancelled, for example with back or
            // an outside tap, not after a date is picked.
            setOnCancelListener { cancelCallback.invoke() }
        }.show()
    }

    /**
     * Does nothing when the host is not an AppCompatActivity. Both the toolbar and a successful
     * save end here.
     */
    override fun goBack() {
        (activity as? AppCompatActivity)?.let { FragmentUtil.popFragment(it.supportFragmentManager) }
    }

    override fun isRoot(): Boolean = false

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared, so no render call arrives after
        // the views are gone.
        mPresenter.viewDestroy()
        _binding = null
        super.onDestroyView()
    }
}
