/*
 * Shows company search results as the view side of a presenter contract. The injected
 * SearchOrgResultPresenter decides what to display and calls the render methods here. List taps,
 * scroll stops, swipe refreshes, filter-tag taps and result-count title taps are passed back to
 * it. The main list uses a swipeable FlexibleAdapter with an endless-scroll progress footer, and a
 * horizontal list shows recommend filter tags held in an immutable model list that is rebuilt and
 * resubmitted on every change. Injection happens in onCreate, views are wired in onViewCreated
 * before the presenter gets its view, the first query waits for the first onResume, and
 * onDestroyView detaches everything and drops the binding.
 */
package com.m104.presentation.feature.search.result.org

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ClickCallback2
import com.m104.presentation.app_core.view.InvokeCallback2
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.databinding.FragmentSearchResultBinding
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.isDevelopDebugMode
import com.m104.presentation.extension.setTextAnimation
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.picker.welfare.WelfareFilterActivity
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.config.SearchConfig
import com.m104.presentation.feature.search.navigate.SearchContainerFragment
import com.m104.presentation.feature.search.result.SearchResultTab
import com.m104.presentation.feature.search.result.adapter.SearchRecommendFilterTagAdapter
import com.m104.presentation.feature.search.result.model.SearchRecommendFilterTagModel
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.adapter.item.SearchFilterItemView
import com.m104.presentation.view.decoration.SpaceItemDecoration
import com.m104.presentation.view.fragment.PresentationBaseFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Most render methods read binding, so they only work between onCreateView and onDestroyView;
 * renderList and renderOption return early when isViewCreated() is false.
 */
class SearchOrgResultFragment : PresentationBaseFragment(), SearchOrgResultContract.View {

    companion object {
        /**
         * Fragment-result key: any result posted under it opens the MoreCondition filter, and the
         * bundle contents are ignored. It is registered in onCreate and cleared in onDestroy, so
         * it spans view recreation.
         */
        const val REQUEST_CODE_ORG_FILTER_OPTION = "search_org_result_fragment_filter_option"

        fun newInstance(): SearchOrgResultFragment {
            return SearchOrgResultFragment()
        }

        private const val TAG_LOG = "SearchOrgResultFragment"

        /**
         * Number of count-title taps, kept in SearchConfig.orgSearchListTitleClickCount, after
         * which the exact result count replaces the capped "max+" label.
         */
        private const val DEFAULT_LIST_TITLE_CLICK_COUNT = 10
    }

    @Inject
    lateinit var mPresenter: SearchOrgResultPresenter

    @Inject
    lateinit var mSearchState: SearchState

    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws through !!
     * outside that window.
     */
    private var _binding: FragmentSearchResultBinding? = null
    /**
     * Set by the first onResume, which queues the initial viewReady; every later resume calls
     * onKeywordChange instead.
     */
    private var isLoaded = false
    private val binding get() = _binding!!

    /**
     * Lazy because resources need an attached context; both failure renders use it as the retry
     * message top margin.
     */
    private val mFailureMessageTopMargin: Float by lazy {
        resources.getDimension(R.dimen.dimen_44dp)
    }

    private val mEmptyMessageTopMargin: Float by lazy {
        resources.getDimension(R.dimen.dimen_24dp)
    }

    /**
     * Belongs to the fragment rather than the view, so it survives view recreation; onDestroyView
     * clears its items and detaches it from the old RecyclerView.
     */
    private val mAdapter = SwipeableFlexibleAdapter<IFlexible<*>>(null, true, true)
    private var mRefreshDisposable: Disposable? = null
    private var mDataViewControl: DataViewControl? = null
    private var mOnActivityResultCallback: OnActivityResultCallback? = null
    private var mAppbarScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Counts onViewVisible calls; every visit after the first resets the presenter's ad-view
     * history.
     */
    private var onVisibleCount = 0L

