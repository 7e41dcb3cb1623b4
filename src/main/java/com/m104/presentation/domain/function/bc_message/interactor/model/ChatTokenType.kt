/*
 * Token kinds, each paired with its lowercase string form.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

enum class ChatTokenType constructor(val type: String) {
    SOCKET("socket"),
    FILE("file")
}
