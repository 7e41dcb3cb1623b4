/*
 * Each list kind carries a distinct integer code, 1 or 2.
 */
package com.m104.presentation.model

/**
 * 提供支援 Auto Complete 的列表種類
 */
enum class AutoCompleteType(val type: Int) {
    NCC(type = 1),

    MIX_SEARCH(type = 2)
}
