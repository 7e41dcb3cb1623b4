/*
 * Pairs a tool number with an icon string; both are immutable.
 */
package com.m104.presentation.domain.model.tool

data class ToolIconMappingModel(
    val toolNo: String,
    val toolIcon: String,
)
