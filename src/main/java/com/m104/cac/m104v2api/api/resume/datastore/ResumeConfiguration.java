/*
 * Declares, as annotated Retrofit methods, every HTTP call the datastore package makes against the
 * resume endpoints: reading, creating, updating and deleting resumes, their per-version blocks,
 * attachments, exclusion settings and visibility. Each method builds one request whose URL starts
 * with the caller-supplied env prefix, then a fixed 2.0 resume path and, where present, an escaped
 * version number and entry id. Extra query parameters come from a map, and each request carries a
 * fixed Api-Code header plus a per-call Timestamp header. Results come back as RxJava Single
 * values wrapping ApiResultEntity, so no request is sent until something subscribes. The methods
 * are independent of each other and share no state beyond the Retrofit instance that generates the
 * implementation.
 */
package com.m104.cac.m104v2api.api.resume.datastore;

import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.resume.entity.EducationEntity;
import com.m104.cac.m104v2api.api.resume.entity.JobExperienceEntity;
import com.m104.cac.m104v2api.api.resume.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAttachmentEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAutobiographyEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAvailableEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeExcludeEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeExperienceEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeListEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeProfileEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeRecommendEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeSkillEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeStatusEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeVisibilityEntity;
import com.m104.cac.m104v2api.api.resume.entity.SeniorityEntity;

import io.reactivex.Single;

import java.util.ArrayList;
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

/**
 * The interface is package-private, so only classes in this datastore package can obtain it,
 * normally through Retrofit.create, which builds the implementation from the annotations. Every
 * method follows one pattern: timeStamp becomes the Timestamp header text through Retrofit's
 * string conversion, and env is inserted with encoded = true, so it may carry slashes or an
 * already-escaped prefix. Path ids without that flag are percent-escaped. A null queryMap, or one
 * holding a null key or value, makes Retrofit throw IllegalArgumentException while building the
 * request. With the RxJava 2 call adapter, a non-2xx status arrives as an HttpException in
 * onError.
 */
interface ResumeConfiguration {

    @Multipart
    @Headers("Api-Code: C1602")
    @POST("{env}/2.0/resume/attachment/{version_no}")
    Single<ApiResultEntity<MsgEntity>> uploadResumeFile(@Header("Timestamp") long timeStamp,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @Path("version_no") String versionNo,
                                                        @QueryMap Map<String, String> queryMap,
                                                        @Part MultipartBody.Part file);

    /**
     * Writes the autobiography with a form-encoded PUT: every entry of content becomes a
     * URL-encoded key=value field in the body, while the queryMap entries go to the query string.
     * getResumeAutobioBlock reads the block back from the same path.
     */
    @FormUrlEncoded
    @Headers("Api-Code: C1701")
    @PUT("{env}/2.0/resume/autobiography/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeAutobioWord(@Header("Timestamp") long timeStamp,
                                                            @Path(value = "env", encoded = true) String env,
                                                            @Path("version_no") String versionNo,
                                                            @QueryMap Map<String, String> queryMap,
                                                            @FieldMap  Map<String, String> content);

    /**
     * Creates a resume from form fields with a POST to a path that has no version number, so the
     * request can name no existing version. The reply is only a MsgEntity; getResumeList is the
     * call here that lists resumes afterwards.
     */
    @FormUrlEncoded
    @Headers("Api-Code: ")
    @POST("{env}/2.0/resume/new")
    Single<ApiResultEntity<MsgEntity>> createResume(@Header("Timestamp") long timeStamp,
                                                    @Path(value = "env", encoded = true) String env,
                                                    @QueryMap Map<String, String> queryMap,
                                                    @FieldMap Map<String, String> content);

    /**
     * Renames a resume through form fields. No version number is in the path, so anything that
     * picks the resume has to travel in the name map or the queryMap.
     */
    @FormUrlEncoded
    @Headers("Api-Code: C1801")
    @PUT("{env}/2.0/resume/name")
    Single<ApiResultEntity<MsgEntity>> changeResumeName(@Header("Timestamp") long timeStamp,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @QueryMap Map<String, String> queryMap,
                                                        @FieldMap Map<String, String> name);

