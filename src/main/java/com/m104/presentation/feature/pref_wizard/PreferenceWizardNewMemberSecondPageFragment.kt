/*
 * Second page of the new-member preference wizard, where the user picks work locations and job
 * titles. Each button opens the picker screen, and onActivityResult stores the returned selection
 * in mAreaSelected or mJobTitleSelected. parserValue turns each selection into a comma-joined
 * value string and name string. The names become the button labels, and both strings go to the
 * matching selected callback. The done button is enabled only when both labels are non-empty, so
 * every path that changes a label ends with checkTryItOnStatus. The host registers callbacks
 * through chainable setters, and the two maps survive recreation through the saved instance state.
 */
package com.m104.presentation.feature.pref_wizard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.m104.presentation.R
import com.m104.presentation.databinding.ViewPreferenceWizardNewMemberMenuSecondPageBinding
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.PickerActivity
import com.m104.presentation.model.FilterType

class PreferenceWizardNewMemberSecondPageFragment : Fragment() {

    private lateinit var mBinding: ViewPreferenceWizardNewMemberMenuSecondPageBinding

    /**
     * Optional listeners set by the host through the setters below; when one is unset, its event
     * is just skipped.
     */
    private var option1ClickCallback: ((View) -> Unit)? = null
    private var option2ClickCallback: ((View) -> Unit)? = null
    private var option1SelectedCallback: ((String, String) -> Unit)? = null
    private var option2SelectedCallback: ((String, String) -> Unit)? = null
    private var doneCallback: (() -> Unit)? = null

