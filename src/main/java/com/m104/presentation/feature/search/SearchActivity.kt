/*
 * Runs the search screen as a host for one SearchContainerFragment. A caller builds the intent
 * with one of the getLaunchIntent overloads. onCreate copies those extras into fields and trims
 * the query map, then initFragment hands them to the fragment and keeps it as the inner pager that
 * page-name and listener calls delegate to. Back navigation asks the active fragment first, and
 * the activity finishes only when that fragment is at its root. The list type in SearchManager is
 * captured when the activity is constructed and written back in onDestroy, so changes made during
 * the search do not outlive it.
 */
package com.m104.presentation.feature.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.transition.Fade
import com.m104.presentation.animation.transition.DefaultSharedElementTransition
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.databinding.ActivitySearchBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.search.navigate.SearchContainerFragment
import com.m104.presentation.feature.search.result.SearchResultTab
import com.m104.presentation.model.FilterType
import com.m104.presentation.view.activity.BaseUserActivity

class SearchActivity : BaseUserActivity(), MultiPage, IHandleEdgeToEdgeListener {
    private var _binding: ActivitySearchBinding? = null

    /**
     * Non-null view binding; it throws if read before onCreate inflates it.
     */
    private val binding
        get() = _binding!!

    /**
     * Read lazily on first use in initFragment. Every launch overload sets this extra, and an
     * intent without it makes that first read throw.
     */
    private val searchType: SearchType by lazy {
        intent?.let { IntentCompat.getSerializableExtra(it, BUNDLE_SEARCH_TYPE, SearchType::class.java) }
            ?: throw IllegalStateException("searchActivity searchType init failed")
    }

    /**
     * Only the first getLaunchIntent overload stores this extra, so it is null for the others.
     */
    private val searchResultTab: SearchResultTab? by lazy {
        intent?.let { IntentCompat.getSerializableExtra(it, ARGS_SEARCH_RESULT_TAB, SearchResultTab::class.java) }
    }

    // 記錄用戶進入前的結果展示型別，退出時恢復用戶原來的選擇
    private val lastResultTab = SearchManager.lastListType()
    /**
     * Filled in onCreate from intent extras before initFragment passes them to the fragment;
     * missing source strings become empty.
     */
    private var mQueryParams: HashMap<String, String>? = null
    private var mTransferUrl: String? = null
    private var mJobSource: String = ""
    private var mCompanySource: String = ""
    /**
     * Set only when initFragment creates a new fragment. If the tagged fragment already exists, as
     * after recreation, it stays null, the delegating MultiPage calls do nothing and getPageName
     * uses its fallback.
     */
    private var mInnerPager: MultiPage? = null

    // 是否返回到主頁面，預設為true
    private var mResultBackToMain = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mQueryParams = getQueryParam()
        mTransferUrl = intent?.getStringExtra(ARGS_TRANSFER_URL)
        mJobSource = intent?.getStringExtra(ARGS_JOB_SOURCE) ?: ""
        mCompanySource = intent?.getStringExtra(ARGS_COMPANY_SOURCE) ?: ""
        // Defaults to true when absent; only the second and third launch overloads store this
        // value.
        mResultBackToMain = intent?.getBooleanExtra(
            ARGS_RESULT_BACK_TO_MAIN,
            true
        ) ?: true

        // Holds the activity enter transition until startPostponedEnterTransition is called;
        // initFragment then commits the fragment with its own transitions already attached.
        postponeEnterTransition()

