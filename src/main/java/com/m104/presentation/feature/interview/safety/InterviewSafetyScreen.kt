/*
 * Builds a Compose screen that offers interview safety guidance: a scaffold with a back-navigating
 * top bar and a scrolling column of three option cards over a full-size background image. Each
 * card is drawn by SafetyOptionCard, which shows a bold title, a caller-supplied content slot and,
 * when given action text, a pill-shaped button. The view model supplies only the contact name
 * placed in the two button labels. All navigation is passed up through the three callbacks, so the
 * screen keeps no state of its own apart from the remembered scroll position and link listener.
 */
package com.m104.presentation.feature.interview.safety

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.m104.presentation.R
import com.m104.presentation.ui.components.M104TopBar
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.CardGray
import com.m104.presentation.ui.theme.LinkBlue
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.PumpkinOrange

/**
 * Hosts the screen; the two cards with buttons both call onContactClick, and only the link inside
 * the last card calls onFeedbackClick.
 */
@Composable
fun InterviewSafetyScreen(
    modifier: Modifier = Modifier,
    model: InterviewSafetyViewModel = viewModel(),
    onBackClick: () -> Unit,
    onFeedbackClick: () -> Unit,
    onContactClick: () -> Unit
) {
    // Scaffold provides paddingValues so the content is not drawn under the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            M104TopBar(
                title = stringResource(R.string.interview_safety_support),
                onBackClick = onBackClick
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(id = R.drawable.backgound_security_assistance),
                    contentScale = ContentScale.FillBounds
                )
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Heading sits above the image with 24dp above it and 8dp below it.
            Text(
                text = stringResource(R.string.interview_safety_support_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
                color = PrimaryGray,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Image(
                painter = painterResource(id = R.drawable.ic_img_state_pic_credit),
                contentDescription = "鹿頭圖示")
            // spacedBy puts 16dp between each pair of cards, and also before the closing Spacer.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // This card passes no actionText, so SafetyOptionCard draws no button for it.
                SafetyOptionCard(
                    title = stringResource(R.string.interview_scam_title),
                    content = {
                        Text(
                            text = stringResource(R.string.interview_scam_desc),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                    }
                )

                // Paragraphs in this card are separated by 16dp top padding; each bold option
                // label is followed by its description with only 4dp, so the label and its text
                // read as one pair.
                SafetyOptionCard(
                    title = stringResource(R.string.lost_on_the_way_title),
                    content = {
                        Text(
                            text = stringResource(R.string.lost_on_the_way_desc_1),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                        Text(
                            text = stringResource(R.string.lost_on_the_way_desc_2),
                            modifier = Modifier.padding(top = 16.dp),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                        Text(
                            text = stringResource(R.string.lost_on_the_way_desc_3),
                            modifier = Modifier.padding(top = 16.dp),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                        Text(
                            text = stringResource(R.string.first_option),
                            modifier = Modifier.padding(top = 16.dp),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                        Text(
                            text = stringResource(R.string.first_option_desc),
                            modifier = Modifier.padding(top = 4.dp),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                        Text(
                            text = stringResource(R.string.second_option),
                            modifier = Modifier.padding(top = 16.dp),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 18.sp
                        )
                        Text(
                            text = stringResource(R.string.second_option_desc),
                            modifier = Modifier.padding(top = 4.dp),
                            color = PrimaryGray,
                            fontSize = 14.sp,
                            lineHeight = 18.sp
                        )
                    },
                    actionText = stringResource(R.string.interview_safety_contact_button) + "「${model.getContactName()}」",
                    onClick = onContactClick
                )

                // The description and the feedback link render as one Text, so the link flows
                // inline after the last word instead of on its own line.
                SafetyOptionCard(
                    title = stringResource(R.string.other_issues_title),
                    content = {
                        ClickableLinkText(
                            text = stringResource(R.string.scam_not_handled_desc),
                            linkText = stringResource(R.string.feedback_to_104),
                            onClick = onFeedbackClick,
                            style = TextStyle(
                                color = PrimaryGray,
                                fontSize = 14.sp,
                                lineHeight = 18.sp
                            )
                        )
                    },
                    actionText = stringResource(R.string.interview_safety_contact_button) + "「${model.getContactName()}」",
                    onClick = onContactClick
                )

                // Adds blank space after the last card so it can be scrolled clear of the bottom
                // edge.
                Spacer(Modifier.height(48.dp))
            }
        }
    }
}

/**
 * Renders text followed by a tappable suffix in one annotated string; the whole string uses the
 * given style, and only the suffix is recoloured and clickable.
 */
@Composable
private fun ClickableLinkText(
    modifier: Modifier = Modifier,
    text: String,
    linkText: String,
    onClick: () -> Unit,
    style: TextStyle
) {
    // buildAnnotatedString is inline, which lets the remember call inside it run in this
    // composable's scope.
    val annotatedString = buildAnnotatedString {
        append(text)
        // Everything appended inside withLink, including the leading space, belongs to the
        // clickable range; the plain text before it does not respond to taps.
        withLink(
            LinkAnnotation.Clickable(
                "LINK",
                linkInteractionListener = remember(onClick) {
                    LinkInteractionListener {
                        onClick()
                    }
                }
            )
        ) {
            // SpanStyle changes only the colour, so the suffix keeps the font size and line height
            // from the outer style.
            withStyle(style = SpanStyle(color = LinkBlue)) {
                append(" $linkText")
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = style
    )
}

/**
 * Draws a full-width rounded card with a grey container; the button row appears only when
 * actionText is not null, and color and onClick apply only to that button.
 */
@Composable
private fun SafetyOptionCard(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
    actionText: String? = null,
    color: Color = PumpkinOrange,
    onClick: () -> Unit = {}
) {
    // The caller's modifier is combined with fillMaxWidth here, so every card spans the column's
    // width.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = CardGray),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        // The 16dp padding is applied inside the card, so the content is inset from the card's
        // rounded edges.
        Column(
            modifier = modifier.padding(16.dp).defaultMinSize(48.dp),
        ) {
            Text(
                text = title,
                color = PrimaryGray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )
            // The content slot goes inside its own Column, so several Text calls passed as content
            // stack vertically with an 8dp gap below the title.
            Column(
                modifier = Modifier.padding(top = 8.dp)
            ) {
                content()
            }
            if (actionText != null) {
                // Top padding is applied before background and clickable, so the 16dp gap above
                // the pill is neither coloured nor tappable; the filled circle-shaped area is the
                // only touch target.
                Row(
                    modifier = Modifier.padding(top = 16.dp)
                        .background(
                            color = color,
                            shape = CircleShape
                        )
                        .clickable { onClick() }
                ) {
                    // fillMaxWidth on the label stretches the row to the card's width, and the
                    // 12dp vertical padding sets the button's height around a single line of 16sp
                    // text.
                    Text(
                        modifier = Modifier.padding(vertical = 12.dp).fillMaxWidth(),
                        text = actionText,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

/**
 * Preview passes no-op callbacks and relies on the default viewModel() argument for the model.
 */
@Preview(showBackground = true)
@Composable
private fun InterviewSafetyScreenPreview() {
    M104Theme {
        InterviewSafetyScreen(
            onBackClick = {},
            onFeedbackClick = {},
            onContactClick = {}
        )
    }
}

/**
 * Shows a single card with two text blocks; no actionText is given, so the preview draws no
 * button.
 */
@Preview(showSystemUi = true)
@Composable
private fun SafetyOptionCardPreview() {
    M104Theme {
        SafetyOptionCard(
            title = "防被詐騙",
            content = {
                Text(
                    text = "假單名源求才博找你面試，面試者身份保不定被用來釣魚或詐騙，宣稱來自知名企業的HR卻用私人通訊軟體跟你聯絡，都可能是詐騙者。\n" +
                            "請支援556案件分享的資料，快點認識常見的求職陷阱與詐騙訊訊競品分析。",
                    color = PrimaryGray,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
                Text(
                    text = stringResource(R.string.scam_not_handled_desc),
                    modifier = Modifier
                        .padding(top = 16.dp),
                    color = PrimaryGray,
                    fontSize = 14.sp,
                    lineHeight = 18.sp
                )
            }
        )
    }
}
