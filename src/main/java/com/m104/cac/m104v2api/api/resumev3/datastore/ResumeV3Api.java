/*
 * Wraps each resume endpoint in a method that returns an RxJava Observable, so callers never
 * handle the ResumeV3Configuration object directly. Every public method follows the same sequence:
 * resolve a configuration from the caller's base URL, build the base query map from the
 * ClientBaseMethod, obtain an AuthenticationEntity for the exact path and HTTP verb of the
 * request, then call the matching configuration method with timestamp, authentication, key and
 * environment as its first four arguments. Nearly all endpoints are scoped by a resume versionNo.
 * List sections add a sortId for single items and an order endpoint that takes a
 * ReorderSortListForm. The class keeps no fields, so no state is carried between calls here.
 */
package com.m104.cac.m104v2api.api.resumev3.datastore;

import com.m104.cac.entity.AuthenticationEntity;
import com.m104.cac.m104v2api.api.category.entity.ShortResumeCategoryEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgAndIdEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.AiPdfResumeStatusEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.MasterResumeInfoEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeAutobiographyEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeCreateDataEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeDocumentApiEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeExcludeEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeExcludeValidationEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeFrontPageEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeListResultEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeProgressEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeSettingEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShareLinkEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortUpdateCompletedEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2CertEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ChineseDialectEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2CustomListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2EducationEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2EducationListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ExperienceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2JobExperienceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2LanguageEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2LanguageListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2LayoutEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2MsgEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ProfileGetEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ProfileWithSummaryDisplayEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2RecommenderListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ShortDetailEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillSuggestionListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillV2Entity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3CustomEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3FileTokenEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3PortfolioEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3PortfolioListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3PortfolioUpdateEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3ProjectEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3ProjectListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3SummaryDisplayListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.SyncMasterResumeEntity;
import com.m104.cac.m104v2api.api.resumev3.form.ReorderSortListForm;
import com.m104.cac.m104v2api.api.resumev3.form.ResumeSummeryOrderForm;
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

/**
 * Holds no state; each public method builds its own configuration, parameter map and
 * authentication entity. Arguments to each configuration call are positional, so their order must
 * match the corresponding ResumeV3Configuration method exactly. Bodies are not always in the same
 * place: some methods pass the body before the query map, as setResumeSetting does with input,
 * data, and others after it, as createResume does with data, map.
 */
public class ResumeV3Api {

    /**
     * Looks up the connection for the given base URL and asks it for a ResumeV3Configuration
     * implementation. Every public method calls this first, with clientBaseMethod.getUrl(), so a
     * URL that changes between calls takes effect on the next request. Whether connections are
     * reused across calls depends on RetroApiConnection.getInstance, not on this class.
     */
    private ResumeV3Configuration getConfiguration(String url) {
        RetroApiConnection connection = RetroApiConnection.getInstance(url);
        return connection.getApi(ResumeV3Configuration.class);
    }

    /**
     * Fetches the resume list. Despite its name, path is not added to the URL; it is sent as the
     * "type" query parameter. A null path leaves "type" out, so the request carries only the base
     * parameters. For example, getResumeList(m, "x") adds type=x to the query map, while
     * getResumeList(m, null) sends the map unchanged.
     */
    public Observable<ApiResultEntity<ResumeListResultEntity>> getResumeList(ClientBaseMethod clientBaseMethod, String path) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        if (path != null)
            data.put("type", path);

