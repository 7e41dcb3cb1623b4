/*
 * Constants for the absent-interview screen: reason text limit and focus delay.
 */
package com.m104.presentation.feature.interview.absent

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.ui.components.M104Button
import com.m104.presentation.ui.components.M104MultilineTextField
import com.m104.presentation.ui.components.M104RadioButton
import com.m104.presentation.ui.components.M104TopBar
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.BgGray
import com.m104.presentation.ui.theme.CardGray
import com.m104.presentation.ui.theme.PrimaryGray
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Absent Interview Screen 使用的常數
 */
object AbsentInterviewScreen {
    const val OTHER_REASON_MAX_LENGTH = 200 // 限制其他原因文字長度
    const val DEFAULT_FOCUS_DELAY_MS = 300L // 默認焦點延遲時間（毫秒）
}

/**
 * 미참석 사유 제출 화면
 *
 * - [onBackClick], [onSubmit] 콜백으로 이벤트를 호출자에게 전달합니다.
 * - [state]는 기본값을 가지므로 Preview에서 별도 설정 없이 렌더링할 수 있습니다.
 *
 * @param modifier [AbsentInterviewScreen]에 적용될 기본 수정자
 * @param onBackClick 뒤로 가기 버튼 클릭 시 호출될 콜백
 * @param onSubmit 사용자가 미참석 사유를 제출할 때 호출될 콜백
 *        - 첫 번째 매개변수: 선택된 미참석 사유 [InterviewNotAttendedReason]
 *        - 두 번째 매개변수: 기타 사유 입력란에 작성한 내용 (문자열)
 * @param state Composable 트리에 제공되는 스낵바 상태
 *        - 기본값은 remember { SnackbarHostState() }
 */
