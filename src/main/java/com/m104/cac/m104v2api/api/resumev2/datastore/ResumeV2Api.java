/*
 * Wraps each resume endpoint (listing, creation, renaming, visibility, settings, excluded
 * companies, and the per-section blocks such as education, job experience, skills, certificates,
 * autobiography, recommenders, achievements, custom content, languages and portfolios) in a method
 * that returns an RxJava Observable. Every method takes the same three steps: it takes the base
 * query map from ClientBaseBuilder, gets an AuthenticationEntity from AuthenticationHelper for
 * that exact path and HTTP verb, and then calls the matching ResumeV2Configuration method on the
 * interface resolved for data.getUrl(). The timestamp, authentication, authentication key and
 * Utils.getEnv(data) value always come first in that call, followed by the path ids, an optional
 * body, and then the query map. Nothing is kept between calls.
 */
package com.m104.cac.m104v2api.api.resumev2.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.category.entity.ShortResumeCategoryEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.MasterResumeInfoEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeAutobiographyEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeCreateDataEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeExcludeEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeFrontPageEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeProgressEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeSettingEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeShareLinkEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeShortUpdateCompletedEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2AchievementEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2AchievementListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2CertEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2ChineseDialectEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2CustomEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2CustomListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2EducationEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2EducationListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2ExperienceEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2JobExperienceEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2LanguageEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2LanguageListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2LayoutEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2MsgEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2PortfolioEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2PortfolioListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2ProfileEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2ProfileGetEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2RecommenderListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2ShortDetailEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2SkillListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2SkillSuggestionListEntity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeV2SkillV2Entity;
import com.m104.cac.m104v2api.api.resumev2.entity.ResumeVisibilityEntity;
import com.m104.cac.m104v2api.api.resumev2.form.ReorderSortListForm;
import com.m104.cac.m104v2api.api.resumev2.form.ResumeSummeryOrderForm;
import com.m104.cac.m104v2api.api.resumev2.form.ResumeV2CustomLayoutForm;
import com.m104.cac.m104v2api.api.resumev2.form.ResumeV2LayoutForm;
import com.m104.cac.m104v2api.api.resumev2.form.ResumeV2UploadImageForm;
import com.m104.cac.m104v2api.data.ClientBaseBuilder;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.cac.m104v2api.data.RetroApiConnection;
import com.m104.cac.m104v2api.data.Utils;
import com.m104.helper.AuthenticationHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;


/**
 * Holds no fields, so every request depends only on the ClientBaseMethod passed in and on the
 * static helpers it calls. Authentication values are computed when a method is invoked, not when
 * the returned Observable is subscribed. Subscribing later, or subscribing again, therefore reuses
 * the same timestamp and authentication strings that were bound into the configuration call.
 */
public class ResumeV2Api {

    /**
     * Resolves the interface again on every request from the endpoint carried by that request's
     * own data. Two calls whose data.getUrl() values differ can therefore go to different hosts
     * through the same ResumeV2Api instance.
     */
    private ResumeV2Configuration getConfiguration(String endPoint) {
        return RetroApiConnection.getInstance(endPoint).getApi(ResumeV2Configuration.class);
    }