    /**
     * Changes visibility by a form-encoded PUT. It pairs with getResumeVisibility, which GETs the
     * same path and returns ResumeVisibilityEntity.
     */
    @FormUrlEncoded
    @Headers("Api-Code: C1807")
    @PUT("{env}/2.0/resume/visibility")
    Single<ApiResultEntity<MsgEntity>> setResumeVisibility(@Header("Timestamp") long timeStamp,
                                                           @Path(value = "env", encoded = true) String env,
                                                           @QueryMap Map<String, String> queryMap,
                                                           @FieldMap Map<String, String> content);

    /**
     * Unlike the form-based setters, this call and the block setters below send a whole entity as
     * the request body. Its wire format is set by the converter the Retrofit instance was built
     * with, not by this interface. getExcludedCompany reads the same ResumeExcludeEntity type from
     * the same path, so a caller can fetch it, edit it and send it back.
     */
    @Headers("Api-Code: C1804")
    @PUT("{env}/2.0/resume/exclusion")
    Single<ApiResultEntity<MsgEntity>> setExcludedCompany(@Header("Timestamp") long timeStamp,
                                                          @Path(value = "env", encoded = true) String env,
                                                          @Body ResumeExcludeEntity content,
                                                          @QueryMap Map<String, String> queryMap);

    /**
     * Replaces the requirement block of one resume version with the converted
     * ResumeJobRequirementEntity. versionNo is percent-escaped, so a value containing "/" becomes
     * %2F and stays one path segment instead of changing the route.
     */
    @Headers("Api-Code: C2002")
    @PUT("{env}/2.0/resume/requirement/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeRequirementBlock(@Header("Timestamp") long timeStamp,
                                                                 @Path(value = "env",
                                                                       encoded = true) String env,
                                                                 @Path("version_no") String versionNo,
                                                                 @Body ResumeJobRequirementEntity content,
                                                                 @QueryMap Map<String, String> queryMap);

    /**
     * Follows the same pattern for the profile block: a PUT of a ResumeProfileEntity to the
     * version's profile path, which getResumeProfileBlock reads with GET.
     */
    @Headers("Api-Code: C2102")
    @PUT("{env}/2.0/resume/profile/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeProfileBlock(@Header("Timestamp") long timeStamp,
                                                             @Path(value = "env",
                                                                   encoded = true) String env,
                                                             @Path("version_no") String versionNo,
                                                             @Body ResumeProfileEntity content,
                                                             @QueryMap Map<String, String> queryMap);

    /**
     * Adds an education entry with a POST to the education collection of a version. This path has
     * no sort_id; the update, read and remove calls then address single entries under
     * .../education/{sort_id}.
     */
    @Headers("Api-Code: C1902")
    @POST("{env}/2.0/resume/experience/{version_no}/education")
    Single<ApiResultEntity<MsgEntity>> createResumeEducationBlock(@Header("Timestamp") long timeStamp,
                                                                  @Path(value = "env",
                                                                        encoded = true) String env,
                                                                  @Path("version_no") String versionNo,
                                                                  @Body EducationEntity content,
                                                                  @QueryMap Map<String, String> queryMap);

    /**
     * Updates the education entry chosen by sortId. The URL is identical to those of
     * getResumeEducationBlock and removeResumeEducationBlock, so only the HTTP method, PUT here,
     * tells the server which action to take.
     */
    @Headers("Api-Code: C1904")
    @PUT("{env}/2.0/resume/experience/{version_no}/education/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateResumeEducationBlock(@Header("Timestamp") long timeStamp,
                                                                  @Path(value = "env",
                                                                        encoded = true) String env,
                                                                  @Path("version_no") String versionNo,
                                                                  @Path("sort_id") String sortId,
                                                                  @Body EducationEntity content,
                                                                  @QueryMap Map<String, String> queryMap);

