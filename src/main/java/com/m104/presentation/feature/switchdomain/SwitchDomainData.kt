/*
 * Holds one picker row: its environment type, title and description text.
 */
package com.m104.presentation.feature.switchdomain

data class SwitchDomainData(
    var type: SwitchDomainType,
    val title: String,
    val content: String
)
