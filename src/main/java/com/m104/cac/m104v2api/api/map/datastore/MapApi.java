/*
 * Sends the geocode request: resolve a MapConfiguration for base's URL, start the query map from
 * ClientBaseBuilder.BuildBasedParam(base), add the address, sign the call with AuthenticationHelper
 * and pass Utils.getEnv(base) as the path prefix. The Single becomes an Observable.
 */
package com.m104.cac.m104v2api.api.map.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.map.entity.MapGeocodeEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class MapApi {

    private MapConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(MapConfiguration.class);
    }

    public Observable<ApiResultEntity<MapGeocodeEntity>> getGeocode(ClientBaseMethod base, String address) {
        String method = "/2.0/map/v1/geocode";
        String apiMethod = "GET";
        MapConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("address", address != null ? address : "");
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getGeocode(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }
}
