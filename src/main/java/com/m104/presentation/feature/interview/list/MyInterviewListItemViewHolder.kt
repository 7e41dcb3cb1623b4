/*
 * Binds one interview row: a clickable card showing a formatted time, the company name and the
 * address, with text colours and an optional status label driven by the interview's
 * InterviewStatus. bindData runs on every bind, including for recycled holders, so the helpers
 * rewrite each view property for every status. Taps are forwarded to the adapter's
 * MyInterviewListCallback with the interview ID.
 */
package com.m104.presentation.feature.interview.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.databinding.LayoutMyInterviewItemBinding
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.extension.dayOfWeekChinese
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.visible
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MyInterviewListItemViewHolder(
    private val binding: LayoutMyInterviewItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        item: MyIterViewListData.InterviewItem,
        callback: MyInterviewListCallback,
    ) {
        with(binding) {
            // The listener is replaced on each bind, so a recycled row reports the ID of the item
            // now bound, not of an earlier one.
            root.setDebounceOnClickListener {
                callback.onClickInterviewItem(item.data.interviewId)
            }
            // timeStamp is read as epoch milliseconds, because formatTimestamp assigns it to
            // Date.time.
            interviewTimeTextView.text = formatTimestamp(item.data.timeStamp)
            interviewCompanyTextView.text = item.data.companyName
            interviewLocationTextView.text = item.data.address
            // Only the last item passes false, so the bottom spacer is switched off under the
            // final row alone.
            bottomSpaceView.enableUse(!item.isLastItem)
            setInterviewStatus(item)
            setUiColorByStatus(item.data.status)
        }
    }

    /**
     * Both text views get a colour for every status: upcoming interviews show a lake blue time and
     * a primary grey company, and all others show both in secondary grey. Setting both colours
     * each time clears any colour left by a previous item.
     */
    private fun setUiColorByStatus(status: InterviewStatus) {
        with(binding) {
            when (status) {
                InterviewStatus.NONE, InterviewStatus.AWAITING_RESPONSE, InterviewStatus.UN_ATTENDED,
                InterviewStatus.ATTENDED, InterviewStatus.CANCELED -> {
                    interviewTimeTextView.setTextColor(
                        itemView.context.takeColor(R.color.secondary_gray)
                    )
                    interviewCompanyTextView.setTextColor(
                        itemView.context.takeColor(R.color.secondary_gray)
                    )
                }
                InterviewStatus.COMING, InterviewStatus.COMING_TODAY -> {
                    interviewTimeTextView.setTextColor(
                        itemView.context.takeColor(R.color.lake_blue)
                    )
                    interviewCompanyTextView.setTextColor(
                        itemView.context.takeColor(R.color.primary_gray)
                    )
                }
            }
        }
    }

    /**
     * Upcoming and NONE statuses hide the label. Every other branch calls visible first, because a
     * recycled holder may still have the label gone, and then sets the text and colour together.
     */
    private fun setInterviewStatus(item: MyIterViewListData.InterviewItem) {
        with(binding) {
            when (item.data.status) {
                InterviewStatus.COMING, InterviewStatus.COMING_TODAY, InterviewStatus.NONE -> {
                    interviewStatusTextView.gone()
                }
                InterviewStatus.AWAITING_RESPONSE -> {
                    interviewStatusTextView.visible()
                    interviewStatusTextView.text = itemView.context.getString(R.string.pending_interview_attendance)
                    interviewStatusTextView.setTextColor(
                        itemView.context.takeColor(R.color.sun_orange)
                    )
                }
                InterviewStatus.ATTENDED -> {
                    interviewStatusTextView.visible()
                    interviewStatusTextView.text = itemView.context.getString(R.string.attended)
                    interviewStatusTextView.setTextColor(
                        itemView.context.takeColor(R.color.grass_green)
                    )
                }
                InterviewStatus.UN_ATTENDED -> {
                    interviewStatusTextView.visible()
                    interviewStatusTextView.text = itemView.context.getString(R.string.no_show)
                    interviewStatusTextView.setTextColor(
                        itemView.context.takeColor(R.color.secondary_gray)
                    )
                }
                InterviewStatus.CANCELED -> {
                    interviewStatusTextView.visible()
                    interviewStatusTextView.text = itemView.context.getString(R.string.canceled)
                    interviewStatusTextView.setTextColor(
                        itemView.context.takeColor(R.color.secondary_gray)
                    )
                }
            }
        }
    }

    /**
     * Builds "MM.dd (weekday) HH:mm" from epoch milliseconds in the device's default locale and
     * time zone. HH is 24-hour and zero-padded, so 9:05 in the evening shows as 21:05.
     */
    private fun formatTimestamp(timestamp: Long): String {
        val dateFormatter = SimpleDateFormat("MM.dd", Locale.getDefault())
        val timeFormatter = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date = Date()
        date.time = timestamp
        val monthDay = dateFormatter.format(date)
        val time = timeFormatter.format(date)

        // The Calendar uses the same default time zone as the formatters, so the weekday from
        // dayOfWeekChinese matches the printed month and day.
        val c = Calendar.getInstance()
        c.timeInMillis = timestamp

        return "${monthDay} (${c.dayOfWeekChinese()}) ${time}"
    }

    companion object {

        /**
         * Inflates without attaching to the parent; RecyclerView adds the row view itself.
         */
        fun create(parent: ViewGroup): MyInterviewListItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return MyInterviewListItemViewHolder(
                LayoutMyInterviewItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }
}
