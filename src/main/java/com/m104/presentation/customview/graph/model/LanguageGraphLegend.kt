/*
 * Lists the language proficiency levels, and each one ties a label string resource to a colour
 * resource for the graph legend.
 */
package com.m104.presentation.customview.graph.model

import com.m104.presentation.R

enum class LanguageGraphLegend(val stringRes: Int, val colorRes: Int) {
    KNOWLEDGE_OF(R.string.language_degree_knowledge_of, R.color.honey_yellow),
    FAMILIAR(R.string.language_degree_familiar, R.color.apple_green),
    FLUENT(R.string.language_degree_fluent, R.color.lake_blue),
}
