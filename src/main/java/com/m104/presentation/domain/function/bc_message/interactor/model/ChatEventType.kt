/*
 * Numeric codes for kinds of chat events, with UNDEFINED as the fallback.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

enum class ChatEventType constructor(val value: Int) {
    UNDEFINED(0),
    INTERVIEW(1),
    WILLING(2),
    EXAM(3),
    THANK(4),
    INQUIRE(5);

    companion object {
        /**
         * Linear scan over values(); a code with no matching entry, such as 9, returns UNDEFINED
         * instead of throwing.
         */
        @JvmStatic fun getFromValue(targetType: Int): ChatEventType {
            for (enumType in values()) {
                if (enumType.value == targetType) {
                    return enumType
                }
            }
            return UNDEFINED
        }
    }
}
