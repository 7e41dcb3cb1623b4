/*
 * Implements the resume repository by turning each domain request into a call on one of several
 * remote API clients, then mapping the response into a presentation result through
 * ResumeEntityDataMapper or UtilEntityDataMapper. Nearly every method takes the same path: check
 * the user, build a ClientBaseMethod from the context, the current API base URL and the user,
 * optionally convert a domain entry into a request entity, call the API, and map the response.
 * Problems found before the network call reach subscribers as Observable.error, except in the
 * keyword lookups, which emit a result object carrying an ErrorModel. Only documentFileUpload
 * carries data from one chained call to the next.
 */
package com.m104.presentation.feature.c_profile.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.m104.cac.documentApi.api.file.datasource.FileApi;
import com.m104.cac.m104v2api.api.ad.datastore.ADApi;
import com.m104.cac.m104v2api.api.category.datastore.CategoryApi;
import com.m104.cac.m104v2api.api.custom.datastore.CustomApi;
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;
import com.m104.cac.m104v2api.api.html.entity.HtmlStaticUrlType;
import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi;
import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi;
import com.m104.cac.m104v2api.api.recommend.form.PreferenceForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommednTagSkillForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendPageForm;
import com.m104.cac.m104v2api.api.recommend.form.RecommendSearchForm;
import com.m104.cac.m104v2api.api.resumeclinic.datastore.ResumeClinicApi;
import com.m104.cac.m104v2api.api.resumev3.datastore.ResumeV3Api;
import com.m104.cac.m104v2api.api.resumev3.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeAutobiographyEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeDocumentApiEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2CertEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ChineseDialectEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2EducationEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2JobExperienceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2LanguageEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ProfileGetEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ShortDetailEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillV2Entity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3CustomEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3PortfolioUpdateEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3ProjectEntity;
import com.m104.cac.m104v2api.api.resumev3.form.ReorderSortListForm;
import com.m104.cac.m104v2api.api.resumev3.form.ResumeSummeryOrderForm;
import com.m104.cac.m104v2api.api.track.datastore.TrackApi;
import com.m104.cac.m104v2api.api.track.entity.TrackForeignersEligibilityWorkSurveyRequestBody;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.R;
import com.m104.presentation.data.mapper.UtilEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.feature.c_profile.data.mapper.ResumeEntityDataMapper;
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
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.c_profile.view.file.FileUtils;
import com.m104.presentation.feature.c_profile.view.othershift.OtherShiftQuickSelectType;
import com.m104.presentation.feature.c_profile.view.resume.ai_resume.TranslateResumeType;
import com.m104.presentation.model.AutoCompleteType;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.Pref;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.StaticUrlType;
import com.m104.presentation.model.User;
import com.m104.presentation.util.utilities.StringExternalUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * One shared instance is handed out by the injector. Every field is final and assigned only in the
 * constructor, so concurrent callers share no mutable state through this object. Each public
 * method does its checks while building the returned Observable. A null user is therefore detected
 * at call time, not when the Observable is subscribed.
 */
@Singleton
public class ResumeDataRepository implements ResumeRepository {
    /**
     * Used to read localized error strings from resources, and passed as the first argument to
     * every Api.getBaseMethod call.
     */
    private final Context mContext;
    /**
     * Source of the API base URL. getApiUrl() is read on every call rather than stored here, and
     * the two attachment URL builders use its value directly as the URL prefix.
     */
    private final EnvDataStoreFactory mEnvDataStoreFactory;

    /**
     * Converts domain entries into request entities and API responses into result models for
     * almost every method here. Only the last three tracking and sync calls use the util mapper
     * instead.
     */
    private final ResumeEntityDataMapper mResumeEntityDataMapper;
    /**
     * Used only by trackForeignersEligibilityWorkSurvey, trackResumeJobConditionWorkShiftTag and
     * syncResumeEmploymentStatus to turn their message responses into a SimpleResult.
     */
    private final UtilEntityDataMapper mUtilEntityDataMapper;

    /**
     * Main resume client. It serves block reads, writes, removals, reorders, layout changes,
     * temporary uploads, sharing, AI conversion and the upload token step of documentFileUpload.
     */
    private final ResumeV3Api mResumeApi;
    /**
     * Backs the school, major, company, company detail, job title and skill keyword lookups.
     */
    private final CategoryApi mCategoryApi;
    /**
     * Serves skill tag recommendations and the recommended job list built from the user's search
     * preferences.
     */
    private final RecommendApi mRecommendApi;
    /**
     * Supplies account centre and preview HTML, signed URLs, static redirect URLs and the upload
     * approval page.
     */
    private final HtmlApi mHtmlApi;
    private final NotifyApi mNotifyApi;
    /**
     * Used only by getResumeImageHeader to fetch the photo header.
     */
    private final CustomApi mCustomApi;
    private final ADApi mADApi;
    /**
     * Used only by getBigGiftList.
     */
    private final ResumeClinicApi mResumeClinicApi;
    /**
     * Performs the second half of documentFileUpload, sending the file bytes described by the
     * token entity that mResumeApi returned.
     */
    private final FileApi mFileApi;
    /**
     * Receives the tracking events and answers the resume info lookup in
     * getFirebaseResumeInfoAction.
     */
    private final TrackApi mTrackApi;

    /**
     * The injector supplies every collaborator. The constructor only stores them and makes no
     * calls, so creating the repository starts no network traffic.
     */
    @Inject
    public ResumeDataRepository(
            Context context,
            EnvDataStoreFactory envDataStoreFactory,
            ResumeEntityDataMapper resumeEntityDataMapper,
            UtilEntityDataMapper utilEntityDataMapper,
            final ResumeV3Api resumeApi,
            final CategoryApi categoryApi,
            final RecommendApi recommendApi,
            final HtmlApi htmlApi,
            final NotifyApi notifyApi,
            final CustomApi customApi,
            final ADApi aDApi,
            final ResumeClinicApi resumeClinicApi,
            final FileApi fileApi,
            final TrackApi trackApi
    ) {
        this.mContext = context;
        this.mEnvDataStoreFactory = envDataStoreFactory;

        this.mResumeEntityDataMapper = resumeEntityDataMapper;
        this.mUtilEntityDataMapper = utilEntityDataMapper;

        this.mResumeApi = resumeApi;
        this.mCategoryApi = categoryApi;
        this.mRecommendApi = recommendApi;
        this.mHtmlApi = htmlApi;
        this.mNotifyApi = notifyApi;
        this.mCustomApi = customApi;
        this.mADApi = aDApi;
        this.mResumeClinicApi = resumeClinicApi;
        this.mFileApi = fileApi;
        this.mTrackApi = trackApi;
    }

