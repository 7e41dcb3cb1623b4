/*
 * Shows the job search results and the filter chip row, acting as the view side of
 * SearchResultContract while SearchResultPresenter decides what to load and calls the render
 * methods back. Injection happens in onCreate, the presenter is attached in onViewCreated, and the
 * first search runs from onResume through queueIdle; later resumes only re-check the keyword. User
 * gestures such as row taps, pull to refresh, load-more, chip taps and count title taps are passed
 * on to the presenter. The chip row is backed by an immutable model list that is rebuilt and
 * resubmitted on every change, and filter labels reach other fragments through fragment result
 * keys.
 */
package com.m104.presentation.feature.search.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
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
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.isDevelopDebugMode
import com.m104.presentation.extension.setTextAnimation
import com.m104.presentation.extension.showRoundActionWithDismissEventSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.config.SearchConfig
import com.m104.presentation.feature.search.navigate.SearchContainerFragment
import com.m104.presentation.feature.search.result.adapter.SearchRecommendFilterTagAdapter
import com.m104.presentation.feature.search.result.model.SearchBarFilterEnum
import com.m104.presentation.feature.search.result.model.SearchRecommendFilterTagModel
import com.m104.presentation.feature.search.result.view.ExcludeJobDialogFragment
import com.m104.presentation.feature.search.result.view.ExcludeJobDialogFragment.ExcludeJobDialogType.ExcludeCompany
import com.m104.presentation.feature.search.result.view.ExcludeJobDialogFragment.ExcludeJobDialogType.ExcludeIndustry
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.SwipeAnimationManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.search.SearchFilterLabelCache
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.adapter.item.SearchFilterItemView
import com.m104.presentation.view.decoration.SpaceItemDecoration
import com.m104.presentation.view.fragment.PresentationBaseFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import timber.log.Timber

/**
 * mPresenter receives this instance through setView in onViewCreated and is detached by
 * viewDestroy in onDestroyView, so render calls only reach a live view between those two points.
 */
class SearchResultFragment : PresentationBaseFragment(), SearchResultContract.View {

    companion object {

        /**
         * Fragment result key registered in bindFragmentResultListener; any result posted under
         * it, whatever its bundle holds, opens the MoreCondition filter through the presenter.
         */
        const val REQUEST_CODE_FILTER_OPTION = "search_result_fragment_filter_option"

        fun newInstance(): SearchResultFragment = SearchResultFragment()

        /**
         * Tap threshold for the count title: once SearchConfig.jobSearchListTitleClickCount
         * reaches it, the capped "N+" text gives way to the exact result count.
         */
        private const val DEFAULT_LIST_TITLE_CLICK_COUNT = 10
        private const val TAG_LOG = "SearchResultFragment"
    }

    @Inject
    lateinit var mPresenter: SearchResultPresenter
    @Inject
    lateinit var mSearchState: SearchState
    private var mOnActivityResultCallback: OnActivityResultCallback? = null

    /**
     * Inflated on first access and kept by the fragment instance, so if onCreateView runs again it
     * returns the same root; every lazy view field below resolves from this one binding.
     */
    private val binding by lazy { FragmentSearchResultBinding.inflate(layoutInflater) }

    private val mResultList: SwipeMenuRecyclerView by lazy { binding.list }

    private val mSwipeRefresh: SwipeRefreshLayout by lazy { binding.swipeRefresh }

    private var mRefreshDisposable: Disposable? = null

    private val mFailureView: ConstraintLayout by lazy { binding.loadRetry }
    private val mTvFailureMessage: TextView by lazy { binding.retryMessage }

    /**
     * Pixel value, truncated from the 44dp dimension, written back to the failure message's top
     * margin after each failure render.
     */
    private val mFailureMessageTopMargin: Int by lazy { (resources.getDimension(R.dimen.dimen_44dp)).toInt() }

