/*
 * Converts a geocode API result into a GetGeocodeResult. On success the payload holds a
 * MapGeocodeModel built from the address, longitude and latitude, with an empty address or 0.0
 * coordinates when the response leaves them out. On failure the result is marked failed and
 * carries an error model built from the entity.
 */
package com.m104.presentation.data.mapper

import android.content.Context
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity
import com.m104.cac.m104v2api.api.map.entity.MapGeocodeEntity
import com.m104.presentation.data.net.Api
import com.m104.presentation.domain.function.map.interactor.model.GetGeocodeResult
import com.m104.presentation.domain.model.map.MapGeocodeModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MapDataMapper @Inject
constructor(context: Context) : BaseEntityDataMapper(context) {
    //region geocode
    fun transToGetGeocodeResult(entity: ApiResultEntity<MapGeocodeEntity>): GetGeocodeResult {
        val result = GetGeocodeResult()
        if (entity.success) {
            result.setOK()
            result.payload = GetGeocodeResult.Data(MapGeocodeModel(entity.data?.address
                    ?: "", entity.data?.lon ?: 0.0, entity.data?.lat ?: 0.0))
        } else {
            result.setFail()
            result.error = Api.newErrorModelFromEntity(entity)
        }

        return result
    }
    //endregion
}
