/*
 * Declares the contract between the skill-edit screen and its presenter. The presenter loads a
 * SkillEntry, either by resume number and sort id or from entries already in hand. It then drives
 * the View: it renders the name and description with callbacks for edits, fills the recommended
 * and selected tag areas, and moves tags between them. It also updates the selected count, the
 * over-limit message and the tips. The View reports edits back through the lambdas passed to
 * renderEntry, and the presenter keeps both the current and the original data alongside
 * hasModified.
 */
package com.m104.presentation.feature.c_profile.view.skill

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.presenter.BasePresenter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Only groups the two nested interfaces; it has no members of its own.
 */
class SkillEditContract {
    /**
     * Implemented by the screen, which must also meet DataLoadingView and Backwardable. The add
     * and remove pairs take IFlexible items, so one item can be moved between the recommended and
     * selected areas. Each render-list method also receives a callback that is called with an item
     * and returns a Boolean.
     */
    interface View : DataLoadingView, Backwardable {

        /**
         * 渲染技能名稱、描述。
         */
        fun renderEntry(
            data: SkillEntry,
            onSkillNameChanged: (String) -> Unit,
            onSkillDescClick: () -> Unit,
            onSkillSelectedTagChange: (List<SkillEntry.Keyword>) -> Unit
        )

        /**
         * 渲染推薦 Skill 語法。
         */
        fun renderRecommendSkillTags(flexibleList: List<IFlexible<*>>, recommendTagCallback: (IFlexible<*>) -> Boolean)

        /**
         * 更新最上方選取 Skill 語法統計數字。
         */
        fun updateSelectedSkillTagCount(count: String, color: Int)

        /**
         * 改變推薦語法背景、字體顏色。
         */
        fun changeRecommendTagStatus(isEnable: Boolean)

        /**
         * 把推薦語法添加到選取區塊。
         */
        fun addSelectedSkillTag(item: IFlexible<*>)

        /**
         * 從選取區塊中移除推薦語法。
         */
        fun removeSelectedSkillTag(item: IFlexible<*>)

        /**
         * 從推薦區塊裡面添加推薦語法。
         */
        fun addRecommendSkillTag(item: IFlexible<*>)

        /**
         * 從推薦區塊裡面移除推薦語法。
         */
        fun removeRecommendSkillTag(item: IFlexible<*>)

        /**
         * 渲染勾選語法區塊。
         */
        fun renderSelectedSkillTags(flexibleList: List<IFlexible<*>>, selectedTagCallback: (IFlexible<*>) -> Boolean)

        /**
         * 清除已勾選的 Skill 語法。
         */
        fun clearSelectedSkillTags()

        /**
         * 渲染已勾選語法數量。
         */
        fun renderSelectedSkillTagDesc(isShow: Boolean)

        /**
         * 顯示已勾選語法數量超出。
         */
        fun showSelectedTagExceedMax(message: String)

        /**
         * 渲染勾選語法提示。
         */
        fun renderSkillFeatureTips(isShow: Boolean)

        /**
         * 控制勾選語法區塊顯示、隱藏。
         */
        fun renderShowSelectedTagContainer(isShow: Boolean)

        /**
         * Takes only the description string, so it can refresh that one field without rendering
         * the whole entry again through renderEntry.
         */
        fun renderSkillDescValue(value: String)
    }

    /**
     * The presenter holds a working copy and an original copy of the SkillEntry. The second
     * loadEntry overload accepts both copies directly, while the first takes only the resume
     * number and sort id. loadRecommendSkillTagsApi receives the name, the description and the
     * selected tags as plain strings.
     */
    interface Presenter : BasePresenter {
        /**
         * 取得履歷技能基本資料。
         */
        fun getData(): SkillEntry

        /**
         * 取得原始的履歷技能基本資料。
         */
        fun getOriginalData(): SkillEntry

        /**
         * 取得選取語法數量超出錯誤訊息。
         */
        fun getSelectedTagErrorMessage(): String

        /**
         * 是否有修改。
         */
        fun hasModified(): Boolean

        /**
         * 載入履歷技能。
         */
        fun loadEntry(resumeNo: String, sortId: String)

        /**
         * 載入履歷技能。
         */
        fun loadEntry(
            resumeNo: String,
            sortId: String,
            data: SkillEntry,
            originalData: SkillEntry
        )

        /**
         * 取得推薦技能標籤。
         */
        fun loadRecommendSkillTagsApi(skillName: String, skillDesc: String, selectedSkillTags: List<String>)

        /**
         * 設定View。
         */
        fun setView(view: View)

        /**
         * 設定技能描述字數上限。
         */
        fun setDescMaxInput(maxInput: Int)

        /**
         * 清除已勾選的推薦技能標籤。
         */
        fun clearSelectedSkillFeatureTags()

        /**
         * 確定儲存。
         */
        fun onSave()

        /**
         * 換一批推薦技能標籤。
         */
        fun onChangeRecommendTags()

        /**
         * 刪除當前編輯技能。
         */
        fun onDelete()
    }
}
