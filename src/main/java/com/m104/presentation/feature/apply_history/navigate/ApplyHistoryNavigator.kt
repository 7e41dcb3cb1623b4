/*
 * Gives other apply-history screens one entry point for opening an application's detail. It
 * forwards to the activity-scoped presenter, which asks its current view to render it.
 */
package com.m104.presentation.feature.apply_history.navigate

import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.internal.di.PerActivity

import javax.inject.Inject

/**
 * Class used to navigate through the ApplyHistory feature.
 */
@PerActivity
class ApplyHistoryNavigator @Inject constructor(
    private val mPresenter: ApplyHistoryPresenter,
) {
    fun openApplyHistoryDetail(item: ApplyData) {
        mPresenter.openApplyHistoryDetail(item)
    }
}
