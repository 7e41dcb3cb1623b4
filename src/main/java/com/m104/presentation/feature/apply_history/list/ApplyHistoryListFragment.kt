/*
 * Shows the signed-in user's job application history as a swipeable, multi-selectable list, with
 * an application-rating header, a promotion banner, and empty, failure and snackbar states. The
 * injected presenter gets the user and source in onViewCreated, then setView and viewReady, and it
 * draws the screen by calling back the render methods. Row clicks, swipe-delete, bulk delete,
 * pull-to-refresh, load-more and external update events are all passed to the presenter.
 * Multi-selection runs through an ActionModeHelper built in onCreate, and refresh and the analysis
 * link are turned off while it is active. The contact-setting ad row has its impression logged
 * once per resume.
 */
package com.m104.presentation.feature.apply_history.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.FragmentApplyHistoryListBinding
import com.m104.presentation.domain.function.user.interactor.model.UserRole
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundActionWithDismissEventSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.apply_history.BaseApplyHistoryFragment
import com.m104.presentation.feature.apply_history.ad_item.AdResumeContactSettingFlexibleItem
import com.m104.presentation.feature.apply_history.helper.NotifyHelper
import com.m104.presentation.feature.apply_history.list.model.ApplyJobRateEnum
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue.ApplicationHistoryAnalytics.PerformanceRating
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.User
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.adapter.SwipeableFlexibleAdapter
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.fragment.ActionModeable

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.helpers.ActionModeHelper
import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

/**
 * Implements the presenter's view contract and is also the ActionMode.Callback given to the
 * ActionModeHelper, so the helper's create, click and destroy events arrive in this class's
 * overrides.
 */
