/*
 * Shows one job's detail page. It reads the job number, source and UI source from arguments or
 * saved state, hands them to an injected JobDetailPagePresenter, and renders whatever the
 * presenter pushes back through the JobDetailPageContract.View methods. Drawing is delegated to a
 * JobDetailAdapter, which inflates a static title view, a scrolling content view and a bottom bar
 * into containers and later binds job data into them. A collapsing app bar with an optional top
 * banner drives the toolbar colours, tab visibility and header alpha through an offset listener,
 * and tab taps scroll the content to anchor views. The required order is: onCreate injects and
 * reads state, onCreateView inflates the adapter views, onViewCreated attaches the presenter and
 * requests loading, and showJobData binds everything and registers the offset listener that
 * onDestroyView removes.
 */
package com.m104.presentation.feature.detail.job_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.tooltip.SpotlightTooltip
import com.m104.presentation.customview.tooltip.SpotlightTooltipData
import com.m104.presentation.databinding.FragmentDetailViewBinding
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.record.FollowJobTipRecord
import com.m104.presentation.extension.awaitPostExecution
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.setMargins
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.apply.ApplyActivity
import com.m104.presentation.feature.c_profile.view.ResumeOverviewActivity
import com.m104.presentation.feature.detail.BehaviorContentScrolling
import com.m104.presentation.feature.detail.EmptyActivity
import com.m104.presentation.feature.detail.model.JobPageSpotlightTipType
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.job_analysis.JobAnalysisActivity
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.Tag
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.util.color.ColorUtil
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.CustomNestedScrollView
import com.m104.presentation.view.adapter.item.JobModelItem
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.dialog.TwoButtonDialog
import com.m104.presentation.view.fragment.PresentationBaseFragment

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import javax.inject.Inject

import kotlin.math.abs
import kotlin.math.max

import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as the presenter's view. Every override below is a callback the presenter drives, and all
 * of them assume onCreateView has already inflated the binding.
 */
class JobDetailPageFragment : PresentationBaseFragment(), JobDetailPageContract.View {

    /**
     * Backing field that onCreateView assigns. It is nullable so that helpers reachable from
     * listeners can bail out with `_binding ?: return` instead of throwing.
     */
    private var _binding: FragmentDetailViewBinding? = null

