/*
 * Timing constants in milliseconds: a one-second countdown tick and a half-second debounce.
 *
 * Renders one application's progress card from an ApplicationProgressData: a row of action links,
 * a vertical timeline of steps, then an optional message and an optional button.
 * ApplicationProgressCardView hands each part of the data to a private section composable. Every
 * section resolves its labels through getText. Timeline colors depend on a step and its
 * neighbours, so ProgressStepsSection passes the previous and next step down to each row. Taps go
 * through debouncedClickable, or through an equal 500 ms timestamp check in BottomMessageSection,
 * so repeated taps inside the window are dropped; a countdown action keeps its own per-second
 * state, ticked by a LaunchedEffect.
 */
package com.m104.presentation.feature.apply_history.item.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.R
import com.m104.presentation.feature.apply_history.item.progress.model.ActionItem
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressData
import com.m104.presentation.feature.apply_history.item.progress.model.BottomButton
import com.m104.presentation.feature.apply_history.item.progress.model.BottomMessage
import com.m104.presentation.feature.apply_history.item.progress.model.ProgressStep
import com.m104.presentation.feature.apply_history.item.progress.model.TextItem
import com.m104.presentation.ui.theme.ApplicationProgressIcon
import com.m104.presentation.ui.theme.CardGray
import com.m104.presentation.ui.theme.CoolGray01
import com.m104.presentation.ui.theme.CoolGray03
import com.m104.presentation.ui.theme.GrassGreen
import com.m104.presentation.ui.theme.LinkBlue
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.PumpkinOrange
import com.m104.presentation.ui.theme.SecondaryGray
import com.m104.presentation.ui.theme.ThirdGray
import com.m104.presentation.ui.theme.White
import java.util.Locale
import kotlinx.coroutines.delay

object ApplicationProgressCardView {
    const val COUNT_DOWN_ONE_SECOND = 1000L
    const val DEBOUNCE_DELAY = 500L
}

/**
 * Wraps clickable so onClick runs only when at least debounceTime ms have passed since the last
 * accepted click. The timestamp is updated only on accepted clicks, so with the default 500 ms,
 * taps at 0, 300 and 600 ms fire at 0 and 600 but not at 300. Because it starts at 0, the first
 * click always passes.
 */
@Composable
fun Modifier.debouncedClickable(
    debounceTime: Long = 500L,
    onClick: () -> Unit
): Modifier {
    // Remembered in the caller's composition, so each element that applies this modifier keeps its
    // own window rather than sharing one.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    
    return this.clickable {
        val currentTime = System.currentTimeMillis()
        // The comparison is inclusive, so a tap exactly debounceTime ms after the last accepted
        // one is accepted.
        if (currentTime - lastClickTime.longValue >= debounceTime) {
            lastClickTime.longValue = currentTime
            onClick()
        }
    }
}

/**
 * Children always appear in the order actions, steps, message, button. A null message or button
 * emits nothing, so the 12.dp spacing falls only between the parts that are present. The caller's
 * modifier is applied to the outer Surface before fillMaxWidth.
 */
@Composable
fun ApplicationProgressCardView(
    modifier: Modifier = Modifier,
    data: ApplicationProgressData
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = CardGray
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Action items
            ActionsRow(data.actions)
            
            // Progress steps
            ProgressStepsSection(data.steps)
            
            // Bottom message if present
            data.bottomMessage?.let { message ->
                BottomMessageSection(message = message)
            }
            
            // Bottom button if present
            data.bottomButton?.let { button ->
                BottomButtonSection(button = button)
            }
        }
    }
}

/**
 * A resource id wins over raw text even when both are set; args, if given, are spread as format
 * arguments to stringResource. With neither id nor text the result is an empty string, so callers
 * always get a non-null label. It must be composable because stringResource reads the current
 * resources.
 */
@Composable
private fun getText(textItem: TextItem): String {
    return when {
        textItem.textResId != null -> {
            if (textItem.args != null) {
                stringResource(textItem.textResId, *textItem.args.toTypedArray())
            } else {
                stringResource(textItem.textResId)
            }
        }
        else -> textItem.text?.toString() ?: ""
    }
}

/**
 * Emits a "|" separator before every action but the first, so n actions give n-1 separators and an
 * empty list gives an empty row. Plain text actions and countdown actions share the same 14.sp
 * style.
 */
