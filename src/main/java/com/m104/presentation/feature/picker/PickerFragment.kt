/*
 * Hosts a hierarchical list picker for one filter type and hands the chosen entries back to the
 * caller. Setup comes from an arguments Bundle, built either by the companion factory methods or
 * by the Params builder. onViewCreated configures the list and toolbar, then passes a
 * FilterArgument.Picker to the presenter, which calls back through the PickerContract.View
 * methods. renderList loads the tree and only then binds the list listeners and starts the
 * recommend queries. The confirm button sets a fragment result under TAG and pops the back stack,
 * and onDestroyView detaches the listeners and clears any result still stored under TAG.
 */
package com.m104.presentation.feature.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import com.m104.presentation.R
import com.m104.presentation.customview.contract.ListPickerContract
import com.m104.presentation.customview.entity.Node
import com.m104.presentation.customview.entity.PickerItemSource
import com.m104.presentation.customview.model.FilterItemModel
import com.m104.presentation.customview.view.SearchBarView
import com.m104.presentation.databinding.FragmentListPickerFilterBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.invisible
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.picker.model.FilterArgument
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.feature.picker.presenter.PickerContract
import com.m104.presentation.feature.picker.presenter.PickerPresenter
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.FilterType
import com.m104.presentation.view.fragment.PresentationBaseFragment
import java.io.Serializable
import java.util.TreeMap
import javax.inject.Inject
import timber.log.Timber

/**
 * Passive view driven by PickerPresenter: it forwards user actions to the presenter and renders
 * whatever the presenter pushes back.
 */
class PickerFragment : PresentationBaseFragment(), PickerContract.View {

    /**
     * Falls back to FilterType.Type.Keyword when there are no arguments or nothing is stored under
     * ARGS_KEY, so newInstance(null) still produces a usable picker.
     */
    private val type: FilterType.Type by lazy {
        arguments?.let { BundleCompat.getSerializable(it, ARGS_KEY, FilterType.Type::class.java) }
            ?: FilterType.Type.Keyword
    }

    private var defaultTitle = ""

    /**
     * Empty when absent; it is set on the list in onViewCreated and again in renderList, and it is
     * also sent to the presenter inside FilterArgument.Picker.
     */
    private val selectedId: String by lazy {
        arguments?.getString(ARGS_SELECTED_ID, "").orEmpty()
    }

    /**
     * Defaults to 10. A value of 0 makes renderList ask the presenter for a limit derived from the
     * tree, and a value of 1 hides the bottom bar unless the type is Custom.
     */
    private val maxSelected: Int by lazy {
        arguments?.getInt(ARGS_MAX_SELECTED, 10) ?: 10
    }

    /**
     * Only read here so it can be passed to the presenter in FilterArgument.Picker; the Params
     * builder can only set it to true.
     */
    private val showMasterExclusive: Boolean by lazy {
        arguments?.getBoolean(ARGS_FILTER_MASTER_EXCLUSIVE, false) ?: false
    }

    private val isDisableSelectAll: Boolean by lazy {
        arguments?.getBoolean(ARGS_DISABLE_SELECT_ALL, false) ?: false
    }

    /**
     * Filled only by custom() or Params.customList; for every other type it is an empty list.
     */
    private val customFilterItem: ArrayList<CustomFilterItem> by lazy {
        arguments?.let { BundleCompat.getParcelableArrayList(it, ARGS_FILTER_CUSTOM, CustomFilterItem::class.java) }
            ?: arrayListOf()
    }

    /**
     * Gates both the recommend queries started in actionRecommendCategoryParamEvent and the
     * per-selection recommend query set up in bindListEvent.
     */
    private val isEnableRecommendCategory: Boolean by lazy {
        arguments?.getBoolean(ARGS_IS_ENABLE_RECOMMEND_CATEGORY) ?: false
    }

    /**
     * Entry order matters: actionRecommendCategoryParamEvent stops at the first non-empty Keyword
     * or RefIds entry.
     */
    private val recommendCategoryParams: ArrayList<RecommendCategoryParam> by lazy {
        arguments?.let {
            BundleCompat.getParcelableArrayList(it, ARGS_RECOMMEND_CATEGORY_PARAMS, RecommendCategoryParam::class.java)
        } ?: arrayListOf()
    }

    private val enableSort: Boolean by lazy {
        arguments?.getBoolean(ARGS_ENABLE_SORT) ?: false
    }

    @Inject
    lateinit var presenter: PickerPresenter

