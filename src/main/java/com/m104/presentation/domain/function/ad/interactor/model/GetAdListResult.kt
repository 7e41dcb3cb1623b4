/*
 * Binds a use-case result to an AdList payload and adds no members.
 */
package com.m104.presentation.domain.function.ad.interactor.model

import com.m104.presentation.model.AdList
import com.m104.presentation.model.UseCaseResult

class GetAdListResult : UseCaseResult<AdList>()
