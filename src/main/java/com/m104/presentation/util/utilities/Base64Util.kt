/*
 * Encodes strings as UTF-8 Base64 and decodes them back. The DEFAULT flag inserts line breaks in
 * the output, and NO_WRAP leaves them out.
 */
package com.m104.presentation.util.utilities

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import timber.log.Timber

object Base64Util {
    @JvmStatic
    fun toBase64Default(original: String): String {
        return Base64.encodeToString(original.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }

    @JvmStatic
    fun toBase64NoWrap(original: String): String {
        return Base64.encodeToString(original.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    /**
     * A null target returns null before any decoding. Invalid Base64 throws
     * IllegalArgumentException, which is logged, and the original target is returned unchanged, so
     * a failed decode returns the input text itself.
     */
    @JvmStatic
    fun decodeBase64(target: String?): String? {
        return try {
            String(Base64.decode(target ?: return null, Base64.DEFAULT), StandardCharsets.UTF_8)
        } catch (uee: UnsupportedEncodingException) {
            Timber.e(uee, "Unable to decode base64 of %s", target)
            target
        } catch (iae: IllegalArgumentException) {
            Timber.e(iae, "Unable to decode base64 of %s", target)
            target
        }
    }
}
