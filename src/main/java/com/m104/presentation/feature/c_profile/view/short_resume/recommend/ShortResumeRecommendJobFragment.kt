/*
 * Shows the recommended-jobs screen that appears after a short resume is finished, with a
 * promotional banner, an option to upgrade to a normal resume and a paged job list. Arguments are
 * read in onCreate and the presenter is injected there; onViewCreated binds the view, shows
 * loading and starts the presenter's fetches. The presenter drives everything through the render
 * methods: renderRecommendJobView must hand over the click lambdas before any button or row is
 * tapped, and list pages arrive through renderRecommendJobListView. Navigation goes out through
 * startActivity calls, and the page reports visibility to an optional MultiPage listener on resume
 * and pause.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.recommend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.view.JobReminderDialog
import com.m104.presentation.databinding.CpFragmentShortResumeRecommendJobBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.function.user.interactor.model.Resume
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.feature.apply.ApplyActivity
import com.m104.presentation.feature.c_profile.internal.di.components.DFMActivityComponent
import com.m104.presentation.feature.c_profile.view.ResumeDetailOverviewActivity
import com.m104.presentation.feature.c_profile.view.behavior.BehaviorAppBarScrolling
import com.m104.presentation.feature.c_profile.view.model.ResumeFullStatus
import com.m104.presentation.feature.c_profile.view.model.ResumeListStatus
import com.m104.presentation.feature.c_profile.view.resume.model.ResumeDetailParam
import com.m104.presentation.feature.c_profile.view.short_resume.recommend.viewmodel.ShortResumeJobModelItem
import com.m104.presentation.feature.c_profile.view.short_resume.viewmodel.ProgressItem
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.resume_visibility.ResumeVisibilityActivity
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.DFMHasComponent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.ResumeType
import com.m104.presentation.util.listeners.SingleClickListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import timber.log.Timber

class ShortResumeRecommendJobFragment : BaseFragment(), ShortResumeRecommendJobContract.View, MultiPage {

    companion object {
        private const val ARGS_VERSION_NO = "version_no"
        private const val ARGS_RESUME_NAME = "resume_name"

        const val TAG = "ShortResumeRecommendJobFragment"

        /**
         * Builds the argument bundle read back in onCreate; the version number is stored under
         * ARGS_VERSION_NO and later used as resumeNo.
         */
        fun getArgs(versionNo: String, resumeName: String): Bundle {
            val bundle = Bundle()
            bundle.putString(ARGS_VERSION_NO, versionNo)
            bundle.putString(ARGS_RESUME_NAME, resumeName)
            return bundle
        }

        fun newInstance(versionNo: String, resumeName: String): ShortResumeRecommendJobFragment {
            val fragment = ShortResumeRecommendJobFragment()
            fragment.arguments = getArgs(versionNo, resumeName)
            return fragment
        }
    }

    private var mBinding: CpFragmentShortResumeRecommendJobBinding? = null
    /**
     * Non-null accessor for the binding; throws IllegalStateException whenever mBinding is null,
     * so only use it while the view exists.
     */
    private val binding get() = checkNotNull(mBinding)
    private var mDataViewControl: DataViewControl? = null

    @Inject
    lateinit var mPresenter: ShortResumeRecommendJobPresenter

    /**
     * Starts with no items; the whole data set is replaced through updateDataSet when the
     * presenter renders.
     */
    private var mAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, true, true)
    /**
     * One shared loading row, reused as the endless-scroll footer each time more pages are
     * available.
     */
    private val mProgressItem by lazy { ProgressItem(R.layout.cp_item_card_loading, null) }

    /**
     * Filled from the ARGS_VERSION_NO argument, so it holds the version number passed to
     * newInstance; empty string if the argument is missing.
     */
    private var resumeNo = ""
    private var mResumeName = ""
    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * These lambdas are assigned only in renderRecommendJobView; invoking one before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnPreviewResumeClickEvent: () -> Unit
    private lateinit var mOnOpenSettingClickEvent: () -> Unit
    private lateinit var mOnJobItemClickEvent: (Job) -> Unit
    private lateinit var mOnJobApplyClickEvent: (Job) -> Unit
    private lateinit var mOnSearchJobClickEvent: () -> Unit

    /**
     * Adapter position of the last tapped job row; -1 until a job is tapped.
     */
    private var operateIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // orEmpty turns a missing argument into an empty string instead of null.
            resumeNo = it.getString(ARGS_VERSION_NO).orEmpty()
            mResumeName = it.getString(ARGS_RESUME_NAME).orEmpty()
        }
        ((activity as? DFMHasComponent<*>)?.getDFMComponent() as DFMActivityComponent?)
                ?.fragmentComponent()
                ?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.cp_fragment_short_resume_recommend_job,
                container,
                false
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound first so the presenter's failure, popup and content calls have a target as soon as
        // loading starts.
        mDataViewControl = DataViewControl.bind(this, view)
        setClickEvent()
        initRecyclerView()
        showLoadingIndicator(true)
        // The view must be set before fetching so the presenter's results can be rendered back
        // here.
        mPresenter.setView(this)
        mPresenter.fetchResumeListData()
        mPresenter.load(resumeNo)
    }

    private fun initRecyclerView() {
        context?.run {
            val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // Only the item-click listener is registered; endless loading is attached later in
            // renderRecommendJobListView.
            mAdapter.addListener(mOnItemClickListener)
            mBinding?.run {
                idRecyclerList.layoutManager = mLayoutManager
                idRecyclerList.adapter = mAdapter
            }
        }
    }

    private fun setClickEvent() {
        mBinding?.run {
            idPreviewBtn.setOnClickListener {
                // Relies on renderRecommendJobView having run before the user can tap.
                mOnPreviewResumeClickEvent.invoke()
            }
            idOepnSettingBtn.setOnClickListener {
                mOnOpenSettingClickEvent.invoke()
            }
            btnClose.setOnClickListener {
                sendFaEvent("V2[簡歷完成] 關閉此頁")
                goBack()
            }
        }
    }

    fun goBack() {
        activity?.finish()
    }

    override fun renderRecommendJobView(
            onPreviewResumeClick: () -> Unit,
            onOpenSettingClick: () -> Unit,
            onJobItemClick: (Job) -> Unit,
            onJobApplyClick: (Job) -> Unit,
            onSearchJobClick: () -> Unit
    ) {
        mOnPreviewResumeClickEvent = onPreviewResumeClick
        mOnOpenSettingClickEvent = onOpenSettingClick
        mOnJobItemClickEvent = onJobItemClick
        mOnJobApplyClickEvent = onJobApplyClick
        mOnSearchJobClickEvent = onSearchJobClick
    }

    /**
     * updateDataSet replaces the whole list, so every call must carry all rows to show, not just
     * the newest page.
     */
    override fun renderRecommendJobListView(viewModelList: MutableList<IFlexible<*>>, hasMorePage: Boolean) {
        Timber.i("$TAG > renderList size: ${viewModelList.size}, hasMorePage: $hasMorePage")
        mAdapter.run {
            // Clears any pending load-more state so the footer from the previous page does not
            // stay on screen.
            onLoadMoreComplete(null)
            updateDataSet(viewModelList)
            // With an empty list neither branch runs, so whatever endless setting was active
            // before stays in place.
            if (viewModelList.isNotEmpty()) {
                if (hasMorePage) {
                    // While more pages exist, scrolling to the end shows mProgressItem and asks
                    // the presenter for the next page.
                    this.setEndlessScrollListener(object : FlexibleAdapter.EndlessScrollListener {
                        override fun noMoreLoad(newItemsSize: Int) {
                        }

                        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                            mPresenter.nextPage()
                        }
                    }, mProgressItem)
                } else {
                    // Removing the progress item and completing the load turns endless loading off
                    // on the last page.
                    setEndlessProgressItem(null)
                    onLoadMoreComplete(null)
                }
            }
        }
    }

    override fun renderEmptyView(viewModelList: MutableList<IFlexible<*>>) {
        mBinding?.run {
            // Scroll flags of 0 pin the collapsible header so it no longer scrolls away above an
            // empty list.
            val scrollFlags = idScrollableContainer.layoutParams
            (scrollFlags as? AppBarLayout.LayoutParams)?.scrollFlags = 0
            val params = appbar.layoutParams
            (params as? CoordinatorLayout.LayoutParams)?.run {
                // Replaces the app bar behavior with one whose scrolling is switched off, keeping
                // the header fixed.
                val mBehaviorAppBarScrolling = BehaviorAppBarScrolling()
                mBehaviorAppBarScrolling.setScrollBehavior(false)
                behavior = mBehaviorAppBarScrolling
            }
        }
        mAdapter.updateDataSet(viewModelList)
    }

    override fun renderResumeCompleteTitle(title: String?) {
        mBinding?.idCompleteBlockDesc?.text = title
    }

    /**
     * Hiding the indicator also disables pull-to-refresh; showing it again does not re-enable it.
     */
    override fun showLoadingIndicator(isShow: Boolean) {
        mBinding?.swipeRefresh?.run {
            isRefreshing = isShow
            if (!isShow) {
                isEnabled = false
            }
        }
    }

    override fun hideAdBannerView() {
        mBinding?.promotionAdView?.run {
            visibility = View.GONE
            pauseBanner()
        }
    }

    override fun renderAdBannerView(
            adModelList: List<BaseAdModel>,
            clickListener: ClickCallback1<BaseAdModel>,
            viewListener: ClickCallback1<BaseAdModel>,
            slideChangeListener: ClickCallback1<BaseAdModel>
    ) {
        mBinding?.promotionAdView?.run {
            visibility = View.VISIBLE
            // Banner rotation interval in milliseconds, so each slide stays for 7 seconds.
            val dataInterval = 7000
            setBannerInterval(dataInterval)
            setPrimaryBanner(adModelList)
            startBanner()
            primaryBannerViewListener(viewListener)
            primaryBannerClickListener(clickListener)
            primaryBannerSliderChangeCallback(slideChangeListener)
            logFirstScreenView()
            // The banner view observes the process lifecycle; removing before adding keeps one
            // registration when this is called more than once, and onDestroyView removes it.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    /**
     * Only job rows react; other rows such as the loading footer are ignored. Returning false
     * tells the adapter not to activate or select the tapped item.
     */
    private val mOnItemClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
        val viewModelItem = mAdapter.getItem(position)
        if (viewModelItem is ShortResumeJobModelItem && context != null) {
            operateIndex = position
            mOnJobItemClickEvent.invoke(viewModelItem.model)
        }
        return@OnItemClickListener false
    }

    override fun showJobReminderDialog(confirmClick: InvokeCallback) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            val dialog = JobReminderDialog()
            // The dialog cannot be dismissed by back or outside touch, so the user must choose a
            // button; the confirm click closes the dialog before running the callback.
            dialog.apply {
                showCancelButton(true)
                isCancelable = false
                dialogEvent = (object : JobReminderDialog.JobReminderDialogEvent {
                    override fun click() {
                        this@apply.dialog?.dismiss()
                        confirmClick.invoke()
                    }
                })
            }.show(fragmentManager, "warningDialog")
        }
    }

    override fun goToSearchPage() {
        startActivity(SearchActivity.getLaunchIntent(requireContext(), SearchType.JOB))
    }

    override fun goToApplyPage(jobNo: String, orgNo: String, source: String, uiSource: String) {
        startActivity(
                ApplyActivity.getLaunchIntent(
                        requireContext(),
                        jobNo,
                        orgNo,
                        source,
                        uiSource
                )
        )
    }

    override fun openResumeVisibilityPage() {
        startActivity(ResumeVisibilityActivity.getLaunchIntent(requireContext(), false))
    }

    override fun openJobDetailPage(jobNo: String, source: String) {
        startActivity(JobDetailActivity.getLaunchIntent(requireContext(), jobNo, source, false))
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title = title, url = url))
    }

    override fun renderUpgradeResumeView(resumeList: List<Resume>) {
        val hasShortResume = resumeList.any { it.resumeType == ResumeType.SHORT && it.isMaster }
        val hasCompleteNormalResume = resumeList.any { it.isResumeCompleted() && it.resumeType == ResumeType.NORMAL }
        // Computed once per render and captured by the click listener below, so a changed resume
        // list needs a new renderUpgradeResumeView call.
        val canAdd = ResumeFullStatus.getFromResumeList(resumeList).canAddResume()
        // Upgrade is offered only with a master short resume and no completed normal resume
        binding.upgradeToNormalResumeConstraintLayout.enableUse(hasShortResume && !hasCompleteNormalResume)

        binding.upgradeToNormalResumeActionTextView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.M104,
                        FADef.Value.UpgradeResume,
                        FADef.Version.V2,
                        FADef.Prefix.CompleteShortResume
                )

                // If another resume can still be added, a normal resume is created from the master
                // short resume; otherwise the most recently updated resume is opened instead.
                when {
                    canAdd -> {
                        mPresenter.createNormalResumeFormMasterShortResume(resumeNo)
                    }
                    else -> {
                        mPresenter.openLastUpdateResume()
                    }
                }
            }
        })
    }

    override fun openResumeDetailPage(resumeNo: String) {
        // Example: if any resume is complete the detail page gets HAS_COMPLETE_RESUME, otherwise
        // ALL_INCOMPLETE_RESUME, wrapped as a one-item list.
        val status = if (mPresenter.isAnyResumeCompleted()) {
            ResumeListStatus.HAS_COMPLETE_RESUME
        } else {
            ResumeListStatus.ALL_INCOMPLETE_RESUME
        }
        startActivity(
                ResumeDetailOverviewActivity.createIntent(
                        context = requireContext(),
                        resumeDetailParam = ResumeDetailParam(
                                resumeNo = resumeNo,
                                resumeType = ResumeType.NORMAL,
                                canBeDeleted = mPresenter.getCanRemoveResume(),
                                resumeListStatus = arrayListOf(status)
                        )
                )
        )
        // The host activity is finished after launching the detail page, so back does not return
        // to this screen.
        activity?.finish()
    }

    override fun showSnackBar(message: String) {
        // Uses the non-null binding, so this must only be called while the view exists.
        showRoundSnackBar(binding.root, message)
    }

    override fun renderRecommendJobTitle(title: String?) {
        mBinding?.idRecommendListTitle?.text = title
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderLoading(fullPageLoad: Boolean) {
    }

    /**
     * Swipe refresh is switched off after content is shown, matching showLoadingIndicator, and the
     * container hidden during loading is revealed.
     */
    override fun renderContent() {
        mDataViewControl?.run {
            renderContent()
            setSwipeRefreshEnabled(false)
        }
        mBinding?.run {
            viewContainer.visibility = View.VISIBLE
        }
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
    }

    override fun closeView(resultCode: Int?) {
    }

    override fun onDestroy() {
        // Presenter cleanup and listener removal happen before the superclass teardown.
        mPresenter.cleanup()
        removePageChangedListener()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Tells the presenter the view is gone, then detaches the banner from the process
        // lifecycle so it is not kept alive after the view is destroyed.
        mPresenter.viewDestroy()
        mBinding?.run {
            promotionAdView?.let {
                ProcessLifecycleOwner.get().lifecycle.removeObserver(it)
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.run {
            // Screen logging and the visibility callback are skipped while the activity is
            // finishing.
            if (!isFinishing) {
                FAHelper.addLogScreenName(FirebaseAnalytics.getInstance(this), this, "V2[簡歷] 填寫完成")
                mPageChangedListener?.onPageVisible(pageName)
            }
        }
        mBinding?.run {
            promotionAdView?.run {
                // Resetting the banner's view history before logging lets impressions be counted
                // again on each return to the page.
                resetViewHistory()
                logCurrentScreenView()
            }
        }
    }

    /**
     * Click events are sent only while the activity is alive and not finishing.
     */
    private fun sendFaEvent(eventName: String) {
        activity?.run {
            if (!isFinishing) {
                FAHelper.addLogClick(FirebaseAnalytics.getInstance(this), FADef.Event.M104, eventName)
            }
        }
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun getPageName(): String {
        // Returned as pageName in the onPageVisible and onPageGone calls, so both report the same
        // name.
        return "[簡歷] 填寫完成"
    }

    override val containerName: String
        get() = TAG

    override fun onPause() {
        super.onPause()
        // Pairs with onPageVisible in onResume so the listener sees each visible period closed.
        mPageChangedListener?.onPageGone(pageName)
    }
}
