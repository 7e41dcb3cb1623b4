/*
 * Builds the Action that carries the localized message shown after a job has been followed.
 */
package com.m104.presentation.util.helpers

import android.content.Context

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action

/**
 * Action相關Helper Class
 */
object ActionHelper {

    /**
     * 關注職務後顯示的訊息
     */
    fun getShowFollowJobAction(context: Context): Action<String, String> {
        // The string is read from the given context on every call, so it follows that context's
        // locale.
        return Action(context.getString(R.string.the_job_has_been_followed_and_the_company_might_contact_me_initiativly))
    }
}
