/*
 * Defines the two roles of a screen that hosts the resume visibility settings and a resume picker.
 * The presenter gets its view through setView before viewReady. It then drives rendering, picker
 * launch, dismissal and closing through the view's methods. The view also answers back navigation
 * and exit confirmation through the interfaces it inherits.
 */
package com.m104.presentation.feature.resume_visibility.navigate

import android.content.Context
import com.annimon.stream.function.BiConsumer
import com.m104.presentation.app_core.view.RequireExitConfirmation
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.presenter.BasePresenter

interface ResumeVisibilityNavigateContract {

    interface View : Backwardable, RequireExitConfirmation {

        fun context(): Context

        /**
         * 顯示履歷可見度設定
         */
        fun renderResumeVisibilityView()

        /**
         * 顯示選擇履歷視圖
         */
        fun renderResumePickerView(resumeNo: String?, resumeSelectCallback: BiConsumer<String?, String?>)

        /**
         * 關閉目前視圖
         */
        fun dismissCurrentView()

        /**
         * 結束自己
         */
        fun closeView()

        /**
         * Backwardable's back action for the view, which is separate from Presenter.goBack that
         * goes through dismissCurrentView.
         */
        override fun goBack()
    }


    interface Presenter : BasePresenter {

        /**
         * 顯示選擇履歷
         */
        fun goResumePicker()

        /**
         * 是否需要顯示離開提示
         */
        fun showExitWarning(): Boolean

        /**
         * step上一頁
         */
        fun goBack()

        /**
         * 關閉設定頁面
         */
        fun closeView()

        /**
         * 設定View
         */
        fun setView(view: View)

    }
}