@Composable
private fun ActionsRow(actions: List<ActionItem>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        actions.forEachIndexed { index, action ->
            if (index > 0) {
                // Add separator
                Text(
                    text = "|",
                    color = SecondaryGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            
            when (action) {
                is ActionItem.Text -> {
                    val text = getText(action.textItem)
                    // A text action without onClick is still drawn in LinkBlue but takes no taps;
                    // one with onClick gets its own 500 ms debounce window.
                    val clickableModifier = action.onClick?.let { onClick ->
                        Modifier.debouncedClickable(onClick = { onClick() })
                    } ?: Modifier
                    Text(
                        text = text,
                        modifier = clickableModifier,
                        color = LinkBlue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
                is ActionItem.CountDownText -> {
                    CountDownActionItem(action)
                }
            }
        }
    }
}

/**
 * Shows the label with a remaining-time suffix while the countdown runs, then drops the suffix and
 * turns grey and inert at zero. remainingSeconds is remembered once per item and isEnabled is
 * reset when the flag or total changes; otherwise the LaunchedEffect is the only thing that
 * changes them.
 */
@Composable
private fun CountDownActionItem(action: ActionItem.CountDownText) {
    val remainingSeconds = remember { mutableLongStateOf(action.countdownSeconds) }
    // Starting enabled needs both the caller's flag and a positive countdown, so a countdown of 0
    // starts disabled.
    val isEnabled = remember(action.isEnabled, action.countdownSeconds) {
        mutableStateOf(action.isEnabled && action.countdownSeconds > 0)
    }
    
    // Keyed on countdownSeconds: a new value cancels the running loop and restarts it from the new
    // total. The loop is also cancelled when the item leaves composition.
    LaunchedEffect(action.countdownSeconds) {
        remainingSeconds.longValue = action.countdownSeconds
        // Each pass waits one second and then decrements, so a start of 3 shows 3, 2, 1 and
        // reaches 0 after about three seconds. A start of zero or less skips the loop and disables
        // the item at once.
        while (remainingSeconds.longValue > 0) {
            delay(1000L)
            remainingSeconds.longValue -= 1L
        }
        isEnabled.value = false
    }
    
    val text = getText(action.textItem)
    // The suffix is shown whenever time remains, even while disabled. For example, 90 seconds
    // gives the label followed by "(01:30)"; at zero only the bare label is shown.
    val countdownText = if (remainingSeconds.longValue > 0) {
        "$text(${formatCountdown(remainingSeconds.longValue)})"
    } else {
        text
    }
    
    // Color and clickability use the same condition, so a grey item is never clickable.
    val textColor = if (isEnabled.value && remainingSeconds.longValue > 0) {
        LinkBlue
    } else {
        ThirdGray
    }
    
    // An enabled, running countdown without onClick stays blue but takes no taps.
    val clickableModifier = if (isEnabled.value && remainingSeconds.longValue > 0) {
        action.onClick?.let { onClick ->
            Modifier.debouncedClickable(onClick = { onClick() })
        } ?: Modifier
    } else {
        Modifier
    }
    
    Text(
        text = countdownText,
        modifier = clickableModifier,
        color = textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )
}

/**
 * Splits whole seconds into h/m/s and drops the hour field when it is zero. For example, 3661
 * gives "01:01:01" and 3599 gives "59:59". Hours are not capped, so 360000 gives "100:00:00". The
 * default locale decides how the digits are written.
 */
private fun formatCountdown(seconds: Long): String {
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60
    
    return if (hours > 0) {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d", minutes, secs)
    }
}


/**
 * The first step gets no top connector and the last gets no bottom connector, so a single step has
 * neither and an empty list renders an empty surface. Neighbours are looked up by index so each
 * row can color its connectors.
 */
@Composable
private fun ProgressStepsSection(steps: List<ProgressStep>) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = CoolGray01
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            steps.forEachIndexed { index, step ->
                ProgressStepItem(
                    step = step,
                    previousStep = if (index > 0) steps[index - 1] else null,
                    nextStep = if (index < steps.size - 1) steps[index + 1] else null,
                    drawTopLine = index != 0,
                    drawBottomLine = index != steps.size - 1
                )
            }
        }
    }
}

/**
 * Height is IntrinsicSize.Min, with a floor of 48dp, so the icon column's fillMaxHeight and
 * weighted connectors stretch to the height of the text and meet the lines of the rows above and
 * below. isMinPosition is true for a completed step whose next step is pending, or which is last.
 * For example, with statuses COMPLETED, COMPLETED, IN_PROGRESS, PENDING no step qualifies, because
 * the second step is followed by IN_PROGRESS.
 */
