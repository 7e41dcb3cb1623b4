/*
 * Checks the intent of every resumed Activity for a pending Firebase Dynamic Link, handling each
 * link once, keyed by its click timestamp. A new link opens the ad entry page and, when it equals
 * the intent's data, is also published on dynamicEvent. attach must be called with the Application
 * before anything happens. isAppLinkTrigger is shared state: when set, the next successful lookup
 * is skipped and the flag is cleared.
 */
package com.m104.presentation.util.helpers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.m104.presentation.feature.ad.DynamicLinkToAdActivity
import com.m104.presentation.util.utilities.DynamicEntryPointUtil

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import timber.log.Timber

/**
 * 動態連結處理Helper
 */
object DynamicLinkHelper {
    /**
     * A PublishSubject, so subscribers only receive links emitted after they subscribe; nothing is
     * replayed.
     */
    @JvmStatic
    val dynamicEvent: Subject<Uri> = PublishSubject.create()
    /**
     * Click timestamps of links already handled, kept for the process lifetime, so the same link
     * re-read from an intent on later resumes fires only once.
     */
    private val actionExecutedList: HashSet<String> = HashSet()

    var isDynamicLinkOpen: Boolean = false
    var isAppLinkTrigger = false

    private fun checkFromDynamicLink(activity: Activity, intent: Intent) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                if (activity.isFinishing) return@addOnSuccessListener

                // The flag consumes exactly one callback, and that link is ignored entirely, not
                // even recorded as executed.
                if (isAppLinkTrigger) {
                    isAppLinkTrigger = false
                    return@addOnSuccessListener
                }

                val deepLink = pendingDynamicLinkData?.run {
                    Timber.d("timestamp : %s", "$clickTimestamp")
                    // This return leaves the whole listener, so a repeated timestamp skips both
                    // the event and the ad page; null link data leaves deepLink null and nothing
                    // happens.
                    if (checkIsExecuted("$clickTimestamp")) return@addOnSuccessListener
                    addToExecutedList("$clickTimestamp")
                    link
                }


                deepLink?.takeIf {
                    // The event is emitted only when the resolved link equals the Activity
                    // intent's own data Uri.
                    it == intent.data
                }?.run {
                    dynamicEvent.onNext(this)
                }

                deepLink?.run {
                    // The ad page opens for every new link, whether or not it matched the intent
                    // data.
                    actionTrigger(activity, this)
                }
            }
            .addOnFailureListener {

            }
    }

    private fun actionTrigger(activity: Activity, deepLink: Uri) {
        DynamicEntryPointUtil.entryDynamicLinkToAdPage(activity, deepLink.toString())
    }

    /**
     * 註冊 Activity 生命週期回調
     * @param application
     */
    fun attach(application: Application) {
        // Unregistering first keeps repeated attach calls from adding the callbacks twice and
        // checking each resume twice.
        application.unregisterActivityLifecycleCallbacks(callbacks)
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * 檢查是否曾執行過
     */
    private fun checkIsExecuted(taskId: String): Boolean {
        return actionExecutedList.contains(taskId)
    }

    /**
     * 加入執行清單
     */
    private fun addToExecutedList(taskId: String) {
        actionExecutedList.add(taskId)
    }

    /**
     * 夾取Activity回調
     */
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        // This check runs on every resume rather than only on creation; DynamicLinkToAdActivity is
        // skipped so the page a link opens does not look up the link again.
        override fun onActivityResumed(activity: Activity) {
            activity.run {
                if (this.intent != null &&
                    this !is DynamicLinkToAdActivity
                ) {
                    checkFromDynamicLink(activity, activity.intent)
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

    }
}
