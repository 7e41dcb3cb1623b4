/*
 * Draws the card for an interview that is still pending: a chat-bubble safety notice sits above a
 * details card showing the formatted interview time, the address, a cancel and an arrived button,
 * and a help link. All data comes from the one InterviewState.Pending passed in. Every tappable
 * element hands that same state object back through its own callback, so the handler knows which
 * interview was acted on without any extra arguments. The two previews build a sample Interview
 * and wrap it with no-op callbacks to render the card on a light and on a black background.
 */
package com.m104.presentation.feature.interview.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.m104.presentation.ui.theme.LinkBlue
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.PumpkinOrange
import com.m104.presentation.ui.theme.SeparateGray
import com.m104.presentation.ui.theme.SecondaryGray
import com.m104.presentation.ui.theme.SunOrange
import com.m104.presentation.ui.theme.Transparent

/**
 * The caller's modifier is applied only to the details card, not to the outer column or the notice
 * row. Those always fill the width and pad themselves, so sizing passed in changes the lower card
 * alone.
 */
@Composable
fun InterviewPendingCard(
    interviewState: InterviewState.Pending,
    modifier: Modifier = Modifier,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier.align(Alignment.Bottom) overrides the row's centred alignment for this
            // icon. It keeps the icon level with the bubble's bottom edge, whatever height the
            // notice text wraps to.
            Image(
                painter = painterResource(id = R.drawable.ic_deer_chat_bubble),
                contentDescription = "Notification Icon",
                modifier = Modifier.align(Alignment.Bottom)
            )
            // The shape RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) leaves only
            // the bottom-start corner square, giving a speech-bubble tail that points at the icon.
            // The border is given the same shape as the card so its outline follows the rounded
            // corners instead of drawing a plain rectangle.
            Card(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 10.dp)
                    .border(
                        width = 1.dp,
                        SeparateGray,
                        shape = RoundedCornerShape(12.dp, 12.dp, 12.dp, 0.dp)
                    ),
                shape = RoundedCornerShape(12.dp, 12.dp, 12.dp, 0.dp),
                colors = CardDefaults.cardColors(
                    containerColor = CardGray
                )
            ) {
                // The notice is a fixed literal, not a string resource, so it does not change with
                // the app's language. It refers readers to the help link that is rendered at the
                // very bottom of the details card.
                Text(
                    modifier = Modifier.padding(12.dp),
                    text = "若遭遇面試安全問題，請點選最下方【我需要幫助】，或聯繫警方/保全。"
                )
            }
        }
        // Sections inside this card are separated by fixed spacers of 12, 12, 20 and 12 dp. The
        // time and location blocks also use 4 dp between their label and their value.
        Card(
            modifier = modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = CardGray
            )
        ) {
            Column(modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.bell_secondgray),
                        contentDescription = "Notification Icon",
                        modifier = Modifier.padding(end = 4.dp),
                        colorFilter = ColorFilter.tint(PrimaryGray)
                    )
                    Text(
                        text = stringResource(R.string.upcoming),
                        color = PrimaryGray,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.interview_time),
                        color = SecondaryGray,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the date text all the width the calendar link does not
                        // need. This keeps the link pinned to the end of the row, and a long date
                        // wraps rather than pushing the link out. The timestamp is turned into
                        // text by the shared formatter in its interview-detail style.
                        Text(
                            text = interviewState.data.timeStamp.toFormattedDateString(InterviewType.INTERVIEW_DETAIL),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            modifier = Modifier.weight(1f)
                        )
                        // The link is only as wide as its label, and only that label area responds
                        // to taps. The tap passes the whole pending state to onAddToCalendarClick.
                        Text(
                            text = stringResource(R.string.add_to_calendar),
                            color = PumpkinOrange,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 20.sp,
                            modifier = Modifier
                                .wrapContentWidth()
                                .clickable(
                                    onClick = { interviewState.onAddToCalendarClick(interviewState) }
                                ),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(R.string.interview_location),
                        color = SecondaryGray,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                    // The underline marks the address as tappable. The address is shown exactly as
                    // stored; an empty address leaves only the label visible, with a zero-width
                    // click target.
                    Text(
                        text = interviewState.data.address,
                        color = PrimaryGray,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 20.sp,
                        modifier = Modifier
                            .clickable(
                                onClick = { interviewState.onLocationClick(interviewState) }
                            ),
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // Both buttons use weight(1f), so they split the row evenly after the 12 dp gap.
                // For example, a 300 dp wide row gives each button (300 − 12) / 2 = 144 dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // This Card overload takes onClick, which makes the whole card the button
                    // surface. A transparent fill with a DarkishPink border and text gives an
                    // outlined look, next to the solid SunOrange arrived button.
                    Card(
                        onClick = { interviewState.onCancelClick(interviewState) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(6.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Transparent
                        ),
                        border = BorderStroke(1.dp, DarkishPink),
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(6.dp),
                            text = stringResource(R.string.cancel),
                            color = DarkishPink,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )
                    }
                    Card(
                        onClick = { interviewState.onArrivedClick(interviewState) },
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(6.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = SunOrange
                        )
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(6.dp),
                            text = stringResource(R.string.arrived),
                            color = Color.White,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The safety prompt and the link sit inline, with top alignment, so they line up
                // along their first lines if either wraps.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.interview_safety_issue),
                        color = SecondaryGray,
                        fontSize = 12.sp,
                    )
                    // clickable is applied before padding, so the 4 dp of horizontal padding lies
                    // inside the touch area and slightly enlarges the tap target around the link
                    // text.
                    Text(
                        text = stringResource(R.string.i_need_help),
                        color = LinkBlue,
                        fontSize = 12.sp,
                        modifier = Modifier
                            .clickable(
                                onClick = { interviewState.onNeedHelpClick(interviewState) }
                            )
                            .padding(horizontal = 4.dp)
                    )
                }
            }
        }
    }
}

