/*
 * Turns interview event entities and file message entities into chat bubbles. The exam and inquire
 * transforms follow the same steps: set a title, put body rows and option rows into two
 * MessageItem lists, merge them with genMessageList, render the result with formatMessageContent
 * into the message text, and then let MessageEventUIItemHelper attach the event actions. Every tap
 * goes out through clickCallback as a MessageClickEvent that carries the message. The file
 * callbacks write the shortened display name back onto the file entity and send an UpdateEvent, so
 * the next build reuses that name.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ExamEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.InquireEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.event.ThankEventEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.FileMessageEntity
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity
import com.m104.presentation.util.utilities.FileUriUtil

/**
 * Holds no state of its own; the only data it changes is the ellipsizeName field on the file
 * entities it is given.
 */
object MessageUIItemHelper {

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
                messageContent = "",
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
                    messageContent = "",
                    content = " ",
                    relativeSize = 0.2f,
                )
            )
            // replyDay is turned into a string and the reply date-time loses its time part before
            // both fill the format resource.
            tempMessageList.add(
                MessageItem.TextMessage(
                    messageContent = "",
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
                messageContent = "",
                content = mContext.getString(R.string.txt_realtime_message_exam_report),
                uri = "",
                linkCallback = {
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
                messageContent = "",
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
                    messageContent = "",
                    content = " ",
                    relativeSize = 0.2f,
                )
            )
            tempMessageList.add(
                MessageItem.TextMessage(
                    messageContent = "",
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
                messageContent = mContext.getString(R.string.txt_message_list_on_board_date).addString("："),
                content = formatDateWithTime(event.onBoardTime)
            )
        )

        // 排定到职地点
        tempOptionMessageList.add(
            MessageItem.TextLinkMessage(
                messageContent = mContext.getString(R.string.txt_message_list_on_board_location).addString("："),
                content = event.address,
                uri = event.address,
                linkCallback = { link ->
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
                messageContent = mContext.getString(R.string.txt_message_list_on_board_contact_name).addString("："),
                content = event.contactName
            )
        )

        // 排定到职接洽电话
        tempOptionMessageList.add(
            MessageItem.TextLinkMessage(
                messageContent = mContext.getString(R.string.txt_message_list_on_board_contact_tel).addString("："),
                content = event.contactTel,
                uri = transformTelWithExtension(mContext, event.contactTel),
                linkCallback = { link ->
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
                    messageContent = "",
                    fileName = file.ellipsizeName ?: file.name,
                    url = file.url,
                    linkCallback = { link ->
                        clickCallback(MessageClickEvent.FileEvent(message, file.name, link?.uri.orEmpty()))
                    },
                    imageResId = R.drawable.ic_icon_chat_ic_sign_file_7e7e7e,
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
        bindBasicMessageInfo(mContext, textMessage, entity, option)
        // message is assigned only after binding, so the link and ellipsis callbacks always see a
        // fully built message. Before this point they do nothing.
        message = textMessage

        return textMessage
    }
    // endregion
}