    /**
     * Set in onCreate and cleared by the first entering animation, or by a failed animation load
     * on enter, so only the first enter counts as the initial query call.
     */
    private var mInitQueryCall: Boolean = false
    /**
     * Replaced on each renderList call; onItemClickListener reports taps through it.
     */
    private var mListItemClickCallback: ClickCallback2<Int, IFlexible<*>>? = null
    /**
     * Lazy and shared, so the scroll listener can ask the same manager the list uses for its last
     * visible position.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context())
    }

    private fun bindFragmentResultListener() {
        setFragmentResultListener(REQUEST_CODE_ORG_FILTER_OPTION) { _, _ ->
            mPresenter.onFilterOptionClicked(OrgSearchBarFilterEnum.MoreCondition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because everything below and every lifecycle callback after
        // it reads mPresenter.
        getComponent(MainActivityComponent::class.java)
            .newSearchComponent()
            .inject(this)
        addTestingTarget(this)
        addTestingTarget(mPresenter)
        // Registered here rather than in onViewCreated, so a filter request is not lost while the
        // view is being recreated.
        bindFragmentResultListener()
        mInitQueryCall = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound first because the render methods the presenter may call delegate to
        // mDataViewControl.
        mDataViewControl = DataViewControl.bind(this, binding.root)
        setFragmentResultListener()
        setupRecyclerView()
        setupRefreshView()
        // The presenter receives the view only after the list, adapters and refresh subscription
        // exist, so any render it triggers finds them attached.
        mPresenter.setView(this)
        // The presenter answers through renderRecommendFilterTagView, which puts recommend tags in
        // front of the Industry and Welfare tags seeded in setupRecyclerView.
        mPresenter.getRecommendFilterTag()
        adjustViewPadding()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // No animation resource was requested, so none is built and mInitQueryCall stays set for a
        // later enter.
        if (nextAnim == 0) {
            return null
        }
        return try {
            val ani = AnimationUtils.loadAnimation(activity(), nextAnim)
            // The attached listener has empty callbacks, so the only effect of this branch is
            // clearing mInitQueryCall on the first entering animation.
            if (enter && ani != null && mInitQueryCall) {
                ani.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {}
                })
                mInitQueryCall = false
            }
            ani
        } catch (e: Resources.NotFoundException) {
            if (enter && mInitQueryCall) {
                mInitQueryCall = false
            }
            null
        }
    }

    /**
     * Both overloads return null, so neither companies nor jobs are grouped under header items.
     */
    override fun getHeaderFor(item: Company?): AbstractHeaderItem<*>? {
        return null
    }

    override fun getHeaderFor(item: Job?): AbstractHeaderItem<*>? {
        return null
    }

    override fun onPause() {
        // Stops any running swipe animation before the fragment leaves the foreground.
        mAdapter.cancelAnimateSwipe()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed and the presenter is told while binding is still set, because
        // these steps read binding.list; _binding is cleared last.
        mAdapter.removeListener(onItemClickListener)
        mPresenter.viewDestroy()
        binding.list.removeOnScrollListener(onScrollListener)
        mAppbarScrollListener?.let {
            binding.list.removeOnScrollListener(it)
        }
        mAdapter.closeAllSwipe()
        // The adapter outlives the view, so clearing it and detaching it from the list means the
        // next onViewCreated starts from an empty adapter on the new RecyclerView.
        mAdapter.clear()
        binding.list.adapter = null
        binding.list.layoutManager = null
        mRefreshDisposable?.dispose()
        mDataViewControl?.unbind()
        _binding = null
    }

