/*
 * Shows the job and company search result pages in a ViewPager with tabs, plus one "more filter"
 * label whose text is remembered separately for each tab. Child fragments report label text
 * through a listener on the child fragment manager, registered in onCreate. Tab selection and the
 * current page then decide which stored text is shown. Clicking the label posts an empty result to
 * the children under a key chosen by the page's fragment type. Scrolling switches SearchManager's
 * list type and reports the showing tab to the parent.
 */
package com.m104.presentation.feature.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.m104.presentation.R
import com.m104.presentation.databinding.FragmentSearchListTabContainerBinding
import com.m104.presentation.feature.search.SearchManager
import com.m104.presentation.feature.search.result.org.SearchOrgResultFragment
import com.m104.presentation.view.fragment.BaseTabFragment
import timber.log.Timber

class SearchTabFragment : BaseTabFragment() {
    
    /**
     * Read once from the arguments. It is null when newInstance received null, and then the page
     * chosen by goToPageIndex stays in place.
     */
    private val searchResultTab: SearchResultTab? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ARGS_SEARCH_RESULT_TAB, SearchResultTab::class.java) }
    }
    
    lateinit var mSearchPagerAdapter: SearchPagerAdapter
    
    /**
     * The last label text reported for the job tab; each time the view is created it is reset to
     * the default "more" string.
     */
    private var jobMoreFilterText: String = ""
    
    private var companyMoreFilterText: String = ""
    
    lateinit var mBinding: FragmentSearchListTabContainerBinding
    
    /**
     * Uses this fragment as the lifecycle owner. A result without a tab type is treated as JOB,
     * and one without text shows an empty label.
     */
    private fun bindChildFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(
            REQUEST_CODE_RENDER_MORE_FILTER_VIEW,
            this
        ) { _, result ->
            val searchResultTab = BundleCompat.getParcelable(
                result,
                REQUEST_RENDER_MORE_FILTER_VIEW_PARAM_TYPE,
                SearchResultTab::class.java
            ) ?: SearchResultTab.JOB
            val tabTitleText = result.getString(REQUEST_RENDER_MORE_FILTER_VIEW_PARAM_TEXT) ?: ""
            renderMoreFilterView(
                searchResultTab = searchResultTab,
                text = tabTitleText
            )
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once for each fragment instance and removed in onDestroy.
        bindChildFragmentResultListener()
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list_tab_container, container, false)
        return mBinding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are given in declaration order, JOB then COMPANY, which matches the index values
        // used for currentItem and tab checks.
        mSearchPagerAdapter = SearchPagerAdapter(SearchResultTab.entries, context(), childFragmentManager)
        mSearchPagerAdapter.notifyDataSetChanged()
        mBinding.pager.adapter = mSearchPagerAdapter
        // The page is chosen before the tabs are linked to the pager, so the tabs start on that
        // page.
        mBinding.pager.currentItem = goToPageIndex()
        mBinding.navigationTabs.setupWithViewPager(mBinding.pager)
        jobMoreFilterText = getString(R.string.search_more)
        companyMoreFilterText = getString(R.string.search_more)
        initListener()
    }
    
    private fun initListener() {
        mBinding.navigationTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            
            }
            
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            
            }
            
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Passes isTabClick so the stored text for the chosen tab is shown directly,
                // without reading the pager's current item.
                if (tab?.position == SearchResultTab.COMPANY.index) {
                    renderMoreFilterView(SearchResultTab.COMPANY, companyMoreFilterText, true)
                } else {
                    renderMoreFilterView(SearchResultTab.JOB, jobMoreFilterText, true)
                }
            }
        })
        mBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires many times during a drag, with position being the leftmost
                // visible page, so the type switch and the parent result repeat while scrolling.
                when (val item = mSearchPagerAdapter.getItem(position)) {
                    is SearchResultFragment -> {
                        SearchManager.switchJobListType()
                        Timber.d("SearchManager.switchJobListType()")
                        // Posted to this fragment's parent manager, so a listener on that key
                        // learns which tab is showing.
                        setFragmentResult(
                            "FRAGMENT_RESULT_REQUEST_KEY_SEARCH_CONTAINER",
                            bundleOf("FRAGMENT_RESULT_KEY_SEARCH_TAB_TYPE" to SearchResultTab.JOB)
                        )
                    }
                    
                    is SearchOrgResultFragment -> {
                        SearchManager.switchOrgListType()
                        Timber.d("SearchManager.switchOrgListType()")
                        setFragmentResult(
                            "FRAGMENT_RESULT_REQUEST_KEY_SEARCH_CONTAINER",
                            bundleOf("FRAGMENT_RESULT_KEY_SEARCH_TAB_TYPE" to SearchResultTab.COMPANY)
                        )
                    }
                }
            }
            override fun onPageSelected(position: Int) {}
        })
        
        mBinding.tvMoreFilterOption.setOnClickListener {
            setMoreFilterOption()
        }
        
        // Runs after the initial page is chosen, so a tab passed to newInstance takes precedence
        // over SearchManager's state.
        searchResultTab?.let {
            mBinding.pager.currentItem = it.index
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Resets SearchManager's type and removes the child result listener added in onCreate.
        SearchManager.resetType()
        childFragmentManager.clearFragmentResultListener(REQUEST_CODE_RENDER_MORE_FILTER_VIEW)
    }
    
    private fun goToPageIndex(): Int {
        // Job search is checked first, so JOB wins if SearchManager reports both; COMPANY is used
        // only for company search alone.
        var index: Int = SearchResultTab.JOB.index
        if (SearchManager.isJobSearch()) {
            index = SearchResultTab.JOB.index
        } else if (SearchManager.isCompanySearch()) {
            index = SearchResultTab.COMPANY.index
        }
        return index
    }
    
    /**
     * Does nothing before the view exists. Otherwise it moves the pager to the page SearchManager
     * indicates and asks that page's fragment to reload.
     */
    fun loadSearch() {
        if (::mBinding.isInitialized) {
            mBinding.pager.currentItem = goToPageIndex()
            when (val item = mSearchPagerAdapter.getItem(mBinding.pager.currentItem)) {
                is SearchResultFragment -> {
                    item.loadSearch()
                }
                
                is SearchOrgResultFragment -> item.loadSearch()
            }
        }
    }
    
    /**
     * Saves the text for the given tab and, on a tab click, shows it directly. Otherwise it shows
     * the visible page's text, so a JOB report arriving while COMPANY is shown is stored without
     * changing the label. Nothing is saved before the view exists.
     */
    fun renderMoreFilterView(searchResultTab: SearchResultTab, text: CharSequence, isTabClick: Boolean = false) {
        if (::mBinding.isInitialized) {
            when (searchResultTab) {
                SearchResultTab.JOB -> this.jobMoreFilterText = text.toString()
                
                SearchResultTab.COMPANY -> this.companyMoreFilterText = text.toString()
            }
            
            mBinding.tvMoreFilterOption.text = if (isTabClick) text else getCurrentFilterText()
        }
    }
    
    private fun getCurrentFilterText(): String {
        return if (mBinding.pager.currentItem == SearchResultTab.COMPANY.index) {
            companyMoreFilterText
        } else {
            jobMoreFilterText
        }
    }
    
    private fun setMoreFilterOption() {
        if (::mBinding.isInitialized) {
            // The pager is first moved to the page SearchManager indicates, so the filter request
            // goes to that page even if another one was showing.
            mBinding.pager.currentItem = goToPageIndex()
            when (val item = mSearchPagerAdapter.getItem(mBinding.pager.currentItem)) {
                is SearchResultFragment -> {
                    childFragmentManager.setFragmentResult(
                        "search_result_fragment_filter_option",
                        bundleOf()
                    )
                }
                
                is SearchOrgResultFragment -> {
                    childFragmentManager.setFragmentResult(
                        "search_org_result_fragment_filter_option",
                        bundleOf()
                    )
                }
            }
        }
        
    }
    
    
    companion object {
        private const val ARGS_SEARCH_RESULT_TAB = "args_search_result_tab"
        
        /**
         * Request key that child fragments use with the two parameter keys below to report label
         * text.
         */
        const val REQUEST_CODE_RENDER_MORE_FILTER_VIEW = "search_result_fragment_render_more_filter_view"
        
        const val REQUEST_RENDER_MORE_FILTER_VIEW_PARAM_TYPE = "render_more_filter_view_param_type"
        
        const val REQUEST_RENDER_MORE_FILTER_VIEW_PARAM_TEXT = "render_more_filter_view_param_text"
        
        @JvmStatic
        fun newInstance(searchResultTab: SearchResultTab?): SearchTabFragment {
            val fragment = SearchTabFragment()
            // A null tab is stored as a null argument, which searchResultTab then reads back as
            // null.
            val args = bundleOf(
                ARGS_SEARCH_RESULT_TAB to searchResultTab
            )
            fragment.arguments = args
            return fragment
        }
    }
}
