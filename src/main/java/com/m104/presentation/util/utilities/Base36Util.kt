package com.m104.presentation.util.utilities

object Base36Util {
    @JvmStatic
    fun encode(decimalString: String): String? {
        val result = decimalString.toLongOrNull()?.toString(36)
        return result
    }

    @JvmStatic
    fun decode(base36String: String): Long? {
        val result = base36String.toLongOrNull(36)
        return result
    }

    @JvmStatic
    fun decodeToString(base36String: String): String? {
        val result = base36String.toLongOrNull(36)?.toString()
        return result
    }
}
