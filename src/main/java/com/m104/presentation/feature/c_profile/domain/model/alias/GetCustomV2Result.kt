/*
 * Gives a concrete use-case result type whose payload is a single CustomV2Entry.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry
import com.m104.presentation.model.UseCaseResult

class GetCustomV2Result : UseCaseResult<CustomV2Entry>()
