/*
 * Pairs a version string with a Salary that can be replaced later.
 */
package com.m104.presentation.domain.function.category.interactor.model

data class UIConfig(
    val version: String,
    var data: Salary
)
