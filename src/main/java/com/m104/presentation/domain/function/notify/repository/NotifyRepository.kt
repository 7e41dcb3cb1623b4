/*
 * Declares the data operations for news boards, marquee items and following or unfollowing all
 * company news. Each takes the current user and returns an RxJava Observable of a typed result.
 */
package com.m104.presentation.domain.function.notify.repository

import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardListResult
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardMarqueeListResult
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import io.reactivex.Observable

interface NotifyRepository {

    fun getNewsBoardList(user: User?): Observable<GetNewsBoardListResult>

    fun getNewsBoardMarqueeList(user: User?): Observable<GetNewsBoardMarqueeListResult>

    fun focusAllCompanyNews(user: User): Observable<SimpleResult>

    fun unFocusAllCompanyNews(user: User): Observable<SimpleResult>

}