    /**
     * Job entries mirror the education ones: this PUT, getResumeJobBlock and removeResumeJobBlock
     * share the path .../job/{sort_id}, and sortId is escaped in the same way as versionNo.
     */
    @Headers("Api-Code: C1908")
    @PUT("{env}/2.0/resume/experience/{version_no}/job/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> updateResumeJobBlock(@Header("Timestamp") long timeStamp,
                                                            @Path(value = "env",
                                                                  encoded = true) String env,
                                                            @Path("version_no") String versionNo,
                                                            @Path("sort_id") String sortId,
                                                            @Body JobExperienceEntity content,
                                                            @QueryMap Map<String, String> queryMap);

    /**
     * Adds a job entry with a POST to the job collection of a version, with no sort_id in the
     * path. This mirrors createResumeEducationBlock.
     */
    @Headers("Api-Code: C1906")
    @POST("{env}/2.0/resume/experience/{version_no}/job")
    Single<ApiResultEntity<MsgEntity>> createResumeJobBlock(@Header("Timestamp") long timeStamp,
                                                            @Path(value = "env",
                                                                  encoded = true) String env,
                                                            @Path("version_no") String versionNo,
                                                            @Body JobExperienceEntity content,
                                                            @QueryMap Map<String, String> queryMap);

    /**
     * The seniority block is addressed by version number alone, with no sort_id. This interface
     * only updates it here by PUT and reads it through getResumeSeniorityBlock; there is no create
     * or remove call for it.
     */
    @Headers("Api-Code: C1911")
    @PUT("{env}/2.0/resume/experience/{version_no}/seniority")
    Single<ApiResultEntity<MsgEntity>> updateResumeSeniorityBlock(@Header("Timestamp") long timeStamp,
                                                                  @Path(value = "env",
                                                                        encoded = true) String env,
                                                                  @Path("version_no") String versionNo,
                                                                  @Body SeniorityEntity content,
                                                                  @QueryMap Map<String, String> queryMap);

    /**
     * Replaces the skill block of a version with the converted ResumeSkillEntity.
     * getResumeSkillBlock reads it back from the same path.
     */
    @Headers("Api-Code: C2302")
    @PUT("{env}/2.0/resume/skill/{version_no}")
    Single<ApiResultEntity<MsgEntity>> setResumeSkillBlock(@Header("Timestamp") long timeStamp,
                                                           @Path(value = "env",
                                                                 encoded = true) String env,
                                                           @Path("version_no") String versionNo,
                                                           @Body ResumeSkillEntity content,
                                                           @QueryMap Map<String, String> queryMap);

    /**
     * Adds a recommender entry with a POST to the recommend collection path. The entries are
     * listed by getResumeRecommendList and addressed one at a time by sort_id.
     */
    @Headers("Api-Code: C2203")
    @POST("{env}/2.0/resume/recommend/{version_no}")
    Single<ApiResultEntity<MsgEntity>> createResumeRecommendBlock(@Header("Timestamp") long timeStamp,
                                                                  @Path(value = "env",
                                                                        encoded = true) String env,
                                                                  @Path("version_no") String versionNo,
                                                                  @Body RecommenderEntity content,
                                                                  @QueryMap Map<String, String> queryMap);

    /**
     * Updates one recommender entry. Recommend entries sit directly under {version_no}/{sort_id},
     * not under a named sub-collection as education and job entries do.
     */
    @Headers("Api-Code: C2205")
    @PUT("{env}/2.0/resume/recommend/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> setResumeRecommendBlock(@Header("Timestamp") long timeStamp,
                                                               @Path(value = "env",
                                                                     encoded = true) String env,
                                                               @Path("version_no") String versionNo,
                                                               @Path("sort_id") String sortId,
                                                               @Body RecommenderEntity content,
                                                               @QueryMap Map<String, String> queryMap);

    /**
     * Deletes one education entry. The DELETE carries no body, so the entry is chosen only by
     * versionNo and sortId plus whatever the queryMap adds.
     */
    @Headers("Api-Code: C1905")
    @DELETE("{env}/2.0/resume/experience/{version_no}/education/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> removeResumeEducationBlock(@Header("Timestamp") long timeStamp,
                                                                  @Path(value = "env",
                                                                        encoded = true) String env,
                                                                  @Path("version_no") String versionNo,
                                                                  @Path("sort_id") String sortId,
                                                                  @QueryMap Map<String, String> queryMap);

