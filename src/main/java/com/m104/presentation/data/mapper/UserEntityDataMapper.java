/*
 * Converts API response entities from the job-site client library into the app's result and model
 * objects, and converts a few edited models back into request entities. Most public methods take
 * an ApiResultEntity and check its success flag. On success they mark the result OK and build a
 * payload from its data. On failure they mark it failed and attach an error model built from the
 * same entity. Small per-item transforms (phones, education, jobs, seniority, languages, dialects,
 * id/value pairs) are shared by the larger resume mappers and by the reverse mappers used for
 * saving. The base-class context supplies localized labels, and one resume overview path calls an
 * HTML API synchronously to attach preview URLs.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;
import android.text.TextUtils;

import com.m104.cac.m104v2api.api.ad.entity.AdExtraEntity;
import com.m104.cac.m104v2api.api.ad.entity.AdListEntity;
import com.m104.cac.m104v2api.api.applymsg.entity.ApplyMsgEntity;
import com.m104.cac.m104v2api.api.general.entity.ApiResultEntity;
import com.m104.cac.m104v2api.api.general.entity.IdValueEntity;
import com.m104.cac.m104v2api.api.general.entity.MsgAndIdEntity;
import com.m104.cac.m104v2api.api.general.entity.PaginationEntity;
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;
import com.m104.cac.m104v2api.api.notify.entity.BadgeEntity;
import com.m104.cac.m104v2api.api.notify.entity.NotifyGetSettingEntity;
import com.m104.cac.m104v2api.api.resume.entity.AvailableResumeEntity;
import com.m104.cac.m104v2api.api.resume.entity.ChineseDialectEntity;
import com.m104.cac.m104v2api.api.resume.entity.DisableTypeEntity;
import com.m104.cac.m104v2api.api.resume.entity.EducationEntity;
import com.m104.cac.m104v2api.api.resume.entity.JobExperienceEntity;
import com.m104.cac.m104v2api.api.resume.entity.LanguageEntity;
import com.m104.cac.m104v2api.api.resume.entity.PhoneEntity;
import com.m104.cac.m104v2api.api.resume.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAttachmentEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAutobiographyEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeAvailableEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeExperienceEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeFileEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeProfileEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeRecommendEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeSkillEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeStatusEntity;
import com.m104.cac.m104v2api.api.resume.entity.SeniorityEntity;
import com.m104.cac.m104v2api.api.resume.entity.SeniorityListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.MasterResumeInfoEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeBaseEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeExcludeEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeExcludeInvoiceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeExcludeValidationEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeListEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeListResultEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeSettingEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeValidationEntity;
import com.m104.cac.m104v2api.api.track.entity.FirebaseJobInformationEntity;
import com.m104.cac.m104v2api.api.track.entity.FirebaseResumeInformationEntity;
import com.m104.cac.m104v2api.api.user.entity.Base64PictureEntity;
import com.m104.cac.m104v2api.api.user.entity.RefreshPictureEntity;
import com.m104.cac.m104v2api.api.user.entity.UserInfoV2Entity;
import com.m104.cac.m104v2api.api.user.entity.UserRoleResponseEntity;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.helper.AuthenticationHelper;
import com.m104.presentation.app_core.view.utils.StringUtils;
import com.m104.presentation.data.DeviceHelper;
import com.m104.presentation.data.entity.UserEntityTest;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.domain.UserOld;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListIsValidResult;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListResult;
import com.m104.presentation.domain.function.user.interactor.model.ChineseDialectData;
import com.m104.presentation.domain.function.user.interactor.model.DisableData;
import com.m104.presentation.domain.function.user.interactor.model.DisableType;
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
import com.m104.presentation.domain.function.user.interactor.model.GetResumeProfileResult;
import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult;
import com.m104.presentation.domain.function.user.interactor.model.GetShouldRefreshAvatarResult;
import com.m104.presentation.domain.function.user.interactor.model.GetUserResult;
import com.m104.presentation.domain.function.user.interactor.model.GetUserRolesResult;
import com.m104.presentation.domain.function.user.interactor.model.IdValueData;
import com.m104.presentation.domain.function.user.interactor.model.JobExperienceData;
import com.m104.presentation.domain.function.user.interactor.model.LanguageData;
import com.m104.presentation.domain.function.user.interactor.model.PhoneData;
import com.m104.presentation.domain.function.user.interactor.model.RecommenderData;
import com.m104.presentation.domain.function.user.interactor.model.RecommenderDataResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeAttachmentResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeAutobiographyResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeBaseModel;
import com.m104.presentation.domain.function.user.interactor.model.ResumeEducationResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeExperienceResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeFileData;
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobExperienceResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeJobRequirementResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus;
import com.m104.presentation.domain.function.user.interactor.model.ResumeRecommendResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeSeniorityResult;
import com.m104.presentation.domain.function.user.interactor.model.ResumeSkillResult;
import com.m104.presentation.domain.function.user.interactor.model.SeniorityData;
import com.m104.presentation.domain.function.user.interactor.model.SeniorityListItemData;
import com.m104.presentation.domain.function.user.interactor.model.UserRole;
import com.m104.presentation.domain.model.AvailableResume;
import com.m104.presentation.domain.model.Base64Result;
import com.m104.presentation.domain.model.CoverLetterModel;
import com.m104.presentation.domain.model.CoverLetterType;
import com.m104.presentation.domain.model.company_block_list.CompanyBlockInvalidData;
import com.m104.presentation.domain.model.company_block_list.CompanyBlockVerificationType;
import com.m104.presentation.domain.model.job.RecruitmentEnthusiasm;
import com.m104.presentation.feature.c_profile.view.model.ResumeStatus;
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus;
import com.m104.presentation.model.BaseAdModel;
import com.m104.presentation.model.BaseAdModelActionType;
import com.m104.presentation.model.BaseAdModelUiType;
import com.m104.presentation.model.ResumeType;
import com.m104.presentation.model.User;
import com.m104.presentation.util.utilities.ParserUtil;
import com.m104.presentation.util.utilities.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

import okhttp3.Headers;

import retrofit2.Response;

/**
 * Injected as a singleton, so a single instance and its HtmlApi serve every caller. The only field
 * is that HtmlApi. Apart from the blocking preview lookup, each method only reads its arguments
 * and the context and returns a newly built object.
 */
@Singleton
public class UserEntityDataMapper extends BaseEntityDataMapper {

    /**
     * Used only by transformResumeOverviewV2 to look up one preview URL per resume; it is
     * constructed here directly rather than injected.
     */
    private final HtmlApi mHtmlApi = new HtmlApi();

    /**
     * The context is handed to BaseEntityDataMapper and read back through getContext, which the
     * cover-letter and seniority mappers use to load localized label strings.
     */
    @Inject
    public UserEntityDataMapper(Context context) {
        super(context);
    }