@Composable
private fun ProgressStepItem(
    step: ProgressStep,
    previousStep: ProgressStep?,
    nextStep: ProgressStep?,
    drawTopLine: Boolean,
    drawBottomLine: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .defaultMinSize(minHeight = 48.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side - Progress indicator
        ProgressIcon(
            step = step,
            previousStep = previousStep,
            nextStep = nextStep,
            drawTopLine = drawTopLine,
            drawBottomLine = drawBottomLine
        )
        
        // Right side - Content
        ProgressContent(
            step = step,
            isMinPosition = step.status == ProgressStep.ProgressStepStatus.COMPLETED &&
                    ((nextStep != null && nextStep.status == ProgressStep.ProgressStepStatus.PENDING) ||
                            nextStep == null)
        )
    }
}

/**
 * A connector half is green only when the steps at both of its ends are completed. For example,
 * the line between a completed step and an in-progress step is grey. The top and bottom halves
 * have equal weight, so the 24dp circle stays centered vertically.
 */
@Composable
private fun ProgressIcon(
    step: ProgressStep,
    previousStep: ProgressStep?,
    nextStep: ProgressStep?,
    drawTopLine: Boolean,
    drawBottomLine: Boolean
) {
    // A null previousStep fails the check and would give grey, but the first step draws no top
    // line anyway.
    val topLineColor = if (previousStep?.status == ProgressStep.ProgressStepStatus.COMPLETED &&
        step.status == ProgressStep.ProgressStepStatus.COMPLETED
    ) {
        GrassGreen
    } else {
        CoolGray03
    }
    val bottomLineColor = if (step.status == ProgressStep.ProgressStepStatus.COMPLETED &&
        nextStep?.status == ProgressStep.ProgressStepStatus.COMPLETED
    ) {
        GrassGreen
    } else {
        CoolGray03
    }
    
    Column(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top line
        if (drawTopLine) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .weight(1f)
                    .background(topLineColor)
            )
        } else {
            // A Spacer with the same weight replaces a missing line, so the circle keeps its
            // centered position on the first and last rows.
            Spacer(modifier = Modifier.weight(1f))
        }
        
        // Icon circle
        val iconTintColor = when (step.status) {
            ProgressStep.ProgressStepStatus.COMPLETED -> White
            ProgressStep.ProgressStepStatus.IN_PROGRESS -> ApplicationProgressIcon
            ProgressStep.ProgressStepStatus.PENDING -> ApplicationProgressIcon
        }
        val backgroundColor = when (step.status) {
            ProgressStep.ProgressStepStatus.COMPLETED -> GrassGreen
            ProgressStep.ProgressStepStatus.IN_PROGRESS -> CoolGray03
            ProgressStep.ProgressStepStatus.PENDING -> CoolGray03
        }
        
        // The circle's fill shows the status even without an icon, so a completed step with no
        // iconRes shows a plain green dot.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            if (step.iconRes != null) {
                // The icon reuses the step's label as its content description.
                Icon(
                    painter = painterResource(step.iconRes),
                    contentDescription = getText(step.textItem),
                    modifier = Modifier.size(16.dp),
                    tint = iconTintColor
                )
            }
        }
        
        // Bottom line
        if (drawBottomLine) {
            Box(
                modifier = Modifier
                    .width(1.dp)
                    .weight(1f)
                    .background(bottomLineColor)
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * The title uses weight with fill = false, so it takes only the width it needs but wraps before it
 * pushes the date out. Its 14.dp top and bottom padding plus a 20.sp line come to 48 at the
 * default font scale, matching the row's minimum height.
 */
@Composable
private fun ProgressContent(
    step: ProgressStep,
    isMinPosition: Boolean = false
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Step title
            val textColor = when (step.status) {
                ProgressStep.ProgressStepStatus.COMPLETED -> PrimaryGray
                ProgressStep.ProgressStepStatus.IN_PROGRESS -> PrimaryGray
                ProgressStep.ProgressStepStatus.PENDING -> ThirdGray
            }
            // Only the completed step marked by isMinPosition is bold; every other title uses
            // normal weight.
            val fontWeight = when (step.status) {
                ProgressStep.ProgressStepStatus.COMPLETED -> if (isMinPosition) FontWeight.Bold else FontWeight.Normal
                ProgressStep.ProgressStepStatus.IN_PROGRESS -> FontWeight.Normal
                ProgressStep.ProgressStepStatus.PENDING -> FontWeight.Normal
            }
            
            Text(
                text = getText(step.textItem),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 0.dp, top = 14.dp, end = 8.dp, bottom = 14.dp)
                    .weight(1f, fill = false),
                color = textColor,
                fontSize = 14.sp,
                fontWeight = fontWeight,
                lineHeight = 20.sp
            )
            
            // The date is split on spaces and each piece is a single-line Text placed 4dp apart,
            // so "07/29 12:00" shows as two pieces side by side that never wrap. A null dateTime
            // shows no date.
            step.dateTime?.let { dateTime ->
                val splitDateTime = dateTime.split(" ")
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    splitDateTime.forEach {
                        Text(
                            text = it,
                            color = SecondaryGray,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 18.sp,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds one annotated string: the body in PrimaryGray, then an optional highlight in LinkBlue.
 * The highlight is tagged "CLICK" only when a handler exists. A tap is mapped to a character
 * offset through the latest layout captured by onTextLayout. Only taps on the tagged range fire,
 * with the same 500 ms debounce, and the timestamp is stamped only on such a hit.
 */
@Composable
private fun BottomMessageSection(message: BottomMessage) {
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val lastClickTime = remember { mutableLongStateOf(0L) }
    
    val text = getText(message.textItem)
    val annotatedString = buildAnnotatedString {
        // Normal text
        withStyle(SpanStyle(color = PrimaryGray, fontSize = 14.sp)) {
            append(text)
        }
        
        // Highlighted text
        message.highlightText?.let { highlightText ->
            val highlightStr = getText(highlightText)
            if (message.onHighlightClick != null) {
                // pushStringAnnotation and pop bracket only the highlight, so the tag covers
                // exactly its characters and taps on the body are ignored.
                pushStringAnnotation(tag = "CLICK", annotation = "click")
            }
            withStyle(SpanStyle(color = LinkBlue, fontSize = 14.sp)) {
                append(highlightStr)
            }
            if (message.onHighlightClick != null) {
                pop()
            }
        }
    }
    
    val clickableModifier = if (message.onHighlightClick != null) {
        // Keyed on annotatedString and the handler, so the gesture coroutine restarts with the new
        // text or handler and never checks annotations from an older string.
        Modifier.fillMaxWidth().pointerInput(annotatedString, message.onHighlightClick) {
            detectTapGestures { offset ->
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime.longValue >= 500L) {
                    // Taps that arrive before the first layout are ignored, because
                    // textLayoutResult is still null.
                    textLayoutResult?.let { layoutResult ->
                        val position = layoutResult.getOffsetForPosition(offset)
                        // Using the same start and end offset returns only the annotations that
                        // cover the tapped character.
                        annotatedString.getStringAnnotations(tag = "CLICK", start = position, end = position)
                            .firstOrNull()?.let {
                                lastClickTime.longValue = currentTime
                                message.onHighlightClick.invoke()
                            }
                    }
                }
            }
        }
    } else {
        Modifier.fillMaxWidth()
    }
    
    // onTextLayout stores each new layout, and the tap handler reads it back to map pointer
    // positions to characters.
    Text(
        text = annotatedString,
        modifier = clickableModifier,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        onTextLayout = { textLayoutResult = it }
    )
}

/**
 * FILLED gives an orange fill with white text; OUTLINE gives a card-colored fill with orange text.
 * The border is orange in both styles, so both have the same 1dp outline and size. The whole
 * surface is a debounced click target.
 */
@Composable
private fun BottomButtonSection(button: BottomButton) {
    val backgroundColor = when (button.style) {
        BottomButton.BottomButtonStyle.FILLED -> PumpkinOrange
        BottomButton.BottomButtonStyle.OUTLINE -> CardGray
    }
    val textColor = when (button.style) {
        BottomButton.BottomButtonStyle.FILLED -> White
        BottomButton.BottomButtonStyle.OUTLINE -> PumpkinOrange
    }
    val borderColor = when (button.style) {
        BottomButton.BottomButtonStyle.FILLED -> PumpkinOrange
        BottomButton.BottomButtonStyle.OUTLINE -> PumpkinOrange
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .debouncedClickable(onClick = { button.onClick.invoke() }),
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Box(
            modifier = Modifier
                .defaultMinSize(minHeight = 36.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = getText(button.textItem),
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp
            )
        }
    }
}

/**
 * Shows three text actions without onClick, so none are clickable, over a timeline of two
 * completed, one in-progress and two pending steps with no bottom parts.
 */
@Preview(showBackground = true)
@Composable
private fun ApplicationProgressCardPreview() {
    M104Theme {
        val sampleData = ApplicationProgressData(
            actions = listOf(
                ActionItem.Text(
                    TextItem(
                        textResId = R.string.text_survey_questionnaire
                    )
                ),
                ActionItem.Text(
                    TextItem(
                        textResId = R.string.text_application_help
                    )
                ),
                ActionItem.Text(
                    TextItem(
                        textResId = R.string.text_application_cancel
                    )
                ),
            ),
            steps = listOf(
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_resume_viewed),
                    status = ProgressStep.ProgressStepStatus.COMPLETED,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_in_review_application),
                    status = ProgressStep.ProgressStepStatus.COMPLETED,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_qualification_review),
                    status = ProgressStep.ProgressStepStatus.IN_PROGRESS,
                    iconRes = R.drawable.ic_progress_in_progress,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_interview_review),
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_progress_in_progress
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_final_stage),
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_progress_in_progress
                ),
            )
        )
        
        ApplicationProgressCardView(data = sampleData)
    }
}