    /**
     * Deletes one job entry, addressed the same way as removeResumeEducationBlock but under the
     * job segment.
     */
    @Headers("Api-Code: C1909")
    @DELETE("{env}/2.0/resume/experience/{version_no}/job/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> removeResumeJobBlock(@Header("Timestamp") long timeStamp,
                                                            @Path(value = "env",
                                                                  encoded = true) String env,
                                                            @Path("version_no") String versionNo,
                                                            @Path("sort_id") String sortId,
                                                            @QueryMap Map<String, String> queryMap);

    /**
     * Deletes one recommender entry at the same URL that getResumeRecommendBlock and
     * setResumeRecommendBlock use.
     */
    @Headers("Api-Code: C2204")
    @DELETE("{env}/2.0/resume/recommend/{version_no}/{sort_id}")
    Single<ApiResultEntity<MsgEntity>> removeResumeRecommendBlock(@Header("Timestamp") long timeStamp,
                                                                  @Path(value = "env",
                                                                        encoded = true) String env,
                                                                  @Path("version_no") String versionNo,
                                                                  @Path("sort_id") String sortId,
                                                                  @QueryMap Map<String, String> queryMap);

    /**
     * Deletes a whole resume version. The path {env}/2.0/resume/{version_no} is the same one that
     * getResumeStatus reads with GET.
     */
    @Headers("Api-Code: ")
    @DELETE("{env}/2.0/resume/{version_no}")
    Single<ApiResultEntity<MsgEntity>> removeResume(@Header("Timestamp") long timeStamp,
                                                    @Path(value = "env", encoded = true) String env,
                                                    @Path("version_no") String versionNo,
                                                    @QueryMap Map<String, String> queryMap);

    /**
     * Deletes one attachment of a version, chosen by fileId. The id is percent-escaped like the
     * other path ids, so it always stays a single segment.
     */
    @Headers("Api-Code: C1604")
    @DELETE("{env}/2.0/resume/attachment/{version_no}/{file_id}")
    Single<ApiResultEntity<MsgEntity>> deleteResumeFile(@Header("Timestamp") long timeStamp,
                                                        @Path(value = "env", encoded = true) String env,
                                                        @Path("version_no") String versionNo,
                                                        @Path("file_id") String fileId,
                                                        @QueryMap Map<String, String> queryMap);


    /**
     * Lists the attachments of a version with a GET to the same path that uploadResumeFile POSTs
     * to, and converts the reply into ResumeAttachmentEntity.
     */
    @Headers("Api-Code: C1601")
    @GET("{env}/2.0/resume/attachment/{version_no}")
    Single<ApiResultEntity<ResumeAttachmentEntity>> getResumeFileList(@Header("Timestamp") long timeStamp,
                                                                      @Path(value = "env", encoded = true) String env,
                                                                      @Path("version_no") String versionNo,
                                                                      @QueryMap Map<String, String> queryMap);

    /**
     * Fetches one attachment by fileId. The reply goes through the converter into a MsgEntity, the
     * same result type the write calls use, not a raw response body.
     */
    @Headers("Api-Code: C1603")
    @GET("{env}/2.0/resume/attachment/{version_no}/{file_id}")
    Single<ApiResultEntity<MsgEntity>> getResumeFile(@Header("Timestamp") long timeStamp,
                                                     @Path(value = "env", encoded = true) String env,
                                                     @Path("version_no") String versionNo,
                                                     @Path("file_id") String fileId,
                                                     @QueryMap Map<String, String> queryMap);


    /**
     * Reads the autobiography block that setResumeAutobioWord writes. It is a GET with no body, so
     * everything besides the path comes from the queryMap.
     */
    @Headers("Api-Code: C1702")
    @GET("{env}/2.0/resume/autobiography/{version_no}")
    Single<ApiResultEntity<ResumeAutobiographyEntity>> getResumeAutobioBlock(@Header("Timestamp") long timeStamp,
                                                                             @Path(value = "env", encoded = true) String env,
                                                                             @Path("version_no") String versionNo,
                                                                             @QueryMap Map<String, String> queryMap);

