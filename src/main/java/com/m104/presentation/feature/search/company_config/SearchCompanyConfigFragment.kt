/*
 * Runs the company search setup screen, where the user picks location, industry, benefit and
 * further filters, each in its own picker activity, and stores the choices in the injected
 * OrgSearchState. bindEvents starts each picker from an expand listener. Each result comes back
 * through an ActivityResult launcher that writes query params, labels and full params into
 * searchState and then calls crossUpdateFilterText, which redraws every picker summary from that
 * shared state. The presenter is injected in onCreate and bound in onViewCreated, and it renders
 * the last search history, the reset button state and popular keyword ads through the View
 * methods. Reset clears both the parent container's params and searchState.
 */
package com.m104.presentation.feature.search.company_config

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.FragmentSearchCompanyConfigBinding
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.setMargins
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.PickerActivity
import com.m104.presentation.feature.picker.SearchFilterActivity
import com.m104.presentation.feature.picker.helper.RecommendCategoryHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.feature.picker.welfare.WelfareFilterActivity
import com.m104.presentation.feature.search.config.SearchConfigFragment
import com.m104.presentation.feature.search.navigate.SearchContainerFragment
import com.m104.presentation.feature.search.result.org.OrgSearchState
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.FilterType
import com.m104.presentation.util.utilities.SearchFilterUtil
import com.m104.presentation.view.fragment.PresentationBaseFragment
import java.io.Serializable
import javax.inject.Inject

class SearchCompanyConfigFragment : PresentationBaseFragment(), SearchCompanyConfigContract.View {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the non-null assertion.
     */
    private var _binding: FragmentSearchCompanyConfigBinding? = null

    private val binding get() = _binding!!

    /**
     * Injected in onCreate and handed this view in onViewCreated; onDestroyView disposes its
     * observers.
     */
    @Inject
    lateinit var presenter: SearchCompanyConfigPresenter

    /**
     * Shared search state: every launcher writes filter choices here and crossUpdateFilterText
     * reads them back, so it is the one source of what each picker shows.
     */
    @Inject
    lateinit var searchState: OrgSearchState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated, because presenter and searchState are used
        // there and in the listeners bound from it.
        getComponent(MainActivityComponent::class.java).newSearchComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchCompanyConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvents()

