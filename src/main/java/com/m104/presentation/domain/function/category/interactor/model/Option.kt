/*
 * Holds one choice as name, value and ui text, plus a BarOption that stays null until assigned.
 */
package com.m104.presentation.domain.function.category.interactor.model

import com.m104.presentation.domain.function.category.interactor.model.Bar.BarOption

data class Option(
    @JvmField val name: String,
    @JvmField val value: String,
    val ui: String,
    @JvmField var option : BarOption? = null
)
