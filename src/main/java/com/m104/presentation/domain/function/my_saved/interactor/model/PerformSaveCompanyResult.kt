/*
 * Use-case result of a company save or unsave request: the server's message and the company's saved and
 * subscribed states after the request. The mapper sets saved and subscribed; screens read them as
 * isSaved and isSubscribed.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model

import com.m104.presentation.model.UseCaseResult

class PerformSaveCompanyResult : UseCaseResult<PerformSaveCompanyResult.Data>() {

    class Data {
        var message: String? = null
        var saved: Boolean = false
        var subscribed: Boolean = false

        val isSaved: Boolean
            get() = saved

        val isSubscribed: Boolean
            get() = subscribed
    }
}
