/*
 * Converts chat message entities into the IMessage models the realtime chat list draws.
 * transformMessageUIItem picks a builder by entity subtype. Each builder makes a TextMessage or
 * CustomMessage, sets its direction from the entity's source code, and passes it to
 * bindBasicMessageInfo. Interview invitations become a CustomMessage whose bindView lambda fills
 * the layout every time the view is bound: basic text, a group of selectable interview times,
 * extra text and buttons. All of their clicks go out through the caller's clickCallback. Checking
 * or unchecking a time writes straight into the event's selectedReplyMeetingTimeList, so the
 * choice survives later rebinds of the same entity.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.chat_ui.model.ActionItem
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage
import com.m104.presentation.customview.chat_ui.model.CustomMessage
import com.m104.presentation.customview.chat_ui.model.DrawableMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.customview.chat_ui.model.ResendClickCallback
import com.m104.presentation.customview.chat_ui.model.TextLinkItem
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.databinding.RadioButtonSpecialPrimaryBinding
import com.m104.presentation.databinding.ViewMultipleInterviewsItemBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.ChatEventType
import com.m104.presentation.domain.function.bc_message.interactor.model.JobFoundInquiryResponseType
import com.m104.presentation.domain.function.bc_message.interactor.model.MessageEvent
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ExamEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InquireEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InterviewEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ThankEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.WillingEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus.Companion.isAccepted
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus.Companion.isInviting
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.ReplyStatus
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.EventMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.FileMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.ImageMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.OgMetaMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.OldDataMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.RecallMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.TextMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemNoticeMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemResumeContactSettingMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemStatusMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.CancelInterviewMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.CongradulateMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.EmptyMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewListMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionInviteMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionSurveyMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.JobFoundInquiryMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.JobFoundInquiryResponseMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.LineKeyWordNoticeMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.NoShowReportMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.TemplateMetaEntity
import com.m104.presentation.extension.createDefaultLogoDrawable
import com.m104.presentation.extension.disableSelectionDrag
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.invisible
import com.m104.presentation.extension.toMillSecondForLocale
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.notify_user.realtime.model.CanlendarModel
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.CheckFileTokenValidEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.FileEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.PhotoEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.UpdateEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.UrlEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageEventModel
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.util.utilities.FileUriUtil
import com.m104.presentation.util.utilities.TimeUtil
import com.m104.presentation.view.spannable.CustomURLSpan
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import timber.log.Timber

/**
 * As an object, its fields live for the whole process and are shared by every caller, so anything
 * stored in them carries over between messages.
 */
