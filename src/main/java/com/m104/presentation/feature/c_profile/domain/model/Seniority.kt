/*
 * Pairs each constant with a string resource and an integer key, which is one less than the
 * ordinal, so keys run from -1 for None up to 25 for Above. key and of convert between a constant
 * and its key, ofLabel turns a key into localized text, and keyFor maps text back to a key. Every
 * lookup indexes the cached values array, so declaration order is the key mapping and reordering
 * the constants changes every key.
 */
package com.m104.presentation.feature.c_profile.domain.model

import android.content.Context
import android.text.TextUtils
import com.m104.presentation.R

enum class Seniority constructor(private val value: Int) {
    None(R.string.cp_seniority_none),
    OneLess(R.string.cp_seniority_one_less),
    TwoLess(R.string.cp_seniority_two_less),
    ThreeLess(R.string.cp_seniority_three_less),
    FourLess(R.string.cp_seniority_four_less),
    FiveLess(R.string.cp_seniority_five_less),
    SixLess(R.string.cp_seniority_six_less),
    SevenLess(R.string.cp_seniority_seven_less),
    EightLess(R.string.cp_seniority_eight_less),
    NineLess(R.string.cp_seniority_nine_less),
    TenLess(R.string.cp_seniority_ten_less),
    ElevenLess(R.string.cp_seniority_eleven_less),
    TwelveLess(R.string.cp_seniority_twelve_less),
    ThirteenLess(R.string.cp_seniority_thirteen_less),
    FourteenLess(R.string.cp_seniority_fourteen_less),
    FifteenLess(R.string.cp_seniority_fifteen_less),
    SixteenLess(R.string.cp_seniority_sixteen_less),
    SeventeenLess(R.string.cp_seniority_seventeen_less),
    EighteenLess(R.string.cp_seniority_eighteen_less),
    NineteenLess(R.string.cp_seniority_nineteen_less),
    TwentyLess(R.string.cp_seniority_twenty_less),
    TwentyOneLess(R.string.cp_seniority_twenty_one_less),
    TwentyTwoLess(R.string.cp_seniority_twenty_two_less),
    TwentyThreeLess(R.string.cp_seniority_twenty_three_less),
    TwentyFourLess(R.string.cp_seniority_twenty_four_less),
    TwentyFiveLess(R.string.cp_seniority_twenty_five_less),
    Above(R.string.cp_seniority_above);

    fun value(mContext: Context): String {
        return mContext.getString(value)
    }

    fun key(): Int {
        // For example, None has ordinal 0 and key -1, FourLess has key 3, and Above, at ordinal
        // 26, has key 25.
        return this.ordinal - 1
    }

    companion object {

        @JvmField
        val values: Array<Seniority> = values()

        @JvmStatic
        fun of(key: Int): Seniority? {
            // An out-of-range key gives null instead of an index error; key 3 reads values[4],
            // which is FourLess.
            return if (key >= -1 && key <= 25) values[key + 1] else null
        }

        /**
         * key range[-1,25]
         */
        fun ofLabel(mContext: Context?, key: Int): String {
            // A null context or a key outside [-1,25] yields an empty string rather than throwing.
            if (mContext == null || key < -1 || key > 25) return ""
            val seniority = values[key + 1]

            return mContext.getString(seniority.value)
        }

        @JvmStatic
        fun keyFor(mContext: Context?, target: String?): Int {
            if (!TextUtils.isEmpty(target) && mContext != null) {
                // Matching uses strings resolved through the given context, so target must be in
                // that context's language; the first hit wins, and its index is shifted down by
                // one.
                values.forEachIndexed { index, item ->
                    if (TextUtils.equals(mContext.getString(item.value), target)) return index - 1
                }
            }

            // Returns 99 for an empty or null target, a null context, or unmatched text; this lies
            // outside the valid key range.
            return 99
        }
    }
}