    private var _binding: FragmentListPickerFilterBinding? = null
    /**
     * Reading binding before onCreateView assigns _binding throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private var mListUpdateListener: ListPickerContract.View.ListUpdateListener? = null
    private var mModeChangeListener: ListPickerContract.View.ModeChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here, before onViewCreated touches the lateinit presenter.
        getComponent(MainActivityComponent::class.java).newSearchComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentListPickerFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { it ->
            defaultTitle = it.getString(ARGS_PICKER_TITLE, "").orEmpty()
            // With no title argument, neither bar is switched here; the presenter decides later
            // through renderTitleBar or renderSearchBar.
            if (defaultTitle.isNotEmpty()) {
                renderTitleBar(
                    defaultTitle.ifEmpty {
                        getString(R.string.filter_content_default)
                    }
                )
            }


            // -1 marks "no default expansion". Any value of 0 or more is treated as a real node
            // id, so location(id, 1, -1) passes null to the list while location(id, 1, 0) expands
            // node 0.
            val nodeContentId = it.getLong(ARGS_DEFAULT_EXPAND_NODE, -1)
            if (nodeContentId >= 0) {
                binding.list.setDefaultExpandItem(nodeContentId)
            } else {
                binding.list.setDefaultExpandItem(null)
            }

            // Key and selected id are set on the list before any data arrives; renderList sets the
            // selected id again once the tree is loaded.
            binding.list.setKey(type.key)
            binding.list.setSelectedId(selectedId)

            it.getString(ARGS_LEFT_ACTION_BUTTON_TEXT)?.let { text -> binding.btnLeft.text = text }
            it.getString(ARGS_RIGHT_ACTION_BUTTON_TEXT)?.let { text -> binding.btnRight.text = text }

        }
        // In single-select mode the clear and confirm buttons are hidden, except for Custom
        // pickers, which keep them.
        if (maxSelected == 1 && type != FilterType.Type.Custom) {
            binding.bottomBarContainer.gone()
        }

        initToolbar()
        bindViewEvent()
        // setView must come before selectView, because selectView can trigger view callbacks such
        // as renderList or renderTitleBar straight away.
        presenter.setView(this@PickerFragment)
        presenter.selectView(
            FilterArgument.Picker(
                type,
                selectedId,
                defaultTitle,
                customFilterItem,
                showMasterExclusive,
                isDisableSelectAll,
                maxSelected,
                enableSort
            )
        )
    }

    private fun setupToolBar(toolbar: Toolbar?) {
        toolbar?.run {
            setNavigationIcon(R.drawable.cv_ic_icon_nav_back)
            // Navigation uses back(), so the arrow moves up one tree level before it leaves the
            // fragment.
            setNavigationOnClickListener { back() }
        }
    }

    private fun initToolbar() {
        setupToolBar(binding.toolbar)
        binding.searchView.transformState(SearchBarView.State.INPUTTING, false)
        binding.searchView.setHomeClickedListener {
            back()
        }
        // Every keystroke goes to presenter.querySuggestion, and its results come back through
        // showQueryResult, showQueryMessage and showQueryLoading; both handlers return false so
        // the event is not consumed.
        binding.searchView.setSearchViewChange(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.d("onQueryTextChange - newText: %s", newText)
                presenter.querySuggestion(newText)
                return false
            }
        })
        // The delete action empties the query if it has text and always moves the list to its
        // parent level.
        binding.searchView.setOnDeleteClickListener { _, _ ->
            if (!binding.searchView.query.isNullOrEmpty()) {
                binding.searchView.setQuery("", false)
            }
            goBack()
        }
    }

    /**
     * Called from renderList, so list listeners are attached only after data exists, and they are
     * registered again on every renderList call.
     */
    private fun bindListEvent() {
        // Entering Pick mode wipes the search text and hides the keyboard, which moves the user
        // from suggestions back to browsing the tree.
        binding.list.setModeChangeListener { mode ->
            if (mode == ListPickerContract.View.Mode.Pick) {
                binding.searchView.setQuery("", false)
                binding.searchView.hideIME()
            }
        }
        // Each list level may report its own title; a null or empty one restores defaultTitle,
        // which renderTitleBar keeps up to date.
        binding.list.setListUpdateListener { _, title ->
            if (title.isNullOrEmpty()) {
                binding.toolbar.title = defaultTitle
            } else {
                binding.toolbar.title = title
            }
        }

        // The lambda's own type parameter shadows the field, so this.type below is the fragment's
        // filter type. When the last selected item has no node, node?.key.toString() yields the
        // string "null".
        binding.list.setOnSelectionChangedListener({ type, key, text ->

            presenter.selectionChanged(type, key, text)

            if (isEnableRecommendCategory) {
                binding.list.getLastSelectedItem()?.let { selectedItem ->
                    val pickerItem: PickerItemSource = selectedItem.first
                    val node: Node? = selectedItem.second

                    presenter.queryRecommendBySelectedId(
                        this.type,
                        pickerItem,
                        node?.key.toString()
                    )
                }

            }

        }, true)
    }

