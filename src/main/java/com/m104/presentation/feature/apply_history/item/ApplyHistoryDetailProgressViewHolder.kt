/*
 * Binds one step of an application's progress list: a status line with an optional timestamp, an
 * icon, up to two action links, and the connector lines above and below the icon. Each setter
 * touches only its own views, so a recycled holder keeps whatever a setter it skips last showed.
 */
package com.m104.presentation.feature.apply_history.item

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemApplyProgressBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.takeColor

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class ApplyHistoryDetailProgressViewHolder(val binding: ItemApplyProgressBinding, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(binding.root, adapter) {
    fun setText(statusText: String, dateTime: String?) {
        // dateTime is read as epoch seconds in text form; a non-numeric value throws and is
        // caught, so the date part is left blank instead of failing the bind.
        val time = try {
            dateTime?.let {
                // The offset comes from the device zone at the current moment rather than at the
                // timestamp's instant, so dates across a daylight-saving change shift by that
                // difference.
                LocalDateTime.ofEpochSecond(
                    it.toLong(),
                    0,
                    ZoneOffset.systemDefault().rules.getOffset(
                        LocalDateTime.now()
                    )
                )
            }
        } catch (ex: Exception) {
            null
        }
        val formatter = DateTimeFormatter.ofPattern("MM-dd HH:mm", Locale.TAIWAN)

        // %S uppercases both parts. For example, status "sent" with "0" at offset +08:00 shows
        // "SENT  01-01 08:00".
        binding.text.text = String.format(Locale.TAIWAN, "%S  %S", statusText, time?.format(formatter) ?: "")
    }

    fun setIcon(iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    fun setTextAction(text: String, callback: (() -> Unit)?) {
        binding.textAction.apply {
            // The link is disabled when there is no callback; its listener is still set but then
            // does nothing.
            enableUse(callback != null)
            this.text = text
            setOnClickListener {
                callback?.invoke()
            }
        }
    }

    fun setTextAction2(text: String, callback: (() -> Unit)?) {
        // Visibility of the second action follows only whether text is empty, independent of the
        // callback.
        binding.action2Group.enableUse(text.isNotEmpty())
        binding.textAction2.text = text
        binding.textAction2.setOnClickListener {
            callback?.invoke()
        }
    }

    fun setBottomLine(visible: Boolean) {
        binding.bottomIconLine.enableUse(!visible)
    }

    fun setTopLine(visible: Boolean) {
        binding.topIconLine.enableUse(!visible)
    }

    fun setTextColor(isEnabled: Boolean) {
        val color = if (isEnabled) {
            itemView.context.takeColor(R.color.primary_gray)
        } else {
            itemView.context.takeColor(R.color.third_gray)
        }
        binding.text.setTextColor(color)
    }
}
