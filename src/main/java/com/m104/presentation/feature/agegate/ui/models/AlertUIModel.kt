/*
 * Alert text and flags; by default it can't be cancelled and it closes the app.
 */
package com.m104.presentation.feature.agegate.ui.models

data class AlertUIModel(
    val title: String,
    val content: String,
    val buttonText: String,
    val isCancelable: Boolean = false,
    val shouldCloseApp: Boolean = true
)
