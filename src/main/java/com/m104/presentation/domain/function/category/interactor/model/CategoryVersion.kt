/*
 * Serializable wrapper for a category version number, read from the category_version key.
 */
package com.m104.presentation.domain.function.category.interactor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryVersion(
    @SerialName("category_version") val categoryVersion: Long
) {
    companion object {
        /**
         * Returns a new instance with version 0 on each call.
         */
        fun default(): CategoryVersion {
            return CategoryVersion(0)
        }
    }
}
