/*
 * Shows the user's followed companies in one list, or a recommended-company list when the
 * presenter has none to show, and forwards taps, filter changes, paging and removals to
 * FollowedCompanyPresenter, which calls back through the render and open methods. One
 * CountHeaderView is added as the scrollable header of both adapters, so counts, the filter key
 * and the select-all state stay in step whichever list is visible. A long press starts a
 * multi-selection action mode through CustomActionModeHelper; while it runs, swipe refresh and
 * endless loading are switched off and restored when it ends. The view must be bound in
 * onCreateView before onViewCreated wires events and starts the first load, and everything tied to
 * it is released in onDestroyView.
 */
package com.m104.presentation.feature.my_followed.followed_company

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback2
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.tooltip.ArrowDirection
import com.m104.presentation.customview.tooltip.SpotlightTooltip
import com.m104.presentation.customview.tooltip.SpotlightTooltipData
import com.m104.presentation.databinding.ViewMySavedRecyclerListBinding
import com.m104.presentation.domain.function.my_saved.interactor.model.GetSavedCompanyListResult
import com.m104.presentation.domain.model.record.FollowJobTipRecord
import com.m104.presentation.extension.awaitPostExecution
import com.m104.presentation.extension.isViewVisibleOnScreen
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.my_followed.CountHeaderView
import com.m104.presentation.feature.my_followed.followed_company.job_values_quiz.JobValuesQuizItem
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.util.helpers.CustomActionModeHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.helpers.XmlStringArrayHelper
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.BaseTabFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter.EndlessScrollListener
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemLongClickListener
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Acts as both the fragment and the presenter's view; the presenter is injected in onCreate and
 * attached to this view in onViewCreated.
 */
