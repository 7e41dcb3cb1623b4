/*
 * Turns the API's response envelopes for job features into the domain result objects the
 * interactors use: apply forms and submissions, eligibility checks, applicant analysis, search,
 * keyword suggestions, job detail, recommendations, company job lists, cancellation and sort
 * settings. Every public transform has the same shape: build an empty result, and on success mark
 * it OK and fill its payload from the entity's data, or else mark it failed and attach the error
 * model from Api.newErrorModelFromEntity. Job lists go through toJob with the injected
 * browse-history repository. The apply-form and analysis mappers also call HtmlApi synchronously
 * to resolve preview and category URLs, so they block while mapping.
 */
package com.m104.presentation.data.mapper

import android.content.Context
import android.text.TextUtils

import com.annimon.stream.Stream
import com.m104.cac.m104v2api.api.apply.entity.AppliedResultEntity
import com.m104.cac.m104v2api.api.apply.entity.ApplyCancelResultEntity
import com.m104.cac.m104v2api.api.apply.entity.ApplyJobFormEntity
import com.m104.cac.m104v2api.api.apply.entity.CanApplyMsgEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.IdValueEntity
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi
import com.m104.cac.m104v2api.api.job.entity.AnalysisReportEntity
import com.m104.cac.m104v2api.api.job.entity.CertificateEntity
import com.m104.cac.m104v2api.api.job.entity.CompanyJobListPaginationEntity
import com.m104.cac.m104v2api.api.job.entity.CompanyJobRecommendSortSettingEntity
import com.m104.cac.m104v2api.api.job.entity.JobDetailEntity
import com.m104.cac.m104v2api.api.job.entity.JobSearchEntity
import com.m104.cac.m104v2api.api.recommend.entity.KeywordResponseEntity
import com.m104.cac.m104v2api.api.recommend.entity.RecommendEntity
import com.m104.cac.m104v2api.api.recommend.entity.RecommendSearchTypeEntity
import com.m104.cac.m104v2api.api.track.entity.FirebaseJobInformationEntity
import com.m104.cac.m104v2api.data.ClientBaseMethod
import com.m104.presentation.data.ResponseHelper
import com.m104.presentation.data.entity.db.SearchHistoryEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.domain.SearchHistory
import com.m104.presentation.domain.function.job.interactor.model.CancelApplyJobResult
import com.m104.presentation.domain.function.job.interactor.model.GetApplyFormResult
import com.m104.presentation.domain.function.job.interactor.model.GetCanApplyResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobAnalysisResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobDetailResult
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordSuggestionResult
import com.m104.presentation.domain.function.job.interactor.model.GetKeywordTypeResult
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendHighReplyResult
import com.m104.presentation.domain.function.job.interactor.model.GetRecommendedJobResult
import com.m104.presentation.domain.function.job.interactor.model.JobAnalysisChartType
import com.m104.presentation.domain.function.job.interactor.model.JobSalaryType
import com.m104.presentation.domain.function.job.interactor.model.JobShiftType
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult
import com.m104.presentation.domain.function.job.interactor.model.SubmitApplyFormResult
import com.m104.presentation.domain.function.job.interactor.model.SuggestionType
import com.m104.presentation.domain.function.org_job.interactor.model.AreaCat
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsListResult
import com.m104.presentation.domain.function.org_job.interactor.model.GetCompanyJobsRecommendSortSettingResult
import com.m104.presentation.domain.function.org_job.interactor.model.JobCat
import com.m104.presentation.domain.function.org_job.interactor.model.OrgJobPaginationListModel
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult
import com.m104.presentation.domain.function.user.interactor.model.IdValueData
import com.m104.presentation.domain.model.ApplyQuestionModel
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.domain.model.CoverLetterType
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.job.JobRole
import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm
import com.m104.presentation.extension.toJob
import com.m104.presentation.feature.company_jobs.recommend_job_cat.CompanyJobsRecommendJobCat
import com.m104.presentation.model.AdList
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.BaseAdModelActionType
import com.m104.presentation.customview.chat_ui.model.Link
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.ResumeType
import com.m104.presentation.model.Tag
import com.m104.presentation.model.base.BaseLinkData
import com.m104.presentation.util.utilities.TimeUtil

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * Singleton mapper; the Context goes only to BaseEntityDataMapper, whose helpers handle banners,
 * link lists, text and base64. The browse-history repository is handed to every toJob call, so one
 * repository instance serves all job lists this mapper builds.
 */
