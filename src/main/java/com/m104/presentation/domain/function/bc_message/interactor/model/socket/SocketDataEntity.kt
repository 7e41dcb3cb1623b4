/*
 * The envelope of a chat socket payload: the payload itself as data (e.g. a SocketMessageEntity).
 */
package com.m104.presentation.domain.function.bc_message.interactor.model.socket

class SocketDataEntity<T> {
    var data: T? = null
}
