/*
 * Holds picker selection caps and two mutable process-wide click counters for search lists.
 */
package com.m104.presentation.feature.search.config

object SearchConfig {

  const val PICKER_LOCATION_MAX_SELECT_COUNT: Int = 10

  const val PICKER_JOB_TITLE_MAX_SELECT_COUNT: Int = 5

  var jobSearchListTitleClickCount = 0

  var orgSearchListTitleClickCount = 0
}
