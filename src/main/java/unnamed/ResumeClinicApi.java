/*
 * Retrofit service declaring the resume clinic endpoints: each method returns an unexecuted Call
 * for a path relative to the Retrofit base URL. GET methods send the map as query parameters and
 * POST methods send it as a form-encoded body; most also carry an Api-Code header. Responses are
 * converted to the model types, except resume content, which comes back as a raw body.
 */
package unnamed;

import com.m104.medicroom.models.ClinicFinishModel;
import com.m104.medicroom.models.GiverItemModel;
import com.m104.medicroom.models.GiverSetStatusModel;
import com.m104.medicroom.models.RequestCheckingModel;
import com.m104.medicroom.models.RequestConfirmModel;
import com.m104.medicroom.models.ResumeCandidateListModel;
import com.m104.medicroom.models.TakerFinishedModel;
import com.m104.medicroom.models.TakerUnfinisedModel;
import com.m104.medicroom.models.TakerWaitModel;
import com.m104.medicroom.models.TwilioTokenModel;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ResumeClinicApi {

    @Headers("Api-Code: C1201")
    @GET("api/1.0/resumeclinic/giver_detail.php")
    Call<GiverItemModel> getGiverDetail(@QueryMap Map<String, String> params);

    @Headers("Api-Code: C1202")
    @GET("api/1.0/resumeclinic/taker_detail.php")
    Call<TakerFinishedModel>getTakerDetail(@QueryMap Map<String,String> params);

    @Headers("Api-Code: C1203")
    @GET("api/1.0/resumeclinic/giver_list.php")
    Call<TakerUnfinisedModel> getGiverList(@QueryMap Map<String,String> params);

    @Headers("Api-Code: C1204")
    @GET("api/1.0/resumeclinic/taker_check_resume.php")
    Call<ResumeCandidateListModel> getResumeCandidates(@QueryMap Map<String,String> params);

    @Headers("Api-Code: C1205")
    @FormUrlEncoded
    @POST("api/1.0/resumeclinic/taker_apply.php")
    Call<RequestCheckingModel> applyAsTaker(@FieldMap Map<String, String> params);

    @Headers("Api-Code: C1206")
    @FormUrlEncoded
    @POST("api/1.0/resumeclinic/giver_confirm.php")
    Call<RequestConfirmModel> confirmAsGiver(@FieldMap Map<String, String> params);

    @Headers("Api-Code: C1207")
    @FormUrlEncoded
    @POST("api/1.0/resumeclinic/taker_confirm.php")
    Call<RequestConfirmModel> confirmAsTaker(@FieldMap Map<String, String> params);

    @Headers("Api-Code: C1208")
    @GET("api/1.0/resumeclinic/twilio_access_token.php")
    Call<TwilioTokenModel> getTwilioToken(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/1.0/resumeclinic/clinic_join.php")
    Call<ClinicFinishModel> joinClinic(@FieldMap Map<String, String> params);

    @Headers("Api-Code: C1211")
    @FormUrlEncoded
    @POST("api/1.0/resumeclinic/clinic_finish.php")
    Call<ClinicFinishModel> finishClinic(@FieldMap Map<String, String> params);

    /**
     * Sent as a GET, so the status parameters travel in the query string, not a form body.
     */
    @Headers("Api-Code: C1209")
    @GET("api/1.0/resumeclinic/giver_set_status.php")
    Call<GiverSetStatusModel> setGiverStatus(@QueryMap Map<String, String> params);

    /**
     * The body is not converted; the caller reads it and must close it to free the connection.
     */
    @Headers("Api-Code: C1210")
    @GET("api/1.0/resumeclinic/resume_content.php")
    Call<ResponseBody> getResumeContent(@QueryMap Map<String, String> params);

    @Headers("Api-Code: C1212")
    @GET("api/1.0/resumeclinic/taker_wait.php")
    Call<TakerWaitModel> getTakerWait(@QueryMap Map<String, String> params);
}
