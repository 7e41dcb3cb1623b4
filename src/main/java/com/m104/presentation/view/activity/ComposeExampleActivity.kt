/*
 * Hosts one of four Compose demo screens, picked by an intent extra that holds a
 * ComposeExampleType name. start writes that name, and onCreate does three things in order: it
 * injects dependencies, reads the name back with a fallback to APPLICATION_PROGRESS, then sets
 * content inside M104Theme. The absent-interview and safety screens send their button callbacks to
 * private handlers that log and show a toast, and a submission also closes the activity. The
 * status example gets its view model from the injected factory, while the safety example uses the
 * injected view model instance directly.
 */
package com.m104.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.feature.apply_history.item.progress.ApplicationProgressCardView
import com.m104.presentation.feature.apply_history.item.progress.model.ApplicationProgressDataBuilder
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.feature.interview.absent.AbsentInterviewScreen
import com.m104.presentation.feature.interview.card.InterviewCardDisplayContent
import com.m104.presentation.feature.interview.card.InterviewCardDisplayEventHandler
import com.m104.presentation.feature.interview.card.InterviewStatusViewModel
import com.m104.presentation.feature.interview.safety.InterviewSafetyScreen
import com.m104.presentation.feature.interview.safety.InterviewSafetyViewModel
import com.m104.presentation.feature.interview.safety.model.InterviewSafetyModel
import com.m104.presentation.ui.theme.M104Theme
import javax.inject.Inject
import timber.log.Timber

/**
 * Compose 示例 Activity
 * 展示各种 Compose 组件的使用方式
 */
class ComposeExampleActivity : PresentationBaseActivity(), IHandleEdgeToEdgeListener {

    /**
     * The key is shared by start, which writes the extra, and onCreate, which reads it, so both
     * sides always use the same string.
     */
    companion object {
        private const val EXTRA_EXAMPLE_TYPE = "extra_example_type"

        /**
         * Only the enum constant's name goes into the intent, and onCreate turns it back with
         * valueOf, so the extra must match a constant name exactly, case included.
         */
        fun start(context: Context, type: ComposeExampleType = ComposeExampleType.APPLICATION_PROGRESS) {
            val intent = Intent(context, ComposeExampleActivity::class.java).apply {
                putExtra(EXTRA_EXAMPLE_TYPE, type.name)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Only the INTERVIEW_STATUS branch reads this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The safety screen gets this injected instance as it is, rather than one obtained through
     * ViewModelProvider.
     */
    @Inject
    lateinit var viewModelModern: InterviewSafetyViewModel

    /**
     * The default matches the fallback, and onCreate overwrites it before setContent reads it.
     */
    private var exampleType: ComposeExampleType = ComposeExampleType.APPLICATION_PROGRESS

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes after super.onCreate and must come before setContent, because the
        // branches read the lateinit fields. The calls use safe access, so a null component leaves
        // those fields unset, and the first read of them then throws.
        super.onCreate(savedInstanceState)

        // 注入依賴（Interview 模組）
        getComponent()?.newInterviewComponent()?.inject(this)

        // 取得示例類型
        val typeName = intent.getStringExtra(EXTRA_EXAMPLE_TYPE)
        // A missing extra and an unknown name both end up as APPLICATION_PROGRESS. For example,
        // "INTERVIEW_STATUS" gives that constant, while "interview_status" fails valueOf, logs a
        // warning and falls back.
        exampleType = if (typeName != null) {
            try {
                ComposeExampleType.valueOf(typeName)
            } catch (e: IllegalArgumentException) {
                Timber.w(e, "Unknown example type: $typeName")
                ComposeExampleType.APPLICATION_PROGRESS
            }
        } else {
            ComposeExampleType.APPLICATION_PROGRESS
        }

        // exampleType is fixed once onCreate has run, so the branch chosen here stays the same
        // across recompositions.
        setContent {
            M104Theme {
                when (exampleType) {
                    ComposeExampleType.ABSENT_INTERVIEW -> {
                        AbsentInterviewScreen(
                            modifier = Modifier
                                .statusBarsPadding()
                                .navigationBarsPadding(),
                            onBackClick = { finish() },
                            onSubmit = { reason, otherText ->
                                handleAbsentInterviewSubmit(reason, otherText)
                            },
                            state = remember { SnackbarHostState() }
                        )
                    }

                    // The injected view model gets sample contact details each time this branch
                    // composes, before the safety screen is built.
                    ComposeExampleType.INTERVIEW_SAFETY -> {
                        // 設置聯絡人資訊（示例資料）
                        viewModelModern.setContactInfo(
                            InterviewSafetyModel.ContactInfo(
                                name = "林窗口",
                                phoneNumber = "+886-2-1234-5678"
                            )
                        )

                        InterviewSafetyScreen(
                            modifier = Modifier
                                .statusBarsPadding()
                                .navigationBarsPadding(),
                            model = viewModelModern,
                            onBackClick = { finish() },
                            onFeedbackClick = {},
                            onContactClick = {
                                handleInterviewSafetyContact()
                            }
                        )
                    }

                    ComposeExampleType.INTERVIEW_STATUS -> {
                        // ViewModelProvider scopes the instance to this activity, so
                        // recompositions and configuration changes get the same view model back.
                        val viewModel: InterviewStatusViewModel =
                            ViewModelProvider(this, viewModelFactory)[InterviewStatusViewModel::class.java]

                        Box(
                            modifier = Modifier
                                .statusBarsPadding()
                                .navigationBarsPadding()
                        ) {
                            // 創建事件處理器
                            val eventHandler = InterviewCardDisplayEventHandler(
                                activity = this@ComposeExampleActivity,
                                finishEvent = { }
                            )

                            InterviewCardDisplayContent(
                                viewModel = viewModel,
                                eventHandler = eventHandler,
                                onStatusChange = { }
                            )
                        }
                    }

                    // The inset paddings are applied first and the 16 dp padding is added inside
                    // them, so the card sits 16 dp clear of the system bars.
                    ComposeExampleType.APPLICATION_PROGRESS -> {
                        // 創建示例數據
                        val data = ApplicationProgressDataBuilder.buildSampleData()
                        Box(
                            modifier = Modifier
                                .statusBarsPadding()
                                .navigationBarsPadding()
                                .padding(16.dp)
                        ) {
                            ApplicationProgressCardView(
                                modifier = Modifier.fillMaxWidth(),
                                data = data
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 處理缺席面試回報提交
     */
    private fun handleAbsentInterviewSubmit(reason: InterviewNotAttendedReason, otherText: String) {
        // Both values are logged as received, and otherText may be empty.
        Timber.d("AbsentInterview - Reason: $reason, OtherText: $otherText")

        // The toast names the reason by its string form. For example, an empty otherText gives
        // "已提交：<reason>", and "abc" gives "已提交：<reason> - abc".
        val message = if (otherText.isNotEmpty()) {
            "已提交：$reason - $otherText"
        } else {
            "已提交：$reason"
        }

        // The toast uses this activity as its context and is shown before finish() closes the
        // screen.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

        // 提交後關閉頁面
        finish()
    }

    /**
     * 處理面試安全守則聯絡按鈕
     */
    private fun handleInterviewSafetyContact() {
        // Only a log line and a fixed toast message come from here, and no call is placed.
        Timber.d("InterviewSafety - Contact clicked")

        Toast.makeText(
            this,
            "打電話給職務聯絡人「林窗口」",
            Toast.LENGTH_SHORT
        ).show()
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ComposeExampleActivityPreview() {
    M104Theme {

    }
}
