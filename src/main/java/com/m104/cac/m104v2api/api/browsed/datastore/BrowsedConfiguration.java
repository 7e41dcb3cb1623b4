/*
 * Declares the two Retrofit endpoints for browsed history in a package-private interface, so only
 * code in this package, such as BrowsedApi, builds calls on it. Both methods send the same three
 * authentication headers plus a fixed Api-Code header. Both also put the caller's map into the
 * query string and return a Single that yields one parsed ApiResultEntity.
 */
package com.m104.cac.m104v2api.api.browsed.datastore;

import com.m104.cac.m104v2api.api.browsed.entity.BrowsedMePaginationV2Entity;
import com.m104.cac.m104v2api.api.browsed.form.RemoveBrowsedRequestyForm;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The env path segment is marked encoded, so Retrofit inserts it without percent-escaping and any
 * slashes in it stay path separators. Only the remove call also carries a request body, which the
 * configured converter serializes.
 */
interface BrowsedConfiguration {

    /**
     * <p>
     * 取得被我瀏覽過的公司列表
     * </p>
     *
     * @param timestamp            客戶端生成的時間戳
     * @param authentication       客戶端生成的驗證碼
     * @param authenticationKey    客戶端生成的鍵
     * @param env                  環境路徑
     * @param base                 查詢參數
     * @return
     */
    @GET("{env}/2.0/browsed/v2/list")
    @Headers("Api-Code: C0401")
    Single<ApiResultEntity<BrowsedMePaginationV2Entity>> getBrowsedMeCompanyList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> base
    );

    /**
     * <p>
     * 刪除被我瀏覽過的歷史紀錄
     * </p>
     *
     * @param timestamp            客戶端生成的時間戳
     * @param authentication       客戶端生成的驗證碼
     * @param authenticationKey    客戶端生成的鍵
     * @param env                  環境路徑
     * @param base                 查詢參數
     * @param requestBody          要刪除的項目
     * @return
     */
    @POST("{env}/2.0/browsed/v2/remove")
    @Headers("Api-Code: C0402")
    Single<ApiResultEntity<MsgEntity>> deleteBrowsedMeRecord(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> base,
            @Body RemoveBrowsedRequestyForm requestBody
    );
}
