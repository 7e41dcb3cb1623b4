/*
 * Shows one company's job openings with area, job-category, job-role and sort filters, a keyword
 * search box and a horizontal row of recommended job categories. The activity acts as a passive
 * view. onCreate wires the binding, listeners and presenter, then passes the launch parameters to
 * the presenter, which draws the screen through the render* methods. Taps, Enter in the search
 * box, swipe-to-refresh and bottom-sheet fragment results are all forwarded to the presenter
 * rather than handled here. Launch data comes from one of three createIntent overloads and is read
 * lazily from the intent.
 */
package com.m104.presentation.feature.company_jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.ViewToolbarListOrgJobBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.org_job.interactor.model.AreaCat
import com.m104.presentation.domain.function.org_job.interactor.model.JobCat
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.job.JobRole
import com.m104.presentation.extension.addEmojiFilter
import com.m104.presentation.extension.addLengthFilter
import com.m104.presentation.extension.dpToPxFloat
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.showRoundActionSnackBar
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.spToPx
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.toArrayList
import com.m104.presentation.feature.company_jobs.job_roles.CompanyJobsJobRoleBottomSheetDialogFragment
import com.m104.presentation.feature.company_jobs.model.CompanyJobsFilterOption
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType
import com.m104.presentation.feature.company_jobs.model.OrgJobsParam
import com.m104.presentation.feature.company_jobs.recommend_job_cat.CompanyJobsRecommendJobCat
import com.m104.presentation.feature.company_jobs.recommend_job_cat.CompanyJobsRecommendJobCatCallback
import com.m104.presentation.feature.company_jobs.recommend_job_cat.CompanyRecommendJobCatAdapter
import com.m104.presentation.feature.company_jobs.sort.CompanyJobsSortBottomSheetDialogFragment
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.search.SearchActivity
import com.m104.presentation.feature.search.SearchType
import com.m104.presentation.feature.search.result.SearchResultTab
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsEvent
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsManager
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsParamValue
import com.m104.presentation.firebase.analytics.FirebaseAnalyticsScreenView
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.job.JobItemCallback
import com.m104.presentation.view.job.JobListItem
import com.m104.presentation.view.job.JobListPageType
import com.m104.presentation.view.job.JobWithAdListAdapter
import com.m104.presentation.view.job.ad.JobAdCallback
import java.util.HashMap
import javax.inject.Inject

class OrgJobListActivity : PresentationBaseActivity(), OrgJobListContract.View, SinglePage {

    /**
     * Set in onCreate; binding throws if read before that or after this field is cleared.
     */
    private var _binding: ViewToolbarListOrgJobBinding? = null
    internal val binding get() = _binding!!

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * A single slot filled by launchActivityWithResult. Each new launch replaces the previous
     * callback, so results are forwarded only to the most recent one.
     */
    private var mActivityResultCallback: OnActivityResultCallback? = null

    @Inject
    lateinit var presenter: OrgJobListPresenter

