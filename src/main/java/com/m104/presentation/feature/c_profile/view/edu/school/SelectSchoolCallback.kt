/*
 * Carries a tapped school result from the adapter back to its hosting screen.
 */
package com.m104.presentation.feature.c_profile.view.edu.school

import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult

interface SelectSchoolCallback {
    fun onClickSchoolItem(data: SearchSchoolResult.Data)
}
