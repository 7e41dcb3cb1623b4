/*
 * UseCaseResult subclass whose payload is a List of RefereeEntry. It adds no members.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.model.UseCaseResult;

import java.util.List;

public class GetRefereeOverviewResult extends UseCaseResult<List<RefereeEntry>> {
}
