/*
 * Reads the video id out of a YouTube address: watch?v=ID, youtu.be/ID, /embed/ID, /v/ID or
 * /shorts/ID. For example "https://youtu.be/dQw4w9WgXcQ?t=3" gives "dQw4w9WgXcQ".
 */
package com.m104.presentation.util.utilities

object YoutubeExtractorUtil {

    private val VIDEO_ID_PATTERN =
        Regex("""(?:youtube(?:-nocookie)?\.com/(?:watch\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\.be/)([A-Za-z0-9_-]{11})""")

    /**
     * The 11-character id, or null when the address is not a YouTube video link.
     */
    @JvmStatic
    fun getVideoID(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return VIDEO_ID_PATTERN.find(url)?.groupValues?.get(1)
    }
}
