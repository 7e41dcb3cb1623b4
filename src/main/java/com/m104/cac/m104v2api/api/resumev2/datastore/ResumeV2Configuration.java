/*
 * Declares the Retrofit contract for the resume endpoints. Each method becomes one HTTP request
 * whose relative URL is the env value followed by apis/resume and a resource path. Each returns an
 * RxJava Single that emits one ApiResultEntity wrapping the parsed payload, or an error. Every
 * call takes the same three leading headers (Timestamp, capp-authentication and
 * capp-authentication-key) and a query map, so callers build these before each request. Writes
 * send either a converter-serialized @Body or form fields, and per-entry blocks are addressed by a
 * resume version number plus a sort id path segment.
 */
package com.m104.cac.m104v2api.api.resumev2.datastore;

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

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

interface ResumeV2Configuration {

    /**
     * Fetches the front-page resume list. Because env is declared encoded, its text is inserted
     * unchanged: an env of dev/v1 yields dev/v1/apis/resume/list with the slash kept, where an
     * unencoded path value would turn the slash into %2F. The resulting relative URL is resolved
     * against the Retrofit base URL. The long timestamp is sent as its decimal text, so 12345
     * becomes the header value 12345.
     */
    @GET("{env}/apis/resume/list")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeFrontPageEntity>> getResumeList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/name/{version_no}")
    Single<ApiResultEntity<MsgEntity>> changeResumeName(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params,
            @FieldMap Map<String, String> field);

