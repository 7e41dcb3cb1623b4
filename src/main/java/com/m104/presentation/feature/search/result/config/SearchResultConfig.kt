/*
 * Holds fixed search-result settings, such as the office-hour picker limit.
 */
package com.m104.presentation.feature.search.result.config

object SearchResultConfig {

    object Job {

        /**
         * 每週指定可上班時段按鈕的選取上限
         */
        const val PICKER_OFFICE_HOUR_MAX_SELECT_COUNT = 4
    }
}
