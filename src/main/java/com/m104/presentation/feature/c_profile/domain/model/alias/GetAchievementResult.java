/*
 * UseCaseResult subclass whose payload is a single AchievementEntry. It has no members of its own.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetAchievementResult extends UseCaseResult<AchievementEntry> {
}
