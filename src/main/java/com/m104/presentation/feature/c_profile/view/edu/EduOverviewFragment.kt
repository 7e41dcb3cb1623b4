/*
 * Shows one résumé's education entries as a draggable list under a header that carries the entry
 * count, the limit and an add action, and lets the user open a layout-config picker. The injected
 * presenter owns the data and drives this fragment through the EduOverviewContract.View methods,
 * while the fragment turns user input into presenter calls keyed by mResumeNo. Setup must run in
 * order: onCreate injects the presenter and reads the résumé number, then onViewCreated wires the
 * adapter, attaches the view and starts loading. The first drag switches the page into sorting
 * mode, which swaps the menu to a done action; done sends the new order, and back restores the
 * presenter's order.
 */
package com.m104.presentation.feature.c_profile.view.edu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.FragmentEduOverviewBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import timber.log.Timber

/**
 * 履歷表學歷列表頁面
 */
class EduOverviewFragment : ResumeFragment(), EduOverviewContract.View, MultiPage {

    /**
     * Assigned in onCreateView; it is never reset here, so a binding from an earlier view stays
     * referenced until the next inflate.
     */
    private var _binding: FragmentEduOverviewBinding? = null

    /**
     * Throws NullPointerException if read before the first onCreateView.
     */
    private val binding get() = _binding!!

    /**
     * Injected in onCreate only when the host is a DynamicBaseActivity; under any other host, the
     * first use throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: EduOverviewPresenter

    /**
     * Empty until onCreate fills it from saved state or arguments; every presenter call that loads
     * or changes data passes it.
     */
    private var mResumeNo = ""

