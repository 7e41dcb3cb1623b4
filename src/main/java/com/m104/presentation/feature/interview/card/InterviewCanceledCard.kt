/*
 * Renders a read-only card for an interview in the canceled state: a header with an icon and a
 * localized label, then the interview time and address as title/value pairs. The public composable
 * reads the Interview held in the state's data, formats its timestamp with toFormattedDateString
 * using the detail type, and passes each pair to the private section composable, which only styles
 * text. A preview builds sample data from Interview.empty() and shows the card inside the app
 * theme.
 */
package com.m104.presentation.feature.interview.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
 * 已取消面試狀態卡片
 */
@Composable
fun InterviewCanceledCard(
    interviewState: InterviewState.Canceled,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, and fillMaxWidth is appended after whatever
    // it sets; the rounded 12dp shape and CardGray container are fixed here.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = CardGray
        )
    ) {
        // spacedBy(12.dp) puts a fixed 12dp gap between the header row and each info section, with
        // no extra space before the first child or after the last.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // 標題與取消圖示
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The icon is fixed at 20dp, and the row's spacedBy(4.dp) keeps it 4dp from the
                // label beside it.
                Image(
                    painter = painterResource(id = R.drawable.icon_calendarnoattend),
                    contentDescription = "已取消面試圖標",
                    modifier = Modifier.size(20.dp)
                )

                // A 24sp line height over a 16sp bold font gives the header a taller line than the
                // 20sp lines used in the sections below.
                Text(
                    text = stringResource(R.string.interview_canceled),
                    color = SecondaryGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            }

            // 面試時間
            InterviewInfoSection(
                title = stringResource(R.string.interview_time),
                value = interviewState.data.timeStamp.toFormattedDateString(InterviewType.INTERVIEW_DETAIL),
                color = ThirdGray
            )

            // 地點
            InterviewInfoSection(
                title = stringResource(R.string.interview_location),
                value = interviewState.data.address,
                color = ThirdGray,
                underline = true
            )
        }
    }
}

/**
 * Stacks a title above a value with 4dp between them. Only the value's color, underline and click
 * handling vary per call. When onClick is null, a bare Modifier is used, so no click handling is
 * attached to the value text.
 */
@Composable
private fun InterviewInfoSection(
    title: String,
    value: String,
    color: Color,
    underline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The title is always SecondaryGray; the color parameter affects only the value line.
        Text(
            text = title,
            color = SecondaryGray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp
        )
        // underline switches the decoration between Underline and None, and the address section
        // uses it to mark its value.
        Text(
            text = value,
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textDecoration = if (underline) TextDecoration.Underline else TextDecoration.None,
            lineHeight = 20.sp,
            modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
        )
    }
}

// Preview
@Preview(showBackground = true)
@Composable
private fun InterviewCanceledCardPreview() {
    // copy overrides the fields listed here on the empty instance, so every other field keeps the
    // value from Interview.empty().
    val defaultData = Interview.empty().copy(
        interviewId = 1,
        companyName = "示範企業",
        contactName = "林測試",
        contactPhone = "0900000000",
        timeStamp = 1748248800000L,
        address = "範例市範例區測試路1號",
        status = InterviewStatus.COMING,
        calendarUrl = "https://calendar.example/event/1234567890"
    )
    M104Theme {
        // A light grey backdrop with 16dp padding lets the card's rounded edges and CardGray fill
        // stand out in the preview.
        Box(
            modifier = Modifier
                .background(Color(0xFFF3F3F3))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Canceled takes the interview plus a callback that receives an InterviewState. The
            // preview passes a no-op lambda inside remember, so the same instance is kept across
            // recompositions.
            InterviewCanceledCard(
                interviewState = InterviewState.Canceled(defaultData, remember { { _: InterviewState -> } })
            )
        }
    }
}
