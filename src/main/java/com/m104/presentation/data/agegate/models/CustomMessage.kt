/*
 * Text for a custom age-gate dialog: title, body and button label.
 */
package com.m104.presentation.data.agegate.models

data class CustomMessage(
    val title: String,
    val content: String,
    val button: String
)