        // setView comes before viewReady and getPopularKeyWordsAD so the presenter has a view to
        // render into when those calls run.
        presenter.setView(this)
        presenter.viewReady()
        presenter.getPopularKeyWordsAD()
    }

    override fun onDestroyView() {
        // The render methods read binding without a null check, so disposing the presenter's
        // observers stops later callbacks from reaching a view that no longer exists.
        _binding = null
        super.onDestroyView()
        presenter.disposeObserver()
    }

    private fun bindEvents() {
        with(binding) {
            locationExpandablePickerView.setOnExpandListener {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.Value.SearchClickLocation,
                    FADef.Version.V2, FADef.Prefix.SearchCompany)
                val intent = PickerActivity.getFilterLocationIntent(
                    requireContext(),
                    object : PickFilter.LocationFilter {

                        // Wrapping the state in a new HashMap gives the picker its own top-level
                        // map instead of the state's map.
                        override fun selected() =
                            HashMap(searchState.getFullSearchParams())

                        // Location recommendations draw on the current keyword and query params
                        // and on the last history entry, all for the location key.
                        override fun recommendParams() =
                            getRecommendCategoryParam(
                                searchState,
                                presenter.getLastHistory(),
                                FilterType.Type.Location.key
                            )

                        override fun enableMasterExclusive() = true

                        override fun enableRecommend() = true
                    }
                )
                locationFilterLauncher.launch(intent)
            }

            industryExpandablePickerView.setOnExpandListener {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.Value.SearchClickIndustry,
                    FADef.Version.V2, FADef.Prefix.SearchCompany)
                val intent = PickerActivity.getFilterIndustryIntent(
                    requireContext(),
                    object : PickFilter.IndustryFilter {

                        override fun selected() =
                            HashMap(searchState.getFullSearchParams())

                        // Unlike location, industry recommendations come from a fixed helper call
                        // and ignore the current state.
                        override fun recommendParams() =
                            RecommendCategoryHelper.getIndustryRecommendCategoryParam()

                        override fun enableMasterExclusive() = true

                        override fun enableRecommend() = true
                    }
                )
                industryFilterLauncher.launch(intent)
            }

            benefitExpandablePickerView.setOnExpandListener {
                // If the fragment has no context, the listener returns before launching or
                // logging, so no click event is recorded.
                val context = context ?: return@setOnExpandListener
                welfareLauncher.launch(
                    WelfareFilterActivity.newInstance(
                        context,
                        searchState.getFullSearchParams()
                    )
                )
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.Value.SearchClickBenefit,
                    FADef.Version.V2, FADef.Prefix.SearchCompany)
            }

            moreExpandablePickerView.setOnExpandListener {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.Value.SearchClickMoreOption,
                    FADef.Version.V2, FADef.Prefix.SearchCompany)
                // The more-options picker gets the full params as a Serializable under "params", a
                // complete-button label, and a keyword-based recommendation list.
                val intent = SearchFilterActivity.getFilterSearchCompanyIntent(requireContext())
                intent.putExtras(
                    bundleOf(
                        "params" to (searchState.getFullSearchParams() as Serializable),
                        "positive_button_label"
                                to getString(R.string.btn_complete)
                    )
                )
                intent.putParcelableArrayListExtra(
                    "recommend_category_param_list",
                    ArrayList(getRecommendCategoryParamSearchKeyword(searchState))
                )
                moreFilterLauncher.launch(intent)
            }
            resetTextView.setOnClickListener {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.Value.SearchClickClearParams,
                    FADef.Version.V2, FADef.Prefix.SearchCompany)
                onResetClicked()
            }

            searchTextView.setOnClickListener {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.Value.SearchClickSearch,
                    FADef.Version.V2, FADef.Prefix.SearchCompany)
                presenter.onSearchClicked()
            }
        }
    }

    // 地區
    private val locationFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onFilterResult(FilterType.Type.Location, it)
    }

    // 類別
    private val industryFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onFilterResult(FilterType.Type.Industry, it)
    }

    /**
     * Reads "result_selected" as a map from filter key to (id, label) entries and applies only the
     * entry for filterType. For example, entries (a→X),(b→Y) store query "a,b" and label "X,Y". A
     * single entry whose key is "0" removes all three params for that key instead. In each group,
     * only the last state call passes true. A cancelled result returns without a redraw. If the
     * key is absent, state stays as it was but the pickers are still redrawn.
     */
    private fun onFilterResult(filterType: FilterType.Type, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("UNCHECKED_CAST")
        val fullSearchParams = result.data?.getSerializableExtra(
            "result_selected"
        ) as? Map<String, List<Map.Entry<String, String>>>
        val selected = fullSearchParams?.get(filterType.key)
        if (selected != null) {
            if (selected.size == 1 && selected[0].key == "0") {
                with(searchState) {
                    removeQueryParam(filterType.key, false)
                    removeQueryParamLabel(filterType.key, false)
                    removeFullSearchParams(filterType.key, true)
                }
            } else {
                val queryKey = selected.joinToString(",") { it.key }
                val queryLabel = selected.joinToString(",") { it.value }
                with(searchState) {
                    putQueryParam(filterType.key, queryKey, false)
                    putQueryParamLabel(filterType.key, queryLabel, false)
                    // The whole returned map is merged here, not only the entry for filterType.
                    addFullSearchParams(fullSearchParams, true)
                }
            }
        }
        crossUpdateFilterText()
    }

    // 福利
    private val welfareLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let {
            // Both conditions must hold: data must be present and the result must be OK. The
            // selection goes through the presenter rather than into searchState directly.
            if (result.resultCode == Activity.RESULT_OK) {
                presenter.putFilterData(
                    WelfareFilterActivity.getSelectedData(it)
                )
                crossUpdateFilterText()
            }
        }
    }

    // 更多條件
    private val moreFilterLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Unlike onFilterResult, this result replaces the whole query, label and full-param maps
        // through set* calls, so any key missing from the returned map is dropped.
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }

        @Suppress("UNCHECKED_CAST")
        val selectData = it.data?.getSerializableExtra(
            "result_selected"
        ) as? Map<String, List<Map.Entry<String, String>>>

        val queryMap = mutableMapOf<String, String>()
        val queryLabelMap = mutableMapOf<String, String>()

        // 如果selectData是null，產生空的query來清除條件
        if (selectData != null) {
            // Each key's entries are joined into comma-separated ids and labels; for example {"x":
            // [(1,A),(2,B)]} gives queryMap {"x":"1,2"} and queryLabelMap {"x":"A,B"}.
            queryMap.putAll(
                selectData.mapValues { entry ->
                    entry.value.joinToString(",") { value -> value.key }
                }
            )

            queryLabelMap.putAll(
                selectData.mapValues { entry ->
                    entry.value.joinToString(",") { value -> value.value }
                }
            )
        }

        // Both maps are trimmed the same way so ids and labels stay paired by key before they are
        // stored.
        SearchFilterUtil.trimQueryMap(queryMap)
        SearchFilterUtil.trimQueryMap(queryLabelMap)

        with(searchState) {
            setQueryParam(queryMap, false)
            setQueryParamLabel(queryLabelMap, false)
            setFullSearchParams(selectData ?: mapOf(), true)
        }

        crossUpdateFilterText()
    }

    /**
     * Public so that code outside the launchers can refresh the summaries. It does nothing if the
     * fragment is detached or has no binding. It also returns early, leaving the pickers as they
     * were, when the full params or the labels are null.
     */
    fun crossUpdateFilterText() {
        if (!isAdded || _binding == null) return
        val fullSearchParams = searchState.getFullSearchParams() ?: return
        val queryParamLabel = searchState.getQueryParamLabel() ?: return
        val queryParam = searchState.getQueryParam()

        // A location summary is shown only when the selection is non-empty and not the lone "0"
        // entry. The text itself comes from the label map, not from the entries, and a missing key
        // shows an empty string.
        fullSearchParams[FilterType.Type.Location.key]?.let { selected ->
            if (selected.isEmpty()) {
                binding.locationExpandablePickerView.showSelectedText("")
            } else if (selected.size == 1 && selected[0].key == "0") {
                binding.locationExpandablePickerView.showSelectedText("")
            } else {
                binding.locationExpandablePickerView.showSelectedText(
                    queryParamLabel[FilterType.Type.Location.key] ?: ""
                )
            }
        } ?: binding.locationExpandablePickerView.showSelectedText("")



        fullSearchParams[FilterType.Type.Industry.key]?.let { selected ->
            if (selected.isEmpty()) {
                binding.industryExpandablePickerView.showSelectedText("")
            } else if (selected.size == 1 && selected[0].key == "0") {
                binding.industryExpandablePickerView.showSelectedText("")
            } else {
                binding.industryExpandablePickerView.showSelectedText(
                    queryParamLabel[FilterType.Type.Industry.key] ?: ""
                )
            }
        } ?: binding.industryExpandablePickerView.showSelectedText("")

        // The benefit picker is updated only when queryParam exists, because its selected id comes
        // from the query map while its text comes from the label map.
        queryParam?.run {
            fullSearchParams[FilterType.Type.Benefit.key]?.let { selected ->
                if (selected.isEmpty()) {
                    with(binding.benefitExpandablePickerView) {
                        setSelectedId("")
                        showSelectedText("")
                    }
                } else if (selected.size == 1 && selected[0].key == "0") {
                    with(binding.benefitExpandablePickerView) {
                        setSelectedId("")
                        showSelectedText("")
                    }
                } else {
                    get(FilterType.Type.Benefit.key)?.let { value ->
                        binding.benefitExpandablePickerView.setSelectedId(value)
                    }
                    binding.benefitExpandablePickerView.showSelectedText(
                        queryParamLabel[FilterType.Type.Benefit.key] ?: ""
                    )
                }
            } ?: run {
                with(binding.benefitExpandablePickerView) {
                    setSelectedId("")
                    showSelectedText("")
                }
            }
        }
        // The "more" summary shows the count of pickable query keys; a count of 3 formats
        // txt_selected_conditions with 3. When queryParam is null this picker keeps its old text.
        queryParam?.let {
            val count = SearchFilterUtil.getPickableQueryMapCount(it)
            if (count > 0) {
                binding.moreExpandablePickerView.showSelectedText(
                    getString(R.string.txt_selected_conditions, count)
                )
            } else {
                binding.moreExpandablePickerView.showSelectedText("")
            }
        }
    }

    /**
     * Clears the parent container's params first, then the keyword, input keyword, all three param
     * maps and the org sort order in searchState. It clears the pickers directly instead of
     * through crossUpdateFilterText; the benefit picker uses clearSelection, which also drops its
     * selected id.
     */
    private fun onResetClicked() {
        val searchContainerFragment = parentFragment as? SearchContainerFragment
        searchContainerFragment?.clearSearchParams(true)
        with(searchState) {
            setKeyword("")
            setInputKeyword("")
            clearQueryParam(false)
            clearQueryParamLabel(false)
            clearFullSearchParams(true)
            resetOrgOrderBy()
        }

        binding.locationExpandablePickerView.showSelectedText("")
        binding.industryExpandablePickerView.showSelectedText("")
        binding.benefitExpandablePickerView.clearSelection()
        binding.moreExpandablePickerView.showSelectedText("")
        // After the reset, the label map is not empty: a "kas" label built from two string
        // resources is put back.
        searchState.putQueryParamLabel("kas",
            getString(
                R.string.txt_search_type_all_job_with_options, getString(R.string.sort_label_recent)
            ), false)
    }

    fun reloadHistory() {
        presenter.reloadHistory()
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        // Only passes the call on to the base class.
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun renderResetUiEnabled(isEnable: Boolean) {
        binding.resetTextView.isEnabled = isEnable
    }

    /**
     * Returns when there is no history or no query string. The starting keyword is the input
     * keyword; unless hasClearKeyword is true, the history's "kws" value wins over "kw". The
     * keyword reaches the parent and searchState only when the parent's active child is
     * SearchConfigFragment. Filters are restored even when the parent is not a
     * SearchContainerFragment.
     */
    override fun renderLastSearchHistory(history: SearchHistory?) {
        val parent = parentFragment

        if (history == null || history.getQueryString() == null) return

        if (parent is SearchContainerFragment) {
            var queryKeyword: String? = searchState.getInputKeyword()
            if (!searchState.hasClearKeyword()) {
                if (history.getQueryString().containsKey("kws")) {
                    queryKeyword = history.getQueryString()["kws"]
                } else if (history.getQueryString().containsKey("kw")) {
                    queryKeyword = history.getQueryString()["kw"]
                }
                // The flag is set back to false after the history keyword is read.
                searchState.setClearKeyword(false)
            }

            if (queryKeyword != null) {
                val activeFragment =
                    FragmentUtil.getActiveFragment(parent.childFragmentManager)
                if (activeFragment is SearchConfigFragment) {
                    parent
                        .setPrevSearchText(queryKeyword)
                    searchState.setKeyword(queryKeyword)
                }
            }
        }

        // The trim calls' return values are unused; they are called for their effect on the
        // history's maps before those maps are stored.
        SearchFilterUtil.trimNonPickableQueryMap(history.getQueryString())
        SearchFilterUtil.trimNonPickableQueryMap(history.getQueryStringLabel())
        SearchFilterUtil.trimQueryMap(history.getQueryString())
        SearchFilterUtil.trimQueryMap(history.getQueryStringLabel())

        // 用查詢條件及參數，產生顯示的SelectedString
        val fullSearchParams =
            SearchFilterUtil.getFullParamsMap(
                history.getQueryString(),
                history.getQueryStringLabel()
            )
        // These set calls pass no flag, unlike the launcher writes, and the same maps become the
        // state's query params and labels.
        searchState.setQueryParam(history.getQueryString())
            .setQueryParamLabel(history.getQueryStringLabel())
            .setFullSearchParams(fullSearchParams)

        // Reset is enabled only if the restored history has at least one pickable query key.
        binding.resetTextView.isEnabled =
            SearchFilterUtil
                .getPickableQueryMapCount(history.getQueryString()) > 0
        crossUpdateFilterText()
    }

    override fun renderPopularKeyWordArea(adList: List<BaseAdModel>) {
        // The title and flexbox are toggled together from whether the list is empty, and each ad
        // then becomes one TextView.
        binding.popularKeywordTitleTextView.enableUse(adList.isNotEmpty())
        binding.popularConfigFlexboxLayout.enableUse(adList.isNotEmpty())
        if (adList.isNotEmpty()) {
            adList.forEach(::addPopularConfigTextView)
        }
    }

    override fun onViewVisible() {
        FAHelper.screenName(
            firebaseAnalytics,
            activity,
            FADef.ScreenName.SearchCompanyConfig,
            true
        )
    }

    private fun addPopularConfigTextView(adModel: BaseAdModel) {
        val textView = TextView(requireContext())
        textView.text = adModel.getTitle()
        textView.setTextColor(requireContext().takeColor(R.color.lake_blue))
        textView.background = requireContext().takeDrawable(
            R.drawable.ripple_base_card_gray_lake_blue_border_radius_18dp
        )
        textView.setPadding(12.dpToPx(), 6.dpToPx(), 12.dpToPx(), 6.dpToPx())
        textView.setOnClickListener {
            // The analytics label is a fixed prefix joined with the ad title, so each keyword logs
            // a distinct value before the presenter handles the click.
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                "熱門關鍵字-${adModel.getTitle()}",
                FADef.Version.V2, FADef.Prefix.SearchCompany)
            presenter.onAdClicked(adModel)
        }
        binding.popularConfigFlexboxLayout.addView(textView)
        textView.setMargins(12.dpToPx(), 12.dpToPx(), 0, 0)
    }

    /**
     * Builds a one-element list from the current keyword only; the "more" picker receives it as a
     * parcelable list.
     */
    private fun getRecommendCategoryParamSearchKeyword(searchState: OrgSearchState): List<RecommendCategoryParam> {
        val result = mutableListOf<RecommendCategoryParam>()
        result.add(
            RecommendCategoryHelper.getKeywordRecommendCategoryParam(searchState.getKeyword())
        )
        return result
    }

    /**
     * Collects up to four recommendation params in order: keyword and ref ids from the current
     * state, then keyword and ref ids from the history query string. Either source may be null and
     * is then skipped. The list is built as nullable and filtered at the end, so a helper
     * returning null just leaves that slot out.
     */
    fun getRecommendCategoryParam(
        searchState: OrgSearchState?,
        history: SearchHistory?,
        paramsKey: String
    ): List<RecommendCategoryParam> {
        val result = mutableListOf<RecommendCategoryParam?>()
        searchState?.let {
            result.add(
                RecommendCategoryHelper.getKeywordRecommendCategoryParam(
                    it.getKeyword()
                )
            )

            val queryParam = it.getQueryParam()
            result.add(
                RecommendCategoryHelper.getRefIdsRecommendCategoryParam(
                    paramsKey,
                    queryParam
                )
            )
        }
        history?.let {
            result.add(
                RecommendCategoryHelper.getKeywordRecommendCategoryParam(
                    FilterType.Type.Keyword.key(),
                    it.getQueryString()
                )
            )
            result.add(
                RecommendCategoryHelper.getRefIdsRecommendCategoryParam(
                    paramsKey,
                    it.getQueryString()
                )
            )
        }
        return result.filterNotNull()
    }

    companion object {
        fun newInstance(): SearchCompanyConfigFragment {
            val fragment = SearchCompanyConfigFragment()

            // Arguments are set to an empty bundle, so arguments is never null for instances made
            // here.
            fragment.arguments = bundleOf()
            return fragment
        }
    }
}
