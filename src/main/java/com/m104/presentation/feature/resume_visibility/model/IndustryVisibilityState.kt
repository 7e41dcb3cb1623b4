/*
 * Maps the industry visibility choice between its API integer and display string.
 */
package com.m104.presentation.feature.resume_visibility.model

import com.m104.presentation.R

enum class IndustryVisibilityState(val apiValue: Int, val titleRes: Int) {
    OPEN(0, R.string.option_item_open),
    CLOSE(2, R.string.option_item_close);

    companion object {
        /**
         * Unknown values fall back to CLOSE; for example, 1 gives CLOSE.
         */
        fun getByApiValue(apiValue: Int): IndustryVisibilityState = values().find { it.apiValue == apiValue } ?: CLOSE
    }
}
