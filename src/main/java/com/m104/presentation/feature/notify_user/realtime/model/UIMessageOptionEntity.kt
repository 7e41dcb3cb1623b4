/*
 * What every chat message item of one room shares when it is built: the company's icon (id, name
 * and URL) for the left-side bubbles, the time the company last read the room (to mark the user's
 * messages as read) and the file token for loading images and files.
 */
package com.m104.presentation.feature.notify_user.realtime.model

class UIMessageOptionEntity {
    var iconId: String? = null
    var iconName: String? = null
    var iconUrl: String? = null
    var lastReadedTime: String? = null
    var apiToken: String? = null
}
