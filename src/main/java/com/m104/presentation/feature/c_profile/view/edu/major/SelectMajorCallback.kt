/*
 * Lets a major row report which major the user tapped.
 */
package com.m104.presentation.feature.c_profile.view.edu.major

import com.m104.presentation.domain.function.category.interactor.model.Major

interface SelectMajorCallback {
    /**
     * 點擊科系 Item
     */
    fun onClickMajorItem(major: Major)
}
