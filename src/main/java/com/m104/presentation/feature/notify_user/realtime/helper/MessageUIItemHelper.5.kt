/*
 * Turns interview-related system message entities into chat UI messages: line keyword notices,
 * interview cancellations, interview list reminders and no-show reports. The three text variants
 * follow the same order. Each creates a TextMessage keyed by the entity's msgId and binds shared
 * info. It then builds an ordered list of MessageItem rows, each a title and content pair, some
 * carrying link callbacks. Next it formats those rows into the message text and hands the finished
 * message to MessageSystemUIItemHelper to attach event actions. Clicks are reported through the
 * caller's callback as MessageClickEvent values that carry the message. The object holds no
 * mutable state, only constant directions and tracking parameters.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.chat_ui.model.CustomMessage
import com.m104.presentation.customview.chat_ui.model.IMessage
import com.m104.presentation.customview.chat_ui.model.TextMessage
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.SystemMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.CancelInterviewMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.InterviewListMetaEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.LineKeyWordNoticeMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.meta.NoShowReportMetaEntity
import com.m104.presentation.feature.notify_user.realtime.model.MessageClickEvent
import com.m104.presentation.feature.notify_user.realtime.model.UIMessageOptionEntity

object MessageUIItemHelper {

  /**
   * Plain text system messages are shown as LEFT bubbles; the keyword notice uses CUSTOM because
   * it inflates its own layout.
   */
  private val leftMessage = IMessage.Direction.LEFT
  private val customMessage = IMessage.Direction.CUSTOM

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
      id = entity.msgId.toString(),
      layout = R.layout.chatui_chat_message_line_keyword_notice,
      bindingCallback = { view, msgObj ->
        val textView: TextView = view.findViewById(R.id.content_textView)
        setHtmlTextWithCustomLinkClicks(textView, msgObj!!, content, clickCallback)
      },
      direction = customMessage,
    )
    // This variant binds only time and read state; unlike the text variants, it does not call
    // bindBasicMessageInfo.
    bindMessageTimeAndRead(message, entity, option)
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
      id = entity.msgId.toString(),
      type = entity.content,
      direction = leftMessage,
      0L
    )
    bindBasicMessageInfo(mContext, message, entity, option)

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
    messageList.add(MessageItem.TextMessage(title = "", content = greetLine))

    // 機構名稱
    messageList.add(
      MessageItem.TextMessage(
        title = mContext.getString(R.string.txt_message_list_cancel_interview_org_name)
          .addString("："),
        content = data.custName
      )
    )

    // 職缺名稱
    messageList.add(
      MessageItem.TextMessage(
        title = mContext.getString(R.string.txt_message_list_cancel_interview_job_name)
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
        title = mContext.getString(R.string.txt_message_list_cancel_interview_contact_name)
          .addString("："),
        content = data.contactName
      )
    )

    // 聯絡電話
    messageList.add(
      MessageItem.TextLinkMessage(
        title = mContext.getString(R.string.txt_message_list_cancel_interview_contact_tel)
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
          title = "", content = "\n${data.qaContent}"
        )
      } else {
        MessageItem.TextLinkMessage(
          title = "", content = "\n${data.qaContent}", url = "",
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
        title = "",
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
      id = entity.msgId.toString(),
      type = entity.content,
      direction = leftMessage,
      0L
    )
    // Shared message info is bound before any row is built, as in the cancellation variant.
    bindBasicMessageInfo(mContext, message, entity, option)

    val data = entity.systemMeta

    // interviewCount is parsed as a double and truncated, so "2.0" shows 2, while null or
    // non-numeric input shows 0.
    val messageList = arrayListOf<MessageItem>()

    // 面試清單
    messageList.add(
      MessageItem.TextMessage(
        title = "", content =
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
        title = "",
        content = data.qaContent
      )
    } else {
      MessageItem.TextLinkMessage(
        title = "", content = data.qaContent, url = "",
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
        title = "",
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
      id = entity.msgId.toString(),
      type = entity.content,
      direction = leftMessage,
      0L
    )
    bindBasicMessageInfo(mContext, message, entity, option)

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
        title = "",
        content = spannableString
      )
    )

    // 面試時間：lable ： 內容
    messageList.add(
      MessageItem.TextMessage(
        title = mContext.getString(R.string.txt_realtime_message_missed_appointment_interview_date)
          .addString("："),
        content = formatDateWithTime(data.meetingTime)
      )
    )

    // A fixed description row closes the report, after the labelled meeting time row.
    messageList.add(
      MessageItem.TextMessage(
        title = "",
        content = mContext.getString(R.string.txt_realtime_message_missed_appointment_desc)
      )
    )

    // The rows are formatted in add order: highlighted title, meeting time, description.
    message.text(formatMessageContent(mContext, messageList))
    MessageSystemUIItemHelper.handleNoShowReportEventActions(mContext, message, data!!, clickCallback)

    return message
  }

}
