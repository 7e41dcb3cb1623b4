/*
 * Declares getGeocode, which turns a User and an address string into an Observable of
 * GetGeocodeResult.
 */
package com.m104.presentation.domain.function.map.repository

import com.m104.presentation.domain.function.map.interactor.model.GetGeocodeResult
import com.m104.presentation.model.User

import io.reactivex.Observable

interface MapRepository {
  fun getGeocode(user: User?, address: String): Observable<GetGeocodeResult>
}
