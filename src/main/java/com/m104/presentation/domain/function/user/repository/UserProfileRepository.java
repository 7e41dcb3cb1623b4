/*
 * Declares the data-access contract for a member's account and résumés: avatar, badges, the résumé
 * list and each résumé section (profile, job requirement, job experience, seniority, education,
 * skills, referees, autobiography, attachments), cover letters, notification switches, the company
 * block list, click tracking, device and token registration, login, logout and member transfer.
 * Every method returns an RxJava Observable, so callers compose and schedule the work instead of
 * receiving a value directly. Reads yield a result model specific to that call; writes and deletes
 * yield SimpleResult. Apart from loginUser, which takes a LoginModel, and getBadgeNotify, which
 * puts Pref before User, every call takes the User first. Résumé-section calls then name the
 * résumé by resumeId and, where a section holds several entries, by a further id string.
 */
package com.m104.presentation.domain.function.user.repository;

import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListIsValidResult;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListResult;
import com.m104.presentation.domain.function.user.interactor.model.EducationData;
import com.m104.presentation.domain.function.user.interactor.model.FirebaseJobInformationResult;
import com.m104.presentation.domain.function.user.interactor.model.FirebaseResumeInformationResult;
import com.m104.presentation.domain.function.user.interactor.model.GetAvailableResumeResult;
import com.m104.presentation.domain.function.user.interactor.model.GetBadgeNotifyResult;
import com.m104.presentation.domain.function.user.interactor.model.GetCoverLetterResult;
import com.m104.presentation.domain.function.user.interactor.model.GetGoogleAnalyticsTagResult;
import com.m104.presentation.domain.function.user.interactor.model.GetMasterResumeResult;
import com.m104.presentation.domain.function.user.interactor.model.GetNotifySwitchResult;
import com.m104.presentation.domain.function.user.interactor.model.GetPhotoHeaderResult;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeDetailOverviewResult;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeOverviewResult;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeOverviewType;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeProfileResult;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult;
import com.m104.presentation.domain.function.user.interactor.model.GetUserResult;
import com.m104.presentation.domain.function.user.interactor.model.GetUserRolesResult;
import com.m104.presentation.domain.function.user.interactor.model.JobExperienceData;
import com.m104.presentation.domain.function.user.interactor.model.LoginModel;
import com.m104.presentation.domain.function.user.interactor.model.RecommenderData;
import com.m104.presentation.domain.function.user.interactor.model.RecommenderDataResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeAttachmentResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeAutobiographyResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeBaseModel;
import com.m104.presentation.domain.function.user.interactor.model.ResumeEducationResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeExperienceResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobExperienceResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobRequirementResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus;
import com.m104.presentation.domain.function.user.interactor.model.ResumeRecommendResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeSeniorityResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeSkillResult;
import com.m104.presentation.domain.function.user.interactor.model.SeniorityData;
import com.m104.presentation.domain.function.user.interactor.model.UpdateBadgeType;
import com.m104.presentation.domain.model.Pref;
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Pair;

/**
 * Only signatures are fixed here, so threading, caching and retries are left to the implementing
 * class. Argument order is not uniform, and most ids are plain Strings, so a swapped argument
 * still compiles. updateResumeVisibility takes the int visibility before resumeId, and
 * updateResumeSetting takes openStatus before resumeId. Its four int flags, showName, showPhone,
 * showEmail and showAddress, share one type. Some options are passed as int or String rather than
 * a dedicated type, such as useAi in addResume, so the encoding the implementation expects must be
 * kept. updateCompanyBlockList sends two lists in one call: online entries as bare Strings and
 * offline entries as Kotlin Pairs of two Strings.
 */
public interface UserProfileRepository {

    /**
     * 取得使用者頭像
     *
     * @param user     使用者
     * @param memberNo 會員編號
     * @return 取得使用者頭像結果
     */
    Observable<GetPhotoHeaderResult> getUserAvatar(final User user, final String memberNo);

    /**
     * 上傳使用者頭像
     *
     * @param user   使用者
     * @param base64 圖片轉成 base64
     * @return simple result
     */
    Observable<SimpleResult> addUserAvatar(final User user, final String base64);

