/*
 * Turns chat message entities (image, link-preview, legacy text with attachments, system status,
 * notice and meta-carrying system messages) into chat UI items of type IMessage. Each transform
 * builds a DrawableMessage or TextMessage, applies shared sender, time and read info through the
 * bind helpers, and wires taps to MessageClickEvent values passed to the caller's callback.
 * Several transforms declare a nullable message variable that the click lambdas capture and assign
 * it only after the item exists, so callbacks report the finished item. transformSystemMessage
 * routes on the runtime type of systemMeta to a specialised builder, falling back to an
 * unknown-message builder.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.DrawableMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.customview.chat_ui.model.TextLinkItem
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.ImageMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.OgMetaMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.OldDataMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.system.SystemNoticeMessageEntity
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
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.CheckFileTokenValidEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.FileEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.PhotoEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.UpdateEvent
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent.UrlEvent
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity
import com.m104.presentation.util.utilities.FileUriUtil

/**
 * Stateless converters apart from linkColorSpan, the only mutable field, which lives on the
 * singleton and is shared by every caller.
 */
object MessageUIItemHelper {
    /**
     * Used with AbsoluteSizeSpan's dip flag set to true, so notice text renders at 12dp regardless
     * of the system font scale.
     */
    private const val TIME_STYLE_TEXT_SIZE = 12
    /**
     * Notice messages always use this direction, whatever their entity source.
     */
    private val systemMessage = IMessage.Direction.SYSTEM
    private var linkColorSpan: ForegroundColorSpan? = null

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
        bindBasicMessageInfo(
            mContext,
            imageMessage,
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

        bindBasicMessageInfo(
            mContext,
            textMessage,
            entity,
            option
        )

        val ogMetaList = mutableListOf<TextLinkItem>()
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

                    clickCallback.invoke(UrlEvent(textMessage, url))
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
                                name = link.desc,
                                drawableRes = link.iconRes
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

        bindBasicMessageInfo(
            mContext,
            oldMessage,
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

        bindMessageTimeAndRead(
            message,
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

}
