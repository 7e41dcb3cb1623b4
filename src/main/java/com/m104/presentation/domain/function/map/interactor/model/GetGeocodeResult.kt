/*
 * Wraps a single MapGeocodeModel as the Data payload of a geocode UseCaseResult.
 */
package com.m104.presentation.domain.function.map.interactor.model

import com.m104.presentation.domain.model.map.MapGeocodeModel
import com.m104.presentation.model.UseCaseResult

class GetGeocodeResult : UseCaseResult<GetGeocodeResult.Data>() {
    data class Data(val data: MapGeocodeModel)
}
