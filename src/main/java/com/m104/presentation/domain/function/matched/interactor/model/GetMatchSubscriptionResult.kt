/*
 * Wraps match subscription Data, which holds two flags plus the match names as a single String.
 */
package com.m104.presentation.domain.function.matched.interactor.model

import com.m104.presentation.model.UseCaseResult

class GetMatchSubscriptionResult : UseCaseResult<GetMatchSubscriptionResult.Data>() {
    data class Data(val hasMatchSetting: Boolean, val hasSubscribed: Boolean, val matchNames: String)
}