class ApplyHistoryListFragment: BaseApplyHistoryFragment(), ApplyHistoryListContract.View,
        ActionMode.Callback, ActionModeable {

    companion object {
        private const val KEY_SOURCE_FROM = "source_from"

        /**
         * Puts the user in the arguments as a Serializable under "user" and stores the source
         * string. sourceFrom defaults to empty, which is also what mSourceFrom returns when the
         * argument is missing.
         */
        fun newInstance(user: User, sourceFrom: String = ""): ApplyHistoryListFragment {
            return ApplyHistoryListFragment().apply {
                arguments = bundleOf().apply {
                    putSerializable("user", user)
                    putString(KEY_SOURCE_FROM, sourceFrom)
                }
            }
        }
    }

    private var _binding: FragmentApplyHistoryListBinding? = null

    /**
     * Throws outside the view's lifetime, so methods that may run after onDestroyView check
     * _binding first and return early when it is null.
     */
    private val binding
        get() = _binding!!

    // ActionModeable // 用來支援 RecyclerView action mode
    private var mActionModeHelper: ActionModeHelper? = null

    /**
     * Filled in by the injection in onCreate; any use before that throws because the property is
     * lateinit.
     */
    @Inject lateinit var mPresenter: ApplyHistoryListPresenter

    private val mSourceFrom: String by lazy {
        arguments?.getString(KEY_SOURCE_FROM) ?: ""
    }

    /**
     * Created on first access, which happens in onCreate through initializeActionModeHelper. It is
     * a field, so it outlives each view and must be detached and emptied in onDestroyView.
     */
    private val mAdapter: SwipeableFlexibleAdapter<IFlexible<*>> by lazy {
        SwipeableFlexibleAdapter<IFlexible<*>>(null, true, true)
    }

    /**
     * Footer row shown at the end of the list while endless scrolling is registered in
     * renderApplyListView.
     */
    private val mProgressItem = ProgressItem(R.layout.item_org_browse_user_loading, null)

    /**
     * Holds the NotifyHelper subscription. It is cleared, not disposed, in onDestroyView, so it
     * can take a new subscription when the view is created again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * In selection mode the helper decides the result, so a tap toggles selection instead of
     * opening the item. If the helper is null, the code falls through to the normal click
     * handling.
     */
    private val mOnItemClickListener = FlexibleAdapter.OnItemClickListener { _, i ->
        // 0: idle mode
        if (mAdapter.mode != 0) {
            // Let ActionMode always handle the status
            mActionModeHelper?.let { return@OnItemClickListener it.onClick(i) }
        }
        // Closes any open action mode before the presenter handles the item. It returns false when
        // no item exists at that position.
        mAdapter.getItem(i)?.let { item ->
            mActionModeHelper?.destroyActionModeIfCan()
            mPresenter.onItemClicked(item)
            return@OnItemClickListener true
        }
        false
    }

    /**
     * Closes any open swipe and greys out the analysis link before the helper starts action mode.
     * Support action mode needs an AppCompatActivity, so nothing happens otherwise.
     */
    private val mOnItemLongClickListener = FlexibleAdapter.OnItemLongClickListener {
        val activity = activity
        mAdapter.closeAllSwipe()
        if (activity is AppCompatActivity) {
            enableAnalysisAction(false)
            mActionModeHelper?.onLongClick(activity, it)
        }
    }

    private val mOnRearItemClickListener =
            object: SwipeableFlexibleAdapter.OnRearItemClickListener {
                // Only the right swipe view is handled: it logs the swipe-delete click, ends
                // action mode and asks the presenter to delete that position's item. The listener
                // always returns false.
                override fun onItemClick(view: View, position: Int): Boolean {
                    when (view.id) {
                        R.id.right_swipe_view -> {
                            mAdapter.getItem(position)?.let { item ->
                                FirebaseAnalyticsManager.logClick(
                                    event = FirebaseAnalyticsEvent.MY_104,
                                    param = FirebaseAnalyticsParamValue.ApplicationHistorySwipeDelete
                                )
                                mActionModeHelper?.destroyActionModeIfCan()
                                mPresenter.onItemDeletedClicked(position, item)
                            }
                        }
                    }
                    return false
                }
            }


    // 聯絡設定 banner 曝光是否還需要記錄
    private var canLogPhoneSettingBannerImpression: Boolean = true

    /**
     * Injection has to come first, because addTestingTarget(mPresenter) reads the lateinit
     * presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(mPresenter)

        // 2: multi selection mode
        initializeActionModeHelper(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApplyHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners and the adapter are attached before the presenter starts, so its first render
     * calls find a ready list. The presenter must have its initial data before setView and
     * viewReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewEvents()
        mPresenter.setInitialData(user, mSourceFrom)
        mPresenter.setView(this)
        mPresenter.viewReady()

        // An external update forces a reload with the same flag that pull-to-refresh uses.
        val updateEvent = NotifyHelper.updateEvent.subscribe {
            mPresenter.load(user, true)
        }
        compositeDisposable.add(updateEvent)
    }

    private fun setupViewEvents() {
        val context = context()

        // setup adapter listeners.
        mAdapter.addListener(mOnItemClickListener)
        mAdapter.addListener(mOnRearItemClickListener)
        mAdapter.addListener(mOnItemLongClickListener)

        // setup list.
        binding.list.layoutManager = LinearLayoutManager(context)
        // Dividers go between rows but not after the last one, and they are drawn on top of the
        // items.
        binding.list.addItemDecoration(FlexibleItemDecoration(context).apply {
            withDivider(R.drawable.divider_list_item)
            withDrawDividerOnLastItem(false)
            withDrawOver(true)
        })

        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Scans for the contact-setting ad only when scrolling stops and its impression
                // has not been logged yet, so idle scrolls cost nothing once it is logged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && canLogPhoneSettingBannerImpression) {
                    checkNeedLogContactSettingBannerImpression()
                }
            }
        })

        binding.list.adapter = mAdapter

        // setup refresh.
        binding.swipeRefresh.setOnRefreshListener {
            mPresenter.load(user, true)
        }
    }

    /**
     * Takes the result of the first ApplyJobRate role in the user's roles. With no such role the
     * result is Default, which hides the analytics header.
     */
    private fun getApplyJobRate(): ApplyJobRateEnum {
        return UserManager.getInstance().getUserRoles()
            .filterIsInstance<UserRole.ApplyJobRate>().firstOrNull()?.result
            ?: ApplyJobRateEnum.Default
    }

    /**
     * The default argument runs getApplyJobRate again each time the method is called without an
     * argument.
     */
    private fun isShowApplicationAnalyticsView(applyJobRate: ApplyJobRateEnum = getApplyJobRate()): Boolean {
        return applyJobRate != ApplyJobRateEnum.Default
    }

    private fun setupApplicationAnalyticsView() {
        val applyJobRate = getApplyJobRate()

        // The click listener is set even for Default, but the view is gone in that case, so it
        // cannot be tapped.
        binding.applicationAnalyticsView.visibility = if (isShowApplicationAnalyticsView(applyJobRate)) View.VISIBLE else View.GONE
        binding.analysisActionLayout.setOnClickListener {
            sendApplicationAnalyticsFaClickEvent(applyJobRate)
            mPresenter.navigateApplicationAnalyticsPage()
        }

        // Status text, colour and the view event are only applied for a rated user. The event is
        // logged again on every non-empty list render.
        if (applyJobRate != ApplyJobRateEnum.Default) {
            sendApplicationAnalyticsFaViewEvent(applyJobRate)
            binding.effectivenessStatusText.text = getString(applyJobRate.textResId)
            binding.effectivenessStatusText.setTextColor(ContextCompat.getColor(context(), applyJobRate.colorResId))
        }
    }

    /**
     * Maps the rating onto the analytics parameter. Any other value, including Default, maps to
     * null, and the callers then log nothing.
     */
    private fun transApplyJobRateFaEventParam(applyJobRate: ApplyJobRateEnum): PerformanceRating? {
        return when (applyJobRate) {
            ApplyJobRateEnum.Low -> PerformanceRating.LOW
            ApplyJobRateEnum.NeedsImprovement -> PerformanceRating.NEEDS_IMPROVEMENT
            ApplyJobRateEnum.Acceptable -> PerformanceRating.ACCEPTABLE
            ApplyJobRateEnum.Good -> PerformanceRating.GOOD
            else -> null
        }
    }

    private fun sendApplicationAnalyticsFaClickEvent(applyJobRate: ApplyJobRateEnum) {
        transApplyJobRateFaEventParam(applyJobRate)?.let { performanceRating ->
            FirebaseAnalyticsManager.logClick(
                event = FirebaseAnalyticsEvent.MY_104,
                param = FirebaseAnalyticsParamValue.ApplicationHistoryAnalytics(performanceRating)
            )
        }
    }

    private fun sendApplicationAnalyticsFaViewEvent(applyJobRate: ApplyJobRateEnum) {
        transApplyJobRateFaEventParam(applyJobRate)?.let { performanceRating ->
            FirebaseAnalyticsManager.logView(
                event = FirebaseAnalyticsEvent.MY_104,
                param = FirebaseAnalyticsParamValue.ApplicationHistoryAnalytics(performanceRating)
            )
        }
    }

    /**
     * Resetting the flag here lets the contact-setting banner impression be logged once more on
     * every resume.
     */
    override fun onResume() {
        super.onResume()

        resetLogFlagAndCheckNeedLogPhoneSettingBannerImpression()

        // 切回此頁重新記錄 impression
        with(binding.promotionAdView) {
            resetViewHistory()
            logCurrentScreenView()
            startBanner()
        }

        // The title belongs to the parent fragment, so it is only set when this child is actually
        // shown.
        if (isVisible && !isHidden) setTitle(getString(R.string.title_apply_history))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers the case where the parent shows this fragment again without a resume.
        if (!hidden) setTitle(getString(R.string.title_apply_history))
    }

    override fun onPause() {
        // The banner is paused before super.onPause and started again in onResume.
        binding.promotionAdView.pauseBanner()

        super.onPause()
    }

    override fun onDestroy() {
        // The presenter's view is released earlier, in onDestroyView, and cleanup runs only when
        // the fragment itself ends.
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding.promotionAdView.stopBanner()
        // Undoes the process-lifecycle observer added in renderPromotionAdView; otherwise the
        // process lifecycle would keep holding this view.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(binding.promotionAdView as LifecycleObserver)
        mPresenter.viewDestroy()
        // The adapter field survives the view, so its listeners, open swipes and items are removed
        // before the list lets go of it.
        mAdapter.removeListener(mOnItemClickListener)
        mAdapter.removeListener(mOnItemLongClickListener)
        mAdapter.removeListener(mOnRearItemClickListener)
        mAdapter.closeAllSwipe()
        mAdapter.clear()
        // Detach adapter from list.
        binding.list.adapter = null
        // Stops update events from calling load on a presenter whose view is gone.
        compositeDisposable.clear()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Does nothing when the parent is not an ApplyHistoryFragment.
     */
    private fun setTitle(title: CharSequence) {
        (parentFragment as? ApplyHistoryFragment)?.setTitle(title)
    }

    override fun renderCount(countText: String?) {
        binding.listCountText.visibility = View.VISIBLE
        binding.listCountText.text = countText
    }

    /**
     * Draws the list when there are items and the empty state otherwise. A non-empty render also
     * refreshes the rating header and logs the screen.
     */
    override fun renderApplyListView(
        list: List<IFlexible<*>>,
        hasMorePage: Boolean
    ) {
        if (list.isNotEmpty()) {
            setupApplicationAnalyticsView()

            FAHelper.screenName(
                firebaseAnalytics,
                activity,
                FADef.ScreenName.ApplyHistory,
                true
            )

            renderContent()
            binding.list.visibility = View.VISIBLE

            // Ends any pending load-more footer before the data set is replaced with animation.
            mAdapter.onLoadMoreComplete(null, 0L)
            mAdapter.updateDataSet(list, true)

            // The short delay lets the RecyclerView lay out the new rows before their visible
            // positions are read for the banner check.
            binding.list.postDelayed({
                _binding ?: return@postDelayed
                if (canLogPhoneSettingBannerImpression) {
                    checkNeedLogContactSettingBannerImpression()
                }
            }, 200)

            // While more pages exist, reaching the footer asks the presenter for the next page.
            // Otherwise the progress item is removed, so no footer is shown.
            if (list.isNotEmpty() && hasMorePage) {
                mAdapter.setEndlessScrollListener(
                    object : FlexibleAdapter.EndlessScrollListener {
                        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                            mPresenter.loadMore()
                        }

                        override fun noMoreLoad(newItemsSize: Int) {}
                    },
                    mProgressItem
                )
            } else {
                mAdapter.setEndlessProgressItem(null)
            }
        } else {
            renderEmptyView()
        }
    }

    /**
     * An empty state that suggests a job category. Its button opens the search with a HashMap copy
     * of the given parameters.
     */
    override fun renderSearchJobView(jobCatDesc: CharSequence, paramsMap: Map<String, String>) {
        // FA
        FAHelper.screenName(
            firebaseAnalytics,
            activity,
            FADef.ScreenName.ApplyHistoryEmpty,
            true
        )

        renderLoading(false)

        binding.emptyView.root.visible()
        binding.emptyView.run {
            emptyTitleTextView.visible()
            emptyTitleTextView.text = getString(R.string.no_recent_application_record)
            emptyTextView.text = transSearchContentText(jobCatDesc)
            actionTextView.text = getString(R.string.view_jobs)
            actionTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    openSearchResultPage(HashMap(paramsMap))
                }
            })
        }
    }

    /**
     * Formats the resource with a "=====" marker as its argument, then swaps the first marker's 5
     * characters for jobCatDesc drawn in pumpkin orange. For example, a marker at index 20 becomes
     * the category text starting at index 20, with the colour span covering exactly those
     * characters. With no context it returns an empty builder.
     */
    private fun transSearchContentText(jobCatDesc: CharSequence): SpannableStringBuilder {
        val contentText = SpannableStringBuilder()
        val context = context ?: return contentText

        contentText.append(
            context.getString(
                R.string.application_records_kept_for_60_days_go_check_jobs_of_preferred_category, "====="
            )
        )

        val jobCatText = SpannableStringBuilder().apply {
            append(jobCatDesc, ForegroundColorSpan(ContextCompat.getColor(context, R.color.pumpkin_orange)), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        val startPosition = contentText.indexOf("=====")
        // If the formatted text has no marker, it is returned as it is, without the category.
        if (startPosition >= 0) {
            contentText.replace(startPosition, startPosition + 5, jobCatText)
        }

        return contentText
    }

    /**
     * The generic empty state. Its button logs the click and opens job search, and it does nothing
     * when the fragment is detached.
     */
    override fun renderEmptyView() {
        // FA
        FAHelper.screenName(
            firebaseAnalytics,
            activity,
            FADef.ScreenName.ApplyHistoryEmpty,
            true
        )

        renderLoading(false)

        binding.emptyView.root.visible()
        binding.emptyView.run {
            emptyTitleTextView.visible()
            emptyTitleTextView.text = getString(R.string.no_recent_application_record)
            emptyTextView.text = getString(R.string.application_records_kept_for_60_days_search_for_ideal_jobs)
            actionTextView.text = getString(R.string.search_for_jobs)
            actionTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    // FA
                    FirebaseAnalyticsManager.logClick(
                        event = FirebaseAnalyticsEvent.MY_104,
                        param = FirebaseAnalyticsParamValue.ApplicationHistoryGoAndSee
                    )

                    context?.let {
                        startActivity(SearchActivity.getLaunchIntent(it, SearchType.JOB))
                    }
                }
            })
        }
    }

    /**
     * Stops the refresh spinner, shows the list and hides the empty view shared by the empty and
     * failure states.
     */
    override fun renderContent() {
        binding.swipeRefresh.isRefreshing = false
        binding.list.visible()
        binding.emptyView.root.gone()
    }

    /**
     * Safe to call after the view is gone. It only drives the pull-to-refresh spinner.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        _binding ?: return
        binding.swipeRefresh.isRefreshing = fullPageLoad
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        renderLoading(false)

        binding.emptyView.root.visible()
        binding.emptyView.run {
            emptyTitleTextView.gone()
            emptyTextView.text = failureText.ifEmpty { getString(R.string.error_server) }
            if (buttonText != null) {
                actionTextView.text = buttonText
            }
            actionTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    buttonCallback?.run()
                }
            })
        }
    }

    /**
     * Same layout as renderFailureView, but the message, label and button action come from the
     * Action.
     */
    override fun renderFailurePageAction(action: Action<*, *>) {
        renderLoading(false)

        binding.emptyView.root.visible()
        val message = action.getMessage() ?: ""
        val buttonText = action.getPositiveActionLabel()
        binding.emptyView.run {
            emptyTitleTextView.gone()
            emptyTextView.text = message.ifEmpty { getString(R.string.error_server) }
            if (buttonText != null) {
                actionTextView.text = buttonText
            }
            actionTextView.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    action.invokePositiveAction()
                }
            })
        }
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        _binding ?: return
        if (buttonText == null) {
            showRoundSnackBar(binding.root, text)
        } else {
            showRoundActionSnackBar(binding.root, text, buttonText) {
                buttonCallback?.run()
            }
        }
    }

    /**
     * In both branches the negative action is tied to the snackbar closing. The positive action
     * runs only from the button.
     */
    override fun renderPopupAction(action: Action<*, *>) {
        _binding ?: return
        val message = action.getMessage() ?: ""
        val buttonText = action.getPositiveActionLabel()
        if (buttonText == null) {
            showRoundSnackBar(binding.root, message) {
                action.invokeNegativeAction()
            }
        } else {
            showRoundActionWithDismissEventSnackBar(
                binding.root,
                message,
                buttonText,
                action = {
                    action.invokePositiveAction()
                },
                onDismiss = {
                    action.invokeNegativeAction()
                }
            )
        }
    }

    /**
     * Both throw when the fragment is not attached to an activity.
     */
    override fun context(): Context = requireContext()

    override fun activity(): Activity = requireActivity()

    /**
     * These three forward to the base fragment's implementation, chosen explicitly among the
     * inherited ones.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super<BaseApplyHistoryFragment>.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<BaseApplyHistoryFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseApplyHistoryFragment>.closeView(resultCode)
    }

    /**
     * Rebinds every row so they show the selection state, and blocks pull-to-refresh. Returning
     * true lets the mode start.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mAdapter.setMultiPickMode(true)
        mAdapter.notifyDataSetChanged()
        setRefreshEnabled(false)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Bulk delete only runs in selection mode and only for the remove-all menu item.
        if (mAdapter.mode != 0 && mActionModeHelper != null && item.itemId == R.id.action_remove_all) {
            FirebaseAnalyticsManager.logClick(
                event = FirebaseAnalyticsEvent.MY_104,
                param = FirebaseAnalyticsParamValue.ApplicationHistorySelectDelete
            )
            // Adapter positions include header rows. With 1 header and positions [2, 4] selected,
            // the presenter receives [1, 3].
            val spotPositions = mAdapter.selectedPositions.map { pos -> pos - mAdapter.headerItems.size }
            mPresenter.removeItems(spotPositions)
        }
        return false
    }

    /**
     * Reverses onCreateActionMode and makes the analysis link tappable again.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        mAdapter.setMultiPickMode(false)
        mAdapter.notifyDataSetChanged()
        setRefreshEnabled(true)
        enableAnalysisAction(true)
    }

    /**
     * Guarded because the presenter may call it after the view is gone.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        _binding ?: return
        binding.swipeRefresh.isEnabled = enabled
    }

    /**
     * Pausing as well as hiding stops the hidden banner from continuing to slide.
     */
    override fun hidePromotionAdView() {
        binding.promotionAdView.run {
            visibility = View.GONE
            pauseBanner()
        }
    }

    override fun hideCountView() {
        binding.listCountText.visibility = View.GONE
    }

    /**
     * These launchers use requireContext, so they throw when detached. openWebView instead skips
     * the launch silently.
     */
    override fun openResumeVisibilityPage() {
        startActivity(ResumeVisibilityActivity.getLaunchIntent(requireContext(), true))
    }

    override fun openSearchResultPage(param: HashMap<String, String>) {
        startActivity(SearchActivity.getLaunchIntent(requireContext(), param, "", "", SearchType.JOB))
    }

    override fun openWebView(url: String) {
        context?.let {
            startActivity(AdWebActivity.getLaunchIntent(it, url))
        }
    }

    /**
     * Shows the banner with its ads and callbacks, then logs the current screen view.
     */
    override fun renderPromotionAdView(
        adModelList: List<BaseAdModel>?,
        clickListener: ClickCallback1<BaseAdModel>?,
        viewListener: ClickCallback1<BaseAdModel>?,
        slideChangeListener: ClickCallback1<BaseAdModel>?
    ) {
        binding.promotionAdView.run {
            visibility = View.VISIBLE
            setPrimaryBanner(adModelList)
            primaryBannerViewListener(viewListener)
                .primaryBannerClickListener(clickListener)
                .primaryBannerSliderChangeCallback(slideChangeListener )

            logCurrentScreenView()

            // Removing before adding keeps the banner registered only once, even when it is
            // rendered again.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this as LifecycleObserver)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this as LifecycleObserver)
        }
    }

    //////////////////////////
    /// ActionModeHelper   ///
    //////////////////////////

    private fun initializeActionModeHelper(mode: Int) {
        // Uses the removal menu, with this fragment as the callback. The action-mode title shows
        // the number of selected rows, for example "3".
        mActionModeHelper = object: ActionModeHelper(mAdapter, R.menu.removal_action_mode,
            this@ApplyHistoryListFragment)
        {
            override fun updateContextTitle(count: Int) {
                if (mActionMode != null) {
                    mActionMode.title = count.toString()
                }
            }
        }.withDefaultMode(mode)
    }

    // Methods used with Multi Selection enabled
    override fun enterActionMode() {
        (activity as? AppCompatActivity)?.let {
            // Starts action mode only when the host is an AppCompatActivity and the helper exists.
            mActionModeHelper?.let { helper ->
                it.startSupportActionMode(helper)      // ActionMode starts!
            }
        }
    }

    override fun exitActionMode() {
        // Also re-enables the analysis link, for the case where the mode was never started or is
        // already gone.
        mActionModeHelper?.destroyActionModeIfCan()
        enableAnalysisAction(true)
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // The menu is never changed after it is created.
        return false
    }

    private fun enableAnalysisAction(isEnable: Boolean) {
        // Toggles whether the link can be clicked and tints its text and icon blue when enabled or
        // grey when disabled. It is skipped when detached.
        context?.let { context ->
            with(binding) {
                analysisActionLayout.isClickable = isEnable
                val colorResId = if (isEnable) R.color.link_blue else R.color.third_gray
                analysisActionText.setTextColor(ContextCompat.getColor(context, colorResId))
                TextViewCompat.setCompoundDrawableTintList(
                    analysisActionText,
                    ContextCompat.getColorStateList(context, colorResId)
                )
            }
        }
    }

    private fun resetLogFlagAndCheckNeedLogPhoneSettingBannerImpression() {
        // Clears the "already logged" state and checks right away, since the ad may already be on
        // screen.
        canLogPhoneSettingBannerImpression = true
        checkNeedLogContactSettingBannerImpression()
    }

    private fun checkNeedLogContactSettingBannerImpression() {
        (binding.list.layoutManager as? LinearLayoutManager)?.run {
            // An empty or unlaid list gives RecyclerView.NO_POSITION (-1) for both positions, so
            // the loop only looks at -1.
            val firstVisiblePosition: Int = findFirstVisibleItemPosition()
            val lastVisiblePosition: Int = findLastVisibleItemPosition()
            for (i in firstVisiblePosition..lastVisiblePosition) {
                mAdapter.getItem(i)?.let { item ->
                    if (item is AdResumeContactSettingFlexibleItem) {
                        mPresenter.logContactSettingBannerImpression()
                        // The flag stays false until the next onResume, so scroll stops and
                        // re-renders do not log again.
                        canLogPhoneSettingBannerImpression = false
                    }
                }
            }
        }
    }
}
