/*
 * Runs an age check each time any activity resumes and, when the result is Blocked, shows a
 * blocking alert over that activity. The check is launched on the main thread. An atomic flag
 * allows only one check at a time. isAlertShowing is set when the alert appears and cleared when
 * an activity is destroyed, and it suppresses new checks while the alert is up. Exceptions thrown during the check
 * are logged and the user is let through.
 */
package com.m104.presentation.feature.agegate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.m104.presentation.feature.agegate.ui.AgeGateAlertDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class AgeGateInterceptor(
    private val ageGateManager: AgeGateManager
) : Application.ActivityLifecycleCallbacks {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later resumes can still
     * launch. The Main dispatcher lets showBlockingAlert touch the UI directly.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val isChecking = AtomicBoolean(false)
    private var isAlertShowing = false

    override fun onActivityResumed(activity: Activity) {
        // compareAndSet claims the flag only when no check is running. For example, if two resumes
        // arrive in quick succession, the second sees true and returns.
        if (!isChecking.compareAndSet(false, true)) {
            Timber.d("Age verification already in progress, skipping")
            return
        }

        if (isAlertShowing) {
            // The flag is released here because no coroutine runs, so the finally block will never
            // reset it.
            isChecking.set(false)
            Timber.d("Alert already showing, skipping age verification")
            return
        }

        scope.launch {
            try {
                when (val result = ageGateManager.checkAgeVerification()) {
                    is AgeVerificationResult.Allowed -> {
                        Timber.d("User allowed (status: ${result.status})")
                    }
                    is AgeVerificationResult.Blocked -> {
                        Timber.w("User blocked (status: ${result.status})")
                        showBlockingAlert(activity, result)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Age verification failed with exception, allowing user (Fail-Open)")
            } finally {
                // Releasing the flag in finally covers the allowed, blocked and thrown cases
                // alike, so the next resume can check again.
                isChecking.set(false)
            }
        }
    }

    private fun showBlockingAlert(activity: Activity, result: AgeVerificationResult.Blocked) {
        // A check can finish after the activity has started finishing. In that case no alert is
        // shown and isAlertShowing stays false.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        isAlertShowing = true

        try {
            AgeGateAlertDialog.show(activity, result.alertModel)
        } catch (e: Exception) {
            Timber.e(e, "Failed to show blocking alert")
            // Cleared so that a failed show does not suppress every later check.
            isAlertShowing = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // The alert stays attached while its activity is only paused, so the flag is kept and the
        // next resume does not stack another alert over it.
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Destroying the activity removes its alert, so the next resume runs a fresh check and can
        // show the alert again.
        isAlertShowing = false
    }

    companion object {
        private const val TAG = "AgeGateInterceptor"
    }
}
