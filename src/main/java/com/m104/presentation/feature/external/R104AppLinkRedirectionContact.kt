/*
 * Pairs the two roles for app-link redirection. The presenter receives the URI and checks the
 * stored preference, while the view provides the three navigation targets.
 */
package com.m104.presentation.feature.external

import android.net.Uri

interface R104AppLinkRedirectionContact {
    interface View {
        fun entryMainPage()
        fun entryPage(uri: Uri)
        fun navigateToPreferenceWizard()
    }

    interface Presenter {
        fun handleTargetUri(url: Uri)
        fun isPreferenceAlreadySet(): Boolean
    }
}
