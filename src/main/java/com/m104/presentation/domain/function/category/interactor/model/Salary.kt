/*
 * Wraps a list of Option entries, exposed to Java as a plain field.
 */
package com.m104.presentation.domain.function.category.interactor.model

data class Salary(
    @JvmField val option: List<Option>
)
