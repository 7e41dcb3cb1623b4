/*
 * Sends the category, settings and autocomplete requests. Every public method follows the same
 * order: resolve a CategoryConfiguration for base's URL, start the query map from
 * ClientBaseBuilder.BuildBasedParam(base), and add that call's own values. It then asks
 * AuthenticationHelper for the timestamp and authentication values for the call's path and verb,
 * and passes them with Utils.getEnv(base) to the matching proxy method. The Single it returns
 * becomes an Observable that emits one result or one error.
 */
package com.m104.cac.m104v2api.api.category.datastore;

import com.m104.cac.entity.AuthenticationEntity;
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
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Has no fields, so one instance can serve any number of bases; all request state comes from the
 * ClientBaseMethod argument.
 */
public class CategoryApi {
    /**
     * Called once per request with base.getUrl(), so a URL change in base applies to the next
     * request.
     */
    private CategoryConfiguration getConfiguration(String url) {
        return RetroApiConnection.getInstance(url).getApi(CategoryConfiguration.class);
    }

    /**
     * Requests /json/version.json with only the base parameters and maps the reply to
     * NoticeEntity. The same path string goes to AuthenticationHelper.get, so moving the endpoint
     * means updating this string as well as the proxy declaration.
     */
    public Observable<ApiResultEntity<NoticeEntity>> getAppConfiguration(ClientBaseMethod base) {
        String method = "/json/version.json";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        // The authentication data is fetched after the query map is built, but it takes only base,
        // path and verb, so the query values are not among its inputs.
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getAppConfiguration(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Loads the other-category tree as a PaginationEntity of CategoryNodeEntity. No paging value
     * is added, so the whole reply arrives as one emitted result.
     */
    public Observable<ApiResultEntity<PaginationEntity<CategoryNodeEntity>>> syncOtherCategoryData(ClientBaseMethod base) {
        String method = "/json/category.json";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.syncOtherCategoryData(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Follows the category sync flow but reads /json/school.json and yields SchoolNodeEntity
     * pages, again sending only the base map.
     */
    public Observable<ApiResultEntity<PaginationEntity<SchoolNodeEntity>>> syncSchoolData(ClientBaseMethod base) {
        String method = "/json/school.json";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.syncSchoolData(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * The three salary-setting calls share UIConfigEntity as their result and differ only in the
     * JSON path and the proxy method they call. This one reads salary_match.json, and each path
     * must stay paired with its own proxy method when they are edited.
     */
    public Observable<ApiResultEntity<UIConfigEntity>> getMatchSalarySettings(ClientBaseMethod base) {
        String method = "/json/salary_match.json";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getMatchSalarySettings(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Reads salary_resume.json with no added parameters.
     */
    public Observable<ApiResultEntity<UIConfigEntity>> getResumeSalarySettings(ClientBaseMethod base) {
        String method = "/json/salary_resume.json";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getResumeSalarySettings(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Reads salary_search.json, again with the base map alone.
     */
    public Observable<ApiResultEntity<UIConfigEntity>> getSearchSalarySettings(ClientBaseMethod base) {
        String method = "/json/salary_search.json";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getSearchSalarySettings(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Adds search_type and kws to the base map. For example, searchType 1 with keyword "sales"
     * sends search_type=1 and kws=sales. The keyword goes in unchanged, so trimming or blank
     * checks must happen before this call.
     */
    public Observable<ApiResultEntity<PaginationEntity<SuggestedCategoryEntity>>> getSuggestedCategory(
            ClientBaseMethod base, int searchType, String keyword
    ) {
        String method = "/2.0/category/suggestion";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("search_type", String.valueOf(searchType));
        param.put("kws", keyword);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getSuggestedCategory(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * School autocomplete sends the typed text as kws and pgsz as text. For example, kws "tai"
     * with pgsz 10 adds kws=tai and pgsz=10 before authentication is computed.
     */
    public Observable<ApiResultEntity<ResumeSchoolAutoCompleteResponseEntity>> getSchoolAutoCompleteListV2(
            ClientBaseMethod base, String kws, int pgsz
    ) {
        String method = "/2.0/category/autocomplete/school";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("kws",kws);
        param.put("pgsz",String.valueOf(pgsz));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getSchoolAutoCompleteListV2(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Company autocomplete takes one extra int, type, which is turned into text like pgsz. Its
     * meaning is not interpreted here; it is passed through as given.
     */
    public Observable<ApiResultEntity<AutoCompleteResponseEntity>> getCompanyAutoCompleteListV2(
            ClientBaseMethod base, String kws, int pgsz, int type
    ) {
        String method = "/2.0/category/autocomplete/company";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("kws",kws);
        param.put("pgsz",String.valueOf(pgsz));
        param.put("type",String.valueOf(type));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getCompanyAutoCompleteListV2(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Major autocomplete uses the same kws and pgsz pair as the school lookup but returns the
     * shared AutoCompleteResponseEntity.
     */
    public Observable<ApiResultEntity<AutoCompleteResponseEntity>> getMajorAutoCompleteListV2(
            ClientBaseMethod base, String kws, int pgsz
    ) {
        String method = "/2.0/category/autocomplete/major";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("kws",kws);
        param.put("pgsz",String.valueOf(pgsz));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getMajorAutoCompleteListV2(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Job-title autocomplete has the same parameters as the major lookup; only the path and the
     * proxy method differ.
     */
    public Observable<ApiResultEntity<AutoCompleteResponseEntity>> getJobTitleAutoCompleteListV2(
            ClientBaseMethod base, String kws, int pgsz
    ) {
        String method = "/2.0/category/autocomplete/jobtitle";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("kws",kws);
        param.put("pgsz",String.valueOf(pgsz));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getJobTitleAutoCompleteListV2(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Skill autocomplete is built the same way. A pgsz of 0 or below is still sent as given, since
     * nothing here checks its range.
     */
    public Observable<ApiResultEntity<AutoCompleteResponseEntity>> getSkillAutoCompleteListV2(
            ClientBaseMethod base, String kws, int pgsz
    ) {
        String method = "/2.0/category/autocomplete/skill";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("kws",kws);
        param.put("pgsz",String.valueOf(pgsz));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getSkillAutoCompleteListV2(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Resume-specific company autocomplete. Unlike getCompanyAutoCompleteListV2, it takes no type
     * and returns ResumeAutoCompleteResponseEntity.
     */
    public Observable<ApiResultEntity<ResumeAutoCompleteResponseEntity>> getResumeCompanyAutoCompleteList(
            ClientBaseMethod base, String kws, int pgsz
    ) {
        String method = "/2.0/category/autocomplete/resume/company";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("kws",kws);
        param.put("pgsz",String.valueOf(pgsz));
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getResumeCompanyAutoCompleteList(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Fetches the short-resume category JSON with the base parameters only.
     */
    public Observable<ApiResultEntity<ShortResumeCategoryEntity>> getShortResumeCategory(ClientBaseMethod base) {
        String method = "/json/short-resume-category.json";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getShortResumeCategory(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Sends the free text under the keyword key, not kws as in the autocomplete calls, to get job
     * categories recommended for it.
     */
    public Observable<ApiResultEntity<RecommendCategoryResultEntity>> getRecommendJobCategoryByWord(
            ClientBaseMethod base, String keyword
    ) {
        String method = "/2.0/category/recommend/job/word";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("keyword",keyword);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getRecommendJobCategoryByWord(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * The major counterpart of the job recommendation: same keyword parameter and
     * RecommendCategoryResultEntity result, different path.
     */
    public Observable<ApiResultEntity<RecommendCategoryResultEntity>> getRecommendMajorCategoryByWord(
            ClientBaseMethod base, String keyword
    ) {
        String method = "/2.0/category/recommend/major/word";
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        param.put("keyword",keyword);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getRecommendMajorCategoryByWord(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                param
        ).toObservable();
    }

    /**
     * Needs schoolId twice: once in the path string given to AuthenticationHelper.get, and once as
     * its own argument to the proxy method, so both uses always carry the same value.
     */
    public Observable<ApiResultEntity<SchoolMajorListEntity>> getSchoolMajorList(
            ClientBaseMethod base, String schoolId
    ) {
        // For schoolId "123", the authenticated path becomes /2.0/category/schools/123/majors. A
        // null schoolId makes String.replace throw NullPointerException before any request is
        // built.
        String method = "/2.0/category/schools/{schoolId}/majors".replace("{schoolId}",schoolId);
        String apiMethod = "GET";
        CategoryConfiguration cloud = getConfiguration(base.getUrl());
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(base);
        AuthenticationEntity authData = AuthenticationHelper.get(base, method, apiMethod);
        return cloud.getSchoolMajorList(
                authData.getTimestamp(),
                authData.getAuthentication(),
                authData.getAuthenticationKey(),
                Utils.getEnv(base),
                schoolId,
                param
        ).toObservable();
    }
}
