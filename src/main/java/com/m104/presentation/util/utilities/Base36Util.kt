/*
 * Converts between decimal and base-36 text by parsing as Long; input that is not a valid Long
 * yields null, for example "35" encodes to "z".
 */
package com.m104.presentation.util.utilities

object Base36Util {
    @JvmStatic
    fun encode(decimalString: String): String? {
        return decimalString.toLongOrNull()?.toString(36)
    }

    @JvmStatic
    fun decode(base36String: String): Long? {
        return base36String.toLongOrNull(36)
    }

    @JvmStatic
    fun decodeToString(base36String: String): String? {
        return base36String.toLongOrNull(36)?.toString()
    }
}
