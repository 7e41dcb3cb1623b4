/*
 * Gives a concrete use-case result type whose payload is ResumeRecommendData.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.ResumeRecommendData
import com.m104.presentation.model.UseCaseResult

class GetResumeRecommendDataResult : UseCaseResult<ResumeRecommendData>()
