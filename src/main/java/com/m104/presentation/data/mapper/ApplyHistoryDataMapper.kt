/*
 * Converts job-application-history API responses (detail, paged list and resume analysis report)
 * into domain result objects. Each one is marked OK or failed, and on failure it carries the error
 * model built from the entity. On the detail path, the info block becomes one ApplyData with a
 * chosen display action. The log list is reversed, converted and keyed by type, then rebuilt into
 * a fixed APPLY, READ_RESUME, COMPANY_TALK sequence, with gaps filled by placeholder logs from
 * ApplyLogHelper. The class is injected as a singleton, so the lazily built helper is shared by
 * every call.
 */
package com.m104.presentation.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.apply.entity.AppliedDetailEntity
import com.m104.cac.m104v2api.api.apply.entity.AppliedJobListEntity
import com.m104.cac.m104v2api.api.apply.entity.AppliedLogEntity
import com.m104.cac.m104v2api.api.apply.entity.AppliedResumeReportEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.general.entity.PaginationWithAdEntity
import com.m104.presentation.data.helper.ApplyLogHelper
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyData
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayAction
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyDisplayType
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLog
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogProgressStepStatus
import com.m104.presentation.domain.function.apply_history.interactor.model.ApplyLogType
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryDetailResult
import com.m104.presentation.domain.function.apply_history.interactor.model.GetApplyHistoryListResult
import com.m104.presentation.domain.function.job.interactor.model.GetResumeAnalysisReportResult
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsData
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsType
import com.m104.presentation.feature.resume_analysis_improvement.model.ResumeAnalysisImprovementSuggestionsTypeStatus
import com.m104.presentation.model.ResumeType
import com.m104.presentation.util.utilities.TimeUtil