    /**
     * Reads one job entry as JobExperienceEntity, the same type that createResumeJobBlock and
     * updateResumeJobBlock send, so a fetched entry can be edited and sent back with PUT.
     */
    @Headers("Api-Code: C1907")
    @GET("{env}/2.0/resume/experience/{version_no}/job/{sort_id}")
    Single<ApiResultEntity<JobExperienceEntity>> getResumeJobBlock(@Header("Timestamp") long timeStamp,
                                                                   @Path(value = "env", encoded = true) String env,
                                                                   @Path("version_no") String versionNo,
                                                                   @Path("sort_id") String sortId,
                                                                   @QueryMap Map<String, String> queryMap);

    /**
     * Reads the whole experience block of a version as ResumeExperienceEntity. Its path is the
     * parent of the education, job and seniority paths.
     */
    @Headers("Api-Code: C1901")
    @GET("{env}/2.0/resume/experience/{version_no}")
    Single<ApiResultEntity<ResumeExperienceEntity>> getResumeExperienceBlock(@Header("Timestamp") long timeStamp,
                                                                             @Path(value = "env", encoded = true) String env,
                                                                             @Path("version_no") String versionNo,
                                                                             @QueryMap Map<String, String> queryMap);

    /**
     * Reads one education entry as EducationEntity, the type that the create and update education
     * calls send.
     */
    @Headers("Api-Code: C1903")
    @GET("{env}/2.0/resume/experience/{version_no}/education/{sort_id}")
    Single<ApiResultEntity<EducationEntity>> getResumeEducationBlock(@Header("Timestamp") long timeStamp,
                                                                     @Path(value = "env", encoded = true) String env,
                                                                     @Path("version_no") String versionNo,
                                                                     @Path("sort_id") String sortId,
                                                                     @QueryMap Map<String, String> queryMap);

    /**
     * Reads the requirement block of the given version, the GET counterpart of
     * setResumeRequirementBlock.
     */
    @Headers("Api-Code: C2001")
    @GET("{env}/2.0/resume/requirement/{version_no}")
    Single<ApiResultEntity<ResumeJobRequirementEntity>> getResumeRequirementBlock(@Header("Timestamp") long timeStamp,
                                                                                  @Path(value = "env", encoded = true) String env,
                                                                                  @Path("version_no") String versionNo,
                                                                                  @QueryMap Map<String, String> queryMap);

    /**
     * Reads a requirement block from the literal master segment instead of a version number.
     * Passing "master" as versionNo to getResumeRequirementBlock would build the same URL.
     */
    @Headers("Api-Code: C2003")
    @GET("{env}/2.0/resume/requirement/master")
    Single<ApiResultEntity<ResumeJobRequirementEntity>> getMasterResumeRequirementBlock(@Header("Timestamp") long timeStamp,
                                                                                        @Path(value = "env", encoded = true) String env,
                                                                                        @QueryMap Map<String, String> queryMap);

    /**
     * Reads the profile block that setResumeProfileBlock writes.
     */
    @Headers("Api-Code: C2101")
    @GET("{env}/2.0/resume/profile/{version_no}")
    Single<ApiResultEntity<ResumeProfileEntity>> getResumeProfileBlock(@Header("Timestamp") long timeStamp,
                                                                       @Path(value = "env", encoded = true) String env,
                                                                       @Path("version_no") String versionNo,
                                                                       @QueryMap Map<String, String> queryMap);

    /**
     * Reads one recommender entry as RecommenderEntity, the same type that the create and set
     * recommend calls send.
     */
    @Headers("Api-Code: C2202")
    @GET("{env}/2.0/resume/recommend/{version_no}/{sort_id}")
    Single<ApiResultEntity<RecommenderEntity>> getResumeRecommendBlock(@Header("Timestamp") long timeStamp,
                                                                       @Path(value = "env", encoded = true) String env,
                                                                       @Path("version_no") String versionNo,
                                                                       @Path("sort_id") String sortId,
                                                                       @QueryMap Map<String, String> queryMap);