    /**
     * Starts with no items and no listeners; bindEvents adds the header and listeners before any
     * data arrives.
     */
    private val mAdapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(null, null, true)
    }

    /**
     * Added as a scrollable header, so it sits at adapter position 0, which is why every change to
     * it is followed by notifyItemChanged(0). Its add click asks the presenter first: when
     * creation is disabled, it shows the hint dialog instead of calling addEdu.
     */
    private val mHeader = EduOverviewHeaderItem(0, MAX_EDU_ENTRY) {
        if (mPresenter.isCreateDisable()) {
            showAiRequireHintDialog()
        } else {
            mPresenter.addEdu(mResumeNo)
        }
    }

    /**
     * A no-op until renderEduOverview stores the presenter's callback; item clicks and the sorting
     * re-render both reuse the stored one.
     */
    private var mListCallback: (EduOverviewItem) -> Unit = {}

    private var mDataViewControl: DataViewControl? = null

    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    //region # App lifecycle functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches mPresenter, since onViewCreated and the header click
        // depend on it.
        activity.also { if (it is DynamicBaseActivity) it.activityComponent.fragmentComponent().inject(this) }

        // Saved state wins over arguments: the early return skips the arguments block, so a
        // recreated fragment keeps the number it saved.
        savedInstanceState?.apply {
            mResumeNo = getString(ARG_RESUME_NO, "")
            return
        }

        arguments?.apply {
            mResumeNo = getString(ARG_RESUME_NO, "")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written here so that onCreate can restore it after recreation.
        outState.putString(ARG_RESUME_NO, mResumeNo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEduOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEvents()

        // Pull-to-refresh is turned off; loading and failure states go through this control, and
        // the render methods reach it with ?. so that they do nothing after unbindViews.
        mDataViewControl = DataViewControl.bind(this, view).apply {
            setSwipeRefreshEnabled(false)
        }

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // Without this, the menu callbacks below would not be called for this fragment.
        setHasOptionsMenu(true)
        binding.toolbar.setTitle(R.string.title_education)
        // The view is attached before viewReady and before the load, so the presenter's render
        // calls find the binding and DataViewControl in place. Loading is shown at once, and
        // queueIdle defers the actual load request.
        mPresenter.setView(this)
        mPresenter.viewReady()
        renderLoading(true)

        queueIdle { mPresenter.loadOverview(mResumeNo) }
    }

    override fun onDestroyView() {
        // The presenter is released first, then DataViewControl; any render call after that finds
        // a null control and skips it.
        mPresenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The listener is kept across view recreation and cleared only when the fragment itself is
        // destroyed.
        removePageChangedListener()
        super.onDestroy()
    }

    private fun bindEvents() {
        binding.eduRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@EduOverviewFragment.context)
            adapter = mAdapter
        }

        mAdapter.run {
            isHandleDragEnabled = true
            addScrollableHeader(mHeader)
            // The position counts the header, so it can resolve to the header item, which the type
            // check ignores; getItem!! throws if the position has no item.
            addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                val item = mAdapter.getItem(position)!!
                if (item is EduOverviewItem) {
                    mListCallback(item)
                }

                return@OnItemClickListener false
            })

            addListener(object : FlexibleAdapter.OnItemMoveListener {
                override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int) {
                    // Only the first drag while not sorting switches modes. The guard stops a full
                    // re-render on every later drag, and each item is rebuilt from the presenter's
                    // model with false as its second argument.
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && !mPresenter.isSorting()) {
                        mPresenter.setIsSorting(true)
                        renderEduOverview(mPresenter.getData().map { EduOverviewItem(it.model, false) }, mListCallback)
                    }
                }

                // Every move is allowed, so the adapter reorders its current items freely;
                // commitSortedList later reads that order.
                override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
                    //如果要判斷是否要允許移動，在這邊判斷
                    return true
                }

                override fun onItemMove(fromPosition: Int, toPosition: Int) {}
            })
        }
    }

    private fun unbindViews() {
        mDataViewControl?.unbind()
        mDataViewControl = null
    }
    //endregion

    //region # Options menu

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                goBack()
                return true
            }
            R.id.action_done -> {
                // Disabling the item keeps a second tap from sending another changeOrders before
                // the menu is rebuilt.
                commitSortedList()
                item.isEnabled = false
                return true
            }
            R.id.action_layout_config -> {
                if (mPresenter.isLayoutDisable()) {
                    showAiRequireHintDialog()
                } else {
                    (activity as? AppCompatActivity)?.let {
                        // The tag must match the one findLayoutConfigListFragment looks up;
                        // createFragment builds the list only when no fragment with that tag
                        // exists yet.
                        FragmentUtil.addOrShowFragmentToStack(it.supportFragmentManager, "LayoutConfigListFragment", R.id.fragment_container, { _, _ ->
                            createFragment()
                        }, Bundle())
                        FAHelper.addLogClick(firebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]學歷_版型")
                    }
                }
            }
        }

        // Home and done return early; the layout-config branch and unknown ids fall through to the
        // superclass.
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Rebuilt on each invalidateOptionsMenu call: sorting mode shows the editor menu with
        // done, and otherwise the layout-config menu appears.
        menu.clear()
        if (mPresenter.isSorting()) {
            inflater.inflate(R.menu.cp_editer, menu)
        } else {
            inflater.inflate(R.menu.cp_resume_layout_config, menu)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.action_layout_config)?.apply {
            // The icon follows the presenter's disabled flag each time the menu is prepared, so
            // state changes show only after invalidateOptionsMenu.
            icon = if (mPresenter.isLayoutDisable()) {
                context?.takeDrawable(R.drawable.ic_icon_layout_disable)
            } else {
                context?.takeDrawable(R.drawable.ic_icon_layout_selector)
            }
        }
    }
    //endregion

    //region # Sorting functions

    private fun commitSortedList() {
        // Reads the on-screen order and skips the header and any item whose model or sortId is
        // null. For example, if items with sortIds 5 and 7 are dragged into the order 7, 5, the
        // call sends ["7", "5"].
        val sortIds = mAdapter.currentItems.mapNotNull {
            (it as? EduOverviewItem)?.model?.sortId?.toString()
        }
        mPresenter.changeOrders(mResumeNo, sortIds)
    }
    //endregion

    //region # コンストラクター

    companion object {
        /**
         * Passed to the header as its entry limit.
         */
        private const val MAX_EDU_ENTRY = 3
        private const val ARG_RESUME_NO = "resume_no"

        /**
         * The résumé number travels in the arguments under ARG_RESUME_NO, and onCreate reads it
         * back from there.
         */
        fun newInstance(resumeNo: String) = EduOverviewFragment().apply {
            arguments = bundleOf(ARG_RESUME_NO to resumeNo)
        }
    }
    //endregion

    //region # EduOverviewContract.View implements

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * The header count and position 0 are refreshed before the list is replaced. An empty list
     * clears the data set with null and sets the count to 0; the menu is rebuilt afterwards so
     * that it matches the sorting state.
     */
    override fun renderEduOverview(data: List<EduOverviewItem>, callback: (EduOverviewItem) -> Unit) {
        mListCallback = callback

        if (data.isNotEmpty()) {
            mHeader.updateCount(data.size)
            mAdapter.notifyItemChanged(0)
            mAdapter.updateDataSet(data)
        } else {
            mHeader.updateCount(0)
            mAdapter.notifyItemChanged(0)
            mAdapter.updateDataSet(null)
        }

        invalidateOptionsMenu()
    }

    /**
     * Data is forwarded only while the layout-config fragment is attached; otherwise it is
     * dropped.
     */
    override fun renderLayoutConfigData(data: RemoteLayoutConfigData) {
        findLayoutConfigListFragment().let {
            if (it.isAdded) {
                it.updateRemoteLayoutConfigData(data)
            }
        }
    }

    override fun renderLayoutConfigViewLoading(isLoading: Boolean) {
        findLayoutConfigListFragment().let {
            if (it.isAdded) {
                if (isLoading) {
                    // Loading is shown in its non-full-page form inside the config list.
                    it.renderLoading(false)
                } else {
                    it.renderContent()
                }
            }
        }
    }

    override fun renderIsSortingView(isSorting: Boolean) {
        if (isSorting) {
            // While sorting, the title is blank, leaving the toolbar to the done action.
            binding.toolbar.title = ""
        } else {
            binding.toolbar.setTitle(R.string.title_education)
        }
        invalidateOptionsMenu()
    }

    override fun renderEduCreateView(isDisable: Boolean) {
        // The header keeps the disabled flag, and position 0 is rebound so the change shows at
        // once.
        mHeader.updateIsDisableCreate(isDisable)
        mAdapter.notifyItemChanged(0)
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun closeLayoutConfigView(action: Action<*, *>?) {
        findLayoutConfigListFragment().let {
            if (it.isAdded) {
                // With an action, the selection is reset before the positive action runs; without
                // one, the config scenes are closed.
                if (action != null) {
                    it.resetSelectedItem()
                    action.invokePositiveAction()
                } else {
                    it.closeScenes()
                }
            }
        }
    }

    /**
     * Looked up by the same tag used in onOptionsItemSelected.
     */
    private fun findLayoutConfigListFragment() = LayoutConfigListFragment.findLayoutConfigListFragment(activity, "LayoutConfigListFragment")

    override fun renderContent() {
        mDataViewControl?.renderContent()
        // Every state render ends with invalidateOptionsMenu, so the menu is rebuilt after each
        // state change.
        invalidateOptionsMenu()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        invalidateOptionsMenu()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        invalidateOptionsMenu()
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        // Popups go to the layout-config list while it is visible; otherwise they go to this
        // page's DataViewControl.
        findLayoutConfigListFragment().let {
            if (it.isVisible) {
                it.renderPopupView(text, buttonText, buttonCallback)
            } else {
                mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
            }
        }
        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        findLayoutConfigListFragment().let {
            if (it.isVisible) {
                it.renderPopupAction(action)
            } else {
                mDataViewControl?.renderPopupAction(action)
            }
        }
        invalidateOptionsMenu()
    }

    override fun goBack() {
        // Back while sorting cancels the reorder instead of leaving the page.
        if (mPresenter.isSorting()) {
            recoverOrderData()
        } else {
            closeView()
        }
    }

    override fun isRoot(): Boolean {
        // Always false for this page.
        return false
    }

    private fun recoverOrderData() {
        // Dragging only reorders the adapter and never the presenter's data, so re-rendering that
        // data brings back the order from before the drag.
        mPresenter.setIsSorting(false)
        renderEduOverview(mPresenter.getData(), mListCallback)
    }

    private fun showAiRequireHintDialog() {
        // One-button notice shared by the disabled add action and the disabled layout action.
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.OneButton(
                getString(R.string.required_field_confirm),
                getString(R.string.ai_required_field_confirm),
                getString(R.string.user_confirm)
            )
        ).show(childFragmentManager, "")
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun getPageName(): String {
        return "[履歷表] 學歷-列表"
    }

    override val containerName: String
        get() = "EduOverviewFragment"

    override fun onResume() {
        super.onResume()
        // Visibility is reported under getPageName on every resume and pause, but only while a
        // listener is registered.
        mPageChangedListener?.onPageVisible(getPageName())
    }

    override fun onPause() {
        super.onPause()
        mPageChangedListener?.onPageGone(getPageName())
    }
    //endregion

    //region Layout config
    private fun createFragment(): Fragment {
        // performAction passes true and dialogPerformAction passes false as the last argument to
        // updateLayoutConfig; both ignore a null selection.
        return LayoutConfigListFragment.newInstance()
            .layoutConfigList(LayoutConfigHelper.instance.getCommonLayoutConfigs(context))
            .performText(getString(R.string.cp_layout_config_action_preview))
            .performAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(layoutConfig: LayoutConfigEntity?) {
                    Timber.d("selected config : $layoutConfig")
                    layoutConfig?.let { mPresenter.updateLayoutConfig(mResumeNo, it.value, true) }
                }
            })
            .dialogPerformAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(layoutConfig: LayoutConfigEntity?) {
                    Timber.d("selected config : $layoutConfig")
                    layoutConfig?.let { mPresenter.updateLayoutConfig(mResumeNo, it.value, false) }
                }
            })
            .renderContentCallback(object : LayoutConfigListFragment.OnRenderViewListener {
                override fun onRenderView(callback: InvokeCallback1<RemoteLayoutConfigData>) {
                    // The given callback is not used: results come back through
                    // renderLayoutConfigData and the loading and popup renders above.
                    mPresenter.loadLayoutConfig(mResumeNo)
                }
            })
    }
    //endregion
}
