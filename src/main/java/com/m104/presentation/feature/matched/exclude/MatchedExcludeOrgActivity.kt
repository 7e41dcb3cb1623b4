/*
 * Lets the user edit a list of excluded organizations. The list arrives in the launch intent and
 * is handed to the presenter. Entries are added through the auto-complete search screen, and
 * "clear all" empties the list after a confirmation dialog. The presenter drives the screen by
 * calling renderExcludeListView and renderRecommendExcludeOrgView with item lists and click
 * callbacks; the activity stores those callbacks and calls them from its adapter listeners.
 * Loading starts only after login is confirmed. On system back or toolbar home, the count and the
 * full list are written into the result intent, and callers read them with the companion helpers.
 */
package com.m104.presentation.feature.matched.exclude

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.databinding.ViewExcludeOrgBinding
import com.m104.presentation.domain.model.company.ExcludeCompanyData
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity
import com.m104.presentation.view.activity.BaseUserActivity
import com.m104.presentation.view.dialog.TwoButtonDialog
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class MatchedExcludeOrgActivity : BaseUserActivity(), MatchedExcludeOrgContract.View {
    private val binding by lazy { ViewExcludeOrgBinding.inflate(layoutInflater) }
    /**
     * The colors are resolved lazily because resources can't be read during construction, before
     * the activity is attached to its context; they are first needed at render time.
     */
    private val mColorDarkPink: Int by lazy {
        ContextCompat.getColor(
            this,
            R.color.darkish_pink
        )
    }
    private val mColorPumpkinOrange: Int by lazy {
        ContextCompat.getColor(
            this,
            R.color.pumpkin_orange
        )
    }
    private val mColorDisabled: Int by lazy { ContextCompat.getColor(this, R.color.third_gray) }

    @Inject
    lateinit var mPresenter: MatchedExcludeOrgPresenter
    private val mAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
    /**
     * This placeholder ignores clicks until the presenter supplies a callback through
     * renderExcludeListView. Its Boolean result is discarded by mOnListItemClick.
     */
    private var mListCallback: (IFlexible<*>) -> Boolean = { _ -> false }

    private val mRecommendAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)
    private var mRecommendListCallback: (IFlexible<*>) -> Unit = { _ -> Unit }

    /**
     * The control is created on first use and bound to this activity with swipe-to-refresh turned
     * off, so a pull gesture never triggers a reload.
     */
    private val mDataViewControl: DataViewControl by lazy {
        DataViewControl.bind(this)
            .also { it.setSwipeRefreshEnabled(false) }
    }

    // Adds the organization picked from the auto-complete list
    private val orgNameLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK && result.data?.getBooleanExtra(
                    "from_item_click", false
                ) == true
            ) {
                // A missing func_no and the value "0" both become an empty id, so "0" → "", null →
                // "" and "123" → "123".
                val fuNo = result.data?.getStringExtra("func_no")
                    .let { if (it == "0") null else it } ?: ""
                // Picked entries are added only when the result is OK and comes from an item
                // click; otherwise the result is ignored.
                val orgName = result.data?.getStringExtra("name") ?: ""
                mPresenter.addItem(fuNo, orgName)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Injection has to finish before setData and setView below, which use mPresenter.
        component
            .newJobComponent()
            .inject(this)

        setupView()

        // If the intent has no list, the presenter starts with an empty one.
        mPresenter.setData(
            intent?.let {
                IntentCompat.getParcelableArrayListExtra(
                    it,
                    ARGS_EXCLUDE_ORG_LIST_VALUE,
                    ExcludeCompanyData::class.java
                )
            } ?: emptyList()
        )
        // The view is attached after the initial data is set. Loading itself waits for
        // onUserLoginConfirmed.
        mPresenter.setView(this)
        // System back goes through backEvent, so the result intent is always set before finishing.
        onBackPressedDispatcher.addCallback { backEvent() }
    }

    private fun setupView() {
        binding.excludeOrgSuggestion.setOnClickListener {
            // Once the presenter reports the limit is reached, tapping the search field does
            // nothing.
            if (!mPresenter.isExceedMaxLimit()) {
                // The field's current text is passed as the starting query for a company search.
                val intent = AutoCompleteActivity.getLaunchIntent(this, binding.excludeOrgSuggestion.text, AutoCompleteActivity.AutoCompleteSearchType.COMPANY_MIX_SEARCH, 10000)
                // The shared-element transition is keyed by the name "search_bar_view", which
                // animates the search bar into the auto-complete screen.
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    binding.excludeOrgSuggestion,
                    "search_bar_view"
                )
                orgNameLauncher.launch(intent, compat)
            }
        }
        binding.btnClearAll.setOnClickListener {
            TwoButtonDialog.makeDialog(this)
                .title(R.string.dialog_clear_exclude_org)
                .message("")
                .leftButton(R.string.dialog_clear_cancel)
                .leftListener { dialog, _ -> dialog.dismiss() }
                .rightButton(R.string.dialog_clear_ok)
                .rightListener { dialog, _ ->
                    dialog.dismiss()
                    // The list is cleared only after the user confirms, never on the cancel
                    // button.
                    mPresenter.clearAll()
                }.show()
        }
        // The checkbox is reset to unchecked on every setup, and this class never reads its state.
        binding.excludeHrAgency.isChecked = false
        setSupportActionBar(binding.toolbar)
        initExcludeOrgRecyclerView()
        initRecommendExcludeOrgRecyclerView()
    }

    /**
     * A new manager is built on each call because a RecyclerView can't share its layout manager.
     * Items flow left to right, wrap to new rows and are centered vertically.
     */
    private fun getFlexibleLayoutManager(): FlexibleFlexboxLayoutManager {
        return FlexibleFlexboxLayoutManager(applicationContext).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.CENTER
        }
    }

    private fun initExcludeOrgRecyclerView() {
        binding.listExcludeOrg.layoutManager = getFlexibleLayoutManager()
        binding.listExcludeOrg.adapter = mAdapter
        mAdapter.addListener(mOnListItemClick)
    }

    private fun initRecommendExcludeOrgRecyclerView() {
        binding.listRecommendExcludeOrg.layoutManager = getFlexibleLayoutManager()
        binding.listRecommendExcludeOrg.adapter = mRecommendAdapter
        mRecommendAdapter.addListener(mOnRecommendListItemClick)
    }

    override fun onDestroy() {
        // The data-view control is unbound before the presenter is torn down, and super runs last.
        mDataViewControl.unbind()
        mPresenter.viewDestroy()
        mPresenter.cleanup()
        super.onDestroy()
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun onUserLoginConfirmed(isLogin: Boolean) {
        super.onUserLoginConfirmed(isLogin)
        // The presenter gets the user and starts loading only when the login succeeds.
        // isRequireLogin makes this screen depend on that callback.
        if (isLogin) {
            mPresenter.setUser(user)
            mPresenter.viewReady()
        }
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun renderExcludeListView(
        excludeList: List<IFlexible<*>>,
        max: Int,
        itemClickCallback: (IFlexible<*>) -> Boolean
    ) {
        renderContent()

        // The callback is replaced on every render, and the click listener reads this field at
        // click time, so the newest callback always applies.
        mListCallback = itemClickCallback

        val text = SpannableStringBuilder()
        text.append(getString(R.string.text_exclude_org_count))

        val btnClearAll = binding.btnClearAll
        // With an empty list, the clear-all button is greyed out and disabled, so the dialog can't
        // open.
        if (excludeList.isEmpty()) {
            btnClearAll.setTextColor(mColorDisabled)
            btnClearAll.isEnabled = false
        } else {
            btnClearAll.setTextColor(mColorPumpkinOrange)
            btnClearAll.isEnabled = true
        }

        text.append(" ")
        // The count part is grey below the limit and pink at or above it. For example, 3 items
        // with a max of 10 shows grey, and 10 of 10 shows pink.
        val color = if (excludeList.size < max) mColorDisabled else mColorDarkPink

        // The color span covers only the appended count text; the leading label keeps the default
        // color.
        text.append(
            getString(
                R.string.text_exclude_org_count2,
                excludeList.size,
                max
            ), ForegroundColorSpan(color), Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.textExcludeOrgSuggestion.setText(text)

        // updateDataSet replaces the whole displayed list with the presenter's list.
        mAdapter.updateDataSet(excludeList)
    }

    override fun renderRecommendExcludeOrgView(
        recommendList: List<IFlexible<*>>,
        itemClickCallback: (IFlexible<*>) -> Unit
    ) {
        // As with mListCallback, the field is read at click time, so the latest callback wins.
        mRecommendListCallback = itemClickCallback
        mRecommendAdapter.updateDataSet(recommendList)
    }

    override fun renderRecommendBlockVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.sectionExcludeOrgRecommend.visible()
        } else {
            binding.sectionExcludeOrgRecommend.gone()
        }
    }

    override fun renderContent() {
        mDataViewControl.renderContent()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl.renderLoading(fullPageLoad)
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl.renderFailureView(failureText, buttonText, buttonCallback)
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl.renderFailurePageAction(action)
    }

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        mDataViewControl.renderPopupView(text, buttonText, buttonCallback)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl.renderPopupAction(action)
    }

    override fun onRemoteDebugMessage(context: Context, intent: Intent) {
        super.onRemoteDebugMessage(context, intent)
        mDataViewControl.renderForRemoteDebugMessage(context, intent, this)
    }

    /**
     * activity() returns this activity, while context() returns the application context, which is
     * unsuitable for anything that needs an activity window.
     */
    override fun activity(): Activity? {
        return this
    }

    override fun context(): Context {
        return applicationContext
    }

    /**
     * The listener looks up the item at the clicked position, skips a null item, and always
     * returns false.
     */
    private val mOnListItemClick =
        FlexibleAdapter.OnItemClickListener { _, position ->
            mAdapter.getItem(position)?.let { mListCallback(it) }
            return@OnItemClickListener false
        }

    private val mOnRecommendListItemClick =
        FlexibleAdapter.OnItemClickListener { _, position ->
            mRecommendAdapter.getItem(position)?.let { mRecommendListCallback(it) }
            return@OnItemClickListener false
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Toolbar home follows the same path as system back, so both return the edited list.
        if (item.itemId == android.R.id.home) {
            backEvent()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun backEvent() {
        updateResult()
        finish()
    }

    /**
     * The result carries the presenter's count under one key and a fresh ArrayList copy of its
     * data under the key shared with the launch intent.
     */
    private fun updateResult() {
        val intent = Intent().apply {
            putExtra(ARGS_EXCLUDE_ORG_LIST, mPresenter.getExcludeCount())
            putExtra(ARGS_EXCLUDE_ORG_LIST_VALUE, ArrayList(mPresenter.getOrgExcludeData()))
        }
        setResult(Activity.RESULT_OK, intent)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * Returning true routes this screen through the login check that calls onUserLoginConfirmed.
     */
    override fun isRequireLogin(): Boolean {
        return true
    }

    companion object {
        /**
         * ARGS_EXCLUDE_ORG_LIST holds only the result count. ARGS_EXCLUDE_ORG_LIST_VALUE holds the
         * list in both the launch intent and the result.
         */
        private const val ARGS_EXCLUDE_ORG_LIST = "exclude_org_list"
        private const val ARGS_EXCLUDE_ORG_LIST_VALUE = "exclude_org_list_value"

        @JvmStatic
        fun getLaunchIntent(context: Context, list: ArrayList<ExcludeCompanyData>): Intent {
            return Intent(context, MatchedExcludeOrgActivity::class.java).apply {
                putParcelableArrayListExtra(ARGS_EXCLUDE_ORG_LIST_VALUE, list)
            }
        }

        @JvmStatic
        fun getExcludeOrgCount(intent: Intent): Int {
            // The count is 0 when the extra is absent, for example if the screen finished without
            // setting a result.
            return intent.getIntExtra(ARGS_EXCLUDE_ORG_LIST, 0)
        }

        @JvmStatic
        fun getExcludeOrgValue(intent: Intent): List<ExcludeCompanyData> {
            // An empty list is returned when the intent has no extras or no list under the key.
            return intent.extras?.let {
                BundleCompat.getParcelableArrayList(
                    it,
                    ARGS_EXCLUDE_ORG_LIST_VALUE,
                    ExcludeCompanyData::class.java
                )
            } ?: emptyList()
        }
    }

}
