package com.m104.presentation.feature.c_profile.view.fragment

import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.presenter.BasePresenter

import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Pairs the tag-input screen with its presenter. The presenter decides which recommended skill
 * tags to show and what happens when one is clicked. It then tells the View to add, remove or
 * refresh tags, or to switch the recommendation area on or off.
 */
interface TagInputContract {
    interface View : BaseViewInterface {
        fun changeRecommendTagStatus(isEnable: Boolean)
        /**
         * The callback is called with the clicked recommended item, and the View wires it to each
         * rendered tag.
         */
        fun renderRecommendSkillTags(flexibleList: List<IFlexible<*>>, recommendTagCallback: ClickCallback1<IFlexible<*>>)
        fun updateSelectedSkillTag()
        fun addSelectedSkillTag(item: IFlexible<*>)
        fun removeRecommendSkillTag(item: IFlexible<*>)
        fun showSelectedTagExceedMax(message: String)
    }

    interface Presenter : BasePresenter {
        fun setView(view: View)
        fun setMaxTagCount(count: Int)
        /**
         * Passing true turns recommendations off whatever the selected count is.
         */
        fun checkRecommendTagItemStatus(isRecommendTagEmpty: Boolean)
    }
}
