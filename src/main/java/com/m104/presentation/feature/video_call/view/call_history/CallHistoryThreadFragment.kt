/*
 * Shows the paged call-history thread list in a RecyclerView backed by a SwipeableFlexibleAdapter,
 * and acts as the View for a CallHistoryThreadPresenter injected in onCreate. Once the view exists
 * it binds its listeners, registers itself with the presenter and forces a load. The presenter
 * answers through renderCallHistory, which replaces the data set, arms or disarms endless
 * scrolling and stores the click and delete callbacks that the item listeners later call. A long
 * press starts multi-select through ActionModeHelper, and its remove action turns the selected
 * adapter positions into list indexes for presenter.removeItems.
 */
package com.m104.presentation.feature.video_call.view.call_history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.LinearLayoutManager

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.VcViewHistoryThreadBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.video_call.domain.model.CallHistoryThread
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.util.utilities.DividerItemDecoration
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.fragment.PresentationBaseFragment

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.helpers.ActionModeHelper
import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

class CallHistoryThreadFragment : PresentationBaseFragment(), CallHistoryThreadContract.View {


    private var _binding: VcViewHistoryThreadBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var presenter: CallHistoryThreadPresenter

    private var dataViewControl: DataViewControl? = null

    /**
     * Footer row shown while the next page loads; it is handed to setEndlessScrollListener only
     * when more pages exist.
     */
    private val progressItem = ProgressItem(R.layout.vc_item_loading)

    /**
     * Created with the fragment, not the view, so it outlives view recreation; onDestroyView
     * detaches its listeners and empties it.
     */
    private val adapter: SwipeableFlexibleAdapter<IFlexible<*>> = SwipeableFlexibleAdapter(null, true, true)

    /**
     * Assigned on each renderCallHistory; until the first render it is null and clicks fall
     * through to return false.
     */
    private var callHistoryClick: ((callHistoryThread: CallHistoryThread) -> Boolean)? = null

    private var deleteClick: ((position: Int, call: CallHistoryThread) -> Boolean)? = null

    private var actionModeHelper: ActionModeHelper? = null

