/*
 * Defines how the workplace credit screen and its presenter talk to each other. The presenter is
 * given a view, loads data for a user and removes items for that user. It then drives the view to
 * render the list, toggle refresh, show a snack message, or show error and failure states with
 * optional callbacks.
 */
package com.m104.presentation.feature.credit

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.model.User
import com.m104.presentation.presenter.BasePresenter

interface WorkplaceCreditViewContract {
    interface View : BaseViewInterface {
        fun renderContent()

        fun renderList(list: List<RecyclerViewBaseAdapter.ContainerModel>)

        fun setRefreshEnabled(isEnabled: Boolean)

        fun renderSnackMsg(msg: String?)

        /**
         * For a thrown error, with separate optional callbacks for server and network failures.
         */
        fun errorView(
            error: Throwable,
            onServerError: InvokeCallback1<Throwable>?,
            onNetworkError: InvokeCallback1<Throwable>?
        )

        /**
         * For a failure reported as an ErrorModel instead of a thrown error. The callback may be
         * null.
         */
        fun failedView(
            failed: ErrorModel,
            onFailed: InvokeCallback1<ErrorModel>?
        )
    }

    interface Presenter: BasePresenter {
        /**
         * Accepts null, which leaves the presenter without a view.
         */
        fun setView(view: WorkplaceCreditViewContract.View)
        fun load(user: User?)
        /**
         * The entries are strings, even though the parameter is named positions.
         */
        fun removeItems(user: User?, positions: List<String>)
    }
}
