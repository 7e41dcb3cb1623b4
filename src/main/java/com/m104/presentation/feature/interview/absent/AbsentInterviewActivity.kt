/*
 * Lets a user report an interview they did not attend. The Compose screen collects a reason,
 * handleSubmit sends it to the injected view model, and a coroutine collecting uiState reacts to
 * the outcome. Success returns RESULT_OK and closes the screen, while errors are shown once
 * through the SnackbarHostState created inside the composition. Injection must happen before the
 * observer starts, because viewModel is a lateinit field read by that observer.
 */
package com.m104.presentation.feature.interview.absent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.m104.presentation.R
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.interview.absent.model.AbsentInterviewModel
import com.m104.presentation.manager.UserManager
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Absent Interview Activity
 * 使用 MVVM 模式，支援響應式狀態管理，畫面以 Jetpack Compose 實作
 */
class AbsentInterviewActivity :
    PresentationBaseActivity(),
    IHandleEdgeToEdgeListener {
    @Inject
    lateinit var viewModel: AbsentInterviewViewModel

    /**
     * Null until setContent first composes. It is remembered in the composition so recompositions
     * keep one instance, and error snackbars are dropped while it is still null.
     */
    private var snackbarHostState: SnackbarHostState? = null

    /**
     * Read on first use in handleSubmit. A missing extra, or one of another type, falls back to
     * AbsentInterviewModel.empty() instead of failing.
     */
    private val absentInput: AbsentInterviewModel by lazy {
        intent?.getParcelableExtra<Parcelable>(KEY_ABSENT_INPUT) as? AbsentInterviewModel
            ?: AbsentInterviewModel.empty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 注入依賴
        getComponent()
            .newInterviewComponent()
            .inject(this)

        // 設置 ViewModel 觀察者
        observeViewModelStates()

        setContent {
            M104Theme {
                val snackbarHostState = remember { SnackbarHostState() }

                // 存儲 SnackbarHostState 以供後續顯示錯誤使用
                this.snackbarHostState = snackbarHostState

                // onSubmitClick forwards the chosen reason and free text to handleSubmit. The
                // snackbar host passed here is the same instance handleErrorState uses.
                AbsentInterviewScreen(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .navigationBarsPadding(),
                    onBackClick = { finish() },
                    onSubmit = { selectedReason, otherReasonText ->
                        handleSubmit(selectedReason, otherReasonText)
                    },
                    state = snackbarHostState,
                )
            }
        }
    }

    /**
     * Collects for as long as lifecycleScope lives. Because it starts before setContent, an error
     * arriving before the first composition finds snackbarHostState still null and is only logged.
     */
    private fun observeViewModelStates() {
        lifecycleScope.launch {
            viewModel.uiState.collect { uiState ->
                handleUiStateChange(uiState)
            }
        }
    }

    private fun handleUiStateChange(uiState: AbsentInterviewUiState) {
        Timber.d("AbsentInterviewActivity: UI State changed: $uiState")

        // 處理成功狀態 - 關閉 Activity
        if (uiState.isSuccess) {
            // Cleared before finishing so the success flag is not acted on again if the state is
            // collected once more.
            viewModel.resetSuccessState()
            Timber.d("AbsentInterviewActivity: Interview marked as absent successfully, finishing activity")
            setResult(RESULT_OK)
            finish()
            return
        }

        // 處理錯誤狀態
        uiState.error?.let { errorState ->
            handleErrorState(errorState)
            // handleErrorState only launches the snackbar coroutine, so clearing happens before
            // the snackbar appears. The captured errorState still keeps its text and callback.
            viewModel.clearError() // 立即清除錯誤狀態，避免重複顯示
        }
    }

    /**
     * Text fields win over resource ids. A non-blank message is used as is, then messageResId,
     * then the generic try-again string. Action text follows the same order but falls back to
     * null, which shows no action button.
     */
    private fun handleErrorState(errorState: ErrorState) {
        // 獲取錯誤訊息文字
        val errorMessage =
            when {
                !errorState.message.isNullOrBlank() -> errorState.message
                errorState.messageResId != null -> getString(errorState.messageResId)
                else -> getString(R.string.cp_txt_try_again_later)
            }

        // 獲取動作按鈕文字
        val actionText =
            when {
                !errorState.actionText.isNullOrBlank() -> errorState.actionText
                errorState.actionTextResId != null -> getString(errorState.actionTextResId)
                else -> null
            }

        Timber.e("AbsentInterviewActivity: Showing error message: $errorMessage, action: $actionText")

        // 使用Compose SnackbarHost顯示錯誤
        lifecycleScope.launch {
            try {
                val snackbarHostState = this@AbsentInterviewActivity.snackbarHostState
                if (snackbarHostState == null) {
                    Timber.w("AbsentInterviewActivity: SnackbarHostState not initialized yet")
                    return@launch
                }

                // showSnackbar suspends until the snackbar is dismissed or its action is tapped,
                // so the check below runs only after that.
                val result =
                    snackbarHostState.showSnackbar(
                        message = errorMessage,
                        actionLabel = actionText,
                        duration = SnackbarDuration.Short,
                    )

                // 處理按鈕點擊
                if (result == SnackbarResult.ActionPerformed) {
                    // Only reached when an action label was shown and tapped. A null callback
                    // makes the tap do nothing beyond closing the snackbar.
                    errorState.actionCallback?.invoke()
                    Timber.d("AbsentInterviewActivity: Snackbar action performed")
                }
            } catch (e: Exception) {
                Timber.e(e, "AbsentInterviewActivity: Error showing Compose snackbar")
            }
        }
    }


    /**
     * Does nothing when the last user event has no user. A non-empty eventId selects the
     * assistant-interview request; otherwise, including for empty input, interviewId is used. Both
     * requests receive the result of transformReason on the chosen reason and free text.
     */
    private fun handleSubmit(
        reason: InterviewNotAttendedReason,
        otherReasonText: String,
    ) {
        Timber.d("AbsentInterview - Reason: $reason, OtherText: $otherReasonText")
        val event = UserManager.getInstance().lastUserEvent
        val user = event.user ?: return
        val transformedReason = InterviewNotAttendedReason.transformReason(reason, otherReasonText)

        val eventId = absentInput.eventId
        if (!eventId.isNullOrEmpty()) {
            viewModel.markAssistantInterviewStatusAsAbsent(user, eventId, transformedReason)
        } else {
            viewModel.markInterviewAsAbsent(user, absentInput.interviewId, transformedReason)
        }
    }

    companion object {
        private const val KEY_ABSENT_INPUT = "absent_input"
        private const val TAG = "AbsentInterviewActivity"

        fun createIntent(
            context: Context,
            data: AbsentInterviewModel,
        ): Intent =
            Intent(context, AbsentInterviewActivity::class.java).apply {
                // Stored under the same key that absentInput reads, which expects a Parcelable
                // AbsentInterviewModel.
                putExtra(KEY_ABSENT_INPUT, data)
            }
    }
}
