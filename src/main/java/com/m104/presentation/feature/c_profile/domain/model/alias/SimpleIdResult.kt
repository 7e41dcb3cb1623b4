/*
 * UseCaseResult whose payload pairs a sortId string with a message string.
 */
package com.m104.presentation.feature.c_profile.domain.model.alias

import com.m104.presentation.model.UseCaseResult

class SimpleIdResult : UseCaseResult<SimpleIdResult.Data>() {
    data class Data(
        val sortId: String,
        val message: String,
    )
}
