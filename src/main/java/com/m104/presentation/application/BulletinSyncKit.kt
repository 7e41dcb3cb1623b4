/*
 * Runs a background bulletin and maintenance check for a qualifying activity, then reacts to the
 * task's callbacks on whichever activity is currently on top. Those reactions are a full-page
 * maintenance dialog, storing and broadcasting a bulletin, opening a link, or one of several
 * non-cancelable retry dialogs. The isTaskStarted flag allows only one CustomBackgroundLoadingTask
 * at a time, and only taskFinish clears it. Every retry button calls execute again, so retries
 * pass through the same activity filter and the same running-task guard.
 */
package com.m104.presentation.application

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

import com.privitra.modules.bulletin.helper.BulletinModelHelper
import com.privitra.modules.bulletin.models.BulletinModel
import com.privitra.modules.utils.Kit
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.data.DeviceHelper
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity
import com.m104.presentation.feature.launch_screen.LaunchActivity
import com.m104.presentation.feature.picker.PickerActivity
import com.m104.presentation.feature.picker.SearchFilterActivity
import com.m104.presentation.feature.switchdomain.SwitchDomainActivity
import com.m104.presentation.util.utilities.CrashLogUtil
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import com.m104.presentation.view.dialog.FullPageDialog

/**
 * The url is handed unchanged to each CustomBackgroundLoadingTask this kit creates, and the kit
 * registers itself as that task's callback.
 */
class BulletinSyncKit(private val url: String) : Kit, CustomBackgroundLoadingTask.OnBulletinCallBack {

    companion object {
        private const val TAG_LOG = "BulletinSyncKit"
        //是否 顯示公告
        @JvmField
        var isShowBulletin = true
    }

    interface BulletinSyncKitCallBack {
        fun onTaskFinish(showBulletin: Boolean)
        fun onDialogButtonClick(link: String)
    }

    private var mBulletinSyncKitCallBack: BulletinSyncKitCallBack? = null
    /**
     * Set just before a task is launched and cleared only in taskFinish, so a second execute or
     * start call does nothing until the running task reports back.
     */
    private var isTaskStarted = false

    private var fullPageDialog: FullPageDialog? = null

    /**
     * The kit holds a single listener slot, so each call replaces the previous one. It returns the
     * kit so the call can be chained.
     */
    fun addListener(mOnBulletinCallBack: BulletinSyncKitCallBack?): BulletinSyncKit {
        mBulletinSyncKitCallBack = mOnBulletinCallBack
        return this
    }

    fun removeListener() {
        mBulletinSyncKitCallBack = null
    }

    override fun execute(activity: Activity) {
        // The check runs only for BaseActivity screens other than the excluded ones. It also needs
        // no task to be running already.
        if (activity is BaseActivity
            && activity !is SwitchDomainActivity
            && activity !is DynamicLinkToAdActivity
            && activity !is LaunchActivity
            && activity !is PickerActivity
            && !(isShowBulletin && activity is SearchFilterActivity)
            && !isTaskStarted
        ) {
            isTaskStarted = true
            CustomBackgroundLoadingTask(activity, url).addListener(this).execute()
        }
    }

    /**
     * Same launch as execute but without any activity-type filter; only the running-task guard
     * applies.
     */
    fun start(activity: Activity) {
        if (!isTaskStarted) {
            isTaskStarted = true
            CustomBackgroundLoadingTask(activity, url).addListener(this).execute()
        }
    }

    private fun showMaintainDialog(dialog: FullPageDialog?) {
        // Nothing is shown when the dialog is null or its host activity is gone or finishing.
        dialog?.takeIf { it.activity != null && !it.activity.isFinishing }?.apply {
            title(R.string.text_bulletin_suspension_of_service_title)
            message(R.string.text_bulletin_suspension_of_service_content)
            show()
        }

    }

    private fun dismissMaintainDialog() {
        try {
            if (fullPageDialog?.isShowing == true) {
                fullPageDialog?.dismiss()
            }
        } catch (e: Exception) {
            CrashLogUtil.log("Dialog.dismiss issue")
            CrashLogUtil.logException(e)
        }
    }

    override fun showMaintaining(isMaintaining: Boolean) {
        ActivityStackHelper.getInstance().currentActivity?.let {
            if (!it.isFinishing) {
                if (isMaintaining) {
                    // There are three cases: with no dialog yet, one is created on the top
                    // activity; if the dialog belongs to a different activity, a new one replaces
                    // it; if it is on this activity but hidden, it is shown again. A dialog
                    // already showing on this activity is left alone.
                    if (fullPageDialog == null) {
                        fullPageDialog = FullPageDialog.makeDialog(it)
                        showMaintainDialog(fullPageDialog)
                    } else if (fullPageDialog?.activity != it) {
                        dismissMaintainDialog()
                        fullPageDialog = FullPageDialog.makeDialog(it)
                        showMaintainDialog(fullPageDialog)
                    } else if (fullPageDialog?.isShowing == false) {
                        showMaintainDialog(fullPageDialog)
                    }
                    // This applies after every branch, so the maintenance dialog never closes from
                    // a tap outside it.
                    fullPageDialog?.setCanceledOnTouchOutside(false)
                } else {
                    // A failure to dismiss is only logged and is not passed on, so the callback
                    // always returns normally.
                    dismissMaintainDialog()
                }
            }
        }

    }

