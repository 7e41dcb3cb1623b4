/*
 * Decides whether an experience entry has its salary filled in and picks the matching label string
 * for it.
 */
package com.m104.presentation.feature.c_profile.view.exp

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry

object ExpCheckHelper {
    @JvmStatic
    fun isSalaryFilledIn(exp: ExpEntry?): Boolean {
        // Both salary and annualSalary must be nonzero; a null entry, or either value at 0, counts
        // as not filled in.
        return exp != null && exp.salary != 0 && exp.annualSalary != 0
    }

    @JvmStatic
    fun getIndividualValueText(mContext: Context, exp: ExpEntry?): String {
        return if (isSalaryFilledIn(exp)) {
            mContext.getString(R.string.cp_txt_exp_view_value_of_mine)
        } else {
            mContext.getString(R.string.cp_txt_exp_value_of_mine)
        }
    }
}