    /**
     * 取得徽章提醒資訊
     *
     * @param pref 偏好
     * @param user 使用者
     * @return 徽章提醒結果
     */
    Observable<GetBadgeNotifyResult> getBadgeNotify(final Pref pref, final User user);

    /**
     * 取得徽章提醒資訊
     *
     * @param user 使用者
     * @return 徽章提醒結果
     */
    Observable<GetBadgeNotifyResult> getBadgeNotifyForMatch(final User user);

    /**
     * 更新徽章
     *
     * @param user  使用者
     * @param type  徽章類型
     * @param newID 最新ID
     */
    Observable<SimpleResult> updateBadge(final User user, final UpdateBadgeType type, final String newID);

    /**
     * 刪除使用者頭像
     *
     * @param user 使用者
     * @return 簡單的結果
     */
    Observable<SimpleResult> removeUserAvatar(final User user);

    /**
     * 取得可用的履歷清單
     *
     * @param user 使用者
     * @return 可用的履歷結果
     */
    Observable<GetAvailableResumeResult> getAvailableResumeList(final User user);

    /**
     * @param user 使用者
     * @return 取得公司封鎖列表結果
     */
    Observable<GetCompanyBlockListResult> getCompanyBlockList(final User user);
    /**
     * Returns its own result type, separate from the list returned by getCompanyBlockList and from
     * the SimpleResult of updateCompanyBlockList. The contract carries only the User, so what
     * counts as valid is decided entirely by the implementing class.
     */
    Observable<GetCompanyBlockListIsValidResult> getCompanyBlockListIsValid(final User user);
    /**
     * @param user     使用者
     * @param jobId    徵才ID
     * @param userType 使用者類別
     */
    Observable<FirebaseJobInformationResult> getFirebaseJobInfoAction(final User user, final String jobId, final String userType);

    /**
     * @param user     使用者
     * @param resumeId 履歷ID
     * @param userType 使用者類別
     */
    Observable<FirebaseResumeInformationResult> getFirebaseResumeInfoAction(final User user, final String resumeId, final String userType);

    /**
     * 追蹤企業的點擊行為
     * @param user 使用者
     * @param recordJson 紀錄內容
     */
    Observable<SimpleResult> trackCompanyPost(final User user, final String recordJson);

    /**
     * 追蹤登入前企業的點擊行為
     * @param user 使用者
     * @param recordJson 紀錄內容
     */
    Observable<SimpleResult> trackBeforeLogInCompanyPost(final User user, final String recordJson);

    /**
     * 追蹤不喜歡清單
     * @param user 使用者
     * @param recordJson 紀錄內容
     * @param device 裝置
     */
    Observable<SimpleResult> trackDislikeList(final User user, final String recordJson, final String device);

    /**
     * 取得履歷資訊
     *
     * @param user 使用者
     * @param type 履歷資訊類型
     * @return 取得履歷資訊結果
     */
    Observable<GetResumeOverviewResult> getResumeOverview(final User user, final GetResumeOverviewType type);

    /**
     * 取得履歷-求職條件
     *
     * @param user 使用者
     * @return 求職條件結果
     */
    Observable<ResumeJobRequirementResult> getResumeRequirement(final User user, final String resumeId);

    /**
     * 取得履歷-求職經驗
     *
     * @param user 使用者
     * @return 求職經驗模組結果
     */
    Observable<ResumeJobExperienceResult> getResumeJobExperience(final User user, final String resumeId, final String jobExperienceId);

    /**
     * 取得履歷-個人資料
     *
     * @param user     使用者
     * @param resumeId 履歷ID
     * @return 履歷-個人資料結果
     */
    Observable<GetResumeProfileResult> getResumeProfile(final User user, final String resumeId);

    /**
     * 取得履歷-就業狀態
     *
     * @param user 使用者
     * @return 就業狀態結果
     */
    Observable<ResumeSeniorityResult> getResumeSeniority(final User user, final String resumeId);

    /**
     * 取得履歷-技能
     *
     * @param user 使用者
     * @return 技能結果
     */
    Observable<ResumeSkillResult> getResumeSkill(final User user, final String resumeId);

