/*
 * Declares the HTTP GET endpoints the category datastore uses to fetch job-category suggestions,
 * static configuration JSON files, and autocomplete and recommendation lists. Retrofit maps each
 * endpoint to an RxJava Single that emits the decoded ApiResultEntity once or fails. Every call
 * takes the same inputs: a timestamp and two authentication values sent as headers, an env string
 * placed unencoded in front of the relative path, and a map of query options. Each method also
 * sends a fixed Api-Code header of its own. The interface holds no state, and with Retrofit's
 * RxJava adapter no request is sent until the returned Single is subscribed.
 */
package com.m104.cac.m104v2api.api.category.datastore;

import com.m104.cac.m104v2api.api.category.entity.AutoCompleteResponseEntity;
import com.m104.cac.m104v2api.api.category.entity.CategoryNodeEntity;
import com.m104.cac.m104v2api.api.category.entity.NoticeEntity;
import com.m104.cac.m104v2api.api.category.entity.RecommendCategoryResultEntity;
import com.m104.cac.m104v2api.api.category.entity.ResumeAutoCompleteResponseEntity;
import com.m104.cac.m104v2api.api.category.entity.ResumeSchoolAutoCompleteResponseEntity;
import com.m104.cac.m104v2api.api.category.entity.SchoolMajorListEntity;
import com.m104.cac.m104v2api.api.category.entity.SchoolNodeEntity;
import com.m104.cac.m104v2api.api.category.entity.ShortResumeCategoryEntity;
import com.m104.cac.m104v2api.api.category.entity.SuggestedCategoryEntity;
import com.m104.cac.m104v2api.api.category.entity.UIConfigEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface CategoryConfiguration {
    /**
     * Because env is encoded = true, a value such as "api/v1" keeps its slash and gives
     * "api/v1/2.0/category/suggestion" relative to the base URL; without that flag the slash would
     * be sent as %2F. The long timestamp is sent as its decimal string. Each entry of options
     * becomes a query parameter, and a null map, key or value makes Retrofit throw when the
     * request is built. Results come wrapped in a PaginationEntity.
     */
    @Headers("Api-Code: C0501")
    @GET("{env}/2.0/category/suggestion")
    Single<ApiResultEntity<PaginationEntity<SuggestedCategoryEntity>>>
    getSuggestedCategory(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Reads version.json under env into a NoticeEntity whose SYNC list holds ConfigVersionEntity
     * items. The static JSON files are requested with the same authentication headers as the
     * dynamic endpoints.
     */
    @Headers("Api-Code: C0502")
    @GET("{env}/json/version.json")
    Single<ApiResultEntity<NoticeEntity>>
    getAppConfiguration(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Reads category.json as a paginated list of CategoryNodeEntity rows, which arrive flat with
     * their parent numbers rather than nested.
     */
    @Headers("Api-Code: C0503")
    @GET("{env}/json/category.json")
    Single<ApiResultEntity<PaginationEntity<CategoryNodeEntity>>>
    syncOtherCategoryData(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Reads school.json as a paginated list of SchoolNodeEntity rows, each carrying location
     * strings along with its codes.
     */
    @Headers("Api-Code: C0504")
    @GET("{env}/json/school.json")
    Single<ApiResultEntity<PaginationEntity<SchoolNodeEntity>>>
    syncSchoolData(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * The three salary files share UIConfigEntity as their body type and differ only in path and
     * Api-Code, so another salary file needs its own method.
     */
    @Headers("Api-Code: C0505")
    @GET("{env}/json/salary_match.json")
    Single<ApiResultEntity<UIConfigEntity>>
    getMatchSalarySettings(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Same shape as the match-salary call but reads salary_resume.json.
     */
    @Headers("Api-Code: C0506")
    @GET("{env}/json/salary_resume.json")
    Single<ApiResultEntity<UIConfigEntity>>
    getResumeSalarySettings(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Same shape again, reading salary_search.json.
     */
    @Headers("Api-Code: C0507")
    @GET("{env}/json/salary_search.json")
    Single<ApiResultEntity<UIConfigEntity>>
    getSearchSalarySettings(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * No path or query parameter is declared beyond env, so any request-specific value, such as
     * the typed text, must travel in options.
     */
    @Headers("Api-Code: C0508")
    @GET("{env}/2.0/category/autocomplete/company")
    Single<ApiResultEntity<AutoCompleteResponseEntity>>
    getCompanyAutoCompleteListV2(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Uses the same kind of input as the company call, but decodes into
     * ResumeCompanyAutoCompleteEntity entries, which add CO_SIZE, IND_CAT_NO and AREA_NO.
     */
    @Headers("Api-Code: C0509")
    @GET("{env}/2.0/category/autocomplete/resume/company")
    Single<ApiResultEntity<ResumeAutoCompleteResponseEntity>>
    getResumeCompanyAutoCompleteList(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Reads short-resume-category.json, whose groups each hold a list of CategoryBaseEntity.
     */
    @Headers("Api-Code: C0512")
    @GET("{env}/json/short-resume-category.json")
    Single<ApiResultEntity<ShortResumeCategoryEntity>>
    getShortResumeCategory(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Unlike the major, job-title and skill calls, school suggestions decode into
     * ResumeSchoolAutoCompleteEntity rather than the shared AutoCompleteEntity.
     */
    @Headers("Api-Code: C0513")
    @GET("{env}/2.0/category/autocomplete/school")
    Single<ApiResultEntity<ResumeSchoolAutoCompleteResponseEntity>>
    getSchoolAutoCompleteListV2(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Shares AutoCompleteResponseEntity with the company, job-title and skill calls.
     */
    @Headers("Api-Code: C0514")
    @GET("{env}/2.0/category/autocomplete/major")
    Single<ApiResultEntity<AutoCompleteResponseEntity>>
    getMajorAutoCompleteListV2(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Same response type as the major call; only the path and Api-Code differ.
     */
    @Headers("Api-Code: C0515")
    @GET("{env}/2.0/category/autocomplete/jobtitle")
    Single<ApiResultEntity<AutoCompleteResponseEntity>>
    getJobTitleAutoCompleteListV2(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Same response type again, under the skill path.
     */
    @Headers("Api-Code: C0516")
    @GET("{env}/2.0/category/autocomplete/skill")
    Single<ApiResultEntity<AutoCompleteResponseEntity>>
    getSkillAutoCompleteListV2(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Returns a RecommendCategoryResultEntity; the word to match goes in options.
     */
    @Headers("Api-Code: C0517")
    @GET("{env}/2.0/category/recommend/job/word")
    Single<ApiResultEntity<RecommendCategoryResultEntity>>
    getRecommendJobCategoryByWord(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * Same response type as the job recommendation, under the major path.
     */
    @Headers("Api-Code: C0518")
    @GET("{env}/2.0/category/recommend/major/word")
    Single<ApiResultEntity<RecommendCategoryResultEntity>>
    getRecommendMajorCategoryByWord(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @QueryMap Map<String, String> options
    );

    /**
     * schoolId is not marked encoded, so Retrofit percent-encodes it: a value containing "/"
     * becomes %2F and stays one path segment. A null schoolId makes the request fail to build.
     */
    @Headers("Api-Code: C0519")
    @GET("{env}/2.0/category/schools/{schoolId}/majors")
    Single<ApiResultEntity<SchoolMajorListEntity>>
    getSchoolMajorList(
        @Header("Timestamp") long timestamp,
        @Header("capp-authentication") String authentication,
        @Header("capp-authentication-key") String authenticationKey,
        @Path(value = "env", encoded = true) String env,
        @Path(value = "schoolId") String schoolId,
        @QueryMap Map<String, String> options
    );
}
