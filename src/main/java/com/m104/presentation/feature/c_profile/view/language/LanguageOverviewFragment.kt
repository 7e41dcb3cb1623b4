/*
 * Shows one resume's foreign-language and dialect entries in two drag-sortable lists, each topped
 * by a header that holds the entry count and starts adding a new entry. onCreate injects the
 * presenter. onViewCreated attaches this view to it and requests the overview, and the presenter
 * answers through the render methods, which fill the adapters and rebuild the toolbar menu.
 * Starting a drag sets the presenter's sortingState, which swaps the menu to the done action. Done
 * sends the new sortId order, while back during sorting asks the presenter to restore the old
 * order. The layout-config item opens a LayoutConfigListFragment whose loading, data, popups and
 * closing are routed through this view.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewLanguageOverviewBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.feature.c_profile.internal.di.components.DFMActivityComponent
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.language.viewmodel.DialectItemView
import com.m104.presentation.feature.c_profile.view.language.viewmodel.LanguageItemView
import com.m104.presentation.feature.c_profile.view.language.viewmodel.LanguageOverviewHeaderView
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigHelper
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.DFMHasComponent
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import timber.log.Timber

class LanguageOverviewFragment : ResumeFragment(), LanguageOverviewContract.View, MultiPage {
    /**
     * Set in onCreateView; reading binding while this is still null fails in checkNotNull with
     * IllegalStateException, so view access must come after inflation.
     */
    private var _binding: CpViewLanguageOverviewBinding? = null
    private val binding: CpViewLanguageOverviewBinding
        get() = checkNotNull(_binding)

    /**
     * Resume number sent with every presenter request; onCreate takes it from saved state first,
     * then from the arguments, and otherwise leaves it empty.
     */
    private var mResumeNo: String = ""
    /**
     * Replaced by the presenter's handlers in renderOverview; until then the no-op defaults make
     * entry clicks do nothing.
     */
    private var mLanguageClickCallback: ((LanguageEntry) -> Unit) = {}
    private var mDialectClickCallback: ((DialectEntry) -> Unit) = {}

    @Inject
    lateinit var mPresenter: LanguageOverviewPresenter

    private var mDataViewControl: DataViewControl? = null

    /**
     * Both adapters start with no items and no listeners and use stable IDs; bindViews attaches
     * their headers and listeners.
     */
    private val mLanguageAdapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(null, null, true)
    }
    private val mDialectAdapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(null, null, true)
    }

    /**
     * Becomes item 0 of the language adapter, which is why the render methods refresh position 0
     * after updateCount; tapping it asks the presenter to add a language entry for this resume.
     */
    private val mLanguageOverviewHeader = LanguageOverviewHeaderView(LanguageOverviewHeaderViewType.FOREIGN_LANGUAGE, 0, MAX_ENTRY) {
        mPresenter.addLanguageEntry(mResumeNo)
    }

    private val mDialectOverviewHeader = LanguageOverviewHeaderView(LanguageOverviewHeaderViewType.DIALECT, 0, MAX_ENTRY) {
        mPresenter.addDialectEntry(mResumeNo)
    }

    /**
     * Wires both lists the same way. Each header is added as a scrollable header, so data set
     * updates replace only the entries beneath it.
     */
    private fun bindViews() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = mLanguageAdapter
        mLanguageAdapter.setHandleDragEnabled(true)
        mLanguageAdapter.addScrollableHeader(mLanguageOverviewHeader)
        mLanguageAdapter.addListener(mOnLanguageEntryClick)
        mLanguageAdapter.addListener(object : FlexibleAdapter.OnItemMoveListener {
            override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Only the start of a drag changes the mode; releasing the row leaves
                // SORTING_LANGUAGE in place until the presenter changes it.
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    mPresenter.setSortingState(LanguageOverviewSortingState.SORTING_LANGUAGE)
                }
            }

            // Every move is accepted, and nothing is recorded per move, because commitSortedList
            // reads the final order from currentItems when done is pressed.
            override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
                return true
            }

            override fun onItemMove(fromPosition: Int, toPosition: Int) {

            }
        })

        binding.list2.layoutManager = LinearLayoutManager(context)
        binding.list2.adapter = mDialectAdapter
        mDialectAdapter.setHandleDragEnabled(true)
        mDialectAdapter.addScrollableHeader(mDialectOverviewHeader)
        mDialectAdapter.addListener(mOnDialectEntryClick)
        mDialectAdapter.addListener(object : FlexibleAdapter.OnItemMoveListener {
            override fun onActionStateChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    mPresenter.setSortingState(LanguageOverviewSortingState.SORTING_DIALECT)
                }
            }

            override fun shouldMoveItem(fromPosition: Int, toPosition: Int): Boolean {
                return true
            }

            override fun onItemMove(fromPosition: Int, toPosition: Int) {

            }
        })
    }

    /**
     * Releases the click listeners and the DataViewControl that were bound for the current view.
     */
    private fun unbindViews() {
        mLanguageAdapter.removeListener(mOnLanguageEntryClick)
        mDialectAdapter.removeListener(mOnDialectEntryClick)
        mDataViewControl?.unbind()
        mDataViewControl = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection only happens when the activity supplies a DFMActivityComponent; mPresenter is
        // lateinit, so any later use throws UninitializedPropertyAccessException if it was
        // skipped.
        val component = (activity as? DFMHasComponent<*>)?.getDFMComponent() as DFMActivityComponent?
        component?.fragmentComponent()?.inject(this)

        // Saved state is read before the arguments, so the value kept in onSaveInstanceState wins
        // after recreation.
        mResumeNo = savedInstanceState?.getString("resume_no") ?: arguments?.getString("resume_no") ?: ""
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("resume_no", mResumeNo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CpViewLanguageOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        // Bound after bindViews and before the presenter is attached, so the loading and failure
        // renders triggered by the load have a control to draw on.
        mDataViewControl = DataViewControl.bind(this, view)
        mDataViewControl?.setSwipeRefreshEnabled(false)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        addMenu()
        binding.toolbar.setTitle(R.string.title_language)

        // The view is set and viewReady is called before the load is requested, so every render
        // call produced by loadOverview reaches this view; the load itself is handed to queueIdle
        // rather than run inline.
        mPresenter.setView(this)
        mPresenter.viewReady()

        queueIdle { mPresenter.loadOverview(mResumeNo) }
    }

    private fun addMenu() {
        // Tied to the view lifecycle at RESUMED, so the provider is added on resume and removed
        // when the view goes away. The render methods call invalidateOptionsMenu so onCreateMenu
        // re-reads sortingState.
        activity?.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Cleared first so the editing menu and the layout-config menu never appear
                // together.
                menu.clear()
                if ((mPresenter.sortingState == LanguageOverviewSortingState.SORTING_LANGUAGE) || (mPresenter.sortingState == LanguageOverviewSortingState.SORTING_DIALECT)) {
                    menuInflater.inflate(R.menu.cp_editer, menu)
                } else {
                    menuInflater.inflate(R.menu.cp_resume_layout_config, menu)
                }
            }
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    android.R.id.home -> {
                        goBack()
                        true
                    }
                    R.id.action_layout_config -> {
                        // Copied into a local so the smart cast to AppCompatActivity holds.
                        val activity = activity
                        if (activity is AppCompatActivity) {
                            // Uses the same tag that findLayoutConfigListFragment looks up, so the
                            // presenter's later renders reach this instance; the factory lambda
                            // builds it through createFragment.
                            FragmentUtil.addOrShowFragmentToStack(
                                activity.supportFragmentManager,
                                "LayoutConfigListFragment",
                                R.id.fragment_container,
                                { _, _ -> createFragment() },
                                Bundle()
                            )

                            FAHelper.addLogClick(firebaseAnalytics, FADef.Event.M104, "V2[\u55ae\u4efd\u5c65\u6b77\u8868]\u6280\u80fd\u5c08\u9577-\u8a9e\u6587\u80fd\u529b_\u7248\u578b")
                        }
                        true
                    }
                    R.id.action_done -> {
                        // Sends the dragged order, then disables the item so done cannot be
                        // pressed again while the presenter handles it.
                        commitSortedList()
                        menuItem.isEnabled = false
                        true
                    }
                    else -> false
                }
            }
            override fun onPrepareMenu(menu: Menu) {
                super.onPrepareMenu(menu)
                // The layout-config item is enabled only when the presenter holds non-empty data.
                // In the editing menu findItem returns null, which renderMenuItemStatus ignores.
                renderMenuItemStatus(menu.findItem(R.id.action_layout_config))
            }
        }, this.viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onDestroyView() {
        // The presenter is detached before listeners and the DataViewControl are released, so no
        // render call lands on a view being torn down.
        mPresenter.viewDestroy()
        unbindViews()
        _binding = null
        super.onDestroyView()
    }

    private fun commitSortedList() {
        // In DEFAULT state there is no drag to save.
        when (mPresenter.sortingState) {
            LanguageOverviewSortingState.DEFAULT -> {
                // Nothing to do
            }
            LanguageOverviewSortingState.SORTING_LANGUAGE -> {
                // Collects sortIds in on-screen order. The safe cast skips the header and any
                // other item type, and null sortIds are dropped. For example, rows header,
                // A(sortId 7), B(sortId 3) give ["7", "3"].
                val languages = ArrayList<String>()
                for (item in mLanguageAdapter.currentItems) {
                    val language = (item as? LanguageItemView)?.model?.sortId?.toString()
                    if (language != null) {
                        languages.add(language)
                    }
                }

                mPresenter.changeLanguageOrders(mResumeNo, languages)
            }
            LanguageOverviewSortingState.SORTING_DIALECT -> {
                val dialects = ArrayList<String>()
                for (item in mDialectAdapter.currentItems) {
                    val dialect = (item as? DialectItemView)?.model?.sortId?.toString()
                    if (dialect != null) {
                        dialects.add(dialect)
                    }
                }

                mPresenter.changeDialectOrders(mResumeNo, dialects)
            }
        }
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun renderOverview(langList: List<IFlexible<*>>, dialList: List<DialectEntry>, langClickCallback: (LanguageEntry) -> Unit, dialClickCallback: (DialectEntry) -> Unit) {
        // Presenter replies arriving after the activity is gone or finishing are dropped, so the
        // adapters and callbacks are left untouched.
        if (activity() != null && activity()!!.isFinishing.not()) {
            mLanguageClickCallback = langClickCallback
            mDialectClickCallback = dialClickCallback

            renderLanguageList(langList)

            // The header count and its row are refreshed before the entries are replaced. An empty
            // list sets the count to 0 and passes null, which clears the entries while the header
            // stays.
            if (dialList.isNotEmpty()) {
                mDialectOverviewHeader.updateCount(dialList.size)
                mDialectAdapter.notifyItemChanged(0)

                val dialects = ArrayList<IFlexible<*>>()
                dialList.forEach { dialectEntry ->
                    dialects.add(DialectItemView(dialectEntry))
                }
                mDialectAdapter.updateDataSet(dialects)
            } else {
                mDialectOverviewHeader.updateCount(0)
                mDialectAdapter.notifyItemChanged(0)
                mDialectAdapter.updateDataSet(null)
            }

            invalidateOptionsMenu()
        }
    }

    /**
     * Redraws only the language list; the dialect list, click callbacks and menu are left as they
     * are.
     */
    override fun updateLanguageList(langList: MutableList<LanguageItemView>) {
        renderLanguageList(langList)
    }

    private fun renderLanguageList(langList: List<IFlexible<*>>) {
        if (langList.isNotEmpty()) {
            mLanguageOverviewHeader.updateCount(langList.size)
            mLanguageAdapter.notifyItemChanged(0)
            mLanguageAdapter.updateDataSet(langList)
        } else {
            mLanguageOverviewHeader.updateCount(0)
            mLanguageAdapter.notifyItemChanged(0)
            mLanguageAdapter.updateDataSet(null)
        }
    }

    override fun renderLayoutConfigData(data: RemoteLayoutConfigData) {
        // The finder returns a fragment even when the config list is not open, so isAdded decides
        // whether it receives data.
        val fragment = findLayoutConfigListFragment()
        if (fragment.isAdded) fragment.updateRemoteLayoutConfigData(data)
    }

    override fun renderLayoutConfigViewLoading(isLoading: Boolean) {
        val fragment = findLayoutConfigListFragment()
        // While loading, the config list shows a non-full-page loader; when loading ends, it shows
        // its content.
        if (fragment.isAdded) if (isLoading) fragment.renderLoading(false) else fragment.renderContent()
    }

    override fun renderIsSortingView() {
        invalidateOptionsMenu()
    }

    override fun openWebViewPage(url: String, title: String) {
        val context = requireContext()
        startActivity(AdWebActivity.getLaunchIntent(context, title, url))
    }

    /**
     * With an action, the config list's selection is cleared before the positive action runs;
     * without one, the config screens are closed.
     */
    override fun closeLayoutConfigView(action: Action<*, *>?) {
        val fragment = findLayoutConfigListFragment()
        if (fragment.isAdded) {
            if (action != null) {
                fragment.resetSelectedItem()
                action.invokePositiveAction()
            } else {
                fragment.closeScenes()
            }
        }
    }

    private fun findLayoutConfigListFragment(): LayoutConfigListFragment {
        return LayoutConfigListFragment.findLayoutConfigListFragment(activity, "LayoutConfigListFragment")
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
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

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        // A popup goes to the config list when it is visible, so it appears over the screen the
        // user is looking at; otherwise this page's DataViewControl shows it.
        val fragment = findLayoutConfigListFragment()
        if (fragment.isVisible) fragment.renderPopupView(text, buttonText, buttonCallback)
        else mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)

        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        val fragment = findLayoutConfigListFragment()
        if (fragment.isVisible) fragment.renderPopupAction(action)
        else mDataViewControl?.renderPopupAction(action)

        invalidateOptionsMenu()
    }

    override fun goBack() {
        // Back during sorting discards the drag by asking the presenter to recover the saved
        // order, and the page stays open. Otherwise the page closes with RESULT_OK when the
        // presenter reports modifications, or RESULT_CANCELED when it does not.
        if ((mPresenter.sortingState == LanguageOverviewSortingState.SORTING_LANGUAGE) || (mPresenter.sortingState == LanguageOverviewSortingState.SORTING_DIALECT)) {
            mPresenter.recoverOrderData(mResumeNo)
        } else {
            if (activity() != null && mPresenter.hasModified()) {
                closeView(Activity.RESULT_OK)
            } else {
                closeView(Activity.RESULT_CANCELED)
            }
        }
    }

    override fun isRoot(): Boolean = false

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun getPageName(): String {
        return "[\u5c65\u6b77\u8868] \u8a9e\u6587\u80fd\u529b-\u5217\u8868"
    }

    override val containerName: String
        get() = LanguageOverviewFragment::class.java.simpleName

    /**
     * On each resume the page is reported visible, the ad impression state is reset, and every
     * current language row is rebound so it is drawn again.
     */
    override fun onResume() {
        super.onResume()
        mPageChangedListener?.onPageVisible(getPageName())
        mPresenter.resetLanguageAdImpression()

        if (mLanguageAdapter.currentItems.isNotEmpty())
            mLanguageAdapter.notifyItemRangeChanged(0, mLanguageAdapter.currentItems.size)
    }

    override fun onPause() {
        super.onPause()
        mPageChangedListener?.onPageGone(getPageName())
    }

    override fun onDestroy() {
        removePageChangedListener()
        super.onDestroy()
    }

    /**
     * Set through MultiPage and cleared in onDestroy, so visibility events stop after destruction.
     */
    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * Forwards clicks on language entries to the presenter's callback; header taps are ignored
     * here. Returning false tells FlexibleAdapter not to activate the row.
     */
    private val mOnLanguageEntryClick =
        FlexibleAdapter.OnItemClickListener { _, position ->
            val item = mLanguageAdapter.getItem(position)
            if (item is LanguageItemView) {
                mLanguageClickCallback.invoke(item.model)
            }
            false
        }

    private val mOnDialectEntryClick =
        FlexibleAdapter.OnItemClickListener { _, position ->
            val item = mDialectAdapter.getItem(position)
            if (item is DialectItemView) {
                mDialectClickCallback.invoke(item.model)
            }
            false
        }

    /**
     * The preview action calls updateLayoutConfig with true, and the dialog action with false.
     * When the list needs content, it asks the presenter to load the layout config, and the result
     * comes back through renderLayoutConfigData.
     */
    private fun createFragment(): Fragment {
        return LayoutConfigListFragment.newInstance()
            .layoutConfigList(LayoutConfigHelper.instance.getCommonLayoutConfigs(context))
            .performText(getString(R.string.cp_layout_config_action_preview))
            .performAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(entity: LayoutConfigEntity?) {
                    Timber.d("selected config : $entity")
                    // A click with no selected entity changes nothing.
                    if (entity != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, entity.value, true)
                    }
                }
            })
            .dialogPerformAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(entity: LayoutConfigEntity?) {
                    Timber.d("selected config : $entity")
                    if (entity != null) {
                        mPresenter.updateLayoutConfig(mResumeNo, entity.value, false)
                    }
                }
            })
            .renderContentCallback(object : LayoutConfigListFragment.OnRenderViewListener {
                override fun onRenderView(remoteDataCallback: InvokeCallback1<RemoteLayoutConfigData>) {
                    mPresenter.loadLayoutConfig(mResumeNo)
                }
            })
    }

    private fun renderMenuItemStatus(item: MenuItem?) {
        if (item != null) {
            val data = mPresenter.getData()
            item.isEnabled = data != null && !data.isEmpty()
        }
    }

    companion object {
        /**
         * Passed to both headers.
         */
        private const val MAX_ENTRY = 4

        /**
         * Stores the resume number under the same key that onCreate reads and onSaveInstanceState
         * writes.
         */
        fun newInstance(resumeNo: String): LanguageOverviewFragment {
            val fragment = LanguageOverviewFragment()
            val arguments = Bundle(1)
            arguments.putString("resume_no", resumeNo)
            fragment.arguments = arguments
            return fragment
        }
    }
}