object MessageUIItemHelper {
    private const val TITLE_MARK = "："
    private var linkColorSpan: ForegroundColorSpan? = null
    private val leftMessage = IMessage.Direction.LEFT
    private val rightMessage = IMessage.Direction.RIGHT
    private val systemMessage = IMessage.Direction.SYSTEM
    private val unKnownMessage = IMessage.Direction.UN_KNOWN
    private val customMessage = IMessage.Direction.CUSTOM
    private val timeHeaderMessage = IMessage.Direction.TIME_HEADER
    /**
     * One SimpleDateFormat instance is shared by all calls, and SimpleDateFormat is not
     * thread-safe, so formatting through it should stay on a single thread.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    private val iconMap: MutableMap<String, Drawable> = LinkedHashMap()

    /**
     * Branches are tried top to bottom and the first match wins, so an entity that matches several
     * types goes to the earliest one. A null entity matches none and falls through to the unknown
     * builder.
     */
    fun transformMessageUIItem(
        mContext: Context,
        entity: BaseMessageEntity?,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage = when {
        entity is RecallMessageEntity -> transformRecoverMessage(mContext, entity, option)
        entity is TextMessageEntity -> transformTextMessage(mContext, entity, option, clickCallback)
        entity is EventMessageEntity<*> -> transformEventMessage(mContext, entity, option, clickCallback)
        entity is FileMessageEntity -> transformFileMessage(mContext, entity, option, clickCallback)
        entity is ImageMessageEntity -> transformImageMessage(mContext, entity, option, clickCallback)
        entity is OgMetaMessageEntity -> transformOgMetaMessage(mContext, entity, option, clickCallback)
        entity is OldDataMessageEntity -> transformOldDataMessage(mContext, entity, option, clickCallback)
        entity is SystemStatusMessageEntity -> transformSystemStatusMessage(entity, option)
        entity is SystemNoticeMessageEntity -> transformSystemNoticeMessage(entity, option)
        entity is SystemResumeContactSettingMessageEntity -> transformSystemResumeContactSettingMessage(mContext, entity, option, clickCallback)
        entity is SystemMessageEntity<*> -> transformSystemMessage(mContext, entity, option, clickCallback)
        else -> transformUnKnowMessage(mContext, entity, option)
    }

    /**
     * Maps source codes 0 and 2 to the left side and 1 to the right side. Any other value, null
     * included, becomes a system message. Only text messages use this mapping.
     */
    private fun getMessageDirection(source: Int?) = when (source) {
        0 -> leftMessage
        2 -> leftMessage
        1 -> rightMessage
        else -> systemMessage
    }

    /**
     * Unlike getMessageDirection, source 2 becomes a system message here, so the same source can
     * sit on different sides for text and event messages.
     */
    private fun getDirection(source: Int?) = when(source) {
        0 -> leftMessage
        1 -> rightMessage
        2 -> systemMessage
        else -> systemMessage
    }

    private fun transformTextMessage(
        mContext: Context,
        entity: TextMessageEntity,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // The message is declared as a nullable var first so the link-click lambda can refer to
        // the message built in the same expression. If that lambda ran before the assignment, the
        // ?.let would skip the callback.
        var textMessage: TextMessage? = null
        textMessage = TextMessage(
            entity.msgId.toString(),
            linkifyText(mContext, entity.content) { url ->
                textMessage?.let { message ->
                    clickCallback(MessageClickEvent.UrlEvent(message, url))
                }
            },
            getMessageDirection(entity.source),
            0L
        )
        // Every builder ends the same way, applying the option and the entity's common fields to
        // the finished message before returning it.
        textMessage.bindBasicMessageInfo(mContext, entity, option)
        return textMessage
    }

    private fun transformEventMessage(
        mContext: Context,
        entity: EventMessageEntity<*>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // This plain text message is built and bound before the event type is known. The interview
        // and unknown branches discard it and return a message of their own.
        val textMessage = TextMessage(
            entity.msgId.toString(),
            entity.content,
            getDirection(entity.source),
            0L
        )
        val entityInfo = entity as BaseMessageEntity
        textMessage.bindBasicMessageInfo(mContext, entityInfo, option)
        return when(val event = entity.event) {
            is InterviewEventEntity -> {
                // The cast is unchecked, and only the surrounding is-check makes sure the payload
                // really is an InterviewEventEntity.
                transformInterviewMessageEventV2(mContext, entity as EventMessageEntity<InterviewEventEntity>, option, clickCallback)
            }
            is WillingEventEntity -> transformWillingMessageEvent(mContext, textMessage, event, clickCallback)
            is ExamEventEntity -> transformExamMessageEvent(mContext, textMessage, event, clickCallback)
            is ThankEventEntity -> transformThankMessageEvent(mContext, textMessage, event)
            is InquireEventEntity -> transformInquireMessageEvent(mContext, textMessage, event, clickCallback)
            else -> transformUnKnowMessage(mContext, entityInfo, option)
        }
    }

    // 面試事件
    private fun transformInterviewMessageEventV2(
        mContext: Context,
        entity: EventMessageEntity<InterviewEventEntity>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // The event is read once here and captured by bindView. Because bindView runs again on
        // every bind, changes made to the event's selected-time list show up the next time the
        // view is bound.
        val event = entity.event
        val baseLayout = R.layout.view_multiple_interviews_item
        val customMessage = CustomMessage(
            entity.msgId.toString(),
            baseLayout,
            { view, message ->
                val binding = ViewMultipleInterviewsItemBinding.bind(view)
                binding.title.text = mContext.getString(R.string.txt_message_list_interview_invite_title)
                binding.basicInfoTextView.apply {
                    val spanned = formatInterviewBasicContent(message!!, mContext, event!!) { event ->
                        clickCallback(event)
                    }
                    text = spanned
                    enableTextSelection(this, true)
                }
                showInterviewTimeOptions(message, mContext, event, binding) { event ->
                    clickCallback(event)
                }
                binding.extraInfoTextView.apply {
                    val spanned = formatInterviewExtraContent(message, mContext, event) { event ->
                        clickCallback(event)
                    }
                    text = spanned
                    enableTextSelection(this, true)
                }
                bindInterviewButtons(message, mContext, event, binding) { event ->
                    clickCallback(event)
                }
            },
            leftMessage,
        )
        // Zero padding and a transparent bubble leave all spacing and background to the inflated
        // interview layout. This message is always placed on the left, whatever its source.
        customMessage.padding(0, 0)
        customMessage.backgroundColor(R.color.transparent)
        customMessage.bindBasicMessageInfo(mContext, entity, option)
        return customMessage
    }

    /**
     * 會展開已選擇時間
     */
    private fun showInterviewTimeOptions(
        message: IMessage,
        context: Context,
        event: InterviewEventEntity,
        binding: ViewMultipleInterviewsItemBinding,
        clickCallback: (MessageClickEvent.SelectedInterviewDateEvent) -> Unit
    ) {
        // Prefers the reply time list and falls back to the single meetingTime. For example, a
        // null list with a null meetingTime gives an empty list, one meetingTime gives a single
        // entry, and ["A","B"] gives two buttons.
        val timeOptions = (event.replyMeetingTimeList?.takeIf { it.isNotEmpty() }
            ?: listOf(event.meetingTime)).filterNotNull()
        val haveSelectedTimeList = event.selectedReplyMeetingTimeList
        val haveSelectedTime = event.meetingTime
        // Zero or one option is not a choice, so the whole time section is hidden. This also
        // resets a recycled view that showed times earlier.
        if (timeOptions.isNullOrEmpty() || timeOptions.size <= 1) {
            binding.interviewTimeLayout.gone()
            return
        }

        binding.apply {
            val status = InterviewStatus.fromStatus(event.status)
            val nowTime = TimeUtil.getNowTime()
            this.interviewTimeLayout.visible()
            // Recycled views keep their old buttons, so the group is cleared first. Without this,
            // every rebind would add another full set of buttons.
            timeGroup.removeAllViews()
            this.interviewTimeTitleTextView.setTextColor(
                ContextCompat.getColor(context, R.color.special_primary)
            )
            timeOptions.forEach { timeOption ->
                val binding = RadioButtonSpecialPrimaryBinding.bind(LayoutInflater.from(context)
                    .inflate(R.layout.radio_button_special_primary, null))
                val meetingTimeRadioBtn = binding.root
                meetingTimeRadioBtn.apply {
                    // Gives each button a distinct id, since every button comes from the same
                    // layout resource.
                    id = View.generateViewId()
                    text = timeOption
                    // A time can be picked only while the invitation is still open and the time is
                    // valid against the current time. For any status that is neither inviting nor
                    // accepted, every button ends up disabled.
                    isEnabled = isInterviewTimeValid(timeOption, nowTime) &&
                            status.isInviting
                    // 依照面試狀態設置選中的時間
                    if (status.isInviting) {
                        // While inviting, the buttons show the times the user has already ticked,
                        // which are kept in the event's list.
                        isChecked = haveSelectedTimeList.contains(timeOption)
                    } else if (status.isAccepted) {
                        // Once accepted, only the confirmed meetingTime is checked. It is also the
                        // only enabled button, so the other options appear greyed out.
                        isChecked = timeOption == haveSelectedTime
                        isEnabled = isChecked
                    }
                    // The listener is attached after the initial isChecked value is set, so
                    // restoring the state during binding does not send events or change the list.
                    setOnCheckedChangeListener { button, isCheck ->
                        if (isCheck) {
                            // The contains check stops a time from being stored twice when the
                            // same button is checked again.
                            if (!haveSelectedTimeList.contains(timeOption)) {
                                haveSelectedTimeList.add(timeOption)
                            }
                            // Each check reports the message as having an interview date still to
                            // be handled, keyed by the message id.
                            clickCallback(
                                MessageClickEvent.SelectedInterviewDateEvent(
                                    iMessage = message,
                                    reason = UnCompleteMessageReason.InterviewDateNotPerformed(message.id!!)
                                )
                            )
                        } else {
                            // Unchecking only updates the list and sends no callback.
                            haveSelectedTimeList.remove(timeOption)
                        }
                    }
                }
                timeGroup.addView(binding.root)
            }
        }
    }

    /**
     * Collects MessageItem parts in display order and merges them into one Spanned through
     * formatMessageContent. Links in the event content report UrlEvent with this message.
     */
    private fun formatInterviewBasicContent(message: IMessage, context: Context, event: InterviewEventEntity, clickCallback: (MessageClickEvent) -> Unit): Spanned {
        val contentItems = mutableListOf<MessageItem>()
        contentItems.add(
            MessageItem.TextMessage(
                label = "",
                content = linkifyText(context, event.content) { url ->
                    clickCallback(MessageClickEvent.UrlEvent(message, url))
                }
            )
        )

        // The reply-deadline line appears only when both replyDay and a non-empty replyDateTime
        // exist. It comes after a short spacer item with weight 0.2.
        if (event.replyDay != null && !event.replyDateTime.isNullOrEmpty()) {
            contentItems.add(
                MessageItem.RelativeSizeTextMessage(
                    label = "",
                    content = " ",
                    relativeSize = 0.2F
                )
            )
            // replyDay is read again through ?.let because it cannot be smart-cast after the
            // earlier null check. The date is formatted without its time part.
            event.replyDay?.let { day ->
                contentItems.add(
                    MessageItem.TextMessage(
                        label = "",
                        content = context.getString(R.string.txt_realtime_message_reply_date_content, "$day",
                            formatDateWithoutTime(event.replyDateTime ?: "")
                        )
                    )
                )
            }
        }
        // When there is no reply deadline, the result holds only the linkified event content.
        return formatMessageContent(context, contentItems)
    }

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
                        clickCallback.invoke(MessageClickEvent.MapEvent(message, mapAddress = uri))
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
                        if (status.isInviting) {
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
                        if (status.isInviting) {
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
                messageId = message.id!!,
                eventId = event.eventId,
                eventType = ChatEventType.INTERVIEW,
                replyType = event.status!!,
                event = MessageEvent.Interview(event),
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

    // region Event Message 與 相關狀態管理 Transform List Function
    private fun transformExamMessageEvent(
        mContext: Context,
        message: TextMessage,
        event: ExamEventEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // Set title
        message.title(mContext.getString(R.string.txt_message_list_exam_title))

        // Body rows always start with the event content. Any URL in it is reported as a UrlEvent
        // that carries this message.
        val tempMessageList = mutableListOf<MessageItem>()

        // content
        tempMessageList.add(
            MessageItem.TextMessage(
                label = "",
                content = linkifyText(mContext, event.content) { url ->
                    clickCallback(MessageClickEvent.UrlEvent(message, url))
                }
            )
        )

        // (如果有)回覆日期
        val replyDateTimeFormat = event.replyDateTime
        // The reply-date block is added only when both replyDay and a non-empty replyDateTime are
        // present; if either is missing, neither the spacer nor the date row appears.
        if (event.replyDay != null && !replyDateTimeFormat.isNullOrEmpty()) {
            // A single space drawn at 0.2 relative size acts as a thin gap between the content and
            // the reply-date row.
            tempMessageList.add(
                MessageItem.RelativeSizeTextMessage(
                    label = "",
                    content = " ",
                    relativeSize = 0.2f,
                )
            )
            // replyDay is turned into a string and the reply date-time loses its time part before
            // both fill the format resource.
            tempMessageList.add(
                MessageItem.TextMessage(
                    label = "",
                    content = mContext.getString(
                        R.string.txt_realtime_message_reply_date_content,
                        "${event.replyDay}", formatDateWithoutTime(replyDateTimeFormat),
                    )
                )
            )
        }

        // Option rows are kept apart from body rows so genMessageList can place them as a separate
        // group. The exam report link has an empty uri, and its callback ignores the tapped link
        // and always sends an empty string.
        val tempOptionMessageList = mutableListOf<MessageItem>()
        // exam report link
        tempOptionMessageList.add(
            MessageItem.TextLinkMessage(
                label = "",
                content = mContext.getString(R.string.txt_realtime_message_exam_report),
                url = "",
                clickCallback = {
                    clickCallback(MessageClickEvent.ExamReportEvent(message, ""))
                },
            )
        )

        // The text is built from both lists and set before the exam actions are attached.
        message.text(formatMessageContent(mContext, genMessageList(tempMessageList, tempOptionMessageList)))

        MessageEventUIItemHelper.handleExamEventActions(mContext, message, event, clickCallback)

        return message
    }

    /**
     * Shows only the title and the linkified content. No click callback is passed to linkifyText
     * here, so links in a thank message raise no MessageClickEvent from this code.
     */
    private fun transformThankMessageEvent(
        mContext: Context,
        message: TextMessage,
        event: ThankEventEntity,
    ): IMessage {
        // Set title
        message.title(mContext.getString(R.string.txt_message_list_thanks_title))

        // Set content
        message.text(linkifyText(mContext, event.content))

        return message
    }

    private fun transformInquireMessageEvent(
        mContext: Context,
        message: TextMessage,
        event: InquireEventEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // Set title
        message.title(mContext.getString(R.string.txt_message_list_on_board_date_title))

        // Same body layout as the exam message: linkified content first, with URL taps reported as
        // UrlEvent.
        val tempMessageList = mutableListOf<MessageItem>()

        // content
        tempMessageList.add(
            MessageItem.TextMessage(
                label = "",
                content = linkifyText(mContext, event.content) { url ->
                    clickCallback(MessageClickEvent.UrlEvent(message, url))
                }
            )
        )

        // (如果有)回覆日期
        val replyDateTimeFormat = event.replyDateTime
        // Same rule as for exams: the spacer and the date row appear only when both replyDay and a
        // non-empty replyDateTime exist.
        if (event.replyDay != null && !replyDateTimeFormat.isNullOrEmpty()) {
            tempMessageList.add(
                MessageItem.RelativeSizeTextMessage(
                    label = "",
                    content = " ",
                    relativeSize = 0.2f,
                )
            )
            tempMessageList.add(
                MessageItem.TextMessage(
                    label = "",
                    content = mContext.getString(
                        R.string.txt_realtime_message_reply_date_content,
                        "${event.replyDay}", formatDateWithoutTime(replyDateTimeFormat),
                    )
                )
            )
        }

        // Each option row pairs a label resource, with a full-width colon appended, with one event
        // field: on-board time, location, contact name, contact phone, then one row per
        // attachment.
        val tempOptionMessageList = mutableListOf<MessageItem>()

        // 排定到职时间
        tempOptionMessageList.add(
            MessageItem.TextMessage(
                label = mContext.getString(R.string.txt_message_list_on_board_date).addString("："),
                content = formatDateWithTime(event.onBoardTime)
            )
        )

        // 排定到职地点
        tempOptionMessageList.add(
            MessageItem.TextLinkMessage(
                label = mContext.getString(R.string.txt_message_list_on_board_location).addString("："),
                content = event.address,
                url = event.address,
                clickCallback = { link ->
                    link?.uri?.let { uri ->
                        // open as a web page when the address is a url, otherwise as a map location
                        if (WorkPlaceEventHelper.isContainUrl(uri)) {
                            clickCallback(MessageClickEvent.UrlEvent(message, uri))
                        } else {
                            clickCallback(MessageClickEvent.MapEvent(message, uri))
                        }
                    }
                },
            )
        )

        // 排定到职接洽人
        tempOptionMessageList.add(
            MessageItem.TextMessage(
                label = mContext.getString(R.string.txt_message_list_on_board_contact_name).addString("："),
                content = event.contactName
            )
        )

        // 排定到职接洽电话
        tempOptionMessageList.add(
            MessageItem.TextLinkMessage(
                label = mContext.getString(R.string.txt_message_list_on_board_contact_tel).addString("："),
                content = event.contactTel,
                url = transformTelWithExtension(mContext, event.contactTel),
                clickCallback = { link ->
                    clickCallback(MessageClickEvent.TelEvent(message, link?.uri.orEmpty()))
                }
            )
        )

        // 附件
        event.file?.forEach { file ->
            if (file == null) return@forEach
            // Null entries in event.file are skipped. The row shows ellipsizeName once it has been
            // computed and otherwise the raw name, but FileEvent always sends file.name.
            // updateCallback stores the shortened name and asks the caller to rebuild.
            tempOptionMessageList.add(
                MessageItem.FileMessage(
                    label = "",
                    content = file.ellipsizeName ?: file.name,
                    url = file.url,
                    clickCallback = { link ->
                        clickCallback(MessageClickEvent.FileEvent(message, file.name, link?.uri.orEmpty()))
                    },
                    iconRes = R.drawable.ic_icon_chat_ic_sign_file_7e7e7e,
                    updateCallback = { ellipsize ->
                        file.ellipsizeName = ellipsize
                        clickCallback(MessageClickEvent.UpdateEvent(message))
                    },
                )
            )
        }

        // Rendered the same way as the exam message before the inquire actions are attached.
        message.text(formatMessageContent(mContext, genMessageList(tempMessageList, tempOptionMessageList)))

        MessageEventUIItemHelper.handleInquireEventActions(mContext, message, event, clickCallback)

        return message
    }

    /**
     * Builds a standalone message where each non-null file adds a tappable link span, followed by
     * a grey size line when a size is known. All files go into one SpannableStringBuilder, which
     * becomes the TextMessage body.
     */
    private fun transformFileMessage(
        mContext: Context,
        entity: FileMessageEntity,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // set once the message is built; the callbacks only fire after that
        var message: TextMessage? = null
        // The id is the stringified msgId, and the bubble side comes from getDirection applied to
        // the entity source.
        val id = entity.msgId.toString()
        val direction = getDirection(entity.source)
        val contentBuilder = SpannableStringBuilder()
        entity.file?.forEach { file ->
            // 若 file 為 null ，則不顯示
            if (file == null) return@forEach
            // 若 file.name 為 null 或 空字串，則取名為 未定義
            val fileName = file.name
                ?.takeIf { it.isNotEmpty() }
                ?: mContext.getString(R.string.undefined)
            // The link target prefers a local file path over the remote url and falls back to an
            // empty string when both are null. The label prefers an already shortened name.
            val attachment =
                Attachment(
                    file.ellipsizeName ?: fileName,
                    file.localFilePath ?: file.url ?: "",
                    R.drawable.ic_icon_chat_ic_sign_file_7e7e7e,
                )

            contentBuilder.append(
                transformFileSpannable(
                    mContext = mContext,
                    linkList = listOf(Link(attachment.url, attachment.desc, attachment.iconRes)),
                    separator = "\n",
                    style = getLinkColorSpan(mContext),
                    linkCallback = { link ->
                        message?.let {
                            // FileEvent carries fileName, which is the real name or the undefined
                            // placeholder, never the shortened label.
                            clickCallback(MessageClickEvent.FileEvent(it, fileName, link?.uri.orEmpty()))
                        }
                    },
                    ellipseCallback = { ellipsize ->
                        message?.let {
                            // Saving the shortened name on the entity lets the next rebuild show
                            // it directly; UpdateEvent tells the caller to redraw.
                            file.ellipsizeName = ellipsize.toString()
                            clickCallback(MessageClickEvent.UpdateEvent(it))
                        }
                    },
                )
            )

            // The size line appears only for a non-null, non-empty size. A newline goes first only
            // when something non-blank is already in the builder, so the text never starts with an
            // empty line.
            file.size.takeIf { it.isNullOrEmpty() == false }?.let { sizeStr ->
                if (contentBuilder.isNotBlank()) contentBuilder.append("\n")
                // The extension is uppercased, or empty when none is found. For example, a file
                // named report.pdf gives PDF, and the line reads "PDF | " followed by the size
                // label and the formatted size.
                val ext = FileUriUtil.getFileExtension(fileName)?.uppercase() ?: ""
                val sizeText = mContext.getString(R.string.txt_realtime_message_file_size)
                // A size string that does not parse as a number is shown as 0.0 bytes.
                // readableFileSize is given 1000.0 as its unit step.
                val sizeBytes = sizeStr.toDoubleOrNull() ?: 0.0
                val sizeFormatted = FileUriUtil.readableFileSize(sizeBytes, 1000.0)
                contentBuilder.append(
                    getForegroundSpan(
                        messageContent = "$ext | $sizeText$sizeFormatted",
                        color = ContextCompat.getColor(mContext, R.color.secondary_gray),
                        prefixDrawable = ContextCompat.getDrawable(mContext, attachment.iconRes)
                    )
                )
            }
        }

        // The timestamp is 0L here; bindBasicMessageInfo then fills in the shared fields from the
        // entity and the option.
        val textMessage = TextMessage(id, contentBuilder, direction, 0L)
        textMessage.bindBasicMessageInfo(mContext, entity, option)
        // message is assigned only after binding, so the link and ellipsis callbacks always see a
        // fully built message. Before this point they do nothing.
        message = textMessage

        return textMessage
    }

    /**
     * Used with AbsoluteSizeSpan's dip flag set to true, so notice text renders at 12dp regardless
     * of the system font scale.
     */
    private const val TIME_STYLE_TEXT_SIZE = 12

    /**
     * Builds a picture bubble from the first attached file. A remote-only image gets a
     * token-signed url and can be opened; a local file is shown from disk.
     */
    private fun transformImageMessage(
        mContext: Context,
        entity: ImageMessageEntity,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {

        // Only the first attachment is used; a null or empty file list gives null here and ends in
        // the empty-path branch.
        val attachmentFile = entity.file?.firstOrNull()

        // A local file path wins; only a remote url gets a token-signed glide url
        val localFilePath = attachmentFile?.localFilePath
        val url = when {
            attachmentFile?.url != null && localFilePath == null -> FileUrlPathHelper.getImageGlideUrlForChat(
                attachmentFile.url,
                option.apiToken.orEmpty()
            )
            else -> null
        }
        // Display path falls back from local path to raw url to empty string, so it is never null.
        val path = localFilePath ?: attachmentFile?.url ?: ""
        // All three branches differ only in the image source; the id, direction and zero timestamp
        // are the same, and each is fitted the same way.
        val imageMessage = when {
            url != null -> {
                DrawableMessage(
                    entity.msgId.toString(),
                    url,
                    getDirection(entity.source),
                    0L
                ).fitImage()
            }
            path.isNotEmpty() -> {
                DrawableMessage(
                    entity.msgId.toString(),
                    path,
                    getDirection(entity.source),
                    0L
                ).fitImage()
            }
            else -> {
                DrawableMessage(
                    entity.msgId.toString(),
                    "",
                    getDirection(entity.source),
                    0L
                ).fitImage()
            }
        }

        // Shared message info is applied after construction and before the listeners are attached.
        imageMessage.bindBasicMessageInfo(
            mContext,
            entity,
            option
        )

        // Asks the caller to check the file token every time the item is about to bind, so an
        // expired token can be refreshed before the image loads.
        imageMessage.beforeBindView {
            clickCallback.invoke(CheckFileTokenValidEvent(it as IMessage))
        }

        // Opens the photo viewer only for remote images (url non-null), passing the display path.
        // Taps on local-only images send nothing but still return true.
        imageMessage.onClick { view, message ->
            if (message is DrawableMessage && url != null) {
                clickCallback.invoke(PhotoEvent(message, path))
            }
            true
        }

        return imageMessage
    }

    /**
     * Builds a text bubble whose links are tappable, with one preview card per non-null entry in
     * ogMeta.
     */
    private fun transformOgMetaMessage(
        mContext: Context,
        entity: OgMetaMessageEntity,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // Stays null until assigned below. Link taps arriving before that are ignored, and later
        // ones report UrlEvent for the finished text message.
        var message: IMessage? = null
        val textMessage = TextMessage(
            entity.msgId.toString(),
            linkifyText(mContext, entity.content) { url ->
                message?.let {
                    clickCallback.invoke(UrlEvent(it, url))
                }
            },
            getDirection(entity.source),
            0L
        )
        message = textMessage

        textMessage.bindBasicMessageInfo(
            mContext,
            entity,
            option
        )

        val ogMetaList = mutableListOf<TextLinkItem<*>>()
        // Null preview entries are skipped. Each card's tap reports UrlEvent with the card's own
        // url, not the url in the message text.
        entity.ogMeta?.forEach { link ->
            if(link != null){
                ogMetaList.add(TextLinkItem.of(
                    link.title,
                    link.description,
                    link.image,
                    link.url
                ){ _, url ->

                    clickCallback.invoke(UrlEvent(textMessage, url.orEmpty()))
                })
            }
        }

        // Cards are attached only when at least one exists, so messages without previews keep
        // their default card state.
        if(ogMetaList.isNotEmpty()){
            textMessage.textLinkItem(ogMetaList)
        }

        return textMessage
    }

    /**
     * Flattens a legacy message into one spannable: linkified content, then a resume marker if
     * snapshotId is set, then per attachment a tappable file name and an optional extension and
     * size line.
     */
    private fun transformOldDataMessage(
        mContext: Context,
        entity: OldDataMessageEntity,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // Captured by the link, file and ellipsis callbacks and assigned last, so any callback
        // firing before assignment does nothing.
        var message: IMessage? = null
        val spannable = SpannableStringBuilder()

        spannable.append(linkifyText(mContext, entity.content) { url ->
            message?.let {
                clickCallback.invoke(UrlEvent(it, url))
            }
        })

        entity.snapshotId?.let {
            // A newline is added only after existing non-blank text, so an empty content never
            // leaves a leading blank line.
            if (!spannable.isBlank()) {
                spannable.append("\n")
            }

            val txt = mContext.getString(R.string.txt_realtime_message_attachment_resume)
            spannable.append(
                getForegroundSpanWithDrawable(
                    messageContent = txt,
                    textColor = ContextCompat.getColor(mContext, R.color.primary_gray),
                    prefixDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_icon_chat_ic_sign_resume
                    )
                )
            )
        }

        entity.file?.forEach { attachment ->
            if (attachment != null) {

                if (!spannable.isBlank()) {
                    spannable.append("\n")
                }

                // Full name, or the localized undefined string. The FileEvent always carries this
                // full name, even when the shown text is shortened.
                val name = attachment.name ?: mContext.getString(R.string.undefined)
                // A previously stored ellipsized text is preferred for display. It is written back
                // by the ellipsis callback below.
                val ellipsizeName = attachment.ellipsizeName ?: name

                // Groups display text, url and icon. The same icon is reused as the prefix of the
                // size line.
                val link = Attachment(
                    ellipsizeName,
                    attachment.url,
                    R.drawable.ic_icon_chat_ic_sign_file_7e7e7e
                )

                // Each attachment becomes a single link rendered with the shared link color span.
                spannable.append(
                    transformFileSpannable(
                        mContext = mContext,
                        linkList = listOf(
                            Link(
                                uri = link.url,
                                label = link.desc,
                                iconRes = link.iconRes
                            )
                        ),
                        separator = "\n",
                        style = getLinkColorSpan(mContext),
                        linkCallback = { link: Link? ->
                            message?.let {
                                // A null link or missing uri yields an empty uri string rather
                                // than skipping the event.
                                clickCallback.invoke(
                                    FileEvent(
                                        it,
                                        name,
                                        link?.uri ?: ""
                                    )
                                )
                            }
                        }, ellipseCallback = { sequence ->
                            message?.let {
                                // Stores the shortened text on the entity so the next transform
                                // shows it directly, then asks the caller to redraw this item.
                                attachment.ellipsizeName = sequence.toString()
                                clickCallback.invoke(UpdateEvent(it))
                            }
                        }
                    )
                )

                // The size line appears only when size is a non-empty string. A non-numeric size
                // parses to 0.0, and the base is 1000, not 1024.
                if (!attachment.size.isNullOrEmpty()) {
                    if (!spannable.isBlank()) {
                        spannable.append("\n")
                    }

                    // Extension is uppercased, or empty if none is found, giving text such as "PDF
                    // | <label><size>".
                    val fileExtension =
                        FileUriUtil.getFileExtension(name)?.uppercase() ?: ""
                    val txt = mContext.getString(R.string.txt_realtime_message_file_size)

                    spannable.append(
                        getForegroundSpan(
                            messageContent = "$fileExtension | $txt${
                                FileUriUtil.readableFileSize(
                                    attachment.size?.toDoubleOrNull() ?: 0.0,
                                    1000.0
                                )
                            }",
                            color = ContextCompat.getColor(mContext, R.color.secondary_gray),
                            prefixDrawable = ContextCompat.getDrawable(mContext, link.iconRes)
                        )
                    )
                }
            }
        }

        // Created only after the spannable is complete, because the text is passed in at
        // construction.
        val oldMessage = TextMessage(
            entity.msgId.toString(),
            spannable,
            getDirection(entity.source),
            0L
        )

        oldMessage.bindBasicMessageInfo(
            mContext,
            entity,
            option
        )

        message = oldMessage

        return oldMessage
    }

    /**
     * Status messages share the time-style system layout unchanged.
     */
    private fun transformSystemStatusMessage(
        entity: SystemStatusMessageEntity,
        option: UIMessageOptionEntity
    ): IMessage {
        return transformTimeStyleSystemMessage(entity, option)
    }

    /**
     * Builds a centered system notice. Only time and read state are bound, not the full sender
     * info, and the text is replaced by linkified HTML.
     */
    private fun transformSystemNoticeMessage(
        entity: SystemNoticeMessageEntity,
        option: UIMessageOptionEntity
    ): IMessage {

        // The raw content is a placeholder; it is overwritten by the styled spannable below.
        val message = TextMessage(
            entity.msgId.toString(),
            entity.content,
            systemMessage,
            0L
        )

        message.bindMessageTimeAndRead(
            entity,
            option
        )

        // The linkified HTML gets a 12dp size span over its whole length, so every part of the
        // notice renders at the same small size.
        val spannable = linkifyHtml(entity.content!!, Linkify.ALL)
        spannable.setSpan(
            AbsoluteSizeSpan(
                TIME_STYLE_TEXT_SIZE,
                true
            ), 0, spannable.length, 0
        )

        message.text(spannable)

        return message
    }

    /**
     * Routes a system message by the runtime type of systemMeta. The first matching check wins,
     * and unmatched meta types go to transformUnKnowMessage.
     */
    private fun transformSystemMessage(
        mContext: Context,
        entity: SystemMessageEntity<*>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        // Returned as-is only for EmptyMetaEntity; every other branch builds its own item, so this
        // object is discarded there.
        val message = TextMessage(
            entity.msgId.toString(),
            entity.content,
            getDirection(entity.source),
            0L
        )

        return when (entity.systemMeta) {
            is EmptyMetaEntity -> {
                message
            }
            is LineKeyWordNoticeMessageEntity -> {
                // Each cast narrows the generic parameter to the meta type just checked, so the
                // builder can read typed meta fields.
                transformLineKeyWordNoticeMessage(
                    mContext,
                    entity as SystemMessageEntity<LineKeyWordNoticeMessageEntity>,
                    option,
                    clickCallback
                )
            }
            is CongradulateMetaEntity -> {
                // Congratulate and template builders accept the wildcard entity, so no cast is
                // applied for them.
                transformCongratulateSystemMessage(mContext, entity, option, clickCallback)
            }
            is TemplateMetaEntity -> {
                transformPrefixSystemMessage(mContext, entity, option)
            }
            is CancelInterviewMetaEntity -> {
                transformCancelInterviewSystemMessage(
                    mContext,
                    entity as SystemMessageEntity<CancelInterviewMetaEntity>,
                    option,
                    clickCallback
                )
            }
            is InterviewListMetaEntity -> {
                transformInterviewListSystemMessage(
                    mContext,
                    entity as SystemMessageEntity<InterviewListMetaEntity>,
                    option,
                    clickCallback
                )
            }
            is NoShowReportMetaEntity -> {
                transformNoShowReportSystemMessage(
                    mContext,
                    entity as SystemMessageEntity<NoShowReportMetaEntity>,
                    option,
                    clickCallback
                )
            }
            is InterviewSatisfactionSurveyMetaEntity -> {
                transformInterviewSatisfactionSurveySystemMessage(
                    mContext,
                    entity as SystemMessageEntity<InterviewSatisfactionSurveyMetaEntity>,
                    option,
                    clickCallback
                )
            }
            is InterviewSatisfactionInviteMetaEntity -> {
                transformInviteInterviewSatisfactionSystemMessage(
                    mContext,
                    entity as SystemMessageEntity<InterviewSatisfactionInviteMetaEntity>,
                    option,
                    clickCallback
                )
            }
            is JobFoundInquiryMetaEntity -> {
                transformJobFoundInquirySystemMessage(
                    mContext,
                    entity as SystemMessageEntity<JobFoundInquiryMetaEntity>,
                    option,
                    clickCallback
                )
            }
            is JobFoundInquiryResponseMetaEntity -> {
                transformJobFoundInquiryResponseSystemMessage(
                    mContext,
                    entity as SystemMessageEntity<JobFoundInquiryResponseMetaEntity>,
                    option,
                    clickCallback
                )
            }
            else -> {
                transformUnKnowMessage(
                    mContext,
                    entity,
                    option
                )
            }
        }
    }

    /**
     * Query pairs appended to QA URLs right before they are emitted as a UrlEvent, source first and
     * then medium.
     */
    private enum class UrlParam(val key: String, val value: String) {
      UTM_SOURCE("utm_source", "104chat"),
      UTM_MEDIUM("utm_medium", "app_interview"),
    }

    /**
     * 來自面談管理的系統訊息
     */

    private fun transformLineKeyWordNoticeMessage(
      mContext: Context,
      entity: SystemMessageEntity<LineKeyWordNoticeMessageEntity>,
      option: UIMessageOptionEntity,
      clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
      // Null content becomes an empty string, so the binding callback always renders a non-null
      // string.
      val content = entity.content.orEmpty()
      // The binding callback runs when the layout is bound: it finds content_textView and renders
      // the content as HTML, forwarding link clicks to clickCallback.
      val message = CustomMessage(
        entity.msgId.toString(),
        R.layout.chatui_chat_message_line_keyword_notice,
        { view, msgObj ->
          val textView: TextView = view.findViewById(R.id.content_textView)
          setHtmlTextWithCustomLinkClicks(textView, msgObj!!, content, clickCallback)
        },
        customMessage,
      )
      // This variant binds only time and read state; unlike the text variants, it does not call
      // bindBasicMessageInfo.
      message.bindMessageTimeAndRead(entity, option)
      return message
    }

    private fun transformCancelInterviewSystemMessage(
      mContext: Context,
      entity: SystemMessageEntity<CancelInterviewMetaEntity>,
      option: UIMessageOptionEntity,
      clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
      // entity.content doubles as the message type, and 0L is passed positionally as the fourth
      // argument; the visible text is set only after all rows are built.
      val message = TextMessage(
        entity.msgId.toString(),
        entity.content,
        leftMessage,
        0L
      )
      message.bindBasicMessageInfo(mContext, entity, option)

      val data = entity.systemMeta

      val messageList = arrayListOf<MessageItem>()

      // When the meeting falls on the day after the input date, the greeting says the interview is
      // tomorrow at the given time. Otherwise the same time formatter is called with true as its
      // third argument, followed by a different closing phrase. Both forms end with a newline.
      val greetLine = if (isTomorrow(entity.inputDate.orEmpty(), data.meetingTime.orEmpty())) {
        "Hi ${data.name}~ ${mContext.getString(R.string.txt_realtime_message_dont_forget)} " +
            "${mContext.getString(R.string.txt_day_is_tomorrow)} " +
            "${getTomorrowWithTime(mContext, data.meetingTime.orEmpty())} " +
            "${mContext.getString(R.string.txt_realtime_message_has_one_interview)}\n"
      } else {
        "Hi ${data.name}~ ${getTomorrowWithTime(mContext, data.meetingTime.orEmpty(), true)} " +
            "${mContext.getString(R.string.txt_realtime_message_will_interview_activity)}\n"
      }
      // The greeting row carries an empty title, unlike the labelled detail rows below, whose titles
      // end with a full-width colon.
      messageList.add(MessageItem.TextMessage(label = "", content = greetLine))

      // 機構名稱
      messageList.add(
        MessageItem.TextMessage(
          label = mContext.getString(R.string.txt_message_list_cancel_interview_org_name)
            .addString("："),
          content = data.custName
        )
      )

      // 職缺名稱
      messageList.add(
        MessageItem.TextMessage(
          label = mContext.getString(R.string.txt_message_list_cancel_interview_job_name)
            .addString("："),
          content = data.jobName
        )
      )

      // 面談地點
      messageList.add(
        WorkPlaceEventHelper.getMessageItem(
          title = mContext.getString(R.string.txt_message_list_cancel_interview_interview_location)
            .addString("："),
          content = data.address.orEmpty(),
          clickCallback = { link ->
            link?.uri?.let { uri ->
              if (WorkPlaceEventHelper.isContainUrl(uri)) {
                // Addresses that contain a URL are sent as UrlEvent and all others as MapEvent; a
                // null link or null uri sends nothing.
                clickCallback(MessageClickEvent.UrlEvent(message, uri))
              } else {
                clickCallback(MessageClickEvent.MapEvent(message, uri))
              }
            }
          }
        )
      )

      // 聯絡人
      messageList.add(
        MessageItem.TextMessage(
          label = mContext.getString(R.string.txt_message_list_cancel_interview_contact_name)
            .addString("："),
          content = data.contactName
        )
      )

      // 聯絡電話
      messageList.add(
        MessageItem.TextLinkMessage(
          label = mContext.getString(R.string.txt_message_list_cancel_interview_contact_tel)
            .addString("："),
          content = data.contactTel,
          url = transformTelWithExtension(mContext, data.contactTel),
          clickCallback = { link ->
            clickCallback(
              MessageClickEvent.TelEvent(message, link?.uri ?: "")
            )
          }
        )
      )

      // 有 QA 內容時，訊息內文前不再換行
      var contentPrefix = "\n"
      // The QA block is added only when qaContent is non-empty, and its row starts with its own
      // newline.
      if (data.qaContent.isNullOrEmpty().not()) {
        // Without a qaUrl the row is plain text. With one, the row's url is empty and the target is
        // built on click, so /qa?id=5 becomes /qa?id=5&utm_source=104chat&utm_medium=app_interview.
        val qaLine = if (data.qaUrl.isNullOrEmpty()) {
          MessageItem.TextMessage(
            label = "", content = "\n${data.qaContent}"
          )
        } else {
          MessageItem.TextLinkMessage(
            label = "", content = "\n${data.qaContent}", url = "",
            clickCallback = {
              clickCallback(
                MessageClickEvent.UrlEvent(
                  message,
                  Uri.parse(data.qaUrl)
                    .buildUpon()
                    .appendQueryParameter(UrlParam.UTM_SOURCE.key, UrlParam.UTM_SOURCE.value)
                    .appendQueryParameter(UrlParam.UTM_MEDIUM.key, UrlParam.UTM_MEDIUM.value)
                    .build()
                    .toString()
                )
              )
            }
          )
        }
        messageList.add(qaLine)
        // The QA row already begins with a newline, so the closing content drops its own: with QA
        // the rows read "\n<qa>", "<content>"; without it, "\n<content>".
        contentPrefix = ""
      }
      messageList.add(
        MessageItem.TextMessage(
          label = "",
          content = "$contentPrefix${entity.content}"
        )
      )

      // The rows are formatted only after every add, so the add order is the display order.
      message.text(formatMessageContent(mContext, messageList))
      // Event actions are attached after the text is set, with the same meta entity used for the
      // rows.
      MessageSystemUIItemHelper.handleCancelInterviewEventActions(mContext, message, data!!, clickCallback)

      return message
    }

    private fun transformInterviewListSystemMessage(
      mContext: Context,
      entity: SystemMessageEntity<InterviewListMetaEntity>,
      option: UIMessageOptionEntity,
      clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
      val message = TextMessage(
        entity.msgId.toString(),
        entity.content,
        leftMessage,
        0L
      )
      // Shared message info is bound before any row is built, as in the cancellation variant.
      message.bindBasicMessageInfo(mContext, entity, option)

      val data = entity.systemMeta

      // interviewCount is parsed as a double and truncated, so "2.0" shows 2, while null or
      // non-numeric input shows 0.
      val messageList = arrayListOf<MessageItem>()

      // 面試清單
      messageList.add(
        MessageItem.TextMessage(
          label = "", content =
          "Hi ${data.name}~ ${mContext.getString(R.string.txt_realtime_message_dont_forget)} " +
              "${mContext.getString(R.string.txt_day_is_tomorrow)} ${
                getTomorrowWithoutTime(
                  mContext,
                  data.meetingTime.orEmpty()
                )
              } " +
              "${
                mContext.getString(
                  R.string.txt_realtime_message_has_interview,
                  (data.interviewCount?.toDoubleOrNull()?.toInt() ?: 0).toString()
                )
              }\n"
        )
      )

      // Unlike the cancellation variant, this row is always added, even when qaContent is empty, and
      // it has no leading newline.
      val contentLine = if (data.qaUrl.isNullOrEmpty()) {
        MessageItem.TextMessage(
          label = "",
          content = data.qaContent
        )
      } else {
        MessageItem.TextLinkMessage(
          label = "", content = data.qaContent, url = "",
          clickCallback = {
            clickCallback(
              MessageClickEvent.UrlEvent(
                message,
                Uri.parse(data.qaUrl)
                  .buildUpon()
                  .appendQueryParameter(UrlParam.UTM_SOURCE.key, UrlParam.UTM_SOURCE.value)
                  .appendQueryParameter(UrlParam.UTM_MEDIUM.key, UrlParam.UTM_MEDIUM.value)
                  .build()
                  .toString()
              )
            )
          }
        )
      }
      messageList.add(contentLine)

      // The entity's own content closes the message with no prefix.
      messageList.add(
        MessageItem.TextMessage(
          label = "",
          content = entity.content
        )
      )

      message.text(formatMessageContent(mContext, messageList))
      // Actions are attached last, once the formatted text is in place.
      MessageSystemUIItemHelper.handleInterviewListEventActions(mContext, message, data!!, clickCallback)

      return message
    }

