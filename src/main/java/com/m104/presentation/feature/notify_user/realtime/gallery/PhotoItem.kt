/*
 * Serializable value pairing an image url and file name with an integer status defaulting to 0.
 */
package com.m104.presentation.feature.notify_user.realtime.gallery

import java.io.Serializable

data class PhotoItem(val url: String, val fileName: String, val status: Int = 0) :
    Serializable
