/*
 * Shows an upcoming interview as a gray rounded card with a header, the scheduled time and an
 * add-to-calendar link, the address, and a row of cancel and chat buttons. Every value shown is
 * read from the Schedule state's data, and every tap goes to a callback stored on that same state.
 * Each callback gets the whole state back, so the handler knows which interview was tapped. The
 * composable keeps no state of its own, so it only changes when a new Schedule is passed in. A
 * preview builds two sample states to check how a normal and a very long address lay out.
 */
package com.m104.presentation.feature.interview.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.feature.interview.InterviewType
import com.m104.presentation.feature.interview.model.InterviewState
import com.m104.presentation.feature.interview.toFormattedDateString
import com.m104.presentation.ui.theme.BgGray
import com.m104.presentation.ui.theme.CardGray
import com.m104.presentation.ui.theme.DarkishPink
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.PumpkinOrange
import com.m104.presentation.ui.theme.SecondaryGray
import com.m104.presentation.ui.theme.SunOrange
import com.m104.presentation.ui.theme.Transparent

/**
 * The caller's modifier comes first in the chain, so any size limit it sets still bounds the
 * fillMaxWidth added after it.
 */
@Composable
fun InterviewScheduleCard(
    interviewState: InterviewState.Schedule,
    modifier: Modifier = Modifier
) {
    // The outer card gives the gray fill and 8dp corners, and the content color it provides is
    // what the address text falls back to, since that text uses Color.Unspecified.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = CardGray)
    ) {
        // A single 16dp inner padding here sets the margin for all sections, so the child columns
        // and rows add none of their own.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint forces the bell to primaryGray, the same color as the label beside it,
                // whatever color the drawable itself uses.
                Image(
                    painter = painterResource(R.drawable.bell_secondgray),
                    contentDescription = "Notification Icon",
                    modifier = Modifier.padding(end = 4.dp),
                    colorFilter = ColorFilter.tint(PrimaryGray)
                )

                Text(
                    text = stringResource(R.string.upcoming),
                    color = PrimaryGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Fixed spacers set the gaps between sections: 12dp after the header, 12dp after the
            // time, and 20dp before the buttons.
            Spacer(modifier = Modifier.height(12.dp))

            // spacedBy puts 4dp between the label and the value row, with no Spacer needed.
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.interview_time),
                    color = SecondaryGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the date all the width left after the calendar link is
                    // measured, which pushes the link to the right edge, and a long date wraps
                    // rather than squeezing the link. The text is the interview timestamp
                    // formatted with the INTERVIEW_DETAIL pattern.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = interviewState.data.timeStamp.toFormattedDateString(InterviewType.INTERVIEW_DETAIL),
                        color = PrimaryGray,
                        fontSize = 14.sp
                    )

                    // wrapContentWidth keeps the link at its natural text width, and clickable
                    // makes only this text the tap target.
                    Text(
                        modifier = Modifier
                            .wrapContentWidth()
                            .clickable {
                                // The whole state is passed back, so the handler can read the
                                // interview data it needs for the calendar entry.
                                interviewState.onAddToCalendarClick(interviewState)
                            },
                        text = stringResource(R.string.add_to_calendar),
                        color = PumpkinOrange,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 20.sp
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This label uses the same style as the time label, so the two sections line up
                // visually.
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.interview_location),
                    color = SecondaryGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp
                )

                // The address is underlined and tappable so it reads as a link. No maxLines is
                // set, so a long address such as a URL wraps over several lines instead of being
                // cut off.
                Text(
                    modifier = Modifier
                        .clickable {
                            // As with the calendar link, the tap is forwarded with the full state
                            // rather than just the address string.
                            interviewState.onLocationClick(interviewState)
                        },
                    text = interviewState.data.address,
                    color = Color.Unspecified,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 20.sp
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // Both action cards carry weight(1f), so they split the width equally after the 16dp
            // gap. For example, a 300dp row gives each (300 − 16) / 2 = 142dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Cancel is an outlined button: a transparent fill with a 1dp darkishPink border
                // and matching text. The onClick overload of Card makes the whole card the tap
                // target.
                Card(
                    onClick = { interviewState.onCancelClick(interviewState) },
                    modifier = Modifier
                        .weight(1f),
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = Transparent),
                    border = BorderStroke(1.dp, DarkishPink)
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.cancel_interview),
                        color = DarkishPink,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }

                // Chat is a filled sunOrange card with white text and no border, which sets it
                // apart from the outlined cancel button.
                Card(
                    onClick = { interviewState.onMessageChatClick(interviewState) },
                    modifier = Modifier
                        .weight(1f),
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = SunOrange)
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.message_chat),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * The preview stacks two cards 16dp apart on the bgGray page background to compare their layouts.
 */
@Preview
@Composable
fun InterviewScheduleCardPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BgGray)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Samples start from Interview.empty() and copy in only the fields the card shows, so
        // every other field keeps its empty value.
        val baseInterview = Interview.empty()
        val longTextInterview = baseInterview.copy(
            interviewId = 1,
            companyName = "示範企業有限公司",
            contactName = "王小明",
            contactPhone = "0900000000",
            timeStamp = 1748248800000,
            address = "範例市測試區示範路一段1號",
            status = InterviewStatus.COMING,
            calendarUrl = "https://www.example.com/calendar/event/1234567890"
        )

        // The first card checks the layout with an address of realistic length.
        InterviewScheduleCard(
            interviewState = InterviewState.Schedule(
                data = longTextInterview,
                onLocationClick = {},
                onAddToCalendarClick = {},
            )
        )

        // The second sample changes only the address, to a very long URL, to check how the
        // underlined address text wraps.
        val longLongLinkInterview = longTextInterview.copy(
            address = "https://www.example.com/online-interview-link/meeting/123456/join/abcde/token/xyzsdcdsnckjsdnkjfnkdsnfkjndksnfknds?auth=abcdefg"
        )

        // The callbacks are no-op lambdas, so taps in the preview do nothing.
        InterviewScheduleCard(
            interviewState = InterviewState.Schedule(
                data = longLongLinkInterview,
                onLocationClick = {},
                onAddToCalendarClick = {},
            )
        )
    }
}
