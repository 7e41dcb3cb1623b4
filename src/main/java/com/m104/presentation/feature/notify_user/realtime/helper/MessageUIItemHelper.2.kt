/*
 * Builds the chat-bubble text and action buttons for interview-invitation and
 * onboarding-willingness events in the realtime message list. Event fields become a list of
 * MessageItem rows, each with a label, a value and an optional link callback, and
 * formatMessageContent turns that list into one Spanned. Every user tap goes to a single
 * clickCallback as a MessageClickEvent. For interviews, bindInterviewButtons uses the status and
 * the meeting times to choose between accept/decline buttons and a status text. A tap writes the
 * new status into the event and then emits PerformInterviewEvent followed by ReplyEvent.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.databinding.ViewMultipleInterviewsItemBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InterviewEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.WillingEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.ReplyStatus
import com.m104.presentation.extension.disableSelectionDrag
import com.m104.presentation.extension.invisible
import com.m104.presentation.extension.toMillSecondForLocale
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.util.utilities.TimeUtil
import timber.log.Timber

object MessageUIItemHelper {

    /**
     * Adds rows in a fixed order, which is the display order: a date row only when exactly one
     * valid time exists, then location, contact name, contact phone, and attachments last.
     */
    private fun formatInterviewExtraContent(
        message: IMessage,
        context: Context,
        event: InterviewEventEntity,
        clickCallback: (MessageClickEvent) -> Unit,
    ): Spanned {
        val messageList = mutableListOf<MessageItem>()

        // 找出面試時間
        val meetingTimeList = event.replyMeetingTimeList ?: emptyList()
        // An empty or null replyMeetingTimeList falls back to the single meetingTime. For example,
        // a null list with a null meetingTime gives [null], and the filter below reduces it to an
        // empty list, so no date row is added.
        val dateTimeList = meetingTimeList.takeIf { it.isNotEmpty() } ?: listOf(event.meetingTime)
        val validDateTimeList = dateTimeList.filterNotNull()

        // With several candidate times no date row is added here, so a single date shows only for
        // single-time invitations.
        if (validDateTimeList.size == 1) {
            val dateTime = validDateTimeList.first()
            messageList.add(
                MessageItem.TextMessage(
                    "${context.getString(R.string.txt_message_list_interview_date).addString("：")}", // 面試主題+日期
                    formatDateWithTime(dateTime),
                ),
            )
        }
        // A tapped location URI that contains a URL is sent as UrlEvent, and any other URI is sent
        // as MapEvent. A null link or a null uri sends nothing.
        messageList.add(
            WorkPlaceEventHelper.getMessageItem(
                context.getString(R.string.txt_message_list_interview_location).addString("："), // 面試主題+地址
                event.address,
            ) { link ->
                link?.uri?.let { uri ->
                    if (WorkPlaceEventHelper.isContainUrl(uri)) {
                        // 回傳 uri 連結
                        clickCallback.invoke(MessageClickEvent.UrlEvent(message, uri))
                    } else {
                        // 回傳 google map 地址
                        clickCallback.invoke(MessageClickEvent.MapEvent(message, uri = uri))
                    }
                }
            },
        )
        messageList.add(
            MessageItem.TextMessage(
                "${context.getString(R.string.txt_message_list_interview_contact_name).addString("：")}", // 面試主題+面談人
                event.contactName,
            ),
        )
        messageList.add(
            MessageItem.TextLinkMessage(
                "${context.getString(R.string.txt_message_list_interview_contact_tel).addString("：")}", // 面試主題+聯絡電話
                event.contactTel,
                transformTelWithExtension(context, event.contactTel),
                InvokeCallback1 { link ->
                    val uri = link?.uri ?: ""
                    // A null link or uri still fires TelEvent, with an empty string as the uri.
                    clickCallback.invoke(MessageClickEvent.TelEvent(message, uri))
                },
            ),
        )
        // A null file list adds no attachment rows. Tapping a file sends FileEvent with the name
        // and url, and the second lambda sends UpdateEvent.
        messageList.addAll(
            generateAttachmentMessages(
                event.file ?: emptyList(),
                { name, url -> clickCallback.invoke(MessageClickEvent.FileEvent(message, name, url)) },
                { clickCallback.invoke(MessageClickEvent.UpdateEvent(message)) },
            ),
        )

        // The finished rows are rendered together into one Spanned for the message bubble.
        return formatMessageContent(context, messageList)
    }

    fun bindInterviewButtons(
        message: IMessage,
        mContext: Context,
        event: InterviewEventEntity,
        binding: ViewMultipleInterviewsItemBinding,
        clickCallback: (MessageClickEvent) -> Unit,
    ) {
        // eventMap maps status codes, as strings, to display labels. The labels are shown here,
        // and updateEventStatus looks the map up in reverse to find a code from a label.
        val eventMap = MessageEventUIItemHelper.getEventMap(mContext, "KEY_INTERVIEW", R.array.interview_event_type_list)
        // Requires a non-null status; a null status throws here before any view is touched.
        val status = InterviewStatus.fromStatus(event.status!!)
        // Read once, so every candidate time is compared with the same instant.
        val currentTime = TimeUtil.getNowTime()

        if (status == InterviewStatus.Inviting) {
            // 遍歷所有面試時間，找出第一個未過期的時間
            val meetingTimeList = event.replyMeetingTimeList ?: emptyList()
            val dateTimeList = meetingTimeList.takeIf { it.isNotEmpty() } ?: listOf(event.meetingTime)

            // 停在第一個未過期的時間，按照原有邏輯顯示按鈕
            val validDateTimeList = dateTimeList.filterNotNull()
            // Only whether some unexpired time exists matters, not which one. For example, with
            // ["2020-01-01 10:00", a future time], the first is skipped and the second shows the
            // buttons, and the function returns.
            for ((_, dateTime) in validDateTimeList.withIndex()) {
                if (!isInterviewTimeValid(dateTime, currentTime)) {
                    continue // 過期時間，繼續遍歷下一個
                } else {
                    // 使用當前時間，並顯示按鈕
                    binding.btnLeft.visible()
                    binding.btnRight.visible()
                    binding.actionStatusTextView.invisible()

                    val btnLeft = binding.btnLeft
                    val leftButtonText =
                        if (InterviewStatus.isInviting(status)) {
                            btnLeft.isEnabled = true
                            mContext.getString(R.string.interview_event_type_decline_action)
                        } else {
                            btnLeft.isEnabled = false
                            // A status missing from eventMap falls back to the plain refuse label,
                            // so the button never shows an empty text.
                            eventMap[status.status.toString()] ?: mContext.getString(R.string.interview_event_type_refuse)
                        }
                    btnLeft.text = leftButtonText
                    // After declining, the button is disabled and relabelled, so a second tap on
                    // it cannot send another reply.
                    btnLeft.setOnClickListener {
                        updateEventStatus(message, mContext, isAccept = false, event, clickCallback, eventMap)
                        btnLeft.isEnabled = false
                        btnLeft.text = mContext.getString(R.string.interview_event_type_refuse)
                    }

                    val btnRight = binding.btnRight
                    val rightButtonText =
                        if (InterviewStatus.isInviting(status)) {
                            btnRight.isEnabled = true
                            mContext.getString(R.string.interview_event_type_accept_action)
                        } else {
                            btnRight.isEnabled = false
                            // A status missing from eventMap falls back to the plain accept label.
                            eventMap[status.status.toString()] ?: mContext.getString(R.string.interview_event_type_accept)
                        }
                    btnRight.text = rightButtonText
                    btnRight.setOnClickListener {
                        // 僅多面試時間需要選取時間
                        if (validDateTimeList.size > 1) {
                            // With nothing selected, the time title turns red and a snackbar event
                            // is sent. The listener returns before any status change, so both
                            // buttons stay enabled and the user can try again.
                            if (event.selectedReplyMeetingTimeList.isEmpty()) {
                                // 改變時間標題的顏色顯示紅色
                                val darkishPink = ContextCompat.getColor(mContext, R.color.darkish_pink)
                                binding.interviewTimeTitleTextView.setTextColor(darkishPink)
                                val snackbarString = mContext.getString(R.string.choose_interview_time)
                                clickCallback.invoke(MessageClickEvent.ShowSnackbarErrorMessageEvent(message, snackbarString))
                                return@setOnClickListener
                            } else {
                                // The first selected time is copied into event.meetingTime before
                                // the reply is built. A null selection leaves the earlier
                                // meetingTime unchanged.
                                val selectedMeetingTime = event.selectedReplyMeetingTimeList.first()
                                if (selectedMeetingTime != null) {
                                    event.meetingTime = selectedMeetingTime
                                }
                            }
                        }
                        updateEventStatus(message, mContext, isAccept = true, event, clickCallback, eventMap)
                        btnRight.isEnabled = false
                        btnRight.text = mContext.getString(R.string.interview_event_type_accept)
                    }
                    // Returning here skips the expired-state block below once buttons have been
                    // shown.
                    return // 找到未過期時間並處理完成，退出函數
                }
            }

            // 如果所有時間都過期，顯示過期狀態
            binding.btnLeft.invisible()
            binding.btnRight.invisible()
            binding.actionStatusTextView.visible()
            binding.actionStatusTextView.text = mContext.getString(R.string.interview_event_type_expired)
        } else {
            // 非 Inviting 狀態，顯示事件狀態文字
            binding.btnLeft.invisible()
            binding.btnRight.invisible()
            binding.actionStatusTextView.visible()
            // Any non-Inviting status shows its label from eventMap, or the unknown-status label
            // when the code is not mapped.
            binding.actionStatusTextView.text =
                eventMap[status.status.toString()] ?: mContext.getString(R.string.txt_message_list_unknow_event_status)
        }
    }

    /**
     * 更新面試邀約事件狀態
     */
    private fun updateEventStatus(
        message: IMessage,
        mContext: Context,
        isAccept: Boolean,
        event: InterviewEventEntity,
        clickCallback: (MessageClickEvent) -> Unit,
        eventMap: Map<String, String>,
    ) {
        // This label must equal one of eventMap's values exactly, or the lookup below finds no
        // key.
        val isAcceptString =
            if (isAccept) {
                mContext.getString(R.string.interview_event_type_accept)
            } else {
                mContext.getString(R.string.interview_event_type_refuse)
            }

        // 過濾出值等於 isAcceptString 的鍵值對，並取出第一個匹配的鍵
        val status =
            eventMap
                .filterValues { it == isAcceptString }
                .keys
                .firstOrNull() ?: "0"

        // Changes the shared event object in place, so a later bind of the same event reads the
        // new status.
        event.status = status.toIntOrNull() ?: 0

        // PerformInterviewEvent is always sent before ReplyEvent, and both carry the same message.
        clickCallback.invoke(MessageClickEvent.PerformInterviewEvent(message))
        val replyEventModel =
            MessageEventModel(
                messageId = message.id,
                eventId = event.eventId,
                chatEventType = ChatEventType.INTERVIEW,
                status = event.status!!,
                rawData = MessageEvent.Interview(event),
                replyStatus =
                    if (isAccept) {
                        // An accept reply carries the first selected time, or "" when nothing was
                        // selected, as in the single-time path.
                        ReplyStatus.InterviewAccept(
                            event.selectedReplyMeetingTimeList.firstOrNull() ?: "",
                        )
                    } else {
                        ReplyStatus.InterviewReject()
                    },
            )
        clickCallback.invoke(MessageClickEvent.ReplyEvent(message, replyEventModel))
    }

    /**
     * 啟用文字選取功能
     * @param textView 要設定的 TextView
     * @param enableLinkMovement 是否啟用連結點擊（預設 true）
     */
    private fun enableTextSelection(
        textView: TextView,
        enableLinkMovement: Boolean = true,
    ) {
        // Selection is turned on first. LinkMovementMethod is what makes link spans respond to
        // taps, and disableSelectionDrag is applied last.
        textView.setTextIsSelectable(true)
        if (enableLinkMovement) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.disableSelectionDrag()
    }

    /**
     * 解析面試時間，統一使用 yyyy-MM-dd HH:mm 格式
     * @param dateTimeString 面試時間字串
     * @return 解析後的時間戳，解析失敗返回 0
     */
    private fun parseInterviewDateTime(dateTimeString: String): Long =
        try {
            // Any exception, not just a format mismatch, is logged as a warning and mapped to 0L.
            dateTimeString.toMillSecondForLocale("yyyy-MM-dd HH:mm")
        } catch (e: Exception) {
            Timber.w(e, "Failed to parse interview date time: $dateTimeString")
            0L
        }

    /**
     * 檢查指定時間是否有效
     * @param dateTimeString 面試時間字串
     * @param currentTime 當前時間戳
     * @return 時間是否有效
     */
    private fun isInterviewTimeValid(
        dateTimeString: String,
        currentTime: Long,
    ): Boolean {
        val parsedTime = parseInterviewDateTime(dateTimeString)
        // parsedTime > 0 rejects parse failures. The comparison is strict, so a time equal to the
        // current timestamp counts as expired.
        return parsedTime > 0 && parsedTime > currentTime
    }

    /**
     * Builds the body rows (the linkified message and an optional reply date) and the option rows
     * (address, contact, phone, files) separately. genMessageList merges the two lists, the result
     * is written into the message, and then the willingness actions are attached.
     */
    private fun transformWillingMessageEvent(
        mContext: Context,
        message: TextMessage,
        event: WillingEventEntity,
        clickCallback: (MessageClickEvent) -> Unit,
    ): IMessage {
        val contentList = mutableListOf<MessageItem>()

        // msg
        val content =
            linkifyText(
                mContext,
                event.content,
            ) { url ->
                clickCallback.invoke(MessageClickEvent.UrlEvent(message, url))
            }
        // An empty label leaves only the linkified content in this row.
        contentList.add(MessageItem.TextMessage("", content))

        // 回覆日期
        if (event.replyDay != null && !event.replyDateTime.isNullOrEmpty()) {
            // 分隔空格
            contentList.add(MessageItem.RelativeSizeTextMessage("", " ", 0.2f))
            // Added only when replyDay is non-null and replyDateTime is non-empty, and it follows
            // a 0.2-scale spacer line.
            contentList.add(
                MessageItem.TextMessage(
                    "",
                    mContext.getString(
                        R.string.txt_realtime_message_reply_date_content,
                        event.replyDay.toString(),
                        formatDateWithoutTime(event.replyDateTime!!),
                    ),
                ),
            )
        }

        // option list
        val optionList = mutableListOf<MessageItem>()

        // 到職地址
        optionList.add(
            MessageItem.TextLinkMessage(
                mContext.getString(R.string.txt_message_list_on_board_location).addString("："),
                event.address,
                event.address,
                InvokeCallback1 { link ->
                    link.uri?.let { uri ->
                        clickCallback.invoke(MessageClickEvent.MapEvent(message, uri))
                    }
                },
            ),
        )
        // The contact name is shown as plain text with no link or callback.
        optionList.add(
            MessageItem.TextMessage(
                mContext.getString(R.string.txt_message_list_on_board_contact_name).addString("："),
                event.contactName,
            ),
        )
        // Unlike the interview phone row, a null uri here sends no TelEvent.
        optionList.add(
            MessageItem.TextLinkMessage(
                mContext.getString(R.string.txt_message_list_on_board_contact_tel).addString("："),
                event.contactTel,
                transformTelWithExtension(mContext, event.contactTel),
                InvokeCallback1 { link ->
                    link.uri?.let { uri ->
                        clickCallback.invoke(MessageClickEvent.TelEvent(message, uri))
                    }
                },
            ),
        )

        // option中的附件
        event.file?.forEach { entity ->
            entity?.let {
                // The shortened name is used only for display. FileEvent still receives the full
                // entity.name, and null entries in the file list are skipped.
                val fileName = entity.ellipsizeName ?: entity.name
                optionList.add(
                    MessageItem.FileMessage(
                        "",
                        fileName,
                        entity.url,
                        InvokeCallback1 { link ->
                            link.uri?.let { uri ->
                                clickCallback.invoke(
                                    MessageClickEvent.FileEvent(
                                        message,
                                        entity.name,
                                        uri,
                                    ),
                                )
                            }
                        },
                        R.drawable.ic_icon_chat_ic_sign_file_7e7e7e,
                        {
                            // A file row's second callback sends UpdateEvent for this message.
                            clickCallback.invoke(MessageClickEvent.UpdateEvent(message))
                        },
                    ),
                )
            }
        }

        // The text is set before handleWillingEventActions runs, so the actions attach to a
        // message whose content is already formatted.
        message.text(
            formatMessageContent(
                mContext,
                genMessageList(contentList, optionList),
            ),
        )

        MessageEventUIItemHelper.handleWillingEventActions(
            mContext,
            message,
            event,
            clickCallback,
        )
        // Returns the same TextMessage instance that was passed in, now changed in place.
        return message
    }
}