    /**
     * Left clears only the current level's selection; right returns the presenter's accumulated
     * selection through backResult.
     */
    private fun bindViewEvent() {
        binding.btnLeft.setOnClickListener {
            clearSelection()
        }
        binding.btnRight.setOnClickListener {
            backResult(presenter.getSelectedData())
        }
    }

    /**
     * Tears down the presenter first, then drops list and search listeners so nothing calls into
     * the dead binding, and finally removes any result still stored under TAG.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.clean()
        presenter.viewDestroy()
        binding.list.setModeChangeListener(null)
        binding.list.setListUpdateListener(null)
        binding.list.destroy()
        binding.searchView.setSearchViewChange(null)
        binding.searchView.setOnDeleteClickListener(null)
        parentFragmentManager.clearFragmentResult(TAG)
    }

    /**
     * A finish-button press always counts as root; otherwise the list reports whether it is
     * showing the top level.
     */
    fun isRoot(isFinishButton: Boolean): Boolean {
        if (isFinishButton) {
            return true
        }
        return binding.list.isRoot()
    }

    /**
     * Below the root this climbs one level; at the root it pops this fragment without setting a
     * result.
     */
    fun back() {
        if (!isRoot(false)) {
            goBack()
        } else {
            parentFragmentManager.popBackStackImmediate()
        }
    }

    fun goBack() = binding.list.goParent()

    private fun clearSelection() = binding.list.clearCurrentLevelSelection()

    override fun showQueryResult(result: List<FilterItemModel>) {
        binding.list.setFilterList(result)
    }

    override fun showQueryMessage(message: String) {
        binding.list.setFilterMessage(message)
    }

    override fun showQueryMessage(resId: Int) {
        showQueryMessage(getString(resId))
    }

    override fun showQueryLoading(isLoading: Boolean) {
        binding.list.setLoading(isLoading)
    }

    override fun updateLeftButtonState(isEnable: Boolean) {
        binding.btnLeft.isEnabled = isEnable
    }

    /**
     * Overwrites defaultTitle so that later empty list-level titles fall back to the presenter's
     * title instead of the argument one. It also swaps the search bar out for the toolbar.
     */
    override fun renderTitleBar(title: String) {
        defaultTitle = title
        binding.toolbar.visible()

        binding.toolbar.title = title
        binding.searchView.invisible()
    }

    /**
     * The opposite swap to renderTitleBar: the search bar is shown with its hint and the toolbar
     * is made invisible rather than gone.
     */
    override fun renderSearchBar(hint: String) {
        binding.searchView.visible()
        binding.searchView.setHintText(hint)
        binding.toolbar.invisible()
    }

    /**
     * The max is set before the raw data is loaded. For example, maxSelected 0 uses
     * presenter.maxLimitSelectCount(tree), while maxSelected 3 uses 3.
     */
    override fun renderList(tree: TreeMap<Long, Node>, selectedId: String) {
        binding.list.setMax(
            if (maxSelected == 0)
                presenter.maxLimitSelectCount(tree)
            else
                maxSelected
        )
        binding.list.setRawData(tree)
        binding.list.setSelectedId(selectedId)
        // Listener binding and recommend queries wait until the tree is loaded, so the recommend
        // results and selection callbacks always have data to refer to.
        bindListEvent()
        actionRecommendCategoryParamEvent()
    }

