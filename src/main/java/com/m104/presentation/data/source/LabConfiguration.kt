/*
 * The built-in lab configuration: Lab (development) servers. Every host carries the "-dev." marker, which AndroidM104Token reads to pick the lab token.
 * Every value is a getter without a backing field, because the Custom* subclasses are created by
 * Gson without running this class's constructor.
 */
package com.m104.presentation.data.source

/**
 * open so a subclass can override single getters and inherit the rest; each getter returns the
 * same literal on every call.
 */
open class LabConfiguration : Configuration {
    override val blog: String
        get() = "https://blog.jobsite-dev.example/"

    override val mobileWebDomainPath: String
        get() = "https://m.jobsite-dev.example/"

    /**
     * The only host here outside the domain given by domainPattern, so a suffix check against
     * domainPattern does not match this base.
     */
    override val mobileApiBasePath: String
        get() = "https://appapi.jobbank-dev.example/"

    override val mobileS3Path: String
        get() = "https://mobile.jobsite-dev.example/"

    override val signIn104BasePath: String
        get() = "https://signin.jobsite-dev.example/"

    override val accountBasePath: String
        get() = "https://accounts.jobsite-dev.example/"

    /**
     * Same host as signIn104BasePath, one path level deeper at api/.
     */
    override val apiSignIn104BasePath: String
        get() = "https://signin.jobsite-dev.example/api/"

    override val socketBasePath: String
        get() = "https://notification.jobsite-dev.example/"

    override val giverPath: String
        get() = "https://resume-clinic.jobsite-dev.example/giver/"

    override val resumeTextEditorPath: String
        get() = "https://pda.jobsite-dev.example/app/editor/"

    override val feedbackPath: String
        get() = "https://pda.jobsite-dev.example/app/feedback/"

    override val personalBrandBasePath: String
        get() = "https://profile.jobsite-dev.example/"

    override val resumeClinicBasePath: String
        get() = "https://resume-clinic.jobsite-dev.example/"

    override val pcApiBasePath: String
        get() = "https://www.jobsite-dev.example/"

    /**
     * A bare domain with no scheme or trailing slash, unlike every URL value here, so it suits
     * host comparisons rather than string concatenation.
     */
    override val domainPattern: String
        get() = "jobsite-dev.example"

    override val privacyBasePath: String
        get() = "https://privacy.jobsite-dev.example/"

    override val googleBackendServerClientId: String
        get() = "REPLACE_WITH_GOOGLE_SERVER_CLIENT_ID"

    override val googleBackendServerClientSecret: String
        get() = "REPLACE_WITH_GOOGLE_SERVER_CLIENT_SECRET"

    override val lineChannelID: String
        get() = "REPLACE_WITH_LINE_CHANNEL_ID"

    override val aiJobBotPath: String
        get() = "https://pda.jobsite-dev.example/app/ai-job-bot/"

    /**
     * accountBasePath plus a #/ fragment; text appended to it lands in the fragment, which
     * browsers keep out of the request sent to the server.
     */
    override val accountCenterPath: String
        get() = "https://accounts.jobsite-dev.example/#/"

    override val jobValuesQuizUrl: String
        get() = "https://pda.jobsite-dev.example/app/job-values-quiz/"

    /**
     * Returns the same string as pcApiBasePath.
     */
    override val global104Domain: String
        get() = "https://www.jobsite-dev.example/"

    override val cdnDomainPath: String
        get() = "https://static.jobsite-dev.example/"

    /**
     * roomId goes into the path and utmValue into the utm_source query value as given, with no
     * escaping: roomId 42 and utmValue app end the URL in room/42?utm_source=app, and a utmValue
     * of a&b adds a second parameter b.
     */
    override fun getCareerPersonalityAptitudeSystemTestUrl(roomId: String, utmValue: String): String {
        return "https://pda.jobsite-dev.example/app/personality/room/$roomId?utm_source=$utmValue"
    }

    override val myProfileCareerUrl: String
        get() = "https://pda.jobsite-dev.example/app/career/"

    override val pcPdaBasePath: String
        get() = "https://pda.jobsite-dev.example/"

    override val pcPdaResumePath: String
        get() = "https://pda.jobsite-dev.example/resume/"

    /**
     * pcPdaBasePath followed by foreigner/resume/, a sibling of pcPdaResumePath rather than a
     * child of it.
     */
    override val foreignerResumePath: String
        get() = "https://pda.jobsite-dev.example/foreigner/resume/"

    override val contactCustomerServicePath: String
        get() = "https://www.jobsite-dev.example/service/contact/"

    override val reviews: String
        get() = "https://reviews.jobsite-dev.example/"
}
