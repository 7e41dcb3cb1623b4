/*
 * Gives a concrete use-case result type whose payload is a ShortResumeDetail.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail
import com.m104.presentation.model.UseCaseResult

class GetShortResumeDetailResult : UseCaseResult<ShortResumeDetail>()
