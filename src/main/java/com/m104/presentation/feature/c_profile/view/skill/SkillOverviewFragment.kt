/*
 * Shows one resume's skill entries as a list under a counting header, and lets the user add, open
 * and reorder entries and pick a layout config. The presenter is injected in onCreate and
 * registered as the view in onViewCreated, and from then on it drives the screen through the
 * render methods. Dragging an item switches the presenter into edit mode, which swaps the options
 * menu. Done sends the new order, while back in edit mode restores the presenter's data. The
 * layout config list is a separate fragment on the activity stack under a fixed tag, and loading,
 * popup and result updates go to it while it is showing.
 */
package com.m104.presentation.feature.c_profile.view.skill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewSkillOverviewBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.internal.di.components.DFMActivityComponent
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.skill.viewmodel.overview.SkillHeaderView
import com.m104.presentation.feature.c_profile.view.skill.viewmodel.overview.SkillItemView
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.DFMHasComponent

import dev.androidbroadcast.vbpd.viewBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import javax.inject.Inject

import timber.log.Timber

/**
 * Upper bound handed to the header together with the current count.
 */
private const val MAX_SKILL_ENTRY = 6
/**
 * Argument key written by newInstance; mResumeNo reads the same key.
 */
private const val RESUME_NO = "resume_no"
/**
 * Shared by the add-or-show call and every lookup, so they all reach the same layout config
 * fragment.
 */
private const val LAYOUT_CONFIG_TAG = "LayoutConfigListFragment"