    /**
     * Throws a NullPointerException if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * The same keys are used for fragment arguments and for saved state, so onCreate can read
     * either source under one name.
     */
    companion object {
        const val ARGS_MODE = "mMode"
        const val ARGS_NO = "no"
        const val ARGS_SOURCE = "source"
        const val ARGS_UI_SOURCE = "ui_source"
        const val ARGS_FROM_MISS_CALL = "from_miss_call"
        /**
         * The only mode value that newJobInstance writes. onCreate restores it but nothing in this
         * class branches on it.
         */
        const val ARGS_MODE_J = 0
        /**
         * Threshold for showAppliedDialog. An applied count of 3 or more shows the "applied many
         * times" dialog; a count of 2 shows the ordinary "already applied" dialog.
         */
        private const val APPLIED_DIALOG_COUNT = 3
        /**
         * Passed as the format argument of the last-contact dialog title, so the string's day
         * count comes from here.
         */
        private const val JOB_LAST_CONTACT_TIME_DIALOG_DAYS = 7

        @JvmStatic
        fun newInstance(): JobDetailPageFragment {
            // No arguments are set, so mNo stays "" and onViewCreated never asks the presenter to
            // load a job.
            return JobDetailPageFragment()
        }

        /**
         * Writes mode, job number, source and the parcelable UI source. ARGS_FROM_MISS_CALL is not
         * written here, so mFromMissCall reads as false unless a caller adds that key to the
         * arguments itself.
         */
        fun newJobInstance(
            jobNo: String?,
            source: String?,
            uiSourcePage: JobFromUiSourcePage = JobFromUiSourcePage.Default,
        ): JobDetailPageFragment {
            val fragment = JobDetailPageFragment()
            val bundle = Bundle(3)
            bundle.putInt(ARGS_MODE, ARGS_MODE_J)
            bundle.putString(ARGS_NO, jobNo)
            bundle.putString(ARGS_SOURCE, source)
            bundle.putParcelable(ARGS_UI_SOURCE, uiSourcePage)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Injected in onCreate. Anything that touches it, including the lazy adapter, must run after
     * that injection.
     */
    @Inject
    lateinit var mPresenter: JobDetailPagePresenter

    /**
     * The three views below are returned by the adapter in onCreateView and are handed back to it
     * on fling, resume and destroy. They stay null until onCreateView runs.
     */
    private var mBottomBarView: View? = null
    private var mStaticTitleView: View? = null
    private var mScrollContentView: View? = null

    /**
     * Bound in onCreateView. Used for failure-page actions and remote debug rendering.
     */
    private var mDataViewControl: DataViewControl? = null
    private var mMode = 0
    private var mNo = ""
    private var mSource = ""
    /**
     * Read by the tab handler to decide whether to re-expand the app bar when jumping to the top.
     * showJobData sets it to true on both of its branches.
     */
    private var mHasMainBanner: Boolean = false
    /**
     * When true, onViewCreated shows the video-call return button. It is restored from saved state
     * before arguments.
     */
    private var mFromMissCall = false
    /**
     * Read only from arguments, not from saved state. It falls back to Default when the arguments
     * or the key are missing. BundleCompat hides the platform differences in typed getParcelable.
     */
    private val uiSource: JobFromUiSourcePage by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ARGS_UI_SOURCE, JobFromUiSourcePage::class.java) } ?: JobFromUiSourcePage.Default
    }

    /**
     * Created on first access. It needs an attached context and the injected presenter, so the
     * first access must come after injection in onCreate.
     */
    private val mViewDetailAdapter: JobDetailAdapter by lazy {
        JobDetailAdapter(context = requireContext(), mPresenter, firebaseAnalytics, JobDetailPageCallback(this, firebaseAnalytics))
    }

    /**
     * These colours are resolved once on first use and cached. If the fragment is not attached at
     * that moment, the colour becomes 0 (fully transparent) for the rest of the fragment's life.
     */
    private val mColorWhite by lazy { context?.let { ContextCompat.getColor(it, R.color.white) } ?: 0 }

    private val mColorOrange by lazy { context?.let { ContextCompat.getColor(it, R.color.pumpkin_orange) } ?: 0 }

    private val mColorTransparent by lazy { context?.let { ContextCompat.getColor(it, android.R.color.transparent) } ?: 0 }

    private val mColorBlack by lazy { context?.let { ContextCompat.getColor(it, R.color.primary_gray) } ?: 0 }

    /**
     * Loaded once from shared preferences. markTipsAsSeen updates isJobDetailEverSeen on this
     * in-memory copy, so a later showTipViews call in the same fragment skips the follow tip
     * without reading preferences again.
     */
    private val mTipRecord by lazy { context?.let { SharedPreferenceHelper.getFollowJobTipRecord(it) } ?: FollowJobTipRecord.default() }

    /**
     * Last insets seen by the listener in adjustViewPadding. showJobData uses the top system-bar
     * inset to push the banner below the status bar. If insets have not arrived yet, no margin is
     * applied.
     */
    private var windowInsets: WindowInsetsCompat? = null

    /**
     * Kept so onDestroyView can clear the tooltip after the views it points at are gone.
     */
    private var spotlightTooltip: SpotlightTooltip? = null

    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment is created. Both the apply and analysis launches use it. RESULT_OK with an intent
     * reverts the apply state, RESULT_OK without one marks it successful, and any other result
     * code is ignored.
     */
    private val applyStatusUpdateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    mPresenter.revertApplySuccessful()
                } else {
                    mPresenter.notifyApplySuccessful()
                }
            }
        }
    /**
     * Started only by loginToJobFitness. A successful login hands control back to the presenter,
     * and a cancelled one does nothing.
     */
    private val jobFitnessLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loginResult ->
            if (loginResult.resultCode == Activity.RESULT_OK) {
                mPresenter.onJobFitnessLoginSuccess()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first. The testing targets, the menu provider and the user-event
        // subscription below all reach mPresenter or the adapter.
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(mPresenter)

        // The mode prefers saved state and falls back to arguments. With neither, it stays at its
        // initial 0.
        if (savedInstanceState != null) {
            mMode = savedInstanceState.getInt(ARGS_MODE)
        } else {
            if (arguments != null) {
                mMode = arguments!!.getInt(ARGS_MODE)
            }
        }

        // Each value takes the saved state first, then the arguments, then a default. For example,
        // after recreation the saved mNo wins over the argument; a fragment built with newInstance
        // ends with "".
        mNo = savedInstanceState?.getString(ARGS_NO) ?: arguments?.getString(ARGS_NO) ?: ""
        mSource = savedInstanceState?.getString(ARGS_SOURCE) ?: arguments?.getString(ARGS_SOURCE) ?: ""
        mFromMissCall = savedInstanceState?.getBoolean(ARGS_FROM_MISS_CALL, false)
            ?: arguments?.getBoolean(ARGS_FROM_MISS_CALL, false) ?: false

        Timber.d("%s > mode: %s, no: %s, source: %s", "JobDetailPageFragment", mMode, mNo, mSource)

        // Replaces the menu contents with the job_detail menu and routes item taps to the adapter.
        addMenu()

        // Forwards non-null user state changes to the adapter so that user-dependent parts are
        // redrawn. Null emissions are ignored.
        addViewDisposable(
            UserManager.getInstance().userPublishEventObservable
                .subscribe {
                    it?.let { mViewDetailAdapter.redrawViewOnUserStateChange(it) }
                },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_view, container, false)

        val rootView: View = binding.root

        // Pull-to-refresh is disabled. renderLoading and renderContent still toggle isRefreshing,
        // which controls only the spinner.
        mDataViewControl = DataViewControl.bind(this, rootView)
        mDataViewControl!!.setSwipeRefreshEnabled(false)

        // Tells the adapter when a fling starts and stops, together with the three adapter views,
        // so it can react to fast scrolling.
        binding.scrollview.setOnFlingListener(
            object : CustomNestedScrollView.OnFlingListener {
                override fun onFlingStarted() {
                    mViewDetailAdapter.onViewFling(binding.scrollview, true, null, mStaticTitleView, mScrollContentView, mBottomBarView)
                }

                override fun onFlingStopped() {
                    mViewDetailAdapter.onViewFling(binding.scrollview, false, null, mStaticTitleView, mScrollContentView, mBottomBarView)
                }
            },
        )

        // The toolbar becomes the support action bar only when the host is an AppCompatActivity.
        // The overflow icon is replaced before that hand-over.
        val activity = activity as AppCompatActivity?
        if (activity != null) {
            binding.toolbar.overflowIcon = requireContext().takeDrawable(com.m104.presentation.R.drawable.ic_icon_more_white)
            activity.setSupportActionBar(binding.toolbar)
            setupActionBar(activity.supportActionBar)
        }

        // The adapter views must exist before showTabs and before any bind call. Every later
        // adapter call receives them from these fields.
        mStaticTitleView = mViewDetailAdapter.getTitleBoxView(inflater, binding.staticTitleContainer)
        mScrollContentView = mViewDetailAdapter.getScrollContentView(inflater, binding.scrollContentContainer)
        mBottomBarView = mViewDetailAdapter.getBottomBarView(inflater, binding.bottomBarContainer)

        binding.tabs.addOnTabSelectedListener(tabListener)

        // The behavior is null if the scroll view's params are not CoordinatorLayout params or
        // carry a different behavior. showTabs then gets null.
        val params = binding.scrollview.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = params?.behavior as? BehaviorContentScrolling
        mViewDetailAdapter.showTabs(binding.scrollContentContainer, behavior, binding.tabs, layoutInflater)

        // Both toolbars show the adapter's default title until showJobData replaces it with the
        // job name.
        binding.toolbar.title = mViewDetailAdapter.getDefaultTitle()

        binding.placeholderToolbar.title = mViewDetailAdapter.getDefaultTitle()
        // The placeholder toolbar is the one visible while loading or failed, so its navigation
        // icon is the way back in those states.
        binding.placeholderToolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        val jobDetailScrollingViewBehavior =
            (binding.scrollview.layoutParams as CoordinatorLayout.LayoutParams).behavior as? BehaviorContentScrolling
        // The scrolling behavior starts with the default title. showJobData later gives it the
        // collapsed title to switch to.
        jobDetailScrollingViewBehavior?.apply {
            setToolbarDefaultTitle(mViewDetailAdapter.getDefaultTitle())
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter gets its view before any other presenter call on this view.
        mPresenter.setView(this)
        // Starts with the placeholder visible and the content hidden until showJobData or a
        // failure render arrives.
        renderLoading(true)
        // viewReady and the load request run later through queueIdle rather than inline. With an
        // empty mNo no load is requested, so the loading placeholder stays.
        queueIdle {
            mPresenter.viewReady()

            if (mNo.isNotEmpty()) {
                mPresenter.loadJobFor(mNo, mSource, uiSource)
            }
        }
        // The return button is usable only when the page was opened from a missed call.
        binding.videoCallReturn.enableUse(mFromMissCall)

        bindClickEvents()
        // Installs the inset listener. The stored insets feed showJobData's banner margin.
        adjustViewPadding()
    }

    private fun bindClickEvents() {
        binding.apply {
            videoCallReturn.setOnClickListener {
                closeView()
            }
            // Closing the hint both hides its layout and marks it unused through
            // setBehaviorEnable.
            hintCloseImageView.setOnClickListener {
                hintConstraintLayout.gone()
                setBehaviorEnable(false, BehaviorType.HINT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so saved status is re-checked whenever the
        // user returns to the page.
        mPresenter.checkMySavedData()
        // Tells the adapter the page is visible again, using the current scroll view and adapter
        // views.
        mViewDetailAdapter.onViewVisible(binding.scrollview, null, mStaticTitleView, mScrollContentView, mBottomBarView)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The adapter-owned views are released first, while the binding and its containers are
        // still intact.
        mStaticTitleView?.let {
            mViewDetailAdapter.onDestroyView(it)
        }

        mScrollContentView?.let {
            mViewDetailAdapter.onDestroyView(it)
        }

        mBottomBarView?.let {
            mViewDetailAdapter.onDestroyView(it)
        }

        binding.apply {
            // Detaching the tab, fling and scroll listeners stops the scroll view and tabs from
            // calling back into the adapter after the views are torn down.
            tabs.removeOnTabSelectedListener(tabListener)
            scrollview.setOnFlingListener(null)
            scrollview.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
            unbind()
        }
        // viewDestroy runs on each view teardown. cleanup in onDestroy runs once when the fragment
        // itself goes away.
        mPresenter.viewDestroy()
        super.onDestroyView()

        // Reads _binding, which nothing in this class clears, so the offset listener removal still
        // reaches the app bar after unbind.
        releaseToolbarEventListener()
        // Dropping the tooltip releases the activity and tip views it was built with.
        spotlightTooltip?.clear()
        spotlightTooltip = null
    }

    override fun onDestroy() {
        mPresenter.cleanup()
        super.onDestroy()
    }

    /**
     * Saves the four values onCreate reads back. uiSource is not saved because it is rebuilt from
     * the arguments, which survive recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(ARGS_MODE, mMode)
        outState.putString(ARGS_NO, mNo)
        outState.putString(ARGS_SOURCE, mSource)
        outState.putBoolean(ARGS_FROM_MISS_CALL, mFromMissCall)
        super.onSaveInstanceState(outState)
    }

    override fun refreshOptionMenu() {
        // Invalidating the options menu makes the menu provider's onCreateMenu run again.
        invalidateOptionsMenu()
    }

    override fun finishView() {
        val activity = activity
        // Finishes the host activity. It does nothing if the fragment is detached.
        activity?.finish()
    }

    override fun updateSavedStatus(isSaved: Boolean) {
        // Stores the new save flag in the adapter, then asks it to refresh the scroll content so
        // the flag shows.
        mViewDetailAdapter.bindSaveStatus(isSaved)
        mScrollContentView?.let { mViewDetailAdapter.updateList(it) }
    }

    override fun openWebView(url: String, title: String) {
        context?.let { context ->
            startActivity(AdWebActivity.getLaunchIntent(context, title, url))
        }
    }

    override fun showJobWarningHint(hint: String, isShow: Boolean) {
        // The text is set even when isShow is false, so a later show displays the latest hint.
        binding.hintTextView.text = hint
        setBehaviorEnable(isShow, BehaviorType.HINT)
    }

    /**
     * Hides the whole section when the text is empty. At most two ad titles appear here: no ads
     * hides both actions, one ad shows only the first, and three ads show the first two. The full
     * list still goes to the adapter's copy of the section.
     */
    override fun showCareerFairView(careerFairText: String, adModel: List<BaseAdModel>) {
        setBehaviorEnable(show = careerFairText.isNotEmpty(), BehaviorType.CAREER_FAIR)

        binding.careerFairTextView.text = careerFairText
        binding.careerFairAction1TextView.enableUse(adModel.isNotEmpty())
        binding.careerFairAction2TextView.enableUse(adModel.size > 1)
        if (adModel.isNotEmpty()) {
            setCareerFairAction(binding.careerFairAction1TextView, adModel[0])
            if (adModel.size > 1) {
                setCareerFairAction(binding.careerFairAction2TextView, adModel[1])
            }
        }
        mScrollContentView?.let { scrollView ->
            this.mViewDetailAdapter.showCareerFairView(
                scrollView,
                careerFairText,
                adModel,
            )
        }
    }

    private fun setCareerFairAction(action: TextView, adModel: BaseAdModel) {
        // Each action shows the ad's title, and a tap hands that ad to the presenter to open.
        action.text = adModel.getTitle()
        action.setOnClickListener { mPresenter.openAd(adModel) }
    }

    override fun renderFailedSnackBar(message: String) {
        // Both snackbars anchor to the content view, so they show over the page content rather
        // than the placeholder.
        showRoundSnackBar(binding.content, message)
    }

    override fun renderActionSnackBar(message: String, actionTitle: String, action: () -> Unit) {
        showRoundActionSnackBar(binding.content, message, actionTitle) { action() }
    }

    override fun openJobEmptyActivity(jobNo: String, jobName: String) {
        // The navigation helpers below use requireContext and therefore throw if called while the
        // fragment is detached.
        startActivity(
            EmptyActivity.getLaunchIntentForJob(requireContext(), jobNo, jobName),
        )
    }

    override fun openResumeOverviewActivity() {
        startActivity(ResumeOverviewActivity.createIntent(requireContext()))
    }

    override fun openCompanyDetailPage(companyNo: String, source: String) {
        startActivity(OrgDetailActivity.getLaunchIntent(requireContext(), companyNo, source))
    }

    override fun openJobDetailPage(jobNo: String, source: String, uiSource: JobFromUiSourcePage) {
        startActivity(JobDetailActivity.getLaunchIntent(requireContext(), jobNo, source, uiSource))
    }

    override fun loginToJobFitness() {
        // Started through jobFitnessLoginLauncher, so a successful login triggers
        // onJobFitnessLoginSuccess. openLoginPage uses a plain start with no result.
        val loginIntent = LoginActivity.getLaunchIntent(requireContext())
        jobFitnessLoginLauncher.launch(loginIntent)
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(requireContext()))
    }

    /**
     * Maps each header section to its layout. enableUse shows or hides the section for the given
     * flag.
     */
    private fun setBehaviorEnable(show: Boolean, type: BehaviorType) {
        when (type) {
            BehaviorType.HINT -> binding.hintConstraintLayout.enableUse(show)
            BehaviorType.CAREER_FAIR -> binding.careerFairConstraintLayout.enableUse(show)
        }
    }

    override fun showJobData(data: GetJobDetailResult.Data) {
        // Content is made visible first so the bind calls below draw into shown views.
        renderContent()
        mViewDetailAdapter.apply {
            // The app bar is collapsed first, then each branch expands it. Both branches call
            // expandAppBar(true), so the app bar ends expanded either way.
            expandAppBar(false)

            binding.toolbar.title = data.jobName
            mHasMainBanner = false
            // With a banner, the toolbar uses scale 0f and the banner is pushed down by the stored
            // top system-bar inset. Tips are shown only after the banner bind reports back through
            // its callback.
            if (data.upBanner != null) {
                expandAppBar(true)
                changeToolBar(0f)
                mHasMainBanner = true
                windowInsets?.let { insets ->
                    val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    binding.jobMainBanner.setMargins(0, barInsets.top, 0, 0)
                }
                bindMainBannerView(data, binding.jobMainBanner) {
                    showTipViews(data = data)
                }
            } else {
                // Without a banner, the toolbar goes straight to scale 1f colours and tips are
                // shown immediately.
                mHasMainBanner = true
                expandAppBar(true)
                changeToolBar(1f)
                showTipViews(data = data)
            }

            // The placeholder covers the page while the coroutine waits for the toolbar to be laid
            // out, and is hidden once sizing is done.
            binding.placeholder.visible()
            viewLifecycleOwner.lifecycleScope.launch {
                // Resize the banner and offset the content once the toolbar is laid out
                binding.toolbar.awaitPostExecution {
                    val jobMainBannerLayoutParams = binding.jobMainBanner.layoutParams as? ConstraintLayout.LayoutParams
                    // The banner's height is clamped between the toolbar height and either 200dp
                    // (with a banner) or the toolbar height again (without). Without a banner, the
                    // area is therefore exactly the toolbar's height.
                    val minHeight = binding.toolbar.height
                    val maxHeight = if (data.upBanner == null) {
                        binding.toolbar.height
                    } else {
                        resources.getDimensionPixelSize(R.dimen.dimen_200dp)
                    }

                    // With a banner, the content gets a negative 16dp top margin so it overlaps
                    // the bottom edge of the banner. Without a banner, the top margin is 0.
                    val topMargin = data.upBanner?.let { -resources.getDimensionPixelSize(R.dimen.dimen_16dp) } ?: 0

                    jobMainBannerLayoutParams?.apply {
                        matchConstraintMinHeight = minHeight
                        matchConstraintMaxHeight = maxHeight
                        binding.jobMainBanner.layoutParams = this
                    }

                    // Only the top margin changes. Start, end and bottom are read back from the
                    // current params and kept, falling back to 0 if the params have no margins.
                    val scrollContentView = binding.scrollContentContainer
                    val startMargin = (scrollContentView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    val endMargin = (scrollContentView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                    val bottomMargin = (scrollContentView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    scrollContentView.setMargins(
                        startMargin,
                        topMargin,
                        endMargin,
                        bottomMargin,
                    )
                }
                binding.placeholder.gone()
            }

            mStaticTitleView?.let {
                bindTitleBoxView(
                    it,
                    data,
                )
            }
            mScrollContentView?.let {
                bindScrollContentView(
                    it,
                    data,
                )
            }
            // The bottom bar container is made visible only when the adapter supplied a bottom bar
            // view.
            mBottomBarView?.let {
                binding.bottomBarContainer.visible()
                bindBottomBarView(it, data)
            }

            // Save status is applied after the main bind, so the bound data's isSaved value is
            // what stays shown.
            bindSaveStatus(data.isSaved)

            val jobDetailScrollingViewBehavior =
                (binding.scrollview.layoutParams as CoordinatorLayout.LayoutParams).behavior as? BehaviorContentScrolling
            jobDetailScrollingViewBehavior?.apply {
                // The behavior switches to this title when the header collapses. Until then it
                // shows the default title set in onCreateView.
                setToolbarTargetTitle(getCollapsedTitle(data))
            }
            // The fitness section, its relabelled last tab, the behavior's last anchor and the
            // scroll listener are all set only under ExamC for jobs that are not high-end. In
            // every other case no scroll listener is installed here.
            if (FirebaseRemoteConfigHelper.getFitnessType() == FitnessType.ExamC && !data.isHighEndJob) {
                mScrollContentView?.let {
                    bindFitnessView(it, data)
                }
                // The last tab's index is its count minus one. For example, with five tabs the
                // fitness label and anchor go to position 4.
                val lastPosition = binding.tabs.tabCount - 1
                binding.tabs.getTabAt(lastPosition)?.setText(R.string.tab_anchor_job_fitness_item)
                mScrollContentView?.let {
                    jobDetailScrollingViewBehavior?.setTabLastAnchor(getAnchorView(it, lastPosition))
                }
                binding.scrollview.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
                        this@JobDetailPageFragment.mViewDetailAdapter.onViewScroll(
                            binding.scrollview,
                            mScrollContentView,
                        )
                    },
                )
            }
        }

        // Records a browse event carrying the job type, job name and organisation name.
        traceLog(
            JobActivityTraceData(
                JobActivityTraceData.Channel.JOB,
                JobActivityTraceData.Activity.BROWSE,
                data.jobType,
                data.jobName,
                data.orgName,
            ),
        )
        // The listener is removed before it is added, so repeated showJobData calls never register
        // it twice.
        addToolbarEventListener()
    }

    /**
     * Each tip type sets its own preference flag. The follow tip also copies the returned record's
     * flag into mTipRecord so the in-memory state matches the preferences.
     */
    private fun markTipsAsSeen(tipType: JobPageSpotlightTipType) {
        when (tipType) {
            JobPageSpotlightTipType.ACTIVE_RECRUITMENT_DESCRIPTION ->
                context?.let { SharedPreferenceHelper.setJobDetailTagTipTypeJobActivelyHiringIsShow(it) }
            JobPageSpotlightTipType.COMPANY_HANDLING_DESCRIPTION ->
                context?.let { SharedPreferenceHelper.setJobDetailTagTipTypeViewedResumeStatusIsShow(it) }
            JobPageSpotlightTipType.COMPANY_CONTACT_DESCRIPTION ->
                context?.let { SharedPreferenceHelper.setJobDetailTagTipTypeReplyStatusIsShow(it) }
            JobPageSpotlightTipType.JOB_FOLLOW_DESCRIPTION ->
                context?.let {
                    mTipRecord.isJobDetailEverSeen =
                        SharedPreferenceHelper.markFollowJobTipRecordCaseJobDetail(
                            it,
                        ).isJobDetailEverSeen
                }
        }
    }

    /**
     * Collects tips keyed by type. The click callback finds a tip's type by value equality, so if
     * two types carried equal data, the first match in the map's order would be marked.
     */
    /**
     * Waits until the view has been laid out, so the visibility checks in the adapter read the
     * bound state, and then asks the adapter for the view's tips. A view that is already laid out
     * is read at once.
     */
    private suspend fun loadTipViews(
        view: View,
        adapter: JobDetailAdapter,
        data: GetJobDetailResult.Data,
        onTipShow: (SpotlightTooltipData) -> Unit
    ): Map<JobPageSpotlightTipType, SpotlightTooltipData> {
        if (!view.isLaidOut || view.isLayoutRequested) {
            kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
                view.doOnLayout { if (continuation.isActive) continuation.resume(Unit) }
            }
        }
        return adapter.getTagTipView(view, data, onTipShow)
    }

    private fun showTipViews(data: GetJobDetailResult.Data) {
        val tipViewDataMap = mutableMapOf<JobPageSpotlightTipType, SpotlightTooltipData>()
        val onClickLister: (SpotlightTooltipData) -> Unit = {
            tipViewDataMap.entries.find { entry -> entry.value == it }?.key?.let { tipType ->
                markTipsAsSeen(tipType)
            }
        }
        // Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed
        // while tips are still loading.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the static title view is loaded here. Each view's tips load in parallel, and
            // the results are merged once all of them finish.
            listOfNotNull(
                mStaticTitleView,
            ).map { view ->
                async {
                    loadTipViews(view, mViewDetailAdapter, data = data, onClickLister)
                }
            }.awaitAll().forEach { tipViewDataMap.putAll(it) }
            // The follow tip from the bottom bar is added only while it has never been seen.
            if (mTipRecord.isJobDetailEverSeen.not()) {
                mBottomBarView?.let { tipViewDataMap.putAll(mViewDetailAdapter.buildFollowTipView(it, onClickLister)) }
            }
            if (tipViewDataMap.isNotEmpty()) {
                activity?.let {
                    // The tooltip receives the tips in map insertion order, since mutableMapOf
                    // keeps insertion order.
                    spotlightTooltip = SpotlightTooltip(it, tipViewDataMap.values.toList()).apply {
                        // 提示關閉時，將所有提示標記為已看過
                        onDismissEvent { _, _ ->
                            tipViewDataMap.keys.forEach { tipType -> markTipsAsSeen(tipType) }
                        }
                        showTipView {
                            Timber.d("show spotlight tip text = %s", it?.text)
                        }
                    }
                }
            }
        }
    }

    override fun showDiamondAds(adList: List<IFlexible<*>>, listener: (BaseAdModel) -> Boolean) {
        // Ads are bound only when the scroll content exists. Otherwise the call does nothing.
        mScrollContentView?.let {
            mViewDetailAdapter.bindDiamondAd(it, adList, listener)
        }
    }

    override fun showSimilarJobs(jobList: List<IFlexible<*>>, listener: (Job) -> Boolean) {
        mScrollContentView?.let {
            mViewDetailAdapter.bindSimilar(it, jobList) { item -> listener(item as Job) }
        }
    }

    override fun viewSimilarJobsItem(jobModelItem: JobModelItem) {
        // Loading placeholder rows and calls while detached are ignored. Only a real row opens a
        // new detail page for its job.
        if (activity != null && jobModelItem.isLoadingItem.not()) {
            startActivity(
                JobDetailActivity.getLaunchIntent(
                    requireContext(),
                    jobModelItem.model.id,
                    jobModelItem.model.source,
                ),
            )
        }
    }

    /**
     * The normal and long apply entries launch the same intent, so both results go through
     * applyStatusUpdateLauncher.
     */
    override fun onJobApplyClickedImpl(jobNo: String, orgNo: String, source: String, uiSource: String) {
        val intent = ApplyActivity.getLaunchIntent(requireContext(), jobNo, orgNo, source, uiSource)
        applyStatusUpdateLauncher.launch(intent)
    }

    override fun onLongJobApplyClickedImpl(jobNo: String, orgNo: String, source: String, uiSource: String) {
        val intent = ApplyActivity.getLaunchIntent(requireContext(), jobNo, orgNo, source, uiSource)
        applyStatusUpdateLauncher.launch(intent)
    }

    override fun onJobAnalysisClickedImpl(jobNo: String, orgNo: String, jobName: String, orgName: String, source: String) {
        // Analysis results share the apply launcher, so a RESULT_OK from analysis also updates the
        // apply state. With no context, nothing starts.
        context?.let {
            val intent = JobAnalysisActivity.createIntent(it, jobNo, orgNo, jobName, orgName, source)
            applyStatusUpdateLauncher.launch(intent)
        }
    }

    override fun renderBottomButton(type: JobDetailPageButtonType) {
        mViewDetailAdapter.renderBottomButton(type)
    }

    override fun renderBottomLoading(visible: Boolean) {
        mViewDetailAdapter.renderAppliedViewLoading(visible)
    }

    /**
     * Picks the dialog by count. For example, a count of 3 shows the stronger warning and a count
     * of 2 the ordinary one. Each logs a view event first. The proceed button is on the left in
     * the first dialog and on the right in the second. Both proceed buttons call onJobApplyClicked
     * again with the same uiSource, while the other button only logs.
     */
    override fun showAppliedDialog(appliedCount: Int, appliedDate: String, uiSource: String) {
        if (appliedCount >= APPLIED_DIALOG_COUNT) {
            FAHelper.logCustomParam(
                firebaseAnalytics,
                FADef.Param.View.toString(),
                FADef.Event.M104.toString(),
                FADef.Value.AppliedDialogPlus.toString(),
                false,
                FADef.Version.V2,
                FADef.Prefix.Apply,
            )
            AppCommonDialogFragment.newInstance(
                dialogType = AppCommonDialogType.TwoButton(
                    title = getString(R.string.already_applied_for_this_position_3_times_within_60_days),
                    content = getString(R.string.applying_repeatedly_will_not_increase_your_chances_try_to_submit_other_jobs),
                    leftButton = getString(R.string.still_apply_the_job),
                    rightButton = getString(R.string.try_other_opportunities),
                ),
            ).apply {
                setLeftButtonClickListener {
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.M104,
                        FADef.Value.AppliedDialogPlusStillApply.toString(),
                        FADef.Version.V2,
                        FADef.Prefix.Apply,
                    )
                    mPresenter.onJobApplyClicked(uiSource)
                }
                setRightButtonClickListener {
                    FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.AppliedDialogPlusTryOther.toString(), FADef.Version.V2, FADef.Prefix.Apply)
                }
            }.show(childFragmentManager, null)
        } else {
            FAHelper.logCustomParam(
                firebaseAnalytics,
                FADef.Param.View.toString(),
                FADef.Event.M104.toString(),
                FADef.Value.AppliedDialog.toString(),
                false,
                FADef.Version.V2,
                FADef.Prefix.Apply,
            )
            AppCommonDialogFragment.newInstance(
                dialogType = AppCommonDialogType.TwoButton(
                    title = getString(R.string.you_have_already_applied),
                    content = getString(R.string.you_applied_for_this_job_few_days_ago_still_want_to_apply_again, appliedDate),
                    leftButton = getString(R.string.not_yet),
                    rightButton = getString(R.string.apply_again),
                ),
            ).apply {
                setRightButtonClickListener {
                    FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.AppliedDialogApplyAgain.toString(), FADef.Version.V2, FADef.Prefix.Apply)
                    mPresenter.onJobApplyClicked(uiSource)
                }
                setLeftButtonClickListener {
                    FAHelper.logClick(firebaseAnalytics, FADef.Event.M104, FADef.Value.AppliedDialogNotYet.toString(), FADef.Version.V2, FADef.Prefix.Apply)
                }
            }.show(childFragmentManager, null)
        }
    }

    override fun showDisplayApplyDialog() {
        // A single right button dismisses the dialog before notifying the presenter. The left
        // button is hidden and the title left blank.
        TwoButtonDialog.makeDialog(activity())
            .title("")
            .message(getString(R.string.apply_display_job_dialog_message))
            .setLeftVisible(false)
            .rightButton(R.string.apply_display_job_dialog_right_button)
            .rightListener { dialog, _ ->
                dialog.dismiss()
                mPresenter.onJobDisplayApplyClicked()
            }.show()
    }

    /**
     * Swaps the placeholder for content and stops the refresh spinner.
     */
    override fun renderContent() {
        binding.content.visibility = View.VISIBLE
        binding.placeholder.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Hides content and the retry panel and shows the spinner. Both loading kinds render the same
     * way here.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        binding.content.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        binding.loadRetry.loadRetry.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * Unlike the deprecated renderFailureView, the retry panel contents here come from
     * DataViewControl, which receives the action.
     */
    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.let { mDataViewControl ->
            mDataViewControl.renderFailurePageAction(action)
        }
        binding.content.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.loadRetry.loadRetry.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        // Popups anchor to the content view through DataViewControl.
        DataViewControl.renderPopupView(context, binding.content, text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        DataViewControl.renderPopupAction(context, binding.content, action)
    }

    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        // The command is handled locally first, then DataViewControl gets the same message.
        handleRemoteCommand(context, intent)
        mDataViewControl?.renderForRemoteDebugMessage(context, intent, this)
    }

    override fun context(): Context {
        // Returns the fragment's context when attached, otherwise the activity's application
        // context.
        return context ?: activity().applicationContext
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        binding.content.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        binding.loadRetry.loadRetry.visibility = View.VISIBLE
        binding.loadRetry.retryMessage.text = failureText

        if (!TextUtils.isEmpty(buttonText)) {
            binding.loadRetry.btnRetry.text = buttonText
            binding.loadRetry.btnRetry.visibility = View.VISIBLE
            binding.loadRetry.btnRetry.setOnClickListener { buttonCallback?.run() }
        } else {
            binding.loadRetry.btnRetry.visibility = View.GONE
            binding.loadRetry.btnRetry.setOnClickListener(null)
        }
    }

    /**
     * Finds the scroll offset that places targetView just below the tabs. It returns 0 when there
     * is no binding, on any exception, or when the result would be negative.
     */
    private fun calculateScrollPosition(targetView: View?): Int {
        val binding = _binding ?: return 0

        val deltaY: Int
        try {
            // 1. 計算 targetView 在 NestedScrollView 中的內容位置
            // 累加從 targetView 到 scrollview 的 top 值
            var totalTopOffset = 0
            var currentView: View? = targetView

            // 向上遍歷 view hierarchy 直到到達 scrollview
            while (currentView != null && currentView != binding.scrollview) {
                // Summing each view's top up to the scroll view gives the target's y inside the
                // scrolled content. If the target is not inside the scroll view, the walk runs to
                // the root.
                totalTopOffset += currentView.top
                currentView = currentView.parent as? View
            }

            // 2. 計算 tabs 的高度和位置
            val tabsLocation = IntArray(2)
            binding.tabs.getLocationOnScreen(tabsLocation)
            val tabsBottomPosition = tabsLocation[1] + binding.tabs.height

            // 3. 計算 scrollview 相對於螢幕的位置
            val scrollViewLocation = IntArray(2)
            binding.scrollview.getLocationOnScreen(scrollViewLocation)

            // 4. 計算需要的滾動距離
            // targetPosition - (tabsBottomPosition - scrollViewPosition)
            deltaY = totalTopOffset - (tabsBottomPosition - scrollViewLocation[1])

            // 確保不會滾動到負值
            return max(0, deltaY)
        } catch (e: Exception) {
            Timber.e(e, "Error in simple calculation")
            return 0
        }
    }

    /**
     * Each of these info dialogs has only a title and one confirm button.
     */
    internal fun showLastContactTimeDialog() {
        AppCommonDialogFragment.newInstance(
            dialogType = AppCommonDialogType.OneButtonWithoutContent(
                title = getString(
                    R.string.the_latest_time_of_company_contacts_jobseekers_through_the_104_platform,
                    JOB_LAST_CONTACT_TIME_DIALOG_DAYS,
                ),
                buttonString = requireContext().getString(R.string.user_confirm),
            ),
        ).show(childFragmentManager, null)
    }

    internal fun showLastViewResumeDialog() {
        AppCommonDialogFragment.newInstance(
            dialogType = AppCommonDialogType.OneButtonWithoutContent(
                title = getString(R.string.the_latest_time_of_company_processes_the_resume_through_the_104_platform),
                buttonString = requireContext().getString(R.string.user_confirm),
            ),
        ).show(childFragmentManager, null)
    }

    internal fun showActivelyHiringDialog() {
        AppCommonDialogFragment.newInstance(
            dialogType = AppCommonDialogType.OneButtonWithoutContent(
                title = getString(R.string.the_positions_that_have_been_responded_jobseeker_through_the_104_platform_and_ranking_on_the_top_30_percent_per_day),
                buttonString = requireContext().getString(R.string.user_confirm),
            ),
        ).show(childFragmentManager, null)
    }

    /**
     * Sends the event through EmarsysManager. This call is the only reporting step for browse
     * events in this class.
     */
    private fun traceLog(traceData: JobActivityTraceData) {
        EmarsysManager.trackJobActivityEvent(traceData)
    }

    /**
     * A flexible-adapter row for one skill tag. Rows count as equal when their tags are equal,
     * which the adapter relies on to match items.
     */
    class SkillModelItem constructor(private val tag: Tag) : AbstractFlexibleItem<SkillModelItem.ViewHolder>() {

        override fun equals(other: Any?): Boolean = other is SkillModelItem && other.tag == tag

        override fun hashCode(): Int {
            return tag.hashCode()
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
            return ViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int = R.layout.item_job_detail_skill

        /**
         * Writes the tag title in link blue and appends the "、" separator after every row but the
         * last. For example, with three items, positions 0 and 1 get the separator and position 2
         * does not.
         */
        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>) {
            val cs = SpannableStringBuilder()
            cs.append(tag.title, getTextColorSpan(holder.contentView.context), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            if (position < adapter.itemCount - 1) {
                cs.append("、", getDividerColorSpan(holder.contentView.context), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            holder.tvLabel.text = cs
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?) : FlexibleViewHolder(view, adapter) {

            val tvLabel: TextView = view.findViewById(R.id.label)!!
        }

        companion object {

            /**
             * Both spans are created once per process and reused. Their colours come from
             * whichever context first calls the getters.
             */
            private var textColorSpan: ForegroundColorSpan? = null
            private var dividerColorSpan: ForegroundColorSpan? = null

            private fun getTextColorSpan(context: Context): ForegroundColorSpan? {
                if (textColorSpan == null) {
                    textColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_blue))
                }
                return textColorSpan
            }

            private fun getDividerColorSpan(context: Context): ForegroundColorSpan? {
                if (dividerColorSpan == null) {
                    dividerColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary_gray))
                }
                return dividerColorSpan
            }
        }
    }

    /**
     * Selecting and reselecting a tab do the same thing, so tapping the current tab scrolls to its
     * anchor again.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            handleTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {
            handleTabSelected(tab)
        }

        private fun handleTabSelected(tab: TabLayout.Tab) {
            val binding = _binding ?: return
            val layout = mScrollContentView ?: return

            val position = tab.position
            // Moves the tab indicator to the chosen position before scrolling the content.
            binding.tabs.setScrollPosition(position, 0f, true)

            val anchorView = mViewDetailAdapter.getAnchorView(layout, position)

            // With no anchor for the tab, the page returns to the top. The app bar is re-expanded
            // if a banner exists, and the tabs are hidden since they belong to the collapsed
            // state.
            if (anchorView == null) {
                if (mHasMainBanner) {
                    expandAppBar(true)
                }
                // 如果沒有找到 anchorView，scroll 到最上方
                binding.tabs.visibility = View.INVISIBLE
                binding.scrollview.let {
                    it.requestChildFocus(binding.staticTitleContainer, binding.staticTitleContainer)
                    it.scrollTo(0, 0)
                }
                return
            }

            // 首先折叠 AppBarLayout
            Timber.d("Anchor view found, collapsing AppBar and scrolling to position")
            // The app bar collapses without animation before the offset is measured, so
            // calculateScrollPosition sees the collapsed tab position.
            expandAppBar(false)

            binding.scrollview.apply {
                // Focusing the anchor lets the scroll view bring it into view, and smoothScrollTo
                // then corrects the offset so the anchor sits below the tabs.
                requestChildFocus(anchorView, anchorView)

                if (_binding != null) {
                    val simpleScrollY = calculateScrollPosition(anchorView)
                    Timber.d("Final scroll position: $simpleScrollY")
                    binding.scrollview.smoothScrollTo(0, simpleScrollY)
                }
            }
        }
    }

    private fun addMenu() {
        activity?.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    // Clearing first keeps repeated onCreateMenu calls from stacking items. All
                    // item taps go to the adapter.
                    menu.clear()
                    menuInflater.inflate(com.m104.presentation.R.menu.job_detail, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return mViewDetailAdapter.onOptionsItemSelected(menuItem)
                }
            },
            this,
        )
    }

    private fun adjustViewPadding() {
        val binding = _binding ?: return
        // The root takes only the left and right insets. Top insets go to the toolbars and the
        // return button, and the bottom inset goes to the bottom bar. Including the IME type means
        // the bottom bar padding grows while the keyboard is open.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            // 獲取系統欄的 insets
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime(),
            )
            // 設置根佈局的 padding 避免內容被系統欄遮擋
            view.setPadding(
                systemBars.left,
                view.paddingTop,
                systemBars.right,
                view.paddingBottom,
            )
            // Deferred with post so the child padding is applied after the current layout pass has
            // finished with these views.
            view.post {
                binding.apply {
                    toolbar.setPadding(
                        toolbar.paddingLeft,
                        systemBars.top,
                        toolbar.paddingRight,
                        toolbar.paddingBottom,
                    )
                    placeholderToolbar.setPadding(
                        placeholderToolbar.paddingLeft,
                        systemBars.top,
                        placeholderToolbar.paddingRight,
                        placeholderToolbar.paddingBottom,
                    )
                    videoCallReturn.setPadding(
                        videoCallReturn.paddingLeft,
                        systemBars.top,
                        videoCallReturn.paddingRight,
                        videoCallReturn.paddingBottom,
                    )
                    bottomBarContainer.setPadding(
                        bottomBarContainer.paddingLeft,
                        bottomBarContainer.paddingTop,
                        bottomBarContainer.paddingRight,
                        systemBars.bottom,
                    )
                }
            }
            // The insets are stored for showJobData and returned unconsumed, so child views still
            // receive them.
            windowInsets = insets
            insets
        }
    }

    /**
     * Scale 0f gives white icons and a transparent title, which suits the toolbar sitting over the
     * banner. Scale 1f gives pumpkin_orange icons and a primary_gray title. Callers here pass only
     * 0f or 1f.
     */
    private fun changeToolBar(rgbColorScale: Float) {
        val binding = _binding ?: return

        val argbEval = ColorUtil.argbEval(
            rgbColorScale,
            mColorWhite,
            mColorOrange,
        )
        val textColor = ColorUtil.argbEval(
            rgbColorScale,
            mColorTransparent,
            mColorBlack,
        )

        binding.toolbar.apply {
            setTitleTextColor(textColor)
            setToolbarIconColor(this, argbEval)
        }
    }

    /**
     * Tints the navigation icon, the overflow icon and each menu item icon. Items without an icon
     * are skipped.
     */
    private fun setToolbarIconColor(toolbar: Toolbar, @ColorInt color: Int) {
        toolbar.navigationIcon?.setTint(color)
        toolbar.overflowIcon?.setTint(color)
        toolbar.menu?.apply {
            repeat(size()) { _item ->
                getItem(_item)?.icon?.setTint(color)
            }
        }
    }

    /**
     * Fades the tabs and both header sections together.
     */
    private fun changeToolbarContainerAlpha(alpha: Float) {
        val binding = _binding ?: return
        binding.tabs.setAlpha(alpha)
        binding.careerFairConstraintLayout.setAlpha(alpha)
        binding.hintConstraintLayout.setAlpha(alpha)
    }

    private fun releaseToolbarEventListener() {
        val binding = _binding ?: return
        binding.appbar.removeOnOffsetChangedListener(topBannerOffsetChangeListener)
    }

    private fun addToolbarEventListener() {
        releaseToolbarEventListener()
        val binding = _binding ?: return
        binding.appbar.addOnOffsetChangedListener(topBannerOffsetChangeListener)
    }

    /**
     * Changes the app bar without animation.
     */
    private fun expandAppBar(isExpand: Boolean) {
        val binding = _binding ?: return
        binding.appbar.setExpanded(isExpand, false)
    }

    private fun setupActionBar(actionBar: ActionBar?) {
        if (actionBar == null) return
        actionBar.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayUseLogoEnabled(false)
        }
    }

    /**
     * The scrim alpha equals the fraction collapsed. For example, a range of 600 with an offset of
     * -300 gives 0.5. Once the remaining height (range minus |offset|) is no more than the toolbar
     * height, the toolbar turns solid gray with full colours. The tabs appear once the remaining
     * height is at most four fifths of the toolbar.
     */
    private val topBannerOffsetChangeListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val binding = _binding ?: return@OnOffsetChangedListener

        val totalScrollRange: Float = appBarLayout.totalScrollRange.toFloat()
        val absVerticalOffset = abs(verticalOffset).toFloat()
        binding.bannerScrim.alpha = absVerticalOffset / totalScrollRange
        when {
            totalScrollRange - absVerticalOffset <= binding.toolbar.height -> {
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.navtab_gray))
                if (totalScrollRange - absVerticalOffset <= binding.toolbar.height - binding.toolbar.height / 5) {
                    binding.tabs.visibility = View.VISIBLE
                } else {
                    binding.tabs.visibility = View.INVISIBLE
                }
                changeToolBar(1f)
                // Example with a 150px toolbar: 150 remaining gives alpha 0 and hidden tabs (the
                // limit is 150 - 30 = 120). 100 remaining gives visible tabs and alpha 1 - 100/150
                // ≈ 0.33. 0 remaining gives alpha 1.
                changeToolbarContainerAlpha(1 - ((totalScrollRange - absVerticalOffset) / binding.toolbar.height))
            }
            else -> {
                binding.toolbar.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_toolbar_gradient_grey_transparent)
                binding.tabs.visibility = View.INVISIBLE
                changeToolBar(0f)
                changeToolbarContainerAlpha(0f)
            }
        }
    }

    /**
     * Selects which header section setBehaviorEnable shows or hides.
     */
    private enum class BehaviorType {
        HINT,
        CAREER_FAIR,
    }
}
