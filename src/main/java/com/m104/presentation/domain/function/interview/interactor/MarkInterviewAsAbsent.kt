/*
 * Marks an interview as absent with a reason, as a suspend call on InterviewRepository. Like the
 * assistant variant, it needs no executors, and the caller's coroutine context decides where it
 * runs.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.MVVMUseCase
import com.m104.presentation.domain.function.interview.interactor.model.InterviewNotAttendedReason
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import javax.inject.Inject

class MarkInterviewAsAbsent @Inject constructor(
        private val interviewRepository: InterviewRepository
) : MVVMUseCase<SimpleResult, MarkInterviewAsAbsent.Params>() {

    /**
     * User, interview id and reason go through in that order, and the repository's SimpleResult is
     * returned as is.
     */
    override suspend fun execute(params: Params): SimpleResult {
        return interviewRepository.markInterviewAsAbsent(params.user,
                params.interviewId,
                params.absentType
        )
    }

    /**
     * interviewId is an Int, so this use case cannot be reused for assistant events keyed by
     * String.
     */
    data class Params(
            val user: User,
            val interviewId: Int,
            val absentType: InterviewNotAttendedReason
    )
}