    fun loadSearch() {
        // Can be called from outside before onCreate has injected the presenter; the isInitialized
        // check turns such early calls into no-ops.
        if (this::mPresenter.isInitialized) {
            mPresenter.onRefreshUpdate(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with viewDestroy in onDestroyView: that one runs per view, this one once when the
        // fragment itself goes away.
        mPresenter.cleanup()
        clearFragmentResultListener(REQUEST_CODE_ORG_FILTER_OPTION)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding this fragment changes which options menu applies, so the menu is
        // rebuilt.
        invalidateOptionsMenu()
    }

    @Suppress("DEPRECATION")
    override fun renderPopupView(failedText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(failedText, buttonText, buttonCallback)
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
        // New content expands the count bar and jumps to the first row, so a fresh result set
        // never opens scrolled halfway down.
        binding.countBarLayout.setExpanded(true)
        binding.list.scrollToPosition(0)
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    @Suppress("DEPRECATION")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        // The retry message is centred and pushed 44dp down; the margin is written only when the
        // layout params support margins.
        binding.retryMessage.gravity = Gravity.CENTER
        binding.retryMessage.layoutParams.apply {
            if (this is MarginLayoutParams) {
                topMargin = mFailureMessageTopMargin.toInt()
            }
        }
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        // Applies the same retry-message layout as renderFailureView for the Action-driven failure
        // page.
        binding.retryMessage.gravity = Gravity.CENTER
        binding.retryMessage.layoutParams.apply {
            if (this is MarginLayoutParams) {
                topMargin = mFailureMessageTopMargin.toInt()
            }
        }
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        // The fragment's own remote command handling runs before DataViewControl gets the same
        // message.
        handleRemoteCommand(context, intent)
        mDataViewControl?.renderForRemoteDebugMessage(context, intent, this)
    }

    override fun context(): Context? {
        return context
    }

    override fun activity(): Activity? {
        return activity
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    @SuppressLint("CheckResult")
    override fun renderList(collection: List<IFlexible<*>>?, hasMorePage: Boolean, clickCallback: ClickCallback2<Int, IFlexible<*>>?, emptyMessage: Int) {
        // A render that arrives after the view is gone is dropped, since the code below reads
        // binding.
        if (!isViewCreated()) return
        // Stored before the empty check, so a new callback replaces the old one even when the
        // result is empty.
        mListItemClickCallback = clickCallback
        collection?.let {
            Timber.i("%s > renderList(%d, %s)", "SearchResultFragment", it.size, hasMorePage)
        }
        // A null or empty collection shows the string resource emptyMessage and leaves the
        // endless-scroll setup untouched.
        if (collection.isNullOrEmpty()) {
            renderEmptyMessage(getString(emptyMessage))
        } else {
            renderList(collection)
            // With more pages, mProgressItem becomes the footer and reaching it asks the presenter
            // for the next page; without more pages the progress item is removed, which ends
            // endless loading.
            if (hasMorePage) {
                mAdapter.setEndlessScrollListener(object : FlexibleAdapter.EndlessScrollListener {
                    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                        mPresenter.loadMore()
                    }

                    override fun noMoreLoad(newItemsSize: Int) {

                    }
                }, mProgressItem)
            } else {
                mAdapter.setEndlessProgressItem(null)
            }
        }
    }

    override fun renderList(collection: List<IFlexible<*>>) {
        // An empty list changes nothing here; the nullable overload sends empty results to
        // renderEmptyMessage instead.
        if (collection.isNotEmpty()) {
            // Closes any pending load-more round, with no new items and no delay, before the whole
            // data set is replaced.
            mAdapter.onLoadMoreComplete(null, 0L)
            mAdapter.updateDataSet(collection)
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.list.visibility = View.VISIBLE
            binding.loadRetry.visibility = View.GONE
            binding.emptyView.visibility = View.GONE
            binding.swipeRefresh.isEnabled = true
        }
    }

    /**
     * Pull-to-refresh is disabled while the empty view shows; renderList turns it back on when
     * items arrive.
     */
    private fun renderEmptyMessage(message: String) {
        binding.list.gone()
        binding.loadRetry.gone()
        binding.emptyView.visible()
        binding.emptyTextView.let {
            it.text = message
        }
        binding.swipeRefresh.isEnabled = false
    }

    override fun renderResultText(displayText: String, searchText: String, visibleListMaxCount: Long, resultCount: Long) {
        Timber.i("%s -> showResultText(%s, %s, %d)", "SearchResultFragment", displayText, searchText, resultCount)
        context()?.let {
            (activity() as AppCompatActivity?)?.let { activity ->
                (FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "search_container") as? SearchContainerFragment)?.setSearchResultText(displayText, searchText, resultCount)
                // Debug builds always show the exact count. Otherwise, with visibleListMaxCount
                // 1000, resultCount 2500 and 3 earlier taps, the title reads "1000+"; a
                // resultCount of exactly 1000 also shows "1000+" because the test is >=.
                val titleCount = if (it.isDevelopDebugMode()) {
                    resultCount.toString()
                } else {
                    // Cap the shown count until the title has been tapped often enough
                    if (SearchConfig.orgSearchListTitleClickCount < DEFAULT_LIST_TITLE_CLICK_COUNT && resultCount >= visibleListMaxCount) {
                        "$visibleListMaxCount+"
                    } else {
                        resultCount.toString()
                    }
                }
                binding.run {
                    // Each call replaces this listener with one capturing its own counts. Each tap
                    // adds one to the stored count; from the tenth tap on, if the real count
                    // exceeds the cap, the title animates to the exact number and the listener is
                    // removed.
                    countTitleView.setOnClickListener {
                        SearchConfig.orgSearchListTitleClickCount = SearchConfig.orgSearchListTitleClickCount + 1
                        if (SearchConfig.orgSearchListTitleClickCount >= DEFAULT_LIST_TITLE_CLICK_COUNT) {
                            if (resultCount > visibleListMaxCount) {
                                countTitleView.setTextAnimation(getString(R.string.txt_search_result_count_title, resultCount.toString()))
                                binding.countTitleView.setOnClickListener(null)
                            }
                        }
                    }
                    countTitleView.visible()
                    countTitleView.text = getString(R.string.txt_search_result_count_title, titleCount)
                    tvSortFilterOption.visible()
                    // The sort option becomes visible with the first result text and opens the
                    // Sort filter through the presenter.
                    tvSortFilterOption.setOnClickListener {
                        mPresenter.onFilterOptionClicked(OrgSearchBarFilterEnum.Sort)
                    }
                }
            }
        }
    }

    override fun getSnackBarContainerView(): View {
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Delivers results to the callback stored by launchActivityWithResult; the callback is
        // kept afterwards, so the last one stays registered.
        mOnActivityResultCallback?.onActivityResult(requestCode, resultCode, data)
    }

    override fun renderOption(filterEnum: OrgSearchBarFilterEnum, text: String, suffix: String) {
        // Ignored when there is no view or the fragment is detached. Industry and Welfare update
        // their tag chips, MoreCondition goes to the parent through a fragment result, Sort names
        // the order on the sort button, and other options are ignored.
        if (isViewCreated() && context != null) {
            when (filterEnum) {
                OrgSearchBarFilterEnum.Industry, OrgSearchBarFilterEnum.Welfare -> {
                    updateRecommendFilterTagView(filterEnum.id, text, suffix)
                }

                OrgSearchBarFilterEnum.MoreCondition -> {
                    // The "more" label plus suffix is trimmed of leading and trailing characters
                    // at or below a space, so an empty suffix leaves just the label.
                    renderMoreFilterView((getText(R.string.search_more).toString() + suffix).trim { it <= ' ' })
                }

                OrgSearchBarFilterEnum.Sort -> binding.tvSortFilterOption.text = text

                else -> {

                }
            }
        }
    }

    override fun renderOption(filterEnum: OrgSearchBarFilterEnum, textRes: Int, suffix: String) {
        renderOption(filterEnum, getString(textRes), suffix)
    }

    override fun renderRecommendOption(id: String, isSelected: Boolean) {
        // Only the STANDBY_PAY recommend tag mirrors its selection from the presenter; other ids
        // are ignored.
        when (id) {
            OrgSearchBarFilterEnum.SearchRecommendTag.STANDBY_PAY.id -> updateRecommendFilterTagItemSelected(id, isSelected)
            else -> {}
        }
    }

    override fun markItemRead(position: Int, iFlexible: IFlexible<*>?) {
        // Rebinds just the row at position so its read state is redrawn from the item.
        mAdapter.notifyItemChanged(position)
    }

    override fun launchActivityWithResult(intent: Intent, requestCode: Int, resultCallback: OnActivityResultCallback?) {
        startActivityForResult(intent, requestCode)
        // The callback is stored after the launch and picked up by onActivityResult for any
        // request code.
        mOnActivityResultCallback = resultCallback
    }

    /**
     * Logs the screen view each time the page becomes visible.
     */
    override fun onViewVisible() {
        Timber.v("%s > onVisible()", TAG_LOG)
        FAHelper.screenName(firebaseAnalytics, activity(), FADef.ScreenName.SearchOrgResult, true)
        if (onVisibleCount > 0L) {
            mPresenter.resetAdViewHistory()
        }
        onVisibleCount ++
    }

    private val mProgressItem: ProgressItem by lazy {
        // Footer shown while the next page loads during endless scrolling.
        ProgressItem(R.layout.item_job_card_loading, null)
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager = mLayoutManager
        binding.list.addOnScrollListener(onScrollListener)
        mAdapter.addListener(onItemClickListener)
        binding.list.adapter = mAdapter
        // Shared by the two listeners below: the app bar listener writes it and the scroll
        // listener reads it. Swipe refresh is allowed only when the first child's top is at or
        // below the list top and the app bar is fully expanded (offset 0), so an offset of -120
        // disables it. This is checked only when the scroll state changes.
        var appBarVerticalOffset = 0
        mAppbarScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefresh.isEnabled = topRowVerticalPosition >= 0 && appBarVerticalOffset == 0
            }
        }
        binding.list.addOnScrollListener(mAppbarScrollListener!!)
        binding.countBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            appBarVerticalOffset = verticalOffset
        })
        // Tag chips are spaced 8dp apart and laid out horizontally, and the item animator is
        // turned off so a resubmitted chip swaps in place without animation.
        binding.recommendFilterTagRecyclerView.let {
            it.addItemDecoration(
                SpaceItemDecoration(
                    it.resources.getDimension(R.dimen.dimen_8dp).toInt(),
                    0
                )
            )
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(context(), RecyclerView.HORIZONTAL, false)
            it.itemAnimator = null
            it.adapter = searchRecommendFilterTagAdapter
            // A fresh list on every view creation drops chips from the previous view and seeds the
            // two expand chips; presenter recommend tags are added in front of them later.
            searchRecommendFilterTagModels = listOf<SearchRecommendFilterTagModel>().toMutableList()
            searchRecommendFilterTagModels += SearchRecommendFilterTagModel(
                id = OrgSearchBarFilterEnum.Industry.id,
                text = getString(R.string.filter_option_industry),
                isExpandView = true
            )
            searchRecommendFilterTagModels += SearchRecommendFilterTagModel(
                id = OrgSearchBarFilterEnum.Welfare.id,
                text = getString(R.string.work_benefits),
                isExpandView = true
            )
            searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
        }
    }

    private fun setupRefreshView() {
        // Sets where the refresh spinner starts and ends (0 to 500 px), without scaling.
        binding.swipeRefresh.setProgressViewOffset(false, 0, 500)
        // A subscription left over from an earlier view is disposed first, so only one
        // subscription triggers reloads.
        if (mRefreshDisposable != null && !mRefreshDisposable!!.isDisposed) {
            mRefreshDisposable?.dispose()
        }
        // Every swipe gesture reloads through the presenter with true.
        mRefreshDisposable = binding.swipeRefresh.refreshes().subscribe {
            Timber.i("%s > Swipe refresh", TAG_LOG)
            mPresenter.reloadSearchResult(true)
        }
    }

    private fun renderMoreFilterView(text: CharSequence) {
        // Posts the combined "more" label to this fragment's parent fragment manager, tagged with
        // SearchResultTab.COMPANY.
        setFragmentResult("search_result_fragment_render_more_filter_view", bundleOf(
            Pair("render_more_filter_view_param_type", SearchResultTab.COMPANY),
            Pair("render_more_filter_view_param_text", text)
        ))
    }

    private fun updateRecommendFilterTagItemSelected(id: String, isSelected: Boolean) {
        // Builds a new list in which only the matching id gets a copied model; other entries keep
        // their instances, and an unknown id leaves the content unchanged.
        searchRecommendFilterTagModels = searchRecommendFilterTagModels.map {
            if (it.id == id) {
                it.copy(isSelected = isSelected)
            } else {
                it
            }
        }
        searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
    }

    private fun updateRecommendFilterTagView(tagId: String, text: String, suffix: String) {
        searchRecommendFilterTagModels = searchRecommendFilterTagModels.map {
            if (it.id == tagId) {
                it.copy(
                    text = String.format("%s%s", text, suffix).trim { char -> char <= ' ' },
                    isSelected = suffix.isNotEmpty()
                )
            } else {
                it
            }
        }
        searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
    }
    /**
     * Empty until setupRecyclerView seeds it; every update replaces the whole list instead of
     * mutating it.
     */
    private var searchRecommendFilterTagModels: List<SearchRecommendFilterTagModel> = emptyList()

    /**
     * Expand chips open a picker through the presenter without toggling, and any expand chip that
     * is not Industry opens Welfare. Other chips flip their selection: the presenter is told the
     * new state first, then the chip is redrawn right away.
     */
    private val searchRecommendFilterTagListener: (SearchRecommendFilterTagModel) -> Unit = {
        val isSelected = !it.isSelected
        if (it.isExpandView) {
            mPresenter.onFilterOptionClicked(
                if (it.id == OrgSearchBarFilterEnum.Industry.id) {
                    OrgSearchBarFilterEnum.Industry
                } else {
                    OrgSearchBarFilterEnum.Welfare
                })
        } else {
            mPresenter.onRecommendFilterOptionClicked(it.filterKey, Pair(it.id, it.text), isSelected)
            updateRecommendFilterTagItemSelected(it.id, isSelected)
        }
    }

    /**
     * Lazy, so it is built on first use in setupRecyclerView, and it survives view recreation
     * together with the fragment.
     */
    private val searchRecommendFilterTagAdapter: SearchRecommendFilterTagAdapter by lazy {
        SearchRecommendFilterTagAdapter(searchRecommendFilterTagListener)
    }

    private val onItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
        mListItemClickCallback?.click(position, mAdapter.getItem(position)) ?: false
    }

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Reports the last visible position once per scroll stop rather than on every scroll
            // frame.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val lastPosition: Int = mLayoutManager.findLastVisibleItemPosition()
                    mPresenter.onScrollPositionChanged(lastPosition)
                }
            }
        }
    }

    override fun closeAllSwipe() {
        // Snaps every open swipe row closed and stops any swipe animation still running.
        mAdapter.closeAllSwipe()
        mAdapter.cancelAnimateSwipe()
    }

    override fun renderSearchFilterPage(items: List<IFlexible<*>>?, selectedIndex: Int, clickCallback: InvokeCallback2<String, String>?) {
        (activity() as? AppCompatActivity?)?.let { context ->
            val pickerFragment = SinglePickerFragment.newInstance()
            pickerFragment
                .title(getString(R.string.txt_search_filter_title))
                .onSubmit { _, item ->
                    if (item is SearchFilterItemView) {
                        clickCallback?.invoke(item.key, item.value)
                        activity()?.let {
                            FragmentUtil.popFragment((it as FragmentActivity).supportFragmentManager)
                        }
                    }
                }
                .onExit { _, _ ->
                    if (activity is FragmentActivity) {
                        FragmentUtil.popFragment((activity as FragmentActivity).supportFragmentManager)
                    }
                }
                .withData(items!!, if (selectedIndex == -1) -1 else selectedIndex)
            FragmentUtil.addOrShowFragmentToStack(context.supportFragmentManager, "SinglePickerFragment", R.id.fragment_container,
                pickerFragment, null)
        }
    }

    /**
     * Intentionally left empty: this view does not prepare sort options ahead of time.
     */
    override fun preRenderSortOption(optionList: List<CharSequence>, prevSelectIndex: Int) {

    }

    /**
     * Registered during construction, which registerForActivityResult requires before the fragment
     * is created. A result without data is ignored; on RESULT_OK the selection is stored before
     * the reload, so the reload uses it, and history is saved last.
     */
    private val welfareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data ?: return@registerForActivityResult
        val resultCode = it.resultCode

        if (resultCode == Activity.RESULT_OK) {
            mPresenter.putFilterData(HashMap(WelfareFilterActivity.getSelectedData(data)))
            mPresenter.reloadSearchResult()
            mPresenter.saveHistory()
        }
    }

    override fun renderBenefitPicker(intent: Intent) {
        welfareLauncher.launch(intent)
    }

    override fun updateList() {
        // Rebinds every row, as opposed to markItemRead, which rebinds one.
        mAdapter.notifyDataSetChanged()
    }

    override fun showFocusCompanyDetailBottomSheet(companyNo: String, companyName: String, source: String) {
        // Passes true for the detail variant, and showFocusCompanyBottomSheet passes false. Both
        // use childFragmentManager, which is where the un-focus result listener waits.
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo,
            companyName,
            true,
            source,
            FocusCompanyLogPageType.SEARCH_COMPANY_RESULT
        ).show(childFragmentManager, null)
    }

    override fun showFocusCompanyBottomSheet(companyNo: String, companyName: String, source: String) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo,
            companyName,
            false,
            source,
            FocusCompanyLogPageType.SEARCH_COMPANY_RESULT
        ).show(childFragmentManager, null)
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun openCompanyDetailPage(companyNo: String, source: String) {
        // requireContext throws if the fragment is no longer attached.
        startActivity(OrgDetailActivity.getLaunchIntent(context = requireContext(), orgNo = companyNo, jobSource = source))
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(context = requireContext()))
    }

    override fun renderRecommendFilterTagView() {
        context?.let { context ->
            searchRecommendFilterTagModels = (OrgSearchBarFilterEnum.SearchRecommendTag.getCompanyRecommendFilterTags(context) + searchRecommendFilterTagModels).toMutableList()
            searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
        }
    }

    private fun setFragmentResultListener() {
        // Listens on childFragmentManager, where the focus bottom sheets are shown, and is tied to
        // viewLifecycleOwner, so it is removed together with the view; an empty company number is
        // ignored.
        childFragmentManager.setFragmentResultListener("FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY", viewLifecycleOwner) { requestKey, bundle ->
            when (requestKey) {
                "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY" -> {
                    val companyNo = bundle.getString("FRAGMENT_RESULT_BUNDLE_COMPANY_NO").orEmpty()
                    if (companyNo.isNotEmpty()) {
                        mPresenter.setUnFocusCompany(companyNo)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, before either the first load or a keyword check.
        mPresenter.checkMySavedData()
        if (!isLoaded) {
            // The first resume hands viewReady and saveHistory to queueIdle; isLoaded is set right
            // away, so later resumes only check for a keyword change.
            queueIdle {
                mPresenter.viewReady()
                mPresenter.saveHistory()
            }
            isLoaded = true
        } else {
            mPresenter.onKeywordChange()
        }
    }
    private fun adjustViewPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.list) { v, windowInsets ->
            val paddingIme = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
            )
            v.updatePadding(bottom = paddingIme.bottom)
            windowInsets
        }
    }
}
