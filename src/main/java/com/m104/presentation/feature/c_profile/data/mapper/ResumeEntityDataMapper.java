/*
 * Converts between the resume API's wire entities and the profile feature's domain models, in both
 * directions. Inbound methods take an ApiResultEntity, branch on getSuccess(), and fill a result
 * object either with setOK plus a payload or with setFail plus an ErrorModel built from the
 * response. Single-item editors use a round trip through the per-section caches: the fetch stores
 * the raw entity under a millisecond timestamp and hands that timestamp to the domain entry as its
 * cache time. The matching outbound method looks the entity up by that time and overwrites only
 * the fields the UI edits. Several file, portfolio and overview mappers call HtmlApi and block
 * until its first emission, so those conversions wait on that call.
 */
package com.m104.presentation.feature.c_profile.data.mapper;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.annimon.stream.Stream;
import com.m104.cac.m104v2api.api.ad.entity.AdExtraEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdPaginationEntity;
import com.m104.cac.m104v2api.api.category.entity.AutoCompleteEntity;
import com.m104.cac.m104v2api.api.category.entity.AutoCompleteResponseEntity;
import com.m104.cac.m104v2api.api.category.entity.CategoryBaseEntity;
import com.m104.cac.m104v2api.api.category.entity.ResumeAutoCompleteResponseEntity;
import com.m104.cac.m104v2api.api.category.entity.ResumeCompanyAutoCompleteEntity;
import com.m104.cac.m104v2api.api.category.entity.ResumeSchoolAutoCompleteEntity;
import com.m104.cac.m104v2api.api.category.entity.ResumeSchoolAutoCompleteResponseEntity;
import com.m104.cac.m104v2api.api.category.entity.ShortResumeCategoryEntity;
import com.m104.cac.m104v2api.api.category.entity.ShortResumeCategoryGroupEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.IdValueEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgAndIdEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;
import com.m104.cac.m104v2api.api.html.entity.HtmlEntity;
import com.m104.cac.m104v2api.api.recommend.entity.CompletedResumeRecommendEntity;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordEntity;
import com.m104.cac.m104v2api.api.recommend.entity.KeywordListEntity;
import com.m104.cac.m104v2api.api.recommend.entity.RecommendListEntity;
import com.m104.cac.m104v2api.api.resumeclinic.entity.ResumeClinicRecommendGiverEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.AiPdfResumeStatusEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.DisableTypeEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.LanguageCertEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.LanguageWithAdEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.MasterResumeInfoEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.PhoneEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeAutobiographyEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeBackgroundFileEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeCloneListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeCreateDataEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeFrontPageEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeMenuTagEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeProgressEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShareLinkEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortEducationEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortInfoEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortJobExperienceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortJobRequirementEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortProfileEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeShortUpdateCompletedEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeUnEditEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2CertEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ChineseDialectEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2EducationEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2EducationListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ExperienceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2JobExperienceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2LanguageEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2LanguageListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2LayoutEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2MajorEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2MsgEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2PersonalPageEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ProfileEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ProfileGetEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2RecommenderListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2ShortDetailEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillSuggestionListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillV2Entity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV2SkillV2WithAdEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3CustomContentEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3CustomEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3FileEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3FileTokenEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3PortfolioEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3PortfolioListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3PortfolioUpdateEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3ProjectEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3ProjectListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3SummaryDisplayEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3SummaryDisplayListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeV3UpdatingFileEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.SeniorityEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.SeniorityListEntity;
import com.m104.cac.m104v2api.api.track.entity.FirebaseResumeInformationEntity;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.app_core.view.utils.StringUtils;
import com.m104.presentation.data.ResponseHelper;
import com.m104.presentation.data.mapper.BaseEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.domain.function.category.interactor.model.Major;
import com.m104.presentation.domain.function.user.interactor.model.Resume;
import com.m104.presentation.domain.model.Job;
import com.m104.presentation.extension.StringExtensionKt;
import com.m104.presentation.extension.TransToJobExtensionKt;
import com.m104.presentation.feature.c_profile.domain.model.AchievementEntry;
import com.m104.presentation.feature.c_profile.domain.model.AddResumeEntry;
import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteCompanyDetailEntry;
import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteEntry;
import com.m104.presentation.feature.c_profile.domain.model.AutobiographyEntry;
import com.m104.presentation.feature.c_profile.domain.model.CategoryBaseEntry;
import com.m104.presentation.feature.c_profile.domain.model.CertEntry;
import com.m104.presentation.feature.c_profile.domain.model.CreateResumeFeature;
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutEntry;
import com.m104.presentation.feature.c_profile.domain.model.CustomLayoutType;
import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry;
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry;
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry;
import com.m104.presentation.feature.c_profile.domain.model.DialectEntry;
import com.m104.presentation.feature.c_profile.domain.model.DisableData;
import com.m104.presentation.feature.c_profile.domain.model.DisableType;
import com.m104.presentation.feature.c_profile.domain.model.EduDegreeStatus;
import com.m104.presentation.feature.c_profile.domain.model.EduDisableFeature;
import com.m104.presentation.feature.c_profile.domain.model.EduEntry;
import com.m104.presentation.feature.c_profile.domain.model.EduStudyStatus;
import com.m104.presentation.feature.c_profile.domain.model.ExpDisableFeature;
import com.m104.presentation.feature.c_profile.domain.model.ExpEntry;
import com.m104.presentation.feature.c_profile.domain.model.ExpOverview;
import com.m104.presentation.feature.c_profile.domain.model.FileEntity;
import com.m104.presentation.feature.c_profile.domain.model.FirebaseResumeInformationResult;
import com.m104.presentation.feature.c_profile.domain.model.GetBigGiftV2Result;
import com.m104.presentation.feature.c_profile.domain.model.GetCreateResumeData;
import com.m104.presentation.feature.c_profile.domain.model.GetResumePhotoHeaderResult;
import com.m104.presentation.feature.c_profile.domain.model.IdValueData;
import com.m104.presentation.feature.c_profile.domain.model.LangCertEntry;
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry;
import com.m104.presentation.feature.c_profile.domain.model.MajorEntry;
import com.m104.presentation.feature.c_profile.domain.model.PersonalPageData;
import com.m104.presentation.feature.c_profile.domain.model.PhoneData;
import com.m104.presentation.feature.c_profile.domain.model.PortfolioEntry;
import com.m104.presentation.feature.c_profile.domain.model.ProfileData;
import com.m104.presentation.feature.c_profile.domain.model.RefereeEntry;
import com.m104.presentation.feature.c_profile.domain.model.ResumeAdModel;
import com.m104.presentation.feature.c_profile.domain.model.ResumeBackgroundFileData;
import com.m104.presentation.feature.c_profile.domain.model.ResumeContentType;
import com.m104.presentation.feature.c_profile.domain.model.ResumeDetailOverview;
import com.m104.presentation.feature.c_profile.domain.model.ResumeOverview;
import com.m104.presentation.feature.c_profile.domain.model.ResumePhotoResponseHeader;
import com.m104.presentation.feature.c_profile.domain.model.ResumeRecommendData;
import com.m104.presentation.feature.c_profile.domain.model.SeniorityItem;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeCategoryGroupEntry;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeDetail;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeEducationEntity;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeInfoEntry;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobRequirementEntity;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeLayoutEntity;
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeProfileEntity;
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry;
import com.m104.presentation.feature.c_profile.domain.model.UpdateShortResumeEntry;
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeFileInfo;
import com.m104.presentation.feature.c_profile.domain.model.UploadAiResumeStatus;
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
import com.m104.presentation.feature.c_profile.domain.model.alias.SkillOverview;
import com.m104.presentation.feature.c_profile.domain.model.alias.UpdateShortResumeEntryResult;
import com.m104.presentation.feature.c_profile.domain.model.alias.UploadAiResumeResult;
import com.m104.presentation.model.AdList;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.BaseAdModelActionType;
import com.m104.presentation.model.BaseAdModelUiType;
import com.m104.presentation.model.ErrorModel;
import com.m104.presentation.model.FilterType;
import com.m104.presentation.model.PaginationResult;
import com.m104.presentation.model.ResumeCloneEntry;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.util.search.SearchFilterLabelCache;
import com.m104.presentation.util.utilities.ParserUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Headers;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Holds the caches as instance state, and Singleton scoping gives every caller of one injector the
 * same instance. An entity cached by one fetch can therefore be read back by a later save from any
 * screen. LongSparseArray is not synchronized, so a fetch and a save that overlap on different
 * threads would touch the same arrays without locking. The static helpers transformBaseAd,
 * transformListAdListEntity and transform(AdPaginationEntity) use no instance state and are shared
 * with other mappers.
 */
@Singleton
public class ResumeEntityDataMapper extends BaseEntityDataMapper {
    /**
     * Each of these arrays maps a System.currentTimeMillis() key to the raw entity that a
     * transformXxxEntity or transformXxxEntryEntity call received. The matching outbound transform
     * reads the entity back by the entry's cache time and edits it in place. Server fields that
     * the domain model does not carry therefore reach the save request unchanged. Each section has
     * its own array, so a profile fetch never evicts a cached skill.
     */
    private final LongSparseArray<ResumeV2ProfileGetEntity> profileCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeJobRequirementEntity> demandCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeV2CertEntity> certCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeAutobiographyEntity> autobiographyCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeV2SkillV2Entity> skillCache = new LongSparseArray<>();
    private final LongSparseArray<RecommenderEntity> refereeCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeV3CustomEntity> customEntityCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeV2EducationEntity> educationCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeV3PortfolioEntity> portfolioCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeV3ProjectEntity> achievementCache = new LongSparseArray<>();
    private final LongSparseArray<ResumeV2JobExperienceEntity> experienceCache = new LongSparseArray<>();

    /**
     * Header name that transformPhotoHeader reads from a raw Retrofit response. It is looked up
     * first as written and then in its upper-case form, and the first non-empty value wins.
     */
    private final static String CAPP_ETAG = "CAPP-ETAG";
    /**
     * Created directly rather than injected. It turns stored file, preview, download and print
     * URLs into usable URLs, and every call site blocks on its first emission.
     */
    private final HtmlApi mHtmlApi = new HtmlApi();

    /**
     * Value "0" with two roles. It is the fallback school id when the user typed a free-text
     * school that has no catalogue id. transformEduEntry also compares majors 2 and 3 against it
     * to decide whether a slot holds no category.
     */
    private final static String FREE_KEY_SCHOOL_ID = "0";

    /**
     * Limit checked before each cache insert. The check is size > 5, so an array grows to six
     * entries; the seventh fetch clears it and then inserts, leaving one. An entry cached earlier
     * than that clear is no longer found, and education and profile saves then throw.
     */
    private final static int MAX_CACHE_COUNT = 5;

    /**
     * Passes the Context to the base mapper. transformUploadFileViaDocument later reads it through
     * getContext() for the localized fallback upload-failure message.
     */
    @Inject
    public ResumeEntityDataMapper(Context context) {
        super(context);
    }

    /**
     * Always returns a PhoneEntity, never null. A null PhoneData yields an entity whose type, ext,
     * area code and number are left at their defaults, so the profile payload always carries all
     * four phone slots.
     */
    private PhoneEntity transformPhoneDataToEntity(PhoneData phoneData) {
        PhoneEntity phoneEntity = new PhoneEntity();
        if (phoneData != null) {
            phoneEntity.setType(phoneData.getType());
            phoneEntity.setExt(phoneData.getExt());
            phoneEntity.setTelArea(phoneData.getTelArea());
            phoneEntity.setTel(phoneData.getTel());
        }
        return phoneEntity;
    }

    /**
     * Mirror of transformPhoneDataToEntity. A missing phone becomes a default PhoneData, so the
     * profile model never holds a null phone. Callers can read its fields without checking.
     */
    private PhoneData transformPhoneEntityToData(PhoneEntity phoneEntity) {
        if (phoneEntity != null) {
            return new PhoneData(phoneEntity.getType(), phoneEntity.getExt(), phoneEntity.getTelArea(), phoneEntity.getTel());
        } else {
            return new PhoneData();
        }
    }

