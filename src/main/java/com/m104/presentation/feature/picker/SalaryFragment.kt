/*
 * Builds the salary picker screen from the remote salary configuration. onViewCreated reads the
 * previous selection and a filter type from the arguments. The type picks either the match or the
 * search config, and each config entry becomes a SalaryOption: bars carry a sample range, hotkey
 * shortcuts and numeric detail values, while labels carry nothing extra. The options and the
 * selection go to the SalaryView, and the "match all" checkbox is kept in step with the view's
 * negotiate state in both directions. On confirm, the view is handed to the presenter of the
 * activity's filter fragment, the selection is notified and the back stack is popped.
 */
package com.m104.presentation.feature.picker

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.entity.SalaryDetailOption
import com.m104.presentation.customview.entity.SalaryOption
import com.m104.presentation.customview.entity.SalaryOptionShortcut
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.SalaryView
import com.m104.presentation.databinding.FragmentSalaryFilterBinding
import com.m104.presentation.manager.SalaryConfManager
import com.m104.presentation.view.fragment.PresentationBaseFragment
import timber.log.Timber

/**
 * As a Backwardable, isRoot always returns true and goBack does nothing.
 */
class SalaryFragment : PresentationBaseFragment(), Backwardable {
    private var _binding: FragmentSalaryFilterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Replaced from the arguments in onViewCreated and passed with the options to
     * setSalaryOptions; it stays empty when there are no arguments.
     */
    private var selectedId: HashMap<String, String> = HashMap()

    companion object {
        const val ARGU_SELECTED_ID = "selected"
        const val ARGU_TYPE = "type"

        // The bundle may hold a Serializable HashMap under ARGU_SELECTED_ID and an int under
        // ARGU_TYPE; a null bundle makes onViewCreated skip option setup.
        fun newInstance(bundle: Bundle?) = SalaryFragment().apply {
            arguments = bundle
        }
    }

