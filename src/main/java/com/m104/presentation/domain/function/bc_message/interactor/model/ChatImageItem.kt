/*
 * One image of a chat room's image list (for the photo gallery): the id of the message that holds
 * it, its file name, its url and its status code.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

class ChatImageItem {
    var msgId: String? = null
    var fileName: String? = null
    var imageUrl: String? = null
    var imageStatus: Int = 0
}
