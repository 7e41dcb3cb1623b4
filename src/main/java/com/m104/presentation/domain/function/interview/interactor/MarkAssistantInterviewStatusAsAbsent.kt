/*
 * Marks an assistant interview event as absent with a reason, as a suspend call on
 * InterviewRepository. It extends MVVMUseCase and gets no executors, so the thread it runs on
 * depends on how the caller's coroutine is set up.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.MVVMUseCase
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import javax.inject.Inject

class MarkAssistantInterviewStatusAsAbsent @Inject constructor(
        private val interviewRepository: InterviewRepository
) : MVVMUseCase<SimpleResult, MarkAssistantInterviewStatusAsAbsent.Params>() {

    /**
     * The repository result is returned directly, and any exception it throws reaches the caller.
     */
    override suspend fun execute(params: Params): SimpleResult {
        return interviewRepository.markAssistantInterviewStatusAsAbsent(params.user,
                params.eventId,
                params.absentType
        )
    }

    /**
     * eventId is a String, unlike the Int interviewId in MarkInterviewAsAbsent, and absentType
     * carries the not-attended reason.
     */
    data class Params(
            val user: User,
            val eventId: String,
            val absentType: InterviewNotAttendedReason
    )
}
