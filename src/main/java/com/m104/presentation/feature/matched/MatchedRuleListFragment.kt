/*
 * Shows the user's job-match subscription rules in a RecyclerView under one shared header, acting
 * as the passive view of a MatchedRulePresenter that is injected in onCreate. The presenter is
 * attached and told the view is ready in onViewCreated. It then pushes results back through the
 * render callbacks, which switch between the list, empty, error and login pages and set the add
 * button. Forced network reloads come from pull-to-refresh, tapping the error text, an OK result
 * from the add, job list or login screens, the page-dirty flag when the tab becomes visible, and a
 * one-shot flag checked in onResume. The header item also drives the ad banner, which starts and
 * pauses as the tab's visibility changes.
 */
package com.m104.presentation.feature.matched

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.databinding.FragmentMatchedRuleListBinding
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.firebase_analytics.FAHelper.logClick
import com.m104.presentation.feature.firebase_analytics.FAHelper.screenName
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.matched.edit.MatchedRuleEditActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.components.MainActivityComponent
import com.m104.presentation.manager.PageRefresherManager
import com.m104.presentation.manager.UserManager
import com.m104.presentation.view.decoration.VerticalListItemDecoration
import com.m104.presentation.view.fragment.BaseTabFragment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class MatchedRuleListFragment : BaseTabFragment(), MatchedRuleContract.View {

    private var _binding: FragmentMatchedRuleListBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null then.
     */
    private val binding: FragmentMatchedRuleListBinding get() = _binding!!

    @Inject lateinit var mPresenter: MatchedRulePresenter

    /**
     * One-shot flag set by markReloadUponResume and consumed by onResume, so exactly one forced
     * reload happens on the next resume.
     */
    private var mIsToReloadUponResume = false

    /**
     * Cleared the first time the tab becomes visible, so the initial non-forced load runs once per
     * fragment instance.
     */
    private var mIsFirstVisible = true

    /**
     * Holds the last decision from renderAddButton, so the list, error and empty renders restore
     * the add button to it after other screens have hidden it.
     */
    private var mAddButtonVisible: Boolean = false

    companion object {
        val TAG_LOG: String = MatchedRuleListFragment::class.java.simpleName

        /**
         * Used for both the add screen and the empty-page action; onActivityResult reloads on
         * RESULT_OK without checking which request code came back.
         */
        private const val REQUEST_ADD = 20000

        private const val REQUEST_EDIT = 20001

        @JvmStatic
        fun newInstance(): MatchedRuleListFragment = MatchedRuleListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before mPresenter is touched, including the testing target
        // registration just below.
        getComponent(MainActivityComponent::class.java)
            .newJobComponent()
            .inject(this)

        addTestingTarget(this)
        addTestingTarget(mPresenter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMatchedRuleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        bindEvents()

        // The view is assigned before viewReady so the presenter can call back into the render
        // methods straight away.
        mPresenter.setView(this)
        mPresenter.viewReady()

        // A freshly built view has nothing stale to show, so any pending dirty mark for this page
        // is dropped to avoid an extra forced load when the tab is shown.
        PageRefresherManager.clearPageDirty(TAG_LOG)
    }

    private fun bindEvents() {
        binding.fab.fab.setOnClickListener { onAddButtonClick() }
        binding.swipeRefresh.setOnRefreshListener {
            mPresenter.load(force = true)
        }
        binding.errorView.errorTextView.setOnClickListener {
            // 點擊 錯誤文字
            mPresenter.load(force = true)
        }
    }

    /**
     * Lazy, so the header is built on first use and then shared; getHeaderFor returns this same
     * instance for every rule, and the ad banner controls go through it.
     */
    private val mHeader by lazy {
        MatchedRuleHeaderViewModel(mLayoutRes = R.layout.header_matched_rule, mOnReadClicked = {
            firebaseAnalytics.logClick(
                FADef.Event.M104,
                FADef.Value.MatchedRuleListReadAll,
                FADef.Version.V2, FADef.Prefix.SubscribeJobQuery
            )
            mPresenter.readAllMatchedRule()
        })
    }

    /**
     * Created with the fragment rather than the view, so it outlives onDestroyView and is attached
     * to the new RecyclerView when the view is rebuilt.
     */
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)

    private fun initRecyclerView() {
        // The header is added as a section before the adapter is attached;
        // setDisplayHeadersAtStartUp makes it appear even before any data arrives.
        mAdapter.addSection(mHeader)
        mAdapter.setStickyHeaderElevation(4.dpToPx())
            .setDisplayHeadersAtStartUp(true)
            .setStickyHeaders(false)
        binding.list.setBackgroundResource(R.drawable.bg_white_12dp_round_border)
        val layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        binding.list.layoutManager = layoutManager
        binding.list.addItemDecoration(
            VerticalListItemDecoration(requireContext())
                .withLeftMargin(0, 1)
                .withHeadOffset(1)
                .withDivider(R.drawable.divider_list_item)
                .withDrawDividerOnLastItem(false)
                .withDrawOver(true)
        )

        binding.list.adapter = mAdapter

    }

    override fun onResume() {
        super.onResume()
        if (mIsToReloadUponResume) {
            // The flag is reset before loading, so a markReloadUponResume call made during this
            // load is kept for the next resume.
            mIsToReloadUponResume = false
            mPresenter.load(force = true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.viewDestroy()
        // Detaching the adapter has to happen while _binding is still set, because after it is
        // nulled the binding getter throws.
        binding.list.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        // Presenter cleanup happens once per fragment instance here, while viewDestroy in
        // onDestroyView covers each view teardown.
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun onTabVisibleToUser(isVisible: Boolean) {
        super.onTabVisibleToUser(isVisible)
        if (isVisible) {
            // Only the first visibility uses the default, non-forced load; later visibilities rely
            // on the dirty check below.
            if (mIsFirstVisible) {
                mPresenter.load()
            }
            firebaseAnalytics.screenName(
                activity, FADef.ScreenName.TabMatchJob,
                isTabTag = true,
                version = FADef.Version.V2
            )
            // Passing true clears the banner's view history before starting it, so each time the
            // tab is shown starts fresh.
            startAdBanner(true)

            // Other screens can mark this page dirty through PageRefresherManager; clearing it
            // after starting the load makes it fire once.
            if (PageRefresherManager.isRequireRefresh(TAG_LOG)) {
                mPresenter.load(force = true)
                PageRefresherManager.clearPageDirty(TAG_LOG)
            }
        } else {
            pauseAdBanner()
        }
        if (isVisible) {
            mIsFirstVisible = false
        }
    }

    /**
     * Every rule item is grouped under the single shared header.
     */
    override fun getHeaderFor(rawModel: MatchedRuleItem): AbstractHeaderItem<*> = mHeader

    override fun renderList(data: List<IFlexible<*>>, hasMorePage: Boolean) {
        // The add button is reapplied from the remembered presenter decision, because the login
        // page may have hidden it.
        if (mAddButtonVisible) {
            binding.fab.fab.show()
        } else {
            binding.fab.fab.hide()
        }
        binding.swipeRefresh.isRefreshing = false
        // The empty page is enabled exactly when the incoming list has no items.
        binding.emptyFullPageView.root.enableUse(data.isEmpty())
        mAdapter.updateDataSet(data, true)
        // After the new data is applied, scrollable headers and the endless progress item are
        // removed and load-more is completed with zero items, so no loading footer stays on
        // screen.
        mAdapter.removeAllScrollableHeaders()
        mAdapter.setEndlessProgressItem(null)
        mAdapter.onLoadMoreComplete(null, 0)
    }

    private val user
        get() = (UserManager.getInstance().lastUserEvent).user

    private fun onAddButtonClick() {
        firebaseAnalytics.logClick(
            FADef.Event.M104,
            FADef.Value.MatchedRuleListAddRule,
            FADef.Version.V2, FADef.Prefix.SubscribeJobQuery
        )
        val intent = Intent(activity, MatchedRuleEditActivity::class.java)
        // Cast to Serializable so it can go through putExtra under the key user; the value comes
        // from UserManager's last user event at click time.
        intent.putExtra("user", user as Serializable)
        startActivityForResult(intent, REQUEST_ADD)
    }

    override fun renderHeader(count: Int, maxCount: Int) {
        // A zero count switches to the empty page instead of updating the header.
        if (count == 0) {
            renderEmptyView()
        } else {
            val sb = SpannableStringBuilder().apply {
                append(getString(R.string.text_matched_rule)).append(" ")
                // At or above the limit the counter is tinted: count 5 with maxCount 5 appends a
                // pink 5/5, while count 3 appends a plain 3/5; the denominator here is maxCount.
                if (count >= maxCount) {
                    val subHintText = String.format(Locale.TAIWAN, "%d/%d", count, maxCount)
                    // SPAN_EXCLUSIVE_INCLUSIVE means text appended right after the counter would
                    // take the same color.
                    append(subHintText, ForegroundColorSpan(requireContext().takeColor(R.color.darkish_pink)), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                } else {
                    val subHintText = String.format(Locale.TAIWAN, "%d/%d", count, maxCount)
                    append(subHintText)
                }
            }
            mHeader.showIsReadHeader(sb)
        }
    }

    override fun renderReadAllButton(count: Int) {
        mHeader.setBtnIsRead(count)
    }

    override fun renderAddButton(visible: Boolean) {
        mAddButtonVisible = visible
        if (visible) {
            binding.fab.fab.show()
        } else {
            binding.fab.fab.hide()
        }
    }

    override fun updateItemStatus(item: MatchedRuleItem) {
        // The badge helper is told first, then the item's unseen count is set to the string 0 and
        // the whole list is redrawn so its badge updates.
        MatchedRuleBadgeStatusHelper.newInstance().updateMatchedBadgeEvent(item)
        item.totalNew = "0"
        mAdapter?.notifyDataSetChanged()
    }

    override fun onItemClick(item: MatchedRuleItem) {
        // Opens the matched job list for this rule with its identifiers and title; an OK result
        // triggers a forced reload through onActivityResult.
        val intent = Intent(activity, MatchedJobListActivity::class.java)
        intent.putExtra("item_no", item.itemNo)
        intent.putExtra("item_no_code", item.itemNoCode)
        intent.putExtra("sno_code", item.snoCode)
        intent.putExtra("title", item.title)
        startActivityForResult(intent, REQUEST_EDIT)
    }

    override fun refreshList() {
        mPresenter.load(force = true)
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; only a successful login reloads the list.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mPresenter.load(force = true)
        }
    }

    override fun renderNeedLoginFullPage(isShow: Boolean) {
        // The login click listener is set only when the page is shown; hiding just calls
        // enableUse(false) and leaves the add button alone.
        binding.loginView.root.enableUse(isShow)
        if (isShow) {
            binding.fab.fab.hide()
            binding.loginView.hintTextView.text = getString(R.string.text_prompt_login)
            binding.loginView.actionTextView.text = getString(R.string.btn_to_login)
            binding.loginView.actionTextView.setOnClickListener {
                val nextIntent = LoginActivity.getLaunchIntent(requireContext())
                loginLauncher.launch(nextIntent)
            }
        }
    }

    override fun renderFullPageErrorView(isShow: Boolean) {
        // Restores the add button from the remembered decision before toggling the error page, the
        // same way renderList and renderEmptyView do.
        if (mAddButtonVisible) {
            binding.fab.fab.show()
        } else {
            binding.fab.fab.hide()
        }
        binding.errorView.root.enableUse(isShow)
    }

    override fun showSnackBar(message: String) {
        showRoundSnackBar(binding.root, message)
    }

    override fun renderEmptyView() {
        if (mAddButtonVisible) {
            binding.fab.fab.show()
        } else {
            binding.fab.fab.hide()
        }
        binding.swipeRefresh.isRefreshing = false
        // Unlike renderList, this path also wires the page's action text to open the add screen
        // with the same user extra and request code as the floating button.
        binding.emptyFullPageView.root.visible()
        binding.emptyFullPageView.hintTextView.text = getString(R.string.text_empty_matched_rule)
        binding.emptyFullPageView.actionTextView.text = getString(R.string.add_subscription_conditions)
        binding.emptyFullPageView.actionTextView.setOnClickListener {
            val intent = Intent(activity, MatchedRuleEditActivity::class.java)
            intent.putExtra("user", user as Serializable)
            startActivityForResult(intent, REQUEST_ADD)
        }
    }

    override fun markReloadUponResume() {
        mIsToReloadUponResume = true
    }

    override fun context(): Context {
        return requireContext()
    }

    override fun activity(): Activity {
        return requireActivity()
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    private fun startAdBanner(resetViewHistory: Boolean) {
        // Resetting the history is optional; pauseAdBanner stops the banner without touching it.
        if (resetViewHistory) {
            mHeader.resetAdBannerHistory()
        }
        mHeader.setAdBannerStart(true)
    }

    private fun pauseAdBanner() = mHeader.setAdBannerStart(false)

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results return before logging; any OK result forces a network
        // reload.
        if (resultCode != Activity.RESULT_OK) return
        Timber.v("onActivityResult - reqCode: %s, resultCode: %s, intent: %s", requestCode, resultCode, intent)
        mPresenter.load(force = true)
    }

    /**
     * A FlexibleAdapter item that binds nothing and keeps a reference to the last view holder it
     * created.
     */
    class Header : AbstractFlexibleItem<MatchedRuleListFragment.Header.ViewHolder>() {

        var viewHolder: ViewHolder? = null

        override fun equals(other: Any?): Boolean {
            // Any two Header instances compare equal, so the adapter treats them as the same item.
            return other is MatchedRuleListFragment.Header
        }

        override fun hashCode(): Int {
            return viewHolder?.hashCode() ?: 0
        }

        override fun getLayoutRes(): Int {
            return R.layout.item_promotion_header
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder {
            return ViewHolder(view, adapter).apply {
                // The created holder is stored on the item, and hashCode reads it.
                viewHolder = this
            }
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {

        }

        class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter)
    }

}
