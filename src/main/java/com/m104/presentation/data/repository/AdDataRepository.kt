/*
 * Turns ad-related domain requests into calls on the ADApi, DirectionApi and ResumeClinicApi
 * clients and maps each raw entity into a domain result through AdEntityDataMapper. Every method
 * first builds a ClientBaseMethod from the context, the current API URL from EnvDataStoreFactory
 * and the optional user, then hands it to one client call and applies one mapper function inside
 * map. Nothing is cached between calls, so each Observable reflects the environment at the moment
 * its method was called. The job-direction method is the exception: it zips server data with a
 * fixed, locally built promotional page.
 */
package com.m104.presentation.data.repository

import android.content.Context
import com.m104.cac.m104v2api.api.ad.datastore.ADApi
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity
import com.m104.cac.m104v2api.api.direction.datastore.DirectionApi
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.resumeclinic.datastore.ResumeClinicApi
import com.m104.cac.m104v2api.data.ClientBaseMethod
import com.m104.presentation.R
import com.m104.presentation.data.mapper.AdEntityDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.constant.RecommendAdType
import com.m104.presentation.domain.constant.RecommendCompanyAdType
import com.m104.presentation.domain.function.ad.interactor.model.AdCareerFairPromotionalInformationResult
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.ad.interactor.model.GetMultipleAdCollectionResult
import com.m104.presentation.domain.function.ad.interactor.model.GetMultipleAdListResult
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendAdListResult
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendCompanyADResult
import com.m104.presentation.domain.function.ad.interactor.model.GetRecommendGiverForApplyResult
import com.m104.presentation.domain.function.ad.repository.AdRepository
import com.m104.presentation.model.User
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means every caller that gets this instance shares the three API clients below;
 * the class keeps no per-request state.
 */
