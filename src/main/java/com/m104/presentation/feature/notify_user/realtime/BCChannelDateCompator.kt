/*
 * Orders channel data by message time with newer first, using the shared yyyy-MM-dd HH:mm:ss
 * formatter. Helpers parse that format and tell whether one timestamp is later than another.
 * compare and both helpers go through the single DATE_FORMATTER. Every failure path, such as a
 * null item, a blank date or unparsable text, yields 0, null or false instead of throwing.
 */
package com.m104.presentation.feature.notify_user.realtime

import com.m104.presentation.domain.function.bc_message.interactor.model.GetBCChannelListResult
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date

/**
 * 依照訊息時間進行排序
 * 時間較新的在前
 */
class BCChannelDateCompator:Comparator<GetBCChannelListResult.Data> {

    override fun compare(o1: GetBCChannelListResult.Data?, o2: GetBCChannelListResult.Data?): Int {
        val date1 = o1
        val date2 = o2
        if (date1 == null || date2 == null) {
            return 0
        }
        // A null or empty messageDate on either side makes the pair compare as equal.
        if (date1.messageDate.isNullOrEmpty() || date2.messageDate.isNullOrEmpty()) {
            return 0
        }
        try {
            //從轉換為時間對象
            val d1 = DATE_FORMATTER.parse(date1.messageDate)
            val d2 = DATE_FORMATTER.parse(date2.messageDate)
            //d1比d2新
            if (d1.time > d2.time) {
                // Returning -1 for the later time puts it first. For example, 10:05:00 against
                // 09:00:00 on the same day gives -1, so the 10:05 message sorts ahead.
                return -1
            }
            //比較兩個日期,返回比較結果
            return if (d1.time < d2.time) {
                1
            } else 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    companion object {
        @JvmStatic
        val DATE_FORMATTER = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        /**
         * Returns null for null input or text that fails to parse, printing the stack trace
         * instead of throwing.
         */
        fun parseDate(time: String?): Date? {
            var date: Date? = null
            if (time != null) {
                try {
                    date = DATE_FORMATTER.parse(time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return date
        }

        /**
         * 新時間晚於舊時間時回 true
         *
         * @param oldDate 舊的時間
         * @param newDate 新的時間
         */
        fun isRelativelyNew(oldDate: String?, newDate: String?): Boolean {
            try {
                val parsedOldDate = parseDate(oldDate)
                val parsedNewDate = parseDate(newDate)
                // Equal times return false, so only a strictly later newDate counts; a null or
                // unparsable side also gives false.
                if (parsedOldDate != null && parsedNewDate != null && parsedNewDate.time > parsedOldDate.time) {
                    return true
                }
                return false
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }
}
