/*
 * Shows and edits one education entry of a resume. Arguments or saved state give the resume
 * number, sort id, a delete flag and a previous entry, which go to EduEditPresenter before the
 * fragment asks it to load or restore the entry. The presenter answers through renderEduEntry and
 * the other render methods, and renderEduEntry hands over the callbacks that the degree picker,
 * status spinner, area, date and major-category buttons later invoke. School and major choices
 * return from separate activities through two result launchers and are pushed into the presenter.
 * Save runs checkInput and calls presenter.onSave only on an empty message, while back and delete
 * first pass through confirmation dialogs.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.entity.DataEntry
import com.m104.presentation.customview.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.databinding.CpItemRadioTextBinding
import com.m104.presentation.databinding.CpViewEditEduBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.hasOnlyWhitespace
import com.m104.presentation.extension.invisible
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.EduDegreeStatus
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.EduStudyStatus
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.edu.major.SelectMajorActivity
import com.m104.presentation.feature.c_profile.view.edu.school.SelectSchoolActivity
import com.m104.presentation.feature.c_profile.view.utils.StringArrayUtil
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.util.helpers.TimeHelper
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Calendar
import java.util.Objects
import javax.inject.Inject
import timber.log.Timber

/**
 * Plays the view role of EduEditContract and reports its visibility through MultiPage. The
 * presenter holds the entry being edited (data) and its starting copy (originalData), while the
 * fragment keeps only the arguments and the callbacks passed in by renderEduEntry.
 */
