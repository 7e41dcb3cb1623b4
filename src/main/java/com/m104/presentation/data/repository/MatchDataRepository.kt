/*
 * Builds the network requests for job-match rules, matched job lists, notification settings, match
 * subscriptions and resumes that can be used for matching, and turns each response into a domain
 * result. Every public method first builds a client base method from the context, the configured
 * API URL and the user. It then calls one endpoint on MatchApi or ResumeApi and maps the emitted
 * response through MatchedRuleDataMapper. Insert and update turn a flat string map into a
 * MatchUpdateConfigForm; update and delete also read the rule's identifying codes out of that same
 * map. No state is shared between calls except the API clients and the random generator, so the
 * methods can be called in any order.
 */
package com.m104.presentation.data.repository

import android.content.Context

import com.m104.cac.m104v2api.api.match.datastore.MatchApi
import com.m104.cac.m104v2api.api.match.form.GetMatchResultV3ListForm
import com.m104.cac.m104v2api.api.match.form.MatchUpdateConfigForm
import com.m104.cac.m104v2api.api.resume.datastore.ResumeApi
import com.m104.presentation.data.mapper.MatchedRuleDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.matched.interactor.model.GetMatchSubscriptionResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedJobResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedNotifyFrequencyResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedResumeResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleDetailResult
import com.m104.presentation.domain.function.matched.interactor.model.MatchedRuleResult
import com.m104.presentation.domain.function.matched.repository.MatchRepository
import com.m104.presentation.feature.matched.model.MatchParamConfig
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import java.util.Random

import javax.inject.Inject

/**
 * Implements MatchRepository by delegating to MatchApi and ResumeApi, and does no caching. Each
 * method returns the mapped Observable without subscribing to it, so nothing is sent until a
 * caller subscribes, on whatever scheduler that caller picks.
 */
