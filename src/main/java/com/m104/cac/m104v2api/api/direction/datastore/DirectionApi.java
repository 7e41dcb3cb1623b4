/*
 * Each public method resolves the Retrofit interface for the caller's base URL, builds the shared
 * base query parameters, adds any paging values, and returns the call as an Observable. Every
 * request sends the current time in milliseconds as the Timestamp header. The environment segment
 * from Utils.getEnv becomes the first path part. No state is kept between calls.
 */
package com.m104.cac.m104v2api.api.direction.datastore;

import com.m104.cac.m104v2api.api.direction.entity.BlogEntryOutputEntity;
import com.m104.cac.m104v2api.api.direction.entity.DirectionEntryOutputEntity;
import com.m104.cac.m104v2api.api.direction.entity.GiverEntryOutputEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;

import io.reactivex.Observable;

import java.util.Map;

public class DirectionApi {
    /**
     * Runs on every request, so the base URL carried by each ClientBaseMethod decides which
     * RetroApiConnection instance serves that call.
     */
    private DirectionConfiguration getConfiguration(String baseUrl) {
        return RetroApiConnection.getInstance(baseUrl).getApi(DirectionConfiguration.class);
    }

    public Observable<ApiResultEntity<DirectionEntryOutputEntity>> getDirectionEntryData(ClientBaseMethod base) {
        DirectionConfiguration config = this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // toObservable turns the Single into one emission followed by completion, or into an
        // error. The HTTP call runs only when the result is subscribed.
        return config.getDirectionEntryData(System.currentTimeMillis(), Utils.getEnv(base), param).toObservable();
    }

    public Observable<ApiResultEntity<GiverEntryOutputEntity>> getGiverEntryData(ClientBaseMethod base,
                                                                                 int page,
                                                                                 int pgsz,
                                                                                 int category_id) {
        DirectionConfiguration config = this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // Paging values are sent as given, with no range check. For example, page 2, pgsz 20 and
        // category_id 0 become the query strings "2", "20" and "0".
        param.put("page", String.valueOf(page));
        param.put("pgsz", String.valueOf(pgsz));
        param.put("category_id", String.valueOf(category_id));
        return config.getGiverEntryData(System.currentTimeMillis(), Utils.getEnv(base), param).toObservable();
    }

    public Observable<ApiResultEntity<BlogEntryOutputEntity>> getBlogEntryData(ClientBaseMethod base,
                                                                               int page,
                                                                               int pgsz,
                                                                               int category_id) {
        DirectionConfiguration config = this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("page", String.valueOf(page));
        param.put("pgsz", String.valueOf(pgsz));
        param.put("category_id", String.valueOf(category_id));
        return config.getBlogEntryData(System.currentTimeMillis(), Utils.getEnv(base), param).toObservable();
    }
}
