/*
 * Pairs a display title with a link; neither may be null.
 */
package com.m104.presentation.util.firebase.model

data class LinkData(
        val title: String,
        val link: String,
)
