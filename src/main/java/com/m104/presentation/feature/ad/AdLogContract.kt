/*
 * Empty view marker and a presenter contract for logging a nullable URL.
 */
package com.m104.presentation.feature.ad

import com.m104.presentation.presenter.BasePresenter

class AdLogContract {
    interface View
    interface Presenter: BasePresenter {
        fun setView(view: View)
        fun log(url: String?)
    }
}
