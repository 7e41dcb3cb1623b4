/*
 * Checks the bulletin file when the app comes to the foreground: downloads it on a worker thread,
 * then on the main thread hands the parsed bulletin to the listener, reports whether the service is
 * under maintenance and, when the show rules allow, shows the bulletin on the activity. taskFinish
 * tells whether a bulletin (or the maintenance notice) is now on screen. A missing file reports
 * doPublishNotOpen, a certificate judged expired or not yet valid (the phone's clock is off)
 * showDateValidationErrorDialog, any other failure doPublishFail.
 */
package com.m104.presentation.application

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParseException
import com.privitra.modules.bulletin.helper.BulletinModelHelper
import com.privitra.modules.bulletin.models.BulletinModel
import java.io.FileNotFoundException
import java.io.IOException
import java.security.cert.CertificateExpiredException
import java.security.cert.CertificateNotYetValidException
import timber.log.Timber

class CustomBackgroundLoadingTask(private val activity: Activity, private val url: String) {

    interface OnBulletinCallBack {
        fun showMaintaining(isMaintaining: Boolean)
        fun taskFinish(showBulletin: Boolean)
        fun customBulletinParser(notice: BulletinModel)
        fun openWebView(link: String)
        fun onDialogButtonClick(link: String)
        fun doPublishFail()
        fun doPublishNotOpen()
        fun showDateValidationErrorDialog()

        @Throws(Exception::class)
        fun afterPublishDoAnotherThing()
        fun finishActivity()
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: OnBulletinCallBack? = null

    fun addListener(listener: OnBulletinCallBack): CustomBackgroundLoadingTask {
        this.listener = listener
        return this
    }

    fun execute() {
        Thread({
            val model = try {
                BulletinModelHelper.getInstance().download(url)
            } catch (e: FileNotFoundException) {
                Timber.w(e, "Bulletin file not published: %s", url)
                mainHandler.post { fail { it.doPublishNotOpen() } }
                return@Thread
            } catch (e: IOException) {
                Timber.w(e, "Bulletin download failed: %s", url)
                val clockWrong = generateSequence(e as Throwable) { it.cause }
                    .any { it is CertificateExpiredException || it is CertificateNotYetValidException }
                mainHandler.post {
                    fail { if (clockWrong) it.showDateValidationErrorDialog() else it.doPublishFail() }
                }
                return@Thread
            } catch (e: JsonParseException) {
                Timber.w(e, "Bulletin unreadable: %s", url)
                mainHandler.post { fail { it.doPublishFail() } }
                return@Thread
            }
            mainHandler.post { onLoaded(model) }
        }, "CustomBackgroundLoadingTask").start()
    }

    private fun fail(report: (OnBulletinCallBack) -> Unit) {
        listener?.let {
            report(it)
            it.taskFinish(false)
        }
    }

    private fun onLoaded(model: BulletinModel) {
        val callBack = listener ?: return
        val helper = BulletinModelHelper.getInstance()
        callBack.customBulletinParser(model)
        val maintaining = helper.isMaintaining(model)
        callBack.showMaintaining(maintaining)
        if (maintaining) {
            callBack.taskFinish(true)
            return
        }
        if (!activity.isFinishing && helper.shouldShow(activity, model)) {
            helper.showBulletinDialog(activity, model) { link ->
                if (link.isNotEmpty()) {
                    callBack.openWebView(link)
                }
                callBack.onDialogButtonClick(link)
                try {
                    callBack.afterPublishDoAnotherThing()
                } catch (e: Exception) {
                    Timber.w(e, "Bulletin follow-up failed")
                }
            }
            callBack.taskFinish(true)
        } else {
            callBack.taskFinish(false)
        }
    }
}
