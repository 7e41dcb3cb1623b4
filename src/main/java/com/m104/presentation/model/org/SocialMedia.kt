/*
 * Maps each social platform to a fixed index, the lowercase string the API uses and a drawable
 * icon, with UnSupported as the catch-all.
 */
package com.m104.presentation.model.org

import androidx.annotation.DrawableRes
import com.m104.presentation.R

enum class SocialMedia(
    val index: Int,
    val apiValue: String,
    @DrawableRes val resId: Int
) {
    Facebook(
        index = 1,
        apiValue = "facebook",
        resId = R.drawable.icon_share_fb
    ),

    YouTube(
        index = 2,
        apiValue = "youtube",
        resId = R.drawable.icon_share_youtube
    ),

    Instagram(
        index = 3,
        apiValue = "instagram",
        resId = R.drawable.icon_instagram
    ),

    Threads(
        index = 4,
        apiValue = "threads",
        resId = R.drawable.icon_share_threads
    ),

    /**
     * Fallback entry for unknown API values; its resId of -1 names no drawable.
     */
    UnSupported(
        index = 99,
        apiValue = "unsupported",
        resId = -1
    );

    companion object {
        /**
         * Compares exactly and case-sensitively, so "facebook" gives Facebook but "Facebook" or an
         * unlisted value gives UnSupported.
         */
        fun fromApiValue(apiValue: String): SocialMedia {
            return SocialMedia.entries.firstOrNull { it.apiValue == apiValue }
                ?: UnSupported
        }
    }
}
