package com.e104.apis.services;

import com.e104.apis.model.BaseResult;
import com.e104.entity.ObjectMessage;
import com.e104.entity.RecommendAppWrapper;
import com.e104.entity.company.SealCompany;
import com.e104.entity.error.ErrorModel;
import com.e104.entity.newresume.AutoAttachment;
import com.e104.entity.newresume.EduExpInfo;
import com.e104.entity.newresume.JobConditionInfoWrapper;
import com.e104.entity.newresume.LanSkillInfo;
import com.e104.entity.newresume.PersionInfo;
import com.e104.entity.newresume.RecommenderInfo;
import com.e104.entity.newresume.ResumeMessage;
import com.e104.entity.user.IbonPrintResult;
import com.e104.entity.user.MasterResumeStatus;
import com.e104.entity.user.NewResumeStatusList;
import com.e104.entity.user.NewResumeSummary;
import com.e104.entity.user.NotifySwitch;
import com.e104.entity.user.RefreshPicture;
import com.e104.entity.user.ResumeDetailWrapper;
import com.e104.entity.user.User;
import com.e104.entity.user.VerifyPassword;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserService {
    /**
     * request recommended apps
     */
    @GET("main/index.php?r=main/recommendApps")
    Call<RecommendAppWrapper> requestRecommendApps(@QueryMap Map<String, String> paramMap);

    /**
     * request to logout
     */
    @FormUrlEncoded
    @POST("api/1.0/user/logout.php")
    @Headers("Api-Code: C1106")
    Call<BaseResult<ObjectMessage>> requestLogout(@FieldMap Map<String, String> paramsMap);

    /**
     * request to get user read data
     */
    @GET("api/1.0/user/read.php")
    @Headers("Api-Code: C1108")
    Call<BaseResult<User>> requestUserRead(@QueryMap Map<String, String> paramMap);

    /**
     * request notify switch
     *
     * @return : ErrorModel
     */
    @GET("api/1.0/user/notify_switch.php")
    @Headers("Api-Code: C1102")
    Call<BaseResult<ErrorModel>> requestNotifySwitch(@QueryMap Map<String, String> paramMap);

    /**
     * request to set resume switch
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume_switch_new.php")
    @Headers("Api-Code: C1114")
    Call<BaseResult<MasterResumeStatus>> requestSetResumeSwitch(@FieldMap Map<String, String> paramMap);

    /**
     * request to see find job notify switch
     */
    @GET("api/1.0/user/find_notify_switch.php")
    @Headers("Api-Code: C1101")
    Call<BaseResult<NotifySwitch>> requestFindNotifySwitch(@QueryMap Map<String, String> paramMap);

    //------------------resume
    /**
     * request to create a new resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/resume_create.php")
    @Headers("Api-Code: C1004")
    Call<ResumeMessage> requestResumeCreate(@QueryMap Map<String, String> paramMap, @FieldMap Map<String, String> paramsMap);

    /**
     * request the list of new resumes
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/resume_list.php")
    @Headers("Api-Code: C1006")
    Call<NewResumeSummary> requestResumeList(@FieldMap Map<String, String> paramsMap);

    /**
     * request to read a full resume
     */
    @GET("api/1.0/user/resume/read.php")
    @Headers("Api-Code: C1017")
    Call<ResumeDetailWrapper> requestResumeRead(@QueryMap Map<String, String> params);

    /**
     * request to edit the summary of a new resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/edit_summary.php")
    @Headers("Api-Code: C1007")
    Call<NewResumeStatusList> requestEditSummary(@FieldMap Map<String, String> paramsMap);

    /**
     * request to delete a resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/resume_del.php")
    @Headers("Api-Code: C1005")
    Call<ResumeMessage> requestResumeDel(@QueryMap Map<String, String> paramMap, @FieldMap Map<String, String> paramsMap);

    /**
     * request to set new username of a resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_username.php")
    @Headers("Api-Code: C1010")
    Call<ResumeMessage> requestSetResumeUsername(@QueryMap Map<String, String> memberId, @FieldMap Map<String, String> paramMap);

    /**
     * request to set new title for a certain new resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=0")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestSetResumeTitle(@QueryMap Map<String, String> paramsMap, @FieldMap Map<String, String> params);

    /**
     * request to get Auto Info of resume
     */
    @GET("api/1.0/user/resume/new/get_resume_block.php?block=5")
    @Headers("Api-Code: C1008")
    Call<BaseResult<AutoAttachment>> requestAutoInfo(@QueryMap Map<String, String> queryParams);

    /**
     * request to save Auto Info of resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=5")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestAutoInfoSave(@QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> params);

    /**
     * request to delete an Attachment file of resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=5")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestDelAttachment(@QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> params);

    /**
     * request to get RecommenderInfo of resume
     */
    @GET("api/1.0/user/resume/new/get_resume_block.php?block=6")
    @Headers("Api-Code: C1008")
    Call<BaseResult<RecommenderInfo>> requestRecommenderInfo(@QueryMap Map<String, String> queryParams);

    /**
     * request to save recommender Info of resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=6")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestRecommenderInfoSave(@QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> params);

    /**
     * request to get LanSkillInfo of resume
     */
    @GET("api/1.0/user/resume/new/get_resume_block.php?block=4")
    @Headers("Api-Code: C1008")
    Call<BaseResult<LanSkillInfo>> requestLanSkillInfo(@QueryMap Map<String, String> queryParams);

    /**
     * request to save LanSkillInfo of resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=4")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestLanSkillInfoSave(@QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> params);

    /**
     * request to get JobConditionInfo of resume
     */
    @GET("api/1.0/user/resume/new/get_resume_block.php?block=3")
    @Headers("Api-Code: C1008")
    Call<BaseResult<JobConditionInfoWrapper>> requestHopeJobInfo(@QueryMap Map<String, String> queryParams);

    /**
     * request to save JobConditionInfo of resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=3")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestHopeJobInfoSave(@QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> params);

    /**
     * request to get EduExpInfo of resume
     */
    @GET("api/1.0/user/resume/new/get_resume_block.php?block=2")
    @Headers("Api-Code: C1008")
    Call<BaseResult<EduExpInfo>> requestEduExpInfo(@QueryMap Map<String, String> queryParams);

    /**
     * request to save EduExpInfo of resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=2")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestEduExpInfoSave(@QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> params);

    /**
     * request to get PersionInfo of resume
     */
    @GET("api/1.0/user/resume/new/get_resume_block.php?block=1")
    @Headers("Api-Code: C1008")
    Call<BaseResult<PersionInfo>> requestPersonalInfo(@QueryMap Map<String, String> queryParams);

    /**
     * request to save PersionInfo of resume
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/new/set_resume_block.php?block=1")
    @Headers("Api-Code: C1009")
    Call<ResumeMessage> requestPersonalInfoSave(@QueryMap Map<String, String> queryParams, @FieldMap Map<String, String> params);

    /**
     * request to print resume via ibon
     */
    @FormUrlEncoded
    @POST("api/1.0/user/resume/ibon_print_resume.php")
    @Headers("Api-Code: C1016")
    Call<BaseResult<IbonPrintResult>> requestIbonPrintResume(@FieldMap Map<String, String> userId);

    /**
     * request to upload head pic of the user
     */
    @FormUrlEncoded
    @Headers("Api-Code: C1015")
    @POST("api/1.0/user/resume/head_pic_upload.php")
    Call<BaseResult<ObjectMessage>> requestHeadPicUplaod(@QueryMap Map<String, String> queryMap,
                                                         @FieldMap Map<String, String> fieldMap);

    /**
     * request to delete head pic of the user
     */
    @GET("api/1.0/user/resume/head_pic_delete.php")
    @Headers("Api-Code: C1014")
    Call<BaseResult<ObjectMessage>> requestHeadPicDelete(@QueryMap Map<String, String> queryMap);

    /**
     * request the sealing company list of the user
     */
    @GET("api/1.0/user/resume/new/exclude_com_list.php")
    @Headers("Api-Code: C1003")
    Call<SealCompany> requestExcludeCompanyList(@QueryMap Map<String, String> queryMap);

    /**
     * request to set the sealing company list of the user
     */
    @FormUrlEncoded
    @Headers("Api-Code: C1002")
    @POST("api/1.0/user/resume/new/exclude_com_list_update.php")
    Call<BaseResult<ObjectMessage>> requestExcludeCompanyListUpdate(@QueryMap Map<String, String> queryMap,
                                                                    @FieldMap Map<String, String> fieldMap);

    /**
     * request to user AC sync login
     */
    @FormUrlEncoded
    @Headers("Api-Code: C1117")
    @POST("api/1.0/user/ac_sync.php")
    Call<BaseResult<User>> doAcLoginSync(@QueryMap Map<String, String> queryMap,
                                         @FieldMap Map<String, String> fieldMap);

    /**
     * request to refresh picture
     */
    @GET("api/1.0/user/refreshPicture.php")
    @Headers("Api-Code: C1112")
    Call<RefreshPicture> requestRefreshPicture(@QueryMap Map<String, String> paramsMap);

    /**
     * request to verify password
     */
    @GET("api/1.0/user/verify_password.php")
    @Headers("Api-Code: C1115")
    Call<VerifyPassword> requestVerifyPassword(@QueryMap Map<String, String> params);
}
