/*
 * UseCaseResult subclass whose payload is one EduEntry. It has no members of its own.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.EduEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetEduResult extends UseCaseResult<EduEntry> {
}