    override fun taskFinish(showBulletin: Boolean) {
        // The flag is cleared before the listener is notified, so the listener can start a new
        // check from inside onTaskFinish.
        isTaskStarted = false
        mBulletinSyncKitCallBack?.onTaskFinish(showBulletin)
    }

    override fun customBulletinParser(notice: BulletinModel) {
        ActivityStackHelper.getInstance().currentActivity?.let {
            if (!it.isFinishing) {
                // The bulletin is first stored through BulletinModelHelper and then emitted to
                // BulletinBoardHelper's event stream. Both steps are skipped when no live top
                // activity exists.
                BulletinModelHelper.getInstance().putData(it.applicationContext, notice)
                BulletinBoardHelper.getInstance().event.onNext(notice)
            }
        }
    }

    override fun openWebView(link: String) {
        ActivityStackHelper.getInstance().currentActivity?.let {
            if (!it.isFinishing) {
                // A generic view intent lets the system choose the handler for the link's scheme,
                // and it is started from the current top activity.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(link)
                it.startActivity(intent)
            }
        }
    }

    override fun onDialogButtonClick(link: String) {
        mBulletinSyncKitCallBack?.onDialogButtonClick(link)
    }

    override fun doPublishFail() {
        // currentActivity may be null here, and the AppCompatActivity type check also covers that
        // case, since a null value fails it.
        ActivityStackHelper.getInstance().currentActivity.apply {
            if (this is AppCompatActivity && !isFinishing) {
                val dialogFragment = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.OneButtonWithoutContent(
                        getString(R.string.MsgAlertError),
                        getString(R.string.reload)
                    )
                )
                // Because the dialog cannot be dismissed by back or by tapping outside, the user
                // has to press reload, which reruns execute on this activity.
                dialogFragment.isCancelable = false
                dialogFragment.setRightButtonClickListener {
                    execute(this)
                }
                dialogFragment.show(supportFragmentManager, "")
            }
        }
    }

    override fun doPublishNotOpen() {
        // The same reload flow as doPublishFail, except that the message has the app version name
        // inserted.
        ActivityStackHelper.getInstance().currentActivity.apply {
            if (this is AppCompatActivity && !isFinishing) {
                val dialogFragment = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.OneButtonWithoutContent(
                        getString(R.string.MsgAlertBulletinError, getVersionName()),
                        getString(R.string.reload)
                    )
                )
                dialogFragment.isCancelable = false
                dialogFragment.setRightButtonClickListener {
                    execute(this)
                }
                dialogFragment.show(supportFragmentManager, "")
            }
        }
    }

    override fun showDateValidationErrorDialog() {
        ActivityStackHelper.getInstance().currentActivity.apply {
            if (this is AppCompatActivity && !isFinishing) {
                val dialogFragment = AppCommonDialogFragment.newInstance(
                    AppCommonDialogType.TwoButtonWithoutContent(
                        getString(R.string.please_check_if_the_phone_settings_are_set_to_the_current_time),
                        getString(R.string.reload), getString(R.string.go_to_settings)
                    )
                )
                dialogFragment.isCancelable = false
                // The settings button leaves the dialog open, so it is still there when the user
                // returns from the date settings. The other button retries the check.
                dialogFragment.setRightButtonDismissWhenClick(false)
                dialogFragment.setLeftButtonClickListener {
                    execute(this)
                }
                dialogFragment.setRightButtonClickListener {
                    val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                    // The settings screen is launched only if some activity can handle the
                    // date-settings intent.
                    if (intent.resolveActivity(packageManager) != null) {
                        dialogFragment.startActivity(intent)
                    }
                }
                dialogFragment.show(supportFragmentManager, "")
            }
        }
    }

    /*
     * 取得版本名稱
     */
    private fun getVersionName(): String {
        // The inner return exits getVersionName directly with DeviceHelper's value. The fixed
        // fallback string is used when there is no current activity, and it is also passed as
        // DeviceHelper's default.
        return ActivityStackHelper.getInstance().currentActivity?.let {
            return DeviceHelper.getAppVersionName(it, "3.29.0")!!
        } ?: "3.29.0"
    }

    /**
     * Required by the task callback interface; this kit does nothing after publishing.
     */
    @Throws(Exception::class)
    override fun afterPublishDoAnotherThing() {}

    override fun finishActivity() {}
}
