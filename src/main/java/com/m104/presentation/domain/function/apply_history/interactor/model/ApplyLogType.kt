/*
 * Maps each apply-log type code to an enum entry that carries its drawable icon, with a lookup
 * from a raw code string.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model

import androidx.annotation.DrawableRes
import com.m104.presentation.R

enum class ApplyLogType(val typeCode: String, @DrawableRes val icon: Int) {
    APPLY("C_APPLY", R.drawable.ic_check_icon),
    READ_RESUME("B_READ_RESUME", R.drawable.ic_view_icon),
    COMPANY_TALK("BC_TALK", R.drawable.ic_message_icon);

    companion object {
        /**
         * 根據 typeCode 獲取對應的 ApplyLogType 類型
         */
        fun fromTypeCode(typeCode: String?): ApplyLogType? {
            // This is a linear search over entries; a null or unknown code returns null instead of
            // throwing.
            return entries.find { it.typeCode == typeCode }
        }
    }
}
