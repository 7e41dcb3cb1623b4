/*
 * A calendar event offered from a chat card: title, location, description and the start time as
 * "yyyy-MM-dd HH:mm".
 */
package com.m104.presentation.feature.notify_user.realtime.model

import java.io.Serializable

class CanlendarModel : Serializable {
    var title: String? = null
    var location: String? = null
    var description: String? = null
    var beginTime: String? = null
}
