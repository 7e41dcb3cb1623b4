/*
 * Shows a signed-in user's workplace credit records in a swipe-to-refresh list, with fixed warning
 * cards and a link to the terms page. The activity builds the default rows and asks the injected
 * presenter to load data for the last known user. The presenter reports back through the view
 * contract methods such as renderList, renderSnackMsg and setRefreshEnabled. All list state lives
 * in mAdapter, where every row is a ContainerModel tagged with a numeric view type. Rows are
 * rebuilt by keeping only the warning type and then re-inserting a header, footer and records
 * around it. The argue button opens a web page, and the delete button asks the presenter to remove
 * a record after the user confirms in a dialog.
 */
package com.m104.presentation.feature.credit

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.privitra.modules.common.util.ViewUtil
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter.ContainerModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.DataViewControl
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.databinding.ActivityWorkplaceCreditBinding
import com.m104.presentation.domain.SinglePage
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult.Data
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.view.activity.PresentationBaseActivity
import com.m104.presentation.view.dialog.TwoButtonDialog
import com.m104.presentation.view.spannable.CustomURLSpan
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.roundToInt
import timber.log.Timber

class WorkplaceCreditActivity : PresentationBaseActivity()
    , WorkplaceCreditViewContract.View
    , SinglePage{

    // Supplied by the injection in onCreate, so it must not be touched before inject(this) runs.
    @Inject lateinit var mPresenter: WorkplaceCreditViewPresenter

    // Bound in initialViews and unbound in onDestroy; renderContent and renderFailurePageAction
    // forward to it.
    private lateinit var mDataViewControl: DataViewControl

    lateinit var recyclerList: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var toolbar: Toolbar
    lateinit var tvTerms: TextView

    // Created with the activity and shared by every render method. Its contents are saved and
    // restored with the instance state and cleared in onDestroy.
    private val mAdapter = CreditContainerAdapter()
    // Kept so a new prompt can dismiss an older one, and so onDestroy can dismiss a prompt that is
    // still open.
    private var mDialog: TwoButtonDialog? = null

    companion object {
        fun getLaunchIntent(context: Context): Intent {
            return Intent(context, WorkplaceCreditActivity::class.java)
        }
    }

    override fun renderFailureView(s: String?, s1: String?, runnable: Runnable?) {
        mDataViewControl.renderFailureView(s, s1, runnable)
    }

    override fun renderPopupAction(action: Action<*, *>?) {
        ViewHelper.renderSnackBar(this, recyclerList, action?.message, Snackbar.LENGTH_LONG, action?.positiveActionLabel) { action?.invokePositiveAction() }
    }

    override fun renderPopupView(s: String?, s1: String?, runnable: Runnable?) {
        ViewHelper.renderSnackBar(this, recyclerList, s, Snackbar.LENGTH_LONG, s1) { runnable?.run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before initialViews, because that method calls mPresenter.setView
        // and load.
        component.newUserComponent().inject(this)
        val binding: ActivityWorkplaceCreditBinding = DataBindingUtil.setContentView(this, R.layout.activity_workplace_credit)
        recyclerList = binding.idRecyclerList
        toolbar = binding.idToolbar
        tvTerms = binding.idTvTerms
        swipeRefresh = binding.swipeRefresh

        // The lateinit view fields are assigned just above, so they must be set before this call
        // uses them.
        initialViews()
        setReaded()
    }

    private fun setReaded() { // 清除通知點點
        // Nothing changes for a guest. A null badge object also skips the update, because both let
        // blocks are skipped.
        if (UserManager.getInstance().isLogin) {
            val currentBadgeNotify = UserManager.getInstance().currentBadgeNotify
            // 只將第 12、13 個欄位歸零，其餘沿用原值
            val badgeNotify = currentBadgeNotify?.let {
                // The first eleven components are passed back unchanged, so only the last two
                // differ from the stored badge.
                it.copy(it.component1(), it.component2(), it.component3(), it.component4(),
                        it.component5(), it.component6(), it.component7(), it.component8(),
                        it.component9(), it.component10(), it.component11(), 0, 0)
            }
            badgeNotify?.let {
                UserManager.getInstance().updateBadgeNotify(it)
            }
        }
    }

    private fun initialViews() {
        mDataViewControl = DataViewControl.bind(this)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.title = getString(R.string.txt_workplace_credit_page_title)

        // A pull reloads with the current last user, which may be null. The spinner stays until
        // the presenter calls setRefreshEnabled(false).
        swipeRefresh.setOnRefreshListener {
            mPresenter.load(UserManager.getInstance().lastUserEvent.user)
        }

        val context = this
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter.setOnItemClickListener { v, position, viewId ->
            try {
                if (viewId == R.id.id_btn_argue) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    FAHelper.logClick(firebaseAnalytics,
                            FADef.Event.UserProfile, FADef.Value.WorkplaceCreditArgue,
                            FADef.Prefix.WorkplaceCredit)

                    // The item's model may be of any type. Only a Data record has a replyUrl, so
                    // other rows do nothing here.
                    val listItem: RecyclerViewBaseAdapter.ContainerModel? = mAdapter.getListItem(position)
                    if (listItem != null) {
                        val serializable = listItem._Model
                        if (serializable is GetCompanyContactUserNoShowListResult.Data) {
                            // The query string from paramsForUser, which starts with "?", is
                            // appended directly after the record's reply URL.
                            val url = serializable.replyUrl + paramsForUser
                            startActivity(AdWebActivity.getLaunchIntent(this, url))
                        }
                    }
                } else if (viewId == R.id.id_linear_delete) {
                    // Indexed without a bounds check. An out-of-range position ends in the catch
                    // below.
                    val model = mAdapter.listItems[position]
                    showPromotTip(model)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        recyclerList.adapter = mAdapter
        recyclerList.layoutManager = manager
        // The spacing is 12 dp converted to pixels and rounded to a whole pixel.
        val decoration = SimpleDividerItemDecoration(
                context, R.drawable.line_divider, ViewUtil.getPx(context, 12f).roundToInt()
        )
        // View types 10099, 10102 and 10104 are handed to putDecorationExclude on this divider.
        decoration.putDecorationExclude(10099)
        decoration.putDecorationExclude(10102)
        decoration.putDecorationExclude(10104)

        // This is the only decoration added, which is why onDestroy can remove it at index 0.
        recyclerList.addItemDecoration(decoration)

        textTerms()
        // The default rows are in the adapter before the first load, so renderList finds the
        // warning rows already present when it strips the list down to them.
        initialPageData()

        mPresenter.setView(this)
        mPresenter.load(UserManager.getInstance().lastUserEvent.user)
    }

    fun textTerms() {
        val spannableUseTerm = SpannableStringBuilder(getString(R.string.txt_workplace_credit_more_ref_label))
        // The span covers the leading space and the link text, but not the label before it.
        // Tapping it opens the terms page in AdWebActivity, and the handler returns true.
        spannableUseTerm.append(" " + getString(R.string.txt_workplace_credit_more_ref_link), CustomURLSpan("https://www.jobsite.example/info/terms", bundleOf()) { _ ->
            val intent = AdWebActivity.getLaunchIntent(activity(), "https://www.jobsite.example/info/terms")
            activity().startActivity(intent)
            true
        }, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tvTerms.text = spannableUseTerm
        // Without LinkMovementMethod, taps on the span would not be dispatched to CustomURLSpan.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        val context: Context = this
        tvTerms.setTextColor(context.takeColor(R.color.secondary_gray))
        tvTerms.setLinkTextColor(context.takeColor(R.color.link_blue))
    }

    private val paramsForUser: String
        get() {
            val user = UserManager.getInstance().lastUserEvent.user
            val idCkN = user?.idCkN ?: ""
            // A guest gets the plain device id and an empty id_ck_n. A signed-in user gets a
            // device id hashed with that user.
            val device_id: String = if (user == null) {
                DeviceHelper.getDeviceId(applicationContext)
            } else {
                DeviceHelper.getHashDeviceId(applicationContext, user)
            }
            val device_type = DeviceHelper.getDeviceType()
            val app_version = DeviceHelper.getAppVersionName(this, "3.29.0")
            return String.format("?device_id=%s&device_type=%s&app_version=%s&id_ck_n=%s",
                    device_id,
                    device_type,
                    app_version,
                    idCkN)
        }

    // Adapter contents go into the same bundle the framework saves, and onRestoreInstanceState
    // reads them back from it.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mAdapter.onSave(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mAdapter.onRestore(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        FAHelper.screenName(firebaseAnalytics, this, FADef.ScreenName.WorkplaceCredit)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Index 0 is the divider added in initialViews.
        recyclerList.removeItemDecorationAt(0) // remove custom divider
        mDataViewControl.unbind()
        mAdapter.clearAllData()
        mDialog?.dismiss()
    }

    override fun failedView(failed: ErrorModel, onFailed: InvokeCallback1<ErrorModel>?) {
        ViewHelper.bindFailedView(failed, this, onFailed)
    }

    override fun errorView(error: Throwable, onServerError: InvokeCallback1<Throwable>?, onNetworkError: InvokeCallback1<Throwable>?) {
        ViewHelper.bindErrorView(error, this, onServerError, onNetworkError)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun setRefreshEnabled(isEnabled: Boolean) {
        // True shows the refresh spinner and false hides it, so the presenter controls the spinner
        // directly.
        swipeRefresh.isRefreshing = isEnabled
    }

    override fun renderContent() {
        mDataViewControl.renderContent()
    }

    override fun renderList(list: List<RecyclerViewBaseAdapter.ContainerModel> ) {
        // 檢查空資料
        if (list.isEmpty()) { // 空資料
            // 若空資料 page 尚不存在，儲存空資料 page 至 adapter
            var pos = mAdapter.findFirstPositionOfViewType(10104)
            // Only inserted once: if a 10104 row already exists, an empty result leaves the
            // adapter unchanged.
            if (pos == -1) {
                // 只保留 WARNING model
                removeDataExceptTheseTypes(10101)

                // 將空資料 page 加到最前面
                mAdapter.add(0, ContainerModel(10104, null))
            }
        } else if (list.isNotEmpty()) {
            // 只保留 WARNING model
            removeDataExceptTheseTypes(10101)

            // 插入歷史紀錄 header
            var pos = mAdapter.findFirstPositionOfViewType(10099)
            if (pos == -1) {
                // 將歷史紀錄 header 加到最前面
                val header: String = getString(R.string.txt_workplace_credit_record_header)
                // The header goes to index 0 and the footer to index 1. This gives header, footer,
                // then the warning rows that were kept.
                mAdapter.add(0, ContainerModel(10099, header))

                // 加入footer
                val footer: String = getString(R.string.txt_workplace_credit_record_footer)
                mAdapter.add(1, ContainerModel(10199, footer))
            }

            // 插入歷史紀錄內容
            pos = mAdapter.findLastPositionOfViewType(10199)
            // The footer sits at index 1, so the records are inserted between header and footer.
            // The order becomes header, records, footer, warnings.
            if(pos !=-1) mAdapter.addAll(pos, list)
        }

        // Runs for empty results too. In that case the id list is empty.
        closeAllSwipeLayout(list)
    }

    // 關閉所有 model 打開的 SwipeLayout
    private fun closeAllSwipeLayout(list: List<RecyclerViewBaseAdapter.ContainerModel>) {
        // 將 list 轉換為 List<String>
        val deleteIds: MutableList<String> = ArrayList()
        // Records without a blackNo contribute no id, so their rows are not targeted by
        // closeAllLayout.
        for (model in list) {
            val serializable = model._Model
            if (serializable is Data) {
                if (!TextUtils.isEmpty(serializable.blackNo)) {
                    deleteIds.add(serializable.blackNo!!)
                }
            }
        }

        // 關閉所有 model 打開的 SwipeLayout
        mAdapter.closeAllLayout(deleteIds)
    }

    /**
     * 移除所有不併於相符的項目
     *
     * @param type 需要被保留的項目
     */
    private fun removeDataExceptTheseTypes(type: Int) {
        // A model is kept when its type's bits are all contained in the given mask. For example,
        // 10101 and 10101 equals 10101, so that row is kept. But 10104 and 10101 gives 10096, so a
        // 10104 row is dropped.
        val retainList = ArrayList<ContainerModel>()

        // get all object list in the recyclerview.adaper
        for (model in mAdapter.listItems) {
            // find out the elements matching the given type
            if (model._ViewHolderType and type == model._ViewHolderType) {
                retainList.add(model)
            }
        }
        // retainAll changes the adapter's data without its own notification here, so the full
        // refresh on the next line redraws the list.
        mAdapter.retainAll(retainList)
        mAdapter.notifyDataSetChanged()
    }

    private fun initialPageData() {
        val modelList = ArrayList<ContainerModel>()
        // The first row has type 10104, the same type renderList inserts for an empty result.
        modelList.add(ContainerModel(10104, null)) //default header

        val listData = genWarningData()

        for (data in listData) {
            // Both warning cards, rules first and then etiquette, are stored as type 10101. That
            // is the type removeDataExceptTheseTypes keeps across every reload.
            modelList.add(ContainerModel(10101, data))
        }
        mAdapter.addAll(modelList)
    }

    private fun genWarningData(): List<WarningModel> {
        val list: MutableList<WarningModel> = ArrayList()
        val ruleTitle = getString(R.string.txt_workplace_credit_rule_list_title)
        val ruleLabel = getString(R.string.txt_workplace_credit_rule_list_label)
        // Each card's bullet lines come from a string-array resource, copied into a mutable list.
        val ruleList: MutableList<String> = resources.getStringArray(R.array.array_workplace_credit_rule_list).toMutableList()
        val ruleModel = WarningModel(ruleTitle, ruleLabel, ruleList)
        val etiquetteTitle = getString(R.string.txt_workplace_credit_etiquette_title)
        val etiquetteLabel = getString(R.string.txt_workplace_credit_etiquette_label)
        val etiquetteList = resources.getStringArray(R.array.array_workplace_credit_etiquette).toMutableList()

        val etiquetteModel = WarningModel(etiquetteTitle, etiquetteLabel, etiquetteList)
        list.add(ruleModel)
        list.add(etiquetteModel)
        return list
    }

    /**
     * 從 adapter 中找出已標記刪除的資料 Model
     *
     * @param ids 需要移除的 ID
     */
    fun removeItems(ids: List<String>) {
        // use blackNo to find items on the recycler-view
        val workHistoryList = ArrayList<ContainerModel>()

        // get all object list in the recyclerview.adaper
        for (model in mAdapter.listItems) {
            // Only rows of type 10102 are searched, so headers, footers and warning rows are never
            // matched.
            if (model._ViewHolderType == 10102) {
                workHistoryList.add(model)
            }
        }
        val removeList = ArrayList<ContainerModel>()
        if (workHistoryList.isNotEmpty()) {
            // find out the elements with equal blackNo in given list
            for (model in workHistoryList) {
                for (id in ids) {
                    val serializable = model._Model
                    // The comparison is case-sensitive. A model is added once for each id in the
                    // list that it matches.
                    if (serializable is Data && serializable.blackNo.equals(id, ignoreCase = false)) {
                        removeList.add(model)
                    }
                }
            }
        }
    }

    /**
     * 顯示移除提醒對話框
     *
     * @param item 準備移除的 Model
     */
    private fun showPromotTip(item: ContainerModel) {
        // Any open prompt is closed first, so only one removal dialog is shown at a time.
        mDialog?.dismiss()

        mDialog = TwoButtonDialog(this)

        // 是 再講
        mDialog!!.leftButton(R.string.not_yet).leftListener { dialog: Dialog, v: View? ->
            dialog.dismiss()
            // 關閉已打開的 SwipeLayout
            val serializable = item._Model
            // Cancelling only closes the swiped row for this record's blackNo and leaves the data
            // untouched.
            if (serializable is Data) {
                if (!TextUtils.isEmpty(serializable.blackNo)) {
                    mAdapter.closeLayout(serializable.blackNo!!)
                }
            }
        }

        // 否 確定
        mDialog!!.rightButton(R.string.delete_confirm).rightListener { dialog: Dialog, v: View? ->
            dialog.dismiss()
            // Removal needs a non-empty blackNo. The presenter gets the current last user and a
            // one-element id list.
            val serializable = item._Model
            if (serializable is Data) {
                if (!TextUtils.isEmpty(serializable.blackNo)) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                    FAHelper.logClick(firebaseAnalytics,
                            FADef.Event.UserProfile, FADef.Value.WorkplaceCreditDelete, FADef.Prefix.WorkplaceCredit)
                    val user = UserManager.getInstance().lastUserEvent.user
                    mPresenter.removeItems(user, listOf(serializable.blackNo!!))
                }
            }
        }
            .title("").message(R.string.txt_workplace_credit_dailog_remove_record_tip).cancelable(true).show()
    }

    override fun renderSnackMsg(msg: String?) {
        // Null and empty messages both return early, which makes the non-null assertion below
        // hold.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // The snackbar is anchored to the list view and styled by RoundSnackBarHelper before it is
        // shown.
        val snackbar: Snackbar = Snackbar.make(recyclerList as View, msg!!, Snackbar.LENGTH_SHORT)
        RoundSnackBarHelper.configSnackBar(this, snackbar)
        snackbar.show()
    }

    override fun renderFailurePageAction(action: Action<*, *>) {
        // The data view control renders the action.
        mDataViewControl.renderFailurePageAction(action)
    }

    // Returns a fixed page name; the string is returned unchanged.
    override fun getPageName(): String = "V2職場信用"

    // Empty, so the presenter's close request has no effect on this screen.
    override fun closeView(resultCode: Int?) {
    }

    // Empty, so any result the presenter sets is not passed back to the caller.
    override fun setReturnResult(resultCode: Int, data: Intent?) {
    }
}