    /**
     * Fetches the resume list with a GET on /apis/resume/list. It takes no ids, so the
     * authenticated path is constant, and only the base params and authentication values vary
     * between calls.
     */
    public Observable<ApiResultEntity<ResumeFrontPageEntity>> getResumeList(ClientBaseMethod data) {
        // The base query map is derived from data alone. Every method in this class builds one
        // this way and passes it as the last argument of the configuration call.
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        // The path and verb handed to AuthenticationHelper are the only description of the request
        // that the helper receives here. When a route in ResumeV2Configuration changes, this
        // string has to change with it, or the authentication values will be computed for a
        // request other than the one sent.
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/list", "GET");

        // Nothing here catches errors. A failure inside BuildBasedParam or
        // AuthenticationHelper.get is thrown from the method call itself, before any Observable
        // exists. toObservable adapts whatever the configuration method returns into the
        // Observable type this class exposes.
        return getConfiguration(data.getUrl())
                .getResumeList(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * Reads one resume's summary with a GET on /apis/resume/summary/{versionNo}. versionNo is
     * concatenated as is, so a null becomes the text null in the authenticated path
     * (/apis/resume/summary/null), while the same null is passed separately to the configuration
     * call.
     */
    public Observable<ApiResultEntity<ResumeProgressEntity>> getResumeSummary(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/summary/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeSummary(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * PUT counterpart of getResumeSummary on the same path. The helper receives "PUT" instead of
     * "GET", and the ResumeSummeryOrderForm is passed as the body just before the query map. The
     * form goes through unchanged; no ordering is validated in this method.
     */
    public Observable<ApiResultEntity<MsgEntity>> setSummaryOrder(ClientBaseMethod data, String versionNo, ResumeSummeryOrderForm resumeSummeryOrderForm) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/summary/" + versionNo, "PUT");

        return getConfiguration(data.getUrl())
                .setSummaryOrder(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeSummeryOrderForm, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/new, returning ResumeCreateDataEntity. It shares its path with
     * createResume, which uses POST. The two differ only in the verb given to the helper and in
     * the body that createResume adds.
     */
    public Observable<ApiResultEntity<ResumeCreateDataEntity>> getCreateResume(ClientBaseMethod data) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/new", "GET");

        return getConfiguration(data.getUrl())
                .getCreateResume(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * POSTs to /apis/resume/new with a body assembled from the arguments as a map of strings, not
     * a form class. The version_type argument is sent under the key version_no, not under its
     * parameter name.
     */
    public Observable<ApiResultEntity<ResumeV2MsgEntity>> createResume(ClientBaseMethod data, String name, String version_type,
                                                                     int resume_type, String job_category) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/new", "POST");

        // Every value in this map is a String, so the int resume_type is converted with
        // String.valueOf; for resume_type 2 the map holds "2".
        Map<String, String> json = new HashMap<>();
        json.put("name", name);
        json.put("version_no", version_type);
        json.put("resume_type", String.valueOf(resume_type));
        // Only job_category falls back to an empty string when null. name and version_type go in
        // as given, and HashMap keeps a null value under its key instead of dropping it. For
        // example, createResume(data, "A", "1", 2, null) yields name=A, version_no=1,
        // resume_type=2 and job_category set to the empty string.
        json.put("job_category", job_category != null ? job_category : "");

        return getConfiguration(data.getUrl())
                .createResume(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param, json)
                .toObservable();
    }

    /**
     * Renames one resume with a PUT on /apis/resume/name/{versionNo}. The body is a one-entry map,
     * and a null name is sent as an empty string rather than as null, so the key is always
     * present.
     */
    public Observable<ApiResultEntity<MsgEntity>> changeResumeName(ClientBaseMethod data, String versionNo, String name) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/name/" + versionNo, "PUT");

        Map<String, String> json = new HashMap<>();
        json.put("name", name != null ? name : "");

        return getConfiguration(data.getUrl())
                .changeResumeName(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param, json)
                .toObservable();
    }

    /**
     * DELETE on /apis/resume/{versionNo}. This path has no section segment, so versionNo follows
     * /apis/resume/ directly. The request carries no body, only the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResume(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/" + versionNo, "DELETE");

        return getConfiguration(data.getUrl())
                .removeResume(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/master/info. No versionNo is taken because the master path is fixed; the
     * result is MasterResumeInfoEntity.
     */
    public Observable<ApiResultEntity<MasterResumeInfoEntity>> getMasterResumeInfo(ClientBaseMethod data) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/master/info", "GET");

        return getConfiguration(data.getUrl())
                .getMasterResumeInfo(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * Reads job conditions from /apis/resume/master/jobCondition, with a capital C. It returns the
     * same ResumeJobRequirementEntity type as getResumeJobconditionBlock, which reads per
     * versionNo from a lowercase jobcondition segment.
     */
    public Observable<ApiResultEntity<ResumeJobRequirementEntity>> getMasterResumeRequirementBlock(ClientBaseMethod data) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/master/jobCondition", "GET");

        return getConfiguration(data.getUrl())
                .getMasterResumeRequirementBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/share/{share_id}. share_id is the only path id; it is placed into the
     * authenticated path and also passed to the configuration call.
     */
    public Observable<ApiResultEntity<ResumeShareLinkEntity>> getShareResumeLinkAction(ClientBaseMethod data, String share_id) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/share/" + share_id, "GET");

        return getConfiguration(data.getUrl())
                .getShareResumeLinkAction(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), share_id, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/short/category, returning ShortResumeCategoryEntity from the category
     * package rather than from the resumev2 entities. No ids are involved.
     */
    public Observable<ApiResultEntity<ShortResumeCategoryEntity>> getShortResumeCategory(ClientBaseMethod data) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/short/category", "GET");

        return getConfiguration(data.getUrl())
                .getShortResumeCategory(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/short/versionNo/{versionNo}. Unlike most section routes, the literal
     * segment versionNo comes before the value; versionNo "5" gives
     * /apis/resume/short/versionNo/5.
     */
    public Observable<ApiResultEntity<ResumeV2ShortDetailEntity>> getShortResume(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/short/versionNo/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getShortResume(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }


    /**
     * PUT on the same path as getShortResume. It sends a ResumeV2ShortDetailEntity as the body, so
     * reading and writing share one entity type. The response type is
     * ResumeShortUpdateCompletedEntity rather than MsgEntity.
     */
    public Observable<ApiResultEntity<ResumeShortUpdateCompletedEntity>> updateShortResume(ClientBaseMethod data, String versionNo, ResumeV2ShortDetailEntity resumeV2ShortDetailEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/short/versionNo/" + versionNo, "PUT");

        return getConfiguration(data.getUrl())
                .updateShortResume(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2ShortDetailEntity, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/layout/versionNo/{versionNo}, returning ResumeV2LayoutEntity.
     * setResumeLayoutConfig writes the same path with a ResumeV2LayoutForm, a different type from
     * the one read here.
     */
    public Observable<ApiResultEntity<ResumeV2LayoutEntity>> getResumeLayoutConfig(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/layout/versionNo/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeLayoutConfig(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * PUT counterpart of getResumeLayoutConfig on the same path. The layout form is passed
     * unchanged as the body.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeLayoutConfig(ClientBaseMethod data, String versionNo, ResumeV2LayoutForm resumeV2LayoutForm) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/layout/versionNo/" + versionNo, "PUT");

        return getConfiguration(data.getUrl())
                .setResumeLayoutConfig(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2LayoutForm, param)
                .toObservable();
    }

    /**
     * PUT on /apis/resume/image/versionNo/{versionNo}/imageId/{uploadImageStr}. Both ids enter the
     * path in that order: "5" and "abc" give /apis/resume/image/versionNo/5/imageId/abc. The
     * ResumeV2UploadImageForm follows them as the body.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeImage(ClientBaseMethod data, String versionNo, String uploadImageStr, ResumeV2UploadImageForm resumeV2UploadImageForm) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/image/versionNo/" + versionNo + "/imageId/" + uploadImageStr, "PUT");

        return getConfiguration(data.getUrl())
                .setResumeImage(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, uploadImageStr, resumeV2UploadImageForm, param)
                .toObservable();
    }

    /**
     * DELETE on the same two-id path as setResumeImage, with no body. Both values have to equal
     * those used when the image was set for this path to name the same image.
     */
    public Observable<ApiResultEntity<MsgEntity>> deleteResumeImage(ClientBaseMethod data, String versionNo, String uploadImageStr) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/image/versionNo/" + versionNo + "/imageId/" + uploadImageStr, "DELETE");

        return getConfiguration(data.getUrl())
                .deleteResumeImage(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, uploadImageStr, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/visibility. Visibility is not tied to a versionNo in this call, so the
     * path is fixed.
     */
    public Observable<ApiResultEntity<ResumeVisibilityEntity>> getResumeVisibility(ClientBaseMethod data) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/visibility", "GET");

        return getConfiguration(data.getUrl())
                .getResumeVisibility(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * PUT on /apis/resume/visibility. The same ResumeVisibilityEntity type that
     * getResumeVisibility returns is sent as the body, so a fetched object can be edited and
     * passed back in.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeVisibility(ClientBaseMethod data, ResumeVisibilityEntity resumeVisibilityEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/visibility", "PUT");

        return getConfiguration(data.getUrl())
                .setResumeVisibility(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), resumeVisibilityEntity, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/visibility/settings, a sub-path of the visibility route that has its own
     * entity type, ResumeSettingEntity.
     */
    public Observable<ApiResultEntity<ResumeSettingEntity>> getResumeSetting(ClientBaseMethod data) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/visibility/settings", "GET");

        return getConfiguration(data.getUrl())
                .getResumeSetting(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * PUT counterpart of getResumeSetting on the same settings path, sending the whole
     * ResumeSettingEntity as the body.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeSetting(ClientBaseMethod data, ResumeSettingEntity resumeSettingEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/visibility/settings", "PUT");

        return getConfiguration(data.getUrl())
                .setResumeSetting(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), resumeSettingEntity, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/excluded/company, returning ResumeExcludeEntity. No versionNo is
     * involved.
     */
    public Observable<ApiResultEntity<ResumeExcludeEntity>> getResumeExcludedCompany(ClientBaseMethod data) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/excluded/company", "GET");

        return getConfiguration(data.getUrl())
                .getResumeExcludedCompany(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), param)
                .toObservable();
    }

    /**
     * PUT on the same path, writing a whole ResumeExcludeEntity as the body. The entity is sent as
     * one object; this class has no per-company add or remove call.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeExcludedCompany(ClientBaseMethod data, ResumeExcludeEntity resumeExcludeEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/excluded/company", "PUT");

        return getConfiguration(data.getUrl())
                .setResumeExcludedCompany(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), resumeExcludeEntity, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/profile/{versionNo}, returning ResumeV2ProfileGetEntity.
     * setResumeProfileBlock writes a ResumeV2ProfileEntity, so reading and writing use different
     * types.
     */
    public Observable<ApiResultEntity<ResumeV2ProfileGetEntity>> getResumeProfileBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/profile/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeProfileBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * PUT counterpart of getResumeProfileBlock on the same profile path, with the
     * ResumeV2ProfileEntity placed between versionNo and the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeProfileBlock(ClientBaseMethod data, String versionNo, ResumeV2ProfileEntity resumeV2ProfileEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/profile/" + versionNo, "PUT");

        return getConfiguration(data.getUrl())
                .setResumeProfileBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2ProfileEntity, param)
                .toObservable();
    }



    /**
     * The education methods share /apis/resume/edu/{versionNo}. This GET reads the list, a POST on
     * the same path creates an entry, and the single-entry methods append /{eduId}.
     */
    public Observable<ApiResultEntity<ResumeV2EducationListEntity>> getResumeEducationListBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/edu/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeEducationListBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * POST on /apis/resume/edu/{versionNo}. The path carries no eduId, so this call does not
     * choose the new entry's id.
     */
    public Observable<ApiResultEntity<MsgEntity>> createResumeEducationBlock(ClientBaseMethod data, String versionNo, ResumeV2EducationEntity resumeV2EducationEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/edu/" + versionNo, "POST");

        return getConfiguration(data.getUrl())
                .createResumeEducationBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2EducationEntity, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/edu/{versionNo}/{eduId}, returning one ResumeV2EducationEntity. This is
     * the same type that the create and update calls send.
     */
    public Observable<ApiResultEntity<ResumeV2EducationEntity>> getResumeSingleEducationBlock(ClientBaseMethod data, String versionNo, String eduId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/edu/" + versionNo + "/" + eduId, "GET");

        return getConfiguration(data.getUrl())
                .getResumeSingleEducationBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, eduId, param)
                .toObservable();
    }

    /**
     * PUT on the single education path. eduId appears in the authenticated path and is also passed
     * separately, between versionNo and the body.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeEducationBlock(ClientBaseMethod data, String versionNo, String eduId, ResumeV2EducationEntity resumeV2EducationEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/edu/" + versionNo + "/" + eduId, "PUT");

        return getConfiguration(data.getUrl())
                .updateResumeEducationBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, eduId, resumeV2EducationEntity, param)
                .toObservable();
    }

    /**
     * DELETE on /apis/resume/edu/{versionNo}/{eduId}, sent without a body.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeEducationBlock(ClientBaseMethod data, String versionNo, String eduId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/edu/" + versionNo + "/" + eduId, "DELETE");

        return getConfiguration(data.getUrl())
                .removeResumeEducationBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, eduId, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/jobexp/{versionNo}. It returns ResumeV2ExperienceEntity, while the
     * single-entry methods use ResumeV2JobExperienceEntity.
     */
    public Observable<ApiResultEntity<ResumeV2ExperienceEntity>> getResumeExpListBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobexp/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeExpListBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * Creation goes to /apis/resume/jobexpV2/{versionNo}, not to the jobexp route used by the
     * reads and the delete. Both prefixes occur in this group, so each method's string must match
     * its own route.
     */
    public Observable<ApiResultEntity<MsgEntity>> createResumeExpBlockV2(ClientBaseMethod data, String versionNo, ResumeV2JobExperienceEntity resumeV2JobExperienceEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobexpV2/" + versionNo, "POST");

        return getConfiguration(data.getUrl())
                .createResumeExpBlockV2(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2JobExperienceEntity, param)
                .toObservable();
    }

    /**
     * PUT on /apis/resume/jobexpV2/{versionNo}/{jobId}, using the same V2 prefix as creation, with
     * the entity as the body after jobId.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeExpBlockV2(ClientBaseMethod data, String versionNo, String jobId, ResumeV2JobExperienceEntity resumeV2JobExperienceEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobexpV2/" + versionNo + "/" + jobId, "PUT");

        return getConfiguration(data.getUrl())
                .updateResumeExpBlockV2(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, jobId, resumeV2JobExperienceEntity, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/jobexp/{versionNo}/{jobId}, the non-V2 route. It returns
     * ResumeV2JobExperienceEntity, the type that the V2 create and update calls send.
     */
    public Observable<ApiResultEntity<ResumeV2JobExperienceEntity>> getResumeSingleExpBlock(ClientBaseMethod data, String versionNo, String jobId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobexp/" + versionNo + "/" + jobId, "GET");

        return getConfiguration(data.getUrl())
                .getResumeSingleExpBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, jobId, param)
                .toObservable();
    }

    /**
     * DELETE on the non-V2 single job experience path, with no body.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeExpBlock(ClientBaseMethod data, String versionNo, String jobId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobexp/" + versionNo + "/" + jobId, "DELETE");

        return getConfiguration(data.getUrl())
                .removeResumeExpBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, jobId, param)
                .toObservable();
    }

    /**
     * PUT on /apis/resume/jobexp/seniority/period/{versionNo}. The body is a one-entry map rather
     * than an entity.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeExpPeriodBlock(ClientBaseMethod data, String versionNo, int expPeriod) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobexp/seniority/period/" + versionNo, "PUT");

        Map<String, String> json = new HashMap<>();
        // The int is turned into its decimal text with no range check, so 36 becomes "36" and -1
        // becomes "-1". The key is the upper-case EXP_PERIOD.
        json.put("EXP_PERIOD", Integer.toString(expPeriod));

        return getConfiguration(data.getUrl())
                .updateResumeExpPeriodBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param, json)
                .toObservable();
    }


    /**
     * GET on /apis/resume/skill/{versionNo}, returning ResumeV2SkillListEntity.
     */
    public Observable<ApiResultEntity<ResumeV2SkillListEntity>> getResumeSkillListBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/skill/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeSkillListBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/skill/suggestion/{jobcatId}. It is the only skill method keyed by
     * jobcatId instead of versionNo, and it returns ResumeV2SkillSuggestionListEntity.
     */
    public Observable<ApiResultEntity<ResumeV2SkillSuggestionListEntity>> getSkillSuggestion(ClientBaseMethod data, String jobcatId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/skill/suggestion/" + jobcatId, "GET");

        return getConfiguration(data.getUrl())
                .getSkillSuggestion(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), jobcatId, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/skill/{versionNo}/{maaskillId}, the non-V2 route. It returns
     * ResumeV2SkillV2Entity.
     */
    public Observable<ApiResultEntity<ResumeV2SkillV2Entity>> getResumeSingleSkillBlock(ClientBaseMethod data, String versionNo, String maaskillId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/skill/" + versionNo + "/" + maaskillId, "GET");

        return getConfiguration(data.getUrl())
                .getResumeSingleSkillBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, maaskillId, param)
                .toObservable();
    }


    /**
     * DELETE on the non-V2 single skill path, with no body.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeSkillBlock(ClientBaseMethod data, String versionNo, String maaskillId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/skill/" + versionNo + "/" + maaskillId, "DELETE");

        return getConfiguration(data.getUrl())
                .removeResumeSkillBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, maaskillId, param)
                .toObservable();
    }

    /**
     * POST on /apis/resume/skillV2/{versionNo}. As with job experience, creation and update use
     * the V2 prefix, while the reads and the delete use /skill/.
     */
    public Observable<ApiResultEntity<MsgEntity>> createResumeSkillBlockV2(ClientBaseMethod data, String versionNo, ResumeV2SkillV2Entity resumeV2SkillV2Entity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/skillV2/" + versionNo, "POST");

        return getConfiguration(data.getUrl())
                .createResumeSkillBlockV2(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2SkillV2Entity, param)
                .toObservable();
    }

    /**
     * PUT on /apis/resume/skillV2/{versionNo}/{maaskillId}, with the ResumeV2SkillV2Entity body
     * after the skill id.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeSkillBlockV2(ClientBaseMethod data, String versionNo, String maaskillId, ResumeV2SkillV2Entity resumeV2SkillV2Entity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/skillV2/" + versionNo + "/" + maaskillId, "PUT");

        return getConfiguration(data.getUrl())
                .updateResumeSkillBlockV2(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, maaskillId, resumeV2SkillV2Entity, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/jobcondition/{versionNo}, all lowercase and per version, returning
     * ResumeJobRequirementEntity.
     */
    public Observable<ApiResultEntity<ResumeJobRequirementEntity>> getResumeJobconditionBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobcondition/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeJobconditionBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * PUT counterpart of getResumeJobconditionBlock. The entity it reads can be sent back as the
     * body.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeJobconditionBlock(ClientBaseMethod data, String versionNo, ResumeJobRequirementEntity resumeJobRequirementEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/jobcondition/" + versionNo, "PUT");

        return getConfiguration(data.getUrl())
                .setResumeJobconditionBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeJobRequirementEntity, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/cert/{versionNo}. The certificate block is read and written as one
     * ResumeV2CertEntity, with no per-certificate id in any path.
     */
    public Observable<ApiResultEntity<ResumeV2CertEntity>> getResumeCertBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/cert/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeCertBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * PUT on the same certificate path, sending the whole entity as the body.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeCertBlock(ClientBaseMethod data, String versionNo, ResumeV2CertEntity resumeV2CertEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/cert/" + versionNo, "PUT");

        return getConfiguration(data.getUrl())
                .setResumeCertBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2CertEntity, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/auto/{versionNo}, returning ResumeAutobiographyEntity.
     * setResumeAutoBlock does not send this entity back; it sends two strings instead.
     */
    public Observable<ApiResultEntity<ResumeAutobiographyEntity>> getResumeAutoBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/auto/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeAutoBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * PUT on the autobiography path with a two-key map body built from strings rather than from an
     * entity.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeAutoBlock(ClientBaseMethod data, String versionNo, String autotype, String autoWord) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/auto/" + versionNo, "PUT");

        Map<String, String> json = new HashMap<>();
        // Both values fall back to an empty string when null, so the body always holds exactly the
        // keys AUTO_TYPE and WORDS. For example, (null, "hi") sends AUTO_TYPE as the empty string
        // and WORDS as "hi".
        json.put("AUTO_TYPE", autotype != null ? autotype : "");
        json.put("WORDS", autoWord != null ? autoWord : "");

        return getConfiguration(data.getUrl())
                .setResumeAutoBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param, json)
                .toObservable();
    }


    /**
     * GET on /apis/resume/recommender/{versionNo}, returning ResumeV2RecommenderListEntity.
     */
    public Observable<ApiResultEntity<ResumeV2RecommenderListEntity>> getResumeRecommenderListBlock(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/recommender/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getResumeRecommenderListBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }


    /**
     * POST on the same recommender path with a RecommenderEntity body. The single-entry methods
     * append /{recommendId}.
     */
    public Observable<ApiResultEntity<MsgEntity>> createResumeRecommenderBlock(ClientBaseMethod data, String versionNo, RecommenderEntity recommenderEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/recommender/" + versionNo, "POST");

        return getConfiguration(data.getUrl())
                .createResumeRecommenderBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, recommenderEntity, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/recommender/{versionNo}/{recommendId}, returning the same
     * RecommenderEntity type that is sent when creating.
     */
    public Observable<ApiResultEntity<RecommenderEntity>> getResumeSingleRecommenderBlock(ClientBaseMethod data, String versionNo, String recommendId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/recommender/" + versionNo + "/" + recommendId, "GET");

        return getConfiguration(data.getUrl())
                .getResumeSingleRecommenderBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, recommendId, param)
                .toObservable();
    }

    /**
     * PUT on the single recommender path, with the RecommenderEntity body placed after
     * recommendId.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeRecommenderBlock(ClientBaseMethod data, String versionNo, String recommendId, RecommenderEntity recommenderEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/recommender/" + versionNo + "/" + recommendId, "PUT");

        return getConfiguration(data.getUrl())
                .updateResumeRecommenderBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, recommendId, recommenderEntity, param)
                .toObservable();
    }

    /**
     * DELETE on /apis/resume/recommender/{versionNo}/{recomender_person_id}. The id parameter has
     * a different name from recommendId in the sibling methods but fills the same path position.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeRecommenderBlock(ClientBaseMethod data, String versionNo, String recomender_person_id) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/recommender/" + versionNo + "/" + recomender_person_id, "DELETE");

        return getConfiguration(data.getUrl())
                .removeResumeRecommenderBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, recomender_person_id, param)
                .toObservable();
    }


    /**
     * GET on /apis/resume/achievement/{versionNo}, returning ResumeV2AchievementListEntity.
     */
    public Observable<ApiResultEntity<ResumeV2AchievementListEntity>> getAchievementList(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/achievement/" + versionNo, "GET");

        return getConfiguration(data.getUrl())
                .getAchievementList(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param)
                .toObservable();
    }

    /**
     * POST on the same achievement path with a ResumeV2AchievementEntity body.
     */
    public Observable<ApiResultEntity<MsgEntity>> createAchievementBlock(ClientBaseMethod data, String versionNo, ResumeV2AchievementEntity resumeV2AchievementEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/achievement/" + versionNo, "POST");

        return getConfiguration(data.getUrl())
                .createAchievementBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2AchievementEntity, param)
                .toObservable();
    }

    /**
     * GET on /apis/resume/achievement/{versionNo}/{achievementId}, returning one
     * ResumeV2AchievementEntity.
     */
    public Observable<ApiResultEntity<ResumeV2AchievementEntity>> getSingleAchievementBlock(ClientBaseMethod data, String versionNo, String achievementId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/achievement/" + versionNo + "/" + achievementId, "GET");

        return getConfiguration(data.getUrl())
                .getSingleAchievementBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, achievementId, param)
                .toObservable();
    }

    /**
     * PUT on the single achievement path, with the entity after achievementId.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateAchievementBlock(ClientBaseMethod data, String versionNo, String achievementId, ResumeV2AchievementEntity resumeV2AchievementEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/achievement/" + versionNo + "/" + achievementId, "PUT");

        return getConfiguration(data.getUrl())
                .updateAchievementBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, achievementId, resumeV2AchievementEntity, param)
                .toObservable();
    }

    /**
     * DELETE on the single achievement path, with no body.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeAchievementBlock(ClientBaseMethod data, String versionNo, String achievementId) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/achievement/" + versionNo + "/" + achievementId, "DELETE");

        return getConfiguration(data.getUrl())
                .removeAchievementBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, achievementId, param)
                .toObservable();
    }

    /**
     * PUT on /apis/resume/achievement/{versionNo}/reorder. The literal reorder sits where
     * achievementId goes in the single-entry paths, and a ReorderSortListForm is the body.
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderAchievementBlock(ClientBaseMethod data, String versionNo, ReorderSortListForm reorderSortListForm) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/achievement/" + versionNo + "/reorder", "PUT");

        return getConfiguration(data.getUrl())
                .reorderAchievementBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, reorderSortListForm, param)
                .toObservable();
    }


    /**
     * PUT on /apis/resume/custom/layout/versionNo/{versionNo}/sortId/{customNo}. customNo fills
     * the sortId segment, so "5" and "2" give .../versionNo/5/sortId/2.
     */
    public Observable<ApiResultEntity<MsgEntity>> setCustomContentLayoutConfig(ClientBaseMethod data, String versionNo, String customNo, ResumeV2CustomLayoutForm resumeV2CustomLayoutForm) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/custom/layout/versionNo/" + versionNo + "/sortId/" + customNo, "PUT");

        return getConfiguration(data.getUrl()).setCustomContentLayoutConfig(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, customNo, resumeV2CustomLayoutForm, param).toObservable();
    }

    /**
     * GET on /apis/resume/custom/{versionNo}, returning ResumeV2CustomListEntity.
     */
    public Observable<ApiResultEntity<ResumeV2CustomListEntity>> getCustomContentList(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/custom/" + versionNo, "GET");

        return getConfiguration(data.getUrl()).getCustomContentList(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param).toObservable();
    }

    /**
     * POST on the same custom path with a ResumeV2CustomEntity body.
     */
    public Observable<ApiResultEntity<MsgEntity>> createCustomContentBlock(ClientBaseMethod data, String versionNo, ResumeV2CustomEntity resumeV2CustomEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/custom/" + versionNo, "POST");

        return getConfiguration(data.getUrl()).createCustomContentBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2CustomEntity, param).toObservable();
    }

    /**
     * GET on /apis/resume/custom/{versionNo}/{customNo}. Here customNo follows versionNo directly,
     * without the sortId segment that setCustomContentLayoutConfig uses.
     */
    public Observable<ApiResultEntity<ResumeV2CustomEntity>> getSingleCustomContentBlock(ClientBaseMethod data, String versionNo, String customNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/custom/" + versionNo + "/" + customNo, "GET");

        return getConfiguration(data.getUrl()).getSingleCustomContentBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, customNo, param).toObservable();
    }

    /**
     * PUT on the single custom content path, with the ResumeV2CustomEntity body.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateCustomContentBlock(ClientBaseMethod data, String versionNo, String customNo, ResumeV2CustomEntity resumeV2CustomEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/custom/" + versionNo + "/" + customNo, "PUT");

        return getConfiguration(data.getUrl()).updateCustomContentBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, customNo, resumeV2CustomEntity, param).toObservable();
    }

    /**
     * DELETE on the single custom content path, with no body.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeCustomContentBlock(ClientBaseMethod data, String versionNo, String customNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/custom/" + versionNo + "/" + customNo, "DELETE");

        return getConfiguration(data.getUrl()).removeCustomContentBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, customNo, param).toObservable();
    }


    /**
     * GET on /apis/resume/language/{versionNo}, returning ResumeV2LanguageListEntity.
     */
    public Observable<ApiResultEntity<ResumeV2LanguageListEntity>> getLanguageList(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/language/" + versionNo, "GET");

        return getConfiguration(data.getUrl()).getLanguageList(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param).toObservable();
    }

    /**
     * POST on /apis/resume/language/{versionNo} with a ResumeV2LanguageEntity.
     */
    public Observable<ApiResultEntity<MsgEntity>> createLanguageBlock(ClientBaseMethod data, String versionNo, ResumeV2LanguageEntity resumeV2LanguageEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/language/" + versionNo, "POST");

        return getConfiguration(data.getUrl()).createLanguageBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2LanguageEntity, param).toObservable();
    }

    /**
     * PUT on the same path as creation, with no language id in the path. Any choice of which entry
     * to change can only travel in the ResumeV2LanguageEntity body.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateLanguageBlock(ClientBaseMethod data, String versionNo, ResumeV2LanguageEntity resumeV2LanguageEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/language/" + versionNo, "PUT");

        return getConfiguration(data.getUrl()).updateLanguageBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2LanguageEntity, param).toObservable();
    }

    /**
     * POST on /apis/resume/dialect/{versionNo} with a ResumeV2ChineseDialectEntity. Dialects have
     * a route separate from languages.
     */
    public Observable<ApiResultEntity<MsgEntity>> createDialectBlock(ClientBaseMethod data, String versionNo, ResumeV2ChineseDialectEntity resumeV2ChineseDialectEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/dialect/" + versionNo, "POST");

        return getConfiguration(data.getUrl()).createDialectBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2ChineseDialectEntity, param).toObservable();
    }

    /**
     * PUT on the dialect path. Like updateLanguageBlock, it has no entry id in the path.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateDialectBlock(ClientBaseMethod data, String versionNo, ResumeV2ChineseDialectEntity resumeV2ChineseDialectEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/dialect/" + versionNo, "PUT");

        return getConfiguration(data.getUrl()).updateDialectBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumeV2ChineseDialectEntity, param).toObservable();
    }

    /**
     * DELETE on /apis/resume/language/{versionNo}/{LANGID}. It is the one method in this class
     * that adds to the base query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeLanguageBlock(ClientBaseMethod data, String versionNo, String LANGID, String languageType) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);

        // language_type is added only when it is non-null, so a null leaves the query map as
        // BuildBasedParam built it. This step relies on that map accepting put.
        if (languageType != null) {
            param.put("language_type", languageType);
        }

        // The authenticated path carries only versionNo and LANGID. language_type travels in the
        // query map, and the map itself is not passed to the helper.
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/language/" + versionNo + "/" + LANGID, "DELETE");

        return getConfiguration(data.getUrl()).removeLanguageBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, LANGID, param).toObservable();
    }


    /**
     * GET on /apis/resume/portfolio/{versionNo}, returning ResumeV2PortfolioListEntity.
     */
    public Observable<ApiResultEntity<ResumeV2PortfolioListEntity>> getPortfolioList(ClientBaseMethod data, String versionNo) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/portfolio/" + versionNo, "GET");

        return getConfiguration(data.getUrl()).getPortfolioList(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, param).toObservable();
    }

    /**
     * POST on the same portfolio path with a ResumeV2PortfolioEntity body.
     */
    public Observable<ApiResultEntity<MsgEntity>> createPortfolioBlock(ClientBaseMethod data, String versionNo, ResumeV2PortfolioEntity resumPortfolioEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/portfolio/" + versionNo, "POST");

        return getConfiguration(data.getUrl()).createPortfolioBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, resumPortfolioEntity, param).toObservable();
    }

    /**
     * GET on /apis/resume/portfolio/{versionNo}/{portfolioSort}. Single entries are addressed by
     * portfolioSort, which takes the place of an id argument.
     */
    public Observable<ApiResultEntity<ResumeV2PortfolioEntity>> getSinglePortfolioBlock(ClientBaseMethod data, String versionNo, String portfolioSort) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/portfolio/" + versionNo + "/" + portfolioSort, "GET");

        return getConfiguration(data.getUrl()).getSinglePortfolioBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, portfolioSort, param).toObservable();
    }

