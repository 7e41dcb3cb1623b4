/*
 * Declares a use-case result that carries a single String payload.
 */
package com.m104.presentation.feature.c_profile.domain.model

import com.m104.presentation.model.UseCaseResult

class GetBigGiftResult: UseCaseResult<String>()
