/*
 * Forwards exception messages and throwables to FAHelper only while the given activity exists, is
 * not finishing and has an application. Empty messages, null throwables and non-activity contexts
 * are dropped.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.app.Activity
import android.content.Context
import com.m104.presentation.feature.firebase_analytics.FAHelper

class FirebaseLogUtil {
    companion object {
        @JvmStatic
        fun log(activity: Activity?, msg: String?) {
            if (activity == null || activity.isFinishing || activity.application == null) {
                return
            }
            if (!msg.isNullOrEmpty()) {
                FAHelper.addLogExceptionMessage(msg)
            }
        }

        @JvmStatic
        fun log(context: Context?, msg: String?) {
            if (context is Activity) {
                // The smart cast to Activity selects the Activity overload, so this is not a call
                // to itself.
                log(context, msg)
            }
        }

        @JvmStatic
        fun log(activity: Activity?, t: Throwable?) {
            if (activity != null && !activity.isFinishing && activity.application != null && t != null) {
                FAHelper.addLogException(t)
            }
        }

        @JvmStatic
        fun log(context: Context?, t: Throwable?) {
            if (context is Activity) {
                log(context, t)
            }
        }
    }
}