@Composable
fun AbsentInterviewScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onSubmit: (reason: InterviewNotAttendedReason, description: String) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The free-text option is built with an empty string and serves only as a row to render; the
    // text the user types is kept separately in otherReasonInput.
    val options = listOf(
        InterviewNotAttendedReason.SomethingUrgentHasComeUp,
        InterviewNotAttendedReason.AcceptedAnotherJobOffer,
        InterviewNotAttendedReason.OtherReason("")
    )
    // Starts at null, so no radio is checked and submission stays disabled until the user picks a
    // reason.
    val selectedOption = rememberSaveable {
        mutableStateOf<InterviewNotAttendedReason?>(null)
    }
    // Holds the free-text reason across configuration changes; it is passed to onSubmit whatever
    // reason is selected.
    val otherReasonInput = rememberSaveable {
        mutableStateOf("")
    }
    val focusRequester = remember { FocusRequester() }
    // Derived on each recomposition rather than stored. For example, with the free-text reason
    // selected, "   " gives false (blank), 200 characters give true and 201 give false.
    val isSubmittable = when (selectedOption.value) {
        is InterviewNotAttendedReason.OtherReason -> {
            otherReasonInput.value.isNotBlank() && otherReasonInput.value.length <= 200
        }

        // With no selection the button stays disabled; every fixed reason is submittable at once.
        null -> false
        else -> true
    }
    val scrollState = rememberScrollState()
    // Passed as the Scaffold's content insets, so paddingValues includes the keyboard height and
    // the scrolling column shrinks above it.
    val imeInsets = WindowInsets.ime

    Scaffold(
        modifier = modifier,
        topBar = {
            M104TopBar(
                title = stringResource(R.string.no_show_page_title),
                onBackClick = onBackClick
            )
        },
        bottomBar = {
            // 하단 바에서 IME 패딩을 적용해 버튼이 키보드 위에 붙도록 함
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.navtab_gray))
                    .fillMaxWidth()
                    .imePadding()
            ) {
                // The button is disabled while isSubmittable is false, which keeps the free-text
                // length rule enforced at submit time.
                M104Button(
                    text = stringResource(R.string.confirm_submit),
                    onClick = {
                        selectedOption.value?.let {
                            // A null selection submits nothing. For a fixed reason the text is
                            // normally "" because picking that reason clears it.
                            onSubmit(it, otherReasonInput.value)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    enabled = isSubmittable
                )
            }
        },
        snackbarHost = { SnackbarHost(state) },
        contentWindowInsets = imeInsets
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BgGray)
                .padding(paddingValues)
                .verticalScroll(scrollState)
        ) {
            Text(
                text = stringResource(R.string.no_show_page_desc),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = PrimaryGray,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            // Groups the radio rows and the conditional text field on a gray card.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                colors = CardDefaults.cardColors(containerColor = CardGray)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    // Radio rows follow the order of options, and a tap only replaces the
                    // selection, so exactly one reason can be checked.
                    options.forEach { option ->
                        M104RadioButton(
                            text = stringResource(option.labelResId),
                            selected = option == selectedOption.value,
                            onClick = {
                                selectedOption.value = option
                                // 다른 사유가 아닌 항목 선택 시 입력값 초기화
                                if (option.apiValue != InterviewNotAttendedReason.OtherReason("").apiValue) {
                                    // Leaving the free-text reason discards its text. Re-tapping
                                    // the free-text reason keeps what was typed.
                                    otherReasonInput.value = ""
                                }
                            },
                            modifier = Modifier
                        )
                    }

                    // The free-text reason is detected by comparing apiValue with a fresh empty
                    // OtherReason, so the result does not depend on the text inside the selected
                    // instance.
                    AnimatedVisibility(
                        visible = selectedOption.value?.apiValue == InterviewNotAttendedReason.OtherReason(
                            ""
                        ).apiValue,
                        enter = fadeIn() + expandVertically(),
                        exit = fadeOut() + shrinkVertically()
                    ) {
                        // Attaching focusRequester here means focus can only be requested while
                        // this field is composed, that is, while the free-text reason is selected.
                        M104MultilineTextField(
                            value = otherReasonInput.value,
                            onValueChange = { newValue ->
                                otherReasonInput.value = newValue
                            },
                            placeholder = stringResource(R.string.no_show_reason_placeholder),
                            label = stringResource(
                                InterviewNotAttendedReason.OtherReason("").labelResId
                            ),
                            maxLength = 200,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .focusRequester(focusRequester)
                        )
                    }

                    // 라디오 선택이 바뀔 때 약간의 지연 후 포커스
                    LaunchedEffect(selectedOption.value) {
                        // The effect is keyed on the selection, so changing the selection cancels
                        // any pending delay and starts over, and selecting a fixed reason requests
                        // no focus.
                        if (selectedOption.value?.apiValue == InterviewNotAttendedReason.OtherReason(
                                ""
                            ).apiValue
                        ) {
                            // Waits for the field to be composed by AnimatedVisibility's enter
                            // transition before focusing it. Requesting focus earlier finds the
                            // requester not yet attached.
                            delay(300)
                            // Focus requests touch the UI, so the call is switched to the main
                            // dispatcher, without re-dispatch if it is already there.
                            withContext(Dispatchers.Main.immediate) {
                                // requestFocus can throw if the requester is not attached to a
                                // composed node, for example when the field is not yet laid out.
                                // The failure is only logged, so the screen keeps working without
                                // auto-focus.
                                runCatching { focusRequester.requestFocus() }
                                    .onFailure { Timber.d("Focus request failed: ${it.localizedMessage}") }
                            }
                        }
                    }
                }
            }

            // Adds blank space below the card so the end of the form can scroll clear of the
            // bottom bar.
            Spacer(Modifier.height(40.dp))
        }
    }
}

/**
 * Renders the screen with its default state: nothing selected and the submit button disabled.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun AbsentInterviewScreenPreview() {
    M104Theme {
        AbsentInterviewScreen(onBackClick = {}, onSubmit = { _, _ -> })
    }
}

/**
 * Uses the same arguments as the preview above, so it also starts with no reason selected.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun AbsentInterviewScreenWithOtherReasonPreview() {
    M104Theme {
        AbsentInterviewScreen(onBackClick = {}, onSubmit = { _, _ -> })
    }
}
