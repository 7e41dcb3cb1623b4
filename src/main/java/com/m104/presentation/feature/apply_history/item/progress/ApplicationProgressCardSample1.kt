/*
 * Renders a design-time preview of the application progress card from data written by hand. The
 * data holds one text action, three progress steps, a bottom message with a link and an
 * outline-style button. The whole ApplicationProgressData is built inside the composable and
 * passed once to ApplicationProgressCardView. Every click lambda is empty, so the preview shows
 * layout only.
 */
package com.m104.presentation.feature.apply_history.item.progress

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.m104.presentation.R
import com.m104.presentation.feature.apply_history.item.progress.model.ActionItem
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressData
import com.m104.presentation.feature.apply_history.item.progress.model.BottomButton
import com.m104.presentation.feature.apply_history.item.progress.model.BottomMessage
import com.m104.presentation.feature.apply_history.item.progress.model.ProgressStep
import com.m104.presentation.feature.apply_history.item.progress.model.toTextItem

/**
 * The function is private, so nothing outside this file can call it. The preview tooling picks it
 * up through the Preview annotation, and showBackground paints a background behind the card.
 */
@Preview(showBackground = true)
@Composable
private fun ApplicationProgressCardSample1() {
    // The first two steps are COMPLETED with a time, and the last is PENDING with a null time. The
    // message text comes from a string resource whose copy sets boldWords, and the link text has
    // its own click handler.
    val data = ApplicationProgressData(
        actions = listOf(
            ActionItem.Text(
                textItem = "履歷快照".toTextItem(),
                onClick = {}
            )
        ),
        steps = listOf(
            ProgressStep(
                textItem = "履歷表已投遞成功".toTextItem(),
                dateTime = "05-18 12:28",
                status = ProgressStep.ProgressStepStatus.COMPLETED,
                iconRes = R.drawable.ic_check_icon
            ),
            ProgressStep(
                textItem = "企業已讀取履歷表".toTextItem(),
                dateTime = "05-18 12:28",
                status = ProgressStep.ProgressStepStatus.COMPLETED,
                iconRes = R.drawable.ic_view_icon
            ),
            ProgressStep(
                textItem = "尚未回覆".toTextItem(),
                dateTime = null,
                status = ProgressStep.ProgressStepStatus.PENDING,
                iconRes = R.drawable.ic_message_icon
            )
        ),
        bottomMessage = BottomMessage(
            textItem = R.string.application_contact_notice.toTextItem().copy(
                args = listOf(7)
            ),
            highlightText = "查看建議".toTextItem(),
            onHighlightClick = {}
        ),
        bottomButton = BottomButton(
            textItem = "看看其他推薦工作".toTextItem(),
            onClick = { },
            style = BottomButton.BottomButtonStyle.OUTLINE
        )
    )

    // The 16 dp padding goes in through the modifier parameter, so the data object holds no layout
    // values.
    ApplicationProgressCardView(
        data = data,
        modifier = Modifier.padding(16.dp)
    )
}
