/*
 * Gives the pages of the apply flow one per-activity object for navigation, and each method
 * forwards directly to the matching ApplyPresenter call. Because of @PerActivity, everything
 * injected in one activity shares this navigator and so the same presenter.
 */
package com.m104.presentation.feature.apply.navigate

import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.internal.di.PerActivity
import javax.inject.Inject

@PerActivity
class ApplyNavigator @Inject internal constructor(private val mPresenter: ApplyPresenter) {

    fun next() {
        mPresenter.nextPage()
    }

    fun previous() {
        mPresenter.prevPage()
    }

    fun goBack() {
        mPresenter.goBack()
    }

    fun goResumePicker() {
        mPresenter.goResumePicker()
    }

    fun goCoverLetterPicker() {
        mPresenter.goCoverLetterPicker()
    }

    fun goNewCoverLetter() {
        mPresenter.goNewCoverLetter()
    }

    fun goEditCoverLetter(coverLetter: CoverLetterModel) {
        mPresenter.goEditCoverLetter(coverLetter)
    }

}