    /**
     * Fetches school name suggestions for keyword. Bad input never becomes an Observable error. A
     * null user or an empty keyword yields one emitted SearchSchoolResult marked as failed, with a
     * localized message, so subscribers must inspect the result rather than rely on onError. The
     * user is checked first, so a null user with an empty keyword reports the user-token message.
     */
    @Override
    public Observable<SearchSchoolResult> getSchoolNameAC(final User user, String keyword) {
        SearchSchoolResult result = new SearchSchoolResult();
        // Marked as failed up front, so both early exits below emit a failure without setting the
        // flag again.
        result.setFail();

        if(user != null) {
            // TextUtils.isEmpty treats both null and "" as empty, so neither value reaches the
            // category API.
            if (TextUtils.isEmpty(keyword)) {
                result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_keyword_error)));
                return Observable.just(result);
            }

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            // On this path the pre-built failure object is discarded. The mapper builds the
            // emitted result entirely from the category API response.
            return this.mCategoryApi.getSchoolAutoCompleteListV2(baseMethod, keyword, 20)
                    .map(mResumeEntityDataMapper::transToGetSchoolNameResult);

        }

        // Reached only when user is null. The keyword is never examined in that case.
        result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_user_token_error)));
        return Observable.just(result);
    }

    /**
     * Fetches company name suggestions of the requested autocomplete type. Only the keyword is
     * validated here; the user goes straight into Api.getBaseMethod. An empty keyword emits a
     * result that carries just the localized keyword error, without the setFail call that the
     * school and major lookups make.
     */
    @Override
    public Observable<GetAutoCompleteResult> getCompanyNameAC(final User user,
                                                              String keyword,
                                                              AutoCompleteType autoCompleteType) {
        GetAutoCompleteResult result = new GetAutoCompleteResult();

        if (TextUtils.isEmpty(keyword)) {
            result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_keyword_error)));
            return Observable.just(result);
        }

        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        // autoCompleteType is dereferenced for getType(), so callers must pass a non-null type.
        // The shared transformAutoCompleteList gives company, job title and skill suggestions the
        // same result shape.
        return this.mCategoryApi.getCompanyAutoCompleteListV2(baseMethod,
                keyword, 20, autoCompleteType.getType())
                .map(mResumeEntityDataMapper::transformAutoCompleteList);
    }

    /**
     * Looks up detailed company entries for keyword through the resume company endpoint, mapped by
     * transformAutoCompleteCompanyDetailList. An empty or null keyword short-circuits into an
     * emitted result holding the keyword error, with no network call.
     */
    @Override
    public Observable<GetAutoCompleteCompanyDetailResult> getCompanyDetailAC(final User user,
                                                                             String keyword) {
        GetAutoCompleteCompanyDetailResult result = new GetAutoCompleteCompanyDetailResult();

        if (TextUtils.isEmpty(keyword)) {
            result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_keyword_error)));
            return Observable.just(result);
        }

        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        // The name lookups pass 20 in this position; this endpoint is given 1 instead.
        return this.mCategoryApi.getResumeCompanyAutoCompleteList(baseMethod, keyword, 1)
                .map(mResumeEntityDataMapper::transformAutoCompleteCompanyDetailList);
    }

    /**
     * Mirrors getSchoolNameAC for majors. The failure flag is set first; a null user reports the
     * user-token error and an empty keyword reports the keyword error. Both arrive as emitted
     * results, not as Observable errors.
     */
    @Override
    public Observable<SearchMajorResult> getMajorNameAC(final User user, String keyword) {

        SearchMajorResult result = new SearchMajorResult();
        result.setFail();

        if (user != null) {
            if (TextUtils.isEmpty(keyword)) {
                result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_keyword_error)));
                return Observable.just(result);
            }

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            // The mapper builds a fresh SearchMajorResult from the response, so the failure flag
            // set above does not apply on success.
            return this.mCategoryApi.getMajorAutoCompleteListV2(baseMethod, keyword, 20)
                    .map(mResumeEntityDataMapper::transToGetMajorNameResult);
        }

        result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_user_token_error)));
        return Observable.just(result);
    }

    /**
     * Job title suggestions follow the company name pattern: the keyword is checked, the user is
     * not, and results go through transformAutoCompleteList.
     */
    @Override
    public Observable<GetAutoCompleteResult> getJobTitleAC(final User user, String keyword) {

        GetAutoCompleteResult result = new GetAutoCompleteResult();

        if (TextUtils.isEmpty(keyword)) {
            result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_keyword_error)));
            return Observable.just(result);
        }

        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return this.mCategoryApi.getJobTitleAutoCompleteListV2(baseMethod, keyword, 20)
                .map(mResumeEntityDataMapper::transformAutoCompleteList);

    }

    /**
     * Same flow as getJobTitleAC, against the skill endpoint of the category API.
     */
    @Override
    public Observable<GetAutoCompleteResult> getSkillNameAC(final User user, String keyword) {
        GetAutoCompleteResult result = new GetAutoCompleteResult();

        if (TextUtils.isEmpty(keyword)) {
            result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_keyword_error)));
            return Observable.just(result);
        }

        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return this.mCategoryApi.getSkillAutoCompleteListV2(baseMethod, keyword, 20)
                .map(mResumeEntityDataMapper::transformAutoCompleteList);
    }

    /**
     * Suggests skills for an existing resume instead of a typed keyword, so resumeNo takes the
     * keyword's place in validation. An empty resumeNo emits a failed result with the
     * resume-number message. A null user emits the user-token message. It calls mResumeApi, but
     * keeps the emitted-error style of the keyword lookups.
     */
    @Override
    public Observable<GetAutoCompleteResult> getSkillNameSuggestion(User user, String resumeNo) {
        GetAutoCompleteResult result = new GetAutoCompleteResult();
        result.setFail();

        if (user != null) {
            if (TextUtils.isEmpty(resumeNo)) {
                result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_resume_no_error)));
                return Observable.just(result);
            }

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            // transformSkillSuggestion produces the same GetAutoCompleteResult type as the keyword
            // lookups, so one list adapter can show either source.
            return this.mResumeApi.getSkillSuggestion(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformSkillSuggestion);
        }

        result.setError(ErrorModel.message(mContext.getString(R.string.cp_empty_user_token_error)));
        return Observable.just(result);

    }

    /**
     * Fetches account centre HTML for tab with no user guard. transformHtmlEntity is also used by
     * the preview, static URL and upload approval calls, so all of them produce HtmlDataResult.
     */
    @Override
    public Observable<HtmlDataResult> getAccountCenterData(User user, String tab) {

        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return this.mHtmlApi.getAccountCenter(baseMethod, tab)
                .map(this.mResumeEntityDataMapper::transformHtmlEntity);

    }

    /**
     * Loads the resume front page of the signed-in user. The mapper receives baseMethod as well as
     * the entity, so the mapping step can use the same client parameters as the request.
     */
    @Override
    public Observable<GetResumeOverviewResult> getResumeOverview(final User user) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return this.mResumeApi.getResumeFrontPage(baseMethod).map(entity ->
                    this.mResumeEntityDataMapper.transformResumeOverviewV3(baseMethod, entity));
        }

        // Returned rather than thrown, so the subscriber sees the failure in onError instead of
        // the caller crashing at the call site. Every user-guarded method below ends the same way.
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads the summary of resumeNo. Only user is validated; resumeNo is passed to the API
     * unchecked.
     */
    @Override
    public Observable<GetResumeDetailOverviewResult> getResumeDetailOverview(
            final User user, String resumeNo) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeSummary(baseMethod, resumeNo)
                    .map(this.mResumeEntityDataMapper::transformResumeDetailOverview);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Saves the order of the summary menu. Each AddedItem is converted to a menu tag entity in
     * list order, so an item's position in addedItems is the position sent to the server. An empty
     * list sends an empty edit list. A null list throws at the loop, because it is iterated
     * directly.
     */
    @Override
    public Observable<SimpleResult> changeSummaryOrder(
            final User user, String resumeNo, List<ResumeDetailOverview.AddedItem> addedItems) {

        if(user != null ) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeSummeryOrderForm param = new ResumeSummeryOrderForm();

            List editList =
                    Collections.synchronizedList(new ArrayList<>());

            // Example: items [A, B, C] become edit list entries [tag(A), tag(B), tag(C)] in that
            // order.
            for (ResumeDetailOverview.AddedItem item : addedItems){
                editList.add(mResumeEntityDataMapper.transformResumeMenuTagEntity(item));
            }

            param.setEditList(editList);

            // transformMsgEntity reduces the server reply to a SimpleResult. Every plain write
            // call below uses the same mapping.
            return this.mResumeApi.setSummaryOrder(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates a resume named resumeName of type resumeType, without job category ids. A null
     * resumeId is normalised to "" before the call, so createResume never receives null for it.
     */
    @Override
    public Observable<AddResumeEntry> addResume(User user,
                                                String resumeName,
                                                String resumeId,
                                                int resumeType) {

        if (user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            if (resumeId == null) resumeId = "";

            // The trailing argument is "", the same value the list overload sends when jcIdList is
            // null.
            return this.mResumeApi.createResume(baseMethod, resumeName, resumeId, resumeType, "")
                    .map(mResumeEntityDataMapper::transformAddResumeMsg);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Same as the overload above, but also forwards jcIdList as a single comma-joined string.
     */
    @Override
    public Observable<AddResumeEntry> addResume(User user,
                                                String resumeName,
                                                String resumeId,
                                                int resumeType,
                                                List<String> jcIdList) {

        if (user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            if (resumeId == null) resumeId = "";

            String jcIds = "";
            // Example: ["A1", "B2"] becomes "A1,B2". A null list leaves jcIds as "".
            if (jcIdList != null)  jcIds = StringExternalUtil.join(jcIdList, ",");

            return this.mResumeApi.createResume(baseMethod, resumeName, resumeId, resumeType, jcIds)
                    .map(mResumeEntityDataMapper::transformAddResumeMsg);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Deletes resumeNo. Only the user is checked, and the server message comes back as a
     * SimpleResult.
     */
    @Override
    public Observable<SimpleResult> removeResume(User user, String resumeNo) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeResume(baseMethod, resumeNo)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Renames resumeNo to resumeName. Both strings go to the API unvalidated.
     */
    @Override
    public Observable<SimpleResult> renameResume(User user, String resumeNo, String resumeName) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.changeResumeName(baseMethod, resumeNo,resumeName)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Reads the profile block of resumeNo and maps it into a GetProfileDataResult.
     */
    @Override
    public Observable<GetProfileDataResult> getProfile(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeProfileBlock(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformProfileEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Writes the profile block. Both user and resumeNo must be non-null, and the user test runs
     * first. The profile is converted into a request entity before the call, and an
     * IllegalStateException from that conversion becomes an Observable error carrying the
     * localized cp_update_data_time_error text instead of escaping to the caller.
     */
    @Override
    public Observable<SimpleResult> updateProfile(User user, String resumeNo, ProfileData profile) {
        if(user != null && resumeNo != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            // The API call sits inside the try as well, so an IllegalStateException thrown while
            // the request Observable is built gets the same message. Errors raised later, during
            // subscription, pass through unchanged.
            try {
                ResumeV2ProfileGetEntity param =
                        mResumeEntityDataMapper.transformProfileData(profile);

                return this.mResumeApi.setResumeProfileBlock(baseMethod, resumeNo, param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);
            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        // Reached only when the guarded branch was skipped. If user is non-null, resumeNo must
        // have been null.
        if(user == null) return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        return Observable.error(new IllegalArgumentException("ResumeNo cannot be null"));

    }

    /**
     * Lists all education entries of resumeNo for the overview screen.
     */
    @Override
    public Observable<GetEduOverviewResult> getEduOverview(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, this.mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeEducationListBlock(baseMethod, resumeNo)
                            .map(this.mResumeEntityDataMapper::transformEduOverviewEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads one education entry, identified by sequenceId within resumeNo.
     */
    @Override
    public Observable<GetEduResult> getEduEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeSingleEducationBlock(baseMethod, resumeNo, sequenceId)
                    .map(this.mResumeEntityDataMapper::transformEduEntryEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates an education entry. The mapper gets true here and false in updateEduEntry, so one
     * conversion can tell a new entry from an edit. There is no try block on this path, so an
     * IllegalStateException from the mapper propagates to the caller directly.
     */
    @Override
    public Observable<SimpleResult> addEduEntry(final User user, String resumeNo, EduEntry data) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV2EducationEntity param =
                    this.mResumeEntityDataMapper.transformEduEntry(data, true);

            return this.mResumeApi.createResumeEducationBlock(baseMethod, resumeNo, param)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Replaces the education entry sequenceId, using the update pattern shared by every block. The
     * mapper runs with false, and an IllegalStateException from it becomes an Observable error
     * with the localized cp_update_data_time_error message.
     */
    @Override
    public Observable<SimpleResult> updateEduEntry(final User user, String resumeNo, String sequenceId, EduEntry data) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV2EducationEntity param =
                        this.mResumeEntityDataMapper.transformEduEntry(data, false);

                return this.mResumeApi.updateResumeEducationBlock(baseMethod, resumeNo, sequenceId, param)
                            .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Removes the education entry sequenceId. No local list is touched, so callers reload the
     * overview to see the change.
     */
    @Override
    public Observable<SimpleResult> removeEduEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeResumeEducationBlock(baseMethod, resumeNo, sequenceId)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Lists the work experience entries of resumeNo.
     */
    @Override
    public Observable<GetExpOverviewResult> getExpOverview(User user, String resumeNo) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeExpListBlock(baseMethod, resumeNo)
                    .map(this.mResumeEntityDataMapper::transformExpOverviewEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Stores the layout string for the education section as given. Valid values are whatever the
     * server accepts.
     */
    @Override
    public Observable<SimpleResult> updateEducationLayout(User user,
                                                          String resumeNo,
                                                          String layout) {
        if (user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateEducationLayout(baseMethod, resumeNo, layout)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Sends seniority to the experience period endpoint as a plain int, with no range check here.
     */
    @Override
    public Observable<SimpleResult> updateSeniority(User user, String resumeNo, int seniority) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateResumeExpPeriodBlock(baseMethod, resumeNo, seniority)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads one work experience entry by sequenceId.
     */
    @Override
    public Observable<GetExpResult> getExpEntry(User user, String resumeNo, String sequenceId) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeSingleExpBlock(baseMethod, resumeNo, sequenceId)
                    .map(this.mResumeEntityDataMapper::transformExpEntryEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Creates a work experience entry through the V2 endpoint. As in the other add methods, mapper
     * exceptions are not caught here.
     */
    @Override
    public Observable<SimpleResult> addExpEntry(User user, String resumeNo, ExpEntry data) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV2JobExperienceEntity param =
                    mResumeEntityDataMapper.transformExpEntry(data, true);

            return this.mResumeApi.createResumeExpBlockV2(baseMethod, resumeNo, param)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Replaces the experience entry sequenceId. The mapper runs with false, and its
     * IllegalStateException is reported as the localized update error.
     */
    @Override
    public Observable<SimpleResult> updateExpEntry(User user,
                                                   String resumeNo,
                                                   String sequenceId,
                                                   ExpEntry data) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV2JobExperienceEntity param =
                        mResumeEntityDataMapper.transformExpEntry(data, false);

                return this.mResumeApi.updateResumeExpBlockV2(baseMethod, resumeNo, sequenceId, param)
                        .map(this.mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Removes the experience entry sequenceId from resumeNo.
     */
    @Override
    public Observable<SimpleResult> removeExpEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeResumeExpBlock(baseMethod, resumeNo, sequenceId)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Saves the experience section layout through updateExperienceLayout.
     */
    @Override
    public Observable<SimpleResult> updateExpLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateExperienceLayout(baseMethod, resumeNo, layout)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Reads the job condition block, which this class exposes as demand data.
     */
    @Override
    public Observable<GetDemandDataResult> getDemand(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeJobconditionBlock(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformDemandEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Writes the job condition block. Like updateProfile, it requires both user and resumeNo,
     * tests the user first, and turns a conversion IllegalStateException into the localized update
     * error.
     */
    @Override
    public Observable<SimpleResult> updateDemand(User user,
                                                 String resumeNo,
                                                 DemandEntry data) {
        if(user != null && resumeNo != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeJobRequirementEntity param =
                        mResumeEntityDataMapper.transformDemandEntry(data);

                return this.mResumeApi.setResumeJobconditionBlock(baseMethod, resumeNo, param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        if(user == null) return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        // Reached with a non-null user, so resumeNo was null.
        return Observable.error(new IllegalArgumentException("ResumeNo cannot be null"));
    }

    /**
     * The demand section's layout is saved through the search layout endpoint.
     */
    @Override
    public Observable<SimpleResult> updateDemandLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateSearchLayout(baseMethod, resumeNo, layout)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Lists the skill entries of resumeNo.
     */
    @Override
    public Observable<GetSkillOverviewResult> getSkillOverview(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeSkillListBlock(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformSkillOverviewEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads one skill entry by sequenceId.
     */
    @Override
    public Observable<GetSkillResult> getSkillEntry(User user, String resumeNo, String sequenceId) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeSingleSkillBlock(baseMethod, resumeNo, sequenceId)
                    .map(mResumeEntityDataMapper::transformSkillEntryEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates a skill entry through the V2 endpoint. The mapper flag is true for creation.
     */
    @Override
    public Observable<SimpleResult> addSkillEntry(User user, String resumeNo, SkillEntry data) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV2SkillV2Entity param =
                    mResumeEntityDataMapper.transformSkillEntry(data, true);

            return this.mResumeApi.createResumeSkillBlockV2(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Replaces the skill entry sequenceId. A conversion IllegalStateException becomes the
     * localized update error.
     */
    @Override
    public Observable<SimpleResult> updateSkillEntry(User user,
                                                     String resumeNo,
                                                     String sequenceId,
                                                     SkillEntry data) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV2SkillV2Entity param =
                        mResumeEntityDataMapper.transformSkillEntry(data, false);

                return this.mResumeApi.updateResumeSkillBlockV2(baseMethod, resumeNo, sequenceId, param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Removes the skill entry sequenceId.
     */
    @Override
    public Observable<SimpleResult> removeSkillEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeResumeSkillBlock(baseMethod, resumeNo, sequenceId)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Saves the skill section layout string unchanged.
     */
    @Override
    public Observable<SimpleResult> updateSkillLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateSkillLayout(baseMethod, resumeNo, layout)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Certificates are read and written here as one whole block, so unlike education or skills
     * there is no sequenceId and no add or remove call in this class.
     */
    @Override
    public Observable<GetCertResult> getCert(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeCertBlock(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformCertEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Writes the certificate block, with the same two-argument check and error conversion as
     * updateProfile.
     */
    @Override
    public Observable<SimpleResult> updateCert(User user, String resumeNo, CertEntry data) {
        if(user != null && resumeNo != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV2CertEntity param = mResumeEntityDataMapper.transformCertEntry(data);

                return this.mResumeApi.setResumeCertBlock(baseMethod, resumeNo, param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        if(user == null) return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        return Observable.error(new IllegalArgumentException("ResumeNo cannot be null"));
    }

    /**
     * Saves the certificate section layout through updateCertificateLayout.
     */
    @Override
    public Observable<SimpleResult> updateCertLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateCertificateLayout(baseMethod, resumeNo, layout)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads the autobiography block of resumeNo.
     */
    @Override
    public Observable<GetAutobiographyResult> getAutobiography(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeAutoBlock(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformAutobiographyEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Saves the Chinese and English autobiography texts in one entity built by the mapper and sent
     * to setResumeChineseAutoBlock. The user and resumeNo checks match updateProfile, but the
     * conversion is not inside a try block.
     */
    @Override
    public Observable<SimpleResult> updateAutobiography(User user,
                                                        String resumeNo,
                                                        String chinese,
                                                        String english) {
        if(user != null && resumeNo != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeAutobiographyEntity param =
                    mResumeEntityDataMapper.transformResumeAutobiographyEntity(chinese, english);

            return this.mResumeApi.setResumeChineseAutoBlock(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);

        }

        if(user == null) return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        return Observable.error(new IllegalArgumentException("ResumeNo cannot be null"));
    }

    /**
     * Deletes the autobiography block. Both user and resumeNo must be non-null, with the user
     * error reported first.
     */
    @Override
    public Observable<SimpleResult> deleteAutobiography(User user, String resumeNo) {
        if(user != null && resumeNo != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.deleteResumeAutoBlock(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        if(user == null) return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        return Observable.error(new IllegalArgumentException("ResumeNo cannot be null"));
    }

    /**
     * Lists portfolio items. The mapper also receives baseMethod, so it can use the request's
     * client parameters while mapping.
     */
    @Override
    public Observable<GetPortfolioOverviewResult> getPortfolioOverview(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getPortfolioList(baseMethod, resumeNo)
                    .map(entity -> mResumeEntityDataMapper.transformPortfolioOverviewEntity(baseMethod, entity));
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Builds the download URL for a portfolio attachment locally. No request is made; the string
     * is emitted at once through Observable.just. Example: with resumeNo "R1" and itemId "7", the
     * result is the API base URL followed by
     * "apis/resume/portfolio/file/R1/7?id_ck_n=…&device_id=…&app_version=…&device_type=…", with
     * the values taken from baseMethod.
     */
    @Override
    public Observable<String> getPortfolioAttachment(User user, String resumeNo, String itemId) {
        if(user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            // All parameter values are read from baseMethod while the method runs, so the URL
            // reflects the user state at that moment, not at subscription.
            return Observable.just(
                    mEnvDataStoreFactory.getApiUrl()
                            + "apis/resume/portfolio/file/"
                            + resumeNo + "/" + itemId + "?"
                            + "id_ck_n="    + baseMethod.getIdCkN() + "&"
                            + "device_id="  + baseMethod.getHashDeviceId() + "&"
                            + "app_version="+ baseMethod.getAppVersion() + "&"
                            + "device_type="+ baseMethod.getDeviceType()
            );
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads one portfolio item. baseMethod is passed to the mapper alongside the entity.
     */
    @Override
    public Observable<GetPortfolioResult> getPortfolioEntry(User user, String resumeNo, String itemId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getSinglePortfolioBlock(baseMethod, resumeNo, itemId)
                    .map(entity -> mResumeEntityDataMapper.transformPortfolioEntryEntity(baseMethod, entity));
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates a portfolio item from portfolio, with the mapper flag true and no exception
     * handling.
     */
    @Override
    public Observable<SimpleResult> addPortfolioEntry(User user,
                                                      String resumeNo,
                                                      PortfolioEntry portfolio) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV3PortfolioUpdateEntity param =
                    mResumeEntityDataMapper.transformPortfolioEntry(portfolio, true);

            return this.mResumeApi.createPortfolioBlock(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Replaces the portfolio item sequenceId. A conversion IllegalStateException becomes the
     * localized update error.
     */
    @Override
    public Observable<SimpleResult> updatePortfolioEntry(User user,
                                                         String resumeNo,
                                                         String sequenceId,
                                                         PortfolioEntry portfolio) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV3PortfolioUpdateEntity param =
                        mResumeEntityDataMapper.transformPortfolioEntry(portfolio, false);

                return this.mResumeApi.updatePortfolioBlock(baseMethod, resumeNo, sequenceId, param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Removes the portfolio item sequenceId.
     */
    @Override
    public Observable<SimpleResult> removePortfolioEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removePortfolioBlock(baseMethod, resumeNo, sequenceId)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Saves the portfolio section layout.
     */
    @Override
    public Observable<SimpleResult> updatePortfolioLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updatePortfolioLayout(baseMethod, resumeNo, layout)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reorders portfolio items. sequenceIds goes into the form unchanged, and its order is the new
     * order: for example ["3", "1", "2"] puts item 3 first.
     */
    @Override
    public Observable<SimpleResult> changePortfolioOrder(final User user,
                                                         String resumeNo,
                                                            List<String> sequenceIds) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ReorderSortListForm param = new ReorderSortListForm();
            param.setSortList(sequenceIds);

            return this.mResumeApi.reorderPortfolioBlock(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Lists achievement items, mapping them with baseMethod alongside the entity.
     */
    @Override
    public Observable<GetAchievementOverviewResult> getAchievementOverview(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getAchievementList(baseMethod, resumeNo)
                    .map(entity -> mResumeEntityDataMapper.transformAchievementOverviewEntity(baseMethod, entity));
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Builds an achievement attachment URL the same way as getPortfolioAttachment, with
     * "apis/resume/achievement/file/" as the path. For resumeNo "R1" and itemId "7" the path
     * becomes ".../achievement/file/R1/7?..." followed by the four client parameters.
     */
    @Override
    public Observable<String> getAchievementAttachment(User user, String resumeNo, String itemId) {
        if(user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return Observable.just(
                    mEnvDataStoreFactory.getApiUrl()
                            + "apis/resume/achievement/file/"
                            + resumeNo + "/" + itemId + "?"
                            + "id_ck_n="    + baseMethod.getIdCkN() + "&"
                            + "device_id="  + baseMethod.getHashDeviceId() + "&"
                            + "app_version="+ baseMethod.getAppVersion() + "&"
                            + "device_type="+ baseMethod.getDeviceType()

            );
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads one achievement item by itemId.
     */
    @Override
    public Observable<GetAchievementResult> getAchievementEntry(User user, String resumeNo, String itemId) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getSingleAchievementBlock(baseMethod, resumeNo, itemId)
                    .map(entity -> mResumeEntityDataMapper.transformAchievementEntryEntity(baseMethod, entity));
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates an achievement item. It is converted into a project entity with the mapper flag
     * true.
     */
    @Override
    public Observable<SimpleResult> addAchievementEntry(User user,
                                                        String resumeNo,
                                                        AchievementEntry achievement) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV3ProjectEntity param =
                    mResumeEntityDataMapper.transformAchievementEntry(achievement, true);

            return this.mResumeApi.createAchievementBlock(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Replaces the achievement sequenceId, converting a mapper IllegalStateException into the
     * localized update error.
     */
    @Override
    public Observable<SimpleResult> updateAchievementEntry(User user,
                                                           String resumeNo,
                                                           String sequenceId,
                                                           AchievementEntry achievement) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV3ProjectEntity param =
                        mResumeEntityDataMapper.transformAchievementEntry(achievement, false);

                return this.mResumeApi.updateAchievementBlock(baseMethod, resumeNo, sequenceId, param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Removes the achievement sequenceId.
     */
    @Override
    public Observable<SimpleResult> removeAchievementEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeAchievementBlock(baseMethod, resumeNo, sequenceId)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * The achievement section layout is saved through the project layout endpoint.
     */
    @Override
    public Observable<SimpleResult> updateAchievementLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateProjectLayout(baseMethod, resumeNo, layout)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));        
    }

    /**
     * Reorders achievements. The order of sequenceIds is sent as given.
     */
    @Override
    public Observable<SimpleResult> changeAchievementOrder(final User user,
                                                           String resumeNo,
                                                           List<String> sequenceIds) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ReorderSortListForm param = new ReorderSortListForm();
            param.setSortList(sequenceIds);

            return this.mResumeApi.reorderAchievementBlock(baseMethod , resumeNo , param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Lists referees, which the API serves as recommender blocks.
     */
    @Override
    public Observable<GetRefereeOverviewResult> getRefereeOverview(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeRecommenderListBlock(baseMethod, resumeNo)
                    .map(this.mResumeEntityDataMapper::transformRefereeOverviewEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads one referee entry by sequenceId.
     */
    @Override
    public Observable<GetRefereeResult> getRefereeEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeSingleRecommenderBlock(baseMethod, resumeNo, sequenceId)
                    .map(this.mResumeEntityDataMapper::transformRefereeEntryEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates a referee from recommender with the mapper flag true.
     */
    @Override
    public Observable<SimpleResult> addRefereeEntry(User user,
                                                    String resumeNo,
                                                    RefereeEntry recommender) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            RecommenderEntity param = mResumeEntityDataMapper.transformRefereeEntry(recommender, true);

            return this.mResumeApi.createResumeRecommenderBlock(baseMethod, resumeNo, param)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Replaces the referee sequenceId. A conversion IllegalStateException becomes the localized
     * update error.
     */
    @Override
    public Observable<SimpleResult> updateRefereeEntry(User user,
                                                       String resumeNo,
                                                       String sequenceId,
                                                       RefereeEntry recommender) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                RecommenderEntity param = mResumeEntityDataMapper.transformRefereeEntry(recommender, false);

                return this.mResumeApi.updateResumeRecommenderBlock(baseMethod, resumeNo, sequenceId, param)
                        .map(this.mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Removes the referee sequenceId.
     */
    @Override
    public Observable<SimpleResult> removeRefereeEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeResumeRecommenderBlock(baseMethod, resumeNo, sequenceId)
                    .map(this.mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Saves the referee section layout through updateReferrerLayout.
     */
    @Override
    public Observable<SimpleResult> updateRefereeLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateReferrerLayout(baseMethod, resumeNo, layout)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads one custom content block. baseMethod goes to the mapper with the entity.
     */
    @Override
    public Observable<GetCustomV2Result> getCustomV2Entry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getSingleCustomContentBlock(baseMethod, resumeNo, sequenceId)
                    .map(entity -> this.mResumeEntityDataMapper.transformCustomEntry(baseMethod, entity));
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates a custom content block. It is the only create call here mapped by
     * transformMsgAndIdEntity, so its result carries an id along with the message.
     */
    @Override
    public Observable<SimpleIdResult> addCustomEntry(User user,
                                                String resumeNo,
                                                CustomV2Entry customData) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV3CustomEntity param =
                    mResumeEntityDataMapper.transformCustomEntry(customData, true);

            return this.mResumeApi.createCustomContentBlock(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgAndIdEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Replaces the custom block sequenceId. A conversion IllegalStateException becomes the
     * localized update error.
     */
    @Override
    public Observable<SimpleResult> updateCustomEntry(User user,
                                                     String resumeNo,
                                                     String sequenceId,
                                                     CustomV2Entry customData) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV3CustomEntity param =
                        mResumeEntityDataMapper.transformCustomEntry(customData, false);

                return this.mResumeApi.updateCustomContentBlock(baseMethod, resumeNo, sequenceId, param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Removes the custom block sequenceId.
     */
    @Override
    public Observable<SimpleResult> removeCustomEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeCustomContentBlock(baseMethod, resumeNo, sequenceId)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Lists the language entries of resumeNo. Dialects are added, updated and removed below, but
     * have no list call of their own in this class.
     */
    @Override
    public Observable<GetLanguageOverviewResult> getLanguageOverview(User user, String resumeNo) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getLanguageList(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformLanguageOverviewEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates a language entry. transformEntry is overloaded, and the LanguageEntry argument
     * selects the language conversion.
     */
    @Override
    public Observable<SimpleResult> addLanguageEntry(User user,
                                                     String resumeNo,
                                                     LanguageEntry languageEntry) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV2LanguageEntity param =
                    mResumeEntityDataMapper.transformEntry(languageEntry, true);

            return this.mResumeApi.createLanguageBlock(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Creates a dialect entry. The DialectEntry argument selects the dialect overload of
     * transformEntry.
     */
    @Override
    public Observable<SimpleResult> addDialectEntry(User user,
                                                     String resumeNo,
                                                     DialectEntry dialectEntry) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV2ChineseDialectEntity param =
                    mResumeEntityDataMapper.transformEntry(dialectEntry, true);

            return this.mResumeApi.createDialectBlock(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Updates a language entry. Unlike the other updates, there is no sequenceId parameter: the id
     * comes from languageEntry.getSortId(), turned into a string, so a sortId of 3 is sent as "3".
     */
    @Override
    public Observable<SimpleResult> updateLanguageEntry(User user,
                                                        String resumeNo,
                                                        LanguageEntry languageEntry) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV2LanguageEntity param = mResumeEntityDataMapper.transformEntry(languageEntry, false);

                return this.mResumeApi
                        .updateLanguageBlock(baseMethod, resumeNo, String.valueOf(languageEntry.getSortId()), param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Saves the language section layout through updateLanguagueLayout.
     */
    @Override
    public Observable<SimpleResult> updateLanguageLayout(User user, String resumeNo, String layout) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateLanguagueLayout(baseMethod, resumeNo, layout)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Updates a dialect entry, taking the id from dialectEntry.getSortId() in the same way as
     * updateLanguageEntry.
     */
    @Override
    public Observable<SimpleResult> updateDialectEntry(User user,
                                                       String resumeNo,
                                                       DialectEntry dialectEntry) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            try {
                ResumeV2ChineseDialectEntity param = mResumeEntityDataMapper.transformEntry(dialectEntry, false);

                return this.mResumeApi
                        .updateDialectBlock(baseMethod, resumeNo, String.valueOf(dialectEntry.getSortId()), param)
                        .map(mResumeEntityDataMapper::transformMsgEntity);

            } catch (IllegalStateException e) {
                return Observable.error(new IllegalStateException(
                        this.mContext.getString(R.string.cp_update_data_time_error)));
            }
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Removes a language entry by sequenceId.
     */
    @Override
    public Observable<SimpleResult> removeLanguageEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeLanguageBlock(baseMethod, resumeNo, sequenceId)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Removes a dialect entry by sequenceId.
     */
    @Override
    public Observable<SimpleResult> removeDialectEntry(User user, String resumeNo, String sequenceId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.removeDialectBlock(baseMethod, resumeNo, sequenceId)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Asks for recommended skill tags, given a skill name, a description and the tags already
     * chosen. The form carries all three unchanged. user goes to Api.getBaseMethod without a null
     * check here, so that method decides what a null user does.
     */
    @Override
    public Observable<GetRecommendSkillTagsResult> getRecommendSkillTags(User user,
                                                                         String skillTitle,
                                                                         String description,
                                                                         List<String> skillTagList) {
        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        RecommednTagSkillForm params = new RecommednTagSkillForm();
        params.setSkillName(skillTitle);
        params.setSkillDesc(description);
        params.setTags(skillTagList);

        return this.mRecommendApi.getSkillTags(baseMethod, params)
                .map(mResumeEntityDataMapper::transformSkillTags);
    }


    /**
     * Reads the summary display switch of resumeNo.
     */
    @Override
    public Observable<GetSummarySwitchResult> getSummarySwitch(User user, String resumeNo) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getSummaryDisplay(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformSummarySwitch);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Sets the summary display switch by sending type to updateSummaryLayout.
     */
    @Override
    public Observable<SimpleResult> updateSummarySwitch(User user, String resumeNo, String type) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateSummaryLayout(baseMethod, resumeNo, type)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Reads the resume's basic layout configuration.
     */
    @Override
    public Observable<GetLayoutConfigResult> getLayoutConfig(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getResumeLayoutConfig(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformLayoutConfig);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Sends layout and color together in one request, so both must be supplied even when only one
     * changes.
     */
    @Override
    public Observable<SimpleResult> updateLayoutConfig(User user,
                                                       String resumeNo,
                                                       String layout,
                                                       String color) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateBasicLayout(baseMethod, resumeNo, layout, color)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Uploads a background image. Only the last segment of filePath is used, as the multipart file
     * name (for example "/sdcard/DCIM/bg.jpg" gives "bg.jpg"); the bytes come from bodyPart, not
     * from the path.
     */
    @Override
    public Observable<SimpleResult> uploadResumeProfileBackground(User user,
                                                                  String resumeNo,
                                                                  String filePath,
                                                                  RequestBody bodyPart) {
        if(user != null) {
            String formFileName = new File(filePath).getName();

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            MultipartBody.Part param = MultipartBody.Part.createFormData("file", formFileName, bodyPart);

            return this.mResumeApi.uploadBackgroundImage(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Points the background at already uploaded media by url and fileId. No file bytes are sent.
     */
    @Override
    public Observable<SimpleResult> updateResumeProfileVideoBackground(User user,
                                                                       String resumeNo,
                                                                       String url,
                                                                       String fileId) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.updateBackgroundImage(baseMethod, resumeNo, url, fileId)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Fetches resume info for versionNo and event from the tracking API, with no user guard.
     */
    @Override
    public Observable<FirebaseResumeInformationResult> getFirebaseResumeInfoAction(User user, String versionNo, String event) {
        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mTrackApi.GetFirebaseResumeInfo(baseMethod, versionNo, event).map(mResumeEntityDataMapper::transformFirebaseResumeInfoAction);
    }

    /**
     * Removes the profile background of resumeNo.
     */
    @Override
    public Observable<SimpleResult> deleteResumeProfileBackground(User user, String resumeNo) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.deleteBackgroundImage(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Rewrites a custom block's layout. It uses the same updateCustomContentBlock endpoint as
     * updateCustomEntry, but builds the entity with transformCustomLayoutForm and catches no
     * exceptions.
     */
    @Override
    public Observable<SimpleResult> updateResumeCustomLayoutForm(User user,
                                                                 String resumeNo,
                                                                 String customSortId,
                                                                 CustomLayoutEntry customLayout) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, this.mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV3CustomEntity param = mResumeEntityDataMapper.transformCustomLayoutForm(customLayout);

            return this.mResumeApi.updateCustomContentBlock(baseMethod, resumeNo, customSortId, param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads the short resume. The mapper receives baseMethod with the entity.
     */
    @Override
    public Observable<GetShortResumeDetailResult> getShortResumeDetail(User user, String resumeNo) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, this.mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getShortResume(baseMethod, resumeNo)
                    .map(entity ->
                        this.mResumeEntityDataMapper.transformShortResume(baseMethod, entity));
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Saves the short resume. transformUpdateShortResume maps the reply into its own result type
     * instead of a SimpleResult.
     */
    @Override
    public Observable<UpdateShortResumeEntryResult> updateShortResumeDetail(User user,
                                                                            String resumeNo,
                                                                            ShortResumeDetail shortResume) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, this.mEnvDataStoreFactory.getApiUrl(), user);

            ResumeV2ShortDetailEntity param =
                    this.mResumeEntityDataMapper.transformShortResume(shortResume);

            return this.mResumeApi.updateShortResume(baseMethod, resumeNo, param)
                    .map(entity -> this.mResumeEntityDataMapper.transformUpdateShortResume(entity));
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Asks the HTML API for a URL for targetUrl and emits only the URL string from the response.
     */
    @Override
    public Observable<String> getUrlWithUserData(User user, String targetUrl) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, this.mEnvDataStoreFactory.getApiUrl(), user);

            return this.mHtmlApi.getUrl(baseMethod, targetUrl)
                    .map(entity -> entity.getUrl());
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Loads the data needed to start creating a resume. Only the user is required.
     */
    @Override
    public Observable<GetCreateResumeDataResult> getCreateResumeData(User user) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, this.mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getCreateResume(baseMethod)
                    .map(mResumeEntityDataMapper::transformGetCreateResumeData);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Requests recommended jobs for a completed resume. Paging values and the user's usual search
     * preferences go into one RecommendSearchForm. userUsualJobSearchPref must be non-null, since
     * its getters are called directly.
     */
    @Override
    public Observable<GetResumeRecommendDataResult> getResumeRecommendList(User user,
                                                                           Pref userUsualJobSearchPref,
                                                                           int pageIndex,
                                                                           int pageSize,
                                                                           int pageType) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, this.mEnvDataStoreFactory.getApiUrl(), user);

            RecommendSearchForm param = new RecommendSearchForm();

            RecommendPageForm recommendPageForm = new RecommendPageForm();
            recommendPageForm.setPage(pageIndex);
            recommendPageForm.setPgsz(pageSize);
            recommendPageForm.setPageType(pageType);

            PreferenceForm preferenceForm = new PreferenceForm();
            // Empty and null strings are dropped. For example ["", "3", null] leaves ["3"], so
            // blank preferences are never sent as filter values.
            List<String> roleTypeList = Stream.of(userUsualJobSearchPref.getRoleTypeList())
                    .filter(roleType -> !TextUtils.isEmpty(roleType))
                    .toList();
            preferenceForm.setRole(roleTypeList);

            List<String> locationList = Stream.of(userUsualJobSearchPref.getLocationList())
                    .filter(location -> !TextUtils.isEmpty(location))
                    .toList();
            preferenceForm.setJobArea(locationList);

            List<String> jobTitleList = Stream.of(userUsualJobSearchPref.getJobTitleList())
                    .filter(jobTitle -> !TextUtils.isEmpty(jobTitle))
                    .toList();
            preferenceForm.setJobCat(jobTitleList);

            // The role type code is forwarded unfiltered, unlike the three lists above.
            preferenceForm.setRoleType(userUsualJobSearchPref.getRoleTypeCode());

            param.setRecommendList(recommendPageForm);
            param.setPreference(preferenceForm);
            // The browsed job list is passed as is, without the empty-string filtering applied to
            // the other lists.
            param.setViewedJobList(userUsualJobSearchPref.getJobBrowsedList());

            return this.mRecommendApi.getCompletedResumeRecommendList(baseMethod, param)
                    .map(mResumeEntityDataMapper::transformResumeRecommendDataResult);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Loads the HTML preview of resumeNo for display.
     */
    @Override
    public Observable<HtmlDataResult> getResumePreviewData(User user, String resumeNo) {
        if (user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return mHtmlApi.getResumePreview(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformHtmlEntity);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Loads the short resume categories for the user.
     */
    @Override
    public Observable<GetShortResumeCategoryResult> getShortResumeCategory(User user) {
        if (user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return mResumeApi.getShortResumeCategory(baseMethod)
                    .map(mResumeEntityDataMapper::transformShortResumeCategory);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Resolves a static redirect page. The presentation StaticUrlType is translated case by case
     * into the API's HtmlStaticUrlType. There is no user null check.
     */
    @Override
    public Observable<HtmlDataResult> getRedirectStaticUrl(
            User user, StaticUrlType type, Map<String, String> params) {

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext,
                mEnvDataStoreFactory.getApiUrl(), user);

        // DEFAULT stays in place when type is null or is a constant with no case below. For
        // example VIEW_NATIVE maps to HtmlStaticUrlType.VIEW_NATIVE, and null maps to DEFAULT.
        HtmlStaticUrlType staticUrlType = HtmlStaticUrlType.DEFAULT;
        if(type != null) {
            switch (type) {
                case VIEW_AVATAR_SAMPLE:            staticUrlType = HtmlStaticUrlType.VIEW_AVATAR_SAMPLE;           break;
                case VIEW_SHORT_RESUME_SAMPLE:      staticUrlType = HtmlStaticUrlType.VIEW_SHORT_RESUME_SAMPLE;     break;
                case VIEW_RESUME_SAMPLE:            staticUrlType = HtmlStaticUrlType.VIEW_RESUME_SAMPLE;           break;
                case VIEW_OVERSEAS_CHINESE_STUDENTS:staticUrlType = HtmlStaticUrlType.VIEW_OVERSEAS_CHINESE_STUDENTS;   break;
                case VIEW_NATIVE:                   staticUrlType = HtmlStaticUrlType.VIEW_NATIVE;                  break;
            }
        }

        return mHtmlApi.getRedirectStaticUrl(baseMethod, staticUrlType, params)
                .map(mResumeEntityDataMapper::transformHtmlEntity);
    }

    /**
     * Fetches the photo header for url, passing lastModify along unchanged. There is no user
     * check.
     */
    @Override
    public Observable<GetResumePhotoHeaderResult> getResumeImageHeader(User user, String url, String lastModify) {
        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext,
                        mEnvDataStoreFactory.getApiUrl(), user);

        return mCustomApi.getResumeImage(baseMethod, url, lastModify)
                .map(mResumeEntityDataMapper::transformPhotoHeader);
    }

    /**
     * Requests a share link for resumeNo.
     */
    @Override
    public Observable<GetShareResumeLinkResult> getShareResumeLink(User user, String resumeNo) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            return mResumeApi.getShareResumeLinkAction(baseMethod, resumeNo)
                    .map(mResumeEntityDataMapper::transformShareResumeLink);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Loads the gift list for versionNo from the resume clinic API.
     */
    @Override
    public Observable<GetBigGiftV2Result> getBigGiftList(User user, String versionNo) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            return mResumeClinicApi.GetRecommendGiver(baseMethod, versionNo)
                    .map(mResumeEntityDataMapper::transformBigGift);
        }
        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Reads the master resume info of the user.
     */
    @Override
    public Observable<GetMasterResumeResult> getMasterResume(User user) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(this.mContext, mEnvDataStoreFactory.getApiUrl(), user);

            return this.mResumeApi.getMasterResumeInfo(baseMethod)
                    .map(this.mResumeEntityDataMapper::transformMasterResumeInfo);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));

    }

    /**
     * Fetches the upload approval page as HtmlDataResult, without a user check.
     */
    @Override
    public Observable<HtmlDataResult> getUploadApproveUrl(User user) {
        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext,
                        mEnvDataStoreFactory.getApiUrl(), user);

        return mHtmlApi.getUploadApproveUrl(baseMethod).map(mResumeEntityDataMapper::transformHtmlEntity);
    }

    /**
     * Uploads a document in two chained steps. First it gets an upload token for the file's name,
     * MIME type and resume. Then it sends the bytes through mFileApi with that token. The file id
     * from step one is kept for the final mapping.
     */
    @Override
    public Observable<FileUploadResult> documentFileUpload(
            User user, String resumeNo, String filePath, RequestBody bodyPart) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            // The File is used only for its name and MIME type; the bytes themselves come from
            // bodyPart.
            File file = new File(filePath);
            String targetFileName = file.getName();
            String targetFileMimeType = FileUtils.getMimeType(file);

            // File id from the upload token, needed when mapping the upload result
            AtomicReference<String> savedFileId = new AtomicReference<>("");

            // concatMap waits for the token response before starting the upload. An error from the
            // token call skips the lambda and reaches the subscriber directly.
            return mResumeApi.getUploadResumeVideoToken(
                            baseMethod, targetFileName, targetFileMimeType, resumeNo)
                    .concatMap(response -> {
                        if (response.getSuccess()) {
                            ResumeDocumentApiEntity resumeDocumentApiEntity = response.getData();
                            // Written inside the lambda through the holder, because a lambda
                            // cannot reassign a captured local variable. The holder belongs to
                            // this method call, so subscribing the same Observable twice reuses
                            // it.
                            savedFileId.set(resumeDocumentApiEntity.getFileId());

                            MultipartBody.Part param =
                                    MultipartBody.Part.createFormData("file", targetFileName, bodyPart);

                            // The token entity itself describes the upload target, so nothing
                            // beyond the MIME type and multipart part is passed.
                            return mFileApi.upload(resumeDocumentApiEntity, targetFileMimeType, param);
                        }
                        else {
                            // A failed token reply is turned into a Retrofit error Response with
                            // code 400 and the server's message as a text/html body. Both branches
                            // then give the same type to the map below, and the file id stays ""
                            // on this branch.
                            return Observable.just(Response.error(400,
                                    ResponseBody.create(
                                            MediaType.parse("text/html"),
                                            response.getErr().getErrMsg()
                                    )));
                        }

                    })
                    .map(response -> mResumeEntityDataMapper
                            .transformUploadFileViaDocument(response, savedFileId.get()));
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Uploads a file for a custom block to temporary storage, tagged with customLayoutType.
     * fileName goes straight into the multipart part, unlike the background upload, which derives
     * it from a path.
     */
    @Override
    public Observable<FileUploadResult> customFileUpload(User user,
                                                         String resumeNo,
                                                         int customLayoutType,
                                                         String fileName,
                                                         RequestBody bodyPart) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            MultipartBody.Part param = MultipartBody.Part.createFormData("file", fileName, bodyPart);

            return mResumeApi.uploadCProfileCustomTemporary(baseMethod, resumeNo, customLayoutType, param)
                    .map(mResumeEntityDataMapper::transformUploadFile);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Uploads a portfolio file to temporary storage, in the same "file" form field used by the
     * other uploads.
     */
    @Override
    public Observable<FileUploadResult> portfolioFileUpload(
            User user, String resumeNo, String fileName, RequestBody bodyPart) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            MultipartBody.Part param = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    bodyPart);

            return mResumeApi.uploadCProfilePortfolioTemporary(baseMethod, resumeNo, param)
                        .map(mResumeEntityDataMapper::transformUploadFile);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Uploads an achievement image to the project temporary endpoint, mapped by the same
     * transformUploadFile as the other temporary uploads.
     */
    @Override
    public Observable<FileUploadResult> achievementImageUpload(
            User user, String resumeNo, String fileName, RequestBody bodyPart) {

        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            MultipartBody.Part param = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    bodyPart);

            return mResumeApi.uploadCProfileProjectTemporary(baseMethod, resumeNo, param)
                    .map(mResumeEntityDataMapper::transformUploadFile);
        }

        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reorders education entries. The list order of sequenceIds is the order sent to the server.
     */
    @Override
    public Observable<SimpleResult> changeEduOrder(final User user,
                                                   String resumeNo,
                                                   List<String> sequenceIds) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            ReorderSortListForm param = new ReorderSortListForm();

            param.setSortList(sequenceIds);

            return this.mResumeApi.reorderEducationBlock(baseMethod , resumeNo , param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Reorders skill entries, passing sequenceIds unchanged.
     */
    @Override
    public Observable<SimpleResult> changeSkillOrder(final User user,
                                                     String resumeNo,
                                                     List<String> sequenceIds) {

        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            ReorderSortListForm param = new ReorderSortListForm();

            param.setSortList(sequenceIds);

            return this.mResumeApi.reorderSkillBlock(baseMethod , resumeNo , param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Reorders recommender entries, the blocks shown as referees above.
     */
    @Override
    public Observable<SimpleResult> changeRecommenderOrder(final User user,
                                                           String resumeNo,
                                                           List<String> sequenceIds) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            ReorderSortListForm param = new ReorderSortListForm();

            param.setSortList(sequenceIds);

            return this.mResumeApi.reorderRecommenderBlock(baseMethod , resumeNo , param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Reorders language entries in the given sequence.
     */
    @Override
    public Observable<SimpleResult> changeLanguageOrder(final User user,
                                                        String resumeNo,
                                                        List<String> sequenceIds) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            ReorderSortListForm param = new ReorderSortListForm();

            param.setSortList(sequenceIds);

            return this.mResumeApi.reorderLanguageBlock(baseMethod , resumeNo , param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Reorders dialect entries, using the same form shape as the other reorders.
     */
    @Override
    public Observable<SimpleResult> changeDialectOrder(final User user,
                                                       String resumeNo,
                                                       List<String> sequenceIds) {
        if(user != null) {

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            ReorderSortListForm param = new ReorderSortListForm();

            param.setSortList(sequenceIds);

            return this.mResumeApi.reorderDialectBlock(baseMethod , resumeNo , param)
                    .map(mResumeEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Uploads a PDF resume for AI conversion under resumeName. type is turned into its API value,
     * so it must be non-null.
     */
    @Override
    public Observable<UploadAiResumeResult> uploadAiResume(User user,
                                                           String resumeName,
                                                           TranslateResumeType type,
                                                           String fileName,
                                                           RequestBody bodyPart) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            MultipartBody.Part param = MultipartBody.Part.createFormData("file", fileName, bodyPart);

            return mResumeApi.UploadPdfResume(baseMethod, resumeName, type.getApiValue(), param)
                    .map(mResumeEntityDataMapper::transToUploadAiResumeResult);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Fetches the conversion result for recordId. It shares transToUploadAiResumeResult with
     * uploadAiResume, so both report in the same result type.
     */
    @Override
    public Observable<UploadAiResumeResult> getAiResumeConvertedStatus(User user,
                                                                       String recordId) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            return mResumeApi.getPdfConvertedResult(baseMethod, recordId)
                    .map(mResumeEntityDataMapper::transToUploadAiResumeResult);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Records which choice was selected in the foreigners eligibility survey. selection goes into
     * the request body as the click event.
     */
    @Override
    public Observable<SimpleResult> trackForeignersEligibilityWorkSurvey(
            User user, String selection) {
        if(user != null) {
            TrackForeignersEligibilityWorkSurveyRequestBody requestBody =
                    new TrackForeignersEligibilityWorkSurveyRequestBody();
            requestBody.setClickEvent(selection);

            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            return mTrackApi.trackForeignersEligibilityWorkSurvey(baseMethod, requestBody)
                    .map(mUtilEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    @Override
    public Observable<SimpleResult> trackResumeJobConditionWorkShiftTag(
            User user, String resumeNo, ResumeType resumeType, OtherShiftQuickSelectType type) {
        if(user != null) {
            ClientBaseMethod baseMethod =
                    Api.getBaseMethod(mContext,
                            mEnvDataStoreFactory.getApiUrl(), user);

            // A null type is sent as shift id 0. resumeType is dereferenced without a check, so it
            // must be non-null.
            int shiftId = type != null ? type.getApiValue() : 0;
            return mTrackApi.trackResumeJobConditionWorkShiftTag(
                    baseMethod, resumeNo, resumeType.getType(), shiftId)
                    .map(mUtilEntityDataMapper::transformMsgEntity);
        }

        return Observable.error(new IllegalArgumentException(
                "User parameter cannot be null and should be login"));
    }

    /**
     * Triggers the employment status sync for resumeNo, with no user guard, and maps the reply
     * through the util mapper.
     */
    @Override
    public Observable<SimpleResult> syncResumeEmploymentStatus(User user, String resumeNo) {
        ClientBaseMethod baseMethod =
                Api.getBaseMethod(mContext,
                        mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.syncResumeEmploymentStatus(baseMethod, resumeNo)
                .map(mUtilEntityDataMapper::transformMsgEntity);
    }

}
