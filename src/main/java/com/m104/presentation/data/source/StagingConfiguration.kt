/*
 * The built-in staging configuration: Staging servers. Every host carries the "-staging." marker, which AndroidM104Token reads to pick the staging token.
 * Every value is a getter without a backing field, because the Custom* subclasses are created by
 * Gson without running this class's constructor.
 */
package com.m104.presentation.data.source

/**
 * open: a subclass may override one getter and keep the others from this class.
 */
open class StagingConfiguration : Configuration {
    override val blog: String
        get() = "https://blog.jobsite-staging.example/"

    override val mobileWebDomainPath: String
        get() = "https://m.jobsite-staging.example/"

    /**
     * This host is outside domainPattern, the only such URL here, so matching on domainPattern
     * does not match this base.
     */
    override val mobileApiBasePath: String
        get() = "https://appapi.jobbank-staging.example/"

    override val mobileS3Path: String
        get() = "https://mobile.jobsite-staging.example/"

    /**
     * apiSignIn104BasePath below is this same host with api/ added.
     */
    override val signIn104BasePath: String
        get() = "https://signin.jobsite-staging.example/"

    override val accountBasePath: String
        get() = "https://accounts.jobsite-staging.example/"

    override val apiSignIn104BasePath: String
        get() = "https://signin.jobsite-staging.example/api/"

    override val socketBasePath: String
        get() = "https://notification.jobsite-staging.example/"

    override val giverPath: String
        get() = "https://resume-clinic.jobsite-staging.example/giver/"

    /**
     * Under pcPdaBasePath's app/ path, as are feedbackPath, aiJobBotPath, jobValuesQuizUrl and
     * myProfileCareerUrl.
     */
    override val resumeTextEditorPath: String
        get() = "https://pda.jobsite-staging.example/app/editor/"

    override val feedbackPath: String
        get() = "https://pda.jobsite-staging.example/app/feedback/"

    override val personalBrandBasePath: String
        get() = "https://profile.jobsite-staging.example/"

    /**
     * giverPath is this base with giver/ appended.
     */
    override val resumeClinicBasePath: String
        get() = "https://resume-clinic.jobsite-staging.example/"

    override val pcApiBasePath: String
        get() = "https://www.jobsite-staging.example/"

    /**
     * The only value without scheme and trailing slash; it names the domain itself, for host
     * comparisons.
     */
    override val domainPattern: String
        get() = "jobsite-staging.example"

    override val privacyBasePath: String
        get() = "https://privacy.jobsite-staging.example/"

    override val googleBackendServerClientId: String
        get() = "REPLACE_WITH_GOOGLE_SERVER_CLIENT_ID"

    override val googleBackendServerClientSecret: String
        get() = "REPLACE_WITH_GOOGLE_SERVER_CLIENT_SECRET"

    override val lineChannelID: String
        get() = "REPLACE_WITH_LINE_CHANNEL_ID"

    override val aiJobBotPath: String
        get() = "https://pda.jobsite-staging.example/app/ai-job-bot/"

    /**
     * A #/ fragment follows accountBasePath here, so appended routes stay in the fragment and
     * never reach the server in the request line.
     */
    override val accountCenterPath: String
        get() = "https://accounts.jobsite-staging.example/#/"

    override val jobValuesQuizUrl: String
        get() = "https://pda.jobsite-staging.example/app/job-values-quiz/"

    /**
     * Equal to pcApiBasePath; contactCustomerServicePath extends that same string with
     * service/contact/.
     */
    override val global104Domain: String
        get() = "https://www.jobsite-staging.example/"

    override val cdnDomainPath: String
        get() = "https://static.jobsite-staging.example/"

    /**
     * Both arguments go in unescaped: roomId r1 with utmValue banner ends the URL in
     * room/r1?utm_source=banner; an empty roomId leaves room/ directly before the question mark.
     */
    override fun getCareerPersonalityAptitudeSystemTestUrl(roomId: String, utmValue: String): String {
        return "https://pda.jobsite-staging.example/app/personality/room/$roomId?utm_source=$utmValue"
    }

    override val myProfileCareerUrl: String
        get() = "https://pda.jobsite-staging.example/app/career/"

    override val pcPdaBasePath: String
        get() = "https://pda.jobsite-staging.example/"

    override val pcPdaResumePath: String
        get() = "https://pda.jobsite-staging.example/resume/"

    /**
     * Not under pcPdaResumePath: the foreigner segment comes before resume/.
     */
    override val foreignerResumePath: String
        get() = "https://pda.jobsite-staging.example/foreigner/resume/"

    override val contactCustomerServicePath: String
        get() = "https://www.jobsite-staging.example/service/contact/"

    override val reviews: String
        get() = "https://reviews.jobsite-staging.example/"
}
