/*
 * Shows a Compose screen whose callbacks each send a copy of one stored Interview to
 * InterviewCardFragmentHelper.sendInterviewCardData, with the status replaced by a fixed or random
 * value. The interview comes from the fragment arguments written by newInstance, falling back to
 * Interview.empty() when absent. Every send passes this fragment as the first argument, so sends
 * only make sense while it is attached.
 */
package com.m104.presentation.feature.interview.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.ui.theme.M104Theme
import com.m104.presentation.ui.theme.SunOrange

/**
 * A test fragment for sending [Interview] card data with a chosen [InterviewStatus]
 * through [InterviewCardFragmentHelper].
 */
class TestInterviewCardSenderFragment : Fragment() {
    /**
     * newInstance writes the interview under KEY_INTERVIEW_MODEL and interviewModel reads the same
     * key back, so both must keep using this one constant.
     */
    companion object {
        private const val KEY_INTERVIEW_MODEL = "key_interview_model"
        fun newInstance(interview: Interview = Interview.empty()) =
            TestInterviewCardSenderFragment().apply {
                arguments = bundleOf(KEY_INTERVIEW_MODEL to interview)
            }
    }

    /**
     * Resolved once, on first use. If arguments are null or hold no Interview under the key, it
     * becomes Interview.empty(). Each send builds a new instance with copy(), so this cached model
     * keeps its original status.
     */
    private val interviewModel by lazy {
        arguments?.let { BundleCompat.getParcelable(it, KEY_INTERVIEW_MODEL, Interview::class.java) }
            ?: Interview.empty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle rather than the fragment's own, so
            // the composition is released when the view is destroyed while the fragment stays on
            // the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                M104Theme {
                    // The callbacks are passed by position, so their order must match the
                    // parameter order of TestInterviewCardSenderContent.
                    TestInterviewCardSenderContent(
                        ::sendScheduledInterviewCard,
                        ::sendPendingInterviewCard,
                        ::sendPendingReportInterviewCard,
                        ::sendAttendedInterviewCard,
                        ::sendAbsentInterviewCard,
                        ::sendCancelledInterviewCard,
                        ::sendRandomInterviewCard,
                    )
                }
            }
        }
    }

    /**
     * The function names differ from the statuses they send; here "scheduled" sends COMING, and
     * "pending" below sends COMING_TODAY.
     */
    private fun sendScheduledInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(status = InterviewStatus.COMING)
        )
    }

    private fun sendPendingInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(status = InterviewStatus.COMING_TODAY)
        )
    }

    private fun sendPendingReportInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(status = InterviewStatus.AWAITING_RESPONSE)
        )
    }

    private fun sendAttendedInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(status = InterviewStatus.ATTENDED)
        )
    }

    private fun sendAbsentInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(status = InterviewStatus.UN_ATTENDED)
        )
    }

    private fun sendCancelledInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(status = InterviewStatus.CANCELED)
        )
    }

    /**
     * NONE is filtered out so only a real status is chosen; random() throws if the filtered list
     * is empty, which happens only if NONE is the sole entry.
     */
    private fun sendRandomInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(
                status = InterviewStatus.entries.filter { it != InterviewStatus.NONE }
                    .random()
            )
        )
    }
}

/**
 * 測試用面試卡片發送按鈕內容
 * 僅用於開發測試，每個按鈕觸發對應面試卡片狀態的回呼。
 */
@Composable
fun TestInterviewCardSenderContent(
    onScheduledClick: () -> Unit = {},
    onPendingInterviewClick: () -> Unit = {},
    onPendingReportClick: () -> Unit = {},
    onAttendedClick: () -> Unit = {},
    onAbsentClick: () -> Unit = {},
    onCancelledClick: () -> Unit = {},
    onRandomClick: () -> Unit = {}
) {
    // The 12dp spacedBy gap is placed between every child, Spacer composables included.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 說明文字
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = "面試卡片狀態測試",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "點擊下方按鈕，Contact 卡片會立即顯示對應狀態",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // Because spacedBy also surrounds this spacer, the header card and the first button end up
        // 12 + 8 + 12 = 32dp apart.
        Spacer(modifier = Modifier.height(8.dp))

        // 各狀態按鈕
        TestCardButton(
            text = "未達面試日",
            subtitle = "SCHEDULED",
            onClick = onScheduledClick
        )

        // Each button's subtitle is the status name, shown as plain text, and its click goes only
        // to its own callback.
        TestCardButton(
            text = "即將到來",
            subtitle = "PENDING_INTERVIEW",
            onClick = onPendingInterviewClick
        )

        TestCardButton(
            text = "待回報",
            subtitle = "PENDING_REPORT",
            onClick = onPendingReportClick
        )

        TestCardButton(
            text = "已出席",
            subtitle = "ATTENDED",
            onClick = onAttendedClick
        )

        TestCardButton(
            text = "未出席",
            subtitle = "ABSENT",
            onClick = onAbsentClick
        )

        TestCardButton(
            text = "已取消",
            subtitle = "CANCELLED",
            onClick = onCancelledClick
        )

        // This spacer widens the gap above the random button to 32dp, setting it apart from the
        // six status buttons.
        Spacer(modifier = Modifier.height(8.dp))

        // The theme's secondary colour replaces the SunOrange default so this button stands out
        // from the status buttons.
        TestCardButton(
            text = "隨機卡片",
            subtitle = "RANDOM STATUS",
            onClick = onRandomClick,
            containerColor = MaterialTheme.colorScheme.secondary
        )
    }
}

/**
 * 測試用卡片按鈕元件
 */
@Composable
private fun TestCardButton(
    text: String,
    subtitle: String,
    onClick: () -> Unit,
    containerColor: Color = SunOrange
) {
    // Height is fixed at 64dp whatever the text, so all buttons share one size, and the content
    // colour is white whichever container colour is used.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = Color.White
        )
    ) {
        // The label sits above the smaller subtitle, both centred horizontally.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = subtitle,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}

// ========== Preview ==========
@Preview(showBackground = true)
@Composable
private fun TestInterviewCardSenderContentPreview() {
    M104Theme {
        // With every callback left at its default, the preview renders all buttons but none of
        // them does anything when clicked.
        TestInterviewCardSenderContent()
    }
}
