/*
 * Defines the link between the job-experience list section and its presenter. The view shows a
 * count title, an empty state, or a list of flexible items, and the presenter adds, updates and
 * removes entries and reports the current entities.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

import eu.davidea.flexibleadapter.items.IFlexible

interface ExpSectionContract {

    interface View : BaseViewInterface {

        /**
         * Receives the configured maximum and the number of items currently listed.
         */
        fun renderExpTitle(maxCount: Int, currentCount: Int)

        fun renderExpView()

        fun renderNonExpView()

        fun renderExpListView(viewModels: List<IFlexible<*>>)

    }

    interface Presenter : BasePresenter {

        fun setView(view: View)

        // Model, Render
        fun load(user: User?, maxAllowedCount: Int, data: List<ShortResumeJobExperienceEntity>)

        fun hasModify(): Boolean

        fun addItem(expEntry: ShortResumeJobExperienceEntity)

        fun updateItem(position: Int, expEntry: ShortResumeJobExperienceEntity)

        /**
         * The presenter removes the item by the iFlexible it is given; position is not used.
         */
        fun onItemDeletedClicked(position: Int, iFlexible: IFlexible<*>)

        // Get

        fun getEntry(): List<ShortResumeJobExperienceEntity>


    }
}
