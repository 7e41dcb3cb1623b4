/*
 * Shows a paged list of company posts inside a tab and implements the View side of
 * CompanyPostListContract for CompanyPostListPresenter. Arguments set by newInstance choose the
 * customer numbers, the channel, whether item customer names show and the source page, and lazy
 * properties read them back with defaults. onViewCreated binds the view to the presenter and
 * starts the first load, and the presenter answers through renderList, setIsLoadingView and the
 * failure renders. Reaching the list end calls loadMore and pull to refresh clears the list and
 * reloads. Each time the list settles, resumes or is re-rendered, the visible posts' viewKey
 * values go to the presenter for tracking.
 */
package com.m104.presentation.feature.company_post.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.databinding.ViewMySavedRecyclerListBinding
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.extension.getThemedContext
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.company_post.CompanyPostListActivity
import com.m104.presentation.feature.company_post.detail.CompanyPostDetailActivity
import com.m104.presentation.feature.company_post.list.adapter.CompanyPostListAdapter
import com.m104.presentation.feature.company_post.list.adapter.CompanyPostListListener
import com.m104.presentation.feature.company_post.list.data.CompanyPostListDataItem
import com.m104.presentation.feature.company_post.list.data.CompanyPostSourcePage
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.model.navigation.NavigationType
import com.m104.presentation.util.utilities.DividerItemDecoration
import com.m104.presentation.view.EndlessRecyclerViewScrollListener
import com.m104.presentation.view.activity.MainActivity
import com.m104.presentation.view.fragment.BaseTabFragment
import javax.inject.Inject

class CompanyPostListFragment : BaseTabFragment(), CompanyPostListContract.View {

