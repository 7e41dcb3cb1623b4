/*
 * Lists the host names of the separate services, with one entry per service.
 */
package com.m104.presentation.model

enum class DomainType(val desc: String) {
    APPAPI("appapi.jobsite.example"),
    MOBILE("mobile.jobsite.example"),
    PC("www.jobsite.example"),
    /**
     * Unlike the other entries, this value carries a trailing "/#" after the host.
     */
    ACCOUNT_CENTER("accounts.jobsite.example/#"),
    MOBILE_WEB("m.jobsite.example"),
    PDA("pda.jobsite.example"),
    SOCKET("notification.jobsite.example"),
    SIGN_IN("signin.jobsite.example"),
    RESUME_CLINIC("resume-clinic.jobsite.example"),
    PERSONAL_BRAND("profile.jobsite.example"),
    ACCOUNT("accounts.jobsite.example"),
    PRIVACY("privacy.jobsite.example"),
}