    private fun transformNoShowReportSystemMessage(
      mContext: Context,
      entity: SystemMessageEntity<NoShowReportMetaEntity>,
      option: UIMessageOptionEntity,
      clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
      val message = TextMessage(
        entity.msgId.toString(),
        entity.content,
        leftMessage,
        0L
      )
      message.bindBasicMessageInfo(mContext, entity, option)

      val data = entity.systemMeta

      val messageList = arrayListOf<MessageItem>()

      // The placeholder is formatted into the title after the customer name and then located again
      // so that only it is coloured.
      val placeholder =
        mContext.getString(R.string.txt_realtime_message_missed_appointment_placeholder)
      val highlightedText: CharSequence = mContext.getString(
        R.string.txt_realtime_message_missed_appointment_title,
        data.custName,
        placeholder,
      )

      // 將佔位文字標示為 darkish_pink 顏色
      val spannableString: Spannable = SpannableString(highlightedText)
      // indexOf finds the first occurrence. For example, a placeholder of length 4 found at index 12
      // gets a span covering characters 12 to 16.
      val startIndex = highlightedText.indexOf(placeholder)
      val color = ContextCompat.getColor(mContext, R.color.darkish_pink)
      // A flags value of 0 is passed to setSpan.
      spannableString.setSpan(ForegroundColorSpan(color), startIndex, startIndex + placeholder.length, 0)

      messageList.add(
        MessageItem.TextMessage(
          label = "",
          content = spannableString
        )
      )

      // 面試時間：lable ： 內容
      messageList.add(
        MessageItem.TextMessage(
          label = mContext.getString(R.string.txt_realtime_message_missed_appointment_interview_date)
            .addString("："),
          content = formatDateWithTime(data.meetingTime)
        )
      )

      // A fixed description row closes the report, after the labelled meeting time row.
      messageList.add(
        MessageItem.TextMessage(
          label = "",
          content = mContext.getString(R.string.txt_realtime_message_missed_appointment_desc)
        )
      )

      // The rows are formatted in add order: highlighted title, meeting time, description.
      message.text(formatMessageContent(mContext, messageList))
      MessageSystemUIItemHelper.handleNoShowReportEventActions(mContext, message, data!!, clickCallback)

      return message
    }

