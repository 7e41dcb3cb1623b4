package com.m104.presentation.domain.function.category.interactor.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**公告版號
 */
@Serializable
data class NoticeVersion(
    @SerialName("NAME")
    @SerializedName("NAME")
    var name: String?,
    @SerialName("VERSION")
    @SerializedName("VERSION")
    var version: String?,
)