    /**
     * Finds the SearchFilterFragment under FRAGMENT_FILTER in the hosting activity and passes the
     * view to its presenter; if the activity is not an AppCompatActivity, the fragment is missing
     * or of another type, or the presenter is null, nothing happens.
     */
    private fun setSalaryView(view: SalaryView) {
        (activity as? AppCompatActivity)?.let {
            (FragmentUtil.findFragmentByTag(it.supportFragmentManager, SearchFilterActivity.FRAGMENT_FILTER)
                    as? SearchFilterFragment)?.presenter?.setSalaryPicker(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSalaryFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the whole block is skipped: the SalaryView gets no options and the
        // checkbox listeners are never set, but bindEvent still runs.
        arguments?.let {
            // Unchecked cast of the stored map; a missing entry falls back to an empty map.
            selectedId =
                (BundleCompat.getSerializable(it, ARGU_SELECTED_ID, HashMap::class.java)
                        as HashMap<String, String>?) ?: HashMap()

            val optionList = ArrayList<SalaryOption>()

            val confList =
                when (it.getInt(ARGU_TYPE, SearchFilterContract.TYPE_MATCH)) {
                    SearchFilterContract.TYPE_MATCH -> SalaryConfManager.getInstance().matchSalaryConfig.data
                    else -> SalaryConfManager.getInstance().searchSalaryConfig.data
                }.option

            // Options are added in config order, so the SalaryView receives them in that order.
            for (conf in confList) {
                when {
                    // Only "bar" and "label" produce options and every other ui value is dropped;
                    // TextUtils.equals also tolerates a null ui.
                    TextUtils.equals(conf.ui, "bar") -> {
                        SalaryOption(
                            conf.name, conf.value, SalaryOption.UiType.Bar
                        ).run {
                            // Added before its shortcuts and details are attached; since it is the
                            // same object, those later additions still reach the list.
                            optionList.add(this)
                            // Falls back to 0 when the entry has no nested option or no sample
                            // range.
                            sampleRange = conf.option?.getSampleRange() ?: 0L
                            // Each hotkey needs integer min and max; one with a bound such as
                            // "abc" is logged and skipped, and the remaining hotkeys are still
                            // added.
                            conf.option?.getHotkey()?.forEach { hotKey ->
                                try {
                                    addOptionShortcut(
                                        SalaryOptionShortcut(
                                            hotKey.name,
                                            hotKey.min.toInt(),
                                            hotKey.max.toInt(),
                                            false)
                                    )
                                } catch (e: NumberFormatException) {
                                    Timber.w(
                                        e,
                                        "Failed to parse salary hotkey - name: %s, min: %s, max: %s",
                                        hotKey.name,
                                        hotKey.min,
                                        hotKey.max)
                                }
                            }
                            // Inside this lambda, `it` is the value entry and not the bundle; a
                            // value that does not parse as an int is logged and only that detail
                            // option is dropped.
                            conf.option?.getValue()?.forEach {
                                try {
                                    addDetailOption(
                                        SalaryDetailOption(
                                            it.display,
                                            it.tag,
                                            Integer.parseInt(it.value)
                                        )
                                    )
                                } catch (e: NumberFormatException) {
                                    Timber.w(e,
                                        "Failed to parse salary value - display: %s, tag: %s, value: %s",
                                        it.display,
                                        it.tag,
                                        it.value)
                                }
                            }
                        }
                    }
                    TextUtils.equals(conf.ui, "label") -> {
                        SalaryOption(
                            conf.name, conf.value, SalaryOption.UiType.Label
                        ).run { optionList.add(this) }
                    }
                    else -> { }
                }
            }

            // The view reports whether the "match all" choice applies and whether it is on; the
            // checkbox is shown or hidden and set to match.
            binding.salaryView.setSalaryNegotiateChangeListener { showAlsoIsNotInput, checked ->
                binding.checkboxMatchAll.visibility =
                    if (showAlsoIsNotInput) View.VISIBLE else View.GONE
                // If this changes the checked state, the listener registered below sends it back
                // to salaryView through setSalaryNegotiateChecked.
                binding.checkboxMatchAll.isChecked = checked
            }

            // The whole row toggles the checkbox, so row taps also go through the checked-change
            // listener.
            binding.layoutMatchAll.setOnClickListener {
                binding.checkboxMatchAll.isChecked = !binding.checkboxMatchAll.isChecked
            }

            binding.checkboxMatchAll.setOnCheckedChangeListener { _, isChecked ->
                binding.salaryView.setSalaryNegotiateChecked(isChecked)
            }

            // Called after the listeners are registered, so a negotiate callback fired while
            // applying the selection already updates the checkbox.
            binding.salaryView.setSalaryOptions(optionList, selectedId)
        }
        bindEvent()
    }

    private fun bindEvent() {
        // The toolbar back arrow pops without giving the view to the presenter or calling
        // notifySelection.
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        binding.btnConfirm.setOnClickListener {
            // The presenter gets the view before notifySelection runs, and the pop comes last so
            // the binding is still valid for both calls.
            setSalaryView(binding.salaryView)
            binding.salaryView.notifySelection()
            navigateBack()
        }
    }

    /**
     * Listeners are detached while the binding is still reachable; the negotiate listener is
     * replaced by a no-op lambda instead of null.
     */
    override fun onDestroyView() {
        _binding?.run {
            salaryView.setSalaryNegotiateChangeListener { _, _ -> }
            toolbar.setNavigationOnClickListener(null)
            btnConfirm.setOnClickListener(null)
        }
        _binding = null
        super.onDestroyView()
    }

    private fun navigateBack() {
        // Pops synchronously; if there is nothing to pop it returns false, and that result is
        // ignored.
        parentFragmentManager.popBackStackImmediate()
    }

    /**
     * Empty, because navigation here goes through navigateBack.
     */
    override fun goBack() { }

    override fun isRoot() = true
}
