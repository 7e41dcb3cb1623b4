/*
 * Hosts a tabbed screen whose pages come from MyFollowedPagerAdapter inside a ViewPager2, with a
 * TabLayout that carries custom tab views and per-tab badge dots. onCreate first works out the
 * starting tab. It then builds the pager at once for a logged-in user; otherwise it launches login
 * and builds the pager only on a RESULT_OK return, finishing on any other result. The presenter
 * pushes the promotion banner and the subscribed-job badge count back through the
 * MyFollowedContract.View callbacks. Tab selection reports page visibility to an optional
 * MultiPage listener, recolors tab text, hides that tab's badge and ends action mode in child
 * fragments.
 */
package com.m104.presentation.feature.my_followed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.ActivityFollowedCompanyBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.one_click_focus_news.OneClickFocusCompanyNewsDialogFragment
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.manager.model.AppBadgeNotifyEvent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.fragment.ActionModeable
import com.m104.presentation.view.fragment.BaseTabFragment
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * 我關注的公司/職缺 Activity
 */
class MyFollowedActivity :
    PresentationBaseActivity(),
    MyFollowedContract.View,
    TabLayout.OnTabSelectedListener,
    MultiPage,
    ActionModeable {

    /**
     * Holds the inflated layout from onCreate onward; the binding getter throws if it is read
     * before inflation.
     */
    private var _binding: ActivityFollowedCompanyBinding? = null
    /**
     * Keeps the latest subscribed count even before the tabs exist, so initViewPager can still
     * show the dot when login finishes after the presenter has already reported a count.
     */
    private var badgeCount: Int = 0

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Yields a channel only when the start tab is CompanyPost and an empty string otherwise; it is
     * read once, when the lazy pagerAdapter is created, so defaultTab must be settled before then.
     */
    private fun getChannel(): String {
        val channel = (defaultTab as? MyFollowedSubTab.CompanyPost)?.channel
        return channel ?: ""
    }

    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: MyFollowedPresenter

    /**
     * While this is null, tab changes and resumes report no page visible or gone events.
     */
    private var pageChangedListener: MultiPage.PageChangedListener? = null
    /**
     * Remembers the last tab reported visible so that its page can be reported gone on the next
     * selection; it changes only while a listener is attached.
     */
    private var prevTab: TabLayout.Tab? = null

    /**
     * 預設的 Tab
     */
    private var defaultTab: MyFollowedSubTab = MyFollowedSubTab.FollowedCompany

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter and firebaseAnalytics fields are touched, and
        // the binding must be set before any method below reads it.
        getComponent().newCompanyComponent().inject(this)
        _binding = ActivityFollowedCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Saved state takes priority over launch extras, and a missing value in either falls back
        // to FollowedCompany.
        if (savedInstanceState != null) {
            defaultTab = BundleCompat.getParcelable(savedInstanceState, ARGS_TAB_TYPE, MyFollowedSubTab::class.java)
                ?: MyFollowedSubTab.FollowedCompany
        } else if (intent.extras != null) {
            defaultTab = intent?.extras?.let {
                BundleCompat.getParcelable(it, ARGS_TAB_TYPE, MyFollowedSubTab::class.java)
            } ?: MyFollowedSubTab.FollowedCompany
        }

        // Registered before the toolbar button can open the dialog, so that no result from it is
        // missed.
        setFragmentResultListener()

        checkIsLogin()

        bindEvents()

        // The view is attached first because both following calls report back through it.
        presenter.setView(this)
        presenter.observerSubscribedBadge()
        presenter.getBannerAds()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(ARGS_TAB_TYPE, defaultTab)
    }

    private fun checkIsLogin() {
        if (UserManager.instance.isLogin) {
            initViewPager()
        } else {
            val intent = LoginActivity.getLaunchIntent(
                this
            )
            loginLauncher.launch(intent)
        }
    }

    private fun bindEvents() {
        binding.toolbarBackImageView.setOnClickListener {
            finish()
        }

        binding.toolbarNotifySetting.setOnClickListener {
            showOneClickFocusCompanyDialog()
        }
    }

    /**
     * 登入後才初始化 ViewPager.
     */
    private fun initViewPager() {
        binding.viewpager2.adapter = pagerAdapter
        // With swiping turned off, pages change only through tab taps or setCurrentItem.
        binding.viewpager2.isUserInputEnabled = false

        // autoRefresh is true and smoothScroll is false, so a tapped tab jumps to its page without
        // an animated scroll.
        TabLayoutMediator(binding.subTabTabLayout, binding.viewpager2, true, false) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()

        // Replaces each tab with a custom view, building the first one in its selected style, and
        // caches its badge dot by tab index for clearBadge and updateSubscribedBadge.
        val tabCount = binding.subTabTabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = binding.subTabTabLayout.getTabAt(i)

            val customTabView = pagerAdapter.getTabView(i, i == 0)

            val badgeDot = customTabView.findViewById<View>(R.id.badge_dot)!!
            badgeViewCache.put(i, WeakReference(badgeDot))
            if (i == FollowedPagerPage.SUBSCRIBED_JOB.index && badgeCount > 0) {
                badgeDot.visibility = View.VISIBLE
            }
            tab?.customView = customTabView
        }

        binding.subTabTabLayout.addOnTabSelectedListener(onTabSelectedListener)

        // Moves to the requested start tab; the mediator turns this into a tab selection only if
        // the position differs from the current one.
        binding.viewpager2.setCurrentItem(defaultTab.tabPosition)

        // Manually dispatch onFragmentVisible
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Set visible to current shown fragment.
                pagerAdapter.fragmentsSet.forEachIndexed { index, fragment ->
                    if (fragment is BaseTabFragment && fragment?.isVisible == true) {
                        (pagerAdapter.fragmentsSet[index] as BaseTabFragment).onFragmentVisible()
                    }
                }
            }
        })

        // Dispatch the selection of the initially selected tab
        val tab = binding.subTabTabLayout.getTabAt(binding.subTabTabLayout.selectedTabPosition)
        // When the start tab is already selected, as with position 0, no selection event fires, so
        // the listener is invoked by hand to color the tab, clear its badge and report the first
        // page.
        if (tab != null) {
            onTabSelectedListener.onTabSelected(tab)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Clear badge
        if (tab.position == 1) {
            clearBadge(binding.subTabTabLayout.selectedTabPosition)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // do nothing
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // do nothing
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips onPageVisible and later resumes repeat it for the current page;
        // the flag clears only once a listener is attached.
        if (pageChangedListener != null) {
            if (!isFirstPageChangedResume) {
                pageChangedListener?.onPageVisible(pageName)
            }
            isFirstPageChangedResume = false
        }
        // Banner view history is reset and a screen view is logged on every resume, not just the
        // first.
        binding.promotionAdView.resetViewHistory()
        binding.promotionAdView.logCurrentScreenView()

        // Called when current page start. Only call when current show page.
        pagerAdapter.fragmentsSet[binding.viewpager2.currentItem]?.apply {
            if (this is BaseTabFragment && isVisible) {
                this.onFragmentVisible()
            }
        }
    }

    private var isFirstPageChangedResume: Boolean = true

    /**
     * The banner is detached from the process-wide lifecycle, which outlives this activity, and
     * the presenter's subscriptions are disposed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.disposeObserver()
        binding.promotionAdView.stopBanner()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(binding.promotionAdView)
        binding.subTabTabLayout.removeOnTabSelectedListener(onTabSelectedListener)
    }

    override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, intent: Intent?) {
        super.setReturnResult(resultCode, intent)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        pageChangedListener = listener
    }

    override fun removePageChangedListener() {
        pageChangedListener = null
    }

    override fun getPageName(): String {
        // selectedTabPosition is -1 before any tab exists, for example while login is showing, so
        // the range check falls back to the MultiPage default name.
        val position = binding.subTabTabLayout.selectedTabPosition
        return if (position >= 0 && position < PAGE_NAMES.size) {
            PAGE_NAMES[position]
        } else {
            super<MultiPage>.getPageName()
        }
    }

    override val containerName: String
        get() = "MyFollowedActivity"

    /**
     * Built on first use, which is initViewPager, so the channel reflects the defaultTab resolved
     * in onCreate.
     */
    private val pagerAdapter: MyFollowedPagerAdapter by lazy {
        MyFollowedPagerAdapter(this, this, getChannel())
    }

    private fun clearBadge(position: Int) {
        // This does nothing when the index was never cached or the weakly held view has been
        // collected.
        val view = badgeViewCache[position]?.get()
        view?.visibility = View.GONE
    }

    private fun setTabTextColor(tab: TabLayout.Tab, color: Int) {
        // The color is applied only when the custom view's tag holds a TextView; takeColor
        // resolves the resource id into a color.
        when (val view = tab.customView?.tag) {
            is TextView -> view
            else -> null
        }?.setTextColor(takeColor(color))
    }

    /**
     * 緩存badge的view
     */
    private val badgeViewCache = SparseArray<WeakReference<View>>()

    /**
     * Registered as a field initializer because activity result launchers must be created before
     * the activity starts.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            finish()
            return@registerForActivityResult
        }
        initViewPager()
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (pageChangedListener != null) {
                prevTab?.let {
                    // PAGE_NAMES is indexed by tab position, so the tab count must not exceed its
                    // three entries.
                    pageChangedListener?.onPageGone(PAGE_NAMES[it.position])
                }
                pageChangedListener?.onPageVisible(PAGE_NAMES[tab.position])
                prevTab = tab
            }
            setTabTextColor(tab, R.color.pumpkin_orange)
            clearBadge(tab.position)
            // Switching tabs always ends action mode in every resumed page.
            exitActionMode()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            setTabTextColor(tab, R.color.secondary_gray)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // do nothing
        }
    }

    override fun enterActionMode() {
        // Only resumed pages that implement ActionModeable are switched; pages not yet created
        // show as null in fragmentsSet and are skipped.
        val itemCount = pagerAdapter.itemCount
        for (index in 0 until itemCount) {
            pagerAdapter.fragmentsSet[index]?.apply {
                if (this.isResumed && this is ActionModeable) {
                    this.enterActionMode()
                }
            }
        }
    }

    override fun exitActionMode() {
        val itemCount = pagerAdapter.itemCount
        for (index in 0 until itemCount) {
            pagerAdapter.fragmentsSet[index]?.apply {
                if (this.isResumed && this is ActionModeable) {
                    this.exitActionMode()
                }
            }
        }
    }

    /**
     * 一鍵設定關注訊息
     */
    private fun showOneClickFocusCompanyDialog() {
        FAHelper.logClick(
            firebaseAnalytics,
            FADef.Event.M104,
            FADef.Value.AllCompanyFollowSetting,
            FADef.Version.V2,
            FADef.Prefix.SavedCompany
        )

        val dialog = OneClickFocusCompanyNewsDialogFragment.newInstance()
        // The dialog sends its outcome back through the fragment result registered in
        // setFragmentResultListener.
        dialog.show(supportFragmentManager, null)
    }

    private fun setFragmentResultListener() {
        // The listener is tied to this activity's lifecycle; a missing or empty message shows no
        // snackbar.
        supportFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG",
            this
        ) { requestKey, bundle ->

            when (requestKey) {
                "FRAGMENT_RESULT_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG" -> {
                    val resultMessage = bundle.getString("BUNDLE_ONE_CLICK_FOCUS_COMPANY_NEWS_DIALOG_API_RESULT") ?: ""
                    if (resultMessage.isNotEmpty()) {
                        showRoundSnackBar(binding.root, resultMessage)
                    }
                }
            }
        }
    }

    override fun getContext(): Context = this

    /**
     * Use to hide promotion ad view.
     */
    override fun hidePromotionAdView() {
        // Pausing stops the banner from sliding while it is hidden.
        binding.promotionAdView.gone()
        binding.promotionAdView.pauseBanner()
    }

    /**
     * [adModelList] Ad List data
     *
     * [clickListener] click event listener
     *
     * [viewListener] view event listener
     *
     * [slideChangeListener] slide banner changed listener
     */
    override fun renderPromotionAdView(
        adModelList: List<BaseAdModel>,
        clickListener: (BaseAdModel) -> Boolean,
        viewListener: (BaseAdModel) -> Boolean,
        slideChangeListener: (BaseAdModel) -> Boolean
    ) {
        // The banner is shown, filled and started before the listeners are wired, and the first
        // screen view is logged after that.
        binding.promotionAdView.visible()
        binding.promotionAdView.setPrimaryBanner(adModelList)
        binding.promotionAdView.startBanner()
        binding.promotionAdView
            .primaryBannerViewListener { viewListener.invoke(it) }
            .primaryBannerClickListener { clickListener.invoke(it) }
            .primaryBannerSliderChangeCallback { slideChangeListener.invoke(it) }
        binding.promotionAdView.logFirstScreenView()

        // Add PromotionAdView to lifecycle observer.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(binding.promotionAdView)
        ProcessLifecycleOwner.get().lifecycle.addObserver(binding.promotionAdView)
    }

    override fun updateSubscribedBadge(event: AppBadgeNotifyEvent) {
        // Example: a count of 3 while page 0 is showing makes the dot visible, while the same
        // count with the subscribed-job page showing hides it, and a count of 0 always hides it.
        badgeCount = event.subscribed

        // The size check skips the update when the tab dots have not been built yet, which happens
        // before login completes.
        if (badgeViewCache.size() > FollowedPagerPage.SUBSCRIBED_JOB.index) {
            badgeViewCache[FollowedPagerPage.SUBSCRIBED_JOB.index]?.get()?.apply {
                if (badgeCount > 0 && binding.viewpager2.currentItem != FollowedPagerPage.SUBSCRIBED_JOB.index) {
                    this.visible()
                } else {
                    this.gone()
                }
            }
        }
    }

    companion object {

        /**
         * Shared key for the parcelable start tab written by createIntent and read back in
         * onCreate.
         */
        const val ARGS_TAB_TYPE = "ARGS_TAB_TYPE"

        /**
         * Page names indexed by tab position, used for visibility events and getPageName.
         */
        val PAGE_NAMES = arrayOf(
            "V2\u95dc\u6ce8\u516c\u53f8",
            "V2\u4f01\u696d\u52d5\u614b",
            "V2\u65b0\u5de5\u4f5c\u901a\u77e5"
        )

        /**
         * Builds the launch intent that selects the start tab through ARGS_TAB_TYPE.
         */
        fun createIntent(context: Context, tabType: MyFollowedSubTab): Intent {
            return Intent(
                context,
                MyFollowedActivity::class.java
            ).apply {
                putExtras(
                    bundleOf(ARGS_TAB_TYPE to tabType)
                )
            }
        }
    }
}