@Singleton
class JobEntityDataMapper @Inject constructor(context: Context,
    private val browseHistoryRepository: BrowseHistoryDataRepository): BaseEntityDataMapper(context) {
    /**
     * Made directly by this mapper, not injected. Its calls are consumed with blockingFirst, so
     * any transform that uses it waits on the network and must run on a thread that is allowed to
     * block.
     */
    private val htmlApi = HtmlApi()

    /**
     * The payload is attached on every success, even when data is null; its message, reply text
     * and snapshot id then keep the defaults of SubmitApplyFormResult.Data. ResponseHelper.getText
     * converts the message and reply description into the text the payload stores.
     */
    fun transformSubmitApplyMsgEntity(entity: ApiResultEntity<AppliedResultEntity>): SubmitApplyFormResult {
        val result = SubmitApplyFormResult()
        if (entity.success) {
            result.setOK()
            val payload = SubmitApplyFormResult.Data()
            if (entity.data != null) {
                payload.message = ResponseHelper.getText(entity.data.msg)
                payload.replyMessage = ResponseHelper.getText(entity.data.replyDesc)
                payload.snapshotId = entity.data.snapshotId.toLong()
            }
            result.payload = payload

        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * On success, missing data becomes an empty message, an empty applied date and a count of 0.
     * On failure an empty CanApply is still attached, so callers can read the payload without a
     * null check in both branches.
     */
    fun transformCanApply(entity: ApiResultEntity<CanApplyMsgEntity>): GetCanApplyResult {
        val result = GetCanApplyResult()
        if (entity.success) {
            result.setOK()
            result.payload = GetCanApplyResult.CanApply(entity.data?.msg ?: "",
                entity.data?.appliedDate ?: "", entity.data?.count ?: 0
            )
        } else {
            result.setFail()
            result.payload = GetCanApplyResult.CanApply("", "", 0)
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    /**
     * Builds the apply form: job and company identity, the cover-letter limit, the warning, the
     * optional personality-exam link, the resumes with preview URLs, the saved cover letters and
     * the employer's questions. On success it reads entity.data directly, so a success envelope
     * has to carry data. On failure only the error model is set and the payload keeps its default.
     */
    fun transformApplyForm(identity: ClientBaseMethod, entity: ApiResultEntity<ApplyJobFormEntity>): GetApplyFormResult {
        val result = GetApplyFormResult()
        if (entity.success) {
            result.setOK()
            val data = entity.data
            val payload = GetApplyFormResult.Data(data.jobno)
            payload.orgNo = data.custno
            payload.jobName = data.job
            payload.orgName = data.name
            payload.setHasApplyAnalysis(data.takenExam)
            payload.applyAnalysisUrl = data.examReportLink
            // inputMax comes as a string. "1200" gives a limit of 1200, while an empty or
            // non-numeric value makes toInt throw, and runCatching catches that and sets the limit
            // to 800.
            runCatching {
                payload.maxCoverLetterChar = data.inputMax.toInt()
            }.onFailure {
                payload.maxCoverLetterChar = 800
            }
            payload.blockJobWarning = data.warning
            if (data.personalityExam != null) {
                // The exam link is held in an anonymous subclass of BaseLinkData, and its action,
                // title and link are copied one by one. When personalityExam is null,
                // payload.personalExam keeps its default.
                val personalExam = object : BaseLinkData() {}
                personalExam.action = data.personalityExam.action
                personalExam.title = data.personalityExam.title
                personalExam.uri = data.personalityExam.link
                payload.personalExam = personalExam
            }
            payload.setExpandAnalysisOption(data.isIntense)
            // A null or empty resumeList gives an empty list. A null element still gives a default
            // AvailableResume, so the output has as many entries as the input.
            if (data.resumeList != null && data.resumeList.isNotEmpty()) {
                payload.resumeList = Stream.of(data.resumeList).map { entity ->
                    val availableResume = AvailableResume()
                    if (entity != null) {
                        availableResume.resumeNo = entity.versionNo ?: ""
                        availableResume.name = entity.resumeName ?: ""
                        availableResume.isMaster = entity.isMaster
                        availableResume.resumeType = ResumeType.transform(entity.type)
                        // One blocking preview request per resume, made in list order: three
                        // resumes mean three requests in a row before the form is returned. An
                        // error from that observable escapes the transform instead of becoming a
                        // failed result.
                        val htmlEntity =
                            htmlApi.getResumePreview(identity, entity.versionNo).blockingFirst()
                        availableResume.previewUrl = htmlEntity.url
                    }
                    availableResume
                }.toList()
            } else {
                payload.resumeList = emptyList()
            }
            // Cover letters are named by type. Only CUSTOM letters are counted, so the types
            // CUSTOM, default, CUSTOM give "…1", the fixed default label, then "…2". A null
            // applyMsg gives an empty list. The input date is formatted from seconds by TimeUtil.
            payload.coverLetterList =
                run {
                    var customCounter = 1
                    data.applyMsg?.map { entity ->
                        val type = CoverLetterType.getByApiValue(entity.raType)
                        val name = if (type == CoverLetterType.CUSTOM) {
                            "自訂推薦信${customCounter++}"
                        } else {
                            "系統預設"
                        }
                        CoverLetterModel(entity.raId, name, entity.raMsg, type,
                            TimeUtil.formatTimeInSeconds(entity.raInputDateUtc))
                    }
                } ?: emptyList()
            payload.applyQuestionList =
                data.applyQuestion?.map { entity ->
                    val questionModel = ApplyQuestionModel(entity.questionId)
                    // The accepted answer length is read through Api.Response.getInt, with 200
                    // passed as the fallback.
                    questionModel.acceptLength = Api.Response.getInt(entity.length, 200)
                    // The question subject and every choice arrive base64-encoded. They are
                    // decoded through the companion helper with hasEncoded = true, so the text is
                    // always decoded.
                    questionModel.subject = decodeBase64(entity.subject, true)
                    questionModel.setType(entity.type)
                    questionModel.updateTime = entity.updateDate
                    // Answers start empty on each load; nothing from the response fills them.
                    questionModel.answer = ""
                    questionModel.optionList = if (entity.choices != null) {
                        entity.choices.map { option ->
                            decodeBase64(option, true)
                        }
                    } else {
                        emptyList()
                    }
                    questionModel
                } ?: emptyList()
            result.payload = payload
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * Builds the analysis screen: per-dimension charts, the applicant count, the display flag,
     * apply information, tracking data, update time and enthusiasm tags. The success branch
     * dereferences entity.data and data.applycnt without null checks. Category links are fetched
     * synchronously for each SKILL and CERT item.
     */
    fun transformJobAnalysis(identity: ClientBaseMethod, entity: ApiResultEntity<AnalysisReportEntity>): GetJobAnalysisResult {
        val result = GetJobAnalysisResult()
        if (entity.success) {
            result.setOK()

            val data = entity.data
            val applyChart = data.applycnt.let { entity ->
                val applyChartList = mutableListOf<GetJobAnalysisResult.ApplyChartItem>()
                if (entity.detailList != null) {
                    for (chartItem in entity.detailList) {
                        applyChartList.add(GetJobAnalysisResult.ApplyChartItem(chartItem.cntDesc,
                            chartItem.isHere, chartItem.showDesc))
                    }
                }
                applyChartList
            }

            // A chart whose dataKey maps to UNDEFINED becomes null and mapNotNull drops it. A null
            // analysisList gives no charts. A known chart whose detailList is null is kept, but
            // with an empty item list.
            val charts = data.analysisList?.mapNotNull {
                val detailList = it.detailList
                val chartList = mutableListOf<GetJobAnalysisResult.ChartItem>()
                val chartType = JobAnalysisChartType.getFromApiValue(it.dataKey)
                if (chartType != JobAnalysisChartType.UNDEFINED) {
                    if (detailList != null) {
                        for (chartItem in detailList) {
                            // Only SKILL and CERT items get a link. The two types share the same
                            // utm source and differ only in medium: CERT uses cert_link and SKILL
                            // uses tool_link.
                            val needToAppendUTM = when (chartType) {
                                JobAnalysisChartType.SKILL, JobAnalysisChartType.CERT -> true
                                else -> false
                            }
                            val utm_medium = when (chartType) {
                                JobAnalysisChartType.CERT -> UTM_MEDIUM_VALUE_CERT_LINK
                                JobAnalysisChartType.SKILL -> UTM_MEDIUM_VALUE_TOOL_LINK
                                else -> ""
                            }
                            // Each linked item makes a blocking htmlApi request with its value. A
                            // null value or a null response url both give an empty uri, and all
                            // non-linked items also get "".
                            val uri = if (needToAppendUTM) {
                                chartItem.value?.let { htmlApi.getNabiCategoryPageUrl(
                                    identity, chartItem.value, UTM_SOURCE_VALUE_104_APPLY, utm_medium).blockingFirst()?.url }.orEmpty()
                            } else {
                                ""
                            }

                            chartList.add(
                                GetJobAnalysisResult.ChartItem(
                                    chartItem.detailName,
                                    chartItem.percent.toFloat(),
                                    chartItem.barColorStart.orEmpty(),
                                    chartItem.barColorEnd.orEmpty(),
                                    chartItem.group.orEmpty(),
                                    chartItem.levelName.orEmpty(),
                                    chartItem.isHere,
                                    needToAppendUTM,
                                    uri
                                )
                            )
                        }
                    }
                    // The two "" arguments are passed positionally between masterName and the
                    // colour fields. Keep that order if the Chart constructor changes.
                    GetJobAnalysisResult.Chart(
                        chartType,
                        it.uiName, it.masterName, "", "", it.barColor.orEmpty(), it.barColorStart.orEmpty(),
                        it.barColorEnd.orEmpty(), chartList)
                } else
                    null
            }.orEmpty()
            // The charts are reordered by type, so the screen follows the order of the chart types
            // and not the order the API listed them in.
            val charts1 = charts.sortedBy { it.type }
            // The display flag is true only when displayType equals 1. A null firebase block
            // becomes the generated default data, and null jobTags become an empty enthusiasm
            // list.
            val payload = GetJobAnalysisResult.Data(data.applycnt.count, charts1, 1 == data.displayType, data.apply?.information ?: "", transformFirebaseJobInformationResult(data.firebase),
                data.updateTime.orEmpty(), RecruitmentEnthusiasm.getByJobTags(data.jobTags.orEmpty()))
            result.payload = payload

        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * Maps a search page. The paging fields arrive as strings and are parsed one after another,
     * and the job list is mapped with toJob. Success assumes data is present.
     */
    fun transformJobSearch(entity: ApiResultEntity<JobSearchEntity>): PerformJobSearchResult {
        val result = PerformJobSearchResult()
        if (entity.success) {
            result.setOK()

            val data = entity.data
            val payload = PerformJobSearchResult.Data()
            // All four fields share one runCatching, so a parse failure stops at the first bad
            // field. With page "2" and pageCount "x", page is set to 2 and the rest keep their
            // defaults. The exception is only logged at info level.
            runCatching {
                payload.page = data.page.toLong()
                payload.pageCount = data.pageCount.toLong()
                payload.pageSize = data.pageSize.toLong()
                payload.recordCount = data.recordCount.toLong()
            }.onFailure {
                Timber.i(it)
            }
            payload.query = data.query
            payload.adList = AdEntityDataMapper.transform(data.ad)
            payload.excludedCompanyList = data.excludedCompany.orEmpty()
            payload.content = data.list?.map {
                    // Search results pass false as the second toJob argument, while the
                    // recommendation and company lists use the default.
                    it.toJob(browseHistoryRepository, false)
                }.orEmpty()
            result.payload = payload
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * Builds three suggestion groups: job keywords, matched companies and company keywords, plus
     * an optional keyword ad. The groups use let without ?., so kwJob, matchedCompany, kwCompany
     * and their lists must all be present on success.
     */
    fun transformKeywordSuggestion(entity: ApiResultEntity<KeywordResponseEntity>): GetKeywordSuggestionResult {
        val result = GetKeywordSuggestionResult()
        if (entity.success) {
            result.setOK()
            val data = entity.data
            val payload = GetKeywordSuggestionResult.Data()
            val jobSuggestions = data.kwJob.let{ entity ->
                val jobSuggestions = GetKeywordSuggestionResult.Suggestions<GetKeywordSuggestionResult.Entry>()
                jobSuggestions.count = entity.count
                jobSuggestions.list = entity.list.map { entry ->
                    GetKeywordSuggestionResult.Entry(entry.pk, entry.text)
                }
                jobSuggestions
            }
            val companyMatchSuggestions = data.matchedCompany.let{ entity ->
                val companyMatchSuggestions = GetKeywordSuggestionResult.Suggestions<GetKeywordSuggestionResult.MatchEntry>()
                companyMatchSuggestions.count = entity.count
                companyMatchSuggestions.list = entity.list.map { entry ->
                    val matchEntry = GetKeywordSuggestionResult.MatchEntry(entry.custno, entry.logo, entry.name)
                    // The company description joins area and industry with " / ", for example
                    // "Taipei" and "Software" give "Taipei / Software".
                    matchEntry.orgDesc = String.format("%s / %s", entry.area, entry.ind)
                    matchEntry
                }
                companyMatchSuggestions
            }
            val companySuggestions = data.kwCompany.let{ entity ->
                val companySuggestions = GetKeywordSuggestionResult.Suggestions<GetKeywordSuggestionResult.Entry>()
                companySuggestions.count = entity.count
                companySuggestions.list = entity.list.map { entry ->
                    GetKeywordSuggestionResult.Entry(entry.pk, entry.text)
                }
                companySuggestions
            }
            // The keyword ad is optional. When it is absent, payload.keywordAd keeps its default.
            entity.data.keywordAd?.let{
                payload.keywordAd = AdEntityDataMapper.transformBaseAd(it)
            }
            payload.companyList = companySuggestions
            payload.jobList = jobSuggestions
            payload.companyMatchList = companyMatchSuggestions
            result.payload = payload

        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * A null data block on success leaves payload.type at its default.
     */
    fun transformKeywordType(entity: ApiResultEntity<RecommendSearchTypeEntity>): GetKeywordTypeResult {
        val result = GetKeywordTypeResult()
        if (entity.success) {
            result.setOK()
            val data = entity.data
            val payload = GetKeywordTypeResult.Data()
            if (data != null) {
                payload.type = data.searchType
            }
            result.payload = payload
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * The certificate id becomes the Tag key, with null id as "". Name and url are copied as title
     * and uri.
     */
    private fun transformJobDetailTag(entity: CertificateEntity) =
        Tag(entity.id.orEmpty()).also {
            it.title = entity.name
            it.uri = entity.url
        }

    /**
     * A null list gives an empty list, so the job-detail constructor always gets a non-null tag
     * list.
     */
    private fun transformJobDetailTag(entity: List<CertificateEntity>?): List<Tag> {
        return if (entity == null) {
            emptyList()
        } else {
            entity.map { transformJobDetailTag(it) }
        }
    }

    /**
     * Flattens the job detail into one long positional GetJobDetailResult.Data call. Most strings
     * are made non-null with orEmpty or ?: "". Contact email and phone are built twice: as one
     * HTML string for display and as Link lists for actions.
     */
    fun transformJobDetail(entity: ApiResultEntity<JobDetailEntity>): GetJobDetailResult {
        val result = GetJobDetailResult()
        if (entity.success) {
            result.setOK()
            val data = entity.data

            // Every address field falls back to "", so JobAddressLink1 is always built, even when
            // the response has no address link.
            val jobAddressLink = data.jobAddressLink
            val jobAddressLink_lon: String = jobAddressLink?.lon ?: ""
            val jobAddressLink_lat: String = jobAddressLink?.lat ?: ""
            val jobAddressLink_desc: String = jobAddressLink?.desc ?: ""
            val jobAddressLink_title: String = jobAddressLink?.title ?: ""
            val jobAddressLink_link: String = jobAddressLink?.link ?: ""
            val jobAddressLink_action: String = jobAddressLink?.action ?: ""

            val jobAddressLink1 = GetJobDetailResult.JobAddressLink(
                jobAddressLink_lon,
                jobAddressLink_lat,
                jobAddressLink_desc,
                jobAddressLink_title,
                jobAddressLink_link,
                jobAddressLink_action
            )
            val linkList = data.roleClick?.map{
                Link(it.roleUrl, it.roleName)
            }.orEmpty()
            val contact = data.apply?.contactName ?: ""
            val address = data.apply?.contactAddress ?: ""
            val date = data.apply?.replyDays ?: ""

            // The mapping fills the email HTML as a side effect. Each address becomes a mailto
            // anchor, with "<br/>" between them. For a@x and b@x the string holds two anchors
            // joined by <br/>, and emailList holds Link("mailto:a@x", "a@x") and
            // Link("mailto:b@x", "b@x").
            val link = StringBuilder()
            val emailList = data.apply?.contactEmail?.map {
                if (link.isNotEmpty()) {
                    link.append("<br/>")
                }
                link.append("<a href=\"mailto:")
                link.append(it)
                link.append("\">")
                link.append(it)
                link.append("</a>")
                Link("mailto:$it", it)
            }.orEmpty()

            // Phone anchors are joined with ", " in the shared HTML builder, while each entry also
            // yields its own Link.
            val phone = StringBuilder()
            val titleAndPhoneList = data.apply?.contactPhone?.map { entity ->
                if (phone.isNotEmpty()) {
                    phone.append(", ")
                }
                // Traced for telArea "02", tel "12345678", type OFFICE, ext "123": the href and
                // Link uri become "tel:0212345678,123", the anchor text becomes "0212345678#123",
                // and the Link display becomes "02-12345678#123". In the uri, the comma makes a
                // dialer pause before the extension.
                val uriStringBuilder = StringBuilder(30)
                val displayStringBuilder = StringBuilder(30)
                phone.append("<a href=\"tel:")
                uriStringBuilder.append("tel:")
                if (entity.telArea != null) {
                    phone.append(entity.telArea)
                    uriStringBuilder.append(entity.telArea)
                }
                phone.append(entity.tel)
                uriStringBuilder.append(entity.tel.trim { it <= ' ' })
                // The extension is only added for type "OFFICE" and only when it is not blank
                // after trimming. Other phone types never show one.
                if (TextUtils.equals(entity.type, "OFFICE")) {
                    if (!TextUtils.isEmpty(entity.ext)) {
                        if ("" != entity.ext.trim { it <= ' ' }) {
                            phone.append(',')
                            phone.append(entity.ext)
                            uriStringBuilder.append(',')
                            uriStringBuilder.append(entity.ext)
                        }
                    }
                }
                phone.append("\">")
                if (entity.telArea != null) {
                    phone.append(entity.telArea)
                    displayStringBuilder.append(entity.telArea.trim { it <= ' ' })
                }
                // The dash only separates the number from an area code, so without telArea the
                // display is just the number.
                if (displayStringBuilder.isNotEmpty()) {
                    displayStringBuilder.append("-")
                }
                phone.append(entity.tel)
                displayStringBuilder.append(entity.tel)
                if (TextUtils.equals(entity.type, "OFFICE")) {
                    if (!TextUtils.isEmpty(entity.ext)) {
                        if ("" != entity.ext.trim { it <= ' ' }) {
                            if (!TextUtils.isEmpty(entity.ext.trim { it <= ' ' })) {
                                phone.append("#")
                                phone.append(entity.ext)
                                displayStringBuilder.append("#")
                                displayStringBuilder.append(entity.ext)
                            }
                        }
                    }
                }
                phone.append("</a>")
                Link(uriStringBuilder.toString(), displayStringBuilder.toString())
            }.orEmpty()

            val personalExam = data.personalityExam?.let {
                object : BaseLinkData() {}.apply {
                    action = it.action
                    title = it.title
                    uri = it.link
                }
            }
            val information = data.apply?.information ?: ""
            val tags = transformJobDetailTag(data.jobCategory)
            val logoURL = data.logo.orEmpty()
            val isSaved = data.saved
            val isApply = data.applied
            val upBanner = transformLinkPicDataEntity(data.upBanner)
            val bottomBanner = transformLinkPicDataEntity(data.contentBanner)
            val rightBanner = transformLinkPicDataEntityWithCenterCrop(data.rightBanner)
            val envPic = transformLinkPicDataEntity(data.envPicList)
            val facebookShareUrl = data.shareUrl.orEmpty()
            val si_share_content = data.shareContent.orEmpty()
            val work_time = data.worktime.orEmpty()
            val start_by = data.startby.orEmpty()
            val welfareData = data.welfare.orEmpty()
            val legalWelfareTags = transformLinkDataEntity(data.legalWelfareTag)
            val companyWelfareTags = transformLinkDataEntity(data.companyWelfareTag)
            val langRequireAdList = AdEntityDataMapper.transform(data.languageAd.orEmpty())
            val skillRequireAdList = AdEntityDataMapper.transform(data.skillAd.orEmpty())
            val certRequireAdList = AdEntityDataMapper.transform(data.certAd.orEmpty())
            val jobPageAdList = AdEntityDataMapper.transform(data.jobPageAd)
            val isAdvertising = data.isAdvertising
            // The special case exists only when the response has one. Its missing fields become
            // "".
            val special_case = data.specialCase?.let {
                GetJobDetailResult.SpecialCase(it.action.orEmpty(), it.link.orEmpty(), it.title.orEmpty(), it.content.orEmpty())
            }
            // Unlike the analysis mapper, a null applycnt is allowed here: title and colours fall
            // back to "", count to 0 and items to an empty list.
            val applyChart = data.applycnt.let { entity ->
                val applyChartList = entity?.detailList?.map { chartItem ->
                    GetJobAnalysisResult.ApplyChartItem(chartItem.cntDesc,
                        chartItem.isHere, chartItem.showDesc)
                }.orEmpty()
                GetJobAnalysisResult.ApplyCountChart(entity?.title ?: "", entity?.count ?: 0,
                    entity?.startColor ?: "",
                    entity?.endColor ?: "", applyChartList)
            }
            val remoteOption = data.remote?.let {
                GetJobDetailResult.RemoteOption(it.display, it.type, it.note)
            }
            val noteList = data.apply?.noteLinks?.map{
                GetJobDetailResult.NoteCase(it.action, it.title, it.desc, it.linkName, it.link)
            }.orEmpty()
            val isBlockJob = ""
            val nabiLinkData = data.nabiLink.orEmpty()
            val nabiAvailable = data.nabiShow
            val selectionEnterprise = data.selectionEnterprise.orEmpty()
            val enterprise_notice = data.interviewNoteLink.orEmpty()

            /** 合作企業 徵才廣告 */
            val isEnterpriseAdvertise = 1 == data.displayType

            // Industry stays null when jobIndustry is absent, unlike the other tag lists, which
            // become empty.
            val industry = data.jobIndustry?.let { transformJobDetailTag(it) }
            val replyStatus = data.replyStatus ?: ""
            val viewedResumeStatus = data.viewedResumeStatus ?: ""
            val enthusiasmList = RecruitmentEnthusiasm.getByJobTags(data.jobTag ?: emptyList())
            // 是否已追蹤
            val followed = data.followed
            // Null shift entries are passed to JobShiftType.getByApiValue as an empty id and name.
            val jobShiftTags = data.jobShiftTags.orEmpty().map{ entity ->
                JobShiftType.getByApiValue(entity?.id ?: "", entity?.name ?: "")
            }

            // The arguments are positional, so their order must match GetJobDetailResult.Data. The
            // applicant count is turned into text, so a missing applycnt gives "0". All dates go
            // through TimeUtil.formatTimeInSeconds with orEmpty.
            val payload = GetJobDetailResult.Data(data.jobno.orEmpty(), data.role.orEmpty(), data.upShowData?.role.orEmpty(), data.job.orEmpty(),
                data.upShowData?.job.orEmpty(), data.name.orEmpty(), data.custno.orEmpty(), data.employmentType.orEmpty(), selectionEnterprise, enterprise_notice,
                data.jobcatDescript.orEmpty(), data.needEmp.orEmpty(), transformTextEntity(data.description).orEmpty(), data.majorCatDescript.orEmpty(),
                jobAddressLink1, data.upShowData?.jobAddressArea.orEmpty(),
                data.worktype.orEmpty(), data.handicompendium.orEmpty(), data.disability.orEmpty(), data.roleStatus.orEmpty(), linkList, data.driver.orEmpty(),
                transformJobDetailTag(data.cert), data.edu.orEmpty(), data.salary.orEmpty(), data.salaryLinkUrl.orEmpty(),
                data.upShowData?.salary.orEmpty(), data.salaryNote.orEmpty(), JobSalaryType.getByApiValue(data.salaryType), data.period.orEmpty(), data.upShowData?.period.orEmpty(), data.manage.orEmpty(), data.business.orEmpty(),
                transformJobDetailTag(data.languageSkill), transformJobDetailTag(data.pcSkill), transformJobDetailTag(data.jobSkill), data.others.orEmpty(),
                (data.applycnt?.count ?: 0).toString(), TimeUtil.formatTimeInSeconds(data.appearDate).orEmpty(), TimeUtil.formatTimeInSeconds(data.upShowData?.appearDate).orEmpty(), TimeUtil.formatTimeInSeconds(data.closedate).orEmpty(),
                data.dutytime.orEmpty(), contact, link.toString(), emailList, phone.toString(), titleAndPhoneList, address, information, tags, logoURL, isSaved, isApply, upBanner, bottomBanner, rightBanner,
                envPic, facebookShareUrl, si_share_content, work_time, start_by, welfareData, legalWelfareTags, companyWelfareTags, langRequireAdList, skillRequireAdList, certRequireAdList,
                jobPageAdList, isAdvertising, special_case, applyChart, noteList, date, isBlockJob, nabiLinkData, nabiAvailable, personalExam, data.metroNearby.orEmpty(), data.metroDistance,
                remoteOption, isEnterpriseAdvertise, industry, replyStatus, viewedResumeStatus, enthusiasmList, followed, jobShiftTags)
            result.payload = payload
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * Maps two optional sections, recommendList and newList, into paginated job lists with their
     * ads and page types. A missing section leaves that side at empty defaults instead of failing.
     */
    fun transformRecommend(entity: ApiResultEntity<RecommendEntity>): GetRecommendedJobResult {
        val result = GetRecommendedJobResult()
        if (entity.success) {
            result.setOK()
            val data = entity.data
            var recommendJobsPaginationResult = PaginationResult<Job>()
            recommendJobsPaginationResult.content = emptyList()
            // Starts as the very same empty instance as the recommend result. It is only replaced
            // by a new object when newList is present.
            var recentJobsPaginationResult = recommendJobsPaginationResult
            var recommendJobsKewAdResult = emptyList<BaseAdModel>()
            var recentJobsAdResult = emptyList<BaseAdModel>()
            var recommendJobsAdResult = AdList()
            var recommendJobsPageType = 0
            var recentJobsPageType = 0
            // Stays null when newList is absent. The recommend side's ad list starts as an empty
            // AdList instead.
            var recentJobsKeywordAdResult: AdList? = null
            data?.recommendList?.let{ entity ->
                recommendJobsPaginationResult = PaginationResult()
                Api.bindPaginationEntity(recommendJobsPaginationResult, entity)
                recommendJobsPageType = entity.pageType
                recommendJobsPaginationResult.content = entity.list?.map{ entity ->
                    entity.toJob(browseHistoryRepository)
                }.orEmpty()
                // Keyword ads in the recommend section are copied with actionType forced to
                // JOB_FULL_SEARCH. Null entries are dropped, and a null list gives an empty one.
                recommendJobsKewAdResult = entity.keywordAd?.mapNotNull {
                    it?.let { adEntity ->
                        AdEntityDataMapper.transformBaseAd(adEntity).copy(action =
                        BaseAdModelActionType.JOB_FULL_SEARCH)
                    }
                }.orEmpty()
                recommendJobsAdResult = AdEntityDataMapper.transform(entity.ad)
            }
            data?.newList?.let{ entity ->
                recentJobsPaginationResult = PaginationResult()
                Api.bindPaginationEntity(recentJobsPaginationResult, entity)
                recentJobsPageType = entity.pageType
                recentJobsPaginationResult.content = entity.list?.map{ entity ->
                    entity.toJob(browseHistoryRepository)
                }.orEmpty()
                // In the recent section, the keyword ads keep whatever actionType transformBaseAd
                // gives them.
                recentJobsAdResult = entity.keywordAd?.mapNotNull {
                    it?.let { adEntity ->
                        AdEntityDataMapper.transformBaseAd(adEntity)
                    }
                }.orEmpty()
                recentJobsKeywordAdResult = AdEntityDataMapper.transform(entity.ad)
            }
            // Positional order: the recent values come before the recommend values in each pair. A
            // null sendReadTime becomes "".
            val payload = GetRecommendedJobResult.Data(recentJobsPaginationResult, recommendJobsPaginationResult,
                recentJobsAdResult, recommendJobsKewAdResult, recentJobsPageType, recommendJobsPageType, recentJobsKeywordAdResult, recommendJobsAdResult,
                data?.sendReadTime.orEmpty())
            result.payload = payload
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * Maps only the recommendList section. The page number comes from the caller instead of the
     * response.
     */
    fun transformRecommendHighReply(entity: ApiResultEntity<RecommendEntity>, page: Int): GetRecommendHighReplyResult {
        val result = GetRecommendHighReplyResult()
        if (entity.success) {
            result.setOK()

            val data = entity.data
            val payload = GetRecommendHighReplyResult.Data()
            // The payload is attached before it is filled. The later assignments change that same
            // object, so the result sees them.
            result.payload = payload
            var paginationResult = PaginationResult<Job>()
            paginationResult.content = emptyList()

            // When recommendList is absent, jobList is still set to an empty pagination result,
            // and the ads keep their defaults.
            data?.recommendList?.let{ recommendJob ->

                recommendJob.keywordAd?.mapNotNull{
                    it?.let { ad ->
                        AdEntityDataMapper.transformBaseAd(ad).copy(action =
                        BaseAdModelActionType.JOB_FULL_SEARCH)
                    }
                }?.also {
                    // keywordAd is only assigned when the response has a keyword-ad list. Null ads
                    // in that list are dropped and the rest get JOB_FULL_SEARCH.
                    payload.keywordAd = it
                }

                Api.bindPaginationEntity(paginationResult, recommendJob)
                // bindPaginationEntity runs first, so this caller-supplied page replaces whatever
                // page it copied from the entity.
                paginationResult.page = page.toLong()
                paginationResult.pageCount = paginationResult.pageCount
                paginationResult.recordCount = paginationResult.recordCount
                paginationResult.content = recommendJob.list?.map {
                    it.toJob(browseHistoryRepository)
                }.orEmpty()
                payload.ad = AdEntityDataMapper.transform(recommendJob.ad)

            }
            payload.jobList = paginationResult

        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * Builds the company job list together with its filter options. Area, job-category and
     * recommended-category entries that lack a no or a name are dropped.
     */
    fun transformOrgJob(entity: ApiResultEntity<CompanyJobListPaginationEntity>): GetCompanyJobsListResult {
        val result = GetCompanyJobsListResult()
        if (entity.success) {
            result.setOK()
            val data = entity.data
            val areaList = data?.filter?.area?.mapNotNull {
                if (it.no != null && it.name != null) AreaCat(it.no, it.name) else null
            }.orEmpty()
            val jobCatList = data?.filter?.jobcat?.mapNotNull {
                if (it.no != null && it.name != null) JobCat(it.no, it.name) else null
            }.orEmpty()
            val recommendJobCatList = data?.filter?.recommendJobcat?.mapNotNull {
                if (it.no != null && it.name != null) CompanyJobsRecommendJobCat(it.no, it.name, false) else null
            }.orEmpty()
            // Role numbers arrive as strings. One that isn't an integer, such as "abc", is
            // dropped. Integer values are passed to JobRole.getByApiValue, and mapNotNull drops
            // any null it returns.
            val jobRoleList = data?.filter?.role?.mapNotNull {
                val jobRoleValue = it.no.toIntOrNull()
                if (jobRoleValue != null) {
                    JobRole.getByApiValue(jobRoleValue)
                } else {
                    null
                }
            }.orEmpty()
            val filterModel = OrgJobPaginationListModel<Job>(data?.filter?.name.orEmpty(), jobCatList,
                recommendJobCatList, areaList, jobRoleList)
            // Paging data is copied onto the same model that carries the filter lists, so one
            // object serves both paging and filtering.
            Api.bindPaginationEntity(filterModel, data)
            filterModel.content = data.list?.map{
                it.toJob(browseHistoryRepository)
            }.orEmpty()
            result.payload = filterModel
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * A null entity gives null. Every type other than job or company maps to part-time. The
     * numeric uid becomes the string id.
     */
    fun transformSearchHistory(entity: SearchHistoryEntity?): SearchHistory? {
        if (entity != null) {
            val type = when (entity.type) {
                SearchHistoryEntity.TYPE.TYPE_JOB -> SearchHistory.TYPE.TYPE_JOB
                SearchHistoryEntity.TYPE.TYPE_COMPANY -> SearchHistory.TYPE.TYPE_COMPANY
                else -> SearchHistory.TYPE.TYPE_PART_TIME
            }
            return SearchHistory(entity.uid.toString(), type, entity.displayText,
                entity.date, entity.queryString,entity.queryStringLabel)
        }
        return null
    }

    /**
     * On success the payload is only set when data is non-null; otherwise it keeps its default,
     * even though the result is marked OK.
     */
    fun transformCancelApplyJobEntity(entity: ApiResultEntity<ApplyCancelResultEntity?>): CancelApplyJobResult {
        val result = CancelApplyJobResult()
        if (entity.success) {
            result.setOK()
            val data = entity.data
            if (data != null) {
                val payload = CancelApplyJobResult.Data(data.jobNo)
                result.payload = payload
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    /**
     * Gives the list-type string for the keyword query. A null SuggestionType, or any value other
     * than COMPANY or MIXED, gives "full_time", so the nullable return is never null here.
     */
    fun transSearchKeywordOfListType(type: SuggestionType?): String? {
        return when (type) {
            SuggestionType.COMPANY -> "company"
            SuggestionType.MIXED -> "mixed"
            else -> "full_time"
        }
    }

    /**
     * A null entity gives the generated default data. Otherwise, missing strings become "" and
     * missing lists become empty. Recruitment enthusiasm is always NONE here, whatever the entity
     * holds.
     */
    private fun transformFirebaseJobInformationResult(firebaseJobInformationEntity: FirebaseJobInformationEntity?) =
        if (firebaseJobInformationEntity != null) {
            FirebaseJobInformationResult.Data(
                jobNo = firebaseJobInformationEntity.jobNo.orEmpty(),
                custNo = firebaseJobInformationEntity.custNo.orEmpty(),
                companyName = firebaseJobInformationEntity.name.orEmpty(),
                jobName = firebaseJobInformationEntity.job.orEmpty(),
                role = transformIdValueData(firebaseJobInformationEntity.role),
                companyIndustry = transformIdValueData(firebaseJobInformationEntity.companyIndustry),
                jobArea = transformIdValueData(firebaseJobInformationEntity.jobArea),
                jobCategories = (firebaseJobInformationEntity.jobCategories ?: emptyList()).map {
                    transformIdValueData(it)
                },
                hrActiveTag = RecruitmentEnthusiasm.NONE,
                languages = (firebaseJobInformationEntity.languages ?: emptyList()).map {
                    transformIdValueData(it)
                },
                pcsSkills = (firebaseJobInformationEntity.pcsSkills ?: emptyList()).map {
                    transformIdValueData(it)
                },
                jobSkills = (firebaseJobInformationEntity.jobSkills ?: emptyList()).map {
                    transformIdValueData(it)
                },
                certs = (firebaseJobInformationEntity.certs ?: emptyList()).map {
                    transformIdValueData(it)
                }
            )
        } else {
            FirebaseJobInformationResult.Data.generate()
        }

    /**
     * Reads entity.data.isEnabled directly, so a success envelope has to carry data.
     */
    fun transToGetCompanyJobsRecommendSortSettingResult(entity: ApiResultEntity<CompanyJobRecommendSortSettingEntity>): GetCompanyJobsRecommendSortSettingResult {
        val result = GetCompanyJobsRecommendSortSettingResult()
        if (entity.success) {
            result.setOK()
            result.payload = GetCompanyJobsRecommendSortSettingResult.Data(isEnable = entity.data.isEnabled)
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    /**
     * A null entity gives IdValueData.generate(). Otherwise null id and name become "".
     */
    private fun transformIdValueData(entity: IdValueEntity?) =
        if (entity == null) {
            IdValueData.generate()
        } else {
            IdValueData(
                id = entity.id.orEmpty(),
                name = entity.name.orEmpty()
            )
        }

    companion object {
        /**
         * Decodes only when hasEncoded is true, and otherwise returns the input unchanged. Every
         * caller here passes true.
         */
        private fun decodeBase64(target: String, hasEncoded: Boolean): String =
            if (hasEncoded) BaseEntityDataMapper.decodeBase64(target) else target

        /**
         * The utm source added to the SKILL and CERT category links. The medium constants below
         * are picked per chart type in transformJobAnalysis.
         */
        private const val UTM_SOURCE_VALUE_104_APPLY = "104apply"
        private const val UTM_MEDIUM_VALUE_TOOL_LINK = "tool_link"
        private const val UTM_MEDIUM_VALUE_CERT_LINK = "cert_link"

    }
}
