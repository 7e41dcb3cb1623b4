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

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.CustomMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.databinding.RadioButtonSpecialPrimaryBinding
import com.m104.presentation.databinding.ViewMultipleInterviewsItemBinding
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ExamEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InquireEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InterviewEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ThankEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.WillingEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.status.InterviewStatus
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
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity
import com.m104.presentation.feature.notify_user.realtime.model.UnCompleteMessageReason
import com.m104.presentation.util.utilities.TimeUtil
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale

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
            id = entity.msgId.toString(),
            text = linkifyText(mContext, entity.content) { url ->
                textMessage?.let { message ->
                    clickCallback(MessageClickEvent.UrlEvent(message, url))
                }
            },
            direction = getMessageDirection(entity.source),
            minHeight = 0L
        )
        // Every builder ends the same way, applying the option and the entity's common fields to
        // the finished message before returning it.
        bindBasicMessageInfo(mContext, textMessage, entity, option)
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
            id = entity.msgId.toString(),
            text = entity.content,
            direction = getDirection(entity.source),
            minHeight = 0L
        )
        val entityInfo = entity as BaseMessageEntity
        bindBasicMessageInfo(mContext, textMessage, entityInfo, option)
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
            id = entity.msgId.toString(),
            baseLayout = baseLayout,
            bindView = { view, message ->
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
            direction = leftMessage,
        )
        // Zero padding and a transparent bubble leave all spacing and background to the inflated
        // interview layout. This message is always placed on the left, whatever its source.
        customMessage.padding(0, 0)
        customMessage.backgroundColor(R.color.transparent)
        bindBasicMessageInfo(mContext, customMessage, entity, option)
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
                            InterviewStatus.isInviting(status)
                    // 依照面試狀態設置選中的時間
                    if (InterviewStatus.isInviting(status)) {
                        // While inviting, the buttons show the times the user has already ticked,
                        // which are kept in the event's list.
                        isChecked = haveSelectedTimeList.contains(timeOption)
                    } else if (InterviewStatus.isAccepted(status)) {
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
                                    message = message,
                                    unCompleteMessageReason = UnCompleteMessageReason.InterviewDateNotPerformed(message.id)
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
                title = "",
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
                    title = "",
                    content = " ",
                    weight = 0.2F
                )
            )
            // replyDay is read again through ?.let because it cannot be smart-cast after the
            // earlier null check. The date is formatted without its time part.
            event.replyDay?.let { day ->
                contentItems.add(
                    MessageItem.TextMessage(
                        title = "",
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

}
