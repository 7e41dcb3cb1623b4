/*
 * Gives a concrete result type for a use case that returns the data needed to create a resume.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData
import com.m104.presentation.model.UseCaseResult

class GetCreateResumeDataResult : UseCaseResult<GetCreateResumeData>()
