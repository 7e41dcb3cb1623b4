/*
 * Assembles one fixed sample ApplicationProgressData from string and drawable resources: two
 * actions, three progress steps, and no bottom message or button.
 */
package com.m104.presentation.feature.apply_history.item.progress.model

import androidx.compose.runtime.Composable

import com.m104.presentation.R

/**
 * Stateless singleton; each call constructs a new data object.
 */
object ApplicationProgressDataBuilder {

    /**
     * Builder：建立假資料的 ApplicationProgressData
     */
    @Composable
    fun buildSampleData(): ApplicationProgressData {
        // Marked @Composable, so it can only be called from inside composition. Only the first
        // step is COMPLETED and carries a date; the other two stay PENDING with null dates. Every
        // onClick is an empty lambda, and the countdown action starts at 202 seconds.
        return ApplicationProgressData(
            actions = listOf(
                ActionItem.Text(textItem = R.string.resume_snapshot.toTextItem(), onClick = {}),
                ActionItem.CountDownText(
                    textItem = R.string.cancel_interview.toTextItem(),
                    countdownSeconds = 202,
                    onClick = {}
                )
            ),
            steps = listOf(
                ProgressStep(
                    textItem = R.string.application_status_not_sent.toTextItem(),
                    dateTime = "05-18 12:28",
                    status = ProgressStep.ProgressStepStatus.COMPLETED,
                    iconRes = R.drawable.ic_check_icon
                ),
                ProgressStep(
                    textItem = R.string.resume_not_yet_read.toTextItem(),
                    dateTime = null,
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_view_icon
                ),
                ProgressStep(
                    textItem = R.string.b_has_not_replied.toTextItem(),
                    dateTime = null,
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_message_icon
                )
            )
        )
    }

}
