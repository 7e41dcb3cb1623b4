/*
 * Declares the data contract for viewing and editing resumes: every call takes a User first and
 * returns an RxJava Observable of a typed result, so callers chain and subscribe without depending
 * on how the data is fetched. Most calls are scoped by a resume id. The sections (experience,
 * education, skills, languages and dialects, achievements, portfolio, referees, certificates,
 * custom items) repeat one shape: an overview fetch, add, get, update and remove of single entries
 * by entryId, a whole-list reorder, and a layout string update. Uploads pass a file extension
 * beside an OkHttp RequestBody. Write calls mostly answer with a SimpleResult rather than the
 * changed data, so screens fetch again to show the new state.
 */
package com.m104.presentation.feature.c_profile.domain.repository;

import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry;
import com.m104.presentation.feature.c_profile.domain.model.CertEntry;
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutEntry;
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry;
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry;
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry;
import com.m104.presentation.feature.c_profile.domain.model.EduEntry;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.domain.model.FirebaseResumeInformationResult;
import com.m104.presentation.feature.c_profile.domain.model.GetBigGiftV2Result;
import com.m104.presentation.feature.c_profile.domain.model.GetResumePhotoHeaderResult;
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry;
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.feature.c_profile.domain.model.ProfileData;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail;
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;
import com.m104.presentation.feature.c_profile.domain.model.alias.FileUploadResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAchievementOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAchievementResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteCompanyDetailResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutoCompleteResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetAutobiographyResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCertResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCreateResumeDataResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetCustomV2Result;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetDemandDataResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetEduOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetEduResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetExpOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetExpResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLanguageOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetMasterResumeResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetPortfolioOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetPortfolioResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetProfileDataResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRecommendSkillTagsResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRefereeOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRefereeResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeDetailOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetResumeRecommendDataResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShareResumeLinkResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShortResumeCategoryResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetShortResumeDetailResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSkillOverviewResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSkillResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSummarySwitchResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchMajorResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.SimpleIdResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.UpdateShortResumeEntryResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.UploadAiResumeResult;
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftQuickSelectType;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.TranslateResumeType;
import com.m104.presentation.model.AutoCompleteType;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.Pref;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.StaticUrlType;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface ResumeRepository {
    /**
     * Takes no resume id, unlike most calls here, so its scope is set by the User alone.
     */
    Observable<GetResumeOverviewResult> getResumeOverview(final User user);

    Observable<GetMasterResumeResult> getMasterResume(User user);

    /**
     * The resume is addressed by a parameter named id; renameResume, getSummarySwitch and
     * removeResume name it the same way.
     */
    Observable<GetResumeDetailOverviewResult> getResumeDetailOverview(final User user, final String id);

    Observable<GetProfileDataResult> getProfile(final User user, final String resumeId);

    /**
     * Pairs with getProfile: the read yields GetProfileDataResult, while this write sends a
     * ProfileData and gets back only a SimpleResult, so the updated profile is not returned by
     * this call.
     */
    Observable<SimpleResult> updateProfile(User user, String resumeId, ProfileData profileData);

    /**
     * The file type travels as the separate extension string rather than being read from the
     * RequestBody, so a caller must keep the two consistent.
     */
    Observable<FileUploadResult> portfolioFileUpload(User user, final String resumeId, String extension, RequestBody file);

    Observable<FileUploadResult> achievementImageUpload(User user, final String resumeId, final String extension, RequestBody file);

    /**
     * Carries an extra int sort that the other upload calls lack, so custom uploads are told apart
     * by that number as well as by resumeId.
     */
    Observable<FileUploadResult> customFileUpload(User user, final String resumeId, final int sort, String extension, RequestBody file);

    /** 上傳履歷表主檔文件 **/
    Observable<FileUploadResult> documentFileUpload(User user, final String resumeId, final String extension, RequestBody file);

    /**
     * Sends the whole text with a lang value; deleteAutobiography below removes it with nothing
     * but the resume id.
     */
    Observable<SimpleResult> updateAutobiography(User user, String resumeId, String text, String lang);

    Observable<SimpleResult> deleteAutobiography(User user,String resumeId);

    Observable<GetAutobiographyResult> getAutobiography(final User user, final String resumeId);

    Observable<GetAutoCompleteResult> getJobTitleAC(final User user, String jobTitle);

    /**
     * Looks up by companyId, unlike getJobTitleAC, which searches by free text.
     */
    Observable<GetAutoCompleteCompanyDetailResult> getCompanyDetailAC(final User user, String companyId);

    /**
     * Content and layout of the demand section go through separate calls: this one sends the
     * DemandEntry, updateDemandLayout sends a layout string.
     */
    Observable<SimpleResult> updateDemand(User user, String resumeId, DemandEntry demandEntry);

    Observable<SimpleResult> updateDemandLayout(User user, String resumeId, String layout);

    /**
     * Each section overview below takes the same user and resume id and differs only in its result
     * type.
     */
    Observable<GetExpOverviewResult> getExpOverview(User user, String resumeId);

    Observable<GetEduOverviewResult> getEduOverview(User user, String resumeId);

    Observable<GetSkillOverviewResult> getSkillOverview(User user, String resumeId);

    Observable<GetLanguageOverviewResult> getLanguageOverview(User user, String resumeId);

    Observable<GetAchievementOverviewResult> getAchievementOverview(User user, String resumeId);

    Observable<GetPortfolioOverviewResult> getPortfolioOverview(User user, String resumeId);

    Observable<GetRefereeOverviewResult> getRefereeOverview(User user, String resumeId);

    /**
     * No entryId is passed because the entry is new; the SimpleResult carries no id for it, unlike
     * addCustomEntry.
     */
    Observable<SimpleResult> addExpEntry(User user, final String resumeId, ExpEntry expEntry);

    Observable<GetExpResult> getExpEntry(User user, String resumeId, String entryId);

    /**
     * Update and remove address one entry by resumeId plus entryId, the same pair getExpEntry
     * reads with.
     */
    Observable<SimpleResult> updateExpEntry(User user, final String resumeId, final String entryId, ExpEntry expEntry);

    Observable<SimpleResult> removeExpEntry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> updateExpLayout(User user, final String resumeId, String layout);

    Observable<SimpleResult> addEduEntry(User user, final String resumeId, EduEntry eduEntry);

    Observable<GetEduResult> getEduEntry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> updateEduEntry(User user, final String resumeId, final String entryId, EduEntry eduEntry);

    Observable<SimpleResult> removeEduEntry(User user, final String resumeId, final String entryId);

    /**
     * The order list is sent whole rather than as a single move, so it should hold every entry of
     * the section in the wanted sequence.
     */
    Observable<SimpleResult> changeEduOrder(final User user, String resumeId, List<String> orders);

    Observable<SimpleResult> updateEducationLayout(User user, final String resumeId, String layout);

    /**
     * Read counterpart of updateDemand, returning GetDemandDataResult.
     */
    Observable<GetDemandDataResult> getDemand(final User user, final String resumeId);

    Observable<SimpleResult> addSkillEntry(User user, final String resumeId, SkillEntry skillEntry);

    Observable<GetSkillResult> getSkillEntry(User user, String resumeId, String entryId);

    Observable<SimpleResult> updateSkillEntry(User user, String resumeId, final String entryId, SkillEntry skillEntry);

    Observable<SimpleResult> removeSkillEntry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> changeSkillOrder(final User user, String resumeId, List<String> orders);

    Observable<SimpleResult> updateSkillLayout(User user, String resumeId, String layout);

    /**
     * Same argument and result type as getSkillNameSuggestion further down; the two differ only by
     * the call chosen.
     */
    Observable<GetAutoCompleteResult> getSkillNameAC(final User user, String skillName);

    Observable<SimpleResult> addLanguageEntry(User user, final String resumeId, LanguageEntry languageEntry);

    /**
     * Language and dialect entries run as parallel sets of add, update, remove and reorder calls
     * with their own entry types.
     */
    Observable<SimpleResult> addDialectEntry(User user, final String resumeId, DialectEntry dialectEntry);

    /**
     * Takes no separate entryId, unlike the update calls for experience, education and skills;
     * updateDialectEntry has the same shape.
     */
    Observable<SimpleResult> updateLanguageEntry(User user, String resumeId, LanguageEntry languageEntry);

    Observable<SimpleResult> updateDialectEntry(User user, String resumeId, DialectEntry dialectEntry);

    Observable<SimpleResult> removeLanguageEntry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> removeDialectEntry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> changeDialectOrder(final User user, String resumeId, List<String> orders);

    Observable<SimpleResult> changeLanguageOrder(final User user, String resumeId, List<String> orders);

    /**
     * One layout string covers the language section; no separate dialect layout call is declared.
     */
    Observable<SimpleResult> updateLanguageLayout(User user, String resumeId, String layout);

    Observable<SimpleResult> addAchievementEntry(User user, final String resumeId, AchievementEntry achievementEntry);

    Observable<GetAchievementResult> getAchievementEntry(User user, String resumeId, String entryId);

    Observable<SimpleResult> updateAchievementEntry(User user, final String resumeId, final String entryId, AchievementEntry achievementEntry);

    Observable<SimpleResult> removeAchievementEntry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> changeAchievementOrder(final User user, String resumeId, List<String> orders);

    Observable<SimpleResult> updateAchievementLayout(User user, String resumeId, String layout);

    Observable<SimpleResult> addPortfolioEntry(User user, final String resumeId, PortfolioEntry portfolioEntry);

    Observable<GetPortfolioResult> getPortfolioEntry(User user, String resumeId, String entryId);

    Observable<SimpleResult> updatePortfolioEntry(User user, final String resumeId, final String entryId, PortfolioEntry portfolioEntry);

    Observable<SimpleResult> removePortfolioEntry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> changePortfolioOrder(final User user, String resumeId, List<String> orders);

    Observable<SimpleResult> updatePortfolioLayout(User user, String resumeId, String layout);

    /**
     * Yields a bare String rather than a result wrapper, so no status fields come with it.
     */
    Observable<String> getUrlWithUserData(User user, String staticLinkId);

    /**
     * The parameter name Seniority is capitalised as written; it is sent as an int.
     */
    Observable<SimpleResult> updateSeniority(User user, String resumeId, int Seniority);

    Observable<SimpleResult> updateRefereeEntry(User user, String resumeId, String entryId, RefereeEntry refereeEntry);

    Observable<GetRefereeResult> getRefereeEntry(User user, String resumeId, String entryId);

    Observable<SimpleResult> addRefereeEntry(User user, String resumeId, RefereeEntry refereeEntry);

    Observable<SimpleResult> removeRefereeEntry(User user, String resumeId, String entryId);

    /**
     * Sits among the referee calls and follows the same whole-list reorder shape as the other
     * section order calls.
     */
    Observable<SimpleResult> changeRecommenderOrder(User user, String resumeId, List<String> orders);

    Observable<SimpleResult> updateRefereeLayout(User user, String resumeId, String layout);

    Observable<SimpleResult> syncResumeEmploymentStatus(final User user, String resumeId);

    Observable<SimpleResult> trackForeignersEligibilityWorkSurvey(final User user, String resumeId);

    /**
     * Returns a String for one attachment, found by resumeId plus the portfolio item id;
     * getAchievementAttachment does the same for achievements.
     */
    Observable<String> getPortfolioAttachment(User user, final String resumeId, final String portfolioId);

    Observable<String> getAchievementAttachment(User user, final String resumeId, final String achievementId);

    /**
     * First of two addResume overloads: this one takes a jobCategory and an int turnOnMerlin, the
     * other a resumeType, an int source and a list jobCodeForPsychService; both yield
     * AddResumeEntry.
     */
    Observable<AddResumeEntry> addResume(final User user, final String resumeName, final String jobCategory, int turnOnMerlin);

    Observable<AddResumeEntry> addResume(User user, String resumeName, String resumeType, int source, List<String> jobCodeForPsychService);

    Observable<SimpleResult> renameResume(final User user, final String id, final String resumeName);

    Observable<GetCertResult> getCert(final User user, String resumeId);

    Observable<SimpleResult> updateCert(User user, String resumeId, CertEntry certEntry);

    Observable<SimpleResult> updateCertLayout(User user, final String resumeId, String layout);

    /**
     * Comes back as an HtmlDataResult, the same wrapper used by getUploadApproveUrl,
     * getAccountCenterData and getRedirectStaticUrl.
     */
    Observable<HtmlDataResult> getResumePreviewData(final User user, final String resumeId);

    Observable<GetSummarySwitchResult> getSummarySwitch(final User user, final String id);

    /**
     * The switches read through getSummarySwitch are written back as one summarys string, not as a
     * list.
     */
    Observable<SimpleResult> updateSummarySwitch(final User user, final String id, final String summarys);

    Observable<GetShortResumeCategoryResult> getShortResumeCategory(final User user);

    Observable<GetShortResumeDetailResult> getShortResumeDetail(final User user, final String id);

    /**
     * Answers with UpdateShortResumeEntryResult instead of the plain SimpleResult used by most
     * writes.
     */
    Observable<UpdateShortResumeEntryResult> updateShortResumeDetail(final User user, final String id, final ShortResumeDetail shortDetail);

    Observable<SimpleResult> removeResume(final User user, final String id);

    /**
     * The video background is set by videoName and key, while uploadResumeProfileBackground sends
     * a file; deleteResumeProfileBackground clears it with the resume id alone.
     */
    Observable<SimpleResult> updateResumeProfileVideoBackground(final User user, final String resumeId, final String videoName, final String key);

    Observable<SimpleResult> deleteResumeProfileBackground(final User user, final String resumeId);

    Observable<SimpleResult> uploadResumeProfileBackground(final User user, final String resumeId, final String extension, RequestBody file);

    /**
     * Custom items use the V2 entry types for reading and writing.
     */
    Observable<GetCustomV2Result> getCustomV2Entry(User user, final String resumeId, final String entryId);

    Observable<SimpleResult> updateCustomEntry(User user, String resumeId, final String entryId, CustomV2Entry customEntry);

    Observable<SimpleResult> removeCustomEntry(User user, final String resumeId, final String entryId);

    /**
     * The one add call returning SimpleIdResult rather than SimpleResult.
     */
    Observable<SimpleIdResult> addCustomEntry(User user, String resumeId, CustomV2Entry entry);

    Observable<HtmlDataResult> getUploadApproveUrl(User user);

    /**
     * Carries an action string, a TranslateResumeType, a uri and the file body;
     * getAiResumeConvertedStatus takes the same action string and returns the same
     * UploadAiResumeResult type.
     */
    Observable<UploadAiResumeResult> uploadAiResume(final User user, String action, TranslateResumeType translateResumeType, String uri, RequestBody file);

    Observable<UploadAiResumeResult> getAiResumeConvertedStatus(final User user, String action);

    /**
     * The AutoCompleteType argument selects the lookup variant, while the result type stays the
     * shared GetAutoCompleteResult.
     */
    Observable<GetAutoCompleteResult> getCompanyNameAC(final User user, String companyName, AutoCompleteType type);

    /**
     * School and major lookups return their own search result types rather than
     * GetAutoCompleteResult.
     */
    Observable<SearchSchoolResult> getSchoolNameAC(final User user, String schoolName);

    Observable<SearchMajorResult> getMajorNameAC(final User user, String majorName);

    Observable<GetAutoCompleteResult> getSkillNameSuggestion(final User user, String skillName);

    /**
     * The skill list is the caller's current skills, sent together with a resume value and
     * crmJobVersionId.
     */
    Observable<GetRecommendSkillTagsResult> getRecommendSkillTags(User user, String resume, String crmJobVersionId, List<String> skill);

    Observable<HtmlDataResult> getAccountCenterData(final User user, final String resumeId);

    /**
     * Paging comes from page and recordPerPage, e.g. page 2 with recordPerPage 10 asks for the
     * second window of ten; storeDataNoValidDays is passed on as given alongside the Pref.
     */
    Observable<GetResumeRecommendDataResult> getResumeRecommendList(User user, Pref pref, int page, int recordPerPage, int storeDataNoValidDays);

    Observable<GetCreateResumeDataResult> getCreateResumeData(User user);

    /**
     * extraMapData adds key and value pairs beside the StaticUrlType.
     */
    Observable<HtmlDataResult> getRedirectStaticUrl(User user, StaticUrlType staticUrlType, Map<String, String> extraMapData);

    Observable<GetShareResumeLinkResult> getShareResumeLink(User user, String resumeId);

    /**
     * The Retrofit annotations mark a HEAD request whose full target is the resumePhotoUrl
     * argument and whose If-None-Match header carries etag; under HTTP conditional requests a
     * matching tag lets the server answer 304 with no body, so the photo is not fetched again.
     */
    @HEAD
    Observable<GetResumePhotoHeaderResult> getResumeImageHeader(User user, @Url String resumePhotoUrl, @Header("If-None-Match") String etag);

    /**
     * Fetched per resume, like the section overviews.
     */
    Observable<GetBigGiftV2Result> getBigGiftList(User user, final String resumeId);

    /**
     * The category string narrows which information the result holds for the given resume.
     */
    Observable<FirebaseResumeInformationResult> getFirebaseResumeInfoAction(User user, String resumeId, String category);

    /**
     * Layout config is keyed by layoutType in both calls; the write adds pageName and a sequence
     * string, and getLayoutConfig reads it back by layoutType alone.
     */
    Observable<SimpleResult> updateLayoutConfig(final User user, String layoutType, String pageName, String sequence);

    Observable<GetLayoutConfigResult> getLayoutConfig(final User user, String layoutType);

    /**
     * Tracking call that reports the OtherShiftQuickSelectType tag for a resume of the given
     * ResumeType and answers with a SimpleResult.
     */
    Observable<SimpleResult> trackResumeJobConditionWorkShiftTag(final User user, String resumeId, ResumeType resumeType, OtherShiftQuickSelectType tag);

    /**
     * Unlike the section reorders, it takes ResumeDetailOverview.AddedItem objects rather than id
     * strings, grouped by informationType.
     */
    Observable<SimpleResult> changeSummaryOrder(final User user, String informationType, List<ResumeDetailOverview.AddedItem> items);

    /**
     * Sends two request strings, one named CustomLayoutRequest as written, together with the
     * CustomLayoutEntry being changed.
     */
    Observable<SimpleResult> updateResumeCustomLayoutForm(User user, String CustomLayoutRequest, String customLayoutInRequest, CustomLayoutEntry overviewCustomItem);

}
