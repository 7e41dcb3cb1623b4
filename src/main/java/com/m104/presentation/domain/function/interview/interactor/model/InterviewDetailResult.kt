/*
 * A result whose data pairs a Job with an Interview, and both are non-null, so neither can be
 * missing.
 */
package com.m104.presentation.domain.function.interview.interactor.model

import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.model.UseCaseResult

class InterviewDetailResult : UseCaseResult<InterviewDetailResult.Data>() {

    data class Data(val job: Job, val interview: Interview)
}
