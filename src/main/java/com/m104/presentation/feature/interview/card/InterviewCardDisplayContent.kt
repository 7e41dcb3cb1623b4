/*
 * Shows the interview card area for a view model's state and forwards its one-shot events and
 * status changes to the caller. The state and the event are collected from the view model in a
 * lifecycle-aware way. Each event goes to the event handler and is then cleared on the view model.
 * Each new interview state is reduced to its status and compared with the last one seen, so the
 * caller hears only about real changes. The display area then picks a loading, content or empty
 * view and animates between them, with a blocking spinner laid over the card while work is in
 * progress.
 */
package com.m104.presentation.feature.interview.card

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.feature.interview.event.InterviewEventHandler
import com.m104.presentation.feature.interview.model.InterviewState
import com.m104.presentation.ui.theme.BgGray
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.PrimaryGray
import com.m104.presentation.ui.theme.SunOrange

/**
 * 管理面試卡片顯示狀態和動畫效果
 * 負責協調面試資料的顯示邏輯和用戶互動事件
 *
 * @param viewModel 面試狀態視圖模型，管理狀態數據
 * @param eventHandler 事件處理器，負責處理用戶操作事件
 */
@Composable
 fun InterviewCardDisplayContent(
    viewModel: InterviewStatusViewModel,
    eventHandler: InterviewEventHandler,
    onStatusChange: (InterviewStatus) -> Unit
) {
    // 使用生命週期安全的狀態收集
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Events are nullable; null means there is nothing to handle.
    val events by viewModel.events.collectAsStateWithLifecycle()
    // Stays null until the first interview state arrives, so the first status recorded is treated
    // as a starting point rather than a change.
    var lastStatus by remember { mutableStateOf<InterviewStatus?>(null) }

    // 事件處理
    LaunchedEffect(events) {
        // The event is handled first and then cleared, so the effect restarts with a null key and
        // does nothing until the next event arrives.
        events?.let {
            eventHandler.handleEvent(it)
            viewModel.clearEvent()
        }
    }

    // Writing lastStatus back through onUpdateStatus keeps the comparison state in this
    // composable, while the handler only decides when to notify.
    InterviewStatusChangeHandler(
        currentState = uiState.currentInterviewState,
        status = lastStatus,
        onStatusChange = onStatusChange,
        onUpdateStatus = { newStatus ->
            lastStatus = newStatus
        }
    )

    // The outer column only supplies the gray background; all state selection happens in the
    // display area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(BgGray)
    ) {
        // 卡片顯示區域
        InterviewCardDisplayArea(
            uiState = uiState,
        )


    }
}
/**
 * 卡片顯示區域組件
 * 根據不同狀態顯示適當的卡片
 *
 * @param uiState 面試狀態 UI 資料
 */
@Composable
private fun InterviewCardDisplayArea(
    uiState: InterviewStatusUiState
) {
    // The column gives the animated content a full-width parent.
    Column(modifier = Modifier.fillMaxWidth()) {
        // 計算內容狀態
        val cardState = when {
            // Loading takes priority: when isLoading is true the spinner shows even if an
            // interview state is already present.
            uiState.isLoading -> CardUIState.LOADING
            uiState.currentInterviewState != null -> CardUIState.CONTENT
            else -> CardUIState.EMPTY
        }

        // 使用 AnimatedContent 處理三種狀態切換
        AnimatedContent(
            targetState = cardState,
            transitionSpec = {
                fadeIn(animationSpec = tween(300)) + slideInVertically(
                    animationSpec = tween(300),
                    initialOffsetY = { it / 3 }
                ) togetherWith
                        fadeOut(animationSpec = tween(200)) + slideOutVertically(
                    animationSpec = tween(200),
                    targetOffsetY = { -it / 3 }
                )
            },
            label = "interview_card_animation"
        ) { state ->
            when (state) {
                // New content fades in over 300 ms while rising from a third of its height below;
                // old content fades out in 200 ms while moving a third of its height upward.
                CardUIState.LOADING -> {
                    // 載入中狀態
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(InterviewCardConstants.Dimensions.LOADING_STATE_HEIGHT),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = SunOrange)
                    }
                }

                // The state is read again here because this lambda also draws the outgoing view
                // during its exit animation. When leaving CONTENT for EMPTY the state is already
                // null, so the card leaving the screen draws nothing.
                CardUIState.CONTENT -> {
                    // 有內容狀態 - 直接顯示當前卡片
                    uiState.currentInterviewState?.let { interviewState ->

                        InterviewCard(
                            interviewState = interviewState,
                            isProcessing = uiState.isProcessing
                        )
                    }
                }

                // Reached when nothing is loading and there is no interview state.
                CardUIState.EMPTY -> {
                    // 無內容狀態
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(InterviewCardConstants.Dimensions.EMPTY_STATE_HEIGHT)
                            .background(
                                color = BgGray,
                                shape = RoundedCornerShape(InterviewCardConstants.Dimensions.CARD_CORNER_RADIUS)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The empty message comes from string resources, so it follows the app's
                        // locale.
                        Text(
                            text = stringResource(R.string.interview_no_data),
                            color = PrimaryGray
                        )
                    }
                }
            }
        }
    }
}

