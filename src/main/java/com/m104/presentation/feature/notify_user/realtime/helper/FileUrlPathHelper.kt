/*
 * Builds chat image addresses and Glide request objects that carry a token header, so images load
 * through Glide with the header each screen expects. Chat requests take their headers from
 * genDownloadFileHeader, while gallery requests use a different header name.
 */
package com.m104.presentation.feature.notify_user.realtime.helper

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

object FileUrlPathHelper {
    private const val FILE_TOKEN_HEADER_KEY = "104-JWT"

    /**
     * The result is built only from size and fileToken; url does not appear in it.
     */
    fun getImageUrlPath(url: String, size: String, fileToken: String) =
        "https://chat-api.example/beta/2.0/chat/image/$size/$fileToken"

    /**
     * Uses IMAGE_DEFAULT_SIZE as the size segment.
     */
    fun getImageUrlPathForChat(url: String, fileToken: String) =
        "${getImageUrlPath(url, IMAGE_DEFAULT_SIZE, fileToken)}"

    fun getImagePathForGallery(url: String, apiFileToken: String? = ""): GlideUrl {
        return GlideUrl(url, LazyHeaders.Builder().apply {
            // A null or empty token adds no header, so the request carries no headers at all.
            if(!apiFileToken.isNullOrEmpty() ){
                this.addHeader("My104-API-Key", apiFileToken!!)
            }
        }.build())
    }

    fun getImageGlideUrlForChat(url: String, apiFileToken: String? = ""): GlideUrl {
        return GlideUrl(url, LazyHeaders.Builder().apply {
            if(!apiFileToken.isNullOrEmpty() ){
                genDownloadFileHeader(apiFileToken!!).forEach {
                    this.addHeader(it.key, it.value)
                }
            }
        }.build())
    }

    fun genDownloadFileHeader(apiFileToken: String?): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Kotlin's toString on a null String? gives the text "null", so a null token still
        // produces a header entry.
        result[FILE_TOKEN_HEADER_KEY] = apiFileToken.toString()
        return result
    }


    const val IMAGE_DEFAULT_SIZE = "m"
}
