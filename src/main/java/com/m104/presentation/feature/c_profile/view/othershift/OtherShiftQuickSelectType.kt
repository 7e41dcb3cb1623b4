/*
 * Defines five weekly hour ranges offered as quick-select chips, each with a title resource shown
 * on the chip and an apiValue from 1 to 5. getTemplateString wraps the title in the
 * weekly_available format, and the activity both appends that string and searches for it.
 */
package com.m104.presentation.feature.c_profile.view.othershift

import android.content.Context
import androidx.annotation.StringRes
import com.m104.presentation.R

enum class OtherShiftQuickSelectType(
    @StringRes val titleRes: Int,
    val apiValue: Int
) {

    TEN_HOURS_OR_LESS(R.string.less_than_10_hours, 1),
    ELEVEN_TO_TWENTY_HOURS(R.string.from_11_to_20_hours, 2),
    TWENTY_ONE_TO_THIRTY_HOURS(R.string.from_21_to_30_hours, 3),
    THIRTY_ONE_TO_FORTY_HOURS(R.string.from_31_to_40_hours, 4),
    FORTY_HOURS_OR_MORE(R.string.more_than_40_hours, 5)
    ;

    companion object {
        // Order in which the input text is matched against each template
        val ORDER_LIST = listOf(
            FORTY_HOURS_OR_MORE,
            THIRTY_ONE_TO_FORTY_HOURS,
            TWENTY_ONE_TO_THIRTY_HOURS,
            ELEVEN_TO_TWENTY_HOURS,
            TEN_HOURS_OR_LESS,
        )
    }

    /**
     * Built from the Context's resources, so the text follows the current locale; appending and
     * matching both call this, keeping them consistent within one configuration.
     */
    fun getTemplateString(context: Context): String {
        return context.getString(R.string.weekly_available, context.getString(titleRes))
    }
}
