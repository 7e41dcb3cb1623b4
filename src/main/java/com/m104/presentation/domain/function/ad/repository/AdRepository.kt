/*
 * Declares the data-access contract for advertisement lookups. Every method takes the current
 * User, plus whatever ad type, URL or id it needs, and returns an RxJava Observable carrying a
 * typed result model that callers subscribe to. No state is shared between the methods, and none
 * of them needs a particular call order.
 */
package com.m104.presentation.domain.function.ad.repository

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
import com.m104.presentation.model.User

import io.reactivex.Observable

interface AdRepository {
    /**
     * Returns ads for the apply-complete case. Unlike the generic lookup it takes no AdType, so
     * the implementation decides which kind of ad is fetched.
     */
    fun getApplyCompleteAd(user: User?): Observable<GetAdListResult>

    // 通用廣告型別
    fun getGenericAdByType(user: User?, adType: AdType): Observable<GetAdListResult>

    // 多個廣告型別
    fun getMultipleAdByType(user: User?, adTypes: List<AdType>): Observable<GetMultipleAdCollectionResult>

    /**
     * Popular-keyword ads are selected by a RecommendAdType rather than an AdType, the same enum
     * the banner and search lookups below use.
     */
    fun getPopularKeywordAd(user: User?, type: RecommendAdType): Observable<GetAdListResult>

    // 推薦公司
    fun getRecommendCompanyAD(user: User?, type: RecommendCompanyAdType, adSource: String?): Observable<GetRecommendCompanyADResult>

    // 特登廣告
    fun getEnterprisePremiumAd(user: User?): Observable<GetAdListResult>

    /**
     * Emits a GetMultipleAdListResult rather than a GetAdListResult, so its result model differs
     * from the other user-only lookups.
     */
    fun getJobDirection(user: User?): Observable<GetMultipleAdListResult>

    fun getRecommendBannerAd(user: User?, type: RecommendAdType): Observable<GetRecommendAdListResult>

    // 工作搜尋文字廣告
    fun getSearchTextAd(user: User?, type: RecommendAdType): Observable<GetAdListResult>

    // 工作搜尋hashtag廣告
    fun getSearchHashTagAd(user: User?, type: RecommendAdType): Observable<GetAdListResult>

    /**
     * Shares the url, adId and adSource parameters and the GetAdListResult type with
     * transformDynamicLink, so callers choose between the two by which link conversion they need.
     */
    fun urlTransformAd(user: User?, url: String?, adId: String?, adSource: String?): Observable<GetAdListResult>

    /**
     * custno identifies the career-fair company as a plain string, and the result type differs
     * from every other lookup here.
     */
    fun getCareerFairCompanyInformation(user: User?, custno: String): Observable<AdCareerFairPromotionalInformationResult>

    fun transformDynamicLink(user: User?, url: String?, adId: String?, adSource: String?): Observable<GetAdListResult>

    fun getRecommendGiverForApply(user: User?): Observable<GetRecommendGiverForApplyResult>

    /**
     * Like getEnterprisePremiumAd, this needs only the user and yields a single GetAdListResult.
     */
    fun getMatchBannerAd(user: User?): Observable<GetAdListResult>
}
