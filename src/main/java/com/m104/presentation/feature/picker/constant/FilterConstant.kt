/*
 * Holds maximum sizes for the major, industry, industry area and exclusion pickers.
 */
package com.m104.presentation.feature.picker.constant

object FilterConstant {
    const val MAJOR_PICKER_MAX_SIZE = 5
    const val INDUSTRY_PICKER_MAX_SIZE = 5
    const val INDUSTRY_AREA_PICKER_MAX_SIZE = 10
    const val EXCLUDE_INDUSTRY_PICKER_MAX_SIZE = 10
    const val EXCLUDE_ORG_PICKER_MAX_SIZE = 20
}