/**
 * Adds a countdown action with isEnabled false: it is grey and inert but still shows the ticking
 * suffix. It also shows a bottom message with a clickable highlight and a button in its default
 * style.
 */
@Preview(showBackground = true)
@Composable
private fun ApplicationProgressCardWithBottomPreview() {
    M104Theme {
        val sampleData = ApplicationProgressData(
            actions = listOf(
                ActionItem.Text(
                    TextItem(R.string.text_survey_questionnaire)
                ),
                ActionItem.Text(
                    TextItem(R.string.text_application_help)
                ),
                ActionItem.Text(
                    TextItem(R.string.text_application_cancel)
                ),
                ActionItem.CountDownText(
                    textItem = TextItem(R.string.text_application_cancel),
                    isEnabled = false,
                    countdownSeconds = 3600L // 60 minutes
                )
            ),
            steps = listOf(
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_resume_viewed),
                    status = ProgressStep.ProgressStepStatus.COMPLETED,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_in_review_application),
                    status = ProgressStep.ProgressStepStatus.COMPLETED,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_qualification_review),
                    status = ProgressStep.ProgressStepStatus.IN_PROGRESS,
                    iconRes = R.drawable.ic_progress_in_progress,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_interview_review),
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_progress_in_progress
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_final_stage),
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_progress_in_progress
                ),
            ),
            bottomMessage = BottomMessage(
                textItem = TextItem(text = "可點選問卷連結填寜內容。問卷作答內容僅作為徵才使用參考。"),
                highlightText = TextItem(text = "（如何取消已申請職缺？）"),
                onHighlightClick = { }
            ),
            bottomButton = BottomButton(
                textItem = TextItem(text = "查看推薦職缺"),
                onClick = { }
            )
        )
        
        ApplicationProgressCardView(data = sampleData)
    }
}