    /**
     * The adapter callbacks use presenter and binding, so they only work after onCreate has
     * injected and inflated.
     */
    private val adapter = JobWithAdListAdapter(object : JobItemCallback {

            override fun onClickJob(position: Int, job: Job) {
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyJobsJobDetailPage)
                presenter.trackClickedCompanyListJob(job)
                // The row is marked read locally before navigating, so it shows as read on return
                // without a reload.
                markItemRead(position, job)
                startActivity(JobDetailActivity.getLaunchIntent(this@OrgJobListActivity, job.jobNo, job.source))
            }

            override fun onClickSaveIcon(job: Job, onComplete: () -> Unit) {
                // The new state is the inverse of the current one. A job with saved = true logs
                // the unsave event and sends false. onComplete is passed through so the adapter
                // learns when the presenter finishes.
                val isSaved = !job.saved
                FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION,
                        if (isSaved) FirebaseAnalyticsParamValue.CompanyJobsSaveJob
                            else FirebaseAnalyticsParamValue.CompanyJobsUnSaveJob)
                presenter.setJobSaved(job, isSaved, onComplete)
            }
        }, object : JobAdCallback {
            override fun onClickAd(ad: BaseAdModel) {
                presenter.clickAd(ad)
            }
        }, JobListPageType.COMPANY_JOB)

    private val recommendJobCatAdapter = CompanyRecommendJobCatAdapter(object : CompanyJobsRecommendJobCatCallback {
            override fun onItemClick(item: CompanyJobsRecommendJobCat) {
                if (!item.isSelected) { // 在反白的狀況就不 log
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyJobsPageRecommendJobCategory)
                }
                // The presenter decides how selection changes; the activity only decides whether
                // to log.
                presenter.changeRecommendJobCatSelection(item)
            }
        })

    /**
     * Lazy so that one instance is added in fixLayoutScrollConflict and the same one is removed in
     * onDestroy. A fresh instance would not match the registered listener.
     */
    private val mAppbarScrollListener by lazy {
        AppbarScrollListener(this)
    }

    private val defaultParams by lazy {
        // Only the three-argument createIntent puts this parcel. The other overloads fall back to
        // OrgJobsParam.default(), and the per-field fallbacks below then read their older extras.
        IntentCompat.getParcelableExtra(intent, BUNDLE_COMPANY_LIST_PARAMS, OrgJobsParam::class.java) ?: OrgJobsParam.default()
    }

    private val jobSource by lazy {
        // Precedence: a non-empty jobSource in the params wins. If it is empty, the
        // BUNDLE_KEY_SOURCE extra is used, and if that is missing too, an empty string.
        defaultParams.jobSource.ifEmpty { intent.getStringExtra(BUNDLE_KEY_SOURCE) ?: "" } // set by createIntent(context, companyNo, source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything that touches presenter or firebaseAnalytics,
        // including the adapter callbacks.
        component.newJobComponent().inject(this)

        _binding = ViewToolbarListOrgJobBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The content view exists before views are configured. Fragment-result listeners are
        // registered before any sheet can deliver. The presenter gets its view before viewReady,
        // and the first load runs only after all listeners are in place.
        initView()
        setFragmentResultListener()
        setSupportActionBar(binding.toolbar)
        setupRecyclerView()
        fixLayoutScrollConflict()
        bindEvents()
        presenter.apply {
            setView(this@OrgJobListActivity)
            viewReady()
        }
        loadFirstPage()
        showDebugJobSource()
    }

    override fun onResume() {
        super.onResume()

        FirebaseAnalyticsManager.logScreenView(FirebaseAnalyticsScreenView.COMPANY_JOBS)
    }

    private fun loadFirstPage() {
        val isFromPush = intent.getBooleanExtra(BUNDLE_IS_FROM_PUSH, false)
        // The company number follows the same precedence as jobSource: a non-empty orgNo from the
        // params, otherwise the BUNDLE_COMPANY_NO extra, otherwise an empty string.
        val companyNo = defaultParams.orgNo.ifEmpty { intent.getStringExtra(BUNDLE_COMPANY_NO) ?: "" }
        if (defaultParams.keyword.isNotEmpty()) {
            // setText fires the TextWatcher, so a prefilled keyword also shows the clear icon.
            binding.searchKeywordEditText.setText(defaultParams.keyword)
        }
        // The source is set before loading so the first request already carries it.
        presenter.setJobSource(jobSource)
        presenter.loadCompanyJobs(
                companyNo,
                CompanyJobsFilterOption(
                        defaultParams.jobCat,
                        defaultParams.areaCat,
                        defaultParams.orderType,
                        defaultParams.keyword,
                        defaultParams.jobRole
                ),
                isFromPush
        )
    }

    private fun initView() {
        initEmptyView()
        // EMPTY_VIEW_TRANSLATION_Y is negative, so both the message and its action are lifted by
        // 150 dp, converted to pixels at runtime.
        binding.fullPageEmptyView.emptyTextView.translationY = EMPTY_VIEW_TRANSLATION_Y.dpToPxFloat()
        binding.fullPageEmptyView.actionTextView.translationY = EMPTY_VIEW_TRANSLATION_Y.dpToPxFloat()
    }

    private fun initEmptyView() {
        binding.fullPageEmptyView.emptyImageView.gone()

        // Builds a three-line message. Line one is grey at 16 sp. Line two is plain text ending in
        // a tappable clear-filter phrase. Line three is plain.
        binding.fullPageEmptyView.emptyTextView.apply {
            val spannableTextString = SpannableStringBuilder()
            val firstLineStyles = arrayOf(
                    ForegroundColorSpan(takeColor(this@OrgJobListActivity, R.color.primary_gray)),
                    AbsoluteSizeSpan(EMPTY_STATE_FONT_SIZE_SP.spToPx())
            )
            // A tap empties the search box and asks the presenter to drop every filter and reload.
            // updateDrawState removes the default link underline and colours the phrase orange.
            val externalUrlStyle = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    binding.searchKeywordEditText.setText("")
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyJobsPageEmptyStateClearSearchFilters)
                    presenter.clearAllFilterAndReload()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = takeColor(this@OrgJobListActivity, R.color.pumpkin_orange)
                }
            }

            spannableTextString.apply {
                // start marks where each styled segment begins, so a span covers only the text
                // appended after it.
                var start = length
                append(getString(R.string.search_empty_state_msg_no_match_job))
                firstLineStyles.forEach {
                    setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                append("\n")

                append(getString(R.string.search_empty_state_msg_you_can_adjust_or))

                // start is reset after the plain second-line text, so only the clear-filter phrase
                // becomes clickable.
                start = length
                append(getString(R.string.search_empty_state_btn_clear_filter))
                setSpan(externalUrlStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                append("\n")

                append(getString(R.string.search_empty_state_msg_search_other_company_job))
            }

            text = SpannedString(spannableTextString)
            // The ClickableSpan only receives taps because LinkMovementMethod is set on the
            // TextView.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.fullPageEmptyView.actionTextView.text = getString(R.string.search_empty_state_btn_search_more_job)
    }

    private fun bindEvents() {
        binding.filterHeader.filterAreaFrameLayout.setOnClickListener {
            presenter.onAreaFilterOptionClicked()
        }
        binding.filterHeader.filterJobCatFrameLayout.setOnClickListener {
            presenter.onJobCatFilterOptionClicked()
        }
        binding.filterHeader.filterJobRoleTextView.setOnClickListener {
            // The sheet receives the company's roles and the current selection from the presenter.
            // The user's choice comes back through the FRAGMENT_RESULT_SELECTED_JOB_ROLES
            // listener, not through a callback.
            val bottomSheet = CompanyJobsJobRoleBottomSheetDialogFragment
                .newInstance(
                    enableJobRoles = presenter.companyRoles.toArrayList(),
                    selectedJobRoles = presenter.filterOption.jobRole
                )
            bottomSheet.show(supportFragmentManager, null)
        }
        binding.jobOrderTextView.setOnClickListener {
            // The recommended option appears in the sheet only when the presenter allows it. The
            // chosen type comes back through the FRAGMENT_RESULT_SELECTED_SORT_TYPE listener.
            val sortFragment = CompanyJobsSortBottomSheetDialogFragment.newInstance(
                    sortType = presenter.filterOption.orderType,
                    isRecommendSortEnable = presenter.isRecommendSortEnable
            )
            sortFragment.show(supportFragmentManager, null)
        }
        binding.swipeRefresh.setOnRefreshListener {
            presenter.reload()
        }

        binding.searchKeywordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing only toggles the clear icon, which is shown exactly while the box is
                // non-empty. No search is sent until Enter is pressed or the box is cleared.
                binding.searchClearImageView.enableUse(s.toString().isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
        })
        binding.searchClearImageView.setOnClickListener {
            // Clearing sends an empty keyword immediately, so the unfiltered list reloads without
            // pressing Enter.
            binding.searchKeywordEditText.setText("")
            presenter.onSendKeyword("")
        }
        binding.searchKeywordEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                presenter.onSendKeyword(binding.searchKeywordEditText.text.toString().trim())
                return@setOnKeyListener true
            }
            false
        }
        // Emoji are filtered out and input is capped at SEARCH_BAR_INPUT_MAX_LENGTH characters.
        binding.searchKeywordEditText.addEmojiFilter()
        binding.searchKeywordEditText.addLengthFilter(SEARCH_BAR_INPUT_MAX_LENGTH)

        binding.fullPageEmptyView.actionTextView.setOnClickListener {
            FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyJobsPageEmptyStateSearchMoreJobs)
            presenter.sideWideSearch()
        }

        binding.errorView.reloadTextView.setOnClickListener {
            presenter.reload()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is detached first, then the list's adapter and app-bar scroll listener are
        // removed. cleanup is called last.
        presenter.viewDestroy()
        binding.orgJobRecyclerView.adapter = null
        binding.orgJobRecyclerView.removeOnScrollListener(mAppbarScrollListener)
        presenter.cleanup()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result to the callback stored by launchActivityWithResult; super is still
        // called afterwards.
        if (mActivityResultCallback != null) {
            mActivityResultCallback?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun renderAreaFilerLabel(selectedArea: List<AreaCat>) {
        val isFilterEnable = selectedArea.isNotEmpty()
        binding.filterHeader.filterAreaTextView.setFilterLabelColorAndIcon(isFilterEnable)
        // No areas gives the plain area label, one area gives that area's catDesc, and several
        // give the label with a count. For example, three areas produce the area string followed
        // by "(3)".
        binding.filterHeader.filterAreaTextView.text = when {
            selectedArea.isEmpty() -> getString(R.string.area)
            // singleOrNull is non-null only for a one-element list, so single() on the next step
            // cannot throw.
            selectedArea.singleOrNull() != null -> selectedArea.single().catDesc
            else -> "${getString(R.string.area)}(${selectedArea.size})"
        }
    }

    override fun renderJobRolesFilerLabel(selectedJobRole: JobRole?) {
        val isFilterEnable = selectedJobRole != null
        binding.filterHeader.filterJobRoleTextView.setFilterLabelColorAndIcon(isFilterEnable)
        binding.filterHeader.filterJobRoleTextView.text = when (isFilterEnable) {
            // This branch runs only when isFilterEnable is true, which means selectedJobRole is
            // non-null, so !! holds.
            true -> getString(selectedJobRole!!.stringRes)
            else -> getString(R.string.search_filter_job_role)
        }
    }

    override fun renderJobCatFilerLabel(selectedJobCat: List<JobCat>) {
        val isFilterEnable = selectedJobCat.isNotEmpty()
        binding.filterHeader.filterJobCatTextView.setFilterLabelColorAndIcon(isFilterEnable)
        // Same three cases as the area label: the plain job-category label, the single category's
        // catDesc, or the label followed by the count.
        binding.filterHeader.filterJobCatTextView.text = when {
            selectedJobCat.isEmpty() -> getString(R.string.job_category)
            selectedJobCat.singleOrNull() != null -> selectedJobCat.single().catDesc
            else -> "${getString(R.string.job_category)}(${selectedJobCat.size})"
        }
    }

    /**
     * An active filter shows orange text and an orange down arrow. An inactive one shows grey text
     * and a black arrow. The relative variant puts the arrow at the end side for the current
     * layout direction.
     */
    private fun TextView.setFilterLabelColorAndIcon(isFilterEnable: Boolean) {
        val icon = when (isFilterEnable) {
            true -> R.drawable.ic_icon_down_pumpkin_orange
            else -> R.drawable.ic_icon_down_black
        }
        setTextColor(
            when (isFilterEnable) {
                true -> takeColor(this@OrgJobListActivity, R.color.pumpkin_orange)
                else -> takeColor(this@OrgJobListActivity, R.color.primary_gray)
            }
        )

        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }

    override fun launchActivityWithResult(intent: Intent, requestCode: Int, resultCallback: OnActivityResultCallback?) {
        // The callback is stored before the launch so onActivityResult can route the result back
        // to it.
        mActivityResultCallback = resultCallback
        startActivityForResult(intent, requestCode)
    }

    override fun renderJobList(list: List<JobListItem>) {
        // Stops the refresh spinner and shows the empty view for an empty list. An empty list is
        // not submitted, so the previous rows stay in the adapter behind the empty view.
        binding.swipeRefresh.isRefreshing = false
        binding.fullPageEmptyView.root.enableUse(list.isEmpty())

        if (list.isNotEmpty()) {
            adapter.submitList(list)
        }
    }

    override fun renderJobCount(count: Long) {
        // The count is formatted into the total_count string resource.
        binding.jobCountTextView.text = getString(R.string.total_count, count)
    }

    override fun renderTitle(title: String) {
        // An empty title falls back to the generic job-list title.
        binding.toolbar.title = title.ifEmpty { getString(R.string.title_job_list) }
    }

    override fun renderRecommendJobCats(list: List<CompanyJobsRecommendJobCat>) {
        // The recommended-category row is hidden whenever there is nothing to show.
        binding.recommendJobCatRecyclerView.enableUse(list.isNotEmpty())

        recommendJobCatAdapter.submitList(list)
    }

    override fun updateList() {
        // Rebinds every row without a new list, so changes made in place on existing items become
        // visible.
        adapter.notifyDataSetChanged()
    }

    override fun openJobDetailPage(jobNo: String, source: String) {
        startActivity(JobDetailActivity.getLaunchIntent(this, jobNo, source))
    }

    override fun openLoginPage() {
        startActivity(LoginActivity.getLaunchIntent(this))
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun showLoginSnackBar() {
        // Shown inside snackBarCoordinatorLayout; its action opens the login page.
        showRoundActionSnackBar(
            parentView = binding.snackBarCoordinatorLayout,
            message = getString(R.string.save_job_login_require_message),
            actionTitle = getString(R.string.btn_to_login_only)
        ) {
            startActivity(LoginActivity.getLaunchIntent(this))
        }
    }

    override fun renderSortTextView(sortType: CompanyJobsSortType) {
        // The when is exhaustive over CompanyJobsSortType, so a new sort type will not compile
        // until it is given a label here.
        binding.jobOrderTextView.text = when (sortType) {
            CompanyJobsSortType.COMPANY ->
                getString(R.string.order_name_company)
            CompanyJobsSortType.DATE_DESCENDING ->
                getString(R.string.order_name_date_by_desc)
            CompanyJobsSortType.DATE_ASCENDING ->
                getString(R.string.order_name_date_by_asc)
            CompanyJobsSortType.RECOMMEND ->
                getString(R.string.order_name_recommended)
        }
    }

    override fun renderFullPageErrorView(isShow: Boolean) {
        binding.errorView.root.enableUse(isShow)
    }

    override fun openSearchPage(filterMap: HashMap<String, String>) {
        // Opens the site-wide search on its job tab, carrying this page's job source and no job
        // role.
        startActivity(SearchActivity.getLaunchIntent(
                context = this,
                params = filterMap,
                jobSource = jobSource,
                companySource = null,
                searchType = SearchType.JOB,
                searchResultTab = SearchResultTab.JOB
        ))
    }

    private fun setupRecyclerView() {
        // The vertical job list gets a paging scroll listener that receives this activity. The
        // recommended categories use a separate horizontal layout manager.
        val layoutManager = LinearLayoutManager(context())

        binding.orgJobRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@OrgJobListActivity.adapter
            addOnScrollListener(RecyclerViewScrollListener(layoutManager, this@OrgJobListActivity))
            addItemDecoration(RecyclerViewItemDecoration())
        }

        val horizontalLayoutManager = LinearLayoutManager(context()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.recommendJobCatRecyclerView.apply {
            this.layoutManager = horizontalLayoutManager
            adapter = recommendJobCatAdapter
            addItemDecoration(RecommendJobCatItemDecoration())
        }
    }

    private fun fixLayoutScrollConflict() {
        // Adds a second scroll listener to the job list to coordinate it with the app bar. The
        // same lazy instance is removed in onDestroy.
        binding.orgJobRecyclerView.addOnScrollListener(mAppbarScrollListener)
    }

    private fun markItemRead(position: Int, job: Job) {
        // Mutates the Job object in place and redraws only that row.
        job.isRead = true
        adapter.notifyItemChanged(position)
    }

    private fun setFragmentResultListener() {
        // Each listener is registered for a single request key, so its when branch always matches.
        // With this as the lifecycle owner, results arrive only while the activity is started.
        supportFragmentManager.setFragmentResultListener("FRAGMENT_RESULT_SELECTED_SORT_TYPE", this) {
                requestKey, bundle ->

            when (requestKey) {
                "FRAGMENT_RESULT_SELECTED_SORT_TYPE" -> {
                    // If the sort type is missing from the bundle, nothing is logged and no sort
                    // is requested.
                    BundleCompat.getParcelable(
                        bundle,
                        "FRAGMENT_RESULT_BUNDLE_SORT_TYPE",
                        CompanyJobsSortType::class.java
                    )?.let { selectedSortType ->
                        val sortTypeStr = when (selectedSortType) {
                            CompanyJobsSortType.COMPANY -> getString(R.string.order_name_company)
                            CompanyJobsSortType.DATE_DESCENDING -> getString(R.string.order_name_date_by_desc)
                            CompanyJobsSortType.DATE_ASCENDING -> getString(R.string.order_name_date_by_asc)
                            CompanyJobsSortType.RECOMMEND -> getString(R.string.order_name_recommended)
                        }
                        // 排序
                        FAHelper.logClick(firebaseAnalytics, FADef.Event.PrimaryFunction.toString(), "排序-$sortTypeStr", "V2[工作機會]")
                        // The analytics label is built from the localized sort name before the
                        // sort is requested.
                        presenter.sortBySortType(selectedSortType)
                    }
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("FRAGMENT_RESULT_SELECTED_JOB_ROLES", this) {
            requestKey, bundle ->

            when (requestKey) {
                "FRAGMENT_RESULT_SELECTED_JOB_ROLES" -> {
                    FirebaseAnalyticsManager.logClick(FirebaseAnalyticsEvent.PRIMARY_FUNCTION, FirebaseAnalyticsParamValue.CompanyJobsPageJobRole)
                    // BundleCompat.getParcelable returns null when the key is absent, and that
                    // null is passed to the presenter unchanged. renderJobRolesFilerLabel treats
                    // null as no role filter.
                    presenter.filterByJobRole(
                        BundleCompat.getParcelable(
                            bundle,
                            "FRAGMENT_RESULT_BUNDLE_JOB_ROLES",
                            JobRole::class.java
                        )
                    )
                }
            }
        }
    }

    /**
     * getContext and context() both return this activity.
     */
    override val context: Context get() = context()

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        // The explicit super<PresentationBaseActivity> picks the base-class implementation over
        // the contract's. The same applies to the next two overrides, which add nothing of their
        // own.
        super<PresentationBaseActivity>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<PresentationBaseActivity>.closeView(resultCode)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super<PresentationBaseActivity>.setActivityResultCallback(requestCode, callback)
    }

    override fun activity(): Activity = this

    override fun context(): Context = this

    override fun getPageName() = "V2公司工作機會列表"

    companion object {
        private const val TAG_LOG = "OrgJobListActivity"

        /**
         * Extra keys shared by the createIntent overloads and the lazy readers above.
         */
        private const val BUNDLE_COMPANY_NO = "BUNDLE_COMPANY_NO"
        private const val BUNDLE_KEY_SOURCE = "BUNDLE_KEY_SOURCE"
        private const val BUNDLE_COMPANY_LIST_PARAMS = "BUNDLE_COMPANY_LIST_PARAMS"
        private const val BUNDLE_IS_FROM_PUSH = "BUNDLE_IS_FROM_PUSH"

        private const val SEARCH_BAR_INPUT_MAX_LENGTH = 50
        private const val EMPTY_VIEW_TRANSLATION_Y = -150
        private const val EMPTY_STATE_FONT_SIZE_SP = 16

        /**
         * Carries only the company number. No params parcel is added, so every other field comes
         * from OrgJobsParam.default().
         */
        fun createIntent(context: Context, companyNo: String) =
            Intent(context, OrgJobListActivity::class.java).apply {
                putExtras(bundleOf(BUNDLE_COMPANY_NO to companyNo))
            }

        /**
         * Also carries a source, which is read only when the params' jobSource is empty.
         */
        fun createIntent(context: Context, companyNo: String, source: String) =
            Intent(context, OrgJobListActivity::class.java).apply {
                putExtras(bundleOf(BUNDLE_COMPANY_NO to companyNo, BUNDLE_KEY_SOURCE to source))
            }

        /**
         * The only overload that sets BUNDLE_IS_FROM_PUSH. The others load with isFromPush false.
         */
        fun createIntent(context: Context, param: OrgJobsParam, isFromPush: Boolean) =
            Intent(context, OrgJobListActivity::class.java).apply {
                putExtras(bundleOf(BUNDLE_COMPANY_LIST_PARAMS to param, BUNDLE_IS_FROM_PUSH to isFromPush))
            }
    }

    private fun showDebugJobSource() {
    }
}
