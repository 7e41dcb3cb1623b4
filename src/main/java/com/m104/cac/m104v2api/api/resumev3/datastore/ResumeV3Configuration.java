/*
 * Declares the HTTP endpoints for reading and editing resumes as a Retrofit service, with one
 * method per endpoint, each tagged with a fixed Api-Code header matching its comment. Every call
 * takes the same caller-supplied Timestamp header, two capp-authentication headers, an env prefix
 * and a query map. Section calls also take a versionNo path segment, and single-item calls add a
 * sortId. Bodies are sent as form fields (FieldMap), a serialized object (Body) or one multipart
 * file (Part), and each result is an RxJava Single wrapping ApiResultEntity. The two uploads to
 * the ai path and the recordId status call all return AiPdfResumeStatusEntity.
 */
package com.m104.cac.m104v2api.api.resumev3.datastore;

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

import io.reactivex.Single;

import java.util.Map;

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
 * Retrofit builds the implementation at runtime, so a Single call adapter must be registered for
 * these return types, and nothing is sent until the Single is subscribed. Because env is marked
 * encoded, slashes in env stay as typed, so it can add several path segments. With no leading
 * slash, each path resolves relative to the base URL. Retrofit rejects null maps and null keys or
 * values in the query and field maps when it builds the request. Create calls return
 * MsgAndIdEntity, which can carry an id, while update, delete and reorder calls return a plain
 * MsgEntity.
 */
interface ResumeV3Configuration {

    //C6001 取得履歷列表
    @GET("{env}/apis/resume/v3/list")
    @Headers("Api-Code: C6001")
    Single<ApiResultEntity<ResumeListResultEntity>> getResumeList( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query);

    //C6014 取得母履歷資訊
    @GET("{env}/apis/resume/v3/master/info")
    @Headers("Api-Code: C6014")
    Single<ApiResultEntity<MasterResumeInfoEntity>> getMasterResumeInfo( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query);

    //C6002 取得前端履歷設定
    @GET("{env}/apis/resume/v3/list/front")
    @Headers("Api-Code: C6002")
    Single<ApiResultEntity<ResumeFrontPageEntity>> getResumeFrontPage( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query);

