/*
 * Shows the search suggestion screen: a vertical list of suggestions, a horizontal strip of
 * popular keywords and a search history list, all driven by an injected presenter. onCreate
 * injects dependencies and reads the result-page flag from the arguments. onViewCreated wires the
 * three adapters and their click listeners, then attaches the presenter, which answers through the
 * View methods below. The render methods store the callbacks that the click listeners and the
 * clear-history dialog later invoke, so clicks before a render do nothing. onDestroyView detaches
 * listeners and adapters, and onDestroy runs the presenter's final cleanup.
 */
package com.m104.presentation.feature.search.suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.FragmentSearchSuggestionBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.search.mapper.SearchSuggestionModelMapper
import com.m104.presentation.feature.search.model.PopularKeywordSuggestionItemViewModel
import com.m104.presentation.feature.search.model.SearchHistoryItemViewModel
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.decoration.HorizontalListItemDecoration
import com.m104.presentation.view.dialog.TwoButtonDialog
import com.m104.presentation.view.fragment.PresentationBaseFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class SearchSuggestionFragment : PresentationBaseFragment(), SearchSuggestionContract.View {

    @Inject
    lateinit var mPresenter: SearchSuggestionPresenter

    @Inject
    lateinit var mDataMapper: SearchSuggestionModelMapper

    /**
     * Adapter for the main suggestion list; the third FlexibleAdapter argument turns on stable
     * ids.
     */
    private val mAdapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter(
            null, null, true
        )
    }

    /**
     * Popular keyword adapter, built without stable ids, unlike the other two.
     */
    private val mAdapterPopularKeyword: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(
            null,
            null,
            false
        )
    }

    private val mAdapterSearchHistory: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(
            null,
            null, true
        )
    }
    /**
     * Counts calls to onViewVisible; zero means the first visit, when popular keywords are not
     * reloaded.
     */
    private var onVisibleCount = 0L

    private var _binding: FragmentSearchSuggestionBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set by renderSearchHistoryList; while it is null, confirming the clear dialog only dismisses
     * it.
     */
    private var mClearCallback: (() -> Unit)? = null

    /**
     * Defaults to true and is overwritten in onCreate; it is passed to the presenter with every
     * suggestion click.
     */
    private var fromResultPage: Boolean = true

    override fun isFromResultPage(): Boolean {
        return fromResultPage
    }

    fun setFromResultPage(isFromResultPage: Boolean) {
        this.fromResultPage = isFromResultPage
    }

    override fun openCompanyDetailPage(companyNo: String, source: String) {
        val intent = OrgDetailActivity.getLaunchIntent(requireContext(), companyNo, source)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchSuggestionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens here, before onViewCreated touches mPresenter and mDataMapper; the
        // lateinit fields would throw otherwise.
        getComponent(MainActivityComponent::class.java)
            .newSearchComponent()
            .inject(this)

        // A missing key or missing arguments both give true: newInstance() yields true,
        // newInstance(putFromResultPage(false)) yields false.
        setFromResultPage(
            arguments?.getBoolean(KEY_FROM_RESULT_PAGE, true) ?: true
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel only dismisses; confirm dismisses and then runs the clear callback stored by the
        // last history render.
        binding.bntClearSearchHistory.setOnClickListener {
            TwoButtonDialog
                .makeDialog(activity)
                .title(R.string.delete_dialog_title)
                .message(getString(R.string.delete_search_history_dialog_message))
                .leftButton(R.string.delete_dialog_cancel_button)
                .rightButton(R.string.delete_confirm)
                .leftListener { dialog, _ -> dialog.dismiss() }
                .rightListener { dialog, _ ->
                    dialog.dismiss()
                    mClearCallback?.invoke()
                }.show()
        }

        // Without a context the lists are not configured and the presenter is never attached.
        val context = context ?: return

        // Pull-to-refresh is switched off; these layouts are only toggled for visibility and have
        // their refresh indicator reset.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefreshEmptyView.isEnabled = false

        // config search suggestion list
        mAdapter.addListener(onItemClickListener)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = mAdapter

        // config popular keywords
        mAdapterPopularKeyword.addListener(onPopularKeywordItemClickListener)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation =
            LinearLayoutManager.HORIZONTAL

        val dividerItemDecoration = HorizontalListItemDecoration(context)
        dividerItemDecoration.withDivider(R.drawable.divider_horizontal_list_item)
        dividerItemDecoration.withHeadOffset(1)

        binding.emptyViewPopularKeyword.addItemDecoration(dividerItemDecoration)
        binding.emptyViewPopularKeyword.layoutManager = linearLayoutManager
        binding.emptyViewPopularKeyword.adapter = mAdapterPopularKeyword

        // config search history
        mAdapterSearchHistory.addListener(onSearchHistoryItemClickListener)
        binding.emptyViewSearchHistory.layoutManager = LinearLayoutManager(context)
        binding.emptyViewSearchHistory.adapter = mAdapterSearchHistory

        // setView must come before viewReady so the presenter has a view to render into.
        mPresenter.setView(this)
        mPresenter.viewReady()

        adjustViewPadding()
    }

    override fun onViewVisible() {
        FAHelper.screenName(
            firebaseAnalytics,
            activity,
            FADef.ScreenName.SearchConfig,
            true
        )

        // reload popular keywords on every visit after the first one
        if (onVisibleCount > 0) {
            // Example: the first call sees 0, skips the reload and leaves the count at 1; every
            // later call queues loadPopularKeyword through queueIdle.
            queueIdle {
                mPresenter.loadPopularKeyword()
            }
        }
        onVisibleCount++
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapters are fields that outlive the view and get listeners added again in
        // onViewCreated, so removing them here keeps a recreated view from registering the same
        // listener twice.
        mPresenter.viewDestroy()

        mAdapter.removeListener(onItemClickListener)
        binding.list.adapter = null

        mAdapterSearchHistory.removeListener(onSearchHistoryItemClickListener)
        binding.emptyViewSearchHistory.adapter = null

        mAdapterPopularKeyword.removeListener(onPopularKeywordItemClickListener)
        binding.emptyViewPopularKeyword.adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs once per fragment instance, after viewDestroy has already run for the last view.
        mPresenter.cleanup()
    }

    /**
     * callback from RecyclerView's onItemClickListener
     * when click on any item of popular keyword, its model is passed to the popular keyword click callback
     */
    private val onPopularKeywordItemClickListener =
        FlexibleAdapter.OnItemClickListener { view, position ->
            if (view != null) {
                // Returns the click callback's own result; a null view, an item of another type or
                // a missing callback all give false.
                val viewModel = mAdapterPopularKeyword.getItem(position)
                if (viewModel is PopularKeywordSuggestionItemViewModel) {
                    return@OnItemClickListener mPopularKeywordClickCallback?.invoke(viewModel.model) == true
                }
            }

            false
        }

    /**
     * Stored by renderPopularKeywordList and read by the popular keyword click listener.
     */
    private var mPopularKeywordClickCallback: ((BaseAdModel) -> Boolean)? = null

    /**
     * Called once per keyword each time the list is rendered.
     */
    private var mPopularKeywordViewCallback: ((BaseAdModel) -> Boolean)? = null

    override fun renderPopularKeywordList(
        data: List<BaseAdModel>,
        viewCallback: (BaseAdModel) -> Boolean,
        clickCallback: (BaseAdModel) -> Boolean
    ) {
        // enableUse receives whether there is any data, so an empty list is reflected on the
        // strip.
        binding.emptyViewPopularKeyword.enableUse(data.isNotEmpty())

        val list = data
        mPopularKeywordViewCallback = viewCallback
        mPopularKeywordClickCallback = clickCallback

        mAdapterPopularKeyword.updateDataSet(
            mDataMapper.transformPopularSuggestionKeyword(list)
        )

        // Runs after the data set is replaced, so every render, including reloads on later visits,
        // reports each keyword again.
        for (item in list) {
            mPopularKeywordViewCallback?.invoke(item)
        }
    }

    private var mSearchHistoryClickCallback: ((IFlexible<*>) -> Unit)? =
        null // search history item click

    override fun renderSearchHistoryList(
        viewModels: List<IFlexible<*>>,
        clickCallback: (IFlexible<*>) -> Unit,
        clearCallback: () -> Unit
    ) {
        mAdapterSearchHistory.updateDataSet(viewModels)

        // Only SearchHistoryItemViewModel entries count; other item types in viewModels don't make
        // the history non-empty.
        val historyList =
            viewModels.filterIsInstance<SearchHistoryItemViewModel>()
        if (historyList.isNotEmpty()) {
            binding.emptyViewSearchHistoryLabelContainer.visibility = View.VISIBLE
            binding.emptyViewSearchHistoryText.visibility = View.GONE // 隱藏空列表的"無搜尋紀錄"文字
            binding.bntClearSearchHistory.isEnabled = true // 刪除鈕啟用
        } else {
            binding.emptyViewSearchHistoryLabelContainer.visibility = View.VISIBLE
            binding.emptyViewSearchHistoryText.visibility = View.VISIBLE // 顯示空列表的"無搜尋紀錄"文字
            binding.bntClearSearchHistory.isEnabled = false // 刪除鈕disable
        }

        // Each render replaces the callbacks from the previous one.
        mSearchHistoryClickCallback = clickCallback
        mClearCallback = clearCallback
    }

    /**
     * callback from RecyclerView's onItemClickListener
     * when click on any item of search history, it is passed to the search history click callback
     */
    private val onSearchHistoryItemClickListener =
        FlexibleAdapter.OnItemClickListener { view, position ->
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.Search,
                FADef.Value.SearchClickHistory,
                true
            )
            // The click is logged before this check, so ignored clicks are counted too.
            if (mSearchHistoryClickCallback == null || view == null) {
                return@OnItemClickListener false
            }
            // A null item is skipped but the click is still reported as handled.
            val viewModel = mAdapterSearchHistory.getItem(position)
            if (viewModel != null) {
                mSearchHistoryClickCallback?.invoke(viewModel)
            }
            true
        }

    override fun renderList(
        collection: List<IFlexible<*>>?,
        hasMorePage: Boolean
    ) {
        // A null collection keeps the current items; hasMorePage does not affect the result.
        collection?.let { mAdapter.updateDataSet(it) }
    }

    /**
     * Swaps to the empty layout and stops any refresh indicator; hideEmptyView is the exact
     * reverse.
     */
    override fun showEmptyView() {
        binding.swipeRefresh.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefreshEmptyView.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        binding.swipeRefreshEmptyView.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.visibility = View.VISIBLE
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * No header is produced for any model.
     */
    override fun getHeaderFor(rawModel: Void?): AbstractHeaderItem<*>? =
        null

    /**
     * Passes the clicked item and the result-page flag to the presenter, and always returns false
     * whether or not the view is null.
     */
    private val onItemClickListener = FlexibleAdapter.OnItemClickListener { view, position ->
        view?.let {
            mPresenter.onClicked(
                mAdapter.getItem(position)!!,
                isFromResultPage()
            )
        }

        false
    }

    /**
     * Both lists get a bottom padding equal to the bottom inset of system bars, display cutout and
     * keyboard together, keeping their other paddings. Example: keyboard bottom 800 and navigation
     * bar 48 give padding 800. The insets are returned unconsumed so later listeners still see
     * them.
     */
    private fun adjustViewPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.emptyViewSearchHistory) { v, windowsInsetsCompat ->
            val insets = windowsInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )

            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                insets.bottom
            )
            windowsInsetsCompat
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.list) { v, windowsInsetsCompat ->
            val insets = windowsInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )

            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                insets.bottom
            )
            windowsInsetsCompat
        }
    }

    companion object {
        private const val KEY_FROM_RESULT_PAGE = "IS_FROM_RESULT_PAGE"
        /**
         * Creates the fragment without arguments, so the result-page flag stays true.
         */
        fun newInstance(): SearchSuggestionFragment = SearchSuggestionFragment()
        /**
         * Builds the Bundle that newInstance(bundle) expects, under the key read in onCreate.
         */
        fun putFromResultPage(isFromResultPage: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(KEY_FROM_RESULT_PAGE, isFromResultPage)
            return bundle
        }

        fun newInstance(bundle: Bundle?): SearchSuggestionFragment {
            val fragment = SearchSuggestionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
