/*
 * Hosts the search flow's child pages (job config, company config, suggestion and result) under
 * one shared search bar, and swaps them in the child fragment manager when the presenter calls the
 * render methods. The arguments written by newInstance are read lazily and passed to the presenter
 * in onViewCreated, before setView and viewReady. A back-stack listener keeps the bar's elevation,
 * the page-visibility reports and the VisibleView callbacks in step with whichever child is
 * active. Clicks, focus, text and delete events on the bar go to the presenter, which answers
 * through the render and reset methods.
 */
package com.m104.presentation.feature.search.navigate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.content_desc.ContentDescriptionManager
import com.m104.presentation.customview.view.SearchBarView
import com.m104.presentation.databinding.FragmentSearchBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.search.company_config.SearchCompanyConfigFragment
import com.m104.presentation.feature.search.config.SearchConfigFragment
import com.m104.presentation.feature.search.result.SearchResultFragment
import com.m104.presentation.feature.search.result.SearchResultTab
import com.m104.presentation.feature.search.result.SearchTabFragment
import com.m104.presentation.feature.search.suggestion.SearchSuggestionFragment
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.view.fragment.PresentationBaseFragment
import com.m104.presentation.view.fragment.VisibleView
import javax.inject.Inject

/**
 * Serves as the presenter's view and as a MultiPage, so an outside listener learns which child
 * page is showing through page names rather than through fragment tags.
 */
class SearchContainerFragment : PresentationBaseFragment(), SearchContainerContract.View, MultiPage {

    @Inject
    lateinit var mPresenter: SearchContainerPresenter
    @Inject
    lateinit var mSearchState: SearchState

