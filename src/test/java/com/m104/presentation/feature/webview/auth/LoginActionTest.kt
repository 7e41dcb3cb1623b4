package com.m104.presentation.feature.webview.auth

import org.junit.Assert.assertEquals
import org.junit.Test

/** A sign-in page URL is classified by its path: the link-login page directly under the host is a link login. */
class LoginActionTest {

    @Test
    fun linkLoginPathUnderTheHostIsALinkLogin() {
        assertEquals(LoginAction.LINK_LOGIN, LoginAction.extractUrlLoginAction("https://signin.jobsite.example/link/login"))
    }
}
