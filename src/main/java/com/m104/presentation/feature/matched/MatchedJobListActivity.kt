/*
 * Shows a list of jobs matched by one saved rule, chosen by the codes passed in the launching
 * intent, above a promotional ad banner. onCreate binds the layout, reads the extras, injects
 * dependencies and then hands control to the presenter through setView, viewReady and load; the
 * presenter answers through the render methods, such as renderList, addItemToList, renderEmptyView
 * and renderResultTitle. Every path to the rule editor starts MatchedRuleEditActivity with
 * REQUEST_EDIT, and onActivityResult then reloads the list or closes this screen. The banner is
 * started in onResume, paused in onPause and stopped in onDestroy.
 */
package com.m104.presentation.feature.matched

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.SinglePickerFragment
import com.m104.presentation.databinding.ActivityMatchedJobListBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.job.interactor.model.JobFromUiSourcePage
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.isDevelopDebugMode
import com.m104.presentation.extension.setTextAnimation
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.detail.job_detail.JobDetailActivity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.matched.config.MatchedConfig
import com.m104.presentation.feature.matched.edit.MatchedRuleEditActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.User
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.adapter.item.ProgressItem
import com.m104.presentation.view.adapter.item.SearchFilterItemView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class MatchedJobListActivity : PresentationBaseActivity(), MatchedJobContract.View, SinglePage {

    companion object {
        /**
         * Number of total taps on the title (the count in MatchedConfig) after which the capped
         * "N+" count is replaced by the real result count.
         */
        private const val DEFAULT_LIST_TITLE_CLICK_COUNT = 10

        /**
         * Request code shared by every launch of the rule editor, so that onActivityResult handles
         * all of them in one branch.
         */
        const val REQUEST_EDIT = 20001

        /**
         * Extra keys used both to read this screen's intent and to forward the same values to the
         * rule editor.
         */
        const val ARGS_ITEM_NO_CODE = "item_no_code"
        const val ARGS_ITEM_NO = "item_no"
        const val ARGS_SNO_CODE = "sno_code"
        const val ARGS_TITLE = "title"
        const val ARGS_USER = "user"
    }

    private var _binding: ActivityMatchedJobListBinding? = null
    /**
     * Throws if read after onDestroy has cleared _binding, so any late callback that touches views
     * would fail.
     */
    private val binding get() = _binding!!

    /**
     * Set in onResume and cleared in onPause.
     */
    private var isActivityVisible: Boolean = false
    /**
     * Becomes true only after the editor returns IS_REPLACE, and it makes a later back press
     * report RESULT_OK to the caller.
     */
    private var isEdited = false

    private var itemNo: String = ""
    private var itemNoCode: String = ""
    private var snoCode: String = ""

    private val adapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, null, true)
    private var mDataViewControl: DataViewControl? = null
    /**
     * Loading row that the adapter appends while the presenter fetches the next page.
     */
    private val mProgressItem = ProgressItem(R.layout.item_job_card_loading, null)

    private var mListItemClickCallback: ((Int, IFlexible<*>) -> Boolean)? = null
    /**
     * Returns false when no click callback has been set yet or the position has no item; otherwise
     * it returns the presenter's callback result.
     */
    private val mOnItemClickListener = FlexibleAdapter.OnItemClickListener { _, i ->
        mListItemClickCallback?.let { callback ->
            adapter.getItem(i)?.let { item -> callback.invoke(i, item) } ?: false
        } ?: false
    }

    @Inject lateinit var mPresenter: MatchedJobPresenter
    @Inject lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMatchedJobListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        // A pull-to-refresh reloads with the third argument set to true, the same kind of load
        // that follows an edit.
        mDataViewControl = DataViewControl.bind(this).apply {
            setOnRefreshListener { mPresenter.load(itemNoCode, snoCode, true) }
        }

        // Must run before the presenter's first load so that itemNoCode and snoCode hold the
        // extras, and after setContentView because it writes to the toolbar and title view.
        initIntent()

        // Injection has to finish before mPresenter is used below; the refresh listener above only
        // reaches mPresenter when it fires.
        getComponent().newJobComponent().inject(this)

        binding.promotionAdView.apply {
            // The banner is kept paused here, and onResume starts it once the screen is visible.
            setDefaultStart(false).pauseBanner()
            setStaticBannerRes(R.drawable.pic_apply_success)
        }

        adapter.apply {
            setStickyHeaderElevation(4.dpToPx()).setDisplayHeadersAtStartUp(true).setStickyHeaders(true)
            addListener(mOnItemClickListener)
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(this@MatchedJobListActivity)
            adapter = this@MatchedJobListActivity.adapter
        }

        // The view is attached before viewReady and load, so the presenter's render calls have a
        // target.
        mPresenter.apply {
            setView(this@MatchedJobListActivity)
            viewReady()
            load(itemNoCode, snoCode)
        }
    }

    override fun onResume() {
        super.onResume()
        isActivityVisible = true
        // Runs on every return to the screen, including the first one after onCreate.
        mPresenter.run {
            checkMySavedJobData()
            resetAdViewHistory()
        }
        binding.promotionAdView.resetViewHistory()
        binding.promotionAdView.logCurrentScreenView()
        binding.promotionAdView.startBanner()
    }

    override fun onPause() {
        isActivityVisible = false
        binding.promotionAdView.pauseBanner()
        super.onPause()
    }

    private fun initIntent() {
        // A missing extra becomes an empty string, so the presenter always gets non-null codes.
        itemNo = intent.getStringExtra(ARGS_ITEM_NO) ?: ""
        itemNoCode = intent.getStringExtra(ARGS_ITEM_NO_CODE) ?: ""
        snoCode = intent.getStringExtra(ARGS_SNO_CODE) ?: ""
        val title = intent.getStringExtra(ARGS_TITLE) ?: ""

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.titleView.text = title
    }

    // ActionBar
    private val user: User
        get() = UserManager.instance.lastUserEvent.user

    /**
     * Stays null until the menu is created, and until then showEditMenu does nothing.
     */
    private var mMenu: Menu? = null

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        mMenu = menu
        // Inflate the menu; this adds items to the action bar if it is present.
        val inflater = menuInflater
        inflater.inflate(R.menu.matched_rule_menu, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_edit -> {
                // Logs the tap before opening the editor with the same four extras used everywhere
                // else.
                FAHelper.logClick(
                    mFirebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.MatchedJobListModifyRule,
                    *arrayOf(FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                )

                val intent = Intent(this, MatchedRuleEditActivity::class.java).apply {
                    putExtra(ARGS_ITEM_NO_CODE, itemNoCode)
                    putExtra(ARGS_ITEM_NO, itemNo)
                    putExtra(ARGS_SNO_CODE, snoCode)
                    putExtra(ARGS_USER, user)
                }
                startActivityForResult(intent, REQUEST_EDIT)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After a replaced rule the caller is told RESULT_OK, so it can refresh its own data;
        // otherwise the default back handling runs.
        if (isEdited) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun getPageName(): String {
        return "V2配對工作列表"
    }


    override fun onDestroy() {
        // View teardown runs while _binding is still set, because binding would throw once it is
        // null.
        binding.promotionAdView.stopBanner()
        adapter.removeListener(mOnItemClickListener)
        // The presenter is detached and cleaned up before the list drops its adapter, so a pending
        // callback finds the view going away and not a half-cleared screen.
        mPresenter.viewDestroy()
        mPresenter.cleanup()
        binding.list.adapter = null
        _binding = null
        mDataViewControl?.unbind()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only successful results from the rule editor are handled; a cancel or any other
            // request code is ignored.
            resultCode == RESULT_OK && requestCode == REQUEST_EDIT -> {
                when {
                    // A deleted rule ends this screen and forwards the editor's data unchanged to
                    // the caller.
                    data?.hasExtra("IS_DELETE") == true -> {
                        // 刪除配對規則
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                    // A replaced rule reloads the list and marks the screen as edited for the
                    // later back press.
                    data?.hasExtra("IS_REPLACE") == true -> {
                        // 取代版本
                        isEdited = true
                        mPresenter.load(itemNoCode, snoCode, true)
                    }
                    else -> {
                        // 編輯配對規則
                        mPresenter.load(itemNoCode, snoCode, true)
                    }
                }
            }
        }
    }

    private fun showEditMenu(visible: Boolean) {
        val editItem = mMenu?.findItem(R.id.action_edit)
        editItem?.isVisible = visible
    }

    /* -------------------------------------------------------------------
     * Presenter implement
     * -------------------------------------------------------------------
     */
    override fun renderAdBanner(
        adList: List<BaseAdModel>,
        clickCallback: ((BaseAdModel) -> Boolean)?,
        viewCallback: ((BaseAdModel) -> Boolean)?,
        slideChangeListener: ((BaseAdModel) -> Boolean)?
    ) {
        // With no ads the banner is hidden and paused, and the listeners from an earlier call are
        // left as they were.
        if (adList.isEmpty()) {
            binding.promotionAdView.apply {
                visibility = View.GONE
                pauseBanner()
            }
            return
        }

        binding.promotionAdView.apply {
            visibility = View.VISIBLE

            // Wraps the presenter's click callback so every banner tap is logged first; without a
            // callback the tap reports false.
            val clickListener: (BaseAdModel) -> Boolean = {
                FAHelper.logClick(
                    mFirebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.AdBanner,
                    *arrayOf(FADef.Version.V2, FADef.Prefix.SubscribeJobList)
                )
                clickCallback?.invoke(it) ?: false
            }
            primaryBannerClickListener(clickListener).setPrimaryBanner(adList)

            // A null callback passes null, which clears the view and slide listeners.
            primaryBannerViewListener(viewCallback?.let { cb -> { ad: BaseAdModel -> cb.invoke(ad) } })

            primaryBannerSliderChangeCallback(slideChangeListener?.let { cb -> { ad: BaseAdModel -> cb.invoke(ad) } })

            // Logs the current banner view right after the banner is filled.
            logCurrentScreenView()
        }
    }

    override fun renderEmptyView() {
        // The list and the edit menu item are hidden, and the failure area shows an action whose
        // button opens the rule editor.
        binding.list.visibility = View.GONE
        showEditMenu(false)
        Action<Any, Any>(getString(R.string.text_empty_matched_job)).apply {
            positiveAction(getString(R.string.edit_subscription_conditions), null) {
                val intent = Intent(this@MatchedJobListActivity, MatchedRuleEditActivity::class.java).apply {
                    putExtra(ARGS_ITEM_NO_CODE, itemNoCode)
                    putExtra(ARGS_ITEM_NO, itemNo)
                    putExtra(ARGS_SNO_CODE, snoCode)
                    putExtra(ARGS_USER, user)
                }
                startActivityForResult(intent, REQUEST_EDIT)
                // Returning true from the button callback tells Action the tap was handled.
                return@positiveAction true
            }
        }.also { renderFailurePageAction(it) }
    }

    override fun renderListItem(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun renderResultTitle(title: String, visibleListMaxCount: Long, resultCount: Long) {
        // Outside develop debug mode, and before the title has been tapped
        // DEFAULT_LIST_TITLE_CLICK_COUNT times in total, a count at or above the visible maximum
        // is capped. For example, with a maximum of 100, 250 results and 3 earlier taps, the title
        // reads "title(100+)".
        val displayResultCount = if (isDevelopDebugMode().not() &&
            MatchedConfig.jobSearchListTitleClickCount < DEFAULT_LIST_TITLE_CLICK_COUNT &&
            resultCount >= visibleListMaxCount
        ) {
            "${visibleListMaxCount}+"
        } else {
            resultCount.toString()
        }

        binding.titleView.apply {
            // Each tap raises the shared counter in MatchedConfig, so taps made on earlier screens
            // also count. Once it reaches 10 and the results exceed the maximum, the title
            // animates to the real count, for example "title(250)", and the listener removes
            // itself.
            setOnClickListener {
                MatchedConfig.jobSearchListTitleClickCount += 1

                if (MatchedConfig.jobSearchListTitleClickCount >= DEFAULT_LIST_TITLE_CLICK_COUNT &&
                    resultCount > visibleListMaxCount) {
                    setTextAnimation("%s(%s)".format(title, resultCount.toString()))
                    setOnClickListener(null)
                }
            }

            visible()
            text = "%s(%s)".format(title, displayResultCount)
        }
    }

    override fun renderList(collection: List<IFlexible<*>>, hasMorePage: Boolean, clickCallback: (Int, IFlexible<*>) -> Boolean) {
        // The click callback is stored for mOnItemClickListener, which reads it on every tap.
        mListItemClickCallback = clickCallback
        showEditMenu(true)
        renderContent()
        binding.list.visibility = View.VISIBLE
        // Ends any load-more still pending before the whole data set is replaced.
        adapter.onLoadMoreComplete(null, 0)
        adapter.updateDataSet(collection)

        // With an empty collection neither branch runs, and the endless-scroll setup from an
        // earlier call stays as it was.
        if (collection.isNotEmpty()) {
            if (hasMorePage) {
                // When more pages exist, scrolling to the end shows mProgressItem and asks the
                // presenter for the next page, which comes back through addItemToList.
                adapter.setEndlessScrollListener(
                    object : FlexibleAdapter.EndlessScrollListener {
                        override fun onLoadMore(lastPosition: Int, currentPage: Int) {
                            mPresenter.loadMore()
                        }

                        override fun noMoreLoad(newItemsSize: Int) {
                        }
                    },
                    mProgressItem
                )
            } else {
                // On the last page the progress row is removed, so no further load-more is
                // triggered.
                adapter.run {
                    setEndlessProgressItem(null)
                    onLoadMoreComplete(null, 0)
                }
            }
        }
    }

    /**
     * Rebinds only that row, so its read state can be drawn again.
     */
    override fun markItemRead(position: Int, iFlexible: IFlexible<*>) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Opens the rule editor on the presenter's request, with the same extras and request code as
     * the menu action.
     */
    override fun entryMatchedRuleEditPage() {
        val intent = Intent(this@MatchedJobListActivity, MatchedRuleEditActivity::class.java).apply {
            putExtra(ARGS_ITEM_NO_CODE, itemNoCode)
            putExtra(ARGS_ITEM_NO, itemNo)
            putExtra(ARGS_SNO_CODE, snoCode)
            putExtra(ARGS_USER, user)
        }
        startActivityForResult(intent, REQUEST_EDIT)
    }

    override fun addItemToList(collection: List<IFlexible<*>>) {
        // Appends the next page after the current last item.
        adapter.addItems(adapter.currentItems.size, collection)
    }

    override fun moveToPosition(position: Int) {
        binding.list.scrollToPosition(position)
    }

    override fun renderContent() {
        // All render calls below go to DataViewControl and do nothing after it has been unbound or
        // before it is bound.
        mDataViewControl?.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        // Besides the base handling, the remote debug message is also shown through
        // DataViewControl.
        mDataViewControl?.renderForRemoteDebugMessage(context, intent, this)
    }

    override fun renderSearchFilterPage(
        items :List<IFlexible<*>>,
        selectedIndex: Int,
        clickCallback: (String, String) -> Unit
    ) {
        // Opens a single-choice picker over the list. Submit passes the key and value on only when
        // the picked item is a SearchFilterItemView, while both submit and exit pop the picker
        // from the back stack.
        SinglePickerFragment.newInstance().apply {
            title(this@MatchedJobListActivity.getString(R.string.txt_search_filter_title))
                .onSubmit { _, item ->
                    if (item is SearchFilterItemView) {
                        clickCallback.invoke(item.key, item.value)
                    }
                    FragmentUtil.popFragment(supportFragmentManager)
                }
                .onExit { _, _ ->
                    FragmentUtil.popFragment(supportFragmentManager)
                }
                .withData(items, if (selectedIndex == -1) -1 else selectedIndex)

            // The picker is shown in fragment_container under the tag "SinglePickerFragment".
            FragmentUtil.addOrShowFragmentToStack(supportFragmentManager, "SinglePickerFragment", R.id.fragment_container, this, null)
        }
    }

    override fun updateList() {
        // Rebinds every row, for changes that are not tied to one position.
        adapter.notifyDataSetChanged()
    }

    override fun openJobDetailPage(jobNo: String, source: String, uiSource: JobFromUiSourcePage) {
        startActivity(JobDetailActivity.getLaunchIntent(this, jobNo, source, uiSource))
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }
}
