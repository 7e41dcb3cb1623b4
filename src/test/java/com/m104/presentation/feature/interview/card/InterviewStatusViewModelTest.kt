/*
 * Builds InterviewStatusViewModel with real interactor objects over dynamic proxies, gives it
 * interview data, and reads the card state from uiState. Any call into a proxy throws
 * UnsupportedOperationException instead of doing work. Each status case gets a fresh view model,
 * so no state carries over from one case to the next.
 */
package com.m104.presentation.feature.interview.card

import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsArrived
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAttended
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode
import com.m104.presentation.domain.function.map.repository.MapRepository
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.executor.PostExecutionThread
import com.m104.presentation.executor.ThreadExecutor
import com.m104.presentation.feature.interview.model.InterviewState
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The interview card follows the interview's status: upcoming offers the schedule card, today the
 * pending (arrival) card, after the interview the attendance-report card, a canceled interview the
 * canceled card, and an unknown status falls back to the schedule card. A reported absence
 * switches the card to absent.
 */
class InterviewStatusViewModelTest {

    /**
     * Returns a java.lang.reflect.Proxy that implements T, and every method on it throws. T must
     * be an interface, or newProxyInstance throws IllegalArgumentException. Because T is reified,
     * T::class.java can name the type at run time.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as T

    private fun viewModel(): InterviewStatusViewModel {
        val interviewRepository = unused<InterviewRepository>()
        return InterviewStatusViewModel(
            MarkInterviewAsAttended(interviewRepository),
            MarkInterviewAsArrived(interviewRepository),
            GetAddressGeocode(unused<MapRepository>(), unused<ThreadExecutor>(), unused<PostExecutionThread>())
        )
    }

    /**
     * Puts an otherwise empty interview with id 7 and the given status on a new view model.
     * Returns the card state that results, which the type allows to be null.
     */
    private fun stateFor(status: InterviewStatus): InterviewState? {
        val viewModel = viewModel()
        viewModel.setInterviewData(Interview.empty().copy(interviewId = 7, status = status))
        return viewModel.uiState.value.currentInterviewState
    }

    @Test
    fun cardFollowsTheInterviewStatus() {
        assertTrue(stateFor(InterviewStatus.COMING) is InterviewState.Schedule)
        assertTrue(stateFor(InterviewStatus.COMING_TODAY) is InterviewState.Pending)
        assertTrue(stateFor(InterviewStatus.AWAITING_RESPONSE) is InterviewState.PendingReport)
        assertTrue(stateFor(InterviewStatus.CANCELED) is InterviewState.Canceled)
        assertTrue(stateFor(InterviewStatus.NONE) is InterviewState.Schedule)

        // The absent case starts from an interview awaiting response, whose card is PendingReport
        // per the third case above. This shows that switchToAbsentState replaces that state.
        val viewModel = viewModel()
        viewModel.setInterviewData(Interview.empty().copy(status = InterviewStatus.AWAITING_RESPONSE))
        viewModel.switchToAbsentState()
        assertTrue(viewModel.uiState.value.currentInterviewState is InterviewState.Absent)
    }
}
