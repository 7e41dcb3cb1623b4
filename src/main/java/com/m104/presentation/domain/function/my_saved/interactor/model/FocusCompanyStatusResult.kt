/*
 * Carries the four focus-company flags as the payload of a use-case result, and can copy them into
 * an update request body.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model

import com.m104.presentation.model.UseCaseResult

class FocusCompanyStatusResult: UseCaseResult<FocusCompanyStatusResult.Data>() {
    data class Data(
        val isSaved: Boolean,
        val isSubscribed: Boolean,
        val isNotify: Boolean,
        val isFollowed: Boolean
    ){


        /**
         * Field-by-field copy that is the inverse of transToFocusCompanyStatusResultData, so a
         * round trip keeps all four flags unchanged.
         */
        fun transToUpdateFocusCompanyBody(): UpdateFocusCompanyStatusRequestBody {
            return UpdateFocusCompanyStatusRequestBody(
                isSaved = this.isSaved,
                isSubscribed = this.isSubscribed,
                isNotify = this.isNotify,
                isFollowed = this.isFollowed
            )
        }
    }
}
