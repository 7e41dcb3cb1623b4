/*
 * Pairs the share-link screen with its presenter. The presenter receives the view through setView,
 * loads the link for a resume number and returns it through renderLinkView. Loading and failure
 * states come from DataLoadingView.
 */
package com.m104.presentation.feature.c_profile.view.link

import com.m104.presentation.app_core.view.DataLoadingView
import com.m104.presentation.presenter.BasePresenter

/**
 * Resume share link contract.
 *
 */
interface ResumeShareLinkContract {

    interface View : DataLoadingView {

        /**
         * Render resume link view.
         * @param link resume share link
         */
        fun renderLinkView(link: String)
    }

    interface Presenter : BasePresenter {

        /**
         * Set view.
         * @param view view
         */
        fun setView(view: View)

        /**
         * Load resume share link.
         * @param resumeNo resume no
         */
        fun load(resumeNo: String)
    }
}
