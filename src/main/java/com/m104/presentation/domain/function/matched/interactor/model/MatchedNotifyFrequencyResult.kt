/*
 * Wraps the notify frequency, a mutable Int that stays 0 until something assigns it.
 */
package com.m104.presentation.domain.function.matched.interactor.model

import com.m104.presentation.model.UseCaseResult

class MatchedNotifyFrequencyResult : UseCaseResult<MatchedNotifyFrequencyResult.MatchedNotifyFrequency>() {
    class MatchedNotifyFrequency {
        var notifyFrequency: Int = 0
    }
}
