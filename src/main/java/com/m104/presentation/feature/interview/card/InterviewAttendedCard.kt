/*
 * Renders the card for an interview the user has attended. It has a header row with a
 * bubble-shaped card beside an icon, then a gray result card. The result card shows an attended
 * badge, a waiting note with its day range highlighted, the interview time and address, and an
 * optional safety help link. All data comes from the InterviewState.Attended passed in. Clicks on
 * the address and the help link go back through callbacks held by that same state, which is passed
 * as the argument. A preview stacks two sample states to show the card with and without the help
 * row.
 */
package com.m104.presentation.feature.interview.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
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
import com.m104.presentation.ui.theme.GrassGreen
import com.m104.presentation.ui.theme.LinkBlue
import com.m104.presentation.ui.theme.PumpkinOrange
import com.m104.presentation.ui.theme.SecondaryGray
import com.m104.presentation.ui.theme.SeparateGray
import com.m104.presentation.ui.theme.ThirdGray

@Composable
fun InterviewAttendedCard(
    interviewState: InterviewState.Attended,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Bottom alignment keeps the icon level with the bottom of the bubble, where that
            // bubble's square corner sits.
            Image(
                painter = painterResource(id = R.drawable.ic_deer_chat_bubble),
                contentDescription = "Notification Icon",
                modifier = Modifier
                    .align(Alignment.Bottom),
            )

            // The border shape and the card shape use the same corner radii: only bottomStart is
            // 0.dp. This keeps the outline matching the clipped background, giving a speech-bubble
            // look pointing at the icon.
            Card(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp)
                    .border(
                        width = 1.dp,
                        color = SeparateGray,
                        shape = RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 12.dp
                        )
                    ),
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp, bottomStart = 0.dp, bottomEnd = 12.dp),
                colors = CardDefaults.cardColors(containerColor = CardGray),
            ) {

            }
        }
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = CardGray)
        ) {
            // The asymmetric padding (20.dp top, 16.dp elsewhere) sets the inner spacing of every
            // row below.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.success_check),
                        contentDescription = "Completed Icon",
                        modifier = Modifier.padding(end = 4.dp)
                    )
                    Text(
                        text = stringResource(R.string.interview_attended),
                        color = GrassGreen,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))
                // "7-14" is passed both as the format argument and as the search text on the next
                // line. They must stay equal, or the highlight cannot be found.
                val fullText = stringResource(R.string.interview_result_waiting_note, "7-14")
                val daysText = "7-14"
                // If the formatted resource does not contain "7-14" verbatim, indexOf returns -1.
                // substring(0, -1) then throws, so every translation of this resource must keep
                // that placeholder output intact.
                val startIndex = fullText.indexOf(daysText)
                val endIndex = startIndex + daysText.length
                // Splits the text into three styled spans around the day range. For a text "Wait
                // 7-14 days", startIndex is 5 and endIndex is 9. So "Wait " and " days" are gray,
                // and "7-14" is orange.
                val annotatedText = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = SecondaryGray)) {
                        append(fullText.substring(0, startIndex))
                    }
                    withStyle(style = SpanStyle(color = PumpkinOrange)) {
                        append(daysText)
                    }
                    withStyle(style = SpanStyle(color = SecondaryGray)) {
                        append(fullText.substring(endIndex))
                    }
                }
                Text(
                    text = annotatedText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The time block and the location block share the same layout: a gray label and a
                // value 4.dp below, across the full width.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {

                    Text(
                        text = stringResource(R.string.interview_time),
                        color = SecondaryGray,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight.Normal,
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The formatting is delegated to toFormattedDateString with the
                        // INTERVIEW_DETAIL type, which picks the output pattern. The weight(1f)
                        // gives the text all remaining width in the row.
                        Text(
                            text = interviewState.data.timeStamp.toFormattedDateString(
                                InterviewType.INTERVIEW_DETAIL
                            ),
                            modifier = Modifier.weight(1f),
                            color = ThirdGray,
                            fontSize = 14.sp,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(12.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(R.string.interview_location),
                        color = SecondaryGray,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        fontWeight = FontWeight.Normal,
                    )

                    // The address becomes tappable only when a location callback exists. The
                    // callback receives the whole state rather than just the address.
                    // wrapContentWidth limits the tap area to the text itself instead of the full
                    // column width.
                    val locationModifier = if (interviewState.onLocationClick != null) {
                        Modifier
                            .wrapContentWidth()
                            .clickable { interviewState.onLocationClick.invoke(interviewState) }
                    } else {
                        Modifier.wrapContentWidth()
                    }

                    // The underline is applied in both cases, so the address looks like a link
                    // even when no click handler is attached.
                    Text(
                        text = interviewState.data.address,
                        modifier = locationModifier,
                        color = ThirdGray,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 20.sp,
                    )
                }

                // When isShowNeedHelp is false, this whole row and its 20.dp spacer are left out.
                // The card then ends directly after the address.
                if (interviewState.isShowNeedHelp) {
                    Spacer(modifier = Modifier.height(20.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(
                            text = stringResource(R.string.interview_safety_issue),
                            color = SecondaryGray,
                            fontSize = 12.sp,
                        )
                        // The clickable comes before the padding, so the 4.dp horizontal padding
                        // is part of the tap target. Like the address, the handler receives the
                        // full state.
                        Text(
                            text = stringResource(R.string.i_need_help),
                            modifier = Modifier
                                .clickable { interviewState.onNeedHelpClick.invoke(interviewState) }
                                .padding(horizontal = 4.dp),
                            color = LinkBlue,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview has a different name from the composable it renders. It draws two cards on a gray
 * background, spaced 16.dp apart.
 */
@Preview(showBackground = true)
@Composable
fun InterviewCompletedCardPreview() {
    // Starts from Interview.empty() and overrides only the fields this card or its siblings read.
    // The status COMING is not checked anywhere in this card.
    val interview = Interview.empty().copy(
        interviewId = 1,
        companyName = "範例企業",
        contactName = "測試者",
        contactPhone = "0900000000",
        timeStamp = 1748248800000L,
        address = "範例市範例區範例路1號",
        status = InterviewStatus.COMING,
        calendarUrl = "https://www.example.com/calendar/event/1234567890",
    )

    // The second sample differs only in address. It uses a long string with no spaces, which shows
    // how the underlined address text handles it.
    val interviewResult = interview.copy(
        address = "https://teams.microsoft.com/l/meetup-join/19%3aae1426840e9e2418fae9be8a892596fd%40thread.skp/1726564565967",
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = BgGray)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
       // Neither sample passes onLocationClick, so both rely on that parameter's default. Only the
       // first sets isShowNeedHelp to true and shows the help row.
       InterviewAttendedCard(InterviewState.Attended(
            interview,
            onNeedHelpClick = {},
            isShowNeedHelp = true
        ))
        InterviewAttendedCard(InterviewState.Attended(
            interviewResult,
            onNeedHelpClick = {},
            isShowNeedHelp = false
        ))
    }
}
