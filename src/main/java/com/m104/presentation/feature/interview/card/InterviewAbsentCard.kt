/*
 * Renders a card for an interview the user did not attend: a header row with an icon and label,
 * then two title/value sections showing the formatted interview time and the address.
 * InterviewAbsentCard reads only the interview data held by the Absent state and passes each value
 * to the private section helper, which stacks a title over its value. A preview builds a sample
 * Interview and shows the card on a gray backdrop.
 */
package com.m104.presentation.feature.interview.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import com.m104.presentation.ui.theme.CardGray
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.SecondaryGray
import com.m104.presentation.ui.theme.ThirdGray

/**
 * The caller's modifier is applied first and fillMaxWidth is chained after it, so the card always
 * spans the width its parent allows.
 */
@Composable
fun InterviewAbsentCard(
    interviewState: InterviewState.Absent,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = CardGray),
    ) {
        // Padding of 16dp horizontally and 20dp vertically frames the content, and spacedBy(12dp)
        // separates the header row from each of the two sections.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The 20dp icon sits 4dp from the label because of the row's spacedBy, and both
                // are vertically centered.
                Image(
                    painter = painterResource(R.drawable.icon_calendarnoattend),
                    contentDescription = "未出席面試圖標",
                    modifier = Modifier.size(20.dp),
                )
                Text(
                    text = stringResource(id = R.string.interview_absent),
                    color = SecondaryGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                )
            }
            // The time text comes from the interview's timeStamp, run through
            // toFormattedDateString with the INTERVIEW_DETAIL type.
            InterviewInfoSection(
                title = stringResource(id = R.string.interview_time),
                value = interviewState.data.timeStamp.toFormattedDateString(InterviewType.INTERVIEW_DETAIL),
                color = ThirdGray,
            )
            // Underline only changes the text decoration; no onClick is passed here, so the helper
            // leaves the address text without a click handler.
            InterviewInfoSection(
                title = stringResource(id = R.string.interview_location),
                value = interviewState.data.address,
                color = ThirdGray,
                underline = true,
            )
        }
    }
}

/**
 * Both texts use 14sp type with a 20sp line height and sit 4dp apart; the title is always
 * SecondaryGray, while the value takes the caller's color.
 */
@Composable
private fun InterviewInfoSection(
    title: String,
    value: String,
    color: Color,
    underline: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = title,
            color = SecondaryGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        )
        // The clickable modifier is added only when onClick is non-null, so a null callback leaves
        // the value text with no click handling or ripple.
        Text(
            modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
            text = value,
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
            textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None,
        )
    }
}

@Composable
@Preview
private fun InterviewNoShowCardPreview() {
    // Starting from Interview.empty() and copying keeps every other field at its empty default; of
    // these values, the card shows only timeStamp and address.
    val interview =
        Interview
            .empty()
            .copy(
                interviewId = 1,
                companyName = "範例企業",
                contactName = "王小明",
                contactPhone = "0912345678",
                timeStamp = 1748248800000,
                address = "範例市範例區範例路1號",
                calendarUrl = "https://www.example.com/calendar/event/1234567890",
                status = InterviewStatus.COMING,
            )

    M104Theme {
        // remember keeps the same no-op lambda across recompositions, so the Absent state receives
        // a stable callback each time.
        val testInteraction = remember { { _: InterviewState -> } }
        // The background is applied before the padding, so the gray fill covers the 16dp margin
        // around the card.
        Box(
            modifier =
                Modifier
                    .background(Color(0xFFF3F3F3))
                    .padding(16.dp),
        ) {
            InterviewAbsentCard(
                interviewState =
                    InterviewState.Absent(
                        data = interview,
                        onLocationClick = testInteraction,
                    ),
            )
        }
    }
}