    /**
     * Maps a filter type key to the picked entries, where parserValue reads entry keys as values
     * and entry values as names. Each picker result replaces the whole map rather than merging
     * into it.
     */
    var mAreaSelected: HashMap<String, List<Map.Entry<String, String>>> = hashMapOf()
    var mJobTitleSelected: HashMap<String, List<Map.Entry<String, String>>> = hashMapOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_preference_wizard_new_member_menu_second_page, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            // The cast is unchecked; a missing entry or a value that is not a HashMap leaves the
            // selection empty.
            mAreaSelected = BundleCompat.getSerializable(it, AREA_SELECTED_KEY, HashMap::class.java) as? HashMap<String, List<Map.Entry<String, String>>> ?: hashMapOf()
            mJobTitleSelected = BundleCompat.getSerializable(it, JOB_TITLE_SELECTED_KEY, HashMap::class.java) as? HashMap<String, List<Map.Entry<String, String>>> ?: hashMapOf()
        }
        val b = mBinding

        // Rebuilds the labels and re-notifies the selected callbacks after recreation; with empty
        // maps parserValue never calls back, so the labels are left unchanged.
        parserValue(FilterType.Type.Location.key, mAreaSelected) { value, name ->
            option1SelectedCallback?.invoke(value, name)
            b.buttonWorkLocation.text = name
        }
        parserValue(FilterType.Type.JobTitle.key, mJobTitleSelected) { value, name ->
            option2SelectedCallback?.invoke(value, name)
            b.buttonJobCat.text = name
        }
        // Must follow the label restore above, because it decides from the label text.
        checkTryItOnStatus()

        mBinding.buttonWorkLocation.setOnClickListener {
            option1ClickCallback?.invoke(it)
            context?.run {
                startActivityForResult(
                    PickerActivity.getFilterLocationIntent(
                        this,
                        object : PickFilter.LocationFilter {
                            // Passes a shallow copy of the current selection to the picker as its
                            // starting state.
                            override fun selected(): java.util.HashMap<String, List<Map.Entry<String, String>>> = HashMap(mAreaSelected)
                            override fun enableMasterExclusive(): Boolean = false
                            // Caps the location pick at AREA_MAX_COUNT, which is 10; job titles
                            // below use JOB_CAT_MAX_COUNT, which is 5.
                            override fun maxSelected(): Int = AREA_MAX_COUNT
                        }
                    ),
                    REQUEST_AREA_FILTER
                )
            }
        }
        mBinding.buttonJobCat.setOnClickListener {
            option2ClickCallback?.invoke(it)
            context?.run {
                startActivityForResult(
                    PickerActivity.getFilterJobTitleIntent(
                        this,
                        object : PickFilter.JobTitleFilter {
                            override fun selected(): java.util.HashMap<String, List<Map.Entry<String, String>>> = HashMap(mJobTitleSelected)
                            override fun enableMasterExclusive(): Boolean = false
                            override fun maxSelected(): Int = JOB_CAT_MAX_COUNT
                        }
                    ),
                    REQUEST_JOB_TITLE_FILTER
                )
            }
        }
        mBinding.btnTryItOn.setOnClickListener {
            doneCallback?.invoke()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the selection, labels and button state as they were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_AREA_FILTER -> {
                handleAreaData(data)
            }
            REQUEST_JOB_TITLE_FILTER -> {
                handleJobTitleData(data)
            }
        }
    }

    private fun handleAreaData(data: Intent?) {
        var selectedValue = ""
        var selectedName = ""
        if (data != null) {
            // A result without the "result_selected" extra, or with another type in it, clears the
            // area selection.
            mAreaSelected = IntentCompat.getSerializableExtra(data, "result_selected", HashMap::class.java) as? HashMap<String, List<Map.Entry<String, String>>> ?: hashMapOf()
            parserValue(FilterType.Type.Location.key, mAreaSelected) { value, name ->
                selectedValue = value
                selectedName = name
            }
        }
        // Runs even when nothing was parsed, so an empty selection clears the label and sends ("",
        // ""), which then disables the done button.
        mBinding.buttonWorkLocation.text = selectedName
        option1SelectedCallback?.invoke(selectedValue, selectedName)
        checkTryItOnStatus()
    }

    private fun handleJobTitleData(data: Intent?) {
        var selectedValue = ""
        var selectedName = ""
        if (data != null) {
            // Same handling as handleAreaData, under the JobTitle type key.
            mJobTitleSelected = IntentCompat.getSerializableExtra(data, "result_selected", HashMap::class.java) as? HashMap<String, List<Map.Entry<String, String>>> ?: hashMapOf()
            parserValue(FilterType.Type.JobTitle.key, mJobTitleSelected) { value, name ->
                selectedValue = value
                selectedName = name
            }
        }
        mBinding.buttonJobCat.text = selectedName
        option2SelectedCallback?.invoke(selectedValue, selectedName)
        checkTryItOnStatus()
    }

    // Joins the keys and the values of the entries stored under the given type, each comma-separated.
    private fun parserValue(type: String, selectedItems: Map<String, List<Map.Entry<String, String>>>?, callback: (value: String, name: String) -> Unit) {
        // Returns without calling back for a null or empty map, a missing type key or an empty
        // list, so callers keep the defaults they set before the call.
        if (selectedItems.isNullOrEmpty()) return
        val items = selectedItems[type] ?: return
        if (items.isEmpty()) return
        // Example: entries [("A1","North"),("A2","South")] give value "A1,A2" and name
        // "North,South".
        val value = items.joinToString(",") { it.key }
        val name = items.joinToString(",") { it.value }
        callback.invoke(value, name)
    }

    private fun checkTryItOnStatus() {
        val b = mBinding
        // Uses the label text as the selection state, so done needs at least one name on both
        // buttons.
        val enable = !b.buttonWorkLocation.text.isNullOrEmpty() && !b.buttonJobCat.text.isNullOrEmpty()
        b.btnTryItOn.isEnabled = enable
    }

    /**
     * Returns this so that registrations can be chained. Register before the view is created so
     * that restored selections reach the callback.
     */
    fun option1ClickCallback(callback: (View) -> Unit): PreferenceWizardNewMemberSecondPageFragment = this.apply {
        option1ClickCallback = callback
    }

    fun option2ClickCallback(callback: (View) -> Unit): PreferenceWizardNewMemberSecondPageFragment = this.apply {
        option2ClickCallback = callback
    }

    fun option1SelectedCallback(callback: (String, String) -> Unit): PreferenceWizardNewMemberSecondPageFragment = this.apply {
        option1SelectedCallback = callback
    }

    fun option2SelectedCallback(callback: (String, String) -> Unit): PreferenceWizardNewMemberSecondPageFragment = this.apply {
        option2SelectedCallback = callback
    }

    fun doneClickCallback(callback: () -> Unit): PreferenceWizardNewMemberSecondPageFragment = this.apply {
        doneCallback = callback
    }

    /**
     * Saves both maps so that onViewCreated can rebuild the labels and the done state after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mAreaSelected?.let {
            outState.putSerializable(AREA_SELECTED_KEY, it)
        }
        mJobTitleSelected?.let {
            outState.putSerializable(JOB_TITLE_SELECTED_KEY, it)
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the two picker results apart.
         */
        const val REQUEST_AREA_FILTER = 100
        const val REQUEST_JOB_TITLE_FILTER = 101

        const val AREA_SELECTED_KEY = "AREA_SELECTED_KEY"
        const val JOB_TITLE_SELECTED_KEY = "JOB_TITLE_SELECTED_KEY"

        const val AREA_MAX_COUNT = 10
        const val JOB_CAT_MAX_COUNT = 5
    }
}
