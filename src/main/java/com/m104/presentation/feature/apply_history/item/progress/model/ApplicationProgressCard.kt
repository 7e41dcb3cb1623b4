/*
 * Models the progress card for a single job application as a sealed hierarchy grouped by how far
 * the employer has got with the resume. Every concrete card implements IApplicationProgressCard,
 * and its build method turns a GetApplyHistoryDetailResult.Data into ApplicationProgressData. Each
 * card receives its action list and any click callbacks when it is constructed. During build it
 * adds a fixed set of string resources for its bottom message and button. All cards derive their
 * step timeline from the same applyLogList through the companion's buildProgressSteps, and the
 * companion's other helpers produce the ActionItem values that fit the cards' action lists.
 */
package com.m104.presentation.feature.apply_history.item.progress.model

import com.m104.presentation.R
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLog
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult

/**
 * 個別履歷流程卡片
 */
sealed class ApplicationProgressCard {

    /**
     * 已寄出，企業未讀
     */
    sealed class DeliveredNotYetRead : ApplicationProgressCard() {

        /**
         * 收件夾未讀
         */
        data class Normal(
            val actions : List<ActionItem>
        ) : DeliveredNotYetRead(), IApplicationProgressCard {
            /**
             * The with receiver lets applyLogList resolve to applyData's field, and return@with
             * simply yields the constructed value. This variant sets only actions and steps,
             * leaving bottomMessage and button at whatever ApplicationProgressData defaults to.
             */
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                )
            }
        }

        /**
         * 60天內重複應徵同一職缺三次的提醒，並可查看其它推薦職缺
         */
        class Repeat(
            val actions : List<ActionItem>,
            val onOtherRecommendJobClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
        ) : DeliveredNotYetRead(), IApplicationProgressCard {
            /**
             * The button lambda closes over the applyData passed to this build call, so a click
             * reports the same record the card was built from. To reflect newer data, build must
             * be called again.
             */
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                    bottomMessage = BottomMessage(
                        textItem = R.string.applied_same_job_3_times_in_60_days_warning.toTextItem(),
                    ),
                    bottomButton = BottomButton(
                        textItem = R.string.view_other_recommended_jobs.toTextItem(),
                        onClick = { onOtherRecommendJobClickEvent.invoke(applyData) },
                        style = BottomButton.BottomButtonStyle.OUTLINE
                    )
                )
            }
        }

        /**
         * 14天內未收到企業已讀，請參考優化履歷建議
         */
        data class Over14Days(
            val actions : List<ActionItem>,
            val onSuggestionClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
            val onOtherRecommendJobClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
        ) : DeliveredNotYetRead(), IApplicationProgressCard {
            /**
             * Two separate callbacks are wired here. The message's action link goes to
             * onSuggestionClickEvent and the outlined button goes to
             * onOtherRecommendJobClickEvent, and both receive this call's applyData.
             */
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                    bottomMessage = BottomMessage(
                        textItem = R.string.resume_unread_over_14_days_question.toTextItem(),
                        highlightText = R.string.view_suggestions.toTextItem(),
                        onHighlightClick = { onSuggestionClickEvent.invoke(applyData) }
                    ),
                    bottomButton = BottomButton(
                        textItem = R.string.view_other_recommended_jobs.toTextItem(),
                        onClick = { onOtherRecommendJobClickEvent.invoke(applyData) },
                        style = BottomButton.BottomButtonStyle.OUTLINE
                    )
                )
            }
        }

        /**
         * 顯示應徵聯絡提醒，帶入回覆天數 replyDay（預設7天）
         */
        data class CompanyHasReply(
            val actions : List<ActionItem>,
            val replyDay : Int = 7,
        ) : DeliveredNotYetRead(), IApplicationProgressCard {
            /**
             * The notice is a TextItem copied with params replaced by a one-element list. With the
             * default, the string gets the argument list [7]; CompanyHasReply(actions, 3) would
             * give [3]. No button is added.
             */
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                    bottomMessage = BottomMessage(
                        textItem = R.string.application_contact_notice.toTextItem().copy(
                            args = listOf(replyDay)
                        )
                    )
                )
            }
        }
    }

    /**
     * 企業已讀，未回覆
     */
    sealed class CompanyReadNoReplyYet : ApplicationProgressCard() {

        /**
         * Produces the same data as Normal in this group: actions plus the step timeline, with no
         * message or button. The two variants differ only by type, so only code matching on the
         * type can tell them apart.
         */
        data class ApplyAgainOnNextDay(
            val actions : List<ActionItem>,
        ) : CompanyReadNoReplyYet(), IApplicationProgressCard {
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList)
                )
            }
        }

        /**
         * 顯示應徵聯絡提醒，帶入回覆天數 replyDay（預設7天）
         */
        data class CompanyHasReply(
            val actions : List<ActionItem>,
            val replyDay : Int = 7,
        ) : CompanyReadNoReplyYet(), IApplicationProgressCard {
            /**
             * Mirrors DeliveredNotYetRead.CompanyHasReply exactly, with the same default of 7 and
             * the same single-parameter notice. Only the enclosing group differs, so a change to
             * the notice usually belongs in both.
             */
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                    bottomMessage = BottomMessage(
                        textItem = R.string.application_contact_notice.toTextItem().copy(
                            args = listOf(replyDay)
                        )
                    )
                )
            }
        }

        /**
         * 企業已讀，未回覆
         */
        data class Normal(
            val actions : List<ActionItem>
        ) : CompanyReadNoReplyYet(), IApplicationProgressCard {
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList)
                )
            }
        }

        /**
         * 60天內重複應徵同一職缺三次的提醒，並可查看其它推薦職缺
         */
        data class Repeat(
            val actions : List<ActionItem>,
            val onOtherRecommendJobClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
        ) : CompanyReadNoReplyYet(), IApplicationProgressCard {
            /**
             * Builds the same output as DeliveredNotYetRead.Repeat. This one is a data class, so
             * two instances with equal actions and the same callback reference compare equal.
             */
            override fun build(applyData: GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                    bottomMessage = BottomMessage(
                        textItem = R.string.applied_same_job_3_times_in_60_days_warning.toTextItem(),
                    ),
                    bottomButton = BottomButton(
                        textItem = R.string.view_other_recommended_jobs.toTextItem(),
                        onClick = { onOtherRecommendJobClickEvent.invoke(applyData) },
                        style = BottomButton.BottomButtonStyle.OUTLINE
                    )
                )
            }
        }

        /**
         * 企業已讀超過14天未回覆，請參考優化履歷建議
         */
        data class Over14Days(
            val actions : List<ActionItem>,
            val onSuggestionClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
            val onOtherRecommendJobClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
        ) : CompanyReadNoReplyYet(), IApplicationProgressCard {
            /**
             * Differs from DeliveredNotYetRead.Over14Days only in the hint, which uses
             * employer_read_over_14_days_no_response_reason instead of the unread-over-14-days
             * question. The suggestion link and the recommendation button are wired identically.
             */
            override fun build(applyData: GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                    bottomMessage = BottomMessage(
                        textItem = R.string.employer_read_over_14_days_no_response_reason.toTextItem(),
                        highlightText = R.string.view_suggestions.toTextItem(),
                        onHighlightClick = { onSuggestionClickEvent.invoke(applyData) }
                    ),
                    bottomButton = BottomButton(
                        textItem = R.string.view_other_recommended_jobs.toTextItem(),
                        onClick = { onOtherRecommendJobClickEvent.invoke(applyData) },
                        style = BottomButton.BottomButtonStyle.OUTLINE
                    )
                )
            }
        }
    }

    /**
     * 企業有已讀回復
     */
    sealed class CompanyHasReplied : ApplicationProgressCard() {

        /**
         * 已收到企業回覆
         */
        data class Normal(
            val actions : List<ActionItem>,
            val onSuggestionClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
            val onBcCommunicationClickEvent : (GetApplyHistoryDetailResult.Data) -> Unit,
        ) : CompanyHasReplied(), IApplicationProgressCard {
            /**
             * The only card whose button goes to onBcCommunicationClickEvent instead of
             * recommended jobs. Its hint link still calls onSuggestionClickEvent, and each
             * callback gets this call's applyData.
             */
            override fun build(applyData : GetApplyHistoryDetailResult.Data) : ApplicationProgressData = with(applyData) {
                return@with ApplicationProgressData(
                    actions = actions,
                    steps = buildProgressSteps(applyLogList),
                    bottomMessage = BottomMessage(
                        textItem = R.string.received_employer_reply_interview_invitation_tips.toTextItem(),
                        highlightText = R.string.view_suggestions.toTextItem(),
                        onHighlightClick = { onSuggestionClickEvent.invoke(applyData) }
                    ),
                    bottomButton = BottomButton(
                        textItem = R.string.chat_with_b.toTextItem(),
                        onClick = { onBcCommunicationClickEvent.invoke(applyData) },
                        style = BottomButton.BottomButtonStyle.OUTLINE
                    )
                )
            }
        }
    }

    /**
     * Shared helpers live in the companion so that every nested card, and code outside the
     * hierarchy, can reach them without an instance.
     */
    companion object {
        /**
         * Maps each ApplyLog to one ProgressStep in list order, so three logs give three steps and
         * an empty list gives an empty timeline. The status is converted by
         * ProgressStepStatus.transform, and icon is null whenever the log's type is null.
         */
        fun buildProgressSteps(logs : List<ApplyLog>) : List<ProgressStep> =
            logs.map { applyLog ->
                ProgressStep(
                    textItem = applyLog.msg.toTextItem(),
                    dateTime = applyLog.appearDateFormat,
                    status = ProgressStep.ProgressStepStatus.transform(applyLog.status),
                    iconRes = applyLog.type?.icon,
                )
            }

        /**
         * 動作列項目
         */
        fun buildResumeSnapshotAction(
            textItem : TextItem,
            onClickEvent : () -> Unit,
        ) : ActionItem.Text = ActionItem.Text(
            textItem = textItem,
            onClick = onClickEvent
        )

        /**
         * Unlike buildResumeSnapshotAction, the label is fixed to the
         * resume_improvement_suggestion string, so only the click handler varies between calls.
         */
        fun buildApplyAnalysisAction(
            onClickEvent : () -> Unit,
        ) : ActionItem.Text = ActionItem.Text(
            textItem = R.string.resume_improvement_suggestion.toTextItem(),
            onClick = onClickEvent
        )

        /**
         * The countdown flag is derived from the value. Passing 0 gives shouldCountDown false,
         * while passing 30 gives true with countDownSeconds 30. Any non-zero value, including a
         * negative one, turns the countdown on.
         */
        fun buildCancelApplyAction(
            countDown : Long,
            onClickEvent : () -> Unit,
        ) : ActionItem.CountDownText = ActionItem.CountDownText(
            textItem = R.string.cancel_application.toTextItem(),
            onClick = onClickEvent,
            countdownSeconds = countDown,
            isEnabled = countDown != 0L
        )
    }
}