    /**
     * 履歷-取得推薦人資料
     *
     * @param user 使用者
     * @return 推薦人資料結果
     */
    Observable<RecommenderDataResult> getRefereeData(final User user, final String resumeId, final String refereeId);

    /**
     * 履歷-取得推薦人清單
     *
     * @param user 使用者
     * @return 推薦人清單結果
     */
    Observable<ResumeRecommendResult> getResumeRefereeList(final User user, final String resumeId);

    /**
     * 履歷-取得自傳內容
     *
     * @param user 使用者
     * @return 取得自傳內容結果
     */
    Observable<ResumeAutobiographyResult> getResumeAutobiography(final User user, final String resumeId);

    /**
     * 取得使用者資訊
     *
     * @param user 使用者
     * @return 取得使用者資訊結果
     */
    Observable<GetUserResult> getUserInfo(final User user);

    /**
     * 更新公司封鎖列表
     *
     * @param user       使用者
     * @param onlineList 公司封鎖清單
     * @return 公司封鎖列表更新結果
     */
    Observable<SimpleResult> updateCompanyBlockList(final User user, final List<String> onlineList, final List<Pair<String, String>> offlineList);

    /**
     * 履歷名稱修改
     *
     * @param user     使用者
     * @param resumeId 履歷id
     * @param resumeName 履歷名稱
     * @return 簡單的結果
     */
    Observable<SimpleResult> renameResume(final User user, final String resumeId, final String resumeName);

    /**
     * 新增履歷
     *
     * @param user     使用者
     * @param useAi    是否使用AI履歷
     * @param original 原始履歷
     * @return 簡單的結果
     */
    Observable<SimpleResult> addResume(final User user, final String useAi, final String original);

    /**
     * 刪除履歷
     *
     * @param user     使用者
     * @param resumeId 履歷id
     * @return 簡單的結果
     */
    Observable<SimpleResult> removeResume(final User user, final String resumeId);

    /**
     * 取得主要履歷id
     *
     * @param user     使用者
     * @return 取得主要履歷id結果
     */
    Observable<GetMasterResumeResult> getMasterResume(final User user);

    /**
     * 取得通知開關
     *
     * @param user 使用者
     * @return 取得通知開關結果
     */
    Observable<GetNotifySwitchResult> getNotifySwitch(final User user);

    /**
     * 更新通知開關
     *
     * @param user       使用者
     * @param switchData 通知開關
     * @return simple result
     */
    Observable<SimpleResult> updateNotifySwitch(final User user, final GetNotifySwitchResult.Data switchData);

    /**
     * 取得主要履歷-求職條件
     *
     * @param user 使用者
     * @return 求職條件結果
     */
    Observable<ResumeJobRequirementResult> getMasterResumeJobRequirement(final User user);

    /**
     * 修改履歷-個人資料
     *
     * @param user      使用者
     * @param resumeId  履歷id
     * @param profileData 個人資料結果
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeProfile(final User user, final String resumeId, final GetResumeProfileResult.Data profileData);

    /**
     * 修改履歷-求職經驗
     *
     * @param user              使用者
     * @param resumeId          履歷id
     * @param jobReferences     求職經驗id
     * @param jobExperienceData 求職經驗資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeJobExperience(final User user, final String resumeId, final String jobReferences, final JobExperienceData jobExperienceData);

    /**
     * 修改履歷-求職條件
     *
     * @param user            使用者
     * @param resumeId        履歷id
     * @param requirementData 求職條件資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeRequirement(final User user, final String resumeId, final ResumeJobRequirementResult.Data requirementData);

    /**
     * 刪除履歷-求職經驗
     *
     * @param user          使用者
     * @param resumeId      履歷id
     * @param jobReferences 求職經驗id
     * @return 簡單的結果
     */
    Observable<SimpleResult> deleteResumeJobExperience(final User user, final String resumeId, final String jobReferences);

    /**
     * 取得自薦信列表
     *
     * @param user 使用者
     * @return 取得自薦信列表結果
     */
    Observable<GetCoverLetterResult> getCoverLetterList(final User user);

    /**
     * 履歷-新增自薦信
     *
     * @param user        使用者
     * @param coverLetter 自薦信內容
     * @return 新增自薦信結果
     */
    Observable<SimpleResult> addCoverLetter(final User user, final String coverLetter);

