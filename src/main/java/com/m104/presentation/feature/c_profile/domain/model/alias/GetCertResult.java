/*
 * UseCaseResult subclass whose payload is a single CertEntry. It declares no members of its own.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias;

import com.m104.presentation.feature.c_profile.domain.model.CertEntry;
import com.m104.presentation.model.UseCaseResult;

public class GetCertResult extends UseCaseResult<CertEntry> {
}
