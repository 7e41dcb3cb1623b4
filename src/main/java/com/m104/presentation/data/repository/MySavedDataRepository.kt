/*
 * Serves saved jobs, saved companies and company subscriptions through two APIs that live as long
 * as the repository. SavedApi handles saved items and company focus status, and SubscriptionApi
 * handles subscriptions and subscribed jobs. Each method builds a fresh request base from the
 * context, the current API URL and the user. It then passes its own arguments in the order the API
 * expects and maps each reply through MySavedDataMapper. Most write operations reduce to a
 * SimpleResult, while subscribe and unsubscribe share a subscribe-specific result.
 */
package com.m104.presentation.data.repository

import android.content.Context
import android.text.TextUtils

import com.m104.cac.m104v2api.api.saved.datastore.SavedApi
import com.m104.cac.m104v2api.api.subscription.datastore.SubscriptionApi
import com.m104.presentation.data.mapper.MySavedDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.company.interactor.model.PerformCompanySearchResult
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.job.interactor.model.PerformJobSearchResult
import com.m104.presentation.domain.function.my_saved.interactor.model.FocusCompanyStatusResult
import com.m104.presentation.domain.function.my_saved.interactor.model.PerformSubscribeCompanyResult
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MySavedDataRepository @Inject constructor(
        private val context: Context,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val mySavedDataMapper: MySavedDataMapper
) : MySavedRepository {

    private val mSavedApi = SavedApi()
    private val mSubscriptionApi = SubscriptionApi()

    /**
     * The API call puts page before pageSize, which is the reverse of this signature. For example,
     * pageSize 20 and page 2 are sent as (2, 20). listType comes before the nullable source, and
     * source is forwarded as it is.
     */
    override fun getSavedJobList(user: User, pageSize: Int, page: Int, source: String?, listType: String): Observable<PerformJobSearchResult> {
        return mSavedApi.getSavedJobList(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                page,
                pageSize,
                listType,
                source)
                .map { entity ->
                    mySavedDataMapper.transformSavedJobList(entity)
                }
    }

    /**
     * Uses the same argument reordering as the saved job list, but the reply maps to a company
     * search result instead of a job one.
     */
    override fun getSavedCompanyList(user: User, pageSize: Int, page: Int, source: String?, listType: String): Observable<PerformCompanySearchResult> {
        return mSavedApi.getSavedCompanyList(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                page,
                pageSize,
                listType,
                source)
                .map { entity ->
                    mySavedDataMapper.transformSavedCompanyList(entity)
                }
    }

    /**
     * Goes to SubscriptionApi rather than SavedApi. Null area or category filters are forwarded
     * unchanged, and page again comes before pageSize.
     */
    override fun getSubscribedJobList(user: User, pageSize: Int, page: Int, filterArea: String?, filterCategory: String?): Observable<GetJobListResult> {
        return mSubscriptionApi.getSubscribedJobList(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                page,
                pageSize,
                filterArea,
                filterCategory)
                .map { entity ->
                    mySavedDataMapper.transformSubscribedJobList(entity)
                }
    }

    /**
     * An empty source is sent as an empty string, and any other value is sent as given.
     */
    override fun saveJob(user: User, jobNo: String, source: String): Observable<SimpleResult> {
        return mSavedApi.addJobToSavedList(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                jobNo,
                if (TextUtils.isEmpty(source)) "" else source)
                .map { entity ->
                    mySavedDataMapper.transformMsgEntity(entity)
                }
    }

    override fun unsaveJob(user: User, jobNo: String, source: String): Observable<SimpleResult> {
        return mSavedApi.removeJobFromSavedList(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                jobNo)
                .map { entity ->
                    mySavedDataMapper.transformMsgEntity(entity)
                }
    }

    /**
     * jobNos is forwarded as a single string, so the caller does the joining. This differs from
     * unFocusCompany, which joins a list itself.
     */
    override fun unsaveJobList(user: User, jobNos: String, source: String): Observable<SimpleResult> {
        return mSavedApi.DeleteMultipleSavedJob(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                jobNos)
                .map { entity ->
                    mySavedDataMapper.transformMsgEntity(entity)
                }
    }

    /**
     * Subscriptions are keyed by orgNo, and the reply maps to PerformSubscribeCompanyResult, the
     * same type unsubscribeCompany returns.
     */
    override fun subscribeCompany(user: User, orgNo: String): Observable<PerformSubscribeCompanyResult> {
        return mSubscriptionApi.addSubscription(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                orgNo)
                .map { entity ->
                    mySavedDataMapper.transformPerformSubscribe(entity)
                }
    }

    override fun unsubscribeCompany(user: User, orgNo: String): Observable<PerformSubscribeCompanyResult> {
        return mSubscriptionApi.cancelSubscription(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user), orgNo)
                .map { entity ->
                    mySavedDataMapper.transformPerformSubscribe(entity)
                }
    }

    /**
     * Reads the focus status of one company for the given source, and the mapper turns the reply
     * into a FocusCompanyStatusResult.
     */
    override fun getFocusCompanyStatus(user: User, companyNo: String, source: String): Observable<FocusCompanyStatusResult> {
        return mSavedApi.getSavedCompanyStatus(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                companyNo,
                source)
                .map { entity ->
                    mySavedDataMapper.transToGetFocusCompanyStatus(entity)
                }
    }

    /**
     * The domain request body is converted to the API's saved-company status entity before it is
     * sent. Only the message result of the reply is kept.
     */
    override fun updateFocusCompanyStatus(user: User, companyNo: String, body: UpdateFocusCompanyStatusRequestBody, source: String): Observable<SimpleResult> {
        return mSavedApi.updateSavedCompanyStatus(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user),
                companyNo,
                source,
                body.transToSavedCompanyStatusEntity())
                .map { entity ->
                    mySavedDataMapper.transformMsgEntity(entity)
                }
    }

    /**
     * Joins the company numbers with commas, so ["12", "34"] becomes "12,34". An empty list sends
     * an empty string.
     */
    override fun unFocusCompany(user: User, companyNoList: List<String>): Observable<SimpleResult> {
        return mSavedApi.removeMultipleSavedCompany(Api.getBaseMethod(context, envDataStoreFactory.getApiUrl(), user), companyNoList.joinToString(","))
                .map { entity ->
                    mySavedDataMapper.transformMsgEntity(entity)
                }
    }

}
