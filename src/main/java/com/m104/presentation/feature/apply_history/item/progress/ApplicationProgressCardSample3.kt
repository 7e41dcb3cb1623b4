/*
 * Previews the card through the card-type builder instead of hand-built view data. A
 * GetApplyHistoryDetailResult.Data is filled with an apply record, a log list and a channel id.
 * Then ApplicationProgressCard.DeliveredNotYetRead.Normal turns it into the data that
 * ApplicationProgressCardView draws. The actions list is built first because the card type takes
 * it at construction.
 */
package com.m104.presentation.feature.apply_history.item.progress

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.m104.presentation.R
import com.m104.presentation.data.helper.ApplyLogHelper
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayAction
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayType
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLog
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogProgressStepStatus
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogType
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressCard
import com.m104.presentation.feature.apply_history.item.progress.model.toTextItem

@Preview(showBackground = true)
@Composable
private fun ApplicationProgressCardSample3() {
    // Both actions come from the ApplicationProgressCard factory helpers, and their click lambdas
    // are empty, so tapping does nothing in the preview.
    val actions = listOf(
        ApplicationProgressCard.buildResumeSnapshotAction(R.string.resume_snapshot.toTextItem(), {}),
        ApplicationProgressCard.buildCancelApplyAction(300, {})
    )

    // Data() is created empty and its fields are set inside apply, so any property not assigned
    // here keeps its default.
    val data = GetApplyHistoryDetailResult.Data().apply {
        applyData = ApplyData(
            applyNo = "AP20240520001",
            jobNo = "JOB7788",
            jobName = "Android 工程師",
            applyDate = "2024-05-20",
            orgNo = "ORG1234",
            orgName = "範例數位公司",
            isJobOpen = true,
            coarseLocation = "新北市新店區",
            salary = "月薪 50,000 ~ 70,000 元",
            seniorityReq = "3-5 年經驗",
            isOrgRead = false,
            isOrgReplied = false,
            source = "APP",
            displayAction = ApplyDisplayAction.CancelApply(3600),
            resumeNo = "RESUME001",
            snapshotId = 123456789L,
            replyStatus = "PENDING",
            applyDisplayType = ApplyDisplayType.DeliveredNotYetRead.Normal,
            replyDays = 0,
        )
        // The first log entry joins the same title three times, so the preview shows an overlong
        // step title. The other two entries come from ApplyLogHelper, which takes a Context.
        // LocalContext.current can only be read during composition, which is why the helper is
        // created here.
        applyLogList = listOf(
            ApplyLog(
                msg = "履歷表已投遞成功" + "履歷表已投遞成功" + "履歷表已投遞成功",
                type = ApplyLogType.APPLY,
                appearDateFormat = "05-18 12:28",
                status = ApplyLogProgressStepStatus.COMPLETED
            ),
            ApplyLogHelper(LocalContext.current).defaultTypeReadResume(),
            ApplyLogHelper(LocalContext.current).defaultTypeCompanyTalk()
        )
        channelId = "ch_01"
    }

    // This card type matches the DeliveredNotYetRead.Normal display type set on the record. It
    // keeps the actions passed in, and build(data) produces the view data from the filled result.
    val normalCardType = ApplicationProgressCard.DeliveredNotYetRead.Normal(actions)

    // The 16 dp padding goes through the modifier, so the data built from the result carries no
    // layout values.
    ApplicationProgressCardView(
        data = normalCardType.build(data),
        modifier = Modifier.padding(16.dp)
    )
}
