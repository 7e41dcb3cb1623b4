/*
 * Serializable holder of NoticeVersion entries under the SYNC key, mapped for both Gson and
 * kotlinx.serialization, with an empty list as default.
 */
package com.m104.presentation.domain.function.category.interactor.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Notice(
    @SerializedName("SYNC")
    @SerialName("SYNC")
    val sync: MutableList<NoticeVersion> = mutableListOf()
) {
    companion object {
         const val SALARY_MATCH = "SALARY_MATCH"
         const val SALARY_SEARCH = "SALARY_SEARCH"
    }
}