    /**
     * 履歷-移除自薦信
     *
     * @param user          使用者
     * @param contactsId    自薦信id
     * @return 刪除自薦信結果
     */
    Observable<SimpleResult> removeCoverLetter(final User user, final String contactsId);

    /**
     * 履歷-更新自薦信
     *
     * @param user       使用者
     * @param contactsId 自薦信id
     * @param content    自薦信內容
     * @return 更新自薦信結果
     */
    Observable<SimpleResult> updateCoverLetter(final User user, final String contactsId, final String content);

    /**
     * 履歷-更新自傳
     *
     * @param user          使用者
     * @param resumeId      履歷id
     * @param introductions 自傳id
     * @param content       自傳內容
     * @return 更新自傳結果
     */
    Observable<SimpleResult> updateResumeAutobiography(final User user, final String resumeId, final String introductions, final String content);

    /**
     * 更新履歷-技能
     *
     * @param user          使用者
     * @param resumeId      履歷id
     * @param skillData     技能資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeSkill(final User user, final String resumeId, final ResumeSkillResult.Data skillData);

    /**
     * 更新履歷-推薦人
     *
     * @param user              使用者
     * @param resumeId          履歷id
     * @param recommender       推薦人
     * @param recommenderData   推薦人資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateRefereeData(final User user, final String resumeId, final String recommender, final RecommenderData recommenderData);

    /**
     * 刪除履歷-推薦人
     *
     * @param user              使用者
     * @param resumeId          履歷id
     * @param recommender       推薦人
     * @return 刪除履歷-推薦人結果
     */
    Observable<SimpleResult> deleteRefereeData(final User user, final String resumeId, final String recommender);

    /**
     * 新增履歷-推薦人
     *
     * @param user        使用者
     * @param resumeId    履歷id
     * @param refereeData 推薦人資料
     * @return 新增履歷-推薦人結果
     */
    Observable<SimpleResult> addResumeReferee(final User user, final String resumeId, final RecommenderData refereeData);

    /**
     * 新增履歷-求職經驗
     *
     * @param user              使用者
     * @param resumeId          履歷id
     * @param jobReferencesData 求職經驗資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> addResumeJobExperience(final User user, final String resumeId, final JobExperienceData jobReferencesData);

    /**
     * 更新履歷-就業狀態
     *
     * @param user                使用者
     * @param resumeId            履歷id
     * @param seniorityData       就業狀態資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeSeniority(final User user,
                                                   final String resumeId,
                                                   final SeniorityData seniorityData);

    /**
     * 更新履歷-修改履歷可見性
     *
     * @param user       使用者
     * @param resumeId   履歷id
     * @param visibility 可見性
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeVisibility(final User user,
                                                    final int visibility,
                                                    final String resumeId,
                                                    final int unlimitedCollects,
                                                    final int favorites,
                                                    final int interviews);

    /**
     * 更新履歷-履歷可見性設定
     *
     * @param user                使用者
     * @param openStatus          公開狀態
     * @param resumeId            履歷id
     * @param showName            顯示姓名
     * @param showPhone           顯示電話
     * @param showEmail           顯示電子郵件
     * @param showAddress         顯示地址
     * @param resumes             履歷資料
     * @param contactSettingStatus 聯絡設定狀態
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeSetting(final User user,
                                                 final ResumeOpenStatus openStatus,
                                                 final String resumeId,
                                                 final int showName,
                                                 final int showPhone,
                                                 final int showEmail,
                                                 final int showAddress,
                                                 final List<ResumeBaseModel> resumes,
                                                 final ResumeContactSettingStatus contactSettingStatus);

    /**
     * 取得履歷設定結果
     *
     * @param user 使用者
     * @return 履歷設定結果
     */
    Observable<GetResumeSettingResult> getResumeSetting(final User user);

    /**
     * 取得履歷-學歷
     *
     * @param user     使用者
     * @param resumeId 履歷id
     * @param wellfare 學歷id
     * @return 學歷結果
     */
    Observable<ResumeEducationResult> getResumeEducation(final User user, final String resumeId, final String wellfare);

