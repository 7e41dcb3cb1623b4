/*
 * Holds an id together with its list of recommendIds.
 */
package com.m104.presentation.domain.function.category.interactor.model

data class CategoryRecommendEntity(
    val id: String,
    val recommendIds: List<String>
)
