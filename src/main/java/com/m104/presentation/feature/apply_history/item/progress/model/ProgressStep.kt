/*
 * Holds one step of an application's progress timeline for display: its label as a TextItem, an
 * optional date-time text, a display status mapped from the domain status, and an optional
 * drawable icon id.
 */
package com.m104.presentation.feature.apply_history.item.progress.model

import androidx.annotation.DrawableRes
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogProgressStepStatus

data class ProgressStep(
    val textItem: TextItem,
    val dateTime: String? = null,
    val status: ProgressStepStatus,
    @DrawableRes
    val iconRes: Int? = null
) {
    /**
     * 審核狀態
     */
    enum class ProgressStepStatus {
        COMPLETED,
        IN_PROGRESS,
        PENDING;

        companion object {
            /**
             * Maps each domain status one-to-one onto the display status of the same name. Because
             * the when is the return value, it must cover every domain case, so this mapping has
             * to change whenever a domain status is added.
             */
            fun transform(applyLogProgressStepStatus: ApplyLogProgressStepStatus): ProgressStepStatus {
                return when (applyLogProgressStepStatus) {
                    ApplyLogProgressStepStatus.COMPLETED -> COMPLETED
                    ApplyLogProgressStepStatus.IN_PROGRESS -> IN_PROGRESS
                    ApplyLogProgressStepStatus.PENDING -> PENDING
                }
            }
        }
    }
}
