/*
 * Declares the Retrofit GET calls for the resume clinic API. Each method returns an unexecuted
 * Call, and every QueryMap entry becomes a query parameter. Both path constants hold the same
 * value, so either one can be passed as clinicPath.
 */
package com.m104.presentation.feature.medicroom.services;

import com.m104.presentation.feature.medicroom.models.InTimeUnReadResponseModel;
import com.m104.presentation.feature.medicroom.models.TwilioTokenModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface MedicRoomApiServices {

    String OFFICIAL_CLINIC_API_PATH = "api/1.0/resumeclinic";

    String NEW_CLINIC_API_PATH = "api/1.0/resumeclinic";

    @GET("api/1.0/resumeclinic/twilio_access_token.php")
    @Headers({
            "Api-Code: " + MedicRoomApiErrorCode.TWILIO_ACCESS_TOKEN_ERROR_CODE
    })
    Call<TwilioTokenModel> requestTwilioToken(@QueryMap Map<String, String> param);

    /**
     * Because of encoded = true, the slashes in clinicPath stay unescaped, so api/1.0/resumeclinic
     * expands to api/1.0/resumeclinic/in_time_unread.php.
     */
    @GET("{clinic_path}/in_time_unread.php")
    Call<InTimeUnReadResponseModel> requestHasUnRead(@Path(value = "clinic_path", encoded = true) String clinicPath,
                                                     @QueryMap Map<String, String> param);
}
