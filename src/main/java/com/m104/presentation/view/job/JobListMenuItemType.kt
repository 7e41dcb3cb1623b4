/*
 * Pairs each job-row menu action with its label string and background colour resources.
 */
package com.m104.presentation.view.job

import com.m104.presentation.R

enum class JobListMenuItemType(val text: Int, val backgroundColor: Int) {
    EXCLUDE_COMPANY(R.string.exclusion_company_and_industry, R.color.lake_blue),
    NOT_INTERESTED(R.string.im_not_interested, R.color.third_gray),
}
