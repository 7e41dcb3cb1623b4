/*
 * Shows the home tab's two job lists, recommended and newest, each in its own RecyclerView backed
 * by its own FlexibleAdapter, and serves as the View side of a presenter that fills them through
 * the render methods. Both adapters are built once in onCreate, each with an AdCollectionModelView
 * header (tab buttons, ad grid, empty state) and an EmptyFooterView. The presenter later pushes
 * ads and lists into those items, and the fragment rebinds position 0 or the last position. Ad
 * view reporting is held back through isNeedSendAdViewActionOnScroll until the tab is visible and
 * the list's first visible item is 0. setView must run before viewReady, and tab changes arrive
 * from header buttons or from a fragment result sent through selectedTab.
 */
package com.m104.presentation.feature.recommend.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.databinding.FragmentRecommendedJobsBinding
import com.m104.presentation.databinding.ViewRecommendAdCollectionBinding
import com.m104.presentation.domain.function.user.interactor.model.UpdateBadgeType
import com.m104.presentation.domain.function.user.interactor.model.UserRole
import com.m104.presentation.domain.model.Job
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundActionWithDismissEventSnackBar
import com.m104.presentation.extension.slideVisibility
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.ad.model.JobListAdItemViewModel
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.firebase_analytics.FAUserFirstClickLogManager
import com.m104.presentation.feature.firebase_analytics.UserFirstClickType
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.feature.recommend.main.entity.AiJobBotUiStatus
import com.m104.presentation.feature.recommend.main.entity.RecommendJobTabType
import com.m104.presentation.feature.recommend.main.helper.RemoteVariableHelper
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.color.ColorUtil
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.adapter.item.SwipeJobModelItem
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.fragment.BaseTabFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Collections
import java.util.Objects
import java.util.UUID
import javax.inject.Inject

/**
 * 首頁 Tab
 */
class RecommendJobFragment : BaseTabFragment(), RecommendJobContract.View {

    /**
     * Holds the view binding between onCreateView and the view's destruction; the non-null
     * accessor below throws if it is read outside that window.
     */
    private var _binding: FragmentRecommendedJobsBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only when the host activity implements RecommendJobFragmentListener and cleared in
     * onDestroyView, so every use goes through a safe call.
     */
    private var mRecommendJobFragmentListener: RecommendJobFragmentListener? = null

