/*
 * Each public method calls one user endpoint in the same four steps. It gets the UserConfiguration
 * service for the caller's base URL and builds the shared query parameters from the
 * ClientBaseMethod. It then asks AuthenticationHelper for the timestamp and authentication values
 * for the endpoint's path and HTTP verb. Finally it passes those, the environment segment from
 * Utils.getEnv and any payload to the service method, and turns the returned Single into an
 * Observable. No state is kept between calls, and each path/verb string matches the route
 * annotation on the service method it calls, so a route change touches both files.
 */
package com.m104.cac.m104v2api.api.user.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.user.entity.UserInfoV2Entity;
import com.m104.cac.m104v2api.api.user.entity.UserRoleResponseEntity;
import com.m104.cac.m104v2api.api.user.form.DeviceInfoUpdateForm;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public class UserApi {
    /**
     * Asks the RetroApiConnection for this base URL to supply an implementation of the
     * UserConfiguration interface, which every public method below calls through.
     */
    private UserConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(UserConfiguration.class);
    }

    public Observable<ApiResultEntity<MsgEntity>> logOutUser(ClientBaseMethod clientBaseMethod, String remind) {
        UserConfiguration mUserConfiguration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> params = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // The reason key is added only when a value is given; with null the logout request carries
        // just the base parameters.
        if (remind != null) {
            params.put("reason", remind);
        }
        // The path and verb given here are the same as the @PUT route on logOutUser, so the
        // authentication values are produced for the request actually sent.
        AuthenticationEntity entity = AuthenticationHelper.get(clientBaseMethod, "/2.0/user/logout", "PUT");
        // The three entity values fill the Timestamp and capp-authentication headers, and the env
        // value is placed as the path prefix.
        return mUserConfiguration.logOutUser(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), params)
                .toObservable();
    }

    /**
     * Unlike the other calls, login sends its identifiers and tokens as form fields in the request
     * body, while params still go on the query string.
     */
    public Observable<ApiResultEntity<UserInfoV2Entity>> logInUserV2(ClientBaseMethod clientBaseMethod, String encEviceId, String enPid, String idCard, String pushToken, String voipToken) {
        UserConfiguration mUserConfiguration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> params = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity entity = AuthenticationHelper.get(clientBaseMethod, "/2.0/user/v2/login", "POST");
        HashMap<String, String> fields = new HashMap<>();
        // String.valueOf turns a null argument into the text "null", so these three keys are
        // always present with some text, whereas the token fields below fall back to an empty
        // string.
        fields.put("en_device_id", String.valueOf(encEviceId));
        fields.put("en_pid", String.valueOf(enPid));
        fields.put("en_id_ck_n", String.valueOf(idCard));
        // Null push and VoIP tokens are sent as empty strings, so both keys always appear in the
        // form body.
        fields.put("push_token", pushToken == null? "": pushToken);
        fields.put("voip_token", voipToken == null? "": voipToken);
        return mUserConfiguration.logInUserV2(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), params, fields)
                .toObservable();
    }

    public Observable<ApiResultEntity<UserInfoV2Entity>> getUserInfoV2(ClientBaseMethod clientBaseMethod) {
        UserConfiguration mUserConfiguration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> params = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity entity = AuthenticationHelper.get(clientBaseMethod, "/2.0/user/v2/info", "GET");
        return mUserConfiguration.getUserInfoV2(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), params)
                .toObservable();
    }

    /**
     * The photo part is forwarded unchanged as the single multipart part of the upload request.
     */
    public Observable<ApiResultEntity<MsgEntity>> uploadUserAvatar(ClientBaseMethod clientBaseMethod, @Part MultipartBody.Part photo) {
        UserConfiguration mUserConfiguration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> params = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity entity = AuthenticationHelper.get(clientBaseMethod, "/2.0/user/v2/avatar", "POST");
        return mUserConfiguration.uploadUserAvatar(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), params, photo)
                .toObservable();
    }

    public Observable<ApiResultEntity<MsgEntity>> deleteUserAvatar(ClientBaseMethod clientBaseMethod) {
        UserConfiguration mUserConfiguration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> params = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // This is the same path as the upload, so only the DELETE verb given to
        // AuthenticationHelper separates the two requests' authentication values.
        AuthenticationEntity entity = AuthenticationHelper.get(clientBaseMethod, "/2.0/user/v2/avatar", "DELETE");
        return mUserConfiguration.deleteUserAvatar(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), params)
                .toObservable();
    }

    /**
     * The form object is handed to the service as the request body, and Retrofit's configured
     * converter serializes it.
     */
    public Observable<ApiResultEntity<MsgEntity>> UpdateDeviceInfo(ClientBaseMethod clientBaseMethod, DeviceInfoUpdateForm updateForm) {
        UserConfiguration mUserConfiguration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> params = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity entity = AuthenticationHelper.get(clientBaseMethod, "/2.0/user/device/info", "POST");
        return mUserConfiguration.UpdateDeviceInfo(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), params, updateForm)
                .toObservable();
    }

    public Observable<ApiResultEntity<UserRoleResponseEntity>> GetUserRole(ClientBaseMethod clientBaseMethod) {
        UserConfiguration mUserConfiguration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> params = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        // This is the only user route here under v1; the authentication path must keep that
        // segment to match the @GET route on GetUserRole.
        AuthenticationEntity entity = AuthenticationHelper.get(clientBaseMethod, "/2.0/user/v1/role", "GET");
        return mUserConfiguration.GetUserRole(entity.getTimestamp(), entity.getAuthentication(), entity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), params)
                .toObservable();
    }
}
