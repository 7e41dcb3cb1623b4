/*
 * One legend item that pairs a colour int with its label text.
 */
package com.m104.presentation.customview.graph.model

data class GraphLegend(
    val color: Int,
    val label: String,
)
