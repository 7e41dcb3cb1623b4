/*
 * Turns an address into a geocode result. It sends the address to MapApi with a request base built
 * from the context, the current API URL and an optional user, then maps each reply through
 * MapDataMapper.
 */
package com.m104.presentation.data.repository

import android.content.Context

import com.m104.cac.m104v2api.api.map.datastore.MapApi
import com.m104.cac.m104v2api.data.ClientBaseMethod
import com.m104.presentation.data.mapper.MapDataMapper
import com.m104.presentation.data.net.Api
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory
import com.m104.presentation.domain.function.map.interactor.model.GetGeocodeResult
import com.m104.presentation.domain.function.map.repository.MapRepository
import com.m104.presentation.model.User

import io.reactivex.Observable

import javax.inject.Inject

/**
 * This class is not scoped as a singleton, so each injection creates its own MapApi.
 */
class MapDataRepository @Inject constructor(
        private val context: Context,
        private val envDataStoreFactory: EnvDataStoreFactory,
        private val dataMapper: MapDataMapper
): MapRepository {
    private val mapApi = MapApi()

    /**
     * The user may be null here, and it is passed on unchanged.
     */
    private fun getBaseMethod(user: User?): ClientBaseMethod = Api.getBaseMethod(
            context,
            envDataStoreFactory.getApiUrl(),
            user
    )

    override fun getGeocode(user: User?, address: String): Observable<GetGeocodeResult> {
        return mapApi.getGeocode(getBaseMethod(user), address)
                .map {
                    dataMapper.transToGetGeocodeResult(it)
                }
    }
}
