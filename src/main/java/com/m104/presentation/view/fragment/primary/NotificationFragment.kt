/*
 * Hosts three notification pages in a ViewPager2 with a tab strip whose custom tabs carry badge
 * dots, plus a promotion ad banner above them. The view is built in onCreateViewLazy and finished
 * in onViewCreatedLazy, where the current tab's selection callback runs by hand and the presenter
 * is bound and asked for ads. Badge counts arrive from UserManager's badge stream and light or
 * hide the cached dot views. Other screens switch pages by posting a fragment result through
 * navigate(). Selecting a tab clears that tab's counters back in UserManager. prevTabPosition and
 * badgeViewCache are the state shared by these paths.
 */
package com.m104.presentation.view.fragment.primary

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.m104.presentation.R
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.databinding.FragmentNotificationListBinding
import com.m104.presentation.databinding.TabTextButtonBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.domain.MultiPage.PageChangedListener
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.takeColorStateList
import com.m104.presentation.feature.matched.MatchedRuleBadgeStatusHelper
import com.m104.presentation.feature.notification.NotificationContract
import com.m104.presentation.feature.notification.NotificationPresenter
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.view.adapter.NotificationFragmentPagerAdapter
import com.m104.presentation.view.fragment.ActionModeable
import com.m104.presentation.view.fragment.BaseTabFragment
import com.m104.presentation.view.viewpager2.NoAnimTabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