    /**
     * Builds the satisfaction-survey card. The entity's raw content is replaced by four labeled
     * rows: the content, the organisation, the job and the interview date. The buttons are then
     * added by the shared system helper.
     */
    private fun transformInterviewSatisfactionSurveySystemMessage(
        mContext: Context,
        messageData: SystemMessageEntity<InterviewSatisfactionSurveyMetaEntity>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit,
    ): IMessage {

        val message = TextMessage(
            messageData.msgId.toString(),
            messageData.content,
            leftMessage,
            0L,
        )

        message.bindBasicMessageInfo(mContext, messageData, option)

        val meta = messageData.systemMeta

        val contentList = mutableListOf<MessageItem>().apply {
            // An empty lead makes the first row the plain message body, while each later row pairs
            // a localized label ending in a full-width colon with a meta value.
            add(MessageItem.TextMessage(label = "", content = messageData.content))

            val orgName =
                mContext.getString(R.string.txt_message_list_interview_satisfaction_survey_org_name)
                    .addString("：")
            add(MessageItem.TextMessage(label = orgName, content = meta.custName))

            val jobName =
                mContext.getString(R.string.txt_message_list_interview_satisfaction_survey_job_name)
                    .addString("：")
            add(MessageItem.TextMessage(label = jobName, content = meta.jobName))

            val meetingTime = mContext.getString(R.string.txt_message_list_interview_date)
                .addString("：")
            // A null meetingTime is passed on as an empty string, so formatDateWithoutTime always
            // receives a non-null input.
            add(
                MessageItem.TextMessage(
                    label = meetingTime,
                    content = formatDateWithoutTime(meta.meetingTime ?: ""),
                )
            )
        }

        message.text(formatMessageContent(mContext, contentList))

        // Runs after the text is set, so the action buttons are attached to the finished card.
        MessageSystemUIItemHelper.handleInterviewSatisfactionSurveyEventActions(
            mContext,
            message,
            meta,
            clickCallback
        )

        return message
    }

