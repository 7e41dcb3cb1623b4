/*
 * Declares the resume repository contract for fetching the recommend-category result for a User
 * and for downloading a foreigner eligibility list from a URL. Both come back as RxJava
 * Observables.
 */
package com.m104.presentation.domain.function.resume.repository

import com.m104.presentation.domain.function.resume.interactor.model.ResumeRecommendCategoryResult
import com.m104.presentation.domain.model.foreigner.EligibilityItem
import com.m104.presentation.model.User

import io.reactivex.Observable

interface ResumeRepository {

    /**
     * 取得我的履歷偏好嘗試推薦的資料
     */
    fun getResumeRecommendCategory(user: User?): Observable<ResumeRecommendCategoryResult>

    /**
     * 下載外國人的自訂內容
     */
    fun downloadForeignerCustomContent(url: String): Observable<List<EligibilityItem>>

}
