/*
 * Defines the two sides of the focus-company screen. The View renders the follow status, messages,
 * switch locking and the unfollow confirmation. The Presenter takes the company data and user
 * actions and reports back through the View.
 */
package com.m104.presentation.feature.focus_company

import android.content.Context

import com.m104.presentation.domain.function.my_saved.interactor.model.FocusCompanyStatusResult

interface FocusCompanyContract {
    interface View {
        fun context(): Context
        fun renderCompanyFocusStatus(data: FocusCompanyStatusResult.Data)
        fun showSnackBar(message: String)
        fun isLockAllSwitch(isLock: Boolean)
        fun showCheckUnFocusDialog(onConfirm: () -> Unit, onCancel: () -> Unit)
        fun unFocusCompanySuccess()
    }

    interface Presenter {
        fun setView(view: View)
        fun initData(companyNo: String, source: String)
        fun getCompanyFocusStatus()
        fun updateNewJobSetting(isEnable: Boolean)
        fun updateNewNewsNotifySetting(isEnable: Boolean)
        fun updateBigFocusNotifySetting(isEnable: Boolean)
        /**
         * Runs either action or onCancel depending on its check. This matches the confirm/cancel
         * shape of showCheckUnFocusDialog on the View.
         */
        fun checkFollowedJobsCountBeforeAction(action: () -> Unit, onCancel: () -> Unit)
        fun unFocusCompany()
        fun onDestroyView()
    }
}
