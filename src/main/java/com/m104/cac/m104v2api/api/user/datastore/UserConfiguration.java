/*
 * Retrofit service interface that declares the user endpoints; each method returns a Single that
 * emits the parsed ApiResultEntity for one request. Every method sends the same three
 * authentication headers, a fixed Api-Code header, an encoded {env} path prefix and a shared query
 * map. Only the payload style differs: login sends form fields, avatar upload sends a multipart
 * part, and device info sends a converted body. The interface is package-private and is used
 * through UserApi, which builds every argument.
 */
package com.m104.cac.m104v2api.api.user.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.user.entity.UserInfoV2Entity;
import com.m104.cac.m104v2api.api.user.entity.UserRoleResponseEntity;
import com.m104.cac.m104v2api.api.user.form.DeviceInfoUpdateForm;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface UserConfiguration {

    /*
    * 使用者登入
    */
    @POST("{env}/2.0/user/v2/login")
    @FormUrlEncoded
    @Headers("Api-Code: C2815")
    Single<ApiResultEntity<UserInfoV2Entity>> logInUserV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params,
            @FieldMap Map<String, String> fields
    );

    /*
    * 使用者登出
    * */
    @PUT("{env}/2.0/user/logout")
    @Headers("Api-Code: C2807")
    Single<ApiResultEntity<MsgEntity>> logOutUser(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );

    /*
     * 取得使用者基本資訊
     * */
    @GET("{env}/2.0/user/v2/info")
    @Headers("Api-Code: C2814")
    Single<ApiResultEntity<UserInfoV2Entity>> getUserInfoV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );

    /*
     * 上傳用戶頭像
     * */
    @Multipart
    @POST("{env}/2.0/user/v2/avatar")
    @Headers("Api-Code: F2811")
    Single<ApiResultEntity<MsgEntity>> uploadUserAvatar(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String,String> params,
            @Part MultipartBody.Part body
    );

    /**
     * 刪除用戶頭像
     */
    @DELETE("{env}/2.0/user/v2/avatar")
    @Headers("Api-Code: C2812")
    Single<ApiResultEntity<MsgEntity>> deleteUserAvatar(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );


    /*
    * 更新裝置資訊
    * */
    @POST("{env}/2.0/user/device/info")
    @Headers("Api-Code: C2809")
    Single<ApiResultEntity<MsgEntity>> UpdateDeviceInfo(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params,
            @Body DeviceInfoUpdateForm updateForm
    );

    /*
    * 取得使用者身分
    * */
    @GET("{env}/2.0/user/v1/role")
    @Headers("Api-Code: C2813")
    Single<ApiResultEntity<UserRoleResponseEntity>> GetUserRole(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String authentication,
            @Header("capp-authentication-key") String authenticationKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params
    );
}
