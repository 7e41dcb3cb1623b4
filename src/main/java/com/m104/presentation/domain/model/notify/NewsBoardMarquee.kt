/*
 * Carries the id, type and title of one news board marquee entry.
 */
package com.m104.presentation.domain.model.notify

data class NewsBoardMarquee(
    val id: String, val type: NewsBoardItemType, val title: String
)