class NotificationFragment : BaseTabFragment(), ActionModeable, OnTabSelectedListener, NotificationContract.View,
    MultiPage {

    @Inject
    lateinit var presenter: NotificationPresenter

    /**
     * The same adapter is queried by position in the visibility, action-mode and badge loops, so
     * every lookup goes through createFragment.
     */
    private val viewPagerAdapter by lazy { NotificationFragmentPagerAdapter(this@NotificationFragment) }
    /**
     * Keyed by tab position and filled while the mediator builds each tab. Weak references mean
     * updateTabState silently skips a position whose dot view is missing or has been collected.
     */
    private val badgeViewCache = SparseArray<WeakReference<View>>()
    /**
     * Cleared, not disposed, in onDestroyViewLazy, so the badge subscription lives only as long as
     * the view and the container can be reused when the view is created again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * 用以紀錄前一個選取到的tab的位置, 於換頁時傳至GA
     */
    private var prevTabPosition = 0

    /**
     * Applied once in onCreateViewLazy when nonzero, then reset to 0 so a later view creation does
     * not jump again.
     */
    private var defaultIndex: Int = 0
    private var pageChangedListener: PageChangedListener? = null

    private var _binding: FragmentNotificationListBinding? = null
    /**
     * Throws if used after onDestroyViewLazy has nulled _binding; adjustViewPadding reads _binding
     * directly for that reason.
     */
    private val binding get() = _binding!!

    /**
     * The order matters: onPageGone must read prevTabPosition before it is overwritten. For a move
     * from tab 0 to tab 2, PAGE_NAMES[0] is reported gone and PAGE_NAMES[2] visible, then
     * prevTabPosition becomes 2. Badges are only cleared while resumed, so selections made during
     * setup do not wipe counters.
     */
    private val onTabSelectedListener: OnTabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            pageChangedListener?.onPageGone(PAGE_NAMES[prevTabPosition])
            pageChangedListener?.onPageVisible(PAGE_NAMES[tab.position])
            exitActionMode()
            if (isResumed) {
                clearBadge(tab.position)
            }
            prevTabPosition = tab.position
            viewPagerAdapter.onTabSelected(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }

    /**
     * The banner starts only when attached to an activity, because startAdBanner touches the
     * binding. Every child page is then told to recheck its own visibility.
     */
    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        if (isVisible) {
            if (activity != null) {
                startAdBanner()
            }
        } else {
            pauseAdBanner()
        }
        val count = viewPagerAdapter.itemCount
        for (i in 0 until count) {
            (viewPagerAdapter.createFragment(i) as? BaseTabFragment)?.checkAndInvokeTabVisible()
        }
    }

    /**
     * Injection must happen before the view is created, since onViewCreatedLazy and the result
     * listeners use presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent(MainActivityComponent::class.java)
            .newJobComponent()
            .inject(this)
    }

    /**
     * The first listener sits on the activity's fragment manager and is tied to
     * viewLifecycleOwner, so it drops out when the view is destroyed. The second is registered on
     * this fragment's parent manager and is removed explicitly in onDestroy. Both are set again on
     * every view creation, replacing the earlier listener for the same key.
     */
    private fun bindFragmentResultListener() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            REQUEST_CODE_UPDATE_IS_AI_CLASSIFICATION_MESSAGE_ENABLE,
            viewLifecycleOwner
        ) { _: String, bundle: Bundle ->
            val isAiClassificationMessageEnable = bundle.getBoolean(KEY_IS_AI_CLASSIFICATION_MESSAGE_ENABLE, true)
            presenter.updateIsAiClassificationMessageEnable(isAiClassificationMessageEnable)
        }
        // Receives what the companion's navigate() posts, so callers must pass this fragment's
        // parent fragment manager.
        setFragmentResultListener(REQUEST_CODE_NAVIGATE_PAGE) { _, result ->
            val navigationType = BundleCompat.getParcelable(
                result,
                KEY_NAVIGATION_TYPE,
                NavigationType::class.java
            )
            // A missing or unreadable navigation type is null and falls into the else branch,
            // which shows page 0 and forwards the null value to the child.
            when (navigationType) {
                NavigationType.BrowseUser -> setNotificationPage(1) // 換頁至誰看過我
                NavigationType.MatchRule -> setNotificationPage(2) // 換頁至 訂閱條件V2
                NavigationType.Interview -> {
                    setNotificationPage(0) // 換頁至 已邀請我
                    // Sent through the child fragment manager so the content of page 0 can switch
                    // its own inner section after the outer page change.
                    childFragmentManager.setFragmentResult(
                        "FRAGMENT_RESULT_REQUEST_KEY", bundleOf(
                            "KEY_SWITCH_FRAGMENT" to "TAG_CALL_HISTORY_THREAD" // tab切換至通話紀錄
                        )
                    )
                }
                else -> {
                    setNotificationPage(0) // 換頁至 已邀請我
                    childFragmentManager.setFragmentResult(
                        "FRAGMENT_RESULT_REQUEST_KEY", bundleOf(
                            "KEY_SWITCH_FRAGMENT" to "TAG_ORG_NOTIFY_USER_REAL_TIME", // switch至換頁指定頁面
                            "FRAGMENT_RESULT_BUNDLE_KEY_NAVIGATION_TYPE" to navigationType
                        )
                    )
                }
            }
        }
    }

    /**
     * Fixed at true, so the non-lazy branches in onCreateView, onViewCreated and onDestroyView
     * never run.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isLazyLoadEnabled()) {
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            onCreateViewLazy(inflater, container, savedInstanceState)
        }
    }

    /**
     * The binding must exist before initViewPager2 reads it. The tab listener is added only after
     * the mediator has attached, so the initial selection is not reported here; onViewCreatedLazy
     * fires it by hand instead.
     */
    override fun onCreateViewLazy(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationListBinding.inflate(inflater, container, false)

        initViewPager2()

        prevTabPosition = binding.navigationTabs.selectedTabPosition
        binding.navigationTabs.addOnTabSelectedListener(onTabSelectedListener)

        disposables.add(
            UserManager.instance
                .badgeNotifyObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateBadge(it)
                }, {
                    Timber.w(it, "Error getting badge update")
                })
        )
        // Animated jump to the requested page; a value of 0 means no request.
        if (defaultIndex != 0) {
            binding.viewPager2.setCurrentItem(defaultIndex, true)
            defaultIndex = 0
        }
        return binding.root
    }

    /**
     * Swiping is disabled, so pages change only through tabs or setCurrentItem. Prefetch is off
     * and the view cache equals the page count, which is 3 for the three titles, so built pages
     * are kept rather than rebound.
     */
    private fun initViewPager2() {
        binding.viewPager2.apply {
            adapter = viewPagerAdapter
            isUserInputEnabled = false
            (getChildAt(0) as? RecyclerView)?.apply {
                layoutManager?.isItemPrefetchEnabled = false
                // 設定 RecyclerView 的快取大小
                setItemViewCacheSize(viewPagerAdapter.itemCount)
            }
        }

        // The configuration block runs once per tab position, inflating the custom tab view and
        // caching its badge dot under that position.
        NoAnimTabLayoutMediator(
            binding.navigationTabs,
            binding.viewPager2,
            true,
            false
        ) { tab: TabLayout.Tab, position: Int ->
            // cache badge view when init
            val view = getTabView(position)
            badgeViewCache.put(
                position,
                WeakReference(
                    view.badgeDot
                )
            )
            tab.customView = view.root
        }.attach()
    }

    /**
     * The result listeners and the inset listener need a created view, so they are set after the
     * lazy view setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isLazyLoadEnabled()) {
            super.onViewCreated(view, savedInstanceState)
        } else {
            onViewCreatedLazy(view, savedInstanceState)
        }
        bindFragmentResultListener()
        adjustViewPadding()
    }

    override fun onViewCreatedLazy(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedLazy(view, savedInstanceState)
        // TabLayout does not call a newly added listener for the tab that is already selected, so
        // the callback is invoked here to report the first page. The !! requires at least one tab.
        onTabSelectedListener.onTabSelected(binding.navigationTabs.getTabAt(binding.navigationTabs.selectedTabPosition)!!)

        presenter.setView(this)
        presenter.loadAd()
    }

    override fun onDestroyView() {
        if (isLazyLoadEnabled()) {
            super.onDestroyView()
        } else {
            onDestroyViewLazy()
        }
    }

    /**
     * Every step reads binding, so _binding is nulled last. The banner's process-lifecycle
     * observer is removed so the process lifecycle no longer holds the destroyed view. Setting the
     * adapter to null detaches the pages.
     */
    override fun onDestroyViewLazy() {
        super.onDestroyViewLazy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(binding.promotionAdView)
        binding.promotionAdView.stopBanner()
        binding.viewPager2.adapter = null
        disposables.clear()
        binding.navigationTabs.removeOnTabSelectedListener(onTabSelectedListener)

        presenter.cleanup()
        _binding = null
    }

    /**
     * Only the navigation listener needs explicit removal, because the AI-classification listener
     * already ends with the view lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        clearFragmentResultListener(REQUEST_CODE_NAVIGATE_PAGE)
    }

    override fun addPageChangedListener(listener: PageChangedListener) {
        this.pageChangedListener = listener
    }

    override fun removePageChangedListener() {
        this.pageChangedListener = null
    }

    /**
     * The guard keeps an out-of-range position from indexing PAGE_NAMES, falling back to
     * MultiPage's default name.
     */
    override fun getPageName(): String {
        return if ((prevTabPosition) in 0 until PAGE_NAMES.size) {
            PAGE_NAMES[prevTabPosition]
        } else {
            super<MultiPage>.getPageName()
        }
    }

    override val containerName: String
        get() = NotificationFragment::class.java.simpleName

    /**
     * Positions outside 0 until 3 are ignored. The call without a flag uses ViewPager2's default
     * smooth scroll.
     */
    private fun setNotificationPage(page: Int) {
        if (page >= 0 && page < PAGE_NAMES.size) {
            // 切換至對應頁
            binding.viewPager2.setCurrentItem(page)
        }
    }

    fun getPrevTabPosition(): Int {
        return prevTabPosition
    }

    /**
     * Only pages that are resumed and implement ActionModeable are notified; the others are
     * skipped.
     */
    override fun enterActionMode() {
        val count = viewPagerAdapter.itemCount
        for (i in 0 until count) {
            val fragment = viewPagerAdapter.createFragment(i)
            if (fragment.isResumed && fragment is ActionModeable) {
                fragment.enterActionMode()
            }
        }
    }

    /**
     * Mirrors enterActionMode. It is called on every tab change so a page left in action mode is
     * reset.
     */
    override fun exitActionMode() {
        val count = viewPagerAdapter.itemCount
        for (i in 0 until count) {
            val fragment = viewPagerAdapter.createFragment(i)
            if (fragment.isResumed && fragment is ActionModeable) {
                fragment.exitActionMode()
            }
        }
    }

    /**
     * Tab 0 shows when the five message and call counters sum above zero. For example, all message
     * counters at 0 and mobileCall at 2 give 2, so the dot stays on. Tab 2 also needs the
     * remote-config flag to be on.
     */
    private fun updateBadge(event: AppBadgeNotifyEvent) {
        updateTabState(
            0,
            (event.bcExclusive + event.bcExclusivePush + event.bcGeneral + event.bcGeneralPush + event.mobileCall) > 0
        )
        updateTabState(1, (event.browsed + event.browsedPush) > 0)
        updateTabState(2, FirebaseRemoteConfigHelper.isShowMatchJobResBadge() && event.matched > 0)
    }

    /**
     * Besides toggling the dot, this tells the page whether to refresh when it next becomes
     * visible. Nothing happens if the dot view is not cached.
     */
    private fun updateTabState(tabPosition: Int, shouldShow: Boolean) {
        badgeViewCache[tabPosition]?.get()?.apply {
            enableUse(shouldShow)
            (viewPagerAdapter.createFragment(tabPosition) as? BaseTabFragment)?.setShouldRefreshOnVisible(shouldShow)
        }
    }

    /**
     * This does nothing when UserManager has no current event.
     */
    private fun clearBadge(position: Int) {
        val event = UserManager.instance.currentBadgeNotify
        if (event != null) {
            when (position) {
                0 -> { // 已邀請我, 查看對話後清除badge
                    // Clearing applies only while AI classification is off. mobileCall is never
                    // reset here, so tab 0 can stay badged for calls after the message counters
                    // drop to 0.
                    if (!presenter.isAiClassificationMessageEnable()) {
                        UserManager.instance.currentBadgeNotify?.let {
                            UserManager.instance.updateBadgeNotify(
                                it.copy(
                                    bcGeneral = 0,
                                    bcExclusive = 0,
                                    bcExclusivePush = 0,
                                    bcGeneralPush = 0
                                )
                            )
                        }
                    }
                }

                1 -> {
                    UserManager.instance.updateBadgeNotify(
                        event.copy(
                            // 誰看過我, tab切換到才清除badge
                            browsed = 0,
                            browsedPush = 0
                        )
                    )
                }

                // matched is set to the helper's count rather than to 0, so the badge on tab 2
                // turns off only when that count is 0.
                2 -> {
                    // 訂閱條件, tab切換到就清除badge。
                    // 但清除userManager的訂閱badge之前, 要先更新上次查看的訂閱結果筆數
                    UserManager.instance.updateBadgeNotify(
                        event.copy(
                            matched = MatchedRuleBadgeStatusHelper.newInstance().count()
                        )
                    )
                }
            }
        }
    }

    /**
     * This listener clears the badge of whichever tab the strip currently has selected, and only
     * when the tab passed in is at position 1.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 1) {
            clearBadge(binding.navigationTabs.selectedTabPosition)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit

    /**
     * The screen view is logged again on each resume, and the helper's badge for position 2 is
     * cleared whenever this fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        // For GA screen view by viewPage scroll
        binding.promotionAdView.resetViewHistory()
        binding.promotionAdView.logCurrentScreenView()
        // when user open notification fragment, we will clear MATCHED_RULE badge
        MatchedRuleBadgeStatusHelper.newInstance().clearBadge(2)
    }

    /**
     * The banner is paused as well as hidden so it does not keep cycling while invisible.
     */
    override fun hidePromotionAdView() {
        binding.promotionAdView.visibility = View.GONE
        binding.promotionAdView.pauseBanner()
    }

    /**
     * Removing the observer before adding it keeps exactly one registration even when ads are
     * rendered more than once. onDestroyViewLazy removes it again.
     */
    override fun renderPromotionAdView(
        adModelList: List<BaseAdModel>,
        clickListener: ClickCallback1<BaseAdModel>,
        viewListener: ClickCallback1<BaseAdModel>,
        slideChangeListener: ClickCallback1<BaseAdModel>
    ) {
        binding.promotionAdView.visibility = View.VISIBLE
        binding.promotionAdView.setPrimaryBanner(adModelList)
        binding.promotionAdView.startBanner()
        binding.promotionAdView
            .primaryBannerViewListener(viewListener)
            .primaryBannerClickListener(clickListener)
            .primaryBannerSliderChangeCallback(slideChangeListener)
        // For GA screen view by promotionAdView visibility
        binding.promotionAdView.logFirstScreenView()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(binding.promotionAdView)
        ProcessLifecycleOwner.get().lifecycle.addObserver(binding.promotionAdView)
    }

    /**
     * The view history is reset before logging so the current banner is counted as a fresh screen
     * view on each return to this tab.
     */
    private fun startAdBanner() {
        binding.promotionAdView.resetViewHistory()
        binding.promotionAdView.logCurrentScreenView()
        binding.promotionAdView.startBanner()
    }

    private fun pauseAdBanner() {
        binding.promotionAdView.pauseBanner()
    }

    /**
     * Positions other than 0 to 2 get an empty label. The label colour comes from a selector, so
     * it follows the tab's selected state.
     */
    private fun getTabView(position: Int): TabTextButtonBinding {
        return TabTextButtonBinding.inflate(LayoutInflater.from(requireContext())).apply {
            label.setTextColor(
                requireContext().takeColorStateList(
                    R.color.selector_pumpkin_orange_second_gray_by_is_selected
                )
            )
            label.text = when (position) {
                0 -> {
                    getString(R.string.bc_message)
                }

                1 -> {
                    getString(R.string.tab_title_who_check_me)
                }

                2 -> {
                    getString(R.string.subscription_conditions)
                }

                else -> {
                    ""
                }
            }
            root.tag = root
        }
    }

    /**
     * Only the top padding is replaced, with the tallest top inset among system bars, display
     * cutout and IME; the other sides keep their current padding. The insets are returned
     * unconsumed so child views still receive them. When no binding exists, no listener is set.
     */
    private fun adjustViewPadding() {
        val binding = _binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            binding.rootContainer.setPadding(
                binding.rootContainer.paddingLeft,
                insets.top,
                binding.rootContainer.paddingRight,
                binding.rootContainer.paddingBottom
            )
            windowInsets
        }
    }

    companion object {

        private const val REQUEST_CODE_NAVIGATE_PAGE = "notification_fragment_navigate_page"

        // 換頁資訊Key
        private const val KEY_NAVIGATION_TYPE = "navigationType"

        /**
         * Indexes match tab positions 0 to 2 and are used both for page-change reports and for
         * getPageName.
         */
        val PAGE_NAMES = arrayOf(
            "V2誰通知我列表",
            "V2誰看過我",
            "V2訂閱條件"
        )

        const val REQUEST_CODE_UPDATE_IS_AI_CLASSIFICATION_MESSAGE_ENABLE =
            "REQUEST_CODE_UPDATE_IS_AI_CLASSIFICATION_MESSAGE_ENABLE"
        const val KEY_IS_AI_CLASSIFICATION_MESSAGE_ENABLE = "KEY_IS_AI_CLASSIFICATION_MESSAGE_ENABLE"

        fun newInstance() = NotificationFragment()

        /**
         * Tab換頁邏輯
         *
         * @param fragmentManager The target fragment to navigation
         * @param navigationType Navigation target information. See [NavigationType]
         */
        fun navigate(fragmentManager: FragmentManager, navigationType: NavigationType) {
            // The result reaches the listener only if fragmentManager is the manager that hosts
            // this fragment, and only while that listener is registered.
            fragmentManager.setFragmentResult(
                REQUEST_CODE_NAVIGATE_PAGE,
                bundleOf(
                    KEY_NAVIGATION_TYPE to navigationType
                )
            )
        }
    }
}
