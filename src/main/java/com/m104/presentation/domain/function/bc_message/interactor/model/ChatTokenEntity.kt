/*
 * Mutable chat token holder whose numeric fields start at zero; expiration may also be null.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

class ChatTokenEntity {
    var tokenType: String? = null

    var tokenValue: String? = null

    var tokenRemainingTime: Int = 0

    var expiration: Int?  = 0
}