class SkillOverviewFragment : BaseFragment(R.layout.cp_view_skill_overview),
    SkillOverviewContract.View,
    MultiPage {

    private val binding by viewBinding(CpViewSkillOverviewBinding::bind)
    /**
     * Read on first use; falls back to an empty string when no argument was set.
     */
    private val mResumeNo: String by lazy { arguments?.getString("resume_no") ?: "" }

    @Inject
    lateinit var mPresenter: SkillOverviewPresenter
    /**
     * Replaced by the presenter's handler on each renderOverview; until then a click does nothing.
     */
    private var mListCallback: ((SkillEntry) -> Unit) = {}

    /**
     * The third argument enables stable ids. The adapter lives as long as the fragment, not the
     * view.
     */
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)

    private var mDataViewControl: DataViewControl? = null
    /**
     * The count starts at 0 and is refreshed by renderOverview. Tapping add asks the presenter to
     * add an entry for this resume.
     */
    private val mSkillHeader = SkillHeaderView(0, MAX_SKILL_ENTRY) {
        mPresenter.addEntry(mResumeNo)
    }

    /**
     * Positions include the scrollable header, so the type check keeps header clicks from reaching
     * the callback. Returning false tells the adapter not to activate the clicked item.
     */
    private val mOnSkillEntryClick = FlexibleAdapter.OnItemClickListener { _, position: Int ->
        val item = mAdapter.getItem(position)
        if (item is SkillItemView) {
            mListCallback.invoke(item.model)
        }
        return@OnItemClickListener false
    }

    private val mOnItemMoveListener = object : FlexibleAdapter.OnItemMoveListener {
        override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Only the start of a drag enters edit mode. The move itself stays inside the adapter,
            // and the order is read back from currentItems when done is pressed.
            if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                mPresenter.showEditViews()
            }
        }

        // Every drag target is accepted.
        override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
            return true
        }

        override fun onItemMove(fromPosition: Int, toPosition: Int) {

        }
    }
    /**
     * Watches the whole process lifecycle, so it fires each time the app returns to the
     * foreground, not just when this fragment resumes. It clears the presenter's ad view history
     * and rebinds every item.
     */
    private val adViewHistoryResetEvent = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            mPresenter.resetAdViewHistory()
            mAdapter.notifyItemRangeChanged(0, mAdapter.currentItems.size)
        }
    }

    companion object {
        fun newInstance(resumeNo: String): SkillOverviewFragment {
            return SkillOverviewFragment().apply {
                val bundle = Bundle(1)
                bundle.putString(RESUME_NO, resumeNo)
                arguments = bundle
            }
        }
    }


    /**
     * Needs the binding, so it runs from onViewCreated. The listeners added here are removed in
     * unbindViews.
     */
    private fun bindViews() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // With handle drag on, an item is dragged from its handle view.
        mAdapter.setHandleDragEnabled(true)
        mAdapter.addScrollableHeader(mSkillHeader)
        mAdapter.addListener(mOnSkillEntryClick)
        mAdapter.addListener(mOnItemMoveListener)
    }


    /**
     * Drops the data view control so it no longer refers to the destroyed view.
     */
    private fun unbindViews() {
        mAdapter.removeListener(mOnSkillEntryClick)
        mAdapter.removeListener(mOnItemMoveListener)
        mDataViewControl?.unbind()
        mDataViewControl = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must implement DFMHasComponent. Otherwise nothing is injected, and the
        // first use of mPresenter throws because it is lateinit.
        val hasComponent = activity as? DFMHasComponent<*>
        (hasComponent?.getDFMComponent() as? DFMActivityComponent)
            ?.fragmentComponent()
            ?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added here and removed in onDestroyView, because the callback touches the adapter and
        // presenter while the view exists.
        ProcessLifecycleOwner.get().lifecycle.addObserver(adViewHistoryResetEvent)

        mDataViewControl = DataViewControl.bind(this, view).apply {
            setSwipeRefreshEnabled(false)
        }

        val appCompatActivity = activity as AppCompatActivity?
        setHasOptionsMenu(true)
        // Makes the toolbar the action bar so onCreateOptionsMenu builds its menu there.
        appCompatActivity?.setSupportActionBar(binding.toolbar)

        binding.toolbar.setTitle(R.string.title_skill)
        bindViews()

        // The view is attached before viewReady and the render calls, and loading shows before the
        // overview request is queued.
        mPresenter.apply {
            setView(this@SkillOverviewFragment)
            viewReady()
            renderLoading(true)
            queueIdle {
                loadOverview(mResumeNo)
            }
        }


    }

    /**
     * The presenter is detached before the listeners and data view control go, so later presenter
     * calls find no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.viewDestroy()
        unbindViews()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(adViewHistoryResetEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here rather than in onDestroyView, so the listener survives view recreation.
        removePageChangedListener()
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Back from the toolbar goes through goBack, which in edit mode discards the drag instead
        // of closing.
        if (android.R.id.home == item.itemId) {
            goBack()
            return true
        } else if (R.id.action_layout_config == item.itemId) {
            val activity = activity as Activity?
            if (activity is AppCompatActivity) {
                // Shows the tagged fragment in fragment_container, building it through
                // createFragment when it needs a new one.
                FragmentUtil.addOrShowFragmentToStack(
                    activity.supportFragmentManager,
                    LAYOUT_CONFIG_TAG,
                    R.id.fragment_container,
                    { _, _ -> createFragment() },
                    Bundle()
                )
                FAHelper.addLogClick(
                    firebaseAnalytics,
                    FADef.Event.M104,
                    "V2[單份履歷表]技能專長-專長_版型"
                )
            }
        } else if (R.id.action_done == item.itemId) {
            // Disabling the item keeps repeated taps from sending the same order twice.
            changeOrder()
            item.isEnabled = false
            return true
        }
        // The layout config branch also ends here after opening the list.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both listeners pass the chosen value to updateLayoutConfig and differ only in the last flag:
     * true from the perform button, false from the dialog. A null entity is ignored. Rendering
     * content asks for a fresh load, whose result returns through renderLayoutConfigData.
     */
    private fun createFragment(): Fragment {
        return LayoutConfigListFragment.newInstance()
            .layoutConfigList(LayoutConfigHelper.instance.getSkillLayoutConfigs(context))
            .performText(getString(R.string.cp_layout_config_action_preview))
            .performAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(entity: LayoutConfigEntity?) {
                    Timber.d("selected config : $entity")
                    entity?.let {
                        mPresenter.updateLayoutConfig(
                            mResumeNo,
                            it.value,
                            true
                        )
                    }
                }
            })
            .dialogPerformAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(entity: LayoutConfigEntity?) {
                    Timber.d("selected config : $entity")
                    entity?.let {
                        mPresenter.updateLayoutConfig(
                            mResumeNo,
                            it.value,
                            false
                        )
                    }
                }
            })
            .renderContentCallback(object : LayoutConfigListFragment.OnRenderViewListener {
                override fun onRenderView(remoteDataCallback: InvokeCallback1<RemoteLayoutConfigData>) {
                    mPresenter.loadLayoutConfig(mResumeNo)
                }
            })
    }

    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // Cleared first because each invalidate rebuilds the menu, and the edit and layout menus
        // must never show together.
        menu.clear()

        if (mPresenter.isEditMode()) {
            inflater.inflate(R.menu.cp_editer, menu)
        } else {
            inflater.inflate(R.menu.cp_resume_layout_config, menu)
        }
    }

    @Suppress("DEPRECATION")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val layoutConfigItem = menu.findItem(R.id.action_layout_config)
        renderMenuItemStatus(layoutConfigItem)
    }

    private fun renderMenuItemStatus(layoutConfigItem: MenuItem?) {
        layoutConfigItem?.run {
            // Disabled while the presenter holds no entries. Each render method invalidates the
            // menu, so this is checked again after every state change.
            isEnabled = !mPresenter.getData().isEmpty()
        }
    }

    /**
     * The header shows the list size. For example, four items make updateCount(4) against the
     * limit of 6. notifyItemChanged(0) redraws the header in the first row. An empty list passes
     * null and leaves only the header.
     */
    override fun renderOverview(list: List<IFlexible<*>>, callback: (SkillEntry) -> Unit) {
        mListCallback = callback
        if (list.isNotEmpty()) {
            mSkillHeader.updateCount(list.size)
            mAdapter.notifyItemChanged(0)
            mAdapter.updateDataSet(list)
        } else {
            mSkillHeader.updateCount(0)
            mAdapter.notifyItemChanged(0)
            mAdapter.updateDataSet(null)
        }

    }

    override fun renderLayoutConfigData(data: RemoteLayoutConfigData) {
        val fragment = findLayoutConfigListFragment()
        // Results that arrive after the list fragment has left the stack are dropped.
        if (fragment.isAdded) {
            fragment.updateRemoteLayoutConfigData(data)
        }
    }

    override fun renderLayoutConfigViewLoading(isLoading: Boolean) {
        val fragment = findLayoutConfigListFragment()
        if (fragment.isAdded) {
            if (isLoading) {
                fragment.renderLoading(false)
            } else {
                fragment.renderContent()
            }
        }
    }

    override fun renderEditModeViews(isEditMode: Boolean) {
        // The presenter can call back after the view or activity is gone, and binding must not be
        // touched then.
        if (view == null || activity == null || activity?.isFinishing == true) {
            return
        }
        invalidateOptionsMenu()
        if (isEditMode) {
            // Edit mode clears the title to leave room for the done action.
            binding.toolbar.title = ""
        } else {
            binding.toolbar.setTitle(R.string.title_skill)
        }
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun closeLayoutConfigView(action: Action<*, *>?) {
        val fragment = findLayoutConfigListFragment()
        if (fragment.isAdded) {
            // With an action, the selection is reset and the positive action runs. With no action,
            // the list closes.
            action?.run {
                fragment.resetSelectedItem()
                invokePositiveAction()
            } ?: fragment.closeScenes()
        }
    }

    private fun findLayoutConfigListFragment(): LayoutConfigListFragment {
        return LayoutConfigListFragment.findLayoutConfigListFragment(
            activity as Activity?,
            LAYOUT_CONFIG_TAG
        )
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
        invalidateOptionsMenu()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
        invalidateOptionsMenu()
    }

    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl?.renderFailureView(
            failureText,
            buttonText,
            buttonCallback
        )
        invalidateOptionsMenu()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        invalidateOptionsMenu()
    }

    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        val fragment = findLayoutConfigListFragment()
        // Popups go to the layout config list while it is visible. Otherwise they go to this page,
        // but only once its view exists.
        if (fragment.isVisible) {
            fragment.renderPopupView(text, buttonText, buttonCallback)
        } else if (isViewCreated()) {
            mDataViewControl?.renderPopupView(
                text,
                buttonText,
                buttonCallback
            )
        }
        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        val fragment = findLayoutConfigListFragment()
        if (fragment.isVisible) {
            fragment.renderPopupAction(action)
        } else if (isViewCreated()) {
            mDataViewControl?.renderPopupAction(action)
        }
        invalidateOptionsMenu()
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * In edit mode, back only leaves edit mode and restores the old order. Otherwise the result is
     * RESULT_OK only when an activity exists and the presenter reports a change, and
     * RESULT_CANCELED in every other case.
     */
    override fun goBack() {
        val currentActivity = this.activity()
        if (mPresenter.isEditMode()) {
            recoverOrderData()
            return
        }
        if (currentActivity != null && mPresenter.hasModified()) {
            closeView(Activity.RESULT_OK)
        } else {
            closeView(Activity.RESULT_CANCELED)
        }
    }

    /**
     * Rebuilt from the presenter's data, which a drag leaves unchanged, so the list snaps back to
     * the saved order.
     */
    private fun recoverOrderData() {
        mPresenter.apply {
            hideEditViews()
            renderOverview(transformItemView(getData()), mListCallback)
        }
    }

    /**
     * Reported as a non-root page.
     */
    override fun isRoot(): Boolean {
        return false
    }

    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun getPageName(): String {
        return "[履歷表] 專長-列表"
    }

    // The class's simple name serves as the container name.
    override val containerName: String
        get() = this::class.java.simpleName

    override fun onResume() {
        super.onResume()
        // Visibility is reported on resume and pause, under the same page name.
        mPageChangedListener?.onPageVisible(this.getPageName())
    }

    override fun onPause() {
        super.onPause()
        mPageChangedListener?.onPageGone(this.getPageName())
    }

    /**
     * Reads the adapter's current visual order, skipping the header, and sends each sortId as a
     * string. For example, entries with sort ids 3, 1 and 2 dragged into the order 1, 2, 3 send
     * ["1", "2", "3"].
     */
    private fun changeOrder() {
        val skillIds = mAdapter.currentItems.filterIsInstance<SkillItemView>()
            .map { it.model.sortId.toString() }.toList()
        mPresenter.changeItemOrder(
            mResumeNo,
            skillIds
        )
    }
}
