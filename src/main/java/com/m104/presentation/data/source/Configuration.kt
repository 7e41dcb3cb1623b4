/*
 * Defines what every server environment supplies: base paths, domains and client IDs for each
 * backend, plus a method that builds a test URL from a room ID and a UTM value.
 * EnvDataStoreFactory reads these through whichever implementation it selected.
 * applicationAnalysisUrl has a default getter, so implementations need not supply it, and they all
 * share that value unless they override it.
 */
package com.m104.presentation.data.source

interface Configuration {
    val blog: String

    val mobileWebDomainPath: String

    val mobileApiBasePath: String

    val mobileS3Path: String

    val signIn104BasePath: String

    val accountBasePath: String

    val apiSignIn104BasePath: String

    val socketBasePath: String

    val giverPath: String

    val resumeTextEditorPath: String

    val feedbackPath: String

    val personalBrandBasePath: String

    val resumeClinicBasePath: String

    val pcApiBasePath: String

    val domainPattern: String

    val privacyBasePath: String

    val googleBackendServerClientId: String

    val googleBackendServerClientSecret: String

    val lineChannelID: String

    val aiJobBotPath: String

    val accountCenterPath: String

    val jobValuesQuizUrl: String

    val global104Domain: String

    val cdnDomainPath: String

    fun getCareerPersonalityAptitudeSystemTestUrl(roomId: String, utmValue: String): String

    val myProfileCareerUrl: String

    val pcPdaBasePath: String

    val pcPdaResumePath: String

    val foreignerResumePath: String

    val contactCustomerServicePath: String

    val reviews: String

    val applicationAnalysisUrl: String
        get() = "https://pda.jobportal.example/apply-report/"
}
