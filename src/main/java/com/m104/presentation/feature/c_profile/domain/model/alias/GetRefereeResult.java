/*
 * UseCaseResult subclass whose payload is one RefereeEntry. It has no fields or methods of its
 * own.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetRefereeResult extends UseCaseResult<RefereeEntry> {
}
