/*
 * Shows a page of recommended companies: a search bar, a row of themed tabs and one scrolling list
 * built from several section adapters. The presenter drives the page through the View interface.
 * It pushes tabs, company lists, a review ranking, ad banners and blog posts, and the fragment
 * shows or hides each section. Sections are rebuilt into a single ConcatAdapter in a fixed order
 * whenever one changes visibility. A loading adapter on a non-scrolling layout manager is shown
 * until the first company list arrives. Tab selection can also come from a fragment result sent
 * through the companion, and it is kept pending until the tabs exist.
 */
package com.m104.presentation.feature.recommend_company

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.R
import com.m104.presentation.databinding.FragmentRecommendCompanyBinding
import com.m104.presentation.databinding.ItemRecommendCompanyTabBinding
import com.m104.presentation.domain.model.Company
import com.m104.presentation.domain.model.company.CompanyReview
import com.m104.presentation.domain.model.company.RecommendCompanyBlogArea
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.company_jobs.OrgJobListActivity
import com.m104.presentation.feature.detail.org_detail.OrgDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.focus_company.FocusCompanyBottomSheetDialogFragment
import com.m104.presentation.feature.focus_company.FocusCompanyLogPageType
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.recommend_company.ad_banner.RecommendADBannerCallback
import com.m104.presentation.feature.recommend_company.ad_banner.RecommendCompanyADBannerAdapter
import com.m104.presentation.feature.recommend_company.blog.BlogTab
import com.m104.presentation.feature.recommend_company.blog.RecommendCompanyBlogAreaAdapter
import com.m104.presentation.feature.recommend_company.blog.RecommendCompanyBlogAreaCallback
import com.m104.presentation.feature.recommend_company.loading.RecommendCompanyLoadingAdapter
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyEmptyAdapter
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyEmptyCallback
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyFooterAdapter
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyFooterCallback
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyItemAdapter
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyItemCallback
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyTab
import com.m104.presentation.feature.recommend_company.recommend_area.RecommendCompanyTabType
import com.m104.presentation.feature.recommend_company.recommend_more.RecommendMoreCompanyActivity
import com.m104.presentation.feature.recommend_company.review_rank_area.CompanyReviewAreaViewData
import com.m104.presentation.feature.recommend_company.review_rank_area.ReviewRankAreaAdapter
import com.m104.presentation.feature.recommend_company.review_rank_area.ReviewRankCallback
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.AppBarStateChangeListener
import com.m104.presentation.view.adapter.space_adapter.SpaceAdapter
import com.m104.presentation.view.fragment.PresentationBaseFragment
import javax.inject.Inject

class RecommendCompanyFragment : PresentationBaseFragment(), RecommendCompanyContract.View {

    /**
     * Constants for analytics, layout and the fragment-result key, plus helpers to create the
     * fragment and to ask it to switch tabs from outside.
     */
    companion object {
        private const val TAB_LOG_ORDER_NUMBER = 1
        /**
         * Height handed to the trailing SpaceAdapter, which adds the gap at the bottom of the
         * list.
         */
        private const val FOOTER_SPACE_HEIGHT_DP: Int = 26
        private const val REQUEST_CODE_SELECT_TAB = "recommend_company_fragment_select_tab"
        private const val KEY_TAB_TYPE = "tabType"
        /**
         * Starts with an empty argument bundle; the page needs no arguments to load.
         */
        fun newInstance(): RecommendCompanyFragment {
            return RecommendCompanyFragment().apply {
                val args = bundleOf()
                arguments = args
            }
        }

        /**
         * Posts a fragment result that the listener registered in onCreate turns into a tab
         * selection. The given manager must be the one hosting this fragment, or the result never
         * reaches it.
         */
        fun selectedTab(
            fragmentManager: FragmentManager,
            tabType: RecommendCompanyTabType
        ) {
            fragmentManager.setFragmentResult(
                REQUEST_CODE_SELECT_TAB,
                bundleOf(
                    KEY_TAB_TYPE to tabType
                )
            )
        }
    }

