/*
 * Maps integer message type codes to text, file or photo.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

enum class ChatMessageType constructor(
    val type: Int
) {
    Text(0),
    File(2),
    Photo(3);

    /**
     * This is an instance method, so it must be called on an existing entry; null or unknown codes
     * such as 1 yield Text.
     */
    fun valueOfType(targetType: Int?): ChatMessageType {
        var result = Text
        values().forEach {
            if (targetType != null && (targetType == it.type)) {
                result = it
            }
        }
        return result
    }
}