        initFragment()
        adjustViewPadding()
    }

    protected override fun isRequireLogin(): Boolean {
        return false
    }

    // 地區最多保留10個、職務類別最多保留5個
    @Suppress("UNCHECKED_CAST")
    private fun getQueryParam(): HashMap<String, String> {
        // Casts the deserialized extra to a String map and edits it in place. A Location value of
        // twelve comma-separated entries keeps its first ten, and a JobTitle value of seven keeps
        // five. A present key with a null value becomes an empty string, and a missing extra
        // yields a new empty map.
        return (intent?.let { IntentCompat.getSerializableExtra(it, ARGS_PARAMS, HashMap::class.java) } as HashMap<String, String>?)?.apply {
            if (containsKey(FilterType.Type.Location.key)) {
                put(FilterType.Type.Location.key, get(FilterType.Type.Location.key)?.split(",")?.take(10)?.joinToString(",") ?: "")
            }
            if (containsKey(FilterType.Type.JobTitle.key)) {
                put(FilterType.Type.JobTitle.key, get(FilterType.Type.JobTitle.key)?.split(",")?.take(5)?.joinToString(",") ?: "")
            }
        } ?: HashMap<String, String>()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // A Backwardable fragment that is not at its root goes back inside itself, and a root
        // SinglePickerFragment also handles it. A root SearchContainerFragment runs beforeGoBack
        // and then the activity finishes, and any other fragment lets the activity finish.
        val activeFragment = FragmentUtil.getActiveFragment(supportFragmentManager)
        if (activeFragment is Backwardable) {
            if (!activeFragment.isRoot()) {
                activeFragment.goBack()
                return
            } else if (activeFragment is SinglePickerFragment) {
                activeFragment.goBack()
                return
            } else if (activeFragment is SearchContainerFragment) {
                activeFragment.beforeGoBack()
            }
        }
        // Plays the return transition and then finishes the activity instead of popping the
        // fragment back stack.
        supportFinishAfterTransition()
    }

    // 優先使用內部頁面的名稱
    override fun getPageName(): String {
        // The fallback cast fails if pageNamesMap holds no String under search_config.
        return mInnerPager?.pageName
                ?: (SearchContainerFragment.pageNamesMap["search_config"] as String)
    }

    override val containerName: String
        get() = "SearchActivity"

    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mInnerPager?.addPageChangedListener(listener)
    }

    override fun removePageChangedListener() {
        mInnerPager?.removePageChangedListener()
    }

    private fun initFragment() {
        // The fragment manager restores a tagged fragment on recreation, so a new one is added
        // only when none exists.
        if (supportFragmentManager.findFragmentByTag(TAG_SEARCH) == null) {
            SearchContainerFragment.newInstance(
                mQueryParams,
                mTransferUrl,
                mJobSource,
                mCompanySource,
                searchType,
                searchResultTab
            ).apply {
                sharedElementEnterTransition = DefaultSharedElementTransition()
                enterTransition = Fade()
                exitTransition = Fade()
                sharedElementReturnTransition = DefaultSharedElementTransition()
                mInnerPager = this
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, this, TAG_SEARCH)
                    .addToBackStack(TAG_SEARCH)
                    .commit()
            }
        }
    }

    private fun adjustViewPadding() {
        // Only the top padding follows the combined insets of system bars, display cutout and IME;
        // the other sides keep their existing padding. The insets are returned unconsumed so child
        // views still receive them.
        _binding?.let { binding ->
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemBars = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                            or WindowInsetsCompat.Type.displayCutout()
                            or WindowInsetsCompat.Type.ime()
                )

                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
                insets
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes list-type switches made while searching: if the user entered with JOB and
        // switched to ORG, SearchManager is back to JOB once this activity is destroyed.
        SearchManager.restoreListType(lastResultTab)
    }

    companion object {
        const val TAG_SEARCH = "search_container"
        private const val ARGS_PARAMS = "params"
        private const val ARGS_TRANSFER_URL = "transfer_url"
        private const val ARGS_JOB_SOURCE = "job_source"
        private const val ARGS_COMPANY_SOURCE = "company_source"
        private const val ARGS_RESULT_BACK_TO_MAIN = "result_back_to_main"
        private const val BUNDLE_SEARCH_TYPE = "BUNDLE_SEARCH_TYPE"
        private const val ARGS_SEARCH_RESULT_TAB = "search_result_tab"

        /**
         * The four overloads store different sets of extras. This one stores query params and the
         * result tab, the next two store the back-to-main flag with params or a transfer URL, and
         * the last stores only the search type. Null arguments are stored as null extras.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, params: HashMap<String, String>?, jobSource: String?, companySource: String?, searchType: SearchType, searchResultTab: SearchResultTab? = null): Intent {
            return Intent(context, SearchActivity::class.java)
                    .putExtras(bundleOf(ARGS_PARAMS to params, ARGS_JOB_SOURCE to jobSource, ARGS_COMPANY_SOURCE to companySource, BUNDLE_SEARCH_TYPE to searchType, ARGS_SEARCH_RESULT_TAB to searchResultTab))
        }

        @JvmStatic
        fun getLaunchIntent(context: Context, params: HashMap<String, String>?, resultBackToMain: Boolean, jobSource: String?, companySource: String?, searchType: SearchType): Intent {
            return Intent(context, SearchActivity::class.java)
                    .putExtras(bundleOf(ARGS_PARAMS to params, ARGS_RESULT_BACK_TO_MAIN to resultBackToMain, ARGS_JOB_SOURCE to jobSource, ARGS_COMPANY_SOURCE to companySource, BUNDLE_SEARCH_TYPE to searchType))
        }

        @JvmStatic
        fun getLaunchIntent(context: Context, transferUrl: String, resultBackToMain: Boolean, jobSource: String?, companySource: String?, searchType: SearchType): Intent {
            return Intent(context, SearchActivity::class.java)
                    .putExtras(bundleOf(ARGS_TRANSFER_URL to transferUrl, ARGS_RESULT_BACK_TO_MAIN to resultBackToMain, ARGS_JOB_SOURCE to jobSource, ARGS_COMPANY_SOURCE to companySource, BUNDLE_SEARCH_TYPE to searchType))
        }

        @JvmStatic
        fun getLaunchIntent(context: Context, searchType: SearchType): Intent {
            return Intent(context, SearchActivity::class.java).putExtras(bundleOf(BUNDLE_SEARCH_TYPE to searchType))
        }
    }
}