class MatchDataRepository @Inject constructor(
    private val mContext: Context,
    private val mEnvDataStoreFactory: EnvDataStoreFactory,
    private val mMatchedRuleDataMapper: MatchedRuleDataMapper
) : MatchRepository {

    /**
     * Keys that callers of updateMatchedRules and deleteMatchedRules put in the query map to name
     * which rule to act on. The form builders have no case for them, so they never become form
     * fields.
     */
    companion object {
        private const val ITEM_NO_CODE = "item_no_code"
        private const val SNO_CODE = "sno_code"
    }

    /**
     * One API client of each kind is created per repository instance rather than injected, so
     * every method of an instance goes through the same MatchApi and ResumeApi objects.
     */
    private val mMatchApi = MatchApi()
    private val mResumeApi = ResumeApi()
    /**
     * Used only by getMatchedJobList, to draw a fresh hot-job offset on every request.
     */
    private val mRandom = Random()

    /**
     * Fetches the match report for the user and maps it into the list of the user's match rules.
     */
    override fun getMatchedRuleList(user: User): Observable<MatchedRuleResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mMatchApi.getMatchReportV3(clientBaseMethod)
            .map { mMatchedRuleDataMapper.transformMatchReport(it) }
    }

    /**
     * Requests one page of jobs that match a single rule, which itemNo and itemSno identify. The
     * acs argument goes to the form's asc field. nextPagePointer is passed to the API unchanged,
     * together with the page number.
     */
    override fun getMatchedJobList(
        user: User,
        itemNo: String?,
        itemSno: String?,
        order: Int,
        filterList: List<String>,
        acs: Int,
        pageSize: Int,
        page: Int,
        nextPagePointer: String
    ): Observable<MatchedJobResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        val getMatchResultV3ListForm = GetMatchResultV3ListForm().apply {
            this.page = page
            this.order = order
            this.asc = acs
            // Blank filter entries are dropped before joining, so no empty slots reach the server.
            // For example, listOf("a", "", "b") becomes "a,b", and a list holding only blanks
            // becomes an empty string.
            this.filter = filterList.filter { it.isNotEmpty() }.joinToString(",")
            // Every call draws a new value from 0 to 999, so two requests for the same page can
            // carry different offsets.
            this.hotJobOffset = mRandom.nextInt(1000) //熱門職缺隨機的時後再當成0-999的offset去搜尋
        }
        // Null rule codes are sent as empty strings, never as null.
        return mMatchApi.getMatchResultV3List(clientBaseMethod, itemNo.orEmpty(), itemSno.orEmpty(), getMatchResultV3ListForm, nextPagePointer)
            .map { mMatchedRuleDataMapper.transformMatchJobResult(it) }
    }

    /**
     * Creates a new match rule. The create endpoint takes only the form, so no rule codes are read
     * from the query.
     */
    override fun insertMatchedRules(
        user: User,
        query: Map<String, String?>
    ): Observable<SimpleResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        // Keys in the query that the builder does not recognise are dropped without any error.
        val matchUpdateConfigForm = createInsertMatchConfiguration(query)
        return mMatchApi.insertMatchConfigurationV3(clientBaseMethod, matchUpdateConfigForm)
            .map { mMatchedRuleDataMapper.transformMsgEntity(it) }
    }

    /**
     * Saves changes to an existing rule. The same query map carries both the form fields and the
     * rule's identifying codes.
     */
    override fun updateMatchedRules(
        user: User,
        query: Map<String, String?>
    ): Observable<SimpleResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        val matchUpdateConfigForm = createUpdateMatchConfiguration(query)
        // A missing or null code becomes an empty string, and the request is still sent with it.
        val itemNoCode = query[ITEM_NO_CODE].orEmpty()
        val snoCode = query[SNO_CODE].orEmpty()
        return mMatchApi.setMatchConfigurationV3(clientBaseMethod, itemNoCode, snoCode, matchUpdateConfigForm)
            .map { mMatchedRuleDataMapper.transformMsgEntity(it) }
    }

    /**
     * Deletes the rule that the two codes in the query name. No other entries in the map are used.
     */
    override fun deleteMatchedRules(user: User, query: Map<String, String?>): Observable<SimpleResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        val itemNoCode = query[ITEM_NO_CODE].orEmpty()
        val snoCode = query[SNO_CODE].orEmpty()
        return mMatchApi.deleteMatchConfigurationV3(clientBaseMethod, itemNoCode, snoCode)
            .map { mMatchedRuleDataMapper.transformMsgEntity(it) }
    }

    /**
     * Loads the full settings of one saved rule, sending null codes as empty strings. The result
     * goes through the same mapper method as getMatchedRuleDetailFromResume, so both give the same
     * result type.
     */
    override fun getMatchedRuleDetail(
        user: User,
        itemNoCode: String?,
        itemSno: String?
    ): Observable<MatchedRuleDetailResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mMatchApi.getMatchConfigurationV3(clientBaseMethod, itemNoCode.orEmpty(), itemSno.orEmpty())
            .map { mMatchedRuleDataMapper.transMatchRuleDetail(it) }
    }

    /**
     * Loads rule settings from a resume version instead of from a saved rule. A null versionNo is
     * sent as an empty string.
     */
    override fun getMatchedRuleDetailFromResume(user: User, versionNo: String?): Observable<MatchedRuleDetailResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mMatchApi.getMatchConfigurationFromResumeV3(clientBaseMethod, versionNo.orEmpty())
            .map { mMatchedRuleDataMapper.transMatchRuleDetail(it) }
    }

    /**
     * Lists the resumes that can be used for matching. The literal 1 is passed to
     * getAvailableResume as it stands.
     */
    override fun getMatchedResumeList(user: User): Observable<MatchedResumeResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mResumeApi.getAvailableResume(clientBaseMethod, 1)
            .map { mMatchedRuleDataMapper.transAvailableResumeForMatch(it) }
    }

    /**
     * Calls the read-all endpoint for the user's match rules and reduces the reply to a
     * SimpleResult.
     */
    override fun readAllMatchedRules(user: User): Observable<SimpleResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mMatchApi.readAll(clientBaseMethod)
            .map { mMatchedRuleDataMapper.transformMsgEntity(it) }
    }

    /**
     * Fetches the user's current notify-frequency setting and maps it into a
     * MatchedNotifyFrequencyResult.
     */
    override fun getNotifyFrequency(user: User): Observable<MatchedNotifyFrequencyResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mMatchApi.getNotifyFrequency(clientBaseMethod)
            .map { mMatchedRuleDataMapper.transformNotifyFrequency(it) }
    }

    /**
     * Fetches the user's overall match subscription state.
     */
    override fun getMatchSubscription(user: User): Observable<GetMatchSubscriptionResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mMatchApi.getMatchSubscription(clientBaseMethod).map { mMatchedRuleDataMapper.transToGetMatchSubscriptionResult(it) }
    }

    /**
     * The API takes an integer flag, so true is sent as 1 and false as 0.
     */
    override fun updateMatchSubscription(user: User, isSubscribeAll: Boolean): Observable<SimpleResult> {
        val clientBaseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        return mMatchApi.updateMatchSubscription(clientBaseMethod, if (isSubscribeAll) 1 else 0).map{ mMatchedRuleDataMapper.transformMsgEntity(it) }
    }

    /**
     * Copies every recognised entry of the query onto a fresh form, one key at a time. Map keys
     * are unique, so each form field is set at most once. Form fields whose keys are absent keep
     * the form's initial values. A key that is present with a null value sets a string field to
     * null.
     */
    private fun createInsertMatchConfiguration(query: Map<String, String?>): MatchUpdateConfigForm {
        val matchUpdateConfigForm = MatchUpdateConfigForm()
        for (key in query.keys) {
            when (key) {
                MatchParamConfig.SubscribeEmail.key() -> matchUpdateConfigForm.match = query[key]
                // A missing, null or non-numeric value falls back to the default frequency. For
                // example, "abc" or null gives NotifyFrequency.Default, while "3" gives 3.
                MatchParamConfig.NotifyFrequency.key() -> matchUpdateConfigForm.notifyFrequency = query[key]?.toIntOrNull() ?: MatchParamConfig.NotifyFrequency.Default.value.toInt()
                // A value that is not numeric falls back to the Disable value, so listType is
                // always set whenever this key is present.
                MatchParamConfig.HiddenReadedJob.key() -> matchUpdateConfigForm.listType = query[key]?.toIntOrNull() ?: MatchParamConfig.HiddenReadedJob.Disable.value.toInt()
                "mateTitle" -> matchUpdateConfigForm.mateTitle = query[key]
                MatchParamConfig.KEY_SEARCH_KEYWORD -> matchUpdateConfigForm.kws = query[key]
                FilterType.Type.JobType.key -> matchUpdateConfigForm.role = query[key]
                FilterType.Type.LastUpdate.key -> matchUpdateConfigForm.modDate = query[key]
                FilterType.Type.Location.key -> matchUpdateConfigForm.jobArea = query[key]
                FilterType.Type.Industry.key -> matchUpdateConfigForm.jobInd = query[key]
                FilterType.Type.JobTitle.key -> matchUpdateConfigForm.jobCat = query[key]
                FilterType.Type.Zone.key -> matchUpdateConfigForm.zone = query[key]
                FilterType.Type.RoStatus.key -> matchUpdateConfigForm.rostatus = query[key]
                FilterType.Type.OfficeHour.key -> matchUpdateConfigForm.workTime = query[key]
                FilterType.Type.Shift.key -> matchUpdateConfigForm.shift = query[key]
                FilterType.Type.SpecialWorkTime.key -> matchUpdateConfigForm.specialWorkTime = query[key]
                FilterType.Type.Manage.key -> matchUpdateConfigForm.manage = query[key]
                FilterType.Type.Disability.key -> matchUpdateConfigForm.handicap = query[key]
                FilterType.Type.Benefit.key -> matchUpdateConfigForm.wf = query[key]
                FilterType.Type.BenefitAnd.key -> matchUpdateConfigForm.labelOperation = query[key]
                FilterType.Type.Vocation.key -> matchUpdateConfigForm.wktm = query[key]
                FilterType.Type.Experience.key -> matchUpdateConfigForm.jobExp = query[key]
                FilterType.Type.Education.key -> matchUpdateConfigForm.edu = query[key]
                FilterType.Type.Major.key -> matchUpdateConfigForm.major = query[key]
                FilterType.Type.Skill.key -> matchUpdateConfigForm.skill = query[key]
                FilterType.Type.Cert.key -> matchUpdateConfigForm.cert = query[key]
                FilterType.Type.ForeignLanguage.key -> matchUpdateConfigForm.lang = query[key]
                FilterType.Type.ExcludeIndustry.key -> matchUpdateConfigForm.excludeIndustryCat = query[key]
                FilterType.Type.ExcludeKeyword.key -> matchUpdateConfigForm.excludeKeyword = query[key]
                FilterType.Type.SalaryType.key -> matchUpdateConfigForm.sctp = query[key]
                FilterType.Type.SalaryMin.key -> matchUpdateConfigForm.scmin = query[key]
                FilterType.Type.SalaryMax.key -> matchUpdateConfigForm.scmax = query[key]
                FilterType.Type.Remote.key -> matchUpdateConfigForm.remote = query[key]
                FilterType.Type.CompanyType.key -> matchUpdateConfigForm.companyType = query[key]
                FilterType.Type.ExcludeOrg.key -> matchUpdateConfigForm.excludeCustNo = query[key]
                FilterType.Type.IndustryArea.key -> matchUpdateConfigForm.indArea = query[key]
                FilterType.Type.ParttimeType.key -> matchUpdateConfigForm.parttimeType = query[key]
                FilterType.Type.TemporaryWork.key -> matchUpdateConfigForm.temporaryWork = query[key]
                FilterType.Type.Scneg.key -> matchUpdateConfigForm.scneg = query[key]
                FilterType.Type.Mrt.key -> matchUpdateConfigForm.mrt = query[key]
                FilterType.Type.Address.key -> matchUpdateConfigForm.address = query[key]
                // Coordinates and transport values have no fallback, so an unparseable string
                // leaves the field null. For example, "121.5" becomes 121.5 and "x" becomes null.
                FilterType.Type.Longitude.key -> matchUpdateConfigForm.lon = query[key]?.toDoubleOrNull()
                FilterType.Type.Latitude.key -> matchUpdateConfigForm.lat = query[key]?.toDoubleOrNull()
                FilterType.Type.TransType.key -> matchUpdateConfigForm.transType = query[key]?.toIntOrNull()
                FilterType.Type.TransTime.key -> matchUpdateConfigForm.transTime = query[key]?.toIntOrNull()
            }
        }
        return matchUpdateConfigForm
    }

    /**
     * Builds the update form with exactly the same key-to-field mapping and defaults as
     * createInsertMatchConfiguration. Any change to one mapping has to be made in the other as
     * well, or create and update will send different fields for the same query.
     */
    private fun createUpdateMatchConfiguration(query: Map<String, String?>): MatchUpdateConfigForm {
        val matchUpdateConfigForm = MatchUpdateConfigForm()
        for (key in query.keys) {
            when (key) {
                MatchParamConfig.SubscribeEmail.key() -> matchUpdateConfigForm.match = query[key]
                // Uses the same fallback rule as the insert form: a value that cannot be read as a
                // number becomes the default frequency.
                MatchParamConfig.NotifyFrequency.key() -> matchUpdateConfigForm.notifyFrequency = query[key]?.toIntOrNull() ?: MatchParamConfig.NotifyFrequency.Default.value.toInt()
                MatchParamConfig.HiddenReadedJob.key() -> matchUpdateConfigForm.listType = query[key]?.toIntOrNull() ?: MatchParamConfig.HiddenReadedJob.Disable.value.toInt()
                "mateTitle" -> matchUpdateConfigForm.mateTitle = query[key]
                MatchParamConfig.KEY_SEARCH_KEYWORD -> matchUpdateConfigForm.kws = query[key]
                FilterType.Type.JobType.key -> matchUpdateConfigForm.role = query[key]
                FilterType.Type.LastUpdate.key -> matchUpdateConfigForm.modDate = query[key]
                FilterType.Type.Location.key -> matchUpdateConfigForm.jobArea = query[key]
                FilterType.Type.Industry.key -> matchUpdateConfigForm.jobInd = query[key]
                FilterType.Type.JobTitle.key -> matchUpdateConfigForm.jobCat = query[key]
                FilterType.Type.Zone.key -> matchUpdateConfigForm.zone = query[key]
                FilterType.Type.RoStatus.key -> matchUpdateConfigForm.rostatus = query[key]
                FilterType.Type.OfficeHour.key -> matchUpdateConfigForm.workTime = query[key]
                FilterType.Type.Shift.key -> matchUpdateConfigForm.shift = query[key]
                FilterType.Type.SpecialWorkTime.key -> matchUpdateConfigForm.specialWorkTime = query[key]
                FilterType.Type.Manage.key -> matchUpdateConfigForm.manage = query[key]
                FilterType.Type.Disability.key -> matchUpdateConfigForm.handicap = query[key]
                FilterType.Type.Benefit.key -> matchUpdateConfigForm.wf = query[key]
                FilterType.Type.BenefitAnd.key -> matchUpdateConfigForm.labelOperation = query[key]
                FilterType.Type.Vocation.key -> matchUpdateConfigForm.wktm = query[key]
                FilterType.Type.Experience.key -> matchUpdateConfigForm.jobExp = query[key]
                FilterType.Type.Education.key -> matchUpdateConfigForm.edu = query[key]
                FilterType.Type.Major.key -> matchUpdateConfigForm.major = query[key]
                FilterType.Type.Skill.key -> matchUpdateConfigForm.skill = query[key]
                FilterType.Type.Cert.key -> matchUpdateConfigForm.cert = query[key]
                FilterType.Type.ForeignLanguage.key -> matchUpdateConfigForm.lang = query[key]
                FilterType.Type.ExcludeIndustry.key -> matchUpdateConfigForm.excludeIndustryCat = query[key]
                FilterType.Type.ExcludeKeyword.key -> matchUpdateConfigForm.excludeKeyword = query[key]
                FilterType.Type.SalaryType.key -> matchUpdateConfigForm.sctp = query[key]
                FilterType.Type.SalaryMin.key -> matchUpdateConfigForm.scmin = query[key]
                FilterType.Type.SalaryMax.key -> matchUpdateConfigForm.scmax = query[key]
                FilterType.Type.Remote.key -> matchUpdateConfigForm.remote = query[key]
                FilterType.Type.CompanyType.key -> matchUpdateConfigForm.companyType = query[key]
                FilterType.Type.ExcludeOrg.key -> matchUpdateConfigForm.excludeCustNo = query[key]
                FilterType.Type.IndustryArea.key -> matchUpdateConfigForm.indArea = query[key]
                FilterType.Type.ParttimeType.key -> matchUpdateConfigForm.parttimeType = query[key]
                FilterType.Type.TemporaryWork.key -> matchUpdateConfigForm.temporaryWork = query[key]
                FilterType.Type.Scneg.key -> matchUpdateConfigForm.scneg = query[key]
                FilterType.Type.Mrt.key -> matchUpdateConfigForm.mrt = query[key]
                FilterType.Type.Address.key -> matchUpdateConfigForm.address = query[key]
                // Uses the same rule as the insert form: an unparseable coordinate becomes null,
                // not a default.
                FilterType.Type.Longitude.key -> matchUpdateConfigForm.lon = query[key]?.toDoubleOrNull()
                FilterType.Type.Latitude.key -> matchUpdateConfigForm.lat = query[key]?.toDoubleOrNull()
                FilterType.Type.TransType.key -> matchUpdateConfigForm.transType = query[key]?.toIntOrNull()
                FilterType.Type.TransTime.key -> matchUpdateConfigForm.transTime = query[key]?.toIntOrNull()
            }
        }
        return matchUpdateConfigForm
    }

}
