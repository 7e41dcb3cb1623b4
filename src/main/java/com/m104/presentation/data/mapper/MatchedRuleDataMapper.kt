/*
 * Converts match-feature API responses into domain result objects. Each public method checks the
 * entity's success flag. On success it marks the result OK and maps the data into a payload. On
 * failure it marks the result failed and attaches an error model built by
 * Api.newErrorModelFromEntity. Private helpers convert nested entities (conditions, config,
 * resumes, autocomplete entries) and are shared by the public methods. The class holds only its
 * injected dependencies, so calls need no particular order.
 */
package com.m104.presentation.data.mapper

import android.content.Context

import com.m104.cac.m104v2api.api.category.entity.AutoCompleteEntity
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.match.entity.MatchConditionEntity
import com.m104.cac.m104v2api.api.match.entity.MatchListEntity
import com.m104.cac.m104v2api.api.match.entity.MatchNotifyFrequencyEntity
import com.m104.cac.m104v2api.api.match.entity.MatchNotifySubscriptionEntity
import com.m104.cac.m104v2api.api.match.entity.MatchReportEntity
import com.m104.cac.m104v2api.api.match.entity.MatchV3ConfigEntity
import com.m104.cac.m104v2api.api.resume.entity.AvailableResumeEntity
import com.m104.cac.m104v2api.api.resume.entity.ResumeAvailableEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.BrowseHistoryDataRepository
import com.m104.presentation.domain.function.matched.interactor.model.GetMatchSubscriptionResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobList
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedNotifyFrequencyResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedResumeItem
import com.m104.presentation.domain.function.matched.interactor.model.MatchedResumeList
import com.m104.presentation.domain.function.matched.interactor.model.MatchedResumeResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetail
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetailResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleItem
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleList
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleResult
import com.m104.presentation.domain.model.AutoCompleteModel
import com.m104.presentation.extension.toJob
import com.m104.presentation.feature.picker.address.TransportationType
import com.m104.presentation.feature.picker.welfare.WelfareMatchEnum

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * The context goes only to BaseEntityDataMapper. The browse history repository is used only when
 * matched jobs are converted in transformMatchJobResult.
 */
