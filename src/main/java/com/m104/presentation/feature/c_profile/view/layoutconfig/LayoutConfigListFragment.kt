/*
 * Shows a list of layout choices in a RecyclerView, lets the user select one, and reports the
 * choice through caller-supplied listeners. The caller configures it through chained builder
 * methods before the view is created. onViewCreated then selects the first entry and fills the
 * adapter. If a render listener is set, it shows loading until updateRemoteLayoutConfigData
 * applies a remotely stored selection. The raw selection is a clone taken at load time, and the
 * live selection changes with clicks; going back compares the two and may show a save dialog.
 * closeScenes dismisses any tracked dialogs and pops this fragment from whichever fragment manager
 * holds it.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.databinding.CpFragmentLayoutConfigListBinding
import com.m104.presentation.databinding.CpItemResumeLayoutConfigListBinding
import com.m104.presentation.feature.c_profile.view.decoration.SpaceItemDecoration
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.view.dialog.TwoButtonDialog
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.Observable
import java.util.WeakHashMap

/**
 * 版型設定列表
 */
class LayoutConfigListFragment : BaseFragment(), Backwardable {

    // 外層指定的版型與清單資料
    private val mLayoutConfigEntities: MutableList<LayoutConfigEntity> = mutableListOf()

    // 選定的版型
    private var mSelectedLayoutConfig: LayoutConfigEntity? = null
    // 原始選定的版型，與 mSelectedLayoutConfig 內容進行比較，有異動的話會彈回對話窗確認是否儲存
    private var mRawSelectedLayoutConfig: LayoutConfigEntity? = null

    // title
    private var mTitle: CharSequence = ""
    // button perform Text
    private var mPerformText: CharSequence = ""
    // hide back dialog
    private var mHideDialog: Boolean = false

    // region setup listeners
    // button callback
    private var mOnPerformActionListener: OnPerformActionListener? = null
    /**
     * Used only by the right button of the unsaved-changes dialog in goBack, separately from the
     * bottom save button's listener.
     */
    private var mOnDialogPerformActionListener: OnPerformActionListener? = null
    private var mOnRenderViewListener: OnRenderViewListener? = null
    private var mOnBackListener: OnBackListener? = null
    // back pressed callback
    private var mOnBackPressedListener: OnBackPressedListener? = null
    // endregion

    // region lazy's variable
    // Both are assigned in onViewCreated for each newly created view, and stay null until then.
    private var mDataViewControl: DataViewControl? = null
    private var mBinding: CpFragmentLayoutConfigListBinding? = null
    // endregion

