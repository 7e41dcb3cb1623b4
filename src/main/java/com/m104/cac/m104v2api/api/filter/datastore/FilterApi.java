/*
 * Issues the authenticated company-filter requests: list filtered companies, remove all or one,
 * add one by customer number, and add from a list with industry and source. Each method builds the
 * base query map, then asks AuthenticationHelper for a timestamp and two authentication values for
 * the request path and HTTP verb. It passes these as headers to the matching FilterConfiguration
 * method. The path and verb given to the helper mirror the Retrofit annotation without the env
 * prefix, so changing an endpoint means changing both places.
 */
package com.m104.cac.m104v2api.api.filter.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.filter.entity.FilteredCompanyListEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class FilterApi {

    private FilterConfiguration getConfiguration(String baseUrl) {
        return RetroApiConnection.getInstance(baseUrl).getApi(FilterConfiguration.class);
    }

    public Observable<ApiResultEntity<PaginationEntity<FilteredCompanyListEntity>>> getFilteredCompany(ClientBaseMethod base) {
        FilterConfiguration config =this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // The Timestamp header takes auth.getTimestamp rather than the current time, so it is the
        // same value the helper returned with the authentication values.
        AuthenticationEntity auth = AuthenticationHelper.get(base, "/2.0/filter/company", "GET");
        return config.getFilteredCompany(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(base), param).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> cancelAllFilteredCompany(ClientBaseMethod base) {
        FilterConfiguration config =this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity auth = AuthenticationHelper.get(base, "/2.0/filter/company/all", "DELETE");
        return config.cancelAllFilteredCompany(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(base), param).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> insertFilteredCompany(ClientBaseMethod base,
                                                                    String custNo
                                                                    ) {
        FilterConfiguration config =this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // The helper receives the path with the raw custNo substituted, so "123" gives
        // /2.0/filter/company/action/123. custNo must not be null, because String.replace throws
        // NullPointerException on a null replacement.
        String uri = "/2.0/filter/company/action/{custno}".replace("{custno}", custNo);
        AuthenticationEntity auth = AuthenticationHelper.get(base, uri, "POST");
        return config.insertFilteredCompany(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(base), custNo, param).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> cancelFilteredCompany(ClientBaseMethod base,
                                                            String custNo
                                                  ) {
        FilterConfiguration config =this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        String uri = "/2.0/filter/company/action/{custno}".replace("{custno}", custNo);
        // Same path as insertFilteredCompany. Only the verb given to the helper and the Retrofit
        // method differ: DELETE instead of POST.
        AuthenticationEntity auth = AuthenticationHelper.get(base, uri, "DELETE");
        return config.cancelFilteredCompany(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(base), custNo, param).toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> insertFilteredCompanyFromList(ClientBaseMethod base,
                                                                          String custNo,
                                                                          String industry,
                                                                          String source) {
        FilterConfiguration config =this.getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // String.valueOf turns a null argument into the text "null", so a missing value is sent
        // literally rather than dropped.
        param.put("custNo", String.valueOf(custNo));
        param.put("industry", String.valueOf(industry));
        param.put("source", String.valueOf(source));
        // No customer number goes into the path here. custNo travels as a query parameter, and the
        // helper gets this fixed path with POST.
        String uri = "/2.0/filter/company/action/list/remove";
        AuthenticationEntity auth = AuthenticationHelper.get(base, uri, "POST");
        return config.insertFilteredCompanyFromList(auth.getTimestamp(), auth.getAuthentication(), auth.getAuthenticationKey(), Utils.getEnv(base), param).toObservable();
    }

}
