/*
 * Converts several API list entities into the shared Job domain model used by the presentation
 * layer. Each extension function copies nullable entity fields into Job, turning missing strings
 * into empty ones and reading yes/no flags through Api.Response.isTrue. Browse state comes from an
 * optional BrowseHistoryDataRepository; when none is passed, isJobBrowsed is false. Job fields
 * that a given entity does not carry get fixed defaults such as "", false, 0, an empty list or
 * RecruitmentEnthusiasm.NONE. Tag strings are parsed with JobTag.getFromApiString for job tags and
 * with toTagList for company welfare tags.
 */
package com.m104.presentation.extension

import com.m104.cac.m104v2api.api.general.entity.JobListEntity
import com.m104.cac.m104v2api.api.job.entity.CompanyJobListEntity
import com.m104.cac.m104v2api.api.job.entity.JobSearchListEntity
import com.m104.cac.m104v2api.api.match.entity.MatchJobListEntity
import com.m104.cac.m104v2api.api.recommend.entity.RecommendListEntity
import com.m104.presentation.data.extension.toTagList
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.model.JobTag
import com.m104.presentation.util.utilities.TimeUtil

/**
 * Same field mapping as baseEntityToJob, except that the tag-derived and reply-related fields are
 * not read. jobTags is always empty, replyStatus and viewedResumeStatus are always "", and
 * recruitmentEnthusiasm is always NONE, whatever the entity holds. The browse lookup uses
 * jobno.orEmpty(), so a null jobno queries the repository with an empty id.
 */
fun JobListEntity.baseEntityToJobWithoutTag(browseHistoryRepository: BrowseHistoryDataRepository? = null) = Job(
    id = jobno.orEmpty(),
    name = job.orEmpty(),
    updateDate = TimeUtil.formatTimeInSeconds(appearDateUtc.orEmpty()),
    salary = salary.orEmpty(),
    period = period.orEmpty(),
    jobAddrNoDescript = jobAddrNoDescript.orEmpty(),
    customName = this.name.orEmpty(),
    customId = custno.orEmpty(),
    customIndustry = "",
    isJobBrowsed = browseHistoryRepository?.isJobBrowsed(this.jobno.orEmpty()) ?: false,
    isJobApplied = Api.Response.isTrue(applied.orEmpty()),
    isJobOn = Api.Response.isTrue(jobOn.orEmpty()),
    isJobTop = false,
    isCustomOn = false,
    isJobFavorite = Api.Response.isTrue(saved.orEmpty()),
    jobSource = source.orEmpty(),
    metroNearby = metroNearby.orEmpty(),
    metroDistance = metroDistance,
    appliedStatus = appliedStatus.orEmpty(),
    companyWelfareTags = companyWelfareTag.orEmpty().toTagList(),
    jobTags = emptyList(),
    isFollowed = false,
    replyStatus = "",
    viewedResumeStatus = "",
    workTime = "",
    recruitmentEnthusiasm = RecruitmentEnthusiasm.NONE
)

/**
 * jobTags is built from jobTag. When jobTag is null, the let block is skipped, and orEmpty() turns
 * the resulting null into an empty list. recruitmentEnthusiasm is derived from the same jobTag
 * string, with an empty string passed when it is null. isJobTop and isCustomOn are always false
 * here, and customIndustry and workTime are always "". MatchJobListEntity.toJob repeats this
 * mapping, so edits to one may need mirroring in the other.
 */
fun JobListEntity.baseEntityToJob(browseHistoryRepository: BrowseHistoryDataRepository? = null) = Job(
    id = jobno.orEmpty(),
    name = job.orEmpty(),
    updateDate = TimeUtil.formatTimeInSeconds(appearDateUtc.orEmpty()),
    salary = salary.orEmpty(),
    period = period.orEmpty(),
    jobAddrNoDescript = jobAddrNoDescript.orEmpty(),
    customName = this.name.orEmpty(),
    customId = custno.orEmpty(),
    customIndustry = "",
    isJobBrowsed = browseHistoryRepository?.isJobBrowsed(this.jobno.orEmpty()) ?: false,
    isJobApplied = Api.Response.isTrue(applied.orEmpty()),
    isJobOn = Api.Response.isTrue(jobOn.orEmpty()),
    isJobTop = false,
    isCustomOn = false,
    isJobFavorite = Api.Response.isTrue(saved.orEmpty()),
    jobSource = source.orEmpty(),
    metroNearby = metroNearby.orEmpty(),
    metroDistance = metroDistance,
    appliedStatus = appliedStatus.orEmpty(),
    companyWelfareTags = companyWelfareTag.orEmpty().toTagList(),
    jobTags = jobTag?.let { JobTag.getFromApiString(it) }.orEmpty(),
    isFollowed = false,
    replyStatus = replyStatus.orEmpty(),
    viewedResumeStatus = viewedResumeStatus.orEmpty(),
    workTime = "",
    recruitmentEnthusiasm = RecruitmentEnthusiasm.getByJobTags(this.jobTag.orEmpty())
)