    //C6015 取得母履歷徵才條件
    @GET("{env}/apis/resume/v3/master/jobCondition")
    @Headers("Api-Code: C6015")
    Single<ApiResultEntity<ResumeJobRequirementEntity>> getMasterResumeRequirementBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query);

    //C6003 取得新增履歷初始資料
    @GET("{env}/apis/resume/v3/action/new")
    @Headers("Api-Code: C6003")
    Single<ApiResultEntity<ResumeCreateDataEntity>> getCreateResume( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query);

    //C6004 執行新增履歷
    @FormUrlEncoded
    @POST("{env}/apis/resume/v3/action/new")
    @Headers("Api-Code: C6004")
    Single<ApiResultEntity<ResumeV2MsgEntity>> createResume( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
            , @FieldMap Map<String, String> body
    );

    //C6005 刪除履歷
    @DELETE("{env}/apis/resume/v3/action/delete/versionNo/{versionNo}")
    @Headers("Api-Code: C6005")
    Single<ApiResultEntity<MsgEntity>> removeResume( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6006 履歷改名
    @FormUrlEncoded
    @PUT("{env}/apis/resume/v3/action/name/versionNo/{versionNo}")
    @Headers("Api-Code: C6006")
    Single<ApiResultEntity<MsgEntity>> changeResumeName( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
            , @FieldMap Map<String, String> body
    );

    //C6007 新增影片履歷token
    @GET("{env}/apis/resume/v3/action/upload/video/signature")
    @Headers("Api-Code: C6007")
    Single<ApiResultEntity<ResumeDocumentApiEntity>> getUploadResumeVideoToken( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
    );

    //C6021 上傳背景圖片
    @Multipart
    @POST("{env}/apis/resume/v3/background/versionNo/{versionNo}")
    @Headers("Api-Code: C6021")
    Single<ApiResultEntity<MsgEntity>> uploadBackgroundImage( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
            , @Part okhttp3.MultipartBody.Part file
    );

    //C6022 更新背景圖片設定
    @PUT("{env}/apis/resume/v3/background/versionNo/{versionNo}")
    @Headers("Api-Code: C6022")
    Single<ApiResultEntity<MsgEntity>> updateBackgroundImage( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6023 刪除背景圖片
    @DELETE("{env}/apis/resume/v3/background/versionNo/{versionNo}")
    @Headers("Api-Code: C6023")
    Single<ApiResultEntity<MsgEntity>> deleteBackgroundImage( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6024 取得摘要資料
    @GET("{env}/apis/resume/v3/standard/summary/versionNo/{versionNo}")
    @Headers("Api-Code: C6024")
    Single<ApiResultEntity<ResumeProgressEntity>> getResumeSummary( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6025 調整摘要排序
    @PUT("{env}/apis/resume/v3/standard/menu/versionNo/{versionNo}")
    @Headers("Api-Code: C6025")
    Single<ApiResultEntity<MsgEntity>> setSummaryOrder( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeSummeryOrderForm form
            , @QueryMap Map<String, String> query
    );

    //C6026 取得個人版型排版
    @GET("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}")
    @Headers("Api-Code: C6026")
    Single<ApiResultEntity<ResumeV2LayoutEntity>> getResumeLayoutConfig( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6027 個人資訊排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/basic")
    @Headers("Api-Code: C6027")
    Single<ApiResultEntity<MsgEntity>> updateBasicLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6028 教育排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/education")
    @Headers("Api-Code: C6028")
    Single<ApiResultEntity<MsgEntity>> updateEducationLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6029 工作經驗排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/experience")
    @Headers("Api-Code: C6029")
    Single<ApiResultEntity<MsgEntity>> updateExperienceLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6030 關鍵字排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/search")
    @Headers("Api-Code: C6030")
    Single<ApiResultEntity<MsgEntity>> updateSearchLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6031 技能排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/skill")
    @Headers("Api-Code: C6031")
    Single<ApiResultEntity<MsgEntity>> updateSkillLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6032 語言排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/language")
    @Headers("Api-Code: C6032")
    Single<ApiResultEntity<MsgEntity>> updateLanguagueLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6033 證照排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/certificate")
    @Headers("Api-Code: C6033")
    Single<ApiResultEntity<MsgEntity>> updateCertificateLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6034 專案經驗排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/project")
    @Headers("Api-Code: C6034")
    Single<ApiResultEntity<MsgEntity>> updateProjectLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6035 作品集排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/portfolio")
    @Headers("Api-Code: C6035")
    Single<ApiResultEntity<MsgEntity>> updatePortfolioLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6036 推薦人排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/referrer")
    @Headers("Api-Code: C6036")
    Single<ApiResultEntity<MsgEntity>> updateReferrerLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6037 取得摘要顯示
    @GET("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/summary")
    @Headers("Api-Code: C6037")
    Single<ApiResultEntity<ResumeV3SummaryDisplayListEntity>> getSummaryDisplay( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6038 摘要排版重新計算
    @PUT("{env}/apis/resume/v3/standard/layout/versionNo/{versionNo}/summary")
    @Headers("Api-Code: C6038")
    Single<ApiResultEntity<MsgEntity>> updateSummaryLayout( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6039 取得基本資料(含顯示)
    @GET("{env}/apis/resume/v3/standard/profile/versionNo/{versionNo}")
    @Headers("Api-Code: C6039")
    Single<ApiResultEntity<ResumeV2ProfileGetEntity>> getResumeProfileBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6040 更新基本資料(含顯示) 含摘要顯示
    @PUT("{env}/apis/resume/v3/standard/profile/versionNo/{versionNo}")
    @Headers("Api-Code: C6040")
    Single<ApiResultEntity<MsgEntity>> setResumeProfileBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2ProfileWithSummaryDisplayEntity form
            , @QueryMap Map<String, String> query
    );

    //C6041 新增教育經驗
    @POST("{env}/apis/resume/v3/standard/education/versionNo/{versionNo}")
    @Headers("Api-Code: C6041")
    Single<ApiResultEntity<MsgAndIdEntity>> createResumeEducationBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2EducationEntity form
            , @QueryMap Map<String, String> query
    );

    //C6042 取得教育經驗列表
    @GET("{env}/apis/resume/v3/standard/education/versionNo/{versionNo}")
    @Headers("Api-Code: C6042")
    Single<ApiResultEntity<ResumeV2EducationListEntity>> getResumeEducationListBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6043 取得單筆教育經驗
    @GET("{env}/apis/resume/v3/standard/education/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6043")
    Single<ApiResultEntity<ResumeV2EducationEntity>> getResumeSingleEducationBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6044 更新教育經驗
    @PUT("{env}/apis/resume/v3/standard/education/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6044")
    Single<ApiResultEntity<MsgEntity>> updateResumeEducationBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV2EducationEntity form
            , @QueryMap Map<String, String> query
    );

    //C6045 刪除教育經驗
    @DELETE("{env}/apis/resume/v3/standard/education/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6045")
    Single<ApiResultEntity<MsgEntity>> removeResumeEducationBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6103 教育經驗拖拉排序
    @PUT("{env}/apis/resume/v3/standard/education/versionNo/{versionNo}/order")
    @Headers("Api-Code: C6103")
    Single<ApiResultEntity<MsgEntity>> reorderEducationBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ReorderSortListForm form
            , @QueryMap Map<String, String> query
    );

    //C6046 取得工作經驗
    @GET("{env}/apis/resume/v3/standard/experience/versionNo/{versionNo}")
    @Headers("Api-Code: C6046")
    Single<ApiResultEntity<ResumeV2ExperienceEntity>> getResumeExpListBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6047 新增工作經驗
    @POST("{env}/apis/resume/v3/standard/experience/job/versionNo/{versionNo}")
    @Headers("Api-Code: C6047")
    Single<ApiResultEntity<MsgAndIdEntity>> createResumeExpBlockV2( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2JobExperienceEntity form
            , @QueryMap Map<String, String> query
    );

    //C6048 更新工作經驗
    @PUT("{env}/apis/resume/v3/standard/experience/job/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6048")
    Single<ApiResultEntity<MsgEntity>> updateResumeExpBlockV2( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV2JobExperienceEntity form
            , @QueryMap Map<String, String> query
    );

    //C6049 取得單筆工作經驗
    @GET("{env}/apis/resume/v3/standard/experience/job/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6049")
    Single<ApiResultEntity<ResumeV2JobExperienceEntity>> getResumeSingleExpBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6050 刪除工作經驗
    @DELETE("{env}/apis/resume/v3/standard/experience/job/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6050")
    Single<ApiResultEntity<MsgEntity>> removeResumeExpBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6051 更新年資
    @FormUrlEncoded
    @PUT("{env}/apis/resume/v3/standard/experience/seniority/versionNo/{versionNo}")
    @Headers("Api-Code: C6051")
    Single<ApiResultEntity<MsgEntity>> updateResumeExpPeriodBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
            , @FieldMap Map<String, String> body
    );

    //C6052 新增技能
    @POST("{env}/apis/resume/v3/standard/skill/versionNo/{versionNo}")
    @Headers("Api-Code: C6052")
    Single<ApiResultEntity<MsgAndIdEntity>> createResumeSkillBlockV2(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2SkillV2Entity form
            , @QueryMap Map<String, String> query
    );

    //C6053 取得技能列表
    @GET("{env}/apis/resume/v3/standard/skill/versionNo/{versionNo}")
    @Headers("Api-Code: C6053")
    Single<ApiResultEntity<ResumeV2SkillListEntity>> getResumeSkillListBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6054 取得單筆技能
    @GET("{env}/apis/resume/v3/standard/skill/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6054")
    Single<ApiResultEntity<ResumeV2SkillV2Entity>> getResumeSingleSkillBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6055 更新技能
    @PUT("{env}/apis/resume/v3/standard/skill/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6055")
    Single<ApiResultEntity<MsgEntity>> updateResumeSkillBlockV2(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV2SkillV2Entity form
            , @QueryMap Map<String, String> query
    );

    //C6056 刪除技能
    @DELETE("{env}/apis/resume/v3/standard/skill/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6056")
    Single<ApiResultEntity<MsgEntity>> removeResumeSkillBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6104 技能拖拉排序
    @PUT("{env}/apis/resume/v3/standard/skill/versionNo/{versionNo}/order")
    @Headers("Api-Code: C6104")
    Single<ApiResultEntity<MsgEntity>> reorderSkillBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ReorderSortListForm form
            , @QueryMap Map<String, String> query
    );

    //C6057 取得技能建議自填字
    @GET("{env}/apis/resume/v3/standard/skill/suggestion/versionNo/{versionNo}")
    @Headers("Api-Code: C6057")
    Single<ApiResultEntity<ResumeV2SkillSuggestionListEntity>> getSkillSuggestion(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6058 取得徵才條件
    @GET("{env}/apis/resume/v3/standard/jobCondition/versionNo/{versionNo}")
    @Headers("Api-Code: C6058")
    Single<ApiResultEntity<ResumeJobRequirementEntity>> getResumeJobconditionBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6059 更新徵才條件
    @PUT("{env}/apis/resume/v3/standard/jobCondition/versionNo/{versionNo}")
    @Headers("Api-Code: C6059")
    Single<ApiResultEntity<MsgEntity>> setResumeJobconditionBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeJobRequirementEntity form
            , @QueryMap Map<String, String> query
    );

    //C6060 取得證照
    @GET("{env}/apis/resume/v3/standard/certificate/versionNo/{versionNo}")
    @Headers("Api-Code: C6060")
    Single<ApiResultEntity<ResumeV2CertEntity>> getResumeCertBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6061 更新證照
    @PUT("{env}/apis/resume/v3/standard/certificate/versionNo/{versionNo}")
    @Headers("Api-Code: C6061")
    Single<ApiResultEntity<MsgEntity>> setResumeCertBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2CertEntity form
            , @QueryMap Map<String, String> query
    );

    //C6062 取得自傳
    @GET("{env}/apis/resume/v3/standard/autobiography/versionNo/{versionNo}")
    @Headers("Api-Code: C6062")
    Single<ApiResultEntity<ResumeAutobiographyEntity>> getResumeAutoBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6064 刪除自傳
    @DELETE("{env}/apis/resume/v3/standard/autobiography/versionNo/{versionNo}")
    @Headers("Api-Code: C6064")
    Single<ApiResultEntity<MsgEntity>> deleteResumeAutoBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6063 更新自傳
    @PUT("{env}/apis/resume/v3/standard/autobiography/versionNo/{versionNo}")
    @Headers("Api-Code: C6063")
    Single<ApiResultEntity<MsgEntity>> setResumeChineseAutoBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeAutobiographyEntity form
            , @QueryMap Map<String, String> query
    );

    //C6065 取得推薦人列表
    @GET("{env}/apis/resume/v3/standard/referrer/versionNo/{versionNo}")
    @Headers("Api-Code: C6065")
    Single<ApiResultEntity<ResumeV2RecommenderListEntity>> getResumeRecommenderListBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6066 新增推薦人
    @POST("{env}/apis/resume/v3/standard/referrer/versionNo/{versionNo}")
    @Headers("Api-Code: C6066")
    Single<ApiResultEntity<MsgAndIdEntity>> createResumeRecommenderBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body RecommenderEntity form
            , @QueryMap Map<String, String> query
    );

    //C6067 取得單筆推薦人
    @GET("{env}/apis/resume/v3/standard/referrer/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6067")
    Single<ApiResultEntity<RecommenderEntity>> getResumeSingleRecommenderBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6068 更新推薦人
    @PUT("{env}/apis/resume/v3/standard/referrer/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6068")
    Single<ApiResultEntity<MsgEntity>> updateResumeRecommenderBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body RecommenderEntity form
            , @QueryMap Map<String, String> query
    );

    //C6069 刪除推薦人
    @DELETE("{env}/apis/resume/v3/standard/referrer/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6069")
    Single<ApiResultEntity<MsgEntity>> removeResumeRecommenderBlock( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6070 取得成就列表
    @GET("{env}/apis/resume/v3/standard/project/versionNo/{versionNo}")
    @Headers("Api-Code: C6070")
    Single<ApiResultEntity<ResumeV3ProjectListEntity>> getAchievementList( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6071 新增成就
    @POST("{env}/apis/resume/v3/standard/project/versionNo/{versionNo}")
    @Headers("Api-Code: C6071")
    Single<ApiResultEntity<MsgAndIdEntity>> createAchievementBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV3ProjectEntity form
            , @QueryMap Map<String, String> query
    );

    //C6072 取得單筆成就
    @GET("{env}/apis/resume/v3/standard/project/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6072")
    Single<ApiResultEntity<ResumeV3ProjectEntity>> getSingleAchievementBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6073 更新成就
    @PUT("{env}/apis/resume/v3/standard/project/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6073")
    Single<ApiResultEntity<MsgEntity>> updateAchievementBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV3ProjectEntity form
            , @QueryMap Map<String, String> query
    );

    //C6074 刪除成就
    @DELETE("{env}/apis/resume/v3/standard/project/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6074")
    Single<ApiResultEntity<MsgEntity>> removeAchievementBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6075 成就圖片上傳
    @Multipart
    @POST("{env}/apis/resume/v3/standard/project/versionNo/{versionNo}/image")
    @Headers("Api-Code: C6075")
    Single<ApiResultEntity<ResumeV3FileTokenEntity>> uploadCProfileProjectTemporary(
            @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
            , @Part okhttp3.MultipartBody.Part file
    );

    //C6077 成就區塊拖拉排序
    @PUT("{env}/apis/resume/v3/standard/project/versionNo/{versionNo}/order")
    @Headers("Api-Code: C6077")
    Single<ApiResultEntity<MsgEntity>> reorderAchievementBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ReorderSortListForm form
            , @QueryMap Map<String, String> query
    );

    //C6078 取得目前所有自訂內容
    @GET("{env}/apis/resume/v3/standard/custom/versionNo/{versionNo}")
    @Headers("Api-Code: C6078")
    Single<ApiResultEntity<ResumeV2CustomListEntity>> getCustomContentList(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6079 新增自訂內容
    @POST("{env}/apis/resume/v3/standard/custom/versionNo/{versionNo}")
    @Headers("Api-Code: C6079")
    Single<ApiResultEntity<MsgAndIdEntity>> createCustomContentBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV3CustomEntity form
            , @QueryMap Map<String, String> query
    );

    //C6080 取得單筆自訂內容
    @GET("{env}/apis/resume/v3/standard/custom/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6080")
    Single<ApiResultEntity<ResumeV3CustomEntity>> getSingleCustomContentBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6081 更新自訂內容
    @PUT("{env}/apis/resume/v3/standard/custom/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6081")
    Single<ApiResultEntity<MsgEntity>> updateCustomContentBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV3CustomEntity form
            , @QueryMap Map<String, String> query
    );

    //C6082 刪除自訂內容
    @DELETE("{env}/apis/resume/v3/standard/custom/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6082")
    Single<ApiResultEntity<MsgEntity>> removeCustomContentBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6083 自訂內容圖片上傳
    @Multipart
    @POST("{env}/apis/resume/v3/standard/custom/versionNo/{versionNo}/image")
    @Headers("Api-Code: C6083")
    Single<ApiResultEntity<ResumeV3FileTokenEntity>> uploadCProfileCustomTemporary(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
            , @Part okhttp3.MultipartBody.Part file
    );

    //C6085 取得語言
    @GET("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}")
    @Headers("Api-Code: C6085")
    Single<ApiResultEntity<ResumeV2LanguageListEntity>> getLanguageList(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6086 外語新增
    @POST("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/foreign")
    @Headers("Api-Code: C6086")
    Single<ApiResultEntity<MsgAndIdEntity>> createLanguageBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2LanguageEntity form
            , @QueryMap Map<String, String> query
    );

    //C6089 中文方言新增
    @POST("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/dialect")
    @Headers("Api-Code: C6089")
    Single<ApiResultEntity<MsgAndIdEntity>> createDialectBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2ChineseDialectEntity form
            , @QueryMap Map<String, String> query
    );

    //C6087 外語更新
    @PUT("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/foreign/sortId/{sortId}")
    @Headers("Api-Code: C6087")
    Single<ApiResultEntity<MsgEntity>> updateLanguageBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV2LanguageEntity form
            , @QueryMap Map<String, String> query
    );

    //C6090 中文方言更新
    @PUT("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/dialect/sortId/{sortId}")
    @Headers("Api-Code: C6090")
    Single<ApiResultEntity<MsgEntity>> updateDialectBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV2ChineseDialectEntity form
            , @QueryMap Map<String, String> query
    );

    //C6088 外語刪除
    @DELETE("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/foreign/sortId/{sortId}")
    @Headers("Api-Code: C6088")
    Single<ApiResultEntity<MsgEntity>> removeLanguageBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6091 中文方言刪除
    @DELETE("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/dialect/sortId/{sortId}")
    @Headers("Api-Code: C6091")
    Single<ApiResultEntity<MsgEntity>> removeDialectBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6105 語言拖拉排序
    @PUT("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/foreign/order")
    @Headers("Api-Code: C6105")
    Single<ApiResultEntity<MsgEntity>> reorderLanguageBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ReorderSortListForm form
            , @QueryMap Map<String, String> query
    );

    //C6106 中文方言拖拉排序
    @PUT("{env}/apis/resume/v3/standard/language/versionNo/{versionNo}/dialect/order")
    @Headers("Api-Code: C6106")
    Single<ApiResultEntity<MsgEntity>> reorderDialectBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ReorderSortListForm form
            , @QueryMap Map<String, String> query
    );

    //C6092 取得作品集列表
    @GET("{env}/apis/resume/v3/standard/portfolio/versionNo/{versionNo}")
    @Headers("Api-Code: C6092")
    Single<ApiResultEntity<ResumeV3PortfolioListEntity>> getPortfolioList(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6093 作品集新增
    @POST("{env}/apis/resume/v3/standard/portfolio/versionNo/{versionNo}")
    @Headers("Api-Code: C6093")
    Single<ApiResultEntity<MsgAndIdEntity>> createPortfolioBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV3PortfolioUpdateEntity form
            , @QueryMap Map<String, String> query
    );

    //C6094 取得單一作品集
    @GET("{env}/apis/resume/v3/standard/portfolio/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6094")
    Single<ApiResultEntity<ResumeV3PortfolioEntity>> getSinglePortfolioBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C3804 更新作品集
    @PUT("{env}/apis/resume/v3/standard/portfolio/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C3804")
    Single<ApiResultEntity<MsgEntity>> updatePortfolioBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @Body ResumeV3PortfolioUpdateEntity form
            , @QueryMap Map<String, String> query
    );

    //C6096 刪除作品集
    @DELETE("{env}/apis/resume/v3/standard/portfolio/versionNo/{versionNo}/sortId/{sortId}")
    @Headers("Api-Code: C6096")
    Single<ApiResultEntity<MsgEntity>> removePortfolioBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Path("sortId") String sortId
            , @QueryMap Map<String, String> query
    );

    //C6097 作品集檔案上傳
    @Multipart
    @POST("{env}/apis/resume/v3/standard/portfolio/versionNo/{versionNo}/file")
    @Headers("Api-Code: C6097")
    Single<ApiResultEntity<ResumeV3FileTokenEntity>> uploadCProfilePortfolioTemporary(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
            , @Part okhttp3.MultipartBody.Part file
    );

    //C6107 推薦人拖拉排序
    @PUT("{env}/apis/resume/v3/standard/referrer/versionNo/{versionNo}/order")
    @Headers("Api-Code: C6107")
    Single<ApiResultEntity<MsgEntity>> reorderRecommenderBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ReorderSortListForm form
            , @QueryMap Map<String, String> query
    );

    //C6095 作品集拖拉排序
    @PUT("{env}/apis/resume/v3/standard/portfolio/versionNo/{versionNo}/order")
    @Headers("Api-Code: C6095")
    Single<ApiResultEntity<MsgEntity>> reorderPortfolioBlock(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ReorderSortListForm form
            , @QueryMap Map<String, String> query
    );

    //C6102 履歷簡述更新
    @PUT("{env}/apis/resume/v3/short/versionNo/{versionNo}")
    @Headers("Api-Code: C6102")
    Single<ApiResultEntity<ResumeShortUpdateCompletedEntity>> updateShortResume(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @Body ResumeV2ShortDetailEntity form
            , @QueryMap Map<String, String> query
    );

    //C6101 取得履歷簡述
    @GET("{env}/apis/resume/v3/short/versionNo/{versionNo}")
    @Headers("Api-Code: C6101")
    Single<ApiResultEntity<ResumeV2ShortDetailEntity>> getShortResume(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6110 母履歷同步
    @GET("{env}/apis/resume/v3/master/sync")
    @Headers("Api-Code: C6110")
    Single<ApiResultEntity<SyncMasterResumeEntity>> getMasterResumeSync(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
    );

    //C6112 更新在職狀態
    @PUT("{env}/apis/resume/v3/action/sync/versionNo/{versionNo}/stillWork")
    @Headers("Api-Code: C6112")
    Single<ApiResultEntity<MsgEntity>> syncResumeEmploymentStatus(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C6109 上傳PDF履歷
    @Multipart
    @POST("{env}/apis/resume/v3/ai/new/pdf")
    @Headers("Api-Code: C6109")
    Single<ApiResultEntity<AiPdfResumeStatusEntity>> UploadPdfResume(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
            , @Part okhttp3.MultipartBody.Part file
    );

    //C6108
    @GET("{env}/apis/resume/v3/ai/status/recordId/{recordId}")
    @Headers("Api-Code: C6108")
    Single<ApiResultEntity<AiPdfResumeStatusEntity>> getPdfConvertedResult(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("recordId") String recordId
            , @QueryMap Map<String, String> query
    );

    //C6111
    @POST("{env}/apis/resume/v3/ai/new/url")
    @Headers("Api-Code: C6111")
    Single<ApiResultEntity<AiPdfResumeStatusEntity>> UploadResumeUrl(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
    );

    //C5301 取得排除公司
    @GET("{env}/apis/resume/v3/excluded/company")
    @Headers("Api-Code: C5301")
    Single<ApiResultEntity<ResumeExcludeEntity>> getResumeExcludedCompany( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
    );

    //C5302 更新排除公司
    @PUT("{env}/apis/resume/v3/excluded/company")
    @Headers("Api-Code: C5302")
    Single<ApiResultEntity<MsgEntity>> setResumeExcludedCompany(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Body ResumeExcludeEntity form
            , @QueryMap Map<String, String> query
    );

    //C5303 取得公開訊息
    @GET("{env}/apis/resume/v3/visibility/settings")
    @Headers("Api-Code: C5303")
    Single<ApiResultEntity<ResumeSettingEntity>> getResumeSetting(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
    );

    //C5304 更新公開訊息
    @PUT("{env}/apis/resume/v3/visibility/settings")
    @Headers("Api-Code: C5304")
    Single<ApiResultEntity<MsgEntity>> setResumeSetting(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Body ResumeSettingEntity form
            , @QueryMap Map<String, String> query
    );

    //C5305 檢查公司是否可以排除
    @GET("{env}/apis/resume/v3/excluded/company/validate")
    @Headers("Api-Code: C5305")
    Single<ApiResultEntity<ResumeExcludeValidationEntity>> validateResumeExcludedCompany(@Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
    );

    //C4205 分享履歷分享連結
    @GET("{env}/apis/resume/v3/web/share/versionNo/{versionNo}")
    @Headers("Api-Code: C4205")
    Single<ApiResultEntity<ResumeShareLinkEntity>> getShareResumeLinkAction( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @Path("versionNo") String versionNo
            , @QueryMap Map<String, String> query
    );

    //C4208 取得履歷簡述分類
    @GET("{env}/apis/resume/v3/short/category")
    @Headers("Api-Code: C4208")
    Single<ApiResultEntity<ShortResumeCategoryEntity>> getShortResumeCategory( @Header("Timestamp") long timestamp
            , @Header("capp-authentication") String cAppAuthentication
            , @Header("capp-authentication-key") String cAppAuthenticationKey
            , @Path(value = "env",encoded = true) String env
            , @QueryMap Map<String, String> query
    );
}
