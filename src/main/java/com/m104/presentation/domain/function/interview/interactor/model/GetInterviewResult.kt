/*
 * A result whose data holds the list of interview rows.
 */
package com.m104.presentation.domain.function.interview.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetInterviewResult : UseCaseResult<GetInterviewResult.Data>() {

    data class Data(val interviewList: List<InterviewItemData>)
}
