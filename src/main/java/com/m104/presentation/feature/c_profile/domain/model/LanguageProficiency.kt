/*
 * Maps the stored proficiency keys 1, 2, 4 and 8 to enum constants and to their localized labels
 * from string resources.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.content.Context
import com.m104.presentation.R

enum class LanguageProficiency(private val value: Int, val key: Int) {

    None(R.string.level_none, 1), Native(R.string.level_master, 2), Limited(R.string.level_slightly, 4), Fluent(R.string.level_middle, 8);

    fun value(mContext: Context?): String {
        if (mContext == null) return ""
        return mContext.getString(value)
    }

    companion object {
        val values: Array<LanguageProficiency> = entries.toTypedArray()
        /**
         * Falls back to None for any unknown key, e.g. 3 or 0.
         */
        fun of(key: Int): LanguageProficiency {
            for (proficiency in values) {
                if (proficiency.key == key) return proficiency
            }
            return None
        }

        /**
         * Unlike of, returns an empty string rather than the None label when the key is unknown or
         * the context is null.
         */
        fun ofLabel(mContext: Context?, key: Int): String {
            if (mContext == null) return ""
            for (proficiency in values) {
                if (proficiency.key == key) return mContext.getString(proficiency.value)
            }
            return ""
        }
    }
}
