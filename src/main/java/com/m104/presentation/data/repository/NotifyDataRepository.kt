/*
 * Exposes the news-board notification calls through the NotifyRepository interface. Each method
 * builds a ClientBaseMethod for the given user and current API URL, calls the matching NotifyApi
 * request, and maps the raw response to a domain result through NotifyDataMapper. No state is
 * shared between calls except the single NotifyApi instance, so the methods can be called in any
 * order.
 */
package com.m104.presentation.data.repository

import android.content.Context
import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi
import com.m104.presentation.data.mapper.NotifyDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardListResult
import com.m104.presentation.domain.function.notify.interactor.model.GetNewsBoardMarqueeListResult
import com.m104.presentation.domain.function.notify.repository.NotifyRepository
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.cac.m104v2api.data.ClientBaseMethod
import io.reactivex.Observable
import javax.inject.Inject

class NotifyDataRepository @Inject constructor(
        private val context: Context,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val dataMapper: NotifyDataMapper
) : NotifyRepository {

    /**
     * One NotifyApi is created per repository and reused by every request below.
     */
    private val notifyApi = NotifyApi()

    /**
     * The user may be null here and in getNewsBoardList, and is passed unchanged to getBaseMethod;
     * the follow and unfollow methods require a non-null user.
     */
    override fun getNewsBoardMarqueeList(user: User?): Observable<GetNewsBoardMarqueeListResult> {
        return notifyApi.getPushedMessageShortList(getBaseMethod(user))
                .map { dataMapper.transToGetNewsBoardMarqueeListResult(it) }
    }

    override fun getNewsBoardList(user: User?): Observable<GetNewsBoardListResult> {
        return notifyApi.getPushedMessageDetailList(getBaseMethod(user))
                .map { dataMapper.transToGetNewsBoardListResult(it) }
    }

    /**
     * Both follow toggles share transformMsgEntity, so callers receive only a SimpleResult built
     * from the server's message entity.
     */
    override fun focusAllCompanyNews(user: User): Observable<SimpleResult> {
        return notifyApi.addAllCompanyPostFollow(getBaseMethod(user))
                .map { dataMapper.transformMsgEntity(it) }
    }

    override fun unFocusAllCompanyNews(user: User): Observable<SimpleResult> {
        return notifyApi.removeAllCompanyPostFollow(getBaseMethod(user))
                .map { dataMapper.transformMsgEntity(it) }
    }

    /**
     * The API URL is read from envDataStoreFactory on every call, so a change of environment
     * applies to the next request.
     */
    private fun getBaseMethod(user: User?): ClientBaseMethod =
            Api.getBaseMethod(context, envDataStoreFactory.apiUrl, user)
}
