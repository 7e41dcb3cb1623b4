/*
 * UseCaseResult subclass whose payload is one DemandEntry. It adds no fields or methods.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.DemandEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetDemandDataResult extends UseCaseResult<DemandEntry> {
}