/**
 * 極簡化的面試卡片容器
 * 支援內容變化時的淡入淡出動畫
 *
 * @param interviewState 面試狀態資料
 */
@Composable
fun InterviewCard(
    interviewState: InterviewState,
    isProcessing: Boolean = false
) {
    // Stacking inside a Box lets the processing overlay be drawn over the card with the same
    // bounds.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // 淡入淡出動畫
        Crossfade(
            targetState = interviewState,
            animationSpec = tween(
                durationMillis = 400,
                delayMillis = 50
            ),
            label = "interview_card_crossfade"
        ) { state ->
            InterviewCardHandler.RenderCard(
                state
            )
        }

        // 載入遮罩
        if (isProcessing) {
            // Only present while isProcessing is true. matchParentSize sizes it to the card
            // without changing the Box's own measured size.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(enabled = false) { },
                contentAlignment = Alignment.Center
            ) {
                // The inner box draws a translucent rounded backdrop behind the spinner, so the
                // spinner stays visible over any card content.
                Box(
                    modifier = Modifier
                        .background(
                            color = PrimaryGray.copy(alpha = 0.3f),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner uses the same colour as the loading state for a consistent look.
                    CircularProgressIndicator(color = SunOrange)
                }
            }
        }
    }
}

/**
 * The preview calls the display area directly with a hand-built state, so it needs no view model
 * or event handler.
 */
@Composable
@Preview(showBackground = true)
private fun InterviewCardDisplayContentPreview() {
    // Sample interview data is built from the empty model with only the fields the card shows
    // overridden.
    val defaultData = Interview.empty().copy(
        interviewId = 1,
        companyName = "範例商行",
        contactName = "王小明",
        contactPhone = "0912345678",
        timeStamp = 1748248800000L,
        address = "範例市測試區示範路1號",
        status = InterviewStatus.COMING,
        calendarUrl = "https://www.example.com/calendar/event/1234567890"
    )

    // The theme wrapper gives the preview the app's colours and typography.
    M104Theme {
        // The vertical padding keeps the previewed card away from the frame edges.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BgGray)
                .padding(
                    top = InterviewCardConstants.Dimensions.PREVIEW_VERTICAL_PADDING,
                    bottom = InterviewCardConstants.Dimensions.PREVIEW_VERTICAL_PADDING
                ),
        ) {
            // isProcessing is true here, so the preview shows the card and the processing overlay
            // together.
            InterviewCardDisplayArea(
                uiState = InterviewStatusUiState(
                    isLoading = false,
                    // 待回報狀態
                    currentInterviewState = InterviewState.PendingReport(defaultData),
                    isProcessing = true
                )
            )
        }
    }
}

/**
 * Handles interview status change notification
 */
@Composable
private fun InterviewStatusChangeHandler(
    currentState: InterviewState?,
    status: InterviewStatus?,
    onStatusChange: (InterviewStatus) -> Unit,
    onUpdateStatus: (InterviewStatus?) -> Unit
) {
    // The effect restarts only when currentState changes, and a null state leaves lastStatus as it
    // is. For example, if the first state has status COMING, no callback fires and lastStatus
    // becomes COMING. A later state whose status differs calls onStatusChange with the new status,
    // while a new state with the same status does nothing.
    LaunchedEffect(currentState) {
        if (currentState != null) {
            val newStatus = extractInterviewStatus(currentState)
            if (status != newStatus) {
                if (status != null) {
                    onStatusChange(newStatus)
                }
                onUpdateStatus(newStatus)
            }
        }
    }
}

/**
 * 從 InterviewState 中提取面試狀態
 * 用於狀態變更回調
 */
private fun extractInterviewStatus(interviewState: InterviewState): InterviewStatus {
    // This when is an expression with no else branch, so it compiles only while it covers every
    // InterviewState subtype. Adding a subtype requires a new branch here.
    return when (interviewState) {
        is InterviewState.Schedule -> interviewState.status
        is InterviewState.Pending -> interviewState.status
        is InterviewState.PendingReport -> interviewState.status
        is InterviewState.Attended -> interviewState.status
        is InterviewState.Absent -> interviewState.status
        is InterviewState.Canceled -> interviewState.status
    }
}