    /**
     * Reads the skill block that setResumeSkillBlock writes.
     */
    @Headers("Api-Code: C2301")
    @GET("{env}/2.0/resume/skill/{version_no}")
    Single<ApiResultEntity<ResumeSkillEntity>> getResumeSkillBlock(@Header("Timestamp") long timeStamp,
                                                                   @Path(value = "env", encoded = true) String env,
                                                                   @Path("version_no") String versionNo,
                                                                   @QueryMap Map<String, String> queryMap);

    /**
     * Lists the recommender entries of a version as one ResumeRecommendEntity, read from the
     * collection path that createResumeRecommendBlock posts to.
     */
    @Headers("Api-Code: C2201")
    @GET("{env}/2.0/resume/recommend/{version_no}")
    Single<ApiResultEntity<ResumeRecommendEntity>> getResumeRecommendList(@Header("Timestamp") long timeStamp,
                                                                          @Path(value = "env", encoded = true) String env,
                                                                          @Path("version_no") String versionNo,
                                                                          @QueryMap Map<String, String> queryMap);

    /**
     * Reads the seniority block that updateResumeSeniorityBlock writes.
     */
    @Headers("Api-Code: C1910")
    @GET("{env}/2.0/resume/experience/{version_no}/seniority")
    Single<ApiResultEntity<SeniorityEntity>> getResumeSeniorityBlock(@Header("Timestamp") long timeStamp,
                                                                     @Path(value = "env", encoded = true) String env,
                                                                     @Path("version_no") String versionNo,
                                                                     @QueryMap Map<String, String> queryMap);


    /**
     * Reads the exclusion settings. Like setExcludedCompany, its path has no version number, so
     * only the queryMap can narrow what is read.
     */
    @Headers("Api-Code: C1805")
    @GET("{env}/2.0/resume/exclusion")
    Single<ApiResultEntity<ResumeExcludeEntity>> getExcludedCompany(@Header("Timestamp") long timeStamp,
                                                                    @Path(value = "env", encoded = true) String env,
                                                                    @QueryMap Map<String, String> queryMap);

    /**
     * Returns the resumes as an ArrayList. Retrofit passes the full generic return type to the
     * converter, so it sees ApiResultEntity<ArrayList<ResumeListEntity>> and can build each
     * element as a ResumeListEntity.
     */
    @Headers("Api-Code: C1806")
    @GET("{env}/2.0/resume/list")
    Single<ApiResultEntity<ArrayList<ResumeListEntity>>> getResumeList(@Header("Timestamp") long timeStamp,
                                                                       @Path(value = "env", encoded = true) String env,
                                                                       @QueryMap Map<String, String>  queryMap);

    /**
     * Reads the visibility settings, the GET counterpart of the form-encoded setResumeVisibility.
     */
    @Headers("Api-Code: C1808")
    @GET("{env}/2.0/resume/visibility")
    Single<ApiResultEntity<ResumeVisibilityEntity>> getResumeVisibility(@Header("Timestamp") long timeStamp,
                                                                        @Path(value = "env", encoded = true) String env,
                                                                        @QueryMap Map<String, String> queryMap);

    /**
     * Reads a ResumeAvailableEntity from the fixed available segment. No version number is
     * involved.
     */
    @Headers("Api-Code: C1809")
    @GET("{env}/2.0/resume/available")
    Single<ApiResultEntity<ResumeAvailableEntity>> getAvailableResume(@Header("Timestamp") long timeStamp,
                                                                      @Path(value = "env", encoded = true) String env,
                                                                      @QueryMap Map<String, String> queryMap);

    /**
     * Reads the status of one version from {env}/2.0/resume/{version_no}, the path that
     * removeResume deletes. Escaping only changes reserved characters, so a versionNo of list,
     * visibility or available gives the same URL as getResumeList, getResumeVisibility or
     * getAvailableResume.
     */
    @Headers("Api-Code: C1810")
    @GET("{env}/2.0/resume/{version_no}")
    Single<ApiResultEntity<ResumeStatusEntity>> getResumeStatus(@Header("Timestamp") long timeStamp,
                                                                @Path(value = "env", encoded = true) String env,
                                                                @Path("version_no") String versionNo,
                                                                @QueryMap Map<String, String> queryMap);


}