    /**
     * Runs only when recommend categories are enabled and walks recommendCategoryParams in order.
     */
    private fun actionRecommendCategoryParamEvent() {
        if (isEnableRecommendCategory) {

            // The category ids of all Display entries are merged and sent as the disabled ids with
            // any query; for example, Display([a,b]) and Display([c]) give [a,b,c].
            val disabledIdList =
                recommendCategoryParams.filterIsInstance<RecommendCategoryParam.Display>().flatMap { it.categoryIds }

            // Display entries met before the first query-capable entry are rendered. For
            // [Display([x]), Keyword("k")], x is rendered and then "k" is queried, while for
            // [Keyword(""), RefIds([1,2])] the empty keyword is skipped and 2 is queried.
            recommendCategoryParams.forEach { recommendCategoryParam ->
                when (recommendCategoryParam) {
                    is RecommendCategoryParam.Keyword -> {
                        if (recommendCategoryParam.keyword.isNotEmpty()) {
                            presenter.queryRecommendByKeyword(
                                type,
                                recommendCategoryParam.keyword,
                                disabledIdList
                            )
                            // forEach is inline, so this return leaves
                            // actionRecommendCategoryParamEvent itself: no later entry is queried
                            // or rendered.
                            return
                        }
                    }

                    is RecommendCategoryParam.RefIds -> {
                        if (recommendCategoryParam.refIds.isNotEmpty()) {
                            // Only the last ref id is used for the query.
                            presenter.queryRecommendByCategoryId(
                                type,
                                recommendCategoryParam.refIds.last(),
                                disabledIdList
                            )
                            return
                        }
                    }

                    is RecommendCategoryParam.Display -> {
                        if (recommendCategoryParam.categoryIds.isNotEmpty()) {
                            renderRecommendList(recommendCategoryParam.categoryIds)
                        }
                    }
                }
            }
        }
    }

    override fun renderRecommendList(list: List<String>) {
        binding.list.setRecommendListData(list)
    }

    /**
     * The selection map is copied into a HashMap because only the copy is guaranteed Serializable.
     * The recommend list is cast to Serializable, and that cast throws if the presenter's list is
     * not.
     */
    override fun backResult(selected: Map<String, List<Map.Entry<String, String>>>) {
        val resultBundle = Bundle().apply {
            putSerializable(ARGS_RESULT_DATA, HashMap(selected))
            putBoolean(
                ARGS_HAS_CONTAIN_RECOMMEND_ITEMS,
                presenter.hasContainRecommendCategory()
            )
            putSerializable(ARGS_RESULT_RECOMMEND_ITEMS, presenter.getRecommendList() as Serializable)
        }
        // The result is posted under TAG, which is also the key the caller listens on, before this
        // fragment leaves the back stack.
        parentFragmentManager.setFragmentResult(TAG, resultBundle)
        parentFragmentManager.popBackStackImmediate()
    }

