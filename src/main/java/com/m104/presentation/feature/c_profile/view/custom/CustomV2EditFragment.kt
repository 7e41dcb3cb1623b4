/*
 * Edits one custom-content entry of a resume, using the resume number, sort id, preset layout type
 * and expat content from saved state or fragment arguments. It binds the injected presenter and
 * asks it to load the entry, and the presenter reports back through the render methods. Each
 * layout is edited by its own child fragment in sub_view_container, tagged with the layout name.
 * Picking a layout goes through a LayoutConfigListFragment in the activity's fragment_container,
 * whose click calls renderLayoutConfigPreview to swap the shown child. An empty sort id marks new
 * content, which has no delete action and opens the picker at once when no layout is preset.
 */
package com.m104.presentation.feature.c_profile.view.custom

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.databinding.CpViewEditCustomV2Binding
import com.m104.presentation.domain.MultiPage
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutType
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry
import com.m104.presentation.feature.c_profile.domain.model.ExpatCustomContent
import com.m104.presentation.feature.c_profile.view.ResumeFragment
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.c_profile.view.custom.block.BlockConfig
import com.m104.presentation.feature.c_profile.view.custom.block.BlockConfigHelper
import com.m104.presentation.feature.c_profile.view.custom.style.CustomFragment
import com.m104.presentation.feature.c_profile.view.custom.style.CustomTwoBlockFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigListFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.custom.CustomLayoutConfig
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.view.dialog.TwoButtonDialog

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class CustomV2EditFragment : ResumeFragment(), CustomV2EditContract.View, MultiPage {
    /**
     * Null before onCreateView; every use checks it first.
     */
    private var mBinding: CpViewEditCustomV2Binding? = null
    /**
     * Bound in onViewCreated and cleared in unbindViews; the render methods skip it while it is
     * null.
     */
    private var mDataViewControl: DataViewControl? = null
    private var mPageChangedListener: MultiPage.PageChangedListener? = null

    @Inject
    lateinit var mPresenter: CustomV2EditPresenter

    /**
     * Stays 0 until renderAction sets Activity.RESULT_OK, so leaving through goBack before any
     * successful action closes with 0.
     */
    private var mResultCode = 0

    private var mResumeNo: String? = null
    /**
     * Null or empty means the entry is new; reAssignSortId fills it once the presenter has one.
     */
    private var mSortId: String? = null
    /**
     * findVersionFragment falls back to first() on this list, which throws NoSuchElementException
     * if the list is empty.
     */
    private val mLayoutConfigEntityList: List<LayoutConfigEntity> by lazy {
        CustomLayoutConfig.getConfigs(context)
    }
    /**
     * The layout whose child fragment is currently shown; null until the first
     * renderLayoutConfigPreview.
     */
    private var mSelectLayoutConfigEntity: LayoutConfigEntity? = null
    /**
     * Default means no preset layout, so a new entry opens the picker instead of a preview.
     */
    private var mCustomLayout =
        CustomLayoutType.Default
    /**
     * An empty foreignerType means there is no expat content; see hasExpatContent.
     */
    private var mForeignerContent = ExpatCustomContent()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mPresenter is only assigned here, so the host must be a DynamicBaseActivity before any
        // presenter call.
        if (activity is DynamicBaseActivity) {
            (activity as DynamicBaseActivity).activityComponent
                .fragmentComponent().inject(this)
        }
        // Saved state takes priority over arguments and returns early. The non-null casts need
        // both serializable keys present, and newInstance and onSaveInstanceState always write
        // them.
        if (savedInstanceState != null) {
            mResumeNo = savedInstanceState.getString("resume_no")
            mSortId = savedInstanceState.getString(ARGS_SORT_ID)
            mCustomLayout = savedInstanceState.getSerializable(ARGS_CUSTOM_LAYOUT) as CustomLayoutType
            mForeignerContent =
                savedInstanceState.getSerializable(ARGS_EXPAT_TYPE) as ExpatCustomContent
            return
        }
        arguments?.let {
            mResumeNo = it.getString("resume_no")
            mSortId = it.getString(ARGS_SORT_ID)
            mCustomLayout = it.getSerializable(ARGS_CUSTOM_LAYOUT) as CustomLayoutType
            mForeignerContent = it.getSerializable(ARGS_EXPAT_TYPE) as ExpatCustomContent
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("resume_no", mResumeNo)
        outState.putString(ARGS_SORT_ID, mSortId)
        // The current and original entries are also saved, so onViewCreated can reload both
        // instead of fetching again.
        outState.putSerializable(ARGS_DATA, mPresenter.getData())
        outState.putSerializable(ARGS_ORIGINAL_DATA, mPresenter.getOriginalData())
        outState.putSerializable(ARGS_CUSTOM_LAYOUT, mCustomLayout)
        outState.putSerializable(ARGS_EXPAT_TYPE, mForeignerContent)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<CpViewEditCustomV2Binding>(
            inflater,
            R.layout.cp_view_edit_custom_v2, container, false
        )
        return mBinding?.getRoot()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        mDataViewControl = DataViewControl.bind(this, view)
        mDataViewControl?.setSwipeRefreshEnabled(false)
        if (mBinding != null) {
            mBinding!!.toolbar.setTitle(R.string.title_edit_custom)
            activity?.let {
                (it as AppCompatActivity).setSupportActionBar(mBinding!!.toolbar)
            }
        }
        // Needed for onCreateOptionsMenu to supply the delete item.
        setHasOptionsMenu(true)
        // The view is attached before viewReady and before either loadEntry call.
        mPresenter.setView(this)
        mPresenter.viewReady()
        val newContent = isNewContent()
        if (newContent) {
            //新內容
            if (mCustomLayout !== CustomLayoutType.Default) {
                // A preset layout is matched by comparing its value as a string. For example, a
                // layout value of 3 matches an entity whose value is "3". If nothing matches,
                // renderLayoutConfigPreview receives null and returns without showing anything.
                renderLayoutConfigPreview(mLayoutConfigEntityList.firstOrNull {
                    it.value == mCustomLayout.value.toString()
                })
            } else {
                // 直接跳去選版型
                showLayoutConfig()
            }
        }
        // Both saved entries must be present to reuse them. That keeps unsaved edits and the
        // original entry the presenter compares against; otherwise a fresh load starts.
        if (savedInstanceState != null
            && savedInstanceState.getSerializable(ARGS_DATA) != null
            && savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) != null
        ) {
            queueIdle(Runnable {
                mPresenter.loadEntry(
                    mResumeNo, mSortId,
                    savedInstanceState.getSerializable(ARGS_DATA) as CustomV2Entry,
                    savedInstanceState.getSerializable(ARGS_ORIGINAL_DATA) as CustomV2Entry,
                    hasExpatContent()
                )
            })
        } else {
            // A full-page load disables save and hides the bottom bar until the presenter calls
            // renderContent or a failure method.
            renderLoading(true)
            queueIdle(Runnable {
                mPresenter.loadEntry(
                    mResumeNo, mSortId,
                    hasExpatContent()
                )
            })
        }
    }

    public override fun onDestroyView() {
        // The presenter is detached before DataViewControl is unbound and nulled.
        mPresenter.viewDestroy()
        unbindViews()
        super.onDestroyView()
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cp_resume_custom, menu)
    }

    public override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs again after every invalidateOptionsMenu from the render methods, so the delete
        // state follows loading and the sort id.
        renderMenuItemStatus(menu.findItem(R.id.action_delete))
    }

    /**
     * Despite its name, newContent holds the opposite of isNewContent. Delete is enabled only for
     * an existing entry, and only while no swipe refresh is running.
     */
    private fun renderMenuItemStatus(item: MenuItem?) {
        if(item != null) {
            //新內容 no delete option
            val newContent : Boolean = !isNewContent()
            item.setEnabled(newContent);
            if (mDataViewControl != null) {
                item.setEnabled(item.isEnabled && !mDataViewControl!!.isSwipeRefreshing)
            }
        }
    }

    private fun isNewContent() : Boolean {
        return TextUtils.isEmpty(mSortId)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through goBack so unsaved changes are confirmed before closing.
        if (item.itemId == android.R.id.home) {
            goBack()
            return true
        }
        // Delete asks for confirmation, and the left button calls onDelete. If activity() is null,
        // the event falls through to super.
        if (item.itemId == R.id.action_delete) {
            activity()?.let {
                val dialog = TwoButtonDialog(it)
                    .title(R.string.delete_custom_prompt)
                    .message("")
                    .leftButton(R.string.delete_confirm)
                    .rightButton(R.string.not_yet)
                    .leftListener { dialog, v ->
                        dialog.dismiss()
                        mPresenter.onDelete()
                    }.rightListener { dialog, v -> dialog.dismiss() }
                if (dialog.window != null) {
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                dialog.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * These overrides only forward to the base class, exposing its behaviour through the view
     * contract.
     */
    public override fun setActivityResultCallback(
        requestCode: Int?,
        callback: OnActivityResultCallback?
    ) {
        super.setActivityResultCallback(requestCode, callback)
    }

    public override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    public override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    override fun isRoot(): Boolean {
        return false
    }

    /**
     * Builds the layout picker. A click previews the chosen layout and closes the picker's scenes,
     * and the render callback hands back the selected layout's value. Going back leaves the whole
     * editor when the entry is new and no child fragment has been shown yet, because there is
     * nothing to edit.
     */
    private fun createFragment(): Fragment {
        return LayoutConfigListFragment.newInstance()
            .layoutConfigList(mLayoutConfigEntityList)
            .performAction(object : LayoutConfigListFragment.OnPerformActionListener {
                override fun onPerformClick(entity: LayoutConfigEntity?) {
                    Timber.d("selected config : %s", entity)
                    renderLayoutConfigPreview(entity)
                    findLayoutConfigListFragment().closeScenes()
                }
            })
            .renderContentCallback(object : LayoutConfigListFragment.OnRenderViewListener {
                override fun onRenderView(remoteDataCallback: InvokeCallback1<RemoteLayoutConfigData>) {
                    val data = RemoteLayoutConfigData().apply { layoutConfigSetting = mSelectLayoutConfigEntity?.value }
                    remoteDataCallback?.invoke(data)
                }
            })
            .backListener(object : LayoutConfigListFragment.OnBackListener {
                override fun onEventListener(entity: LayoutConfigEntity?) {
                    if (isNewContent() && !hasShowVersionFragment()) {
                        // 新內容
                        // 首次選器版型 直接離開
                        goBack()
                    }
                }

            })
    }

    /**
     * Reuses the child already tagged with the layout name, or creates one. PurePicture and
     * MagazineStyle get a two-block fragment with two block configs; every other layout gets a
     * single CustomFragment. entity.value must be non-null because of the !! on each path.
     */
    private fun createVersionFragment(entity: LayoutConfigEntity): Fragment {
        // A blank resume number is passed as "" because the factory methods take a non-null
        // string.
        val mResumeNo = mResumeNo ?: ""
        val cropImageEntity = entity.cropImageEntity
        val layoutTypeValue = entity.value
        val finder = FragmentUtil.findFragmentByTag(childFragmentManager, entity.layoutName)
        if (entity is CustomLayoutConfig.PurePicture) {
            // The two picture blocks use crop image entity 1 for the second block, while
            // MagazineStyle reuses the same crop image for both.
            val blockConfigs: MutableList<BlockConfig> = mutableListOf(
                BlockConfigHelper.getPurePictureConfig(entity.cropImageEntity),
                BlockConfigHelper.getPurePictureConfig(entity.getCropImageEntity(1))
            )
            val fragment = finder as? CustomTwoBlockFragment ?: CustomTwoBlockFragment
                .newInstance(mResumeNo, layoutTypeValue!!, mPresenter.getData(), blockConfigs)
            return fragment
        } else if (entity is CustomLayoutConfig.MagazineStyle) {
            val blockConfigs: MutableList<BlockConfig> = mutableListOf(
                BlockConfigHelper.getMagazineStyleConfig(cropImageEntity), BlockConfigHelper.getMagazineStyleConfig(
                    cropImageEntity
                )
            )
            val fragment = finder as? CustomTwoBlockFragment ?: CustomTwoBlockFragment
                .newInstance(mResumeNo, layoutTypeValue!!, mPresenter.getData(), blockConfigs)
            return fragment
        } else if (entity is CustomLayoutConfig.PlainText) {
            // Only the first item is edited. If itemList is empty, a fresh CustomV2Entry is used;
            // if the data or itemList is null, dataBase is null.
            val dataBase: CustomV2BaseEntry? = mPresenter.getData()?.itemList?.let { itemList ->
                if (itemList.size > 0) itemList.get(0) else CustomV2Entry()
            }
            val fragment = finder as? CustomFragment ?: CustomFragment.newInstance(
                mResumeNo, layoutTypeValue!!, dataBase,
                BlockConfigHelper.getPlainTextConfig(cropImageEntity)
            )
            return fragment
        }
        // Any layout not matched above uses the generic block config.
        val dataBase: CustomV2BaseEntry? = mPresenter.getData()?.itemList?.let { itemList ->
            if (itemList.size > 0) itemList.get(0) else CustomV2Entry()
        }
        val fragment = finder as? CustomFragment ?: CustomFragment.newInstance(
            mResumeNo, layoutTypeValue!!, dataBase,
            BlockConfigHelper.getConfig(cropImageEntity)
        )
        return fragment
    }

    public override fun renderLayoutConfigPreview(entry: LayoutConfigEntity?) {
        if(entry == null) return
        // hide the previously selected layout
        val oldConfig = mSelectLayoutConfigEntity
        // When the same layout is chosen again it is not hidden, and addOrShowFragmentToStack is
        // given the existing tag.
        if (oldConfig != null && oldConfig.layoutName != entry.layoutName) {
            FragmentUtil.hideFragment(childFragmentManager, oldConfig.layoutName, 0, 0)
        }
        mSelectLayoutConfigEntity = entry
        // The preview row shows the chosen layout's image and name.
        if (mBinding != null) {
            mBinding!!.layoutConfigItem.itemImage.setImageResource(entry.drawableResId)
            mBinding!!.layoutConfigItem.itemSelectName.text = entry.layoutName
        }
        renderLayoutConfigScenes(entry)
    }

    /**
     * Invalidating the menu lets renderMenuItemStatus enable delete now that the entry has a sort
     * id.
     */
    public override fun reAssignSortId(sortId: String) {
        mSortId = sortId
        invalidateOptionsMenu()
    }

    public override fun openWebViewPage(url: String, title: String) {
       startActivity(AdWebActivity.getLaunchIntent(requireContext(), title, url))
    }

    /**
     * Only runs when the host is an AppCompatActivity. The child receives ARGS_DATA built from the
     * presenter for this layout, or from the expat content and preset layout when expat content
     * exists.
     */
    private fun renderLayoutConfigScenes(entity: LayoutConfigEntity) {
        activity?.let {
            if (it is AppCompatActivity) {
                val bundle = Bundle().apply {
                    if (mPresenter != null) {
                        putSerializable(ARGS_DATA,
                            // 依據是否有外國人自訂內容
                            // 決定內容型態
                            if(!hasExpatContent()) {
                                mPresenter.getRenderData(entity)
                            } else {
                                mPresenter.getExpatCustomContent(mForeignerContent, mCustomLayout)
                            })
                    }
                }
                val tag = entity.layoutName
                val fragment = createVersionFragment(entity)
                // The child is tagged with the layout name, which is what createVersionFragment,
                // findVersionFragment and the hide step look it up by.
                FragmentUtil.addOrShowFragmentToStack(
                        childFragmentManager, tag,
                        R.id.sub_view_container, fragment, bundle)
            }
        }
    }

    private fun hasExpatContent() : Boolean {
        return mForeignerContent.foreignerType.isNotEmpty()
    }

    /**
     * Fills the form fields and hides the end date while the entry is ongoing.
     */
    public override fun renderEntry(data: CustomV2Entry) {
        if (mBinding != null) {
            mBinding!!.inputTitle.setInputText(data.title)
            mBinding!!.buttonDesc.setText(data.descPlainText)
            mBinding!!.inputUrl.setInputText(data.url)
            mBinding!!.buttonStartDate.setText(data.startDate)
            mBinding!!.buttonEndDate.setText(data.endDate)
            mBinding!!.switchStillOngoing.setChecked(data.isOngoing)
            mBinding!!.buttonEndDate.setVisibility(if (data.isOngoing) View.GONE else View.VISIBLE)
        }

        // select the entry's layout config
        val check = mLayoutConfigEntityList.filter { it.value == data.layoutType.toString() }
        if(check.isNotEmpty()) {
            renderLayoutConfigPreview(check.first())
        }
    }

    /**
     * Updates the picker only while it is added and this fragment still has a context.
     */
    public override fun renderLayoutConfigData(data: RemoteLayoutConfigData?) {
        val fragment = findLayoutConfigListFragment()
        if (fragment.isAdded && context != null) {
            fragment.updateRemoteLayoutConfigData(data)
        }
    }

    /**
     * Any completed action sets the result to OK. Expat content also tracks the share event and
     * posts the close-web event. The action runs only if the layout child is added; with a null
     * action, the editor goes back instead.
     */
    public override fun renderAction(action: Action<*, *>?) {
        val fragment = findVersionFragment()
        mResultCode = Activity.RESULT_OK
        if(hasExpatContent()) {
            mPresenter.trackExpatResumeAction(EVENT_EXPAT_SHARE)
            EventBus.getDefault().post("EVENT_BUS_CLOSE_WEB")
        }
        fragment?.let {
            if (it.isAdded) {
                if (action != null) action.invokePositiveAction() else goBack()
            }
        }
    }

    /**
     * Loading shows the picker's non-full-page loading state; otherwise the picker renders its
     * content.
     */
    public override fun renderLayoutConfigViewLoading(isLoading: Boolean) {
        val fragment = findLayoutConfigListFragment()
        fragment?.let {
            if (it.isAdded) {
                if (isLoading) {
                    fragment.renderLoading(false)
                } else {
                    fragment.renderContent()
                }
            }
        }
    }

    /**
     * Re-enables save and shows the bottom bar, which renderLoading may have disabled or hidden.
     */
    public override fun renderContent() {
        if (mDataViewControl != null) {
            mDataViewControl!!.renderContent()
        }
        if (mBinding != null) {
            mBinding!!.btnSave.setEnabled(true)
            mBinding!!.bottomBarContainer.visibility = View.VISIBLE
        }
        invalidateOptionsMenu()
    }

    /**
     * Partial loads keep the bottom bar visible; only full-page loads hide it.
     */
    public override fun renderLoading(fullPageLoad: Boolean) {
        if (mDataViewControl != null) {
            mDataViewControl!!.renderLoading(fullPageLoad)
        }
        if (mBinding != null) {
            mBinding!!.btnSave.setEnabled(false)
            mBinding!!.bottomBarContainer.visibility = if (fullPageLoad) View.GONE else View.VISIBLE
        }
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    public override fun renderFailureView(
        failureText: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        // Failures hide the bottom bar, so save cannot be pressed on a failed page.
        if (mDataViewControl != null) {
            mDataViewControl!!.renderFailureView(failureText, buttonText, buttonCallback)
        }
        if (mBinding != null) {
            mBinding!!.bottomBarContainer.visibility = View.GONE
        }
        invalidateOptionsMenu()
    }

    public override fun renderFailurePageAction(action: Action<*, *>) {
        if (mDataViewControl != null) {
            mDataViewControl!!.renderFailurePageAction(action)
        }
        if (mBinding != null) {
            mBinding!!.bottomBarContainer.visibility = View.GONE
        }
        invalidateOptionsMenu()
    }

    @Deprecated("Deprecated in Java")
    public override fun renderPopupView(
        text: String,
        buttonText: String?,
        buttonCallback: Runnable?
    ) {
        // Popups leave the bottom bar and save state unchanged.
        if (mDataViewControl != null) {
            mDataViewControl!!.renderPopupView(text, buttonText, buttonCallback)
        }
        invalidateOptionsMenu()
    }

    public override fun renderPopupAction(action: Action<*, *>) {
        if (mDataViewControl != null) {
            mDataViewControl!!.renderPopupAction(action)
        }
        invalidateOptionsMenu()
    }

    public override fun goBack() {
        val activity = activity()
        // With pending modifications, the left button discards them and closes, and the right
        // button keeps editing. Without an activity or without changes, the view closes directly,
        // in both cases with mResultCode.
        if (activity != null && mPresenter.hasModified()) {
            val dialog = TwoButtonDialog(activity)
                .title(R.string.the_content_has_not_been_saved)
                .message("")
                .leftButton(R.string.return_confirm)
                .rightButton(R.string.confirm_continue)
                .leftListener { dialog, v ->
                    dialog.dismiss()
                    closeView(mResultCode)
                }.rightListener { dialog, v -> dialog.dismiss() }
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            dialog.show()
        } else {
            closeView(mResultCode)
        }
    }

    /**
     * An empty string means the input is valid. A child that does not implement IDataCheck always
     * passes.
     */
    private fun checkInput(): String {
        val fragment = findVersionFragment()
        if(fragment is IDataCheck<*>) {
            return fragment.checkInput()
        }
        return ""
    }
    private fun bindViews() {
        if (mBinding != null) {
            // A failed check shows its message as a popup instead of saving.
            mBinding!!.btnSave.setOnClickListener {
                val r = checkInput()
                if(TextUtils.isEmpty(r)) mPresenter.onSave()
                else renderPopupAction(Action.simpleAction(r))
            }
            // Reopens the picker and logs the click.
            mBinding!!.layoutConfigItem.previewLayout.setOnClickListener {
                showLayoutConfig()
                FAHelper.addLogClick(firebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]自訂內容_版型")
            }
        }
    }

    private fun unbindViews() {
        if (mDataViewControl != null) {
            mDataViewControl?.let {
                mDataViewControl!!.unbind()
            }
        }
        mDataViewControl = null
    }

    private fun findLayoutConfigListFragment(): LayoutConfigListFragment {
        // The picker lives in the activity's fragment manager (see showLayoutConfig), so it is
        // looked up through the activity rather than childFragmentManager.
        return LayoutConfigListFragment.findLayoutConfigListFragment(activity)
    }

    public override fun addPageChangedListener(listener: MultiPage.PageChangedListener) {
        mPageChangedListener = listener
    }

    public override fun removePageChangedListener() {
        mPageChangedListener = null
    }

    override fun getPageName(): String {
        return "[履歷表] 自訂內容"
    }

    override val containerName: String
        get() = CustomV2EditFragment::class.java.simpleName

    public override fun onResume() {
        super.onResume()
        val listener = mPageChangedListener
        // Page visibility is reported to the listener under getPageName on every resume and pause.
        listener?.onPageVisible(getPageName())
    }

    public override fun onPause() {
        super.onPause()
        val listener = mPageChangedListener
        listener?.onPageGone(getPageName())
    }

    public override fun onDestroy() {
        // Cleared here so no listener outlives the fragment.
        removePageChangedListener()
        super.onDestroy()
    }

    private fun showLayoutConfig() {
        val activity = activity
        if (activity is AppCompatActivity) {
            // The factory lambda builds the picker, which is added to the activity's
            // fragment_container under the tag "LayoutConfigListFragment".
            FragmentUtil.addOrShowFragmentToStack(
                activity.getSupportFragmentManager(),
                "LayoutConfigListFragment",
                R.id.fragment_container, { _, _ -> createFragment() },
                Bundle()
            )
        }
    }
    private fun hasShowVersionFragment() : Boolean {
        // True when childFragmentManager has any active fragment, meaning a layout child has
        // already been shown.
        return FragmentUtil.getActiveFragment(childFragmentManager) != null
    }
    private fun findVersionFragment(): Fragment? {
        // Falls back to the first layout when none is selected. If no child exists under that tag,
        // a new, unattached fragment is built, which renderAction then skips because it is not
        // added.
        val entity = mSelectLayoutConfigEntity ?: mLayoutConfigEntityList.first()
        val finder = FragmentUtil.findFragmentByTag(childFragmentManager, entity.layoutName)
        return finder ?: createVersionFragment(entity)
    }

    companion object {
        /**
         * Bundle keys shared by the arguments and the saved state; "resume_no" is written as a
         * literal at each use.
         */
        const val ARGS_DATA = "data"
        const val ARGS_ORIGINAL_DATA = "original_data"
        const val ARGS_SORT_ID = "sort_id"
        const val ARGS_CUSTOM_LAYOUT = "custom_layout"
        const val ARGS_EXPAT_TYPE = "foreigner_type"

        const val EVENT_EXPAT_SHARE = "saveresume"

        @JvmStatic
        fun newInstance(
            resumeNo: String,
            sortId: String?,
            layoutType: CustomLayoutType,
            foreignerType: ExpatCustomContent
        ): CustomV2EditFragment {
            return CustomV2EditFragment().apply {
                arguments = Bundle(4).apply {
                    putString("resume_no", resumeNo)
                    putString(ARGS_SORT_ID, sortId)
                    putSerializable(ARGS_CUSTOM_LAYOUT, layoutType)
                    putSerializable(ARGS_EXPAT_TYPE, foreignerType)
                }
            }
        }
    }
}
