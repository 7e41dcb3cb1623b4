/*
 * Defines the two-way contract for the apply-history screen. The presenter decides whether to show
 * the list or a single application, and the view renders either one, with Backwardable adding back
 * handling.
 */
package com.m104.presentation.feature.apply_history.navigate

import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface ApplyHistoryContract {
    interface View : Backwardable {
        fun renderListView()
        fun renderItemView(item: ApplyData)
    }

    interface Presenter : BasePresenter {
        fun setUser(user: User)
        fun setView(view: View)
        fun openApplyHistoryDetail(item: ApplyData)
        fun setRestoreData(data: ApplyData?)
    }
}