    /**
     * TAG doubles as the fragment result key. The public ARGS_RESULT_DATA,
     * ARGS_HAS_CONTAIN_RECOMMEND_ITEMS and ARGS_RESULT_RECOMMEND_ITEMS are the keys a caller reads
     * from that result, while the private keys are only for the arguments Bundle.
     */
    companion object {
        const val TAG = "PickerFragment"

        const val ARGS_RESULT_DATA = "result_data"
        const val ARGS_HAS_CONTAIN_RECOMMEND_ITEMS = "has_contain_recommend_items"
        const val ARGS_RESULT_RECOMMEND_ITEMS = "result_recommend_items"

        private const val ARGS_KEY = "key"
        private const val ARGS_PICKER_TITLE = "picker_title"
        private const val ARGS_SELECTED_ID = "selected"
        private const val ARGS_MAX_SELECTED = "max_selected"
        private const val ARGS_FILTER_MASTER_EXCLUSIVE = "include_master_exclusive"
        private const val ARGS_DISABLE_SELECT_ALL = "disable_select_all"
        private const val ARGS_DEFAULT_EXPAND_NODE = "default_expand_node"
        private const val ARGS_FILTER_CUSTOM = "custom"
        private const val ARGS_LEFT_ACTION_BUTTON_TEXT = "left_action_button_text"
        private const val ARGS_RIGHT_ACTION_BUTTON_TEXT = "right_action_button_text"
        private const val ARGS_IS_ENABLE_RECOMMEND_CATEGORY = "is_enable_recommend_category"
        private const val ARGS_RECOMMEND_CATEGORY_PARAMS = "recommend_category_params"
        private const val ARGS_ENABLE_SORT = "enable_sort"

        /**
         * A null bundle is accepted; every lazy field then takes its default, such as the Keyword
         * type and a max of 10.
         */
        fun newInstance(bundle: Bundle?) =
            PickerFragment().apply {
                arguments = bundle
            }

        /**
         * Only location and mrt write a default expand node; the other factories leave it out, so
         * onViewCreated reads -1 and expands nothing.
         */
        fun location(selectedId: String, maxSelectedSize: Int, defaultExpandNode: Long): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Location)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
                putLong(ARGS_DEFAULT_EXPAND_NODE, defaultExpandNode)
            }
        }

        fun jobTitle(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.JobTitle)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun industry(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Industry)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        /**
         * isCompanySearch picks between two distinct filter types, which the presenter then
         * receives through FilterArgument.Picker.
         */
        fun industryArea(
            selectedId: String,
            maxSelectedSize: Int,
            isCompanySearch: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putSerializable(
                    ARGS_KEY,
                    if (isCompanySearch) {
                        FilterType.Type.IndustryAreaCompanySearch
                    } else {
                        FilterType.Type.IndustryArea
                    }
                )
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun mrt(selectedId: String, maxSelectedSize: Int, defaultExpandNode: Long): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Mrt)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
                putLong(ARGS_DEFAULT_EXPAND_NODE, defaultExpandNode)
            }
        }

        fun excludeIndustry(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.ExcludeIndustry)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun major(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Major)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun skill(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Skill)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun cert(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Cert)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun expertise(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Expertise)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun welfare(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Benefit)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun officeHour(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.OfficeHour)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        /**
         * The only factory that supplies the item list; with this type the bottom bar stays
         * visible even when maxSelectedSize is 1.
         */
        fun custom(
            list: ArrayList<CustomFilterItem>,
            selectedId: String,
            maxSelectedSize: Int
        ): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Custom)
                putParcelableArrayList(ARGS_FILTER_CUSTOM, list)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun disability(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Disability)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        /**
         * Stores FilterType.Type.Country despite the method name.
         */
        fun eduArea(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Country)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun nationality(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.Nationality)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

        fun shortResume(selectedId: String, maxSelectedSize: Int): Bundle {
            return Bundle().apply {
                putSerializable(ARGS_KEY, FilterType.Type.ShortResume)
                putString(ARGS_SELECTED_ID, selectedId)
                putInt(ARGS_MAX_SELECTED, maxSelectedSize)
            }
        }

    }

    /**
     * Chainable builder over a single Bundle. Every setter returns the same Params, and get()
     * returns that same Bundle instance rather than a copy, so setters called after get() still
     * change it. Keys never set take the fragment's defaults.
     */
    class Params {
        private val bundle: Bundle by lazy {
            Bundle()
        }

        fun key(type: FilterType.Type) = apply {
            bundle.putSerializable(ARGS_KEY, type)
        }

        fun title(title: String) = apply {
            bundle.putString(ARGS_PICKER_TITLE, title)
        }

        fun selectedId(selectedId: String) = apply {
            bundle.putString(ARGS_SELECTED_ID, selectedId)
        }

        fun maxSelectedSize(max: Int) = apply {
            bundle.putInt(ARGS_MAX_SELECTED, max)
        }

        /**
         * The boolean flags can only be switched on; leaving the call out yields false on the
         * fragment side.
         */
        fun masterExclusive() = apply {
            bundle.putBoolean(ARGS_FILTER_MASTER_EXCLUSIVE, true)
        }

        fun customList(list: ArrayList<CustomFilterItem>) = apply {
            bundle.putParcelableArrayList(ARGS_FILTER_CUSTOM, list)
        }

        fun disableSelectAll() = apply {
            bundle.putBoolean(ARGS_DISABLE_SELECT_ALL, true)
        }

        /**
         * A negative id means no node is expanded by default; zero and above are treated as node
         * ids.
         */
        fun defaultExpandNodeId(id: Long) = apply {
            bundle.putLong(ARGS_DEFAULT_EXPAND_NODE, id)
        }

        fun leftActionButtonText(text: String) = apply {
            bundle.putString(ARGS_LEFT_ACTION_BUTTON_TEXT, text)
        }

        fun rightActionButtonText(text: String) = apply {
            bundle.putString(ARGS_RIGHT_ACTION_BUTTON_TEXT, text)
        }

        fun enableRecommendCategory() = apply {
            bundle.putBoolean(ARGS_IS_ENABLE_RECOMMEND_CATEGORY, true)
        }

        fun recommendCategoryParams(params: ArrayList<RecommendCategoryParam>) = apply {
            bundle.putParcelableArrayList(ARGS_RECOMMEND_CATEGORY_PARAMS, params)
        }

        fun enableSort() = apply {
            bundle.putBoolean(ARGS_ENABLE_SORT, true)
        }

        /**
         * Pass the result to newInstance, which stores it as the fragment's arguments.
         */
        fun get(): Bundle {
            return bundle
        }
    }

}
