/*
 * The built-in production configuration: Production servers.
 * Every value is a getter without a backing field, because the Custom* subclasses are created by
 * Gson without running this class's constructor.
 */
package com.m104.presentation.data.source

/**
 * open, so a subclass may override any single value while the others stay as below.
 */
open class ProductionConfiguration : Configuration {
    override val blog: String
        get() = "https://blog.jobsite.example/"

    override val mobileWebDomainPath: String
        get() = "https://m.jobsite.example/"

    /**
     * Its host is not under domainPattern, unlike every other URL in this class, so host checks
     * built on domainPattern skip it.
     */
    override val mobileApiBasePath: String
        get() = "https://appapi.jobbank.example/"

    override val mobileS3Path: String
        get() = "https://mobile.jobsite.example/"

    override val signIn104BasePath: String
        get() = "https://signin.jobsite.example/"

    override val accountBasePath: String
        get() = "https://accounts.jobsite.example/"

    override val apiSignIn104BasePath: String
        get() = "https://signin.jobsite.example/api/"

    override val socketBasePath: String
        get() = "https://notification.jobsite.example/"

    /**
     * resumeClinicBasePath with giver/ appended.
     */
    override val giverPath: String
        get() = "https://resume-clinic.jobsite.example/giver/"

    /**
     * This and feedbackPath, aiJobBotPath, jobValuesQuizUrl and myProfileCareerUrl all sit under
     * pcPdaBasePath's app/ path.
     */
    override val resumeTextEditorPath: String
        get() = "https://pda.jobsite.example/app/editor/"

    override val feedbackPath: String
        get() = "https://pda.jobsite.example/app/feedback/"

    override val personalBrandBasePath: String
        get() = "https://profile.jobsite.example/"

    override val resumeClinicBasePath: String
        get() = "https://resume-clinic.jobsite.example/"

    override val pcApiBasePath: String
        get() = "https://www.jobsite.example/"

    /**
     * Host only: no scheme and no trailing slash, unlike the URL values, which all end in a slash.
     */
    override val domainPattern: String
        get() = "jobsite.example"

    override val privacyBasePath: String
        get() = "https://privacy.jobsite.example/"

    override val googleBackendServerClientId: String
        get() = "REPLACE_WITH_GOOGLE_SERVER_CLIENT_ID"

    override val googleBackendServerClientSecret: String
        get() = "REPLACE_WITH_GOOGLE_SERVER_CLIENT_SECRET"

    override val lineChannelID: String
        get() = "REPLACE_WITH_LINE_CHANNEL_ID"

    override val aiJobBotPath: String
        get() = "https://pda.jobsite.example/app/ai-job-bot/"

    /**
     * Ends in a #/ fragment, so whatever is appended stays in the fragment, which is not sent in
     * the HTTP request.
     */
    override val accountCenterPath: String
        get() = "https://accounts.jobsite.example/#/"

    override val jobValuesQuizUrl: String
        get() = "https://pda.jobsite.example/app/job-values-quiz/"

    /**
     * Identical to pcApiBasePath; a change to one is not reflected in the other.
     */
    override val global104Domain: String
        get() = "https://www.jobsite.example/"

    override val cdnDomainPath: String
        get() = "https://static.jobsite.example/"

    /**
     * Values are inserted raw: roomId abc and utmValue push give a URL ending
     * room/abc?utm_source=push; a roomId containing / or ? changes the path or starts the query
     * early.
     */
    override fun getCareerPersonalityAptitudeSystemTestUrl(roomId: String, utmValue: String): String {
        return "https://pda.jobsite.example/app/personality/room/$roomId?utm_source=$utmValue"
    }

    override val myProfileCareerUrl: String
        get() = "https://pda.jobsite.example/app/career/"

    override val pcPdaBasePath: String
        get() = "https://pda.jobsite.example/"

    override val pcPdaResumePath: String
        get() = "https://pda.jobsite.example/resume/"

    override val foreignerResumePath: String
        get() = "https://pda.jobsite.example/foreigner/resume/"

    /**
     * pcApiBasePath followed by service/contact/.
     */
    override val contactCustomerServicePath: String
        get() = "https://www.jobsite.example/service/contact/"

    override val reviews: String
        get() = "https://reviews.jobsite.example/"
}
