/*
 * Turns interview chat data into display items for a realtime notification view and formats its
 * timestamps. Attachment entities become FileMessage items whose callbacks write a shortened name
 * back onto the entity. Option lists get a blank spacer item before them when any option has text.
 * Message text is colored and can start with an invisible gap the size of an icon. Date helpers
 * parse input with the shared companion pattern and return the raw input when parsing fails.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import com.m104.presentation.R
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.file.AttachmentFileEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.BaseMessageEntity
import com.m104.presentation.domain.function.bc_message.interactor.model.interview.entity.message.ImageMessageEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MessageUIItemHelper {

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
        val isHasContent = optionMessageList.find { !it.content.isNullOrEmpty() } != null
        return isHasContent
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
     * Returns true when targetDate is at least 86,400,000 ms after inputDate. For example, 10:00
     * one day against 09:59 the next day gives 86,340,000 ms, which is false. A parse failure also
     * gives false.
     */
    private fun isTomorrow(inputDate: String, targetDate: String): Boolean {
        try {
            val findTime = sdf.parse(inputDate)!!
            val targetTime = sdf.parse(targetDate)!!
            return targetTime.time - findTime.time >= 24 * 60 * 60 * 1000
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

    /**
     * Each constant pairs a query-parameter key with a fixed value.
     */
    private enum class UrlParam(val key: String, val value: String) {
        UTM_SOURCE("utm_source", "104chat"),
        UTM_MEDIUM("utm_medium", "app_interview"),
    }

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
    // endregion

    companion object {
        /**
         * One formatter serves every instance. It defines the full "yyyy-MM-dd HH:mm" timestamp
         * used by the date-only and date-time formatters, getTomorrowWithTime and isTomorrow.
         */
        @SuppressLint("SimpleDateFormat")
        private val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    }
}
