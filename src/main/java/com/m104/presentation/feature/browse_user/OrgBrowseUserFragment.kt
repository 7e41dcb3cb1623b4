/*
 * Shows a paged list that the presenter supplies, with a header row for select-all and
 * mark-all-read, swipe-to-delete on single rows, and multi-select deletion in an action mode. When
 * the presenter calls renderRecommendList or showEmptyView instead, a second recommendation list
 * is shown, and full-page login and error views can cover the content. onViewCreated wires the
 * views and adapters first and only then hands itself to the presenter, which drives everything
 * else through the View contract methods. Positions sent back to the presenter are adapter
 * positions minus the header count, and the header's select-all state is kept in step with the
 * adapter's selection after every selection change.
 */
package com.m104.presentation.feature.browse_user

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager
import com.annimon.stream.Stream
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.decoration.VerticalListItemDecoration
import com.m104.presentation.databinding.HeaderItem2TextBinding
import com.m104.presentation.databinding.ViewSingleListBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.helpers.CustomActionModeHelper
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.dialog.TwoButtonDialog
import com.m104.presentation.view.fragment.BaseTabFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemLongClickListener
import eu.davidea.flexibleadapter.SelectableAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import javax.inject.Inject

/**
 * Acts as the contract's View, and the presenter calls back into it; the presenter only exists
 * after onCreate has injected it.
 */
