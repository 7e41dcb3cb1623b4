/*
 * Defines the MVP contract for the interview list screen. The presenter pushes the list, login
 * redirects and messages to the view.
 */
package com.m104.presentation.feature.interview.list

import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus

object MyInterviewContract {
    interface View {
        // 跳至登入頁
        fun openLoginPage()

        // Render Interview List
        fun renderInterviewList(list: List<MyIterViewListData>)

        // Show SnackBar
        fun showSnackBar(message: String)

    }

    interface Presenter {

        /**
         * Called before the other presenter methods so their results have a target.
         */
        fun setView(view: View)

        // Dispose use case
        fun disposeUseCase()

        // Get interview list
        fun getInterviewList()

        // Update interview status
        fun updateInterviewStatus(interviewId: Int, status: InterviewStatus)
    }
}
