/*
 * Hosts the app's main bottom-tab screen: a ViewPager2 with swiping turned off, paged only by a
 * TabLayout, with one child fragment per MainTab. Tab selection drives a fixed sequence: report
 * page gone and visible to the MultiPage listener, leave any action mode, send Firebase and
 * Emarsys tab logs, then record the tab as previous. Badge counts and user-role changes come in
 * through Rx streams that are added to one CompositeDisposable, which is cleared with the view.
 * Outside screens ask for a page by calling navigate(), which posts a fragment result;
 * processPushType then switches tabs and passes the NavigationType to the matching child fragment.
 */
package com.m104.presentation.view.fragment.primary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.FragmentMainPagerBinding
import com.m104.presentation.databinding.TabImageTextButtonBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.enableUse
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.firebase_analytics.FAUserFirstClickLogManager
import com.m104.presentation.feature.firebase_analytics.UserFirstClickType
import com.m104.presentation.feature.logtrace.EmarsysManager
import com.m104.presentation.feature.logtrace.helper.LogValueTransformHelper
import com.m104.presentation.feature.my_profile.MyProfileFragment
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity
import com.m104.presentation.feature.recommend.job.RecommendJobListType
import com.m104.presentation.feature.recommend.main.RecommendJobFragment
import com.m104.presentation.feature.recommend.main.entity.RecommendJobTabType
import com.m104.presentation.feature.recommend_company.RecommendCompanyFragment
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyTabType
import com.m104.presentation.feature.webview.tab.TabWebViewFragment
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.GlobalEventManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.view.adapter.MainFragmentPagerAdapter
import com.m104.presentation.view.fragment.ActionModeable
import com.m104.presentation.view.fragment.PresentationBaseFragment
import com.m104.presentation.view.viewpager2.NoAnimTabLayoutMediator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * 主頁面
 */
class MainPagerFragment : PresentationBaseFragment(), Backwardable, MultiPage {

    /**
     * Non-null only between onCreateView and onDestroyView; adjustViewPadding reads it directly so
     * it can return early instead of throwing.
     */
    private var _binding: FragmentMainPagerBinding? = null

    /**
     * checkNotNull throws IllegalStateException, so any use of binding outside the view lifecycle
     * fails at once rather than acting on a stale view.
     */
    private val binding: FragmentMainPagerBinding
        get() = checkNotNull(_binding)

    /**
     * Holds the tab that was shown before the current selection. onTabSelected reads it to report
     * onPageGone and logTabEvents reads it to pick a click event, and only then is it overwritten,
     * so that order must be kept.
     */
    private var mPrevMainTab: MainTab? = null
    /**
     * Only one listener is held; addPageChangedListener replaces it and removePageChangedListener
     * sets it to null, which silences all page reporting.
     */
    private var mPageChangedListener: MultiPage.PageChangedListener? = null
    /**
     * Lazy, because property initializers run in declaration order and mainTabs is declared below;
     * deferring creation guarantees mainTabs is already set when the adapter is built.
     */
    private val pagerAdapter by lazy { MainFragmentPagerAdapter(mainTabs, this, arguments) }
    /**
     * Filled by onConfigureTab as the mediator builds each tab; badge updates look up views here
     * and quietly skip any tab without an entry yet. It is not emptied in onDestroyView, and
     * onConfigureTab overwrites the entries when the view is built again.
     */
    private val mainTabViewHashMap = hashMapOf<MainTab, TabImageTextButtonBinding>()
    /**
     * clear(), not dispose(), is used in onDestroyView, so this same composite can take new
     * subscriptions when the view is recreated.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * onViewCreated already reports the visible page through its manual onTabSelected call, so the
     * first onResume skips the report to avoid a duplicate.
     */
    private var mIsFirstPageChangedResume = true

    /**
     * The full MainTab enum list is handed to the adapter, which maps between pager positions and
     * tabs through getMainTabByPosition and getPositionByMainTab.
     */
    private val mainTabs = MainTab.entries

    /**
     * Also invoked by hand from onViewCreated. On that first call mPrevMainTab already equals the
     * current tab, so the same page name is reported gone and then visible.
     */
    private val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Page names for the notification tab are combined as "<tab>#<inner>". Example:
            // leaving NOTIFICATION with inner page "a" reports gone "<tab>#a" first and then
            // "<tab>"; an empty inner name skips the combined report.
            mPageChangedListener?.let {
                val prevPageName = mPrevMainTab?.pageName.orEmpty()
                // The inner listener is removed before the gone reports, so the notification
                // fragment stops forwarding its sub-page changes once the tab is left.
                if (mPrevMainTab == MainTab.NOTIFICATION) {
                    unregisterInnerPageListener()
                    val innerPageName = getInnerPageName()
                    if (innerPageName.isNotEmpty()) {
                        it.onPageGone("$prevPageName#$innerPageName")
                    }
                    it.onPageGone(prevPageName)
                } else {
                    it.onPageGone(prevPageName)
                }
                // On entering NOTIFICATION the outer name is reported visible before the inner
                // one, and the inner listener is registered only afterwards, so later sub-page
                // changes reach the outer listener wrapped with the tab prefix.
                val currentMainTab = pagerAdapter.getMainTabByPosition(tab.position)
                if (currentMainTab == MainTab.NOTIFICATION) {
                    val innerPageName = getInnerPageName()
                    it.onPageVisible(MainTab.NOTIFICATION.pageName)
                    if (innerPageName.isNotEmpty()) {
                        it.onPageVisible("${MainTab.NOTIFICATION.pageName}#$innerPageName")
                    }
                    registerInnerPageListener()
                } else {
                    it.onPageVisible(currentMainTab.pageName)
                }
            }

