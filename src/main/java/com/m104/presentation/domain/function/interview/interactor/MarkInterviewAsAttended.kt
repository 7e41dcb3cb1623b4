/*
 * Suspending use case that marks an interview as attended. It sends only the user and the
 * interview id to InterviewRepository, with no location, and returns the repository's SimpleResult
 * as is.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.MVVMUseCase
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import javax.inject.Inject

class MarkInterviewAsAttended @Inject constructor(
    private val interviewRepository: InterviewRepository
) : MVVMUseCase<SimpleResult, MarkInterviewAsAttended.Params>() {

    override suspend fun execute(params: Params): SimpleResult {
        return interviewRepository.markInterviewAsAttended(params.user, params.interviewId)
    }

    data class Params(
        val user: User,
        val interviewId: Int
    )
}
