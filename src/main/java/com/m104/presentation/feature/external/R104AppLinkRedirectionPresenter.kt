/*
 * Routes an incoming app-link Uri. Empty links, or links whose host is not the R104 host, open the
 * main page. If no startup preference is set, the user goes to the wizard first. Otherwise
 * R104RedirectHelper chooses between the link's target page and the main page.
 */
package com.m104.presentation.feature.external

import android.net.Uri
import com.m104.presentation.manager.PrefManager

class R104AppLinkRedirectionPresenter(
    private val view: R104AppLinkRedirectionContact.View,
    private val prefManager: PrefManager
) :
    R104AppLinkRedirectionContact.Presenter {

    override fun handleTargetUri(url: Uri) {
        // Is url EMPTY or not matching the R104 host
        if (url == Uri.EMPTY || !R104RedirectHelper.isUrlMatchR104Host(url.host ?: "")) {
            view.entryMainPage()
            return
        }

        if (isPreferenceAlreadySet()) {
            // It has already set pre-login preference
            handleR104ValidUri(url)
        } else {
            // go in to preference wizard to set then can navigate to app-link page
            view.navigateToPreferenceWizard()
        }
    }

    /**
     * Landing to app-link page if it matched case
     * else jump to main page
     */
    private fun handleR104ValidUri(url: Uri) {
        if (R104RedirectHelper.isMatchR104AppLinkCase(url)) {
            view.entryPage(Uri.parse(R104RedirectHelper.getKeyUrlFromAppLink(url)))
        } else {
            view.entryMainPage()
        }
    }

    /**
     * Set means lastStartupPref is not empty. A null preference, or a null isEmpty, also counts as
     * set, so the wizard opens only for a known empty preference.
     */
    override fun isPreferenceAlreadySet(): Boolean = prefManager.lastStartupPref?.isEmpty?.not() ?: true
}
