/*
 * Defines the presenter and view contract for a custom block entry. The presenter loads an entry,
 * optionally with an original copy, exposes both, and reports changes through hasModified. The
 * view extends DataLoadingView and Backwardable and renders the entry.
 */
package com.m104.presentation.feature.c_profile.view.custom.block

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.presenter.BasePresenter

interface CustomBlockContract {

    interface Presenter : BasePresenter {
        fun getData(): CustomV2BaseEntry?
        fun getOriginalData(): CustomV2BaseEntry?
        fun loadEntry(entity: CustomV2BaseEntry?)
        fun loadEntry(data: CustomV2BaseEntry?, originalData: CustomV2BaseEntry?)
        fun hasModified(): Boolean
        fun setView(view: CustomBlockContract.View?)
    }

    interface View : DataLoadingView, Backwardable {
        fun renderEntry(data: CustomV2BaseEntry)
    }
}
