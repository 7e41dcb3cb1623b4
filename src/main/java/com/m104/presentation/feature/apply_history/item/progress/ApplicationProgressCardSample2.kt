/*
 * Previews the same progress card as the first sample, but with two text actions and a bottom
 * message that is plain text only. The steps use positional arguments in title, time, status and
 * icon order, the same order the first sample names explicitly.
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
 * The function is private and not called in this file, so only the preview tooling reaches it
 * through the Preview annotation.
 */
@Preview(showBackground = true)
@Composable
private fun ApplicationProgressCardSample2() {
    // BottomMessage gets only text, so its link text and link handler take the defaults its class
    // declares. The PENDING step again has a null time, like in the first sample.
    val data = ApplicationProgressData(
        actions = listOf(
            ActionItem.Text(textItem = "履歷快照".toTextItem(), onClick = {}),
            ActionItem.Text(textItem = "履歷分析建議改善".toTextItem(), onClick = {})
        ),
        steps = listOf(
            ProgressStep("履歷表已投遞成功".toTextItem(), "05-18 12:28", ProgressStep.ProgressStepStatus.COMPLETED, R.drawable.ic_check_icon),
            ProgressStep("企業已讀取履歷表".toTextItem(), "05-18 12:28", ProgressStep.ProgressStepStatus.COMPLETED, R.drawable.ic_view_icon),
            ProgressStep("尚未回覆".toTextItem(), null, ProgressStep.ProgressStepStatus.PENDING, R.drawable.ic_message_icon)
        ),
        bottomMessage = BottomMessage(
            textItem = "你在 60 天內已應徵此職務 3 次，重複應徵可能降低企業邀約意願，建議試試其他職缺！".toTextItem()
        ),
        bottomButton = BottomButton(
            textItem = "看看其他推薦工作".toTextItem(),
            onClick = { },
            style = BottomButton.BottomButtonStyle.OUTLINE
        )
    )

    ApplicationProgressCardView(
        data = data,
        modifier = Modifier.padding(16.dp)
    )
}
