/*
 * Enumerates two no-show list kinds, each holding a fixed string code.
 */
package com.m104.presentation.domain.function.interview.interactor.model

enum class NoShowType(val type: String) {
    TYPE_NO_SHOW("1"),
    TYPE_ON_BOARD("2")
}
