/*
 * The top bar of the Compose screens: a back button at the start and the title centred, on the
 * app's white bar.
 */
package com.m104.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.R
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.White

/**
 * Draws a fixed 56 dp white bar. The back button and the title are stacked in a Box rather than
 * placed in a Row, so the title is centred on the whole bar width and not on the space left beside
 * the button.
 */
@Composable
fun M104TopBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(White)
    ) {
        // The modifier order matters here. The 4 dp start padding sits outside the 48 dp touch
        // area, and clickable covers all 48 dp. The inner 12 dp padding then shrinks the drawn
        // icon to 24 dp while the touch target stays 48 dp.
        Image(
            painter = painterResource(id = R.drawable.cv_ic_icon_nav_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 4.dp)
                .size(48.dp)
                .clickable(onClick = onBackClick)
                .padding(12.dp)
        )
        // The 56 dp padding on both sides keeps a long title clear of the back button, which takes
        // 4 dp plus 48 dp, and keeps the title centred. A title wider than the space left is cut
        // to one line with an ellipsis.
        Text(
            text = title,
            color = PrimaryGray,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 56.dp)
        )
    }
}