    companion object {
        const val ARGS_CUST_NO_LIST = "ARGS_CUST_NO_LIST"
        const val ARGS_CHANNEL = "ARGS_CHANNEL"
        const val ARGS_IS_SHOW_ITEM_CUST_NAME = "ARGS_IS_SHOW_ITEM_CUST_NAME"
        const val ARGS_COMPANY_POST_SOURCE_PAGE = "ARGS_COMPANY_POST_SOURCE_PAGE"
        private const val ITEM_DECORATION_DP_HEIGHT = 8

        /**
         * Builds a fragment with no customer number list, so custNoList is empty and load receives
         * an empty string; the item customer name flag falls back to true.
         */
        fun newInstance(
            channel: String,
            sourcePage: CompanyPostSourcePage
        ) = CompanyPostListFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_CHANNEL, channel)
                putSerializable(ARGS_COMPANY_POST_SOURCE_PAGE, sourcePage)
            }
        }

        /**
         * Builds a fragment for given customer numbers, which onViewCreated joins with commas,
         * e.g. ["12","34"] becomes "12,34".
         */
        fun newInstance(
            custNoList: ArrayList<String>,
            channel: String,
            isShowItemCustName: Boolean,
            sourcePage: CompanyPostSourcePage
        ) = CompanyPostListFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARGS_CUST_NO_LIST, custNoList)
                putString(ARGS_CHANNEL, channel)
                putBoolean(ARGS_IS_SHOW_ITEM_CUST_NAME, isShowItemCustName)
                putSerializable(ARGS_COMPANY_POST_SOURCE_PAGE, sourcePage)
            }
        }
    }

    private var _binding: ViewMySavedRecyclerListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Set in initView and unbound in onDestroyView; the null-safe calls make failure and popup
     * renders do nothing while it is null.
     */
    private var dataViewControl: DataViewControl? = null

    /**
     * Injected in onCreate, so any listener or lifecycle use before that throws an uninitialized
     * property error.
     */
    @Inject
    lateinit var presenter: CompanyPostListPresenter

    private val custNoList by lazy {
        arguments?.getStringArrayList(ARGS_CUST_NO_LIST).orEmpty()
    }
    private val channel by lazy {
        // A missing channel argument and an empty one both become the FOLLOWED_COMPANY_LIST value.
        arguments?.getString(ARGS_CHANNEL).orEmpty().ifEmpty {
            GetCompanyPostList.CompanyChannelType.FOLLOWED_COMPANY_LIST.value
        }
    }
    private val isShowItemCustName by lazy {
        // Defaults to true both when the key is absent and when there is no arguments bundle.
        arguments?.getBoolean(ARGS_IS_SHOW_ITEM_CUST_NAME, true) ?: true
    }
    /**
     * Falls back to FOLLOWED_COMPANY when absent, which sends analytics down the non-primary
     * branches.
     */
    private val companyPostSourcePage by lazy {
        arguments?.let {
            BundleCompat.getSerializable(
                it,
                ARGS_COMPANY_POST_SOURCE_PAGE,
                CompanyPostSourcePage::class.java
            )
        } ?: CompanyPostSourcePage.FOLLOWED_COMPANY
    }
    /**
     * Routes adapter callbacks: tag and photo clicks go straight to the presenter and footer
     * clicks are ignored.
     */
    private val companyPostListListener =
        object : CompanyPostListListener {

            override fun onItemTagClick(tag: CompanyPostTag) =
                presenter.onItemTagClicked(tag)

            override fun onItemPhotoClick(position: Int, file: CompanyPostFile) =
                presenter.onItemPhotoClicked(position, file)

            override fun onItemMoreClick(position: Int, data: CompanyPostListResult.Data) {
                // apply sets isRead on the same data object the adapter row holds, so
                // notifyItemChanged in markItemBrowse redraws that row as read.
                val model = data.apply { isRead = true }
                markItemBrowse(position, model)

                // Logged before the detail screen opens, using the source page chosen in the
                // arguments.
                logItemMoreClick()

                // 開啟公司貼文詳細頁
                startActivity(
                    CompanyPostDetailActivity.getLaunchIntent(
                        requireContext(),
                        data.companyName,
                        data.postKey,
                        channel
                    )
                )
            }

            override fun onFooterClick() {
                // do nothing
            }
        }
    /**
     * Lazy, so it is built on first use in initView, after the arguments that set
     * isShowItemCustName can be read.
     */
    private val companyPostListAdapter by lazy {
        CompanyPostListAdapter(
            listener = companyPostListListener,
            isShowItemCustName = isShowItemCustName
        )
    }
    private val listManager = LinearLayoutManager(context)
    /**
     * Shared by the list's scroll listeners and the refresh handler, which resets its counter so
     * paging restarts after the list is cleared.
     */
    private val endlessRecyclerViewScrollListener =
        object : EndlessRecyclerViewScrollListener(listManager) {
            // page and totalItemsCount are not passed on; the presenter decides what to load next.
            override fun onLoadMore(page: Int, totalItemsCount: Int) = presenter.loadMore()
        }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which calls the presenter.
        getComponent(MainActivityComponent::class.java).newCompanyComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ViewMySavedRecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // setView comes before viewReady and load so results arriving from load already have a
        // view to render into.
        presenter.apply {
            setView(this@CompanyPostListFragment)
            viewReady()
            load(custNoList.joinToString(","), channel)
        }
    }

    override fun onResume() {
        super.onResume()
        // clearTrackKey runs before checkAndTrackCompanyPost on every resume, so the visible posts
        // are handed to the presenter again after this call.
        presenter.clearTrackKey()
        checkAndTrackCompanyPost()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told before the binding is released; after _binding is null any render
        // touching binding would throw.
        presenter.viewDestroy()
        dataViewControl?.unbind()
        binding.list.layoutManager = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // cleanup runs once when the fragment itself is destroyed, while viewDestroy runs each
        // time the view is torn down.
        presenter.cleanup()
    }

    private fun initView() {
        dataViewControl = DataViewControl.bind(this, binding.root)
        binding.list.apply {
            addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getColor(context().getThemedContext(), R.color.bg_gray),
                    ITEM_DECORATION_DP_HEIGHT
                )
            )
            addOnScrollListener(endlessRecyclerViewScrollListener)
            // Second listener: when scrolling stops (SCROLL_STATE_IDLE) the posts now on screen
            // are tracked; other states are ignored.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // 沒有滑動
                            checkAndTrackCompanyPost()
                        }
                    }
                }
            })
            layoutManager = listManager
            adapter = companyPostListAdapter
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once; progress is then shown through setIsLoadingView
            // instead.
            binding.swipeRefresh.isRefreshing = false
            // Clearing the adapter drops the old items so they are neither shown nor tracked while
            // the reload runs.
            companyPostListAdapter.submitList(null)
            endlessRecyclerViewScrollListener.resetCounter()
            presenter.reload()
        }
    }

    // endregion

    /**
     * 檢查列表目前Visible是哪幾則公司貼文，並交給presenter追蹤
     */
    private fun checkAndTrackCompanyPost() {
        // Skips work when the activity is finishing or the fragment is not resumed, e.g. when the
        // runnable posted by renderList runs after leaving the screen.
        if (activity?.isFinishing == false && isResumed) {
            val layoutManager = binding.list.layoutManager as LinearLayoutManager
            // With nothing visible both positions are RecyclerView.NO_POSITION (-1), so the range
            // holds only -1, which the check below skips.
            for (position in
            layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                if (position > -1) {
                    // getOrNull guards positions past the current list; only Content items are
                    // tracked, so the Footer is skipped.
                    when (val item = companyPostListAdapter.currentList.getOrNull(position)) {
                        is CompanyPostListDataItem.Content -> {
                            presenter.trackCompanyPost(item.data.viewKey)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // 點這則公司貼文已讀，然後更新畫面
    private fun markItemBrowse(position: Int, model: CompanyPostListResult.Data) {
        // The presenter records the read state, then the adapter rebinds only that position.
        presenter.markItemBrowse(model)
        companyPostListAdapter.notifyItemChanged(position)
    }

    // region FA
    /**
     * 公司貼文點更多開啟細節頁
     */
    private fun logItemMoreClick() {
        // Primary when opened from COMPANY_POST_LIST; every other source page logs the M104 event
        // with the SavedCompany prefix.
        val isPrimary = companyPostSourcePage == CompanyPostSourcePage.COMPANY_POST_LIST
        FAHelper.logClick(
            firebaseAnalytics,
            event = if (isPrimary) {
                FADef.Event.PrimaryFunction
            } else {
                FADef.Event.M104
            },
            value = FADef.Value.CompanyPostViewMore,
            FADef.Version.V2,
            if (isPrimary) {
                FADef.Prefix.CompanyPostList
            } else {
                FADef.Prefix.SavedCompany
            }
        )
    }

    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        // The screen name is sent only when the tab becomes visible, not when it is hidden.
        if (isVisible) {
            FAHelper.screenName(
                firebaseAnalytics,
                activity,
                if (companyPostSourcePage == CompanyPostSourcePage.COMPANY_POST_LIST) {
                    FADef.prefixValues(FADef.ScreenName.CompanyPostList.toString(), FADef.Version.V2)
                } else {
                    // The role flag is true only when a last startup pref exists and its
                    // isRoleFullTime is true.
                    val lastStartupPref: StartupPrefEvent? = PrefManager.lastStartupPref
                    FADef.prefixRoleAndValues(
                        FADef.ScreenName.CompanyPost.toString(),
                        lastStartupPref?.isRoleFullTime == true,
                        FADef.Version.V2
                    )
                }
            )
        }
    }
    // endregion

    // region View Implement Function
    override val viewContext: Context get() = requireContext()
    override val viewActivity: Activity get() = requireActivity()

    override fun setIsLoadingView(isLoading: Boolean) {
        // Loading hides the retry view and the list container; finishing hides only the progress,
        // and renderList shows the list again.
        if (isLoading) {
            binding.loadProgress.loadProgress.visible()
            binding.loadRetry.loadRetry.gone()
            binding.swipeRefresh.gone()
        } else {
            binding.loadProgress.loadProgress.gone()
        }
    }

    override fun renderEmptyView(action: Action<*, *>) {
        dataViewControl?.renderFailurePageAction(action)
    }

    override fun renderList(collection: List<CompanyPostListResult.Data>, hasMorePage: Boolean) {
        // Shows the list container that setIsLoadingView hid.
        binding.swipeRefresh.visible()

        // Title and footer take the first post's company; an empty collection gives empty strings
        // and a list holding only the footer.
        val companyName = collection.firstOrNull()?.companyName.orEmpty()
        val companyLogo = collection.firstOrNull()?.companyLogo.orEmpty()

        // update CompanyPostListActivity title
        (activity as? CompanyPostListActivity)?.setToolbarTitleText(companyName)

        // Example: three posts with hasMorePage true give four items, three Content followed by
        // one Footer.
        val dataItems: List<CompanyPostListDataItem> =
            collection.map { CompanyPostListDataItem.Content(it) } +
                    listOf(CompanyPostListDataItem.Footer(companyName, companyLogo, hasMorePage))

        // The commit callback runs after the new list is applied, and post waits for the next
        // layout pass so visible positions match the new items.
        companyPostListAdapter.submitList(dataItems) {
            binding.list.post(Runnable {
                // 清單更新完成後,依據目前可視區塊追蹤貼文
                checkAndTrackCompanyPost()
            })
        }
    }

    /**
     * Opens the main screen on the recommend company tab.
     */
    override fun openMainPageRecommendCompany() {
        startActivity(
            MainActivity.getLaunchIntent(
                requireContext(),
                navigationType = NavigationType.RecommendCompanyTab1
            )
        )
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    @Deprecated(message = "Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        renderPopupView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        dataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated(message = "Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        dataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        dataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super<BaseTabFragment>.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super<BaseTabFragment>.closeView(resultCode)
    }
// endregion
}
