/*
 * Holds one AdList per AdType, because a map key can appear only once.
 */
package com.m104.presentation.domain.function.ad.interactor.model

import com.m104.presentation.model.AdList

data class MultipleAdCollection(val adMap: Map<AdType, AdList>)
