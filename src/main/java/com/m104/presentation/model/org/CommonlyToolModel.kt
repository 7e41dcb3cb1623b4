/*
 * Holds a tool's display title and the URL of its icon image.
 */
package com.m104.presentation.model.org

data class CommonlyToolModel(
    val title: String,
    val iconUrl: String
)