    /**
     * The third constructor argument turns on stable ids. As lazy fields of the fragment, both
     * adapters and the header and footer items added in setupAdapter outlive the view, and
     * setupRecyclerView reattaches them each time the view is recreated.
     */
    private val mAdapterRecommend: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter(null, null, true)
    }

    private val mAdapterNew: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter(null, null, true)
    }

    /**
     * Both scroll listeners hold a reference to this fragment; onDestroyView detaches them through
     * clearOnScrollListeners.
     */
    private val mScrollListenerRecommend by lazy { RecommendScrollListener(this) }
    private val mScrollListenerNew by lazy { NewScrollListener(this) }

    /**
     * Per-list guards for keyword-suggestion impression logging.
     * resetLogFlagAndCheckNeedLogKeyWordSuggestionImpression sets the visible list's flag to true
     * on each resume, and the matching check method sets it to false after logging.
     */
    var canLogRecommendTabKeyWordSuggestionImpression: Boolean = true
    var canLogRecentTabKeyWordSuggestionImpression: Boolean = true

    /**
     * Mirrors the last onTabVisibleToUser value; the ad render methods read it to choose between
     * reporting ad views now and deferring them.
     */
    private var mIsTabVisible = false
    /**
     * Loading rows shown at the end of each list while the next page loads; created in
     * setupAdapter and passed to setEndlessScrollListener.
     */
    private var mNewProgressItem: ProgressItem? = null
    private var mRecommendProgressItem: ProgressItem? = null
    /**
     * Main-looper handler used only by restoreList, to run the ad view check 100 ms later.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mDataViewControl: DataViewControl? = null
    /**
     * Status bar colours resolved in onViewCreated; onScrollProgress blends between the two alpha
     * endpoints into mCurrentStatusBarColor.
     */
    private var mStatusBarColor = 0
    private var mStatusBarColorAlpha0 = 0
    private var mStatusBarColorAlpha1 = 0
    private var mCurrentStatusBarColor = mStatusBarColorAlpha0
    /**
     * Set from the tab-selection fragment result and passed to switchTab, where only the RECENT
     * branch reads it to force a full reload.
     */
    var isNeedRefresh = false
    /**
     * The current inner list, TAB_RECOMMEND or TAB_NEW. switchTab updates it, and
     * handleAdActionOnTabBecomeVisible and restoreList use it to pick the RecyclerView; the
     * HIGH_REPLY path leaves it unchanged.
     */
    private var mInnerTabPosition = 0

    /**
     * Size and top margin for the DataViewControl error image and message. They are read from
     * dimens in onViewCreated: 180dp square and 52dp, converted to pixels.
     */
    private var mErrorImageWidth = 0
    private var mErrorImageHeight = 0
    private var mErrorMessageTopMargin = 0
    /**
     * Read once in onCreate before setupAdapter, because both header items copy it when they are
     * built. It also appends the letter B to the older analytics values.
     */
    private var isNeedChangeHighReplyRateOrder = false

    /**
     * Deferred ad-view state. While the first flag is true, checkAndSendAdViewAction reports
     * enterprise ad views and restarts the gold banner the next time the list's first visible item
     * is 0. The second flag decides whether that restart also resets the banner's view history.
     */
    private var isNeedSendAdViewActionOnScroll = false
    private var isNeedClearGoldBannerViewHistory = false
    /**
     * Latest enterprise ads and their view callback, kept so sendEnterpriseAdBannerViewAction can
     * report the views later when the deferred check fires.
     */
    private var enterpriseAdBannerViewActionCallback: ((BaseAdModel) -> Boolean)? = null
    private var enterpriseAdBannerList: List<BaseAdModel> = listOf()
    /**
     * Latest ad-placement list and view callback from renderAdPlacementBanner; the list is held as
     * a read-only view of the list passed in.
     */
    private var adPlacementViewActionCallback: ((BaseAdModel) -> Boolean)? = null
    private var adPlacementList: List<BaseAdModel> = listOf()

    /**
     * Last startup preference, read in onViewCreated; while it is null, every startup-based V2
     * analytics check in this class evaluates to false.
     */
    private var startupPrefEvent: StartupPrefEvent? = null

    /**
     * Holds the single not-interested snackbar on screen, so a new one or a tab switch can dismiss
     * it first.
     */
    private var notInterestedSnackBar: Snackbar? = null

    /**
     * Pending tab applied at the end of onViewCreated when it is not IDLE; switchTab resets it to
     * IDLE.
     */
    private var mNavigationMode: RecommendJobTabType = RecommendJobTabType.IDLE
    /**
     * Tab requested through the fragment result; the expat dialog may appear only while this stays
     * null.
     */
    var tabType: RecommendJobTabType? = null
    /**
     * Both flags are recomputed on every displayExpatDialog call: the first from login and
     * first-install state, the second from the stored dialog flag.
     */
    var isUserLoginAndNotFirstInstall: Boolean = false
    var hasExpatShown: Boolean = false
    /**
     * Evaluated once per fragment instance, on first access, from the user roles at that moment.
     * It is null when the user has no Foreign role, which skips the expat dialog entirely.
     */
    val foreigners: UserRole.Foreign? by lazy {
        UserManager.instance.getUserRoles().filterIsInstance(UserRole.Foreign::class.java).firstOrNull()
    }

    /**
     * Handles taps on the recommended list. A job row is marked read, rebound at its position and
     * reported to the presenter before analytics run; an inserted ad row goes to onAdClicked. The
     * V2 event is sent only when the startup preference exists, the role is full time and the
     * remote-config test is on; otherwise the older RecommendJob event is sent.
     */
    private val onRecommendItemClickListener = FlexibleAdapter.OnItemClickListener { view, i ->
        val item = mAdapterRecommend.getItem(i)
        if (item is SwipeJobModelItem) {
            item.model.isRead = true
            markRecommendItemRead(i, item)
            mPresenter.onItemClicked(item)

            // V2 的埋點需要依照當前的V2狀態來設定event名稱等等參數
            val isV2Enable = startupPrefEvent?.let {
                it.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()
            } ?: false

            if (isV2Enable) {
                val suffixValue = FADef.suffixValues(FADef.Value.RecommendJob, FADef.Type.B)
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    suffixValue,
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.FullTime
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.RecommendJob,
                    FADef.Value.RecommendJob,
                    true
                )
            }
        } else if (item is JobListAdItemViewModel) {
            mPresenter.onAdClicked(item.model as BaseAdModel)
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.RecommendJob,
                FADef.Value.RecommendInsertedAd,
                true
            )
        }
        // Returning false tells FlexibleAdapter that the click does not activate the item.
        false
    }

    /**
     * Same flow as the recommended listener, but it reads from mAdapterNew and rebinds through
     * markNewItemRead, so a read mark on one list never rebinds the other.
     */
    private val onNewItemClickListener = FlexibleAdapter.OnItemClickListener { view, i ->
        val item = mAdapterNew.getItem(i)
        if (item is SwipeJobModelItem) {
            item.model.isRead = true
            markNewItemRead(i, item)
            mPresenter.onItemClicked(item)

            // V2 的埋點需要依照當前的V2狀態來設定event名稱等等參數
            val isV2Enable = startupPrefEvent?.let {
                it.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()
            } ?: false

            if (isV2Enable) {
                val suffixValue = FADef.suffixValues(FADef.Value.RecommendJob, FADef.Type.B)
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    suffixValue,
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.FullTime
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.RecommendJob,
                    FADef.Value.RecommendJob,
                    true
                )
            }
        } else if (item is JobListAdItemViewModel) {
            mPresenter.onAdClicked(item.model as BaseAdModel)
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.RecommendJob,
                FADef.Value.RecommendInsertedAd,
                true
            )
        }
        false
    }

    /**
     * One instance shared by both lists, added after each list's own scroll listener.
     */
    private val closeMenusOnDragListener = CloseMenusOnDragListener()

    /**
     * Injected in onCreate from the MainActivityComponent; being lateinit, any access before that
     * call throws.
     */
    @Inject
    lateinit var mPresenter: RecommendJobPresenter

    /**
     * State of the AI job bot entry: GONE, BANNER or FAB. fetchAiJobBotStatus forces it to GONE
     * when the bot is disabled or the user is logged out. The banner's close icon and the fab
     * switch it between FAB and BANNER.
     */
    private var aiJobBotUiStatus = AiJobBotUiStatus.GONE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRecommendedJobsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first so that mPresenter exists before it is registered as a testing
        // target.
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)
        addTestingTarget(this)
        addTestingTarget(mPresenter)
        // Read before setupAdapter because the header items copy this flag when they are built.
        isNeedChangeHighReplyRateOrder = FirebaseRemoteConfigHelper.isNeedChangeHighReplyRateOrder()
        // Adapters and their fixed items are built here rather than in onViewCreated, so they are
        // created once per fragment and survive view recreation.
        setupAdapter()
        // A linked set keeps the two hints in insertion order, which the hint rotation in
        // onTabVisibleToUser relies on.
        val searchBarSet = linkedSetOf(
            getString(R.string.search_bar_hint),
            getString(R.string.search_bar_hint_2)
        )
        mPresenter.setSearchBarHintTransitionSet(searchBarSet)
        // Registered in onCreate and cleared in onDestroy. The fragment-result API holds a pending
        // result until this fragment is at least started, then delivers it.
        bindFragmentResultListener()
    }

    /**
     * Receives results sent by selectedTab. Fragment.setFragmentResultListener listens on
     * parentFragmentManager, so the sender must use the manager that hosts this fragment.
     */
    private fun bindFragmentResultListener() {
        setFragmentResultListener(REQUEST_CODE_SELECT_TAB) { _, bundle ->
            tabType = BundleCompat.getSerializable<RecommendJobTabType>(
                bundle,
                KEY_TAB_TYPE,
                RecommendJobTabType::class.java
            )
            // A missing refresh key reads as false. A missing tab type leaves tabType null, so no
            // switch happens.
            isNeedRefresh = bundle.getBoolean(KEY_IS_NEED_REFRESH, false)
            tabType?.let { switchTab(it, isNeedRefresh) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustViewPadding()
        setUiContentDescription()
        binding.searchJobBarTouchFrameLayout.setOnClickListener { onSearchButtonClick() }
        binding.fab.setOnClickListener { onFabClick() }
        // DataViewControl is bound to the root view, and its pull-to-refresh triggers a full
        // presenter reload.
        mDataViewControl = DataViewControl.bind(this, binding.root).apply {
            setOnRefreshListener { mPresenter.fullReload() }
        }

        getResources().run {
            mErrorImageWidth = getDimension(R.dimen.dimen_180dp).toInt()
            mErrorImageHeight = getDimension(R.dimen.dimen_180dp).toInt()
            mErrorMessageTopMargin = getDimension(R.dimen.dimen_52dp).toInt()
        }

        // Hard cast: promotionToolbarContainer must be a child of a CoordinatorLayout. When its
        // behavior is a BehaviorPromotionToolbarHeader, it reports scroll progress, scrollability
        // and header visibility to this callback, which onDestroyView removes again.
        val tracker = binding.promotionToolbarContainer.layoutParams as CoordinatorLayout.LayoutParams
        (tracker.behavior as BehaviorPromotionToolbarHeader?)?.callback = (object :
            BehaviorPromotionToolbarHeaderCallback {
            override fun onScrollProgress(progress: Float) {
                // Blends the two status bar colours by scroll progress. The endpoints are assigned
                // further down in this method, after the callback is installed.
                mCurrentStatusBarColor = ColorUtil.argbEval(
                    progress,
                    mStatusBarColorAlpha1,
                    mStatusBarColorAlpha0
                )
                // The AI bot entry is offered only when progress is exactly 0F; any partial scroll
                // hides it.
                setAiJobBotVisibility(progress == 0F)
            }

            override fun onAppBarScrollable(isScrollable: Boolean) {
                if (isScrollable) {
                    // Only pauses the banner here; restarting it is left to startGoldAdBanner
                    // through the ad view checks.
                    binding.goldAdBannerHeaderView.pauseBanner()
                }
            }

            // The fab appears once the list header has scrolled out and hides when the header
            // returns; isRoot reads this visibility.
            override fun onListHeaderIsScrolledOut(isScrolledOut: Boolean) {
                when (isScrolledOut) {
                    true -> {
                        binding.fab.show()
                    }

                    false -> {
                        binding.fab.hide()
                    }
                }
            }
        })

        // transparent and topbar_orange are the endpoints used by onScrollProgress, and the
        // current colour starts at the transparent one.
        mStatusBarColorAlpha0 = ContextCompat.getColor(requireContext(), R.color.transparent)
        mStatusBarColorAlpha1 = ContextCompat.getColor(requireContext(), R.color.topbar_orange)
        mStatusBarColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        mCurrentStatusBarColor = mStatusBarColorAlpha0

        setupRecyclerView()

        // The fab starts hidden until the header callback reports the header as scrolled out.
        binding.fab.hide()

        bindEvents()

        // Resizes the error image container to the 180dp square read above; reassigning
        // layoutParams requests a new layout.
        mDataViewControl?.getErrorCodeContainerView()?.layoutParams =
            mDataViewControl?.getErrorCodeContainerView()?.layoutParams?.apply {
                width = mErrorImageWidth
                height = mErrorImageHeight
            }

        // The top margin is applied only when the message view's params support margins.
        mDataViewControl?.getMainMessageView()?.let { messageView ->
            (messageView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = mErrorMessageTopMargin
                messageView.layoutParams = it
            }
        }
        // Read here so that item-click, tab and search analytics see the current startup role.
        startupPrefEvent = PrefManager.lastStartupPref
        // The gold banner view observes the fragment's lifecycle, not the view's lifecycle, and
        // onDestroyView removes it again.
        lifecycle.addObserver(binding.goldAdBannerHeaderView)

        // Must run before viewReady below, so the presenter has a view to render into.
        mPresenter.setView(this)

        binding.goldAdBannerHeaderView.startShimmer()

        // The listener is taken from the host activity only if the activity implements
        // RecommendJobFragmentListener. When it is present, a Fade shared-element enter transition
        // is set and the activity is told the view is ready.
        if (activity is RecommendJobFragmentListener) {
            mRecommendJobFragmentListener = activity as RecommendJobFragmentListener
        }

        if (mRecommendJobFragmentListener != null) {
            sharedElementEnterTransition = Fade()

            mRecommendJobFragmentListener?.onRecommendJobViewReady()
        }

        // viewReady is handed to queueIdle instead of being called directly;
        // onRecommendJobViewReady above has already run by then.
        queueIdle { mPresenter.viewReady() }

        // Applies a pending tab choice without forcing a refresh; switchTab then resets
        // mNavigationMode to IDLE.
        if (mNavigationMode != RecommendJobTabType.IDLE) {
            switchTab(mNavigationMode, false)
        }
    }

    /**
     * Wires the AI bot banner and fab. Tapping the banner asks the presenter for the bot URL only
     * when logged in. The close icon collapses the entry to the fab, the fab expands it back to
     * the banner, and both redraw through setAiJobBotVisibility.
     */
    private fun bindEvents() {
        binding.aiJobBotBanner.root.setOnClickListener {
            if (UserManager.instance.isLogin) {
                mPresenter.getAiJobBotUrl()
            }
        }

        binding.aiJobBotBanner.closeImageView.setOnClickListener {
            aiJobBotUiStatus = AiJobBotUiStatus.FAB
            setAiJobBotVisibility(isVisible = true)
        }

        binding.aiJobBotFab.setOnClickListener {
            aiJobBotUiStatus = AiJobBotUiStatus.BANNER
            setAiJobBotVisibility(isVisible = true)
        }
    }

    /**
     * Runs on every resume: refreshes saved-job state, re-arms impression logging for whichever
     * list is visible, and re-checks the expat dialog conditions.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.checkMySavedJobData()
        resetLogFlagAndCheckNeedLogKeyWordSuggestionImpression()
        displayExpatDialog()
    }

    companion object {
        private const val TAG_LOG = "RecommendJobFragment"
        private const val ARGS_USER = "user"

        /**
         * Inner tab indices shared by mInnerTabPosition and the AdCollectionModelView tabIndex.
         * The recommended header is built with 0 and the newest header with 1.
         */
        const val TAB_RECOMMEND = 0
        const val TAB_NEW = 1
        const val TAB_HIGH_RESPONSE_RATE = 2

        /**
         * Event names passed to the presenter when the expat dialog's skip or share button is
         * pressed.
         */
        const val EVENT_EXPAT_SHARE = "startsurvey"
        const val EVENT_EXPAT_SKIP = "skipsurvey"

        /**
         * 建立 FragmentResult 的 Key 跟對應的值
         */
        private const val REQUEST_CODE_SELECT_TAB = "recommend_job_fragment_select_tab"
        private const val KEY_TAB_TYPE = "tabType"
        private const val KEY_IS_NEED_REFRESH = "isNeedRefresh"
        private const val TAG_EXPAT_DIALOG = "expat_dialog"

        /**
         * Takes no arguments; the tab choice arrives later through selectedTab.
         */
        fun newInstance(): RecommendJobFragment {
            return RecommendJobFragment()
        }

        /**
         * 設定 Tab 的結果，會在 RecommendJobFragment 中打開 Bundle 設定結果
         */
        fun selectedTab(
            fragmentManager: FragmentManager,
            tabType: RecommendJobTabType,
            isNeedRefresh: Boolean
        ) {
            // The tab type is stored as a Serializable enum, which bindFragmentResultListener
            // reads back with BundleCompat.getSerializable.
            val bundle = bundleOf(KEY_TAB_TYPE to tabType, KEY_IS_NEED_REFRESH to isNeedRefresh)
            fragmentManager.setFragmentResult(REQUEST_CODE_SELECT_TAB, bundle)
        }
    }

    /**
     * Tears down view-bound pieces in order: the observer and behavior callback, then the banner
     * and shimmer, then the presenter's view, then the list listeners and adapters. Setting the
     * adapters to null matters because they are fragment fields that outlive this view and would
     * otherwise stay attached to the old RecyclerViews.
     */
    override fun onDestroyView() {
        lifecycle.removeObserver(binding.goldAdBannerHeaderView)
        (binding.promotionToolbarContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let {
            (it as? BehaviorPromotionToolbarHeader)?.callback = null
        }
        binding.goldAdBannerHeaderView.stopBanner()
        binding.goldAdBannerHeaderView.stopShimmer()
        mPresenter.viewDestroy()
        mRecommendJobFragmentListener = null
        binding.listRecommend.clearOnScrollListeners()
        binding.listNew.clearOnScrollListeners()
        binding.listRecommend.adapter = null
        binding.listNew.adapter = null
        binding.goldAdBannerHeaderView.release()
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        _binding = null
    }

    /**
     * Presenter cleanup runs before super.onDestroy, and the fragment result listener registered
     * in onCreate is cleared last.
     */
    override fun onDestroy() {
        mPresenter.cleanup()
        super.onDestroy()
        clearFragmentResultListener(REQUEST_CODE_SELECT_TAB)
    }

    /**
     * Reports a view for each stored enterprise ad; it does nothing while the callback is null or
     * the list is empty.
     */
    private fun sendEnterpriseAdBannerViewAction() {
        enterpriseAdBannerList.forEach {
            enterpriseAdBannerViewActionCallback?.invoke(it)
        }
    }

    /**
     * Optionally clears the gold banner's record of ads already counted as viewed, then starts the
     * banner.
     */
    private fun startGoldAdBanner(resetViewHistory: Boolean) {
        if (resetViewHistory) {
            binding.goldAdBannerHeaderView.resetViewHistory()
        }
        binding.goldAdBannerHeaderView.startBanner()
    }

    /**
     * 顯示專屬外國人彈跳視窗
     * 條件
     * 1.登入狀態
     * 2.非第一次安裝
     * 3.尚未彈跳
     * 4.外籍人才
     */
    private fun displayExpatDialog() {
        // False when logged out; otherwise true unless this is the first install.
        isUserLoginAndNotFirstInstall =
            if (UserManager.instance.isLogin) !SharedPreferenceHelper.isFirstInstall(requireContext()) else false
        hasExpatShown = SharedPreferenceHelper.getExpatDialogState(requireContext())
        // The dialog needs all four conditions: no tab result received, logged in and not first
        // install, not shown before, and a Foreign role whose isForeigner is true. It cannot be
        // cancelled, so one of its two buttons must be pressed. Both buttons persist the shown
        // flag through setExpatDialogAction, which keeps the dialog from appearing on later
        // resumes.
        foreigners?.let { foreigner ->
            if (tabType == null && isUserLoginAndNotFirstInstall && hasExpatShown.not() && foreigner.isForeigner &&
                childFragmentManager.findFragmentByTag(TAG_EXPAT_DIALOG) == null
            ) {
                val content = AppCommonDialogType.TwoButton(
                    getString(R.string.show_employers_youre_eligible),
                    getString(R.string.share_your_work_status),
                    getString(R.string.foreign_popup_skip),
                    getString(R.string.share_it_now)
                )
                AppCommonDialogFragment.newInstance(content).apply {
                    isCancelable = false
                    setLeftButtonClickListener {
                        setExpatDialogAction(EVENT_EXPAT_SKIP)
                    }
                    setRightButtonClickListener {
                        setExpatDialogAction(EVENT_EXPAT_SHARE)
                        mPresenter.navigateToForeigner()
                    }
                }.show(childFragmentManager, TAG_EXPAT_DIALOG)
            }
        }
    }

    /**
     * Decides how to report ad views when the tab becomes visible, based on the list's first
     * visible position. At 0 it reports enterprise views now and restarts the gold banner with its
     * history reset. Below the remote-config offset it only restarts the banner and defers the
     * enterprise views. Beyond the offset it defers both, with a history reset. With an offset of
     * 5, position 3 takes the middle branch and position 7 the last. A list without a
     * LinearLayoutManager changes nothing.
     */
    private fun handleAdActionOnTabBecomeVisible(recyclerView: RecyclerView?) {
        if (recyclerView?.layoutManager is LinearLayoutManager) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                val firstItem = it.findFirstVisibleItemPosition()
                when {
                    firstItem == 0 -> {
                        isNeedSendAdViewActionOnScroll = false
                        isNeedClearGoldBannerViewHistory = false
                        sendEnterpriseAdBannerViewAction()
                        startGoldAdBanner(true)
                    }

                    firstItem < FirebaseRemoteConfigHelper.getRecommendAdScrollOffIndex() -> {
                        isNeedSendAdViewActionOnScroll = true
                        isNeedClearGoldBannerViewHistory = false
                        startGoldAdBanner(true)
                    }

                    else -> {
                        isNeedSendAdViewActionOnScroll = true
                        isNeedClearGoldBannerViewHistory = true
                    }
                }
            }
        }
    }

    /**
     * Sends the chosen event and records the dialog as shown, so hasExpatShown reads true next
     * time.
     */
    private fun setExpatDialogAction(eventName: String) {
        mPresenter.trackExpatResumeAction(eventName)
        SharedPreferenceHelper.setExpatDialogState(requireContext(), true)
    }

    /**
     * When the tab becomes visible, this logs the screen, runs the ad view decision for the
     * current inner list and resets the presenter's ad view history. When the tab is hidden, it
     * pauses the gold banner. The search hint rotation below runs in both cases.
     */
    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)

        mIsTabVisible = isVisible

        if (isVisible) {
            FAHelper.screenName(
                firebaseAnalytics,
                activity,
                FADef.ScreenName.TabRecommend,
                true
            )

            when (mInnerTabPosition) {
                TAB_NEW -> handleAdActionOnTabBecomeVisible(binding.listNew)

                TAB_RECOMMEND -> handleAdActionOnTabBecomeVisible(binding.listRecommend)
            }

            mPresenter.resetAdViewHistory()
        } else {
            binding.goldAdBannerHeaderView.pauseBanner()
        }

        // Rotates the search bar to the next hint in the presenter's ordered set, coloured orange.
        // With hints [A, B], text A becomes B, text B wraps to A, and any other text becomes A.
        // TextUtils.equals compares characters, so a styled SpannableString still matches its
        // plain hint.
        if (mPresenter.mSearchBarTransitionSet.isNotEmpty()) {
            val currentText = binding.searchJobBarTextView.text
            val hintSequence = mPresenter.mSearchBarTransitionSet.toList()
            val initialHint = SpannableString(hintSequence[0])
            initialHint.setSpan(
                ForegroundColorSpan(requireContext().takeColor(R.color.pumpkin_orange)),
                0,
                initialHint.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            hintSequence.forEachIndexed { index, charSequence ->
                if (TextUtils.equals(currentText, charSequence)) {
                    if (index + 1 < hintSequence.size) {
                        val newHint = SpannableString(hintSequence[index + 1])
                        newHint.setSpan(
                            ForegroundColorSpan(requireContext().takeColor(R.color.pumpkin_orange)),
                            0,
                            newHint.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding.searchJobBarTextView.text = newHint
                    } else {
                        binding.searchJobBarTextView.text = initialHint
                    }
                    // Non-local return out of onTabVisibleToUser from the inline forEachIndexed,
                    // so the fallback to the first hint below is skipped.
                    return
                }
            }
            binding.searchJobBarTextView.text = initialHint
        }
    }

    /**
     * Sets the second-tab badge on both header items, rebinds position 0 (the scrollable header)
     * in each adapter, and publishes the state on the badge bus.
     */
    override fun updateRecentJobBadge(isShowBadge: Boolean) {
        if (mAdapterRecommend.scrollableHeaders.isNotEmpty()) {
            (mAdapterRecommend.scrollableHeaders[0] as? AdCollectionModelView)?.isTab2BadgeVisible =
                isShowBadge
        }
        mAdapterRecommend.notifyItemChanged(0)

        if (mAdapterNew.scrollableHeaders.isNotEmpty()) {
            (mAdapterNew.scrollableHeaders[0] as? AdCollectionModelView)?.isTab2BadgeVisible =
                isShowBadge
        }
        mAdapterNew.notifyItemChanged(0)

        UserManager.instance.badgeRecommendNotifyBus.onNext(isShowBadge)
    }

    /**
     * Rebinds every row in both adapters without replacing their data.
     */
    override fun updateList() {
        mAdapterRecommend.notifyDataSetChanged()
        mAdapterNew.notifyDataSetChanged()
    }

    override fun goToSearchPage() {
        startActivity(SearchActivity.getLaunchIntent(requireContext(), SearchType.JOB))
    }

    override fun openJobDetailPage(jobNo: String, source: String) {
        val detailIntent =
            JobDetailActivity.getLaunchIntent(
                requireContext(),
                jobNo,
                source
            )
        startActivity(detailIntent)
    }

    override fun openLoginPage() {
        val intent = LoginActivity.getLaunchIntent(requireContext())
        startActivity(intent)
    }

    override fun openWebView(url: String) {
        startActivity(AdWebActivity.getLaunchIntent(requireContext(), url))
    }

    /**
     * Closes open swipe menus on both lists and dismisses any earlier snackbar before showing the
     * new one, so only one is kept in notInterestedSnackBar. action runs on the recover button,
     * and dismiss is passed as the dismiss-event callback.
     */
    override fun showNotInterestedSnackBar(action: () -> Unit, dismiss: () -> Unit) {
        binding.listRecommend.closeMenus()
        binding.listNew.closeMenus()
        dismissNotInterestedSnackBar()

        notInterestedSnackBar = showRoundActionWithDismissEventSnackBar(
            binding.root,
            getString(R.string.hidden_from_recommendations),
            getString(R.string.recover),
            binding.snackBarCoordinatorLayout,
            { action() },
            { dismiss() }
        )
    }

    /**
     * This snackbar is not stored, so dismissNotInterestedSnackBar does not affect it; its action
     * opens the login page.
     */
    override fun showLoginSnackBar() {
        showRoundActionSnackBar(
            binding.root,
            getString(R.string.save_job_login_require_message),
            getString(R.string.btn_to_login_only),
            binding.snackBarCoordinatorLayout
        ) { startActivity(LoginActivity.getLaunchIntent(requireContext())) }
    }

    private fun dismissNotInterestedSnackBar() {
        notInterestedSnackBar?.dismiss()
        notInterestedSnackBar = null
    }

    /**
     * Does nothing when there is no current badge notification. Otherwise it publishes the updated
     * badge and hides the second-tab badge dots.
     */
    private fun clearBadge() {
        UserManager.instance.currentBadgeNotify?.let { current ->
            // Resets the seventh badge count and keeps every other count
            val event = current.copy(
                current.component1(),
                current.component2(),
                current.component3(),
                current.component4(),
                current.component5(),
                current.component6(),
                0
            )
            UserManager.instance.updateBadgeNotify(event)
            updateRecentJobBadge(false)
        }
    }

    /**
     * Ends the loading shimmer and switches the gold banner to its error state.
     */
    override fun renderErrorBanner() {
        binding.goldAdBannerHeaderView.stopShimmer()
        binding.goldAdBannerHeaderView.enableErrorBanner()
    }

    /**
     * Stores the placement ads and view callback, then pushes them into both header items. Only
     * the recommended header gets a view callback, wrapped so it skips reporting once the activity
     * is finishing and always returns false. While the tab is hidden,
     * isNeedSendAdViewActionOnScroll is set so the views are reported later.
     */
    override fun renderAdPlacementBanner(
        adList: List<BaseAdModel>?,
        clickCallback: ((BaseAdModel) -> Boolean)?,
        viewCallback: ((BaseAdModel) -> Boolean)?,
        minBannerBClickCallback: ((Int, BaseAdModel) -> Boolean)?
    ) {
        // A null list becomes an empty list; otherwise a read-only view of the given list is kept.
        adPlacementList = adList?.let { Collections.unmodifiableList(it) } ?: listOf()
        adPlacementViewActionCallback = viewCallback
        if (mAdapterRecommend.scrollableHeaders.isNotEmpty()) {
            (mAdapterRecommend.scrollableHeaders[0] as? AdCollectionModelView)?.run {
                adPlacementBannerList = adList
                adPlacementBannerClickCallback = clickCallback
                adPlacementBannerViewCallback = { baseAdModel ->
                    activity?.let {
                        if (it.isFinishing.not()) {
                            viewCallback?.invoke(baseAdModel)
                        }
                    }
                    false
                }
                adPlacementBannerBClickCallback = minBannerBClickCallback
            }
        }
        mAdapterRecommend.notifyItemChanged(0)

        if (mAdapterNew.scrollableHeaders.isNotEmpty()) {
            (mAdapterNew.scrollableHeaders[0] as? AdCollectionModelView)?.run {
                adPlacementBannerList = adList
                adPlacementBannerClickCallback = clickCallback
                adPlacementBannerBClickCallback = minBannerBClickCallback
            }
        }
        mAdapterNew.notifyItemChanged(0)

        // True while the tab is hidden, so the next checkAndSendAdViewAction at the top of the
        // list reports the views; a report already pending stays pending while the tab is visible.
        isNeedSendAdViewActionOnScroll = isNeedSendAdViewActionOnScroll || mIsTabVisible.not()
    }

    /**
     * Pushes enterprise ads and their click callback into both headers and rebinds position 0 in
     * each. Every ad's view is reported at once only when the tab is visible; otherwise
     * sendEnterpriseAdBannerViewAction uses the stored list and callback later.
     */
    override fun renderEnterpriseAdBanner(
        adList: List<BaseAdModel>,
        clickCallback: ((Int, BaseAdModel) -> Boolean)?,
        viewCallback: ((BaseAdModel) -> Boolean)?
    ) {
        enterpriseAdBannerList = Collections.unmodifiableList(adList)
        enterpriseAdBannerViewActionCallback = viewCallback
        if (mAdapterRecommend.scrollableHeaders.isNotEmpty()) {
            (mAdapterRecommend.scrollableHeaders[0] as? AdCollectionModelView)?.run {
                setEnterpriseAdList(adList)
                enterpriseAdClickCallback = clickCallback
            }
        }
        mAdapterRecommend.notifyItemChanged(0)

        if (mAdapterNew.scrollableHeaders.isNotEmpty()) {
            (mAdapterNew.scrollableHeaders[0] as? AdCollectionModelView)?.run {
                setEnterpriseAdList(adList)
                enterpriseAdClickCallback = clickCallback
            }
        }
        mAdapterNew.notifyItemChanged(0)

        if (mIsTabVisible) {
            viewCallback?.let { callback ->
                adList.forEach { ad ->
                    callback.invoke(ad)
                }
            }
        }
    }

    /**
     * Stops the shimmer and clears the pending history-reset flag, then installs the click
     * listener, the view listener and the ads on the gold banner in one chain. The click listener
     * logs the first gold-banner click and the analytics event, choosing V2 from the remote-config
     * test alone. It then returns the caller's result, or false when there is no click callback.
     */
    override fun renderGoldAdBanner(
        adList: List<BaseAdModel>,
        clickCallback: ((BaseAdModel) -> Boolean)?,
        viewCallback: ((BaseAdModel) -> Boolean)?
    ) {
        binding.goldAdBannerHeaderView.stopShimmer()
        isNeedClearGoldBannerViewHistory = false
        binding.goldAdBannerHeaderView.primaryBannerClickListener { ad ->
            FAUserFirstClickLogManager.logFirstClick(UserFirstClickType.GOLD_BANNER)

            // V2 的埋點需要依照當前的V2狀態來設定event名稱等等參數
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                val eventValueSuffix = FADef.suffixValues(FADef.Value.RecommendBannerAd, FADef.Type.B)
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    eventValueSuffix,
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.FullTime
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.RecommendJob,
                    FADef.Value.RecommendBannerAd,
                    true
                )
            }

            clickCallback?.invoke(ad) ?: false
        }.primaryBannerViewListener(viewCallback).setPrimaryBanner(adList)
    }

    /**
     * Rebinds only the first row whose model equals the given job, in the list matching listType.
     * Other list types are ignored, and a job that is not found changes nothing. The return exits
     * the whole method after the first match.
     */
    override fun notifyItemChange(listType: RecommendJobListType, job: Job) {
        if (listType == RecommendJobListType.RECOMMEND) {
            mAdapterRecommend.currentItems.forEachIndexed { index, item ->
                if (item is SwipeJobModelItem && item.model == job) {
                    mAdapterRecommend.notifyItemChanged(index)
                    return
                }
            }
        } else if (listType == RecommendJobListType.RECENT) {
            mAdapterNew.currentItems.forEachIndexed { index, item ->
                if (item is SwipeJobModelItem && item.model == job) {
                    mAdapterNew.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * Shows the recommended list and fills it. Endless scrolling with the progress row is enabled
     * only for a non-empty list with more pages; otherwise the progress row is removed so no
     * further load is triggered. The footer marks the end when there are no more pages and the
     * list is not empty, and the header shows the empty state for an empty list. For example, 20
     * jobs with hasMorePage false show the end footer and no progress row.
     */
    override fun renderRecommendList(
        recommendList: List<IFlexible<*>>,
        hasMorePage: Boolean
    ) {
        binding.listNew.gone()
        binding.listRecommend.visible()
        mPresenter.checkMySavedJobData()
        binding.loadRetry.loadRetry.gone()
        // Completes any load-more in progress, with no new items, before updateDataSet replaces
        // the rows.
        mAdapterRecommend.onLoadMoreComplete(null, 0L)
        mAdapterRecommend.updateDataSet(recommendList)
        if (recommendList.isNotEmpty() && hasMorePage) {
            mRecommendProgressItem?.run {
                mAdapterRecommend.setEndlessScrollListener(object :
                    FlexibleAdapter.EndlessScrollListener {
                    override fun noMoreLoad(newItemsSize: Int) {
                    }

                    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                        mPresenter.nextPage()
                    }
                }, this)
            }
        } else {
            mAdapterRecommend.setEndlessProgressItem(null)
        }
        if (mAdapterRecommend.scrollableFooters.isNotEmpty()) {
            (mAdapterRecommend.scrollableFooters[0] as? EmptyFooterView)?.run {
                isJobListEnd = !hasMorePage && recommendList.isNotEmpty()
            }
        }
        // The footer is the last adapter position, so rebinding itemCount - 1 applies the new
        // isJobListEnd.
        mAdapterRecommend.notifyItemChanged(mAdapterRecommend.itemCount - 1)
        if (mAdapterRecommend.scrollableHeaders.isNotEmpty()) {
            (mAdapterRecommend.scrollableHeaders[0] as? AdCollectionModelView)?.run {
                isJobListEmpty = recommendList.isEmpty()
            }
        }
        // Position 0 is the scrollable header; rebinding it applies isJobListEmpty.
        mAdapterRecommend.notifyItemChanged(0)
    }

    /**
     * Mirrors renderRecommendList for the newest list, with badge handling first. It clears the
     * second-tab badge, reports the stored timestamp for RECOMMEND_BADGE through updateBadgeNew,
     * and then overwrites the stored timestamp. The timestamp steps are skipped when the fragment
     * has no context.
     */
    override fun renderNewList(
        recommendList: List<IFlexible<*>>,
        hasMorePage: Boolean
    ) {
        binding.listRecommend.gone()
        binding.listNew.visible()

        mPresenter.checkMySavedJobData()
        clearBadge()
        context?.let {
            val timestamp = SharedPreferenceHelper.getNewRecommendJobsTimestamp(it)
            UserManager.instance.updateBadgeNew(UpdateBadgeType.RECOMMEND_BADGE, timestamp)
            SharedPreferenceHelper.setNewRecommendJobsTimestamp(it, "")
        }

        binding.loadRetry.loadRetry.gone()
        mAdapterNew.onLoadMoreComplete(null, 0L)
        mAdapterNew.updateDataSet(recommendList)
        if (recommendList.isNotEmpty() && hasMorePage) {
            mNewProgressItem?.run {
                mAdapterNew.setEndlessScrollListener(object : FlexibleAdapter.EndlessScrollListener {
                    override fun noMoreLoad(newItemsSize: Int) {
                    }

                    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                        mPresenter.nextPage()
                    }
                }, this)
            }
        } else {
            mAdapterNew.setEndlessProgressItem(null)
        }
        if (mAdapterNew.scrollableFooters.isNotEmpty() && mAdapterNew.scrollableFooters[0] is EmptyFooterView) {
            (mAdapterNew.scrollableFooters[0] as EmptyFooterView).run {
                isJobListEnd = !hasMorePage && recommendList.isNotEmpty()
            }
        }
        mAdapterNew.notifyItemChanged(mAdapterNew.itemCount - 1)
        if (mAdapterNew.scrollableHeaders.isNotEmpty() && mAdapterNew.scrollableHeaders[0] is AdCollectionModelView) {
            (mAdapterNew.scrollableHeaders[0] as AdCollectionModelView).run {
                isJobListEmpty = recommendList.isEmpty()
            }
        }
        mAdapterNew.notifyItemChanged(0)
    }

    /**
     * Shows the DataViewControl failure content and the retry layout while hiding both lists, then
     * resets the header state through restoreList.
     */
    override fun renderFailureView(message: String, buttonText: String?, callback: Runnable?) {
        mDataViewControl?.renderFailureView(message, buttonText, callback)
        binding.swipeRefresh.visible()
        binding.listRecommend.gone()
        binding.listNew.gone()
        binding.loadRetry.loadRetry.visible()
        restoreList()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        binding.swipeRefresh.visible()
        binding.listRecommend.gone()
        binding.listNew.gone()
        binding.loadRetry.loadRetry.visible()
        restoreList()
    }

    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent) {
        super<BaseTabFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseTabFragment>.closeView(resultCode)
    }

    /**
     * Stops the refresh spinner and shows both lists; the list render methods then hide whichever
     * one is not in use.
     */
    override fun renderContent() {
        binding.loadRetry.loadRetry.gone()
        binding.swipeRefresh.visible()
        binding.swipeRefresh.isRefreshing = false
        binding.listNew.visible()
        binding.listRecommend.visible()
    }

    /**
     * Shows the refresh spinner. A full-page load hides both lists; a partial load keeps them
     * visible.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        binding.loadRetry.loadRetry.gone()
        binding.swipeRefresh.visible()
        binding.swipeRefresh.isRefreshing = true
        if (fullPageLoad) {
            binding.listRecommend.gone()
            binding.listNew.gone()
        } else {
            binding.listNew.visible()
            binding.listRecommend.visible()
        }
    }

    /**
     * Remote debug commands are handled only while the fragment is really visible to the user.
     */
    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        if (isReallyVisibleToUser) {
            super.onRemoteDebugMessage(context, intent)
            handleRemoteCommand(context, intent)
            mDataViewControl?.renderForRemoteDebugMessage(context, intent, this)
        }
    }

    /**
     * Reports root only while the fab is hidden, that is, while the list header has not scrolled
     * out. goBack restores the list state.
     */
    override fun isRoot(): Boolean = !binding.fab.isShown

    override fun goBack() = restoreList()

    /**
     * Returns the application context, not the activity; requireActivity throws when the fragment
     * is detached.
     */
    override fun context(): Context = requireActivity().applicationContext

    override fun activity(): Activity = requireActivity()

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * Both mark-read methods only rebind the row at the given position; the item argument is not
     * read.
     */
    override fun markRecommendItemRead(position: Int, iFlexible: IFlexible<*>?) {
        mAdapterRecommend.notifyItemChanged(position)
    }

    override fun markNewItemRead(position: Int, iFlexible: IFlexible<*>?) {
        mAdapterNew.notifyItemChanged(position)
    }

    /**
     * Builds both adapters' fixed items: a click listener, one AdCollectionModelView header and
     * one EmptyFooterView each. The recommended header has tab2 and tab3 callbacks but no tab1, so
     * tapping its own tab does nothing. The newest header switches back through tab1, and its tab3
     * goes to the high-reply page directly.
     */
    private fun setupAdapter() {
        // Both progress rows use the job-card loading layout.
        mRecommendProgressItem = ProgressItem(R.layout.item_job_card_loading, null)
        mNewProgressItem = ProgressItem(R.layout.item_job_card_loading, null)

        mAdapterRecommend.addListener(onRecommendItemClickListener)
        mAdapterNew.addListener(onNewItemClickListener)

        mAdapterRecommend.addScrollableHeader(AdCollectionModelView(0).apply {
            isNeedChangeHighReplyRateOrder = this@RecommendJobFragment.isNeedChangeHighReplyRateOrder
            // Switches to the newest list without a refresh and records the first click on that
            // tab.
            tab2Callback = {
                switchTab(RecommendJobTabType.RECENT, false)
                FAUserFirstClickLogManager.logFirstClick(UserFirstClickType.RECENT_TAB)
            }
            // Goes through switchTab, whose HIGH_REPLY branch navigates away, and records the
            // first click.
            tab3Callback = {
                switchTab(RecommendJobTabType.HIGH_REPLY, false)
                FAUserFirstClickLogManager.logFirstClick(UserFirstClickType.HIGH_REPLY_TAB)
            }
            setEmptyJobDesc(getString(R.string.text_prompt_no_recommend_job))
            setEmptyJobButtonText(getString(R.string.search_for_jobs))
            setEmptyJobButtonCallback {
                mPresenter.navigateToEmptyJobSearch()
            }
        })
        // The footer becomes the last adapter position, which the render methods rebind through
        // itemCount - 1.
        mAdapterRecommend.addScrollableFooter(EmptyFooterView())

        mAdapterNew.addScrollableHeader(AdCollectionModelView(1).apply {
            isNeedChangeHighReplyRateOrder = this@RecommendJobFragment.isNeedChangeHighReplyRateOrder
            // Returns to the recommended list without a refresh; unlike the recommended header's
            // tab2, it logs no first-click event.
            tab1Callback = {
                switchTab(RecommendJobTabType.RECOMMEND, false)
            }
            tab2Callback = {
                switchTab(RecommendJobTabType.RECENT, false)
            }
            // Calls the presenter and repeats the HIGH_REPLY analytics of switchTab inline instead
            // of calling switchTab.
            tab3Callback = {
                mPresenter.navigateToHighReplyJob()


                // V2 的埋點需要依照當前的V2狀態來設定event名稱等等參數
                val useV2Stretagy = startupPrefEvent?.let {
                    it.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()
                } ?: false

                if(useV2Stretagy) {
                    val suffixValue = FADef.suffixValues(FADef.Value.HighResponseRate, FADef.Type.B)
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.BasicFunction,
                        suffixValue,
                        FADef.Version.V2,
                        FADef.Prefix.PrimaryTabJobSearch,
                        FADef.Prefix.FullTime
                    )
                } else {
                    // When V2 does not apply, the event value is a fixed label with B appended
                    // while the reorder switch is on.
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.RecommendJob,
                        "V2回覆率高" + if (this@RecommendJobFragment.isNeedChangeHighReplyRateOrder) {
                            "B"
                        } else {
                            ""
                        },
                        false
                    )
                }

                // 要把抓到的文字傳出去
                FAHelper.logClick(
                    firebaseAnalytics,
                    "實驗_首頁頁籤文案",
                    String.format(
                        "%s-%s",
                        "首頁頁籤",
                        RemoteVariableHelper.getHighResponseTitleText(context())
                    )
                )
            }
            setEmptyJobDesc(getString(R.string.text_prompt_no_recommend_job))
            setEmptyJobButtonText(getString(R.string.search_for_jobs))
            setEmptyJobButtonCallback {
                mPresenter.navigateToEmptyJobSearch()
            }
        })
        mAdapterNew.addScrollableFooter(EmptyFooterView())
    }

    /**
     * Each list gets its own NpaLinearLayoutManager built on the application context, its own
     * adapter and scroll listener, and the shared menu-closing listener.
     */
    private fun setupRecyclerView() {
        binding.listRecommend.run {
            layoutManager = NpaLinearLayoutManager(context())
            adapter = mAdapterRecommend

            addOnScrollListener(mScrollListenerRecommend)

            addOnScrollListener(closeMenusOnDragListener)
        }

        binding.listNew.run {
            layoutManager = NpaLinearLayoutManager(context())
            adapter = mAdapterNew

            addOnScrollListener(mScrollListenerNew)

            addOnScrollListener(closeMenusOnDragListener)
        }
    }

    private fun setupContentDescriptionForAdCapture() {
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        if (resourceId > 0) {
            val navigationBarHeight = resources.getDimensionPixelSize(resourceId)
            binding.listRecommend.contentDescription = "container 0 $navigationBarHeight 0 0"
        }
    }

    /**
     * Footer row for each list. It stays hidden with zero height until the list has ended. After
     * layout, a short list gets top padding that pushes the footer to the bottom of the parent; a
     * list that fills the screen gets the bottom padding set through setBottomPadding or
     * setBottomPaddingRatio.
     */
    class EmptyFooterView : AbstractFlexibleItem<EmptyFooterView.VH>() {
        private var topBannerHeight = 0
        private var bottomPadding = 0
        private var isAddTopPadding = false
        var isJobListEnd = false

        /**
         * A random id per instance feeds hashCode.
         */
        private val id = "EMPTY_FOOTER_VIEW${UUID.randomUUID()}"
        /**
         * The first visibility change after a gap is applied animates through slideVisibility;
         * later ones set visibility directly.
         */
        private var isFirstShow = true

        override fun hashCode(): Int {
            return Objects.hash(id)
        }

        override fun equals(other: Any?): Boolean {
            return other is EmptyFooterView
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_recommend_no_more
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH {
            // 160dp in pixels, the full height that setBottomPaddingRatio scales; at density 3
            // this is 480.
            topBannerHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                160F,
                view.context.resources.displayMetrics
            ).toInt()
            return VH(view, adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: VH,
            position: Int,
            payloads: MutableList<Any>?
        ) {
            // Starts invisible, with zero height unless the list has ended and with padding
            // cleared, so the measurement below sees the bare footer.
            holder.rootView.visibility = View.INVISIBLE
            holder.rootView.layoutParams.height = if (isJobListEnd) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                0
            }
            holder.rootView.setPadding(0, 0, 0, 0)

            // Measured after layout through post, because screen position and heights are not
            // known during binding.
            holder.rootView.post {
                val tvLocation = IntArray(2)
                holder.rootView.getLocationOnScreen(tvLocation)
                val allLocation = tvLocation[1]
                val parentHeight: Int? = (holder.rootView.parent as View?)?.height
                if (parentHeight != null) {
                    // When the footer's on-screen top plus its height fits within the parent's
                    // height, the gap becomes top padding; a top of 1500, height 100 and parent
                    // 1800 give 200. A zero gap and an overflowing footer both leave
                    // isAddTopPadding false, and the overflow case applies bottomPadding instead.
                    if (allLocation + holder.rootView.height <= parentHeight) {
                        val difference = parentHeight - (allLocation + holder.rootView.height)
                        if (difference != 0) {
                            holder.rootView.setPadding(0, difference, 0, 0)
                            if (isFirstShow) {
                                holder.rootView.slideVisibility(
                                    if (isJobListEnd) View.VISIBLE else View.GONE
                                )
                                isFirstShow = false
                            } else {
                                holder.rootView.visibility =
                                    if (isJobListEnd) View.VISIBLE else View.GONE
                            }
                            // Blocks later bottom-padding changes while the top gap is applied.
                            isAddTopPadding = true
                        } else {
                            holder.rootView.visibility =
                                if (isJobListEnd) View.VISIBLE else View.GONE
                            isAddTopPadding = false
                        }
                    } else {
                        holder.rootView.setPadding(0, 0, 0, bottomPadding)
                        holder.rootView.visibility = if (isJobListEnd) View.VISIBLE else View.GONE
                        isAddTopPadding = false
                    }
                }
            }
        }

        /**
         * Clamps the ratio to 0..1 and scales topBannerHeight by it; 0.5 with a 480 px height
         * gives 240. Returns true only when the padding changed, so a caller can rebind. While top
         * padding is active it returns false and changes nothing.
         */
        fun setBottomPaddingRatio(ratio: Float): Boolean {
            if (isAddTopPadding) {
                return false
            }
            val newRatio = when {
                ratio > 1F -> 1F
                ratio < 0F -> 0F
                else -> ratio
            }
            val newBottomPadding = (topBannerHeight * newRatio).toInt()
            return (newBottomPadding != bottomPadding).also {
                bottomPadding = newBottomPadding
            }
        }

        /**
         * Same contract as setBottomPaddingRatio, but takes a pixel value; negative values become
         * 0.
         */
        fun setBottomPadding(padding: Int): Boolean {
            if (isAddTopPadding) {
                return false
            }
            val newBottomPadding = if (padding < 0) {
                0
            } else {
                padding
            }
            return (newBottomPadding != bottomPadding).also {
                bottomPadding = newBottomPadding
            }
        }

        class VH(view: View, adapter: FlexibleAdapter<*>) :
            FlexibleViewHolder(view, adapter) {
            val rootView: View = view.findViewById(R.id.view_root)!!
        }
    }

    /**
     * Scrollable header item shared by both lists: tab bar, badges, ad grid and empty-job prompt.
     * The fragment sets its fields and then calls notifyItemChanged(0), so bindViewHolder applies
     * them.
     */
    class AdCollectionModelView(
        private val tabIndex: Int
    ) : AbstractFlexibleItem<AdCollectionModelView.VH>() {

        private var premiumAdList: List<BaseAdModel> = listOf()
        var adPlacementBannerList: List<BaseAdModel>? = listOf()
        var isNeedChangeHighReplyRateOrder = false
        var tab1Callback: (() -> Unit)? = null
        var tab2Callback: (() -> Unit)? = null
        var tab3Callback: (() -> Unit)? = null
        var isTab1BadgeVisible = false
        var isTab2BadgeVisible = false
        private var isTab3BadgeVisible = false
        var isJobListEmpty = false
        private var mEmptyJobDesc: String? = null
        private var mEmptyJobButtonText: String? = null
        private var mEmptyJobButtonCallback: (() -> Unit)? = null
        var enterpriseAdClickCallback: ((Int, BaseAdModel) -> Boolean)? = null
        var adPlacementBannerClickCallback: ((BaseAdModel) -> Boolean)? = null
        var adPlacementBannerBClickCallback: ((Int, BaseAdModel) -> Boolean)? = null
        var enterpriseAdViewCallback: ((BaseAdModel) -> Boolean)? = null
        var adPlacementBannerViewCallback: ((BaseAdModel) -> Boolean)? = null

        fun setEnterpriseAdList(premiumAdList: List<BaseAdModel>) {
            this.premiumAdList = premiumAdList
        }

        fun setEmptyJobDesc(desc: String?) {
            mEmptyJobDesc = desc
        }

        fun setEmptyJobButtonText(buttonText: String?) {
            mEmptyJobButtonText = buttonText
        }

        fun setEmptyJobButtonCallback(callback: (() -> Unit)?) {
            mEmptyJobButtonCallback = callback
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_recommend_ad_collection
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): VH {
            return VH(ViewRecommendAdCollectionBinding.bind(view), adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: VH,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Removing before adding keeps a single registration on the process lifecycle however
            // often the header is rebound; unbindViewHolder removes it again.
            ProcessLifecycleOwner.get().lifecycle.removeObserver(holder.viewBinding.adGridHeaderView)
            ProcessLifecycleOwner.get().lifecycle.addObserver(holder.viewBinding.adGridHeaderView)

            holder.viewBinding.adGridHeaderView
                .premiumAdViewListener(enterpriseAdViewCallback)
                .premiumAdClickListener(enterpriseAdClickCallback)
                .miniBannerAdViewListener(adPlacementBannerViewCallback)
                .miniBannerAdClickListener(adPlacementBannerClickCallback)
                .miniBannerBAdClickListener(adPlacementBannerBClickCallback)
            // The B mini banner is used only when the startup preference exists, the role is full
            // time and the remote-config test is on.
            holder.viewBinding.adGridHeaderView.setPremiumAd(premiumAdList)
            val currentStartupPrefEvent = PrefManager.lastStartupPref
            if (currentStartupPrefEvent != null && currentStartupPrefEvent.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                holder.viewBinding.adGridHeaderView.setMiniBannerB(adPlacementBannerList)
            } else {
                holder.viewBinding.adGridHeaderView.setMiniBanner(adPlacementBannerList)
            }

            // Tab buttons forward to whichever callbacks the fragment set; a null callback makes
            // the button do nothing.
            holder.viewBinding.btnRecommend.setOnClickListener {
                tab1Callback?.invoke()
            }
            holder.viewBinding.btnLatest.setOnClickListener {
                tab2Callback?.invoke()
            }
            holder.viewBinding.btnHighReply.setOnClickListener {
                tab3Callback?.invoke()
            }

            // set tab bar focus
            if (tabIndex == TAB_RECOMMEND) {
                // The current tab's text is primary gray and the other tab's secondary; tab3 is
                // always secondary.
                holder.viewBinding.tab1Text.setTextColor(
                    ResourcesCompat.getColor(holder.itemView.resources, R.color.primary_gray, null)
                )
                holder.viewBinding.tab2Text.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.resources,
                        R.color.secondary_gray,
                        null
                    )
                )
            } else if (tabIndex == TAB_NEW) {
                holder.viewBinding.tab1Text.setTextColor(
                    ResourcesCompat.getColor(
                        holder.itemView.resources,
                        R.color.secondary_gray,
                        null
                    )
                )
                holder.viewBinding.tab2Text.setTextColor(
                    ResourcesCompat.getColor(holder.itemView.resources, R.color.primary_gray, null)
                )
            }
            holder.viewBinding.tab3Text.setTextColor(
                ResourcesCompat.getColor(holder.itemView.resources, R.color.secondary_gray, null)
            )

            // set badges
            holder.viewBinding.tab1BadgeDot.visibility =
                if (isTab1BadgeVisible) View.VISIBLE else View.GONE
            holder.viewBinding.tab2BadgeDot.visibility =
                if (isTab2BadgeVisible) View.VISIBLE else View.GONE

            // set empty job content
            holder.viewBinding.loadRetry.visibility =
                if (isJobListEmpty) View.VISIBLE else View.GONE
            // Empty-state text and button come from the setters called in setupAdapter; the retry
            // layout shows only while isJobListEmpty is true.
            holder.viewBinding.retryMessage.text = mEmptyJobDesc
            holder.viewBinding.btnRetry.text = mEmptyJobButtonText
            holder.viewBinding.btnRetry.setOnClickListener {
                mEmptyJobButtonCallback?.invoke()
            }

            // 控制 V2 回覆率高排序切換
            if (isNeedChangeHighReplyRateOrder) {
                // Removing and re-adding btnLatest moves it to the end of tabBar; repeating this
                // on later binds leaves it there.
                holder.viewBinding.tabBar.removeView(holder.viewBinding.btnLatest)
                holder.viewBinding.tabBar.addView(holder.viewBinding.btnLatest)
            }

            holder.viewBinding.root.context?.let {
                // The third tab's label is read from RemoteVariableHelper on every bind.
                holder.viewBinding.tab3Text.text = RemoteVariableHelper.getHighResponseTitleText(it)
            }
        }

        override fun unbindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: VH,
            position: Int
        ) {
            super.unbindViewHolder(adapter, holder, position)

            // Releases the ad grid banner only when the hosting activity is finishing; otherwise
            // only the lifecycle observer is removed.
            val context = holder.itemView.context
            if (context is Activity && context.isFinishing) {
                holder.viewBinding.adGridHeaderView.releaseBanner()
            }

            ProcessLifecycleOwner.get().lifecycle.removeObserver(holder.viewBinding.adGridHeaderView)
        }

        override fun equals(other: Any?): Boolean {
            return false
        }

        class VH(val viewBinding: ViewRecommendAdCollectionBinding, adapter: FlexibleAdapter<*>) :
            FlexibleViewHolder(viewBinding.root, adapter)
    }

    /**
     * LinearLayoutManager with predictive item animations turned off, so RecyclerView runs no
     * pre-layout pass for them.
     */
    private class NpaLinearLayoutManager : LinearLayoutManager {

        constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes)

        constructor(context: Context) : super(context)

        override fun supportsPredictiveItemAnimations(): Boolean = false
    }

    /**
     * Runs the deferred ad view report once the list's first visible item is 0, while the activity
     * is not finishing and isResumed holds. It reports enterprise views, starts the gold banner
     * (resetting history if flagged), and clears both flags so the report fires once. It returns
     * at once when nothing is pending, and a null RecyclerView yields no position, so nothing
     * happens.
     */
    internal fun checkAndSendAdViewAction(recyclerView: RecyclerView?) {
        if (isNeedSendAdViewActionOnScroll.not()) {
            return
        }

        activity?.run {
            if (isFinishing.not() && isResumed) {
                val firstItem = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                if (firstItem == 0) {
                    sendEnterpriseAdBannerViewAction()
                    startGoldAdBanner(isNeedClearGoldBannerViewHistory)
                    isNeedSendAdViewActionOnScroll = false
                    isNeedClearGoldBannerViewHistory = false
                }
            }
        }
    }

    /**
     * Re-arms logging only for the visible list, checking the recommended list first; when neither
     * list is visible, nothing is logged.
     */
    private fun resetLogFlagAndCheckNeedLogKeyWordSuggestionImpression() {
        when {
            binding.listRecommend.visibility == View.VISIBLE -> {
                canLogRecommendTabKeyWordSuggestionImpression = true
                checkNeedLogRecommendTabKeyWordSuggestionImpression()
            }

            binding.listNew.visibility == View.VISIBLE -> {
                canLogRecentTabKeyWordSuggestionImpression = true
                checkNeedLogRecentTabKeyWordSuggestionImpression()
            }
        }
    }

    /**
     * Logs an impression through the presenter for each KeywordSuggestionItemViewModel between the
     * first and last visible positions, then clears the recommended-tab flag.
     */
    internal fun checkNeedLogRecommendTabKeyWordSuggestionImpression() {
        (binding.listRecommend.layoutManager as? LinearLayoutManager)?.let {
            val firstVisibleItemPosition: Int = it.findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = it.findLastVisibleItemPosition()
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                if (mAdapterRecommend.getItem(position) is KeywordSuggestionItemViewModel) {
                    mPresenter.logKeyWordSuggestionImpression()
                    canLogRecommendTabKeyWordSuggestionImpression = false
                }
            }
        }
    }

    /**
     * Same scan over the newest list; it clears the recent-tab flag.
     */
    internal fun checkNeedLogRecentTabKeyWordSuggestionImpression() {
        (binding.listNew.layoutManager as? LinearLayoutManager)?.let {
            val firstVisibleItemPosition: Int = it.findFirstVisibleItemPosition()
            val lastVisibleItemPosition: Int = it.findLastVisibleItemPosition()
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                if (mAdapterNew.getItem(position) is KeywordSuggestionItemViewModel) {
                    mPresenter.logKeyWordSuggestionImpression()
                    canLogRecentTabKeyWordSuggestionImpression = false
                }
            }
        }
    }

    /**
     * Returns the screen to its list state. It hides the fab and the AI bot, unlocks the toolbar
     * header behavior's scroll, and after 100 ms checks the current inner list for a deferred ad
     * view report. mInnerTabPosition is only ever set to TAB_RECOMMEND or TAB_NEW, so one of the
     * two branches runs.
     */
    private fun restoreList() {
        binding.fab.hide()
        setAiJobBotVisibility(isVisible = false)

        val tracker = binding.promotionToolbarContainer.layoutParams as CoordinatorLayout.LayoutParams
        (tracker.behavior as BehaviorPromotionToolbarHeader?)?.unlockScroll()

        mHandler.postDelayed({
            when (mInnerTabPosition) {
                TAB_RECOMMEND -> {
                    checkAndSendAdViewAction(binding.listRecommend)
                }

                TAB_NEW -> {
                    checkAndSendAdViewAction(binding.listNew)
                }
            }
        }, 100)
    }

    /**
     * Closes the not-interested snackbar and clears the pending mode, then acts by mode. RECOMMEND
     * and RECENT set the inner tab position and the presenter's list type; RECENT also reloads
     * fully when asked. HIGH_REPLY navigates away and leaves the current list unchanged. Each
     * branch logs V2 when the startup role is full time and the test is on, and the older event
     * otherwise; other modes do nothing.
     */
    private fun switchTab(mode: RecommendJobTabType, isNeedRefresh: Boolean) {
        dismissNotInterestedSnackBar()
        mNavigationMode = RecommendJobTabType.IDLE

        when (mode) {
            RecommendJobTabType.RECOMMEND -> {

                mInnerTabPosition = TAB_RECOMMEND

                // V2的埋點需要依照當前的埋點策略，來決定埋點的類別
                val currentStartupPrefEvent = startupPrefEvent
                if (currentStartupPrefEvent != null && currentStartupPrefEvent.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                    val suffixValue =
                        FADef.suffixValues(FADef.Value.RecommendOrder, FADef.Type.B)
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.BasicFunction,
                        suffixValue,
                        FADef.Version.V2,
                        FADef.Prefix.PrimaryTabJobSearch,
                        FADef.Prefix.FullTime
                    )
                } else {
                    // The older value is the order label with B appended while the reorder switch
                    // is on.
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.RecommendJob,
                        FADef.Value.RecommendOrderSuggest.toString() +
                                if (isNeedChangeHighReplyRateOrder) "B" else "",
                        true
                    )
                }

                mPresenter.setType(RecommendJobListType.RECOMMEND)
            }

            RecommendJobTabType.RECENT -> {

                mInnerTabPosition = TAB_NEW

                // V2的埋點需要依照當前的埋點策略，來決定埋點的類別
                val currentStartupPrefEvent = startupPrefEvent
                if (currentStartupPrefEvent != null && currentStartupPrefEvent.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                    val suffixValue =
                        FADef.suffixValues(FADef.Value.RecommendOrderLatest, FADef.Type.B)
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.BasicFunction,
                        suffixValue,
                        FADef.Version.V2,
                        FADef.Prefix.PrimaryTabJobSearch,
                        FADef.Prefix.FullTime
                    )
                } else {
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.RecommendJob,
                        FADef.Value.RecommendOrderLatest.toString() +
                                if (isNeedChangeHighReplyRateOrder) "B" else "",
                        true
                    )
                }

                mPresenter.setType(RecommendJobListType.RECENT)
                // Only this branch honours isNeedRefresh.
                if (isNeedRefresh) {
                    mPresenter.fullReload()
                }
            }

            RecommendJobTabType.HIGH_REPLY -> {
                mPresenter.navigateToHighReplyJob()

                // V2的埋點需要依照當前的埋點策略，來決定埋點的類別
                val currentStartupPrefEvent = startupPrefEvent
                if (currentStartupPrefEvent != null && currentStartupPrefEvent.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                    val suffixValue =
                        FADef.suffixValues(FADef.Value.HighResponseRate, FADef.Type.B)
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.BasicFunction,
                        suffixValue,
                        FADef.Version.V2,
                        FADef.Prefix.PrimaryTabJobSearch,
                        FADef.Prefix.FullTime
                    )
                } else {
                    FAHelper.logClick(
                        firebaseAnalytics,
                        FADef.Event.RecommendJob,
                        "V2回覆率高" + if (isNeedChangeHighReplyRateOrder) "B" else "",
                        false
                    )
                }

                // 要把抓到的文字傳出去
                FAHelper.logClick(
                    firebaseAnalytics,
                    "實驗_首頁頁籤文案",
                    String.format(
                        "%s-%s",
                        "首頁頁籤",
                        RemoteVariableHelper.getHighResponseTitleText(context())
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Logs the first search-bar click and the trigger event, records the current hint text as the
     * selected search parameter, then lets the host listener start the search with the touch
     * layout. With no listener, only the analytics run.
     */
    private fun onSearchButtonClick() {
        FAUserFirstClickLogManager.logFirstClick(UserFirstClickType.SEARCH_BAR)

        // V2 的埋點需要依照當前的V2狀態來設定event名稱等等參數
        val isV2Enable = startupPrefEvent?.let {
            it.isRoleFullTime() && FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()
        } ?: false

        if (isV2Enable) {
            val suffixValue =
                FADef.suffixValues(FADef.Value.RecommendSearchTrigger, FADef.Type.B)
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                suffixValue,
                FADef.Version.V2,
                FADef.Prefix.PrimaryTabJobSearch,
                FADef.Prefix.FullTime
            )
        } else {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.RecommendJob,
                FADef.Value.RecommendSearchTrigger,
                true
            )
        }

        FAHelper.logSelect(
            firebaseAnalytics,
            FADef.Event.SearchParams,
            FADef.Value.SelectSearchBar.toString(),
            binding.searchJobBarTextView.text.toString(),
            true
        )

        mRecommendJobFragmentListener?.onTriggerSearch(binding.searchJobBarTouchFrameLayout)
    }

    private fun onFabClick() {
        restoreList()
    }

    private fun setUiContentDescription() {
        ContentDescriptionManager.setSearchBarContentDescription(binding.searchJobBarConstraintLayout)
    }

    /**
     * When remote config enables the bot and the user is logged in, BANNER and FAB stay as they
     * are and GONE becomes BANNER; otherwise the state is forced to GONE. So after the banner is
     * closed to FAB, the state stays FAB until logout or a config change turns the bot off.
     */
    private fun fetchAiJobBotStatus() {
        val isShowAiJobBot =
            FirebaseRemoteConfigHelper.isShowAiJobBot() && UserManager.instance.isLogin
        aiJobBotUiStatus = when {
            isShowAiJobBot && aiJobBotUiStatus == AiJobBotUiStatus.GONE -> AiJobBotUiStatus.BANNER
            isShowAiJobBot && aiJobBotUiStatus == AiJobBotUiStatus.BANNER -> AiJobBotUiStatus.BANNER
            isShowAiJobBot && aiJobBotUiStatus == AiJobBotUiStatus.FAB -> AiJobBotUiStatus.FAB
            else -> AiJobBotUiStatus.GONE
        }
    }

    /**
     * Refreshes the state first, then applies it. BANNER shows or hides the banner through
     * enableUse and always hides the fab; FAB follows isVisible and always hides the banner; GONE
     * hides both. restoreList passes false, and the scroll callback passes true only at zero
     * progress.
     */
    private fun setAiJobBotVisibility(isVisible: Boolean) {
        fetchAiJobBotStatus()
        when (aiJobBotUiStatus) {
            AiJobBotUiStatus.BANNER -> {
                binding.aiJobBotBanner.root.enableUse(isVisible)
                binding.aiJobBotFab.hide()
            }

            AiJobBotUiStatus.FAB -> {
                if (isVisible) {
                    binding.aiJobBotFab.show()
                } else {
                    binding.aiJobBotFab.hide()
                }
                binding.aiJobBotBanner.root.gone()
            }

            AiJobBotUiStatus.GONE -> {
                binding.aiJobBotBanner.root.gone()
                binding.aiJobBotFab.hide()
            }
        }
    }

    /**
     * Pushes the search bar below the system bar insets, once.
     */
    private fun adjustViewPadding() {
        // The combined top inset of system bars, display cutout and IME is added to the existing
        // top padding, so 8 px of padding with a 24 px inset becomes 32. The listener removes
        // itself after the first call, because a second pass would add the inset again. The insets
        // are returned unchanged so children still receive them.
        _binding?.run {
            ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
                val statusBarInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout() or
                            WindowInsetsCompat.Type.ime()
                )
                searchJobBarTouchFrameLayout.updatePadding(top = statusBarInsets.top + searchJobBarTouchFrameLayout.paddingTop)
                v.setOnApplyWindowInsetsListener(null)
                insets
            }
        }
    }
}