import java.util.UUID

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ApplyHistoryDataMapper @Inject constructor(
    context: Context
) : BaseEntityDataMapper(context) {
    /**
     * Built from the constructor context the first time createDefaultLog needs a placeholder log,
     * and reused after that.
     */
    val applyLogHelper: ApplyLogHelper by lazy {
        ApplyLogHelper(context)
    }

    /**
     * The payload is filled only when the response succeeds and data is non-null, so a success
     * with null data returns OK with no payload. A payload with a null info block has logs but no
     * applyData.
     */
    fun transformApplyDetail(entity: ApiResultEntity<AppliedDetailEntity>): GetApplyHistoryDetailResult {
        val result = GetApplyHistoryDetailResult()

        if (entity.success) {
            result.setOK()
            entity.data?.apply {
                val resultPayload = GetApplyHistoryDetailResult.Data()

                resultPayload.channelId = channelId

                info?.apply {
                    // The id is a fresh random UUID on every call, so transforming the same
                    // response twice gives different ids. A missing resume yields an empty version
                    // number and snapshot 0.
                    val applyData = ApplyData(
                        applyNo = UUID.randomUUID().toString(),
                        jobNo = jobno,
                        jobName = job,
                        applyDate = TimeUtil.formatTimeInSeconds(appearDateUtc),
                        orgNo = custno,
                        orgName = name,
                        isJobOpen = Api.Response.isTrue(jobOn),
                        coarseLocation = jobAddrNoDescript,
                        salary = salary,
                        seniorityReq = period,
                        isOrgRead = false,
                        isOrgReplied = false,
                        source = source,
                        displayAction = if (canCancel) {
                            // Cancellation takes priority over analysis. For example, canCancel
                            // true with canAnalysis true gives CancelApply. Analysis is offered
                            // only when a resume exists and its canAnalysis is true, and
                            // everything else gets NoAction.
                            ApplyDisplayAction.CancelApply(countDown = cancelCountDown.toLong())
                        } else if (resume?.canAnalysis == true) {
                            ApplyDisplayAction.ApplyAnalyze()
                        } else {
                            ApplyDisplayAction.NoAction()
                        },
                        resumeNo = resume?.versionNo ?: "",
                        snapshotId = resume?.snapshotId?.toLong() ?: 0L,
                        replyStatus = replyStatus ?: "",
                        applyDisplayType = ApplyDisplayType.transformApplyDisplayType(applyHintType = applyHintType ?: ""),
                        replyDays = replyDays
                    )

                    resultPayload.applyData = applyData
                }

                // The API returns the logs newest first
                resultPayload.applyLogList = buildCompleteApplyLogs((log ?: emptyList()).reversed())

                result.payload = resultPayload
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * Ads are mapped from listAd, and each page item goes through the lambda, where a null item or
     * null field falls back to an empty string, false or a fixed default. Unlike the detail path,
     * the id here is the item's applyNo. The list never carries an action, resume data, hint type
     * or reply days.
     */
    fun transformApplyHistoryList(entity: ApiResultEntity<PaginationWithAdEntity<AppliedJobListEntity>>): GetApplyHistoryListResult {
        val result = GetApplyHistoryListResult()

        if (entity.success) {
            result.setOK()

            entity.data?.apply {
                result.adList = AdEntityDataMapper.transform(listAd)
                result.payload = transformPaginationEntity(this) { item ->
                    ApplyData(
                        applyNo = item?.applyNo ?: "",
                        jobNo = item?.jobno ?: "",
                        jobName = item?.job ?: "",
                        applyDate = TimeUtil.formatTimeInSeconds(item?.appearDateUtc),
                        orgNo = item?.custno ?: "",
                        orgName = item?.name ?: "",
                        isJobOpen = Api.Response.isTrue(item?.jobOn),
                        coarseLocation = item?.jobAddrNoDescript ?: "",
                        salary = item?.salary ?: "",
                        seniorityReq = item?.period ?: "",
                        isOrgRead = Api.Response.isTrue(item?.isCustRead),
                        isOrgReplied = Api.Response.isTrue(item?.isCustSend),
                        source = item?.source ?: "",
                        displayAction = ApplyDisplayAction.NoAction(),
                        resumeNo = "",
                        snapshotId = 0L,
                        replyStatus = item?.replyStatus ?: "",
                        applyDisplayType = ApplyDisplayType.UnDefine,
                        replyDays = 0
                    )
                }
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * The report becomes four improvement items in a fixed order: category, experience, skill,
     * autobiography. Each status is looked up from the matching raw API value.
     */
    fun transToGetResumeAnalysisReportResult(entity: ApiResultEntity<AppliedResumeReportEntity>): GetResumeAnalysisReportResult {
        val result = GetResumeAnalysisReportResult()

        if (entity.success) {
            result.setOK()

            result.setPayload(GetResumeAnalysisReportResult.Data(
                resumeNo = entity.data.versionNo,
                resumeType = ResumeType.transform(entity.data.type),
                report = arrayListOf(
                    ResumeAnalysisImprovementSuggestionsData(
                        type = ResumeAnalysisImprovementSuggestionsType.APPLICATION_CATEGORY,
                        status = ResumeAnalysisImprovementSuggestionsTypeStatus.getByApiValue(entity.data.jobCategory)
                    ),
                    ResumeAnalysisImprovementSuggestionsData(
                        type = ResumeAnalysisImprovementSuggestionsType.WORK_EXPERIENCE,
                        status = ResumeAnalysisImprovementSuggestionsTypeStatus.getByApiValue(entity.data.experience)
                    ),
                    ResumeAnalysisImprovementSuggestionsData(
                        type = ResumeAnalysisImprovementSuggestionsType.SPECIAL_SKILL,
                        status = ResumeAnalysisImprovementSuggestionsTypeStatus.getByApiValue(entity.data.skill)
                    ),
                    ResumeAnalysisImprovementSuggestionsData(
                        type = ResumeAnalysisImprovementSuggestionsType.AUTOBIOGRAPHY,
                        status = ResumeAnalysisImprovementSuggestionsTypeStatus.getByApiValue(entity.data.autobiography)
                    )
                )
            ))
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }

    /**
     * The logs go through this pipeline in order: convert, key by type, then emit by the fixed
     * type order. The API's own order therefore only decides which entry wins when a type repeats.
     */
    private fun buildCompleteApplyLogs(apiLogs: List<AppliedLogEntity>): List<ApplyLog> {
        val convertedLogs = convertApiLogs(apiLogs)
        val existingLogsMap = buildExistingLogsMap(convertedLogs)
        val orderedTypes = listOf(
            ApplyLogType.APPLY,
            ApplyLogType.READ_RESUME,
            ApplyLogType.COMPANY_TALK
        )

        return buildOrderedLogs(orderedTypes, existingLogsMap)
    }

    /**
     * Every real log is marked COMPLETED. appearDateUtc is read as seconds and multiplied by 1000
     * for milliseconds, so "1700000000" becomes 1700000000000. A null or non-numeric value becomes
     * 0. The type code may map to null.
     */
    private fun convertApiLogs(apiLogs: List<AppliedLogEntity>): List<ApplyLog> {
        return apiLogs.map { log ->
            ApplyLog(
                msg = log.msg ?: "",
                type = ApplyLogType.fromTypeCode(log.type),
                appearDateRaw = log.appearDateUtc ?: "",
                appearDateFormat = TimeUtil.formatDateAndTime((log.appearDateUtc?.toLongOrNull() ?: 0L) * 1000L),
                status = ApplyLogProgressStepStatus.COMPLETED
            )
        }
    }

    /**
     * Logs whose type is null are dropped. For duplicate types, toMap keeps the last one, and
     * since the list arrives oldest first, the newest log of each type wins.
     */
    private fun buildExistingLogsMap(convertedLogs: List<ApplyLog>): Map<ApplyLogType, ApplyLog> {
        return convertedLogs
            .mapNotNull { log -> log.type?.let { type -> type to log } }
            .toMap()
    }

    /**
     * Types for which getLogForType returns null are left out, so the result can be shorter than
     * standardTypes.
     */
    private fun buildOrderedLogs(
        standardTypes: List<ApplyLogType>,
        existingLogsMap: Map<ApplyLogType, ApplyLog>
    ): List<ApplyLog> {
        return standardTypes.mapNotNull { type ->
            getLogForType(type, existingLogsMap)
        }
    }

    /**
     * A real log for the type always wins. Otherwise a placeholder is produced only if
     * shouldAddDefaultLog allows it.
     */
    private fun getLogForType(
        type: ApplyLogType,
        existingLogsMap: Map<ApplyLogType, ApplyLog>
    ): ApplyLog? {
        return existingLogsMap[type] ?: if (shouldAddDefaultLog(type, existingLogsMap)) {
            createDefaultLog(type)
        } else {
            null
        }
    }

    /**
     * READ_RESUME is the only type that can be omitted, and only when a real COMPANY_TALK log
     * exists. For example, logs [APPLY, COMPANY_TALK] give those two, while [APPLY] gives APPLY
     * plus default READ_RESUME and COMPANY_TALK entries.
     */
    private fun shouldAddDefaultLog(
        type: ApplyLogType,
        existingLogsMap: Map<ApplyLogType, ApplyLog>
    ): Boolean = when (type) {
        ApplyLogType.APPLY -> {
            // Apply 固定顯示
            true
        }
        ApplyLogType.READ_RESUME -> {
            // Read Resume 在 Company Talk 不存在時才顯示
            existingLogsMap[ApplyLogType.COMPANY_TALK] == null
        }
        ApplyLogType.COMPANY_TALK -> {
            // 如果CompanyTalk存在，會利用上面getLogForType()取得
            true
        }
    }

    /**
     * Calling this triggers applyLogHelper's lazy creation. Because this when is an expression
     * over the enum, adding an ApplyLogType requires a new branch here and in shouldAddDefaultLog.
     */
    private fun createDefaultLog(type: ApplyLogType): ApplyLog = when (type) {
        ApplyLogType.APPLY -> applyLogHelper.defaultTypeApply()
        ApplyLogType.READ_RESUME -> applyLogHelper.defaultTypeReadResume()
        ApplyLogType.COMPANY_TALK -> applyLogHelper.defaultTypeCompanyTalk()
    }
}
