/*
 * Turns push-message API results into the news board's marquee list and its full item list,
 * dropping any message whose type is not recognised. Both methods check the envelope's success
 * flag first. On success they fill a payload, and on failure they attach an error model from Api.
 * The full list also reformats each message's timestamp through a private extension that shows
 * clock time for today and month-day for older messages.
 */
package com.m104.presentation.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.notify.entity.PushedMessageDetailEntity
import com.m104.cac.m104v2api.api.notify.entity.PushedMessageDetailResultEntity
import com.m104.cac.m104v2api.api.notify.entity.PushedMessageShortResultEntity
import com.m104.presentation.data.mapper.AdEntityDataMapper.Companion.transformBaseAd
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardListResult
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardMarqueeListResult
import com.m104.presentation.domain.model.notify.NewsBoardItem
import com.m104.presentation.domain.model.notify.NewsBoardItemType
import com.m104.presentation.domain.model.notify.NewsBoardMarquee

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotifyDataMapper @Inject constructor(context: Context): BaseEntityDataMapper(context) {

    fun transToGetNewsBoardMarqueeListResult(entity: ApiResultEntity<PushedMessageShortResultEntity>) =
        GetNewsBoardMarqueeListResult().apply {
            if (entity.success) {
                setOK()

                // getByApiValue returns null for unknown push log types, and mapNotNull discards
                // those messages, so the marquee can be shorter than the raw message list.
                val marquees: List<NewsBoardMarquee> = entity.data.messages.mapNotNull {
                    val type = NewsBoardItemType.getByApiValue(it.pushLogType)
                    type?.let { notNullType ->
                        NewsBoardMarquee(
                            id = it.id,
                            type = notNullType,
                            title = it.pushLogSubject)
                    }
                }
                payload = GetNewsBoardMarqueeListResult.Data(marquees)
            } else {
                setFail()
                error = Api.newErrorModelFromEntity(entity)
            }
        }

    fun transToGetNewsBoardListResult(entity: ApiResultEntity<PushedMessageDetailResultEntity>) =
        GetNewsBoardListResult().apply {
            if (entity.success) {
                setOK()

                // When an announcement is present, it is added first so it precedes the regular
                // messages, which keep their API order. A message of unknown type is dropped from
                // either source.
                val allMessages = ArrayList<PushedMessageDetailEntity>()
                if (entity.data.announcement != null) {
                    allMessages.add(entity.data.announcement)
                }
                allMessages.addAll(entity.data.messages)

                val newsBoardItems = allMessages.mapNotNull {
                    val type = NewsBoardItemType.getByApiValue(it.pushLogType)
                    type?.let { notNullType ->
                        NewsBoardItem(
                            type = notNullType,
                            date = it.pushLogDate.formatNewsBoardTime(),
                            baseAdModel = transformBaseAd(it))
                    }
                }
                payload = GetNewsBoardListResult.Data(newsBoardItems)
            } else {
                setFail()
                error = Api.newErrorModelFromEntity(entity)
            }
        }

    private fun String.formatNewsBoardTime(): String {
        // Formatters are created on each call because SimpleDateFormat is not thread-safe and this
        // singleton mapper may be used from several threads.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val calInput = Calendar.getInstance()
        val calToday = Calendar.getInstance()
        // The input must match yyyy-MM-dd HH:mm:ss, and a null parse result yields an empty time
        // string.
        val datetime: Date = inputFormat.parse(this) ?: return ""

        calInput.time = datetime
        // Today means the same year, month and day as now in the default time zone. For example,
        // 09:30:00 today shows as 09:30, while the same time on any earlier day shows only month
        // and day.
        val destFormat: SimpleDateFormat = if (calInput.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) &&
                calInput.get(Calendar.MONTH) == calToday.get(Calendar.MONTH) &&
                calInput.get(Calendar.DAY_OF_MONTH) == calToday.get(Calendar.DAY_OF_MONTH)) {
            // 當日資料
            SimpleDateFormat("HH:mm", Locale.getDefault())
        } else {
            // 歷史資料
            SimpleDateFormat("MM-dd", Locale.getDefault())
        }
        return destFormat.format(datetime)
    }
}
