/*
 * One job as the job lists show it (search results, recommendations, saved and followed jobs,
 * company jobs, similar jobs). jobNo is the BaseModel id. The saved and read flags change in
 * place when the user saves or opens the job; saved is the same state as isSaved. The ad and
 * matching flags are read from the job tags, and isJobActivelyHiring from the recruitment
 * enthusiasm. The companion invoke takes the field names of the API list entities, as the
 * mappers in TransToJobExtension use them.
 */
package com.m104.presentation.domain.model

import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.model.JobTag
import com.m104.presentation.model.Tag
import com.m104.presentation.model.base.BaseModel

data class Job(
    val jobNo: String,
    val jobTitle: String,
    val openDate: String,
    val salary: String,
    val seniorityReq: String,
    val coarseLocation: String,
    val orgName: String,
    val orgNo: String,
    val industryId: String,
    var isRead: Boolean,
    val isApplied: Boolean,
    val isOpen: Boolean,
    val isTop: Boolean,
    val isOrgOpen: Boolean,
    var isSaved: Boolean,
    val source: String,
    val metroNearBy: String,
    val metroDistance: Int,
    val appliedStatus: String,
    val welfareTag: List<Tag>,
    val jobTag: List<JobTag>,
    val isFollowed: Boolean,
    val replyStatus: String,
    val viewedResumeStatus: String,
    val dutyTime: String,
    val recruitmentEnthusiasm: RecruitmentEnthusiasm,
) : BaseModel {


    override fun getId(): String =
        jobNo

    /**
     * The saved (favourite) state the list rows show and toggle; the same value as isSaved.
     */
    var saved: Boolean
        get() = isSaved
        @JvmName("setSavedState")
        set(value) {
            isSaved = value
        }

    val isFocusAd: Boolean
        get() = jobTag.contains(JobTag.FOCUS_AD)

    val isEditorChoiceAd: Boolean
        get() = jobTag.contains(JobTag.EDITOR_CHOICE_AD)

    val isPriorityAd: Boolean
        get() = jobTag.contains(JobTag.PRIORITY_AD)

    val isUrgentJobAd: Boolean
        get() = jobTag.contains(JobTag.URGENT_JOB_AD)

    val isMatchSmailJob: Boolean
        get() = jobTag.contains(JobTag.MATCH_SMAIL_JOB)

    val isJobActivelyHiring: Boolean
        get() = recruitmentEnthusiasm != RecruitmentEnthusiasm.NONE

    /**
     * A job shown as a paid ad (focus, editor's choice, priority or urgent) cannot have its company
     * excluded from the list, nor be marked as not interesting.
     */
    val isAbleToExcludeWithAd: Boolean
        get() = !isFocusAd && !isEditorChoiceAd && !isPriorityAd && !isUrgentJobAd

    val canActionNotInterested: Boolean
        get() = isAbleToExcludeWithAd

    companion object {
        /**
         * A Job with no data: empty texts, all flags false, no tags and no recruitment enthusiasm.
         */
        fun empty(): Job = Job(
            jobNo = "", jobTitle = "", openDate = "", salary = "", seniorityReq = "",
            coarseLocation = "", orgName = "", orgNo = "", industryId = "",
            isRead = false, isApplied = false, isOpen = false, isTop = false, isOrgOpen = false,
            isSaved = false, source = "", metroNearBy = "", metroDistance = 0, appliedStatus = "",
            welfareTag = emptyList(), jobTag = emptyList(), isFollowed = false, replyStatus = "",
            viewedResumeStatus = "", dutyTime = "", recruitmentEnthusiasm = RecruitmentEnthusiasm.NONE,
        )

        /**
         * Builds a Job from the field names of the API list entities (see TransToJobExtension).
         */
        operator fun invoke(
            id: String,
            name: String,
            updateDate: String,
            salary: String,
            period: String,
            jobAddrNoDescript: String,
            customName: String,
            customId: String,
            customIndustry: String,
            isJobBrowsed: Boolean,
            isJobApplied: Boolean,
            isJobOn: Boolean,
            isJobTop: Boolean,
            isCustomOn: Boolean,
            isJobFavorite: Boolean,
            jobSource: String,
            metroNearby: String,
            metroDistance: Int,
            appliedStatus: String,
            companyWelfareTags: List<Tag>,
            jobTags: List<JobTag>,
            isFollowed: Boolean,
            replyStatus: String,
            viewedResumeStatus: String,
            workTime: String,
            recruitmentEnthusiasm: RecruitmentEnthusiasm,
        ): Job = Job(
            jobNo = id,
            jobTitle = name,
            openDate = updateDate,
            salary = salary,
            seniorityReq = period,
            coarseLocation = jobAddrNoDescript,
            orgName = customName,
            orgNo = customId,
            industryId = customIndustry,
            isRead = isJobBrowsed,
            isApplied = isJobApplied,
            isOpen = isJobOn,
            isTop = isJobTop,
            isOrgOpen = isCustomOn,
            isSaved = isJobFavorite,
            source = jobSource,
            metroNearBy = metroNearby,
            metroDistance = metroDistance,
            appliedStatus = appliedStatus,
            welfareTag = companyWelfareTags,
            jobTag = jobTags,
            isFollowed = isFollowed,
            replyStatus = replyStatus,
            viewedResumeStatus = viewedResumeStatus,
            dutyTime = workTime,
            recruitmentEnthusiasm = recruitmentEnthusiasm,
        )
    }
}