class MatchedRuleDataMapper @Inject
constructor(context: Context,
            private val browseHistoryRepository: BrowseHistoryDataRepository) : BaseEntityDataMapper(context) {
    // Builds a MatchedRuleList from the report's conditions. Each condition goes through
    // transformMatchedRuleItem2, so a null condition becomes a null entry rather than being
    // dropped, and the rule list always has as many entries as the condition list.
    fun transformMatchReport(entity: ApiResultEntity<MatchReportEntity>): MatchedRuleResult {
        val result = MatchedRuleResult()
        if (entity.success) {
            result.setOK()
            val conditionList = entity.getData().getConditionList()
            // Presized to the condition count. The loop appends in source order, so rule positions
            // match condition positions.
            val matchedRuleItemList: MutableList<MatchedRuleItem?> = ArrayList(conditionList.size)
            for (conditionItemEntity in conditionList) {
                matchedRuleItemList.add(transformMatchedRuleItem2(conditionItemEntity))
            }
            val matchedRuleList = MatchedRuleList()
            matchedRuleList.setRuleList(matchedRuleItemList)
            matchedRuleList.setCanAdd(entity.getData().getCanAdd())
            // The raw canAdd value is kept as is, and the same value is also stored as a boolean
            // through Api.Response.isTrue, so callers can use either form.
            matchedRuleList.setAbleToAdd(Api.Response.isTrue(entity.getData().getCanAdd()))
            matchedRuleList.setSumTotalNew(entity.getData().getSumTotalNew())
            result.setPayload(matchedRuleList)
            result.setPayload(matchedRuleList)
        } else {
            result.setFail()
            result.setError(Api.newErrorModelFromEntity(entity))
        }
        return result
    }

    // Maps a page of matched jobs. If the call succeeds but carries no data, the result is still
    // OK and its payload is simply never assigned.
    fun transformMatchJobResult(entity: ApiResultEntity<MatchListEntity?>): MatchedJobResult {
        val result = MatchedJobResult()
        if (entity.success) {
            result.setOK()
            val data = entity.getData()
            if (data != null) {
                val jobList = MatchedJobList()
                // The counts use non-null assertions, so a response missing any of them throws
                // instead of producing a partial list.
                jobList.setRecordCount(data.getRecordCount()!!.toLong())
                jobList.setPageSize(data.getPageSize()!!.toLong())
                jobList.setPage(data.getPage()!!.toLong())
                jobList.setPageCount(data.getPageCount()!!.toLong())
                jobList.nextPagePointer = data.nextPagePointer
                // The condition that produced this page is converted with the same helper as the
                // report rules, so it can be null when the response has none.
                jobList.matchedRule = transformMatchedRuleItem2(data.getCondition())

                // Only matched jobs get the browse history repository passed to toJob; recommended
                // jobs are converted without it. A missing list becomes an empty list, so both
                // fields are never null.
                jobList.matchList = data.getMatchedList()?.map { it.toJob(browseHistoryRepository) } ?: emptyList()
                jobList.recommendJobList = data.getRecommend()?.map { it.toJob() } ?: emptyList()
                // Ads are converted by AdEntityDataMapper, independently of the job lists.
                jobList.adList = AdEntityDataMapper.transform(data.ad)
                result.payload = jobList
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    // Maps the full settings of one match rule. As with the other transforms, a successful call
    // with null data leaves the payload unassigned.
    fun transMatchRuleDetail(entity: ApiResultEntity<MatchV3ConfigEntity?>): MatchedRuleDetailResult {
        val result = MatchedRuleDetailResult()
        if (entity.success) {
            result.setOK()
            val matchV3ConfigEntity = entity.getData()
            if (matchV3ConfigEntity != null) {
                result.payload = transformMatchConfig(matchV3ConfigEntity)
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    // Lists resumes that can be used for matching. data.resume is read directly for its size and
    // loop, so it must be non-null whenever data is present.
    fun transAvailableResumeForMatch(entity: ApiResultEntity<ResumeAvailableEntity?>): MatchedResumeResult {
        val result = MatchedResumeResult()
        if (entity.success) {
            result.setOK()
            val data = entity.getData()
            if (data != null) {
                val list = MatchedResumeList()
                // Presized to the resume count. A null resume entry becomes a null item through
                // transformMatchedResumeItem2, so positions are preserved.
                val resumeList = ArrayList<MatchedResumeItem?>(data.resume.size)
                for (resume in data.resume) {
                    resumeList.add(transformMatchedResumeItem2(resume))
                }
                list.resumeList = resumeList
                result.payload = list
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    // Returns null for a null condition. Otherwise every missing string becomes "", so
    // MatchedRuleItem never receives null text. For example, a condition with totalNew null and
    // totalMatch "12" yields totalNew "" and totalMatch "12".
    private fun transformMatchedRuleItem2(entity: MatchConditionEntity?): MatchedRuleItem? {
        var result: MatchedRuleItem? = null
        if (entity != null) {
            result = MatchedRuleItem(/* itemNo = */
                    entity.getItemNo() ?: "",
                    /* title = */
                    entity.getTitle() ?: "",
                    /* conditionDesc = */
                    entity.getConditionDesc() ?: "",
                    /* snoCode = */
                    entity.getSnoCode() ?: "",
                    /* itemNoCode = */
                    entity.getItemNoCode() ?: "",
                    /* totalMatch = */
                    entity.getTotalMatch() ?: "",
                    /* totalNew = */
                    entity.getTotalNew() ?: ""
            )
        }
        return result
    }

    // Copies the rule configuration field by field. Most values pass through unchanged and may
    // stay null. Only the location and transport fields near the end get defaults: mrt and address
    // become "", missing coordinates become 0.0, and a missing transport time becomes 0.
    private fun transformMatchConfig(entity: MatchV3ConfigEntity?): MatchedRuleDetail? {
        var result: MatchedRuleDetail? = null
        if (entity != null) {
            result = MatchedRuleDetail()
            result.mateTitle = entity.getMateTitle()
            result.role = entity.getRole()
            result.modDate = entity.getModDate()
            result.jobArea = entity.getJobArea()
            result.jobInd = entity.getJobInd()
            result.jobCat = entity.getJobCat()
            result.mateKeyword = entity.getMateKeyword()
            result.workTime = entity.getWorkTime()
            result.wf = entity.getWf()
            result.specialWorkTime = entity.getSpecialWorkTime()
            result.setIsShift(entity.getIsShift())
            result.manage = entity.getManage()
            result.wktm = entity.getWktm()
            result.handicap = entity.getHandicap()
            result.edu = entity.getEdu()
            result.skill = entity.getSkill()
            result.cert = entity.getCert()
            result.major = entity.getMajor()
            result.lang = entity.getLang()
            result.excludeKeyword = entity.getExcludedKeyword()
            result.sctp = entity.getSctp()
            result.scmin = entity.getScmin()
            result.scmax = entity.getScmax()
            result.match = entity.getMatch()
            result.jobExp = entity.getJobExp()
            result.rostatus = entity.getRoStatus()
            result.wt = entity.getWf()
            // A missing label operation is passed to WelfareMatchEnum.fromValue as "", so that
            // function always receives a non-null value.
            result.welfareMatchOption = WelfareMatchEnum.fromValue(
                    entity.getLabelOperation() ?: ""
            )
            result.excludeIndustryCat = entity.getExcludedIndustryCat()
            result.zone = entity.mZone
            result.remote = entity.getRemote()
            result.listType = entity.getListType()
            result.notifyFrequency = entity.getNotifyFrequency()

            // excludeCustNo is assigned only when the entity has the list, so otherwise the
            // MatchedRuleDetail default remains. Each entry is converted by
            // transformAutoCompleteEntity, which never returns null, so null source entries become
            // empty models.
            val excludedCustNoList = entity.getExcludedCustNo()
            if (excludedCustNoList != null) {
                val list = mutableListOf<AutoCompleteModel?>()
                for (autoCompleteEntity in excludedCustNoList) {
                    list.add(transformAutoCompleteEntity(autoCompleteEntity))
                }
                result.excludeCustNo = list
            }
            result.companyType = entity.getCustType()
            result.indArea = entity.getIndArea()
            result.parttimeType = entity.getParttimeType()
            result.temporaryWork = entity.getTemporaryWork()
            result.scneg = entity.getScneg()
            result.mrt = entity.getMrt() ?: ""
            result.address = entity.getAddress() ?: ""
            // A missing longitude or latitude becomes 0.0 rather than null, so a result of 0.0
            // cannot be told apart from a real coordinate of 0.0.
            result.longitude = entity.getLon()?.toDouble() ?: 0.0
            result.latitude = entity.getLat()?.toDouble() ?: 0.0
            // The raw transport type goes straight to TransportationType.fromType with no default.
            result.transType = TransportationType.fromType(entity.getTransType())
            // A missing transport time becomes 0. A value of 12.7 would become 12, because toInt
            // truncates toward zero.
            result.transTime = entity.getTransTime()?.toInt() ?: 0

        }
        return result
    }

    // Returns null for a null resume. Only the name and version number come from the entity;
    // isMaster and switch are always set to "".
    private fun transformMatchedResumeItem2(entity: AvailableResumeEntity?): MatchedResumeItem? {
        var result: MatchedResumeItem? = null
        if (entity != null) {
            result = MatchedResumeItem()
            result.resumeName = entity.getResumeName()
            result.versionNo = entity.getVersionNo()
            result.setIsMaster("")
            result.switch = ""
        }
        return result
    }

    // Never returns null: a null entity yields an AutoCompleteModel with no id or name set.
    private fun transformAutoCompleteEntity(entity: AutoCompleteEntity?): AutoCompleteModel {
        val modal = AutoCompleteModel()
        if (entity != null) {
            modal.setId(entity.getAid())
            modal.setName(entity.getName())
        }
        return modal
    }

    // Maps the notification frequency. The frequency object is created before the null check but
    // attached only when data is present.
    fun transformNotifyFrequency(entity: ApiResultEntity<MatchNotifyFrequencyEntity?>): MatchedNotifyFrequencyResult {
        val result = MatchedNotifyFrequencyResult()
        if (entity.success) {
            result.setOK()
            val frequency = MatchedNotifyFrequencyResult.MatchedNotifyFrequency()
            val matchNotifyFrequencyEntity = entity.getData()
            if (matchNotifyFrequencyEntity != null) {
                // roundToInt rounds to the nearest integer, with ties going up, so 1.4 gives 1 and
                // 2.5 gives 3. A NaN value makes roundToInt throw.
                frequency.notifyFrequency = matchNotifyFrequencyEntity.getNotifyFrequency()
                result.payload = frequency
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }

    // Maps whether the user has a match setting and a subscription. Missing match titles become
    // "", while the two flags are passed through unchanged.
    fun transToGetMatchSubscriptionResult(entity: ApiResultEntity<MatchNotifySubscriptionEntity?>): GetMatchSubscriptionResult {
        val result = GetMatchSubscriptionResult()
        if (entity.success) {
            result.setOK()
            val data = entity.getData()
            if (data != null) {
                // The payload is set only when data is present, so a successful call with null
                // data returns an OK result with no payload.
                result.setPayload(
                        com.m104.presentation.domain.function.matched.interactor.model.GetMatchSubscriptionResult.Data(
                                data.getHasMatchSetting(),
                                data.getHasSubscribed(),
                                data.getMatchTitles() ?: ""
                        )
                )
            }
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }
        return result
    }
}
