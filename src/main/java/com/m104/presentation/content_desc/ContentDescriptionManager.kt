/*
 * Sets each UI element's contentDescription to a comma-joined string built from a component name,
 * an optional two-state status and an optional job, company or resume name, so UI tests can locate
 * that element. Every public setter only chooses the tags and their order, then hands them to
 * setUiTestContentDescription. That method overwrites whatever description the view had and logs
 * the result through Timber. The object keeps no state, so calls may come in any order, and the
 * last call on a view wins.
 */
package com.m104.presentation.content_desc

import android.view.View
import com.m104.presentation.content_desc.ContentDescription.CompanyName
import com.m104.presentation.content_desc.ContentDescription.ComponentName.*
import com.m104.presentation.content_desc.ContentDescription.FollowButtonStatus
import com.m104.presentation.content_desc.ContentDescription.JobName
import com.m104.presentation.content_desc.ContentDescription.ResumeName
import com.m104.presentation.content_desc.ContentDescription.SaveButtonStatus
import com.m104.presentation.feature.c_profile.view.language.LanguageOverviewHeaderViewType
import timber.log.Timber

object ContentDescriptionManager {
    /**
     * Tag order is component, status, job name, so saving job "X" gives the save-button label, the
     * saved label and "X", separated by commas with no spaces.
     */
    fun setJobSaveButtonContentDescription(view: View, isSaved: Boolean, jobName: String) {
        setUiTestContentDescription(
            view,
            SAVE_BUTTON,
            SaveButtonStatus.getSaveButtonStatus(isSaved),
            JobName(jobName),
        )
    }

    fun setJobFollowButtonContentDescription(view: View, isFollowed: Boolean, jobName: String) {
        setUiTestContentDescription(
            view,
            FOLLOW_BUTTON,
            FollowButtonStatus.getFollowButtonStatus(isFollowed),
            JobName(jobName),
        )
    }

    /**
     * Job and company follow buttons share FOLLOW_BUTTON and differ only in the trailing name tag,
     * so a job and a company with the same name and state get identical descriptions.
     */
    fun setCompanyFollowButtonContentDescription(
        view: View,
        isFollowed: Boolean,
        companyName: String,
    ) {
        setUiTestContentDescription(
            view,
            FOLLOW_BUTTON,
            FollowButtonStatus.getFollowButtonStatus(isFollowed),
            CompanyName(companyName),
        )
    }

    fun setAddResumeFloatButtonContentDescription(view: View) {
        setUiTestContentDescription(view, ADD_RESUME_FLOATING_BUTTON)
    }

    /**
     * There is no status tag here, so the description is just the date label followed by the name.
     */
    fun setJobDateTextViewContentDescription(view: View, jobName: String) {
        setUiTestContentDescription(view, DATE_TEXT_VIEW, JobName(jobName))
    }

    fun setCompanyDateTextViewContentDescription(view: View, companyName: String) {
        setUiTestContentDescription(view, DATE_TEXT_VIEW, CompanyName(companyName))
    }

    fun setCancelInterviewButtonContentDescription(view: View) {
        setUiTestContentDescription(view, CANCEL_INTERVIEW_BUTTON)
    }

    fun setNewJobNoticeContentDescription(view: View) {
        setUiTestContentDescription(view, JOB_ITEM_NEW_JOB_NOTICE)
    }

    fun setResumeMoreActionButtonContentDescription(view: View, resumeName: String) {
        setUiTestContentDescription(view, RESUME_MORE_ACTION_BUTTON, ResumeName(resumeName))
    }

    fun setSearchBarContentDescription(view: View) {
        setUiTestContentDescription(view, SEARCH_BAR)
    }

    internal fun setAddLanguageButtonContentDescription(
        view: View,
        type: LanguageOverviewHeaderViewType,
    ) {
        when (type) {
            LanguageOverviewHeaderViewType.FOREIGN_LANGUAGE -> {
                setUiTestContentDescription(view, ADD_FOREIGN_LANGUAGE_BUTTON)
            }

            LanguageOverviewHeaderViewType.DIALECT -> {
                setUiTestContentDescription(view, ADD_DIALECT_BUTTON)
            }

            // This branch sets nothing, so the view keeps any content description it already had.
            LanguageOverviewHeaderViewType.LANGUAGE_CERTIFICATION -> {}
        }
    }

    fun setSendMessageButtonContentDescription(view: View) {
        setUiTestContentDescription(view, SEND_MESSAGE_BUTTON)
    }

    fun setResumeOpenStatusSwitchContentDescription(view: View) {
        setUiTestContentDescription(view, RESUME_OPEN_STATUS_SWITCH)
    }

    fun setDeleteButtonContentDescription(view: View) {
        setUiTestContentDescription(view, DELETE_BUTTON)
    }

    /**
     * Tags keep their given order, and empty ones are removed before joining so a blank name
     * leaves no trailing comma. For example, DATE_TEXT_VIEW with JobName("") yields only the date
     * label.
     */
    private fun setUiTestContentDescription(view: View, vararg tags: ContentDescriptionTag) {
        view.contentDescription =
            tags.map { it.tag() }.filter { it.isNotEmpty() }.joinToString(",")

        // Reads the description back from the view after assignment and logs it at debug level.
        Timber.d("setUiTestContentDescription: ${view.contentDescription}")
    }
}
