/*
 * Holds the apply-history view and an optional application to restore, both set before viewReady.
 * viewReady shows that application's detail when one exists, otherwise the list. Later detail
 * requests go straight to the view.
 */
package com.m104.presentation.feature.apply_history.navigate

import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.model.User

import javax.inject.Inject

@PerActivity
class ApplyHistoryPresenter @Inject constructor() :
    ApplyHistoryContract.Presenter {

    private var mUser: User? = null

    private var mView: ApplyHistoryContract.View? = null

    private var mApplyData: ApplyData? = null

    override fun setUser(user: User) {
        mUser = user
    }

    override fun setView(view: ApplyHistoryContract.View) {
        mView = view
    }

    override fun openApplyHistoryDetail(item: ApplyData) {
        mView?.renderItemView(item)
    }

    override fun setRestoreData(data: ApplyData?) {
        mApplyData = data
    }

    /**
     * With no view attached this throws IllegalStateException, so setView must be called first. A
     * null mApplyData selects the list.
     */
    override fun viewReady() {
        mView?.let { view ->
            mApplyData?.let {
                view.renderItemView(it)
            } ?: view.renderListView()
        } ?: error("%s > call viewReady() but view is null".format(this::class.simpleName))
    }

    override fun cleanup() {
    }

    override fun viewDestroy() {
    }
}
