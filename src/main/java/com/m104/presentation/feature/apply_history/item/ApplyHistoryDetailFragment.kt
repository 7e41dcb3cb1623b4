/*
 * Shows the detail page for one job application: a job card, the application progress, an action
 * button that can cancel the application, recommended ads and a list of similar jobs. The
 * presenter drives it through the contract's render and open methods. The fragment passes it the
 * stored ApplyData and hands it click callbacks to run. Loading starts once, in one of two places.
 * If a shared element transition is pending on first creation, it starts when that transition
 * ends. Otherwise it starts in onViewCreated. Changes to the application status are reported to
 * other screens through NotifyHelper.updateEvent.
 */
package com.m104.presentation.feature.apply_history.item

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import com.m104.presentation.R
import com.m104.presentation.animation.transition.DefaultSharedElementTransition
import com.m104.presentation.animation.transition.TransitionEndListener
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.tooltip.SpotlightTooltip
import com.m104.presentation.customview.tooltip.SpotlightTooltipData
import com.m104.presentation.databinding.ViewApplyHistoryDetailBinding
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.apply_history.BaseApplyHistoryFragment
import com.m104.presentation.feature.apply_history.helper.NotifyHelper
import com.m104.presentation.feature.apply_history.item.progress.ApplicationProgressCardView
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressData
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsDialogFragment
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.User
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.listeners.SingleClickListener
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Locale
import javax.inject.Inject