    /**
     * Builds the interview-satisfaction invitation card from a single localized sentence that is
     * filled from meta.
     */
    private fun transformInviteInterviewSatisfactionSystemMessage(
        context: Context,
        messageData: SystemMessageEntity<InterviewSatisfactionInviteMetaEntity>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit,
    ): IMessage {

        val message = TextMessage(
            messageData.msgId.toString(),
            messageData.content,
            leftMessage,
            0L,
        )

        message.bindBasicMessageInfo(context, messageData, option)

        val meta = messageData.systemMeta

        val contentList = mutableListOf<MessageItem>().apply {
            val name = meta.name
            // custName and jobName fall back to empty strings, so the format string never prints
            // them as null. meta.name is passed exactly as it is.
            val custName = meta.custName ?: ""
            val position = meta.jobName ?: ""

            // The placeholders are filled in the order name, company and position.
            val content = context.getString(R.string.Interview_inquiry, name, custName, position)

            add(MessageItem.TextMessage(label = "", content = content))
        }

        message.text(formatMessageContent(context, contentList))

        MessageSystemUIItemHelper.handleInviteInterviewSatisfactionEventActions(
            context,
            message,
            meta,
            clickCallback
        )

        return message
    }

    /**
     * Keeps the entity's raw content as the text and adds one action whose tap emits
     * ResumePhoneSettingEvent, ignoring both lambda arguments.
     */
    private fun transformSystemResumeContactSettingMessage(
        context: Context,
        messageData: SystemResumeContactSettingMessageEntity,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit
    ): IMessage {
        val message = TextMessage(
            messageData.msgId.toString(),
            messageData.content,
            leftMessage,
            0L,
        )

        // The same localized label is passed as both arguments of ActionItem.of.
        val actionItem = context.getString(R.string.setting_now)

        message.actionItems(
            listOf(ActionItem.of(actionItem, actionItem) { _, _ ->
                clickCallback.invoke(MessageClickEvent.ResumePhoneSettingEvent)
            })
        )

        message.bindBasicMessageInfo(context, messageData, option)

        return message
    }

    /**
     * Builds the job-found inquiry card. Its text is one localized sentence that greets meta.name,
     * or an empty string when the name is null.
     */
    private fun transformJobFoundInquirySystemMessage(
        context: Context,
        messageData: SystemMessageEntity<JobFoundInquiryMetaEntity>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit,
    ): IMessage {
        val message = TextMessage(
            messageData.msgId.toString(),
            messageData.content,
            leftMessage,
            0L,
        )

        message.setActionButtonDirection(2)

        message.bindBasicMessageInfo(context, messageData, option)

        val meta = messageData.systemMeta

        val contentList = mutableListOf<MessageItem>().apply {
            val name = meta.name ?: ""
            add(
                MessageItem.TextMessage(
                    label = "",
                    content = context.getString(R.string.find_job_inquiry, name)
                )
            )
        }

        message.text(formatMessageContent(context, contentList))

        MessageSystemUIItemHelper.handleJobFoundInquiryEventActions(
            context,
            message,
            meta,
            clickCallback
        )

        return message
    }

    /**
     * Builds the reply to a job-found inquiry. The reply text comes from the resource that the
     * resolved response type points to.
     */
    private fun transformJobFoundInquiryResponseSystemMessage(
        context: Context,
        messageData: SystemMessageEntity<JobFoundInquiryResponseMetaEntity>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit,
    ): IMessage {
        val message = TextMessage(
            messageData.msgId.toString(),
            messageData.content,
            leftMessage,
            0L,
        )

        message.setActionButtonDirection(2)

        message.bindBasicMessageInfo(context, messageData, option)

        val meta = messageData.systemMeta

        // tran maps the raw check value to a JobFoundInquiryResponseType, and its textRes selects
        // the sentence shown below.
        val type = JobFoundInquiryResponseType.tran(meta.check)

        val contentList = mutableListOf<MessageItem>().apply {
            add(
                MessageItem.TextMessage(
                    label = "",
                    content = context.getString(type.textRes),
                )
            )
        }

        message.text(formatMessageContent(context, contentList))

        // Only these three response types get follow-up buttons. Any other type shows its text
        // alone.
        if (type == JobFoundInquiryResponseType.ALREADY_FIND_JOB_104 || type == JobFoundInquiryResponseType.ALREADY_FIND_JOB_OTHERS || type == JobFoundInquiryResponseType.STILL_FIND_JOB) {
            MessageSystemUIItemHelper.handleJobFoundInquiryResponseEventActions(
                context,
                message,
                type,
                clickCallback
            )
        }

        return message
    }

