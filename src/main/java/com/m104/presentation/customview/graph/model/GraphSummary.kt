/*
 * Bundles the bar entries with the legend items for one graph.
 */
package com.m104.presentation.customview.graph.model

data class GraphSummary(
    val graphEntryList: List<GraphEntry>,
    val legendList: List<GraphLegend>,
)
