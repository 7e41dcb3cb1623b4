/*
 * UseCaseResult subclass whose payload is a SkillOverview from this package.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.model.UseCaseResult;

public class GetSkillOverviewResult extends UseCaseResult<SkillOverview> {
}
