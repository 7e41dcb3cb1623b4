/*
 * Maps numeric transportation codes to modes that each carry a display string resource, falling
 * back to a default mode when a code matches none.
 */
package com.m104.presentation.feature.picker.address

import android.content.Context
import androidx.annotation.StringRes
import com.m104.presentation.R

enum class TransportationType(
    val type: Int,
    @param:StringRes private val textRes: Int
) {
    DEFAULT(0, R.string.transportation_type_default),
    MOTORCYCLE(1, R.string.motorcycle),
    WALK(2, R.string.walking),
    BIKE(3, R.string.bicycle),
    CAR(4, R.string.car),
    MRT(5, R.string.mass_transportation);

    fun getText(context: Context): String {
        return context.getString(textRes)
    }

    companion object {
        fun fromType(type: Int?): TransportationType {
            // A null or unmatched code gives DEFAULT.
            return entries.firstOrNull { type != null && it.type == type } ?: DEFAULT
        }

        fun fromType(type: String?): TransportationType {
            // Unlike the Int overload, a null, non-numeric or unknown string gives MOTORCYCLE;
            // e.g. "5" gives MRT.
            return entries.firstOrNull { t -> t.type == type?.toIntOrNull() } ?: MOTORCYCLE
        }
    }
}