class FollowedCompanyFragment :
    BaseTabFragment(),
    FollowedCompanyContract.View {

    /**
     * Maps filter keys to their labels, read once from a string array resource; a missing array
     * gives an empty map, so the sort popup then has no entries.
     */
    private val optionMap: Map<String, String> by lazy {
        XmlStringArrayHelper.getValueLabelMap(
            resources,
            R.array.my_saved_company_filter_list
        ) ?: emptyMap()
    }

    /**
     * Non-null only while the view exists; read through the binding getter below.
     */
    private var _binding: ViewMySavedRecyclerListBinding? = null
    private var mDataViewControl: DataViewControl? = null
    /**
     * Holds the followed-company rows and is kept for the whole fragment, so it outlives each
     * view.
     */
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)

    @Inject
    lateinit var mPresenter: FollowedCompanyPresenter

    /**
     * Kept so the tooltip can be cleared when the tab is hidden or the view is destroyed.
     */
    internal var spotlightTooltip: SpotlightTooltip? = null
    /**
     * Remembers whether endless loading was active, so the loading row can be put back after
     * selection mode ends.
     */
    private var mHasMorePage: Boolean = false
    /**
     * Loading row shown at the end of the list while another page is being fetched.
     */
    private val mProgressItem = ProgressItem(R.layout.item_job_card_loading, null)
    /**
     * True while the presenter has switched swipe refresh off, so ending selection mode does not
     * switch it back on.
     */
    private var mPostponeRestoreSwipeRefresh = false
    /**
     * Holds the recommended-company rows shown in place of the main list.
     */
    private val mRecommendAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
    /**
     * Each flag stops repeat quiz-impression logs from idle scrolls; onResume sets both back to
     * true.
     */
    private var canLogSavedCompanyListJobValueQuizImpression = true
    private var canLogRecommendCompanyListJobValueQuizImpression = true

    /**
     * Created on first use because it needs a context; the same instance serves as header of both
     * adapters.
     */
    private val mCountHeaderView: CountHeaderView by lazy {
        CountHeaderView(
            requireContext(),
            optionMap,
            CountHeaderView.CountHeadType.MY_FOLLOWED_COMPANY
        )
    }

    /**
     * Created in onCreate; null-checks guard callers that run before then.
     */
    private var mActionModeHelper: CustomActionModeHelper? = null

    // Adapter mode 0 is idle (no selection in progress)
    private val mOnItemClickListener = OnItemClickListener { view, position ->
        if (mAdapter.mode != 0 && mActionModeHelper != null) {
            // In selection mode a tap toggles the row's selection instead of opening the company.
            val consumed: Boolean = mActionModeHelper?.onClick(position) ?: false
            val item = mAdapter.getItem(position)
            item?.let {
                // Redraws the row so its checked state matches the new selection.
                mAdapter.updateItem(it)
            }
            updateHeaderSelection()
            // Returns early so a tap in selection mode never reaches the presenter.
            return@OnItemClickListener consumed
        } else {
            // Closes the action mode if one is still open before handling the tap as a normal
            // click.
            mActionModeHelper?.destroyActionModeIfCan()
        }
        mPresenter.onCompanyClicked(mAdapter.getItem(position))
    }

    /**
     * Read once on first use; if no context is attached then, the default record is cached and
     * used from then on.
     */
    internal val mTipRecord by lazy {
        context?.let { context ->
            SharedPreferenceHelper.getFollowJobTipRecord(context)
        } ?: FollowJobTipRecord.default()
    }

    /**
     * Does nothing until the action mode helper exists and the host is an AppCompatActivity, which
     * startSupportActionMode requires.
     */
    private val mOnItemLongClickListener = OnItemLongClickListener { position ->
        if (mActionModeHelper != null) {
            val activity = activity
            if (activity is AppCompatActivity) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.LongClickSelected,
                    FADef.Version.V2,
                    FADef.Prefix.SavedCompany
                )
                // Lets the helper start selection mode and select the pressed row.
                mActionModeHelper?.onLongClick(activity, position)
                updateHeaderSelection()

                // Removes the endless loading row once selection has started so no further page is
                // fetched while rows are selected.
                if (mAdapter.mode != 0 && mActionModeHelper != null) {
                    mAdapter.setEndlessProgressItem(null)
                }
            }
        }
    }

    /**
     * Keeps the header's delete mode and select-all box in step with the adapter's selection.
     */
    private fun updateHeaderSelection() {
        // Counts rows that can be selected; for example 4 selectable rows with 4 selected marks
        // select-all, 4 with 3 selected clears it.
        val totalActionableItemCount = (0 until mAdapter.itemCount).count { position ->
            mAdapter.isSelectable(position)
        }

        val willDeleteMode = mAdapter.mode != 0 && mActionModeHelper != null
        mCountHeaderView.setDeleteMode(willDeleteMode)

        // With no selectable rows and none selected the two counts are both 0, so select-all is
        // set.
        if (totalActionableItemCount == mAdapter.selectedItemCount) {
            mCountHeaderView.setSelectAll(true)
        } else {
            mCountHeaderView.setSelectAll(false)
        }

        // Position 0 is the shared scrollable header, so this redraws it.
        mAdapter.notifyItemChanged(0)
    }

    private val mOnRecommendItemClickListener = OnItemClickListener { view, position ->
        mPresenter.onCompanyClicked(mRecommendAdapter.getItem(position))
    }

    /**
     * Called from onViewCreated after the binding exists; it wires the header callbacks, both
     * adapters and both lists.
     */
    private fun bindEvents() {
        // Clearing first means unchecking leaves nothing selected and checking selects every
        // selectable row.
        mCountHeaderView.setCheckedChangeCallback {
            mAdapter.clearSelection()
            if (it) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.SelectedAll,
                    FADef.Version.V2,
                    FADef.Prefix.SavedCompany
                )
                mAdapter.selectAll()
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.SelectedInvert,
                    FADef.Version.V2,
                    FADef.Prefix.SavedCompany
                )
            }
            // Keeps the action mode title showing the new selected count.
            mActionModeHelper?.updateContextTitle(mAdapter.selectedItemCount)
        }
        mCountHeaderView.setSortClickCallback {
            // Leaves selection mode before the filter changes, so the old selection is not applied
            // to reloaded rows.
            exitActionMode()
            showFilterWindows(
                optionMap,
                it
            ) { key, content ->
                mCountHeaderView.selectedKey(key)
                // Passes the chosen key to subscribers of the header's event stream as well as to
                // the presenter.
                mCountHeaderView.menuCallbackEvent.onNext(key)
                mPresenter.changeFilter(key)
            }
        }
        // Adds the header above the company rows; since it sits at position 0, selection positions
        // are shifted by one.
        mAdapter.addScrollableHeader(mCountHeaderView)
        mAdapter.addListener(mOnItemClickListener)
        mAdapter.addListener(mOnItemLongClickListener)

        binding.list.run {
            layoutManager = LinearLayoutManager(this@FollowedCompanyFragment.context)
            adapter = mAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checks for a quiz row only when scrolling stops and no impression has yet
                    // been logged since the last resume.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && canLogSavedCompanyListJobValueQuizImpression) {
                        checkSavedCompanyListNeedLogJobValueQuizImpression()
                    }
                }
            })
        }

        // Adds the same header view to the recommended list, which is why count updates notify
        // position 0 in both adapters.
        mRecommendAdapter.addScrollableHeader(mCountHeaderView)

        mRecommendAdapter.addListener(mOnRecommendItemClickListener)
        binding.recommendList.run {
            layoutManager = LinearLayoutManager(this@FollowedCompanyFragment.context)
            adapter = mRecommendAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && canLogRecommendCompanyListJobValueQuizImpression) {
                        checkRecommendCompanyListNeedLogJobValueQuizImpression()
                    }
                }
            })
        }
    }

    /**
     * Returns no section header for any item, so the list is not grouped.
     */
    override fun getHeaderFor(listItem: GetSavedCompanyListResult.Data): AbstractHeaderItem<*>? = null

    /**
     * Logs the screen name when the tab becomes visible; on hide it clears any tooltip that is
     * showing.
     */
    override fun onTabVisibleToUser(isVisibleToUser: Boolean) {
        super.onTabVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            FAHelper.screenName(
                firebaseAnalytics,
                activity,
                FADef.ScreenName.SaveOrg,
                true,
                FADef.Version.V2
            )
        } else {
            releaseTipView()
        }
    }

    /**
     * Asks the presenter to check the saved-company data whenever the fragment becomes visible;
     * onResume does the same.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        mPresenter.checkMySavedCompanyData()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.checkMySavedCompanyData()
        // Lets a quiz row already on screen be logged again after the user returns to the page.
        resetLogFlagAndCheckNeedLogJobValueQuizImpression()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the presenter is used in addTestingTarget and in the view
        // callbacks.
        getComponent(MainActivityComponent::class.java)
            .newCompanyComponent()
            .inject(this@FollowedCompanyFragment)
        addTestingTarget(this@FollowedCompanyFragment)
        addTestingTarget(mPresenter)

        // Multi-selection mode
        initializeActionModeHelper(2)
    }

    /**
     * Builds the binding and the DataViewControl that draws loading, content and failure states.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.view_my_saved_recycler_list,
            container,
            false
        )
        val dataViewControl = DataViewControl.bind(this@FollowedCompanyFragment, binding.root)
        // Pull to refresh reloads with true passed to the presenter's load.
        dataViewControl.setOnRefreshListener { mPresenter.load(true) }
        mDataViewControl = dataViewControl
        return binding.root
    }

    /**
     * Order matters: events need the binding, and the presenter needs its view before viewReady
     * and the first load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener()
        bindEvents()
        mPresenter.setView(this@FollowedCompanyFragment)
        mPresenter.viewReady()
        mPresenter.load()
    }

    /**
     * Detaches the presenter and listeners and drops both list adapters, because the adapters
     * outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.viewDestroy()
        mAdapter.removeListener(mOnItemClickListener)
        mAdapter.removeListener(mOnItemLongClickListener)
        mRecommendAdapter.removeListener(mOnRecommendItemClickListener)
        binding.list.adapter = null
        binding.recommendList.adapter = null
        releaseTipView()
        binding.unbind()
        _binding = null
    }

    /**
     * Gives the presenter a last cleanup after the view has already been detached in
     * onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.cleanup()
    }

    /**
     * The render methods below pass straight to DataViewControl and do nothing if the view has not
     * been created.
     */
    override fun renderContent() {
        mDataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    /**
     * Remote debug commands are handled only while this fragment is really visible to the user.
     */
    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        if (isReallyVisibleToUser()) {
            super.onRemoteDebugMessage(context, intent)
            handleRemoteCommand(context, intent)
            mDataViewControl?.renderForRemoteDebugMessage(context, intent, this@FollowedCompanyFragment)
        }
    }

    /**
     * Throws if called while the fragment is not attached, since requireContext is used.
     */
    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    /**
     * These overrides name the BaseTabFragment implementation explicitly to resolve the inherited
     * members.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super<BaseTabFragment>.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<BaseTabFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseTabFragment>.closeView(resultCode)
    }

    /**
     * Shows the recommended list with the header's empty-state view in place of the company list.
     */
    override fun renderRecommendList(data: List<IFlexible<*>>, hasMorePage: Boolean, showHeader: Boolean) {
        binding.recommendList.isVisible = true
        binding.list.isVisible = false
        mCountHeaderView.setEmptyViewVisible(true)
        mCountHeaderView.setHeaderLayoutVisible(showHeader)
        // The empty-state sub-header is shown only when there are recommendations below it.
        if (data.isNotEmpty()) {
            mCountHeaderView.setEmptyViewSubHeaderVisible(true)
        } else {
            mCountHeaderView.setEmptyViewSubHeaderVisible(false)
        }
        mRecommendAdapter.updateDataSet(data, false)
    }

    /**
     * Shows the company list, replaces its rows and sets up endless paging for the next page.
     */
    override fun renderList(data: List<IFlexible<*>>, hasMorePage: Boolean) {
        binding.recommendList.isVisible = false
        mCountHeaderView.setEmptyViewVisible(false)
        mCountHeaderView.setEmptyViewSubHeaderVisible(false)
        mCountHeaderView.setHeaderLayoutVisible(true)
        binding.list.isVisible = true
        // Closes any pending load-more before the new rows are set.
        mAdapter.onLoadMoreComplete(null, 0L)
        mAdapter.updateDataSet(data)
        mAdapter.hideAllHeaders()

        // Paging stays off for an empty page even if the presenter reports more pages; for example
        // data empty with hasMorePage true gives false.
        mHasMorePage = data.isNotEmpty() && hasMorePage

        renderContent()
        // With empty data neither branch runs, so the previous endless setup is left as it was.
        if (data.isNotEmpty()) {
            if (hasMorePage) {
                // When the user scrolls near the end, the adapter shows the loading row and the
                // presenter fetches the next page.
                mAdapter.setEndlessScrollListener(object : EndlessScrollListener {
                    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                        mPresenter.loadMore()
                    }

                    override fun noMoreLoad(newItemsSize: Int) = Unit
                }, mProgressItem)
            } else {
                // On the last page the loading row is removed so no further load is triggered.
                mAdapter.setEndlessProgressItem(null)
                mAdapter.onLoadMoreComplete(null, 0L)
            }
        }
    }

    /**
     * Redraws every row rather than only the given position.
     */
    override fun renderListItem(position: Int) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Updates the shared header text and redraws it in both adapters, since either list may be
     * showing.
     */
    override fun renderListCount(countText: String) {
        mCountHeaderView.setCountText(countText)
        mAdapter.notifyItemChanged(0)
        mRecommendAdapter.notifyItemChanged(0)
    }

    /**
     * Recording the disabled state stops onDestroyActionMode from re-enabling refresh.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        mDataViewControl?.setSwipeRefreshEnabled(enabled)
        mPostponeRestoreSwipeRefresh = !enabled
    }

    override fun updateList() {
        mAdapter.notifyDataSetChanged()
    }

    override fun openWebView(url: String) {
        startActivity(
            AdWebActivity.getLaunchIntent(
                requireContext(),
                url
            )
        )
    }

    /**
     * Opens the company bottom sheet in editable mode; the method below opens the same sheet
     * read-only.
     */
    override fun showFocusCompanyDetailBottomSheet(
        companyNo: String,
        companyName: String,
        source: String
    ) {
        val bottomSheetDialog = FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo,
            companyName,
            true,
            source,
            FocusCompanyLogPageType.FOCUS_COMPANY
        )
        bottomSheetDialog.show(childFragmentManager, null)
    }

    override fun showFocusCompanyBottomSheet(
        companyNo: String,
        companyName: String,
        source: String
    ) {
        val bottomSheetDialog = FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo,
            companyName,
            false,
            source,
            FocusCompanyLogPageType.FOCUS_COMPANY
        )
        bottomSheetDialog.show(childFragmentManager, null)
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(
            view = binding.root,
            message = message
        )
    }

    /**
     * Only the company number and source are passed to the job list page.
     */
    override fun openCompanyJobListPage(companyNo: String, companyName: String, source: String) {
        startActivity(
            OrgJobListActivity.createIntent(
                requireContext(),
                companyNo,
                source
            )
        )
    }

    /**
     * Shows the follow-company tooltip on the given view once, until the user has seen it.
     */
    override fun renderViewTips(view: View) {
        val activity = activity
        // Skips showing the tooltip when the activity is gone or finishing, since the tooltip is
        // built on it.
        if (activity == null || activity.isFinishing) {
            return
        }

        // Runs in the view's lifecycle scope, so the work is cancelled if the view is destroyed
        // before the layout pass.
        viewLifecycleOwner.lifecycleScope.launch {
            // The list holds the view only when the tip has not yet been seen, so a seen tip
            // yields no tooltip data.
            val tips = buildList {
                if (!mTipRecord.isFollowCompanyEverSeen) {
                    add(view)
                }
            }.map { tipView ->
                async {
                    // Waits until the view has been laid out so the tooltip can be placed against
                    // it.
                    tipView.awaitPostExecution {
                        listOf(
                            SpotlightTooltipData(
                                tipView,
                                tipView,
                                getString(R.string.click_to_view_the_job_you_followed_for_this_company),
                                1,
                                1,
                                ArrowDirection.TOP,
                                0,
                                {
                                    // Marks the tip as seen in preferences and updates the cached
                                    // record so later calls skip it.
                                    context?.let {
                                        mTipRecord.isFollowCompanyEverSeen =
                                            SharedPreferenceHelper.markFollowJobTipRecordCaseFollowCompany(
                                                it
                                            ).isFollowCompanyEverSeen
                                    }
                                }
                            )
                        )
                    }
                }
            }.awaitAll().flatten().toMutableList()

            // Drops the tip if the view scrolled off screen while waiting for layout.
            if (!view.isViewVisibleOnScreen()) {
                return@launch
            }

            if (tips.isNotEmpty()) {
                // Stored so releaseTipView can clear it later.
                spotlightTooltip = SpotlightTooltip(
                    activity,
                    tips
                ).apply { showTipView() }
            }
        }
    }

    override fun openFollowedJobsPage(companyNo: String, companyName: String) {
        startActivity(
            CompanyFollowedJobsActivity.createIntent(
                requireContext(),
                companyNo,
                companyName
            )
        )
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(requireContext()))
    }

    /**
     * Redraws rows for selection mode and blocks pull to refresh while rows are selected.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mAdapter.notifyDataSetChanged()
        mDataViewControl?.setSwipeRefreshEnabled(false)
        return true
    }

    /**
     * Returns false because the menu needs no change once created.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            // Removal is offered only while the adapter is in selection mode.
            R.id.action_remove_all -> if (mAdapter.mode != 0 && mActionModeHelper != null) {
                showCheckUnFocusDialog()
            }
        }
        return true
    }

    /**
     * Asks for confirmation before unfollowing the selected companies.
     */
    private fun showCheckUnFocusDialog() {
        val fragment = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                title = getString(R.string.confirm_to_stop_following_the_job_and_company),
                content = getString(R.string.the_job_and_company_which_im_following_will_be_cancelled_together),
                leftButton = getString(R.string.not_cancelled_yet),
                rightButton = getString(R.string.company_follow_cancel)
            )
        )
        fragment.setRightButtonClickListener {
            // Selected adapter positions include the scrollable headers
            val headerSize = mAdapter.scrollableHeaders.size
            // Converts adapter positions to data positions; for example with one header, selected
            // positions 1 and 3 become 0 and 2.
            val selectedPositions = mAdapter.selectedPositions.map { it - headerSize }
            // With nothing selected the dialog closes and selection mode stays open.
            if (selectedPositions.isNotEmpty()) {
                mPresenter.removeFavoriteCompanyItems(selectedPositions)
                exitActionMode()
            }
        }
        fragment.show(childFragmentManager, null)
    }

    /**
     * Restores refresh and paging that were paused for selection, unless the presenter had
     * switched refresh off itself.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        mAdapter.notifyDataSetChanged()
        if (!mPostponeRestoreSwipeRefresh) {
            mDataViewControl?.setSwipeRefreshEnabled(true)
        }
        // Puts the loading row back only if the last rendered page reported more pages.
        if (mHasMorePage) {
            mAdapter.setEndlessProgressItem(mProgressItem)
        }

        updateHeaderSelection()
    }

    /**
     * Starts selection mode only when the host is an AppCompatActivity and the helper exists.
     */
    override fun enterActionMode() {
        val activity = activity
        if (activity is AppCompatActivity) {
            mActionModeHelper?.let {
                activity.startSupportActionMode(it)
            }
        }
    }

    /**
     * Safe to call when no action mode is open; the helper ends one only if it can.
     */
    override fun exitActionMode() {
        mActionModeHelper?.destroyActionModeIfCan()
    }

    private fun initializeActionModeHelper(mode: Int) {
        // The action mode title shows the number of selected rows; for example 3 selected shows
        // "3".
        mActionModeHelper = object : CustomActionModeHelper(
            mAdapter,
            R.menu.removal_action_mode,
            this@FollowedCompanyFragment
        ) {
            override fun updateContextTitle(count: Int) {
                if (mActionMode != null) {
                    mActionMode.title = count.toString()
                }
            }
        }.withDefaultMode(mode)
    }

    /**
     * Builds a popup listing each filter label and hands the chosen key and label to the callback.
     */
    private fun showFilterWindows(
        optionMap: Map<String, String>,
        view: View,
        itemSelectCallback: InvokeCallback2<String, String>
    ) {
        // The value 0 is used as both the group id and the order of every item, so the items
        // appear in the map's order.
        val position = 0
        val menu = PopupMenu(requireContext(), view)
        optionMap.entries.forEachIndexed { index, mutableEntry ->
            menu.menu.add(position, index, position, mutableEntry.value)
        }
        // Finds the key by matching the clicked title to a label; with repeated labels the first
        // key in map order wins.
        menu.setOnMenuItemClickListener {
            var key = ""
            var value = ""
            for ((key1, value1) in optionMap) {
                if (value1 == it.title.toString()) {
                    key = key1
                    value = value1
                    break
                }
            }
            itemSelectCallback.invoke(key, value)
            // Returning false leaves the click unconsumed by this listener.
            false
        }
        menu.gravity = Gravity.BOTTOM
        menu.show()
    }

    /**
     * Throws if read before onCreateView has set the binding.
     */
    private val binding get() = _binding!!

    /**
     * Re-arms both impression flags and checks each list at once for a quiz row already on screen.
     */
    private fun resetLogFlagAndCheckNeedLogJobValueQuizImpression() {
        canLogSavedCompanyListJobValueQuizImpression = true
        canLogRecommendCompanyListJobValueQuizImpression = true
        checkSavedCompanyListNeedLogJobValueQuizImpression()
        checkRecommendCompanyListNeedLogJobValueQuizImpression()
    }

    /**
     * Logs a quiz impression for each quiz row in the visible range and stops further idle-scroll
     * checks until the next resume.
     */
    private fun checkSavedCompanyListNeedLogJobValueQuizImpression() {
        binding.list.layoutManager?.let { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                (firstVisibleItemPosition..lastVisibleItemPosition).map { index ->
                    val item = mAdapter.getItem(index)
                    if (item is JobValuesQuizItem) {
                        mPresenter.logSavedCompanyListJobValueQuizImpression()
                        canLogSavedCompanyListJobValueQuizImpression = false
                    }
                }
            }
        }
    }

    /**
     * Does the same check for the recommended list, with its own flag and log call.
     */
    private fun checkRecommendCompanyListNeedLogJobValueQuizImpression() {
        binding.recommendList.layoutManager?.let { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                (firstVisibleItemPosition..lastVisibleItemPosition).map { index ->
                    val item = mRecommendAdapter.getItem(index)
                    if (item is JobValuesQuizItem) {
                        mPresenter.logRecommendCompanyListJobValueQuizImpression()
                        canLogRecommendCompanyListJobValueQuizImpression = false
                    }
                }
            }
        }
    }

    /**
     * Listens for the bottom sheet result, bound to the view lifecycle so it is removed with the
     * view.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY",
            viewLifecycleOwner
        ) { requestKey, result ->
            when (requestKey) {
                "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY" -> {
                    val companyNo = result.getString("FRAGMENT_RESULT_BUNDLE_COMPANY_NO").orEmpty()
                    // A result without a company number is ignored.
                    if (companyNo.isNotEmpty()) {
                        mPresenter.setUnFocusCompany(companyNo)
                    }
                }
            }
        }
    }

    /**
     * Clears the tooltip and drops the reference so it is not shown or held after the view is
     * gone.
     */
    private fun releaseTipView() {
        spotlightTooltip?.clear()
        spotlightTooltip = null
    }

    companion object {
        /**
         * Builds the fragment without arguments; everything it needs is injected in onCreate.
         */
        fun newInstance(): FollowedCompanyFragment {
            return FollowedCompanyFragment()
        }
    }
}