    /**
     * Shows the recover notice as a time-header line. When messageData is non-null, its content is
     * overwritten in place, so the caller's entity is changed. When it is null, a fresh
     * BaseMessageEntity is used.
     */
    private fun transformRecoverMessage(
        mContext: Context,
        messageData: BaseMessageEntity?,
        option: UIMessageOptionEntity,
    ): IMessage {
        val data = messageData ?: BaseMessageEntity()
        data.content =
            mContext.getString(R.string.txt_realtime_message_b_recover)

        return transformTimeStyleSystemMessage(
            messageData = data,
            option = option,
        )
    }

    /**
     * Renders content as a centred time-header style line with links detected. Only time and read
     * state are bound, with no icon.
     */
    private fun transformTimeStyleSystemMessage(
        messageData: BaseMessageEntity,
        option: UIMessageOptionEntity,
    ): IMessage {
        val message = TextMessage(
            messageData.msgId.toString(),
            linkifyHtml(messageData.content!!, Linkify.ALL),
            timeHeaderMessage,
        )

        message.bindMessageTimeAndRead(messageData, option)

        return message
    }

    /**
     * Builds the congratulation card from a custom layout. Its button sends a CalendarEvent
     * carrying a calendar entry built from the meta.
     */
    private fun transformCongratulateSystemMessage(
        mContext: Context,
        messageData: SystemMessageEntity<*>,
        option: UIMessageOptionEntity,
        clickCallback: (MessageClickEvent) -> Unit,
    ): IMessage {

        // onBinding runs every time the view is bound, so the click listener is replaced rather
        // than stacked.
        val message = CustomMessage(
            messageData.msgId.toString(),
            R.layout.view_message_congradulate_system_item,
            { view, messageItem ->
                (view.findViewById<View>(R.id.id_action_btn)).setOnClickListener {
                    // The meta is cast at click time. If it is not a CongradulateMetaEntity, the
                    // tap does nothing.
                    val meta = messageData.systemMeta as? CongradulateMetaEntity ?: return@setOnClickListener
                    val calendar = CanlendarModel().apply {
                        // The jobName and custName are joined by an underscore, so jobName "A" and
                        // custName "B" give the title "A_B".
                        title = "${meta.jobName}_${meta.custName}"
                        location = meta.address
                        beginTime = meta.onBoardTime
                        // Contact and telephone lines are added only when present and each ends
                        // with a newline. The job URL line, when non-empty, comes last with no
                        // trailing newline.
                        description =
                            buildString {
                                if (!meta.contactName.isNullOrEmpty()) {
                                    append(mContext.getString(R.string.txt_realtime_message_cancel_interview_desc_contact_title))
                                    append(meta.contactName)
                                    append("\n")
                                }

                                if (!meta.contactTel.isNullOrEmpty()) {
                                    append(mContext.getString(R.string.txt_realtime_message_cancel_interview_desc_tel_title))
                                    append(meta.contactTel)
                                    append("\n")
                                }

                                if (meta.jobUrl.isNotEmpty()) {
                                    append(mContext.getString(R.string.txt_realtime_message_cancel_interview_desc_job_info_title))
                                    append(meta.jobUrl)
                                }
                            }
                    }

                    clickCallback.invoke(
                        MessageClickEvent.CalendarEvent(
                            iMessage = messageItem,
                            calendarModel = calendar
                        )
                    )
                }

            },
            customMessage
        )

        message.bindMessageTimeAndRead(messageData, option)

        return message
    }

