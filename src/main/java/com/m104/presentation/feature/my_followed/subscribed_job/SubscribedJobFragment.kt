/*
 * Shows the jobs from the user's subscriptions in a swipeable RecyclerView with a sticky filter
 * header, and passes every user action to an injected SubscribedJobPresenter. The presenter
 * answers through the SubscribedJobContract.View callbacks such as renderList, renderOption,
 * renderEmptyView and the failure renderers. Injection happens in onCreate. The binding, adapter
 * and listeners are set up in onViewCreated, and only then is the presenter attached and asked to
 * load. onDestroyView detaches the presenter and drops the binding, and onDestroy cleans the
 * presenter up. One header model is both the adapter's sticky section and the target of filter
 * text updates, and paging uses the adapter's endless-scroll listener with a loading item.
 */
package com.m104.presentation.feature.my_followed.subscribed_job

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privitra.modules.common.util.StringUtil
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.FragmentSubscribedJobBinding
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.my_followed.subscribed_job.config.SubscribedJobFilterItem
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.JobSearchResultModelItem
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.fragment.BaseTabFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import javax.inject.Inject

class SubscribedJobFragment : BaseTabFragment(), SubscribedJobContract.View {



    companion object {
        fun newInstance(): SubscribedJobFragment {
            return SubscribedJobFragment()
        }
    }

    @Inject
    lateinit var presenter: SubscribedJobPresenter
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView clears it and
     * unhooks it from the list, and initRecyclerView wires it again when a new view is created.
     */
    private val adapter = SwipeableFlexibleAdapter<IFlexible<*>>(null, true, true)
    /**
     * Built once and shared: it is the adapter's sticky section, the object returned by
     * getJobItemHeader and the item refreshed at adapter position 0. Its filter chips send the
     * same SubscribedJobFilterItem values to the presenter as the bound filter frames do.
     */
    private val header = SubscribedJobHeaderViewModel.Builder()
        .layout(R.layout.item_subscribed_job_header)
        .onFilterOptionClicked(object : SubscribedJobHeaderViewModel.OnFilterOptionClicked {
            override fun onClick(model: SubscribedJobHeaderViewModel, filterItem: SubscribedJobFilterItem) {
                onFilterOptionClicked(filterItem)
            }
        })
        .build()
    /**
     * Replaced on every onViewCreated, so each view gets its own loading row tied to the shared
     * header.
     */
    private var progressItem = ProgressItem(R.layout.item_org_browse_user_loading, header)

