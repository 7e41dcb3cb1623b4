/*
 * Holds the display data for one resume's detail view: progress and hints, name, links, the
 * sections already added and those still available to add, hint tags and ads. Added items and
 * available sub-items share ItemInterface, so both carry a content type and sortId. The ad getters
 * scan adList again on every read.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.m104.presentation.model.Tag

data class ResumeDetailOverview(
    val progress: Float,
    val progressHint: String,
    val resumeName: String,
    val isCompleted: Boolean,
    val backgroundImageUrl: String,
    val previewLink: String,
    val switchStatus: String,
    val aiResumeHint: String,
    val hasAiData: Boolean,
    val addedItemList: List<AddedItem>,
    val availableItemList: List<AvailableItem>,
    val hintList: List<Tag>,
    val hasBackground: Boolean,
    val isMasterResume: Boolean,
    val adList: List<ResumeAdModel>,
    val isEmployeeStatusInconsistent: Boolean
) {
    interface ItemInterface {
        val type: ResumeContentType
        val sortId: Int
    }

    data class AddedItem(
        override val type: ResumeContentType,
        val title: String,
        val isCompleted: Boolean,
        override val sortId: Int,
        val insertOrder: Int,
        val layoutKey: String,
        val isShowItemHint: Boolean
    ) : ItemInterface

    data class AvailableItem(
        val iconId: String,
        val title: String,
        val subItemList: List<AvailableSubItem>,
    )

    data class AvailableSubItem(
        override val type: ResumeContentType,
        val title: String,
        override val sortId: Int
    ) : ItemInterface, Comparable<AvailableSubItem> {
        /**
         * Orders by sortId first and falls back to title on ties, so (2,"Z") precedes (5,"A") and
         * (3,"A") precedes (3,"B"); it returns 0 only when both fields match.
         */
        override fun compareTo(other: AvailableSubItem) = if (sortId == other.sortId) {
            title.compareTo(other.title)
        } else if (sortId < other.sortId) {
            -1
        } else {
            1
        }
    }

    // First ad of the requested kind in adList, or null if there is none.
    val resumeClinicAd: ResumeAdModel.ResumeClinicAdModel?
        get() = adList.filterIsInstance<ResumeAdModel.ResumeClinicAdModel>().firstOrNull()

    /**
     * Same lookup for wage ads; the earliest match in adList wins.
     */
    val wageAd: ResumeAdModel.WageAdModel?
        get() = adList.filterIsInstance<ResumeAdModel.WageAdModel>().firstOrNull()

    companion object {
        const val TAG_HINT_FILL_WORK_SHIFT = "HINT_FILL_WORK_SHIFT"
    }
}
