/*
 * Gives a concrete use-case result type whose payload is an ExpOverview.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.ExpOverview
import com.m104.presentation.model.UseCaseResult

class GetExpOverviewResult : UseCaseResult<ExpOverview>()