    /**
     * Holds the view binding between onCreateView and the end of the view; binding throws if it is
     * read while this is null.
     */
    private var _binding: FragmentRecommendCompanyBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: RecommendCompanyPresenter

    /**
     * The tab that was active before the current one. The web-page tab launchers reselect it when
     * their page closes.
     */
    private var previousTab: TabLayout.Tab? = null
    /**
     * Starts false so the first onTabSelected, fired when the first tab is added, is not logged as
     * a click; logFAClickTab then flips it to true.
     */
    private var canLogClickTabEvent = false

    /**
     * A tab type that was asked for before the tabs were rendered; renderTabList applies it and
     * clears it.
     */
    private var selectedTabByPush: RecommendCompanyTabType? = null

    /**
     * Mirrors the tabs in the TabLayout so a tab can be found by the RecommendCompanyTabType
     * stored in its tag.
     */
    private val tabList: MutableList<TabLayout.Tab> = mutableListOf()
    /**
     * Placeholder content shown while the first page load is running.
     */
    private val pageLoadingAdapter = RecommendCompanyLoadingAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the result listener and every later callback use
        // presenter.
        getComponent(MainActivityComponent::class.java).newCompanyComponent().inject(this)
        // Registered in onCreate rather than with the view, so a tab request sent before the view
        // exists is still received and kept in selectedTabByPush.
        bindFragmentResultListener()
    }

    private fun bindFragmentResultListener() {
        // Reads the tab type back as a Serializable; a bundle without it is ignored.
        setFragmentResultListener(REQUEST_CODE_SELECT_TAB) { _, bundle ->
            BundleCompat.getSerializable(bundle, KEY_TAB_TYPE, RecommendCompanyTabType::class.java)
                ?.let { selectedTab(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecommendCompanyBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters here. The view is handed to the presenter before the search text and page
     * data are requested, because those requests call back into this view. The loading list is
     * also set before any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustViewPadding()
        setFragmentResultListener()
        presenter.setView(this)
        setRecyclerView(true)
        bindEvents()

        presenter.getSearchBarText()
        presenter.getPageData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the old view hierarchy go. The presenter keeps its subscriptions until onDestroy,
        // because its use cases cannot run again once disposed; callbacks that arrive without a
        // view return early.
        binding.searchCompanyRecyclerView.adapter = null
        tabList.clear()
        previousTab = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter's subscriptions. The tab-request listener is cleared here because it
        // was registered in onCreate, outside the view lifecycle.
        presenter.disposeObserver()
        clearFragmentResultListener(REQUEST_CODE_SELECT_TAB)
    }

    /**
     * Switches the list between the loading placeholder and the real sections. isLoading true uses
     * a layout manager that refuses vertical scrolling, so the placeholder stays still.
     */
    private fun setRecyclerView(isLoading: Boolean) = with(binding){
        if (isLoading) {
            searchCompanyRecyclerView.layoutManager =
                object : LinearLayoutManager(requireContext()) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            // Item animations are turned off in both modes, so adding and removing sections does
            // not animate.
            searchCompanyRecyclerView.adapter = pageLoadingAdapter
            searchCompanyRecyclerView.itemAnimator = null
        } else {
            // A plain LinearLayoutManager is needed here, because both scroll listeners in
            // bindEvents only act when the manager is a LinearLayoutManager.
            searchCompanyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            searchCompanyRecyclerView.adapter = allConcatAdapter
            searchCompanyRecyclerView.itemAnimator = null
        }
    }

    private fun bindEvents() = with(binding) {
        // Logs a search-bar click, then opens search in company mode.
        searchCompanyBarConstraintLayout.setOnClickListener {
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                FADef.Value.SearchBar,
                FADef.Version.V2,
                FADef.Prefix.RecommendedCompany
            )
            startActivity(
                SearchActivity.getLaunchIntent(
                    requireContext(), SearchType.COMPANY
                )
            )
        }

        recommendCompanyTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a RecommendCompanyTabType tag are ignored. renderTabList always
                // sets one.
                val tabType = (tab.tag as? RecommendCompanyTabType) ?: return
                // Logging runs before the presenter is told, so the click flag is read before a
                // tab launcher can reset it.
                logFAClickTab(tab, tabType)
                onSelectedTab(tabType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Remembers the tab being left, so a web-page tab can hand selection back to it
                // after its page closes.
                previousTab = tab
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Tapping the current tab again asks the presenter to check the ad source instead
                // of reloading the tab.
                presenter.checkHasAdSource()
            }
        })

        // Pins the tab row while the company section is on screen and lets it scroll away once the
        // list is past the company footer. Example: with the footer at position 11, first visible
        // position 12 sets SCROLL and position 5 sets NO_SCROLL.
        searchCompanyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = searchCompanyRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val companyFooterPosition = recommendCompanyFooterAdapter.viewPosition

                    // This runs only while the footer section is attached, a first visible item
                    // exists and the footer reports a position other than 0.
                    if (allConcatAdapter.adapters.contains(recommendCompanyFooterAdapter) &&
                        firstVisibleItemPosition != RecyclerView.NO_POSITION && companyFooterPosition != 0
                    ) {
                        recommendCompanyTabLayout.updateLayoutParams<AppBarLayout.LayoutParams> {
                            scrollFlags = if (firstVisibleItemPosition > companyFooterPosition) {
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                            } else {
                                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                            }
                        }
                    }
                }
            }
        })

        errorView.reloadTextView.setOnClickListener {
            presenter.reloadPage()
        }

        // The bottom space section is shown while the app bar is fully expanded and removed when
        // it is collapsed. Intermediate states keep the current choice.
        recommendCompanyAppBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPAND -> {
                        setAdapterVisible(footerSpaceAdapter, true)
                    }
                    State.COLLAPSED -> {
                        setAdapterVisible(footerSpaceAdapter, false)
                    }
                    State.IDLE -> Unit
                }
            }
        })

        // Checks banner impressions only when scrolling stops, not on every scroll frame.
        searchCompanyRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkNeedLogAdBannerImpression()
                }
            }
        })
    }

    /**
     * Logs a tab click with the tab's label in the event name. The semiconductor tab uses a fixed
     * label and every other tab uses its text. When the flag is false, nothing is logged and the
     * flag is set, so only the next selection is logged.
     */
    private fun logFAClickTab(tab: TabLayout.Tab, tabType: RecommendCompanyTabType) {
        if (canLogClickTabEvent) {
            val tabName = when (tabType) {
                RecommendCompanyTabType.SEMICONDUCTOR -> "半導體特輯"
                else -> tab.text
            }
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.BasicFunction,
                "主題策展-$tabName",
                FADef.Version.V2,
                FADef.Prefix.RecommendedCompany
            )
        } else {
            canLogClickTabEvent = true
        }
    }

    /**
     * An empty hint from the presenter falls back to the default company-search text.
     */
    override fun setSearchBarText(hint: String) {
        val textView = _binding?.searchCompanyBarTextView ?: return
        textView.text = hint.ifEmpty {
            getString(R.string.search_keyword_company)
        }
    }

    /**
     * Rebuilds every tab from the presenter's list. The first tab added is auto-selected by
     * TabLayout, which fires onTabSelected and so loads that tab's content.
     */
    override fun renderTabList(tabs: List<RecommendCompanyTab>) {
        if (_binding == null) return
        binding.recommendCompanyTabLayout.removeAllTabs()
        tabList.clear()
        tabs.forEach { tab ->
            val tabLayoutTab: TabLayout.Tab = binding.recommendCompanyTabLayout.newTab()
            val tabView: ItemRecommendCompanyTabBinding = ItemRecommendCompanyTabBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                ), null, false
            )

            // Each tab layout shows either an emoji with a title or a full image with a title. The
            // tab's own text is set in both cases so logFAClickTab can read it.
            when (tab) {
                is RecommendCompanyTab.EmojiTextTab -> {
                    tabView.recommendCompanyTabEmojiTextView.visible()
                    tabView.recommendCompanyTabTitleTextView.visible()
                    tabView.recommendCompanyTabFullImageView.gone()
                    tabView.recommendCompanyTabFullTextView.gone()
                    tabView.recommendCompanyTabEmojiTextView.text = tab.emoji
                    tabView.recommendCompanyTabTitleTextView.text = tab.title
                    tabLayoutTab.text = tab.title
                }
                is RecommendCompanyTab.FullImageTab -> {
                    tabView.recommendCompanyTabEmojiTextView.gone()
                    tabView.recommendCompanyTabTitleTextView.gone()
                    tabView.recommendCompanyTabFullImageView.visible()
                    tabView.recommendCompanyTabFullTextView.visible()
                    tabView.recommendCompanyTabFullTextView.text = tab.title
                    tabView.recommendCompanyTabFullImageView.setImageDrawable(
                        requireContext().takeDrawable(
                            tab.drawableRes
                        )
                    )
                    tabLayoutTab.text = tab.title
                }
            }

            tabLayoutTab.customView = tabView.root
            // Makes the custom view fill the whole tab.
            tabView.root.layoutParams = TableLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The tag is the key used by selectedTab, renderTabList and onTabSelected to match a
            // tab to its type.
            tabLayoutTab.tag = tab.type
            binding.recommendCompanyTabLayout.addTab(tabLayoutTab)
            tabList.add(tabLayoutTab)
        }
        // Applies a tab request that arrived before the tabs existed. If the new tabs still lack
        // that type, the request stays pending.
        selectedTabByPush?.let { tabType ->
            val tab = tabList.firstOrNull { it.tag == tabType } ?: return@renderTabList
            binding.recommendCompanyTabLayout.selectTab(tab)
            selectedTabByPush = null
        }
    }

    override val viewContext: Context get() = requireContext()

    override fun onResume() {
        super.onResume()
        // Each resume clears the impression record, so a banner visible on return is reported once
        // again.
        resetImpressionSetAndCheckLog()
        FAHelper.screenName(
            firebaseAnalytics,
            requireActivity(),
            FADef.ScreenName.RecommendCompanyPage,
            true
        )
    }

    //<editor-fold desc="RecommendCompanyItem">
    private val recommendCompanyItemAdapter by lazy {
        // Company cards in the current tab. Card, vacancy and save clicks are logged with the
        // tab's index plus one, so index 0 is reported as 1.
        RecommendCompanyItemAdapter(object : RecommendCompanyItemCallback {
            override fun onClickCompany(company: Company) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    "公司頁_主題策展-${(presenter.currentTabType.index + 1)}",
                    FADef.Version.V2,
                    FADef.Prefix.RecommendedCompany
                )
                startActivity(
                    OrgDetailActivity.getLaunchIntent(
                        requireContext(),
                        company.orgNo,
                        company.source
                    )
                )
            }

            override fun onClickVacancies(company: Company) {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    "工作機會_主題策展-${(presenter.currentTabType.index + 1)}",
                    FADef.Version.V2,
                    FADef.Prefix.RecommendedCompany
                )
                startActivity(
                    OrgJobListActivity.createIntent(
                        requireContext(),
                        company.orgNo,
                        company.source
                    )
                )
            }

            override fun onClickSaveIcon(company: Company, onComplete: () -> Unit) {
                // The new state is the opposite of the current one. Saving an unsaved company logs
                // the focus event, and unsaving logs the already-focused event.
                val isFavorite = company.isSaved.not()
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    when {
                        isFavorite -> FADef.Value.FocusCompany
                        else -> FADef.Value.AlreadyFocusCompany
                    },
                    FADef.Version.V2,
                    FADef.Prefix.RecommendedCompany,
                )
                // onComplete is passed on to the presenter, which calls it once the save request
                // ends.
                presenter.setCompanySaved(company, isFavorite) { onComplete() }
            }
        })
    }
    //</editor-fold>

    //<editor-fold desc="RecommendCompanyFooter">
    private val recommendCompanyFooterAdapter by lazy {
        // The look-more row under the company cards. It logs with the same tab number as the
        // cards, then lets the presenter decide where to go.
        RecommendCompanyFooterAdapter(object : RecommendCompanyFooterCallback {
            override fun onClickLookMore() {
                FAHelper.logClick(
                    firebaseAnalytics,
                    FADef.Event.BasicFunction,
                    "看更多_主題策展-${(presenter.currentTabType.index + 1)}",
                    FADef.Version.V2,
                    FADef.Prefix.RecommendedCompany
                )
                presenter.lookMore()
            }
        })
    }
    //</editor-fold>

    //<editor-fold desc="RecommendCompanyEmpty">
    private val recommendCompanyEmptyAdapter by lazy {
        // Shown instead of the cards when a tab returns no companies; its action opens company
        // search.
        RecommendCompanyEmptyAdapter(object : RecommendCompanyEmptyCallback {
            override fun onClickedActionTextView() {
                startActivity(
                    SearchActivity.getLaunchIntent(
                        requireContext(), SearchType.COMPANY
                    )
                )
            }
        })
    }
    //</editor-fold>

    //<editor-fold desc="ReviewRankArea">
    private val reviewRankAreaAdapter = ReviewRankAreaAdapter(object : ReviewRankCallback {
        // The review ranking section. Label clicks go to the presenter, and the other actions open
        // web pages or company screens.
        override fun onSelectedLabel(title: String) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, title,
                FADef.Version.V2, FADef.Prefix.RecommendedCompany
            )
            presenter.selectedReviewLabel(title)
        }

        override fun onClickReviewMyCompany(webViewUrl: String) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "評論待過的公司",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany
            )
            val launchIntent = AdWebActivity.getLaunchIntent(
                context = context(),
                url = webViewUrl
            )
            startActivity(launchIntent)
        }

        override fun onClickCompany(companyReview: CompanyReview) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "排行公司",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany,
                FADef.Prefix.Reviews
            )
            // The review data's job source goes through the presenter before it is used for the
            // company page; the vacancies action does the same.
            val jobsource = presenter.decideReviewAreaJobSource(companyReview.jobSource)
            startActivity(
                OrgDetailActivity.getLaunchIntent(
                    requireContext(),
                    companyReview.custNo, jobsource
                )
            )
        }

        override fun onClickVacancies(companyReview: CompanyReview) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "工作機會",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany,
                FADef.Prefix.Reviews
            )
            val jobsource = presenter.decideReviewAreaJobSource(companyReview.jobSource)
            startActivity(
                OrgJobListActivity.createIntent(
                    requireContext(),
                    companyReview.custNo, jobsource
                )
            )
        }

        override fun onClickReviews(webViewUrl: String) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "公司評論",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany,
                FADef.Prefix.Reviews
            )
            val launchIntent = AdWebActivity.getLaunchIntent(context(), webViewUrl)
            startActivity(launchIntent)
        }

        override fun onClickLookMore(webViewUrl: String) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "看更多",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany,
                FADef.Prefix.Reviews
            )
            val launchIntent = AdWebActivity.getLaunchIntent(context(), webViewUrl)
            startActivity(launchIntent)
        }
    })
    //</editor-fold>

    //<editor-fold desc="ADBannerArea">
    private val adBannerAdapter = RecommendCompanyADBannerAdapter(object : RecommendADBannerCallback {

        // Banner clicks are logged here and then passed to the presenter.
        override fun onClickBanner(ad: BaseAdModel) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "活動banner",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany
            )
            presenter.clickAd(ad)
        }

        // Banners reported visible by the adapter go through the same dedupe as the scroll check,
        // so each ad id is counted once.
        override fun onViewBanner(ad: BaseAdModel) {
            logBannerAdImpression(ad)
        }
    })
    //</editor-fold>

    //<editor-fold desc="BlogArea">
    private val blogAreaAdapter = RecommendCompanyBlogAreaAdapter(object : RecommendCompanyBlogAreaCallback {
        // The blog section. Switching its tab is logged under a fixed label per tab before the
        // presenter loads that tab's posts.
        override fun selectedBlogTab(blogTab: BlogTab) {
            val logName = when (blogTab) {
                BlogTab.NEWS -> "產業新訊"
                BlogTab.COMPANY -> "選好公司"
            }
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, logName,
                FADef.Version.V2, FADef.Prefix.RecommendedCompany, FADef.Prefix.Blog
            )

            presenter.selectedBlogTab(blogTab)
        }

        override fun onClickBlog(webViewUrl: String) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "職場力文章",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany, FADef.Prefix.Blog
            )
            val launchIntent = AdWebActivity.getLaunchIntent(context(), webViewUrl)
            startActivity(launchIntent)
        }

        override fun onClickLookMore(webViewUrl: String) {
            FAHelper.logClick(
                firebaseAnalytics, FADef.Event.BasicFunction, "看更多",
                FADef.Version.V2, FADef.Prefix.RecommendedCompany, FADef.Prefix.Blog
            )
            val launchIntent = AdWebActivity.getLaunchIntent(context(), webViewUrl)
            startActivity(launchIntent)
        }
    })
    //</editor-fold>

    //<editor-fold desc="FooterSpaceAdapter">
    private val footerSpaceAdapter = SpaceAdapter(R.color.bg_gray, FOOTER_SPACE_HEIGHT_DP)
    //</editor-fold>

    override fun renderRecommendCompanies(list: List<Company>, isNeedScrollToTop: Boolean) {
        if (_binding == null) return
        // The identity check swaps in the real list only once, when the first company result
        // replaces the loading placeholder.
        if (binding.searchCompanyRecyclerView.adapter === pageLoadingAdapter) {
            setRecyclerView(false)
        }
        // With no companies, the empty section replaces the cards and their footer. A non-empty
        // list shows both and hides the empty section.
        if (list.isEmpty()) {
            setAdapterVisible(recommendCompanyEmptyAdapter, true)
            setAdapterVisible(recommendCompanyFooterAdapter, false)
            setAdapterVisible(recommendCompanyItemAdapter, false)
        } else {
            setAdapterVisible(recommendCompanyEmptyAdapter, false)
            setAdapterVisible(recommendCompanyFooterAdapter, true)
            setAdapterVisible(recommendCompanyItemAdapter, true)
            // The scroll to the top waits for submitList's commit callback, so it runs after the
            // new cards are laid out.
            recommendCompanyItemAdapter.submitList(list) {
                if (isNeedScrollToTop) {
                    _binding?.searchCompanyRecyclerView?.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * The whole area is submitted as a single-item list, so the section is one row, and it is
     * hidden when it has no tabs.
     */
    override fun renderReviewRankArea(area: CompanyReviewAreaViewData) {
        if (area.sectionTabs.isNotEmpty()) {
            setAdapterVisible(reviewRankAreaAdapter, true)
            reviewRankAreaAdapter.submitList(listOf(area))
        } else {
            setAdapterVisible(reviewRankAreaAdapter, false)
        }
    }

    /**
     * The banner list becomes one row holding every ad, and the row is hidden when there are no
     * ads.
     */
    override fun renderAdBannerArea(list: AdList) {
        if (list.adList.isNotEmpty()) {
            setAdapterVisible(adBannerAdapter, true)
            adBannerAdapter.submitList(listOf(list))
        } else {
            setAdapterVisible(adBannerAdapter, false)
        }
    }

    override fun renderBlogArea(area: RecommendCompanyBlogArea) {
        if (area.blogs.isNotEmpty()) {
            setAdapterVisible(blogAreaAdapter, true)
            blogAreaAdapter.submitList(listOf(area))
        } else {
            setAdapterVisible(blogAreaAdapter, false)
        }
    }

    /**
     * Some tabs open a web page instead of loading cards. The page is started for a result so
     * selection can be restored when it closes.
     */
    override fun onSelectedListedOTCTab(webViewUrl: String) {
        val launchIntent = AdWebActivity.getLaunchIntent(
            context = requireContext(),
            url = webViewUrl
        )
        listedOTCTabLauncher.launch(launchIntent)
    }

    /**
     * Registered as a property, so it exists before the fragment starts, as
     * registerForActivityResult requires. Whatever the result, the flag is reset so that
     * reselecting the previous tab is not logged as a click.
     */
    private val listedOTCTabLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            canLogClickTabEvent = false
            binding.recommendCompanyTabLayout.selectTab(previousTab)
        }

    override fun onSelectedIndustryTab(url: String) {
        val launchIntent = AdWebActivity.getLaunchIntent(
            context = requireContext(),
            url = url
        )
        industryTabLauncher.launch(launchIntent)
    }

    /**
     * Same handling as the listed/OTC launcher, used for the industry tab's web page.
     */
    private val industryTabLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            canLogClickTabEvent = false
            binding.recommendCompanyTabLayout.selectTab(previousTab)
        }

    override fun renderFailedSnackBar(message: String) {
        showRoundSnackBar(_binding?.snackBarCoordinatorLayout ?: return, message)
    }

    override fun renderActionSnackBar(message: String, actionTitle: String, action: () -> Unit) {
        showRoundActionSnackBar(
            _binding?.snackBarCoordinatorLayout ?: return,
            message,
            actionTitle,
            action = action
        )
    }

    override fun goToRecommendCompanyListActivity() {
        startActivity(RecommendMoreCompanyActivity.createIntent(requireContext()))
    }

    /**
     * Shows the full-page error and the tab row in opposite states.
     */
    override fun isFullPageErrorViewVisible(isVisible: Boolean) {
        if (_binding == null) return
        binding.recommendCompanyTabLayout enableUse !isVisible
        binding.errorView.root enableUse isVisible
    }

    override fun setIsLoadingView(isLoading: Boolean) {
        _binding?.loadingProgressBar?.enableUse(isLoading)
    }

    /**
     * Opens the focus-company sheet with its toolbar. The version below differs only by hiding it.
     */
    override fun showFocusCompanyDetailBottomSheet(
        companyNo: String,
        companyName: String,
        source: String
    ) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo = companyNo,
            companyName = companyName,
            isOnlyShowDetailPage = true,
            source = source,
            focusCompanyLogPageType = FocusCompanyLogPageType.RECOMMEND_COMPANY
        ).show(
            childFragmentManager,
            null
        )
    }

    override fun showFocusCompanyBottomSheet(
        companyNo: String,
        companyName: String,
        source: String
    ) {
        FocusCompanyBottomSheetDialogFragment.newInstance(
            companyNo = companyNo,
            companyName = companyName,
            isOnlyShowDetailPage = false,
            source = source,
            focusCompanyLogPageType = FocusCompanyLogPageType.RECOMMEND_COMPANY
        ).show(
            childFragmentManager,
            null
        )
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(requireContext()))
    }

    /**
     * Selects the tab for a type. If the tabs are not rendered yet, the type is stored for
     * renderTabList.
     */
    private fun selectedTab(tabType: RecommendCompanyTabType) {
        val tab = tabList.firstOrNull { it.tag == tabType } ?: run {
            selectedTabByPush = tabType
            return@selectedTab
        }
        binding.recommendCompanyTabLayout.selectTab(tab)
    }

    private fun onSelectedTab(tabType: RecommendCompanyTabType) {
        // Each tab type maps to its own presenter call. The listed/OTC and semiconductor calls end
        // in the web-page launchers above.
        when (tabType) {
            RecommendCompanyTabType.RECOMMEND -> presenter.selectedRecommendTab()
            RecommendCompanyTabType.BENEFITS -> presenter.selectedBenefitsTab()
            RecommendCompanyTabType.LISTED_OTC_COMPANY -> presenter.selectedListedOTCTab()
            RecommendCompanyTabType.ESG -> presenter.selectedESGTab()
            RecommendCompanyTabType.SEMICONDUCTOR -> presenter.selectedIndustryTab()
        }
    }

    /*
   * 這邊使用 Pair 的形式是為了加上 index 的排列順序
   * 這樣加入後的 ConcatAdapter 改變才不會亂掉
   * */
    private var adaptersVisibleList: List<Pair<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Boolean>> = listOf(
        Pair(recommendCompanyEmptyAdapter, false),
        Pair(recommendCompanyItemAdapter, true),
        Pair(recommendCompanyFooterAdapter,true),
        Pair(reviewRankAreaAdapter, true),
        Pair(adBannerAdapter, true),
        Pair(blogAreaAdapter, true),
        Pair(footerSpaceAdapter, false)
    )

    /**
     * Records one section's visibility, then rebuilds the ConcatAdapter from adaptersVisibleList,
     * so sections always appear in that list's order whatever order the calls come in. If the
     * visibility is unchanged, the call returns early and skips the rebuild.
     */
    private fun setAdapterVisible(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, isAdapterVisible: Boolean) {
        if (adaptersVisibleList.find { it.first == adapter }?.second == isAdapterVisible) {
            return
        }
        adaptersVisibleList = adaptersVisibleList.map {
            if (it.first == adapter) {
                Pair(adapter, isAdapterVisible)
            } else {
                it
            }
        }

        // Every section is detached first and then the visible ones are re-added. Adding a section
        // back directly would put it at the end instead of its ordered slot.
        allConcatAdapter.adapters.forEach {
            allConcatAdapter.removeAdapter(it)
        }

        adaptersVisibleList.filter { it.second }
            .map { it.first }
            .forEach {
                allConcatAdapter.addAdapter(it)
            }
        // A full refresh, because the whole section layout may have changed.
        allConcatAdapter.notifyDataSetChanged()
    }

    // Starts with the adapters that are visible by default
    private val allConcatAdapter = ConcatAdapter().apply {
        // Runs after adaptersVisibleList is assigned, which it reads, and after the section
        // adapters it lists have been created. Property initializers run in declaration order, so
        // moving these declarations would break that.
        adaptersVisibleList.filter { it.second }
            .map { it.first }
            .forEach {
                addAdapter(it)
            }
    }

    /**
     * Ids of banner ads already reported as seen since the last resume.
     */
    private val impressedBannerAdSet = mutableSetOf<String>()

    /**
     * Walks the visible positions and reports the banner's current ad when the banner row is
     * attached and lies among them.
     */
    private fun checkNeedLogAdBannerImpression() {
        val layoutManager = binding.searchCompanyRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            for (position in firstVisibleItem..lastVisibleItem) {
                if (allConcatAdapter.adapters.contains(adBannerAdapter) &&
                    adBannerAdapter.viewPosition == position
                ) {
                    adBannerAdapter.currentAd?.let {
                        logBannerAdImpression(it)
                    }
                }
            }
        }
    }

    private fun logBannerAdImpression(ad: BaseAdModel) {
        // The id is recorded after the report, so a repeated call for the same ad, from scrolling
        // or from the adapter, does nothing.
        if (!impressedBannerAdSet.contains(ad.id)) {
            presenter.onViewBanner(ad)
            impressedBannerAdSet.add(ad.id)
        }
    }

    /**
     * Clearing the set comes before the check, so the banner still on screen is reported again
     * after a resume.
     */
    private fun resetImpressionSetAndCheckLog() {
        impressedBannerAdSet.clear()
        checkNeedLogAdBannerImpression()
    }

    private fun setFragmentResultListener() {
        // Listens on the child manager, where the focus-company sheets are shown. The listener is
        // tied to the view lifecycle, so it is removed with the view. An empty company number is
        // ignored.
        childFragmentManager.setFragmentResultListener(
            "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY",
            viewLifecycleOwner
        ) { requestKey, result ->
            if (requestKey == "FRAGMENT_RESULT_ON_UN_FOCUS_COMPANY") {
                val companyNo = result.getString("FRAGMENT_RESULT_BUNDLE_COMPANY_NO").orEmpty()
                if (companyNo.isNotEmpty()) {
                    presenter.setUnFocusCompany(companyNo)
                }
            }
        }
    }

    /**
     * Pads the top of the root container by the top inset of system bars, display cutout and
     * keyboard combined. The insets are returned so child views still receive them.
     */
    private fun adjustViewPadding() {
        // The insets listener keeps this binding; if the view is already gone, nothing is set up.
        val currentBinding = _binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(currentBinding.root) { _, insets ->
            val statusBarInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.ime()
            )
            currentBinding.rootContainer.updatePadding(
                top = statusBarInsets.top
            )
            insets
        }
    }
}