/**
 * This is the only mapper that sets isCustomOn to true and takes isFollowed from the caller.
 * isFollowed has no default and comes after the defaulted repository parameter, so a caller that
 * omits the repository must pass isFollowed by name. customIndustry is the text of industry, or
 * an empty string when industry is null.
 */
fun JobSearchListEntity.toJob(browseHistoryRepository: BrowseHistoryDataRepository? = null, isFollowed: Boolean) = Job(
    id = jobno.orEmpty(),
    name = job.orEmpty(),
    updateDate = TimeUtil.formatTimeInSeconds(appearDateUtc.orEmpty()),
    salary = salary.orEmpty(),
    period = period.orEmpty(),
    jobAddrNoDescript = jobAddrNoDescript.orEmpty(),
    customName = this.name.orEmpty(),
    customId = custno.orEmpty(),
    customIndustry = industry?.toString().orEmpty(),
    isJobBrowsed = browseHistoryRepository?.isJobBrowsed(this.jobno.orEmpty()) ?: false,
    isJobApplied = Api.Response.isTrue(applied.orEmpty()),
    isJobOn = Api.Response.isTrue(jobOn.orEmpty()),
    isJobTop = false,
    isCustomOn = true,
    isJobFavorite = Api.Response.isTrue(saved.orEmpty()),
    jobSource = source.orEmpty(),
    metroNearby = metroNearby.orEmpty(),
    metroDistance = metroDistance,
    appliedStatus = appliedStatus.orEmpty(),
    companyWelfareTags = companyWelfareTag.orEmpty().toTagList(),
    jobTags = jobTag?.let { JobTag.getFromApiString(it) }.orEmpty(),
    isFollowed = isFollowed,
    replyStatus = replyStatus.orEmpty(),
    viewedResumeStatus = viewedResumeStatus.orEmpty(),
    workTime = "",
    recruitmentEnthusiasm = RecruitmentEnthusiasm.getByJobTags(this.jobTag.orEmpty())
)

/**
 * Recommendation entities expose their tag string as tags rather than jobTag, and that one field
 * feeds both jobTags and recruitmentEnthusiasm. This is also the only mapper that fills workTime,
 * taking it from dutyTime; the other mappers leave workTime as "".
 */
fun RecommendListEntity.toJob(browseHistoryRepository: BrowseHistoryDataRepository? = null) = Job(
    id = jobno.orEmpty(),
    name = job.orEmpty(),
    updateDate = TimeUtil.formatTimeInSeconds(appearDateUtc.orEmpty()),
    salary = salary.orEmpty(),
    period = period.orEmpty(),
    jobAddrNoDescript = jobAddrNoDescript.orEmpty(),
    customName = this.name.orEmpty(),
    customId = custno.orEmpty(),
    customIndustry = "",
    isJobBrowsed = browseHistoryRepository?.isJobBrowsed(this.jobno.orEmpty()) ?: false,
    isJobApplied = Api.Response.isTrue(applied.orEmpty()),
    isJobOn = Api.Response.isTrue(jobOn.orEmpty()),
    isJobTop = false,
    isCustomOn = false,
    isJobFavorite = Api.Response.isTrue(saved.orEmpty()),
    jobSource = source.orEmpty(),
    metroNearby = metroNearby.orEmpty(),
    metroDistance = metroDistance,
    appliedStatus = appliedStatus.orEmpty(),
    companyWelfareTags = companyWelfareTag.orEmpty().toTagList(),
    jobTags = tags?.let { JobTag.getFromApiString(it) }.orEmpty(),
    isFollowed = false,
    replyStatus = replyStatus.orEmpty(),
    viewedResumeStatus = viewedResumeStatus.orEmpty(),
    workTime = dutyTime.orEmpty(),
    recruitmentEnthusiasm = RecruitmentEnthusiasm.getByJobTags(this.tags.orEmpty())
)