    /**
     * Reads the query map from the serializable ARGS_PARAMS entry. If the arguments or that entry
     * are missing, it uses an empty LinkedHashMap, and then mIsFromQueryParams depends only on
     * transferUrl.
     */
    private val mQueryParams: Map<String, String> by lazy {
        (arguments?.let { BundleCompat.getSerializable(it, ARGS_PARAMS, HashMap::class.java) } as Map<String, String>?)
            ?: LinkedHashMap()
    }
    /**
     * Falls back to SearchType.JOB when no type was stored. This value picks the config tag and
     * page in resetPage and beforeGoBack.
     */
    private val searchType: SearchType by lazy {
        arguments?.let { BundleCompat.getSerializable(it, ARGS_SEARCH_TYPE, SearchType::class.java) }
            ?: SearchType.JOB
    }
    /**
     * An absent URL becomes an empty string, and mIsFromQueryParams checks for exactly that.
     */
    private val transferUrl: String by lazy {
        arguments?.getString(ARGS_TRANSFER_URL) ?: ""
    }
    private val mJobSource: String by lazy {
        arguments?.getString(ARGS_JOB_SOURCE) ?: ""
    }
    private val mCompanySource: String by lazy {
        arguments?.getString(ARGS_COMPANY_SOURCE) ?: ""
    }
    /**
     * True when the fragment was opened with query params or a transfer URL. In that case isRoot
     * reports every child page as root.
     */
    private val mIsFromQueryParams: Boolean
        get() = mQueryParams.isNotEmpty() || transferUrl.isNotEmpty()
    /**
     * Built lazily so that one single instance goes to both the add call in onViewCreated and the
     * remove call in onDestroyView. A fresh lambda could not be removed.
     */
    private val mOnBackStackChangedListener: FragmentManager.OnBackStackChangedListener by lazy {
        FragmentManager.OnBackStackChangedListener {
            val curFragTag = FragmentUtil.getActiveFragmentTag(childFragmentManager)

            // Only tags found in pageNamesMap are reported. The previous page is reported gone
            // before the current one is reported visible. During a company search the result tag
            // is reported under the company result name.
            if (mPageChangedListener != null && pageNamesMap.containsKey(curFragTag)) {
                if (mPrevFragmentTag.isNotEmpty()) {
                    //last fragment should know or not
                    if (TAG_FRAGMENT_RESULT == mPrevFragmentTag && mSearchState.isCompanySearch()) {
                        pageNamesMap[TAG_FRAGMENT_RESULT_COMPANY]?.let { mPageChangedListener?.onPageGone(it) }
                    } else {
                        pageNamesMap[mPrevFragmentTag]?.let { mPageChangedListener?.onPageGone(it) }
                    }
                }
                if (TAG_FRAGMENT_RESULT == curFragTag && mSearchState.isCompanySearch()) {
                    pageNamesMap[TAG_FRAGMENT_RESULT_COMPANY]?.let { mPageChangedListener?.onPageVisible(it) }
                } else {
                    pageNamesMap[curFragTag]?.let { mPageChangedListener?.onPageVisible(it) }
                }
                // Remembers the reported tag, so the next change can report it gone and
                // getPageName can use it while the fragment is not added.
                mPrevFragmentTag = curFragTag!!
            }
            // Config and suggestion pages raise the bar to 4dp, and the result page flattens it to
            // 0. Returning to either config page also clears the presenter's previous keyword.
            when (curFragTag) {
                TAG_FRAGMENT_SUGGESTION -> {
                    binding.btnSearch.elevation = resources.getDimension(R.dimen.dimen_4dp)
                }
                TAG_FRAGMENT_CONFIG_JOB -> {
                    binding.btnSearch.elevation = resources.getDimension(R.dimen.dimen_4dp)
                    mPresenter.resetPreKeyword()
                }
                TAG_FRAGMENT_CONFIG_COMPANY -> {
                    binding.btnSearch.elevation = resources.getDimension(R.dimen.dimen_4dp)
                    mPresenter.resetPreKeyword()
                }
                TAG_FRAGMENT_RESULT -> {
                    binding.btnSearch.elevation = 0f
                }
            }
            // Runs only while resumed, because onResume makes the same call. A child therefore
            // gets onViewVisible whether the change happened before or after resume.
            if (isResumed) {
                FragmentUtil.getActiveFragment(childFragmentManager)?.let { fragment ->
                    if (fragment is VisibleView) {
                        fragment.onViewVisible()
                    }
                }
            }
        }
    }
    /**
     * Null until renderSuggestionPage records where the suggestion page came from. resetPage goes
     * back to the result page only when this is true, and sets it back to null in both branches.
     */
    private var mIsFromResultPage: Boolean? = null
    private var mPageChangedListener: MultiPage.PageChangedListener? = null
    /**
     * A one-shot tab: createFragmentByTag passes it to the first result page it builds and then
     * clears it.
     */
    private var searchResultTab: SearchResultTab? = null
    private var _binding: FragmentSearchBinding? = null
    /**
     * Non-null accessor over _binding, which onCreateView sets; reading it before then throws.
     */
    private val binding: FragmentSearchBinding
        get() {
            return _binding!!
        }

    // for PageChangedListener
    private var mPrevFragmentTag: String = ""

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    /**
     * While added, uses the active child's tag. Otherwise it falls back to the last tag the
     * listener recorded. The result tag becomes the company result name when SearchManager reports
     * a company search. Unknown or empty tags fall through to the MultiPage default.
     */
    override fun getPageName(): String {
        if (isAdded) {
            val curFragTag = FragmentUtil.getActiveFragmentTag(childFragmentManager)!!
            if (curFragTag.isNotEmpty() && pageNamesMap.containsKey(curFragTag)) {
                return if (TAG_FRAGMENT_RESULT == curFragTag && SearchManager.isCompanySearch()) {
                    pageNamesMap[TAG_FRAGMENT_RESULT_COMPANY]!!
                } else {
                    pageNamesMap[curFragTag]!!
                }
            }
        } else {
            if (mPrevFragmentTag.isNotEmpty()) {
                return if (TAG_FRAGMENT_RESULT == mPrevFragmentTag && SearchManager.isCompanySearch()) {
                    pageNamesMap[TAG_FRAGMENT_RESULT_COMPANY]!!
                } else {
                    pageNamesMap[mPrevFragmentTag]!!
                }
            }
        }
        // Reached when no known child tag is available, for example before any child page was
        // shown.
        return super<MultiPage>.getPageName()
    }