    /**
     * Builds autocomplete rows from skill suggestions. On success the payload is a list that may
     * be empty: a null data block or a null suggestion list gives no rows, and the result still
     * reports OK. On failure no payload is set and the error model comes from the API result.
     */
    public GetAutoCompleteResult transformSkillSuggestion(final ApiResultEntity<ResumeV2SkillSuggestionListEntity> apiResultEntity) {
        GetAutoCompleteResult result = new GetAutoCompleteResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();
            List<AutoCompleteEntry> autoEntryList = new ArrayList<>();
            ResumeV2SkillSuggestionListEntity suggestions = apiResultEntity.getData();
            if (suggestions != null && suggestions.getSkillSuggestionList() != null) {
                for (ResumeV2SkillV2Entity entity : suggestions.getSkillSuggestionList()) {
                    // Every suggestion row gets the same id and an empty extra-data string. The
                    // skill name is therefore the only field that tells two rows apart, and
                    // callers must not key on the id.
                    AutoCompleteEntry entry = new AutoCompleteEntry();
                    entry.setId("0"); //fake id
                    entry.setName(Api.Response.getText(entity.getSkill(), ""));
                    entry.setExtraData("");
                    autoEntryList.add(entry);
                }
            }

            result.setPayload(autoEntryList);

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Maps school suggestions into SearchSchoolResult.Data triples of id, name and country code.
     * Missing text fields are replaced by empty strings through Api.Response.getText. A null data
     * block gives an empty list, but getSuggestion() must be non-null when data is present,
     * because it is iterated without a check.
     */
    public SearchSchoolResult transToGetSchoolNameResult(final ApiResultEntity<ResumeSchoolAutoCompleteResponseEntity> entity) {
        SearchSchoolResult result = new SearchSchoolResult();

        if (entity.getSuccess()) {
            result.setOK();
            List<SearchSchoolResult.Data> completeList = new ArrayList<>();
            ResumeSchoolAutoCompleteResponseEntity responseEntity = entity.getData();
            if (responseEntity != null) {
                for (ResumeSchoolAutoCompleteEntity schoolEntity : responseEntity.getSuggestion()) {
                    String schoolNo = Api.Response.getText(schoolEntity.getAid(), "");
                    String schoolName = Api.Response.getText(schoolEntity.getName(), "");
                    String country = Api.Response.getText(schoolEntity.getCountryCode(), "");

                    SearchSchoolResult.Data data
                            = new SearchSchoolResult.Data(schoolNo, schoolName, country);
                    completeList.add(data);
                }
            }
            result.setPayload(completeList);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }

        return result;
    }

    /**
     * Same pattern as the school search, for majors, producing Major(id, name) pairs. A null data
     * block yields an empty OK list. The suggestion list itself is iterated without a null check,
     * so it must be present whenever data is.
     */
    public SearchMajorResult transToGetMajorNameResult(final ApiResultEntity<AutoCompleteResponseEntity> entity) {
        SearchMajorResult result = new SearchMajorResult();

        if (entity.getSuccess()) {
            result.setOK();

            List<Major> completeList = new ArrayList<>();
            AutoCompleteResponseEntity responseEntity = entity.getData();
            if (responseEntity != null) {
                for (AutoCompleteEntity majorEntity : responseEntity.getSuggestion()) {
                    String majorNo = Api.Response.getText(majorEntity.getAid(), "");
                    String majorName = Api.Response.getText(majorEntity.getName(), "");

                    Major major = new Major(majorNo, majorName);
                    completeList.add(major);
                }
            }
            result.setPayload(completeList);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }

        return result;
    }

    /**
     * Generic autocomplete mapping. The id falls back to "0" rather than an empty string, so an
     * entry without an aid reads like the free-text key used elsewhere. The invoice number travels
     * as extraData and is empty when absent.
     */
    public GetAutoCompleteResult transformAutoCompleteList(final ApiResultEntity<AutoCompleteResponseEntity> apiResultEntity) {
        GetAutoCompleteResult result = new GetAutoCompleteResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();
            List<AutoCompleteEntry> autoEntryList = new ArrayList<>();
            AutoCompleteResponseEntity suggestions = apiResultEntity.getData();
            if (suggestions != null) {
                for (AutoCompleteEntity entity : suggestions.getSuggestion()) {
                    AutoCompleteEntry entry = new AutoCompleteEntry();
                    entry.setId(Api.Response.getText(entity.getAid(), "0"));
                    entry.setName(Api.Response.getText(entity.getName(), ""));
                    entry.setExtraData(Api.Response.getText(entity.getInvoice(), ""));
                    autoEntryList.add(entry);
                }
            }
            result.setPayload(autoEntryList);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Company suggestions keep six fields in constructor order: aid, name, invoice, company size,
     * industry category and area. The size is a number on the entity and becomes text through
     * String.valueOf, so a size of 3 is stored as "3" and is never empty.
     */
    public GetAutoCompleteCompanyDetailResult transformAutoCompleteCompanyDetailList(final ApiResultEntity<ResumeAutoCompleteResponseEntity> apiResultEntity) {
        GetAutoCompleteCompanyDetailResult result = new GetAutoCompleteCompanyDetailResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();
            List<AutoCompleteCompanyDetailEntry> entryList = new ArrayList<>();
            ResumeAutoCompleteResponseEntity response = apiResultEntity.getData();
            if (response != null) {
                for (ResumeCompanyAutoCompleteEntity entity : response.getSuggestion()) {
                    AutoCompleteCompanyDetailEntry entry = new AutoCompleteCompanyDetailEntry(Api.Response.getText(entity.getAid(), ""),
                            Api.Response.getText(entity.getName(), ""),
                            Api.Response.getText(entity.getInvoice(), ""),
                            String.valueOf(entity.getCoSize()),
                            Api.Response.getText(entity.getIndCatNo(), ""),
                            Api.Response.getText(entity.getAreaNo(), ""));
                    entryList.add(entry);
                }
            }
            result.setPayload(entryList);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Wraps the message and version number returned after a resume is added. On success a Data
     * object is always set as payload, even when the response has no data. In that case its
     * message and version number keep their defaults.
     */
    public AddResumeEntry transformAddResumeMsg(final ApiResultEntity<ResumeV2MsgEntity> apiResultEntity) {
        AddResumeEntry entry = new AddResumeEntry();
        if (apiResultEntity.getSuccess()) {
            entry.setOK();

            AddResumeEntry.Data data = new AddResumeEntry.Data();
            if (apiResultEntity.getData() != null) {
                data.setMessage(apiResultEntity.getData().getMsg());
                data.setVersionNo(apiResultEntity.getData().getVersionNo());
            }
            entry.setPayload(data);
        } else {
            entry.setFail();
            entry.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return entry;
    }

    /**
     * Converts a language row that may carry an ad. Language certificates are copied one-to-one,
     * and a null certificate list becomes an empty list. At most one ad is attached, so adList has
     * either zero or one element.
     */
    private LanguageEntry transformEntity(LanguageWithAdEntity entity) {
        List<LangCertEntry> certList = new ArrayList<>();
        if(entity.getLangCert() != null) {
            for (LanguageCertEntity certEntity : entity.getLangCert()) {
                certList.add(new LangCertEntry(certEntity.getCertNo(),
                        certEntity.getDesc()));
            }
        }

        List<ResumeAdModel> adList = new ArrayList<>();
        if(entity.getAd() != null) {
            AdListEntity adListEntity = entity.getAd();
            // transformBaseAd only returns null for a null entity, and getAd() was checked just
            // above. The wrapped model is therefore never built around null.
            adList.add(new ResumeAdModel.ResumeLanguageAdModel(ResumeEntityDataMapper.transformBaseAd(adListEntity)));
        }

        return new LanguageEntry(entity.getSortId(),
                entity.getLangNo(),
                entity.getListen(),
                entity.getSpeak(),
                entity.getRead(),
                entity.getWrite(),
                certList, adList
        );
    }

    /**
     * Copies sort id, language number and level one-to-one. The entity's levelNo becomes the
     * entry's level, and the reverse mapping transformEntry(DialectEntry, boolean) writes it back
     * the same way.
     */
    private DialectEntry transformEntity(ResumeV2ChineseDialectEntity entity) {
        DialectEntry entry = new DialectEntry();
        entry.setSortId(entity.getSortId());
        entry.setLangNo(entity.getLangNo());
        entry.setLevel(entity.getLevelNo());
        return entry;
    }

    /**
     * Null pk or text become empty strings through StringUtils.orEmpty, so a Keyword never holds a
     * null primary key or suggestion text.
     */
    private SkillEntry.Keyword transformEntity(KeywordEntity entity) {
        return new SkillEntry.Keyword(
                StringUtils.orEmpty(entity.getPk()),
                StringUtils.orEmpty(entity.getText())
        );
    }

    /**
     * Builds the resume attributes used for tracking. A missing data block on success yields
     * FirebaseResumeInformationResult.Data.generate() instead of null. Present data maps each
     * IdValueEntity list element through transformIdValueData, which turns null elements into
     * generated blanks.
     */
    public FirebaseResumeInformationResult transformFirebaseResumeInfoAction(ApiResultEntity<FirebaseResumeInformationEntity> apiResultEntity) {
        FirebaseResumeInformationResult result = new FirebaseResumeInformationResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();

            FirebaseResumeInformationEntity entity = apiResultEntity.getData();

            result.setPayload(entity != null
                    ? new FirebaseResumeInformationResult.Data(
                            StringUtils.orEmpty(entity.getPersona()),
                            entity.getProgress(),
                            transformIdValueData(entity.getAge()),
                            Stream.of(entity.getRoles()).map(this::transformIdValueData).toList(),
                            Stream.of(entity.getJobCategories()).map(this::transformIdValueData).toList(),
                            Stream.of(entity.getIndustries()).map(this::transformIdValueData).toList(),
                            Stream.of(entity.getJobAreas()).map(this::transformIdValueData).toList(),
                            Stream.of(entity.getJobExperineceCategories()).map(this::transformIdValueData).toList(),
                            StringUtils.orEmpty(entity.getSchoolLeaveDate())
                    )
                    : FirebaseResumeInformationResult.Data.generate()
            );
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Null-tolerant helper that is also used per element in the Firebase mapping. A null input
     * gives IdValueData.generate(), and null id or name become empty strings, so the result never
     * carries nulls.
     */
    public IdValueData transformIdValueData(IdValueEntity il) {
        if (il == null)
            return IdValueData.generate();
        return new IdValueData(
                StringUtils.orEmpty(il.getId()),
                StringUtils.orEmpty(il.getName())
        );
    }

    /**
     * Splits the response into language rows and dialect rows. Each list independently becomes an
     * empty list when absent. getData() is dereferenced without a check, so a successful response
     * must include a data block.
     */
    public GetLanguageOverviewResult transformLanguageOverviewEntity(final ApiResultEntity<ResumeV2LanguageListEntity> entity) {
        GetLanguageOverviewResult result = new GetLanguageOverviewResult();
        if (entity.getSuccess()) {
            result.setOK();
            GetLanguageOverviewResult.Data data = new GetLanguageOverviewResult.Data();

            ResumeV2LanguageListEntity rawData = entity.getData();

            List<LanguageWithAdEntity> languageList = rawData.getLanguage();
            if (languageList != null) {
                List<LanguageEntry> transformedList = new ArrayList<>(languageList.size());
                for (LanguageWithAdEntity languageEntity : languageList) {
                    transformedList.add(transformEntity(languageEntity));
                }
                data.languageList = transformedList;
            } else {
                data.languageList = Collections.emptyList();
            }

            List<ResumeV2ChineseDialectEntity> dialectList = rawData.getDialect();
            if (dialectList != null) {
                List<DialectEntry> transformedList = new ArrayList<>(dialectList.size());
                for (ResumeV2ChineseDialectEntity dialectEntity : dialectList) {
                    transformedList.add(transformEntity(dialectEntity));
                }
                data.dialectList = transformedList;
            } else {
                data.dialectList = Collections.emptyList();
            }

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Builds a save request for one language. With isNew the sort id is forced to 0, the value
     * every new-item mapper here uses. For example, an edited row with sortId 7 keeps 7, and the
     * same row saved as new sends 0.
     */
    public ResumeV2LanguageEntity transformEntry(LanguageEntry data, boolean isNew) {
        ResumeV2LanguageEntity entity = new ResumeV2LanguageEntity();

        entity.setSortId(isNew ? 0 : data.getSortId());
        entity.setLanguageType(data.getLanguageType());
        entity.setLangNo(data.getLangNo());
        entity.setListen(data.getListen());
        entity.setSpeak(data.getSpeak());
        entity.setRead(data.getRead());
        entity.setWrite(data.getWrite());

        // getCertList() must be non-null. An empty list sends Collections.emptyList(), so the
        // request always carries a certificate array and never a null one.
        if (!data.getCertList().isEmpty()) {
            List<LanguageCertEntity> certList = new ArrayList<>(data.getCertList().size());
            for (LangCertEntry langCertEntry : data.getCertList()) {
                LanguageCertEntity certEntity = new LanguageCertEntity();
                certEntity.setCertNo(langCertEntry.getCertNo());
                certEntity.setDesc(langCertEntry.getDesc());
                certList.add(certEntity);
            }
            entity.setLangCert(certList);
        } else {
            entity.setLangCert(Collections.emptyList());
        }

        return entity;
    }

    /**
     * Dialect counterpart of the language mapper. It follows the same isNew rule of sort id 0 for
     * new rows. The entry's level is written back as levelNo, and the language type is carried
     * through.
     */
    public ResumeV2ChineseDialectEntity transformEntry(DialectEntry data, boolean isNew) {
        ResumeV2ChineseDialectEntity entity = new ResumeV2ChineseDialectEntity();

        entity.setSortId(isNew ? 0 : data.getSortId());
        entity.setLangNo(data.getLangNo());
        entity.setLevelNo(data.getLevel());
        entity.setLanguageType(data.getLanguageType());

        return entity;
    }

    /**
     * Builds the parent custom-section entry from a fetched custom entity. A null entity gives an
     * empty CustomV2Entry. Every content element becomes a child entry, and getContent() must be
     * non-null because isEmpty() is called on it directly.
     */
    private CustomV2Entry transformV2Entity(ClientBaseMethod requestClient, ResumeV3CustomEntity entity) {
        CustomV2Entry customV2Entry = new CustomV2Entry();

        if (entity != null) {
            customV2Entry.setSortId(entity.getSortId());
            customV2Entry.setTitle(Api.Response.getText(entity.getTitle(), ""));
            customV2Entry.setLayoutType(entity.getLayout());
            if (!entity.getContent().isEmpty()) {
                List<CustomV2BaseEntry> itemList = new ArrayList<>();
                //set list in list
                for (ResumeV3CustomContentEntity contentEntity : entity.getContent()) {
                    itemList.add(transformV2Entity(requestClient, entity, contentEntity));
                }
                customV2Entry.setItemList(itemList);

                //set first item value to parentEntry
                if (!customV2Entry.getItemList().isEmpty()) {
                    // The parent mirrors its first child's text, link, dates and ongoing flag.
                    // Screens that show a single item can therefore read them from the parent,
                    // while multi-item layouts use the item list.
                    CustomV2BaseEntry baseEntry = customV2Entry.getItemList().get(0);
                    customV2Entry.setDesc(baseEntry.getDesc());
                    customV2Entry.setUrl(baseEntry.getUrl());
                    customV2Entry.setStartDate(baseEntry.getStartDate());
                    customV2Entry.setEndDate(baseEntry.getEndDate());
                    customV2Entry.setOngoing(baseEntry.isOngoing());
                }

            }
        }

        return customV2Entry;
    }

    /**
     * Converts one content element. The title always comes from the parent entity, because content
     * elements carry none. The description is Base64-decoded, matching the toBase64NoWrap used on
     * the save path.
     */
    private CustomV2Entry transformV2Entity(ClientBaseMethod requestClient, ResumeV3CustomEntity parentEntity, ResumeV3CustomContentEntity entity) {
        CustomV2Entry customV2Entry = new CustomV2Entry();

        if (entity != null) {
            customV2Entry.setTitle(Api.Response.getText(parentEntity.getTitle(), ""));
            customV2Entry.setDesc(Api.Response.getText(decodeBase64(entity.getDesc()), ""));
            customV2Entry.setUrl(Api.Response.getText(entity.getUrl(), ""));
            customV2Entry.setStartDate(Api.Response.getText(entity.getStartTime(), ""));
            customV2Entry.setEndDate(Api.Response.getText(entity.getEndTime(), ""));
            // The API stores a finished flag, while the model stores ongoing, so the value is
            // inverted. For example, finish == false reads as ongoing == true.
            customV2Entry.setOngoing(!entity.getFinish());
            if (entity.getFile() != null && !entity.getFile().isEmpty()) {
                // Only the first attached file is mapped. Any further files in the list never
                // reach the entry.
                customV2Entry.setFile(transformEntity(requestClient, entity.getFile().get(0)));
            }
        }

        return customV2Entry;
    }

    /**
     * Converts a stored file into the UI file model. The raw id and raw type are recorded next to
     * the working values so the save path can detect whether the user replaced the file. Pictures
     * additionally need a network call to turn the stored URL into a usable one.
     */
    private FileEntity transformEntity(ClientBaseMethod requestClient, ResumeV3FileEntity entity) {
        FileEntity fileEntity = new FileEntity();

        if (entity != null) {
            fileEntity.setFileId(entity.getFileId());
            // rawFileId starts equal to fileId. transformResumeV3UpdatingFileEntity later treats
            // an unchanged id as no new upload and returns null.
            fileEntity.setRawFileId(entity.getFileId());
            fileEntity.setFileUrl(entity.getFileUrl());
            fileEntity.setFileThumbnailUrl(entity.getFileThumbnailUrl());
            // Media files move their URL from fileUrl to fileDownloadUrl and leave fileUrl empty.
            // On save, transformResumeV3FileEntity then sends only the id for pictures and videos,
            // and sends a URL only for links.
            if (FileEntity.Type.transform(entity.getFileType()) == FileEntity.Type.Picture ||
                    FileEntity.Type.transform(entity.getFileType()) == FileEntity.Type.Video) {
                fileEntity.setFileUrl("");
                fileEntity.setFileDownloadUrl(entity.getFileUrl());
            }
            if (FileEntity.Type.transform(entity.getFileType()) == FileEntity.Type.Picture &&
                    entity.getFileUrl() != null && !entity.getFileUrl().isEmpty()) {

                // Blocks the calling thread until HtmlApi emits its first value. If the observable
                // completes without emitting, blockingFirst throws. The resolved URL replaces both
                // the download and thumbnail URLs, so a picture's stored thumbnail URL is not
                // kept.
                HtmlEntity wrapEntity = mHtmlApi.getUrl(requestClient, entity.getFileUrl(), true).blockingFirst();
                String uploadUrl = wrapEntity.getUrl();
                fileEntity.setFileDownloadUrl(uploadUrl);

                fileEntity.setFileThumbnailUrl(uploadUrl);
            }
            // Both the raw type and the current type start from the server value. The UI type
            // stays at its default until the user picks a new file, which is how the save path
            // tells an unchanged file from a replacement.
            fileEntity.setRawFileType(FileEntity.Type.transform(entity.getFileType()));
            fileEntity.setFileType(FileEntity.Type.transform(entity.getFileType()));
            fileEntity.setFileThumbnailStatus(FileEntity.ThumbnailStatus.transform(entity.getFileThumbnailStatus()));
        }

        return fileEntity;
    }

    /**
     * Fetch half of the custom-section round trip. The mapped entry gets a fresh cache time, and
     * the untouched response entity is stored under it. A successful response with null data sets
     * OK but no payload, so callers must handle a null payload.
     */
    public GetCustomV2Result transformCustomEntry(final ClientBaseMethod requestClient,
                                                  final ApiResultEntity<ResumeV3CustomEntity> entity) {
        GetCustomV2Result result = new GetCustomV2Result();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV3CustomEntity customEntity = entity.getData();
            if (customEntity != null) {
                CustomV2Entry v2Entry = transformV2Entity(requestClient, customEntity);
                // Clears the custom cache once it holds more than MAX_CACHE_COUNT entries. Entries
                // written during the same millisecond share a key, and the later put replaces the
                // earlier entity.
                if (customEntityCache.size() > MAX_CACHE_COUNT) {
                    customEntityCache.clear();
                }
                long cacheId = System.currentTimeMillis();
                customEntityCache.put(cacheId, entity.getData());
                v2Entry.setCacheTime(cacheId);
                result.setPayload(v2Entry);
            }
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Save half of the round trip. For an edit, the cached server entity is updated in place so
     * fields this model does not carry are preserved. If the cache no longer holds it, a fresh
     * entity with the entry's sort id is sent instead. New sections start at sort id 0.
     */
    public ResumeV3CustomEntity transformCustomEntry(CustomV2Entry data, boolean isNew) {
        ResumeV3CustomEntity entity;
        if (isNew) {
            entity = new ResumeV3CustomEntity();
            entity.setSortId(0);
        } else {
            long cacheKey = data.getCacheTime();
            // getCacheTime() is read before the null check on data below, so data must be non-null
            // whenever isNew is false.
            entity = customEntityCache.get(cacheKey);
            if (entity == null) {
                entity = new ResumeV3CustomEntity();
                entity.setSortId(data.getSortId());
            }
        }

        if (data != null) {
            entity.setTitle(data.getTitle());
            entity.setLayout(data.getLayoutType());
            List<ResumeV3CustomContentEntity> tempContentEntityList = new ArrayList<>();
            // The first item's title replaces the parent title just set above. The parent title
            // sent therefore comes from the first item whenever one exists.
            if (!data.getItemList().isEmpty() && data.getItemList().get(0) != null) {
                //set first item title to parent title
                entity.setTitle(data.getItemList().get(0).getTitle());
            }
            // For every layout except PurePicture and MagazineStyle the loop breaks after the
            // first item. For example, three items under a plain-text layout send one content
            // element, while the same three under MagazineStyle send all three.
            for (CustomV2BaseEntry baseEntry : data.getItemList()) {
                tempContentEntityList.add(
                        transformResumeV3CustomContentEntity(data.getLayoutType(), baseEntry)
                );
                //only pure picture and magazine style layouts keep every item,
                //other layouts only need the first item
                if (data.getLayoutType() != CustomLayoutType.PurePicture.getValue() &&
                        data.getLayoutType() != CustomLayoutType.MagazineStyle.getValue()) {
                    break;
                }
            }
            entity.setContent(tempContentEntityList);
        }

        return entity;
    }

    /**
     * Builds one content element whose fields depend on the layout. PurePicture omits description,
     * URL, dates and finish; PlainText omits files and sends an empty file list. Every other
     * layout sends both, with the description Base64-encoded.
     */
    private ResumeV3CustomContentEntity transformResumeV3CustomContentEntity(int layoutType, CustomV2BaseEntry baseEntry) {
        ResumeV3CustomContentEntity contentEntity = new ResumeV3CustomContentEntity();

        if (layoutType != CustomLayoutType.PurePicture.getValue()) {
            contentEntity.setDesc(toBase64NoWrap(baseEntry.getDesc()));
            contentEntity.setUrl(baseEntry.getUrl());
            contentEntity.setStartTime(baseEntry.getStartDate());
            contentEntity.setEndTime(baseEntry.getEndDate());
            contentEntity.setFinish(!baseEntry.isOngoing());
        }
        // A non-plain-text layout always sends exactly one file entry. It adds an updating-file
        // entry only when transformResumeV3UpdatingFileEntity reports a change, so the updating
        // list may be empty.
        if (layoutType != CustomLayoutType.PlainText.getValue()) {
            List<ResumeV3FileEntity> fileEntityList = new ArrayList<>();
            fileEntityList.add(
                    transformResumeV3FileEntity(baseEntry.getFile())
            );
            contentEntity.setFile(fileEntityList);

            List<ResumeV3UpdatingFileEntity> updatingFileEntityList = new ArrayList<>();
            ResumeV3UpdatingFileEntity updatingFile = transformResumeV3UpdatingFileEntity(baseEntry.getFile());
            if (updatingFile != null) {
                updatingFileEntityList.add(updatingFile);
            }
            contentEntity.setUpdatingFile(updatingFileEntityList);
        } else {
            contentEntity.setFile(new ArrayList<>());
        }

        return contentEntity;
    }

    /**
     * Describes the file as stored, for the save request. baseEntry.getFile() and the entry's raw
     * type must be non-null. The reference fields sent depend on the effective type, and an
     * unmatched type sends only the file type.
     */
    private ResumeV3FileEntity transformResumeV3FileEntity(FileEntity fileEntity) {
        ResumeV3FileEntity v3FileEntity = new ResumeV3FileEntity();

        FileEntity.Type rawType = fileEntity.getFileType();
        // A user-chosen UI type overrides the raw type when deciding which reference to send. For
        // example, a stored Link replaced by a new Picture sends the picture's file id rather than
        // the old URL.
        FileEntity.Type uiType = fileEntity.getUifileType() != FileEntity.Type.Default
                ? fileEntity.getUifileType()
                : rawType;

        switch (uiType) {
            case Picture:
            case Video:
                v3FileEntity.setFileId(fileEntity.getFileId());
                break;
            case Link:
                v3FileEntity.setFileUrl(fileEntity.getFileUrl());
                break;
            default:
                break;
        }

        // The file type always reports the raw server type, even when the UI type differs. The new
        // type travels only in the updating-file entry built separately.
        v3FileEntity.setFileType(fileEntity.getRawFileType().getValue());

        return v3FileEntity;
    }

    /**
     * Describes a pending replacement, or returns null when nothing changed. A Default UI type
     * means the user picked nothing new. For pictures and videos, an id equal to the raw id means
     * the original file is still in place. For example, raw id and file id both "a" gives null,
     * while file id "b" gives upload key "b".
     */
    private ResumeV3UpdatingFileEntity transformResumeV3UpdatingFileEntity(FileEntity fileEntity) {
        ResumeV3UpdatingFileEntity updatingFileEntity = new ResumeV3UpdatingFileEntity();

        if (fileEntity.getUifileType() != FileEntity.Type.Default) {
            updatingFileEntity.setFileType(fileEntity.getUifileType().getValue());

            if (fileEntity.getUifileType() == FileEntity.Type.Picture ||
                    fileEntity.getUifileType() == FileEntity.Type.Video) {

                if (Objects.equals(fileEntity.getRawFileId(), fileEntity.getFileId())) {
                    updatingFileEntity = null;
                } else {
                    String fileIdKey = fileEntity.getFileId();
                    updatingFileEntity.setUploadKey(fileIdKey);
                }

            } else if (fileEntity.getUifileType() == FileEntity.Type.Link) {
                // A link replacement carries its URL as the upload URL. Other non-media UI types
                // only get their type value set.
                updatingFileEntity.setUploadUrl(fileEntity.getFileUrl());
            }
        } else {
            updatingFileEntity = null;
        }

        return updatingFileEntity;
    }

    /**
     * Copies the five text fields through Api.Response.getText, so missing values become that
     * helper's default text. The sort id is kept for later edits.
     */
    private RefereeEntry transformEntity(RecommenderEntity entity) {
        RefereeEntry entry = new RefereeEntry();

        entry.setSortId(entity.getSortId());
        entry.setName(Api.Response.getText(entity.getName(), ""));
        entry.setCorp(Api.Response.getText(entity.getCorp(), ""));
        entry.setTitle(Api.Response.getText(entity.getTitle(), ""));
        entry.setEmail(Api.Response.getText(entity.getEmail(), ""));
        entry.setPhone(Api.Response.getText(entity.getTel(), ""));

        return entry;
    }

    /**
     * Lists all referees. getData() must be non-null on success. A null or empty recommender list
     * yields an empty payload rather than no payload.
     */
    public GetRefereeOverviewResult transformRefereeOverviewEntity(final ApiResultEntity<ResumeV2RecommenderListEntity> entity) {
        GetRefereeOverviewResult result = new GetRefereeOverviewResult();
        if (entity.getSuccess()) {
            result.setOK();

            List<RecommenderEntity> rawList = entity.getData().getRecommenderList();
            if (rawList != null && !rawList.isEmpty()) {

                List<RefereeEntry> transformedList = new ArrayList<>(rawList.size());
                for (RecommenderEntity recommenderEntity : rawList) {
                    transformedList.add(transformEntity(recommenderEntity));
                }

                result.setPayload(transformedList);
            } else {
                result.setPayload(Collections.emptyList());
            }
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Single-referee fetch: maps the entry, caches the raw entity and stamps the entry with its
     * cache time. A success without data leaves the payload unset.
     */
    public GetRefereeResult transformRefereeEntryEntity(final ApiResultEntity<RecommenderEntity> entity) {
        GetRefereeResult result = new GetRefereeResult();
        if (entity.getSuccess()) {
            result.setOK();

            RecommenderEntity recommenderEntity = entity.getData();
            if (recommenderEntity != null) {
                RefereeEntry refereeEntry = transformEntity(recommenderEntity);
                if (refereeCache.size() > MAX_CACHE_COUNT) {
                    refereeCache.clear();
                }
                long cacheId = System.currentTimeMillis();
                refereeCache.put(cacheId, entity.getData());
                refereeEntry.setCacheTime(cacheId);
                result.setPayload(refereeEntry);
            }

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Save path for a referee. New items start at sort id 0. Edits reuse the cached entity so
     * unmodelled fields survive, or fall back to a fresh entity with the entry's sort id when the
     * cache was cleared. The phone field is written to the entity's tel.
     */
    public RecommenderEntity transformRefereeEntry(RefereeEntry data, boolean isNew) {
        RecommenderEntity entity;
        if (isNew) {
            entity = new RecommenderEntity();
            entity.setSortId(0);
        } else {
            long cacheKey = data.getCacheTime();
            entity = refereeCache.get(cacheKey);
            if (entity == null) {
                entity = new RecommenderEntity();
                entity.setSortId(data.getSortId());
            }
        }

        entity.setName(data.getName());
        entity.setCorp(data.getCorp());
        entity.setTitle(data.getTitle());
        entity.setEmail(data.getEmail());
        entity.setTel(data.getPhone());

        return entity;
    }

    /**
     * Maps a skill without ad data. A null tag list becomes an empty keyword list, and the
     * description is Base64-decoded before getText applies its null default.
     */
    private SkillEntry transformEntity(ResumeV2SkillV2Entity entity) {
        List<KeywordEntity> keywordEntities = entity.getTags();
        List<SkillEntry.Keyword> keywordList = new ArrayList<>();
        if(keywordEntities != null) {
            keywordList = new ArrayList<>(keywordEntities.size());
            for (KeywordEntity keywordEntity : keywordEntities) {
                keywordList.add(transformEntity(keywordEntity));
            }
        }

        return SkillEntry.generate(
                entity.getSort(),
                Api.Response.getText(entity.getSkill(), ""),
                Api.Response.getText(decodeBase64(entity.getDesc()), ""),
                entity.getStatus(),
                keywordList
        );
    }

    /**
     * Same conversion for list rows that may carry an ad. A present ad becomes one
     * NabiSkillAdModel, and no ad gives an empty ad list passed to the six-argument
     * SkillEntry.generate.
     */
    private SkillEntry transformEntity(ResumeV2SkillV2WithAdEntity entity) {
        List<KeywordEntity> keywordEntities = entity.getTags();
        List<SkillEntry.Keyword> keywordList = new ArrayList<>();
        if(keywordEntities != null) {
            keywordList = new ArrayList<>(keywordEntities.size());
            for (KeywordEntity keywordEntity : keywordEntities) {
                keywordList.add(transformEntity(keywordEntity));
            }
        }

        List<ResumeAdModel> adList = new ArrayList<>();
        if(entity.getAd() != null) {
            adList.add(new ResumeAdModel.NabiSkillAdModel(transformBaseAd(entity.getAd())));
        }

        return SkillEntry.generate(
                entity.getSort(),
                Api.Response.getText(entity.getSkill(), ""),
                Api.Response.getText(decodeBase64(entity.getDesc()), ""),
                entity.getStatus(),
                keywordList,
                adList);
    }

    /**
     * Skill overview. The maximum description length is set before the list check, so an empty
     * skill list still reports it. The payload is the same overview object in both branches; only
     * the skill list differs. getData() must be non-null on success.
     */
    public GetSkillOverviewResult transformSkillOverviewEntity(final ApiResultEntity<ResumeV2SkillListEntity> entity) {
        GetSkillOverviewResult result = new GetSkillOverviewResult();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV2SkillListEntity skillListEntity = entity.getData();
            SkillOverview overview = new SkillOverview();
            overview.setSkillDescMaxInput(skillListEntity.getInputMax());
            List<ResumeV2SkillV2WithAdEntity> rawList = skillListEntity.getSkillList();
            if (rawList != null && !rawList.isEmpty()) {

                List<SkillEntry> transformedList = new ArrayList<>(rawList.size());
                for (ResumeV2SkillV2WithAdEntity skillV2Entity : rawList) {
                    transformedList.add(transformEntity(skillV2Entity));
                }

                overview.setSkillList(transformedList);
                result.setPayload(overview);
            } else {
                result.setPayload(overview);
            }
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Single-skill fetch for editing. It caches the raw entity under a fresh timestamp and stamps
     * that time on the entry, which transformSkillEntry later uses to find it.
     */
    public GetSkillResult transformSkillEntryEntity(final ApiResultEntity<ResumeV2SkillV2Entity> entity) {
        GetSkillResult result = new GetSkillResult();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV2SkillV2Entity skillEntity = entity.getData();
            if (skillEntity != null) {
                SkillEntry skillEntry = transformEntity(skillEntity);
                if (skillCache.size() > MAX_CACHE_COUNT) {
                    skillCache.clear();
                }
                long cacheId = System.currentTimeMillis();
                skillCache.put(cacheId, entity.getData());
                skillEntry.setCacheTime(cacheId);
                result.setPayload(skillEntry);
            }

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Builds the skill save request from the cached entity when it is still present. The
     * description is Base64-encoded, and every tag is rebuilt from the entry, so server tags are
     * replaced entirely rather than merged.
     */
    public ResumeV2SkillV2Entity transformSkillEntry(SkillEntry data, boolean isNew) {
        ResumeV2SkillV2Entity entity;

        if (isNew) {
            entity = new ResumeV2SkillV2Entity();
            entity.setSort(0);
        } else {
            long cacheKey = data.getCacheTime();
            entity = skillCache.get(cacheKey);
            if (entity == null) {
                entity = new ResumeV2SkillV2Entity();
                entity.setSort(data.getSortId());
            }
        }

        entity.setSkill(data.getSkill());
        entity.setDesc(toBase64NoWrap(data.getDesc()));
        entity.setStatus(data.getStatus());

        List<KeywordEntity> keywordList = new ArrayList<>();
        data.getSkillTagList();
        // getSkillTagList() must be non-null here. Each keyword maps its primary key to pk and its
        // suggestion text to text.
        for (SkillEntry.Keyword keyword : data.getSkillTagList()) {
            KeywordEntity entityTag = new KeywordEntity();
            entityTag.setPk(keyword.getPrimaryKey());
            entityTag.setText(keyword.getSuggestion());
            keywordList.add(entityTag);
        }
        entity.setTags(keywordList);

        return entity;
    }

    /**
     * Converts one job-experience record. Free-text fields go through Api.Response.getText, and
     * the job note is Base64-decoded. Fields such as invoice and customer number are copied as
     * they arrive.
     */
    private ExpEntry transformEntity(ResumeV2JobExperienceEntity entity) {
        ExpEntry entry = new ExpEntry();

        entry.setSortId(entity.getSortId());
        entry.setOrgName(Api.Response.getText(entity.getFirmName(), ""));
        entry.setInvoiceNum(entity.getInvoice());
        entry.setOrgNo(entity.getCustNo());
        entry.setOrgSize(entity.getCoSize());
        entry.setOrgCatNo(Api.Response.getText(entity.getIndCatNo(), ""));
        entry.setJobName(Api.Response.getText(entity.getJobName(), ""));
        entry.setManagement(entity.getManagement());
        entry.setStartDate(Api.Response.getText(entity.getStartDate(), ""));
        entry.setEndDate(Api.Response.getText(entity.getEndDate(), ""));

        entry.setWorkingAreaNo(Api.Response.getText(entity.getAreaNo(), ""));
        entry.setJobDesc(Api.Response.getText(decodeBase64(entity.getJobNote()), ""));
        entry.setJobType(entity.getJobRole());
        entry.setJobCatNo(Api.Response.getText(entity.getJobCatNo(), ""));
        entry.setSalaryType(entity.getWageType());
        // The API encodes salary visibility as an integer flag. Only 1 means show, so 0 or any
        // other value reads as hidden.
        entry.setShowSalary(entity.getWageShow() == 1);
        entry.setSalary(entity.getWage());
        entry.setAnnualSalary(entity.getWageYear());
        entry.setStillWorkHere(entity.getIsStillWork());
        entry.setHideOrgName(entity.getIsHideFirm());
        // getSkill() must be non-null, because it is copied into a new list without a check. Skill
        // tags, in contrast, tolerate null and become an empty list.
        entry.setSkill(new ArrayList<>(entity.getSkill()));

        List<KeywordEntity> keywordEntities = entity.getSkillTags();
        List<SkillEntry.Keyword> keywordList = new ArrayList<>();
        if(keywordEntities != null) {
            keywordList = new ArrayList<>(keywordEntities.size());
            for (KeywordEntity keywordEntity : keywordEntities) {
                keywordList.add(transformEntity(keywordEntity));
            }
        }
        entry.setSkillTagList(keywordList);

        return entry;
    }

    /**
     * Single-experience fetch. The entry's cache time is the key transformExpEntry uses to find
     * the raw entity again when saving.
     */
    public GetExpResult transformExpEntryEntity(final ApiResultEntity<ResumeV2JobExperienceEntity> entity) {
        GetExpResult result = new GetExpResult();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV2JobExperienceEntity expEntity = entity.getData();
            if (expEntity != null) {
                ExpEntry expEntry = transformEntity(expEntity);
                if (experienceCache.size() > MAX_CACHE_COUNT) {
                    experienceCache.clear();
                }
                long cacheId = System.currentTimeMillis();
                experienceCache.put(cacheId, entity.getData());
                expEntry.setCacheTime(cacheId);
                result.setPayload(expEntry);
            }

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Builds the experience overview from five parts: seniority period, per-category seniority
     * rows, job list, the maximum job count allowed, and disabled features. getData() and
     * getConstraint() must be non-null. A missing seniority block leaves period 0 and an empty
     * seniority list.
     */
    public GetExpOverviewResult transformExpOverviewEntity(final ApiResultEntity<ResumeV2ExperienceEntity> entity) {
        GetExpOverviewResult result = new GetExpOverviewResult();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV2ExperienceEntity experienceEntity = entity.getData();
            int maxInput = experienceEntity.getConstraint().getJobExpSize();


            int period = 0;
            List<SeniorityItem> seniorityItemList = Collections.emptyList();
            SeniorityEntity seniorityEntity = experienceEntity.getSeniority();
            if(seniorityEntity != null) {

                List<SeniorityItem> seniorityItems = Collections.synchronizedList(new ArrayList<>());
                period = seniorityEntity.getExpPeriod();
                if(seniorityEntity.getList() != null && !seniorityEntity.getList().isEmpty()){
                    for (SeniorityListEntity listEntity : seniorityEntity.getList()) {
                        seniorityItems.add(new SeniorityItem(
                                listEntity.getExpJobRole(),
                                Api.Response.getText(listEntity.getExpCatNo(), ""),
                                listEntity.getExpTime()));
                    }
                }
                // The synchronized wrapper exists only inside this method. The payload receives a
                // plain ArrayList copy of its contents.
                seniorityItemList = new ArrayList<>(seniorityItems);

            }

            List<ExpEntry> expList = Collections.emptyList();
            List<ResumeV2JobExperienceEntity> rawList = experienceEntity.getJobs();
            if (rawList != null && !rawList.isEmpty()) {
                List<ExpEntry> transformedList = Collections.synchronizedList(new ArrayList<>());
                for (ResumeV2JobExperienceEntity e : rawList) {
                    transformedList.add(transformEntity(e));
                }

                expList = new ArrayList<>(transformedList);
            }

            // Disabled features are decoded by ExpDisableFeature.getByApiList from the same
            // constraint block that supplied the maximum job count.
            List<ExpDisableFeature> disableFeatureList =
                    ExpDisableFeature.getByApiList(entity.getData().getConstraint().getFeature());

            result.setPayload(new ExpOverview(period, seniorityItemList, expList, maxInput, disableFeatureList));

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Experience save request. It follows the same rules as the other section mappers: sort id 0
     * when new, otherwise the cached entity is updated in place or a fresh one is built with the
     * entry's sort id.
     */
    public ResumeV2JobExperienceEntity transformExpEntry(ExpEntry data, boolean isNew) {
        ResumeV2JobExperienceEntity entity;
        if (isNew) {
            entity = new ResumeV2JobExperienceEntity();
            entity.setSortId(0);
        } else {
            long cacheKey = data.getCacheTime();
            entity = experienceCache.get(cacheKey);
            if (entity == null) {
                entity = new ResumeV2JobExperienceEntity();
                entity.setSortId(data.getSortId());
            }
        }

        entity.setFirmName(data.getOrgName());
        entity.setCustNo(data.getOrgNo());
        entity.setInvoice(data.getInvoiceNum());
        entity.setCoSize(data.getOrgSize());
        // "0" means no value and is sent as an empty string
        entity.setIndCatNo(TextUtils.equals(data.getOrgCatNo(), "0") ? "" : data.getOrgCatNo());
        entity.setJobName(data.getJobName());
        entity.setManagement(data.getManagement());
        entity.setStartDate(data.getStartDate());
        entity.setEndDate(data.getEndDate());

        // Follows the same rule as the industry category above: a working area of "0" is sent as
        // an empty string. For example, "0" becomes "", while "6001001000" passes through
        // unchanged.
        entity.setAreaNo(!TextUtils.equals(data.getWorkingAreaNo(), "0") ? data.getWorkingAreaNo() : "");

        entity.setJobNote(toBase64NoWrap(data.getJobDesc()));
        entity.setJobRole(data.getJobType());
        entity.setJobCatNo(data.getJobCatNo());
        entity.setWageType(data.getSalaryType());
        // Inverse of the read mapping: true is sent as 1 and false as 0, so a round trip keeps
        // visibility unchanged.
        entity.setWageShow(data.isShowSalary() ? 1 : 0);
        entity.setWage(data.getSalary());
        entity.setWageYear(data.getAnnualSalary());
        entity.setIsStillWork(data.isStillWorkHere());
        entity.setIsHideFirm(data.isHideOrgName());

        entity.setSkill(new ArrayList<>(data.getSkill()));

        List<KeywordEntity> keywordList = new ArrayList<>();
        if (data.getSkillTagList() != null) {
            for (SkillEntry.Keyword keyword : data.getSkillTagList()) {
                KeywordEntity keywordEntity = new KeywordEntity();
                keywordEntity.setPk(keyword.getPrimaryKey());
                keywordEntity.setText(keyword.getSuggestion());
                keywordList.add(keywordEntity);
            }
        }
        entity.setSkillTags(keywordList);

        return entity;
    }

    /**
     * Converts an education record. The first three majors fill the first, second and minor slots
     * in list order, and later majors are dropped. Unused slots stay as empty Major objects rather
     * than null.
     */
    private EduEntry transformEntity(ResumeV2EducationEntity entity) {
        EduEntry.Major firstMajor = new EduEntry.Major();
        EduEntry.Major secondMajor = new EduEntry.Major();
        EduEntry.Major minorMajor = new EduEntry.Major();
        if (entity.getMajorList() != null && !entity.getMajorList().isEmpty()) {
            for (int i = 0; i < entity.getMajorList().size(); i++) {
                EduEntry.Major major = new EduEntry.Major(
                        Api.Response.getText(entity.getMajorList().get(i).getMajorName(), ""),
                        Api.Response.getText(entity.getMajorList().get(i).getMajorCatNo(), ""),
                        ""
                );
                switch (i) {
                    case 0:
                        firstMajor = major;
                        break;
                    case 1:
                        secondMajor = major;
                        break;
                    case 2:
                        minorMajor = major;
                        break;
                    default:
                        break;
                }
            }
        }

        String cCode = Api.Response.getText(entity.getSchoolCountry(), "");
        // The country name is looked up from the shared filter-label cache by country code. It is
        // only as current as whatever that cache has loaded.
        String cName = SearchFilterLabelCache.getInstance().getLabel(FilterType.Type.Country.getKey(), cCode);

        return new EduEntry(entity.getSortId(),
                Api.Response.getText(entity.getSchoolId(), ""),
                Api.Response.getText(entity.getSchoolName(), ""),
                cCode,
                StringExtensionKt.castNullOrEmpty(cName),
                entity.getDegreeLevel(),
                Api.Response.getText(entity.getEduStartDate(), ""),
                Api.Response.getText(entity.getEduEndDate(), ""),
                EduDegreeStatus.Companion.getByApiValue(entity.getDegreeStatus()),
                EduStudyStatus.Companion.getByApiValue(entity.getStudyStatus()),
                Api.Response.getText(entity.getJuniorMajorName(), ""),
                entity.getCompleted(),
                firstMajor,
                secondMajor,
                minorMajor
        );
    }

    /**
     * Education save request. Unlike most sections, an edit whose cached entity is gone cannot be
     * rebuilt, so the method throws instead of sending a partial record. Callers must keep the
     * fetch-then-save order and not let more than six other education fetches happen between the
     * two.
     */
    public ResumeV2EducationEntity transformEduEntry(EduEntry data, boolean isNew) {
        ResumeV2EducationEntity entity;
        if (isNew) {
            entity = new ResumeV2EducationEntity();
            entity.setSortId(0);
        } else {
            long cacheKey = data.getCacheTime();
            entity = educationCache.get(cacheKey);
            if (entity == null) {
                throw new IllegalStateException("Corresponding education entity cannot be found for cacheTime: " + cacheKey);
            }
        }

        // A school number with no usable text falls back to "0", the key this mapper uses for a
        // free-typed school.
        entity.setSchoolId(Api.Response.getText(data.getSchoolNo(), FREE_KEY_SCHOOL_ID));
        entity.setSchoolName(data.getSchoolName());
        entity.setSchoolCountry(data.getSchoolCountryNo());
        entity.setDegreeLevel(data.getDegreeLevel());
        entity.setEduStartDate(data.getStartDate());
        entity.setEduEndDate(data.getEndDate());
        entity.setDegreeStatus(data.getDegreeStatus().getApiValue());
        entity.setStudyStatus(data.getStudyStatus().getApiValue());
        entity.setJuniorMajorName(data.getJuniorMajorName());

        List<ResumeV2MajorEntity> majorList = new ArrayList<>();

        ResumeV2MajorEntity major1 = new ResumeV2MajorEntity();
        major1.setMajorName(data.getMajor1().getMajorName());
        major1.setMajorCatNo(data.getMajor1().getMajorCatNo());
        majorList.add(major1);

        // The first major is always sent. Majors 2 and 3 are sent only when they have a name or a
        // category other than "0". For example, name "" with category "0" is skipped, while name
        // "" with category "3001" is sent.
        if (!TextUtils.isEmpty(data.getMajor2().getMajorName())
                || !TextUtils.equals(data.getMajor2().getMajorCatNo(), FREE_KEY_SCHOOL_ID)) {
            ResumeV2MajorEntity major2 = new ResumeV2MajorEntity();
            major2.setMajorName(data.getMajor2().getMajorName());
            major2.setMajorCatNo(data.getMajor2().getMajorCatNo());
            majorList.add(major2);
        }

        if (!TextUtils.isEmpty(data.getMajor3().getMajorName())
                || !TextUtils.equals(data.getMajor3().getMajorCatNo(), FREE_KEY_SCHOOL_ID)) {
            ResumeV2MajorEntity major3 = new ResumeV2MajorEntity();
            major3.setMajorName(data.getMajor3().getMajorName());
            major3.setMajorCatNo(data.getMajor3().getMajorCatNo());
            majorList.add(major3);
        }

        entity.setMajorList(majorList);

        return entity;
    }

    /**
     * Single-education fetch that caches the raw entity. transformEduEntry depends on this cache
     * entry and throws without it.
     */
    public GetEduResult transformEduEntryEntity(final ApiResultEntity<ResumeV2EducationEntity> entity) {
        GetEduResult result = new GetEduResult();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV2EducationEntity eduV3Entity = entity.getData();
            if (eduV3Entity != null) {
                EduEntry educationEntry = transformEntity(eduV3Entity);
                if (educationCache.size() > MAX_CACHE_COUNT) {
                    educationCache.clear();
                }
                long cacheId = System.currentTimeMillis();
                educationCache.put(cacheId, entity.getData());
                educationEntry.setCacheTime(cacheId);
                result.setPayload(educationEntry);
            }

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Education overview with disabled features taken from the constraint block. getData() and its
     * constraint must be non-null on success, and an absent list gives an empty list.
     */
    public GetEduOverviewResult transformEduOverviewEntity(final ApiResultEntity<ResumeV2EducationListEntity> entity) {
        GetEduOverviewResult result = new GetEduOverviewResult();
        if (entity.getSuccess()) {
            result.setOK();
            List<EduEntry> eduList = Collections.emptyList();
            List<ResumeV2EducationEntity> rawList = entity.getData().getEduList();
            if (rawList != null && !rawList.isEmpty()) {

                List<EduEntry> transformedList = new ArrayList<>(rawList.size());
                for (ResumeV2EducationEntity e : rawList) {
                    transformedList.add(transformEntity(e));
                }

                eduList = transformedList;
            }
            List<EduDisableFeature> disableFeatureList = EduDisableFeature.getByApiList(entity.getData().getConstraint().getFeature());
            result.setPayload(new GetEduOverviewResult.Data(eduList, disableFeatureList));

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Portfolio save request. No cache is used and isNew has no effect, so every save sends only
     * these six fields. The type text is converted to a number through Api.Response.toInt.
     */
    public ResumeV3PortfolioUpdateEntity transformPortfolioEntry(PortfolioEntry data, boolean isNew) {
        ResumeV3PortfolioUpdateEntity entity = new ResumeV3PortfolioUpdateEntity();

        entity.setTitle(data.getTitle());
        entity.setType(Api.Response.toInt(data.getType()));
        entity.setUrl(data.getLink());
        entity.setFileToken(data.getFileId());
        entity.setThumbnailToken(data.getThumbnailId());
        entity.setFileName(data.getFileName());

        return entity;
    }

    /**
     * Converts one portfolio item. The type number becomes text, so 2 reads as "2", and
     * transformPortfolioEntry converts it back on save.
     */
    private PortfolioEntry transformEntity(ClientBaseMethod requestClient, ResumeV3PortfolioEntity entity) {
        PortfolioEntry entry = new PortfolioEntry();

        entry.setSortId(entity.getSort());
        entry.setTitle(Api.Response.getText(entity.getTitle(), ""));
        entry.setType(String.valueOf(entity.getType()));
        entry.setLink(Api.Response.getText(entity.getUrl(), ""));
        entry.setFileId(entity.getFileId());
        entry.setThumbnailId(entity.getThumbnailId());
        entry.setFileName(entity.getFileName());

        // A non-empty file URL is resolved through HtmlApi, blocking until the first emission. A
        // null or empty URL is copied through unchanged, without a network call.
        if(entity.getFileUrl() != null && !entity.getFileUrl().isEmpty()) {
            HtmlEntity wrapEntity = mHtmlApi.getUrl(requestClient, entity.getFileUrl()).blockingFirst();
            String fileUrl = wrapEntity.getUrl();
            entry.setFileUrl(fileUrl);
        } else {
            entry.setFileUrl(entity.getFileUrl());
        }

        return entry;
    }

    /**
     * Single-portfolio fetch. The cached raw entity is stored, but transformPortfolioEntry does
     * not read portfolioCache back.
     */
    public GetPortfolioResult transformPortfolioEntryEntity(final ClientBaseMethod requestClient,
                                                            final ApiResultEntity<ResumeV3PortfolioEntity> entity) {
        GetPortfolioResult result = new GetPortfolioResult();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV3PortfolioEntity portfolioEntity = entity.getData();
            if (portfolioEntity != null) {
                PortfolioEntry childEntry = transformEntity(requestClient, portfolioEntity);
                if (portfolioCache.size() > MAX_CACHE_COUNT) {
                    portfolioCache.clear();
                }
                long cacheId = System.currentTimeMillis();
                portfolioCache.put(cacheId, entity.getData());
                childEntry.setCacheTime(cacheId);
                result.setPayload(childEntry);
            }

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Portfolio overview. Each item may block on a URL resolution, so the call takes longer as the
     * list grows. getData() must be non-null on success.
     */
    public GetPortfolioOverviewResult transformPortfolioOverviewEntity(final ClientBaseMethod requestClient,
                                                                       final ApiResultEntity<ResumeV3PortfolioListEntity> entity) {
        GetPortfolioOverviewResult result = new GetPortfolioOverviewResult();
        if (entity.getSuccess()) {
            result.setOK();
            List<PortfolioEntry> portfolioList = Collections.emptyList();
            List<ResumeV3PortfolioEntity> rawList = entity.getData().getPortfolioList();
            if (rawList != null && !rawList.isEmpty()) {

                List<PortfolioEntry> transformedList = new ArrayList<>(rawList.size());
                for (ResumeV3PortfolioEntity e : rawList) {
                    transformedList.add(transformEntity(requestClient, e));
                }

                portfolioList = transformedList;
            }

            result.setPayload(portfolioList);

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Achievement save request. A new entity keeps its default sort value. An edit reuses the
     * cached entity or falls back to the entry's sort id, and data.getFile() must be non-null for
     * the file mapping.
     */
    public ResumeV3ProjectEntity transformAchievementEntry(AchievementEntry data, boolean isNew) {
        ResumeV3ProjectEntity entity;

        if (isNew) {
            entity = new ResumeV3ProjectEntity();
        } else {
            long cacheKey = data.getCacheTime();
            entity = achievementCache.get(cacheKey);
            if (entity == null) {
                entity = new ResumeV3ProjectEntity();
                entity.setSort(data.getSortId());
            }
        }

        entity.setTitle(data.getTitle());
        entity.setDesc(toBase64NoWrap(data.getDesc()));
        entity.setProjectUrl(data.getUrl());
        entity.setStartTime(data.getStartTime());
        // An ongoing project sends an empty end time and finish false. A finished one sends its
        // end time and finish true.
        entity.setEndTime(data.isOngoing() ? "" : data.getEndTime());
        entity.setFinish(!data.isOngoing());
        entity.setFile(transformResumeV3FileEntity(data.getFile()));

        // The updating-file slot is set only when the user replaced or relinked the file.
        // Otherwise whatever the cached entity already held stays in place.
        ResumeV3UpdatingFileEntity updatingFileEntity = transformResumeV3UpdatingFileEntity(data.getFile());
        if (updatingFileEntity != null) {
            entity.setUpdatingFile(updatingFileEntity);
        }

        return entity;
    }

    /**
     * Converts one project. The description is Base64-decoded, ongoing is the inverse of finish,
     * and a present file goes through the same file mapping as custom sections, including the
     * blocking picture resolution.
     */
    private AchievementEntry transformEntity(ClientBaseMethod client, ResumeV3ProjectEntity entity) {
        AchievementEntry entry = new AchievementEntry();

        entry.setSortId(entity.getSort());
        entry.setTitle(Api.Response.getText(entity.getTitle(), ""));
        entry.setDesc(Api.Response.getText(decodeBase64(entity.getDesc()), ""));
        entry.setUrl(Api.Response.getText(entity.getProjectUrl(), ""));
        entry.setStartTime(Api.Response.getText(entity.getStartTime(), ""));
        entry.setEndTime(Api.Response.getText(entity.getEndTime(), ""));
        entry.setOngoing(!entity.getFinish());

        if (entity.getFile() != null) {
            entry.setFile(transformEntity(client, entity.getFile()));
        }

        return entry;
    }

    /**
     * Single-achievement fetch that caches the raw project entity for transformAchievementEntry to
     * find again.
     */
    public GetAchievementResult transformAchievementEntryEntity(final ClientBaseMethod client,
                                                                final ApiResultEntity<ResumeV3ProjectEntity> entity) {
        GetAchievementResult result = new GetAchievementResult();
        if (entity.getSuccess()) {
            result.setOK();

            ResumeV3ProjectEntity projectEntity = entity.getData();
            if (projectEntity != null) {
                AchievementEntry entry = transformEntity(client, projectEntity);
                if (achievementCache.size() > MAX_CACHE_COUNT) {
                    achievementCache.clear();
                }
                long cacheId = System.currentTimeMillis();
                achievementCache.put(cacheId, entity.getData());
                entry.setCacheTime(cacheId);
                result.setPayload(entry);
            }

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Achievement overview. Items with a picture file may each block on HtmlApi. getData() must be
     * non-null on success.
     */
    public GetAchievementOverviewResult transformAchievementOverviewEntity(final ClientBaseMethod client,
                                                                           final ApiResultEntity<ResumeV3ProjectListEntity> entity) {
        GetAchievementOverviewResult result = new GetAchievementOverviewResult();
        if (entity.getSuccess()) {
            result.setOK();
            List<AchievementEntry> achievementList = Collections.emptyList();
            List<ResumeV3ProjectEntity> rawList = entity.getData().getProjectList();
            if (rawList != null && !rawList.isEmpty()) {

                List<AchievementEntry> transformedList = new ArrayList<>(rawList.size());
                for (ResumeV3ProjectEntity e : rawList) {
                    transformedList.add(transformEntity(client, e));
                }

                achievementList = transformedList;
            }

            result.setPayload(achievementList);

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entity));
        }
        return result;
    }

    /**
     * Profile save request. There is no new-profile path: the cached entity from
     * transformProfileEntity is mandatory and is edited in place. Every modelled field is
     * overwritten, and fields the model lacks keep their server values.
     */
    public ResumeV2ProfileGetEntity transformProfileData(ProfileData data) {
        long cacheKey = data.getCacheTime();
        ResumeV2ProfileGetEntity entity = profileCache.get(cacheKey);
        if (entity == null) {
            throw new IllegalStateException("Corresponding profile entity cannot be found for cacheTime: " + cacheKey + ", cache count: " + profileCache.size());
        }

        entity.setChineseName(data.getChineseName());
        entity.setEnglishName(data.getEnglishName());
        entity.setMartial(data.getMartial());
        entity.setSummaryDisplay(data.getSummaryData());
        entity.setSex(data.getSex());
        entity.setMilitary(data.getMilitary());
        entity.setMilitaryRetireDate(data.getMilitaryRetireDate());
        entity.setBirthday(data.getBirthday());
        entity.setRoleNow(data.getRoleNow());
        entity.setEmail(data.getEmail());
        entity.setPrimaryCellPhone(transformPhoneDataToEntity(data.getPrimaryCellPhone()));
        entity.setSecondaryCellPhone(transformPhoneDataToEntity(data.getSecondaryCellPhone()));
        entity.setOfficePhone(transformPhoneDataToEntity(data.getOfficePhone()));
        entity.setHomePhone(transformPhoneDataToEntity(data.getHomePhone()));
        // The model stores the area as a number and the entity as text. For example, area
        // 6001001000 is sent as "6001001000".
        entity.setAreaNo(Long.toString(data.getAreaNo()));
        entity.setAddress(data.getAddress());
        entity.setCallTime(data.getCallTime());
        entity.setHeight(data.getHeight());
        entity.setWeight(data.getWeight());
        entity.setDriverLicense(new ArrayList<>(data.getDriverLicense()));
        entity.setTransports(new ArrayList<>(data.getTransports()));
        // getDisableData() is dereferenced here and for the lists below, so the profile must carry
        // disability data. A null list inside it is sent as an empty list.
        entity.setDisabled(data.getDisableData().getDisabled());
        if (data.getDisableData().getDisableType() != null) {
            List<DisableTypeEntity> disableTypeEntityList = new ArrayList<>(data.getDisableData().getDisableType().size());
            for (DisableType disableType : data.getDisableData().getDisableType()) {
                DisableTypeEntity disableTypeEntity = new DisableTypeEntity();
                disableTypeEntity.setType(disableType.getType());
                disableTypeEntity.setLevel(disableType.getLevel());
                disableTypeEntityList.add(disableTypeEntity);
            }
            entity.setDisableType(disableTypeEntityList);
        } else {
            entity.setDisableType(Collections.emptyList());
        }

        if (data.getDisableData().getDisableTools() != null) {
            entity.setDisableTools(new ArrayList<>(data.getDisableData().getDisableTools()));
        } else {
            entity.setDisableTools(Collections.emptyList());
        }

        if (data.getDisableData().getJobStatus() != null) {
            entity.setJobStatus(new ArrayList<>(data.getDisableData().getJobStatus()));
        } else {
            entity.setJobStatus(Collections.emptyList());
        }

        entity.setOtherDisTool(data.getDisableData().getOtherDisTool());
        entity.setCompendium(data.getDisableData().getCompendium());
        entity.setIntroduction(toBase64NoWrap(data.getPersonalIntro()));
        if (data.getPersonalTagList() != null) {
            entity.setCharacteristic(new ArrayList<>(data.getPersonalTagList()));
        } else {
            entity.setCharacteristic(Collections.emptyList());
        }
        if (data.getDisableData() != null) {
            entity.setNationality(data.getDisableData().getNationality());
        }
        entity.setMotto(data.getPersonalMotto());

        if(data.getPersonalPageList() != null) {
            List<ResumeV2PersonalPageEntity> entityList = new ArrayList<>(data.getPersonalPageList().size());
            for (PersonalPageData pd : data.getPersonalPageList()) {
                // Only filled personal-page slots are sent, so the three padded slots built on
                // read shrink back to the real pages. The PersonalPageData domain is written to
                // the entity's brand and order to sort.
                if (pd.isFilled()) {
                    ResumeV2PersonalPageEntity ve = new ResumeV2PersonalPageEntity();
                    ve.setBrand(pd.getDomain());
                    ve.setUrl(pd.getUrl());
                    ve.setSort(pd.getOrder());
                    ve.setStatus(pd.getStatus());
                    entityList.add(ve);
                }
            }
            entity.setPersonalPage(entityList);
        } else {
            entity.setPersonalPage(Collections.emptyList());
        }

        return entity;
    }

    /**
     * Profile fetch. The raw entity is cached before anything is mapped, so the cache is written
     * even if mapping later throws. Nullable lists become empty lists, and the address and
     * call-time fields go through getText.
     */
    public GetProfileDataResult transformProfileEntity(final ApiResultEntity<ResumeV2ProfileGetEntity> apiResultEntity) {
        GetProfileDataResult result = new GetProfileDataResult();
        if (apiResultEntity.getSuccess()) {
            if (profileCache.size() > MAX_CACHE_COUNT) {
                profileCache.clear();
            }
            long cacheId = System.currentTimeMillis();
            profileCache.put(cacheId, apiResultEntity.getData());
            result.setOK();
            ResumeV2ProfileEntity profileEntity = apiResultEntity.getData();
            List<Integer> driverLicense = (profileEntity.getDriverLicense() != null)
                    ? new ArrayList<>(profileEntity.getDriverLicense())
                    : Collections.emptyList();

            List<Integer> transportList = (profileEntity.getTransports() != null)
                    ? new ArrayList<>(profileEntity.getTransports())
                    : Collections.emptyList();

            List<DisableType> disableTypeList = Collections.emptyList();
            if (profileEntity.getDisableType() != null) {
                disableTypeList = new ArrayList<>(profileEntity.getDisableType().size());
                for (DisableTypeEntity disableTypeEntity : profileEntity.getDisableType()) {
                    disableTypeList.add(new DisableType(disableTypeEntity.getType(), disableTypeEntity.getLevel()));
                }
            }

            List<Integer> disableToolList = (profileEntity.getDisableTools() != null)
                    ? new ArrayList<>(profileEntity.getDisableTools())
                    : Collections.emptyList();

            List<Integer> disableJobStatusList = (profileEntity.getJobStatus() != null)
                    ? new ArrayList<>(profileEntity.getJobStatus())
                    : Collections.emptyList();

            DisableData disableData = new DisableData(
                    profileEntity.getDisabled(),
                    disableTypeList,
                    disableToolList,
                    disableJobStatusList,
                    Api.Response.getText(profileEntity.getOtherDisTool(), ""),
                    profileEntity.getCompendium(),
                    profileEntity.getNationality());

            List<String> personalTagList = (profileEntity.getCharacteristic() != null)
                    ? new ArrayList<>(profileEntity.getCharacteristic())
                    : Collections.emptyList();

            // Personal pages are always padded or cut to exactly three entries. For example, one
            // page from the server gives one filled entry and two unfilled blanks, and a fourth
            // page is dropped.
            List<PersonalPageData> entityList = new ArrayList<>(3);
            if(profileEntity.getPersonalPage() != null) {
                for (int index = 0; index < 3; index++) {
                    if (index < profileEntity.getPersonalPage().size()) {
                        ResumeV2PersonalPageEntity e = profileEntity.getPersonalPage().get(index);
                        entityList.add(new PersonalPageData(
                                e.getBrand(),
                                e.getUrl(),
                                e.getSort(),
                                e.getStatus(),
                                true
                        ));
                    } else {
                        entityList.add(new PersonalPageData(0, "", 0, 0, false));
                    }
                }
            } else {
                // The fallback list comes from Arrays.asList, so it is fixed-size. Callers may
                // replace entries but cannot add or remove them.
                entityList = Arrays.asList(
                        new PersonalPageData(0, "", 0, 0, false),
                        new PersonalPageData(0, "", 0, 0, false),
                        new PersonalPageData(0, "", 0, 0, false) );
            }

            // The area number is parsed with Long.parseLong, so a missing or non-numeric area
            // throws NumberFormatException instead of producing a result. The military retire date
            // falls back to a fixed placeholder when absent, and the introduction is
            // Base64-decoded.
            result.setPayload(new ProfileData(
                    Api.Response.getText(profileEntity.getChineseName(), ""),
                    Api.Response.getText(profileEntity.getEnglishName(), ""),
                    profileEntity.getMartial(),
                    apiResultEntity.getData().getSummaryDisplay() != null ?
                            apiResultEntity.getData().getSummaryDisplay() : Collections.emptyList(),
                    profileEntity.getSex(),
                    profileEntity.getMilitary(),
                    Api.Response.getText(profileEntity.getMilitaryRetireDate(), "1900-01"),
                    Api.Response.getText(profileEntity.getBirthday(), ""),
                    profileEntity.getRoleNow(),
                    profileEntity.getEmail(),
                    transformPhoneEntityToData(profileEntity.getPrimaryCellPhone()),
                    transformPhoneEntityToData(profileEntity.getSecondaryCellPhone()),
                    transformPhoneEntityToData(profileEntity.getOfficePhone()),
                    transformPhoneEntityToData(profileEntity.getHomePhone()),
                    Long.parseLong(profileEntity.getAreaNo()),
                    Api.Response.getText(profileEntity.getAddress(), ""),
                    Api.Response.getText(profileEntity.getCallTime(), ""),
                    profileEntity.getHeight(),
                    profileEntity.getWeight(),
                    driverLicense,
                    transportList,
                    disableData,
                    Api.Response.getText(decodeBase64(profileEntity.getIntroduction()), ""),
                    profileEntity.getMotto(),
                    personalTagList,
                    entityList,
                    cacheId
            ));
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Maps a list of ad entities and drops any that transformBaseAd returns as null. A null input
     * list gives an empty list.
     */
    public static List<BaseAdModel> transformListAdListEntity(List<AdListEntity> adListEntityList){
        List<BaseAdModel> adModelList = new ArrayList<>();
        if(adListEntityList != null) {
            for (AdListEntity adListEntity : adListEntityList) {
                BaseAdModel baseAdModel = ResumeEntityDataMapper.transformBaseAd(adListEntity);
                if(baseAdModel != null) {
                    adModelList.add(baseAdModel);
                }
            }
        }
        return adModelList;
    }

    /**
     * Job-requirement save request. It reuses the cached entity when present and otherwise starts
     * from a new one, so unlike education and profile it never throws. The work description is
     * Base64-encoded.
     */
    public ResumeJobRequirementEntity transformDemandEntry(DemandEntry data) {
        long cacheKey = data.getCacheTime();
        ResumeJobRequirementEntity entity = demandCache.get(cacheKey);
        if (entity == null) {
            entity = new ResumeJobRequirementEntity();
        }

        entity.setJobName(data.getDesireJobTitle());
        entity.setWorkDesc(toBase64NoWrap(data.getDesireJobContent()));
        entity.setOnJobOption(data.getAvailableDateOption());
        entity.setOnJobDate(data.getAvailableDate());
        entity.setRole(data.getJobType());
        entity.setAcceptAms(data.isAcceptAMS());
        entity.setShowAms(data.isShowAMSOption());
        entity.setJobCat(data.getJobCatList());
        entity.setIndCat(data.getIndCatList());
        entity.setCityCat(data.getWorkingLocationList());
        entity.setWorkInterval(data.getJobShift());
        entity.setWorkIntervalDesc(data.getOtherShift());
        entity.setAcceptShift(data.isAcceptShift());
        entity.setWageType(data.getSalaryType());
        entity.setWageStart(data.getStartingSalary());
        entity.setRemote(data.getRemoteWork());

        return entity;
    }

    /**
     * Job-requirement fetch. Every nullable list becomes an empty list, and the work description
     * is decoded. getData() must be non-null on success, because it is cached and read directly.
     */
    public GetDemandDataResult transformDemandEntity(final ApiResultEntity<ResumeJobRequirementEntity> apiResultEntity) {
        GetDemandDataResult result = new GetDemandDataResult();
        if (apiResultEntity.getSuccess()) {
            if (demandCache.size() > MAX_CACHE_COUNT) {
                demandCache.clear();
            }
            long cacheId = System.currentTimeMillis();
            demandCache.put(cacheId, apiResultEntity.getData());

            result.setOK();
            DemandEntry data = new DemandEntry();
            data.setCacheTime(cacheId);
            ResumeJobRequirementEntity demandEntity = apiResultEntity.getData();
            data.setDesireJobTitle(demandEntity.getJobName());
            data.setDesireJobContent(decodeBase64(demandEntity.getWorkDesc()));
            data.setAvailableDateOption(demandEntity.getOnJobOption());
            data.setAvailableDate(demandEntity.getOnJobDate());
            data.setOtherShift(demandEntity.getWorkIntervalDesc());
            if (demandEntity.getRole() != null) {
                data.setJobType(new ArrayList<>(demandEntity.getRole()));
            } else {
                data.setJobType(Collections.emptyList());
            }
            data.setAcceptAMS(demandEntity.getAcceptAms());
            data.setShowAMSOption(demandEntity.getShowAms());
            if (demandEntity.getJobCat() != null) {
                data.setJobCatList(new ArrayList<>(demandEntity.getJobCat()));
            } else {
                data.setJobCatList(Collections.emptyList());
            }
            if (demandEntity.getIndCat() != null) {
                data.setIndCatList(new ArrayList<>(demandEntity.getIndCat()));
            } else {
                data.setIndCatList(Collections.emptyList());
            }
            if (demandEntity.getCityCat() != null) {
                data.setWorkingLocationList(new ArrayList<>(demandEntity.getCityCat()));
            } else {
                data.setWorkingLocationList(Collections.emptyList());
            }
            if (demandEntity.getWorkInterval() != null) {
                data.setJobShift(new ArrayList<>(demandEntity.getWorkInterval()));
            } else {
                data.setJobShift(Collections.emptyList());
            }
            data.setAcceptShift(demandEntity.getAcceptShift());
            data.setSalaryType(demandEntity.getWageType());
            data.setStartingSalary(demandEntity.getWageStart());
            // Sorts the lists already set on the entry. The order of those lists in the model can
            // therefore differ from the server's.
            data.sortList();
            data.setRemoteWork(demandEntity.getRemote());

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Certificate fetch. It caches the raw entity and copies the certificate numbers into a new
     * list. getCert() must be non-null, because new ArrayList throws on null.
     */
    public GetCertResult transformCertEntity(final ApiResultEntity<ResumeV2CertEntity> apiResultEntity) {
        GetCertResult result = new GetCertResult();
        if (apiResultEntity.getSuccess()) {
            if (certCache.size() > MAX_CACHE_COUNT) {
                certCache.clear();
            }
            long cacheId = System.currentTimeMillis();
            certCache.put(cacheId, apiResultEntity.getData());

            result.setOK();
            CertEntry cert = new CertEntry();
            cert.setCacheTime(cacheId);
            ResumeV2CertEntity certEntity = apiResultEntity.getData();
            cert.setCertNoList(new ArrayList<>(certEntity.getCert()));
            cert.setOtherCert(certEntity.getOtherCert());
            result.setPayload(cert);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Certificate save request, with a new entity when the cache entry is gone. The entry's
     * certificate list is passed to the entity as is rather than copied.
     */
    public ResumeV2CertEntity transformCertEntry(CertEntry data) {
        long cacheKey = data.getCacheTime();
        ResumeV2CertEntity entity = certCache.get(cacheKey);
        if (entity == null) {
            entity = new ResumeV2CertEntity();
        }

        entity.setCert(data.getCertNoList());
        entity.setOtherCert(data.getOtherCert());

        return entity;
    }

    /**
     * Autobiography fetch. Both the English and Chinese texts are Base64-decoded, and the raw
     * entity is cached even though the save path rebuilds the entity from strings.
     */
    public GetAutobiographyResult transformAutobiographyEntity(final ApiResultEntity<ResumeAutobiographyEntity> apiResultEntity) {
        GetAutobiographyResult result = new GetAutobiographyResult();
        if (apiResultEntity.getSuccess()) {
            if (autobiographyCache.size() > MAX_CACHE_COUNT) {
                autobiographyCache.clear();
            }
            long cacheId = System.currentTimeMillis();
            autobiographyCache.put(cacheId, apiResultEntity.getData());

            result.setOK();
            AutobiographyEntry cert = new AutobiographyEntry();
            cert.setCacheTime(cacheId);
            ResumeAutobiographyEntity autobiographyEntity = apiResultEntity.getData();
            cert.setEnglish(decodeBase64(autobiographyEntity.getEnglishAutobio()));
            cert.setChinese(decodeBase64(autobiographyEntity.getChineseAutobio()));
            result.setPayload(cert);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }


    /**
     * Builds the resume list screen. Each resume costs three blocking HtmlApi calls, for its
     * download, preview and print links, so the time spent grows linearly with the number of
     * resumes. Absent top-level fields fall back to empty strings, false or empty lists.
     */
    public GetResumeOverviewResult transformResumeOverviewV3(ClientBaseMethod requestClient, final ApiResultEntity<ResumeFrontPageEntity> apiResultEntity) {
        GetResumeOverviewResult result = new GetResumeOverviewResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();

            ResumeFrontPageEntity resumeFrontEntity = apiResultEntity.getData();
            List<Resume> transResumeListData = Collections.emptyList();
            if (resumeFrontEntity != null && resumeFrontEntity.getResumeList() != null) {
                List<ResumeListEntity> resumeList = resumeFrontEntity.getResumeList();
                LinkedList<Resume> transResumeList = new LinkedList<>();
                for (ResumeListEntity resume : resumeList) {
                    String  entityStatus = resume.getStatus();
                    // Status is derived from completeness and the status text. A complete resume
                    // maps ON text to ON, OFF text to OFF and anything else to SEMI_ON. An
                    // incomplete one is INCOMPLETE only for that exact text and otherwise OFF.
                    Resume.Status targetStatus = Resume.Status.OFF;
                    if (resume.getIsCompleted()) {
                        if (TextUtils.equals(Resume.Status.ON.getStatus(), entityStatus)) {
                            targetStatus = Resume.Status.ON;
                        } else if (TextUtils.equals(Resume.Status.OFF.getStatus(), entityStatus)) {
                            targetStatus = Resume.Status.OFF;
                        } else {
                            targetStatus = Resume.Status.SEMI_ON;
                        }
                    } else {
                        if (TextUtils.equals(Resume.Status.INCOMPLETE.getStatus(), entityStatus)) {
                            targetStatus = Resume.Status.INCOMPLETE;
                        } else {
                            targetStatus = Resume.Status.OFF;
                        }
                    }

                    HtmlEntity httpsDownLoadEntity
                            = mHtmlApi.getResumeDownload(requestClient, resume.getVersionNo()).blockingFirst();
                    String downLoadLink = httpsDownLoadEntity.getUrl();

                    HtmlEntity httpsPreviewLinkEntity
                            = mHtmlApi.getResumePreview(requestClient, resume.getVersionNo()).blockingFirst();
                    String previewLink = httpsPreviewLinkEntity.getUrl();

                    HtmlEntity httpsPrintLinkEntity
                            = mHtmlApi.getResumePrint(requestClient, resume.getVersionNo()).blockingFirst();
                    String printLink = httpsPrintLinkEntity.getUrl();

                    // The resume's enabled flag checks only for ON text and ignores completeness,
                    // so a complete resume shown as SEMI_ON still reports disabled. The file name
                    // is always "resume.pdf".
                    Resume transResume = new Resume(
                            StringUtils.orEmpty(resume.getVersionNo()),
                            StringUtils.orEmpty(resume.getResumeName()),
                            StringUtils.orEmpty(resume.getUpdatedTime()),
                            ResumeType.Companion.transform(resume.getType()),
                            resume.getProgress(),
                            Resume.Status.ON.getStatus().equals(resume.getStatus()),
                            resume.getIsMaster(),
                            !resume.getIsCompleted(),
                            targetStatus,
                            "resume.pdf",
                            downLoadLink,
                            previewLink,
                            printLink,
                            StringUtils.orEmpty(resume.getUpdatedDate())
                    );

                    // The master resume is moved to the front, and other resumes keep server
                    // order. If several were flagged master, the last one processed ends up first.
                    if(resume.getIsMaster()) {
                        transResumeList.addFirst(transResume);
                    } else {
                        transResumeList.add(transResume);
                    }
                }
                transResumeListData = transResumeList;
            }

            String uploadExampleUrl = resumeFrontEntity != null
                    && resumeFrontEntity.getProfileExampleUrl() != null
                    ? resumeFrontEntity.getProfileExampleUrl()
                    : "";

            boolean hasUploadApprovalFeature  = resumeFrontEntity != null
                    ? resumeFrontEntity.getUploadApproval() : false;

            String hasUploadHintData  = resumeFrontEntity != null && resumeFrontEntity.getUploadHint() != null
                    ? resumeFrontEntity.getUploadHint()
                    : "";

            // The feature stays enabled unless the disabled-feature list contains the value 1. Any
            // other values in that list have no effect on it.
            boolean papeyaFeatureEnable  = true;
            if(resumeFrontEntity != null && resumeFrontEntity.getDisalbedFeature() != null){
                for(Integer value : resumeFrontEntity.getDisalbedFeature()){
                    if(value == 1){
                        papeyaFeatureEnable = false;
                    }
                }
            }

            // Null ads are filtered out before mapping. Non-null entities never make
            // transformBaseAd return null, so this list holds no nulls.
            List<BaseAdModel> suggestionAdModelList = Collections.emptyList();
            if (resumeFrontEntity != null && resumeFrontEntity.getSuggestionAd() != null) {
                 suggestionAdModelList =  resumeFrontEntity.getSuggestionAd().stream()
                        .filter(Objects::nonNull)
                        .map(ResumeEntityDataMapper::transformBaseAd)
                        .collect(Collectors.toList());
            }

            result.setPayload(new ResumeOverview(transResumeListData,
                                                uploadExampleUrl,
                                                hasUploadApprovalFeature,
                                                hasUploadHintData,
                                                papeyaFeatureEnable,
                                                suggestionAdModelList));
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Builds the resume editing overview: added sections in server order, available sections
     * grouped under titled parents, a progress fraction and ad cards. getData() must be non-null
     * on success.
     */
    public GetResumeDetailOverviewResult transformResumeDetailOverview(final ApiResultEntity<ResumeProgressEntity> apiResultEntity) {
        GetResumeDetailOverviewResult result = new GetResumeDetailOverviewResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();

            ResumeProgressEntity progressEntity = apiResultEntity.getData();

            List<ResumeDetailOverview.AddedItem> addedItemList = Collections.emptyList();
            if(progressEntity.getEditList() != null && !progressEntity.getEditList().isEmpty()){
                List<ResumeDetailOverview.AddedItem> temporaryItemList = Collections.synchronizedList(new ArrayList<>());
                int pos = 0;
                // pos counts only the non-null items added, so positions stay continuous. For
                // example, items [A, null, B] get positions 0 and 1.
                for (ResumeMenuTagEntity itemEntity : progressEntity.getEditList()) {
                    if(itemEntity == null){
                        continue;
                    }
                    ResumeContentType type = ResumeContentType.Companion.getByApiValue(itemEntity.getType());
                    boolean hasWorkShiftTag = false;
                    // The work-shift hint applies only to a completed job-condition section, and
                    // only when the response tags contain HINT_FILL_WORK_SHIFT. Every other
                    // section gets false.
                    if (progressEntity.getTags() != null) {
                        hasWorkShiftTag = progressEntity.getTags().contains("HINT_FILL_WORK_SHIFT")
                                && type == ResumeContentType.JOB_CONDITION
                                && itemEntity.getCompleted();
                    }

                    temporaryItemList.add(new ResumeDetailOverview.AddedItem(
                            type,
                            ResponseHelper.getText(itemEntity.getName()),
                            itemEntity.getCompleted(),
                            itemEntity.getSortId(),
                            pos,
                            itemEntity.getLayoutKey(),
                            hasWorkShiftTag));
                    pos++;
                }
                addedItemList = new ArrayList<>(temporaryItemList);
            }

            List<ResumeDetailOverview.AvailableItem> availableItemList = new ArrayList<>();
            if(progressEntity.getUneditList() != null && !progressEntity.getUneditList().isEmpty()){

                for(ResumeUnEditEntity unEditEntity : progressEntity.getUneditList()) {
                    if(unEditEntity == null) {
                        continue;
                    }

                    List<ResumeDetailOverview.AvailableSubItem> subItemList = Collections.emptyList();
                    if(unEditEntity.getItem() != null && !unEditEntity.getItem().isEmpty()) {

                        // Sub-items are ordered by their natural ordering in a TreeSet. Any two
                        // sub-items that compare as equal collapse into one.
                        TreeSet<ResumeDetailOverview.AvailableSubItem> subItemTreeSet = new TreeSet<>(); //auto sort in set
                        for (ResumeMenuTagEntity itemEntity : unEditEntity.getItem()) {
                            if(itemEntity == null) {
                                continue;
                            }
                            subItemTreeSet.add(new ResumeDetailOverview.AvailableSubItem(
                                    ResumeContentType.Companion.getByApiValue(itemEntity.getType()),
                                    ResponseHelper.getText(itemEntity.getName()),
                                    itemEntity.getSortId()));
                        }
                        subItemList = new ArrayList<>(subItemTreeSet);
                    }

                    String parentTitle = ResponseHelper.getText(unEditEntity.getTitle());
                    String parentIcon = ResponseHelper.getText(unEditEntity.getImage());

                    availableItemList.add(new ResumeDetailOverview.AvailableItem(parentIcon, parentTitle, subItemList));
                }

            }

            // The resume counts as normal only when a background block exists with a file type
            // greater than 0. A type of 0 or a missing block gives false.
            boolean isResumeNormal = false;
            if(progressEntity.getBackground() != null){
                int type =  progressEntity.getBackground().getFileType();
                isResumeNormal = type > 0;
            }

            List<ResumeAdModel> baseAdModelList = new ArrayList<>();
            if(progressEntity.getResumeClinic() != null) {
                baseAdModelList.add(new ResumeAdModel.ResumeClinicAdModel(
                        ResumeEntityDataMapper.transformBaseAd(progressEntity.getResumeClinic())
                ));
            }
            if(progressEntity.getWageNegotiationAd() != null) {
                baseAdModelList.add(new ResumeAdModel.WageAdModel(
                    ResumeEntityDataMapper.transformBaseAd(progressEntity.getWageNegotiationAd())
            ));
            }

            // The server sends progress as a whole percentage, and it becomes a fraction here. For
            // example, 75 becomes 0.75.
            ResumeDetailOverview detailOverview = new ResumeDetailOverview(
                    (float)progressEntity.getProgressTotal() / 100.0f,
                    ResponseHelper.getText(progressEntity.getProgressAlert()),
                    ResponseHelper.getText(progressEntity.getResumeName()),
                    progressEntity.getIsCompleted(),
                    ResponseHelper.getText(progressEntity.getBackgroundImgUrl()),
                    ResponseHelper.getText(progressEntity.getResumePreviewLink()),
                    ResponseHelper.getText(progressEntity.getSwitchStatus()),
                    ResponseHelper.getText(progressEntity.getIncompletedMessage()),
                    progressEntity.getIncludeAiData(),
                    addedItemList,
                    availableItemList,
                    transformLinkDataEntity(progressEntity.getHints()),
                    isResumeNormal,
                    progressEntity.getIsMaster(), baseAdModelList,
                    progressEntity.getEmployeeStatusInconsistent());
            result.setPayload(detailOverview);

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Skill-tag recommendations. A Suggestions object is always set on the payload. With null data
     * it keeps its default count and list, and with a null keyword list only the count is set.
     */
    public GetRecommendSkillTagsResult transformSkillTags(ApiResultEntity<KeywordListEntity> apiResultEntity) {
        GetRecommendSkillTagsResult result = new GetRecommendSkillTagsResult();
        if(apiResultEntity.getSuccess()) {
            result.setOK();
            KeywordListEntity keywordListEntity = apiResultEntity.getData();
            GetRecommendSkillTagsResult.Data data = new GetRecommendSkillTagsResult.Data();
            GetRecommendSkillTagsResult.Suggestions<GetRecommendSkillTagsResult.Entry>  suggestions
                    = new GetRecommendSkillTagsResult.Suggestions<>();
            if(keywordListEntity != null) {
                suggestions.setCount(keywordListEntity.getCount());
                List<KeywordEntity> keywordEntityList =  keywordListEntity.getList();
                if(keywordEntityList != null){
                    List<GetRecommendSkillTagsResult.Entry> tagList = new ArrayList<>();
                    for(KeywordEntity keywordEntity : keywordEntityList) {
                        tagList.add(new GetRecommendSkillTagsResult.Entry(keywordEntity.getPk(), keywordEntity.getText()));
                    }
                    suggestions.setList(tagList);
                }
            }
            data.setSkillTagList(suggestions);
            result.setPayload(data);
            
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Converts an added section back to a menu-tag entity for the save request. A null item gives
     * an entity with default fields, and the content type is sent as its API value.
     */
    public ResumeMenuTagEntity transformResumeMenuTagEntity(ResumeDetailOverview.AddedItem data) {
        ResumeMenuTagEntity entity = new ResumeMenuTagEntity(); 
        if(data != null) {
            entity.setType(data.getType().getApiValue());
            entity.setName(data.getTitle());
            entity.setSortId(data.getSortId());
            entity.setLayoutKey(data.getLayoutKey());
        }
        return entity;
    }

    /**
     * Maps summary toggles by matching each key to a SummaryType. Keys matching none of the five
     * known types are ignored. Status is copied on success and a failure is marked with its
     * error, yet the payload is built regardless. A null API result returns the result untouched.
     */
    public GetSummarySwitchResult transformSummarySwitch(ApiResultEntity<ResumeV3SummaryDisplayListEntity> data) {
        GetSummarySwitchResult result = new GetSummarySwitchResult();
        if (data != null) {
            if (data.getSuccess()) {
                result.setStatus(data.getStatus());
            } else {
                result.setFail();
                result.setError(Api.newErrorModelFromEntity(data));
            }

            GetSummarySwitchResult.Data switchEntity = new GetSummarySwitchResult.Data();
            if (data.getData() != null && data.getData().getSummaryDisplay() != null) {
                for (ResumeV3SummaryDisplayEntity switchModel : data.getData().getSummaryDisplay()) {
                    if (switchModel.getKey() == GetSummarySwitchResult.SummaryType.EXPERIENCE_SENIORITY.getType()) {
                        switchEntity.setExperienceSeniorityDescription(switchModel.getDescription());
                        switchEntity.setExperienceSeniorityOn(switchModel.getEnabled());
                    } else if (switchModel.getKey() == GetSummarySwitchResult.SummaryType.RECENT_JOB.getType()) {
                        switchEntity.setRecentJobDescription(switchModel.getDescription());
                        switchEntity.setRecentJobOn(switchModel.getEnabled());
                    } else if (switchModel.getKey() == GetSummarySwitchResult.SummaryType.DEMAND_JOB.getType()) {
                        switchEntity.setDemandJobDescription(switchModel.getDescription());
                        switchEntity.setDemandJobOn(switchModel.getEnabled());
                    } else if (switchModel.getKey() == GetSummarySwitchResult.SummaryType.HIGHEST_EDUCATION.getType()) {
                        switchEntity.setHighestEducationDescription(switchModel.getDescription());
                        switchEntity.setHighestEducationOn(switchModel.getEnabled());
                    } else if (switchModel.getKey() == GetSummarySwitchResult.SummaryType.RESIDENTIAL_AREA.getType()) {
                        switchEntity.setResidentialAreaDescription(switchModel.getDescription());
                        switchEntity.setResidentialAreaOn(switchModel.getEnabled());
                    }
                }
            }

            result.setPayload(switchEntity);
        }
        return result;
    }

    /**
     * Maps the section-visibility layout. Status is copied only on success. A Data payload is
     * always set, and it stays at defaults when the layout entity is null.
     */
    public GetLayoutConfigResult transformLayoutConfig(ApiResultEntity<ResumeV2LayoutEntity> data) {
        GetLayoutConfigResult result = new GetLayoutConfigResult();
        if (data != null) {
            if (data.getSuccess()) {
                result.setStatus(data.getStatus());
            }

            GetLayoutConfigResult.Data switchEntity = new GetLayoutConfigResult.Data();
            ResumeV2LayoutEntity entity = data.getData();
            if (entity != null) {
                switchEntity.setBasic(entity.getBasic());
                switchEntity.setEducation(entity.getEducation());
                switchEntity.setJobExperience(entity.getJobExperience());
                // The API's search field is the model's demand flag. Both names refer to the same
                // section.
                switchEntity.setDemand(entity.getSearch());
                switchEntity.setSkill(entity.getSkill());
                switchEntity.setLanguage(entity.getLanguage());
                switchEntity.setBackgroundLink(entity.getBackgroundLink());
                switchEntity.setCertification(entity.getCertification());
                switchEntity.setProject(entity.getProject());
                switchEntity.setPortfolio(entity.getPortfolio());
                switchEntity.setReferrer(entity.getReferrer());
                switchEntity.setBasicBackground(transformLayoutConfig(entity.getBackground()));
            }
            result.setPayload(switchEntity);
        }
        return result;
    }


    /**
     * Copies background settings one-to-one. A null background gives an object with default
     * fields, so the layout Data never holds a null background.
     */
    private ResumeBackgroundFileData transformLayoutConfig(ResumeBackgroundFileEntity data) {
        ResumeBackgroundFileData basicData = new ResumeBackgroundFileData();
        if (data != null) {
            basicData.setBackgroundColor(data.getBackgroundColor());
            basicData.setFileType(data.getFileType());
            basicData.setFileId(data.getFileId());
            basicData.setFileUrl(data.getFileUrl());
            basicData.setFileThumbnailUrl(data.getFileThumbnailUrl());
            basicData.setFileThumbnailStatus(data.getFileThumbnailStatus());
        }

        return basicData;
    }


    /**
     * Starts a custom-section request that carries only the chosen layout. A null form gives an
     * entity with no layout set.
     */
    public ResumeV3CustomEntity transformCustomLayoutForm(CustomLayoutEntry customLayoutEntity) {
        ResumeV3CustomEntity resumeV3CustomEntity = new ResumeV3CustomEntity();

        if (customLayoutEntity != null) {
            resumeV3CustomEntity.setLayout(customLayoutEntity.getLayout());
        }

        return resumeV3CustomEntity;
    }

    /**
     * Short-resume detail. The sub-mappers each tolerate null parts. The layout mapping may block
     * on HtmlApi for a picture background. A success without data yields an empty
     * ShortResumeDetail rather than no payload.
     */
    public GetShortResumeDetailResult transformShortResume(ClientBaseMethod client,
                                                           ApiResultEntity<ResumeV2ShortDetailEntity> apiResultEntity) {
        GetShortResumeDetailResult result = new GetShortResumeDetailResult();
        if (apiResultEntity.getSuccess()) {
            result.setOK();
            ShortResumeDetail shortResumeDetail;
            if(apiResultEntity.getData() != null){
                // Default used when the response has no constraint block. In that case the feature
                // list is empty as well.
                int jobExpSize = 8;
                List<String> sinceList = Collections.emptyList();
                if (apiResultEntity.getData().getConstraint() != null) {
                    jobExpSize = apiResultEntity.getData().getConstraint().getJobExpSize();
                    sinceList = apiResultEntity.getData().getConstraint().getFeature();
                }
                List<String> tags = apiResultEntity.getData().getTags() != null ? apiResultEntity.getData().getTags() : Collections.emptyList();

                shortResumeDetail = new ShortResumeDetail(
                        transformShortResumeInfoEntry(apiResultEntity.getData().getInfo()),
                        transformShortResumeProfile(apiResultEntity.getData().getProfile()),
                        transformShortResumeEducation(apiResultEntity.getData().getEduList()),
                        jobExpSize,
                        transformShortResumeJobExperience(apiResultEntity.getData().getJobs()),
                        transformShortResumeJobRequirement(apiResultEntity.getData().getJobRequirement()),
                        transformShortResumeLayout(client, apiResultEntity.getData().getLayout()),
                        sinceList,
                        tags
                );
            } else {
                shortResumeDetail = new ShortResumeDetail();
            }
            result.setPayload(shortResumeDetail);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Copies resume identity and switch flags. A null info block gives an entry with defaults.
     */
    public ShortResumeInfoEntry transformShortResumeInfoEntry(ResumeShortInfoEntity infoEntity) {
        ShortResumeInfoEntry entry = new ShortResumeInfoEntry();
        if (infoEntity != null) {
            entry.setVersionNo(infoEntity.getVersionNo());
            entry.setResumeName(infoEntity.getResumeName());
            entry.setSwitchStatus(infoEntity.getSwitchStatus());
            entry.setIsMaster(infoEntity.getIsMaster());
            entry.setIsOnlyResume(infoEntity.getIsOnlyResume());
        }

        return entry;
    }

    /**
     * Short profile. The introduction is Base64-decoded and the primary phone goes through the
     * null-safe phone mapping. A null profile gives an empty profile object.
     */
    public ShortResumeProfileEntity transformShortResumeProfile(ResumeShortProfileEntity entity) {
        if (entity == null) {
            return new ShortResumeProfileEntity();
        }
        return new ShortResumeProfileEntity(
                entity.getChineseName(),
                decodeBase64(entity.getIntroduction()),
                entity.getCharacteristic(),
                entity.getSex(),
                entity.getBirthday(),
                transformPhoneEntityToData(entity.getPrimaryCellPhone()),
                entity.getEmail(),
                entity.getAreaNo(),
                entity.getAddress(),
                entity.getDriverLicense()
        );
    }

    /**
     * Short education rows. Null input gives an empty list. Individual rows must be non-null,
     * because each is dereferenced directly.
     */
    public List<ShortResumeEducationEntity> transformShortResumeEducation(List<ResumeShortEducationEntity> data) {

        List<ShortResumeEducationEntity> educationEntities = new ArrayList<>();

        if (data != null) {

            for (ResumeShortEducationEntity entity : data) {

                ShortResumeEducationEntity educationEntity = new ShortResumeEducationEntity();

                educationEntity.setSortId(entity.getSortId());
                educationEntity.setSchoolId(entity.getSchoolId());
                educationEntity.setSchoolName(entity.getSchoolName());
                educationEntity.setDegreeStatus(entity.getDegreeStatus());
                educationEntity.setDegreeLevel(entity.getDegreeLevel());
                educationEntity.setStudyStatus(entity.getStudyStatus());

                // The loop stops after the first major, so only one major reaches the short form.
                // The full editor keeps up to three.
                if (entity.getMajorList() != null && !entity.getMajorList().isEmpty()) {
                    for (ResumeV2MajorEntity major : entity.getMajorList()) {
                        MajorEntry majorEntry = new MajorEntry();
                        majorEntry.setMajorName(major.getMajorName());
                        majorEntry.setMajorCatNo(major.getMajorCatNo());
                        educationEntity.setMajor(majorEntry);
                        break;
                    }
                }

                educationEntities.add(educationEntity);
            }
        }

        return educationEntities;
    }

    /**
     * Short job rows. Null input gives an empty list, while the firm name, job name and
     * still-working flag are copied as they are.
     */
    public List<ShortResumeJobExperienceEntity> transformShortResumeJobExperience(List<ResumeShortJobExperienceEntity> data) {

        List<ShortResumeJobExperienceEntity> shortResumeJobExperienceEntities = new ArrayList<>();

        if (data != null) {

            for (ResumeShortJobExperienceEntity entity : data) {

                ShortResumeJobExperienceEntity jobExpEntity = new ShortResumeJobExperienceEntity();

                jobExpEntity.setSortId(entity.getSortId());
                jobExpEntity.setFirmName(entity.getFirmName());
                jobExpEntity.setJobName(entity.getJobName());

                // A null or empty start date is replaced by a fixed fallback date string, so the
                // short form always has a start value to show.
                if (entity.getStartDate() == null || entity.getStartDate().isEmpty()) {
                    jobExpEntity.setStartDate("1900-01");
                } else {
                    jobExpEntity.setStartDate(entity.getStartDate());
                }

                if (entity.getEndDate() == null || entity.getEndDate().isEmpty()) {
                    jobExpEntity.setEndDate("1900-01");
                } else {
                    jobExpEntity.setEndDate(entity.getEndDate());
                }

                jobExpEntity.setIsStillWork(entity.getIsStillWork());
                shortResumeJobExperienceEntities.add(jobExpEntity);
            }
        }

        return shortResumeJobExperienceEntities;

    }


    /**
     * Copies the short job-requirement fields. The API's cityCat becomes the model's areaCat, and
     * the reverse mapper renames it back.
     */
    public ShortResumeJobRequirementEntity transformShortResumeJobRequirement(ResumeShortJobRequirementEntity data) {

        ShortResumeJobRequirementEntity entity = new ShortResumeJobRequirementEntity();

        if (data != null) {
            entity.setRole(data.getRole());
            entity.setJobCat(data.getJobCat());
            entity.setWorkInterval(data.getWorkInterval());
            entity.setWorkIntervalDesc(data.getWorkIntervalDesc());
            entity.setAcceptShift(data.getAcceptShift());
            entity.setAreaCat(data.getCityCat());
        }

        return entity;
    }

    /**
     * Short layout flags plus a background link. The link is the background's thumbnail URL,
     * replaced by a resolved URL only for a picture with a non-empty thumbnail. That resolution
     * blocks on HtmlApi.
     */
    public ShortResumeLayoutEntity transformShortResumeLayout(ClientBaseMethod client, ResumeV2LayoutEntity data) {
        ShortResumeLayoutEntity shortResumeLayoutEntity = new ShortResumeLayoutEntity();
        if (data != null) {
            shortResumeLayoutEntity.setBasic(data.getBasic());
            shortResumeLayoutEntity.setEducation(data.getEducation());
            shortResumeLayoutEntity.setJobExperience(data.getJobExperience());
            shortResumeLayoutEntity.setLanguage(data.getLanguage());
            shortResumeLayoutEntity.setSearch(data.getSearch());
            shortResumeLayoutEntity.setSkill(data.getSkill());
            if (data.getBackground() != null) {
                shortResumeLayoutEntity.setBackgroundLink(data.getBackground().getFileThumbnailUrl());
                if (FileEntity.Type.transform(data.getBackground().getFileType()) == FileEntity.Type.Picture &&
                        data.getBackground().getFileThumbnailUrl() != null && !data.getBackground().getFileThumbnailUrl().isEmpty()) {
                    HtmlEntity wrapEntity = mHtmlApi.getUrl(client, data.getBackground().getFileThumbnailUrl(), true).blockingFirst();
                    shortResumeLayoutEntity.setBackgroundLink(wrapEntity.getUrl());
                }
            }
        }

        return shortResumeLayoutEntity;

    }

    /**
     * Builds the short-resume save request from five parts. The info block is not sent, and data
     * must be non-null because its fields are read directly.
     */
    public ResumeV2ShortDetailEntity transformShortResume(ShortResumeDetail data) {

        //transform to Api value
        ResumeV2ShortDetailEntity shortDetailEntity = new ResumeV2ShortDetailEntity();
        shortDetailEntity.setProfile(transformShortResumeProfileApiEntity(data.profile));
        shortDetailEntity.setEduList(transformShortResumeEducationApiEntity(data.eduList));
        shortDetailEntity.setJobRequirement(transformShortResumeJobRequirementApiEntity(data.jobRequirement));
        shortDetailEntity.setJobs(transformShortResumeJobExperienceApiEntity(data.jobs));
        shortDetailEntity.setLayout(transformShortResumeLayoutApiEntity(data.layout));

        return shortDetailEntity;
    }

    /**
     * Reverse of transformShortResumeProfile. The introduction is Base64-encoded and the primary
     * phone always becomes a PhoneEntity. A null profile gives an empty entity.
     */
    public ResumeShortProfileEntity transformShortResumeProfileApiEntity(ShortResumeProfileEntity entity) {
        ResumeShortProfileEntity shortProfileEntity = new ResumeShortProfileEntity();
        if (entity != null) {
            shortProfileEntity.setChineseName(entity.getChineseName());
            shortProfileEntity.setIntroduction(toBase64NoWrap(entity.getIntroduction()));
            shortProfileEntity.setCharacteristic(entity.getCharacteristic());
            shortProfileEntity.setSex(entity.getSex());
            shortProfileEntity.setBirthday(entity.getBirthday());
            shortProfileEntity.setPrimaryCellPhone(transformPhoneDataToEntity(entity.getPrimaryCellPhone()));
            shortProfileEntity.setEmail(entity.getEmail());
            shortProfileEntity.setAreaNo(entity.getAreaNo());
            shortProfileEntity.setAddress(entity.getAddress());
            shortProfileEntity.setDriverLicense(entity.getDriverLicense());
        }

        return shortProfileEntity;
    }

    public List<ResumeShortEducationEntity> transformShortResumeEducationApiEntity(List<ShortResumeEducationEntity> data) {

        List<ResumeShortEducationEntity> educationEntities = new ArrayList<>();

        if (data != null) {

            for (ShortResumeEducationEntity entity : data) {

                ResumeShortEducationEntity educationEntity = new ResumeShortEducationEntity();
                // A missing or empty school id becomes "0" so the request always carries one. For
                // example, a typed-in school with id null is sent with "0".
                String schoolId = entity.getSchoolId() != null && !entity.getSchoolId().isEmpty() ? entity.getSchoolId() : FREE_KEY_SCHOOL_ID;

                educationEntity.setSortId(entity.getSortId());
                educationEntity.setSchoolId(schoolId);
                educationEntity.setSchoolName(entity.getSchoolName());
                educationEntity.setDegreeStatus(entity.getDegreeStatus());
                educationEntity.setDegreeLevel(entity.getDegreeLevel());
                educationEntity.setStudyStatus(entity.getStudyStatus());
                //set only one major to api
                if (entity.getMajor() != null) {
                    List<ResumeV2MajorEntity> majorEntities = new ArrayList<>();
                    ResumeV2MajorEntity major = new ResumeV2MajorEntity();
                    major.setMajorName(entity.getMajor().getMajorName());
                    major.setMajorCatNo(entity.getMajor().getMajorCatNo());
                    majorEntities.add(major);
                    educationEntity.setMajorList(majorEntities);
                }

                educationEntities.add(educationEntity);
            }
        }

        return educationEntities;
    }

    /**
     * Copies job rows as they are, including any fallback dates the read path inserted. Null input
     * gives an empty list.
     */
    public List<ResumeShortJobExperienceEntity> transformShortResumeJobExperienceApiEntity(List<ShortResumeJobExperienceEntity> data) {

        List<ResumeShortJobExperienceEntity> resumeShortJobExperienceEntities = new ArrayList<>();

        if (data != null) {

            for (ShortResumeJobExperienceEntity entity : data) {

                ResumeShortJobExperienceEntity jobExpEntity = new ResumeShortJobExperienceEntity();

                jobExpEntity.setSortId(entity.getSortId());
                jobExpEntity.setFirmName(entity.getFirmName());
                jobExpEntity.setJobName(entity.getJobName());
                jobExpEntity.setStartDate(entity.getStartDate());
                jobExpEntity.setEndDate(entity.getEndDate());
                jobExpEntity.setIsStillWork(entity.getIsStillWork());

                resumeShortJobExperienceEntities.add(jobExpEntity);
            }
        }

        return resumeShortJobExperienceEntities;

    }

    /**
     * Reverse of transformShortResumeJobRequirement, writing areaCat back as the API's cityCat.
     */
    public ResumeShortJobRequirementEntity transformShortResumeJobRequirementApiEntity(ShortResumeJobRequirementEntity data) {

        ResumeShortJobRequirementEntity shortJobRequirementEntity = new ResumeShortJobRequirementEntity();

        if (data != null) {
            shortJobRequirementEntity.setRole(data.getRole());
            shortJobRequirementEntity.setJobCat(data.getJobCat());
            shortJobRequirementEntity.setWorkInterval(data.getWorkInterval());
            shortJobRequirementEntity.setWorkIntervalDesc(data.getWorkIntervalDesc());
            shortJobRequirementEntity.setAcceptShift(data.getAcceptShift());
            shortJobRequirementEntity.setCityCat(data.getAreaCat());
        }

        return shortJobRequirementEntity;
    }

    /**
     * Copies the layout flags and background link back. No background file entity is built for the
     * save request.
     */
    public ResumeV2LayoutEntity transformShortResumeLayoutApiEntity(ShortResumeLayoutEntity data) {

        ResumeV2LayoutEntity layoutEntity = new ResumeV2LayoutEntity();

        if (data != null) {
            layoutEntity.setBasic(data.getBasic());
            layoutEntity.setEducation(data.getEducation());
            layoutEntity.setJobExperience(data.getJobExperience());
            layoutEntity.setLanguage(data.getLanguage());
            layoutEntity.setSearch(data.getSearch());
            layoutEntity.setSkill(data.getSkill());
            layoutEntity.setBackgroundLink(data.getBackgroundLink());
        }

        return layoutEntity;
    }


    /**
     * A null API result counts as a failure here and is passed to Api.newErrorModelFromEntity. A
     * success without data gives an entry with default progress and completion values.
     */
    public UpdateShortResumeEntryResult transformUpdateShortResume(ApiResultEntity<ResumeShortUpdateCompletedEntity> apiResultEntity) {
        UpdateShortResumeEntryResult result = new UpdateShortResumeEntryResult();
        if (apiResultEntity != null && apiResultEntity.getSuccess()) {
            result.setOK();
            UpdateShortResumeEntry entry = new UpdateShortResumeEntry();
            if(apiResultEntity.getData() != null){
                entry.setProgressTotal(apiResultEntity.getData().getProgressTotal());
                entry.setIsCompleted(apiResultEntity.getData().getIsCompleted());
            }
            result.setPayload(entry);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Data for creating a resume: cloneable resumes, short-resume categories, a hint, enabled
     * features and PDF-resume quota. A success without data gives all-empty values rather than no
     * payload.
     */
    public GetCreateResumeDataResult transformGetCreateResumeData(ApiResultEntity<ResumeCreateDataEntity> apiResultEntity) {
        GetCreateResumeDataResult result = new GetCreateResumeDataResult();
        if (apiResultEntity != null && apiResultEntity.getSuccess()) {
            result.setOK();
            GetCreateResumeData getCreateResumeEntry;
            if (apiResultEntity.getData() != null) {

                List<ResumeCloneEntry> cloneList = transformResumeCloneList(apiResultEntity.getData().getCloneList());
                List<ShortResumeCategoryGroupEntry> categoryEntry = transformShortResumeCategory(apiResultEntity.getData().getShortResumeGroup());
                String hintData = apiResultEntity.getData().getShortResumeHint();
                List<CreateResumeFeature> features = CreateResumeFeature.getByApiList(apiResultEntity.getData().getFeature());

                UploadAiResumeFileInfo fileInfo;
                // Quota counts are copied as they are, and null texts become empty strings. A
                // missing PDF block uses UploadAiResumeFileInfo.getEmptyData().
                if (apiResultEntity.getData().getPdfResume() != null) {
                    fileInfo = new UploadAiResumeFileInfo(
                            getValue(apiResultEntity.getData().getPdfResume().getMenuTitle(), ""),
                            getValue(apiResultEntity.getData().getPdfResume().getMenuHint(), ""),
                            apiResultEntity.getData().getPdfResume().getUsedQuota(),
                            apiResultEntity.getData().getPdfResume().getLimitQuota(),
                            getValue(apiResultEntity.getData().getPdfResume().getQuotaDescription(), "")
                    );
                } else {
                    fileInfo = UploadAiResumeFileInfo.getEmptyData();
                }

                getCreateResumeEntry = new GetCreateResumeData(
                        cloneList, categoryEntry, hintData, features, fileInfo
                );
            } else {
                getCreateResumeEntry = new GetCreateResumeData(
                        Collections.emptyList(), Collections.emptyList(), "", Collections.emptyList(), UploadAiResumeFileInfo.getEmptyData()
                );
            }
            result.setPayload(getCreateResumeEntry);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Skips null entries. The resume type defaults to NORMAL and changes only when the integer
     * matches SHORT or HIGH_END, so unknown type numbers read as NORMAL.
     */
    private List<ResumeCloneEntry> transformResumeCloneList(List<ResumeCloneListEntity> data) {

        List<ResumeCloneEntry> resumeCloneList = new ArrayList<>();

        if (data != null) {

            for (ResumeCloneListEntity entity : data) {

                if (entity != null) {
                    ResumeCloneEntry cloneEntry = new ResumeCloneEntry();
                    cloneEntry.setVersionNo(entity.getVersionNo());
                    cloneEntry.setResumeName(entity.getResumeName());
                    cloneEntry.setMaster(entity.getIsMaster());
                    cloneEntry.setMapShortResumeCategory(entity.getMapShortResumeCategory());

                    cloneEntry.setResumeType(ResumeType.NORMAL);
                    if (entity.getResumeType() == ResumeType.SHORT.getType()) {
                        cloneEntry.setResumeType(ResumeType.SHORT);
                    } else if(entity.getResumeType() == ResumeType.HIGH_END.getType()){
                        cloneEntry.setResumeType(ResumeType.HIGH_END);
                    }

                    resumeCloneList.add(cloneEntry);
                }
            }
        }

        return resumeCloneList;

    }

    /**
     * Skips null groups and maps each remaining group's category list. A null input gives an empty
     * list.
     */
    private List<ShortResumeCategoryGroupEntry> transformShortResumeCategory(List<ShortResumeCategoryGroupEntity> data) {

        List<ShortResumeCategoryGroupEntry> groupEntryList = new ArrayList<>();

        if (data != null) {

            for (ShortResumeCategoryGroupEntity group : data) {
                if (group != null) {

                    ShortResumeCategoryGroupEntry groupEntry = transformShortResumeCategoryGroupEntity(group);
                    groupEntryList.add(groupEntry);
                }
            }
        }

        return groupEntryList;

    }

    /**
     * A group with no category list becomes ShortResumeCategoryGroupEntry.empty(). Null categories
     * are skipped, and null ids or names become empty strings.
     */
    private ShortResumeCategoryGroupEntry transformShortResumeCategoryGroupEntity(ShortResumeCategoryGroupEntity entity) {

        ShortResumeCategoryGroupEntry groupEntry = ShortResumeCategoryGroupEntry.empty();

        if (entity != null && entity.getList() != null) {

            List<CategoryBaseEntry> catEntryList = new ArrayList<>();

            for (CategoryBaseEntity categoryBaseEntity : entity.getList()) {
                if (categoryBaseEntity != null) {
                    String id = categoryBaseEntity.getId()!=null? categoryBaseEntity.getId():"";
                    String name = categoryBaseEntity.getName()!=null? categoryBaseEntity.getName():"";
                    catEntryList.add(new CategoryBaseEntry(
                            id, name));
                }
            }

            groupEntry = new ShortResumeCategoryGroupEntry(catEntryList);
        }

        return groupEntry;
    }

    /**
     * Recommended jobs after a resume is completed. A null API result returns the result with
     * neither OK nor fail set. A success without pagination leaves the job list and page fields
     * unset.
     */
    public GetResumeRecommendDataResult transformResumeRecommendDataResult(final ApiResultEntity<CompletedResumeRecommendEntity> apiResultEntity) {
        GetResumeRecommendDataResult result = new GetResumeRecommendDataResult();
        if (apiResultEntity != null) {
            if (apiResultEntity.getSuccess()) {
                result.setOK();
                ResumeRecommendData dataEntity = new ResumeRecommendData();
                CompletedResumeRecommendEntity entityData = apiResultEntity.getData();
                if(entityData != null) {
                    dataEntity.setPageType(entityData.getPageType());
                    dataEntity.setResumeStatus(entityData.getResumeStatus());

                    PaginationEntity<RecommendListEntity> pagination = entityData.getRecommendList();
                    if(pagination != null) {
                        dataEntity.setPage(pagination.getPage());
                        dataEntity.setPageCount(pagination.getPageCount());
                        dataEntity.setPageSize(pagination.getPageSize());
                        dataEntity.setRecordCount(pagination.getRecordCount());
                        PaginationResult<Job> paginationResult = new PaginationResult<>();
                        // Api.bindPaginationEntity copies paging metadata, then the content is
                        // replaced with mapped jobs. The result pairs the server's page numbers
                        // with this mapper's own Job list.
                        Api.bindPaginationEntity(paginationResult, pagination);

                        paginationResult.setContent(transformJobListEntry(pagination.getList()));
                        dataEntity.setJobList(paginationResult);
                    }

                }
                result.setPayload(dataEntity);
            } else {
                result.setFail();
                result.setError(Api.newErrorModelFromEntity(apiResultEntity));
            }
        }
        return result;
    }


    /**
     * Null and empty inputs return a new empty list. Null rows are skipped, and each job is
     * converted with a null second argument to toJob.
     */
    private List<Job> transformJobListEntry(List<RecommendListEntity> recommendEntityList) {
        List<Job> jobList = new ArrayList<>();
        if(recommendEntityList == null || recommendEntityList.isEmpty()) {
            return jobList;
        }
        for(RecommendListEntity jobEntry : recommendEntityList) {
            if(jobEntry != null) {
                jobList.add(TransToJobExtensionKt.toJob(jobEntry, null));
            }
        }
        return jobList;
    }

    /**
     * Reuses GetCreateResumeData and fills only the category groups. The other four fields are
     * always empty, whatever the server sent.
     */
    public GetShortResumeCategoryResult transformShortResumeCategory(ApiResultEntity<ShortResumeCategoryEntity> apiResultEntity) {
        GetShortResumeCategoryResult result = new GetShortResumeCategoryResult();
        if (apiResultEntity != null && apiResultEntity.getSuccess()) {
            result.setOK();
            GetCreateResumeData shortResumeCategoryEntity;
            if (apiResultEntity.getData() != null) {
                List<ShortResumeCategoryGroupEntry> categoryEntry =
                        transformShortResumeCategory(apiResultEntity.getData().getShortResumeGroup());
                shortResumeCategoryEntity = new GetCreateResumeData(
                        Collections.emptyList(), categoryEntry, "", Collections.emptyList(), UploadAiResumeFileInfo.getEmptyData()
                );
            } else {
                shortResumeCategoryEntity = new GetCreateResumeData(
                        Collections.emptyList(), Collections.emptyList(), "", Collections.emptyList(), UploadAiResumeFileInfo.getEmptyData()
                );
            }
            result.setPayload(shortResumeCategoryEntity);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Always reports OK, whatever the HTTP code; callers judge the outcome from the code in the
     * payload. The header count is 0 when headers are absent, and the ETag is empty when neither
     * key is found.
     */
    public GetResumePhotoHeaderResult transformPhotoHeader(Response<Void> response) {
        GetResumePhotoHeaderResult result = new GetResumePhotoHeaderResult();
        result.setOK();

        result.setPayload(new ResumePhotoResponseHeader(
                response.code(),
                response.headers() != null ? response.headers().size() : 0,
                getHeaderValue(response.headers(), CAPP_ETAG, CAPP_ETAG.toUpperCase())
        ));

        return result;
    }

    /**
     * Share link and version number. A success without data gives an empty Data payload, while a
     * null API result is treated as a failure.
     */
    public GetShareResumeLinkResult transformShareResumeLink(ApiResultEntity<ResumeShareLinkEntity>  apiResultEntity) {
        GetShareResumeLinkResult result = new GetShareResumeLinkResult();
        if (apiResultEntity != null && apiResultEntity.getSuccess()) {
            result.setOK();
            GetShareResumeLinkResult.Data data = new GetShareResumeLinkResult.Data();
            ResumeShareLinkEntity entity = apiResultEntity.getData();
            if(entity != null) {
                data.setShareLink(entity.getShareLink());
                data.setVersionNo(entity.getVersionNo());
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Master-resume summary, including the total resume count. A success without data gives a Data
     * payload with defaults.
     */
    public GetMasterResumeResult transformMasterResumeInfo(ApiResultEntity<MasterResumeInfoEntity> apiResultEntity) {
        GetMasterResumeResult result = new GetMasterResumeResult();
        if(apiResultEntity.getSuccess()) {
            result.setOK();
            GetMasterResumeResult.Data data = new GetMasterResumeResult.Data();
            MasterResumeInfoEntity entity = apiResultEntity.getData();
            if(entity != null) {
                data.setVersionNo(entity.getVersionNo());
                data.setResumeName(entity.getResumeName());
                data.setResumeType(entity.getType());
                data.setResumeStatus(entity.getStatus());
                data.setResumeTotalCount(entity.getTotalResume());
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }

    /**
     * Static ad-page mapper. Index and ad lists default to empty lists and are replaced only when
     * present. Each ad maps one-to-one, so the ad list keeps the size and order of the entity
     * list.
     */
    public static AdList transform(AdPaginationEntity entity) {
        AdList result = new AdList();
        result.setIndex(Collections.<Integer>emptyList());
        result.setAdList(Collections.<BaseAdModel>emptyList());
        if (entity != null) {
            if (entity.getIndex() != null) {
                List<Integer> indexList = entity.getIndex();
                result.setIndex(new ArrayList<>(indexList));
            }
            if (entity.getList() != null) {
                List<AdListEntity> adList = entity.getList();
                List<BaseAdModel> transformedList = new ArrayList<>(adList.size());
                for (AdListEntity adListEntity : adList) {
                    transformedList.add(transformBaseAd(adListEntity));
                }
                result.setAdList(transformedList);
            }
        }

        return result;
    }

    /**
     * Resume-clinic giver card. The givers pass through transformListAdListEntity, which drops
     * null results. The go-to action uses transformBaseAd directly and is null when absent.
     */
    public GetBigGiftV2Result transformBigGift(ApiResultEntity<ResumeClinicRecommendGiverEntity>  apiResultEntity) {
        GetBigGiftV2Result result = new GetBigGiftV2Result();
        if (apiResultEntity != null && apiResultEntity.getSuccess()) {
            result.setOK();
            GetBigGiftV2Result.Data data = new GetBigGiftV2Result.Data();
            ResumeClinicRecommendGiverEntity entity = apiResultEntity.getData();
            if(entity != null) {
                data.setTitle(entity.getTitle());
                data.setContent(entity.getContent());
                data.setGivierList(transformListAdListEntity(entity.getGivers()));
                data.setPerformAction(transformBaseAd(entity.getGoTo()));
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResultEntity));
        }
        return result;
    }


    /**
     * Static mapper shared by every ad conversion in this mapper. It returns null only for a null
     * entity, and every other field gets an empty default.
     */
    public static BaseAdModel transformBaseAd(AdListEntity entity) {
        if (entity == null) {
            return null;
        }
        // The view-tracking list holds the single view URL or nothing. Empty strings are treated
        // as absent by TextUtils.isEmpty.
        List<String> viewUrlList = !TextUtils.isEmpty(entity.getViewAd())
                ? Collections.singletonList(entity.getViewAd())
                : Collections.emptyList();
        // Click tracking can hold up to two URLs, the ad click first and then the second click
        // URL, each added only when non-empty.
        List<String> clickUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(entity.getClickAd())) {
            clickUrlList.add(entity.getClickAd());
        }
        if (!TextUtils.isEmpty(entity.getClickNcc())) {
            clickUrlList.add(entity.getClickNcc());
        }

        List<String> descList = entity.getWords() != null? new ArrayList<>(entity.getWords()) : Collections.emptyList();
        // The raw query string is split into a key-to-value map for the action. The unsplit string
        // is also kept and passed separately to the model.
        Map<String, String> clickParam = entity.getParam() != null? ParserUtil.splitQuery(entity.getParam()) : Collections.emptyMap();

        // Extra keys are collected into a HashMap, so a repeated key keeps its last value. Null
        // extra entries are skipped.
        Map<String, String> extraList = Collections.emptyMap();
        if(entity.getExtra() != null) {
            extraList = new HashMap<>();
            for (AdExtraEntity extraEntity : entity.getExtra()) {
                if(extraEntity != null) {
                    extraList.put(extraEntity.getExtraKey(), extraEntity.getExtraValue());
                }
            }
        }

        return new BaseAdModel(
                entity.getId(),
                entity.getImage() != null? entity.getImage() : "",
                descList,
                entity.getSource() != null? entity.getSource() : "",
                viewUrlList,
                clickUrlList,
                BaseAdModelUiType.getByApiValue(entity.getUi()),
                BaseAdModelActionType.getByActionValue(entity.getAction()),
                clickParam,
                entity.getParam() != null? entity.getParam() : "",
                extraList,
                entity.getTag() != null? entity.getTag() : "",
                "",
                BaseAdModel.BaseAdEntryPoint.DEFAULT); 
    }

    /**
     * Result of a direct document upload. Only a successful response with code 204 counts, so a
     * 200 is reported as a failure. A null response returns the result with no status set.
     */
    public FileUploadResult transformUploadFileViaDocument(Response entity, String fileId) {
        FileUploadResult result = new FileUploadResult();
        if(entity != null) {

            if(entity.isSuccessful() && entity.code() == 204) {
                result.setOK();
                FileUploadResult.Data data = new FileUploadResult.Data();
                data.setFileId(fileId);
                result.setPayload(data);
            } else {
                String errorBodyMsg = getContext().getString(com.m104.presentation.R.string.cp_txt_upload_fail);
                // The error body replaces the localized default message when present. Reading it
                // consumes the body, and a failed read is only logged, which keeps the default
                // message.
                try {
                    errorBodyMsg = entity.errorBody() != null ? entity.errorBody().string() : errorBodyMsg;
                } catch (Exception e) {
                    Timber.i("errorBody: %s", e.getMessage());
                }
                result.setFail();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrMessage(errorBodyMsg);
                errorModel.setErrCode(String.valueOf(entity.code()));
                result.setError(errorModel);
            }
        }

        return result;
    }


    /**
     * Upload-token response. The file and thumbnail tokens become ids, with null replaced by an
     * empty string. A success without data gives an empty Data payload.
     */
    public FileUploadResult transformUploadFile(ApiResultEntity<ResumeV3FileTokenEntity> entity) {
        FileUploadResult uploadResult = new FileUploadResult();
        if (entity.getSuccess()) {
            uploadResult.setOK();
            FileUploadResult.Data data = new FileUploadResult.Data();
            if (entity.getData() != null) {
                data.setFileId(getValue(entity.getData().getFileToken(), ""));
                data.setThumbnailId(getValue(entity.getData().getThumbnailToken(), ""));
            }
            uploadResult.setPayload(data);
        } else {
            uploadResult.setFail();
            uploadResult.setError(Api.newErrorModelFromEntity(entity));
        }
        return uploadResult;
    }

    /**
     * AI PDF-resume status. Text fields default to empty strings. A success without data still
     * sets a FAILED payload with a fixed title and message, so callers always get a status to
     * show.
     */
    public UploadAiResumeResult transToUploadAiResumeResult(ApiResultEntity<AiPdfResumeStatusEntity> entity) {
        UploadAiResumeResult uploadResult = new UploadAiResumeResult();
        if (entity.getSuccess()) {
            uploadResult.setOK();
            if(entity.getData() != null) {
                String recordId = getValue(entity.getData().getRecordId(), "");
                UploadAiResumeStatus status
                        = UploadAiResumeStatus.getByApiValue(entity.getData().getStatus());
                String title = getValue(entity.getData().getTitle(), "");
                String message = getValue(entity.getData().getText(), "");
                uploadResult.setPayload(new UploadAiResumeResult.Data(
                        recordId, status, title, message));
            } else {
                uploadResult.setPayload(new UploadAiResumeResult.Data(
                        "", UploadAiResumeStatus.FAILED, "上傳失敗", "api異常"));
            }
        } else {
            uploadResult.setFail();
            uploadResult.setError(Api.newErrorModelFromEntity(entity));
        }
        return uploadResult;
    }

    /**
     * Builds the autobiography save request from plain texts, Base64-encoding both. No cached
     * entity is involved, so only these two fields are sent.
     */
    public ResumeAutobiographyEntity transformResumeAutobiographyEntity(String chineseAuto, String englishAuto) {
        ResumeAutobiographyEntity result = new ResumeAutobiographyEntity();
        result.setChineseAutobio(toBase64NoWrap(chineseAuto));
        result.setEnglishAutobio(toBase64NoWrap(englishAuto));
        return result;
    }

    /**
     * Id-and-message response. getData() must be non-null on success. Null or empty values both
     * become empty strings.
     */
    public SimpleIdResult transformMsgAndIdEntity(ApiResultEntity<MsgAndIdEntity> entityApiResultEntity) {
        SimpleIdResult result = new SimpleIdResult();
        if (entityApiResultEntity.getSuccess()) {
            result.setOK();
            String id = (entityApiResultEntity.getData().getId() != null
                    && !entityApiResultEntity.getData().getId().isEmpty()) ? entityApiResultEntity.getData().getId() : "";

            String msg = (entityApiResultEntity.getData().getMsg() != null
                    && !entityApiResultEntity.getData().getMsg().isEmpty()) ? entityApiResultEntity.getData().getMsg() : "";

            result.setPayload(new SimpleIdResult.Data(id, msg));
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(entityApiResultEntity));
        }
        return result;
    }

    /**
     * Tries each key in order and returns the first non-empty value. Null keys are skipped, and
     * when nothing matches the result is an empty string.
     */
    private String getHeaderValue(Headers headers, String... keys) {
        for (String key : keys) {
            if (key == null) continue;
            String value = getHeaderValue(headers, key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /**
     * Null headers or a missing header both give an empty string, never null.
     */
    private String getHeaderValue(Headers header, String key) {
        return StringUtils.orEmpty(header != null && header.get(key) != null ? header.get(key) : "");
    }

    /**
     * Replaces only null. An empty string is returned unchanged rather than swapped for the
     * default.
     */
    private String getValue(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

}
