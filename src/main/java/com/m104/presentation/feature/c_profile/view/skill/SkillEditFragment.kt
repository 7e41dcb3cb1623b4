/*
 * Edits one resume skill entry: a skill name chosen on an autocomplete screen, a description, and
 * two tag lists (tags picked for the skill and tags suggested for it). The fragment is the passive
 * view for an injected presenter. It wires click handlers that forward user actions to the
 * presenter, and the presenter calls back the render, add and remove methods, which update two
 * FlexibleAdapter lists laid out with flexbox layout managers. The presenter's working entry and
 * its original entry are saved in the instance state and handed back on recreation, so unsaved
 * edits survive. Injection must happen in onCreate before onViewCreated attaches the presenter,
 * and the presenter's view is released in onDestroyView before the views are unbound.
 */
package com.m104.presentation.feature.c_profile.view.skill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.customview.view.CustomUrlLinkMovementMethod
import com.m104.presentation.customview.view.URLSpanWithoutUnderLine
import com.m104.presentation.databinding.CpViewEditSkillBinding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.hasOnlyWhitespace
import com.m104.presentation.extension.openBrowser
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.view.ac.AutoCompleteActivity
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper
import com.m104.presentation.feature.c_profile.view.utils.SampleUrlHelper
import com.m104.presentation.feature.c_profile.view.utils.Validator
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import dev.androidbroadcast.vbpd.viewBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * Implements MultiPage so a page-tracking listener is told when this screen becomes visible or
 * hidden, using pageName as the label.
 */
class SkillEditFragment : BaseFragment(R.layout.cp_view_edit_skill), SkillEditContract.View, MultiPage {
    /**
     * Injected in onCreate through the hosting DynamicBaseActivity's component and used from
     * onViewCreated on, so the host must be that activity type for these lateinit fields to be set
     * before use.
     */
    @Inject
    lateinit var mPresenter: SkillEditPresenter

    /**
     * Loads resume demand data and extends the sample URL for the "other samples" link; its
     * cleanup runs in onDestroyView.
     */
    @Inject
    lateinit var resumeSampleHelper: ResumeSampleHelper

    /**
     * 履歷編號
     */
    private val mResumeNo: String by lazy { arguments?.getString("resume_no") ?: "" }

    /**
     * 專長 sortId
     */
    private val mSortId: String by lazy { arguments?.getString(ARGS_SORT_ID) ?: "" }

    /**
     * Switches the page between its loading, content and failure states. It is created in
     * onViewCreated and set back to null in unbindViews, so every use goes through a null-safe
     * call.
     */
    private var mDataViewControl: DataViewControl? = null

