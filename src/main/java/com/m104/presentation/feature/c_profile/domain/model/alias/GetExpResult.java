/*
 * UseCaseResult subclass whose payload is one ExpEntry. It declares no fields or methods.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetExpResult extends UseCaseResult<ExpEntry> {
}
