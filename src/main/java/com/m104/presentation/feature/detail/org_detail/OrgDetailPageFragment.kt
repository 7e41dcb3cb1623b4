/*
 * Shows one company's detail page. The fragment reads the company number, mode and source, and
 * hands loading to the injected OrgDetailPagePresenter; the presenter answers through the
 * OrgDetailPageContract.View overrides, which switch between loading, failure and content states.
 * OrgDetailAdapter builds the title box, scrolling content and bottom bar views once in
 * onCreateView, and most later render calls forward to it with those views. When company data
 * arrives, showOrgData sizes the banner and attaches AppBar offset and scroll listeners; these
 * recolor the toolbar, fade and show the anchor tabs, and re-run the exposure trackers. The
 * company-news and job Q&A anchor tabs start removed and come back only when their data is
 * non-empty.
 */
package com.m104.presentation.feature.detail.org_detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.updatePadding
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.FragmentOrgDetailViewBinding
import com.m104.presentation.databinding.ViewOrgBrandVideoItemBinding
import com.m104.presentation.databinding.ViewOrgDetailFeatureBlockBinding
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyDetailResult
import com.m104.presentation.domain.model.Company
import com.m104.presentation.extension.awaitPostExecution
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.setMargins
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.extension.visible
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.feature.c_profile.view.utils.url_parser.HtmlMetaResult
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType
import com.m104.presentation.feature.company_jobs.model.OrgJobsParam
import com.m104.presentation.feature.detail.BannerLoadListener
import com.m104.presentation.feature.detail.DetailPictureModelItem
import com.m104.presentation.feature.detail.EmptyActivity
import com.m104.presentation.feature.detail.org_detail.adapter.OrgCommonlyToolsAdapter
import com.m104.presentation.feature.detail.org_detail.adapter.OrgJobSearchQAndAAdapter
import com.m104.presentation.feature.detail.org_detail.adapter.OrgSocialLinkAdapter
import com.m104.presentation.feature.detail.org_detail.adapter.OrgTeamMemberAdapter
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgCommonlyToolListener
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgJobSearchQAndAListener
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgSocialLinkListener
import com.m104.presentation.feature.detail.org_detail.adapter.listener.IOrgTeamMemberListener
import com.m104.presentation.feature.detail.org_detail.decoration.QADividerDecoration
import com.m104.presentation.feature.detail.org_detail.model.OrgAnchorTabEnum
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.Tag
import com.m104.presentation.model.logtrace.FirebaseViewTraceData
import com.m104.presentation.model.logtrace.JobActivityTraceData
import com.m104.presentation.model.org.CommonlyToolModel
import com.m104.presentation.model.org.JobSearchQAndAModel
import com.m104.presentation.model.org.SocialLinkModel
import com.m104.presentation.model.org.TeamMemberModel
import com.m104.presentation.model.photo.PhotoAttribute
import com.m104.presentation.util.color.ColorUtil
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import com.m104.presentation.util.utilities.OpenUrlUtil
import com.m104.presentation.util.watcher.IExposureTracker
import com.m104.presentation.util.watcher.RecyclerViewExposureTracker
import com.m104.presentation.view.CustomNestedScrollView
import com.m104.presentation.view.decoration.GridSpacingItemDecoration
import com.m104.presentation.view.decoration.SpaceItemDecoration
import com.m104.presentation.view.fragment.PresentationBaseFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Rendering asked for by the presenter goes through the View overrides below. Methods that need
 * one of the adapter-built views use safe calls, so they do nothing while that view is null.
 */
class OrgDetailPageFragment : PresentationBaseFragment(), OrgDetailPageContract.View {
    companion object {
        const val ARGS_MODE = "mMode"
        const val ARGS_NO = "no"
        const val ARGS_SOURCE = "source"
        /**
         * newInstance always stores this mode, so every fragment created through it binds company
         * data in showOrgData.
         */
        const val ARGS_MODE_C = 1

        /**
         * 當 Tab 個數大於這個數字時，Tab mode 會切換成 [TabLayout.MODE_SCROLLABLE]
         */
        private const val TAB_SCROLLABLE_OVER_COUNT = 3
        /**
         * Milliseconds added after a positive delay in checkAnchorTab. With the default delay of
         * zero it is never waited.
         */
        private const val animationExtraDelayTime: Long = 50
        /**
         * Builds the fragment with a three-entry argument bundle. onCreate reads these same keys
         * back, and onSaveInstanceState writes them again.
         */
        fun newInstance(orgNo: String, source: String): OrgDetailPageFragment {
            val frag = OrgDetailPageFragment()
            val args = Bundle(3)
            args.putInt(ARGS_MODE, ARGS_MODE_C)
            args.putString(ARGS_NO, orgNo)
            args.putString(ARGS_SOURCE, source)
            frag.arguments = args
            return frag
        }
    }

    /**
     * Filled by the injection in onCreate. It must not be read before that call, because the
     * adapter and the testing hooks both use it.
     */
    @Inject
    lateinit var mPresenter: OrgDetailPagePresenter

    /**
     * Set in onCreateView. Listeners that can fire late read this field directly and return when
     * it is null, instead of going through binding.
     */
    private var _binding: FragmentOrgDetailViewBinding? = null
    /**
     * Throws IllegalStateException from checkNotNull when read while _binding is null, so only
     * code that runs while the view exists should use it.
     */
    internal val binding: FragmentOrgDetailViewBinding get() = checkNotNull(_binding)

    /** 顯示模式，僅 [ARGS_MODE_C] 會綁定公司資料 */
    private var mMode = 0
    /**
     * Title box, scrolling content and bottom bar views made by the adapter in onCreateView.
     * Nearly every render method passes one of them back to the adapter.
     */
    private var mStaticTitleView: View? = null
    private var mScrollContentView: View? = null
    private var mBottomBarView: View? = null
    /**
     * Bound to the root view in onCreateView with swipe-to-refresh turned off. It renders failure
     * actions and remote debug output.
     */
    private var mDataViewControl: DataViewControl? = null

    // mFromMissCall 決定是否顯示 video call return 按鈕
    private var mFromMissCall: Boolean = false
    /**
     * Set in showOrgData. The tab handler reads it to decide whether to expand the app bar again
     * when it scrolls back to the top.
     */
    private var mHasMainBanner = false
    /**
     * Lazy because it needs requireContext() and the injected presenter. Its first access must
     * come after injection and attachment; the user subscription in onCreate can be the first
     * caller.
     */
    private val mViewDetailAdapter by lazy {
        OrgDetailAdapter(
            requireContext(), this, mPresenter, firebaseAnalytics
        )
    }