    /**
     * Shows a system message on the right side, optionally led by a grey prefix taken from
     * template meta.
     */
    private fun transformPrefixSystemMessage(
        mContext: Context,
        messageData: SystemMessageEntity<*>,
        option: UIMessageOptionEntity,
    ): IMessage {

        val message = TextMessage(
            messageData.msgId.toString(),
            messageData.content,
            rightMessage,
            0L,
        )

        message.bindMessageTimeAndRead(messageData, option)

        val meta = messageData.systemMeta

        // For any other meta type, the plain content set in the constructor is kept.
        if (meta is TemplateMetaEntity) {
            // A space separates prefix and content, and only the first prefix.length characters
            // are coloured. For example, a prefix of "Re" greys characters 0 and 1.
            message.text(SpannableString("${meta.prefix} ${messageData.content}").apply {
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.third_gray
                        )
                    ), 0, meta.prefix.length, 0
                )
            })
        }

        return message
    }

    // 不明
    private fun transformUnKnowMessage(
        mContext: Context,
        messageData: BaseMessageEntity?,
        option: UIMessageOptionEntity,
    ): IMessage {
        // When the entity or its msgId is null, System.nanoTime gives a fallback id, so unknown
        // items still get distinct ids. The text is always the generic unknown-message string.
        val message = TextMessage(
            messageData?.msgId?.toString() ?: System.nanoTime().toString(),
            mContext.getString(R.string.txt_message_list_unknow_message),
            unKnownMessage,
            0L,
        )

        message.bindBasicMessageInfo(mContext, messageData, option)

        return message
    }

    /**
     * Shared binding for incoming-style messages: icon, timestamp, read flag and line spacing.
     */
    private fun BaseDirectionalMessage<*>.bindBasicMessageInfo(
        mContext: Context,
        messageData: BaseMessageEntity?,
        option: UIMessageOptionEntity,
    ) {
        if (messageData != null) {
            // getDirection maps the entity's source to a direction. Only left, system and unknown
            // messages get the avatar and name, so right-side and custom items stay without them.
            when (getDirection(messageData.source)) {
                leftMessage, systemMessage, unKnownMessage -> {
                    bindMessageIcon(this, option)
                }

                else -> Unit
            }


            // A null inputDate becomes an empty string before it is passed to getTime.
            this.timestamp(getTime(messageData.inputDate ?: ""))

            // The read flag is updated only when a last-read marker exists, the message is not yet
            // read and it has an inputDate. As a result, a message already marked read is never
            // unmarked here.
            option.lastReadedTime?.let {
                if (!isRead && !messageData.inputDate.isNullOrEmpty()) {
                    setMessageReaded(
                        this,
                        it > messageData.inputDate
                    )
                }
            }
        } else {
            // With no entity at all, the icon is still bound so the bubble is not left without an
            // avatar.
            bindMessageIcon(this, option)
        }

        // Only TextMessage gets a line-spacing value, so custom layouts keep their own spacing.
        if (this is TextMessage) {
            // Line spacing follows the font scale, kept between 1.1 and 1.3
            this.lineSpaceMulti(
                (1.1f * (3f / mContext.resources.displayMetrics.scaledDensity.toInt()))
                    .let {
                        when {
                            it > 1.3f -> 1.3f
                            it < 1.1f -> 1.1f
                            else -> it
                        }
                    }
            )
        }
    }

    /**
     * Binds the same timestamp and read logic as bindBasicMessageInfo, but with no icon or line
     * spacing. A null entity leaves the message untouched.
     */
    private fun BaseDirectionalMessage<*>.bindMessageTimeAndRead(
        messageData: BaseMessageEntity?,
        option: UIMessageOptionEntity,
    ) {
        if (messageData != null) {
            this.timestamp(getTime(messageData.inputDate ?: ""))

            option.lastReadedTime?.let {
                if (!isRead && !messageData.inputDate.isNullOrEmpty()) {
                    setMessageReaded(
                        this,
                        it > messageData.inputDate
                    )
                }
            }
        }
    }

    /**
     * The icon is set only for a non-empty URL, so an icon that is already present is not cleared.
     * The sender name is always assigned.
     */
    private fun bindMessageIcon(
        message: BaseDirectionalMessage<*>,
        option: UIMessageOptionEntity,
    ) {
        if (!option.iconUrl.isNullOrEmpty()) {
            message.icon(option.iconUrl)
        }
        message.senderName(option.iconName)
    }

    /**
     * A public entry used to toggle the resend state after a send attempt. Messages that are not
     * BaseDirectionalMessage are returned unchanged.
     */
    fun bindSendFailEvent(
        message: IMessage,
        isSendFail: Boolean,
        clickCallback: (MessageClickEvent) -> Unit,
    ): IMessage {
        if (message is BaseDirectionalMessage<*>) {
            if (isSendFail) {
                message.isResendRequired(true, object : ResendClickCallback {
                    // This message is the callback's own argument, which shadows the outer
                    // parameter, so the event carries whatever message the view reports.
                    override fun invoke(v: View, message: IMessage) {
                        clickCallback.invoke(MessageClickEvent.RetryEvent(message, v))
                    }
                })
            } else {
                // Clearing the flag also drops the resend callback.
                message.isResendRequired(false, null)
            }
        }

        return message
    }

    /**
     * The span is created only on the first call. A theme colour is used when a context is given,
     * and a fixed parsed colour otherwise. Later calls ignore their context.
     */
    private fun getLinkColorSpan(context: Context?): ForegroundColorSpan {
        if (linkColorSpan == null) {
            linkColorSpan = if (context != null) {
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.link_blue))
            } else {
                ForegroundColorSpan(Color.parseColor("#1654b9"))
            }
        }

        // This is non-null at this point because the branch above assigns linkColorSpan whenever
        // it was null.
        return linkColorSpan!!
    }

    /**
     * Concatenates links into one Spanned. Each entry gets an optional centered icon and then its
     * label wrapped in CustomURLSpan. The separator, carrying style, goes only between entries. A
     * null or empty list gives an empty SpannableString. Two links without icons and separator
     * "\n" give "label1\nlabel2".
     */
    private fun transformLinkSpannable(
        mContext: Context? = null,
        linkList: List<Link>?,
        separator: String,
        style: CharacterStyle,
        linkCallback: InvokeCallback1<Link?>?
    ): Spanned {
        if (linkList.isNullOrEmpty()) return SpannableString("")
        val sb = SpannableStringBuilder()
        for (item in linkList) {
            if (sb.isNotEmpty()) sb.append(separator, style, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The Link itself is stored in a Bundle under "link", so the click lambda can read it
            // back and pass it to linkCallback.
            val bundle = Bundle(1).apply {
                putSerializable("link", item)
            }
            // An iconRes of zero or less means no icon. A null mContext also yields no drawable,
            // so the icon is skipped without error.
            if (item.iconRes > 0) {
                val drawable = mContext?.let {
                    ContextCompat.getDrawable(it, item.iconRes)
                }
                drawable?.let {
                    val iconStart = sb.length
                    // The placeholder characters are covered by an ExImageSpan, so the drawable
                    // renders in their place. setBounds gives the drawable its intrinsic size,
                    // because a drawable with no bounds has zero size.
                    sb.append("[signIcon]")
                    drawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    sb.setSpan(
                        ExImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                        iconStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            sb.append(
                item.label,
                CustomURLSpan(
                    item.uri,
                    bundle
                ) {
                    // Reports true to CustomURLSpan only when a callback exists and the bundle
                    // still holds the link. Otherwise it reports false.
                    if (bundle.containsKey("link") && linkCallback != null) {
                        linkCallback.invoke(
                            BundleCompat.getSerializable(
                                bundle,
                                "link",
                                Link::class.java
                            )
                        )
                        true
                    } else false
                }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

        }
        return sb
    }

    /**
     * Works like transformLinkSpannable, but each label also gets an EllipsizeLineSpan. That span
     * is given the link color, the icon width as a reserved prefix, and a callback that forwards
     * the ellipsized text to ellipseCallback.
     */
    private fun transformFileSpannable(
        mContext: Context? = null,
        linkList: List<Link>?,
        separator: String,
        style: CharacterStyle,
        linkCallback: InvokeCallback1<Link?>?,
        ellipseCallback: InvokeCallback1<CharSequence?>? = null
    ): Spanned {
        if (linkList.isNullOrEmpty()) return SpannableString("")
        val sb = SpannableStringBuilder()
        for (item in linkList) {
            if (sb.isNotEmpty()) sb.append(separator, style, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val bundle = Bundle(1).apply {
                putSerializable("link", item)
            }
            // Stays 0 when no icon is drawn; otherwise it holds the icon's intrinsic width so the
            // ellipsize span can leave room for the icon on the line.
            var prefixWidth = 0
            if (item.iconRes > 0) {
                val drawable = mContext?.let {
                    ContextCompat.getDrawable(it, item.iconRes)
                }
                drawable?.let {
                    val iconStart = sb.length
                    sb.append("[signIcon]")
                    prefixWidth = drawable.intrinsicWidth
                    drawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    sb.setSpan(
                        ExImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                        iconStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The label is built in its own builder so the ellipsize span covers exactly 0 until
            // label.length, excluding the icon placeholder and separator.
            val label = SpannableStringBuilder()
            label.append(
                item.label,
                CustomURLSpan(
                    item.uri,
                    bundle
                ) {
                    if (bundle.containsKey("link") && linkCallback != null) {
                        linkCallback.invoke(
                            BundleCompat.getSerializable(
                                bundle,
                                "link",
                                Link::class.java
                            )
                        )
                        true
                    } else false
                }, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            val ellipsizeSpan = EllipsizeLineSpan().setEllipsizeCallback {
                ellipseCallback?.invoke(it)
            }
            // Without a context the link color is never set on the ellipsize span.
            mContext?.apply {
                ellipsizeSpan.setLinkColor(ContextCompat.getColor(this, R.color.link_blue))
            }
            ellipsizeSpan.setPrefixPlaceholderWidth(prefixWidth.toFloat())
            label.setSpan(ellipsizeSpan, 0, item.label.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(label)
        }
        return sb
    }

    /**
     * Applies RelativeSizeSpan over the whole content. With relativeSize 0.8 the text draws at 80%
     * of the TextView's size. Null or empty content returns an empty builder.
     */
    private fun transformRelativeSizeSpan(content: CharSequence?, relativeSize: Float): Spanned {
        val sb = SpannableStringBuilder()
        if (content.isNullOrEmpty()) return sb
        sb.append(content)
        sb.setSpan(
            RelativeSizeSpan(relativeSize),
            0,
            content.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return sb
    }

    private fun linkifyHtml(html: String, linkifyMask: Int): Spannable {
        // Raw newlines are turned into <br> because HTML parsing collapses plain line breaks into
        // spaces.
        val text = html.takeIf { it.isNotEmpty() }?.replace("\n", "<br>") ?: html
        val currentSpanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Existing anchor spans are captured first, because Linkify.addLinks with a nonzero mask
        // removes URLSpans already on the spannable.
        val currentSpans: Array<URLSpan> =
            currentSpanned.getSpans(0, currentSpanned.length, URLSpan::class.java)
        val spannable = SpannableString(currentSpanned)
        Linkify.addLinks(spannable, linkifyMask)
        // The captured HTML anchors are put back at their original ranges, so they sit alongside
        // the links Linkify found.
        for (span in currentSpans) {
            val end = currentSpanned.getSpanEnd(span)
            val start = currentSpanned.getSpanStart(span)
            spannable.setSpan(span, start, end, 0)
        }
        return spannable
    }

    /**
     * Finds web addresses, email addresses and phone numbers with Linkify.ALL. Each resulting
     * URLSpan is replaced by a LinkClickableSpan that carries the same url, the callback and the
     * context.
     */
    private fun linkifyText(
        context: Context,
        text: CharSequence,
        linkClickCallback: (String) -> Unit = {}
    ): Spannable { //url://email://phone
        val spannable = SpannableString(text)
        Linkify.addLinks(spannable, Linkify.ALL)
        // The spans are copied into an array first, so removing them inside the loop does not
        // disturb iteration.
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val spanStart = spannable.getSpanStart(urlSpan)
            val spanEnd = spannable.getSpanEnd(urlSpan)
            val url = urlSpan.url
            // Start, end and url are read before removal, because a removed span no longer reports
            // a position.
            spannable.removeSpan(urlSpan)
            val newLinkSpan = LinkClickableSpan(linkClickCallback, url, context)
            spannable.setSpan(newLinkSpan, spanStart, spanEnd, 33)
        }
        return spannable
    }

    private fun setHtmlTextWithCustomLinkClicks(
        textView: TextView,
        message: IMessage,
        htmlText: String,
        clickCallback: (clickEvent: MessageClickEvent) -> Unit
    ) {
        // Flags 0 parse in legacy HTML mode. LinkMovementMethod is set afterwards so taps on the
        // text reach the clickable spans.
        val spannedContent = SpannableStringBuilder(Html.fromHtml(htmlText, 0))
        captureHyperlinkEvents(spannedContent, message, clickCallback)
        textView.text = spannedContent
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun captureHyperlinkEvents(
        strBuilder: SpannableStringBuilder,
        message: IMessage,
        clickCallback: (clickEvent: MessageClickEvent) -> Unit
    ) {
        // Each URLSpan is swapped for a HyperlinkClickableSpan with the same range and flags. That
        // span receives the message and the original span, so clicks become MessageClickEvent
        // callbacks.
        val hyperlinks = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
        for (hyperlink in hyperlinks) {
            val spanStart = strBuilder.getSpanStart(hyperlink)
            val spanEnd = strBuilder.getSpanEnd(hyperlink)
            val spanFlags = strBuilder.getSpanFlags(hyperlink)
            // Remove the old span which would have opened the hyperlink directly
            val hyperlinkClickableSpan =
                HyperlinkClickableSpan(clickCallback, message, hyperlink)
            strBuilder.setSpan(
                hyperlinkClickableSpan,
                spanStart,
                spanEnd,
                spanFlags
            )
            // Removal comes after setSpan because start, end and flags were already read. The new
            // span keeps the old span's exact range.
            strBuilder.removeSpan(hyperlink)
        }
    }

    /**
     * Joins message items into one Spanned. Items with null or empty content are skipped, label
     * included. A newline separates items once the builder holds non-blank text. For example,
     * TextMessage("A: ", "x") followed by TextMessage("B: ", "y") gives "A: x\nB: y".
     */
    private fun formatMessageContent(
        mContext: Context,
        messageList: List<MessageItem>
    ): Spanned {
        val sb = SpannableStringBuilder()
        messageList.forEach { item ->
            if (item.content.isNullOrEmpty()) return@forEach
            // RelativeSizeTextMessage is excluded here because it adds its own leading newline
            // with the same relative size, so the gap scales with its text.
            if (sb.isNotBlank() && item !is MessageItem.RelativeSizeTextMessage) sb.append("\n")
            when (item) {
                is MessageItem.FileMessage -> {
                    // A file item becomes a single Link: url or "" as uri, content as label,
                    // iconRes as icon. Ellipsized text is forwarded to updateCallback as a String.
                    sb.append(item.label).append(
                        transformFileSpannable(
                            mContext,
                            listOf(
                                Link(
                                    item.url ?: "",
                                    item.content.toString(),
                                    item.iconRes
                                )
                            ),
                            separator = "\n",
                            style = getLinkColorSpan(mContext),
                            linkCallback = { item.clickCallback?.invoke(it) },
                            ellipseCallback = { content -> item.updateCallback?.invoke(content.toString()) }
                        )
                    )
                }

                is MessageItem.TextLinkMessage -> {
                    sb.append(item.label).append(
                        transformLinkSpannable(
                            mContext,
                            listOf(
                                Link(
                                    item.url ?: "",
                                    item.content.toString()
                                )
                            ),
                            separator = "\n",
                            style = getLinkColorSpan(mContext),
                            linkCallback = { item.clickCallback?.invoke(it) }
                        )
                    )
                }

                is MessageItem.TextMessage -> {
                    sb.append(item.label).append(item.content)
                }

                is MessageItem.RelativeSizeTextMessage -> {
                    // This item always begins with a sized newline, even when it is first in the
                    // list.
                    sb.append(transformRelativeSizeSpan("\n", item.relativeSize))
                        .append(transformRelativeSizeSpan(item.label, item.relativeSize))
                        .append(transformRelativeSizeSpan(item.content, item.relativeSize))
                }
            }
        }
        return sb
    }

    /**
     * Time header message
     * */
    fun transformTimeMessage(id: String, content: String): IMessage {
        // Time headers are plain TextMessages with the TIME_HEADER direction.
        return TextMessage(id, content, timeHeaderMessage)
    }

    fun transformEmptyTimeMessage(id: String): IMessage {
        // Uses a custom layout with a no-op bind lambda and zero padding.
        val message = CustomMessage(
            id, R.layout.view_message_empty_time_item,
            { _, _ -> }, customMessage
        )
        message.padding(0, 0)
        return message
    }

    /**
     * Loading message
     * */
    fun transformLoadingMessage(
        mContext: Context,
        messageId: String,
        option: UIMessageOptionEntity
    ): IMessage {
        // Builds a typing indicator as a left-side DrawableMessage with resource 0 and timestamp
        // 0. iconUrl wins over iconName. A name with no stored icon gets a default logo from
        // getIcon.
        val message = DrawableMessage(
            messageId, 0, leftMessage, 0L
        ).asChatInputting().wrapImage()
        if (!option.iconUrl.isNullOrEmpty()) {
            message.icon(option.iconUrl)
        } else if (!option.iconName.isNullOrEmpty()) {
            val name = option.iconName ?: ""
            val senderIcon = getIcon(mContext, name)
            if (senderIcon != null) {
                message.icon(senderIcon)
            }
        }
        return message
    }

    /**
     * Un read message
     * */
    fun transformUnReadMessage(messageId: String, messageContent: String): IMessage {
        // The unread divider reuses the TIME_HEADER direction and stretches to full width.
        return TextMessage(
            messageId, messageContent, timeHeaderMessage
        ).matchParent()
    }

    fun setMessageReaded(message: IMessage, isReaded: Boolean = true): IMessage {
        // Only unread messages with a non-empty timestamp that are BaseDirectionalMessage
        // instances are changed. The same instance is returned in every case.
        if (!message.isRead && !message.timestamp.isNullOrEmpty()) {
            if (message is BaseDirectionalMessage<*>) message.isRead(isReaded)
        }
        return message
    }

    /**
     * Re-formats a parsed timestamp to hours and minutes, so an input whose time part is 09:05
     * returns "09:05". Parse failure prints the stack trace and returns "".
     */
    fun getTime(inputDate: String): String {
        return try {
            val date = sdf.parse(inputDate) ?: error("date parse failed")
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Parses with the shared pattern and formats the epoch millis through TimeUtil.formatTime with
     * false. Any failure returns "".
     */
    fun getDateTime(inputDate: String): String {
        return try {
            val date = sdf.parse(inputDate) ?: error("date parse failed")
            TimeUtil.formatTime(date.time, false)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A null number gives "". Otherwise the trimmed number has its extension marker string
     * replaced by a comma, which dialers read as a pause before the extension digits.
     */
    private fun transformTelWithExtension(mContext: Context, tel: String?): String {
        if (tel == null) return ""
        return tel.trim().replace(
            mContext.getString(R.string.txt_message_list_tel_extension),
            ","
        )
    }

    /**
     * icon for layout dynamic view
     * */
    private fun getIcon(mContext: Context, iconName: String): Drawable? {
        // Returns the icon stored in iconMap for iconName, or a default logo drawable when none is
        // stored.
        val icon = if (iconMap.containsKey(iconName)) {
            iconMap[iconName]
        } else {
            null
        }
        if (icon == null) {
            return mContext.createDefaultLogoDrawable(iconName)
        }
        return icon
    }

    /**
     * Empties the shared icon map held by this object.
     */
    fun releaseResource() {
        iconMap.clear()
    }

    /**
     * Appends text only when both strings are non-empty; otherwise the receiver is returned
     * unchanged, so "".addString("x") is "".
     */
    private fun String.addString(text: String?): String {
        return if (!text.isNullOrEmpty() && this.isNotEmpty()) {
            StringBuilder(this).append(text).toString()
        } else this
    }

    /**
     * An optional drawable is drawn over a single leading space through ExImageSpan. The message
     * text then follows, colored by a ForegroundColorSpan over its whole length.
     */
    private fun getForegroundSpanWithDrawable(
        messageContent: String,
        textColor: Int,
        prefixDrawable: Drawable? = null
    ):CharSequence {
        val spanBuilder = SpannableStringBuilder()
        prefixDrawable?.also {
            spanBuilder.append(" ")
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            spanBuilder.setSpan(ExImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                spanBuilder.length - 1,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val spannable = SpannableString(messageContent)
        spannable.setSpan(
            ForegroundColorSpan(textColor),
            0,
            spannable.length,
            0
        )
        spanBuilder.append(spannable)
        return spanBuilder
    }

    /**
     * Builds the colored text. When prefixDrawable is non-null, it first appends one space and
     * gives it a span as wide and tall as the drawable's intrinsic size. That reserves blank room
     * before the text without drawing the drawable itself.
     */
    private fun getForegroundSpan(
        messageContent: String,
        color: Int,
        prefixDrawable: Drawable?
    ): CharSequence {
        val spans = SpannableStringBuilder()
        prefixDrawable?.let {
            spans.append(" ")
            val temp = ColorDrawable(Color.TRANSPARENT)
            temp.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            val imageSpan = ExImageSpan(temp, DynamicDrawableSpan.ALIGN_CENTER)
            // The span covers exactly the single space that was just appended.
            spans.setSpan(imageSpan, spans.length - 1, spans.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val stringSpan = SpannableString(messageContent)
        // The color spans the whole message. With an empty messageContent, the result is only the
        // gap, or nothing at all.
        stringSpan.setSpan(ForegroundColorSpan(color), 0, stringSpan.length, 0)
        spans.append(stringSpan)
        return spans
    }

    fun isDrawableMessage(entity: BaseMessageEntity): Boolean {
        return entity is ImageMessageEntity
    }

    /**
     * Expects input matching "yyyy-MM-dd HH:mm" and outputs only "yyyy/MM/dd". Input holding only
     * a date fails to parse, is logged and comes back unchanged.
     */
    private fun formatDateWithoutTime(dateString: String): String {
        return try {
            val outputDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

            val date: Date = checkNotNull(sdf.parse(dateString)) { "date parse failed" }
            // This returns from the function inside the try, with the same effect as the try's
            // value in formatDateWithTime.
            return outputDateFormat.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
            dateString
        }
    }

    /**
     * Same parsing as formatDateWithoutTime, but the hours and minutes are kept in the "yyyy/MM/dd
     * HH:mm" output.
     */
    private fun formatDateWithTime(dateString: String): String {
        return try {
            val outputFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

            val date: Date = checkNotNull(sdf.parse(dateString)) { "date parse failed" }

            outputFormat.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
            dateString
        }
    }

    /**
     * Appends to the caller's list and returns that same list, so the argument is changed in
     * place.
     */
    private fun genMessageList(messageList: MutableList<MessageItem>, optionMessageList: List<MessageItem>): MutableList<MessageItem> {
        if (isNeedAddWrapLine(optionMessageList)) {
            // The spacer is a TextMessage with an empty label and a one-space body. An empty
            // option list, or one whose items all lack content, is appended with no spacer.
            messageList.add(MessageItem.TextMessage("", " "))
        }
        messageList.addAll(optionMessageList)
        return messageList
    }

    private fun isNeedAddWrapLine(optionMessageList: List<MessageItem>): Boolean {
        return optionMessageList.find { !it.content.isNullOrEmpty() } != null
    }

    /**
     * common ui, include formatter
     */
    @Suppress("SimpleDateFormat")
    private fun getTomorrowWithoutTime(
        mContext: Context,
        time: String,
        hasWeek: Boolean = false
    ): String {
        // SimpleDateFormat.parse reads only the leading "yyyy-MM-dd", so a full "yyyy-MM-dd HH:mm"
        // string also parses here.
        val currentFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return try {
            // The weekday text is spliced into the output pattern itself, giving "MM/dd" followed
            // by the bracketed day.
            SimpleDateFormat("MM/dd${if (hasWeek) getWeek(mContext, time) else ""}", Locale.getDefault())
                .format(currentFormatter.parse(time))
        } catch (e: Exception) {
            e.printStackTrace()
            time
        }
    }

    @Suppress("SimpleDateFormat")
    private fun getTomorrowWithTime(
        mContext: Context,
        time: String,
        hasWeek: Boolean = false
    ): String {
        return try {
            // Unlike getTomorrowWithoutTime, this parses with sdf, so the input must include the
            // time. getWeek still reads only its date part.
            SimpleDateFormat("MM/dd${if (hasWeek) getWeek(mContext, time) else ""} HH:mm", Locale.getDefault())
                .format(sdf.parse(time))
        } catch (e: Exception) {
            e.printStackTrace()
            time
        }
    }

    /**
     * Returns the localized weekday in parentheses. If parsing fails, the Calendar keeps the
     * current time, so today's weekday is returned instead of an error.
     */
    private fun getWeek(mContext: Context, time: String): String {
        val currentFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        try {
            calendar.time = currentFormatter.parse(time)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val week = when (dayOfWeek) {
            Calendar.SUNDAY -> mContext.getString(R.string.sunday_day_of_week)
            Calendar.MONDAY -> mContext.getString(R.string.monday_day_of_week)
            Calendar.TUESDAY -> mContext.getString(R.string.tuesday_day_of_week)
            Calendar.WEDNESDAY -> mContext.getString(R.string.wednesday_day_of_week)
            Calendar.THURSDAY -> mContext.getString(R.string.thursday_day_of_week)
            Calendar.FRIDAY -> mContext.getString(R.string.friday_day_of_week)
            Calendar.SATURDAY -> mContext.getString(R.string.saturday_day_of_week)
            else -> ""
        }
        return if (week.isNotEmpty()) "($week)" else week
    }

    /**
     * Returns true when targetDate falls on the calendar day right after inputDate's day, whatever
     * the times of day. A parse failure gives false.
     */
    private fun isTomorrow(inputDate: String, targetDate: String): Boolean {
        try {
            val findTime = sdf.parse(inputDate)!!
            val targetTime = sdf.parse(targetDate)!!
            val nextDay = Calendar.getInstance().apply {
                time = findTime
                add(Calendar.DAY_OF_YEAR, 1)
            }
            val target = Calendar.getInstance().apply { time = targetTime }
            return nextDay.get(Calendar.YEAR) == target.get(Calendar.YEAR) &&
                nextDay.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    // 逐一註冊 callback
    private fun generateAttachmentMessages(
        attachments: List<AttachmentFileEntity>,
        clickCallback: (fileName: String, fileUri: String) -> Unit,
        updateCallback: () -> Unit
    ): List<MessageItem> {
        return mutableListOf<MessageItem>().apply {
            attachments.forEach { fileEntity ->
                // 使用省略字串或原始檔名
                val desc = fileEntity.ellipsizeName ?: fileEntity.name
                this.add(
                    MessageItem.FileMessage(
                        label = "",
                        content = desc,
                        url = fileEntity.url,
                        clickCallback = { clickCallback.invoke(fileEntity.name, it?.uri.orEmpty()) },
                        iconRes = R.drawable.ic_icon_chat_ic_sign_file_7e7e7e,
                        updateCallback = { newDesc ->
                            fileEntity.ellipsizeName = newDesc
                            updateCallback.invoke()
                        }
                    )
                )
            }
        }
    }

    data class Message(
        val content: String,
        val meetingTime: String,
        val contactAddress: String,
        val contactName: String,
        val contactPhone: String,
        val attachments: List<Attachment>,
        val replyDate: String,
    )

    data class Attachment(
        val desc: String,
        val url: String,
        val iconRes: Int = 0,
    )

    // region chat item ui
    sealed class MessageItem(val label: CharSequence?, val content: CharSequence?) {

        /**
         * updateCallback is optional and receives a replacement display string for content.
         */
        class FileMessage(
            label: CharSequence?,
            content: CharSequence?,
            val url: String,
            val clickCallback: InvokeCallback1<Link>,
            @DrawableRes val iconRes: Int = 0,
            val updateCallback: InvokeCallback1<String>? = null
        ) : MessageItem(label, content)


        class TextMessage(label: CharSequence?, content: CharSequence?) : MessageItem(label, content)

        class TextLinkMessage(
            label: CharSequence?,
            content: CharSequence?,
            val url: String,
            val clickCallback: InvokeCallback1<Link>
        ) : MessageItem(label, content)

        /**
         * relativeSize is a float scale factor that the text view applies to this item.
         */
        class RelativeSizeTextMessage(
            label: CharSequence?,
            content: CharSequence?,
            val relativeSize: Float
        ) : MessageItem(label, content)
    }
}
