/*
 * Turns chat message entities into the UI items the realtime conversation list draws. Each private
 * transform builds a TextMessage or CustomMessage keyed by the entity's msgId and picks a
 * direction. It then binds the timestamp and read flag, and for incoming styles also the sender
 * icon and line spacing. System card types rebuild their text from the entity's meta as a list of
 * MessageItem rows passed through formatMessageContent. Their buttons are delegated to
 * MessageSystemUIItemHelper, which reports taps as MessageClickEvent through the caller's
 * callback. The only mutable shared state is the cached link color span.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.View
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.ActionItem
import com.m104.presentation.customview.chat_ui.model.BaseDirectionalMessage
import com.m104.presentation.customview.chat_ui.model.CustomMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.ResendClickCallback
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.JobFoundInquiryResponseType
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemResumeContactSettingMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.CongradulateMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionInviteMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewSatisfactionSurveyMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.JobFoundInquiryMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.JobFoundInquiryResponseMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.TemplateMetaEntity
import com.m104.presentation.feature.notify_user.realtime.model.CanlendarModel
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity

/**
 * As a singleton object, every field here is shared by all callers for the life of the process.
 */
object MessageUIItemHelper {

    /**
     * Filled lazily by getLinkColorSpan and never cleared, so whatever the first call produced is
     * reused afterwards.
     */
    private var linkColorSpan: ForegroundColorSpan? = null

    /**
     * Short aliases for the direction constants. Card-style system notices use leftMessage so they
     * render like incoming bubbles and receive the sender icon.
     */
    private val leftMessage = IMessage.Direction.LEFT

    private val rightMessage = IMessage.Direction.RIGHT

    private val systemMessage = IMessage.Direction.SYSTEM

    private val unKnownMessage = IMessage.Direction.UN_KNOWN

    private val customMessage = IMessage.Direction.CUSTOM

    private val timeHeaderMessage = IMessage.Direction.TIME_HEADER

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
            id = messageData.msgId.toString(),
            text = messageData.content,
            _direction = leftMessage,
            0L,
        )

        message.bindBasicMessageInfo(mContext, messageData, option)

        val meta = messageData.systemMeta

        val contentList = mutableListOf<MessageItem>().apply {
            // An empty lead makes the first row the plain message body, while each later row pairs
            // a localized label ending in a full-width colon with a meta value.
            add(MessageItem.TextMessage(leadTextInfo = "", contentTextInfo = messageData.content))

            val orgName =
                mContext.getString(R.string.txt_message_list_interview_satisfaction_survey_org_name)
                    .addString("：")
            add(MessageItem.TextMessage(leadTextInfo = orgName, contentTextInfo = meta.custName))

            val jobName =
                mContext.getString(R.string.txt_message_list_interview_satisfaction_survey_job_name)
                    .addString("：")
            add(MessageItem.TextMessage(leadTextInfo = jobName, contentTextInfo = meta.jobName))

            val meetingTime = mContext.getString(R.string.txt_message_list_interview_date)
                .addString("：")
            // A null meetingTime is passed on as an empty string, so formatDateWithoutTime always
            // receives a non-null input.
            add(
                MessageItem.TextMessage(
                    leadTextInfo = meetingTime,
                    contentTextInfo = formatDateWithoutTime(meta.meetingTime ?: ""),
                )
            )
        }

        message.text(formatMessageContent(mContext, contentList))

        // Runs after the text is set, so the action buttons are attached to the finished card.
        MessageSystemUIItemHelper.handleInterviewSatisfactionSurveyEventActions(
            mContext = mContext,
            message = message,
            meta = meta,
            clickCallback = clickCallback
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
            id = messageData.msgId.toString(),
            text = messageData.content,
            _direction = leftMessage,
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

            add(MessageItem.TextMessage(leadTextInfo = "", contentTextInfo = content))
        }

        message.text(formatMessageContent(context, contentList))

        MessageSystemUIItemHelper.handleInviteInterviewSatisfactionEventActions(
            mContext = context,
            message = message,
            meta = meta,
            clickCallback = clickCallback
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
            id = messageData.msgId.toString(),
            text = messageData.content,
            _direction = leftMessage,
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
            id = messageData.msgId.toString(),
            text = messageData.content,
            _direction = leftMessage,
            0L,
        )

        message.setActionButtonDirection(2)

        message.bindBasicMessageInfo(context, messageData, option)

        val meta = messageData.systemMeta

        val contentList = mutableListOf<MessageItem>().apply {
            val name = meta.name ?: ""
            add(
                MessageItem.TextMessage(
                    leadTextInfo = "",
                    contentTextInfo = context.getString(R.string.find_job_inquiry, name)
                )
            )
        }

        message.text(formatMessageContent(context, contentList))

        MessageSystemUIItemHelper.handleJobFoundInquiryEventActions(
            mContext = context,
            message = message,
            meta = meta,
            clickCallback = clickCallback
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
            id = messageData.msgId.toString(),
            text = messageData.content,
            _direction = leftMessage,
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
                    leadTextInfo = "",
                    contentTextInfo = context.getString(type.textRes),
                )
            )
        }

        message.text(formatMessageContent(context, contentList))

        // Only these three response types get follow-up buttons. Any other type shows its text
        // alone.
        if (type == JobFoundInquiryResponseType.ALREADY_FIND_JOB_104 || type == JobFoundInquiryResponseType.ALREADY_FIND_JOB_OTHERS || type == JobFoundInquiryResponseType.STILL_FIND_JOB) {
            MessageSystemUIItemHelper.handleJobFoundInquiryResponseEventActions(
                mContext = context,
                message = message,
                type = type,
                clickCallback = clickCallback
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
            id = messageData.msgId.toString(),
            text = linkifyHtml(messageData.content!!, Linkify.ALL),
            _direction = timeHeaderMessage,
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
            id = messageData.msgId.toString(),
            viewType = R.layout.view_message_congradulate_system_item,
            onBinding = { view, messageItem ->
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
                            sendMessage = messageItem,
                            calendar = calendar
                        )
                    )
                }

            },
            _direction = customMessage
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
            id = messageData.msgId.toString(),
            text = messageData.content,
            _direction = rightMessage,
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
            id = messageData?.msgId?.toString() ?: System.nanoTime().toString(),
            text = mContext.getString(R.string.txt_message_list_unknow_message),
            _direction = unKnownMessage,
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
                    override fun onResendClick(message: IMessage) {
                        clickCallback.invoke(MessageClickEvent.ResendEvent(message))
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
}
