/*
 * Contract between a screen that edits one CustomV2Entry and its presenter. The presenter loads an
 * entry and hands it to the view through renderEntry, along with a title-change callback.
 * Afterwards it exposes the edited and original copies so callers can check hasModified before
 * leaving.
 */
package com.m104.presentation.feature.c_profile.view.custom.style

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry
import com.m104.presentation.presenter.BasePresenter

interface CustomTwoBlockContract {
    interface View : DataLoadingView, Backwardable {
        fun renderEntry(
            data: CustomV2Entry,
            onTitleChanged: InvokeCallback1<String>?
        )
    }

    interface Presenter : BasePresenter {
        fun setView(view: View?)
        fun loadEntry(resumeNo: String, sortId: String?, data: CustomV2Entry?)
        fun loadEntry(
            resumeNo: String,
            sortId: String?,
            data: CustomV2Entry?,
            originalData: CustomV2Entry?
        )

        fun getData(): CustomV2Entry?
        fun getOriginalData(): CustomV2Entry?
        fun hasModified(): Boolean
    }
}
