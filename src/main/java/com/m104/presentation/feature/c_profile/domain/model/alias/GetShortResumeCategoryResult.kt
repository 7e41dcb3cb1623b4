/*
 * Reuses GetCreateResumeData as the payload of a short-resume category use-case result.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData
import com.m104.presentation.model.UseCaseResult

class GetShortResumeCategoryResult : UseCaseResult<GetCreateResumeData>()