            // 切換 tab 時退出 action mode
            exitActionMode()

            // Only writes a debug log; no badge view is changed here.
            clearBadge(tab.position)

            // Log tab events
            logTabEvents(tab)

            // Emarsys tab log track
            logTabSelectedTrack(tab)

            // Updated only after logTabEvents has run, because that method tells transitions apart
            // by comparing this old value with the new tab.
            mPrevMainTab = pagerAdapter.getMainTabByPosition(tab.position)

            // 保證進入 tab 的時候一定顯示頁面
            binding.pager.setCurrentItem(tab.position, false)
        }

        // Left empty on purpose, since the gone report for the old tab is made in onTabSelected
        // from mPrevMainTab.
        override fun onTabUnselected(tab: TabLayout.Tab) {}

        // Reselecting the current tab sends only the Emarsys track; there are no page reports,
        // Firebase click logs or action-mode exit.
        override fun onTabReselected(tab: TabLayout.Tab) {
            // Emarsys tab log track
            logTabSelectedTrack(tab)
        }
    }

    /**
     * The result listener is bound in onCreate rather than onViewCreated, so it lasts through view
     * recreation and is tied to the fragment's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.run {
            // Registered on the activity's supportFragmentManager, so navigate() must be given
            // that same manager. With this fragment as lifecycle owner, results are delivered only
            // while it is at least STARTED, and until then they are held.
            bindFragmentResultListener(supportFragmentManager)
        }
    }

    /**
     * A result bundle without a NavigationType under BUNDLE_KEY_NAVIGATION_TYPE is ignored.
     */
    private fun bindFragmentResultListener(fragmentManager: FragmentManager) {
        fragmentManager.setFragmentResultListener(FRAGMENT_PAGER_TAG, this) { _, bundle ->
            BundleCompat.getParcelable(bundle, BUNDLE_KEY_NAVIGATION_TYPE, NavigationType::class.java)
                ?.run { processPushType(this) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMainPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and tab mediator must exist first, because the next lines read the selected
        // tab position and look up tab views.
        initViewPager2()

        // Seeds the previous tab with the current selection, which is why the manual onTabSelected
        // below sees the same tab as both previous and current.
        mPrevMainTab = pagerAdapter.getMainTabByPosition(binding.navigationTabs.selectedTabPosition)
        binding.navigationTabs.addOnTabSelectedListener(onTabSelectedListener)

        // 對徽章的更新做監聽
        observerBadgeEvent()

        // Adding the listener does not report the tab that is already selected, so it is called by
        // hand to send the first page-visible report and the first logs.
        onTabSelectedListener.onTabSelected(
            binding.navigationTabs.getTabAt(binding.navigationTabs.selectedTabPosition)
        )

        observerUserRoles()

        adjustViewPadding()
    }

    /**
     * Both streams are observed on the main thread because their handlers change tab views. An
     * error is only logged, and in RxJava that ends the subscription, so no more badge updates
     * arrive after it.
     */
    private fun observerBadgeEvent() {
        UserManager.getInstance()
            .badgeNotifyObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: AppBadgeNotifyEvent ->
                updateBadge(event)
            }, {
                Timber.w(it, "Error getting badge update")
            })
            .let { mDisposables.add(it) }

        UserManager.getInstance()
            .badgeRecommendNotifyBus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isShowBadge: Boolean ->
                updateRecommendBadge(isShowBadge)
            }, {
                Timber.w(it, "Error getting badge update")
            })
            .let { mDisposables.add(it) }
    }

    /**
     * Sets up the pager and binds it to the tab bar; tab selection is the only way pages change,
     * since user swiping is turned off.
     */
    private fun initViewPager2() {
        binding.pager.let {
            // 禁用滑動
            it.isUserInputEnabled = false

            it.adapter = pagerAdapter
            (it.getChildAt(0) as? RecyclerView)?.run {
                layoutManager?.isItemPrefetchEnabled = false
                setItemViewCacheSize(pagerAdapter.itemCount)
            }
        }

        // TabLayout 與 ViewPager2 綁定
        NoAnimTabLayoutMediator(
            binding.navigationTabs,
            binding.pager,
            true,
            false,
            object : NoAnimTabLayoutMediator.TabConfigurationStrategy {
                // Called once per position when the mediator attaches. It records each tab's
                // binding under its MainTab so that badge methods can reach badgeDot and newTag
                // later.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    pagerAdapter.getTabViewBinding(position).also {
                        mainTabViewHashMap[pagerAdapter.getMainTabByPosition(position)] = it
                    }.run {
                        tab.customView = root
                    }
                }
            },
        ).attach()
    }

    /**
     * Rebinds only the DIRECTION page when the user role changes; the subscription is cleared
     * together with the other view-scoped streams.
     */
    private fun observerUserRoles() {
        GlobalEventManager.userRoleEvent.subscribe {
            // 使用者角色變更時刷新方向分頁
            pagerAdapter.notifyItemChanged(pagerAdapter.getPositionByMainTab(MainTab.DIRECTION))
        }.also {
            mDisposables.add(it)
        }
    }

    /**
     * When the fragment comes back to the foreground, the current page is reported visible again
     * using getPageName, which includes the notification sub-page when that tab is shown.
     */
    override fun onResume() {
        super.onResume()
        mPageChangedListener?.run {
            if (!mIsFirstPageChangedResume) {
                onPageVisible(pageName)
            }
            mIsFirstPageChangedResume = false
        }
    }

    /**
     * The listener must be removed while binding is still non-null; after that the binding is
     * dropped and the badge and role subscriptions are cleared.
     */
    override fun onDestroyView() {
        binding.navigationTabs.removeOnTabSelectedListener(onTabSelectedListener)
        _binding = null
        mDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Both the listener and any stored result are cleared from the activity's manager, so a
     * NavigationType posted but not yet delivered is not handed to a later instance that reuses
     * the key.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.run {
            supportFragmentManager.clearFragmentResultListener(FRAGMENT_PAGER_TAG)
            supportFragmentManager.clearFragmentResult(FRAGMENT_PAGER_TAG)
        }
    }

    /**
     * Returns true when there are no pages, or when finding the current child throws, so the
     * caller treats the screen as the first page. Only RecommendJobFragment gets a say; any other
     * resumed child gives false.
     */
    override fun isRoot(): Boolean {
        if (1 > pagerAdapter.itemCount) {
            return true
        }

        try {
            // The first child in the resumed state is taken as the current page.
            val fragment =
                childFragmentManager.fragments.firstOrNull {
                    it.isResumed
                }

            if (fragment is RecommendJobFragment) {
                return fragment.isRoot()
            }
        } catch (e: Exception) {
            Timber.w(e, "%s > failed to get the current primary fragment", TAG_LOG)
            // 如果錯誤讓使用者以為進入應用第一頁，則視為直接退出 app。
            return true
        }

        return false
    }

    /**
     * [Backwardable] impl.
     *
     * 由主頁面來代管理當前選定的頁面。
     * */
    override fun goBack() {
        // With no pages, or no resumed child, nothing happens. RecommendJobFragment handles back
        // itself and stays on its tab. Any other child gets its own goBack if it is Backwardable,
        // and then the pager jumps to position 0.
        if (1 <= pagerAdapter.itemCount) {
            val fragment =
                childFragmentManager.fragments.firstOrNull {
                    it.isResumed
                }

            fragment?.run {
                when (fragment) {
                    is RecommendJobFragment -> {
                        fragment.goBack()
                    }

                    else -> {
                        if (fragment is Backwardable) {
                            fragment.goBack()
                        }
                        // 回到第一個頁面 (index=0)
                        binding.pager.setCurrentItem(0, false)
                    }
                }
            }
        }
    }

    /**
     * Replaces any listener set before.
     */
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    /**
     * Gives the base-class name when the fragment is not added or not visible, or when no tab is
     * selected (position -1). For NOTIFICATION it always appends "#" plus the inner name, so an
     * empty inner name leaves a trailing "#".
     */
    override fun getPageName(): String {
        return if (isAdded && isVisible) {
            if (-1 == binding.navigationTabs.selectedTabPosition) {
                super.getPageName()
            } else {
                val mainTab = pagerAdapter.getMainTabByPosition(binding.navigationTabs.selectedTabPosition)
                if (mainTab == MainTab.NOTIFICATION) {
                    val innerPageName = getInnerPageName()
                    "${mainTab.pageName}#$innerPageName"
                } else {
                    mainTab.pageName
                }
            }
        } else {
            super.getPageName()
        }
    }

    /**
     * The container name is the same key used for fragment results and log tags.
     */
    override val containerName: String
        get() = FRAGMENT_PAGER_TAG

    /**
     * The switch is posted to the pager's queue so it runs after pending layout work, and it is
     * skipped if the adapter is not attached yet. Each NavigationType selects a tab and, where
     * needed, forwards the type or a sub-tab to that tab's child fragment.
     */
    private fun processPushType(type: NavigationType) {
        binding.pager.post {
            if (binding.pager.adapter != null) {
                when (type) {
                    is NavigationType.BrowseUser,
                    is NavigationType.Interview,
                    is NavigationType.NotifyUser,
                    NavigationType.MatchRule,
                    -> {
                        // 關於我(通知) 的分頁
                        val index = pagerAdapter.getPositionByMainTab(MainTab.NOTIFICATION)
                        // The notification page is selected before NotificationFragment.navigate,
                        // so the child fragment receiving the type belongs to the page now shown.
                        binding.pager.setCurrentItem(index, false)
                        // 將推播訊息的類型做傳遞，由通知頁面導航到對應的頁面
                        NotificationFragment.navigate(childFragmentManager, type)
                    }
                    // 為你推薦的分頁
                    is NavigationType.RecommendJob -> {
                        // The number is the sub-tab index passed to RecommendJobTabType.getByType.
                        // HomePageRecommend uses 0 and HomePageRecently uses 1, and both also open
                        // RecommendJobListActivity; HomePageReplyJob uses 2 and opens nothing.
                        setRecommendPage(0)
                    }
                    is NavigationType.HomePageRecommend -> {
                        setRecommendPage(0)
                        startActivity(
                            RecommendJobListActivity.createIntent(
                                requireContext(),
                                RecommendJobListType.RECOMMEND
                            )
                        )
                    }
                    is NavigationType.HomePageRecently -> {
                        setRecommendPage(1)
                        startActivity(
                            RecommendJobListActivity.createIntent(
                                requireContext(),
                                RecommendJobListType.RECENT
                            )
                        )
                    }
                    is NavigationType.HomePageReplyJob -> {
                        setRecommendPage(2)
                    }
                    is NavigationType.RecommendCompanyTab1 -> {
                        // Each company navigation type maps to one RecommendCompanyTabType, which
                        // is forwarded to RecommendCompanyFragment after the company page is
                        // selected.
                        setRecommendCompanyPage(RecommendCompanyTabType.RECOMMEND)
                    }
                    is NavigationType.RecommendCompanyTab2 -> {
                        setRecommendCompanyPage(RecommendCompanyTabType.BENEFITS)
                    }
                    is NavigationType.RecommendCompanyTab4 -> {
                        setRecommendCompanyPage(RecommendCompanyTabType.ESG)
                    }
                    is NavigationType.RecommendCompanyTab5 -> {
                        setRecommendCompanyPage(RecommendCompanyTabType.SEMICONDUCTOR)
                    }

                    // 我的
                    is NavigationType.AppliedHistory,
                    is NavigationType.SavedJob,
                    is NavigationType.FollowedCompany,
                    is NavigationType.CompanyPost,
                    is NavigationType.SubscribeJobs,
                    is NavigationType.ResumeVisibility,
                    is NavigationType.Appointment,
                    is NavigationType.NoShow,
                    is NavigationType.AccountPrivacy,
                    is NavigationType.ExcludedCompany,
                    is NavigationType.Help,
                    -> {
                        // Every profile-related type goes to the ME page with the full
                        // NavigationType, and MyProfileFragment decides the final destination.
                        setMyProfilePage(type)
                    }
                    is NavigationType.Growth -> {
                        // 方向的分頁
                        val index = pagerAdapter.getPositionByMainTab(MainTab.DIRECTION)
                        // Growth only selects the DIRECTION page; nothing else is forwarded.
                        binding.pager.setCurrentItem(index, false)
                    }
                }
            }
        }
    }

    /**
     * Selects the JOB page and then asks RecommendJobFragment, found through the child manager, to
     * switch to the given sub-tab.
     */
    private fun setRecommendPage(tabModePosition: Int) {
        // 為你推薦的分頁
        val index = pagerAdapter.getPositionByMainTab(MainTab.JOB)
        binding.pager.setCurrentItem(index, false)
        RecommendJobFragment.selectedTab(
            childFragmentManager,
            RecommendJobTabType.getByType(tabModePosition),
            true
        )
    }

    /**
     * Selects the ME page and passes the type to MyProfileFragment through the child manager.
     */
    private fun setMyProfilePage(navigationType: NavigationType) {
        // 我的分頁
        val index = pagerAdapter.getPositionByMainTab(MainTab.ME)
        binding.pager.setCurrentItem(index, false)
        MyProfileFragment.navigate(
            childFragmentManager,
            navigationType
        )
    }

    /**
     * Selects the COMPANY page and then tells RecommendCompanyFragment which sub-tab to show.
     */
    private fun setRecommendCompanyPage(tabType: RecommendCompanyTabType) {
        // 精選職缺分頁
        val index = pagerAdapter.getPositionByMainTab(MainTab.COMPANY)
        binding.pager.setCurrentItem(index, false)
        RecommendCompanyFragment.selectedTab(
            childFragmentManager,
            tabType
        )
    }

    private fun updateRecommendBadge(isShowBadge: Boolean) {
        // Shows or hides the JOB tab's dot; nothing happens if that tab's view has not been
        // configured yet.
        mainTabViewHashMap[MainTab.JOB]?.badgeDot?.enableUse(isShowBadge)
    }

    /**
     * 依據取得的 badge 資訊更新 Tab 上的 badge 顯示
     *
     * @param event event
     */
    private fun updateBadge(event: AppBadgeNotifyEvent) {
        // Works out visibility only, not a number: each tab's field sum is compared with zero.
        // Example: bcGeneral=2 with all else 0 gives NOTIFICATION a count of 2, so its dot is
        // shown. The variables are reused for each of the three tabs.
        var badgeCount: Int
        var badgeTab: MainTab
        var badgeView: View?
        var needShow: Boolean

        // 關於我(通知) 的分頁
        if (FirebaseRemoteConfigHelper.isShowMatchJobResBadge()) {
            // matched is counted only when the remote-config flag is on. For example, matched=3
            // with every other field 0 shows the notification dot only with the flag on.
            badgeCount =
                event.bcExclusive + event.bcGeneral + event.browsed + event.matched + event.bcGeneralPush + event.bcExclusivePush + event.browsedPush + event.mobileCall
        } else {
            badgeCount =
                event.bcExclusive + event.bcGeneral + event.browsed + event.bcGeneralPush + event.bcExclusivePush + event.browsedPush + event.mobileCall
        }
        badgeTab = MainTab.NOTIFICATION
        badgeView = mainTabViewHashMap[badgeTab]?.badgeDot
        // 這邊僅處理是否要顯示 badge
        needShow = badgeCount > 0
        badgeView?.enableUse(needShow)

        // 我的的分頁
        badgeCount = event.subscribed + event.appointment + event.noShow + event.noShowPush + event.resumeClinic
        badgeTab = MainTab.ME
        badgeView = mainTabViewHashMap[badgeTab]?.badgeDot
        // 這邊僅處理是否要顯示 badge
        needShow = badgeCount > 0
        badgeView?.enableUse(needShow)

        // 方向的分頁
        badgeCount = event.discoveryTab
        badgeTab = MainTab.DIRECTION
        // DIRECTION toggles its newTag view, not badgeDot like the other tabs.
        badgeView = mainTabViewHashMap[badgeTab]?.newTag
        // 這邊僅處理是否要顯示 badge
        needShow = badgeCount > 0
        badgeView?.enableUse(needShow)
    }

    /**
     * 僅記錄指定位置 tab 的 log，不做實際的 badge 清除
     *
     * @param index tab index
     */
    private fun clearBadge(index: Int) {
        // Only records which index was selected.
        Timber.d("%s > clearBadge %s", TAG_LOG, index)
    }

    /**
     * Calls exitActionMode on every child that supports it. getOrNull keeps this working when
     * getFragments returns fewer entries than the page count, since the list is built by type
     * rather than by pager position.
     */
    private fun exitActionMode() {
        repeat(pagerAdapter.itemCount) {
            (getFragments(childFragmentManager).getOrNull(it) as? ActionModeable)
                ?.exitActionMode()
        }
    }

    /**
     * 取得通知頁面的內部狀態 pageName
     */
    private fun getInnerPageName(): String {
        // Returns an empty string when the adapter is not a MainFragmentPagerAdapter or no
        // NotificationFragment implementing MultiPage exists; callers treat empty as "no inner
        // page".
        val adapter = binding.pager.adapter
        return if (adapter is MainFragmentPagerAdapter) {
            val fragment =
                getFragments(childFragmentManager).filterIsInstance<NotificationFragment>()
                    .firstOrNull()
            if (fragment is MultiPage) {
                fragment.pageName
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * 解綁 NotificationFragment 的 ChildPageChangeListener
     */
    private fun unregisterInnerPageListener() {
        // Looks up the NotificationFragment by type, the same way as in getInnerPageName, and
        // detaches its page listener.
        val adapter = binding.pager.adapter
        if (adapter is MainFragmentPagerAdapter) {
            val fragment =
                getFragments(childFragmentManager).filterIsInstance<NotificationFragment>()
                    .firstOrNull()
            if (fragment is MultiPage) {
                fragment.removePageChangedListener()
            }
        }
    }

    /**
     * 註冊 NotificationFragment 的 ChildPageChangeListener
     */
    private fun registerInnerPageListener() {
        // The forwarding listener reads mPageChangedListener only when an inner event arrives, so
        // it follows later changes to the outer listener and prefixes every inner name with the
        // notification tab's page name.
        val adapter = binding.pager.adapter
        if (adapter is MainFragmentPagerAdapter) {
            val fragment =
                getFragments(childFragmentManager).filterIsInstance<NotificationFragment>()
                    .firstOrNull()
            if (fragment is MultiPage) {
                fragment.addPageChangedListener(object : MultiPage.PageChangedListener {
                    override fun onPageVisible(pageName: String) {
                        mPageChangedListener?.run {
                            onPageVisible("${MainTab.NOTIFICATION.pageName}#$pageName")
                        }
                    }

                    override fun onPageGone(pageName: String) {
                        mPageChangedListener?.run {
                            onPageGone("${MainTab.NOTIFICATION.pageName}#$pageName")
                        }
                    }
                })
            }
        }
    }

    /**
     * Chooses a Firebase click event from the pair (previous tab, new tab) and must run before
     * mPrevMainTab is updated. Pairs not listed, such as leaving COMPANY, log no click; the
     * first-click log for the new tab is always sent at the end.
     */
    private fun logTabEvents(tab: TabLayout.Tab) {
        val mainTabByPosition = pagerAdapter.getMainTabByPosition(tab.position)

        // JOB to JOB also happens on the manual call from onViewCreated when JOB is the starting
        // tab, and that case logs no click.
        if (mPrevMainTab == MainTab.JOB && mainTabByPosition == MainTab.NOTIFICATION) {
            // The remote-config A/B flag switches between BasicFunction events with a "B" suffixed
            // value and the older RecommendJob or UserProfile events; the same switch recurs in
            // the branches below.
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.suffixValues(FADef.Value.PrimaryTabNotification, FADef.Type.B),
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.TabBar
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics, FADef.Event.RecommendJob,
                    FADef.Value.PrimaryTabNotification, true, FADef.Prefix.RecommendJob, FADef.Prefix.TabBar
                )
            }
        } else if (mPrevMainTab == MainTab.JOB && mainTabByPosition == MainTab.COMPANY) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                FADef.Value.PrimaryTabCompanySearch,
                FADef.Version.V2,
                FADef.Prefix.PrimaryTabJobSearch,
                FADef.Prefix.TabBar
            )
        } else if (mPrevMainTab == MainTab.JOB && mainTabByPosition == MainTab.DIRECTION) {
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.suffixValues(FADef.Value.PrimaryTabJobDirection, FADef.Type.B),
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.TabBar
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics, FADef.Event.RecommendJob,
                    FADef.Value.PrimaryTabJobDirection, FADef.Prefix.RecommendJob, FADef.Prefix.TabBar
                )
            }
        } else if (mPrevMainTab == MainTab.JOB && mainTabByPosition == MainTab.ME) {
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.suffixValues(FADef.Value.PrimaryTabProfile, FADef.Type.B),
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.TabBar
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics, FADef.Event.RecommendJob, FADef.Value.PrimaryTabProfile,
                    FADef.Prefix.RecommendJob, FADef.Prefix.TabBar
                )
            }
        } else if (mPrevMainTab == MainTab.NOTIFICATION) {
            // 關於我(通知) 的分頁
            val adapter = binding.pager.adapter
            // When the notification tab is left, the event also depends on which sub-page
            // NotificationFragment was showing; if that fragment is not found, nothing is logged.
            if (adapter is MainFragmentPagerAdapter) {
                val fragment =
                    getFragments(childFragmentManager).filterIsInstance<NotificationFragment>()
                        .firstOrNull()
                fragment?.run {
                    // prevTabPosition is the notification fragment's inner tab: 0 and 1 log
                    // UserProfile events with different prefixes, 2 logs M104 events, and any
                    // other value logs nothing.
                    when (getPrevTabPosition()) {
                        0 -> { // 通知
                            when (mainTabByPosition) {
                                MainTab.JOB -> {
                                    FAHelper.logClick(
                                        firebaseAnalytics,
                                        FADef.Event.UserProfile,
                                        FADef.Value.PrimaryTabJobSearch,
                                        FADef.Prefix.OrgNotifyUser,
                                        FADef.Prefix.TabBar
                                    )
                                }
                                MainTab.COMPANY -> {
                                    FAHelper.logClick(
                                        firebaseAnalytics,
                                        FADef.Event.BasicFunction,
                                        FADef.Value.PrimaryTabCompanySearch,
                                        FADef.Version.V2,
                                        FADef.Prefix.PrimaryTabJobSearch,
                                        FADef.Prefix.TabBar
                                    )
                                }
                                MainTab.DIRECTION -> {
                                    if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.BasicFunction,
                                            FADef.suffixValues(FADef.Value.PrimaryTabJobDirection, FADef.Type.B),
                                            FADef.Version.V2,
                                            FADef.Prefix.PrimaryTabJobSearch,
                                            FADef.Prefix.TabBar
                                        )
                                    } else {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.UserProfile,
                                            FADef.Value.PrimaryTabJobDirection,
                                            FADef.Prefix.OrgNotifyUser,
                                            FADef.Prefix.TabBar
                                        )
                                    }
                                }
                                MainTab.ME -> {
                                    if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.BasicFunction,
                                            FADef.suffixValues(FADef.Value.PrimaryTabProfile, FADef.Type.B),
                                            FADef.Version.V2,
                                            FADef.Prefix.PrimaryTabJobSearch,
                                            FADef.Prefix.TabBar
                                        )
                                    } else {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.UserProfile,
                                            FADef.Value.PrimaryTabProfile,
                                            FADef.Prefix.OrgNotifyUser,
                                            FADef.Prefix.TabBar
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                        1 -> {
                            when (mainTabByPosition) {
                                MainTab.JOB -> {
                                    FAHelper.logClick(
                                        firebaseAnalytics,
                                        FADef.Event.UserProfile,
                                        FADef.Value.PrimaryTabJobSearch,
                                        FADef.Prefix.OrgBrowseUser,
                                        FADef.Prefix.TabBar
                                    )
                                }
                                MainTab.COMPANY -> {
                                    FAHelper.logClick(
                                        firebaseAnalytics,
                                        FADef.Event.BasicFunction,
                                        FADef.Value.PrimaryTabCompanySearch,
                                        FADef.Version.V2,
                                        FADef.Prefix.PrimaryTabJobSearch,
                                        FADef.Prefix.TabBar
                                    )
                                }
                                MainTab.DIRECTION -> {
                                    if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.BasicFunction,
                                            FADef.suffixValues(FADef.Value.PrimaryTabJobDirection, FADef.Type.B),
                                            FADef.Version.V2,
                                            FADef.Prefix.PrimaryTabJobSearch,
                                            FADef.Prefix.TabBar
                                        )
                                    } else {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.UserProfile,
                                            FADef.Value.PrimaryTabJobDirection,
                                            FADef.Prefix.OrgBrowseUser,
                                            FADef.Prefix.TabBar
                                        )
                                    }
                                }
                                MainTab.ME -> {
                                    if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.BasicFunction,
                                            FADef.suffixValues(FADef.Value.PrimaryTabProfile, FADef.Type.B),
                                            FADef.Version.V2,
                                            FADef.Prefix.PrimaryTabJobSearch,
                                            FADef.Prefix.TabBar
                                        )
                                    } else {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.UserProfile,
                                            FADef.Value.PrimaryTabProfile,
                                            FADef.Prefix.OrgBrowseUser,
                                            FADef.Prefix.TabBar
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                        2 -> { // 訂閱條件
                            when (mainTabByPosition) {
                                MainTab.JOB -> {
                                    FAHelper.logClick(
                                        firebaseAnalytics,
                                        FADef.Event.M104,
                                        FADef.Value.PrimaryTabJobSearch,
                                        FADef.Version.V2,
                                        FADef.Prefix.SubscribeJobQuery,
                                        FADef.Prefix.TabBar
                                    )
                                }
                                MainTab.COMPANY -> {
                                    FAHelper.logClick(
                                        firebaseAnalytics,
                                        FADef.Event.M104,
                                        FADef.Value.PrimaryTabCompanySearch,
                                        FADef.Version.V2,
                                        FADef.Prefix.SubscribeJobQuery,
                                        FADef.Prefix.TabBar
                                    )
                                }
                                MainTab.DIRECTION -> {
                                    if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.M104,
                                            FADef.suffixValues(FADef.Value.PrimaryTabJobDirection, FADef.Type.B),
                                            FADef.Version.V2,
                                            FADef.Prefix.SubscribeJobQuery,
                                            FADef.Prefix.TabBar
                                        )
                                    } else {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.M104,
                                            FADef.Value.PrimaryTabJobDirection,
                                            FADef.Version.V2,
                                            FADef.Prefix.SubscribeJobQuery,
                                            FADef.Prefix.TabBar
                                        )
                                    }
                                }
                                MainTab.ME -> {
                                    if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.M104,
                                            FADef.suffixValues(FADef.Value.PrimaryTabProfile, FADef.Type.B),
                                            FADef.Version.V2,
                                            FADef.Prefix.PrimaryTabJobSearch,
                                            FADef.Prefix.TabBar
                                        )
                                    } else {
                                        FAHelper.logClick(
                                            firebaseAnalytics,
                                            FADef.Event.M104,
                                            FADef.Value.PrimaryTabProfile,
                                            FADef.Version.V2,
                                            FADef.Prefix.SubscribeJobQuery,
                                            FADef.Prefix.TabBar
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
            }
        } else if (mPrevMainTab == MainTab.DIRECTION && mainTabByPosition == MainTab.JOB) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.UserProfile,
                FADef.Value.PrimaryTabJobSearch,
                FADef.Prefix.JobDirection,
                FADef.Prefix.TabBar
            )
        } else if (mPrevMainTab == MainTab.DIRECTION && mainTabByPosition == MainTab.COMPANY) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                FADef.Value.PrimaryTabCompanySearch,
                FADef.Version.V2,
                FADef.Prefix.PrimaryTabJobSearch,
                FADef.Prefix.TabBar
            )
        } else if (mPrevMainTab == MainTab.DIRECTION && mainTabByPosition == MainTab.NOTIFICATION) {
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.suffixValues(FADef.Value.PrimaryTabNotification, FADef.Type.B),
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.TabBar
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.PrimaryTabNotification,
                    FADef.Prefix.JobDirection,
                    FADef.Prefix.TabBar
                )
            }
        } else if (mPrevMainTab == MainTab.DIRECTION && mainTabByPosition == MainTab.ME) {
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.suffixValues(FADef.Value.PrimaryTabProfile, FADef.Type.B),
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.TabBar
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.PrimaryTabProfile,
                    FADef.Prefix.JobDirection,
                    FADef.Prefix.TabBar
                )
            }
        } else if (mPrevMainTab == MainTab.ME && mainTabByPosition == MainTab.JOB) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.UserProfile,
                FADef.Value.PrimaryTabJobSearch,
                FADef.Prefix.AboutMePage,
                FADef.Prefix.TabBar
            )
        } else if (mPrevMainTab == MainTab.ME && mainTabByPosition == MainTab.COMPANY) {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                FADef.Value.PrimaryTabCompanySearch,
                FADef.Version.V2,
                FADef.Prefix.PrimaryTabJobSearch,
                FADef.Prefix.TabBar
            )
        } else if (mPrevMainTab == MainTab.ME && mainTabByPosition == MainTab.NOTIFICATION) {
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.suffixValues(FADef.Value.PrimaryTabNotification, FADef.Type.B),
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.TabBar
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.PrimaryTabNotification,
                    FADef.Prefix.AboutMePage,
                    FADef.Prefix.TabBar
                )
            }
        } else if (mPrevMainTab == MainTab.ME && mainTabByPosition == MainTab.DIRECTION) {
            if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    FADef.suffixValues(FADef.Value.PrimaryTabJobDirection, FADef.Type.B),
                    FADef.Version.V2,
                    FADef.Prefix.PrimaryTabJobSearch,
                    FADef.Prefix.TabBar
                )
            } else {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.UserProfile,
                    FADef.Value.PrimaryTabJobDirection,
                    FADef.Prefix.AboutMePage,
                    FADef.Prefix.TabBar
                )
            }
        }

        // After the transition log, the destination tab's first-click task is recorded; JOB has
        // none.
        when (mainTabByPosition) {
            // 為你推薦
            MainTab.JOB -> {
            }
            // 職缺推薦
            MainTab.COMPANY -> {
                // 推薦任務
                FAUserFirstClickLogManager.logFirstClick(
                    UserFirstClickType.RECOMMEND_COMPANY_TAB
                )
            }
            // 方向
            MainTab.DIRECTION -> {
                // 方向任務
                FAUserFirstClickLogManager.logFirstClick(
                    UserFirstClickType.JOB_DIRECTION_TAB
                )
            }
            // 我的
            MainTab.ME -> {
                // 個人任務
                FAUserFirstClickLogManager.logFirstClick(
                    UserFirstClickType.MY_PROFILE_TAB
                )
            }
            // 通知
            MainTab.NOTIFICATION -> {
                // 關於我任務
                FAUserFirstClickLogManager.logFirstClick(
                    UserFirstClickType.NOTIFICATION_TAB
                )
            }
        }
    }

    /**
     * Maps the tab to an Emarsys action value and tracks it; this runs on both select and
     * reselect.
     */
    private fun logTabSelectedTrack(tab: TabLayout.Tab) {
        val currentMainTab = pagerAdapter.getMainTabByPosition(tab.position)

        val action = LogValueTransformHelper.transformMainTab(currentMainTab)
        EmarsysManager.trackTabEvent(action)
    }

    /**
     * Builds a list in a fixed class order, not pager order, with at most one fragment of each
     * type. Types that are absent are left out, so indexes shift; for example, with only
     * RecommendJobFragment and MyProfileFragment present the list is [RecommendJob, MyProfile].
     */
    private fun getFragments(fragmentManager: FragmentManager): List<Fragment> {
        return with(fragmentManager.fragments) {
            ArrayList<Fragment>().apply {
                firstOrNull { it is RecommendJobFragment }?.also {
                    add(it)
                }
                firstOrNull { it is RecommendCompanyFragment }?.also {
                    add(it)
                }
                firstOrNull { it is NotificationFragment }?.also {
                    add(it)
                }
                firstOrNull { it is TabWebViewFragment }?.also {
                    add(it)
                }
                firstOrNull { it is MyProfileFragment }?.also {
                    add(it)
                }
            }
        }
    }

    /**
     * Pads the tab bar on the left, right and bottom by the combined system-bar, cutout and IME
     * insets; the top inset is not applied. The insets are returned unchanged, so child views
     * still receive them.
     */
    private fun adjustViewPadding() {
        val v = _binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(v.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
            )
            v.navigationTabs.updatePadding(
                left = insets.left,
                right = insets.right,
                bottom = insets.bottom
            )
            windowInsets
        }
    }

    companion object {
        /**
         * Tag for log
         */
        private const val TAG_LOG = "MainPagerFragment"

        /**
         * Sets an empty arguments bundle so the adapter, which is passed arguments, gets a
         * non-null bundle.
         */
        @JvmStatic
        fun newInstance() = MainPagerFragment().apply {
            arguments = bundleOf()
        }

        /**
         * Shared key for the fragment result request, the container name and the log tag.
         */
        private const val FRAGMENT_PAGER_TAG = "MainPagerFragment"
        private const val BUNDLE_KEY_NAVIGATION_TYPE = "navigationType"

        /**
         * 導航至主頁面 (MainPagerFragment)
         */
        fun navigate(fragmentManager: FragmentManager, navigationType: NavigationType) {
            val bundle = Bundle().apply {
                putParcelable(BUNDLE_KEY_NAVIGATION_TYPE, navigationType)
            }
            fragmentManager.setFragmentResult(FRAGMENT_PAGER_TAG, bundle)
        }
    }
}
