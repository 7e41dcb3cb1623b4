/*
 * Shows the signed-in user's saved jobs, with a filter popup, multi-select removal, endless paging
 * and a recommendation list for when there is nothing to show. The injected presenter drives
 * everything through the View callbacks: onCreate binds views, starts the presenter and applies
 * the starting filter, and the presenter then calls renderList or renderRecommendList plus the
 * render* state methods. A single CountHeaderView sits as the scrollable header of both adapters,
 * so header changes are pushed with notifyItemChanged(0). Selection state lives in mAdapter's
 * mode, managed by mActionModeHelper, and the action-mode callbacks toggle swipe refresh and
 * endless loading around it. The promotion banner is started, observed on the process lifecycle
 * and stopped in onDestroy.
 */
package com.m104.presentation.feature.saved_job

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback2
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.ActivitySavedJobBinding
import com.m104.presentation.domain.function.my_saved.interactor.model.GetSavedJobListResult
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.my_followed.CountHeaderView
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.helpers.CustomActionModeHelper
import com.m104.presentation.util.helpers.XmlStringArrayHelper
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.ProgressItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class SavedJobActivity : PresentationBaseActivity(), SavedJobContract.View {

    companion object {
        private const val ARGS_FILTER_TYPE = "filter_type"

        /**
         * Carries no filter extra, so onCreate falls back to SaveJobFilter.ALL.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SavedJobActivity::class.java)
        }

        /**
         * Puts filterType under ARGS_FILTER_TYPE, which onCreate reads as the first filter to load
         * and select in the header.
         */
        fun createIntent(context: Context, filterType: String): Intent {
            return Intent(context, SavedJobActivity::class.java).apply {
                putExtras(bundleOf(ARGS_FILTER_TYPE to filterType))
            }
        }
    }

    /**
     * Set in onCreate; read only through binding, which throws a NullPointerException if accessed
     * before inflation.
     */
    private var _binding: ActivitySavedJobBinding? = null

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mPresenter: SavedJobPresenter

    /**
     * True only when the last renderList had items and more pages; onDestroyActionMode uses it to
     * decide whether to restore the endless progress row.
     */
    private var mHasMorePage: Boolean = false
    /**
     * Records that the presenter turned refresh off, so leaving action mode does not turn it back
     * on.
     */
    private var mPostponeRestoreSwipeRefresh: Boolean = false

    /**
     * The filter key currently requested from the presenter; reused after a successful login.
     */
    private var mFilterType: String = SaveJobFilter.ALL.type

    /**
     * Filter value-to-label map from the string array; orEmpty yields an empty map, so the popup
     * would show no entries.
     */
    private val optionMap by lazy {
        XmlStringArrayHelper.getValueLabelMap(
            resources,
            R.array.my_saved_job_filter_list
        ).orEmpty()
    }

    //主介面Adapter
    private val mAdapter =
        SwipeableFlexibleAdapter<IFlexible<*>>(null, true, true)
    /**
     * Backs recommendList, shown in place of the saved list by renderRecommendList; its clicks
     * only open job details and it has no selection mode.
     */
    private val mRecommendAdapter =
        SwipeableFlexibleAdapter<IFlexible<*>>(null, true, true)
    /**
     * One shared loading row, attached as the endless progress item when more pages exist and
     * detached during selection.
     */
    private val mProgressItem = ProgressItem(R.layout.item_job_card_loading, null)

    private val mActionModeHelper: CustomActionModeHelper by lazy {
        object : CustomActionModeHelper(
            mAdapter,
            R.menu.removal_action_mode,
            this
        ) {
            /**
             * Shows only the selected count as the action mode title, and does nothing while no
             * action mode exists.
             */
            override fun updateContextTitle(count: Int) {
                mActionMode?.let {
                    it.title = count.toString()
                }
            }
        }.withDefaultMode(
            // multi-selection mode
            2
        )
    }

    /**
     * Binds the loading, content and failure views for this activity; a pull-to-refresh calls
     * load(true) on the presenter.
     */
    private val mDataViewControl: DataViewControl by lazy {
        DataViewControl.bind(this).apply {
            setOnRefreshListener {
                mPresenter.load(true)
            }
        }
    }

    private val mCountHeaderView: CountHeaderView by lazy { // Header Filter
        CountHeaderView(this, optionMap, CountHeaderView.CountHeadType.MY_SAVED_JOB)
    }

    /**
     * In selection mode, a tap toggles the item through the helper, rebinds that row and refreshes
     * the header's select-all state, returning the helper's result; otherwise it closes any action
     * mode and hands the tapped item, possibly null, to the presenter.
     */
    private val mOnItemClickListener =
        FlexibleAdapter.OnItemClickListener { view: View?, position: Int ->
            if (mAdapter.mode != 0) {
                val onClick: Boolean = mActionModeHelper.onClick(position)
                mAdapter.getItem(position)?.let { mAdapter.updateItem(it) }
                updateHeaderSelection()
                onClick
            } else {
                mActionModeHelper.destroyActionModeIfCan()
                mPresenter.onJobClicked(mAdapter.getItem(position))
            }
        }

    /**
     * Shared by both lists so swipe refresh follows whichever list is scrolled.
     */
    private val mAppbarScrollListener by lazy {
        val mCurrentState = AtomicInteger(0)

        object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(-1) is false only at the top, so pull-to-refresh is allowed
                // only when the list is scrolled to its start.
                mDataViewControl.setSwipeRefreshEnabled(
                    !recyclerView.canScrollVertically(-1) &&
                        mAdapter.mode == 0 &&
                        !mPostponeRestoreSwipeRefresh
                )
            }

        }

    }

    private val mOnItemLongClickListener =
        FlexibleAdapter.OnItemLongClickListener { position: Int ->
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.M104,
                FADef.Value.LongClickSelected,
                *arrayOf(FADef.Version.V2, FADef.Prefix.SavedJob)
            )
            // Open swipe rows are closed first so the selection starts from a settled list.
            mAdapter.closeAllSwipe()
            mActionModeHelper.onLongClick(this, position)
            updateHeaderSelection()
            // The loading row is detached while selecting; onDestroyActionMode re-attaches it when
            // mHasMorePage is true.
            if (mAdapter.mode != 0) {
                mAdapter.setEndlessProgressItem(null)
            }
        }

    private val mOnRecommendItemClickListener =
        FlexibleAdapter.OnItemClickListener { _: View?, position: Int ->
            mPresenter.onJobClicked(mRecommendAdapter.getItem(position))
        }

    /**
     * Started by openLoginPage: after a successful login the current filter is reloaded, while a
     * cancelled or failed login closes the page.
     */
    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mPresenter.changeFilter(mFilterType, false)
            } else {
                finish()
            }
        }

    private val binding
        get() = _binding!!

    /**
     * Compares selected items with all selectable positions to set the header's select-all box;
     * for example, 5 selectable rows with 5 selected gives true, and an empty list with nothing
     * selected also gives 0 == 0, true. The header sits at position 0, so that row is rebound.
     */
    private fun updateHeaderSelection() {
        val itemCount = mAdapter.itemCount
        val total = (0 until itemCount).count { mAdapter.isSelectable(it) }
        val allSelected = mAdapter.selectedItemCount == total

        val isDeleteMode = mAdapter.mode != 0
        mCountHeaderView.setDeleteMode(isDeleteMode)
        mCountHeaderView.setSelectAll(allSelected)
        mAdapter.notifyItemChanged(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, since mPresenter and firebaseAnalytics are used in the
        // following steps.
        getComponent().newJobComponent().inject(this)
        _binding = ActivitySavedJobBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra or a missing intent falls back to the ALL filter.
        mFilterType = intent?.extras?.getString(ARGS_FILTER_TYPE) ?: SaveJobFilter.ALL.type
        initRecyclerView()
        bindEvents()
        // The view is attached before viewReady so presenter callbacks have a target.
        mPresenter.setView(this)
        mPresenter.viewReady()
        // The header is marked and its menu stream fed the same key before the first load, keeping
        // the header and the list in agreement.
        mCountHeaderView.selectedKey(mFilterType)
        mCountHeaderView.menuCallbackEvent.onNext(mFilterType)
        mPresenter.changeFilter(mFilterType, false)
    }

    private fun bindEvents() {
        binding.toolbarBackImageView.setOnClickListener {
            finish()
        }
        // Selection is always cleared first, so checking selects every item and unchecking leaves
        // none; the action mode title then shows the new count.
        mCountHeaderView.setCheckedChangeCallback {
            mAdapter.clearSelection()
            if (it) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.SelectedAll,
                    *arrayOf(FADef.Version.V2, FADef.Prefix.SavedJob)
                )
                mAdapter.selectAll()
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.SelectedInvert,
                    *arrayOf(FADef.Version.V2, FADef.Prefix.SavedJob)
                )
            }

            mActionModeHelper.updateContextTitle(
                mAdapter.selectedItemCount
            )
        }
        // Any selection is ended before the popup opens; a chosen key is marked in the header,
        // pushed to its menu stream and passed to changeFilter with true, while onCreate and the
        // login result pass false.
        mCountHeaderView.setSortClickCallback {
            exitActionMode()
            showFilterWindows(optionMap, it) { key, _ ->
                mCountHeaderView.selectedKey(key)
                mCountHeaderView.menuCallbackEvent.onNext(key)
                mPresenter.changeFilter(key, true)
            }
        }
    }

    //初始化版面配置
    private fun initRecyclerView() {
        //Main Adapter
        mAdapter.addScrollableHeader(mCountHeaderView)
        // Listeners added here are removed in onDestroy.
        mAdapter.addListener(mOnItemClickListener)
        mAdapter.addListener(mOnItemLongClickListener)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = mAdapter
        binding.list.addOnScrollListener(mAppbarScrollListener)
        // The same header view instance is also the recommend adapter's header, so both lists show
        // one shared filter and count bar.
        mRecommendAdapter.addScrollableHeader(mCountHeaderView)
        mRecommendAdapter.addListener(mOnRecommendItemClickListener)
        binding.recommendList.layoutManager = LinearLayoutManager(this)
        binding.recommendList.adapter = mRecommendAdapter
        binding.recommendList.addOnScrollListener(mAppbarScrollListener)
    }

    override fun onResume() {
        super.onResume()

        // Firebase 頁面流量追蹤
        FAHelper.screenName(firebaseAnalytics, this, FADef.ScreenName.SaveJob, true)

        // 比對儲存職務是否被刪除
        mPresenter.checkMySavedJobData()

        // Resets the banner's view history and logs the screen view again each time the page
        // returns to the foreground.
        binding.promotionAdView.resetViewHistory()
        binding.promotionAdView.logCurrentScreenView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner's process-lifecycle observer, added in renderPromotionAdView, is removed here
        // as well.
        binding.promotionAdView.stopBanner()

        ProcessLifecycleOwner.get().lifecycle.removeObserver(binding.promotionAdView)
        mPresenter.viewDestroy()
        mAdapter.removeListener(mOnItemClickListener)
        mAdapter.removeListener(mOnItemLongClickListener)
        mAdapter.closeAllSwipe()
        mAdapter.clear()
        binding.list.adapter = null
        mRecommendAdapter.removeListener(mOnRecommendItemClickListener)
        mRecommendAdapter.closeAllSwipe()
        mRecommendAdapter.clear()
        binding.recommendList.adapter = null

        mDataViewControl.unbind()

        mPresenter.cleanup()
    }

    /**
     * Replaces the saved list with recommendations: the header's empty view is shown, the header
     * bar follows showHeader, and the empty-view sub-header appears only when there are
     * recommendations. hasMore is not used here.
     */
    override fun renderRecommendList(
        data: List<IFlexible<*>>,
        hasMore: Boolean,
        showHeader: Boolean
    ) {
        binding.recommendList.visible()

        binding.list.gone()
        // NoList & Header
        mCountHeaderView.setEmptyViewVisible(true)
        mCountHeaderView.setHeaderLayoutVisible(showHeader)
        if (data.isNotEmpty()) {
            mCountHeaderView.setEmptyViewSubHeaderVisible(true)
        } else {
            mCountHeaderView.setEmptyViewSubHeaderVisible(false)
        }
        mRecommendAdapter.updateDataSet(data, false)
    }

    override fun renderListItem(position: Int) {
        mAdapter.notifyItemChanged(position)
    }

    override fun renderContent() {
        mDataViewControl.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl.renderPopupAction(action)
    }


    override fun context(): Context {
        return this
    }

    override fun activity(): Activity {
        return this
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseActivity>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseActivity>.closeView(resultCode)
    }


    /**
     * Shows the saved list and hides the recommendations and empty view; any pending load-more is
     * completed before the data set is replaced. Endless paging is attached only for a non-empty
     * page with more to come; for example, empty data with hasMorePage true leaves mHasMorePage
     * false and attaches no loader.
     */
    override fun renderList(data: List<IFlexible<*>>, hasMorePage: Boolean) {
        binding.recommendList.gone()
        //NoList
        mCountHeaderView.setEmptyViewVisible(false)
        mCountHeaderView.setEmptyViewSubHeaderVisible(false)
        mCountHeaderView.setHeaderLayoutVisible(true)
        binding.list.visible()
        mAdapter.onLoadMoreComplete(null, 0)
        mAdapter.updateDataSet(data)
        mHasMorePage = data.isNotEmpty() && hasMorePage
        renderContent()
        if (data.isNotEmpty()) {
            if (hasMorePage) {
                mAdapter.setEndlessScrollListener(object :
                    FlexibleAdapter.EndlessScrollListener {
                    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                        mPresenter.loadMore()
                    }

                    override fun noMoreLoad(newItemsSize: Int) {

                    }
                }, mProgressItem)
            } else {
                mAdapter.setEndlessProgressItem(null)
                mAdapter.onLoadMoreComplete(null, 0)
            }
        }
    }

    /**
     * Position 0 is the shared header in both adapters, so both rows are rebound to show the new
     * count.
     */
    override fun renderListCount(countText: String) {
        mCountHeaderView.setCountText(countText)
        mAdapter.notifyItemChanged(0)
        mRecommendAdapter.notifyItemChanged(0)
    }

    /**
     * Remembering the disabled state keeps onDestroyActionMode from enabling refresh the presenter
     * switched off.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        mDataViewControl.setSwipeRefreshEnabled(enabled)
        mPostponeRestoreSwipeRefresh = !enabled
    }

    override fun updateList() {
        mAdapter.notifyDataSetChanged()
    }

    override fun openJobDetailPage(jobNo: String, source: String) {
        startActivity(JobDetailActivity.getLaunchIntent(this, jobNo, source))
    }

    override fun hidePromotionAdView() {
        binding.promotionAdView.gone()
        binding.promotionAdView.pauseBanner()
    }

    override fun renderPromotionAdView(
        adModelList: List<BaseAdModel>,
        clickListener: (adModel: BaseAdModel) -> Boolean,
        viewListener: (adModel: BaseAdModel?) -> Boolean,
        slideChangeListener: (adModel: BaseAdModel?) -> Boolean
    ) {
        binding.promotionAdView.visible()
        binding.promotionAdView.setPrimaryBanner(adModelList)
        binding.promotionAdView.startBanner()
        binding.promotionAdView
            .primaryBannerViewListener {
                viewListener.invoke(it)
            }
            .primaryBannerClickListener {
                clickListener.invoke(it)
            }
            .primaryBannerSliderChangeCallback {
                slideChangeListener.invoke(it)
            }
        binding.promotionAdView.logFirstScreenView()
        // Re-register the banner with the process lifecycle
        ProcessLifecycleOwner.get().lifecycle.removeObserver(binding.promotionAdView)
        // Removing before adding leaves one registration even when this runs more than once;
        // onDestroy removes it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(binding.promotionAdView)
    }

    override fun openLoginPage() {
        val intent = LoginActivity.getLaunchIntent(this)
        loginLauncher.launch(intent)
    }

    /**
     * Turns on multi-pick and rebinds every row for the selection look; returning true lets the
     * action mode start.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        //Firebase 訪問流量
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.UserProfile,
            FADef.Value.UserBrowseLongPress,
            *arrayOf(FADef.Prefix.OrgBrowseUser)
        )
        mAdapter.isMultiPickMode = true
        mAdapter.notifyDataSetChanged()
        // Disable SwipeRefresh if ActionMode is shown
        mDataViewControl.setSwipeRefreshEnabled(false)

        return true
    }

    /**
     * Returning false reports that the menu was not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean { // When ActionBar's ActionMode is enabled this is the callback for onOptionsItemSelected
        if (mAdapter.mode != 0
            && item.itemId == R.id.action_remove_all
        ) {

            // Selected positions count the scrollable header, so they are shifted to list indexes;
            // with one header, adapter positions 1 and 3 become 0 and 2.
            val headerSize = mAdapter.scrollableHeaders.size
            //刪除選項
            val removeItems: MutableList<Int> =
                mAdapter.selectedPositions
                    .map {
                        it - headerSize
                    }
                    .toMutableList()

            // Nothing is sent to the presenter when no item is selected.
            if (removeItems.isNotEmpty()) {
                mPresenter.removeFavoriteJobItems(removeItems)
            }
        }
        return false
    }


    /**
     * Leaves multi-pick, restores refresh unless the presenter disabled it, re-attaches endless
     * loading if more pages remain, and refreshes the header's selection state.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        mAdapter.isMultiPickMode = false
        mAdapter.notifyDataSetChanged()
        // Re-enable SwipeRefresh if ActionMode is not shown
        if (!mPostponeRestoreSwipeRefresh) {
            mDataViewControl.setSwipeRefreshEnabled(true)
        }

        // Re-enable EndlessScroll if mode is changed to IDLE
        if (mHasMorePage) {
            mAdapter.setEndlessProgressItem(mProgressItem)
        }

        updateHeaderSelection()
    }

    override fun enterActionMode() {
        startSupportActionMode(mActionModeHelper)
    }

    override fun exitActionMode() {
        mActionModeHelper.destroyActionModeIfCan()
    }


    /**
     * Menu item ids are the entry indexes, but a click is matched back by its label text, so the
     * first entry with that label wins. With no match, empty key and value are passed on.
     * Returning false from the listener reports the click as not handled.
     */
    private fun showFilterWindows(
        optionMap: Map<String, String>,
        view: View,
        itemSelectCallback: InvokeCallback2<String, String>
    ) {
        val popUpMenu = PopupMenu(this, view)

        optionMap.entries.forEachIndexed { index, entry ->
            val menuText = entry.value
            popUpMenu.menu
                .add(Menu.NONE, index, Menu.NONE, menuText)
        }
        // register popUp with OnMenuItemClickListener

        popUpMenu.setOnMenuItemClickListener { item ->
            val selected = optionMap.entries.firstOrNull { it.value == "${item.title}" }
            itemSelectCallback.invoke(selected?.key ?: "", selected?.value ?: "")
            false
        }

        popUpMenu.gravity = Gravity.BOTTOM
        popUpMenu.show() //showing popup menu
    }

    /**
     * Returns null, so saved job items get no section header.
     */
    override fun getHeaderFor(itemModel: GetSavedJobListResult.Data?): AbstractHeaderItem<*>? {
        return null
    }
}
