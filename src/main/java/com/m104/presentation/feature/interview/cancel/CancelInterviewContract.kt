/*
 * Defines how the cancel screen and its presenter talk. The presenter is given a view and runs
 * cancelInterview, then reports through the success, failure or snackbar calls, and viewDestroy
 * and cleanup end the exchange.
 */
package com.m104.presentation.feature.interview.cancel

import com.m104.presentation.feature.interview.cancel.model.CancelInterviewInputModel
import com.m104.presentation.model.User

interface CancelInterviewContract {
    interface View {
        fun cancelSuccess(message: String)
        fun cancelFailure(message: String)
        fun renderFailedSnackBar(messageResId: Int, actionText: Int? = null, action: (() -> Unit)? = null)
        fun renderFailedSnackBar(message: String, actionText: Int? = null, action: (() -> Unit)? = null)
    }

    interface Presenter {
        fun setView(view: View)
        fun cancelInterview(user: User, model: CancelInterviewInputModel)
        fun viewDestroy()
        fun cleanup()
    }
}