    override val containerName: String
        get() = "SearchContainerFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens in onCreate so that mPresenter and mSearchState are set before
        // onViewCreated and the back-stack listener use them.
        getComponent(MainActivityComponent::class.java).newSearchComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All presenter inputs are set, and setView is called, before viewReady, so the presenter has
     * its arguments and a view once it starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initParams()
        initSearchBar()
        setHasOptionsMenu(true)
        setUiContentDescription()
        FragmentUtil.addFragmentBackStackListener(childFragmentManager, mOnBackStackChangedListener)
        // The transition name is set before the activity's postponed enter transition starts, so
        // the shared search bar can take part in it.
        ViewCompat.setTransitionName(binding.btnSearch, "search_bar_view")
        activity?.startPostponedEnterTransition()
        mPresenter.setQueryParams(mQueryParams)
        mPresenter.setTransferUrl(transferUrl)
        mPresenter.setJobSource(mJobSource, mCompanySource)
        mPresenter.setSearchType(searchType)
        mPresenter.setView(this)
        mPresenter.viewReady()

        setSearchBarFragmentResultListener()
    }

    /**
     * Child pages publish the chosen result tab under this request key, and the presenter updates
     * the bar hint for it. A missing or wrongly typed tab is ignored. The listener is tied to
     * viewLifecycleOwner, so it stops with the view.
     */
    private fun setSearchBarFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            FRAGMENT_RESULT_REQUEST_KEY_SEARCH_CONTAINER, viewLifecycleOwner
        ) { _, bundle ->
            val searchResultTab =
                BundleCompat.getSerializable(bundle, FRAGMENT_RESULT_KEY_SEARCH_TAB_TYPE, SearchResultTab::class.java)
            if (searchResultTab == null) return@setFragmentResultListener
            mPresenter.setSearchBarHintBySearchTab(searchResultTab)
        }
    }

    /**
     * The result tab is read as a Parcelable, while the other arguments are read lazily as
     * serializables or strings.
     */
    private fun initParams() {
        arguments?.let {
            searchResultTab =
                BundleCompat.getParcelable(it, ARGS_SEARCH_RESULT_TAB, SearchResultTab::class.java)
        }
    }

    /**
     * A click always reaches the presenter. Only when the bar is not already inputting does it
     * switch to INPUTTING and report the focus gain itself.
     */
    private fun initSearchBar() {
        binding.btnSearch.setOnClickListener {
            mPresenter.onSearchBarViewClick(binding.btnSearch)
            if (!binding.btnSearch.isStateInputting) {
                binding.btnSearch.transformState(SearchBarView.State.INPUTTING, true)
                mPresenter.onSearchViewFocusChanged(true)
            }
        }
        // Focus changes during removal are dropped, so teardown does not drive the presenter.
        binding.btnSearch.setOnFocusChangeListener { _, hasFocus ->
            if (!isRemoving) mPresenter.onSearchViewFocusChanged(hasFocus)
        }

        binding.btnSearch.setSearchViewChange(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves SearchView's default handling in place. The submit call
                // also tells the presenter whether no result page exists among the children yet.
                mPresenter.searchTextSubmitted(query, isUserKeywordDirector)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                mPresenter.searchTextUpdated(newText)
                return false
            }
        })

        binding.btnSearch.setOnDeleteClickListener { view, state ->
            mPresenter.onSearchViewDeleteClick(view, state)
        }

        binding.btnSearch.setOnOptionClickListener { view, _ ->
            mPresenter.onSearchViewHistoryClick(view)
        }

        // The bar starts in CONFIG_DISPLAY, and its home button goes through the activity's back
        // handling.
        binding.btnSearch.transformState(SearchBarView.State.CONFIG_DISPLAY, true)
        binding.btnSearch.setHomeClickedListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Clears the bar text and focus before detaching.
     */
    override fun onDetach() {
        clearSearchParams(true)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        FragmentUtil.getActiveFragment(childFragmentManager)?.let { fragment ->
            if (fragment is VisibleView) {
                fragment.onViewVisible()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports the container's current page name. getPageName resolves this from the active
        // child, or from mPrevFragmentTag when the fragment is not added.
        mPageChangedListener?.onPageVisible(pageName)
    }

    override fun onStop() {
        mPageChangedListener?.onPageGone(pageName)
        super.onStop()
    }

    /**
     * A null text leaves the bar untouched. Otherwise the bar returns to CONFIG_DISPLAY with the
     * text shown and the cursor at the end.
     */
    fun setPrevSearchText(text: String?) {
        text?.let {
            binding.btnSearch.transformState(SearchBarView.State.CONFIG_DISPLAY, true)
            binding.btnSearch.setDisplayText(text)
            binding.btnSearch.putCursorToEnd()
        }
    }

    /**
     * Waits 100 ms, then shows the keyword and switches the bar to RESULT_DISPLAY.
     */
    fun setSearchResultText(displayResult: String?, keyword: String?, resultCount: Long) {
        binding.btnSearch.postDelayed({
            binding.btnSearch.setDisplayText(keyword)
            binding.btnSearch.transformState(SearchBarView.State.RESULT_DISPLAY, true)
        }, 100)
    }

    override fun onDestroyView() {
        FragmentUtil.removeFragmentBackStackListener(childFragmentManager, mOnBackStackChangedListener)
        mPresenter.viewDestroy()
        super.onDestroyView()
    }

    /**
     * Example: with no params and the active tag "search_suggestion", this returns false, so back
     * navigation goes through goBack and resetPage.
     */
    override fun isRoot(): Boolean {
        return if (mIsFromQueryParams) {
            true
        } else {
            val curFragTag = FragmentUtil.getActiveFragmentTag(childFragmentManager)
            curFragTag == TAG_FRAGMENT_CONFIG_JOB || curFragTag == TAG_FRAGMENT_CONFIG_COMPANY
        }
    }

    override fun goBack() {
        resetPage()
    }

    /**
     * Puts the bar in STATIC_DISPLAY, then pops the child stack to the config page for the search
     * type. It passes true where resetPage passes false.
     */
    fun beforeGoBack() {
        binding.btnSearch.transformState(SearchBarView.State.STATIC_DISPLAY, true)
        when (searchType) {
            SearchType.JOB -> {
                FragmentUtil.popFragment(childFragmentManager, TAG_FRAGMENT_CONFIG_JOB, true)
            }
            SearchType.COMPANY -> {
                FragmentUtil.popFragment(childFragmentManager, TAG_FRAGMENT_CONFIG_COMPANY, true)
            }
        }
    }

    private fun setUiContentDescription() {
        ContentDescriptionManager.setSearchBarContentDescription(binding.btnSearch)
    }

    /**
     * Always empties the bar text; dropping focus is optional.
     */
    override fun clearSearchParams(clearFocus: Boolean) {
        binding.btnSearch.setDisplayText("")
        if (clearFocus) {
            binding.btnSearch.clearFocus()
        }
    }

    /**
     * Clears the text and focus first, then shows the result text with no suffix in
     * RESULT_DISPLAY.
     */
    override fun renderResultSearchBar(text: String) {
        clearSearchParams(true)
        binding.btnSearch.setDisplayText(text)
        binding.btnSearch.setDisplaySuffix("")
        binding.btnSearch.transformState(SearchBarView.State.RESULT_DISPLAY, true)
    }

    /**
     * Requests focus before setting the query, puts the cursor at the end, and switches to
     * INPUTTING so the user can keep typing.
     */
    override fun renderSuggestSearchBar(text: String) {
        binding.btnSearch.requestFocus()
        binding.btnSearch.setQuery(text, false)
        binding.btnSearch.putCursorToEnd()
        binding.btnSearch.transformState(SearchBarView.State.INPUTTING, true)
    }

    override fun setSearchbarPlaceholder(placeholderText: String) {
        binding.btnSearch.setHintText(placeholderText)
    }

    /**
     * When the result page is not active, it is added or shown, built through createFragmentByTag
     * if needed, and loadSearch runs on the fragment handed back. When it is already active, it is
     * shown and told to reload. Both SearchResultFragment and SearchTabFragment are handled.
     */
    override fun renderResultPage() {
        val curFragTag = FragmentUtil.getActiveFragmentTag(childFragmentManager)
        setElevation(false)
        if (TAG_FRAGMENT_RESULT != curFragTag) {
            FragmentUtil.addOrShowFragmentToStack(
                childFragmentManager,
                TAG_FRAGMENT_RESULT,
                binding.fragmentContainerSearch.id,
                { fragmentTag, args ->
                    createFragmentByTag(fragmentTag, args)
                },
                null,
                { fragment ->
                    if (fragment is SearchResultFragment) {
                        fragment.loadSearch()
                    } else if (fragment is SearchTabFragment) {
                        fragment.loadSearch()
                    }
                }
            )
        } else {
            FragmentUtil.showFragment(childFragmentManager, TAG_FRAGMENT_RESULT)
            val fragment = FragmentUtil.getActiveFragment(childFragmentManager)
            if (fragment is SearchResultFragment) {
                fragment.loadSearch()
            } else if (fragment is SearchTabFragment) {
                fragment.loadSearch()
            }
        }
    }

    /**
     * Stores the origin flag for resetPage and updates any existing suggestion fragment with it.
     * The page is added or shown only when isFirstVisible returns false. The flag then also goes
     * in as arguments and is set on the resulting instance.
     */
    override fun renderSuggestionPage(isFromResultPage: Boolean) {
        this.mIsFromResultPage = isFromResultPage
        val isFirstFetch = FragmentUtil.isFirstVisible(childFragmentManager, TAG_FRAGMENT_SUGGESTION)
        val fragment = FragmentUtil.findFragmentByTag(childFragmentManager, TAG_FRAGMENT_SUGGESTION)
        if (fragment is SearchSuggestionFragment) {
            fragment.setFromResultPage(isFromResultPage)
        }
        if (!isFirstFetch) {
            setElevation(true)
            val bundle = SearchSuggestionFragment.putFromResultPage(isFromResultPage)
            FragmentUtil.addOrShowFragmentToStack(
                childFragmentManager,
                TAG_FRAGMENT_SUGGESTION,
                binding.fragmentContainerSearch.id,
                { fragmentTag, args ->
                    createFragmentByTag(fragmentTag, args)
                },
                bundle,
                { fragmentTag ->
                    if (fragmentTag is SearchSuggestionFragment) {
                        fragmentTag.setFromResultPage(isFromResultPage)
                    }
                }
            )
        }
    }

    /**
     * Adds the job config page only if no fragment has its tag yet. Otherwise resetPage decides
     * between the result page and the config page.
     */
    override fun renderJobConfigPage() {
        if (FragmentUtil.findFragmentByTag(childFragmentManager, TAG_FRAGMENT_CONFIG_JOB) == null) {
            setElevation(true)
            FragmentUtil.addOrShowFragmentToStack(
                childFragmentManager,
                TAG_FRAGMENT_CONFIG_JOB,
                binding.fragmentContainerSearch.id,
                { fragmentTag, args ->
                    createFragmentByTag(fragmentTag, args)
                },
                null
            )
        } else {
            resetPage()
        }
    }

    /**
     * Same rule as renderJobConfigPage, applied to the company config tag.
     */
    override fun renderCompanyConfigPage() {
        if (FragmentUtil.findFragmentByTag(childFragmentManager, TAG_FRAGMENT_CONFIG_COMPANY) == null) {
            setElevation(true)
            FragmentUtil.addOrShowFragmentToStack(
                childFragmentManager,
                TAG_FRAGMENT_CONFIG_COMPANY,
                binding.fragmentContainerSearch.id,
                { fragmentTag, args ->
                    createFragmentByTag(fragmentTag, args)
                },
                null
            )
        } else {
            resetPage()
        }
    }

    /**
     * Example: suggestion was opened from the result page (flag true) and isFirstVisible is false
     * for the result tag. Then the result page is shown, the bar is flattened to RESULT_DISPLAY,
     * and the presenter restores it. In every other case the stack is popped to the config page
     * for the type, the bar returns to CONFIG_DISPLAY, the presenter is told the page, and the
     * config child refreshes its filter text and hint.
     */
    override fun resetPage() {
        setElevation(true)
        if (mIsFromResultPage != null && mIsFromResultPage == true && !FragmentUtil.isFirstVisible(
                childFragmentManager,
                TAG_FRAGMENT_RESULT
            )
        ) {
            setElevation(false)
            FragmentUtil.showFragment(childFragmentManager, TAG_FRAGMENT_RESULT)
            binding.btnSearch.transformState(SearchBarView.State.RESULT_DISPLAY, true)
            mPresenter.restoreResultPage()
            mIsFromResultPage = null
            return
        } else {
            val pageTag = when (searchType) {
                SearchType.JOB -> TAG_FRAGMENT_CONFIG_JOB
                SearchType.COMPANY -> TAG_FRAGMENT_CONFIG_COMPANY
            }
            val page = when (searchType) {
                SearchType.JOB -> SearchContainerPresenter.Page.JOB_CONFIG
                SearchType.COMPANY -> SearchContainerPresenter.Page.COMPANY_CONFIG
            }
            FragmentUtil.popFragment(childFragmentManager, pageTag, false)
            binding.btnSearch.transformState(SearchBarView.State.CONFIG_DISPLAY, true)
            mPresenter.manualUpdatePage(page)
            val active = FragmentUtil.getActiveFragment(childFragmentManager)
            if (active is SearchConfigFragment) {
                active.crossUpdateFilterText()
                mPresenter.setSearchBarHintBySearchType()
            } else if (active is SearchCompanyConfigFragment) {
                active.crossUpdateFilterText()
                mPresenter.setSearchBarHintBySearchType()
            }
            mIsFromResultPage = null
        }
    }

    override fun context(): Context {
        return requireContext()
    }

    /**
     * Builds children on demand for FragmentUtil. Any tag other than the four pages throws
     * IllegalStateException.
     */
    private fun createFragmentByTag(fragmentTag: String, args: Bundle?): Fragment {
        return when (fragmentTag) {
            TAG_FRAGMENT_RESULT -> {
                val fragment = SearchTabFragment.newInstance(searchResultTab)
                // Consumed once, so later result pages are built with a null tab.
                searchResultTab = null
                fragment
            }
            TAG_FRAGMENT_SUGGESTION -> SearchSuggestionFragment.newInstance(args)
            TAG_FRAGMENT_CONFIG_JOB -> SearchConfigFragment.newInstance(args)!!
            TAG_FRAGMENT_CONFIG_COMPANY -> SearchCompanyConfigFragment.newInstance()
            else -> throw IllegalStateException("can not find fragment by tag $fragmentTag")
        }
    }

    private fun setElevation(hasElevation: Boolean) {
        binding.btnSearch.elevation = if (hasElevation) resources.getDimension(R.dimen.dimen_4dp) else 0f
    }

    /**
     * True when no SearchResultFragment or SearchTabFragment is among the children, meaning the
     * keyword was submitted before any result page existed.
     */
    private val isUserKeywordDirector: Boolean
        get() = !childFragmentManager.fragments.any { fragment ->
            fragment is SearchResultFragment || fragment is SearchTabFragment
        }

    /**
     * Argument keys stay private to newInstance and the lazy readers. Request keys and some tags
     * are public for other classes.
     */
    companion object {
        private const val ARGS_PARAMS = "params"
        private const val ARGS_JOB_SOURCE = "job_source"
        private const val ARGS_COMPANY_SOURCE = "company_source"
        private const val ARGS_SEARCH_TYPE = "ARGS_SEARCH_TYPE"
        private const val ARGS_TRANSFER_URL = "transfer_url"
        private const val ARGS_SEARCH_RESULT_TAB = "ARGS_SEARCH_RESULT_TAB"

        const val FRAGMENT_RESULT_REQUEST_KEY_SEARCH_CONTAINER = "FRAGMENT_RESULT_REQUEST_KEY_SEARCH_CONTAINER"
        const val FRAGMENT_RESULT_KEY_SEARCH_TAB_TYPE = "FRAGMENT_RESULT_KEY_SEARCH_TAB_TYPE"

        const val TAG_FRAGMENT = "search_container"
        private const val TAG_FRAGMENT_SUGGESTION = "search_suggestion"
        const val TAG_FRAGMENT_CONFIG_JOB = "search_config"
        const val TAG_FRAGMENT_CONFIG_COMPANY = "search_config_company"
        private const val TAG_FRAGMENT_RESULT = "search_result"
        private const val TAG_FRAGMENT_RESULT_COMPANY = "search_result_company"

        /**
         * Page names reported to the listener, keyed by child tag. The company result entry has no
         * child of its own and replaces the result tag's name during a company search.
         */
        @JvmField
        val pageNamesMap: Map<String, String> = mapOf(
            TAG_FRAGMENT_CONFIG_COMPANY to "V2\u641c\u5c0b\u516c\u53f8\u9996\u9801",
            TAG_FRAGMENT_CONFIG_JOB to "V2\u641c\u5c0b\u9996\u9801",
            TAG_FRAGMENT_SUGGESTION to "\u641c\u5c0b\u5efa\u8b70",
            TAG_FRAGMENT_RESULT to "V2\u641c\u5c0b\u5de5\u4f5c\u7d50\u679c\u9801",
            TAG_FRAGMENT_RESULT_COMPANY to "V2\u641c\u5c0b\u516c\u53f8\u7d50\u679c\u9801"
        )

        /**
         * Stores only the search type, so the params and transfer URL read as empty and
         * mIsFromQueryParams is false.
         */
        @JvmStatic
        fun newInstance(searchType: SearchType): SearchContainerFragment {
            return SearchContainerFragment().apply {
                arguments = bundleOf(
                    ARGS_SEARCH_TYPE to searchType
                )
            }
        }

        /**
         * Null queryParams or transferUrl are stored as null and read back as empty. The result
         * tab is optional and used only by the first result page.
         */
        @JvmStatic
        fun newInstance(
            queryParams: HashMap<String, String>?,
            transferUrl: String?,
            jobSource: String,
            companySource: String,
            searchType: SearchType,
            searchResultTab: SearchResultTab? = null
        ): SearchContainerFragment {
            val fragment = SearchContainerFragment()
            fragment.arguments =
                bundleOf(
                    ARGS_PARAMS to queryParams,
                    ARGS_TRANSFER_URL to transferUrl,
                    ARGS_JOB_SOURCE to jobSource,
                    ARGS_COMPANY_SOURCE to companySource,
                    ARGS_SEARCH_TYPE to searchType,
                    ARGS_SEARCH_RESULT_TAB to searchResultTab
                )
            return fragment
        }
    }
}