    // 使用Flexible Adapter來列表顯示Menu
    private val mAdapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, null, true)

    // region scene control about (dialog use WeakHashMap as memory holder)
    private val mDialogWeakRefMap: WeakHashMap<String, Dialog> = WeakHashMap()
    private val mDialogKeys: MutableList<String> = mutableListOf()
    // endregion

    fun layoutConfigList(list: Collection<LayoutConfigEntity>): LayoutConfigListFragment {
        // Appends rather than replaces, so calling this twice keeps both lists. It must run before
        // onViewCreated, which reads the list to pick the initial selection.
        mLayoutConfigEntities.addAll(list)
        return this
    }

    fun performText(text: String): LayoutConfigListFragment {
        // An empty text counts as "no action button": isActionButtonShow then returns false, the
        // bottom bar is hidden, and item clicks report immediately.
        mPerformText = text
        return this
    }

    fun hideBackDialog(isHide: Boolean): LayoutConfigListFragment {
        // When true, goBack closes without the save dialog even if the selection changed.
        mHideDialog = isHide
        return this
    }

    fun performAction(listener: OnPerformActionListener): LayoutConfigListFragment {
        mOnPerformActionListener = listener
        return this
    }

    /**
     * 這個內部的 Dialog 設定
     */
    fun dialogPerformAction(listener: OnPerformActionListener): LayoutConfigListFragment {
        mOnDialogPerformActionListener = listener
        return this
    }

    fun renderContentCallback(listener: OnRenderViewListener): LayoutConfigListFragment {
        mOnRenderViewListener = listener
        return this
    }

    fun backListener(listener: OnBackListener): LayoutConfigListFragment {
        mOnBackListener = listener
        return this
    }

    fun onFragmentFinishCallback(listener: OnBackPressedListener): LayoutConfigListFragment {
        mOnBackPressedListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing argument gives an empty title, which onViewCreated replaces with the
            // default string resource.
            mTitle = getCharSequence(ARGS_TITLE, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cp_fragment_layout_config_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated root is passed in because the binding and view control are not set
        // until the next lines.
        hideKeyboard(view)
        mDataViewControl = DataViewControl.bind(this, view)
        mBinding = DataBindingUtil.bind<CpFragmentLayoutConfigListBinding>(view)
        mDataViewControl?.setSwipeRefreshEnabled(false)
        mBinding?.run {
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = getString(R.string.cp_layout_config_item_title)
            }
            toolbar.run {
                title = mTitle
                setNavigationOnClickListener { goBack() }
            }
            initFlexible(layoutConfigList)
            initContainerDataSet()

            if (!isActionButtonShow()) {
                bottomBarContainer.visibility = View.GONE
            }
            btnSave.text = mPerformText
            btnSave.setOnClickListener {
                // With no perform listener set, the save button simply closes the fragment instead
                // of reporting the selection.
                mOnPerformActionListener?.onPerformClick(mSelectedLayoutConfig)
                    ?: run {
                        closeScenes()
                    }
            }
        }
        // With a render listener, the page stays in loading state with the bottom bar hidden until
        // the listener invokes the callback, which routes to updateRemoteLayoutConfigData. Without
        // one, content shows at once.
        mOnRenderViewListener?.run {
            renderLoading(true)
            actionHidePage(true)
            onRenderView(InvokeCallback1 { data -> updateRemoteLayoutConfigData(data) })
        } ?: run {
            renderContent()
        }
    }

    private fun initFlexible(mList: RecyclerView) {
        mList.layoutManager = LinearLayoutManager(context)
        // 添加一個item間隔距離
        mList.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dimen_12dp).toInt()).showBottomSpaceItem(true))
        mList.adapter = mAdapter
        // Selection is tracked by the entities' isSelected flags and rebound by
        // updateSelectedLayoutConfigItem, not by the adapter's own selection state; the listener
        // returns false.
        mAdapter.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
            val item = mAdapter.getItem(position)
            if (item is LayoutConfigListItemView) {
                // 選定版型
                updateSelectedLayoutConfigItem(item.entity)

                // When there is no action button there is nothing to press later, so each click
                // reports the chosen entity right away.
                if (mBinding != null && !isActionButtonShow()){
                    mOnPerformActionListener?.onPerformClick(item.entity)
                }
            }
            false
        })
    }

    private fun initContainerDataSet() {
        // 設定選定版型，預設第一顆
        mSelectedLayoutConfig = Observable.fromIterable(mLayoutConfigEntities).firstElement().blockingGet()
        mSelectedLayoutConfig?.run {
            // The clone is taken before isSelected is set on the original, and it serves as the
            // baseline for isContentModify.
            mRawSelectedLayoutConfig = clone()
            isSelected = true
        }
        mAdapter.updateDataSet(transItemViews(mLayoutConfigEntities))
    }

    /**
     * entity list 轉 IFlexible List
     */
    private fun transItemViews(entityList: List<LayoutConfigEntity>): List<IFlexible<*>> {
        // Produces one item per entity in the same order; an empty input gives an empty list.
        return mutableListOf<IFlexible<*>>().apply {
            if (entityList.isNotEmpty()) {
                for (entity in entityList) {
                    add(LayoutConfigListItemView(entity))
                }
            }
        }
    }

    /**
     * The back listener is notified on every call, before any check, even when the dialog is later
     * shown and the user stays.
     */
    override fun goBack() {
        // 上一頁面
        mOnBackListener?.onEventListener(mSelectedLayoutConfig)

        val activity = activity()
        if (activity != null) {
            mOnBackPressedListener?.onBackPressed(mSelectedLayoutConfig)
            // The dialog appears only when all three hold: the selection changed, a save button
            // exists, and the dialog is not suppressed. Otherwise the fragment closes at once.
            if (!isContentModify() || !isActionButtonShow() || mHideDialog) {
                closeScenes()
                return
            }

            val context = activity
            val dialog = TwoButtonDialog(context)
                    .title(R.string.cp_change_layout_config_dialog_desc)
                    .message("")
                    .leftButton(R.string.not_yet)
                    .rightButton(R.string.cp_confirm_save_and_go_back)
                    .leftListener { p, v ->
                        p.dismiss()
                        // "Not yet" discards the change and leaves. The right button below only
                        // reports and dismisses, so closing after a save is left to the dialog
                        // listener.
                        closeScenes()
                    }
                    .rightListener { p, v ->
                        mOnDialogPerformActionListener?.onPerformClick(mSelectedLayoutConfig)
                        p.dismiss()
                    }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog is registered under its hash code so closeScenes can dismiss it if the
            // fragment is closed while it is showing.
            val dialogKey = dialog.hashCode().toString()
            mDialogKeys.add(dialogKey)
            mDialogWeakRefMap[dialogKey] = dialog
            dialog.show()
        } else {
            closeScenes()
        }
    }

    /**
     * 取遠端資料後調整相關視圖選取狀態內容
     */
    fun updateRemoteLayoutConfigData(data: RemoteLayoutConfigData?) {
        // Loading ends and content is shown even when data is null. A null result keeps the
        // current selection and baseline unchanged.
        renderLoading(false)
        actionHidePage(false)
        renderContent()

        if (data == null){
            return
        }

        // Picks the first entity whose value equals the remote setting. With no match it falls
        // back to the current selection.
        val layoutConfigEntity = Observable.fromIterable(mLayoutConfigEntities)
                .filter { t -> t.value == data.layoutConfigSetting }
                .firstElement()
                .blockingGet() ?: mSelectedLayoutConfig ?: return
        // 將原來選定的layoutConfigEntity複寫過來
        mRawSelectedLayoutConfig = layoutConfigEntity.clone()
        updateSelectedLayoutConfigItem(layoutConfigEntity!!)
    }

    /**
     * 判斷是否有更動
     */
    private fun isContentModify(): Boolean {
        // Uses equals between the baseline clone and the live selection, so the result follows
        // LayoutConfigEntity's own equality.
        return mRawSelectedLayoutConfig != mSelectedLayoutConfig
    }

    fun closeScenes() {
        if (!mDialogWeakRefMap.isEmpty()) {
            for (dialog in mDialogWeakRefMap.values) {
                if (dialog != null) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            // Clearing after dismissal keeps a later closeScenes call from touching dialogs that
            // are already gone.
            mDialogWeakRefMap.clear()
            mDialogKeys.clear()
        }

        parentFragment?.run {
            // When nested, the fragment is popped from the parent's child manager; otherwise it is
            // popped from the hosting activity's support manager. With neither, nothing is popped.
            childFragmentManager.popBackStackImmediate()
        } ?: run {
            (activity as? AppCompatActivity)?.run {
                supportFragmentManager.popBackStackImmediate()
            }
        }
    }

    fun renderLoading(fullPageLoad: Boolean) {
        if (isViewCreated()) {
            mDataViewControl?.renderLoading(fullPageLoad)
            // The save button is disabled while loading and re-enabled by renderContent, so the
            // user cannot save before the remote selection has been applied.
            performActionEnable(false)
        }
    }

    fun renderContent() {
        if (isViewCreated()) {
            mDataViewControl?.renderContent()
            performActionEnable(true)
        }
    }

    private fun performActionEnable(isEnable: Boolean) {
        mBinding?.let {
            it.btnSave.isEnabled = isEnable
        }
    }

    private fun updateSelectedLayoutConfigItem(selectedEntity: LayoutConfigEntity) {
        // 選定版型
        mSelectedLayoutConfig = selectedEntity

        // 指定選取
        // 調整其他與選定狀態
        val items = mAdapter.getCurrentItems();
        // This stays 0 when the entity is not among the items, so the list then scrolls to the
        // top. The entity is still flagged as selected.
        var selectedPosition = 0
        items.forEachIndexed { index, iFlexible ->
            if (iFlexible is LayoutConfigListItemView) {
                // Example: items A, B, C with B chosen; every flag is first cleared,
                // selectedPosition becomes 1, and then B alone is flagged and scrolled to.
                if (iFlexible.entity == selectedEntity) {
                    selectedPosition = index
                }
                iFlexible.entity.isSelected = false
            }
        }
        selectedEntity.isSelected = true
        // Rebinding the same item list refreshes each row's highlight from the updated flags.
        mAdapter.updateDataSet(items)
        mAdapter.smoothScrollToPosition(selectedPosition)
    }

    private fun actionHidePage(isHide: Boolean) {
        mBinding?.run {
            val visibility = if (isHide) View.GONE else View.VISIBLE
            // Unlike actionHideBottomBar, this leaves the bar alone when there is no action
            // button, so it never reveals a bar that onViewCreated hid.
            if (isActionButtonShow()) {
                bottomBarContainer.visibility = visibility
            }
        }
    }

    fun actionHideBottomBar(isHide: Boolean) {
        mBinding?.run {
            val visibility = if (isHide) View.GONE else View.VISIBLE
            bottomBarContainer.visibility = visibility
        }
    }

    private fun isActionButtonShow(): Boolean {
        return !TextUtils.isEmpty(mPerformText)
    }

    fun renderPopupView(text: String, buttonText: String?, buttonCallback: Runnable?) {
        mDataViewControl?.renderPopupView(text, buttonText, buttonCallback)
    }

    fun renderPopupAction(action: Action<*, *>) {
        mDataViewControl?.renderPopupAction(action)
    }

    /**
     * 重置選定行為
     */
    fun resetSelectedItem() {
        // 還原資料內容
        mRawSelectedLayoutConfig = mSelectedLayoutConfig
    }

    // 隱藏鍵盤
    private fun hideKeyboard(view: View?) = view?.run {
        // Clearing the focused child and refocusing the root before hiding the keyboard, using the
        // root's window token, keeps no input field holding the soft keyboard.
        this.findFocus()?.clearFocus()
        this.requestFocus()
        with(this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
            this.hideSoftInputFromWindow(this@run.windowToken, 0)
        }
    }

    fun interface OnRenderViewListener {
        fun onRenderView(remoteDataCallback: InvokeCallback1<RemoteLayoutConfigData>)
    }

    fun interface OnPerformActionListener {
        fun onPerformClick(entity: LayoutConfigEntity?)
    }

    fun interface OnBackListener {
        fun onEventListener(entity: LayoutConfigEntity?)
    }

    fun interface OnBackPressedListener {
        fun onBackPressed(entity: LayoutConfigEntity?)
    }

    /**
     * Two items are equal when their entities are equal, and hashCode follows the entity. This
     * lets the adapter match items across updateDataSet calls.
     */
    class LayoutConfigListItemView(val entity: LayoutConfigEntity) : AbstractFlexibleItem<LayoutConfigListItemView.VH>() {

        override fun equals(other: Any?): Boolean {
            return if (other is LayoutConfigListItemView) other.entity == this@LayoutConfigListItemView.entity else false
        }

        override fun hashCode(): Int {
            return entity.hashCode()
        }

        override fun getLayoutRes(): Int {
            return R.layout.cp_item_resume_layout_config_list
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): VH {
            return VH(view, adapter)
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: VH, position: Int, payloads: List<Any>) {
            holder.mBinding?.run {
                itemImage.setImageResource(entity.drawableResId)
                itemImage.isSelected = entity.isSelected
                // A selected row gets a rounded orange border; any other row gets a transparent
                // background.
                val backgroundResId = if (entity.isSelected) R.drawable.cp_bg_12dp_round_orange_border_width2 else android.R.color.transparent
                itemView.setBackgroundResource(backgroundResId)
                itemName.text = entity.layoutName
                itemName.isChecked = entity.isSelected
            }
        }

        class VH(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {
            /**
             * Binding can yield null, which bindViewHolder tolerates by skipping the row's
             * content.
             */
            var mBinding: CpItemResumeLayoutConfigListBinding? = DataBindingUtil.bind<CpItemResumeLayoutConfigListBinding>(view)
        }
    }

    companion object {

        const val TAG = "LayoutConfigListFragment"
        const val ARGS_TITLE = "args_title"

        @JvmStatic
        fun findLayoutConfigListFragment(activity: Activity?, tag: String = TAG): LayoutConfigListFragment {
            var fragment: Fragment? = null
            if (activity is AppCompatActivity) {
                fragment = FragmentUtil.findFragmentByTag(activity.supportFragmentManager, tag)
            }
            return if (fragment is LayoutConfigListFragment) {
                fragment
            } else {
                LayoutConfigListFragment.newInstance()
            }
        }

        /**
         * Return Fragment instance.
         */
        @JvmStatic
        fun newInstance(): LayoutConfigListFragment {
            return LayoutConfigListFragment()
        }

        @JvmStatic
        fun newInstance(title: String): LayoutConfigListFragment {
            val fragment = LayoutConfigListFragment()
            val args = Bundle()
            // Stored under ARGS_TITLE, which onCreate reads back into mTitle.
            args.putCharSequence(ARGS_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun isRoot(): Boolean {
        return true
    }
}
