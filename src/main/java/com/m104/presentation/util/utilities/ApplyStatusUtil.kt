/*
 * Maps a GetCanApplyResult to the label and enabled state of the apply button.
 */
package com.m104.presentation.util.utilities

import android.content.Context
import com.m104.presentation.R
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult

object ApplyStatusUtil {
    /**
     * Checks run in order, so applied-today wins over recently-applied. Only applied-today
     * disables the button, so a recently applied job shows its label but stays enabled.
     */
    fun getApplyButtonText(mContext: Context, result: GetCanApplyResult): String =
        when {
            result.isTodayApplied() -> mContext.getString(R.string.btn_already_apply)
            result.payload.isRecentlyApplied() -> mContext.getString(R.string.recently_applied)
            else -> mContext.getString(R.string.btn_apply_job)
        }

    fun isApplyButtonEnable(result: GetCanApplyResult): Boolean = !result.isTodayApplied()
}