/**
 * Shows an enabled countdown with onClick, so it is blue and clickable while time remains. The
 * message has no highlight, so it takes no taps, and the button uses the OUTLINE style.
 */
@Preview(showBackground = true)
@Composable
private fun ApplicationProgressCardWithBottomPreview2() {
    M104Theme {
        val sampleData = ApplicationProgressData(
            actions = listOf(
                ActionItem.Text(
                    TextItem(R.string.text_survey_questionnaire)
                ),
                ActionItem.Text(
                    TextItem(R.string.text_application_help)
                ),
                ActionItem.Text(
                    TextItem(R.string.text_application_cancel)
                ),
                ActionItem.CountDownText(
                    textItem = TextItem(R.string.text_application_cancel),
                    isEnabled = true,
                    countdownSeconds = 3600L, // 60 minutes
                    onClick = { }
                )
            ),
            steps = listOf(
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_resume_viewed),
                    status = ProgressStep.ProgressStepStatus.COMPLETED,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_in_review_application),
                    status = ProgressStep.ProgressStepStatus.COMPLETED,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_qualification_review),
                    status = ProgressStep.ProgressStepStatus.IN_PROGRESS,
                    iconRes = R.drawable.ic_progress_in_progress,
                    dateTime = "07/29 12:00"
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_interview_review),
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_progress_in_progress
                ),
                ProgressStep(
                    textItem = TextItem(R.string.text_application_status_final_stage),
                    status = ProgressStep.ProgressStepStatus.PENDING,
                    iconRes = R.drawable.ic_progress_in_progress
                ),
            ),
            bottomMessage = BottomMessage(
                textItem = TextItem(text = "可點選問卷連結填寜內容。問卷作答內容僅作為徵才使用參考。"),
            ),
            bottomButton = BottomButton(
                style = BottomButton.BottomButtonStyle.OUTLINE,
                textItem = TextItem(text = "查看推薦職缺"),
                onClick = { }
            )
        )
        // The padded CoolGray01 backdrop makes the card's rounded edge and the outline button
        // visible against a colored background.
        Box(
            modifier = Modifier.background(CoolGray01).padding(5.dp)
        ) {
            ApplicationProgressCardView(data = sampleData)
        }

    }
}
