/*
 * Gives a concrete use-case result type whose payload is a ResumeOverview.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.ResumeOverview
import com.m104.presentation.model.UseCaseResult

class GetResumeOverviewResult : UseCaseResult<ResumeOverview>()
