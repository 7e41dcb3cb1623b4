/*
 * Declares the data operations behind the company browse user list: fetching one page with ads,
 * marking entries read and removing entries. Each call is scoped to the given User and returns an
 * RxJava Observable that the caller subscribes to.
 */
package com.m104.presentation.domain.function.browse_user.repository

import com.m104.presentation.domain.function.browse_user.interactor.model.GetCompanyBrowseUserListResult
import com.m104.presentation.domain.model.companybrowseuser.CompanyBrowseUserData
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.Observable

interface OrgBrowseUserRepository {
    /**
     *   Fetch a page of company browse users together with the ad list.
     */
    fun getCompanyBrowseUserList(user: User, pageSize: Int, page: Int): Observable<GetCompanyBrowseUserListResult>

    /**
     *   Mark selected company browse items as read.
     */
    fun markCompanyBrowseUserItemRead(user: User, readList: List<CompanyBrowseUserData>): Observable<SimpleResult>

    /**
     *   Remove selected company browse items.
     */
    fun removeCompanyBrowseUserItems(user: User, companyNoList: List<String>, viewIds: List<String>, matchIds: List<String>): Observable<SimpleResult>
}