class ApplyHistoryDetailFragment :
    BaseApplyHistoryFragment(),
    ApplyHistoryDetailContract.View {

    /**
     * Injected in onCreate through the job component, so it is not available before super.onCreate
     * and the inject call have run.
     */
    @Inject
    lateinit var mPresenter: ApplyHistoryDetailPresenter

    private var _binding: ViewApplyHistoryDetailBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding: ViewApplyHistoryDetailBinding get() = _binding!!

    private var mDataViewControl: DataViewControl? = null
    /**
     * Set by renderList and read by the similar-job click listener. It stays null until the
     * presenter sends a list, and clicks before that are not consumed.
     */
    private var mOnItemClickCallback: ((Int, IFlexible<*>) -> Boolean)? = null
    /**
     * Replaced on every renderApplyHistoryDetail call. The first render in onViewCreated stores a
     * no-op, so taps on the card do nothing until the presenter renders again.
     */
    private var mOnJobClicked: (() -> Unit)? = null

    private var mHistoryItem: ApplyData? = null
    /**
     * Shared element transition names read by extractArgs. When the list is empty, both the entry
     * transition setup and the wait for its end are skipped.
     */
    private val mTransitionViewId: MutableList<String> = mutableListOf()
    private val mProgressAdapter: FlexibleAdapter<ApplyHistoryDetailProgressItem> = FlexibleAdapter(null, null, true)
    private val mSimilarJobAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, null, true)

    private val mHeader: ApplyHistoryDetailHeader by lazy {
        ApplyHistoryDetailHeader()
    }

    private var spotlightTooltip: SpotlightTooltip? = null
    /**
     * Lazy, so the adapter and its presenter callback are built only when initRecyclerView first
     * touches it. A click reports the ad to the presenter and also logs an analytics click.
     */
    private val recommendGiversAdAdapter: RecommendGiversAdAdapter by lazy {
        RecommendGiversAdAdapter(object : RecommendGiversAdCallback {
            override fun onClickAd(ad: BaseAdModel) {
                mPresenter.onClickAd(ad)
                FirebaseAnalyticsManager.logClick(
                    FirebaseAnalyticsEvent.MY_104,
                    FirebaseAnalyticsParamValue.ApplicationHistoryDetailResumeClinic
                )
            }
        })
    }

    /**
     * Registered as a field so it exists before the fragment is created, which is what the
     * Activity Result API needs. Only job detail pages opened with the Default source go through
     * it.
     */
    private val jobDetailPageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The update event is sent only for a RESULT_OK result whose data says the apply
            // status changed. Cancelled or empty results change nothing.
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    if (JobDetailActivity.isApplyStatusChange(data)) {
                        NotifyHelper.updateEvent.onNext(true)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the enter transition until the job card's first pre-draw pass in onViewCreated
        // calls startPostponedEnterTransition.
        postponeEnterTransition()
        getComponent(MainActivityComponent::class.java)
            .newJobComponent()
            .inject(this)

        // Runs only on a first creation with transition ids already present. After a restore,
        // onViewCreated does the loading instead of this transition listener.
        if (savedInstanceState == null && mTransitionViewId.isNotEmpty()) {
            val transition = DefaultSharedElementTransition() as Transition
            transition.addListener(object : TransitionEndListener() {
                override fun onTransitionEnd(transition: Transition) {
                    // The transition can end after the host activity is gone or finishing. Loading
                    // in that state is skipped.
                    if (activity == null || requireActivity().isFinishing) return
                    // These three calls repeat the ones in onViewCreated. Only one of the two
                    // paths runs, so the data is loaded once.
                    mPresenter.viewReady()
                    mPresenter.loadDetail()
                    mPresenter.loadSimilarJobs()
                }
            })

            sharedElementEnterTransition = transition
            enterTransition = Fade()
            exitTransition = Fade()

            sharedElementReturnTransition = DefaultSharedElementTransition()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so saved-job state changed on another screen is checked again
        // when the user comes back.
        mPresenter.checkMySavedJobData()

        // The title is pushed only while this fragment is shown. onHiddenChanged covers the case
        // where it becomes visible again without a resume.
        if (isVisible && !isHidden) {
            setTitle(getString(R.string.title_apply_history_detail))
        }

        FAHelper.screenName(
            firebaseAnalytics,
            activity,
            FADef.ScreenName.ApplyHistoryDetailPage,
            true,
            FADef.Version.V2
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setTitle(getString(R.string.title_apply_history_detail))
        }
    }

    private fun setTitle(title: CharSequence) {
        // A no-op unless the parent fragment is an ApplyHistoryFragment, because only that parent
        // owns the title.
        parentFragment?.let {
            if (it is ApplyHistoryFragment) {
                it.setTitle(title)
            }
        }
    }

    override fun extractArgs(bundle: Bundle?) {
        super.extractArgs(bundle)
        // Null when the bundle is null or has no ApplyData under the key. onViewCreated then skips
        // the initial card render.
        mHistoryItem = bundle?.let { BundleCompat.getParcelable(bundle, ARGS_HISTORY_ITEM, ApplyData::class.java) }
        val viewIdSize = bundle?.getInt(ARGS_TRANSITION_VIEW_SIZE, 0) ?: 0

        // Cleared first so that repeated extraction does not add ids twice.
        mTransitionViewId.clear()
        if (viewIdSize > 0) {
            // Ids are stored under the prefix plus an index. For example, a size of 2 reads
            // "transition_view_id_0" and "transition_view_id_1". Missing strings are skipped, so
            // the list can be shorter than the stated size.
            for (i in 0 until viewIdSize) {
                bundle?.let { returnArgs ->
                    returnArgs.getString(ARGS_TRANSITION_VIEW_ID + i)?.let {
                        mTransitionViewId.add(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ViewApplyHistoryDetailBinding.inflate(inflater, container, false)
        // DataViewControl handles the shared loading, failure and popup views on the root.
        // Pull-to-refresh is turned off because this page does not reload by swiping.
        mDataViewControl = DataViewControl.bind(this, binding.root)
        mDataViewControl?.setSwipeRefreshEnabled(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHistoryItem?.let { history ->
            renderApplyHistoryDetail(history, {})
            mPresenter.setHistoryItem(history)
            // Runs after the card is filled, because the tip only appears when the hire status
            // label is visible.
            showTagTipView()
        }

        initRecyclerView()

        // The view is attached before the viewReady and load calls below or in the transition
        // listener. Those calls can render back into it.
        mPresenter.setView(this)
        with(binding.jobCard.applyStatus) {
            gone()
        }
        binding.jobCard.saveViewSwitcher.visibility = View.INVISIBLE
        binding.jobCardHolder.setOnClickListener {
            mOnJobClicked?.invoke()
        }

        if (mTransitionViewId.isNotEmpty()) {
            // Only the first id is used. It must match the name on the source screen for the
            // shared element animation to pair up.
            binding.jobCard.root.transitionName = mTransitionViewId.firstOrNull().orEmpty()
        }

        binding.jobCard.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so the postponed transition is started only once, on
                // the first frame after layout.
                binding.jobCard.root.viewTreeObserver.removeOnPreDrawListener(this)
                startPostponedEnterTransition()
                return true
            }
        })

        // Covers a restored state or the absence of a shared element transition. In both cases no
        // transition end will arrive to start loading.
        if (savedInstanceState != null || mTransitionViewId.isEmpty()) {
            // restored state or no shared element transition to wait for
            mPresenter.viewReady()
            mPresenter.loadDetail()
            mPresenter.loadSimilarJobs()
        }
    }

    private fun initRecyclerView() {
        binding.progress.layoutManager = LinearLayoutManager(context())
        binding.progress.adapter = mProgressAdapter
        // Item animations are off so progress items update without animating.
        binding.progress.itemAnimator = null // Disable Animation
        // Nested scrolling is off so these lists scroll with the outer page instead of on their
        // own.
        binding.progress.isNestedScrollingEnabled = false

        mSimilarJobAdapter.addListener(mOnItemClickListenerImpl)
        binding.list.layoutManager = LinearLayoutManager(context())
        binding.list.adapter = mSimilarJobAdapter
        binding.list.isNestedScrollingEnabled = false

        binding.recommendGiverRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recommendGiverRecyclerView.adapter = recommendGiversAdAdapter
        binding.recommendGiverRecyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every ad gets an 8dp left gap. The first gets 12dp instead, and the last
                    // also gets 12dp on the right. A single ad therefore gets 12dp on both sides.
                    outRect.left = 8.dpToPx()
                    if (parent.getChildAdapterPosition(view) == INDEX_FIRST) {
                        outRect.left = 12.dpToPx()
                    }

                    if (parent.getChildAdapterPosition(view) == recommendGiversAdAdapter.currentList.lastIndex) {
                        outRect.right = 12.dpToPx()
                    }
                }
            }
        )
    }

    private fun showTagTipView() {
        // Needs an Activity to attach the spotlight. Any other context skips the tip.
        val activity = context as? Activity ?: return
        // Shown once per install. The preference is only set from the showTipView callback, so the
        // tip appears again until that callback has run.
        if (binding.jobCard.hireStatusTextView.visibility == View.VISIBLE &&
            !SharedPreferenceHelper.isApplyHistoryTagTipShow(
                    activity
                )
        ) {
            spotlightTooltip = SpotlightTooltip(
                activity = activity,
                tips = listOf(
                    SpotlightTooltipData(
                        binding.jobCard.hireStatusTextView,
                        text = getString(
                            R.string.the_latest_time_of_company_contacts_jobseekers_through_the_104_platform,
                            JOB_LAST_CONTACT_TIME_DIALOG_DAYS,
                        )
                    )
                )
            ).also {
                it.showTipView {
                    SharedPreferenceHelper.setApplyHistoryTagTipIsShow(requireContext())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter cleanup and tooltip removal happen here, once per fragment. View-bound
        // teardown is in onDestroyView.
        mPresenter.cleanup()
        spotlightTooltip?.clear()
        spotlightTooltip = null
    }

    override fun onDestroyView() {
        // The listener is detached and view control unbound before super.onDestroyView. This way
        // the adapter, which outlives the view as a field, does not call into a destroyed view.
        mSimilarJobAdapter.removeListener(mOnItemClickListenerImpl)
        mDataViewControl?.unbind()
        mPresenter.viewDestroy()
        super.onDestroyView()
    }

    override fun renderApplyHistoryDetail(item: ApplyData, onClicked: () -> Unit) {
        mOnJobClicked = onClicked
        binding.jobCard.title.text = item.jobName
        binding.jobCard.salaryOffer.text = item.salary
        binding.jobCard.seniorityLocation.text = String.format(
            Locale.TAIWAN,
            " | %s | %s",
            item.seniorityReq,
            item.coarseLocation
        )
        binding.jobCard.organizationName.text = item.orgName
        binding.jobCard.openDate.text = item.applyDate

        // The status label is enabled only for a non-empty reply status. Its click is wrapped in
        // SingleClickListener so rapid taps open the explanation dialog once.
        binding.jobCard.hireStatusTextView.enableUse(item.replyStatus.isNotEmpty())
        binding.jobCard.hireStatusTextView.text = item.replyStatus
        binding.jobCard.hireStatusTextView.setOnClickListener(
            object : SingleClickListener() {
                override fun onSingleClick(v: View) {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.MY_104, FirebaseAnalyticsParamValue.ApplicationHistoryTagDescriptionCompanyLastContactTime)
                    showLastContactTimeDialog()
                }
            }
        )
    }

    override fun renderApplyLog(applicationProgressData: ApplicationProgressData) {
        // Each call replaces the whole Compose content with a card built from the new progress
        // data.
        binding.applicationProgressCardView.setContent {
            M104Theme {
                ApplicationProgressCardView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    data = applicationProgressData
                )
            }
        }
    }

    override fun updateSimilarJobList() {
        // Refreshes every row after the presenter has changed the data behind the adapter.
        mSimilarJobAdapter.notifyDataSetChanged()
    }

    override fun showResumeAnalysisImprovementSuggestionsDialog(data: GetResumeAnalysisReportResult.Data) {
        ResumeAnalysisImprovementSuggestionsDialogFragment.newInstance(data)
            .show(childFragmentManager, null)
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun openWebViewPage(url: String, title: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    override fun openCompanyContactUserRealTimeDetailActivity(orgName: String, channelId: String) {
        startActivity(CompanyContactUserRealTimeDetailActivity.createIntent(requireContext(), orgName, channelId))
    }

    override fun openJobDetailPage(jobNo: String, source: String, uiSource: JobFromUiSourcePage) {
        val intent = JobDetailActivity.getLaunchIntent(requireContext(), jobNo, source, uiSource)
        // Only the Default source is launched for a result, so that a status change made on the
        // detail page can be reported back. Similar jobs and all other sources are opened without
        // waiting for a result.
        when (uiSource) {
            JobFromUiSourcePage.Default -> jobDetailPageLauncher.launch(intent)
            JobFromUiSourcePage.Similar -> startActivity(intent)
            else -> startActivity(intent)
        }
    }

    override fun entryRecommendJobSinglePage() {
        startActivity(
            RecommendJobListActivity.createIntent(
                requireContext(),
                RecommendJobListType.RECOMMEND
            )
        )
    }

    /**
     * The list view is made visible in both branches. The scrollable header is shown only when
     * there are similar jobs, so an empty result shows no header.
     */
    override fun renderList(collection: List<IFlexible<*>>, hasMorePage: Boolean, callback: (Int, IFlexible<*>) -> Boolean) {
        mOnItemClickCallback = callback
        if (collection.isNotEmpty()) {
            binding.list.visible()
            mSimilarJobAdapter.addScrollableHeader(mHeader)
        } else {
            binding.list.visible()
            mSimilarJobAdapter.removeScrollableHeader(mHeader)
        }
        mSimilarJobAdapter.updateDataSet(collection, true)
    }

    /**
     * Returns false, meaning the click is not consumed, when the position has no item or no
     * callback has been set yet. Otherwise it returns whatever the presenter's callback decides.
     */
    private val mOnItemClickListenerImpl =
        FlexibleAdapter.OnItemClickListener { _, position ->
            mSimilarJobAdapter.getItem(position)?.let { item ->
                val onItemClickCallback = mOnItemClickCallback ?: return@let false
                onItemClickCallback.invoke(position, item)
            } ?: false
        }

    /**
     * The click listener is replaced on each call, so only the presenter's latest action runs.
     */
    override fun renderActionButton(isVisible: Boolean, text: String, onClick: () -> Unit) {
        with(binding.actionTextView) {
            enableUse(isVisible)
        }
        binding.actionTextView.text = text
        binding.actionTextView.setOnClickListener {
            onClick()
        }
    }

    override fun renderCountBackwards(timeLeftDesc: String) {
        // Skipped when the fragment has no activity or it is finishing. The countdown can still
        // tick while the page closes.
        activity?.takeIf { !it.isFinishing }?.apply {
            with(binding.actionTextView) {
                // Appends the remaining time in parentheses to the revert label. For example, a
                // label of "Cancel" and "00:30" give "Cancel(00:30)".
                text =
                    String.format(
                        "%s%s",
                        getString(R.string.btn_applied_job_complete_revert),
                        "($timeLeftDesc)"
                    )
            }
        }
    }

    override fun renderCancelApplyDialog() {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButton(
                title = getString(R.string.txt_cancel_applied_job_dialog_title),
                content = getString(R.string.txt_cancel_applied_job_dialog_desc),
                leftButton = getString(R.string.btn_cancel_applied_job_dialog_left),
                rightButton = getString(R.string.btn_cancel_applied_job_dialog_right)
            )
        )
        dialog.rightButtonClickListener = {
            mPresenter.doCancelApplyJob { jobNo ->
                if (TextUtils.isEmpty(jobNo)) return@doCancelApplyJob
                // After a successful cancel the page is popped, and other screens are told to
                // reload through the update event.
                parentFragmentManager.popBackStack()
                NotifyHelper.updateEvent.onNext(true)
            }
        }
        dialog.show(childFragmentManager, null)
    }

    override fun fragment(): Fragment {
        return this
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        // The page-level failure view takes over, so the loading icon and similar job list are
        // hidden with it.
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        binding.progressIcon.gone()
        binding.list.gone()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        binding.progressIcon.gone()
        binding.list.gone()
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        // The refresh indicator is stopped in case a popup ends a refresh that is still shown as
        // running.
        binding.swipeRefresh.isRefreshing = false
        DataViewControl.renderPopupAction(context(), binding.root, action)
    }

    override fun renderContent() {
        mDataViewControl?.renderContent()
        binding.progressIcon.gone()
        // The list is shown only when the adapter holds items, so an empty result leaves no blank
        // section.
        binding.list.visibility = if (mSimilarJobAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        // Loading hides the similar job list until renderContent or a failure render decides what
        // to show.
        binding.progressIcon.visible()
        binding.list.gone()
    }

    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        handleRemoteCommand(context, intent)
        // Remote debug commands are handled here first, then passed to the view control.
        mDataViewControl?.renderForRemoteDebugMessage(context, intent, this)
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<BaseApplyHistoryFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseApplyHistoryFragment>.closeView(resultCode)
    }

    override fun renderCancelApplyTimeoutDialog(title: String, message: String) {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.OneButton(
                title = title,
                content = message,
                buttonString = getString(R.string.btn_cancel_applied_job_timeout_dialog),
            )
        )
        dialog.show(childFragmentManager, null)
    }

    override fun renderCancelApplyFailure(errorMessage: String) {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.OneButtonWithoutContent(
                title = errorMessage,
                buttonString = getString(R.string.btn_confirm),
            )
        )
        dialog.show(childFragmentManager, null)
    }

    override fun renderRecommendGiversAd(list: List<BaseAdModel>) {
        // The whole ad section is turned off for an empty list. submitList then updates the rows.
        binding.recommendGiverConstraintLayout.enableUse(list.isNotEmpty())
        recommendGiversAdAdapter.submitList(list)
    }

    private fun showLastContactTimeDialog() {
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.OneButtonWithoutContent(
                title = getString(
                    R.string.the_latest_time_of_company_contacts_jobseekers_through_the_104_platform,
                    JOB_LAST_CONTACT_TIME_DIALOG_DAYS,
                ),
                buttonString = requireContext().getString(R.string.user_confirm),
            )
        )
        dialog.show(childFragmentManager, null)
    }

    companion object {
        private const val INDEX_FIRST = 0

        private const val ARGS_HISTORY_ITEM = "history_item"
        private const val ARGS_TRANSITION_VIEW_SIZE = "transition_view_size"
        private const val ARGS_TRANSITION_VIEW_ID = "transition_view_id_"

        /**
         * Passed as the format argument to the last-contact-time text in both the tooltip and the
         * dialog.
         */
        private const val JOB_LAST_CONTACT_TIME_DIALOG_DAYS = 14
        fun newInstance(user: User, item: ApplyData): ApplyHistoryDetailFragment {
            return ApplyHistoryDetailFragment().apply {
                // Only the user and history item are bundled. If extractArgs receives these
                // arguments, it finds no transition count, and loading starts from onViewCreated
                // without a shared element wait.
                arguments = bundleOf(
                    "user" to user,
                    ARGS_HISTORY_ITEM to item
                )
            }
        }
    }
}
