/*
 * Retrofit interface for the match endpoints, with paths resolved against the client's base URL.
 * Insert, update and delete send their maps as form-encoded POST fields and get a BaseResult that
 * wraps a SuccessModel. The resume list and both detail lookups send their maps as GET query
 * parameters.
 */
package unnamed;

import com.e104.apis.model.BaseResult;
import com.m104.match.services.MatchedResumeWrapper;
import com.m104.match.services.MatchedRuleApiModel;
import com.m104.match.services.SuccessModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MatchApi {
    @FormUrlEncoded
    @POST("api/1.0/match/match_insert.php")
    Call<BaseResult<SuccessModel>> insertMatch(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/1.0/match/match_update.php")
    Call<BaseResult<SuccessModel>> updateMatch(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/1.0/match/match_delete.php")
    Call<BaseResult<SuccessModel>> deleteMatch(@FieldMap Map<String, String> fields);

    @GET("api/1.0/match/match_resume_list.php")
    Call<MatchedResumeWrapper> listMatchedResumes(@QueryMap Map<String, String> queries);

    /**
     * Both detail calls return the same MatchedRuleApiModel and differ only in endpoint.
     */
    @GET("api/1.0/match/match_detail.php")
    Call<MatchedRuleApiModel> getMatchDetail(@QueryMap Map<String, String> queries);

    @GET("api/1.0/match/match_detail_from_resume.php")
    Call<MatchedRuleApiModel> getMatchDetailFromResume(@QueryMap Map<String, String> queries);
}