    private var dataViewControl: DataViewControl? = null
    /**
     * Holds only the latest callback, because each launchActivityWithResult overwrites it.
     */
    private var onActivityResultCallback: OnActivityResultCallback? = null
    private var _binding: FragmentSubscribedJobBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Each time the tab becomes visible, the screen view is logged and the subscription badge
     * counter is reset.
     */
    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        if (isVisible) {
            FAHelper.screenName(firebaseAnalytics, activity, FADef.ScreenName.SubscribeJob, true, FADef.Version.V2)
            clearBadge()
        }
    }

    private fun clearBadge() {
        // With no current badge state there is nothing to reset, so no update is sent.
        val currentNotifyEvent: AppBadgeNotifyEvent = UserManager.getInstance().currentBadgeNotify ?: return
        // reset only the fifth counter, the others keep their values
        val updateEvent: AppBadgeNotifyEvent = currentNotifyEvent.copy(
            currentNotifyEvent.component1(),
            currentNotifyEvent.component2(),
            currentNotifyEvent.component3(),
            currentNotifyEvent.component4(),
            0
        )
        UserManager.getInstance().updateBadgeNotify(updateEvent)
    }

    /**
     * Consumes the click only for job rows. The row is marked read and redrawn before the
     * presenter handles it. Header and progress rows return false.
     */
    private val onItemClickListener =
        FlexibleAdapter.OnItemClickListener { view, position ->
            val item = adapter.getItem(position)
            var result = false
            if (item != null && item is JobSearchResultModelItem) {
                item.model.isRead = true
                adapter.notifyItemChanged(position)
                presenter.onItemClicked(position, item)
                result = true
            }
            result
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next lines, because presenter is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(presenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSubscribedJobBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: the adapter and listeners are wired before the presenter is attached
        // and told to load, so its first renderList or renderOption call finds a ready list.
        dataViewControl = DataViewControl.bind(this, binding.root)
        progressItem = ProgressItem(R.layout.item_org_browse_user_loading, header)

        initRecyclerView()
        bindEvents()

        presenter.setView(this)
        presenter.viewReady()
        presenter.load()
    }

    private fun bindEvents() {
        binding.idItemSubscribedFilterHeader.filterAreaFrameLayout.setOnClickListener { onFilterOption1Click() }
        binding.idItemSubscribedFilterHeader.filterJobCatFrameLayout.setOnClickListener { onFilterOption2Click() }
        // Pull-to-refresh calls load(true), while the first load in onViewCreated uses the default
        // argument.
        binding.swipeRefresh.setOnRefreshListener { presenter.load(true) }
        // The refresh spinner's start offset is 0 and its end offset is 500 pixels, not scaled by
        // density.
        binding.swipeRefresh.setProgressViewOffset(false, 0, 500)
    }

    private fun onFilterOption1Click() {
        presenter.onFilterOptionClicked(SubscribedJobFilterItem.LOCATION)
    }

    private fun onFilterOption2Click() {
        presenter.onFilterOptionClicked(SubscribedJobFilterItem.JOB_TITLE)
    }


    /**
     * The header is added as a section before the list gets the adapter. Its sticky elevation is 4
     * dp converted to pixels.
     */
    private fun initRecyclerView() {
        adapter.addListener(onItemClickListener)
        adapter.addSection(header)
        adapter.setStickyHeaderElevation(4.dpToPx())
            .setDisplayHeadersAtStartUp(true)
            .setStickyHeaders(true)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Every vertical scroll delta goes to the presenter; dy is positive when the
                // content moves up.
                presenter.onVerticalScroll(dy)
            }
        })
    }


    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Both visibility and resume re-check saved-job data, so returning from a job detail page
        // refreshes the saved state of the rows.
        presenter.checkMySavedJobData()
    }

    override fun onResume() {
        super.onResume()
        presenter.checkMySavedJobData()
    }

    /**
     * The presenter is detached first so that no callback reaches the binding after it is nulled.
     * The adapter is also removed from the list because it outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.viewDestroy()
        adapter.closeAllSwipe()
        adapter.clear()
        binding.list.adapter = null
        dataViewControl?.unbind()
        _binding = null
    }

    override fun onDestroy() {
        presenter.cleanup()
        super.onDestroy()
    }

    /**
     * An index of 0 updates the location filter; any other index updates the job category filter.
     * An empty or null suffix means nothing is chosen, which gives gray text and a black arrow.
     * Otherwise the text is orange with an orange arrow. For example, text "Taipei" with suffix
     * "(2)" shows "Taipei(2)" in orange.
     */
    override fun renderOption(index: Int, text: String?, suffix: String?) {
        val isNothing = TextUtils.isEmpty(suffix)
        var value = String.format("%s%s", text, suffix ?: "")
        header.setText(index, text ?: "", suffix ?: "")
        val drawableArrow =
            if (isNothing) R.drawable.ic_icon_down_black else R.drawable.ic_icon_down_pumpkin_orange
        if (index == 0) {
            binding.idItemSubscribedFilterHeader.filterAreaTextView.text = value
            binding.idItemSubscribedFilterHeader.filterAreaTextView.setTextColor(
                if (isNothing) requireContext().takeColor(R.color.primary_gray) else requireContext().takeColor(
                    R.color.pumpkin_orange
                )
            )
            binding.idItemSubscribedFilterHeader.filterAreaTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                drawableArrow,
                0
            )
        } else {

            binding.idItemSubscribedFilterHeader.filterJobCatTextView.text = value
            binding.idItemSubscribedFilterHeader.filterJobCatTextView.setTextColor(
                if (isNothing) requireContext().takeColor(R.color.primary_gray) else requireContext().takeColor(
                    R.color.pumpkin_orange
                )
            )
            binding.idItemSubscribedFilterHeader.filterJobCatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                drawableArrow,
                0
            )
        }
        // After the bar is updated, the presenter is told to load options and position 0, where
        // the shared header sits, is redrawn.
        presenter.loadOption()
        adapter.notifyItemChanged(0)
    }

    /**
     * Resolves the string resource, then uses the String overload.
     */
    override fun renderOption(index: Int, textRes: Int, suffix: String?) {
        renderOption(index, getString(textRes), suffix)
    }

    /**
     * Shows the error panel with the given message; it does not hide the list itself.
     */
    override fun renderError(@StringRes resId: Int) {
        binding.loadError.visibility = View.VISIBLE
        binding.errorMessage.setText(resId)
    }

    /**
     * Switches only the save-criteria part of the shared header.
     */
    override fun setFilterHeaderVisibility(visible: Boolean) {
        if (visible) {
            header.showSaveCriteria()
        } else {
            header.hideSaveCriteria()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever its requestCode, so the stored callback must check
        // the code itself.
        if (onActivityResultCallback != null) {
            onActivityResultCallback!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onFilterOptionClicked(filterItem: SubscribedJobFilterItem) {
        presenter.onFilterOptionClicked(filterItem)
    }

    override fun launchActivityWithResult(
        intent: Intent,
        requestCode: Int,
        resultCallback: OnActivityResultCallback?
    ) {
        // The callback is stored after the launch and replaces any earlier one.
        startActivityForResult(intent, requestCode)
        onActivityResultCallback = resultCallback
    }

    override fun updateList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun openJobDetailPage(jobNo: String, source: String) {
        startActivity(JobDetailActivity.getLaunchIntent(requireContext(), jobNo, source))
    }

    /**
     * With a filter active, the filter bar stays enabled and the "no result for parameters"
     * message shows. Without one, the bar is disabled, and the loading row is dropped so paging
     * stops. The list is then emptied and the static empty header is added.
     */
    override fun renderEmptyView(isFilter: Boolean) {
        binding.idItemSubscribedFilterHeader.root.enableUse(isFilter)
        if (isFilter) {
            renderError(R.string.text_no_result_for_parameters)
        } else {
            renderError(R.string.the_company_you_are_followed_has_no_new_positions_posted_yet)
            binding.swipeRefresh.visibility = View.VISIBLE
            binding.list.visibility = View.VISIBLE
            adapter.setEndlessProgressItem(null)
            adapter.clear()
            adapter.addScrollableHeader(emptyHeader)
        }

    }

    /**
     * A single instance is reused; renderList removes all scrollable headers, so it disappears
     * once jobs arrive.
     */
    private val emptyHeader = Header()

    /**
     * A static scrollable header with a fixed title and a hidden subtitle. Its text is set once
     * when the ViewHolder is created, so binding has nothing to update.
     */
    class Header : AbstractHeaderItem<Header.ViewHolder>() {
        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>
        ): ViewHolder {
            return ViewHolder(view, adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: List<Any?>
        ) {
        }

        override fun getLayoutRes(): Int {
            return R.layout.header_saved_job
        }

        // Keeps the header from being swiped away like job rows.
        override fun isSwipeable(): Boolean {
            return false
        }

        override fun equals(other: Any?): Boolean {
            return (other is Header && other.hashCode() == hashCode())
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
            private val mHeaderText: TextView = view.findViewById(R.id.header_text)!!
            private val mSubHeader: TextView = view.findViewById(R.id.sub_header)!!

            init {
                mHeaderText.setText(R.string.text_subscribed_job_header)
                mSubHeader.visibility = View.GONE
            }
        }
    }

    /**
     * The position is ignored, and the whole list is rebound.
     */
    override fun renderListItem(position: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int, model: SubscribedJobItemViewModel) {
        presenter.onItemClicked(position, model)
    }

    override fun getJobItemHeader(): AbstractHeaderItem<*> {
        return header
    }

    /**
     * Always null, so jobs get no per-job headers and all sit under the single shared header.
     */
    override fun getHeaderFor(rawModel: Job): AbstractHeaderItem<*>? {
        return null
    }

    /**
     * Hides the error panel, shows the list, ends any pending load-more state, replaces the data
     * and removes the empty header. For example, a page of 20 jobs with hasMorePage true installs
     * the endless listener, so reaching the end calls presenter.loadMore. A later call with
     * hasMorePage false drops the loading row and paging stops.
     */
    override fun renderList(data: List<IFlexible<*>>, hasMorePage: Boolean) {
        binding.loadError.visibility = View.GONE

        binding.swipeRefresh.visibility = View.VISIBLE
        binding.list.visibility = View.VISIBLE
        adapter.onLoadMoreComplete(null, 0)
        adapter.updateDataSet(data)
        adapter.removeAllScrollableHeaders()

        header.showSaveCriteria()
        if (data.isNotEmpty() && hasMorePage) {
            adapter.setEndlessScrollListener(object : FlexibleAdapter.EndlessScrollListener {
                override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                    // The presenter is asked for more only while the adapter still has endless
                    // scrolling enabled.
                    if (adapter.isEndlessScrollEnabled) {
                        presenter.loadMore()
                    }
                }

                override fun noMoreLoad(newItemsSize: Int) {
                }
            }, progressItem)
        } else {
            adapter.setEndlessProgressItem(null)
        }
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
        // A count of 1 means only the sticky header is present and no jobs are shown, so a
        // full-page retry panel replaces the list. When rows exist, the failure shows as a popup
        // over them instead.
        if (adapter.itemCount == 1) {
            binding.swipeRefresh.visibility = View.GONE
            binding.loadRetry.loadRetry.visibility = View.VISIBLE
            binding.loadRetry.retryMessage.text = failureText
            binding.loadRetry.btnRetry.text = buttonText
            // Without a callback, the button loses any earlier listener and is hidden but keeps
            // its space.
            if (buttonCallback == null) {
                binding.loadRetry.btnRetry.setOnClickListener(null)
                binding.loadRetry.btnRetry.visibility = View.INVISIBLE
            } else {
                binding.loadRetry.btnRetry.setOnClickListener { buttonCallback.run() }
                binding.loadRetry.btnRetry.visibility =
                    if (StringUtil.isNullOrEmpty(buttonText)) View.INVISIBLE else View.VISIBLE
            }
        } else {
            this.renderPopupView(failureText, buttonText, buttonCallback)
        }
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        dataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        dataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        dataViewControl?.renderPopupAction(action)
    }

    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        // Remote debug messages are ignored unless the fragment is really on screen.
        if (!isReallyVisibleToUser) return
        super.onRemoteDebugMessage(context, intent)
        handleRemoteCommand(context, intent)

        dataViewControl?.renderForRemoteDebugMessage(context, intent, this)
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    override fun context(): Context {
        return requireContext()
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun activity(): Activity {
        return requireActivity()
    }

    /**
     * Passes the request code and callback to the base fragment unchanged.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * Passes the result code and data to the base fragment unchanged.
     */
    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<BaseTabFragment>.setReturnResult(resultCode, data)
    }

    /**
     * Closing is left entirely to the base fragment.
     */
    override fun closeView(resultCode: Int?) {
        super<BaseTabFragment>.closeView(resultCode)
    }

}