    /**
     * The four colors are resolved on first use and fall back to 0 if no context is attached then.
     * They are the endpoints that changeToolBar blends between.
     */
    private val mColorWhite by lazy { context?.let { ContextCompat.getColor(it, R.color.white) } ?: 0 }
    private val mColorOrange by lazy { context?.let { ContextCompat.getColor(it, R.color.pumpkin_orange) } ?: 0 }
    private val mColorTransparent by lazy { context?.let { ContextCompat.getColor(it, android.R.color.transparent) } ?: 0 }
    private val mColorBlack by lazy { context?.let { ContextCompat.getColor(it, R.color.primary_gray) } ?: 0 }
    /**
     * The latest insets seen by the listener in adjustViewPadding. It stays null until insets are
     * dispatched, and then showOrgData skips the banner's top margin.
     */
    private var windowInsets: WindowInsetsCompat? = null
    /**
     * An empty value means no company to load; onViewCreated then only calls viewReady.
     */
    private var companyNo: String = ""
    private var jobSource: String = ""
    /**
     * Shows the up arrow without a logo. A null action bar is ignored.
     */
    private fun setupActionBar(actionBar: ActionBar?) {
        actionBar ?: return
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayUseLogoEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run first, because the next lines and the lazy adapter read mPresenter.
        getComponent(MainActivityComponent::class.java).newJobComponent().inject(this)

        addTestingTarget(this)
        addTestingTarget(mPresenter)

        // Saved state wins over arguments. getInt on a non-null saved bundle returns 0 for a
        // missing key instead of null, so once saved state exists the arguments are never
        // consulted for the mode.
        mMode = savedInstanceState?.getInt(ARGS_MODE) ?: arguments?.getInt(ARGS_MODE) ?: 0
        // getString returns null for a missing key, so the chain falls through saved state, then
        // arguments, then the empty string.
        companyNo = savedInstanceState?.getString(ARGS_NO)
            ?: arguments?.getString(ARGS_NO)
            ?: ""
        jobSource = savedInstanceState?.getString(ARGS_SOURCE)
            ?: arguments?.getString(ARGS_SOURCE)
            ?: ""
        Timber.d("%s > mode: %s, no: %s, source: %s", "OrgDetailPageFragment", mMode, companyNo, jobSource)
        // Registers the options menu provider on the host activity, not on the fragment.
        addMenu()

        // Subscribe to user event
        addViewDisposable(
            UserManager.getInstance().userObservable.subscribe { user ->
                if (user != null) {
                    // Only non-null user emissions reach the adapter, which redraws user-dependent
                    // parts of the page.
                    mViewDetailAdapter.redrawViewOnUserStateChange(user)
                }
            },
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before anything below, because every step reads views from it.
        _binding = FragmentOrgDetailViewBinding.inflate(inflater, container, false)
        return binding.root.apply {
            mDataViewControl = DataViewControl.bind(this@OrgDetailPageFragment, this).also {
                it.setSwipeRefreshEnabled(false)
            }
            // Fling start and stop are forwarded to the adapter with the three section views. The
            // null argument is passed as it stands.
            binding.scrollview.setOnFlingListener(object : CustomNestedScrollView.OnFlingListener {
                override fun onFlingStarted() {
                    mViewDetailAdapter.onViewFling(binding.scrollview, true, null, mStaticTitleView, mScrollContentView, mBottomBarView)
                }

                override fun onFlingStopped() {
                    mViewDetailAdapter.onViewFling(binding.scrollview, false, null, mStaticTitleView, mScrollContentView, mBottomBarView)
                }
            })
            (activity as AppCompatActivity?)?.let { activity ->
                binding.toolbar.apply {
                    // The overflow icon starts white. changeToolBar later tints it together with
                    // the navigation and menu icons.
                    overflowIcon = requireContext().takeDrawable(R.drawable.ic_icon_more_white)
                }

                // setupActionBar reads supportActionBar, so the toolbar has to be installed first.
                activity.setSupportActionBar(binding.toolbar)
                setupActionBar(activity.supportActionBar)
            }
            // Each section view is created into its container here. The fields stay null only if
            // the adapter returns null.
            mStaticTitleView = mViewDetailAdapter.getTitleBoxView(inflater, binding.staticTitleContainer)
            mScrollContentView = mViewDetailAdapter.getScrollContentView(inflater, binding.scrollContentContainer)
            mBottomBarView = mViewDetailAdapter.getBottomBarView(inflater, binding.bottomBarContainer)
            binding.tabs.addOnTabSelectedListener(tabListener)
            // Resolves to null when the scroll view's layout params are not CoordinatorLayout
            // params or its behavior is another type. showTabs then receives null.
            val behavior = binding.scrollview.layoutParams
                .let { it as? CoordinatorLayout.LayoutParams }
                ?.behavior
                .let { it as? OrgBehaviorContentScrolling }

            mScrollContentView?.also { view ->
                mViewDetailAdapter.showTabs(
                    view,
                    behavior,
                    binding.tabs,
                    layoutInflater,
                )
            }

            // The default title shows until showOrgData replaces the toolbar title with the
            // company name. The placeholder toolbar keeps the default.
            binding.toolbar.title = mViewDetailAdapter.getDefaultTitle()
            binding.placeholderToolbar.title = mViewDetailAdapter.getDefaultTitle()
            // The placeholder toolbar's back arrow acts like the system back button while content
            // is hidden.
            binding.placeholderToolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            // Disable
            setAnchorTabEnabled(binding.tabs, OrgAnchorTabEnum.JobQnA, false)
            // Both tabs are removed by their tabIndex, so removing one shifts later positions. The
            // copies are parked in pendingAppendTabItem until showCompanyPostList or
            // renderJobSearchQAndAView finds data for them.
            setAnchorTabEnabled(binding.tabs, OrgAnchorTabEnum.CompanyNews, false)
            removeAnchorTab(binding.tabs, OrgAnchorTabEnum.CompanyNews)?.let {
                pendingAppendTabItem[OrgAnchorTabEnum.CompanyNews] = it
            }
            removeAnchorTab(binding.tabs, OrgAnchorTabEnum.JobQnA)?.let {
                pendingAppendTabItem[OrgAnchorTabEnum.JobQnA] = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets its view before any call that could make it render.
        mPresenter.setView(this)

        // Shows the placeholder and the refresh spinner until the presenter renders content or a
        // failure.
        renderLoading(true)
        setFragmentResultListener()
        // viewReady and the load are deferred through queueIdle rather than run during view
        // creation. With an empty company number nothing is loaded and the loading state remains.
        queueIdle {
            mPresenter.viewReady()
            if (companyNo.isNotEmpty()) {
                mPresenter.loadOrgFor(companyNo, jobSource)
            }
        }

        // mFromMissCall starts false and nothing in the fragment changes it, so the return button
        // follows that initial value.
        binding.videoCallReturn.enableUse(mFromMissCall)
        bindClickEvents()
        adjustViewPadding()
    }

    /**
     * Closing the hint hides its container immediately and also disables it through the same path
     * the presenter uses.
     */
    private fun bindClickEvents() {
        binding.apply {
            videoCallReturn.setOnClickListener { closeView() }
            hintCloseImageView.setOnClickListener {
                hintConstraintLayout.gone()
                setBehaviorEnable(false, BehaviorType.HINT)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On each resume the presenter re-checks the saved state and clears its track key.
        mPresenter.checkMySavedData()
        mPresenter.clearTrackKey()
        mViewDetailAdapter.onViewVisible(binding.scrollview, null, mStaticTitleView, mScrollContentView, mBottomBarView)

        // Resetting before checking lets items that are already visible be counted again after
        // every return to the page.
        trackers.forEach {
            it.reset()
            it.check()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Each adapter-built view is released first, while the binding and its containers still
        // exist.
        mStaticTitleView?.apply {
            mViewDetailAdapter.onDestroyView(this)
        }
        mScrollContentView?.apply {
            mViewDetailAdapter.onDestroyView(this)
        }
        mBottomBarView?.apply {
            mViewDetailAdapter.onDestroyView(this)
        }
        // Listeners are removed before unbind so no tab, fling or scroll callback reaches views
        // that are being torn down.
        binding.tabs.removeOnTabSelectedListener(tabListener)
        binding.scrollview.setOnFlingListener(null)
        // The cast picks NestedScrollView's own setOnScrollChangeListener overload. Without it,
        // null would be ambiguous with View's overload.
        binding.scrollview.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        binding.unbind()
        mPresenter.viewDestroy()
        super.onDestroyView()
        // Removes the AppBar offset listener. Then every exposure tracker is disposed and the list
        // is emptied, so a new view registers trackers from scratch.
        releaseToolbarEventListener()
        _binding = null
        trackers.forEach {
            it.dispose()
        }
        trackers.clear()
    }

    override fun onDestroy() {
        // Presenter cleanup runs once the fragment itself is destroyed, after viewDestroy has
        // already been called in onDestroyView.
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the three keys that onCreate prefers over arguments when the fragment is
        // recreated.
        outState.putInt(ARGS_MODE, mMode)
        outState.putString(ARGS_NO, companyNo)
        outState.putString(ARGS_SOURCE, jobSource)
        super.onSaveInstanceState(outState)
    }

    override fun refreshOptionMenu() {
        // Invalidation makes onCreateMenu run again; it clears the menu before inflating, so items
        // are not duplicated.
        invalidateOptionsMenu()
    }

    override fun finishView() {
        activity?.finish()
    }

    /**
     * The save flag is stored in the adapter first, then the content list is refreshed to show it.
     */
    override fun updateSavedStatus(isSaved: Boolean) {
        mViewDetailAdapter.bindSaveStatus(isSaved)
        mScrollContentView?.also { view -> mViewDetailAdapter.updateList(view) }
    }

    /**
     * Does nothing while no context is attached.
     */
    override fun openWebView(url: String, title: String) {
        context?.also {
            startActivity(AdWebActivity.getLaunchIntent(it, title, url))
        }
    }

    /**
     * The text is set even when the hint is being hidden, so a later show displays the latest
     * text.
     */
    override fun showJobWarningHint(hint: String, isShow: Boolean) {
        binding.apply {
            hintTextView.text = hint
            setBehaviorEnable(isShow, BehaviorType.HINT)
        }
    }

    /**
     * The banner shows only for non-empty text. The first action shows with at least one ad and
     * the second with at least two; with three ads only the first two get buttons. The same data
     * is passed to the adapter's content view.
     */
    override fun showCareerFairView(careerFairText: String, adModel: List<BaseAdModel>) {
        setBehaviorEnable(careerFairText.isNotEmpty(), BehaviorType.CAREER_FAIR)
        binding.apply {
            careerFairTextView.text = careerFairText
            careerFairAction1TextView.enableUse(adModel.isNotEmpty())
            careerFairAction2TextView.enableUse(adModel.size > 1)
            if (adModel.isNotEmpty()) {
                setCareerFairAction(careerFairAction1TextView, adModel[0])
                if (adModel.size > 1) {
                    setCareerFairAction(careerFairAction2TextView, adModel[1])
                }
            }
        }
        mScrollContentView?.also { view -> mViewDetailAdapter.showCareerFairView(view, careerFairText, adModel) }
    }

    /**
     * Each button opens its own ad through the presenter.
     */
    private fun setCareerFairAction(textView: TextView, adModel: BaseAdModel) {
        textView.apply {
            text = adModel.getTitle()
            setOnClickListener { mPresenter.openAd(adModel) }
        }
    }

    /**
     * Both snackbars are anchored on the content view.
     */
    override fun renderFailedSnackBar(message: String) {
        showRoundSnackBar(binding.content, message)
    }

    override fun renderActionSnackBar(message: String, actionTitle: String, action: () -> Unit) {
        showRoundActionSnackBar(
            binding.content,
            message,
            actionTitle,
            action = action,
        )
    }

    /**
     * Same sheet as showFocusCompanyBottomSheet, but with the third newInstance flag set to true.
     * Both are shown on childFragmentManager, where setFragmentResultListener also listens.
     */
    override fun showFocusCompanyDetailBottomSheet(
        companyNo: String,
        companyName: String,
        source: String,
        focusCompanyLogPageType: FocusCompanyLogPageType,
    ) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo,
            companyName,
            true,
            source,
            focusCompanyLogPageType,
        ).show(childFragmentManager, null)
    }

    override fun showFocusCompanyBottomSheet(
        companyNo: String,
        companyName: String,
        source: String,
        focusCompanyLogPageType: FocusCompanyLogPageType,
    ) {
        FocusCompanyBottomSheetDialogFragment.newInstance(companyNo, companyName, false, source, focusCompanyLogPageType)
            .show(childFragmentManager, null)
    }

    override fun openCompanyEmptyActivity(companyNo: String, companyName: String) {
        startActivity(EmptyActivity.getLaunchIntentForCompany(requireContext(), companyNo, companyName))
    }

    /**
     * The job list is opened by company number and source only.
     */
    override fun openCompanyJobListPage(companyNo: String, companyName: String, source: String) {
        startActivity(
            OrgJobListActivity.createIntent(
                context = requireContext(),
                companyNo = companyNo,
                source = source,
            )
        )
    }

    /**
     * Opens another company detail activity, so detail pages can stack.
     */
    override fun openCompanyDetailPage(companyNo: String, source: String) {
        startActivity(OrgDetailActivity.getLaunchIntent(requireContext(), companyNo, source))
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(requireContext()))
    }

    /**
     * Maps each banner type to its container and toggles it through enableUse.
     */
    private fun setBehaviorEnable(isEnable: Boolean, isBehaviorType: BehaviorType) {
        when (isBehaviorType) {
            BehaviorType.HINT -> binding.hintConstraintLayout.enableUse(isEnable)
            BehaviorType.CAREER_FAIR -> binding.careerFairConstraintLayout.enableUse(isEnable)
        }
    }

    /**
     * Updates only the save status and bottom bar, without rebinding the rest of the page.
     */
    override fun showOrgSaveSubscribeState(data: GetCompanyDetailResult.Data) {
        mViewDetailAdapter.apply {
            bindSaveStatus(data.isSaved)
            mBottomBarView?.also { view -> bindBottomBarView(view, data) }
        }
    }

    override fun showOrgData(data: GetCompanyDetailResult.Data) {
        // Content is made visible first, even in modes that bind nothing else.
        renderContent()

        if (mMode == ARGS_MODE_C) {
            mViewDetailAdapter.apply {
                // The app bar is collapsed without animation before one of the branches below
                // expands it again.
                expandAppBar(false)

                binding.toolbar.title = data.name
                mHasMainBanner = false
                // A banner needs a non-null upBanner with a non-empty photoUri. Then the toolbar
                // starts at ratio 0 (white icons, transparent title) over the banner, and the
                // banner is pushed below the top system-bar inset.
                if (data.upBanner != null && !TextUtils.isEmpty(data.upBanner!!.photoUri)) {
                    expandAppBar(true)
                    changeToolBar(0f)
                    mHasMainBanner = true
                    windowInsets?.also {
                        // Skipped when no insets have been received yet, so the banner keeps its
                        // layout margin.
                        binding.jobMainBanner.setMargins(0, it.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
                    }

                    // The load listener ignores both results; banner loading does not change this
                    // page's state.
                    bindMainBannerView(
                        data,
                        binding.jobMainBanner,
                        object : BannerLoadListener {
                            override fun onBannerLoaded(success: Boolean) {
                            }
                        },
                    )
                } else {
                    // Without a banner photo the toolbar starts fully colored (ratio 1).
                    mHasMainBanner = true
                    expandAppBar(true)
                    changeToolBar(1f)
                }

                // The placeholder covers the page while the banner and content margins are
                // recalculated, and is hidden when that work finishes.
                binding.placeholder.visible()

                // 等 toolbar 完成排版後再依其高度調整 banner 與內容區的版面
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.toolbar.awaitPostExecution {
                        // The maximum banner height is 200dp whenever upBanner is non-null, even
                        // with an empty photoUri. Otherwise it equals the toolbar height, so min
                        // and max match; for example, both are 56dp with a 56dp toolbar.
                        val height =
                            if (data.upBanner != null) {
                                this@OrgDetailPageFragment.resources.getDimensionPixelSize(R.dimen.dimen_200dp)
                            } else {
                                binding.toolbar.height
                            }

                        // With an upBanner the content is pulled up 16dp over the banner's bottom
                        // edge; otherwise the top margin is 0.
                        val topMargin = data.upBanner?.let { -this@OrgDetailPageFragment.resources.getDimensionPixelSize(R.dimen.dimen_16dp) } ?: 0

                        (binding.jobMainBanner.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                            params.matchConstraintMinHeight = binding.toolbar.height
                            params.matchConstraintMaxHeight = height
                            binding.jobMainBanner.layoutParams = params
                        }

                        binding.scrollContentContainer.run {
                            setMargins(marginLeft, topMargin, marginRight, marginBottom)
                        }
                    }
                    // Runs only if the coroutine finishes. The launch is tied to the view
                    // lifecycle, so it is cancelled with the view.
                    binding.placeholder.gone()
                }

                // Org title
                mStaticTitleView?.apply {
                    // The title box, the content and the bottom bar are each bound only if the
                    // adapter created them.
                    mViewDetailAdapter.bindTitleBoxView(this, data)
                }

                // Org data page.
                mScrollContentView?.apply {
                    mViewDetailAdapter.bindScrollContentView(this, data)
                }

                // Bottom
                mBottomBarView?.also { view ->
                    binding.bottomBarContainer.visible()
                    bindBottomBarView(view, data)

                    // 尚未顯示過追蹤公司 spotlight 時顯示提示
                    if (!SharedPreferenceHelper.isCompanyDetailFollowCompanySpotlightShowed(requireContext()) &&
                        isAdded && !isDetached
                    ) {
                        showFollowCompanySpotLightHint(
                            view,
                            requireActivity(),
                        )
                    }
                }

                // The save status is bound after the views that display it.
                bindSaveStatus(data.isSaved)
            }

            // Records a browse event for this company with the analytics tracker.
            traceLog(
                JobActivityTraceData(
                    JobActivityTraceData.Channel.COMPANY,
                    JobActivityTraceData.Activity.BROWSE,
                    orgName = data.name,
                ),
            )

            // Each scroll change lets the adapter react and rechecks every exposure tracker, so
            // items scrolled into view are logged.
            binding.scrollview.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                    mViewDetailAdapter.onViewScroll(binding.scrollview, mScrollContentView)
                    trackers.forEach {
                        it.check()
                    }
                },
            )
            // addToolbarEventListener removes the listener before adding it, so repeated
            // showOrgData calls keep a single registration.
            addToolbarEventListener()
            // Runs after the tabs are set up for this data; tabs added later by other render calls
            // do not re-run it.
            adjustToolbarView()
        }
    }

    override fun showDiamondAds(adList: List<IFlexible<*>>, listener: (model: BaseAdModel) -> Boolean) {
        mScrollContentView?.apply {
            mViewDetailAdapter.bindDiamondAd(this, adList, listener)
        }
    }

    override fun showCompanyPostList(
        companyName: String,
        orgNo: String,
        data: List<CompanyPostListResult.Data>,
        hasMorePage: Boolean,
    ) {
        // The parked tab is re-added at its enum index. addTab throws when that index is past the
        // current tab count, and then the tab is appended instead; for example, index 4 with three
        // tabs appends it at 3.
        if (data.isNotEmpty()) {
            val enum = OrgAnchorTabEnum.CompanyNews
            pendingAppendTabItem[OrgAnchorTabEnum.CompanyNews]?.also { tab ->
                runCatching {
                    binding.tabs.addTab(tab, enum.tabIndex)
                }.onFailure {
                    binding.tabs.addTab(tab)
                }
                // Removing the map entry ensures the tab is added back at most once.
                pendingAppendTabItem.remove(OrgAnchorTabEnum.CompanyNews)
            }
        }
        mScrollContentView?.apply {
            // The tab at this index is enabled only when there are posts.
            setAnchorTabEnabled(binding.tabs, OrgAnchorTabEnum.CompanyNews, data.isNotEmpty())
            mViewDetailAdapter.bindCompanyPostList(
                this,
                companyName,
                orgNo,
                data,
                hasMorePage,
            )
        }
    }

    override fun showSimilarCompany(orgList: List<IFlexible<*>>, listener: (model: Company) -> Boolean) {
        mScrollContentView?.apply {
            mViewDetailAdapter.bindSimilar(this, orgList) { item -> listener(item as Company) }
        }
    }

    /**
     * Content and placeholder are mutually exclusive. This state hides the placeholder and stops
     * the spinner.
     */
    override fun renderContent() {
        binding.content.visibility = View.VISIBLE
        binding.placeholder.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Hides content and the retry block and shows the spinner. The flag is not read.
     */
    override fun renderLoading(fullPageLoad: Boolean) {
        binding.content.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        binding.loadRetry.loadRetry.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = true
    }

    /**
     * The failure action is handed to DataViewControl, and the retry block is shown over the
     * placeholder.
     */
    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        binding.content.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.loadRetry.loadRetry.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Both popups are anchored on the content view.
     */
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        DataViewControl.renderPopupView(context, binding.content, text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        DataViewControl.renderPopupAction(context, binding.content, action)
    }

    /**
     * The base class, this fragment's remote command handler and DataViewControl each get the
     * message, in that order.
     */
    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        handleRemoteCommand(context, intent)
        mDataViewControl?.apply {
            renderForRemoteDebugMessage(context, intent, this@OrgDetailPageFragment)
        }
    }

    override fun context(): Context {
        // Falls back to the application context of the activity when the fragment has no context.
        // requireActivity inside activity() throws if there is no activity either.
        return getContext() ?: activity().applicationContext
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    /**
     * These three overrides only delegate to the base fragment, to satisfy the view contract.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent) {
        super<PresentationBaseFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseFragment>.closeView(resultCode)
    }

    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?,
    ) {
        binding.content.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        binding.loadRetry.loadRetry.visibility = View.VISIBLE
        binding.loadRetry.retryMessage.text = failureText
        // With null or empty button text the retry button is hidden and its listener cleared, so
        // an earlier callback cannot fire.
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
     * Filled by registerRecyclerViewExposureTracker. Checked on scroll and AppBar offset changes,
     * reset and checked on resume, and disposed and cleared in onDestroyView.
     */
    internal val trackers = mutableListOf<IExposureTracker>()
    /**
     * Selection and reselection run the same handler, so tapping the current tab scrolls to its
     * section again.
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
            // The handler can run while the view is gone, so it reads _binding and returns early
            // rather than throwing.
            val binding = _binding ?: return
            val view = mScrollContentView ?: return
            val position = tab.position
            // Moves the indicator to the tapped tab at once, without waiting for the scroll to
            // settle.
            binding.tabs.setScrollPosition(position, 0f, true)

            val behavior = binding.scrollview
                .layoutParams
                .let { it as? CoordinatorLayout.LayoutParams }
                ?.behavior
                .let { it as? OrgBehaviorContentScrolling }

            // A null tag means the tab is enabled; updateTabStyle sets the tag to "disabled"
            // otherwise. An enabled tab scrolls to its section, and a disabled one only re-syncs
            // the nested scroll.
            when (tab.view.tag == null) {
                true -> {
                    val anchorView = mViewDetailAdapter.getAnchorView(view, position)
                    Timber.d("getAnchorView for index $position: ${if (anchorView != null) "found" else "null"}")
                    // A missing anchor or one marked GONE sends the page back to the top. The tabs
                    // are hidden, and the offset listener shows them again once the app bar
                    // collapses far enough.
                    when (anchorView?.visibility == View.GONE || anchorView == null) {
                        true -> {
                            Timber.d("No anchor view found or view is gone, scrolling to top")

                            if (mHasMainBanner) {
                                expandAppBar(true)
                            }

                            binding.tabs.visibility = View.INVISIBLE
                            binding.scrollview.apply {
                                // Focus is requested on the title container before scrolling, and
                                // the smooth scroll to 0 lasts 100 ms.
                                requestChildFocus(binding.staticTitleContainer, binding.staticTitleContainer)
                                smoothScrollTo(0, 0, 100)
                            }
                        }
                        false -> {
                            Timber.d("Anchor view found, collapsing AppBar and scrolling to position")

                            // The app bar is collapsed first, so the tabs are pinned when
                            // calculateScrollPosition reads their screen position.
                            expandAppBar(false)
                            binding.scrollview.requestChildFocus(anchorView, anchorView)
                            // The binding is checked again because calculateScrollPosition returns
                            // 0 without a binding.
                            if (_binding != null) {
                                val scrollY = calculateScrollPosition(anchorView)
                                binding.scrollview.smoothScrollTo(0, scrollY, 100)
                            }
                        }
                    }
                }
                false -> {
                    // A disabled tab does not scroll to a section; only the AppBar and content
                    // nested scroll state are re-synced.
                    checkAnchorTab()

                    if (behavior == null) {
                        Timber.w("OrgBehaviorContentScrolling not found, using fallback method")
                        // Without the behavior, the page is nudged 1px and put back on the next
                        // message-loop pass, so scroll listeners run again without a visible jump.
                        val currentScrollY = binding.scrollview.scrollY
                        binding.scrollview.scrollTo(0, currentScrollY + 1)
                        binding.scrollview.post { binding.scrollview.scrollTo(0, currentScrollY) }
                    }
                }
            }
        }
    }
    /**
     * Tab copies removed in onCreateView, keyed by anchor. An entry is removed as soon as its tab
     * is added back.
     */
    private val pendingAppendTabItem = hashMapOf<OrgAnchorTabEnum, TabLayout.Tab>()

    /**
     * Adds up each view's top up to the scroll view to get the anchor's offset inside the scroll
     * content. It then subtracts the on-screen gap between the scroll view's top and the tabs'
     * bottom, and clamps the result at 0. For example, offset 1200, tabs bottom at 300 and scroll
     * view top at 250 gives 1150.
     */
    private fun calculateScrollPosition(
        targetView: View?,
    ): Int {
        val binding = _binding ?: return 0
        return try {
            var y = 0
            var currentView: View? = targetView
            // For a null target the loop does not run and y stays 0. For a view outside the scroll
            // view it walks up to the root.
            while (currentView != null && currentView != binding.scrollview) {
                y += currentView.top
                currentView = currentView.parent as? View
            }
            val tabsLocation = IntArray(2)
            binding.tabs.getLocationOnScreen(tabsLocation)
            val tabsBottom = tabsLocation[1] + binding.tabs.height
            val scrollviewTop = run {
                val loc = IntArray(2)
                binding.scrollview.getLocationOnScreen(loc)
                loc[1]
            }
            val finalScrollPosition = y - (tabsBottom - scrollviewTop)
            max(0, finalScrollPosition)
        } catch (e: Exception) {
            Timber.e(e, "Error in simple calculation")
            0
        }
    }

    private fun traceLog(traceData: JobActivityTraceData) {
        // Forwards the event to EmarsysManager.
        EmarsysManager.trackJobActivityEvent(traceData)
    }

    private fun setFragmentResultListener() {
        // Registered on childFragmentManager with the view's lifecycle owner, so the listener is
        // removed when the view is destroyed. A missing or empty company number in the result is
        // ignored.
        childFragmentManager.setFragmentResultListener("FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY", viewLifecycleOwner) { requestKey, bundle ->
            when (requestKey) {
                "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY" -> {
                    val companyNo = bundle.getString("FRAGMENT_RESULT_BUNDLE_COMPANY_NO") ?: ""
                    if (companyNo.isNotEmpty()) {
                        mPresenter.setUnFocusCompany(companyNo)
                    }
                }
            }
        }
    }

    /**
     * Registered on the host activity. onCreateMenu clears the menu before inflating, and item
     * clicks go to the adapter.
     */
    private fun addMenu() {
        activity?.apply {
            addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menu.clear()
                        menuInflater.inflate(R.menu.org_detail, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        return mViewDetailAdapter.onOptionsItemSelected(menuItem)
                    }
                },
            )
        }
    }

