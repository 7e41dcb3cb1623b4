/*
 * Defines the contract for editing a custom resume section. The presenter gets an entry either by
 * resume number and sortId or from entries the caller already holds. It renders the entry through
 * the view and handles save, delete and modification checks. Layout config is loaded separately by
 * resume number, and the view gets loading, preview and data updates for it.
 */
package com.m104.presentation.feature.c_profile.view.custom

import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry
import com.m104.presentation.feature.c_profile.view.layoutconfig.LayoutConfigEntity
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.presenter.BasePresenter

interface CustomV2EditContract {

    interface Presenter : BasePresenter {

        fun setView(view: View)

        fun loadEntry(resumeNo: String?, sortId: String?, isForeign: Boolean)

        /**
         * Takes a working entry and a separate original entry from the caller instead of fetching
         * them by resumeNo and sortId.
         */
        fun loadEntry(
            resumeNo: String?,
            sortId: String?,
            data: CustomV2Entry?,
            originalData: CustomV2Entry?,
            isForeign: Boolean
        )

        fun onSave()

        fun onDelete()

        fun hasModified(): Boolean

        fun loadLayoutConfig(resumeNo: String?)

        fun trackExpatResumeAction(eventName: String)

        /**
         * Nullable, so callers must handle the case where no entry is held.
         */
        fun getData(): CustomV2Entry?

        fun getOriginalData(): CustomV2Entry?

        fun getRenderData(it: LayoutConfigEntity): CustomV2BaseEntry?
    }

    interface View : DataLoadingView, Backwardable {

        fun renderAction(action: Action<*, *>?)

        fun renderEntry(data: CustomV2Entry)

        /**
         * Lets the presenter give the view a replacement sortId.
         */
        fun reAssignSortId(sortId: String)

        fun renderLayoutConfigPreview(layoutConfigEntity: LayoutConfigEntity?)

        fun renderLayoutConfigData(remoteLayoutConfigData: RemoteLayoutConfigData?)

        /**
         * Switches the layout config loading state on or off.
         */
        fun renderLayoutConfigViewLoading(isLoading: Boolean)

        fun openWebViewPage(url: String, title: String = "")
    }
}