    /**
     * Bound from the fragment's view by the viewBinding delegate, so it is only usable while the
     * view exists; most render methods check isViewExist first.
     */
    private val binding: CpViewEditSkillBinding by viewBinding(CpViewEditSkillBinding::bind)
    /**
     * Set by addPageChangedListener, cleared by removePageChangedListener, and notified from
     * onResume and onPause.
     */
    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    /**
     * 已選擇加入的技能項目
     */
    private val mSelectedTagAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)

    /**
     * 系統建議的技能項目
     */
    private val mRecommendTagAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)

    /**
     * 已選擇加入的技能項目 點擊回調
     */
    private var mSelectedTagListCallback: (item: IFlexible<*>) -> Boolean = { true }

    /**
     * 系統建議的技能項目 點擊回調
     */
    private var mRecommendTagListCallback: (item: IFlexible<*>) -> Boolean = { true }


    /**
     * 已選擇加入的技能項目 點擊回調
     */
    private val mOnSelectedTagListItemClick = FlexibleAdapter.OnItemClickListener { _, position ->
        val item = mSelectedTagAdapter.getItem(position)
        // getItem gives null for a position the adapter does not hold; in that case the click
        // reports false and no callback runs.
        item?.let {
            // Runs the callback the presenter passed to renderSelectedSkillTags, and its Boolean
            // becomes the click result; until then the default returns true.
            mSelectedTagListCallback(item)
        } ?: false
    }

    /**
     * 系統建議的技能項目 點擊回調
     */
    private val mOnRecommendTagListItemClick = FlexibleAdapter.OnItemClickListener { _, position ->
        val item = mRecommendTagAdapter.getItem(position)
        // Same null handling as the selected list: a missing item makes the click report false.
        item?.let {
            // Delegates to the callback stored by renderRecommendSkillTags.
            mRecommendTagListCallback(item)
        } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs here, before onViewCreated touches mPresenter. If the activity is not a
        // DynamicBaseActivity, the safe-cast chain skips injection entirely.
        super.onCreate(savedInstanceState)
        (activity as? DynamicBaseActivity)?.activityComponent?.fragmentComponent()?.inject(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The working entry and its original snapshot are both kept so onViewCreated can hand the
        // pair back to the presenter after recreation.
        outState.putSerializable(ARGS_DATA, mPresenter.getData())
        outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews runs before DataViewControl exists; it only sets text and click listeners on
        // the binding.
        bindViews()
        // Swipe-to-refresh is switched off here, but onPrepareOptionsMenu still reads
        // isSwipeRefreshing when deciding whether delete is enabled.
        mDataViewControl = DataViewControl.bind(this, view).also {
            it.setSwipeRefreshEnabled(false)
        }

        (activity as AppCompatActivity?)?.setSupportActionBar(binding.toolbar)
        // Enables the options menu so onCreateOptionsMenu inflates the delete item.
        setHasOptionsMenu(true)
        binding.toolbar.setTitle(R.string.title_edit_skill)

        // The view is attached and viewReady is called before any loadEntry, so presenter
        // callbacks have a view to render into.
        mPresenter.setView(this)
        mPresenter.viewReady()

        // 第一次進入頁面
        val data = savedInstanceState?.let { BundleCompat.getSerializable(it, ARGS_DATA, SkillEntry::class.java) }
        val originalData = savedInstanceState?.let { BundleCompat.getSerializable(it, ARGS_ORIGINAL_DATA, SkillEntry::class.java) }
        // Both saved entries are needed. If either is missing, for example on first entry, the
        // entry is loaded from scratch behind a full-page loading state; otherwise the saved pair
        // is passed back to the presenter.
        if (data == null || originalData == null) {
            renderLoading(true)
            // The load is queued through queueIdle instead of being called inline.
            queueIdle { mPresenter.loadEntry(mResumeNo, mSortId) }
        } else {
            queueIdle { mPresenter.loadEntry(mResumeNo, mSortId, data, originalData) }
        }
    }

    /**
     * Puts "preTitle + title" into the TextView and links only the title part to url. Link clicks
     * go to clickCallback with the clicked URL instead of opening it directly. Example: preTitle
     * "A" and title "BC" give start 1 and end 3, so only "BC" is linked.
     */
    private fun setLinkText(tvLink: TextView, preTitle: String, title: String, url: String, clickCallback: (url: String) -> Unit) {
        if (isViewExist()) {
            activity()?.let { activity ->
                tvLink.apply {
                    text = SpannableStringBuilder().apply {
                        // 檢視範例～
                        append(preTitle)
                        // start and end come from the builder's length before and after appending
                        // title, so the span covers exactly the title even when preTitle is empty
                        // (start 0).
                        val start = length
                        append(title)
                        val end = length

                        // 設置連結
                        setSpan(URLSpanWithoutUnderLine(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    // 超連結監聽器
                    movementMethod = CustomUrlLinkMovementMethod().setInvokcallback(object : CustomUrlLinkMovementMethod.InvokeCallback {
                        override fun invoke(str: String) {
                            clickCallback(str)
                        }
                    })

                    // 超連結顏色
                    setLinkTextColor(ContextCompat.getColor(activity, R.color.link_blue))
                }
            }
        }
    }

    override fun onDestroyView() {
        // Order matters: the presenter's view is released first, then listeners and
        // DataViewControl are dropped, then the base class runs, and the sample helper is cleaned
        // up last.
        mPresenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
        resumeSampleHelper.cleanup()
    }

    override fun onDestroy() {
        // Cleared only when the fragment itself is destroyed, so the listener survives view
        // recreation.
        removePageChangedListener()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cp_deletion, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Delete is allowed only for an existing entry (non-empty sort id) that is not the default
        // one, and never during a swipe refresh. Example: with sortId "", delete stays disabled
        // whatever isDefault holds.
        menu.findItem(R.id.action_delete)?.let { item ->
            item.isEnabled = mSortId.isNotEmpty() && !mPresenter.getData().isDefault
            mDataViewControl?.let {
                // Every render method calls invalidateOptionsMenu, so this check runs again
                // whenever the page changes state.
                item.isEnabled = item.isEnabled && !it.isSwipeRefreshing
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button goes through the same unsaved-changes check as goBack.
            android.R.id.home -> {
                goBack()
                true
            }

            R.id.action_delete -> {
                // Returning false when the view is gone leaves the item unhandled.
                if (!isViewExist()) return false
                // Any dialog already attached under this tag is removed first, so only one delete
                // confirmation exists. commitAllowingStateLoss lets the removal go through even
                // after the state has been saved.
                var dialogFragment = childFragmentManager.findFragmentByTag(TAG_DIALOG_ACTION_DELETE)
                if (dialogFragment != null) {
                    childFragmentManager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss()
                }
                dialogFragment = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButtonWithoutContent(
                        getString(R.string.cp_txt_skill_delete_title),
                        getString(R.string.delete_confirm),
                        getString(R.string.not_yet)
                    )
                ).also {
                    // Only the left button starts deletion; no handler is set on the right one
                    // here.
                    it.setLeftButtonClickListener {
                        mPresenter.onDelete()
                    }
                }

                dialogFragment.show(childFragmentManager, TAG_DIALOG_ACTION_DELETE)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * These three overrides delegate unchanged to BaseFragment.
     */
    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * The presenter hands in its callbacks along with the entry. They are stored in fields because
     * the click handlers and the autocomplete result, registered earlier in bindViews, reach the
     * presenter through them.
     */
    override fun renderEntry(data: SkillEntry, onSkillNameChanged: (String) -> Unit, onSkillDescClick: () -> Unit, onSkillSelectedTagChange: (List<SkillEntry.Keyword>) -> Unit) {
        this.onSkillNameChanged = onSkillNameChanged
        this.onSkillDescClick = onSkillDescClick
        this.onSkillSelectedTagChange = onSkillSelectedTagChange

        // Only the name and the plain-text description are set here; the tags arrive through
        // renderSelectedSkillTags and renderRecommendSkillTags.
        binding.inputSkillName.setText(data.skill)
        renderSkillDescValue(data.descPlainText)
    }

    override fun renderSkillDescValue(value: String) {
        if (!isViewExist()) return
        binding.buttonSkillDesc.text = value
    }

    override fun renderShowSelectedTagContainer(isShow: Boolean) {
        if (!isViewExist()) return
        binding.apply {
            // Tapping the container while both tag lists are empty shows the missing-feature
            // snackbar. Each call replaces the previous listener.
            selectedTagContainer.setOnClickListener {
                if (mRecommendTagAdapter.isEmpty && mSelectedTagAdapter.isEmpty) {
                    renderSkillFeatureTips(true)
                }
            }
            selectedTagContainer.visibility = if (isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * The presenter supplies count as ready-made text and color as a resolved color int.
     */
    override fun updateSelectedSkillTagCount(count: String, color: Int) {
        if (!isViewExist()) return
        binding.skillFeaturesCount.text = count
        binding.skillFeaturesCount.setTextColor(color)
    }

    /**
     * Every call builds a new flexbox layout manager that wraps tags into left-aligned rows,
     * reattaches the shared adapter and replaces its data. It then shows the container and
     * schedules a height check.
     */
    override fun renderSelectedSkillTags(flexibleList: List<IFlexible<*>>, selectedTagCallback: (item: IFlexible<*>) -> Boolean) {
        if (!isViewExist()) return
        val context = activity()
        mSelectedTagListCallback = selectedTagCallback

        val layoutManager = FlexibleFlexboxLayoutManager(context.applicationContext).apply {
            flexDirection = FlexDirection.ROW // 子項目的方向 橫向或直向
            flexWrap = FlexWrap.WRAP // 子項目會需要手動換行
            justifyContent = JustifyContent.FLEX_START // 子項目對齊到剩餘空間
            alignItems = AlignItems.CENTER // 子項目對齊 把子項目均水平 居中，讓子項目跟文字一致
        }
        binding.selectedFeaturesTagsView.layoutManager = layoutManager
        binding.selectedFeaturesTagsView.adapter = mSelectedTagAdapter
        mSelectedTagAdapter.addListener(mOnSelectedTagListItemClick)

        // 更新狀態
        updateSelectedTag(flexibleList)

        // 顯示Tag 下方功能標籤List容器
        binding.selectedTagContainer.visible()
        // 更新已選擇標籤展開閉合功能
        resizeSelectedTagsView()
    }

    override fun removeSelectedSkillTag(item: IFlexible<*>) {
        // getGlobalPositionOf returns NO_POSITION (-1) for an item that is not in the adapter;
        // nothing is removed then, but the height check still runs.
        val index = mSelectedTagAdapter.getGlobalPositionOf(item)
        if (index != NO_POSITION) {
            mSelectedTagAdapter.removeItem(index)
        }
        // 更新已選擇標籤展開閉合功能
        resizeSelectedTagsView()
    }

    override fun addSelectedSkillTag(item: IFlexible<*>) {
        // The new tag is appended, and the expand layout then rechecks the list's height after the
        // next layout.
        mSelectedTagAdapter.addItem(item)
        // 更新已選擇標籤展開閉合功能
        resizeSelectedTagsView()
    }

    /**
     * Unlike the selected list, the layout manager and click listener are set up only when the
     * RecyclerView does not yet hold this adapter. Later calls only replace the data, reset "view
     * more" and recheck the height.
     */
    override fun renderRecommendSkillTags(flexibleList: List<IFlexible<*>>, recommendTagCallback: (item: IFlexible<*>) -> Boolean) {
        if (!isViewExist()) return
        val context = activity()

        mRecommendTagListCallback = recommendTagCallback
        if (mRecommendTagAdapter != binding.recommendFeaturesTagsView.adapter) {
            val layoutManager = FlexibleFlexboxLayoutManager(context.applicationContext).apply {
                flexDirection = FlexDirection.ROW // 子項目的方向 橫向或直向
                flexWrap = FlexWrap.WRAP // 子項目會需要手動換行
                justifyContent = JustifyContent.FLEX_START // 子項目對齊到剩餘空間
                alignItems = AlignItems.CENTER // 子項目對齊 把子項目均水平 居中，讓子項目跟文字一致
            }

            binding.recommendFeaturesTagsView.layoutManager = layoutManager
            binding.recommendFeaturesTagsView.adapter = mRecommendTagAdapter
            mRecommendTagAdapter.addListener(mOnRecommendTagListItemClick)
        }

        // 更新狀態
        updateRecommendTag(flexibleList)

        // 顯示Tag 下方系統建議的技能List容器
        binding.recommendTagContainer.visible()
        //重製 系統建議 顯示更多功能
        binding.recommendTagsExpandLayout.resetViewMore()
        // 更新建議標籤展開閉合功能
        resizeRecommendFeatureTagsView()
    }

    override fun addRecommendSkillTag(item: IFlexible<*>) {
        // Appends the suggestion and rechecks whether the suggestion list needs collapsing.
        mRecommendTagAdapter.addItem(item)
        // 更新建議標籤展開閉合功能
        resizeRecommendFeatureTagsView()
    }

    override fun removeRecommendSkillTag(item: IFlexible<*>) {
        // A missing item (NO_POSITION) leaves the list unchanged, but the height is still
        // rechecked.
        val index = mRecommendTagAdapter.getGlobalPositionOf(item)
        if (index != NO_POSITION) {
            mRecommendTagAdapter.removeItem(index)
        }
        // 更新建議標籤展開閉合功能
        resizeRecommendFeatureTagsView()
    }

    override fun renderSelectedSkillTagDesc(isShow: Boolean) {
        if (!isViewExist()) return
        // enableUse is given the flag for the tag description view.
        binding.skillTagDescView.enableUse(isShow)
    }

    override fun renderSkillFeatureTips(isShow: Boolean) {
        ViewHelper.renderSnackBar(
            context,
            view,
            getString(R.string.cp_txt_skill_feature_field_error),
            Snackbar.LENGTH_LONG,
            null,
            null
        )
    }

    override fun changeRecommendTagStatus(isEnable: Boolean) {
        // Sets isEnabled on every current suggestion and calls updateItem for each one, so each
        // row is rebound with the new state.
        val items: MutableList<IFlexible<*>> = mRecommendTagAdapter.currentItems
        for (item in items) {
            item.isEnabled = isEnable
            mRecommendTagAdapter.updateItem(item)
        }
    }

    /**
     * 超過已選擇的標籤使用上限
     */
    override fun showSelectedTagExceedMax(message: String) {
        // Shows the presenter's message as a short snackbar.
        ViewHelper.renderSnackBar(
            context,
            view,
            message,
            Snackbar.LENGTH_SHORT,
            null,
            null
        )
    }

    override fun clearSelectedSkillTags() {
        // Clearing reuses the full render path with an empty list and the existing callback, so
        // the layout manager is rebuilt and the container stays visible.
        renderSelectedSkillTags(ArrayList<IFlexible<*>>(), mSelectedTagListCallback)
    }

    /**
     * The content state enables Save and shows the bottom bar; invalidateOptionsMenu makes
     * onPrepareOptionsMenu run again.
     */
    override fun renderContent() {
        mDataViewControl?.renderContent()
        binding.btnSave.isEnabled = true
        binding.bottomBarContainer.visible()
        invalidateOptionsMenu()
    }

    override fun renderLoading(fullPageLoad: Boolean) {
        mDataViewControl?.renderLoading(fullPageLoad)
        binding.btnSave.isEnabled = false
        // Full-page loading hides the bottom bar. Partial loading keeps it visible, but Save stays
        // disabled until renderContent.
        if (fullPageLoad) {
            binding.bottomBarContainer.gone()
        } else {
            binding.bottomBarContainer.visible()
        }
        invalidateOptionsMenu()
    }

    /**
     * Failure views hide the bottom bar, so Save cannot be pressed over an error page.
     */
    override fun renderFailureView(failureText: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderFailureView(failureText, buttonText, buttonCallback)
        binding.bottomBarContainer.gone()
        invalidateOptionsMenu()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        mDataViewControl?.renderFailurePageAction(action)
        binding.bottomBarContainer.gone()
        invalidateOptionsMenu()
    }

    /**
     * Popups leave the bottom bar and the Save state unchanged.
     */
    override fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
        invalidateOptionsMenu()
    }

    override fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
        invalidateOptionsMenu()
    }

    override fun goBack() {
        // With unsaved changes, a confirmation dialog is shown. Otherwise, or when activity() is
        // null, the page closes right away with RESULT_CANCELED.
        if (activity() != null && mPresenter.hasModified()) {
            var dialogFragment = childFragmentManager.findFragmentByTag(TAG_DIALOG_ACTION_BACK)
            if (dialogFragment != null) {
                childFragmentManager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss()
            }
            dialogFragment = AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    getString(R.string.the_content_has_not_been_saved),
                    getString(R.string.return_confirm),
                    getString(R.string.confirm_continue)
                )
            ).also { dlg ->
                dlg.setLeftButtonClickListener {
                    // The left button leaves without saving; no handler is set on the right
                    // button, so the edits stay.
                    closeView(Activity.RESULT_CANCELED)
                }
            }

            dialogFragment.show(childFragmentManager, TAG_DIALOG_ACTION_BACK)
        } else {
            closeView(Activity.RESULT_CANCELED)
        }
    }

    private fun bindViews() {
        if (!isViewExist()) return
        val activity = activity()
        binding.btnSave.setOnClickListener {
            // checkInput returns "" when all fields are valid. Only then are the analytics event
            // sent and the save passed to the presenter; otherwise the combined message is shown
            // as a popup.
            val message = checkInput()
            if (message.isEmpty()) {
                // 履歷表 - 專長編輯頁(上傳)-[儲存]
                sendFaEvent(
                    FADef.Event.UserProfile.toString(),
                    "[履歷表]專長特色-專長標籤"
                )
                mPresenter.onSave()
            } else {
                renderPopupAction(Action.simpleAction(message))
            }
        }
        // 關鍵字
        binding.inputSkillName.also {
            it.setOnClickListener { _ ->
                val intent = AutoCompleteActivity.getLaunchIntent(requireContext(), it.text, AutoCompleteActivity.AutoCompleteSearchType.SKILL, 10000, mResumeNo)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, it, "search_bar_view")
                // The result comes back to mAutoCompleteSkillLaunch.
                mAutoCompleteSkillLaunch.launch(intent, options)
            }
        }

        // 技能描述
        binding.buttonSkillDesc.also {
            it.setOnClickListener { _ ->
                onSkillDescClick()
            }
        }

        // 移除已選擇的技能標籤
        binding.clearButton.also {
            it.setOnClickListener {
                showClearSelectedSkillFeatureDialog()
            }
        }
        // Also wires the change button and the two sample links once the view exists.
        setSkillFeatureTagViews()
        renderSampleLink()

    }

    /**
     * Registered as a property initializer, so the registration exists before the fragment is
     * created, as the activity result API requires. On RESULT_OK, the picked name fills the field
     * and is reported through onSkillNameChanged; any other result leaves the name unchanged.
     */
    private val mAutoCompleteSkillLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // set result
            binding.inputSkillName.setText(AutoCompleteActivity.getName(it.data))

            // callback
            onSkillNameChanged(AutoCompleteActivity.getName(it.data))
        }
    }

    /**
     * These are no-ops until renderEntry replaces them, so a click before the entry is rendered
     * does nothing.
     */
    private var onSkillNameChanged: (String) -> Unit = {}

    private var onSkillDescClick: () -> Unit = {}

    private var onSkillSelectedTagChange: (List<SkillEntry.Keyword>) -> Unit = {}

    private fun renderSampleLink() {
        // 檢視範例～
        binding.idTvSuggestionSample.apply {
            visible()
            // The sample link opens in AdWebActivity only when the URL passes isContainHttpScheme
            // and the activity is not finishing.
            setLinkText(
                tvLink = this,
                preTitle = getString(R.string.cp_txt_sample_text_i_dont_know_how_to_write),
                title = getString(R.string.cp_lets_find_the_samples),
                url = SampleUrlHelper.getSkillSampleUrl(activity()),
                clickCallback = { url ->
                    activity()?.let { activity ->
                        if (isContainHttpScheme(url) && !activity.isFinishing) {
                            startActivity(AdWebActivity.getLaunchIntent(activity, url))
                        }
                    }
                }
            )
        }

        renderResumeSampleCase()
    }

    /**
     * 更多履歷範例內容
     */
    private fun renderResumeSampleCase() {
        // 其他人的專長如何寫～
        binding.idTvOtherSamples.apply {
            visible()

            // url
            val url = SampleUrlHelper.getProfileSampleUrl(activity(), "capp_a_skill")

            // On a tap, nothing happens without a current user. Otherwise the resume demand is
            // loaded, and its callback extends the clicked URL (it) with the demand before opening
            // a browser.
            setLinkText(
                tvLink = this,
                preTitle = "",
                title = getString(R.string.cv_let_see_other_samples),
                url = url,
                clickCallback = {
                    val user = UserManager.getInstance().lastUserEvent.user ?: return@setLinkText
                    resumeSampleHelper.loadResumeDemand(user, mResumeNo) { demand ->
                        activity()?.let { activity ->
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                val modifyUrl = resumeSampleHelper.appendResumeSampleUrl(it, demand)
                                if (isContainHttpScheme(modifyUrl)) {
                                    activity.openBrowser(modifyUrl)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 註冊專長特色事件
     */
    private fun setSkillFeatureTagViews() {
        if (!isViewExist()) return
        // 獲取工作職能/專業技能
        binding.changeButton.setOnClickListener {
            sendFaEvent(
                FADef.Event.UserProfile.toString(),
                "[履歷表]專長特色-重新推薦"
            )
            mPresenter.onChangeRecommendTags()
        }
    }

    private fun unbindViews() {
        // Only the name and description listeners are cleared before DataViewControl is released.
        binding.inputSkillName.setOnClickListener(null)
        binding.buttonSkillDesc.setOnClickListener(null)


        mDataViewControl?.unbind()
        mDataViewControl = null
    }

    private fun checkInput(): String {
        var message = ""
        // 120 is the length limit given to Validator.checkView and also formatted into the
        // over-limit message, e.g. field_count_overlimit with "120".
        val maxCount = 120
        val lengthOverLimit = context().getString(R.string.field_count_overlimit, maxCount.toString())

        // 技能名稱
        binding.inputSkillName.also {
            message = Validator.checkView(context(), it, maxCount, getString(R.string.msg_input_incomplete), lengthOverLimit, "")

            // A name made only of whitespace gets a field error, and the space-only message is
            // merged into message.
            if (it.text.toString().hasOnlyWhitespace()) {
                it.error = getString(R.string.msg_field_incorrect_only_space)
                message = Validator.checkViewOnlySpace(context(), it, getString(R.string.msg_field_incorrect_only_space), message)
            }
        }
        // 驗證選取的技能特色
        if (checkSelectedSkillFeatureTag().isNotEmpty()) {
            message = Validator.setMessage(message, checkSelectedSkillFeatureTag(), getString(R.string.msg_fields_incorrect))
        }
        return message
    }

    private fun checkSelectedSkillFeatureTag(): String {
        return mPresenter.getSelectedTagErrorMessage()
    }

    /**
     * 更新已選擇的標籤
     *
     * @param items 選取的標籤
     */
    private fun updateSelectedTag(items: List<IFlexible<*>>) {
        // updateDataSet replaces the whole selected list with items.
        mSelectedTagAdapter.updateDataSet(items)
    }

    /**
     * 更新推薦的標籤
     *
     * @param items 推薦的標籤
     */
    private fun updateRecommendTag(items: List<IFlexible<*>>) {
        // updateDataSet replaces the whole suggestion list with items.
        mRecommendTagAdapter.updateDataSet(items)
    }


    /**
     * 更新已選擇標籤高度
     */
    private fun resizeSelectedTagsView() {
        if (!isViewExist()) return
        // The height is only known after layout, so a one-shot global layout listener reads
        // measuredHeight on the next pass. It removes itself first so it runs once, and the expand
        // layout then decides whether to collapse.
        binding.selectedFeaturesTagsView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.selectedFeaturesTagsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val currentViewHeight = binding.selectedFeaturesTagsView.measuredHeight
                binding.selectedTagsExpandLayout.checkExpandStatus(currentViewHeight)
            }
        })
    }

    /**
     * 更新推薦標籤高度
     */
    private fun resizeRecommendFeatureTagsView() {
        if (!isViewExist()) return
        // Same one-shot height check as the selected list, applied to the suggestion list and its
        // expand layout.
        binding.recommendFeaturesTagsView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recommendFeaturesTagsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val currentViewHeight = binding.recommendFeaturesTagsView.measuredHeight
                binding.recommendTagsExpandLayout.checkExpandStatus(currentViewHeight)
            }
        })
    }

    private fun sendFaEvent(event: String, value: String) {
        // Logging is skipped when there is no activity or it is finishing.
        val activity: Activity? = activity
        if (activity != null && !activity.isFinishing) {
            FAHelper.addLogClick(firebaseAnalytics, event, value, false)
        }
    }

    /**
     * 顯示已選擇的技能特色刪除
     */
    private fun showClearSelectedSkillFeatureDialog() {
        // Uses the same single-dialog pattern as delete, but here the right button confirms
        // clearing the selected tags and the left button has no handler.
        if (!isViewExist()) return
        var dialogFragment: Fragment? = childFragmentManager.findFragmentByTag(TAG_DIALOG_ACTION_CLEAR)
        if (dialogFragment != null) {
            childFragmentManager.beginTransaction().remove(dialogFragment).commitAllowingStateLoss()
        }
        val dialog = AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                getString(R.string.title_skill_feature_clear_dialog_message),
                getString(R.string.title_skill_feature_clear_dialog_left_button),
                getString(R.string.title_skill_feature_clear_dialog_right_button)
            )
        ).also {
            it.setRightButtonClickListener {
                mPresenter.clearSelectedSkillFeatureTags()
            }
        }
        dialog.show(childFragmentManager, TAG_DIALOG_ACTION_CLEAR)
    }

    /*
     *  Page Analytics
     */
    override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        // Only one listener is held; a new one replaces the old one.
        mPageChangedListener = listener
    }

    override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    /**
     * This label is what onResume and onPause report to the page listener.
     */
    override fun getPageName(): String = "[履歷表] 專長-編輯"

    override val containerName: String
        get() = "SkillEditFragment"

    override fun onResume() {
        super.onResume()
        mPageChangedListener?.onPageVisible(pageName)
    }

    override fun onPause() {
        super.onPause()
        mPageChangedListener?.onPageGone(pageName)
    }

    private fun isViewExist(): Boolean {
        // True only while the fragment has a view and an attached activity that is not finishing;
        // a null activity yields false.
        return view != null && activity?.isFinishing?.not() ?: false
    }

    override fun isRoot(): Boolean = false

    companion object {
        /**
         * The arguments hold only the resume number and the sort id, plus the description input
         * limit copied from a nested "extra_bundle" when both that bundle and the key are present.
         * Other entries of bundle are ignored. A null sortId is stored as null, and mSortId then
         * reads "".
         */
        fun newInstance(resumeNo: String, sortId: String?, bundle: Bundle?): SkillEditFragment {
            return SkillEditFragment().apply {
                arguments = bundleOf(
                    "resume_no" to resumeNo,
                    ARGS_SORT_ID to sortId
                ).also { args ->
                    val extraBundleKey = "extra_bundle"
                    if (bundle?.containsKey(extraBundleKey) == true) {
                        (bundle.getBundle(extraBundleKey))?.let { extraBundle ->
                            if (extraBundle.containsKey(ARGS_SKILL_DESC_MAX_INPUT)) {
                                args.putInt(ARGS_SKILL_DESC_MAX_INPUT, extraBundle.getInt(ARGS_SKILL_DESC_MAX_INPUT))
                            }
                        }
                    }
                }
            }
        }

        fun isContainHttpScheme(str: String): Boolean {
            arrayOf("http", "https").forEach { scheme ->
                if (str.contains(scheme)) {
                    return true
                }
            }
            return false
        }

        /**
         * Instance-state keys for the presenter's working entry and its original.
         */
        private const val ARGS_DATA = "data"
        private const val ARGS_ORIGINAL_DATA = "original_data"

        private const val ARGS_SORT_ID = "sort_id"
        /**
         * Public, unlike the other keys; newInstance copies this value from extra_bundle into the
         * arguments.
         */
        const val ARGS_SKILL_DESC_MAX_INPUT = "skill_desc_max_input"

        /**
         * Tags for finding a dialog in childFragmentManager, so an existing one is removed before
         * a new one is shown.
         */
        private const val TAG_DIALOG_ACTION_CLEAR = "action_clear"
        private const val TAG_DIALOG_ACTION_BACK = "action_back"
        private const val TAG_DIALOG_ACTION_DELETE = "action_delete"
        /**
         * Compared with the result of getGlobalPositionOf to detect an item that is not in an
         * adapter.
         */
        private const val NO_POSITION = -1
    }
}