    /**
     * PUT on the single portfolio path, with the entity after portfolioSort.
     */
    public Observable<ApiResultEntity<MsgEntity>> updatePortfolioBlock(ClientBaseMethod data, String versionNo, String portfolioSort, ResumeV2PortfolioEntity resumPortfolioEntity) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/portfolio/" + versionNo + "/" + portfolioSort, "PUT");

        return getConfiguration(data.getUrl()).updatePortfolioBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, portfolioSort, resumPortfolioEntity, param).toObservable();
    }

    /**
     * DELETE on the single portfolio path, with no body.
     */
    public Observable<ApiResultEntity<MsgEntity>> removePortfolioBlock(ClientBaseMethod data, String versionNo, String portfolioSort) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/portfolio/" + versionNo + "/" + portfolioSort, "DELETE");

        return getConfiguration(data.getUrl()).removePortfolioBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, portfolioSort, param).toObservable();
    }

    /**
     * PUT on /apis/resume/portfolio/{versionNo}/reorder with a ReorderSortListForm, the same form
     * type that reorderAchievementBlock sends. The literal reorder occupies the portfolioSort
     * position.
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderPortfolioBlock(ClientBaseMethod data, String versionNo, ReorderSortListForm reorderSortListForm) {
        Map<String, String> param = ClientBaseBuilder.BuildBasedParam(data);
        AuthenticationEntity ae = AuthenticationHelper.get(data, "/apis/resume/portfolio/" + versionNo + "/reorder", "PUT");

        return getConfiguration(data.getUrl()).reorderPortfolioBlock(ae.getTimestamp(), ae.getAuthentication(), ae.getAuthenticationKey(), Utils.getEnv(data), versionNo, reorderSortListForm, param).toObservable();
    }
}
