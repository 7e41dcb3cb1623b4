/*
 * Wraps the two browsed-history endpoints for RxJava callers. Each call builds the base query map
 * from the client settings, adds its own values, and gets a timestamp and authentication values
 * for its path and verb. It then hands all of this, with the environment segment, to the
 * BrowsedConfiguration proxy and turns the proxy's Single into an Observable that emits one
 * ApiResultEntity or an error.
 */
package com.m104.cac.m104v2api.api.browsed.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.browsed.entity.BrowsedMePaginationV2Entity;
import com.m104.cac.m104v2api.api.browsed.form.RemoveBrowsedRequestyForm;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

public class BrowsedApi {

    /**
     * Resolves the Retrofit proxy for the URL carried by base. It is called once per request, so a
     * changed URL in base takes effect on the next call.
     */
    private BrowsedConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(BrowsedConfiguration.class);
    }

    /**
     * <p>
     * 取得被我瀏覽過得公司
     * </p>
     *
     * @param base
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<ApiResultEntity<BrowsedMePaginationV2Entity>> getBrowsedMeCompanyList(ClientBaseMethod base, int pageIndex, int pageSize) {
        // This path equals the part after {env} in the @GET annotation of BrowsedConfiguration. It
        // is also passed with the verb to AuthenticationHelper.get, so the string and the
        // annotation must be changed together.
        String method = "/2.0/browsed/v2/list";
        String apiMethod = "GET";
        BrowsedConfiguration configuration = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // Paging goes out as query values: pageIndex 2 and pageSize 20 add page=2 and pgsz=20 to
        // the base parameters.
        param.put("page", String.valueOf(pageIndex));
        param.put("pgsz", String.valueOf(pageSize));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return configuration.getBrowsedMeCompanyList(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * <p>
     * 刪除被我瀏覽過的歷史紀錄
     * </p>
     *
     * @param base
     * @param regionId
     * @param requestBody
     * @return
     */
    public Observable<ApiResultEntity<MsgEntity>> deleteBrowsedMeRecord(ClientBaseMethod base, String regionId, RemoveBrowsedRequestyForm requestBody) {

        String method = "/2.0/browsed/v2/remove";
        String apiMethod = "POST";
        BrowsedConfiguration configuration = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // regionId is sent under the cust_no_list key. String.valueOf leaves a String unchanged
        // but turns null into the text "null".
        param.put("cust_no_list", String.valueOf(regionId));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return configuration.deleteBrowsedMeRecord(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param,
                requestBody
        ).toObservable();
    }
}
