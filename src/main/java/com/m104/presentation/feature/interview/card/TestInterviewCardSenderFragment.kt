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
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.ui.theme.M104Theme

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
            interviewModel.copy(interviewStatus = InterviewStatus.COMING)
        )
    }

    private fun sendPendingInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(interviewStatus = InterviewStatus.COMING_TODAY)
        )
    }

    private fun sendPendingReportInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(interviewStatus = InterviewStatus.AWAITING_RESPONSE)
        )
    }

    private fun sendAttendedInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(interviewStatus = InterviewStatus.ATTENDED)
        )
    }

    private fun sendAbsentInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(interviewStatus = InterviewStatus.UN_ATTENDED)
        )
    }

    private fun sendCancelledInterviewCard() {
        InterviewCardFragmentHelper.sendInterviewCardData(
            this,
            interviewModel.copy(interviewStatus = InterviewStatus.CANCELED)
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
                interviewStatus = InterviewStatus.entries.filter { it != InterviewStatus.NONE }
                    .random()
            )
        )
    }
}