        // The authentication path stays "/apis/resume/v3/list" whether or not a type filter was
        // given. Only the query map differs between a filtered and an unfiltered call.
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/list", "GET");
        return configuration.getResumeList(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data)
                .toObservable();
    }

    /**
     * Loads the front-page resume data from "/list/front" with only the base parameters. The final
     * modifier on clientBaseMethod only prevents reassignment inside the method and does not
     * change the request.
     */
    public Observable<ApiResultEntity<ResumeFrontPageEntity>> getResumeFrontPage(final ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/list/front", "GET");
        return configuration.getResumeFrontPage(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data)
                .toObservable();
    }

    /**
     * Issues a GET to the same "/action/new" path that createResume posts to; only the verb
     * differs. It returns a ResumeCreateDataEntity rather than a message, and no fields beyond the
     * base parameters are sent.
     */
    public Observable<ApiResultEntity<ResumeCreateDataEntity>> getCreateResume(ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/action/new", "GET");

        return configuration.getCreateResume(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data)
                .toObservable();
    }

    /**
     * Creates a resume by posting a separate field map alongside the base query map. name and
     * versionNo are stored as given, so a null value is placed in the HashMap as null.
     * jobCategory, by contrast, is replaced by an empty string when null. resumeType is converted
     * with String.valueOf, so 2 is sent as "2".
     */
    public Observable<ApiResultEntity<ResumeV2MsgEntity>> createResume(ClientBaseMethod clientBaseMethod,
                                                                       String name,
                                                                       String versionNo,
                                                                       int resumeType,
                                                                       String jobCategory) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/action/new", "POST");


        // The body fields live in their own HashMap and are passed after data. This keeps them
        // apart from the parameters that BuildBasedParam produces, and neither map sees the
        // other's keys.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("version_no", versionNo);
        map.put("resume_type", String.valueOf(resumeType));
        // A missing job category becomes "" rather than null, so the "job_category" key is always
        // present with a string value.
        map.put("job_category", jobCategory == null ? "" : jobCategory);

        return configuration.createResume(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data, map)
                .toObservable();
    }


    /**
     * Deletes a resume. versionNo is used twice: it is concatenated into the authentication path,
     * and it is passed on its own to the configuration call. Java string concatenation turns a
     * null versionNo into the text "null", so the authentication path would end in
     * ".../versionNo/null".
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResume(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/action/delete/versionNo/" + versionNo, "DELETE");
        return configuration.removeResume(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data)
                .toObservable();
    }


    /**
     * Renames a resume through a PUT. A null fileName is sent as "" under "name", so the field is
     * never absent. The name travels in its own map after data, mirroring createResume.
     */
    public Observable<ApiResultEntity<MsgEntity>> changeResumeName(ClientBaseMethod clientBaseMethod, String versionNo, String fileName) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/action/name/versionNo/" + versionNo, "PUT");

        Map<String, String> map = new HashMap<>();
        map.put("name", fileName == null ? "" : fileName);

        return configuration.changeResumeName(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                data,
                map)
                .toObservable();
    }

    /**
     * Asks the server to sync the still-working status for one resume version. No body or extra
     * parameters are sent; the version in the path and the base query map are all the request
     * carries.
     */
    public Observable<ApiResultEntity<MsgEntity>> syncResumeEmploymentStatus(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        // This is the only method that builds its path with a placeholder and String.replace, not
        // concatenation. For example, versionNo "7" gives ".../versionNo/7/stillWork".
        // String.replace throws NullPointerException when its replacement is null, so a null
        // versionNo fails here before any request is built. In the concatenating methods, a null
        // versionNo instead becomes "null".
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/action/sync/versionNo/{versionNo}/stillWork".replace("{versionNo}", versionNo), "PUT");

        return configuration.syncResumeEmploymentStatus(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                data)
                .toObservable();
    }

    /**
     * Requests upload credentials for a resume video with a GET. All three inputs travel as query
     * parameters, and versionNo is among them, not in the path. They are put without null checks,
     * unlike the optional fields in UploadPdfResume, so null handling depends on the map that
     * BuildBasedParam returns.
     */
    public Observable<ApiResultEntity<ResumeDocumentApiEntity>> getUploadResumeVideoToken(ClientBaseMethod clientBaseMethod, String fileName, String fileContentType, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("fileName", fileName);
        data.put("fileContentType", fileContentType);
        data.put("versionNo", versionNo);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/action/upload/video/signature", "GET");
        return configuration.getUploadResumeVideoToken(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();
    }

    /**
     * Requests a share link for one resume version. The path carries versionNo, and the same value
     * is passed separately to the configuration call.
     */
    public Observable<ApiResultEntity<ResumeShareLinkEntity>> getShareResumeLinkAction(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/web/share/versionNo/" + versionNo, "GET");

        return configuration.getShareResumeLinkAction(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                data)
                .toObservable();
    }

    /**
     * Posts a PDF for AI conversion into a new resume. name and translate are added to the query
     * map only when non-null, so an absent value omits the key rather than sending null. The
     * multipart file is forwarded unchanged as the last argument, after data. The returned
     * AiPdfResumeStatusEntity is the same type that getPdfConvertedResult returns.
     */
    public Observable<ApiResultEntity<AiPdfResumeStatusEntity>> UploadPdfResume(ClientBaseMethod clientBaseMethod,
                                                                                String name,
                                                                                String translate,
                                                                                @Part MultipartBody.Part file) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        if (name != null) {
            data.put("name", name);
        }

        if (translate != null) {
            data.put("translate", translate);
        }

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/ai/new/pdf", "POST");
        return configuration.UploadPdfResume(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data, file).toObservable();
    }

    /**
     * Starts AI conversion from a link instead of an uploaded file. All three inputs are optional
     * and are skipped when null. uploadLink is stored under the key "url", not "uploadLink". With
     * name "A" and uploadLink "u" but no translate, the query map gains only name=A and url=u.
     */
    public Observable<ApiResultEntity<AiPdfResumeStatusEntity>> UploadResumeUrl(ClientBaseMethod clientBaseMethod,
                                                                                String name,
                                                                                String uploadLink,
                                                                                String translate) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        if (name != null) {
            data.put("name", name);
        }

        if (uploadLink != null) {
            data.put("url", uploadLink);
        }

        if (translate != null) {
            data.put("translate", translate);
        }

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/ai/new/url", "POST");
        return configuration.UploadResumeUrl(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();

    }

    /**
     * Fetches the conversion status for a recordId, with the id placed in the path. It returns the
     * same AiPdfResumeStatusEntity type that UploadPdfResume and UploadResumeUrl return, so one
     * status model serves both starting and checking a conversion.
     */
    public Observable<ApiResultEntity<AiPdfResumeStatusEntity>> getPdfConvertedResult(ClientBaseMethod clientBaseMethod,
                                                                                      String recordId) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/ai/status/recordId/" + recordId, "GET");

        return configuration.getPdfConvertedResult(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), recordId, data)
                .toObservable();
    }

    /**
     * Reads master-resume sync data. Like the other master endpoints, it is not scoped by
     * versionNo and sends only the base parameters.
     */
    public Observable<ApiResultEntity<SyncMasterResumeEntity>> getMasterResumeSync(ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/master/sync", "GET");
        return configuration.getMasterResumeSync(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();
    }

    /**
     * Reads master-resume information from "/master/info" with the base parameters only. No
     * version number is involved.
     */
    public Observable<ApiResultEntity<MasterResumeInfoEntity>> getMasterResumeInfo(ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/master/info", "GET");
        return configuration.getMasterResumeInfo(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();
    }

    /**
     * Reads the job-condition block of the master resume. It returns the same
     * ResumeJobRequirementEntity type as the per-version getResumeJobconditionBlock, but this path
     * has no versionNo.
     */
    public Observable<ApiResultEntity<ResumeJobRequirementEntity>> getMasterResumeRequirementBlock(ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/master/jobCondition", "GET");
        return configuration.getMasterResumeRequirementBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();
    }

    /**
     * Reads the visibility settings. setResumeSetting uses the same path with PUT and sends back a
     * ResumeSettingEntity, so a caller can read the settings, modify the entity and write it back.
     */
    public Observable<ApiResultEntity<ResumeSettingEntity>> getResumeSetting(ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/visibility/settings", "GET");
        return configuration.getResumeSetting(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();
    }

    /**
     * Writes visibility settings with a PUT to the path that getResumeSetting reads. input is
     * passed before data, the opposite order from createResume's separate map.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeSetting(ClientBaseMethod clientBaseMethod, ResumeSettingEntity input) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/visibility/settings", "PUT");
        return configuration.setResumeSetting(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), input, data).toObservable();
    }

    /**
     * Runs a validation check on excluded companies with a GET to "/excluded/company/validate". It
     * returns a ResumeExcludeValidationEntity and sends no body.
     */
    public Observable<ApiResultEntity<ResumeExcludeValidationEntity>> validateResumeExcludedCompany(ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/excluded/company/validate", "GET");
        return configuration.validateResumeExcludedCompany(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();
    }

    /**
     * Reads the excluded-company list. setResumeExcludedCompany writes the same
     * ResumeExcludeEntity type back to this path with PUT.
     */
    public Observable<ApiResultEntity<ResumeExcludeEntity>> getResumeExcludedCompany(ClientBaseMethod clientBaseMethod) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/excluded/company", "GET");
        return configuration.getResumeExcludedCompany(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), data).toObservable();
    }

    /**
     * Replaces the excluded-company data with a PUT. input goes before the query map, matching
     * setResumeSetting's argument order.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeExcludedCompany(ClientBaseMethod clientBaseMethod, ResumeExcludeEntity input) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/excluded/company", "PUT");
        return configuration.setResumeExcludedCompany(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), input, data).toObservable();
    }

    /**
     * Uploads a background image file for one version with POST. updateBackgroundImage uses the
     * same path with PUT and deleteBackgroundImage with DELETE, so the verb alone tells the three
     * operations apart. The multipart part is forwarded untouched after data.
     */
    public Observable<ApiResultEntity<MsgEntity>> uploadBackgroundImage(ClientBaseMethod clientBaseMethod,
                                                                        String versionNo,
                                                                        @Part MultipartBody.Part file) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/background/versionNo/" + versionNo, "POST");
        return configuration.uploadBackgroundImage(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                data,
                file)
                .toObservable();
    }

    /**
     * Sets the background from an existing reference rather than a new file. background_url goes
     * into the query map as "url" and file_id as "fileId", each only when non-null. If both are
     * null, the PUT carries just the base parameters.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateBackgroundImage(ClientBaseMethod clientBaseMethod,
                                                                        String versionNo,
                                                                        String background_url,
                                                                        String file_id) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        if (background_url != null) {
            data.put("url", background_url);
        }

        if (file_id != null) {
            data.put("fileId", file_id);
        }

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/background/versionNo/" + versionNo, "PUT");
        return configuration.updateBackgroundImage(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Removes the background image of one version with a DELETE to the path shared with the upload
     * and update calls. No other parameters are added.
     */
    public Observable<ApiResultEntity<MsgEntity>> deleteBackgroundImage(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/background/versionNo/" + versionNo, "DELETE");
        return configuration.deleteBackgroundImage(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Reads the section summary of a standard resume from "/standard/summary". The matching order
     * update is not on this path: setSummaryOrder writes to "/standard/menu".
     */
    public Observable<ApiResultEntity<ResumeProgressEntity>> getResumeSummary(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/summary/versionNo/" + versionNo, "GET");
        return configuration.getResumeSummary(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Saves the section order with a PUT to "/standard/menu", not to the "/standard/summary" path
     * that getResumeSummary reads. The ResumeSummeryOrderForm is passed before the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> setSummaryOrder(ClientBaseMethod clientBaseMethod,
                                                                  String versionNo,
                                                                  ResumeSummeryOrderForm form) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/menu/versionNo/" + versionNo, "PUT");

        return configuration.setSummaryOrder(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                form,
                data)
                .toObservable();
    }


    /**
     * Reads the whole layout configuration of one version. Each section's layout is changed
     * separately through a PUT to a sub-path of this URL, such as ".../basic" or ".../skill".
     */
    public Observable<ApiResultEntity<ResumeV2LayoutEntity>> getResumeLayoutConfig(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo, "GET");

        return configuration.getResumeLayoutConfig(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Updates the basic-section layout. layout_mode is always stored as "type", even when null.
     * layout_color is added as "backgroundColor" only when non-null. Of all the layout updates,
     * this is the only one that accepts a colour.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateBasicLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode, String layout_color) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        if (layout_color != null) {
            data.put("backgroundColor", layout_color);
        }

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/basic", "PUT");
        return configuration.updateBasicLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the education section layout by sending layout_mode as "type" in a PUT to
     * ".../education". No other fields are involved.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateEducationLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/education", "PUT");
        return configuration.updateEducationLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the experience section layout. It takes the same single "type" parameter as the other
     * section layout updates and differs only in the ".../experience" suffix.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateExperienceLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/experience", "PUT");
        return configuration.updateExperienceLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the layout of the ".../search" section. As with the other section updates, layout_mode
     * is put without a null check.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateSearchLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/search", "PUT");
        return configuration.updateSearchLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the skill section layout through the ".../skill" sub-path of the layout URL, using the
     * common "type" parameter.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateSkillLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/skill", "PUT");
        return configuration.updateSkillLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the language section layout through ".../language". The method name is spelled
     * updateLanguagueLayout and must match the configuration method it calls.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateLanguagueLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/language", "PUT");
        return configuration.updateLanguagueLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the certificate section layout through the ".../certificate" sub-path, sending only
     * "type" and the base parameters.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateCertificateLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/certificate", "PUT");
        return configuration.updateCertificateLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the layout of the project section. The suffix is ".../project", the same segment the
     * achievement block methods use under "/standard/project".
     */
    public Observable<ApiResultEntity<MsgEntity>> updateProjectLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/project", "PUT");
        return configuration.updateProjectLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the portfolio section layout through ".../portfolio", with layout_mode sent as "type".
     */
    public Observable<ApiResultEntity<MsgEntity>> updatePortfolioLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/portfolio", "PUT");
        return configuration.updatePortfolioLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sets the referrer section layout. The path segment is "referrer", which the recommender
     * block methods also use.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateReferrerLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/referrer", "PUT");
        return configuration.updateReferrerLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Reads how the summary section is displayed, with a GET to the ".../summary" layout path that
     * updateSummaryLayout writes to with PUT. The result is a ResumeV3SummaryDisplayListEntity,
     * not a plain message.
     */
    public Observable<ApiResultEntity<ResumeV3SummaryDisplayListEntity>> getSummaryDisplay(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(
                clientBaseMethod,
                "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/summary",
                "GET");

        return configuration
                .getSummaryDisplay(
                        authEntity.getTimestamp(),
                        authEntity.getAuthentication(),
                        authEntity.getAuthenticationKey(),
                        Utils.getEnv(clientBaseMethod),
                        versionNo,
                        data)
                .toObservable();
    }

    /**
     * Writes the summary display type with a PUT to the path that getSummaryDisplay reads. It uses
     * the same single "type" parameter as the other section layout updates.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateSummaryLayout(ClientBaseMethod clientBaseMethod, String versionNo, String layout_mode) {

        ResumeV3Configuration configuration = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        data.put("type", layout_mode);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/layout/versionNo/" + versionNo + "/summary", "PUT");
        return configuration.updateSummaryLayout(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Reads the profile block of one version. The read type is ResumeV2ProfileGetEntity, while
     * setResumeProfileBlock writes a different type, so a read result cannot be sent back
     * unchanged.
     */
    public Observable<ApiResultEntity<ResumeV2ProfileGetEntity>> getResumeProfileBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/profile/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeProfileBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Saves the profile block with a PUT to the same path. It takes a
     * ResumeV2ProfileWithSummaryDisplayEntity, and input precedes the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeProfileBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2ProfileWithSummaryDisplayEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/profile/versionNo/" + versionNo, "PUT");
        return apiConfig.setResumeProfileBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Lists the education entries of one version. Single entries are addressed by appending
     * "/sortId/{sortId}" to this path.
     */
    public Observable<ApiResultEntity<ResumeV2EducationListEntity>> getResumeEducationListBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/education/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeEducationListBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Adds an education entry with POST to the list path. It returns a MsgAndIdEntity instead of
     * the MsgEntity that the update and delete calls return.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createResumeEducationBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2EducationEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/education/versionNo/" + versionNo, "POST");
        return apiConfig.createResumeEducationBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Fetches one education entry. The parameter named input is the sortId; it is appended after
     * "/sortId/" and also passed to the configuration call.
     */
    public Observable<ApiResultEntity<ResumeV2EducationEntity>> getResumeSingleEducationBlock(ClientBaseMethod clientBaseMethod, String versionNo, String input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/education/versionNo/" + versionNo + "/sortId/" + input, "GET");
        return apiConfig.getResumeSingleEducationBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Replaces one education entry, addressed by sortId. The argument order is versionNo, sortId,
     * body and then the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeEducationBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV2EducationEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/education/versionNo/" + versionNo + "/sortId/" + sortId, "PUT");
        return apiConfig.updateResumeEducationBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes the education entry at sortId with a DELETE to the same item path that the single
     * get and update use.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeEducationBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/education/versionNo/" + versionNo + "/sortId/" + sortId, "DELETE");
        return apiConfig.removeResumeEducationBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Sends a new order for the education entries. The ReorderSortListForm goes to ".../order"
     * with PUT, and the form is passed before the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderEducationBlock(ClientBaseMethod clientBaseMethod, String versionNo, ReorderSortListForm form) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/education/versionNo/" + versionNo + "/order", "PUT");
        return apiConfig.reorderEducationBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, form, data).toObservable();
    }

    /**
     * Lists the experience block from "/standard/experience/versionNo/{v}". Single job entries
     * live under a different prefix, "/experience/job/...", so item paths are not this path plus a
     * suffix.
     */
    public Observable<ApiResultEntity<ResumeV2ExperienceEntity>> getResumeExpListBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/experience/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeExpListBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Adds a job experience entry with POST to "/experience/job/versionNo/{v}", not to the list
     * path. Like the other creates, it returns a MsgAndIdEntity.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createResumeExpBlockV2(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2JobExperienceEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/experience/job/versionNo/" + versionNo, "POST");
        return apiConfig.createResumeExpBlockV2(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Fetches one job experience entry by sortId under the "/experience/job" prefix.
     */
    public Observable<ApiResultEntity<ResumeV2JobExperienceEntity>> getResumeSingleExpBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/experience/job/versionNo/" + versionNo + "/sortId/" + sortId, "GET");
        return apiConfig.getResumeSingleExpBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Replaces one job experience entry with a ResumeV2JobExperienceEntity, sending versionNo,
     * sortId, body and then the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeExpBlockV2(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV2JobExperienceEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/experience/job/versionNo/" + versionNo + "/sortId/" + sortId, "PUT");
        return apiConfig.updateResumeExpBlockV2(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes one job experience entry. It uses the same "/experience/job/.../sortId/{sortId}"
     * path as the get and update.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeExpBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/experience/job/versionNo/" + versionNo + "/sortId/" + sortId, "DELETE");
        return apiConfig.removeResumeExpBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();

    }

    /**
     * Sets the total experience period with a PUT to "/experience/seniority". The int is stored
     * under "EXP_PERIOD" in a separate map passed after data, so 5 is sent as "5".
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeExpPeriodBlock(ClientBaseMethod clientBaseMethod, String versionNo, int exp_period) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/experience/seniority/versionNo/" + versionNo, "PUT");
        Map<String, String> map = new HashMap<>();
        map.put("EXP_PERIOD", String.valueOf(exp_period));

        return apiConfig.updateResumeExpPeriodBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data, map).toObservable();
    }

    /**
     * Lists the skill entries of one version. The same path accepts POST to create a skill, and
     * sub-paths handle single items, suggestions and ordering.
     */
    public Observable<ApiResultEntity<ResumeV2SkillListEntity>> getResumeSkillListBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/skill/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeSkillListBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Adds a skill entry with POST to the skill list path and returns a MsgAndIdEntity.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createResumeSkillBlockV2(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2SkillV2Entity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/skill/versionNo/" + versionNo, "POST");
        return apiConfig.createResumeSkillBlockV2(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Fetches one skill entry. As in getResumeSingleEducationBlock, the parameter called input is
     * the sortId that is appended to the path.
     */
    public Observable<ApiResultEntity<ResumeV2SkillV2Entity>> getResumeSingleSkillBlock(ClientBaseMethod clientBaseMethod, String versionNo, String input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/skill/versionNo/" + versionNo + "/sortId/" + input, "GET");
        return apiConfig.getResumeSingleSkillBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();

    }

    /**
     * Replaces one skill entry, addressed by sortId, with a ResumeV2SkillV2Entity.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeSkillBlockV2(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV2SkillV2Entity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/skill/versionNo/" + versionNo + "/sortId/" + sortId, "PUT");
        return apiConfig.updateResumeSkillBlockV2(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes the skill entry at sortId through the shared item path.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeSkillBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/skill/versionNo/" + versionNo + "/sortId/" + sortId, "DELETE");
        return apiConfig.removeResumeSkillBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Requests skill suggestions for one version from "/skill/suggestion/versionNo/{v}". The
     * suggestion segment comes before versionNo, unlike the "/order" suffix, which comes after it.
     */
    public Observable<ApiResultEntity<ResumeV2SkillSuggestionListEntity>> getSkillSuggestion(ClientBaseMethod clientBaseMethod, final String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/skill/suggestion/versionNo/" + versionNo, "GET");
        return apiConfig.getSkillSuggestion(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Sends a new skill order as a ReorderSortListForm to ".../order", following the same pattern
     * as the other reorder calls.
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderSkillBlock(ClientBaseMethod clientBaseMethod, String versionNo, ReorderSortListForm form) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/skill/versionNo/" + versionNo + "/order", "PUT");
        return apiConfig.reorderSkillBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, form, data).toObservable();
    }

    /**
     * Reads the job-condition block of one resume version. The type is the same
     * ResumeJobRequirementEntity that getMasterResumeRequirementBlock returns without a version.
     */
    public Observable<ApiResultEntity<ResumeJobRequirementEntity>> getResumeJobconditionBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/jobCondition/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeJobconditionBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();

    }

    /**
     * Writes the job-condition block of one version with a PUT to the path it is read from. input
     * precedes the query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeJobconditionBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeJobRequirementEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/jobCondition/versionNo/" + versionNo, "PUT");
        return apiConfig.setResumeJobconditionBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Reads the certificate block. There is no sortId variant here: the whole block is read and
     * written as one ResumeV2CertEntity.
     */
    public Observable<ApiResultEntity<ResumeV2CertEntity>> getResumeCertBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/certificate/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeCertBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Replaces the entire certificate block of one version with a PUT carrying a
     * ResumeV2CertEntity.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeCertBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2CertEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/certificate/versionNo/" + versionNo, "PUT");
        return apiConfig.setResumeCertBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Reads the autobiography block. The same path is used with PUT to save it and with DELETE to
     * remove it.
     */
    public Observable<ApiResultEntity<ResumeAutobiographyEntity>> getResumeAutoBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/autobiography/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeAutoBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Saves the autobiography block with a PUT. It sends the ResumeAutobiographyEntity type that
     * getResumeAutoBlock returns.
     */
    public Observable<ApiResultEntity<MsgEntity>> setResumeChineseAutoBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeAutobiographyEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/autobiography/versionNo/" + versionNo, "PUT");
        return apiConfig.setResumeChineseAutoBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Deletes the whole autobiography block of one version. No sortId is involved, because the
     * block is a single item.
     */
    public Observable<ApiResultEntity<MsgEntity>> deleteResumeAutoBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/autobiography/versionNo/" + versionNo, "DELETE");
        return apiConfig.deleteResumeAutoBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }


    /**
     * Lists recommenders of one version. The URL segment is "referrer", matching
     * updateReferrerLayout, while the method and entity names use "Recommender".
     */
    public Observable<ApiResultEntity<ResumeV2RecommenderListEntity>> getResumeRecommenderListBlock(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/referrer/versionNo/" + versionNo, "GET");
        return apiConfig.getResumeRecommenderListBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Adds a recommender with POST to the referrer list path and returns a MsgAndIdEntity.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createResumeRecommenderBlock(ClientBaseMethod clientBaseMethod, String versionNo, RecommenderEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/referrer/versionNo/" + versionNo, "POST");
        return apiConfig.createResumeRecommenderBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Fetches one recommender by sortId and returns a RecommenderEntity, the same type used to
     * create and update one.
     */
    public Observable<ApiResultEntity<RecommenderEntity>> getResumeSingleRecommenderBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/referrer/versionNo/" + versionNo + "/sortId/" + sortId, "GET");

        return apiConfig.getResumeSingleRecommenderBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Replaces the recommender at sortId with a RecommenderEntity, using the argument order
     * versionNo, sortId, body, query map.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateResumeRecommenderBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, RecommenderEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/referrer/versionNo/" + versionNo + "/sortId/" + sortId, "PUT");
        return apiConfig.updateResumeRecommenderBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes the recommender at sortId with a DELETE to the shared referrer item path.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeResumeRecommenderBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/referrer/versionNo/" + versionNo + "/sortId/" + sortId, "DELETE");
        return apiConfig.removeResumeRecommenderBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Sends a new recommender order to ".../referrer/.../order" with PUT.
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderRecommenderBlock(ClientBaseMethod clientBaseMethod, String versionNo, ReorderSortListForm form) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/referrer/versionNo/" + versionNo + "/order", "PUT");
        return apiConfig.reorderRecommenderBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, form, data).toObservable();
    }

    /**
     * Lists achievements, which are served from the "/standard/project" path. The result type is
     * ResumeV3ProjectListEntity.
     */
    public Observable<ApiResultEntity<ResumeV3ProjectListEntity>> getAchievementList(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/project/versionNo/" + versionNo, "GET");
        return apiConfig.getAchievementList(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Adds an achievement with POST to the project list path, sending a ResumeV3ProjectEntity, and
     * returns a MsgAndIdEntity.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createAchievementBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV3ProjectEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/project/versionNo/" + versionNo, "POST");
        return apiConfig.createAchievementBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Fetches one achievement by sortId and returns the ResumeV3ProjectEntity type that create and
     * update accept.
     */
    public Observable<ApiResultEntity<ResumeV3ProjectEntity>> getSingleAchievementBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/project/versionNo/" + versionNo + "/sortId/" + sortId, "GET");
        return apiConfig.getSingleAchievementBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Replaces the achievement at sortId through the project item path.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateAchievementBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV3ProjectEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/project/versionNo/" + versionNo + "/sortId/" + sortId, "PUT");
        return apiConfig.updateAchievementBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes the achievement at sortId with a DELETE.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeAchievementBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/project/versionNo/" + versionNo + "/sortId/" + sortId, "DELETE");
        return apiConfig.removeAchievementBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Uploads an image for the project section with POST to ".../project/versionNo/{v}/image". It
     * returns a ResumeV3FileTokenEntity rather than a message, and the multipart part goes last,
     * after data.
     */
    public Observable<ApiResultEntity<ResumeV3FileTokenEntity>> uploadCProfileProjectTemporary(ClientBaseMethod clientBaseMethod, String versionNo, @Part MultipartBody.Part file) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/project/versionNo/" + versionNo + "/image", "POST");
        return apiConfig.uploadCProfileProjectTemporary(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data, file).toObservable();
    }

    /**
     * Sends a new achievement order as a ReorderSortListForm to ".../project/.../order".
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderAchievementBlock(ClientBaseMethod clientBaseMethod, String versionNo, ReorderSortListForm form) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/project/versionNo/" + versionNo + "/order", "PUT");
        return apiConfig.reorderAchievementBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, form, data).toObservable();
    }

    /**
     * Lists the custom content blocks of one version. Single blocks use "/sortId/{sortId}", and
     * images use "/image".
     */
    public Observable<ApiResultEntity<ResumeV2CustomListEntity>> getCustomContentList(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/custom/versionNo/" + versionNo, "GET");
        return apiConfig.getCustomContentList(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Adds a custom content block with POST and returns a MsgAndIdEntity.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createCustomContentBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV3CustomEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/custom/versionNo/" + versionNo, "POST");
        return apiConfig.createCustomContentBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Fetches one custom content block by sortId and returns a ResumeV3CustomEntity.
     */
    public Observable<ApiResultEntity<ResumeV3CustomEntity>> getSingleCustomContentBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/custom/versionNo/" + versionNo + "/sortId/" + sortId, "GET");
        return apiConfig.getSingleCustomContentBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Replaces the custom block at sortId with a ResumeV3CustomEntity.
     */
    public Observable<ApiResultEntity<MsgEntity>> updateCustomContentBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV3CustomEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/custom/versionNo/" + versionNo + "/sortId/" + sortId, "PUT");
        return apiConfig.updateCustomContentBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes the custom block at sortId with a DELETE to the custom item path.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeCustomContentBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/custom/versionNo/" + versionNo + "/sortId/" + sortId, "DELETE");
        return apiConfig.removeCustomContentBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Uploads an image for a custom block. Unlike the project and portfolio uploads, it also sends
     * a layout value in the query map. The multipart part is forwarded unchanged after data.
     */
    public Observable<ApiResultEntity<ResumeV3FileTokenEntity>> uploadCProfileCustomTemporary(ClientBaseMethod clientBaseMethod,
                                                                                              String versionNo,
                                                                                              int layout_mode,
                                                                                              @Part MultipartBody.Part file) {
        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        // The int layout is turned into text under "layoutType", so 3 is sent as "3". This key
        // differs from the "type" key that the layout update methods use.
        data.put("layoutType", String.valueOf(layout_mode));

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/custom/versionNo/" + versionNo + "/image", "POST");
        return apiConfig.uploadCProfileCustomTemporary(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data, file).toObservable();
    }

    /**
     * Lists languages of one version. Foreign languages and dialects are created, changed and
     * ordered under separate "/foreign" and "/dialect" sub-paths of this URL.
     */
    public Observable<ApiResultEntity<ResumeV2LanguageListEntity>> getLanguageList(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo, "GET");
        return apiConfig.getLanguageList(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, data).toObservable();
    }

    /**
     * Adds a foreign language entry with POST to ".../language/versionNo/{v}/foreign" and returns
     * a MsgAndIdEntity.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createLanguageBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2LanguageEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/foreign", "POST");
        return apiConfig.createLanguageBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Replaces the foreign language entry at sortId. The path inserts "/foreign" before "/sortId".
     */
    public Observable<ApiResultEntity<MsgEntity>> updateLanguageBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV2LanguageEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/foreign/sortId/" + sortId, "PUT");
        return apiConfig.updateLanguageBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes the foreign language entry at sortId under the "/foreign" sub-path.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeLanguageBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/foreign/sortId/" + sortId, "DELETE");
        return apiConfig.removeLanguageBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Reorders foreign language entries through ".../foreign/order". Dialects are ordered
     * separately through reorderDialectBlock.
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderLanguageBlock(ClientBaseMethod clientBaseMethod, String versionNo, ReorderSortListForm form) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/foreign/order", "PUT");
        return apiConfig.reorderLanguageBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, form, data).toObservable();
    }

    /**
     * Adds a dialect entry with POST to ".../dialect", sending a ResumeV2ChineseDialectEntity.
     * Dialects share the language list that getLanguageList returns.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createDialectBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2ChineseDialectEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/dialect", "POST");
        return apiConfig.createDialectBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, input, data).toObservable();
    }

    /**
     * Replaces the dialect entry at sortId under ".../dialect/sortId/{sortId}".
     */
    public Observable<ApiResultEntity<MsgEntity>> updateDialectBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV2ChineseDialectEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/dialect/sortId/" + sortId, "PUT");
        return apiConfig.updateDialectBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, input, data).toObservable();
    }

    /**
     * Deletes the dialect entry at sortId with a DELETE under the dialect sub-path.
     */
    public Observable<ApiResultEntity<MsgEntity>> removeDialectBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/dialect/sortId/" + sortId, "DELETE");
        return apiConfig.removeDialectBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, sortId, data).toObservable();
    }

    /**
     * Reorders dialect entries through ".../dialect/order", independently of foreign language
     * order.
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderDialectBlock(ClientBaseMethod clientBaseMethod, String versionNo, ReorderSortListForm form) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/language/versionNo/" + versionNo + "/dialect/order", "PUT");
        return apiConfig.reorderDialectBlock(authEntity.getTimestamp(), authEntity.getAuthentication(), authEntity.getAuthenticationKey(), Utils.getEnv(clientBaseMethod), versionNo, form, data).toObservable();
    }

    /**
     * Lists portfolio entries of one version as a ResumeV3PortfolioListEntity.
     */
    public Observable<ApiResultEntity<ResumeV3PortfolioListEntity>> getPortfolioList(ClientBaseMethod clientBaseMethod, String versionNo) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/portfolio/versionNo/" + versionNo, "GET");

        return apiConfig.getPortfolioList(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                data).toObservable();
    }

    /**
     * Adds a portfolio entry with POST. It takes a ResumeV3PortfolioUpdateEntity, the same input
     * type as updatePortfolioBlock, while single reads return ResumeV3PortfolioEntity.
     */
    public Observable<ApiResultEntity<MsgAndIdEntity>> createPortfolioBlock(ClientBaseMethod clientBaseMethod, String versionNo, ResumeV3PortfolioUpdateEntity input) {
        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/portfolio/versionNo/" + versionNo, "POST");

        return apiConfig.createPortfolioBlock(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                input,
                data
        ).toObservable();
    }

    /**
     * Fetches one portfolio entry by sortId. The result type, ResumeV3PortfolioEntity, is not the
     * type that create and update accept.
     */
    public Observable<ApiResultEntity<ResumeV3PortfolioEntity>> getSinglePortfolioBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/portfolio/versionNo/" + versionNo + "/sortId/" + sortId, "GET");


        return apiConfig.getSinglePortfolioBlock(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                sortId,
                data).toObservable();
    }

    /**
     * Replaces the portfolio entry at sortId with a ResumeV3PortfolioUpdateEntity, passing
     * versionNo, sortId, input and data in that order.
     */
    public Observable<ApiResultEntity<MsgEntity>> updatePortfolioBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId, ResumeV3PortfolioUpdateEntity input) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/portfolio/versionNo/" + versionNo + "/sortId/" + sortId, "PUT");

        return apiConfig.updatePortfolioBlock(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                sortId,
                input,
                data).toObservable();
    }

    /**
     * Deletes the portfolio entry at sortId with a DELETE to the shared portfolio item path.
     */
    public Observable<ApiResultEntity<MsgEntity>> removePortfolioBlock(ClientBaseMethod clientBaseMethod, String versionNo, String sortId) {
        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/portfolio/versionNo/" + versionNo + "/sortId/" + sortId, "DELETE");

        return apiConfig.removePortfolioBlock(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                sortId,
                data).toObservable();
    }

    /**
     * Uploads a portfolio file with POST to ".../portfolio/versionNo/{v}/file". The suffix is
     * "/file", whereas the project and custom uploads use "/image". It returns a
     * ResumeV3FileTokenEntity.
     */
    public Observable<ApiResultEntity<ResumeV3FileTokenEntity>> uploadCProfilePortfolioTemporary(ClientBaseMethod clientBaseMethod, String versionNo, @Part MultipartBody.Part file) {
        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/portfolio/versionNo/" + versionNo + "/file", "POST");

        return apiConfig.uploadCProfilePortfolioTemporary(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                data,
                file).toObservable();
    }

    /**
     * Sends a new portfolio order as a ReorderSortListForm to ".../portfolio/.../order".
     */
    public Observable<ApiResultEntity<MsgEntity>> reorderPortfolioBlock(ClientBaseMethod clientBaseMethod, String versionNo, ReorderSortListForm form) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/standard/portfolio/versionNo/" + versionNo + "/order", "PUT");

        return apiConfig.reorderPortfolioBlock(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                form,
                data).toObservable();
    }

    /**
     * Reads the short-resume categories from "/short/category". It is not scoped by version and
     * returns a ShortResumeCategoryEntity from the category package.
     */
    public Observable<ApiResultEntity<ShortResumeCategoryEntity>> getShortResumeCategory(final ClientBaseMethod clientBaseMethod) {
        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/short/category", "GET");

        return apiConfig.getShortResumeCategory(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                data).toObservable();
    }

    /**
     * Reads the short form of one resume version. updateShortResume sends the same
     * ResumeV2ShortDetailEntity type back to this path with PUT.
     */
    public Observable<ApiResultEntity<ResumeV2ShortDetailEntity>> getShortResume(final ClientBaseMethod clientBaseMethod, String versionNo) {
        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);

        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/short/versionNo/" + versionNo, "GET");

        return apiConfig.getShortResume(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                data).toObservable();
    }

    /**
     * Saves a short resume with a PUT to the path getShortResume reads. shortResume is passed
     * before the query map. The result is a ResumeShortUpdateCompletedEntity rather than a plain
     * message.
     */
    public Observable<ApiResultEntity<ResumeShortUpdateCompletedEntity>> updateShortResume(final ClientBaseMethod clientBaseMethod, String versionNo, ResumeV2ShortDetailEntity shortResume) {

        ResumeV3Configuration apiConfig = getConfiguration(clientBaseMethod.getUrl());
        Map<String, String> data = ClientBaseBuilder.BuildBasedParam(clientBaseMethod);
        AuthenticationEntity authEntity = AuthenticationHelper.get(clientBaseMethod, "/apis/resume/v3/short/versionNo/" + versionNo, "PUT");

        return apiConfig.updateShortResume(
                authEntity.getTimestamp(),
                authEntity.getAuthentication(),
                authEntity.getAuthenticationKey(),
                Utils.getEnv(clientBaseMethod),
                versionNo,
                shortResume,
                data).toObservable();
    }

}
