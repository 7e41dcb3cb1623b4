/*
 * UseCaseResult subclass whose payload is one SkillEntry. It declares no members.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetSkillResult extends UseCaseResult<SkillEntry> {
}