class EduEditFragment :
    ResumeFragment(),
    EduEditContract.View,
    MultiPage {

    /**
     * Injected in onCreate through the component of a DynamicBaseActivity host. Reading a lateinit
     * property that was never set throws, so every presenter call here depends on that host.
     */
    @Inject lateinit var presenter: EduEditPresenter

    /**
     * Set in onCreateView. The binding getter throws whenever this is null, so view work must stay
     * inside the view's lifetime.
     */
    private var _binding: CpViewEditEduBinding? = null
    private val binding get() = _binding!!

    /**
     * Drives the content, loading, failure and popup states of the page. It is created in
     * onViewCreated and unbound and nulled in unbindViews, so the render methods reach it through
     * null-safe calls.
     */
    private var dataViewControl: DataViewControl? = null
    /**
     * Set by the host through addPageChangedListener, told about visibility in onResume and
     * onPause, and cleared in onDestroy.
     */
    private var pageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * Presenter-supplied handlers, all stored by renderEduEntry. Until the first renderEduEntry
     * call they are null and the matching taps do nothing. The degree handler receives the integer
     * key of the picked degree.
     */
    private var mDegreeCallback: ((Int) -> Unit)? = null
    private var mStatusCallback: ((DataEntry) -> Unit)? = null
    private var mMajorCatCallback: (() -> Unit)? = null
    private var mAreaCallback: (() -> Unit)? = null
    private var mStartDateCallback: (() -> Unit)? = null
    private var mEndDateCallback: (() -> Unit)? = null
    private var mOther2MajorCallback: (() -> Unit)? = null
    private var mOther3MajorCallback: (() -> Unit)? = null
    private var mClearOtherMajorCallback: (() -> Unit)? = null

    /**
     * Id of the major field that last opened SelectMajorActivity. selectMajorLauncher switches on
     * it to choose which field and which presenter setter get the returned Major.
     */
    private var selectMajorLastCallerId = 0

    /**
     * Read by bindArgs. An empty sortId disables the delete menu item.
     */
    private var resumeNo = ""
    private var sortId = ""
    /**
     * When true, the delete item shows the disabled trash icon and explains itself in a one-button
     * dialog instead of offering deletion.
     */
    private var isDeleteDisable = true
    /**
     * Passed to presenter.setPreviousData in onViewCreated; an empty EduEntry when the caller gave
     * none.
     */
    private var previousItem = EduEntry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.inject(this)

        // Saved state is read instead of arguments when present. onSaveInstanceState writes
        // resume_no and the sort id under the same keys that bindArgs reads.
        if (savedInstanceState != null) {
            bindArgs(savedInstanceState)
        } else if (arguments != null) {
            bindArgs(arguments)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = CpViewEditEduBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews only sets texts and listeners. The listeners that forward to presenter
        // callbacks stay inert until renderEduEntry stores those callbacks.
        bindViews()

        // Must exist before renderLoading below, because every render method forwards to it
        // through a null-safe call and would otherwise skip the state change.
        dataViewControl = DataViewControl.bind(this, view).apply {
            setSwipeRefreshEnabled(false) // no pull to refresh for this page
        }

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // Without this, onCreateOptionsMenu is not called and the delete item never appears.
        setHasOptionsMenu(true)
        binding.toolbar.setTitle(R.string.title_edit_education)
        // setView attaches this fragment before viewReady, and the previous entry is handed over
        // before either queued load runs.
        presenter.apply {
            setView(this@EduEditFragment)
            viewReady()
            setPreviousData(this@EduEditFragment.previousItem)
        }

        // Restore path: the edited copy and the original must both be in the saved state. They go
        // straight to presenter.loadEntry and no full-page loader is shown.
        if (savedInstanceState != null &&
            savedInstanceState.getSerializable(ARGS_DATA) != null &&
            savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) != null
        ) {
            queueIdle {
                presenter.loadEntry(
                    resumeNo,
                    sortId,
                    BundleCompat.getSerializable(savedInstanceState, ARGS_DATA, EduEntry::class.java),
                    BundleCompat.getSerializable(savedInstanceState, ARGS_ORIGINAL_DATA, EduEntry::class.java)
                        ?: EduEntry()
                )
            }
        } else {
            // Fresh path: the full-page loader hides the bottom bar and disables save before the
            // presenter fetches the entry for resumeNo and sortId.
            renderLoading(fullPageLoad = true)
            queueIdle {
                presenter.loadEduEntry(resumeNo, sortId)
            }
        }
    }

    override fun onDestroyView() {
        // Runs while binding is still valid, before the listeners are cleared and DataViewControl
        // is unbound.
        presenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removed here rather than in onDestroyView, so the listener survives view recreation
        // while the fragment itself lives on.
        removePageChangedListener()
        super.onDestroy()
    }

    // region private methods

    private fun bindViews() {
        // The header is reused as the clear-other-majors control, with its title and add button
        // relabelled.
        binding.addEduHeaderView?.title?.text = getString(R.string.cp_txt_education_other_major_title)
        binding.addEduHeaderView?.btnAdd?.text = getString(R.string.cp_txt_education_other_major_clear_action)

        // The current school text is passed to SelectSchoolActivity, and the pick comes back
        // through selectSchoolLauncher.
        binding.inputSchoolName.setOnClickListener {
            selectSchoolLauncher.launch(
                SelectSchoolActivity.createIntent(
                    requireContext(),
                    binding.inputSchoolName.text
                )
            )
        }

        // Builds a single-choice picker from the edu_degree_level_list value-to-label map and adds
        // it to fragment_container. It needs an AppCompatActivity host for supportFragmentManager,
        // and the click is ignored otherwise.
        binding.buttonDegree.setOnClickListener {
            if (activity !is AppCompatActivity) return@setOnClickListener
            val activity = activity!! as AppCompatActivity
            // Map keys are converted with toInt, so every key in that array must be numeric text
            // or this throws.
            val map = StringArrayUtil.getValueLabelMap(requireContext(), R.array.edu_degree_level_list)
            val list = map
                .map { entry ->
                    DegreeItemView(key = entry.key.toInt(), value = entry.value)
                }
            // The preselected row is found by taking the key whose label equals the button text,
            // then that key's position in the map's key order. For example, with keys 1, 2, 3
            // labelled A, B, C and the button showing B, key 2 gives index 1. Text that is not a
            // label leaves -1.
            val hasSelectedValue = map.containsValue(binding.buttonDegree.text)
            var selected = -1
            if (hasSelectedValue) {
                selected = map.filter { it.value == binding.buttonDegree.text }.keys.firstOrNull()
                    .orEmpty()
                    .let { ArrayList(map.keys).indexOf(it) }
            }
            val tmpFragment = SinglePickerFragment.newInstance()
            with(tmpFragment) {
                title(this@EduEditFragment.getString(R.string.cp_txt_education_degree_title))
                // The presenter gets the integer key first, then the button shows the label and
                // the picker is popped.
                onSubmit { _, item ->
                    (item as? DegreeItemView)?.let {
                        mDegreeCallback?.invoke(it.key)
                        binding.buttonDegree.setText(it.value)
                        FragmentUtil.popFragment(activity.supportFragmentManager)
                    }
                }
                // Exiting only pops the picker and leaves the degree unchanged.
                onExit { _, _ ->
                    this@EduEditFragment.activity?.also {
                        FragmentUtil.popFragment(activity.supportFragmentManager)
                    }
                }
                withData(list, if (selected != -1) selected else -1)
            }
            // Tagged with the picker's class simple name.
            FragmentUtil.addOrShowFragmentToStack(
                activity.supportFragmentManager,
                SinglePickerFragment::class.java.simpleName,
                R.id.fragment_container,
                tmpFragment,
                null
            )
        }
        // Each major field passes the presenter's current school number, empty when no school is
        // set, plus its own text, and then records its id for routing the result.
        binding.inputMajorName.setOnClickListener {
            selectMajorLauncher.launch(
                SelectMajorActivity.createIntent(
                    requireContext(),
                    presenter.data?.schoolNo.orEmpty(),
                    binding.inputMajorName.text
                )
            )
            // Set after launch, which still precedes the result because activity results are
            // delivered asynchronously.
            selectMajorLastCallerId = it.id
        }
        binding.inputJuniorHighMajorName.setOnClickListener {
            selectMajorLauncher.launch(
                SelectMajorActivity.createIntent(
                    requireContext(),
                    presenter.data?.schoolNo.orEmpty(),
                    binding.inputJuniorHighMajorName.text
                )
            )
            selectMajorLastCallerId = it.id
        }
        // Major category, area and both dates only forward to presenter callbacks, so these taps
        // do nothing before renderEduEntry.
        binding.buttonMajor.setOnClickListener {
            mMajorCatCallback?.invoke()
        }
        // Fires the status callback with the selected spinner entry on every selection change.
        binding.spinnerStatus.onSelectionChanged {
            mStatusCallback?.invoke(it)
        }
        binding.buttonArea.setOnClickListener {
            mAreaCallback?.invoke()
        }
        binding.buttonStartTime.setOnClickListener {
            mStartDateCallback?.invoke()
        }
        binding.buttonEndTime.setOnClickListener {
            mEndDateCallback?.invoke()
        }

        // other major
        binding.inputMajorName2.setOnClickListener {
            // Second major name, routed by id like the primary field.
            selectMajorLauncher.launch(
                SelectMajorActivity.createIntent(
                    requireContext(),
                    presenter.data?.schoolNo.orEmpty(),
                    binding.inputMajorName2.text
                )
            )
            selectMajorLastCallerId = it.id
        }
        binding.buttonMajor2.setOnClickListener {
            mOther2MajorCallback?.invoke()
        }
        // Third major name, routed by id like the primary field.
        binding.inputMajorName3.setOnClickListener {
            selectMajorLauncher.launch(
                SelectMajorActivity.createIntent(
                    requireContext(),
                    presenter.data?.schoolNo.orEmpty(),
                    binding.inputMajorName3.text
                )
            )
            selectMajorLastCallerId = it.id
        }
        binding.buttonMajor3.setOnClickListener {
            mOther3MajorCallback?.invoke()
        }
        // Clears the other majors through the presenter. Whether it is enabled is decided by
        // updateClearAllEnabled.
        binding.addEduHeaderView?.btnAdd?.setOnClickListener {
            mClearOtherMajorCallback?.invoke()
        }

        // Validation happens in the fragment. checkInput marks faulty fields and returns a
        // message, and an empty message is the only way presenter.onSave gets called.
        binding.btnSave.setOnClickListener {
            val checkMsg = checkInput()
            if (checkMsg.isEmpty()) {
                presenter.onSave()
            } else {
                // The message goes out as a popup, and renderPopupAction re-enables the save
                // button.
                val simpleAction = Action.simpleAction(checkMsg)
                renderPopupAction(simpleAction)
            }
        }
    }

    /**
     * Detaches click listeners, whose lambdas capture this fragment, then unbinds and drops
     * DataViewControl.
     */
    private fun unbindViews() {
        binding.inputMajorName.setOnClickListener(null)
        binding.inputMajorName2.setOnClickListener(null)
        binding.inputMajorName3.setOnClickListener(null)

        binding.buttonMajor.setOnClickListener(null)
        binding.buttonArea.setOnClickListener(null)

        binding.buttonStartTime.setOnClickListener(null)
        binding.buttonEndTime.setOnClickListener(null)

        binding.buttonMajor2.setOnClickListener(null)
        binding.buttonMajor3.setOnClickListener(null)

        dataViewControl?.unbind()
        dataViewControl = null
    }

    /**
     * Missing values become an empty resumeNo and sortId, a false delete flag (delete allowed) and
     * an empty EduEntry.
     */
    private fun bindArgs(bundle: Bundle?) {
        if (bundle == null) return

        resumeNo = bundle.getString("resume_no").orEmpty()
        sortId = bundle.getString(ARGS_SORT_ID).orEmpty()
        isDeleteDisable = bundle.getBoolean(ARGS_IS_DELETE_EDU_DISABLE)
        previousItem = BundleCompat.getSerializable(bundle, ARGS_PREVIOUS_EDU_ITEM, EduEntry::class.java) ?: EduEntry()
    }

    /**
     * Stores both presenter copies so the restore path in onViewCreated can call loadEntry without
     * reloading. EduEntry is stored with putSerializable and read back by
     * BundleCompat.getSerializable.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("resume_no", resumeNo)
        outState.putString(ARGS_SORT_ID, sortId)
        outState.putSerializable(ARGS_DATA, presenter.data)
        outState.putSerializable(ARGS_ORIGINAL_DATA, presenter.originalData)
        outState.putBoolean(ARGS_IS_DELETE_EDU_DISABLE, isDeleteDisable)
        outState.putSerializable(ARGS_PREVIOUS_EDU_ITEM, previousItem)
    }

    // endregion

    // region option menu
    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflates cp_deletion, which supplies action_delete.
        inflater.inflate(R.menu.cp_deletion, menu)
    }

    @Suppress("DEPRECATION")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Enabled state depends only on sortId. isDeleteDisable changes just the icon, so the item
        // stays tappable and onOptionsItemSelected can show why deletion is blocked.
        menu.findItem(R.id.action_delete)?.also {
            it.isEnabled = sortId.isNotEmpty()
            if (isDeleteDisable) {
                it.setIcon(R.drawable.ic_icon_trash_disable)
            } else {
                it.setIcon(R.drawable.ic_icon_trash)
            }
        } ?: return
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button uses the same unsaved-changes check as goBack.
        if (item.itemId == android.R.id.home) {
            goBack()
            return true
        } else if (item.itemId == R.id.action_delete) {
            // Blocked deletion shows a one-button notice and deletes nothing.
            if (isDeleteDisable) {
                val dialog = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.OneButton(
                        /* title */
                        getString(R.string.required_field_confirm),
                        /* content */
                        getString(R.string.ai_required_field_confirm),
                        /* buttonText */
                        getString(R.string.user_confirm)
                    )
                )
                dialog.show(childFragmentManager, "")
            } else {
                // Only the left button has a listener, and it calls presenter.onDelete.
                val dialog = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButtonWithoutContent(
                        /* title */
                        getString(R.string.cp_txt_education_item_delete_tip),
                        /* button-left */
                        getString(R.string.delete_confirm),
                        /* button-right */
                        getString(R.string.not_yet)
                    )
                )
                dialog.setLeftButtonClickListener {
                    presenter.onDelete()
                }
                dialog.show(childFragmentManager, null)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    override fun goBack() {
        // A confirmation appears only when the presenter reports changes. Its left button leaves
        // without saving, and both paths close with closeView(0).
        if (presenter.hasModified()) {
            val dialog = AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    /* title */
                    getString(R.string.the_content_has_not_been_saved),
                    /* button-left */
                    getString(R.string.return_confirm),
                    /* button-right */
                    getString(R.string.confirm_continue)
                )
            )
            dialog.setLeftButtonClickListener { closeView(0) }
            dialog.show(childFragmentManager, null)
        } else {
            closeView(0)
        }
    }

    // region presenter interface

    override fun renderEduEntry(
        data: EduEntry,
        degreeCallback: (Int) -> Unit,
        statusCallback: (DataEntry) -> Unit,
        majorCatCallback: () -> Unit,
        areaCallback: () -> Unit,
        startDateCallback: () -> Unit,
        endDateCallback: () -> Unit,
        other2MajorCallback: () -> Unit,
        other3MajorCallback: () -> Unit,
        clearOtherMajorCallback: () -> Unit
    ) {
        // Every call replaces all nine callbacks, so the latest render decides where each tap
        // goes.
        mDegreeCallback = degreeCallback
        mStatusCallback = statusCallback
        mMajorCatCallback = majorCatCallback
        mAreaCallback = areaCallback
        mStartDateCallback = startDateCallback
        mEndDateCallback = endDateCallback
        mOther2MajorCallback = other2MajorCallback
        mOther3MajorCallback = other3MajorCallback
        mClearOtherMajorCallback = clearOtherMajorCallback

        binding.inputSchoolName.setText(data.schoolName)

        val degrees = StringArrayUtil.getValueLabelMap(
            requireContext(),
            R.array.edu_degree_level_list
        )
        // The label is looked up by the level's decimal text, so degreeLevel 3 looks up key "3".
        // Level 0 always shows blank, and a level missing from the array also gives blank.
        val degreeStr = degrees[data.degreeLevel.toString()] ?: ""
        binding.buttonDegree.setText(if (data.degreeLevel == 0) "" else degreeStr)

        binding.inputMajorName.setText(data.major1.majorName)
        binding.buttonMajor.setText(data.major1.majorCatName)

        val edu = data.degreeStatus

        // The spinner mixes two key sets. While studying it selects by the study status's
        // spinnerKey, unless that status is UNDEFINED. When graduated or attended it selects by
        // the degree status's apiValue as text, and any other status leaves the spinner alone.
        // checkEndDateIsValid reverses this mapping.
        when (edu) {
            EduDegreeStatus.CURRENTLY_STUDYING -> {
                if (data.studyStatus != EduStudyStatus.UNDEFINED) {
                    binding.spinnerStatus.setSelectedByKey(
                        data.studyStatus.spinnerKey
                    )
                }
            }
            EduDegreeStatus.GRADUATED,
            EduDegreeStatus.ATTENDED -> {
                binding.spinnerStatus.setSelectedByKey(data.degreeStatus.apiValue.toString())
            }
            else -> {
            }
        }

        binding.buttonArea.setText(data.schoolCountryName)

        // A stored 1900-01 shows as an empty button; any other value, including empty, is shown as
        // is.
        if ("1900-01" == data.startDate) {
            binding.buttonStartTime.setText("")
        } else {
            binding.buttonStartTime.setText(data.startDate)
        }
        if ("1900-01" == data.endDate) {
            binding.buttonEndTime.setText("")
        } else {
            binding.buttonEndTime.setText(data.endDate)
        }

        binding.inputMajorName2.setText(data.major2.majorName)
        binding.buttonMajor2.setText(data.major2.majorCatName)

        binding.inputMajorName3.setText(data.major3.majorName)
        binding.buttonMajor3.setText(data.major3.majorCatName)

        // Refreshed after the second and third majors are filled in.
        updateClearAllEnabled()
    }

    /**
     * Junior high uses a single free-text major. When that field is empty it is prefilled with the
     * general-department label, and the same text is sent to the presenter so the data matches the
     * screen. inputMajorName becomes invisible rather than gone, so it still takes up layout
     * space, while the other-major block is removed.
     */
    override fun toggleJuniorHighSchoolSettings(isJuniorHigh: Boolean) {
        if (isJuniorHigh) {
            binding.inputJuniorHighMajorName.visible()
            if (binding.inputJuniorHighMajorName.text.isEmpty()) {
                binding.inputJuniorHighMajorName.setText(
                    getString(R.string.cp_txt_education_general_department)
                )
                presenter.setJuniorMajorNameChange(
                    getString(
                        R.string.cp_txt_education_general_department
                    )
                )
            }
            binding.buttonMajor.gone()
            binding.inputMajorName.invisible()
            binding.otherMajorContainer.gone()
            binding.otherMajorDesc.gone()
        } else {
            // Reverse of the branch above: the junior-high field turns invisible and the regular
            // major row and other-major block come back.
            binding.inputJuniorHighMajorName.invisible()
            binding.buttonMajor.visible()
            binding.inputMajorName.visible()
            binding.otherMajorContainer.visible()
            binding.otherMajorDesc.visible()
        }
    }

    /**
     * For high school, empty major name and category fields get the general-department label. The
     * presenter always receives that label with the fixed code, even if the fields already held
     * text. A false argument changes nothing.
     */
    override fun toggleCollegeSettings(isHighSchool: Boolean) {
        if (isHighSchool) {
            val generalDepartment = getString(R.string.cp_txt_education_general_department)

            if (binding.inputMajorName.text.isEmpty()) {
                binding.inputMajorName.setText(generalDepartment)
            }
            if (binding.buttonMajor.text.isEmpty()) {
                binding.buttonMajor.setText(generalDepartment)
            }
            presenter.setMajorCat(generalDepartment, "3018001000", generalDepartment)
        }
    }

    /**
     * Enabled when any of the four second- or third-major fields has text. It is re-run from
     * renderEduEntry and both per-index render methods.
     */
    private fun updateClearAllEnabled() {
        val otherMajorData = listOf(
            binding.inputMajorName2.text,
            binding.inputMajorName3.text,
            binding.buttonMajor2.text,
            binding.buttonMajor3.text
        )

        binding.addEduHeaderView?.btnAdd?.isEnabled = otherMajorData.any { it.isNotEmpty() }
    }

    override fun renderStartDateValue(value: String) {
        binding.buttonStartTime.setText(value)
    }

    override fun renderEndDateValue(value: String) {
        binding.buttonEndTime.setText(value)
    }

    override fun renderSchoolCountryValue(value: String) {
        binding.buttonArea.setText(value)
    }

    /**
     * majorIndex 1 to 3 chooses the name field. Any other index changes no text but still
     * refreshes the clear button.
     */
    override fun renderMajorNameValue(majorIndex: Int, value: String) {
        when (majorIndex) {
            1 -> {
                binding.inputMajorName.setText(value)
            }
            2 -> {
                binding.inputMajorName2.setText(value)
            }
            3 -> {
                binding.inputMajorName3.setText(value)
            }
        }

        updateClearAllEnabled()
    }

    /**
     * Same indexing as renderMajorNameValue, applied to the category buttons.
     */
    override fun renderMajorCatValue(majorIndex: Int, value: String) {
        when (majorIndex) {
            1 -> {
                binding.buttonMajor.setText(value)
            }
            2 -> {
                binding.buttonMajor2.setText(value)
            }
            3 -> {
                binding.buttonMajor3.setText(value)
            }
        }

        updateClearAllEnabled()
    }

    /**
     * Opens a year-month picker with the day spinner hidden, allowing the range from 1940-01-01 to
     * December 31 of the current year plus maxYearOffset; an offset of 4 allows four years ahead.
     * The defaults are the current year, type.month and today's day of month, then the input text
     * overrides what it can.
     */
    override fun renderDatePicker(
        type: EduDateTypeEnum,
        input: String,
        yearMonthDayCallback: (Int, Int, Int) -> Unit,
        maxYearOffset: Int
    ) {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        var year = Calendar.getInstance().get(Calendar.YEAR)
        var month = type.month
        var day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        // A 1900-01 input keeps every default.
        if ("1900-01" != input) {
            // Splits on dashes and drops trailing empty parts, so text ending in a dash counts as
            // one part.
            val dates = input.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            try {
                // One part sets only the year. Two parts also set the month, zero-based for
                // Calendar, so month text 09 becomes 8.
                if (dates.size == 1) {
                    year = dates[0].toInt()
                }
                if (dates.size == 2) {
                    year = dates[0].toInt()
                    month = dates[1].toInt() - 1
                } else if (dates.size >= 3) {
                    year = dates[0].toInt()
                    month = dates[1].toInt() - 1
                    day = dates[2].toInt()
                }
            } catch (e: NumberFormatException) {
                // Parsing stops at the first bad number, so a year already set stays while the
                // month keeps its default.
                Timber.w(e, "Failed to parse date: %s", input)
            }
        }
        // The picked year, month and day go unchanged to the presenter's callback, with the month
        // as the dialog reports it.
        SpinnerDatePickerDialogBuilder()
            .context(requireContext())
            .spinnerTheme(R.style.NumberPickerStyle)
            .showTitle(true)
            .showDaySpinner(false)
            .hideUpToNow()
            .minDate(1940, Calendar.JANUARY, 1)
            .maxDate(currentYear + maxYearOffset, Calendar.DECEMBER, 31)
            .defaultDate(year, month, day)
            .callback { _, selectedYear, monthOfYear, dayOfMonth ->
                yearMonthDayCallback.invoke(selectedYear, monthOfYear, dayOfMonth)
            }
            .build()
            .show()
    }

    // endregion

    override fun renderContent() {
        // Leaving a loading or failure state re-enables save, shows the bottom bar and refreshes
        // the menu.
        dataViewControl?.renderContent()

        binding.btnSave.isEnabled = true
        binding.bottomBarContainer.visible()

        invalidateOptionsMenu()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        dataViewControl?.renderLoading(fullPageLoad)

        // Save stays disabled until renderContent or a popup re-enables it.
        binding.btnSave.isEnabled = false
        binding.bottomBarContainer.isVisible = !fullPageLoad // show bottom bar when not full page

        invalidateOptionsMenu()
    }

    @Suppress("DEPRECATION")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        dataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)

        // A failure hides the bottom bar, so save cannot be tapped on an error page.
        binding.bottomBarContainer.gone()

        invalidateOptionsMenu()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        dataViewControl?.renderFailurePageAction(action)

        // Same as renderFailureView, but the failure comes as an Action.
        binding.bottomBarContainer.gone()

        invalidateOptionsMenu()
    }

    @Suppress("DEPRECATION")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        dataViewControl?.renderPopupView(text, buttonText, buttonCallback)

        // A popup re-enables save so the user can correct and retry.
        binding.btnSave.isEnabled = true

        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        dataViewControl?.renderPopupAction(action)

        binding.btnSave.isEnabled = true

        invalidateOptionsMenu()
    }

    /**
     * Registered in a field initializer, which runs before the fragment is created, as
     * registerForActivityResult requires. On OK with a school extra, the name is shown and the
     * presenter gets the school and then its country number. A cancelled or empty result changes
     * nothing.
     */
    private val selectSchoolLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                IntentCompat.getParcelableExtra(it, "BUNDLE_SELECTED_SCHOOL_DATA", SearchSchoolResult.Data::class.java)
            }?.let {
                binding.inputSchoolName.setText(it.schoolName)
                presenter.setSchoolChange(it)
                presenter.setSchoolCountryChange(it.countryNo)
            }
        }
    }
    /**
     * Shared by all four major fields. The returned Major is routed by selectMajorLastCallerId,
     * and a cancelled result or a missing extra is ignored.
     */
    private val selectMajorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                IntentCompat.getParcelableExtra(it, "BUNDLE_SELECTED_MAJOR", Major::class.java)
            }?.let {
                // For each field, the returned name is shown and the matching presenter setter is
                // called. The junior-high field passes only the name.
                when (selectMajorLastCallerId) {
                    binding.inputMajorName.id -> {
                        binding.inputMajorName.setText(it.name)
                        presenter.setMajorChange(it)
                    }
                    binding.inputMajorName2.id -> {
                        binding.inputMajorName2.setText(it.name)
                        presenter.setMajor2Change(it)
                    }
                    binding.inputMajorName3.id -> {
                        binding.inputMajorName3.setText(it.name)
                        presenter.setMajor3Change(it)
                    }
                    binding.inputJuniorHighMajorName.id -> {
                        binding.inputJuniorHighMajorName.setText(it.name)
                        presenter.setJuniorMajorNameChange(it.name)
                    }
                }
            }
        }
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        pageChangedListener = listener
    }

    override fun removePageChangedListener() {
        pageChangedListener = null
    }

    /**
     * A fixed label, reported to pageChangedListener in onResume and onPause.
     */
    override fun getPageName(): String {
        return "[履歷表] 學歷-編輯"
    }

    override val containerName: String
        get() = this::class.java.simpleName

    override fun onResume() {
        super.onResume()
        pageChangedListener?.onPageVisible(getPageName())
    }

    override fun onPause() {
        super.onPause()
        pageChangedListener?.onPageGone(getPageName())
    }

    /**
     * requireContext and requireActivity throw when the fragment is not attached.
     */
    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    /**
     * These overrides forward unchanged to ResumeFragment.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * Turns the spinner key back into a degree status. A key that maps to a defined study status
     * means CURRENTLY_STUDYING, and otherwise the key is read as a degree apiValue, so GRADUATED
     * or ATTENDED, or UNDEFINED if it is not numeric or not known. With no selection the generic
     * fields-incorrect message returns at once.
     */
    override fun checkEndDateIsValid(): String {
        var formCheckMsg = ""
        val transToStatus = binding.spinnerStatus.getSelected()?.key
            ?.let {
                EduStudyStatus.getBySpinnerKey(it)
            }
            ?.let {
                when (it) {
                    EduStudyStatus.UNDEFINED -> {
                        binding.spinnerStatus.getSelected()?.key?.toIntOrNull()
                            ?.let { value ->
                                EduDegreeStatus.getByApiValue(value) ?: EduDegreeStatus.UNDEFINED
                            } ?: EduDegreeStatus.UNDEFINED
                    }
                    else -> {
                        EduDegreeStatus.CURRENTLY_STUDYING
                    }
                }
            } ?: return getString(R.string.msg_fields_incorrect)
        // The end-date rule needs both dates and a known status. Graduated and attended must pass
        // TimeHelper.isYearMonthBeforeNow, while studying must pass isYearMonthAfterNow. A failure
        // sets the end button's error and becomes the message.
        if (binding.buttonStartTime.text.isNotEmpty() && binding.buttonEndTime.text.isNotEmpty() && transToStatus != EduDegreeStatus.UNDEFINED) {
            formCheckMsg = when (transToStatus) {
                EduDegreeStatus.UNDEFINED -> formCheckMsg
                EduDegreeStatus.GRADUATED -> {
                    if (!TimeHelper.isYearMonthBeforeNow(binding.buttonEndTime.text)) {
                        getString(R.string.end_time_must_be_on_or_before_this_month_when_graduated).also {
                            binding.buttonEndTime.setError(it)
                        }
                    } else {
                        formCheckMsg
                    }
                }
                EduDegreeStatus.ATTENDED -> {
                    if (!TimeHelper.isYearMonthBeforeNow(binding.buttonEndTime.text)) {
                        getString(R.string.end_time_must_be_on_or_before_this_month_when_discontinued).also {
                            binding.buttonEndTime.setError(it)
                        }
                    } else {
                        formCheckMsg
                    }
                }
                EduDegreeStatus.CURRENTLY_STUDYING -> {
                    if (!TimeHelper.isYearMonthAfterNow(binding.buttonEndTime.text)) {
                        getString(R.string.end_time_must_be_on_or_after_this_month_when_currently_studying).also {
                            binding.buttonEndTime.setError(it)
                        }
                    } else {
                        formCheckMsg
                    }
                }
            }
        }
        // Order check: removing dashes turns year-month text into yyyyMM numbers, so a later month
        // compares greater. An equal or earlier end marks both buttons and merges the message
        // through setMessage. Text that is not numeric is logged and skipped.
        val stime = binding.buttonStartTime.text
        val etime = binding.buttonEndTime.text
        if (stime.isNotEmpty() && etime.isNotEmpty()) {
            val stimeStr = stime.replace("-", "")
            val etimeStr = etime.replace("-", "")
            try {
                val stimeInt = stimeStr.toInt()
                val etimeInt = etimeStr.toInt()
                if (stimeInt >= etimeInt) {
                    binding.buttonStartTime.setError(" ")
                    binding.buttonEndTime.setError(getString(R.string.terminatione_date_must_be_later_than_admission_date))
                    formCheckMsg = setMessage(
                        formCheckMsg,
                        R.string.terminatione_date_must_be_later_than_admission_date,
                        R.string.msg_fields_incorrect
                    )
                }
            } catch (e: NumberFormatException) {
                Timber.w(e, "Failed to parse date value")
            }
        }
        // Errors are cleared only when no message was produced, so a failed check keeps its
        // markers visible.
        if (formCheckMsg.isEmpty()) {
            binding.buttonStartTime.setError("")
            binding.buttonEndTime.setError("")
        }
        return formCheckMsg
    }

    override fun isRoot(): Boolean {
        return false
    }

    /**
     * Merges a new problem into the running message. An empty message gives msgId1's text, a
     * message already equal to it is kept, and any other earlier message collapses to msgId2's
     * generic text.
     */
    private fun setMessage(msg: String, @StringRes msgId1: Int, @StringRes msgId2: Int): String {
        if (msg.isEmpty()) return getString(msgId1)
        if (msg == getString(msgId1)) return msg
        return getString(msgId2)
    }

    /**
     * Threads one message through Validator calls so each check can merge with earlier ones, and
     * each call marks its own field. The school name is required, limited to 120 characters and
     * may not be only spaces.
     */
    fun checkInput(): String {
        var fomMsg = ""
        fomMsg = Validator.checkView(
            requireContext(),
            binding.inputSchoolName,
            120,
            getString(R.string.msg_input_incomplete),
            getString(R.string.field_count_overlimit, "120"),
            ""
        )
        // The only-spaces check runs only when the length check left no error on the school field.
        if (binding.inputSchoolName.error.isEmpty()) {
            fomMsg = Validator.checkViewOnlySpace(
                context(),
                binding.inputSchoolName,
                getString(R.string.msg_field_incorrect_only_space),
                fomMsg
            )
        }
        // The high-school branch is chosen by comparing the button text with the high-school
        // label. It checks only the junior-high major, up to 100 characters, and clears the degree
        // error.
        if (getString(R.string.edu_degree_level_high_school) == binding.buttonDegree.text) {
            binding.buttonDegree.setError("")
            fomMsg = Validator.checkView(
                requireContext(),
                binding.inputJuniorHighMajorName,
                100,
                getString(R.string.msg_input_incomplete),
                fomMsg
            )
        } else {
            // An empty degree gets the select warning and merges an incomplete-input message.
            if (binding.buttonDegree.text.isEmpty()) {
                binding.buttonDegree.setError(getString(R.string.msg_warning_select))
                fomMsg = setMessage(
                    fomMsg,
                    R.string.msg_input_incomplete,
                    R.string.msg_fields_incorrect
                )
            } else {
                binding.buttonDegree.setError("")
            }
            // The major name and category are each required and limited to 100 characters, and the
            // name may not be only spaces.
            fomMsg = Validator.checkView(
                requireContext(),
                binding.inputMajorName,
                100,
                getString(R.string.msg_input_incomplete),
                getString(R.string.field_count_overlimit, "100"),
                fomMsg
            )
            if (binding.inputMajorName.text.toString().hasOnlyWhitespace()) {
                binding.inputMajorName.setError(getString(R.string.msg_field_incorrect_only_space))
                fomMsg = Validator.checkViewOnlySpace(
                    context(),
                    binding.inputMajorName,
                    getString(R.string.msg_field_incorrect_only_space),
                    fomMsg
                )
            }
            fomMsg = Validator.checkView(
                requireContext(),
                binding.buttonMajor,
                100,
                getString(R.string.msg_input_incomplete),
                getString(R.string.field_count_overlimit, "100"),
                fomMsg
            )
            // The second major is checked only when its name or category has text. Then both are
            // required, and the name is limited to 100 characters and may not be only spaces.
            if (binding.inputMajorName2.text.isNotEmpty() || binding.buttonMajor2.text.isNotEmpty()) {
                fomMsg = Validator.checkView(
                    requireContext(),
                    binding.inputMajorName2,
                    100,
                    getString(R.string.msg_input_incomplete),
                    getString(R.string.field_count_overlimit, "100"),
                    fomMsg
                )
                if (binding.inputMajorName2.text.toString().hasOnlyWhitespace()) {
                    binding.inputMajorName2.setError(getString(R.string.msg_field_incorrect_only_space))
                    fomMsg = Validator.checkViewOnlySpace(
                        context(),
                        binding.inputMajorName2,
                        getString(R.string.msg_field_incorrect_only_space),
                        fomMsg
                    )
                }
                fomMsg = Validator.checkView(requireContext(), binding.buttonMajor2, fomMsg)
            }
            // The third major follows the same rule as the second.
            if (binding.inputMajorName3.text.isNotEmpty() || binding.buttonMajor3.text.isNotEmpty()) {
                binding.inputMajorName3.setError(getString(R.string.msg_field_incorrect_only_space))
                fomMsg = Validator.checkView(
                    requireContext(),
                    binding.inputMajorName3,
                    100,
                    getString(R.string.msg_input_incomplete),
                    getString(R.string.field_count_overlimit, "100"),
                    fomMsg
                )
                if (binding.inputMajorName3.text.toString().hasOnlyWhitespace()) {
                    fomMsg = Validator.checkViewOnlySpace(
                        context(),
                        binding.inputMajorName3,
                        getString(R.string.msg_field_incorrect_only_space),
                        fomMsg
                    )
                }
                fomMsg = Validator.checkView(requireContext(), binding.buttonMajor3, fomMsg)
            }
        }
        // Status, area and both dates must be filled.
        fomMsg = Validator.checkView(requireContext(), binding.spinnerStatus, fomMsg)
        fomMsg = Validator.checkView(requireContext(), binding.buttonArea, fomMsg)
        fomMsg = Validator.checkView(requireContext(), binding.buttonStartTime, fomMsg)
        fomMsg = Validator.checkView(requireContext(), binding.buttonEndTime, fomMsg)
        val endDateMsg = checkEndDateIsValid()
        if (endDateMsg.isNotEmpty() && endDateMsg != fomMsg) {
            fomMsg = if (fomMsg.isEmpty()) endDateMsg else getString(R.string.msg_fields_incorrect)
        }
        return fomMsg
    }

    /**
     * A picker row holding a degree key and its label. equals and hashCode use both, so the
     * adapter treats rows with the same pair as the same item.
     */
    private class DegreeItemView(
        val key: Int,
        val value: String
    ) : AbstractFlexibleItem<DegreeItemView.ViewHolder>() {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is DegreeItemView) {
                false
            } else key == other.key && value == other.value
        }

        override fun hashCode(): Int {
            return Objects.hash(*arrayOf<Any>(key, value))
        }

        override fun getLayoutRes(): Int {
            return R.layout.cp_item_radio_text
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>
        ): ViewHolder {
            val binding = CpItemRadioTextBinding.bind(view)
            return ViewHolder(binding, adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            // Binds only the label, since the key is read back in the submit handler.
            holder.bindData(value)
        }

        class ViewHolder(
            private val binding: CpItemRadioTextBinding,
            adapter: FlexibleAdapter<*>
        ) : FlexibleViewHolder(binding.root, adapter) {
            /**
             * The shared radio layout is used for text only, with its icon hidden.
             */
            fun bindData(data: String) {
                binding.text.text = data
                binding.icon.gone()
            }
        }
    }

    /**
     * The public keys are for callers building arguments. The private ones are also used for saved
     * state.
     */
    companion object {
        const val ARGS_IS_DELETE_EDU_DISABLE = "ARGS_IS_DELETE_EDU_DISABLE"
        const val ARGS_PREVIOUS_EDU_ITEM = "previous_edu_item"

        private const val ARGS_SORT_ID = "sort_id"
        private const val ARGS_DATA = "data"
        private const val ARGS_ORIGINAL_DATA = "original_data"

        /**
         * A null sortId reaches bindArgs as an empty string, which disables delete, and a null
         * previous item becomes an empty EduEntry.
         */
        fun newInstance(
            resumeNo: String,
            sortId: String?,
            isDeleteDisable: Boolean,
            mPreviousItem: EduEntry?
        ): EduEditFragment {
            return EduEditFragment().apply {
                arguments = bundleOf(
                    "resume_no" to resumeNo,
                    ARGS_SORT_ID to sortId,
                    ARGS_IS_DELETE_EDU_DISABLE to isDeleteDisable,
                    ARGS_PREVIOUS_EDU_ITEM to mPreviousItem
                )
            }
        }
    }
}
