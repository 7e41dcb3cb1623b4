/*
 * Holds the four focus-company flags as a request body and maps them either to the API entity or
 * back to the domain result data.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model

import com.m104.cac.m104v2api.api.saved.entity.SavedCompanyStatusEntity

data class UpdateFocusCompanyStatusRequestBody(
    val isSaved: Boolean,
    val isSubscribed: Boolean,
    val isNotify: Boolean,
    val isFollowed: Boolean
){
    /*
    Request Body to Entity mapping
     */
    fun transToSavedCompanyStatusEntity(): SavedCompanyStatusEntity {

        // The entity is built empty and then filled through its mutable properties, one per flag.
        val savedCompanyStatusEntity =   SavedCompanyStatusEntity()

        savedCompanyStatusEntity.saved = this.isSaved
        savedCompanyStatusEntity.subscribed = this.isSubscribed
        savedCompanyStatusEntity.notify = this.isNotify
        savedCompanyStatusEntity.followed = this.isFollowed

        return savedCompanyStatusEntity
    }

    fun transToFocusCompanyStatusResultData(): FocusCompanyStatusResult.Data {
        return FocusCompanyStatusResult.Data(
            isSaved = this.isSaved,
            isSubscribed = this.isSubscribed,
            isNotify = this.isNotify,
            isFollowed = this.isFollowed
        )
    }

    /**
     * focusBody sets every flag true and is one shared instance; all its properties are val, so
     * callers cannot change it.
     */
    companion object{
        /*
        Post Focus Company Body
         */
        @JvmField
        val focusBody: UpdateFocusCompanyStatusRequestBody = UpdateFocusCompanyStatusRequestBody(
            isSaved = true,
            isSubscribed = true,
            isNotify = true,
            isFollowed = true
        )

        fun getFocusBody(): UpdateFocusCompanyStatusRequestBody = focusBody
    }
}
