/*
 * Defines the interview-preparation suggestion cards. Each subtype fixes an icon, title,
 * description and action-text resource, and builds its link from a base path in the app
 * configuration plus a fixed path and query. Every link ends with the shared tracking parameters.
 * The four data objects give fixed links, while the two data classes put a company number or name
 * into the path or query.
 */
package com.m104.presentation.feature.interview.detail.preparation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.m104.presentation.R
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.data.source.Configuration
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * The configuration default is evaluated once per instance, at construction. For the data objects
 * that happens on first access, so if the app environment is null then, their configuration stays
 * null from then on.
 */
sealed class InterviewPreparationType(
    val configuration: Configuration? = AppEnvServiceProvider.getAppEnv()?.configuration,
    @DrawableRes val iconRes: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val actionText: Int,
) {
    /**
     * Rebuilt on every read from the captured configuration. When configuration or its base path
     * is null, the prefix is empty and only the relative part remains, e.g. a string starting with
     * "job_faq?".
     */
    abstract val finalUrl: String

    companion object {
        // Tracking parameters appended to every preparation link
        private const val INTERVIEW_PREPARATION_URL_UTM_PARAMS = "utm_source=104&utm_medium=app_interviewDetail"
    }

    data object InterviewReviewAndDiscussion : InterviewPreparationType(
        iconRes = R.drawable.bubble_left_and_text_bubble_right,
        title = R.string.interview_retro_title,
        description = R.string.interview_retro_desc,
        actionText = R.string.view_interview_cta
    ) {
        override val finalUrl: String
            get() = "${configuration?.giverPath ?: ""}questionList/0/tag/31LN124hb?orderType=latest&dn58=31LN124hb&tagType=0&$INTERVIEW_PREPARATION_URL_UTM_PARAMS"
    }

    data object InterviewQuestions : InterviewPreparationType(
        iconRes = R.drawable.questionmark_bubble,
        title = R.string.faq_interview_title,
        description = R.string.faq_interview_desc,
        actionText = R.string.faq_interview_cta
    ) {
        override val finalUrl: String
            get() = "${configuration?.blog ?: ""}job_faq?$INTERVIEW_PREPARATION_URL_UTM_PARAMS"
    }

    data object MockInterview : InterviewPreparationType(
        iconRes = R.drawable.tv,
        title = R.string.mock_interview_title,
        description = R.string.mock_interview_desc,
        actionText = R.string.mock_interview_cta
    ) {
        override val finalUrl: String
            get() = "${configuration?.resumeClinicBasePath ?: ""}search?topic=1&$INTERVIEW_PREPARATION_URL_UTM_PARAMS"
    }

    data object SendThankYouLetter : InterviewPreparationType(
        iconRes = R.drawable.envelope,
        title = R.string.thank_you_mail_title,
        description = R.string.thank_you_mail_desc,
        actionText = R.string.thank_you_mail_cta
    ) {
        override val finalUrl: String
            get() = "${configuration?.blog ?: ""}thank-you-letter?$INTERVIEW_PREPARATION_URL_UTM_PARAMS"
    }

    /**
     * The company number goes into the path exactly as given, with no encoding.
     */
    data class CompanyReview(
        val base36CompanyNo: String
    ) : InterviewPreparationType(
        iconRes = R.drawable.star_bubble,
        title = R.string.view_interview_review_title,
        description = R.string.view_interview_review_desc,
        actionText = R.string.view_interview_review_cta
    ) {
        override val finalUrl: String
            get() = "${configuration?.reviews ?: ""}company/$base36CompanyNo/reviews?typeId=2&$INTERVIEW_PREPARATION_URL_UTM_PARAMS"
    }

    data class WriteInterviewReview(
        val base36CompanyNo: String,
        val companyName: String
    ) : InterviewPreparationType(
        iconRes = R.drawable.text_bubble,
        title = R.string.write_interview_review_title,
        description = R.string.write_interview_review_desc,
        actionText = R.string.write_interview_review_cta
    ) {
        override val finalUrl: String
            get() {
                // URLEncoder applies form encoding, so "A B&C" becomes "A+B%26C" and a name
                // containing '&' or '=' cannot split the query.
                val encodeCompanyName = URLEncoder.encode(
                    companyName,
                    Charsets.UTF_8.name()
                )
                // The company number is appended unencoded, unlike the company name.
                return "${configuration?.reviews ?: ""}form/review?typeId=2&ckw=${encodeCompanyName}&custno=$base36CompanyNo&$INTERVIEW_PREPARATION_URL_UTM_PARAMS"
            }
    }
}