    /**
     * Sends the whole short-resume detail as a body serialized by the converter the Retrofit
     * instance was built with. It uses the same ResumeV2ShortDetailEntity type that getShortResume
     * returns, so a fetched entity can be edited and passed back here. The reply is a completion
     * entity rather than the plain MsgEntity that most writes return.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/short/versionNo/{versionNo}")
    Single<ApiResultEntity<ResumeShortUpdateCompletedEntity>> updateShortResume(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("versionNo") String versionNo,
            @Body ResumeV2ShortDetailEntity entity,
            @QueryMap Map<String, String> params);

    @GET("{env}/apis/resume/short/versionNo/{versionNo}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2ShortDetailEntity>> getShortResume(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("versionNo") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Loads short-resume category data. No version number is passed, so the request is identical
     * for every resume version. Its payload type comes from the category package rather than from
     * the resumev2 entities.
     */
    @GET("{env}/apis/resume/short/category")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ShortResumeCategoryEntity>> getShortResumeCategory(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    /**
     * Issues a GET to the same new URL that createResume POSTs to. Only the HTTP method separates
     * fetching the data for a new resume from submitting one.
     */
    @GET("{env}/apis/resume/new")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeCreateDataEntity>> getCreateResume(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    /**
     * Creates a resume from form fields. The reply is a ResumeV2MsgEntity rather than the
     * MsgEntity most write calls return, so its result handler needs that type. A null header
     * value such as auth is skipped by Retrofit and that header is left off the request.
     */
    @FormUrlEncoded
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/new")
    Single<ApiResultEntity<ResumeV2MsgEntity>> createResume(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params,
            @FieldMap Map<String, String> field);

    /**
     * Sends a bodyless DELETE for the resume addressed by version_no alone, unlike the block
     * deletes below, which also need a sort id. A null versionNo makes Retrofit throw
     * IllegalArgumentException instead of building the URL.
     */
    @Headers("Api-Code: ")
    @DELETE("{env}/apis/resume/{version_no}")
    Single<ApiResultEntity<MsgEntity>> removeResume(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Writes the summary order as a ResumeSummeryOrderForm body. It targets the same summary URL
     * that getResumeSummary reads, but the form and the reply entity are different types, so one
     * object does not round-trip between the read and the write.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/summary/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setSummaryOrder(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeSummeryOrderForm order,
            @QueryMap Map<String, String> params);

    /**
     * Reads from the summary URL. The payload is typed ResumeProgressEntity even though the path
     * segment says summary.
     */
    @GET("{env}/apis/resume/summary/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeProgressEntity>> getResumeSummary(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Writes the layout configuration of one version. It sends a ResumeV2LayoutForm, while
     * getResumeLayoutConfig returns a ResumeV2LayoutEntity, so the write shape and the read shape
     * are declared as separate types.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/layout/versionNo/{versionNo}")
    Single<ApiResultEntity<MsgEntity>> setResumeLayoutConfig(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("versionNo") String versionNo,
            @Body ResumeV2LayoutForm form,
            @QueryMap Map<String, String> params);

    /**
     * Reads the layout configuration from the same layout/versionNo URL that setResumeLayoutConfig
     * writes to.
     */
    @GET("{env}/apis/resume/layout/versionNo/{versionNo}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2LayoutEntity>> getResumeLayoutConfig(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("versionNo") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Replaces the profile block with a ResumeV2ProfileEntity body. The matching GET returns
     * ResumeV2ProfileGetEntity, a separate type, so a fetched profile is not passed back here
     * without being mapped to the write type.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/profile/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeProfileBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2ProfileEntity entity,
            @QueryMap Map<String, String> params);

    /**
     * Reads the profile block. It shares the profile/{version_no} URL with setResumeProfileBlock,
     * and only GET versus PUT separates the two.
     */
    @GET("{env}/apis/resume/profile/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2ProfileGetEntity>> getResumeProfileBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/auto/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeAutoBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params,
            @Body Map<String, String> body);

    /**
     * Reads the autobiography block back as a typed ResumeAutobiographyEntity, even though the
     * write sends a plain string map.
     */
    @GET("{env}/apis/resume/auto/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeAutobiographyEntity>> getResumeAutoBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Updates one skill entry by version and sort id. Writes go to the skillV2 segment, while
     * single reads, list reads and deletes use skill. Changing the path on one side therefore
     * leaves the other side unchanged.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/skillV2/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateResumeSkillBlockV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body ResumeV2SkillV2Entity body,
            @QueryMap Map<String, String> params);

    /**
     * Adds a skill entry under skillV2. Only the version is in the path, with no sort id segment
     * as in the update call. The same ResumeV2SkillV2Entity type serves as the create body, the
     * update body and the single-read payload.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/skillV2/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createResumeSkillBlockV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2SkillV2Entity body,
            @QueryMap Map<String, String> params);

    /**
     * Deletes one skill entry. sortId is a String path value that gets percent-encoded, so a
     * numeric id must be converted by the caller first; a sort id of 3 makes the path end in
     * skill/{version}/3.
     */
    @Headers("Api-Code: ")
    @DELETE("{env}/apis/resume/skill/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> removeResumeSkillBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Uses exactly the URL of removeResumeSkillBlock. Only GET versus DELETE separates reading an
     * entry from deleting it, so editing the method annotation changes what the server is asked to
     * do.
     */
    @GET("{env}/apis/resume/skill/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2SkillV2Entity>> getResumeSingleSkillBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Lists every skill entry of a version. The URL is the skill path without the trailing sort id
     * segment.
     */
    @GET("{env}/apis/resume/skill/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2SkillListEntity>> getResumeSkillListBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Updates one job-experience entry at jobexpV2. Reads and deletes of the same entry use the
     * jobexp segment instead, the same split as the skill endpoints.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/jobexpV2/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateResumeExpBlockV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body ResumeV2JobExperienceEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Reads one job-experience entry into the same ResumeV2JobExperienceEntity type that the V2
     * update and create calls send as their body.
     */
    @GET("{env}/apis/resume/jobexp/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2JobExperienceEntity>> getResumeSingleExpBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Adds a job-experience entry under jobexpV2 with only the version in the path.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/jobexpV2/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createResumeExpBlockV2(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2JobExperienceEntity body,
            @QueryMap Map<String, String> params);

    @DELETE("{env}/apis/resume/jobexp/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> removeResumeExpBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Lists job experience. The list arrives as a ResumeV2ExperienceEntity rather than a type
     * ending in ListEntity as in the other blocks, so its shape differs from the single-entry
     * payload.
     */
    @GET("{env}/apis/resume/jobexp/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2ExperienceEntity>> getResumeExpListBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Sends seniority-period values as form fields under jobexp/seniority/period. The path has two
     * fixed segments before version_no, so it has four segments after jobexp's parent rather than
     * the three of the per-entry jobexp URLs. As with the other form calls, both maps must be
     * non-null.
     */
    @FormUrlEncoded
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/jobexp/seniority/period/{version_no}")
    Single<ApiResultEntity<MsgEntity>> updateResumeExpPeriodBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params,
            @FieldMap Map<String, String> field);

    /**
     * Reads suggested skills for a version. Its URL has the shape skill/suggestion/{version_no},
     * which matches the skill/{version_no}/{sort_id} template of getResumeSingleSkillBlock with
     * suggestion in the version slot.
     */
    @GET("{env}/apis/resume/skill/suggestion/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2SkillSuggestionListEntity>> getSkillSuggestion(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Updates one education entry. Education uses the single edu segment for create, read, update
     * and delete, unlike skill and job experience.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/edu/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateResumeEducationBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body ResumeV2EducationEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Reads one education entry into the same ResumeV2EducationEntity type that the update and
     * create calls send.
     */
    @GET("{env}/apis/resume/edu/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2EducationEntity>> getResumeSingleEducationBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Lists the education entries of a version as a ResumeV2EducationListEntity, using the edu URL
     * without a sort id.
     */
    @GET("{env}/apis/resume/edu/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2EducationListEntity>> getResumeEducationListBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Adds an education entry. The POST goes to the version-level edu URL, which is the same URL
     * the list call reads.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/edu/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createResumeEducationBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2EducationEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Deletes one education entry. It shares its URL with getResumeSingleEducationBlock and
     * differs only by HTTP method.
     */
    @DELETE("{env}/apis/resume/edu/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> removeResumeEducationBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Writes job conditions. The body type, ResumeJobRequirementEntity, is also the payload of
     * getResumeJobconditionBlock and getMasterResumeRequirementBlock, so a fetched object can be
     * sent back unchanged.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/jobcondition/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeJobconditionBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeJobRequirementEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Reads the job conditions of one version from jobcondition/{version_no}.
     */
    @GET("{env}/apis/resume/jobcondition/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeJobRequirementEntity>> getResumeJobconditionBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Reads job conditions from master/jobCondition with no version number. The segment is spelled
     * jobCondition here but jobcondition in the per-version calls, so each template must be copied
     * exactly when edited.
     */
    @GET("{env}/apis/resume/master/jobCondition")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeJobRequirementEntity>> getMasterResumeRequirementBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    /**
     * Reads master resume info. Like the other master call, it takes no version number, only
     * headers and the query map.
     */
    @GET("{env}/apis/resume/master/info")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MasterResumeInfoEntity>> getMasterResumeInfo(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    /**
     * Writes the excluded-company data. The PUT and the matching GET share excluded/company with
     * no version segment, so nothing in this URL ties it to a particular resume version.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/excluded/company")
    Single<ApiResultEntity<MsgEntity>> setResumeExcludedCompany(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Body ResumeExcludeEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Reads the excluded-company data as the same ResumeExcludeEntity type that the write sends.
     */
    @GET("{env}/apis/resume/excluded/company")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeExcludeEntity>> getResumeExcludedCompany(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    /**
     * Uploads image data as a ResumeV2UploadImageForm body to a URL naming both the version and
     * the imageId. deleteResumeImage uses the identical URL with DELETE. imageId is
     * percent-encoded like every path value except env.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/image/versionNo/{versionNo}/imageId/{imageId}")
    Single<ApiResultEntity<MsgEntity>> setResumeImage(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("versionNo") String versionNo,
            @Path("imageId") String imageId,
            @Body ResumeV2UploadImageForm body,
            @QueryMap Map<String, String> params);

    @DELETE("{env}/apis/resume/image/versionNo/{versionNo}/imageId/{imageId}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> deleteResumeImage(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("versionNo") String versionNo,
            @Path("imageId") String imageId,
            @QueryMap Map<String, String> params);

    /**
     * Fetches share-link data for one version as a ResumeShareLinkEntity through a plain GET.
     */
    @GET("{env}/apis/resume/share/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeShareLinkEntity>> getShareResumeLinkAction(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Reads visibility as a ResumeVisibilityEntity. setResumeVisibility takes the same type, so
     * one object can round-trip between read and write.
     */
    @GET("{env}/apis/resume/visibility")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeVisibilityEntity>> getResumeVisibility(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    /**
     * Writes visibility to the same URL the GET reads. There is no version segment here either.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/visibility")
    Single<ApiResultEntity<MsgEntity>> setResumeVisibility(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Body ResumeVisibilityEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Reads visibility settings from the settings sub-path. The payload type, ResumeSettingEntity,
     * is also the body type of setResumeSetting.
     */
    @GET("{env}/apis/resume/visibility/settings")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeSettingEntity>> getResumeSetting(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @QueryMap Map<String, String> params);

    /**
     * Writes visibility settings. It is a PUT to the same settings URL that the GET above reads.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/visibility/settings")
    Single<ApiResultEntity<MsgEntity>> setResumeSetting(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Body ResumeSettingEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Lists the recommenders of a version. The URL is the recommender path without a sort id.
     */
    @GET("{env}/apis/resume/recommender/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2RecommenderListEntity>> getResumeRecommenderListBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Reads one recommender. RecommenderEntity is also the body of the create and update calls, so
     * a fetched entry can be edited and sent back.
     */
    @GET("{env}/apis/resume/recommender/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<RecommenderEntity>> getResumeSingleRecommenderBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Updates one recommender by version and sort id. This URL is the same one used by the single
     * read and the delete, and only the PUT method marks it as an update.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/recommender/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateResumeRecommenderBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body RecommenderEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Adds a recommender. The POST goes to the version-level URL, which is also the URL the list
     * GET reads.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/recommender/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createResumeRecommenderBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body RecommenderEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Deletes one recommender by version and sort id with no body.
     */
    @DELETE("{env}/apis/resume/recommender/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> removeResumeRecommenderBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Writes certificates as one block per version with a PUT and no sort id. The matching GET
     * returns the same ResumeV2CertEntity type.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/cert/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeCertBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2CertEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Reads the certificate block of a version from the URL that setResumeCertBlock writes to.
     */
    @GET("{env}/apis/resume/cert/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2CertEntity>> getResumeCertBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Adds a portfolio entry. The POST goes to the version-level portfolio URL that
     * getPortfolioList reads.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/portfolio/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createPortfolioBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2PortfolioEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Lists portfolio entries as a ResumeV2PortfolioListEntity.
     */
    @GET("{env}/apis/resume/portfolio/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2PortfolioListEntity>> getPortfolioList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Reads one portfolio entry into the ResumeV2PortfolioEntity type used by the create and
     * update bodies.
     */
    @GET("{env}/apis/resume/portfolio/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2PortfolioEntity>> getSinglePortfolioBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Deletes one portfolio entry. It shares its URL with getSinglePortfolioBlock and
     * updatePortfolioBlock.
     */
    @DELETE("{env}/apis/resume/portfolio/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> removePortfolioBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * PUTs a ReorderSortListForm to portfolio/{version_no}/reorder. This URL matches
     * updatePortfolioBlock's portfolio/{version_no}/{sort_id} when the sort id is the text
     * reorder. In that case both requests have the same method and path and differ only in body
     * type.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/portfolio/{version_no}/reorder")
    Single<ApiResultEntity<MsgEntity>> reorderPortfolioBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ReorderSortListForm body,
            @QueryMap Map<String, String> params);

    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/portfolio/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updatePortfolioBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body ResumeV2PortfolioEntity entity,
            @QueryMap Map<String, String> params);

    /**
     * Adds a custom content entry. The POST goes to the version-level custom URL.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/custom/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createCustomContentBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2CustomEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Lists the custom content entries of a version as a ResumeV2CustomListEntity.
     */
    @GET("{env}/apis/resume/custom/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2CustomListEntity>> getCustomContentList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Reads one custom content entry into the ResumeV2CustomEntity type that the create and update
     * calls send.
     */
    @GET("{env}/apis/resume/custom/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2CustomEntity>> getSingleCustomContentBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Deletes one custom content entry. It shares its URL with the single read and the update.
     */
    @DELETE("{env}/apis/resume/custom/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> removeCustomContentBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Writes the layout of one custom entry. The template puts literal versionNo/ and sortId/
     * segments before each value, unlike the plain custom/{version_no}/{sort_id} used for update,
     * read and delete. For example, version 7 and sort id 2 give
     * custom/layout/versionNo/7/sortId/2.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/custom/layout/versionNo/{version_no}/sortId/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> setCustomContentLayoutConfig(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body ResumeV2CustomLayoutForm body,
            @QueryMap Map<String, String> params);

    /**
     * Updates one custom content entry. Only the PUT method separates it from the read and the
     * delete at the same URL.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/custom/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateCustomContentBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body ResumeV2CustomEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Adds a language entry. Create and update both target language/{version_no} with no sort id
     * and differ only by POST versus PUT, while removal needs a sort id.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/language/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createLanguageBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2LanguageEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Lists language entries as a ResumeV2LanguageListEntity from the same version-level URL that
     * the create and update calls write to.
     */
    @GET("{env}/apis/resume/language/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2LanguageListEntity>> getLanguageList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Adds a dialect entry with a ResumeV2ChineseDialectEntity body. Create and update share
     * dialect/{version_no} and are told apart only by POST versus PUT.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/dialect/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createDialectBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2ChineseDialectEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Updates dialect data. It sends the same body type to the same URL as createDialectBlock, but
     * with PUT.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/dialect/{version_no}")
    Single<ApiResultEntity<MsgEntity>> updateDialectBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2ChineseDialectEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Deletes one language entry. This is the only language call whose path carries a sort id.
     */
    @DELETE("{env}/apis/resume/language/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> removeLanguageBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Updates language data through a version-level PUT. The whole ResumeV2LanguageEntity is sent
     * without a sort id in the URL.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/language/{version_no}")
    Single<ApiResultEntity<MsgEntity>> updateLanguageBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2LanguageEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Adds an achievement entry. The POST goes to the version-level achievement URL that
     * getAchievementList reads.
     */
    @Headers("Api-Code: ")
    @POST("{env}/apis/resume/achievement/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createAchievementBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ResumeV2AchievementEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Lists achievement entries as a ResumeV2AchievementListEntity.
     */
    @GET("{env}/apis/resume/achievement/{version_no}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2AchievementListEntity>> getAchievementList(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @QueryMap Map<String, String> params);

    /**
     * Reads one achievement entry into the ResumeV2AchievementEntity type used by the create and
     * update bodies.
     */
    @GET("{env}/apis/resume/achievement/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<ResumeV2AchievementEntity>> getSingleAchievementBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);

    /**
     * Updates one achievement entry by version and sort id. The PUT shares its URL template with
     * reorderAchievementBlock when the sort id is the text reorder.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/achievement/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateAchievementBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @Body ResumeV2AchievementEntity body,
            @QueryMap Map<String, String> params);

    /**
     * Reorders achievements with the same ReorderSortListForm used for portfolio. As with
     * portfolio, the reorder path is the fixed word reorder in the slot where the per-entry calls
     * put a sort id.
     */
    @Headers("Api-Code: ")
    @PUT("{env}/apis/resume/achievement/{version_no}/reorder")
    Single<ApiResultEntity<MsgEntity>> reorderAchievementBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Body ReorderSortListForm body,
            @QueryMap Map<String, String> params);

    /**
     * Deletes one achievement entry with no body. It is the last per-entry call and follows the
     * same version-plus-sort-id addressing as the other blocks.
     */
    @DELETE("{env}/apis/resume/achievement/{version_no}/{sort_id}")
    @Headers("Api-Code: ")
    Single<ApiResultEntity<MsgEntity>> removeAchievementBlock(
            @Header("Timestamp") long timestamp,
            @Header("capp-authentication") String auth,
            @Header("capp-authentication-key") String authKey,
            @Path(value = "env", encoded = true) String env,
            @Path("version_no") String versionNo,
            @Path("sort_id") String sortId,
            @QueryMap Map<String, String> params);
}
