/*
 * Lets callers ask for the picker, going back or closing, and forwards each request to the
 * activity-scoped navigation presenter.
 */
package com.m104.presentation.feature.resume_visibility.navigate

import com.m104.presentation.internal.di.PerActivity
import javax.inject.Inject

@PerActivity
class ResumeVisibilityNavigator @Inject constructor(
    private val mPresenter: ResumeVisibilityNavigatePresenter
) {
    fun goResumePicker() {
        mPresenter.goResumePicker()
    }

    fun goBack() {
        mPresenter.goBack()
    }

    fun closeView() {
        mPresenter.closeView()
    }
}
