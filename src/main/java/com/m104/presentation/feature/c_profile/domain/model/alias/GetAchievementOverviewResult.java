/*
 * Named UseCaseResult subclass whose payload is a List of AchievementEntry. It adds no members.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetAchievementOverviewResult extends UseCaseResult<List<AchievementEntry>> {
}
