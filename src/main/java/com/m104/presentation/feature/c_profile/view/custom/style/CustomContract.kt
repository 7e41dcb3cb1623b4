/*
 * Splits an entry editor into a view and a presenter. The presenter is handed its view through
 * setView and loads an entry; the view draws it and sends title, link, description, date and
 * ongoing edits back through callbacks. A date picker reports year, month and day, and the chosen
 * values come back through the view's render methods.
 */
package com.m104.presentation.feature.c_profile.view.custom.style

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.InvokeCallback3
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.FileEntity
import com.m104.presentation.presenter.BasePresenter

interface CustomContract {
    interface View: DataLoadingView, Backwardable {
        fun renderEntry(
                data: CustomV2BaseEntry,
                onTitleChanged: InvokeCallback1<String>?,
                onDescClicked: InvokeCallback?,
                onUrlChanged: InvokeCallback1<String>?,
                onStartDateClicked: InvokeCallback?,
                onEndDateClicked: InvokeCallback?,
                onOngoingChanged: InvokeCallback1<Boolean>?
        )

        fun renderDatePicker(input: String?, yearMonthDayCallback: InvokeCallback3<Int, Int, Int>?)
        fun renderStartDateValue(value: String)
        fun renderEndDateValue(value: String)
        fun renderDescValue(value: String)
    }

    interface Presenter: BasePresenter {

        fun loadEntry(resumeNo: String, type: String, data: CustomV2BaseEntry?)

        /**
         * Overload that also takes an original entry, the counterpart of getOriginalData next to
         * getData.
         */
        fun loadEntry(resumeNo: String, type: String, data: CustomV2BaseEntry?, originalData: CustomV2BaseEntry?)

        fun hasModified(): Boolean
        fun setView(view: CustomContract.View?)
        /**
         * The id of the uploaded file arrives through fileIdCallback, not as a return value.
         */
        fun uploadFile(type: FileEntity.Type, filePath: String?, fileIdCallback: InvokeCallback1<String>?)

        fun getData(): CustomV2BaseEntry?
        fun getOriginalData(): CustomV2BaseEntry?
    }
}