class OrgBrowseUserFragment :
    BaseTabFragment(),
    OrgBrowseUserContract.View {
    /**
     * Injected in onCreate. onTabVisibleToUser checks isInitialized before its first use, because
     * the visibility callback can arrive before injection.
     */
    @Inject
    lateinit var presenter: OrgBrowseUserPresenter

    private var _binding: ViewSingleListBinding? = null
    /**
     * Throws if accessed before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated and unbound in onDestroyView, so every use goes through a safe
     * call.
     */
    private var dataViewControl: DataViewControl? = null
    /**
     * True only when the last render had items and the presenter reported another page;
     * onDestroyActionMode reads it to put the loading row back.
     */
    private var hasMorePage = false

    private var isTabVisibleToUser = false

    /**
     * Adapter for the main list; it holds the header section, the data rows and, while paging, the
     * progress item.
     */
    private val orgBrowseUserAdapter = SwipeableFlexibleAdapter<IFlexible<*>>(
        null,
        true,
        true
    )
    /**
     * Separate adapter for the recommendation list, which is shown when the main list is hidden.
     */
    private val recommendAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
    /**
     * Reused both as the first row of the recommendation list and as the empty-state row added by
     * showEmptyView.
     */
    private var headerView = OrgBrowseUserHeaderView()
    /**
     * Single section header at adapter position 0; the presenter reaches the same instance through
     * getHeader.
     */
    private var header = Header()
    /**
     * Loading row for endless scroll, attached to the header's section; it is created on first
     * use.
     */
    private val progressItem by lazy { ProgressItem(R.layout.item_org_browse_user_loading, header) }
    /**
     * Created lazily in multi-select mode; it drives the action mode and shows the selected count
     * as the action mode title.
     */
    private val actionModeHelper by lazy {
        object : CustomActionModeHelper(
            orgBrowseUserAdapter,
            R.menu.removal_action_mode,
            this@OrgBrowseUserFragment
        ) {
            override fun updateContextTitle(count: Int) {
                // mActionMode is null while no action mode is running, so the title update is
                // skipped then.
                if (mActionMode != null) {
                    mActionMode.title = count.toString()
                }
            }
        }.withDefaultMode(SelectableAdapter.Mode.MULTI)
    }

    // 視頻廣告曝光callback
    private var onAdViewCallback1: (BaseAdModel) -> Unit = {}
    /**
     * Set while the presenter has disabled pull-to-refresh, so closing the action mode does not
     * re-enable it.
     */
    private var mPostponeRestoreSwipeRefresh = false
    /**
     * Cleared after the first visible callback; it makes only that first visit trigger a normal
     * load.
     */
    private var isFirstVisible = true

    // 登入
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Only a successful login forces a fresh load; a cancelled login leaves the login page
            // in place.
            presenter.load(true)
        }
    }

    /**
     * Counts selectable positions and treats the state as select-all when the selected count
     * equals that number. For example, with five rows where only four are selectable and four are
     * selected, the header shows all selected. With nothing selectable and nothing selected, 0 ==
     * 0 also yields select-all. The header is re-bound at position 0, where it lives.
     */
    private fun updateHeaderSelection() {
        val itemCount = orgBrowseUserAdapter.itemCount
        var selectableItemCount = 0
        for (i in 0 until itemCount) {
            if (orgBrowseUserAdapter.isSelectable(i)) {
                selectableItemCount++
            }
        }
        val selectAll = orgBrowseUserAdapter.selectedItemCount == selectableItemCount
        val deleteMode = orgBrowseUserAdapter.mode != SelectableAdapter.Mode.IDLE
        header.setDeleteMode(deleteMode)
        header.setSelectAll(selectAll)
        orgBrowseUserAdapter.notifyItemChanged(0)
    }

    /**
     * On becoming visible, a pending forced refresh takes precedence over the first-time load. The
     * ad view history is then reset and every currently bound video ad row is reported again
     * through the stored callback, so ads already on screen count as seen on each visit.
     */
    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        if (this::presenter.isInitialized) {
            presenter.setVisibleToUser(isVisible)
        }
        isTabVisibleToUser = isVisible
        if (isVisible) {
            FAHelper.screenName(
                firebaseAnalytics,
                activity,
                FADef.ScreenName.TabOrgBrowseUser,
                true
            )
            // isShouldRefreshOnVisible is consumed here, so the forced reload happens once per
            // request.
            if (this::presenter.isInitialized) {
                if (isShouldRefreshOnVisible) {
                    isShouldRefreshOnVisible = false
                    presenter.load(true)
                } else if (isFirstVisible) {
                    presenter.load()
                }
                presenter.resetAdViewHistory()
            }
            val allBoundViewHolders = orgBrowseUserAdapter.allBoundViewHolders
            if (allBoundViewHolders != null) {
                // Bound holders are mapped back to items through their adapter position; only
                // video ad holders whose item is a video ad model are reported.
                Stream.of<FlexibleViewHolder>(allBoundViewHolders).forEach { vh: FlexibleViewHolder? ->
                    if (vh is VideoAdItemViewModel.ViewHolder) {
                        val item = orgBrowseUserAdapter.getItem(vh.flexibleAdapterPosition)
                        if (item is VideoAdItemViewModel) {
                            onAdViewCallback1(item.model)
                        }
                    }
                }
            }
        }
        if (isVisible && this::presenter.isInitialized) {
            // Cleared after the branches above, so the initial load check on this same call still
            // sees true.
            isFirstVisible = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before the presenter is registered as a testing target on the next
        // lines.
        getComponent(MainActivityComponent::class.java).newOrgBrowseUserComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(presenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewSingleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the result listener, the refresh control, the click handlers and the
     * adapters are all set up before setView and viewReady, so the presenter's first render calls
     * find everything in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentResultListener()
        val control = DataViewControl.bind(this, binding.root)
        // Pull-to-refresh always asks for a forced reload.
        control.setOnRefreshListener(object : DataViewControl.OnRefreshListener {
            override fun onRefresh() {
                presenter.load(true)
            }
        })
        dataViewControl = control

        bindEvents()
        initRecyclerView()
        presenter.setView(this)
        presenter.viewReady()
    }

    private fun bindEvents() {
        // The header's right button marks everything read through the presenter.
        header.setRightButtonClickCallback {
            presenter.markAllRead()
        }
        // The selection is cleared first, so an unchecked box leaves nothing selected and a
        // checked box selects everything from a clean state; the action mode title is then set to
        // the new count.
        header.setCheckedChangeCallback { isChecked ->
            orgBrowseUserAdapter.clearSelection()
            if (isChecked) {
                FAHelper.logClick(
                    firebaseAnalytics, FADef.Event.M104, FADef.Value.SelectedAll,
                    FADef.Version.V2, FADef.Prefix.OrgBrowseUser
                )
                orgBrowseUserAdapter.selectAll()
            } else {
                FAHelper.logClick(
                    firebaseAnalytics, FADef.Event.M104, FADef.Value.SelectedInvert,
                    FADef.Version.V2, FADef.Prefix.OrgBrowseUser
                )
            }
            actionModeHelper.updateContextTitle(orgBrowseUserAdapter.selectedItemCount)
        }

        // Tapping the error text retries with a forced load.
        binding.errorView.errorTextView.setOnClickListener {
            presenter.load(true)
        }
    }

    /**
     * All three click listeners are attached before the adapter is set on the list. The header is
     * added as a section of the main adapter, and the divider decoration is drawn over the rows,
     * skips the last item and uses a 72dp left margin.
     */
    private fun initRecyclerView() {
        orgBrowseUserAdapter.addListener(mOnItemClickListener)
        orgBrowseUserAdapter.addListener(mOnItemLongClickListener)
        orgBrowseUserAdapter.addListener(mOnRearItemClickListener)

        orgBrowseUserAdapter.addSection(header)
        orgBrowseUserAdapter.hideAllHeaders()

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addItemDecoration(
            VerticalListItemDecoration(requireContext())
                .withLeftMargin(72.dpToPx(), 1)
                .withHeadOffset(1)
                .withDivider(R.drawable.divider_list_item_gray)
                .withDrawDividerOnLastItem(false)
                .withDrawOver(true)
        )

        binding.list.adapter = orgBrowseUserAdapter

        // for recommendList
        recommendAdapter.addListener(mOnRecommendItemClickListener)
        binding.recommendList.layoutManager = LinearLayoutManager(context)
        binding.recommendList.adapter = recommendAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made on other screens are picked up when the user
        // returns.
        presenter.checkMySavedCompanyData()
    }

    /**
     * Stops the presenter's view work, detaches listeners, closes open swipes, empties the adapter
     * and removes it from the RecyclerView so the list no longer holds the adapter after the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.viewDestroy()
        orgBrowseUserAdapter.removeListener(mOnItemClickListener)
        recommendAdapter.removeListener(mOnRecommendItemClickListener)
        orgBrowseUserAdapter.closeAllSwipe()
        orgBrowseUserAdapter.clear()
        binding.list.adapter = null
        binding.recommendList.adapter = null
        dataViewControl?.unbind()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is cleaned up only when the fragment itself is destroyed, not on each view
        // teardown.
        presenter.cleanup()
    }

    /**
     * Hides the main list and rebuilds the recommendation data with headerView inserted at index
     * 0. For example, three recommended items become four rows with headerView first. The
     * sub-header shows only when data is non-empty.
     */
    override fun renderRecommendList(data: List<IFlexible<*>>) {
        binding.list.gone()
        binding.recommendList.visible()
        val items = mutableListOf<IFlexible<*>>()
        headerView.setSubHeaderVisible(data.isNotEmpty())
        items.addAll(data)
        items.add(RECOMMEND_LIST_HEADER_INDEX, headerView)
        recommendAdapter.updateDataSet(items, false)
    }

    override fun getHeader(): Header {
        return header
    }

    /**
     * Re-binds the whole recommendation list after the presenter changes item state in place.
     */
    override fun updateRecommendList() {
        recommendAdapter.notifyDataSetChanged()
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * Left empty because isRoot returns true, so there is no earlier screen to go back to.
     */
    override fun goBack() {
    }

    override fun isRoot(): Boolean {
        return true
    }

    /**
     * Stores the ad-exposure callback for onTabVisibleToUser and ends any pending load-more. It
     * then shows the main list and replaces its data. The endless listener with its progress row
     * is attached only when there is data and another page; otherwise the progress item is removed
     * so no further page is requested.
     */
    override fun renderBrowseList(
        data: List<IFlexible<*>>,
        onAdViewCallback: (BaseAdModel) -> Unit,
        hasMorePage: Boolean
    ) {
        this.onAdViewCallback1 = onAdViewCallback
        // Empty data forces false even when the presenter reports more pages; for example, no
        // items with hasMorePage true gives false.
        this.hasMorePage = data.isNotEmpty() && hasMorePage
        dataViewControl?.renderContent()
        binding.recommendList.gone()
        binding.list.visible()
        orgBrowseUserAdapter.onLoadMoreComplete(null, 0L)

        val items = mutableListOf<IFlexible<*>>()
        for (item in data) {
            items.add(item)
        }
        orgBrowseUserAdapter.updateDataSet(items, false)
        if (data.isNotEmpty() && hasMorePage) {
            orgBrowseUserAdapter.setEndlessScrollListener(
                object : FlexibleAdapter.EndlessScrollListener {
                    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                        presenter.loadMore()
                    }

                    override fun noMoreLoad(newItemsSize: Int) {
                    }
                },
                progressItem
            )
        } else {
            orgBrowseUserAdapter.setEndlessProgressItem(null)
        }
    }

    /**
     * A null item refreshes the whole list; otherwise only the item's global position, which
     * includes the header offset, is re-bound.
     */
    override fun refreshList(iFlexible: IFlexible<*>?) {
        if (iFlexible != null) {
            orgBrowseUserAdapter.notifyItemChanged(
                orgBrowseUserAdapter.getGlobalPositionOf(
                    iFlexible
                )
            )
        } else {
            orgBrowseUserAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing before onViewCreated or after the control is gone, since the control is null
     * then.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        val dataViewControl = dataViewControl
        if (dataViewControl != null) {
            dataViewControl.setSwipeRefreshEnabled(enabled)
            // Remembers a disabled state so onDestroyActionMode does not turn refresh back on
            // behind the presenter's back.
            mPostponeRestoreSwipeRefresh = !enabled
        }
    }

    /**
     * Entering the action mode switches rows into multi-pick display, re-binds every row and
     * disables pull-to-refresh so a refresh cannot reload the list while items are selected.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        FAHelper.logClick(
            firebaseAnalytics, FADef.Event.UserProfile, FADef.Value.UserBrowseLongPress,
            FADef.Prefix.OrgBrowseUser
        )
        orgBrowseUserAdapter.setMultiPickMode(true)
        orgBrowseUserAdapter.notifyDataSetChanged()
        dataViewControl?.setSwipeRefreshEnabled(false)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Nothing in the menu changes after creation, so no update is reported.
        return false
    }

    @SuppressLint("StringFormatInvalid")
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val isInMultiMode = (orgBrowseUserAdapter.mode != SelectableAdapter.Mode.IDLE)
        if (isInMultiMode && item.itemId == R.id.action_remove_all) {
            // 刪除確認
            TwoButtonDialog.makeDialog(activity)
                .title(R.string.delete_notify_dialog_title)
                .message(
                    getString(
                        R.string.delete_notify_dialog_message,
                        orgBrowseUserAdapter.selectedItemCount
                    )
                )
                .leftButton(R.string.delete_notify_dialog_left_button)
                .rightButton(R.string.delete_confirm)
                .leftListener { dialog, _ -> dialog.dismiss() }
                .rightListener { dialog, _ ->
                    dialog.dismiss()
                    // 第一個是header，拿掉header的position
                    var offset = orgBrowseUserAdapter.headerItems.size
                    val selectedPositions: MutableList<Int> = orgBrowseUserAdapter.selectedPositions
                    val selectedDataPositions = ArrayList<Int>(selectedPositions.size)
                    for (position in selectedPositions) {
                        val adapterIndex = position - offset
                        selectedDataPositions.add(adapterIndex)
                    }
                    presenter.removeItems(selectedDataPositions)
                }
                .show()
            return true
        }
        return false
    }

    /**
     * Undoes onCreateActionMode, keeps refresh off if the presenter disabled it, restores the
     * loading row when more pages exist, and syncs the header's checkbox state.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        // remain swipe function
        orgBrowseUserAdapter.setMultiPickMode(false)
        orgBrowseUserAdapter.notifyDataSetChanged()
        if (!mPostponeRestoreSwipeRefresh) dataViewControl?.setSwipeRefreshEnabled(true)
        if (hasMorePage) {
            orgBrowseUserAdapter.setEndlessProgressItem(progressItem)
        }
        updateHeaderSelection()
    }

    /**
     * The action mode can only start from an AppCompatActivity; otherwise the call does nothing.
     */
    override fun enterActionMode() {
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.startSupportActionMode(actionModeHelper)
        }
    }

    override fun exitActionMode() {
        // Posted to the view's queue so the action mode is destroyed after the current callback
        // finishes.
        binding.root.post { actionModeHelper.destroyActionModeIfCan() }
    }

    /**
     * Looks up the header's position instead of assuming 0 before re-binding it.
     */
    override fun setMarkAllReadEnabled(enable: Boolean) {
        header.setRightButtonEnabled(enable)
        orgBrowseUserAdapter.notifyItemChanged(orgBrowseUserAdapter.getGlobalPositionOf(header))
    }

    override fun setMarkAllReadCount(unreadCount: Int) {
        // Only stores the count; it appears the next time the header is bound.
        header.setRightButtonCount(unreadCount)
    }

    // 更新list header的個數文字
    override fun setListCount(countText: String) {
        header.setListCountText(countText)
        // The header sits at position 0, so only that row is re-bound.
        orgBrowseUserAdapter.notifyItemChanged(0)
    }

    // 於推薦列表顯示empty view
    override fun showEmptyView(message: String, buttonText: String, callback: (() -> Unit)) {
        // Appends headerView with its message, button text and button callback to the
        // recommendation adapter and makes that list visible.
        binding.recommendList.visible()
        headerView.setHeaderText(message)
        headerView.setActionText(buttonText)
        headerView.setButtonActionCallback {
            callback()
        }
        recommendAdapter.addItem(headerView)
    }

    /**
     * Opens the bottom sheet marked as already saved; showFocusCompanyBottomSheet below differs
     * only in passing isSaved false.
     */
    override fun showFocusCompanyDetailBottomSheet(
        companyNo: String,
        companyName: String,
        source: String
    ) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo = companyNo,
            companyName = companyName,
            isOnlyShowDetailPage = true,
            source = source,
            focusCompanyLogPageType = FocusCompanyLogPageType.COMPANY_BROWSED_USER_EMPTY
        ).show(childFragmentManager, null)
    }

    override fun showFocusCompanyBottomSheet(
        companyNo: String,
        companyName: String,
        source: String
    ) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo = companyNo,
            companyName = companyName,
            isOnlyShowDetailPage = false,
            source = source,
            focusCompanyLogPageType = FocusCompanyLogPageType.COMPANY_BROWSED_USER_EMPTY
        ).show(childFragmentManager, null)
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun openResumeVisibilityPage() {
        // The second argument is always false from this screen.
        startActivity(ResumeVisibilityActivity.getLaunchIntent(requireContext(), false))
    }

    override fun openResumeOverviewPage() {
        startActivity(ResumeOverviewActivity.createIntent(requireContext()))
    }

    override fun openCompanyJobListPage(companyNo: String, companyName: String, source: String) {
        startActivity(
            OrgJobListActivity.createIntent(
                context = requireContext(),
                companyNo = companyNo,
                source = source
            )
        )
    }

    override fun openCompanyDetailPage(companyNo: String, source: String) {
        startActivity(
            OrgDetailActivity.getLaunchIntent(
                context = requireContext(),
                orgNo = companyNo,
                jobSource = source
            )
        )
    }

    override fun renderNeedLoginFullPage(isShow: Boolean) {
        // enableUse toggles the login overlay. The click handler is only set when the overlay is
        // shown, and it starts login through loginLauncher, which reloads on success.
        binding.loginView.root.enableUse(isShow)
        if (isShow) {
            binding.loginView.hintTextView.text = getString(R.string.text_prompt_login)
            binding.loginView.actionTextView.text = getString(R.string.btn_to_login)
            binding.loginView.actionTextView.setOnClickListener {
                val intent = LoginActivity.getLaunchIntent(requireContext())
                loginLauncher.launch(intent)
            }
        }
    }

    override fun renderFullPageErrorView(isShow: Boolean) {
        // Switches the refresh control back to its content state before toggling the error
        // overlay.
        dataViewControl?.renderContent()
        binding.errorView.root.enableUse(isShow)
    }

    //
    // private
    //
    private val mOnItemClickListener = OnItemClickListener { view, position ->
        if (orgBrowseUserAdapter.mode != SelectableAdapter.Mode.IDLE) {
            // While selecting, a tap toggles that row's selection instead of opening it, and the
            // header is synced afterwards.
            val result = actionModeHelper.onClick(position)
            updateHeaderSelection()
            return@OnItemClickListener result
        }
        // A missing item consumes nothing; otherwise any action mode is closed before the
        // presenter handles the tap.
        val item = orgBrowseUserAdapter.getItem(position) ?: return@OnItemClickListener false
        actionModeHelper.destroyActionModeIfCan()
        presenter.onItemClicked(item)
        true
    }

    /**
     * Long press closes open swipes, then lets the helper start or extend the selection. If a
     * selection mode is now active, the loading row is removed so paging cannot add rows
     * mid-selection; onDestroyActionMode restores it.
     */
    private val mOnItemLongClickListener = OnItemLongClickListener { position ->
        val activity = activity
        if (activity is AppCompatActivity) {
            orgBrowseUserAdapter.closeAllSwipe()
            actionModeHelper.onLongClick(activity, position)
            updateHeaderSelection()
            if (orgBrowseUserAdapter.mode != SelectableAdapter.Mode.IDLE) {
                orgBrowseUserAdapter.setEndlessProgressItem(null)
            }
        }
    }

    private val mOnRecommendItemClickListener = OnItemClickListener { view, position ->
        presenter.onRecommendCompanyClicked(recommendAdapter.getItem(position))
    }

    /**
     * Only the right-side swipe view triggers a confirmation for deleting one row. The presenter
     * gets the data position, which is the adapter position minus the header count, and any action
     * mode is closed first. Both branches return false.
     */
    private val mOnRearItemClickListener: SwipeableFlexibleAdapter.OnRearItemClickListener =
        object : SwipeableFlexibleAdapter.OnRearItemClickListener {
            override fun onItemClick(view: View, position: Int): Boolean {
                if (view.id == R.id.right_swipe_view) {
                    val item = orgBrowseUserAdapter.getItem(position) ?: return false
                    // 刪除確認
                    @SuppressLint("StringFormatInvalid")
                    val dialog = TwoButtonDialog.makeDialog(activity)
                        .title(R.string.delete_notify_dialog_title)
                        .message(getString(R.string.delete_notify_dialog_message, 1))
                        .leftButton(R.string.delete_notify_dialog_left_button)
                        .rightButton(R.string.delete_confirm)
                        .leftListener { dialog, _ -> dialog.dismiss() }
                    dialog.rightListener { dialog, _ ->
                        dialog.dismiss()
                        actionModeHelper.destroyActionModeIfCan()
                        presenter.onItemDeletedClicked(
                            position - orgBrowseUserAdapter.headerItems.size,
                            item
                        )
                    }.show()
                    return false
                }
                return false
            }
        }

    /**
     * Holds the header's display state and callbacks; the setters only store values, so callers
     * must re-bind the header row for changes to appear.
     */
    class Header : AbstractHeaderItem<Header.ViewHolder>() {
        private var mCount = 0
        private var mRightEnabled = false
        private var mClickCallback: Runnable? = null
        private var mIsDeleteMode = false
        private var mIsSelectAll = false
        private var mCheckedChangeCallback: InvokeCallback1<Boolean>? = null
        private var mListCountText = ""
        fun setDeleteMode(isDeleteMode: Boolean) {
            mIsDeleteMode = isDeleteMode
        }

        fun setSelectAll(isSelectAll: Boolean) {
            mIsSelectAll = isSelectAll
        }

        fun setCheckedChangeCallback(r: InvokeCallback1<Boolean>) {
            mCheckedChangeCallback = r
        }

        fun setRightButtonClickCallback(r: Runnable) {
            mClickCallback = r
        }

        fun setRightButtonEnabled(enable: Boolean) {
            mRightEnabled = enable
        }

        fun setRightButtonCount(count: Int) {
            mCount = count
        }

        fun setListCountText(listCount: String) {
            mListCountText = listCount
        }

        override fun getLayoutRes(): Int {
            return R.layout.header_item_2_text
        }

        override fun equals(other: Any?): Boolean {
            // Equality is decided by comparing hashCode values together with the type check.
            return other is Header && other.hashCode() == hashCode()
        }

        override fun isSwipeable(): Boolean {
            return false
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>?
        ): ViewHolder {
            val binding = HeaderItem2TextBinding.bind(view)
            return ViewHolder(binding, adapter)
        }

        /**
         * When the count text is empty, the fallback format puts that empty text inside the
         * parentheses, giving the subtitle followed by "()". Tapping the left text flips the
         * checkbox and then runs its click handler, so both paths share the same selection logic.
         * The checkbox is shown only in delete mode and, on click, stores its state before
         * notifying the fragment.
         */
        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: ViewHolder,
            position: Int,
            payloads: List<Any>
        ) {
            val context = holder.contentView.context
            if (mListCountText.isNotEmpty()) {
                holder.mBinding.leftText.text = mListCountText
            } else {
                holder.mBinding.leftText.text = String.format(
                    "%s(%s)",
                    context.getString(R.string.subtitle_org_browse_user),
                    mListCountText
                )
            }
            holder.mBinding.leftText.setOnClickListener {
                holder.mBinding.selectAllCheckbox.isChecked =
                    !holder.mBinding.selectAllCheckbox.isChecked
                holder.mBinding.selectAllCheckbox.callOnClick()
            }

            holder.mBinding.rightText.isEnabled = mRightEnabled
            holder.mBinding.rightText.text = context.getString(R.string.btn_mark_all_read)
            holder.mBinding.rightText.setOnClickListener { mClickCallback?.run() }

            holder.mBinding.selectAllCheckbox.visibility =
                if (mIsDeleteMode) View.VISIBLE else View.GONE
            holder.mBinding.selectAllCheckbox.isChecked = mIsSelectAll
            holder.mBinding.selectAllCheckbox.setOnClickListener {
                mIsSelectAll = holder.mBinding.selectAllCheckbox.isChecked
                mCheckedChangeCallback?.invoke(
                    holder.mBinding.selectAllCheckbox.isChecked
                )
            }
        }

        class ViewHolder(val mBinding: HeaderItem2TextBinding, adapter: FlexibleAdapter<*>?) :
            FlexibleViewHolder(mBinding.root, adapter)
    }

    /**
     * Listens for the child bottom sheet reporting that a company was un-followed; results without
     * a company number are ignored. The listener is tied to the view lifecycle, so it stops with
     * the view.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY",
            viewLifecycleOwner
        ) { requestKey, bundle ->
            when (requestKey) {
                "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY" -> {
                    val companyNo = bundle.getString("FRAGMENT_RESULT_BUNDLE_COMPANY_NO", "")
                    if (companyNo.isNotEmpty()) { presenter.setUnFocusCompany(companyNo) }
                }
            }
        }
    }

    companion object {
        private const val TAG_LOG = "OrgBrowseUserFragment"

        /**
         * Position of headerView inside the recommendation list.
         */
        private const val RECOMMEND_LIST_HEADER_INDEX = 0

        @JvmStatic
        fun newInstance(): OrgBrowseUserFragment {
            return OrgBrowseUserFragment()
        }
    }
}
