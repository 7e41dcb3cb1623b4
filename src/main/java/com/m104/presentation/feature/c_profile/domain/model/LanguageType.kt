/*
 * Maps stored language numbers to enum constants and to localized language names from string
 * resources. Keys are not contiguous, so every lookup scans all constants instead of indexing by
 * key.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.content.Context
import android.text.TextUtils
import com.m104.presentation.R

enum class LanguageType(private val value: Int, val key: Int) {

    English(R.string.english, 1), Japanese(R.string.japanese, 2),
    French(R.string.french, 3), German(R.string.german, 4),
    Spanish(R.string.spanish, 5),
    Vietnamese(R.string.vietnamese, 9),
    Thai(R.string.thai, 10),
    Malaysia(R.string.malay, 11),
    Indonesian(R.string.indonesian, 12),
    Korean(R.string.korean, 13),
    Russian(R.string.russian, 14),
    Italian(R.string.italian, 15),
    Portugal(R.string.portuguese, 16),
    Arabian(R.string.arabic, 17),
    Chinese(R.string.chinese, 18),
    Philippine(R.string.filipino, 19),
    Other(R.string.another, 49);

    fun value(context: Context?): String {
        if (context == null) return ""
        return context.getString(value)
    }

    companion object {
        val values: Array<LanguageType> = entries.toTypedArray()
        /**
         * Unknown keys fall back to Other (key 49); e.g. 6 gives Other.
         */
        fun of(key: Int): LanguageType {
            for (type in values) {
                if (type.key == key) return type
            }
            return Other
        }

        fun ofLabel(context: Context?, key: Int): String {
            if (context == null) return ""
            for (type in values) {
                if (type.key == key) return context.getString(type.value)
            }
            return ""
        }

        /**
         * Finds the constant whose localized name equals indexString and returns its position in
         * values, not its key; e.g. the Vietnamese label gives 5 while its key is 9. Returns -1
         * for a null context, a null or empty string, or no match.
         */
        fun keyForIndex(context: Context?, indexString: String?): Int {
            if (context == null) return -1
            if (TextUtils.isEmpty(indexString)) return -1
            for (i in values.indices) {
                if (TextUtils.equals(context.getString(values[i].value), indexString)) {
                    return i
                }
            }
            return -1
        }
    }
}