    /**
     * Created with no items and kept beyond the view; onDestroyView clears it and detaches it from
     * the RecyclerView.
     */
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null, true, true)

    private val mLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context()) }

    /**
     * Current chip models in display order. The list is always replaced, never changed in place,
     * and then resubmitted. It starts as the two expand chips from setupRecyclerView, and
     * recommended tags are prepended later.
     */
    private var searchRecommendFilterTagModels = listOf<SearchRecommendFilterTagModel>()
    /**
     * Chip tap handler. An expand chip opens a full picker: JobArea by id, otherwise JobCategory
     * when the last startup preference is full time, else WorkShift, which matches how
     * setupRecyclerView builds the second chip. Any other chip toggles: the presenter gets the
     * flipped state and the chip is redrawn with it at once, without waiting for a render call.
     */
    private val searchRecommendFilterTagListener = { item: SearchRecommendFilterTagModel ->
        val isSelected = !item.isSelected
        if (item.isExpandView) {
            val option = if (item.id == SearchBarFilterEnum.JobArea.id) {
                SearchBarFilterEnum.JobArea
            } else if (PrefManager.lastStartupPref?.isRoleFullTime == true) {
                SearchBarFilterEnum.JobCategory
            } else {
                SearchBarFilterEnum.WorkShift
            }
            mPresenter.onFilterOptionClicked(option)
        } else {
            mPresenter.onRecommendFilterOptionClicked(
                item.filterKey,
                item.id to item.text,
                isSelected
            )
            updateRecommendFilterTagItemSelected(item.id, isSelected)
        }
    }
    private val searchRecommendFilterTagAdapter by lazy {
        SearchRecommendFilterTagAdapter(
            searchRecommendFilterTagListener
        )
    }

    /**
     * Loading row for the end of the list, handed to the endless scroll listener only while the
     * presenter reports more pages.
     */
    private val mProgressItem: ProgressItem by lazy {
        ProgressItem(R.layout.item_job_card_loading, null)
    }

    /**
     * True from onCreate until the first entering animation is created or fails to load, so that
     * branch in onCreateAnimation runs at most once per instance.
     */
    private var mInitQueryCall: Boolean = false

    /**
     * Drives the shared loading, content, popup and failure states on the root view; unbound in
     * onDestroyView.
     */
    private val mDataViewControl: DataViewControl by lazy { DataViewControl.bind(this, binding.root) }

    /**
     * Replaced on every renderList call. The adapter listener below passes the position and item
     * to it, and returns false when none is set, so the tap counts as unhandled.
     */
    private var mListItemClickCallback: ClickCallback2<Int, IFlexible<*>>? = null

    private val onItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
        mListItemClickCallback?.click(position, mAdapter.getItem(position)) ?: false
    }

    private var mListTitleClickCount = 0
    private var mAppbarScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Counts onViewVisible calls; every visit after the first resets the presenter's ad view
     * history.
     */
    private var onVisibleCount = 0L

    /**
     * Exists only while the swipe hint runs after the first qualifying list; cleaned up and
     * dropped in onPause.
     */
    private var swipeAnimationManager: SwipeAnimationManager? = null
    /**
     * Separates the first resume, which starts the search, from later resumes, which only report a
     * keyword change.
     */
    private var isLoaded = false

    /**
     * Held so a new not-interested snackbar can dismiss the previous one before showing itself.
     */
    private var notInterestedSnackBar: Snackbar? = null

    // Closes open swipe menus once the user starts dragging the list
    private val closeMenusOnDragListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mResultList.closeMenus()
            }
        }
    }

    /**
     * Public refresh entry point. It does nothing until injection in onCreate has set mPresenter,
     * and then asks for an update with false.
     */
    fun loadSearch() {
        if (::mPresenter.isInitialized) {
            mPresenter.onRefreshUpdate(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the test targets, the result listener and every later
        // lifecycle call use mPresenter or mSearchState.
        getComponent(MainActivityComponent::class.java).newSearchComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(mPresenter)
        bindFragmentResultListener()
        // Arms the one-time handling in onCreateAnimation for the first entering transition.
        mInitQueryCall = true
    }

    /**
     * The ktx helper registers on the parent fragment manager with this fragment as lifecycle
     * owner, so results are delivered once it is at least started; onDestroy clears the key
     * explicitly.
     */
    private fun bindFragmentResultListener() {
        setFragmentResultListener(REQUEST_CODE_FILTER_OPTION) { _, _ ->
            mPresenter.onFilterOptionClicked(SearchBarFilterEnum.MoreCondition)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Order matters. setupRecyclerView replaces the chip list with the two expand chips, so it
     * must run before getRecommendFilterTag can lead to renderRecommendFilterTagView prepending
     * the recommended tags; otherwise those tags would be overwritten.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefreshView()
        mPresenter.setView(this)
        mPresenter.getRecommendFilterTag()
        adjustViewPadding()
    }

    /**
     * Loads the transition from its resource id, where 0 means no animation. A missing resource is
     * caught and treated as no animation. On either path the first entering transition clears
     * mInitQueryCall.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (nextAnim == 0) {
            return null
        }

        try {
            val animation = AnimationUtils.loadAnimation(activity, nextAnim)

            // Avoid multiple call back trigger
            if (enter && animation != null && mInitQueryCall) {
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                mInitQueryCall = false
            }

            return animation
        } catch (cause: Resources.NotFoundException) {
            // Avoid multiple call back trigger
            if (enter && mInitQueryCall) {
                mInitQueryCall = false
            }
        }

        return null
    }

    /**
     * Stops a running swipe hint when the screen pauses. The hint is not restarted on resume,
     * because the preference is marked as shown as soon as it starts.
     */
    override fun onPause() {
        swipeAnimationManager?.cleanUp()
        swipeAnimationManager = null
        super.onPause()
    }

    /**
     * Releases what is tied to the view while the adapter and binding outlive it: the click
     * listener, the presenter's view, all scroll listeners, open swipe menus, the items, and the
     * RecyclerView's reference to the adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.removeListener(onItemClickListener)
        mPresenter.viewDestroy()
        mAppbarScrollListener?.let { mResultList.removeOnScrollListener(it) }
        mResultList.clearOnScrollListeners()
        mResultList.closeMenus()
        mAdapter.clear()
        mResultList.adapter = null
        mDataViewControl.unbind()
    }

    /**
     * Runs after onDestroyView, so viewDestroy has already detached the view before the
     * presenter's cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.cleanup()
        clearFragmentResultListener(REQUEST_CODE_FILTER_OPTION)
    }

    /**
     * Rebuilds the options menu whenever the fragment is shown or hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        invalidateOptionsMenu()
    }

    /**
     * checkMySavedData runs on every resume. The first resume hands viewReady and saveHistory to
     * queueIdle instead of calling them directly, and sets isLoaded at once, before that block
     * runs. A second resume therefore goes to onKeywordChange rather than queueing the first load
     * again.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.checkMySavedData()
        if (!isLoaded) {
            queueIdle {
                mPresenter.viewReady()
                mPresenter.saveHistory()
            }
            isLoaded = true
        } else {
            mPresenter.onKeywordChange()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(failedText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl.renderPopupView(failedText, buttonText, buttonCallback)
    }

    /**
     * Besides switching to content, expands the count bar and jumps to row 0, so a new result set
     * is shown from the top.
     */
    override fun renderContent() {
        mDataViewControl.renderContent()
        view?.findViewById<AppBarLayout>(R.id.count_bar_layout)?.setExpanded(true)
        mResultList.scrollToPosition(0)
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl.renderFailureView(failureText, buttonText, buttonCallback)

        // reset failure view style
        mTvFailureMessage.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        mTvFailureMessage.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
                ?.also { (it as ViewGroup.MarginLayoutParams).topMargin = mFailureMessageTopMargin }
    }

    /**
     * Action-based counterpart of renderFailureView that applies the same centring and top margin
     * after DataViewControl renders.
     */
    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl.renderFailurePageAction(action)

        // reset failure view style
        mTvFailureMessage.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        mTvFailureMessage.layoutParams.takeIf { it is ViewGroup.MarginLayoutParams }
            ?.also { (it as ViewGroup.MarginLayoutParams).topMargin = mFailureMessageTopMargin }
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    /**
     * Runs the base handling, then handleRemoteCommand, then DataViewControl's own debug
     * rendering, in that order.
     */
    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        handleRemoteCommand(context, intent)
        mDataViewControl.renderForRemoteDebugMessage(context, intent, this)
    }

    /**
     * Uses requireContext, which throws IllegalStateException when the fragment is not attached;
     * mLayoutManager and the chip layout manager are built through it.
     */
    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * Inserts one item at index. A missing view or a null item makes this a no-op. clickCallback
     * is not stored here, so taps keep going to the callback from the last renderList.
     */
    override fun renderListInsert(
        item: IFlexible<*>?,
        index: Int,
        clickCallback: ClickCallback2<Int, IFlexible<*>>?,
        scrollToTop: Boolean
    ) {
        // Make sure the view was attached.
        if (!isViewCreated()) {
            return
        }

        // Make sure the item is not `null`.
        when {
            item == null -> return
        }

        mAdapter.addItem(index, item!!)
        mAdapter.notifyItemChanged(index)


        // Scroll to top
        if (scrollToTop) {
            mLayoutManager.scrollToPosition(0)
        }
    }

    /**
     * A non-empty collection replaces the adapter data, shows the list and hides the failure and
     * empty views. A null or empty collection falls through to the empty message. The click
     * callback is stored before that check, so it is replaced even for an empty result.
     */
    override fun renderList(
        collection: List<IFlexible<*>>?,
        hasMorePage: Boolean,
        clickCallback: ClickCallback2<Int, IFlexible<*>>?,
        emptyMessage: Int
    ) {
        // Make sure the view was attached.
        if (!isViewCreated()) {
            return
        }

        mListItemClickCallback = clickCallback

        if (collection != null) {
            Timber.i("%s > renderList(%d, %s)", TAG_LOG, collection.size, hasMorePage)

            // Make sure the collection is not `null` or empty.
            if (collection.isNotEmpty()) {
                // Must be read before updateDataSet. For example, a first page of 20 rows into an
                // empty adapter can start the hint, while a later page arrives with isEmpty false
                // and cannot.
                val isEmpty = mAdapter.isEmpty // Before update list data

                // Update data.
                mAdapter.onLoadMoreComplete(null, 0L)
                mAdapter.updateDataSet(collection)

                mResultList.visibility = View.VISIBLE

                mFailureView.visibility = View.GONE

                binding.emptyView.gone()

                // The hint needs more than two rows (3 qualify, 2 do not), an adapter that was
                // empty, a non-company search, and a hint not yet recorded. It is marked shown
                // right after it starts, so it plays once for as long as that preference is kept.
                if (collection.size > 2 && isEmpty) {
                    context?.takeIf { !mSearchState.isCompanySearch() && !SharedPreferenceHelper.getExcludeOrgAndNotInterestedHintShown(it) }
                        ?.let {
                            swipeAnimationManager = SwipeAnimationManager().apply {
                                startAnimation(
                                    mResultList, 2, 500L,
                                    2000L
                                )
                            }
                            SharedPreferenceHelper.markExcludeOrgAndNotInterestedHintShown(it)
                        }
                }

                // With more pages, reaching the end shows mProgressItem and asks the presenter for
                // the next page. Without more pages, the progress row is removed so the list ends
                // at the last result.
                if (hasMorePage) {
                    mAdapter.setEndlessScrollListener(
                        object : FlexibleAdapter.EndlessScrollListener {
                            override fun noMoreLoad(newItemsSize: Int) {
                                // do nothing
                            }

                            override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                                mPresenter.loadMore()
                            }
                        }, mProgressItem
                    )
                } else {
                    mAdapter.setEndlessProgressItem(null)
                }
                return
            }

            // fall through
        }

        // Reached for a null or empty collection; emptyMessage must be a valid string resource id,
        // or getString throws Resources.NotFoundException.
        renderEmptyMessage(getString(emptyMessage))
    }

    override fun renderSortOptionText(text: String) {
        binding.tvSortFilterOption.text = text
    }

    override fun removeMarkedItem() {
        mAdapter.removeAllSelectedItems()
    }

    /**
     * Hides the list and failure view, shows the empty text and turns pull to refresh off. In this
     * class the only code that turns refresh back on is the scroll listener from
     * setupRecyclerView.
     */
    private fun renderEmptyMessage(message: String) {
        // Failure view visibility.
        mResultList.visibility = View.GONE

        mFailureView.visibility = View.GONE


        // Empty view visibility.
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyTextView.text = message
        mSwipeRefresh.isEnabled = false

    }

    /**
     * Returns without changes when there is no context or the activity is not an
     * AppCompatActivity. Otherwise it passes the texts to the fragment tagged "search_container",
     * if that is a SearchContainerFragment, and then shows the count title and the sort button.
     */
    override fun renderResultText(displayText: String, searchText: String, visibleListMaxCount: Long, resultCount: Long) {
        Timber.i("%s -> showResultText(%s, %s, %d)", TAG_LOG, displayText, searchText, resultCount)
        val context = getContext() ?: return
        val activity = activity as AppCompatActivity? ?: return

        //  update text to search container
        FragmentUtil.findFragmentByTag(activity.supportFragmentManager, "search_container")
            ?.takeIf { it is SearchContainerFragment }
            ?.let { (it as SearchContainerFragment).setSearchResultText(displayText, searchText, resultCount) }

        // update text in view
        binding.countTitleView.apply {
            // When isDevelopDebugMode is false, fewer than ten taps have been counted and
            // resultCount reaches the cap, the cap is shown with "+". Example: cap 1000, count
            // 2500, three taps so far gives "1000+"; in debug mode it gives "2500".
            val listTitleCount = if (
                !context.isDevelopDebugMode() && SearchConfig.jobSearchListTitleClickCount < DEFAULT_LIST_TITLE_CLICK_COUNT && resultCount >= visibleListMaxCount
            ) {
                "$visibleListMaxCount+"
            } else {
                "$resultCount"
            }
            // Each tap raises the SearchConfig counter. Once it reaches ten while resultCount
            // exceeds the cap, the exact count is animated in and the listener removed so further
            // taps do nothing. Example: count 2500 and cap 1000 turn "1000+" into "2500" on the
            // tenth tap.
            setOnClickListener {
                SearchConfig.jobSearchListTitleClickCount++
                if (SearchConfig.jobSearchListTitleClickCount >= DEFAULT_LIST_TITLE_CLICK_COUNT && resultCount > visibleListMaxCount) {
                    setTextAnimation(context.getString(R.string.txt_search_result_count_title, "$resultCount"))
                    setOnClickListener(null)
                }
            }
            visible()
            text = context.getString(R.string.txt_search_result_count_title, listTitleCount)
        }
        binding.tvSortFilterOption.apply {
            visible()
            // The sort button always routes through the presenter with SearchBarFilterEnum.Sort,
            // rather than opening a picker itself.
            setOnClickListener { mPresenter.onFilterOptionClicked(SearchBarFilterEnum.Sort) }
        }
    }

    override fun getSnackBarContainerView(): View = binding.root

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mOnActivityResultCallback?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does nothing without a view or context. JobArea, WorkShift and JobCategory update their
     * chip's text and selection. MoreCondition sends the search_more string plus suffix, trimmed
     * of leading and trailing characters up to space, through a fragment result. Every other
     * filter is ignored.
     */
    override fun renderOption(filter: SearchBarFilterEnum, text: String, suffix: String) {
        if (!isViewCreated() || context == null) {
            return
        }

        when (filter) {
            SearchBarFilterEnum.JobArea,
            SearchBarFilterEnum.WorkShift,
            SearchBarFilterEnum.JobCategory -> updateRecommendFilterTagView(filter.id, text, suffix)
            SearchBarFilterEnum.MoreCondition -> renderMoreFilterView((getText(R.string.search_more).toString() + suffix).trim { it <= ' ' })
            else -> Unit
        }
    }

    /**
     * Resolves the string resource, then follows the same routing as the text overload.
     */
    override fun renderOption(filter: SearchBarFilterEnum, textRes: Int, suffix: String) {
        renderOption(filter, getString(textRes), suffix)
    }

    /**
     * Only the STANDBY_PAY and FIRST_SHIFT tags are synchronised from the presenter; other ids are
     * ignored.
     */
    override fun renderRecommendOption(id: String, isSelected: Boolean) {
        when (id) {
            SearchBarFilterEnum.SearchRecommendTag.STANDBY_PAY.id,
            SearchBarFilterEnum.SearchRecommendTag.FIRST_SHIFT.id ->
                updateRecommendFilterTagItemSelected(id, isSelected)
        }
    }

    /**
     * Redraws only the row at position, so its binding can reflect the read state.
     */
    override fun markItemRead(position: Int, iFlexible: IFlexible<*>?) {
        mAdapter.notifyItemChanged(position)
    }

    /**
     * The new callback replaces any earlier one, so only the most recent launch's callback
     * receives results through onActivityResult.
     */
    override fun launchActivityWithResult(
        intent: Intent,
        requestCode: Int,
        resultCallback: OnActivityResultCallback?
    ) {
        startActivityForResult(intent, requestCode)
        mOnActivityResultCallback = resultCallback
    }

    /**
     * Logs the screen as an organisation or job result screen depending on the search state. The
     * first visit leaves the ad view history alone, and every later visit resets it.
     */
    override fun onViewVisible() {
        Timber.v("%s > onVisible()", TAG_LOG)
        FAHelper.screenName(firebaseAnalytics, activity,
            if (mSearchState.isCompanySearch()) FADef.ScreenName.SearchOrgResult else FADef.ScreenName.SearchJobResult,
            true)
        if (onVisibleCount > 0L) {
            // Reset ad view history
            mPresenter.resetAdViewHistory()
        }
        onVisibleCount++
    }

    private fun setupRecyclerView() {
        // Layout manager
        mResultList.layoutManager = mLayoutManager

        // Click listener
        mAdapter.addListener(onItemClickListener)

        // Adapter
        mResultList.adapter = mAdapter

        // Enable swipe refresh only when the list and the app bar are at the top

        val appBarVerticalOffset = AtomicInteger(0)
        // On every scroll state change, refresh is enabled only when
        // firstCompletelyVisibleItemPosition, the first child's top in pixels or 0 for an empty
        // list, is not negative and the bar offset is 0. Example: a first child top of -40, or a
        // bar offset of -120, turns refresh off.
        mAppbarScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstCompletelyVisibleItemPosition: Int = if (recyclerView.childCount == 0) {
                    0
                } else {
                    recyclerView.getChildAt(0).top
                }
                mSwipeRefresh.isEnabled =
                    firstCompletelyVisibleItemPosition >= 0 && appBarVerticalOffset.get() == 0

            }
        }.also {
            mResultList.addOnScrollListener(it)
        }
        // Registered separately from mAppbarScrollListener; onDestroyView removes both through
        // clearOnScrollListeners.
        mResultList.addOnScrollListener(closeMenusOnDragListener)
        // view is already set when onViewCreated calls this. If the bar is not found, no offset is
        // tracked and the offset stays 0.
        view?.findViewById<AppBarLayout>(R.id.count_bar_layout)
            ?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                appBarVerticalOffset.set(verticalOffset)
            })

        // set ui_ux_filter_view
        binding.recommendFilterTagRecyclerView.apply {
            val padding = resources.getDimension(R.dimen.dimen_8dp).toInt()
            val itemDecoration = SpaceItemDecoration(padding, 0)
            // The view outlives a trip to the back stack, so the decoration is added only once.
            if (itemDecorationCount == 0) addItemDecoration(itemDecoration)
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context(), RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            adapter = searchRecommendFilterTagAdapter
        }
        // Second chip depends on the last startup preference: full time gets the job title chip
        // tied to JobCategory, anyone else gets the work shift chip tied to WorkShift. The tap
        // listener makes the same choice when it opens the picker.
        val (late_night, late_night_key) = if (PrefManager.lastStartupPref?.isRoleFullTime == true) {
            getString(R.string.filter_option_job_title) to SearchBarFilterEnum.JobCategory.id
        } else {
            getString(R.string.work_shift) to SearchBarFilterEnum.WorkShift.id
        }
        val expandModel = listOf(
            SearchRecommendFilterTagModel(
                id = SearchBarFilterEnum.JobArea.id,
                text = getString(R.string.filter_option_location),
                isExpandView = true
            ),
            SearchRecommendFilterTagModel(
                id = late_night_key,
                text = late_night,
                isExpandView = true
            )
        )
        // Overwrites any chips already held, which is why onViewCreated calls this before
        // requesting the recommended tags.
        searchRecommendFilterTagModels = expandModel
        searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
    }

    /**
     * Sets the spinner to travel from 0 to 500 pixels, without scaling. A still-live subscription
     * is disposed before a new one is made, so a recreated view does not stack refresh handlers.
     * Each pull calls reloadSearchResult(true).
     */
    private fun setupRefreshView() {
        // NOTE: Adjust the maximum sweep distance
        mSwipeRefresh.setProgressViewOffset(false, 0, 500)

        if (mRefreshDisposable?.isDisposed == false) {
            mRefreshDisposable?.dispose()
        }
        mRefreshDisposable = mSwipeRefresh.refreshes()
                .subscribe {
                    Timber.i("%s > Swipe refresh", TAG_LOG)

                    // Trigger reload.
                    mPresenter.reloadSearchResult(true)
                }
    }

    /**
     * The ktx setFragmentResult posts to the parent fragment manager; the bundle carries
     * SearchResultTab.JOB as the type and the label as the text.
     */
    private fun renderMoreFilterView(text: CharSequence) {
        setFragmentResult(
            "search_result_fragment_render_more_filter_view",
            bundleOf(
                "render_more_filter_view_param_type" to SearchResultTab.JOB,
                "render_more_filter_view_param_text" to text
            )
        )
    }

    /**
     * Copies only the chips whose id matches and resubmits the list. An unknown id leaves every
     * chip unchanged, but the list is still submitted again.
     */
    private fun updateRecommendFilterTagItemSelected(id: String, isSelected: Boolean) {
        searchRecommendFilterTagModels = searchRecommendFilterTagModels.map {
            if (it.id == id) it.copy(isSelected = isSelected)
            else it
        }
        searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
    }

    /**
     * The chip text becomes text plus suffix, trimmed, and the chip is selected exactly when
     * suffix is not empty. Example: "Area" with " (3)" becomes "Area (3)" and selected; an empty
     * suffix restores "Area" and clears the selection.
     */
    private fun updateRecommendFilterTagView(tagId: String, text: String, suffix: String) {
        searchRecommendFilterTagModels = searchRecommendFilterTagModels.map {
            if (it.id == tagId) {
                it.copy(
                    text = (text + suffix).trim { c -> c <= ' ' },
                    isSelected = suffix.isNotEmpty()
                )
            } else it
        }
        searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
    }

    override fun closeAllSwipe() {
        mResultList.closeMenus()
    }

    /**
     * Only an AppCompatActivity gets the picker, added over fragment_container. Choosing a
     * SearchFilterItemView passes its key and value to clickCallback and then pops the fragment;
     * exiting pops it without calling back. Other picker item types are ignored.
     */
    override fun renderSearchFilterPage(
        items: List<IFlexible<*>>,
        selectedIndex: Int,
        clickCallback: InvokeCallback2<String, String>?
    ) {
        val activity = activity ?: return
        if (activity is AppCompatActivity) {
            val fragment = SinglePickerFragment.newInstance()
            fragment
                .title(getString(R.string.txt_search_filter_title))
                .onSubmit { _, pickerItem ->
                    when (pickerItem) {
                        is SearchFilterItemView -> {
                            clickCallback?.invoke(pickerItem.key, pickerItem.value)
                            this@SearchResultFragment.activity?.let {
                                FragmentUtil.popFragment(it.supportFragmentManager)
                            }
                        }

                        else -> Unit
                    }
                }.onExit { _, _ ->
                    this@SearchResultFragment.activity?.supportFragmentManager?.let {
                        FragmentUtil.popFragment(it)
                    }
                }

                /*
                 * Set item list and selected index, if you want to leave single
                 * selection item and label empty.
                 */
                .withData(items, if (selectedIndex == -1) -1 else selectedIndex)

            FragmentUtil.addOrShowFragmentToStack(
                activity.supportFragmentManager, "SinglePickerFragment",
                R.id.fragment_container, fragment, null
            )
        }
    }

    /**
     * Rebinds every row without changing the data set.
     */
    override fun updateList() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Each option is enabled only while its count is below its limit; otherwise its name is
     * replaced by a limit message. Company is pre-checked whenever it is allowed, and industry
     * only when company is not. Example: 30 of 30 companies and 2 of 10 industries give a disabled
     * company row and a checked industry row.
     */
    override fun renderExcludeItemView(
        job: Job,
        excludeOrgCount: Int,
        maxExcludeOrgCount: Int,
        excludeIndustryCount: Int,
        maxExcludeIndustryCount: Int
    ) {
        val isCanExcludeOrg = excludeOrgCount < maxExcludeOrgCount
        val companyName = if (isCanExcludeOrg) {
            job.orgName
        } else {
            getString(R.string.exclusion_of_companies_has_reached_the_limit)
        }
        val isCanExcludeIndustry = excludeIndustryCount < maxExcludeIndustryCount
        // The industry label comes from the filter label cache keyed by industry id; a missing
        // label becomes an empty string.
        val industryName = SearchFilterLabelCache.getInstance().getLabel(
            FilterType.Type.Industry.key,
            job.industryId
        ) ?: ""
        val industryNameReplacement = if (isCanExcludeIndustry) {
            industryName
        } else {
            getString(R.string.exclusion_of_industries_has_reached_the_limit)
        }
        ExcludeJobDialogFragment.newInstance(
            getString(R.string.get_more_accurate_search_results),
            ExcludeCompany(
                title = getString(R.string.hide_company_jobs_in_the_search),
                content = companyName,
                isEnable = isCanExcludeOrg,
                isChecked = isCanExcludeOrg
            ),
            ExcludeIndustry(
                title = getString(R.string.hide_industry_jobs_in_the_search),
                content = industryNameReplacement,
                isEnable = isCanExcludeIndustry,
                isChecked = isCanExcludeIndustry && !isCanExcludeOrg
            ),
            ExcludeJobDialogFragment.ExcludeJobDialogType.Action(
                leftAction = getString(R.string.think_about_it),
                rightAction = getString(R.string.confirm_exclusion),
            )
        ).also {
            it.leftButtonClickListener = { _, _ ->

            }
            // Confirming sends the original counts with each checkbox state, where a missing
            // checkbox counts as unchecked.
            it.rightButtonClickListener = { excludeCompany, excludeIndustry ->
                mPresenter.onExcludeJob(
                    job,
                    excludeOrgCount,
                    excludeCompany?.isChecked ?: false,
                    excludeIndustryCount,
                    excludeIndustry?.isChecked ?: false
                )
            }
        }
            .show(childFragmentManager, "")
    }

    /**
     * Each of these page openers starts its activity from the attached context without expecting a
     * result, so requireContext throws if the fragment is detached.
     */
    override fun openWebViewPage(url: String, title: String) {
        AdWebActivity.getLaunchIntent(requireContext(), title, url).let { intent ->
            startActivity(intent)
        }
    }

    override fun openJobDetailPage(jobNo: String, source: String) {
        JobDetailActivity.getLaunchIntent(requireContext(), jobNo, source).let { intent ->
            startActivity(intent)
        }
    }

    override fun openLoginPage() {
        LoginActivity.getLaunchIntent(requireContext()).let { intent ->
            startActivity(intent)
        }
    }

    /**
     * Does nothing without a context. Otherwise the job recommendation tags are placed before the
     * current chips and the combined list is resubmitted.
     */
    override fun renderRecommendFilterTagView() {
        context?.let {
            searchRecommendFilterTagModels =
                (SearchBarFilterEnum.SearchRecommendTag.getJobRecommendFilterTags(it) + searchRecommendFilterTagModels).toMutableList()
            searchRecommendFilterTagAdapter.submitList(searchRecommendFilterTagModels)
        }
    }

    /**
     * Closes swipe menus and any previous snackbar first, so at most one is tracked. action runs
     * on the recover button, and dismiss runs when the bar goes away. Without a context no
     * snackbar is shown.
     */
    override fun showNotInterestedSnackBar(action: () -> Unit, dismiss: () -> Unit) {
        binding.list.closeMenus()
        dismissNotInterestedSnackBar()
        context?.let {
            notInterestedSnackBar = it.showRoundActionWithDismissEventSnackBar(
                parentView = binding.snackBarCoordinatorLayout,
                message = getString(R.string.hidden_from_search_results),
                actionTitle = getString(R.string.recover),
                action = action,
                onDismiss = dismiss
            )
        }
    }

    /**
     * Turns pull to refresh off until the scroll listener next enables it.
     */
    override fun disableSwipeRefresh() {
        mSwipeRefresh.isEnabled = false
    }

    private fun dismissNotInterestedSnackBar() {
        notInterestedSnackBar?.dismiss()
        notInterestedSnackBar = null
    }

    /**
     * Pads the list bottom by the combined bottom inset of system bars, display cutout and
     * keyboard, so the last rows can scroll clear of them. The insets are returned unconsumed so
     * other views still receive them.
     */
    private fun adjustViewPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.list) { view, insets ->
            val windowInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
            )
            view.updatePadding(bottom = windowInsets.bottom)
            insets
        }
    }
}
