/*
 * Defines the contract between the screen that edits a resume's job-demand entry and its
 * presenter. The presenter loads a DemandEntry for a resume number, gives the view the entry
 * together with one callback per editable field, and saves it. Separate render methods on the view
 * take display strings for single fields. A pair of layout-config calls loads and updates a remote
 * layout setting, with the view showing its loading state, data and closing.
 */
package com.m104.presentation.feature.c_profile.view.demand

import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.presenter.BasePresenter

object DemandEditContract {
    interface View : DataLoadingView, Backwardable {
        /**
         * Value callbacks carry the edited value directly: integer lists for the multi-choice job
         * type and shift, booleans for the toggles, and strings for the title and remote work. The
         * no-argument callbacks only report a tap on a field, and each such field has its own
         * render method that takes a display string.
         */
        fun renderEntry(
            data: DemandEntry,
            onJobTypeChanged: (List<Int>) -> Unit,
            onWorkingLocationClick: () -> Unit,
            onSalaryClick: () -> Unit,
            onAcceptAmsChanged: (Boolean) -> Unit,
            onJobShiftChanged: (List<Int>) -> Unit,
            onAvailableDateClick: () -> Unit,
            onAcceptShiftChanged: (Boolean) -> Unit,
            onJobTitleChanged: (String) -> Unit,
            onJobCatClick: () -> Unit,
            onJobContentClick: () -> Unit,
            onIndCatClick: () -> Unit,
            onRemoteWorkChanged: (String) -> Unit
        )

        fun renderWorkingLocation(value: String)
        fun renderAvailableDate(value: String)
        fun renderDesireSalary(value: String)
        fun openOtherShiftPage(currentContent: String)
        fun renderOtherShiftView(otherShift: String)
        fun renderDesireJobContent(value: String)
        fun renderDesireJobCat(value: String)
        fun renderDesireIndustry(value: String)
        fun renderLayoutConfigViewLoading(isLoading: Boolean)
        fun renderLayoutConfigData(data: RemoteLayoutConfigData)
        fun closeLayoutConfigView(action: Action<Any, Any>?)
        fun openWebViewPage(url: String, title: String)
    }

    interface Presenter : BasePresenter {
        fun loadEntry(resumeNo: String)
        /**
         * Takes a current entry and a separate original entry, the same two roles that getData and
         * getOriginalData expose.
         */
        fun loadEntry(resumeNo: String, data: DemandEntry?, originalData: DemandEntry?)
        fun getData(): DemandEntry?
        fun getOriginalData(): DemandEntry?
        fun hasModified(): Boolean
        fun setView(view: View)
        fun onSave()
        fun onSave(successCallback: InvokeCallback1<SimpleResult>)
        fun onClickedOtherShift()
        fun updateOtherShift(otherShift: String)
        fun loadLayoutConfig(resumeNo: String)
        fun updateLayoutConfig(resumeNo: String, configValue: String, isShowPreview: Boolean)
    }
}
