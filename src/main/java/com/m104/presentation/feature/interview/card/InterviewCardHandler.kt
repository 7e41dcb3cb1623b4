/*
 * Picks the card composable for an interview state: upcoming (Schedule), today (Pending), waiting
 * for the user's attendance report (PendingReport), attended, absent or canceled. The
 * PendingReport card shows the interview time and location with the two report buttons, absent
 * and attended, each handing the state back through its callback.
 */
package com.m104.presentation.feature.interview.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.R
import com.m104.presentation.feature.interview.InterviewType
import com.m104.presentation.feature.interview.model.InterviewState
import com.m104.presentation.feature.interview.toFormattedDateString
import com.m104.presentation.ui.theme.CardGray
import com.m104.presentation.ui.theme.DarkishPink
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.SecondaryGray
import com.m104.presentation.ui.theme.SunOrange
import com.m104.presentation.ui.theme.Transparent

/**
 * Groups the single dispatcher that chooses a card for an interview state.
 */
object InterviewCardHandler {

    @Composable
    fun RenderCard(interviewState: InterviewState) {
        // Picks a card by the state's runtime type. The smart cast gives each card the exact
        // subtype it declares, with that subtype's data and callbacks.
        when (interviewState) {
            is InterviewState.Schedule -> InterviewScheduleCard(interviewState)
            is InterviewState.Pending -> InterviewPendingCard(interviewState)
            is InterviewState.PendingReport -> InterviewPendingReportCard(interviewState)
            is InterviewState.Attended -> InterviewAttendedCard(interviewState)
            is InterviewState.Absent -> InterviewAbsentCard(interviewState)
            is InterviewState.Canceled -> InterviewCanceledCard(interviewState)
        }
    }
}

/**
 * The modifier parameter is applied only to the outer Card. Inner elements use their own fixed
 * padding and spacing.
 */
@Composable
fun InterviewPendingReportCard(
    interviewState: InterviewState.PendingReport,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = CardGray)
    ) {
        // The top padding is 20dp while the other sides are 16dp, giving the title more room above
        // it.
        Column(modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)) {
            Text(
                text = stringResource(R.string.pending_interview_attendance),
                color = PrimaryGray,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // spacedBy(4.dp) keeps the label and its value 4dp apart, without separate Spacer
            // calls.
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = stringResource(R.string.interview_time),
                    color = SecondaryGray,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                // Formats timeStamp with InterviewType.INTERVIEW_DETAIL as the format choice.
                Text(
                    text = interviewState.data.timeStamp.toFormattedDateString(InterviewType.INTERVIEW_DETAIL),
                    color = PrimaryGray,
                    fontSize = 14.sp,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = stringResource(R.string.interview_location),
                    color = SecondaryGray,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
                // Underlined and clickable. A tap passes the whole state to onLocationClick, so
                // the handler knows which interview's address was chosen.
                Text(
                    text = interviewState.data.address,
                    color = PrimaryGray,
                    fontSize = 14.sp,
                    textDecoration = TextDecoration.Underline,
                    lineHeight = 20.sp,
                    modifier = Modifier.clickable { interviewState.onLocationClick(interviewState) },
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Both buttons take weight(1f), so they split the width left after the 12dp gap. For
            // example, a 300dp row gives each button (300 − 12) / 2 = 144dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Makes the whole Card the tap target. The absent button is outlined: transparent
                // fill with a pink border.
                Card(
                    onClick = { interviewState.onAbsentClick(interviewState) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = Transparent),
                    border = BorderStroke(1.dp, DarkishPink),
                ) {
                    // fillMaxWidth inside the padding stretches the text across the button, so
                    // TextAlign.Center centers the label in the button.
                    Text(
                        modifier = Modifier.padding(6.dp).fillMaxWidth(),
                        text = stringResource(R.string.interview_report_absent),
                        color = DarkishPink,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )
                }
                // Makes the attended button a solid orange fill with no border, unlike the
                // outlined absent button. It hands the state to onAttendedClick.
                Card(
                    onClick = { interviewState.onAttendedClick(interviewState) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = SunOrange)
                ) {
                    // White text on the orange fill, laid out the same way as the absent label so
                    // the two buttons match in height.
                    Text(
                        modifier = Modifier.padding(6.dp).fillMaxWidth(),
                        text = stringResource(R.string.interview_report_attended),
                        color = Color.White,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )
                }
            }
        }
    }
}
