/*
 * A fragment holding the company-search filter pickers, split into list pickers and expandable
 * pickers once the view exists. Expanding a list picker forwards its filter type to the presenter
 * of the SearchFilterFragment tagged "filter". The expandable pickers behave as an accordion, so
 * opening one closes the others. Both groups are handed to that same presenter in setupViews,
 * which must run after the lists are filled. Expansions and selections log a Firebase click
 * labelled by filter key, and onResume logs a screen view.
 */
package com.m104.presentation.feature.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.ExpandablePickerView
import com.m104.presentation.databinding.ViewBrowseSearchFilterCompanyBinding
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.FilterType
import com.m104.presentation.view.fragment.PresentationBaseFragment
import javax.inject.Inject

class BrowseCompanyFragment : PresentationBaseFragment() {
    /**
     * Injected in onCreate, before any listener or onResume can log with it.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var _binding: ViewBrowseSearchFilterCompanyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Pickers whose expansion is routed to the filter presenter; clearSelection and
     * showSelectedResult act only on these.
     */
    private val mListPickerViews = mutableListOf<ExpandablePickerView>()
    /**
     * Accordion group: the listener set in onViewCreated keeps at most one of these expanded.
     */
    private val mExpandablePickerViews = mutableListOf<ExpandablePickerView>()

    /**
     * Maps a filter key to its analytics label; a key not listed yields "", which logFaValue
     * ignores.
     */
    private val mFaValueMap = mapOf(
        FilterType.Type.Location.key to "地區",
        FilterType.Type.Industry.key to "產業",
        FilterType.Type.Benefit.key to "福利制度",
        FilterType.Type.JobTitle.key to "職務類別",
        FilterType.Type.IndustryAreaCompanySearch.key to "園區內",
        FilterType.Type.CompanyType.key to "公司類型",
        FilterType.Type.Employee.key to "員工人數",
        FilterType.Type.Capital.key to "資本額",
        FilterType.Type.SwitchStatus.key to "徵才狀態"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(MainActivityComponent::class.java).newSearchComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewBrowseSearchFilterCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListPickerViews.addAll(
            listOf(
                binding.pickerLocation,
                binding.pickerIndustry,
                binding.pickerIndustryArea,
                binding.pickerBenefit,
                binding.pickerJobTitle
            )
        )
        mExpandablePickerViews.addAll(
            listOf(
                binding.pickerEmployeeNumber,
                binding.pickerCapital,
                binding.pickerCompanyType,
                binding.pickerHiringStatus
            )
        )

        binding.pickerLocation.setOnExpandListener { selectFilter(FilterType.Type.Location) }
        binding.pickerIndustry.setOnExpandListener { selectFilter(FilterType.Type.Industry) }
        binding.pickerIndustryArea.setOnExpandListener { selectFilter(FilterType.Type.IndustryAreaCompanySearch) }
        binding.pickerBenefit.setOnExpandListener { selectFilter(FilterType.Type.Benefit) }
        binding.pickerJobTitle.setOnExpandListener { selectFilter(FilterType.Type.JobTitle) }

        // When a picker opens, every other expanded picker is closed with setExpand(false, false).
        // For example, opening Capital while Employee is open closes Employee and logs Capital's
        // label. Collapse events log nothing.
        mExpandablePickerViews.forEach { pickerView ->
            pickerView.setOnExpandListener { isExpand ->
                if (isExpand) {
                    mExpandablePickerViews.forEach {
                        if (it != pickerView) {
                            if (it.isExpanded()) it.setExpand(false, false)
                        }
                    }
                    logFaValue(firebaseAnalytics, mFaValueMap[pickerView.getKey()] ?: "")
                }
            }
        }

        // Runs last, so the presenter receives both lists already filled and the listeners already
        // set.
        setupViews()
    }

    override fun onDestroyView() {
        // Drops the binding so the view hierarchy is not held after it is destroyed.
        _binding = null
        mListPickerViews.clear()
        mExpandablePickerViews.clear()
        super.onDestroyView()
    }

    private fun selectFilter(type: FilterType.Type) {
        // When detached from an activity this returns before logging, so no analytics event is
        // sent.
        val activity = activity as AppCompatActivity? ?: return
        val fragment = FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "filter")

        // If no fragment with the "filter" tag exists, or it is of another type, only the
        // analytics log happens.
        if (fragment is SearchFilterFragment) {
            val presenter = fragment.presenter
            presenter.selectView(type)
        }

        logFaValue(firebaseAnalytics, mFaValueMap[type.key] ?: "")
    }

    private fun setupViews() {
        val activity = activity as AppCompatActivity? ?: return
        val fragment = FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "filter")

        if (fragment is SearchFilterFragment) {
            val presenter = fragment.presenter
            // Each picker is passed to the presenter one at a time through method references.
            mExpandablePickerViews.forEach(presenter::setExpandablePicker)
            mListPickerViews.forEach(presenter::setBrowseLayerViews)
        }
    }

    fun clearSelection() {
        mListPickerViews.forEach { it.showSelectedText("") }
    }

    /**
     * Updates every list picker whose key matches; a null or empty label shows "" instead.
     */
    fun showSelectedResult(key: String, selectedLabel: String?) {
        mListPickerViews.forEach {
            if (it.getKey() == key) {
                if (selectedLabel.isNullOrEmpty()) {
                    it.showSelectedText("")
                } else {
                    it.showSelectedText(selectedLabel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    private fun trackScreenView() {
        val activity = this.activity ?: return
        FAHelper.screenName(
            firebaseAnalytics,
            activity,
            *arrayOf(
                FADef.Version.V2.toString(),
                FADef.ScreenName.CompanySearchCondition.toString()
            )
        )
    }

    private fun logFaValue(mFirebaseAnalytics: FirebaseAnalytics, value: String) {
        // An empty value means the key had no mapping, so nothing is logged.
        if (value.isEmpty()) return
        val event = FADef.Event.PrimaryFunction.toString()
        val subDoc = listOf<FADef.StringValue>(
            FADef.Version.V2,
            FADef.Prefix.OrgSearchCondition
        )
        // The version and prefix are spread into the vararg as the event's sub-document path.
        FAHelper.logClick(mFirebaseAnalytics, event, value, false, *subDoc.toTypedArray())
    }

    companion object {
        /**
         * The bundle may be null, leaving the fragment without arguments.
         */
        fun newInstance(bundle: Bundle?): BrowseCompanyFragment {
            val fragment = BrowseCompanyFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
