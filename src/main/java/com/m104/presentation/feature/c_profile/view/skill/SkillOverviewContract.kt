/*
 * Declares the contract for the skill overview screen and its presenter. The presenter loads the
 * overview by resume number and turns it into list items with transformItemView. It passes those
 * items, with an entry callback, to renderOverview. It also toggles edit mode, reorders and adds
 * entries, and loads and updates a layout configuration. The View renders that configuration,
 * shows loading for it, and closes it with an Action.
 */
package com.m104.presentation.feature.c_profile.view.skill

import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.SkillOverview
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.presenter.BasePresenter
import eu.davidea.flexibleadapter.items.IFlexible

class SkillOverviewContract {
    interface View : DataLoadingView, Backwardable {
        fun renderOverview(list: List<IFlexible<*>>, callback: (entry: SkillEntry) -> Unit)
        fun renderEditModeViews(isEditMode: Boolean)
        fun openWebViewPage(url: String, title: String)

        fun renderLayoutConfigData(data: RemoteLayoutConfigData)
        /**
         * Accepts an Action with any type arguments, so the View does not depend on the concrete
         * action it is closed with.
         */
        fun closeLayoutConfigView(action: Action<*, *>?)
        fun renderLayoutConfigViewLoading(isLoading:Boolean)
    }

    interface Presenter : BasePresenter {
        fun getData(): SkillOverview
        fun hasModified(): Boolean
        fun setView(view: View)
        fun transformItemView(data: SkillOverview): List<IFlexible<*>>
        /**
         * Both handlers take a SkillEntry, the same shape as the callback that renderOverview
         * receives.
         */
        fun getLinkViewEvent(): (entry: SkillEntry) -> Unit
        fun getLinkClickEvent(): (entry: SkillEntry) -> Unit
        fun loadOverview(resumeNo: String)
        fun loadLayoutConfig(resumeNo: String)
        /**
         * Takes the resume number and a list of strings giving the new order of the entries.
         */
        fun changeItemOrder(resumeNo: String, sortList: List<String>)
        fun showEditViews()
        fun hideEditViews()
        fun isEditMode(): Boolean
        fun updateLayoutConfig(resumeNo: String, configValue: String, isShowPreview:Boolean)
        fun addEntry(resumeNo: String)
        fun resetAdViewHistory()
        fun getOriginalData(): SkillOverview?
    }
}