    /**
     * Maps the analytics tag lookup. A present entity yields Data built from its id and remark. A
     * successful call with null data still gets a payload, built from the no-argument Data
     * constructor, so an OK result always carries Data.
     */
    public GetGoogleAnalyticsTagResult transformGoogleAnalyticsTag(ApiResultEntity<MsgAndIdEntity> apiResult) {
        GetGoogleAnalyticsTagResult result = new GetGoogleAnalyticsTagResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            MsgAndIdEntity gaEntity = apiResult.getData();
            GetGoogleAnalyticsTagResult.Data data = gaEntity != null
                    ? new GetGoogleAnalyticsTagResult.Data(gaEntity.getId(), gaEntity.getRemark())
                    : new GetGoogleAnalyticsTagResult.Data();
            result.setPayload(data);
        } else {
            result.setFail();
            // No payload is set on failure; the error model is derived from the same response
            // entity, so callers must check the status before reading the payload.
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Maps job details for analytics tracking. Every string goes through StringUtils.orEmpty and
     * every id/value field through the null-tolerant helpers, so a partly filled entity still
     * produces a complete Data. A null entity produces Data.generate() instead.
     */
    public FirebaseJobInformationResult transformFirebaseJobInfoAction(ApiResultEntity<FirebaseJobInformationEntity> apiResult) {
        FirebaseJobInformationResult result = new FirebaseJobInformationResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            FirebaseJobInformationEntity jobInfo = apiResult.getData();
            FirebaseJobInformationResult.Data data;
            if (jobInfo != null) {
                // The HR activity tag is normalized with orEmpty before lookup, so getByJobTag
                // never receives null from this call.
                RecruitmentEnthusiasm recruitmentEnthusiasm = RecruitmentEnthusiasm.Companion
                        .getByJobTag(StringUtils.orEmpty(jobInfo.getHrActiveTag()));
                data = new FirebaseJobInformationResult.Data(
                        StringUtils.orEmpty(jobInfo.getJobNo()),
                        StringUtils.orEmpty(jobInfo.getCustNo()),
                        StringUtils.orEmpty(jobInfo.getName()),
                        StringUtils.orEmpty(jobInfo.getJob()),
                        transformIdValueData(jobInfo.getRole()),
                        transformIdValueData(jobInfo.getCompanyIndustry()),
                        transformIdValueData(jobInfo.getJobArea()),
                        transformIdValueDataList(jobInfo.getJobCategories()),
                        recruitmentEnthusiasm,
                        transformIdValueDataList(jobInfo.getLanguages()),
                        transformIdValueDataList(jobInfo.getPcsSkills()),
                        transformIdValueDataList(jobInfo.getJobSkills()),
                        transformIdValueDataList(jobInfo.getCerts())
                );
            } else {
                // On success the payload is always set, falling back to the generated Data when
                // the response carried no job information.
                data = FirebaseJobInformationResult.Data.generate();
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Same pattern as the job variant, for resume analytics data. Progress is passed through
     * unchanged, age is a single id/value pair, and the role, category, industry, area and
     * experience category fields are lists that default to empty when absent.
     */
    public FirebaseResumeInformationResult transformFirebaseResumeInfoAction(ApiResultEntity<FirebaseResumeInformationEntity> apiResult) {
        FirebaseResumeInformationResult result = new FirebaseResumeInformationResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            FirebaseResumeInformationEntity resumeInfo = apiResult.getData();
            FirebaseResumeInformationResult.Data data;
            if (resumeInfo != null) {
                data = new FirebaseResumeInformationResult.Data(
                        StringUtils.orEmpty(resumeInfo.getPersona()),
                        resumeInfo.getProgress(),
                        transformIdValueData(resumeInfo.getAge()),
                        transformIdValueDataList(resumeInfo.getRoles()),
                        transformIdValueDataList(resumeInfo.getJobCategories()),
                        transformIdValueDataList(resumeInfo.getIndustries()),
                        transformIdValueDataList(resumeInfo.getJobAreas()),
                        transformIdValueDataList(resumeInfo.getJobExperineceCategories())
                );
            } else {
                data = FirebaseResumeInformationResult.Data.generate();
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * A null entity maps to IdValueData.generate(), and a null id or name becomes an empty string,
     * so callers can pass optional entity fields straight in.
     */
    public IdValueData transformIdValueData(IdValueEntity idValueEntity) {
        if (idValueEntity == null) {
            return IdValueData.generate();
        }
        return new IdValueData(
                StringUtils.orEmpty(idValueEntity.getId()),
                StringUtils.orEmpty(idValueEntity.getName())
        );
    }

    /**
     * A null input list gives a new, empty, mutable synchronized list. A non-null list maps every
     * element through transformIdValueData, so null elements become generated placeholders rather
     * than being dropped. Example: [null, (id "1", name null)] gives [generate(), ("1", "")].
     */
    private List<IdValueData> transformIdValueDataList(List<IdValueEntity> idValueEntityList) {
        List<IdValueData> result;
        if (idValueEntityList != null) {
            result = idValueEntityList
                    .stream()
                    .map(this::transformIdValueData)
                    .collect(Collectors.toList());
        } else {
            result = Collections.synchronizedList(new ArrayList<>());
        }
        return result;
    }

    /**
     * Maps the dedicated available-resume endpoint. If the entity is null, or its resume list is
     * null, the corresponding Data fields keep their defaults while the result is still OK with a
     * payload.
     */
    public GetAvailableResumeResult transformAvailableResume(ApiResultEntity<ResumeAvailableEntity> apiResult) {
        final GetAvailableResumeResult result = new GetAvailableResumeResult();
        if (apiResult.getSuccess()) {
            result.setOK();

            ResumeAvailableEntity entity = apiResult.getData();
            GetAvailableResumeResult.Data data = new GetAvailableResumeResult.Data();
            if (entity != null) {
                // The count comes from the server's count field through Api.Response.getCount, not
                // from the list size, so the two values are independent.
                data.setCount(Api.Response.getCount(entity.getCount()));
                List<AvailableResumeEntity> entityList = entity.getResume();
                if (entityList != null) {
                    data.setResumeList(entityList.stream().map((resumeEntity) -> {
                        AvailableResume resume = new AvailableResume();
                        // Only non-null version numbers and names overwrite AvailableResume's
                        // defaults, so missing values keep whatever the model initializes them to.
                        if (resumeEntity.getVersionNo() != null) {
                            resume.resumeNo = resumeEntity.getVersionNo();
                        }
                        if (resumeEntity.getResumeName() != null) {
                            resume.name = resumeEntity.getResumeName();
                        }
                        // The type code goes through ResumeType.Companion.transform; this endpoint
                        // exposes it as getType, while the settings-based variant below reads
                        // getResumeType.
                        resume.resumeType = ResumeType.Companion.transform(resumeEntity.getType());
                        return resume;
                    }).collect(Collectors.toList()));
                }
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Builds the company block list from the exclusion entity. Invoice entries become (invoice,
     * name) pairs in server order, keywords are passed through, and invalid entries become
     * CompanyBlockInvalidData with their source mapped to a verification type.
     */
    public GetCompanyBlockListResult transformCompanyBlockList(ApiResultEntity<ResumeExcludeEntity> apiResult) {
        final GetCompanyBlockListResult result = new GetCompanyBlockListResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            final ResumeExcludeEntity excludeEntity = apiResult.getData();

            List<Pair<String, String>> companyList = new ArrayList<>();
            if (excludeEntity.getInvoiceList() != null) {
                for (ResumeExcludeInvoiceEntity companyEntity : excludeEntity.getInvoiceList()) {
                    Pair<String, String> pair = new Pair<>(companyEntity.getInvoice(), companyEntity.getName());
                    companyList.add(pair);
                }
            }
            List<String> keywordList = new ArrayList<>();
            if (excludeEntity.getKeywordList() != null) {
                // The keyword list returned by the entity is assigned directly, not copied here; a
                // null list leaves the new empty list in place.
                keywordList = excludeEntity.getKeywordList();
            }

            List<CompanyBlockInvalidData> invalidList = new ArrayList<>();
            // Each invalid entry keeps its original index, input and reason; only the source is
            // converted, through CompanyBlockVerificationType.getByApiValue.
            for (ResumeValidationEntity companyInvalidEntity : excludeEntity.getInvalid()) {
                invalidList.add(new CompanyBlockInvalidData(
                        companyInvalidEntity.getIndex(),
                        companyInvalidEntity.getInput(),
                        companyInvalidEntity.getReason(),
                        CompanyBlockVerificationType.getByApiValue(companyInvalidEntity.getSource())
                ));
            }
            // Constructor order is keywords, then company pairs, then invalid entries.
            result.setPayload(new GetCompanyBlockListResult.Data(keywordList, companyList, invalidList));
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Builds the cover letter list from the paginated response's list. Display names are generated
     * locally rather than taken from the server.
     */
    public GetCoverLetterResult transformCoverLetterList(ApiResultEntity<PaginationEntity<ApplyMsgEntity>> apiResult) {
        GetCoverLetterResult result = new GetCoverLetterResult();
        if (apiResult.getSuccess()) {
            result.setOK();

            final List<ApplyMsgEntity> applyMsgEntityList = apiResult.getData().getList();
            GetCoverLetterResult.Data dataList = new GetCoverLetterResult.Data();
            List<CoverLetterModel> coverLetterList = new ArrayList<>();
            // The counter advances only for custom letters and starts at 1. Example: types
            // [CUSTOM, other, CUSTOM] give the custom label followed by 1, the system default
            // label, then the custom label followed by 2.
            int customCoverLetterIndex = 1;
            for (ApplyMsgEntity applyMsgEntity : applyMsgEntityList) {
                CoverLetterType type = CoverLetterType.Companion.getByApiValue(applyMsgEntity.getRaType());
                // Any type other than CUSTOM keeps the system default label.
                String name = getContext().getString(com.m104.presentation.R.string.system_default);
                if (type == CoverLetterType.CUSTOM) {
                    name = getContext().getString(com.m104.presentation.R.string.custom_cover_letter) + customCoverLetterIndex;
                    customCoverLetterIndex++;
                }
                // Each model gets the server id, the generated name, the message text, the mapped
                // type and the input time formatted through TimeUtil.formatTimeInSeconds.
                coverLetterList.add(new CoverLetterModel(
                        applyMsgEntity.getRaId(),
                        name,
                        applyMsgEntity.getRaMsg(),
                        type,
                        TimeUtil.formatTimeInSeconds(applyMsgEntity.getRaInputDateUtc())
                ));
            }
            dataList.setCoverLetterList(coverLetterList);
            result.setPayload(dataList);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Maps resume visibility settings. It returns the master switch state, the main resume, four
     * flags passed through unchanged (insurance, direct sale, mortician, job journal), every
     * completed resume and the contact information switch. A successful call with null data is
     * marked OK but gets no payload.
     */
    public GetResumeSettingResult transformResumeSetting(ApiResultEntity<ResumeSettingEntity> apiResult) {
        final GetResumeSettingResult result = new GetResumeSettingResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeSettingEntity entity = apiResult.getData();
            if (entity != null) {
                // Computed once and reused: it is the status of the main resume chosen below and
                // the first argument of the payload.
                ResumeOpenStatus masterSwitchStatus = ResumeOpenStatus.getFromApiValue(entity.getMasterSwitch());
                List<ResumeBaseModel> existResumeList = new ArrayList<>();
                // Every completed resume is copied into a ResumeBaseModel in server order, with
                // its type code converted and its master flag kept.
                if (entity.getCompletedResume() != null) {
                    for (ResumeBaseEntity resumeEntity : entity.getCompletedResume()) {
                        ResumeBaseModel resumeModel = new ResumeBaseModel();
                        resumeModel.setVersionNo(resumeEntity.getVersionNo());
                        resumeModel.setResumeName(resumeEntity.getResumeName());
                        resumeModel.setResumeType(ResumeType.Companion.transform(resumeEntity.getResumeType()));
                        resumeModel.setMaster(resumeEntity.getIsMaster());
                        existResumeList.add(resumeModel);
                    }
                }

                List<ResumeBaseEntity> completedResume = entity.getCompletedResume();
                AvailableResume mainResume = new AvailableResume(); //正履歷
                // The main resume is the completed resume whose version number equals the
                // setting's version number. The loop never breaks, so if several match, the last
                // one wins. Each candidate is built with the master switch state as its status.
                if (completedResume != null && !completedResume.isEmpty()) {
                    for (ResumeBaseEntity resume : completedResume) {
                        if (TextUtils.equals(resume.getVersionNo(), entity.getVersionNo())) {
                            mainResume = transformAvailableResume(resume, masterSwitchStatus);
                        }
                    }
                    // Falls back to the first completed resume when no version matched; this
                    // relies on a fresh AvailableResume keeping an empty resumeNo. A matched
                    // resume whose own version number is empty also takes this fallback. With a
                    // null or empty completed list, the main resume stays a fresh AvailableResume.
                    if (mainResume.resumeNo.isEmpty()) {
                        mainResume = transformAvailableResume(completedResume.get(0), masterSwitchStatus);
                    }
                }

                // Without privacy data the contact switch is UNSUPPORTED; otherwise its status
                // value is mapped through getByApiValue.
                ResumeContactSettingStatus contactInformationSwitchStatus = ResumeContactSettingStatus.UNSUPPORTED;
                if (entity.getPrivacy() != null) {
                    contactInformationSwitchStatus = ResumeContactSettingStatus.getByApiValue(entity.getPrivacy().getStatus());
                }
                // Positional constructor: master switch, main resume, the four pass-through flags
                // in the order insurance, direct sale, mortician, job journal, then the completed
                // resumes and the contact switch.
                result.setPayload(new GetResumeSettingResult.Data(
                        masterSwitchStatus,
                        mainResume,
                        entity.getInsurance(),
                        entity.getDirectSale(),
                        entity.getMortician(),
                        entity.getJobJournal(),
                        existResumeList,
                        contactInformationSwitchStatus
                ));
            }
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Flattens the notification settings into seven push toggles, the company-new-job email flag,
     * the email setting and the resume status. The push and companyNewJob objects are dereferenced
     * directly, so a successful response is expected to carry both.
     */
    public GetNotifySwitchResult transformNotifySwitch(ApiResultEntity<NotifyGetSettingEntity> apiResult) {
        GetNotifySwitchResult result = new GetNotifySwitchResult();
        if (apiResult.getSuccess()) {
            result.setOK();

            result.setPayload(new GetNotifySwitchResult.Data(
                    apiResult.getData().getPush().getBcService(),
                    apiResult.getData().getPush().getBrowsed(),
                    apiResult.getData().getPush().getCall(),
                    apiResult.getData().getPush().getInterview(),
                    apiResult.getData().getPush().getResumeClinic(),
                    apiResult.getData().getPush().getPersonal(),
                    apiResult.getData().getPush().getEvent(),
                    apiResult.getData().getCompanyNewJob().getSendEmail(),
                    apiResult.getData().getEmail(),
                    ResumeStatus.getFromApiValue(apiResult.getData().getResumeStatus())
            ));

        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Stores the raw picture string together with the server timestamp, which becomes the
     * payload's update token.
     */
    public Base64Result transformAvatarBase64Entity(ApiResultEntity<Base64PictureEntity> apiResult) {
        Base64Result result = new Base64Result();
        if (apiResult.getSuccess()) {
            result.setOK();
            Base64Result.Data data = new Base64Result.Data();
            data.setBase64Msg(apiResult.getData().getRaw());
            data.setUpdateToken(apiResult.getData().getTimestamp());
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Reload is true only when the server sends exactly the lowercase string "true"; null, "TRUE"
     * or "1" all give false. The current timestamp is passed through unchanged.
     */
    public GetShouldRefreshAvatarResult transformAvatarUpdateEntity(ApiResultEntity<RefreshPictureEntity> apiResult) {
        GetShouldRefreshAvatarResult result = new GetShouldRefreshAvatarResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            RefreshPictureEntity entity = apiResult.getData();
            GetShouldRefreshAvatarResult.Data data = new GetShouldRefreshAvatarResult.Data(
                    TextUtils.equals("true", entity.getReload()),
                    entity.getCurrentTimestamp()
            );
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }


    /**
     * Builds the available resume list from the settings endpoint instead of the dedicated one.
     * The count here is the size of the completed list. When that list is null, the resume list
     * becomes an immutable empty list and the count keeps its default.
     */
    public GetAvailableResumeResult transformResumeSettingEntityToAvailableResumeV2(ApiResultEntity<ResumeSettingEntity> apiResult) {
        final GetAvailableResumeResult result = new GetAvailableResumeResult();
        if (apiResult.getSuccess()) {
            result.setOK();

            ResumeSettingEntity entity = apiResult.getData();
            GetAvailableResumeResult.Data data = new GetAvailableResumeResult.Data();
            List<ResumeBaseEntity> completedResumeList = entity.getCompletedResume();
            if (completedResumeList != null) {
                data.setCount(completedResumeList.size());
                // Uses the same per-item rule as transformAvailableResume: only non-null version
                // and name overwrite defaults.
                data.setResumeList(completedResumeList.stream().map((resumeEntity) -> {
                    AvailableResume resume = new AvailableResume();
                    if (resumeEntity.getVersionNo() != null) {
                        resume.resumeNo = resumeEntity.getVersionNo();
                    }
                    if (resumeEntity.getResumeName() != null) {
                        resume.name = resumeEntity.getResumeName();
                    }
                    resume.resumeType = ResumeType.Companion.transform(resumeEntity.getResumeType());
                    return resume;
                }).collect(Collectors.toList()));
            } else {
                data.setResumeList(Collections.emptyList());
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Maps the newer resume overview list and attaches a preview URL to each entry. The preview
     * lookup blocks the calling thread once per resume until the HTML API emits, so the time taken
     * grows with the number of resumes.
     */
    public GetResumeOverviewResult transformResumeOverviewV2(final ClientBaseMethod clientBaseMethod, ApiResultEntity<ResumeListResultEntity> apiResult) {
        GetResumeOverviewResult result = new GetResumeOverviewResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            GetResumeOverviewResult.Data data = new GetResumeOverviewResult.Data();
            // A null list becomes an immutable empty list below; a non-null one is presized to its
            // length.
            List<ResumeListEntity> resumeOverviewResponseEntity = apiResult.getData().getResumeList();
            if (resumeOverviewResponseEntity != null) {
                ArrayList<AvailableResume> resumeList = new ArrayList<>(resumeOverviewResponseEntity.size());
                for (ResumeListEntity resumeEntity : resumeOverviewResponseEntity) {
                    AvailableResume resume = new AvailableResume();
                    if (resumeEntity.getVersionNo() != null) {
                        resume.resumeNo = resumeEntity.getVersionNo();
                    }
                    if (resumeEntity.getResumeName() != null) {
                        resume.name = resumeEntity.getResumeName();
                    }
                    if (resumeEntity.getUpdatedTime() != null) {
                        resume.appearDate = resumeEntity.getUpdatedTime();
                    }
                    resume.resumeType = ResumeType.Companion.transform(resumeEntity.getType());
                    // isOpen copies the master flag, so it is true exactly for the master resume,
                    // whatever that resume's status is.
                    resume.isMaster = resumeEntity.getIsMaster();
                    // Inverted from the completion flag: a completed resume has isIncomplete
                    // false.
                    resume.isIncomplete = !resumeEntity.getIsCompleted();
                    resume.isOpen = resumeEntity.getIsMaster();
                    ResumeOpenStatus status = null;
                    // Incomplete resumes are forced to CLOSE; only completed ones have their
                    // status string parsed. Example: a completed resume whose status string parses
                    // to OPEN keeps OPEN, while an incomplete one is CLOSE regardless of its
                    // string.
                    if (resumeEntity.getIsCompleted()) {
                        status = ResumeOpenStatus.getFromApiString(resumeEntity.getStatus());
                    } else {
                        status = ResumeOpenStatus.CLOSE;
                    }
                    resume.status = status;
                    // blockingFirst waits for the first emission and rethrows an error signal, so
                    // a failing preview lookup for any resume aborts the whole mapping rather than
                    // leaving one URL empty.
                    resume.previewUrl = mHtmlApi.getResumePreview(
                            clientBaseMethod,
                            resumeEntity.getVersionNo()
                    ).blockingFirst().getUrl();
                    resumeList.add(resume);
                }
                data.setResumeList(resumeList);
            } else {
                data.setResumeList(Collections.emptyList());
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Static, and needs no instance state. A null entity gives null; otherwise image, source,
     * param and tag default to empty strings, and the URL lists, keyword list and maps default to
     * empty collections.
     */
    public static BaseAdModel transformBaseAd(AdListEntity entity) {
        if (entity == null) return null;


        // Holds at most one impression URL; a null or empty value gives an immutable empty list.
        List<String> viewUrls = !TextUtils.isEmpty(entity.getViewAd()) ?
                Collections.singletonList(entity.getViewAd()) :
                Collections.emptyList();

        // Click URLs keep a fixed order, the ad click URL first and the clickNcc URL second, each
        // added only when non-empty. Example: click ad "" and clickNcc "x" give ["x"].
        List<String> clickUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(entity.getClickAd())) {
            clickUrls.add(entity.getClickAd());
        }
        if (!TextUtils.isEmpty(entity.getClickNcc())) {
            clickUrls.add(entity.getClickNcc());
        }

        List<String> keywords;
        if (entity.getWords() != null) {
            // Placed in a new list built here; a null word list gives an immutable empty list.
            keywords = new ArrayList<>(entity.getWords());
        } else {
            keywords = Collections.emptyList();
        }

        Map<String, String> parameters;
        if (entity.getParam() != null) {
            // The raw parameter string is parsed into a key/value map by ParserUtil.splitQuery and
            // is also passed verbatim further down, so the model carries both forms.
            parameters = ParserUtil.splitQuery(entity.getParam());
        } else {
            parameters = Collections.emptyMap();
        }

        // Null extra entries are skipped, and a repeated key keeps its last value because
        // HashMap.put replaces the earlier one. Example: [(k, 1), null, (k, 2)] gives {k=2}.
        // Without extras the map stays immutable and empty.
        Map<String, String> extra = Collections.emptyMap();
        if (entity.getExtra() != null) {
            extra = new HashMap<>();
            for (AdExtraEntity extraEntity : entity.getExtra()) {
                if (extraEntity != null) {
                    extra.put(extraEntity.getExtraKey(), extraEntity.getExtraValue());
                }
            }
        }

        // The argument after the tag is always an empty string, and every ad mapped here gets the
        // DEFAULT entry point; the UI type and action come from their lookup helpers.
        return new BaseAdModel(
                entity.getId(),
                entity.getImage() != null ? entity.getImage() : "",
                keywords,
                entity.getSource() != null ? entity.getSource() : "",
                viewUrls,
                clickUrls,
                BaseAdModelUiType.getByApiValue(entity.getUi()),
                BaseAdModelActionType.getByActionValue(entity.getAction()),
                parameters,
                entity.getParam() != null ? entity.getParam() : "",
                extra,
                entity.getTag() != null ? entity.getTag() : "",
                "",
                BaseAdModel.BaseAdEntryPoint.DEFAULT
        );
    }

    /**
     * Maps the older resume overview list, whose data is the list itself. Its master and
     * completion flags are read through Api.Response.isTrue rather than as booleans. Unlike the V2
     * variant, no preview URL is fetched and the status string is parsed even for incomplete
     * resumes.
     */
    public GetResumeOverviewResult transformResumeOverview(ApiResultEntity<ArrayList<com.m104.cac.m104v2api.api.resume.entity.ResumeListEntity>> apiResult) {
        GetResumeOverviewResult result = new GetResumeOverviewResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            GetResumeOverviewResult.Data data = new GetResumeOverviewResult.Data();
            ArrayList<com.m104.cac.m104v2api.api.resume.entity.ResumeListEntity> resumeOverviewResponseEntity = apiResult.getData();
            if (resumeOverviewResponseEntity != null) {
                ArrayList<AvailableResume> resumeList = new ArrayList<>(resumeOverviewResponseEntity.size());
                for (com.m104.cac.m104v2api.api.resume.entity.ResumeListEntity resumeEntity : resumeOverviewResponseEntity) {
                    AvailableResume resume = new AvailableResume();
                    if (resumeEntity.getVersionNo() != null) {
                        resume.resumeNo = resumeEntity.getVersionNo();
                    }
                    if (resumeEntity.getResumeName() != null) {
                        resume.name = resumeEntity.getResumeName();
                    }
                    if (resumeEntity.getUpdatedTime() != null) {
                        resume.appearDate = resumeEntity.getUpdatedTime();
                    }
                    resume.resumeType = ResumeType.Companion.transform(resumeEntity.getType());
                    // isOpen below reads the same master value, so here too only the master resume
                    // is open.
                    resume.isMaster = Api.Response.isTrue(resumeEntity.getIsMaster());
                    resume.isIncomplete = !Api.Response.isTrue(resumeEntity.getIsCompleted());
                    resume.isOpen = Api.Response.isTrue(resumeEntity.getIsMaster());
                    resume.status = ResumeOpenStatus.getFromApiString(resumeEntity.getStatus());
                    resumeList.add(resume);
                }
                data.setResumeList(resumeList);
            } else {
                data.setResumeList(Collections.emptyList());
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Copies the name and section completion percentages. Several server fields are renamed:
     * requirement becomes desire condition, autobiography-and-attachment becomes self intro, and
     * recommend becomes referrer.
     */
    public GetResumeDetailOverviewResult transformResumeDetailOverview(ApiResultEntity<ResumeStatusEntity> apiResult) {
        GetResumeDetailOverviewResult result = new GetResumeDetailOverviewResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            GetResumeDetailOverviewResult.Data data = new GetResumeDetailOverviewResult.Data();
            ResumeStatusEntity status = apiResult.getData();
            data.setName(status.getName());
            data.setProfilePercent(status.getProfilePercent());
            data.setExperiencePercent(status.getExperiencePercent());
            data.setDesireConditionPercent(status.getRequirementPercent());
            data.setSkillPercent(status.getSkillPercent());
            data.setSelfIntroPercent(status.getAutobioAndAttachPercent());
            data.setReferrerPercent(status.getRecommendPercent());
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Copies the profile fields one to one. The four phone slots go through
     * transform(PhoneEntity), so absent phones become empty PhoneData. The disability fields are
     * grouped into a DisableData.
     */
    public GetResumeProfileResult transformResumeProfile(ApiResultEntity<ResumeProfileEntity> apiResult) {
        GetResumeProfileResult result = new GetResumeProfileResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            GetResumeProfileResult.Data data = new GetResumeProfileResult.Data();
            ResumeProfileEntity entity = apiResult.getData();
            data.setChineseName(entity.getChineseName());
            data.setEnglishName(entity.getEnglishName());
            data.setMartial(entity.getMartial());
            data.setSex(entity.getSex());
            data.setMilitary(entity.getMilitary());
            data.setMilitaryRetireDate(entity.getMilitaryRetireDate());
            data.setBirthday(entity.getBirthday());
            data.setRoleNow(entity.getRoleNow());
            data.setEmail(entity.getEmail());
            data.setPrimaryCellPhone(transform(entity.getPrimaryCellPhone()));
            data.setSecondaryCellPhone(transform(entity.getSecondaryCellPhone()));
            data.setOfficePhone(transform(entity.getOfficePhone()));
            data.setHomePhone(transform(entity.getHomePhone()));
            data.setAreaNo(entity.getAreaNo());
            data.setAddress(entity.getAddress());
            data.setCallTime(entity.getCallTime());
            data.setHeight(entity.getHeight());
            data.setWeight(entity.getWeight());
            data.setDriverLicense(entity.getDriverLicense());
            data.setTransports(entity.getTransports());
            DisableData disableData = new DisableData();
            disableData.setCompendium(entity.getCompendium());
            disableData.setDisaled(entity.getDisabled());
            // transformDisableType reads the list size first, so the profile must carry a non-null
            // disability type list.
            disableData.setDisableType(transformDisableType(entity.getDisableType()));
            disableData.setDisableTools(entity.getDisableTools());
            disableData.setOthterDisTool(entity.getOthterDisTool());
            disableData.setJobStatus(entity.getJobStatus());
            data.setDisableData(disableData);

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Converts the education, job and seniority sections of the experience response. Null
     * education or job lists become empty lists. A null seniority still yields a SeniorityData,
     * holding only its default fields.
     */
    public ResumeExperienceResult transformResumeExperience(ApiResultEntity<ResumeExperienceEntity> apiResult) {
        ResumeExperienceResult result = new ResumeExperienceResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeExperienceResult.Data data = new ResumeExperienceResult.Data();
            ResumeExperienceEntity entity = apiResult.getData();

            //Convert Education
            List<EducationData> educationDataList = new ArrayList<>();
            if (entity.getEducation() != null) {
                for (EducationEntity educationEntity : entity.getEducation()) {
                    educationDataList.add(transform(educationEntity));
                }
            }
            data.setEducation(educationDataList);

            //Convert Job
            List<JobExperienceData> jobExperienceDataList = new ArrayList<>();
            if (entity.getJobs() != null) {
                for (JobExperienceEntity jobExperienceEntity : entity.getJobs()) {
                    jobExperienceDataList.add(transform(jobExperienceEntity));
                }
            }
            data.setJobs(jobExperienceDataList);

            //Convert Seniority
            SeniorityEntity seniorityEntity = entity.getSeniority();
            SeniorityData seniorityData = new SeniorityData();
            List<SeniorityListItemData> seniorityDataList = new ArrayList<>();
            if (entity.getSeniority() != null) {
                //Set sortId
                int sortId = 0;
                // Sort ids come from list position, counting from 0, because
                // transform(SeniorityListEntity) does not set one. Example: three items get 0, 1
                // and 2. Each item also gets a localized role label there.
                for (SeniorityListEntity seniorityListEntity : seniorityEntity.getList()) {
                    SeniorityListItemData listItemData = transform(seniorityListEntity);
                    listItemData.setSortId(sortId);
                    seniorityDataList.add(listItemData);
                    sortId++;
                }
                seniorityData.setSeniorityDataList(seniorityDataList);
                // The experience period is copied only when seniority data exists.
                seniorityData.setPeriod(seniorityEntity.getExpPeriod());
            }

            data.setSeniority(seniorityData);

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Converts the language and dialect lists, numbering each list from 0 independently, and
     * passes the PC skill, career skill and certificate fields through unchanged.
     */
    public ResumeSkillResult transformResumeSkill(ApiResultEntity<ResumeSkillEntity> apiResult) {
        ResumeSkillResult result = new ResumeSkillResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeSkillResult.Data data = new ResumeSkillResult.Data();
            ResumeSkillEntity entity = apiResult.getData();

            //Convert Language
            List<LanguageData> languageDataList = new ArrayList<>();
            if (entity.getLanguage() != null) {
                int sortId = 0;
                for (LanguageEntity languageEntity : entity.getLanguage()) {
                    // The position becomes the sort id. A null element still uses a number but
                    // yields an empty LanguageData, because the per-item transform ignores the
                    // sort id for null input.
                    languageDataList.add(transform(languageEntity, sortId));
                    sortId++;
                }
            }
            data.setLanguage(languageDataList);


            //Convert Chinese Dialect
            List<ChineseDialectData> chineseDialectDataList = new ArrayList<>();
            if (entity.getDialect() != null) {
                int sortId = 0;
                for (ChineseDialectEntity dialectEntity : entity.getDialect()) {
                    chineseDialectDataList.add(transform(dialectEntity, sortId));
                    sortId++;
                }
            }
            data.setDialect(chineseDialectDataList);
            data.setPcSkill(entity.getPcSkill());
            data.setOtherPcSkill(entity.getOtherPcSkill());
            data.setCareerSkill(entity.getCareerSkill());
            data.setOtherCareerSkill(entity.getOtherCareerSkill());
            data.setCert(entity.getCert());
            data.setOtherCert(entity.getOtherCert());

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Maps the older job requirement entity. The start date is trimmed to its day part, and every
     * other field is copied unchanged, including the AMS and shift values that this entity already
     * holds as strings.
     */
    public ResumeJobRequirementResult transformResumeRequirement(ApiResultEntity<ResumeJobRequirementEntity> apiResult) {
        ResumeJobRequirementResult result = new ResumeJobRequirementResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeJobRequirementResult.Data data = new ResumeJobRequirementResult.Data();
            ResumeJobRequirementEntity entity = apiResult.getData();
            data.setJobName(entity.getJobName());
            data.setWorkDesc(entity.getWorkDesc());
            data.setOnJobOption(entity.getOnJobOption());

            try {
                // Parses with the pattern yyyy-MM-dd HH:mm:ss and reformats as yyyy-MM-dd, both in
                // the default time zone, so the calendar day survives. A null, empty or
                // differently shaped value makes parse throw, and the catch stores an empty date.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(entity.getOnJobDate());
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = sdf.format(date);
                data.setOnJobDate(strDate);
            } catch (Exception e) {
                data.setOnJobDate("");
            }

            data.setRole(entity.getRole());
            data.setShowAms(entity.getShowAms());
            data.setAcceptAms(entity.getAcceptAms());
            data.setJobCat(entity.getJobCat());
            data.setIndCat(entity.getIndCat());
            data.setCityCat(entity.getCityCat());
            data.setWorkInterval(entity.getWorkInterval());
            data.setWorkIntervalDesc(entity.getWorkIntervalDesc());
            data.setAcceptShift(entity.getAcceptShift());
            data.setWageType(entity.getWageType());
            data.setWageStart(entity.getWageStart());
            data.setWageEnd(entity.getWageEnd());

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Maps the newer requirement entity into the same Data the older mapper fills. Its booleans
     * become "YES"/"NO" strings to match the string fields of that shared model, so
     * transformRequirement copies them into the older entity in that same string form.
     */
    public ResumeJobRequirementResult transformResumeRequirementV2(ApiResultEntity<com.m104.cac.m104v2api.api.resumev3.entity.ResumeJobRequirementEntity> apiResult) {
        ResumeJobRequirementResult result = new ResumeJobRequirementResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeJobRequirementResult.Data data = new ResumeJobRequirementResult.Data();
            com.m104.cac.m104v2api.api.resumev3.entity.ResumeJobRequirementEntity entity = apiResult.getData();
            data.setJobName(entity.getJobName());
            data.setWorkDesc(entity.getWorkDesc());
            data.setOnJobOption(entity.getOnJobOption());

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(entity.getOnJobDate());
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                String strDate = sdf.format(date);
                data.setOnJobDate(strDate);
            } catch (Exception e) {
                data.setOnJobDate("");
            }

            data.setRole(entity.getRole());
            // Example: showAms true gives "YES"; acceptShift false gives "NO" and true gives
            // "YES".
            data.setShowAms((entity.getShowAms() ? "YES" : "NO"));
            data.setAcceptAms((entity.getAcceptAms() ? "YES" : "NO"));
            data.setJobCat(entity.getJobCat());
            data.setIndCat(entity.getIndCat());
            data.setCityCat(entity.getCityCat());
            data.setWorkInterval(entity.getWorkInterval());
            data.setWorkIntervalDesc(entity.getWorkIntervalDesc());
            data.setAcceptShift((entity.getAcceptShift() == false ? "NO" : "YES"));
            data.setWageType(entity.getWageType());
            data.setWageStart(entity.getWageStart());
            // The upper wage bound is not read from this entity; the field is set to 0.
            data.setWageEnd(0);

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }


    /**
     * Copies the Chinese and English autobiography texts unchanged.
     */
    public ResumeAutobiographyResult transformResumeAutobiography(ApiResultEntity<ResumeAutobiographyEntity> apiResult) {
        ResumeAutobiographyResult result = new ResumeAutobiographyResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeAutobiographyResult.Data data = new ResumeAutobiographyResult.Data();
            ResumeAutobiographyEntity entity = apiResult.getData();
            data.setChineseAutobio(entity.getChineseAutobio());
            data.setEnglishAutobio(entity.getEnglishAutobio());
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Copies each attachment's file id, name and link. Null file entries are skipped, and a null
     * file list gives an empty list.
     */
    public ResumeAttachmentResult transformResumeAttachment(ApiResultEntity<ResumeAttachmentEntity> apiResult) {
        ResumeAttachmentResult result = new ResumeAttachmentResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeAttachmentResult.Data data = new ResumeAttachmentResult.Data();
            ResumeAttachmentEntity entity = apiResult.getData();
            List<ResumeFileData> resumeFileDataList = new ArrayList<>();
            if (entity.getFiles() != null) {
                for (ResumeFileEntity resumeFileEntity : entity.getFiles()) {
                    if (resumeFileEntity != null) {
                        ResumeFileData resumeFileData = new ResumeFileData();
                        resumeFileData.setFileId(resumeFileEntity.getFileId());
                        resumeFileData.setFileName(resumeFileEntity.getFileName());
                        resumeFileData.setFileLink(resumeFileEntity.getFileLink());
                        resumeFileDataList.add(resumeFileData);
                    }
                }
            }

            data.setFiles(resumeFileDataList);
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Copies recommenders in server order, keeping each server-side sort id; null entries are
     * skipped and a null list gives an empty list.
     */
    public ResumeRecommendResult transformResumeRecommenderList(ApiResultEntity<ResumeRecommendEntity> apiResult) {
        ResumeRecommendResult result = new ResumeRecommendResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            ResumeRecommendResult.Data data = new ResumeRecommendResult.Data();
            ResumeRecommendEntity entity = apiResult.getData();
            List<RecommenderData> recommenderDataList = new ArrayList<>();
            if (entity.getRecommenders() != null) {
                for (RecommenderEntity recommenderEntity : entity.getRecommenders()) {
                    if (recommenderEntity != null) {
                        RecommenderData recommenderData = new RecommenderData();
                        recommenderData.setSortId(recommenderEntity.getSortId());
                        recommenderData.setName(recommenderEntity.getName());
                        recommenderData.setCorp(recommenderEntity.getCorp());
                        recommenderData.setTitle(recommenderEntity.getTitle());
                        recommenderData.setEmail(recommenderEntity.getEmail());
                        recommenderData.setTel(recommenderEntity.getTel());
                        recommenderDataList.add(recommenderData);
                    }
                }
            }
            data.setRecommenders(recommenderDataList);
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Null input gives an empty PhoneData instead of null, so profile mapping can call this for
     * every phone slot without checks.
     */
    public PhoneData transform(PhoneEntity phoneEntity) {
        PhoneData phoneData = new PhoneData();
        if (phoneEntity != null) {
            phoneData.setType(phoneEntity.getType());
            phoneData.setExt(phoneEntity.getExt());
            phoneData.setTelArea(phoneEntity.getTelArea());
            phoneData.setTel(phoneEntity.getTel());
        }
        return phoneData;
    }

    /**
     * Reverse of the entity-to-data phone mapping, used when building requests; null input gives
     * an empty PhoneEntity.
     */
    public PhoneEntity transform(PhoneData phoneData) {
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
     * Converts disability types for a request; the list must be non-null, and only each item's
     * type and level are copied.
     */
    public List<DisableTypeEntity> transform(List<DisableType> disableTypes) {
        List<DisableTypeEntity> disableTypeEntities = new ArrayList<>();
        for (DisableType disableType : disableTypes) {
            DisableTypeEntity disableTypeEntity = new DisableTypeEntity();
            disableTypeEntity.setType(disableType.getType());
            disableTypeEntity.setLevel(disableType.getLevel());
            disableTypeEntities.add(disableTypeEntity);
        }
        return disableTypeEntities;
    }

    /**
     * A null entity gives an empty EducationData; otherwise the server's sort id is kept as sent.
     */
    public EducationData transform(EducationEntity entity) {
        EducationData educationData = new EducationData();
        if (entity != null) {
            educationData.setSortId(entity.getSortId());
            educationData.setSchoolId(entity.getSchoolId());
            educationData.setSchoolName(entity.getSchoolName());
            educationData.setSchoolCountry(entity.getSchoolCountry());
            educationData.setDegreeLevel(entity.getDegreeLevel());
            educationData.setMajorName(entity.getMajorName());
            educationData.setMajorCatNo(entity.getMajorCatNo());
            educationData.setEduStartDate(entity.getEduStartDate());
            educationData.setEduEndDate(entity.getEduEndDate());
            educationData.setDegreeStatus(entity.getDegreeStatus());
        }
        return educationData;
    }

    /**
     * A null entity gives an empty JobExperienceData; otherwise all eighteen fields are copied,
     * including the still-working and hide-firm flags and the server's sort id.
     */
    public JobExperienceData transform(JobExperienceEntity entity) {
        JobExperienceData jobExperienceData = new JobExperienceData();
        if (entity != null) {
            jobExperienceData.setSortId(entity.getSortId());
            jobExperienceData.setFirmName(entity.getFirmName());
            jobExperienceData.setCoSize(entity.getCoSize());
            jobExperienceData.setIndCatNo(entity.getIndCatNo());
            jobExperienceData.setJobName(entity.getJobName());
            jobExperienceData.setManagement(entity.getManagement());
            jobExperienceData.setStartDate(entity.getStartDate());
            jobExperienceData.setEndDate(entity.getEndDate());
            jobExperienceData.setAreaNo(entity.getAreaNo());
            jobExperienceData.setJobNote(entity.getJobNote());
            jobExperienceData.setJobRole(entity.getJobRole());
            jobExperienceData.setJobCatNo(entity.getJobCatNo());
            jobExperienceData.setWageType(entity.getWageType());
            jobExperienceData.setWageShow(entity.getWageShow());
            jobExperienceData.setWage(entity.getWage());
            jobExperienceData.setWageYear(entity.getWageYear());
            jobExperienceData.setIsStillWork(entity.getIsStillWork());
            jobExperienceData.setIsHideFirm(entity.getIsHideFirm());
        }
        return jobExperienceData;
    }

    /**
     * The sort id is left unset here; transformResumeExperience assigns it by position.
     */
    public SeniorityListItemData transform(SeniorityListEntity entity) {
        SeniorityListItemData seniorityListItemData = new SeniorityListItemData();
        if (entity != null) {
            seniorityListItemData.setExpJobRole(entity.getExpJobRole());

            // The role code picks the label: 1 gives the full-time string, 2 the part-time string,
            // and any other value, such as 0 or 3, the advanced string.
            String roleDescription = entity.getExpJobRole() == 1 ? getContext().getString(com.m104.presentation.R.string.data_txt_full_time) :
                    entity.getExpJobRole() == 2 ? getContext().getString(com.m104.presentation.R.string.data_txt_part_time) : getContext().getString(com.m104.presentation.R.string.data_txt_advanced);
            seniorityListItemData.setRoleDesc(roleDescription);
            seniorityListItemData.setExpCatNo(entity.getExpCatNo());
            seniorityListItemData.setExpTime(entity.getExpTime());
        }
        return seniorityListItemData;
    }

    /**
     * The caller supplies the sort id because the language entity carries none; for a null entity
     * the id is ignored.
     */
    public LanguageData transform(LanguageEntity entity, int sortId) {
        LanguageData languageData = new LanguageData();
        if (entity != null) {
            languageData.setSortId(sortId);
            languageData.setLangNo(entity.getLangNo());
            languageData.setListen(entity.getListen());
            languageData.setSpeak(entity.getSpeak());
            languageData.setRead(entity.getRead());
            languageData.setWrite(entity.getWrite());
        }
        return languageData;
    }

    /**
     * Same as the language transform: the caller supplies the sort id, and a null entity gives an
     * empty object.
     */
    public ChineseDialectData transform(ChineseDialectEntity entity, int sortId) {
        ChineseDialectData chineseDialectData = new ChineseDialectData();
        if (entity != null) {
            chineseDialectData.setSortId(sortId);
            chineseDialectData.setLangNo(entity.getLangNo());
            chineseDialectData.setLevelNo(entity.getLevelNo());
        }
        return chineseDialectData;
    }

    /**
     * The input size presizes the result, so a null list throws before any mapping; each entity
     * keeps its type and level.
     */
    public List<DisableType> transformDisableType(List<DisableTypeEntity> disableTypeEntityList) {
        List<DisableType> disableTypes = new ArrayList<>(disableTypeEntityList.size());
        for (DisableTypeEntity disableType : disableTypeEntityList) {
            disableTypes.add(new DisableType(disableType.getType(), disableType.getLevel()));
        }
        return disableTypes;
    }

    /**
     * Reverse of transform(EducationEntity) for saving an edited entry; null data gives an empty
     * entity.
     */
    public EducationEntity transformEducation(EducationData educationData) {
        EducationEntity entity = new EducationEntity();
        if (educationData != null) {
            entity.setSortId(educationData.getSortId());
            entity.setSchoolId(educationData.getSchoolId());
            entity.setSchoolName(educationData.getSchoolName());
            entity.setSchoolCountry(educationData.getSchoolCountry());
            entity.setDegreeLevel(educationData.getDegreeLevel());
            entity.setMajorName(educationData.getMajorName());
            entity.setMajorCatNo(educationData.getMajorCatNo());
            entity.setEduStartDate(educationData.getEduStartDate());
            entity.setEduEndDate(educationData.getEduEndDate());
            entity.setDegreeStatus(educationData.getDegreeStatus());
        }
        return entity;
    }

    /**
     * Unlike the mappers that branch on success, this copies the response status directly and
     * always sets a payload; a null data field becomes an empty EducationData.
     */
    public ResumeEducationResult transformEducation(ApiResultEntity<EducationEntity> apiResultEntity) {
        ResumeEducationResult result = new ResumeEducationResult();
        result.setStatus(apiResultEntity.getStatus());
        EducationEntity entity = apiResultEntity.getData();
        result.setPayload(transform(entity));
        return result;
    }

    //Job
    public JobExperienceEntity transformJobExperience(JobExperienceData jobExperienceData) {
        JobExperienceEntity entity = new JobExperienceEntity();
        if (jobExperienceData != null) {
            entity.setSortId(jobExperienceData.getSortId());
            entity.setFirmName(jobExperienceData.getFirmName());
            entity.setCoSize(jobExperienceData.getCoSize());
            entity.setIndCatNo(jobExperienceData.getIndCatNo());
            entity.setJobName(jobExperienceData.getJobName());
            entity.setManagement(jobExperienceData.getManagement());
            entity.setStartDate(jobExperienceData.getStartDate());
            entity.setEndDate(jobExperienceData.getEndDate());
            entity.setAreaNo(jobExperienceData.getAreaNo());
            entity.setJobNote(jobExperienceData.getJobNote());
            entity.setJobRole(jobExperienceData.getJobRole());
            entity.setJobCatNo(jobExperienceData.getJobCatNo());
            entity.setWageType(jobExperienceData.getWageType());
            entity.setWageShow(jobExperienceData.getWageShow());
            entity.setWage(jobExperienceData.getWage());
            entity.setWageYear(jobExperienceData.getWageYear());
            entity.setIsStillWork(jobExperienceData.getIsStillWork());
            entity.setIsHideFirm(jobExperienceData.getIsHideFirm());
        }
        return entity;
    }

    /**
     * The status is copied as is and a payload is always set; a null entity becomes an empty
     * JobExperienceData.
     */
    public ResumeJobExperienceResult transformJobExperience(ApiResultEntity<JobExperienceEntity> apiResultEntity) {
        ResumeJobExperienceResult result = new ResumeJobExperienceResult();
        result.setStatus(apiResultEntity.getStatus());
        JobExperienceEntity entity = apiResultEntity.getData();
        result.setPayload(transform(entity));
        return result;
    }


    //Seniority
    public SeniorityEntity transformSeniority(SeniorityData seniorityData) {
        SeniorityEntity entity = new SeniorityEntity();
        if (seniorityData != null) {
            entity.setExpPeriod(seniorityData.getPeriod());
            List<SeniorityListEntity> list = new ArrayList<>();
            for (SeniorityListItemData item : seniorityData.getSeniorityDataList()) {
                SeniorityListEntity listEntity = new SeniorityListEntity();
                listEntity.setExpCatNo(item.getExpCatNo());
                listEntity.setExpJobRole(item.getExpJobRole());
                listEntity.setExpTime(item.getExpTime());
                list.add(listEntity);
            }
            entity.setList(list);
        }
        return entity;
    }

    /**
     * The status is copied directly and a payload is always set. Items get category, role and
     * time, but unlike transformResumeExperience they get neither a sort id nor a role label. A
     * null entity gives a default SeniorityData.
     */
    public ResumeSeniorityResult transformSeniorityEntity(ApiResultEntity<SeniorityEntity> apiResultEntity) {
        ResumeSeniorityResult result = new ResumeSeniorityResult();
        result.setStatus(apiResultEntity.getStatus());
        SeniorityEntity entity = apiResultEntity.getData();
        SeniorityData seniorityData = new SeniorityData();
        if (entity != null) {
            seniorityData.setPeriod(entity.getExpPeriod());
            List<SeniorityListItemData> list = new ArrayList<>();
            for (SeniorityListEntity item : entity.getList()) {
                SeniorityListItemData listItemData = new SeniorityListItemData();
                listItemData.setExpCatNo(item.getExpCatNo());
                listItemData.setExpJobRole(item.getExpJobRole());
                listItemData.setExpTime(item.getExpTime());
                list.add(listItemData);
            }
            seniorityData.setSeniorityDataList(list);
        }
        result.setPayload(seniorityData);
        return result;
    }

    /**
     * Copies the requirement model back into the older entity field by field. The strings set by
     * either requirement mapper, including the day-only start date and the YES/NO flags, go out
     * unchanged.
     */
    public ResumeJobRequirementEntity transformRequirement(ResumeJobRequirementResult.Data requirementData) {
        ResumeJobRequirementEntity entity = new ResumeJobRequirementEntity();
        if (requirementData != null) {
            entity.setJobName(requirementData.getJobName());
            entity.setWorkDesc(requirementData.getWorkDesc());
            entity.setOnJobOption(requirementData.getOnJobOption());
            entity.setOnJobDate(requirementData.getOnJobDate());
            entity.setRole(requirementData.getRole());
            entity.setShowAms(requirementData.getShowAms());
            entity.setAcceptAms(requirementData.getAcceptAms());
            entity.setJobCat(requirementData.getJobCat());
            entity.setIndCat(requirementData.getIndCat());
            entity.setCityCat(requirementData.getCityCat());
            entity.setWorkInterval(requirementData.getWorkInterval());
            entity.setWorkIntervalDesc(requirementData.getWorkIntervalDesc());
            entity.setAcceptShift(requirementData.getAcceptShift());
            entity.setWageType(requirementData.getWageType());
            entity.setWageStart(requirementData.getWageStart());
            entity.setWageEnd(requirementData.getWageEnd());
        }
        return entity;
    }

    /**
     * Rebuilds the language and dialect lists in their current order; the app-side sort ids are
     * not sent, and null lists become empty lists.
     */
    public ResumeSkillEntity transformSkill(ResumeSkillResult.Data skillData) {
        ResumeSkillEntity entity = new ResumeSkillEntity();
        if (skillData != null) {
            List<LanguageEntity> languageEntityList = new ArrayList<>();
            if (skillData.getLanguage() != null) {
                for (LanguageData lang : skillData.getLanguage()) {
                    LanguageEntity languageEntity = new LanguageEntity();
                    languageEntity.setLangNo(lang.getLangNo());
                    languageEntity.setListen(lang.getListen());
                    languageEntity.setSpeak(lang.getSpeak());
                    languageEntity.setRead(lang.getRead());
                    languageEntity.setWrite(lang.getWrite());
                    languageEntityList.add(languageEntity);
                }
            }
            entity.setLanguage(languageEntityList);

            List<ChineseDialectEntity> chineseDialectEntityList = new ArrayList<>();
            if (skillData.getDialect() != null) {
                for (ChineseDialectData dia : skillData.getDialect()) {
                    ChineseDialectEntity dialectEntity = new ChineseDialectEntity();
                    dialectEntity.setLangNo(dia.getLangNo());
                    dialectEntity.setLevelNo(dia.getLevelNo());
                    chineseDialectEntityList.add(dialectEntity);
                }
            }
            entity.setDialect(chineseDialectEntityList);
            entity.setPcSkill(skillData.getPcSkill());
            entity.setOtherPcSkill(skillData.getOtherPcSkill());
            entity.setCareerSkill(skillData.getCareerSkill());
            entity.setOtherCareerSkill(skillData.getOtherCareerSkill());
            entity.setCert(skillData.getCert());
            entity.setOtherCert(skillData.getOtherCert());
        }
        return entity;
    }

    /**
     * Null data gives an empty entity; otherwise both autobiography texts are copied unchanged.
     */
    public ResumeAutobiographyEntity transformAutobiography(ResumeAutobiographyResult.Data autobiographyData) {
        ResumeAutobiographyEntity entity = new ResumeAutobiographyEntity();
        if (autobiographyData != null) {
            entity.setChineseAutobio(autobiographyData.getChineseAutobio());
            entity.setEnglishAutobio(autobiographyData.getEnglishAutobio());
        }
        return entity;
    }

    /**
     * Null data gives an empty entity; the sort id travels with the recommender.
     */
    public RecommenderEntity transformRecommenderData(RecommenderData recommenderData) {
        RecommenderEntity entity = new RecommenderEntity();
        if (recommenderData != null) {
            entity.setSortId(recommenderData.getSortId());
            entity.setName(recommenderData.getName());
            entity.setCorp(recommenderData.getCorp());
            entity.setTitle(recommenderData.getTitle());
            entity.setEmail(recommenderData.getEmail());
            entity.setTel(recommenderData.getTel());
        }
        return entity;
    }

    /**
     * The status is copied directly and a payload is always set; a null entity gives an empty
     * RecommenderData.
     */
    public RecommenderDataResult transformRecommender(ApiResultEntity<RecommenderEntity> apiResultEntity) {
        RecommenderDataResult result = new RecommenderDataResult();
        result.setStatus(apiResultEntity.getStatus());
        RecommenderEntity entity = apiResultEntity.getData();
        RecommenderData data = new RecommenderData();
        if (entity != null) {
            data.setSortId(entity.getSortId());
            data.setName(entity.getName());
            data.setCorp(entity.getCorp());
            data.setTitle(entity.getTitle());
            data.setEmail(entity.getEmail());
            data.setTel(entity.getTel());
        }
        result.setPayload(data);
        return result;
    }

    /**
     * Copies the master resume's version, name, type and status, plus the total resume count. A
     * null entity on success still yields a default Data.
     */
    public GetMasterResumeResult transformMasterResumeInfo(ApiResultEntity<MasterResumeInfoEntity> apiResult) {
        GetMasterResumeResult result = new GetMasterResumeResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            GetMasterResumeResult.Data data = new GetMasterResumeResult.Data();
            MasterResumeInfoEntity entity = apiResult.getData();
            if (entity != null) {
                data.setVersionNo(entity.getVersionNo());
                data.setResumeName(entity.getResumeName());
                data.setResumeType(entity.getType());
                data.setResumeStatus(entity.getStatus());
                data.setResumeTotalCount(entity.getTotalResume());
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Always reports OK whatever the HTTP code; the code, header count, an etag value and the
     * requested URL go into the payload, and the caller judges the outcome from them.
     */
    public GetPhotoHeaderResult transformPhotoHeader(Response<Void> response) {
        GetPhotoHeaderResult result = new GetPhotoHeaderResult();
        result.setOK();

        okhttp3.Response rawResponse = response.raw();
        String url = "";
        // Each link of the chain is checked for null before the URL is read; if any link is
        // missing, the URL stays empty.
        if (rawResponse != null
                && rawResponse.request() != null
                && rawResponse.request().url() != null
                && rawResponse.request().url().url() != null) {
            url = rawResponse.request().url().url().toString();
        }

        // With no headers the count is 0 and the etag lookup yields an empty string.
        GetPhotoHeaderResult.Data data = new GetPhotoHeaderResult.Data(
                response.code(),
                response.headers() != null ? response.headers().size() : 0,
                getHeaderValue(response.headers(), "capp-etag", "capp-etag".toUpperCase()),
                url
        );
        result.setPayload(data);
        return result;
    }

    /**
     * Tries the keys in order and returns the first non-empty value. Null keys are skipped, and no
     * match gives an empty string. Example: keys ("a", null, "B") with only "B" present return B's
     * value.
     */
    private String getHeaderValue(Headers header, String... keyList) {
        for (String key : keyList) {
            if (key != null) {
                String value = getHeaderValue(header, key);
                if (!value.isEmpty()) {
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * Null headers or a missing key give an empty string, so the caller can test the result with
     * isEmpty alone.
     */
    private String getHeaderValue(Headers header, String key) {
        return header != null && header.get(key) != null ? header.get(key) : "";
    }

    /**
     * Reports whether the submitted block list is valid and which entries failed. The validated
     * flag is passed through, and the invalid list is built independently of it. A null entity on
     * success counts as valid, with an immutable empty list.
     */
    public GetCompanyBlockListIsValidResult transformGetCompanyBlockListIsValidResult(ApiResultEntity<ResumeExcludeValidationEntity> apiResult) {
        GetCompanyBlockListIsValidResult result = new GetCompanyBlockListIsValidResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            final ResumeExcludeValidationEntity invalidEntity = apiResult.getData();

            GetCompanyBlockListIsValidResult.Data data;
            if (invalidEntity != null) {
                boolean isValidated = invalidEntity.getIsValidated();
                List<CompanyBlockInvalidData> nonExistCompanyList = new ArrayList<>();
                for (ResumeValidationEntity companyInvalidEntity : invalidEntity.getInvalid()) {
                    nonExistCompanyList.add(new CompanyBlockInvalidData(
                            companyInvalidEntity.getIndex(),
                            companyInvalidEntity.getInput(),
                            companyInvalidEntity.getReason(),
                            CompanyBlockVerificationType.getByApiValue(companyInvalidEntity.getSource())
                    ));
                }
                data = new GetCompanyBlockListIsValidResult.Data(isValidated, nonExistCompanyList);
            } else {
                data = new GetCompanyBlockListIsValidResult.Data(true, Collections.emptyList());
            }

            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Builds the role list in a fixed order. Student and M104 are added only when their strings
     * are non-empty; Foreign and ApplyJobRate are always added. Example: an empty student string
     * and a non-empty m104 string give [M104, Foreign, ApplyJobRate].
     */
    public GetUserRolesResult transToUserRolesResult(ApiResultEntity<UserRoleResponseEntity> apiResult) {
        GetUserRolesResult result = new GetUserRolesResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            List<UserRole> roleList = new ArrayList<>();
            String student = apiResult.getData().getRole().getStudent();
            if (student != null && !student.isEmpty()) {
                roleList.add(new UserRole.Student(student));
            }
            String m104 = apiResult.getData().getRole().getM104();
            if (m104 != null && !m104.isEmpty()) {
                roleList.add(new UserRole.M104(m104));
            }
            // The Foreign role is always added, carrying the flag for whether the survey dialog
            // should pop.
            boolean shouldPopForeignSurveyDialog = apiResult.getData().getRole().getShouldPopForeignSurveyDialog();
            roleList.add(new UserRole.Foreign(shouldPopForeignSurveyDialog));
            // A null rate becomes an empty string before it is wrapped.
            String jobInviteRate = StringUtils.orEmpty(apiResult.getData().getRole().getJobInviteRate());
            roleList.add(new UserRole.ApplyJobRate(jobInviteRate));
            result.setPayload(new GetUserRolesResult.Data(roleList));
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Starts from Data.empty() so a null entity still yields a payload; otherwise the ten badge
     * counters are copied in constructor order.
     */
    public GetBadgeNotifyResult transformBadgeNotify(ApiResultEntity<BadgeEntity> apiResult) {
        GetBadgeNotifyResult result = new GetBadgeNotifyResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            GetBadgeNotifyResult.Data data = GetBadgeNotifyResult.Data.empty();
            BadgeEntity entity = apiResult.getData();
            if (entity != null) {
                data = new GetBadgeNotifyResult.Data(
                        entity.getMobileCall(),
                        entity.getBcExclusive(),
                        entity.getBcGeneral(),
                        entity.getBrowsed(),
                        entity.getSubscribed(),
                        entity.getMatched(),
                        entity.getRecommend(),
                        entity.getAppointment(),
                        entity.getResumeClinic(),
                        entity.getNoShow()
                );
            }
            result.setPayload(data);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Decrypts the encoded id, pid and name fields through AuthenticationHelper with the given
     * client method. It stores an MD5 hash of the decrypted pid and builds the display name from
     * the two name parts. The id-with-check-number argument is stored exactly as given. On success
     * with null data, the payload is a default User.
     */
    public GetUserResult transformUserEntity(
            final ClientBaseMethod clientBaseMethod,
            ApiResultEntity<UserInfoV2Entity> apiResult,
            String idWithCheckNumber) {
        GetUserResult result = new GetUserResult();
        if (apiResult.getSuccess()) {
            result.setOK();
            UserInfoV2Entity entity = apiResult.getData();
            User user = new User();
            if (entity != null) {
                user.setIdNo(AuthenticationHelper.decrypt(clientBaseMethod, entity.getEncodedIdNo()));
                final String pid = AuthenticationHelper.decrypt(clientBaseMethod, entity.getEncodedPid());
                user.setPid(pid);
                // The hash is taken of the decrypted pid, not the encoded form, so it depends only
                // on the pid value.
                user.setHashPid(DeviceHelper.md5(pid));
                user.setIdCkN(idWithCheckNumber);
                user.setFamilyName(AuthenticationHelper.decrypt(clientBaseMethod, entity.getEncodedLastName()));
                user.setFirstName(AuthenticationHelper.decrypt(clientBaseMethod, entity.getEncodedFirstName()));
                // The family name comes first with no separator. Example: family "A" and first "B"
                // give "AB".
                user.setName(String.format(Locale.TAIWAN, "%s%s", user.getFamilyName(), user.getFirstName()));
                user.setSwitchStatus(entity.getSwitchStatus());
                user.setAgeLimit(entity.getAgeLimit());
                // The tanji flag is set only when activation data exists, to whether it contains
                // "tanji"; otherwise the User default stays.
                if (entity.getActivation() != null) {
                    user.setEnableTanji(entity.getActivation().contains("tanji"));
                }
            }
            result.setPayload(user);
        } else {
            result.setFail();
            result.setError(Api.newErrorModelFromEntity(apiResult));
        }
        return result;
    }

    /**
     * Null input gives null rather than an empty object, unlike most mappers here.
     */
    public UserOld transform(UserEntityTest userEntity) {
        UserOld user = null;

        if (userEntity != null) {
            user = new UserOld(userEntity.getUserId());
            user.setCoverUrl(userEntity.getCoverUrl());
            user.setFullName(userEntity.getFullname());
            user.setDescription(userEntity.getDescription());
            user.setFollowers(userEntity.getFollowers());
            user.setEmail(userEntity.getEmail());
        }

        return user;
    }

    /**
     * Transform a Collection of {@link UserEntityTest} in a List of {@link UserOld}.
     *
     * @param userEntityCollection Object Collection to be transformed.
     * @return List of {@link UserOld}.
     */
    public List<UserOld> transform(Collection<UserEntityTest> userEntityCollection) {
        // Null results are dropped, so the output can be shorter than the input; the collection
        // itself must be non-null. The capacity of 20 is only an initial size.
        List<UserOld> userList = new ArrayList<>(20);
        UserOld user;
        for (UserEntityTest userEntity : userEntityCollection) {
            user = transform(userEntity);
            if (user != null) {
                userList.add(user);
            }
        }
        return userList;
    }

    /**
     * Builds a main-resume candidate for transformResumeSetting from a completed resume. It is
     * never marked incomplete, carries an empty appear date, keeps the resume's own master flag,
     * and is open only when the master switch is OPEN.
     */
    private AvailableResume transformAvailableResume(ResumeBaseEntity resumeEntity, ResumeOpenStatus openStatus) {
        AvailableResume resume = new AvailableResume();
        if (resumeEntity.getVersionNo() != null) {
            resume.resumeNo = resumeEntity.getVersionNo();
        }
        if (resumeEntity.getResumeName() != null) {
            resume.name = resumeEntity.getResumeName();
        }
        // The status comes from the master switch, not the resume itself, so every candidate built
        // in one settings mapping gets the same status.
        resume.status = openStatus;
        resume.resumeType = ResumeType.Companion.transform(resumeEntity.getResumeType());
        resume.appearDate = "";
        resume.isIncomplete = false;
        resume.isMaster = resumeEntity.getIsMaster();
        resume.isOpen = openStatus == ResumeOpenStatus.OPEN;
        return resume;
    }
}