/**
 * This preview fills the background with BgGray so the CardGray cards stand out. Beyond that it
 * matches the dark preview.
 */
@Preview
@Composable
fun InterviewPendingCardPreviewLight() {
    // The sample starts from Interview.empty() and overrides only the fields needed for a
    // realistic render. The card itself reads only timeStamp and address.
    val interview = Interview.empty().copy(
        interviewId = 1,
        companyName = "示例企業",
        contactName = "林小華",
        contactPhone = "0900000000",
        status = InterviewStatus.COMING_TODAY,
        calendarUrl = "https://www.example.com/calendar/event/1234567890",
        timeStamp = 1748248800000,
        address = "範例市範例區範例路1號",
    )
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(BgGray)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(
            16.dp
        )
    ) {
        // The five empty lambdas fill the callback slots positionally. Because they all do
        // nothing, their order has no effect in the preview.
        InterviewPendingCard(
            interviewState = InterviewState.Pending(
                interview,
                {},
                {},
                {},
                {},
                {},
            )
        )
    }
}

/**
 * Here the black background comes from the Preview annotation rather than a modifier. The card
 * colours are fixed theme constants, not values chosen per light or dark scheme, so this shows the
 * same colours on a dark backdrop.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
fun InterviewPendingCardPreviewDark() {
    val interview = Interview.empty().copy(
        interviewId = 1,
        companyName = "示例企業",
        contactName = "林小華",
        contactPhone = "0900000000",
        status = InterviewStatus.COMING_TODAY,
        calendarUrl = "https://www.example.com/calendar/event/1234567890",
        timeStamp = 1748248800000,
        address = "範例市範例區範例路1號",
    )
    // No background modifier is set on this column, so the annotation's black shows through around
    // the cards.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(
            16.dp
        )
    ) {
        InterviewPendingCard(
            interviewState = InterviewState.Pending(
                interview,
                {},
                {},
                {},
                {},
                {},
            )
        )
    }
}
