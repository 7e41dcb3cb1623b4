/*
 * Lists the three display states of the AI job bot UI.
 */
package com.m104.presentation.feature.recommend.main.entity

enum class AiJobBotUiStatus {
    BANNER,
    FAB,
    GONE
}