    private fun adjustViewPadding() {
        val binding = _binding ?: return
        binding.run {
            // Only the left and right insets become root padding. Top and bottom insets are
            // applied to the toolbars, the return button and the bottom bar instead, and the IME
            // and cutout are included in the combined inset.
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, windowInsets ->
                val systemBarInset = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                        WindowInsetsCompat.Type.displayCutout() or
                        WindowInsetsCompat.Type.ime(),
                )
                view.setPadding(systemBarInset.left, view.paddingTop, systemBarInset.right, view.paddingBottom)

                // Posted so these paddings are set outside the inset dispatch, after the current
                // pass.
                view.post {
                    toolbar.updatePadding(top = systemBarInset.top)
                    placeholderToolbar.updatePadding(top = systemBarInset.top)
                    videoCallReturn.updatePadding(top = systemBarInset.top)
                    bottomBarContainer.setPadding(
                        bottomBarContainer.paddingLeft,
                        bottomBarContainer.paddingTop,
                        bottomBarContainer.paddingRight,
                        systemBarInset.bottom,
                    )
                }

                // Stored for showOrgData. The insets are returned unconsumed, so child views still
                // receive them.
                this@OrgDetailPageFragment.windowInsets = windowInsets
                windowInsets
            }
        }
    }

    /**
     * Ratio 0 gives white icons and a transparent title; ratio 1 gives orange icons and a gray
     * title. ColorUtil.argbEval blends the colors for values in between.
     */
    private fun changeToolBar(ratio: Float) {
        val binding = _binding ?: return
        val iconColor = ColorUtil.argbEval(ratio, mColorWhite, mColorOrange)
        val titleColor = ColorUtil.argbEval(ratio, mColorTransparent, mColorBlack)
        binding.toolbar.run {
            setTitleTextColor(titleColor)
            setToolbarIconColor(toolbar = this, color = iconColor)
        }
    }

    /**
     * Tints the navigation icon, the overflow icon and every menu item icon that has one. Null
     * icons are skipped.
     */
    private fun setToolbarIconColor(toolbar: Toolbar, color: Int) {
        toolbar.run {
            navigationIcon?.setTint(color)
            overflowIcon?.setTint(color)
            menu?.run {
                for (index in 0 until size()) {
                    getItem(index).run {
                        icon?.setTint(color)
                    }
                }
            }
        }
    }

    /**
     * The tabs, the career fair banner and the hint fade together.
     */
    private fun changeToolbarContainerAlpha(alpha: Float) {
        val binding = _binding ?: return
        binding.tabs.alpha = alpha
        binding.careerFairConstraintLayout.alpha = alpha
        binding.hintConstraintLayout.alpha = alpha
    }

    /**
     * verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so the scrim
     * alpha is the collapsed fraction. currentOffset is the part of the range still showing. For
     * range 400, toolbar 100 and offset -340, currentOffset is 60; the tabs show (60 ≤ 80) and the
     * fade alpha is 0.4.
     */
    private val topBannerOffsetChangeListener: AppBarLayout.OnOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            _binding?.run {
                val scrollRange = appBarLayout.totalScrollRange.toFloat()
                val collapseOffset = abs(verticalOffset).toFloat()
                bannerScrim.alpha = collapseOffset / scrollRange
                val currentOffset = scrollRange - collapseOffset

                // Once the visible range fits within the toolbar height, the toolbar turns solid
                // gray and fully colored. The tabs appear only after another fifth of the toolbar
                // height has scrolled away.
                if (currentOffset <= toolbar.height) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.navtab_gray))
                    if (currentOffset <= toolbar.height - (toolbar.height / 5)) {
                        tabs.visibility = View.VISIBLE
                    } else {
                        tabs.visibility = View.INVISIBLE
                    }

                    changeToolBar(1f)
                    changeToolbarContainerAlpha(1 - currentOffset / (toolbar.height))
                } else {
                    // Above that point the toolbar keeps the gradient background, white icons and
                    // hidden, transparent tabs.
                    toolbar.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_toolbar_gradient_grey_transparent)
                    tabs.visibility = View.INVISIBLE

                    changeToolBar(0f)
                    changeToolbarContainerAlpha(0f)
                }

                // AppBar movement changes what is on screen, so every tracker is checked again.
                trackers.forEach {
                    it.check()
                }
            }
        }

    /** 移除 AppBar 位移監聽器 */
    private fun releaseToolbarEventListener() {
        val binding = _binding ?: return
        binding.run {
            appbar.removeOnOffsetChangedListener(
                topBannerOffsetChangeListener,
            )
        }
    }

    /** 設定 AppBar 位移監聽器 */
    private fun addToolbarEventListener() {
        // Removing first keeps the listener registered at most once.
        releaseToolbarEventListener()
        val binding = _binding ?: return
        binding.run {
            appbar.addOnOffsetChangedListener(
                topBannerOffsetChangeListener,
            )
        }
    }

    private fun expandAppBar(isExpand: Boolean) {
        val binding = _binding ?: return
        // Always changes state without animation, so the toolbar colors jump straight to their new
        // state.
        binding.appbar.setExpanded(isExpand, false)
    }

    /**
     * Selects which top banner setBehaviorEnable toggles.
     */
    private enum class BehaviorType {
        HINT, CAREER_FAIR
    }

    /**
     * List item for one tag. Equality and hash use only the tag, so two items with equal tags
     * count as the same item in FlexibleAdapter.
     */
    class SkillModelItem(private val tag: Tag) : AbstractFlexibleItem<SkillModelItem.ViewHolder>() {
        override fun equals(other: Any?): Boolean {
            if (other is SkillModelItem) {
                return other.tag == tag
            }
            return false
        }

        override fun hashCode(): Int {
            return tag.hashCode()
        }

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>,
        ): ViewHolder {
            return ViewHolder(view, adapter)
        }

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: ViewHolder,
            position: Int,
            payloads: MutableList<Any?>,
        ) {
            // The tag title is colored link blue. Every item except the last gets a gray "、" after
            // it; with three items, positions 0 and 1 get the separator.
            val text = tag.title
            val spannable = SpannableStringBuilder()
                .append(
                    text,
                    getTextColorSpan(holder.contentView.context),
                    18,
                )
            if (position < adapter.itemCount - 1) {
                spannable.append("、", getDividerColorSpan(holder.contentView.context), 18)
            }
            holder.tvLabel.text = spannable
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_job_detail_skill
        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(view, adapter) {
            val tvLabel: TextView = view.findViewById(R.id.label)!!
        }

        /**
         * The two spans are created once from the first context's colors and then shared by every
         * item.
         */
        companion object {
            private var textColorSpan: ForegroundColorSpan? = null
            private var dividerColorSpan: ForegroundColorSpan? = null

            private fun getTextColorSpan(context: Context): ForegroundColorSpan {
                return textColorSpan ?: ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.link_blue,
                    ),
                ).also {
                    textColorSpan = it
                }
            }

            private fun getDividerColorSpan(context: Context): ForegroundColorSpan {
                return dividerColorSpan ?: ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.primary_gray,
                    ),
                ).also {
                    dividerColorSpan = it
                }
            }
        }
    }

    override fun renderSocialLinkView(binding: ViewOrgDetailFeatureBlockBinding, list: List<SocialLinkModel>) {
        // Does nothing while no context is attached.
        val context = context ?: return

        binding.apply {
            // The shimmer stops before the list is shown.
            shimmerContainer.stopShimmer()
            shimmerContainer.hideShimmer()

            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Each call adds another 12dp spacing decoration to the same RecyclerView.
            recyclerView.addItemDecoration(SpaceItemDecoration(12.dpToPx(), 0))
            val adapter = OrgSocialLinkAdapter(
                object : IOrgSocialLinkListener {
                    override fun onItemClick(data: SocialLinkModel) {
                        data.linkUrl.let {
                            // A blank link opens nothing, but the click is still logged.
                            if (it.isNotBlank()) {
                                OpenUrlUtil.openUrlByExternalApplication(context, it)
                            }
                        }
                        FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.PrimaryFunction,
                            "V2[公司頁]" + FADef.Value.ClickSocialLinkItem.text(),
                        )
                    }
                },
            )
            recyclerView.run {
                layoutManager = manager
                setAdapter(adapter)
                val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
                val paddingBottom = resources.getDimensionPixelSize(R.dimen.dimen_8dp)
                // Horizontal padding is 16dp and bottom padding 8dp; the existing top padding is
                // kept.
                setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
            }

            adapter.submitList(list)
        }
    }

    override fun renderBrandVideoView(binding: ViewOrgBrandVideoItemBinding, url: String) {
        // Tied to the view lifecycle, so leaving the view cancels the work. The HTML meta is
        // fetched on the IO dispatcher and bound back on Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                parseBrandVideoMeta(url)
            }

            loadOrgBrandVideo(
                binding = binding,
                result = result,
            )
        }
    }

    /**
     * An image is shown only for a successful result with a non-empty image URL; anything else
     * shows the error drawable at once.
     */
    private fun loadOrgBrandVideo(binding: ViewOrgBrandVideoItemBinding, result: HtmlMetaResult) {
        val context = context ?: return
        val errorImageDrawable = context.takeDrawable(R.drawable.ic_pic_error_img)
        val image = result.data.image ?: ""
        when (result.isSuccess && image.isNotEmpty()) {
            true -> {
                // The click opens the result's URL externally and logs it. A null URL makes the
                // click do nothing.
                binding.root.setOnClickListener {
                    result.data.url?.also {
                        OpenUrlUtil.openUrlByExternalApplication(context, it)
                        FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.PrimaryFunction,
                            "V2[公司頁]" + FADef.Value.ClickCompanyVideoItem.text(),
                        )
                    }
                }

                // Glide caches both source and transformed data on disk, and falls back to the
                // error drawable if the load fails.
                Glide.with(context).load(image)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.ic_pic_error_img),
                    ).listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Both callbacks return false, so Glide still puts the image or the
                            // error drawable into the view after this code runs.
                            if (_binding == null) {
                                return false
                            }
                            binding.apply {
                                brandVideoImage.apply {
                                    // On success the play icon appears and the shimmer stops.
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                                    playImage.visible()
                                    shimmerContainer.stopShimmer()
                                    shimmerContainer.hideShimmer()
                                }
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            if (_binding == null) {
                                return false
                            }
                            Timber.e(e, "Failed to load brand video image: $image")
                            binding.apply {
                                brandVideoImage.apply {
                                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                                    setImageDrawable(errorImageDrawable)
                                }
                                shimmerContainer.stopShimmer()
                                shimmerContainer.hideShimmer()
                            }
                            return false
                        }
                    })
                    .into(binding.brandVideoImage)
            }

            false -> {
                binding.apply {
                    shimmerContainer.stopShimmer()
                    shimmerContainer.hideShimmer()
                    brandVideoImage.apply {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageDrawable(errorImageDrawable)
                    }
                }
            }
        }
    }

    /**
     * Shows a two-column grid with 12dp spacing in both directions, after stopping the shimmer.
     */
    override fun renderCommonlyToolView(binding: ViewOrgDetailFeatureBlockBinding, list: List<CommonlyToolModel>) {
        val context = context ?: return

        binding.apply {
            shimmerContainer.stopShimmer()
            shimmerContainer.hideShimmer()

            val manager = GridLayoutManager(context, 2)
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    resources.getDimensionPixelSize(R.dimen.dimen_12dp),
                    resources.getDimensionPixelSize(R.dimen.dimen_12dp),
                ),
            )
            val adapter = OrgCommonlyToolsAdapter(
                object : IOrgCommonlyToolListener {
                    // A tool tap opens this company's job list with the COMPANY sort type, using
                    // the tool title and the page's job source.
                    override fun onItemClick(data: CommonlyToolModel) {
                        startActivity(
                            OrgJobListActivity.createIntent(
                                requireContext(),
                                OrgJobsParam(
                                    companyNo,
                                    "",
                                    "",
                                    CompanyJobsSortType.COMPANY,
                                    data.title,
                                    jobSource,
                                    null,
                                ),
                                false,
                            ),
                        )
                        FAHelper.logClick(
                            firebaseAnalytics,
                            FADef.Event.PrimaryFunction,
                            "V2[公司頁]" + FADef.Value.ClickCommonToolsAndTechItem.text(),
                        )
                    }
                },
            )
            recyclerView.run {
                layoutManager = manager
                setAdapter(adapter)
                val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
                val paddingTop = resources.getDimensionPixelSize(R.dimen.dimen_4dp)
                // The vertical padding is 4dp on both top and bottom.
                setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingTop)
            }

            adapter.submitList(list)
        }
    }

    override fun renderJobSearchQAndAView(binding: ViewOrgDetailFeatureBlockBinding, list: List<JobSearchQAndAModel>) {
        val context = context ?: return

        binding.apply {
            shimmerContainer.stopShimmer()
            shimmerContainer.hideShimmer()

            // Re-adds the parked Q&A tab the same way showCompanyPostList handles the news tab. It
            // falls back to appending if the index is out of range, and the tab is added at most
            // once.
            if (list.isNotEmpty()) {
                val enum = OrgAnchorTabEnum.JobQnA
                pendingAppendTabItem[enum]?.also { tab ->
                    runCatching {
                        this@OrgDetailPageFragment.binding.tabs.addTab(tab, enum.tabIndex)
                    }.onFailure {
                        this@OrgDetailPageFragment.binding.tabs.addTab(tab)
                    }
                    pendingAppendTabItem.remove(OrgAnchorTabEnum.JobQnA)
                }
            }

            // The tab at the Q&A index is enabled only for a non-empty list.
            setAnchorTabEnabled(this@OrgDetailPageFragment.binding.tabs, OrgAnchorTabEnum.JobQnA, list.isNotEmpty())

            val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val action: () -> Unit = {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.PrimaryFunction,
                    "V2[公司頁]" + FADef.Value.ClickJobQAItem.text(),
                )
            }
            // lateinit lets the listener, which is built as the adapter's own constructor
            // argument, refer to the adapter. It is read only on clicks, after assignment.
            lateinit var adapter: OrgJobSearchQAndAAdapter
            val adapterRef = Ref.ObjectRef<OrgJobSearchQAndAAdapter>()
            adapter = OrgJobSearchQAndAAdapter(
                JobSearchQAndAListener(action, list, adapterRef, this@OrgDetailPageFragment),
            )
            adapterRef.element = adapter
            recyclerView.run {
                layoutManager = manager
                setAdapter(adapter)
                // The divider is hidden under any item the adapter currently shows as expanded.
                // Positions outside the list keep their divider.
                addItemDecoration(
                    QADividerDecoration(
                        isExpanded = { position: Int ->
                            adapter.currentList
                                .getOrNull(position)
                                ?.isExpanded
                                ?: false
                        },
                        dividerColor = ContextCompat.getColor(context, R.color.separate_gray),
                        dividerHeight = resources.getDimensionPixelSize(R.dimen.dimen_1dp),
                    ),
                )
            }

            adapter.submitList(list)
        }
    }

    override fun renderTeamMemberView(binding: ViewOrgDetailFeatureBlockBinding, list: List<TeamMemberModel>) {
        // The first call, with no adapter yet, builds a two-column grid with 16dp spacing, starts
        // the shimmer and submits the list. Later calls stop the shimmer and only submit.
        val recyclerView = binding.recyclerView
        val context = context ?: return

        val adapter = recyclerView.adapter
        when (adapter == null) {
            true -> {
                binding.apply {
                    shimmerContainer.startShimmer()

                    val manager = GridLayoutManager(context, 2)
                    recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            2,
                            resources.getDimensionPixelSize(R.dimen.dimen_16dp),
                            resources.getDimensionPixelSize(R.dimen.dimen_16dp),
                        ),
                    )
                    val adapter2 = OrgTeamMemberAdapter(
                        object : IOrgTeamMemberListener {
                            override fun onItemClick(data: TeamMemberModel) {
                                // An empty profile link opens nothing, but the click is still
                                // logged.
                                data.profileLink.let {
                                    if (it.isNotEmpty()) {
                                        mPresenter.openTeamMemberPage(it)
                                    }
                                }
                                FAHelper.logClick(
                                    firebaseAnalytics,
                                    FADef.Event.PrimaryFunction,
                                    "V2[公司頁]" + FADef.Value.ClickTeamMembersItem.text(),
                                )
                            }
                        },
                    )
                    recyclerView.run {
                        layoutManager = manager
                        setAdapter(adapter2)
                        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.dimen_16dp)
                        val paddingTop = resources.getDimensionPixelSize(R.dimen.dimen_12dp)
                        setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingTop)
                    }

                    adapter2.submitList(list)
                }
            }

            false -> {
                binding.apply {
                    shimmerContainer.stopShimmer()
                    shimmerContainer.hideShimmer()

                    // A later call submits only if the RecyclerView still holds an
                    // OrgTeamMemberAdapter.
                    if (adapter is OrgTeamMemberAdapter) {
                        adapter.submitList(list)
                    }
                }
            }
        }
    }

    override fun registerViewExposureTracker(list: List<FirebaseViewTraceData>) {
        // Each trace item's view becomes a tag. Tracking runs in the view lifecycle scope and is
        // keyed by this fragment.
        val tagList = list.map { it.view }
        viewLifecycleOwner.lifecycleScope.launch {
            com.m104.presentation.feature.detail.org_detail.registerViewExposureTracker(
                traceList = list,
                fragment = this@OrgDetailPageFragment,
                views = tagList
            )
        }
    }

    override fun registerRecyclerViewExposureTracker(view: RecyclerView) {
        // On exposure, only a picture-item view holder maps to a content string, chosen by its
        // attribute. Other holders, or a position that is not laid out, give an empty string, and
        // nothing is logged.
        val tracker: IExposureTracker = RecyclerViewExposureTracker(view) { _, position ->
            (view.findViewHolderForAdapterPosition(position)
                ?.let {
                    when (it) {
                        is DetailPictureModelItem.ViewHolder -> when (it.attribute) {
                            PhotoAttribute.CORPORATE_IMAGE -> String.format("V2[公司頁]%s", FADef.View.CorporateImageBigItem.text)
                            PhotoAttribute.CORPORATE_IMAGE_RIGHT -> String.format("V2[公司頁]%s", FADef.View.CorporateImageRightItem.text)
                        }
                        else -> ""
                    }
                } ?: "")
                .let { content ->
                    if (content.isNotEmpty()) {
                        FAHelper.logView(
                            firebaseAnalytics,
                            FADef.Event.PrimaryFunction.eventName,
                            content,
                        )
                    }
                }
            Timber.d("${view.id} exposed at position $position")
        }.also {
            // Checked once immediately, so items visible at registration are counted, and kept for
            // later rechecks.
            it.check()
            trackers.add(it)
        }
    }

    override fun updateTeamMemberView(list: List<TeamMemberModel>) {
        mScrollContentView?.apply {
            mViewDetailAdapter.updateTeamMemberView(this, list)
        }
    }

    /**
     * TabLayout.removeTab resets and pools the removed tab, so a fresh tab copies its id, text,
     * icon, custom view and description first. Other tab state is not copied. Returns null when no
     * tab exists at the enum's index.
     */
    private fun removeAnchorTab(tabLayout: TabLayout, tabEnum: OrgAnchorTabEnum): TabLayout.Tab? {
        var tabItem: TabLayout.Tab? = null
        tabLayout.getTabAt(tabEnum.tabIndex)?.also {
            tabItem = binding.tabs.newTab().also { newTabItem ->
                newTabItem.id = it.id
                newTabItem.text = it.text
                newTabItem.icon = it.icon
                newTabItem.customView = it.customView
                newTabItem.contentDescription = it.contentDescription
            }
            tabLayout.removeTab(it)
        }
        return tabItem
    }

    private fun setAnchorTabEnabled(tabLayout: TabLayout, tabEnum: OrgAnchorTabEnum, enabled: Boolean) {
        // Looks the tab up by index only; with no tab at that index nothing changes.
        tabLayout.getTabAt(tabEnum.tabIndex)?.also {
            updateTabStyle(it, isEnable = enabled)
        }
    }

    /** 更新 TabLayout.Tab 的樣式和啟用狀態 */
    private fun updateTabStyle(tab: TabLayout.Tab, isEnable: Boolean) {
        val view = (tab.view as? ViewGroup) ?: return
        // The tag is what the tab listener reads to decide between scrolling and re-syncing.
        view.tag = if (isEnable) null else "disabled"
        runCatching {
            // 找到 TextView 以設定透明度
            var textViewIndex = -1
            // The loop keeps the last TextView child. With none, the tab stays as it is apart from
            // its tag.
            for (i in 0 until view.childCount) {
                if (view.getChildAt(i) is TextView) {
                    textViewIndex = i
                }
            }

            if (textViewIndex == -1) {
                Timber.w("No TextView found in TabLayout.Tab view")
                return@runCatching
            }

            (view[textViewIndex] as? TextView)?.apply {
                // A disabled tab's label is drawn at half opacity.
                alpha = if (isEnable) 1.0f else 0.5f
            }
        }.onFailure {
            Timber.e(it, "Failed to update tab style")
        }
    }

    private fun adjustToolbarView() {
        val binding = _binding ?: return
        // For example, three tabs use fixed mode and four switch to scrollable mode.
        binding.tabs.tabMode = if (binding.tabs.tabCount <= TAB_SCROLLABLE_OVER_COUNT) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }
    }

    /** 重新同步 AppBar 與內容區的巢狀滾動狀態 */
    private fun checkAnchorTab(delayTime: Long = 0L) {
        val binding = _binding ?: return
        val behavior = binding.scrollview
            .layoutParams
            .let { it as? CoordinatorLayout.LayoutParams }
            ?.behavior
            .let { it as? OrgBehaviorContentScrolling }

        // With a positive delay it waits that long plus animationExtraDelayTime. It then skips the
        // sync when the app bar's whole height is its scroll range. With the default delay of zero
        // it syncs right away.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                if (delayTime > 0) {
                    delay(delayTime)
                }
            }

            if (delayTime > 0) {
                delay(animationExtraDelayTime)
            }

            if (delayTime > 0 && binding.appbar.totalScrollRange == binding.appbar.height) {
                return@launch
            }

            // A zero-distance non-touch nested scroll, posted to the tabs, makes the behavior
            // re-check its state without moving the content.
            binding.tabs.post {
                behavior?.onNestedScroll(
                    binding.content,
                    binding.scrollview,
                    binding.scrollview,
                    0,
                    0,
                    0,
                    0,
                    ViewCompat.TYPE_NON_TOUCH,
                    intArrayOf(0, 0),
                )
            }
        }
    }

}