@Singleton
class AdDataRepository
@Inject
constructor(
        private val mContext: Context,
        private val mEnvDataStoreFactory: EnvDataStoreFactory,
        private val adEntityDataMapper: AdEntityDataMapper
) : AdRepository {
    // The clients are created here rather than injected, once per repository instance; each call
    // passes its own ClientBaseMethod, so no user or environment is kept between calls.
    private val mADApi = ADApi()
    private val mJobDirectionApi = DirectionApi()
    private val resumeClinicApi = ResumeClinicApi()

    // Recommended banner ads for one placement type; unlike the list methods below, the entity
    // goes through transformRecommend and yields a GetRecommendAdListResult.
    override fun getRecommendBannerAd(
            user: User?,
            type: RecommendAdType
    ): Observable<GetRecommendAdListResult> {

        // Rebuilt on every call instead of stored, so a change of user or environment is picked up
        // by the next request; a null user is passed through as is.
        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        // type.type is the raw value sent to the ad endpoint; map runs on each emitted entity,
        // while an error from the request reaches the subscriber without going through the mapper.
        return mADApi.getRecommendAd(clientBaseMethod, type.type).map {
            adEntityDataMapper.transformRecommend(it)
        }
    }

    // Same pattern as the banner call, but the hashtag entity goes through the generic transform
    // into a GetAdListResult, as do the keyword and search-text calls below.
    override fun getSearchHashTagAd(
            user: User?,
            type: RecommendAdType
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.getSearchHashTagAd(clientBaseMethod, type.type).map {
            adEntityDataMapper.transform(it)
        }
    }

    override fun getPopularKeywordAd(
            user: User?,
            type: RecommendAdType
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.getKeywordAd(clientBaseMethod, type.type).map {
            adEntityDataMapper.transform(it)
        }
    }

    override fun getSearchTextAd(
            user: User?,
            type: RecommendAdType
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.getSearchAd(clientBaseMethod, type.type).map {
            adEntityDataMapper.transform(it)
        }
    }

    // Like the apply-complete and match calls below, this sends only the ClientBaseMethod, with no
    // placement type.
    override fun getEnterprisePremiumAd(
            user: User?
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.getPremiumAd(clientBaseMethod).map {
            adEntityDataMapper.transform(it)
        }
    }

    override fun getApplyCompleteAd(
            user: User?
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.getAppliedAd(clientBaseMethod).map {
            adEntityDataMapper.transform(it)
        }
    }

    override fun getMatchBannerAd(
            user: User?
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.getMatchAd(clientBaseMethod).map {
            adEntityDataMapper.transform(it)
        }
    }

    // Sends a deep link with its ad id and source for conversion; all three may be null and are
    // forwarded unchanged, and the reply goes through transformBaseAd rather than transform.
    override fun urlTransformAd(
            user: User?,
            url: String?,
            adId: String?,
            adSource: String?
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.transformDeeplink(clientBaseMethod, url, adId, adSource).map {
            adEntityDataMapper.transformBaseAd(it)
        }
    }

    // Same inputs and mapping as urlTransformAd, but calls the dynamic-link endpoint.
    override fun transformDynamicLink(
            user: User?,
            url: String?,
            adId: String?,
            adSource: String?
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
            Api.getBaseMethod(
                mContext,
                mEnvDataStoreFactory.getApiUrl(),
                user
            )

        return mADApi.transformDynamiclink(clientBaseMethod, url, adId, adSource).map {
            adEntityDataMapper.transformBaseAd(it)
        }
    }

    // adType.id selects the general ad slot; the reply uses the same generic transform as the
    // search ads.
    override fun getGenericAdByType(
            user: User?,
            adType: AdType
    ): Observable<GetAdListResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        return mADApi.getGeneralAd(clientBaseMethod, adType.id).map {
            adEntityDataMapper.transform(it)

        }
    }

    override fun getMultipleAdByType(
            user: User?,
            adTypes: List<AdType>
    ): Observable<GetMultipleAdCollectionResult> {

        val clientBaseMethod: ClientBaseMethod? =
                Api.getBaseMethod(
                        mContext,
                        mEnvDataStoreFactory.getApiUrl(),
                        user
                )

        // Ids are joined into one comma-separated value so several types cost one request: types
        // with ids 3 and 7 become "3,7". Order follows the list and duplicates are kept.
        return mADApi.getMultipleAd(clientBaseMethod, adTypes.joinToString(",") { it.id.toString() }).map {
            adEntityDataMapper.transformMultipleAd(it)

        }
    }

    // Merges the remote job-direction entry data with a fixed promotional list into one
    // GetMultipleAdListResult through the two-argument mapper transform.
    override fun getJobDirection(user: User?): Observable<GetMultipleAdListResult> {
        val clientBaseMethod: ClientBaseMethod? = Api.getBaseMethod(mContext, mEnvDataStoreFactory.apiUrl, user)
        val getJobDirectionEntity = mJobDirectionApi.getDirectionEntryData(clientBaseMethod)
        // Fixed promotional entries combined with the direction entry data
        val promo = ApiResultEntity<AdPaginationEntity>().also {
            // success is set so the local page is shaped like a successful server reply; the whole
            // object, including string resources, is built anew on each call.
            it.success = true
            it.data = AdPaginationEntity().also { resultEntity ->
                resultEntity.page = "1"
                resultEntity.pageCount = "1"
                resultEntity.pageSize = "40"
                resultEntity.recordCount = "1"
                val adList = ArrayList<AdListEntity>().apply {

                    val promo1 = AdListEntity().apply {
                        id = "promo1"
                        words = listOf(mContext.getString(R.string.data_txt_jobDirection_ad_promo1_word1),
                                mContext.getString(R.string.data_txt_jobDirection_ad_promo1_word2))
                        action = "webView"
                        param = "url=https://career.jobportal.example/"
                    }
                    add(promo1)
                    val promo2 = AdListEntity().apply {
                        id = "promo2"
                        words = listOf(mContext.getString(R.string.data_txt_jobDirection_ad_promo2_word1),
                                mContext.getString(R.string.data_txt_jobDirection_ad_promo2_word2))
                        action = "webView"
                        // The target is built from the environment API URL, so it follows the same
                        // server as the other calls: with an API URL of "X/" the parameter becomes
                        // "url=X/2.0/interconnect/transfer&url_query=…", with the query value
                        // passed unchanged.
                        param = "url=" + mEnvDataStoreFactory.apiUrl + "2" +
                                ".0/interconnect/transfer&url_query=Y2xpZW50X2lkPWd1aWRlJnRhcmdldD0lMkZwZXJzb25hbGl0eSUzRiUyNnV0bV9tZWRpdW0lM0RkaXJ0YWIlMjZ1dG1fc291cmNlJTNEbmV3YXBw"
                    }
                    add(promo2)
                    val promo3 = AdListEntity().apply {
                        id = "promo3"
                        words = listOf(mContext.getString(R.string.data_txt_jobDirection_ad_promo3_word1),
                                mContext.getString(R.string.data_txt_jobDirection_ad_promo3_word2))
                        action = "webView"
                        param = "url=https://m.jobportal.example/jobwiki/"
                    }
                    add(promo3)
                }
                resultEntity.list = adList
                // Set to an explicit empty list so the index field is never left unset.
                resultEntity.index = listOf()
            }

        }
        // zip pairs one item from each source; since the promo side emits once, at most one mapped
        // result is emitted, an error from the direction request reaches the subscriber, and if
        // that request completes without data nothing is emitted.
        return Observable.zip(
                getJobDirectionEntity,
                Observable.just(promo),
                BiFunction { postEntity, promoEntity ->
                    adEntityDataMapper.transform(postEntity, promoEntity)
                })
    }

    // Top company exposure ads for the given type; type.apiValue is the server value and adSource,
    // possibly null, is forwarded unchanged.
    override fun getRecommendCompanyAD(
        user: User?,
        type: RecommendCompanyAdType,
        adSource: String?
    ): Observable<GetRecommendCompanyADResult> {
        val clientBaseMethod: ClientBaseMethod? =
            Api.getBaseMethod(
                mContext,
                mEnvDataStoreFactory.apiUrl,
                user
            )
        return mADApi.getTopNineExposureCompany(
            clientBaseMethod,
            type.apiValue,
            adSource
        ).map {
            adEntityDataMapper.transToGetRecommendCompanyADResult(it)
        }
    }

    // Uses the resume-clinic client instead of the ad client but follows the same build, call and
    // map sequence.
    override fun getRecommendGiverForApply(user: User?): Observable<GetRecommendGiverForApplyResult> {
        val clientBaseMethod: ClientBaseMethod? = Api.getBaseMethod(
            mContext,
            mEnvDataStoreFactory.apiUrl,
            user
        )
        return resumeClinicApi.GetRecommendGiverForApply(clientBaseMethod).map {
            adEntityDataMapper.transToGetRecommendGiverForApplyResult(it)
        }
    }

    // Career fair promotional information for one company number; custno is non-null here and goes
    // straight to the ad API.
    override fun getCareerFairCompanyInformation(user: User?, custno: String): Observable<AdCareerFairPromotionalInformationResult> {
        val clientBaseMethod: ClientBaseMethod? = Api.getBaseMethod(
                mContext,
                mEnvDataStoreFactory.apiUrl,
                user
        )
        return mADApi.getCareerFairCompanyInformation(clientBaseMethod, custno).map {
            adEntityDataMapper.transToAdCareerFairPromotionalInformationResult(it)
        }
    }
}
