/*
 * Timing constants in milliseconds: a one-second countdown tick and a half-second debounce.
 */
package com.m104.presentation.feature.apply_history.item.progress

object ApplicationProgressCardView {
    const val COUNT_DOWN_ONE_SECOND = 1000L
    const val DEBOUNCE_DELAY = 500L
}
