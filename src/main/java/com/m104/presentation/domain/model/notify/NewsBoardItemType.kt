/*
 * Lists news board item types by integer API value; getByApiValue returns null for unknown values.
 */
package com.m104.presentation.domain.model.notify

enum class NewsBoardItemType(val apiValue: Int) {

    SYSTEM_ANNOUNCEMENT(0), PUSH(1), POPULAR_NEWS(2);

    companion object {
        fun getByApiValue(apiValue: Int): NewsBoardItemType? {
            return entries.find { it.apiValue == apiValue }
        }
    }
}
