/*
 * Named UseCaseResult subclass whose payload is one AutobiographyEntry. It adds no fields or
 * methods.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.AutobiographyEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetAutobiographyResult extends UseCaseResult<AutobiographyEntry> {
}