/**
 * Company job lists always produce isJobOn = true, and isJobTop is read from isTop, which is the
 * only place the top flag is set. metroNearby, metroDistance, appliedStatus and companyWelfareTags
 * are fixed to "", 0, "" and an empty list. jobTags is parsed from jobTag, while
 * recruitmentEnthusiasm comes from the separate tags field, so the two can disagree. For example,
 * a null jobTag with a non-empty tags value gives no job tags but still gives an enthusiasm level.
 */
fun CompanyJobListEntity.toJob(browseHistoryRepository: BrowseHistoryDataRepository? = null) = Job(
    id = jobno.orEmpty(),
    name = job.orEmpty(),
    updateDate = TimeUtil.formatTimeInSeconds(appearDateUtc.orEmpty()),
    salary = salary.orEmpty(),
    period = period.orEmpty(),
    jobAddrNoDescript = jobAddrNoDescript.orEmpty(),
    customName = this.name.orEmpty(),
    customId = custno.orEmpty(),
    customIndustry = "",
    isJobBrowsed = browseHistoryRepository?.isJobBrowsed(this.jobno.orEmpty()) ?: false,
    isJobApplied = Api.Response.isTrue(applied.orEmpty()),
    isJobOn = true,
    isJobTop = Api.Response.isTrue(isTop.orEmpty()),
    isCustomOn = false,
    isJobFavorite = Api.Response.isTrue(saved.orEmpty()),
    jobSource = source.orEmpty(),
    metroNearby = "",
    metroDistance = 0,
    appliedStatus = "",
    companyWelfareTags = emptyList(),
    jobTags = jobTag?.let { JobTag.getFromApiString(it) }.orEmpty(),
    isFollowed = false,
    replyStatus = replyStatus.orEmpty(),
    viewedResumeStatus = viewedResumeStatus.orEmpty(),
    workTime = "",
    recruitmentEnthusiasm = RecruitmentEnthusiasm.getByJobTags(this.tags.orEmpty())
)

/**
 * The mapping for matched jobs is field for field the same as baseEntityToJob. Both jobTags and
 * recruitmentEnthusiasm come from jobTag, and isFollowed is always false.
 */
fun MatchJobListEntity.toJob(browseHistoryRepository: BrowseHistoryDataRepository? = null) = Job(
    id = jobno.orEmpty(),
    name = job.orEmpty(),
    updateDate = TimeUtil.formatTimeInSeconds(appearDateUtc.orEmpty()),
    salary = salary.orEmpty(),
    period = period.orEmpty(),
    jobAddrNoDescript = jobAddrNoDescript.orEmpty(),
    customName = this.name.orEmpty(),
    customId = custno.orEmpty(),
    customIndustry = "",
    isJobBrowsed = browseHistoryRepository?.isJobBrowsed(this.jobno.orEmpty()) ?: false,
    isJobApplied = Api.Response.isTrue(applied.orEmpty()),
    isJobOn = Api.Response.isTrue(jobOn.orEmpty()),
    isJobTop = false,
    isCustomOn = false,
    isJobFavorite = Api.Response.isTrue(saved.orEmpty()),
    jobSource = source.orEmpty(),
    metroNearby = metroNearby.orEmpty(),
    metroDistance = metroDistance,
    appliedStatus = appliedStatus.orEmpty(),
    companyWelfareTags = companyWelfareTag.orEmpty().toTagList(),
    jobTags = jobTag?.let { JobTag.getFromApiString(it) }.orEmpty(),
    isFollowed = false,
    replyStatus = replyStatus.orEmpty(),
    viewedResumeStatus = viewedResumeStatus.orEmpty(),
    workTime = "",
    recruitmentEnthusiasm = RecruitmentEnthusiasm.getByJobTags(this.jobTag.orEmpty())
)
