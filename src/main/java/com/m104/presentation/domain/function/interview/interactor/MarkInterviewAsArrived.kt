/*
 * Suspending use case that records arrival at an interview. execute passes the user, the interview
 * id and any coordinates to InterviewRepository and returns its SimpleResult unchanged.
 */
package com.m104.presentation.domain.function.interview.interactor

import com.m104.presentation.domain.MVVMUseCase
import com.m104.presentation.domain.function.interview.repository.InterviewRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import javax.inject.Inject

class MarkInterviewAsArrived @Inject constructor(
    private val interviewRepository: InterviewRepository
) : MVVMUseCase<SimpleResult, MarkInterviewAsArrived.Params>() {

    override suspend fun execute(params: Params): SimpleResult {
        return interviewRepository.markInterviewAsArrived(
            params.user, params.interviewId, params.latitude, params.longitude
        )
    }

    /**
     * Latitude and longitude default to null, so arrival can be marked without a location.
     */
    data class Params(
        val user: User,
        val interviewId: Int,
        val latitude: Double?  = null,
        val longitude: Double?  = null
    )
}
