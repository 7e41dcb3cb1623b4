/*
 * Maps numeric replies to a job-found inquiry onto enum entries, each paired with a string
 * resource.
 */
package com.m104.presentation.domain.function.bc_message.interactor.model

import androidx.annotation.StringRes
import com.m104.presentation.R

enum class JobFoundInquiryResponseType(val value: Int, @StringRes val textRes: Int) {
    ALREADY_FIND_JOB_104(1, R.string.wish_best_in_new_job),

    ALREADY_FIND_JOB_OTHERS(2, R.string.congratulations_find_new_job),

    STILL_FIND_JOB(3, R.string.thank_you_for_reply_and_wish_you_find_new_job),

    STOP_FIND_JOB(4, R.string.thank_you_for_reply_and_be_your_partner),

    /**
     * Fallback entry that tran returns when no other entry matches.
     */
    UNDEFINE(-1, R.string.empty),
    ;

    companion object {
        /**
         * Returns the first entry whose value equals the input, so 3 gives STILL_FIND_JOB. A null
         * or unmatched input, such as 5, gives UNDEFINE.
         */
        fun tran(value: Int?): JobFoundInquiryResponseType =
            entries.firstOrNull { value?.let { inputValue -> it.value == inputValue } == true }
                ?: UNDEFINE
    }
}