    /**
     * While selecting, a click toggles selection through the helper and its result is returned.
     * Otherwise any open action mode is closed and the thread goes to callHistoryClick.
     */
    private val onItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
        val mode = adapter.mode
        // 0 is the idle (non-selecting) mode
        if (mode != 0) {
            actionModeHelper?.also {
                return@OnItemClickListener it.onClick(position)
            }
        }
        val item = adapter.getItem(position)
        item?.apply {
            actionModeHelper?.destroyActionModeIfCan()
            callHistoryClick?.also {
                // Every item built by transform is a CallHistoryThreadItemViewModel, which is what
                // this cast relies on.
                return@OnItemClickListener it((this as CallHistoryThreadItemViewModel).getModel())
            }
        }
        // Reached when the position has no item or no callback is stored yet, so the click counts
        // as not handled.
        false
    }

    /**
     * Open swipes are closed before selection starts, so no rear view stays exposed while items
     * are picked. Action mode starts only if the host is an AppCompatActivity.
     */
    private val onItemLongClickListener = FlexibleAdapter.OnItemLongClickListener { position ->
        actionModeHelper?.apply {
            val activity = activity as Activity?
            adapter.closeAllSwipe()
            if (activity is AppCompatActivity) {
                onLongClick(activity, position)
            }
        }
    }

    private val onRearItemClickListener = object : SwipeableFlexibleAdapter.OnRearItemClickListener {

        override fun onItemClick(view: View, position: Int): Boolean {

            // Only the right-side rear view means delete; clicks on any other rear view are
            // ignored.
            if (view.id == R.id.right_swipe_view) {

                val item = adapter.getItem(position)
                item?.also {

                    actionModeHelper?.destroyActionModeIfCan()
                    deleteClick?.apply {
                        // Header rows shift adapter positions, so their count is subtracted to get
                        // the index in the presenter's list; with one header, adapter position 3
                        // becomes 2.
                        val jobPosition = position - adapter.headerItems.size
                        val model = (item as CallHistoryThreadItemViewModel).getModel()
                        invoke(jobPosition, model)
                    }
                }
            }
            // Returns false whether or not the delete ran.
            return false
        }
    }

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment reaches CREATED. A successful login result forces a reload.
     */
    private val launcher: ActivityResultLauncher<Intent> =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    presenter.load(true)
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to finish here, before onViewCreated uses the presenter.
        getComponent(MainActivityComponent::class.java)
                .newCompanyContactUserComponent()
                .inject(this)

        // 2 is the multi-selection mode
        initializeActionModeHelper(2)
        clearMobileCallBadge()
    }

    /**
     * Stores a copy of the current badge with its first property set to 0; if no badge is stored,
     * nothing changes.
     */
    private fun clearMobileCallBadge() {
        // update badge
        UserManager.getInstance()
            .currentBadgeNotify?.copy(0)?.let {
                UserManager.getInstance().updateBadgeNotify(it)
            }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = VcViewHistoryThreadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The recycler and listeners are set up before setView and the forced load, so the first
     * render has a list and handlers to use.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindEvents(view)
        presenter.setView(this)
        presenter.load(true)
    }

    private fun bindEvents(view: View) {
        // Posts a fragment result to the parent fragment manager under a fixed request key, naming
        // the fragment to switch to.
        binding.notifyListTextView.setOnClickListener {
            val result = Bundle().apply {
                putString("KEY_SWITCH_FRAGMENT", "TAG_ORG_NOTIFY_USER_REAL_TIME")
            }
            parentFragmentManager.setFragmentResult(
                "FRAGMENT_RESULT_REQUEST_KEY", result
            )
        }

        // bind can yield null, hence the safe call; pull-to-refresh always forces a reload.
        dataViewControl = DataViewControl.bind(this, view, "com.m104.video_call").also {
            it?.setOnRefreshListener {
                presenter.load(true)
            }
        }

        adapter.apply {
            addListener(onItemClickListener)
            addListener(onItemLongClickListener)
            addListener(onRearItemClickListener)
        }

    }

    /**
     * Dividers use separate_gray at height ITEM_DECORATION_DP_HEIGHT and are inset on the left by
     * the 72dp dimension, truncated to whole pixels.
     */
    private fun initRecyclerView() {
        val itemDecorationDpMargin =
                resources.getDimension(R.dimen.dimen_72dp).toInt()
        binding.callHistoryRecyclerView.run {
            layoutManager = LinearLayoutManager(context())

            requireContext().takeColor(R.color.separate_gray).let {
                val divider = DividerItemDecoration(it, ITEM_DECORATION_DP_HEIGHT)
                divider.leftMargin = itemDecorationDpMargin
                addItemDecoration(divider)
            }
        }

        binding.callHistoryRecyclerView.adapter = adapter

    }

    /**
     * Listeners come off before the adapter is emptied. Because the adapter lives with the
     * fragment, clearing it means a recreated view starts empty and waits for the forced load. The
     * presenter's observers are disposed before super runs.
     */
    override fun onDestroyView() {
        actionModeHelper?.destroyActionModeIfCan()

        adapter.apply {
            removeListener(onItemClickListener)
            removeListener(onItemLongClickListener)
            removeListener(onRearItemClickListener)
        }
        dataViewControl?.unbind()
        adapter.closeAllSwipe()
        adapter.clear()
        binding.callHistoryRecyclerView.adapter = null
        _binding = null
        presenter.disposeObserver()
        super.onDestroyView()
    }

    /**
     * enableUse toggles the login overlay. The hint, the button text and the login launch are set
     * only when it is shown.
     */
    override fun renderNeedLoginFullPage(isShow: Boolean) {
        binding.loginView.also {
            it.root.enableUse(isShow)
            if (isShow) {
                it.hintTextView.text = getString(R.string.text_prompt_login)
                it.actionTextView.text = getString(R.string.btn_to_login)
                it.actionTextView.setOnClickListener {
                    launcher.launch(LoginActivity.getLaunchIntent(requireContext()))
                }
            }
        }
    }

    override fun renderCallHistory(
            callHistories: List<CallHistoryThread>,
            hasMorePage: Boolean,
            callHistoryClick: (callHistoryThread: CallHistoryThread) -> Boolean,
            deleteClick: (position: Int, call: CallHistoryThread) -> Boolean
    ) {

        // Results that arrive when no view exists are dropped.
        if (!isViewCreated()) {
            return
        }
        renderContent()

        // Any pending load-more state is finished before the data set is replaced as a whole with
        // the newly wrapped items.
        adapter.onLoadMoreComplete(null, 0L)
        adapter.updateDataSet(transform(callHistories), true)

        // There are three outcomes. An empty list removes the footer and shows the empty-call hint
        // as a failure view with no button. When more pages exist, endless scrolling is armed with
        // progressItem and calls presenter.loadNextPage at the end of the list. Otherwise the
        // footer is removed, so scrolling stops loading.
        when {
            callHistories.isEmpty() -> {
                adapter.setEndlessProgressItem(null)
                val failureMessage = getString(R.string.vc_empty_incoming_call_hint)
                renderFailureView(failureMessage, null, null)
            }
            hasMorePage -> {
                adapter.apply {
                    setEndlessScrollListener(
                            object : FlexibleAdapter.EndlessScrollListener {
                                override fun onLoadMore(
                                        lastPosition: Int,
                                        currentPage: Int
                                ) {
                                    presenter.loadNextPage()
                                }

                                override fun noMoreLoad(newItemsSize: Int) {
                                }
                            }, progressItem
                    )
                }
            }
            else -> {
                adapter.setEndlessProgressItem(null)
            }
        }

        // The item listeners read these stored callbacks on every click.
        this.callHistoryClick = callHistoryClick
        this.deleteClick = deleteClick
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        dataViewControl?.setSwipeRefreshEnabled(enabled)
    }

    override fun renderContent() {
        dataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        dataViewControl?.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        dataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        dataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        dataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        dataViewControl?.renderPopupAction(action)
    }

    override fun goBack() {
        FragmentUtil.popFragment(fragmentManager)
    }

    /**
     * Wraps each thread, in order, in a CallHistoryThreadItemViewModel; null or empty input gives
     * an empty list.
     */
    private fun transform(callList: List<CallHistoryThread>?): List<IFlexible<*>> {
        val items = ArrayList<IFlexible<*>>()
        if (callList.isNullOrEmpty()) {
            return items
        }

        val size = callList.size
        for (i in 0 until size) {
            val vcHistoryThread = callList[i]
            items.add(CallHistoryThreadItemViewModel(vcHistoryThread))
        }

        return items
    }

    /**
     * Clears the missed-call count on every row whose threadNo and jobNo both match, and redraws
     * only those rows. An empty id on either side does nothing. Rows of another type are skipped
     * by the safe cast.
     */
    override fun setRead(threadNo: String, jobNo: String) {

        if (threadNo.isEmpty()) {
            return
        }

        if (jobNo.isEmpty()) {
            return
        }

        for (position in 0 until adapter.itemCount) {
            val item = adapter.getItem(position) as? CallHistoryThreadItemViewModel
            item?.run {
                if (getModel() != null) {
                    val model = getModel()
                    if (model.threadNo == threadNo && model.jobNo == jobNo) {
                        model.missCount = 0
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Entering selection shows multi-pick on every row and disables pull-to-refresh and the
     * notify-list link, so the list cannot reload or navigate while items are picked.
     * onDestroyActionMode undoes each step.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        adapter.setMultiPickMode(true)
        adapter.notifyDataSetChanged()
        dataViewControl?.setSwipeRefreshEnabled(false)
        binding.notifyListTextView.isEnabled = false

        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // The menu needs no update after creation, so false is returned.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {

        // Ignores menu actions once the adapter is back in idle mode.
        if (adapter.mode == 0) {
            return false
        }
        if (actionModeHelper != null) {
            if (item.itemId == R.id.action_remove_all) {
                // Selected adapter positions are shifted by the header count, as in the swipe
                // delete, before they reach the presenter.
                val condition = adapter.headerItems.size
                val positions = adapter.selectedPositions.map { it - condition }
                presenter.removeItems(positions)
            }
        }
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        adapter.setMultiPickMode(false)
        adapter.notifyDataSetChanged()
        dataViewControl?.setSwipeRefreshEnabled(true)
        binding.notifyListTextView.isEnabled = true
    }

    /**
     * Create the [ActionModeHelper] instance. Helper provided by FlexibleAdapter
     *
     * @param mode the initial mode for ActionMode, MODE_SINGLE or MODE_MULTI
     */
    private fun initializeActionModeHelper(mode: Int) {
        // ActionModeHelper is subclassed only so the action bar title is the bare selection count;
        // three selected rows show "3".
        actionModeHelper = object : ActionModeHelper(
                adapter,
                R.menu.removal_action_mode,
                this@CallHistoryThreadFragment
        ) {
            override fun updateContextTitle(count: Int) {
                mActionMode?.apply { title = count.toString() }
            }
        }.withDefaultMode(mode)

    }

    /**
     * Starts action mode with the helper as its callback, only when hosted by an
     * AppCompatActivity.
     */
    override fun enterActionMode() {
        actionModeHelper?.run {
            (activity as? AppCompatActivity)?.startSupportActionMode(this)
        }
    }

    override fun exitActionMode() {
        // Destruction is posted to the root view's queue, so it runs after the current call
        // returns instead of inside it.
        binding.root.post {
            actionModeHelper?.destroyActionModeIfCan()
        }
    }

    override fun isRoot() = true

    override fun activity(): Activity = requireActivity()

    override fun context(): Context = requireContext()

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    companion object {
        /**
         * Divider height passed to DividerItemDecoration in initRecyclerView.
         */
        const val ITEM_DECORATION_DP_HEIGHT = 1

        const val TAG = "call_history_overview"

        fun newInstance(): CallHistoryThreadFragment {
            return CallHistoryThreadFragment()
        }
    }
}