    /**
     * 取得履歷-經歷
     *
     * @param user     使用者
     * @param resumeId 履歷id
     * @return 經歷結果
     */
    Observable<ResumeExperienceResult> getResumeExperience(final User user, final String resumeId);

    /**
     * 新增履歷學歷
     *
     * @param user          使用者
     * @param resumeId      履歷id
     * @param educationData 學歷資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> addResumeEducation(final User user, final String resumeId, final EducationData educationData);

    /**
     * 刪除履歷-學歷
     *
     * @param user          使用者
     * @param resumeId      履歷id
     * @param educationList 學歷id
     * @return 簡單的結果
     */
    Observable<SimpleResult> deleteResumeEducation(final User user, final String resumeId, final String educationList);

    /**
     * 更新履歷-學歷
     *
     * @param user        使用者
     * @param resumeId    履歷id
     * @param educationId 學歷id
     * @param wellfare    學歷資料
     * @return 簡單的結果
     */
    Observable<SimpleResult> updateResumeEducation(final User user, final String resumeId, final String educationId, final EducationData wellfare);

    /**
     * 取得使用者身分
     *
     * @param user 使用者
     * @return 使用者身分結果
     */
    Observable<GetUserRolesResult> getUserRoles(final User user);

    /**
     * 取得帳號中心html資料
     * @param user 使用者
     * @param path 路徑
     * @return html資料結果
     */
    Observable<HtmlDataResult> getAccountCenterData(final User user, final String path);

    /**
     * 取得html預覽資料
     * @param user 使用者
     * @param path 路徑
     * @return html資料結果
     */
    Observable<HtmlDataResult> getResumePreviewData(final User user, final String path);

    /**
     * 取得履歷列表或單一履歷
     * 適用於preview
     * @param user 使用者
     * @param resumeId 履歷id
     * @return 履歷詳細資訊結果
     */
    Observable<GetResumeDetailOverviewResult> getResumeDetailOverview(final User user, final String resumeId);

    /**
     * 上傳履歷附件
     *
     * @param user              使用者
     * @param resumeId          履歷id
     * @param documentId        文件id
     * @param coverAttachmentId 文件圖片id
     * @return 簡單的結果
     */
    Observable<SimpleResult> uploadResumeAttachment(final User user,
                                                    final String resumeId,
                                                    final String documentId,
                                                    final String coverAttachmentId,
                                                    final String filePath);

    /**
     * 取得履歷附件
     *
     * @param user     使用者
     * @param resumeId 履歷id
     * @return 履歷附件結果
     */
    Observable<ResumeAttachmentResult> getResumeAttachment(final User user, final String resumeId);

    /**
     * 刪除履歷附件
     *
     * @param user         使用者
     * @param resumeId     履歷id
     * @param attachmentNo 附件id
     * @return 簡單的結果
     */
    Observable<SimpleResult> deleteResumeAttachment(final User user,
                                                    final String resumeId,
                                                    final String attachmentNo);

    /**
     * 更新FCM token
     *
     * @param user        使用者
     * @param fcmToken    FCM token
     * @return simple result
     */
    Observable<SimpleResult> setFCMToken(final User user, final String fcmToken);

    /**
     * 傳遞使用者設備資訊
     *
     * @param user     使用者
     * @param deviceID 設備ID
     * @param token    裝置token
     */
    Observable<SimpleResult> uploadUserDeviceInfo(final User user, final String deviceID, final String model,
                                                  final String version, final int osType, final String token);

    /**
     * 登出
     *
     * @param user 使用者
     * @return simple result
     */
    Observable<SimpleResult> logout(final User user, final String newToken);

    /**
     * 登入驗證
     *
     * @param model 登入資訊
     * @return 登入驗證結果
     */
    Observable<GetUserResult> loginUser(final LoginModel model);

    /**
     * 轉移會員
     *
     * @param user          使用者
     * @param username      帳號
     * @param password      密碼
     * @param captcha       驗證碼
     * @return 結果
     */
    Observable<SimpleResult> transferUser(final User user, final String username, final String password, final String captcha);

    /**
     * 取得 Google Analytics 標籤
     *
     * @param user          使用者
     * @return 結果
     */
    Observable<GetGoogleAnalyticsTagResult> getGoogleAnalyticsTagResult(final User user);
}
