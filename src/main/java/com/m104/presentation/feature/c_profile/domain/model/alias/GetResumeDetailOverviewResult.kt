/*
 * Gives a concrete use-case result type whose payload is a ResumeDetailOverview.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview
import com.m104.presentation.model.UseCaseResult

class GetResumeDetailOverviewResult : UseCaseResult<ResumeDetailOverview>()
