/*
 * Declares the view and presenter contract for the resume visibility screen. The presenter gets
 * its view through setView, takes user actions such as switch toggles, choice picks, resume picks,
 * save and phone-setting folding, and answers through the view's render, show and navigation
 * methods. The view also supplies the Context and Activity the presenter needs.
 */
package com.m104.presentation.feature.resume_visibility.main

import android.app.Activity
import android.content.Context

import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingViewData
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.TitleProviderInterface

import kotlin.Unit

interface ResumeVisibilityContract {


    interface View : Backwardable, TitleProviderInterface {

        fun context(): Context

        fun activity(): Activity

        fun openWebView(url: String)

        fun openResumeOverviewPage()

        fun renderMatchSwitchArea(isVisible: Boolean)

        fun renderSaveButtonEnabled(isEnabled: Boolean)

        fun renderVisibilityModeView(
            mode: ResumeOpenStatus, shouldShowDetailedSettings: Boolean, isSettingAreaVisible: Boolean
        )

        fun showSnackBar(message: String)

        /**
         * The retry or exit behaviour is handed over as a lambda, so the view only shows the page
         * and wires the action to its button.
         */
        fun showFailedFullPageView(title: String, actionText: String, action: () -> Unit)

        /**
         * The continuation is passed as a callback rather than returned, so the caller's next step
         * runs only when the view invokes it.
         */
        fun showCheckCloseResumeDialog(continueAction: () -> Unit)

        fun onVisitCheckedClick(isActivated: Boolean, isLoading: Boolean)

        fun renderResumePhoneSetting(data: ResumeContactSettingViewData)

        /**
         * The four checked states are Int codes, the same type DataState stores for insurance,
         * marketing, funeral and job journal choices.
         */
        fun renderResumeAndVisibilitySettingsView(
            activeResumeState: ResumeOpenStatus, activeResumeName: String,
            insuranceCheckedState: Int, marketingCheckedState: Int,
            funeralCheckedState: Int, jobJournalCheckedState: Int
        )

        fun initMatchSwitchArea(matchCategoryText: String, isVisible: Boolean, hasSubscribedMatch: Boolean)
    }

    interface Presenter : BasePresenter {
        fun setView(view: ResumeVisibilityContract.View)

        fun checkMatchSwitchAreaVisibility()

        fun setUserHasClickedMatchSwitch()

        fun getMatchSubscription()

        fun setMatchSwitchCheckedStatus(isChecked: Boolean)

        /**
         * Unlike the view method of the same name, this takes an Int code where the view receives
         * two Booleans.
         */
        fun onVisitCheckedClick(isActivated: Int)

        fun logResumeVisibleSettingEvent(itemValue: FADef.Value)

        fun onOpenSettingSwitchClick()

        fun onInsuranceSelected(itemValue: Int)

        fun onMarketingSelected(itemValue: Int)

        fun onFuneralSelected(itemValue: Int)

        fun onSaveButtonClick()

        fun onPickResumeClick()

        fun setIsResumePhoneSettingFold(isFold: Boolean)

        fun changeResumePhoneSettingFoldStatus()

        fun setResumePhoneSettingStatus(status: ResumeContactSettingStatus)

        fun setResumeSemiOnToOpen()
    }

}
