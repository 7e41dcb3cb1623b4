/*
 * Binds a use-case result to a MultipleAdCollection payload that holds ad lists keyed by type.
 */
package com.m104.presentation.domain.function.ad.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetMultipleAdCollectionResult : UseCaseResult<MultipleAdCollection>()
