/*
 * Implements UserProfileRepository by turning each call into a single request on one of eight
 * remote API clients and mapping the returned entity into a domain result through
 * UserEntityDataMapper. Nearly every method follows the same path: build a ClientBaseMethod from
 * the context, the factory's API URL and the user, call the client, then map each emitted entity.
 * Write operations first assemble request entities or forms from domain models, and most of them
 * end in transformMsgEntity, which yields a SimpleResult. Bad input such as a missing user or an
 * empty file path comes back as an Observable.error rather than a thrown exception. The instance
 * holds only final dependencies and no mutable state, so its methods need no particular call
 * order.
 */
package com.m104.presentation.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.m104.cac.m104v2api.api.applymsg.datastore.ApplyMsgApi;
import com.m104.cac.m104v2api.api.custom.datastore.CustomApi;
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;
import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi;
import com.m104.cac.m104v2api.api.notify.entity.CompanyNewJobSettingEntity;
import com.m104.cac.m104v2api.api.notify.entity.NotifySettingEntity;
import com.m104.cac.m104v2api.api.notify.entity.NotifySwitchEntity;
import com.m104.cac.m104v2api.api.recommend.form.PreferenceForm;
import com.m104.cac.m104v2api.api.resume.datastore.ResumeApi;
import com.m104.cac.m104v2api.api.resume.entity.EducationEntity;
import com.m104.cac.m104v2api.api.resume.entity.JobExperienceEntity;
import com.m104.cac.m104v2api.api.resume.entity.RecommenderEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeJobRequirementEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeProfileEntity;
import com.m104.cac.m104v2api.api.resume.entity.ResumeSkillEntity;
import com.m104.cac.m104v2api.api.resume.entity.SeniorityEntity;
import com.m104.cac.m104v2api.api.resumev3.datastore.ResumeV3Api;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeBaseEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeExcludeEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeExcludeInvoiceEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumePrivacyEntity;
import com.m104.cac.m104v2api.api.resumev3.entity.ResumeSettingEntity;
import com.m104.cac.m104v2api.api.track.datastore.TrackApi;
import com.m104.cac.m104v2api.api.track.entity.TrackBeforeLogInCompanyPostEntity;
import com.m104.cac.m104v2api.api.user.datastore.UserApi;
import com.m104.cac.m104v2api.api.user.form.DeviceInfoUpdateForm;
import com.m104.cac.m104v2api.data.ClientBaseMethod;
import com.m104.presentation.R;
import com.m104.presentation.data.mapper.UserEntityDataMapper;
import com.m104.presentation.data.net.Api;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListIsValidResult;
import com.m104.presentation.domain.function.company.interactor.model.GetCompanyBlockListResult;
import com.m104.presentation.domain.function.user.interactor.model.DisableData;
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
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.model.Pref;
import com.m104.presentation.feature.resume_visibility.model.ResumeContactSettingStatus;
import com.m104.presentation.model.HtmlDataResult;
import com.m104.presentation.model.SimpleResult;
import com.m104.presentation.model.User;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A single injected instance serves the whole object graph, so the API clients built in the
 * constructor are shared by every caller.
 */
@Singleton
public class UserDataRepository implements UserProfileRepository {
    /**
     * Used to build every ClientBaseMethod and to read the localized message in transferUser.
     */
    private final Context mContext;
    /**
     * Asked for the API URL on every call rather than once at construction, so each request uses
     * whatever URL the factory returns at that moment.
     */
    private final EnvDataStoreFactory mEnvDataStoreFactory;
    /**
     * Handles login, logout, user info, avatar upload and delete, device info and roles.
     */
    private final UserApi mUserApi;
    /**
     * Serves the per-version resume blocks (profile, education, jobs, seniority, skill,
     * requirement, autobiography, files, referees) and whole-resume create, remove and rename.
     */
    private final ResumeApi mResumeApi;
    private final TrackApi mTrackApi;
    private final HtmlApi mHtmlApi;
    private final NotifyApi mNotifyApi;
    private final ApplyMsgApi mApplyMsgApi;
    /**
     * Serves resume settings, the resume list, the excluded-company list and the master resume.
     */
    private final ResumeV3Api mResumeV3Api;
    /**
     * Used here only to fetch the resume avatar.
     */
    private final CustomApi mCustomApi;
    // Mapper
    private final UserEntityDataMapper userEntityDataMapper;

    /**
     * Package-private injected constructor: only the context, factory and mapper come from the
     * injector, while the API clients are created here with their no-argument constructors.
     */
    @Inject
    UserDataRepository(Context context, EnvDataStoreFactory envDataStoreFactory, UserEntityDataMapper userEntityDataMapper) {
        this.mContext = context;
        this.mEnvDataStoreFactory = envDataStoreFactory;
        this.userEntityDataMapper = userEntityDataMapper;

        // Every client is created before any method can run, so the fields never need a null
        // check.
        this.mUserApi = new UserApi();
        this.mResumeApi = new ResumeApi();
        this.mHtmlApi = new HtmlApi();
        this.mNotifyApi = new NotifyApi();
        this.mApplyMsgApi = new ApplyMsgApi();
        this.mResumeV3Api = new ResumeV3Api();
        this.mCustomApi = new CustomApi();
        this.mTrackApi = new TrackApi();
    }

    /**
     * Fetches the Google Analytics tag data for the user and maps it into a domain result; the
     * user is not checked for null here.
     */
    @Override
    public Observable<GetGoogleAnalyticsTagResult> getGoogleAnalyticsTagResult(User user) {
        // Built once per call before the request is made, and captured only by this call's
        // request.
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        // The map runs once for each entity the client emits, turning it into a
        // GetGoogleAnalyticsTagResult.
        return mTrackApi.getGoogleAnalyticsTag(baseMethod)
                .map(userEntityDataMapper::transformGoogleAnalyticsTag);
    }

    /**
     * Asks the track client for Firebase job information for one job number and event name, then
     * maps it; jobNo and event are forwarded unchanged.
     */
    @Override
    public Observable<FirebaseJobInformationResult> getFirebaseJobInfoAction(User user, String jobNo, String event) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mTrackApi.GetFirebaseJobInfo(baseMethod, jobNo, event)
                .map(userEntityDataMapper::transformFirebaseJobInfoAction);
    }


    /**
     * Same flow as getFirebaseJobInfoAction, but keyed by a resume versionNo instead of a job
     * number.
     */
    @Override
    public Observable<FirebaseResumeInformationResult> getFirebaseResumeInfoAction(User user, String versionNo, String event) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mTrackApi.GetFirebaseResumeInfo(baseMethod, versionNo, event)
                .map(userEntityDataMapper::transformFirebaseResumeInfoAction);
    }

    /**
     * Reports a disliked job by job number and company number, and maps the server's message into
     * a SimpleResult.
     */
    @Override
    public Observable<SimpleResult> trackDislikeList(final User user, String jobNo, String custNo) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mTrackApi.trackDislikeList(baseMethod, jobNo, custNo)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reports a company post identified by one key; the reply becomes a SimpleResult.
     */
    @Override
    public Observable<SimpleResult> trackCompanyPost(final User user, String key) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mTrackApi.trackCompanyPost(baseMethod, key)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Sends the comma-separated keys two ways at once: the raw string as a call argument and the
     * split list inside the request entity.
     */
    @Override
    public Observable<SimpleResult> trackBeforeLogInCompanyPost(final User user, String keys) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // Request body object whose only field set here is the key list.
        TrackBeforeLogInCompanyPostEntity params = new TrackBeforeLogInCompanyPostEntity();
        // Splits on every comma without trimming, so "a,b" gives ["a","b"], "a,,b" keeps an empty
        // middle entry, and "a,b," drops the trailing empty one; keys must be non-null because
        // split is called on it directly, and Arrays.asList returns a fixed-size view.
        params.setKeys(Arrays.asList(keys.split(",")));
        // The raw keys string is passed alongside the entity, so both forms reach the client and
        // must describe the same keys.
        return mTrackApi.trackBeforeLogInCompanyPost(baseMethod, keys, params)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Never contacts the server: every call fails, whatever the arguments.
     */
    @Override
    public Observable<SimpleResult> transferUser(User user, String appToken, String voipToken, String fromVersion) {
        // The error message comes from a string resource, so subscribers receive a localized text
        // in onError.
        return Observable.error(new IllegalArgumentException(mContext.getString(R.string.data_version_too_old_need_login_again)));
    }

    /**
     * Logs the user out on the server with the given reason string and maps the reply into a
     * SimpleResult.
     */
    @Override
    public Observable<SimpleResult> logout(final User user, String reason) {
        // A null user is reported through the Observable's error channel, so subscribers handle it
        // in onError rather than the caller catching an exception.
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mUserApi.logOutUser(baseMethod, reason)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Logs in with the device id, pid, idCkN and FCM token taken from the LoginModel and maps the
     * reply into a GetUserResult.
     */
    @Override
    public Observable<GetUserResult> loginUser(final LoginModel loginData) {
        if (loginData == null) {
            return Observable.error(new IllegalArgumentException("LoginModel must not be null!"));
        }

        // No user exists before login, so the base method is built with null in place of the user.
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), null);
        // The last argument is always an empty string; the mapper below also receives the same
        // baseMethod and the login's idCkN alongside the response.
        return mUserApi.logInUserV2(baseMethod, loginData.getDeviceId()
                , loginData.getPid()
                , loginData.getIdCkN()
                , loginData.getFcmToken(), "")
                .map(msg -> userEntityDataMapper.transformUserEntity(baseMethod, msg, loginData.getIdCkN()));
    }

    /**
     * Reloads the logged-in user's information and maps it through the same transformUserEntity
     * used by loginUser, passing the stored idCkN so both paths yield the same result shape.
     */
    @Override
    public Observable<GetUserResult> getUserInfo(final User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // The lambda captures baseMethod and user, so the mapping uses the idCkN of the user this
        // call was made for.
        return mUserApi.getUserInfoV2(baseMethod)
                .map(userEntity -> userEntityDataMapper.transformUserEntity(baseMethod, userEntity, user.getIdCkN()));
    }

    /**
     * Lists the resumes the user can use, derived from the resume-setting endpoint rather than a
     * separate list endpoint.
     */
    @Override
    public Observable<GetAvailableResumeResult> getAvailableResumeList(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // Same endpoint as getResumeSetting; only the mapper transform differs, so a change to
        // that endpoint affects both methods.
        return mResumeV3Api.getResumeSetting(baseMethod)
                .map(userEntityDataMapper::transformResumeSettingEntityToAvailableResumeV2);
    }

    /**
     * Fetches badge status filtered by the user's preferences; the null-user error sits at the end
     * of the method instead of in a guard clause.
     */
    @Override
    public Observable<GetBadgeNotifyResult> getBadgeNotify(Pref pref, User user) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // The form carries the role type code and three preference lists (role, job title,
            // location); pref must be non-null here because its getters are called directly.
            PreferenceForm form = new PreferenceForm();
            // Role type is set from a single code, while the remaining fields take whole lists
            // from pref.
            form.setRoleType(pref.getRoleTypeCode());

            form.setRole(pref.getRoleTypeList());
            form.setJobCat(pref.getJobTitleList());
            form.setJobArea(pref.getLocationList());
            return mNotifyApi.getBadgeStatus(baseMethod, form)
                    .map(userEntityDataMapper::transformBadgeNotify);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Never calls the server: a logged-in user always gets a freshly constructed, empty
     * GetBadgeNotifyResult.
     */
    @Override
    public Observable<GetBadgeNotifyResult> getBadgeNotifyForMatch(User user) {
        if (user != null) {
            // Observable.just emits this one result and completes, so subscribers see the same
            // shape as a network reply.
            return Observable.just(new GetBadgeNotifyResult());
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Fetches the resume list filtered by the overview type and maps it; the mapper also gets the
     * baseMethod.
     */
    @Override
    public Observable<GetResumeOverviewResult> getResumeOverview(User user, GetResumeOverviewType type) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // type must be non-null, because its API value is read before the request is built.
            return mResumeV3Api.getResumeList(baseMethod, type.getApiValue())
                    .map(resumeResponse -> userEntityDataMapper.transformResumeOverviewV2(baseMethod, resumeResponse));
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Fetches the status of one resume version and maps it into a detail overview.
     */
    @Override
    public Observable<GetResumeDetailOverviewResult> getResumeDetailOverview(User user, String versionNo) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mResumeApi.getResumeStatus(baseMethod, versionNo)
                    .map(userEntityDataMapper::transformResumeDetailOverview);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads the resume settings and maps them into a GetResumeSettingResult.
     */
    @Override
    public Observable<GetResumeSettingResult> getResumeSetting(User user) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mResumeV3Api.getResumeSetting(baseMethod)
                    .map(userEntityDataMapper::transformResumeSetting);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Sets the visibility status of one resume version along with three allow flags and maps the
     * server reply.
     */
    @Override
    public Observable<SimpleResult> updateResumeVisibility(User user, int status, String versionNo, int allowAllInsurance, int allowAllDirectSale,
                                                           int allowAllMortician) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // The client takes its arguments in a different order from this method: the three
            // allow flags first, then versionNo, then status, so keep the order when editing.
            return mResumeApi.setResumeVisibility(baseMethod, allowAllInsurance, allowAllDirectSale, allowAllMortician, versionNo, status)
                    .map(userEntityDataMapper::transformMsgEntity);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Builds a full ResumeSettingEntity from the master switch, the hiring flags, the job-journal
     * flag, the resumes to show and, in some cases, the contact privacy status, then saves it.
     */
    @Override
    public Observable<SimpleResult> updateResumeSetting(User user, ResumeOpenStatus masterSwitch, String versionNo, int isCanHiringInsurance, int isCanHiringDirectSale, int isCanHiringMortician, int isJobJournalOn, List<ResumeBaseModel> showResume, ResumeContactSettingStatus resumeContactSettingStatus) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // [FORM]
            ResumeSettingEntity settingEntity = new ResumeSettingEntity();
            settingEntity.setVersionNo(versionNo);
            // masterSwitch is converted to its API value here, so it must be non-null.
            settingEntity.setMasterSwitch(masterSwitch.getApiValue());
            settingEntity.setMortician(isCanHiringMortician);
            settingEntity.setDirectSale(isCanHiringDirectSale);
            settingEntity.setInsurance(isCanHiringInsurance);
            settingEntity.setJobJournal(isJobJournalOn);
            // Privacy is attached only when the contact setting is supported and the master switch
            // is OPEN; with the switch CLOSED, or the status UNSUPPORTED, the entity is sent with
            // no privacy object at all.
            if(resumeContactSettingStatus!= ResumeContactSettingStatus.UNSUPPORTED && masterSwitch == ResumeOpenStatus.OPEN){
                ResumePrivacyEntity resumePrivacyEntity = new ResumePrivacyEntity();
                resumePrivacyEntity.setStatus(resumeContactSettingStatus.getApiValue());
                settingEntity.setPrivacy(resumePrivacyEntity);
            }

            // Each ResumeBaseModel becomes an entity carrying only its version number and name;
            // showResume is iterated directly, so callers must pass a list, possibly an empty one.
            List<ResumeBaseEntity> completedResume = new ArrayList<>();
            for (ResumeBaseModel resumeBaseModel : showResume) {
                ResumeBaseEntity tmpEntity = new ResumeBaseEntity();
                tmpEntity.setVersionNo(resumeBaseModel.getVersionNo());
                tmpEntity.setResumeName(resumeBaseModel.getResumeName());
                completedResume.add(tmpEntity);
            }
            // The order of showResume is kept, since entries are appended in iteration order.
            settingEntity.setCompletedResume(completedResume);

            // [RESPONSE]
            return mResumeV3Api.setResumeSetting(baseMethod, settingEntity)
                    .map(userEntityDataMapper::transformMsgEntity);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Fetches the profile block of one resume version and maps it.
     */
    @Override
    public Observable<GetResumeProfileResult> getResumeProfile(User user, String version) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mResumeApi.getResumeProfileBlock(baseMethod, version)
                    .map(userEntityDataMapper::transformResumeProfile);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Copies every profile field, plus the nested disability data, from the domain model into a
     * ResumeProfileEntity and saves it for the given version.
     */
    @Override
    public Observable<SimpleResult> updateResumeProfile(User user, String version, GetResumeProfileResult.Data resumeProfileData) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // Created before the null check, so a null resumeProfileData still sends an entity
            // with no fields set.
            ResumeProfileEntity entity = new ResumeProfileEntity();

            // When data is present, all fields are copied as they are, except the phone numbers
            // and the disable type, which go through mapper transform overloads.
            if (resumeProfileData != null) {
                entity.setChineseName(resumeProfileData.getChineseName());
                entity.setEnglishName(resumeProfileData.getEnglishName());
                entity.setMartial(resumeProfileData.getMartial());
                entity.setSex(resumeProfileData.getSex());
                entity.setMilitary(resumeProfileData.getMilitary());
                entity.setMilitaryRetireDate(resumeProfileData.getMilitaryRetireDate());
                entity.setBirthday(resumeProfileData.getBirthday());
                entity.setRoleNow(resumeProfileData.getRoleNow());
                entity.setEmail(resumeProfileData.getEmail());
                // The four phone numbers are converted by the mapper rather than copied, because
                // the entity uses a different phone type.
                entity.setPrimaryCellPhone(userEntityDataMapper.transform(resumeProfileData.getPrimaryCellPhone()));
                entity.setSecondaryCellPhone(userEntityDataMapper.transform(resumeProfileData.getSecondaryCellPhone()));
                entity.setOfficePhone(userEntityDataMapper.transform(resumeProfileData.getOfficePhone()));
                entity.setHomePhone(userEntityDataMapper.transform(resumeProfileData.getHomePhone()));
                entity.setAreaNo(resumeProfileData.getAreaNo());
                entity.setAddress(resumeProfileData.getAddress());
                entity.setCallTime(resumeProfileData.getCallTime());
                entity.setHeight(resumeProfileData.getHeight());
                entity.setWeight(resumeProfileData.getWeight());
                entity.setDriverLicense(resumeProfileData.getDriverLicense());
                entity.setTransports(resumeProfileData.getTransports());

                // getDisableData() is dereferenced without a check, so whenever resumeProfileData
                // is given it must carry non-null disable data.
                DisableData disableData = resumeProfileData.getDisableData();
                entity.setCompendium(disableData.getCompendium());
                entity.setDisabled(disableData.getDisaled());
                // Only the disable type needs conversion; the other disability fields are copied
                // as they are, spelled as the accessors name them.
                entity.setDisableType(userEntityDataMapper.transform(disableData.getDisableType()));
                entity.setDisableTools(disableData.getDisableTools());
                entity.setOthterDisTool(disableData.getOthterDisTool());
                entity.setJobStatus(disableData.getJobStatus());
            }

            // The same version string chooses the resume on both the read and the write endpoint.
            return mResumeApi.setResumeProfileBlock(baseMethod, version, entity)
                    .map(userEntityDataMapper::transformMsgEntity);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads the experience block of a version; like the block methods that follow, it does not
     * check user before building the base method.
     */
    @Override
    public Observable<ResumeExperienceResult> getResumeExperience(User user, String versionNo) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeExperienceBlock(baseMethod, versionNo)
                .map(userEntityDataMapper::transformResumeExperience);
    }

    /**
     * Converts the education data into an entity with the mapper and creates a new education entry
     * under the given version.
     */
    @Override
    public Observable<SimpleResult> addResumeEducation(User user, String version, EducationData educationData) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // The mapper has transformEducation overloads in both directions: domain to entity here,
        // and entity to result in getResumeEducation.
        EducationEntity entity = userEntityDataMapper.transformEducation(educationData);

        return mResumeApi.createResumeEducationBlock(baseMethod, version, entity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reads one education entry, picked by version and sortId, and maps it into a
     * ResumeEducationResult.
     */
    @Override
    public Observable<ResumeEducationResult> getResumeEducation(User user, String version, String sortId) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeEducationBlock(baseMethod, version, sortId)
                .map(userEntityDataMapper::transformEducation);
    }

    /**
     * Replaces the education entry found by version and sortId with the converted data.
     */
    @Override
    public Observable<SimpleResult> updateResumeEducation(User user, String version, String sortId, EducationData educationData) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        EducationEntity entity = userEntityDataMapper.transformEducation(educationData);
        return mResumeApi.updateResumeEducationBlock(baseMethod, version, sortId, entity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Removes the education entry identified by version and sortId and maps the server message.
     */
    @Override
    public Observable<SimpleResult> deleteResumeEducation(User user, String version, String sortId) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.removeResumeEducationBlock(baseMethod, version, sortId)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Creates a job-experience entry from the domain data; the entry is then addressed by a sortId
     * in the get, update and delete methods.
     */
    @Override
    public Observable<SimpleResult> addResumeJobExperience(User user, String version, JobExperienceData jobExperienceData) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        JobExperienceEntity entity = userEntityDataMapper.transformJobExperience(jobExperienceData);
        return mResumeApi.createResumeJobBlock(baseMethod, version, entity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reads a single job-experience entry by version and sortId and maps it.
     */
    @Override
    public Observable<ResumeJobExperienceResult> getResumeJobExperience(User user, String version, String sortId) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeJobBlock(baseMethod, version, sortId)
                .map(userEntityDataMapper::transformJobExperience);
    }

    @Override
    public Observable<SimpleResult> updateResumeJobExperience(User user, String version, String sortId, JobExperienceData jobExperienceData) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        JobExperienceEntity entity = userEntityDataMapper.transformJobExperience(jobExperienceData);
        return mResumeApi.updateResumeJobBlock(baseMethod, version, sortId, entity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    @Override
    public Observable<SimpleResult> deleteResumeJobExperience(User user, String version, String sortId) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.removeResumeJobBlock(baseMethod, version, sortId)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Converts seniority data to an entity and overwrites the version's seniority block; there is
     * no separate create step for this block.
     */
    @Override
    public Observable<SimpleResult> updateResumeSeniority(User user, String versionNo, SeniorityData seniorityData) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        SeniorityEntity seniorityEntity = userEntityDataMapper.transformSeniority(seniorityData);

        return mResumeApi.updateResumeSeniorityBlock(baseMethod, versionNo, seniorityEntity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    @Override
    public Observable<ResumeSeniorityResult> getResumeSeniority(User user, String versionNo) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeSeniorityBlock(baseMethod, versionNo)
                .map(userEntityDataMapper::transformSeniorityEntity);
    }

    /**
     * Reads the skill block of a version and maps it into a ResumeSkillResult.
     */
    @Override
    public Observable<ResumeSkillResult> getResumeSkill(User user, String versionNo) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeSkillBlock(baseMethod, versionNo)
                .map(userEntityDataMapper::transformResumeSkill);
    }

    /**
     * Converts the skill result data back into an entity with the mapper and writes the whole
     * skill block.
     */
    @Override
    public Observable<SimpleResult> updateResumeSkill(User user, String versionNo, ResumeSkillResult.Data data) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        ResumeSkillEntity entity = userEntityDataMapper.transformSkill(data);

        return mResumeApi.setResumeSkillBlock(baseMethod, versionNo, entity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reads the job-requirement block of one resume version; getMasterResumeJobRequirement reads
     * the same kind of data for the master resume through a different client.
     */
    @Override
    public Observable<ResumeJobRequirementResult> getResumeRequirement(User user, String versionNo) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeRequirementBlock(baseMethod, versionNo)
                .map(userEntityDataMapper::transformResumeRequirement);
    }

    /**
     * Writes the requirement block from result data, using the mapper's reverse transform.
     */
    @Override
    public Observable<SimpleResult> updateResumeRequirement(User user, String versionNo, ResumeJobRequirementResult.Data data) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        ResumeJobRequirementEntity entity = userEntityDataMapper.transformRequirement(data);

        return mResumeApi.setResumeRequirementBlock(baseMethod, versionNo, entity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reads the autobiography block of a version and maps it.
     */
    @Override
    public Observable<ResumeAutobiographyResult> getResumeAutobiography(User user, String version) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeAutobioBlock(baseMethod, version)
                .map(userEntityDataMapper::transformResumeAutobiography);
    }

    /**
     * Sends the autobiography text and the extraJob text as plain strings, without building an
     * entity.
     */
    @Override
    public Observable<SimpleResult> updateResumeAutobiography(User user, String version, String autobio, String extraJob) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.setResumeAutobioWord(baseMethod, version, autobio, extraJob)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Lists the files attached to a resume version and maps them into a ResumeAttachmentResult.
     */
    @Override
    public Observable<ResumeAttachmentResult> getResumeAttachment(User user, String version) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeFileList(baseMethod, version)
                .map(userEntityDataMapper::transformResumeAttachment);
    }

    /**
     * Uploads a local file as a multipart part to a resume version, under the separate fileName
     * argument.
     */
    @Override
    public Observable<SimpleResult> uploadResumeAttachment(User user, String version, String photoPath, String mediaType, String fileName) {
        // TextUtils.isEmpty covers both null and "", so either is rejected before any File is
        // created.
        if (TextUtils.isEmpty(photoPath)) {
            return Observable.error(new IllegalArgumentException("Uri parameter cannot be null or empty"));
        }

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        //multi part
        File file = new File(photoPath);
        // The body declares the given media type, or image/jpeg when none is given, and the file
        // is read from disk only when the request body is written.
        RequestBody requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse(TextUtils.isEmpty(mediaType) ? "image/jpeg" : mediaType));
        // The form field is always named "file" and the part's filename is the last path segment,
        // so "/a/b/doc.jpg" is sent as "doc.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // fileName travels as its own argument, separate from the part's filename taken from the
        // path.
        return mResumeApi.uploadResumeFile(baseMethod, version, fileName, body)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Deletes one attached file, picked by its fileId, from the given version.
     */
    @Override
    public Observable<SimpleResult> deleteResumeAttachment(User user, String version, String fileId) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.deleteResumeFile(baseMethod, version, fileId)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Lists the referees of a resume version and maps them.
     */
    @Override
    public Observable<ResumeRecommendResult> getResumeRefereeList(User user, String version) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeRecommendList(baseMethod, version)
                .map(userEntityDataMapper::transformResumeRecommenderList);
    }

    /**
     * Converts referee data with the mapper and creates a new referee entry under the version.
     */
    @Override
    public Observable<SimpleResult> addResumeReferee(User user, String version, RecommenderData recommenderData) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        RecommenderEntity recommenderEntity = userEntityDataMapper.transformRecommenderData(recommenderData);

        return mResumeApi.createResumeRecommendBlock(baseMethod, version, recommenderEntity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reads one referee by version and sortId and maps it into a RecommenderDataResult.
     */
    @Override
    public Observable<RecommenderDataResult> getRefereeData(User user, String version, String sortId) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.getResumeRecommendBlock(baseMethod, version, sortId)
                .map(userEntityDataMapper::transformRecommender);
    }

    @Override
    public Observable<SimpleResult> updateRefereeData(User user, String version, String sortId, RecommenderData recommenderData) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        RecommenderEntity recommenderEntity = userEntityDataMapper.transformRecommenderData(recommenderData);

        return mResumeApi.setResumeRecommendBlock(baseMethod, version, sortId, recommenderEntity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    @Override
    public Observable<SimpleResult> deleteRefereeData(User user, String version, String sortId) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        return mResumeApi.removeResumeRecommendBlock(baseMethod, version, sortId)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Creates a resume with the given name and resumeId; a null user is reported as an error.
     */
    @Override
    public Observable<SimpleResult> addResume(User user, String resumeName, String resumeId) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mResumeApi.createResume(baseMethod, resumeName, resumeId)
                    .map(userEntityDataMapper::transformMsgEntity);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Removes the whole resume identified by version, not a single block of it.
     */
    @Override
    public Observable<SimpleResult> removeResume(User user, String version) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mResumeApi.removeResume(baseMethod, version)
                    .map(userEntityDataMapper::transformMsgEntity);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Renames the resume identified by version to newName.
     */
    @Override
    public Observable<SimpleResult> renameResume(User user, String version, String newName) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            // The client takes the new name before the version, the reverse of this method's
            // parameter order.
            return mResumeApi.changeResumeName(baseMethod, newName, version)
                    .map(userEntityDataMapper::transformMsgEntity);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Fetches the HTML preview of a resume version and maps it into an HtmlDataResult.
     */
    @Override
    public Observable<HtmlDataResult> getResumePreviewData(User user, String version) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mHtmlApi.getResumePreview(baseMethod, version)
                    .map(userEntityDataMapper::transformHtmlEntity);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Fetches the account-center HTML for a tab token; the user is passed to the base method
     * without a null check.
     */
    @Override
    public Observable<HtmlDataResult> getAccountCenterData(User user, String tabToken) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mHtmlApi.getAccountCenter(baseMethod, tabToken)
                .map(userEntityDataMapper::transformHtmlEntity);
    }

    /**
     * Uploads a new avatar from a local file path after checking both the user and the path.
     */
    @Override
    public Observable<SimpleResult> addUserAvatar(User user, String photoPath) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }

        // Runs after the user check, so a null user is reported first even when the path is also
        // empty.
        if (TextUtils.isEmpty(photoPath)) {
            return Observable.error(new IllegalArgumentException("Uri parameter cannot be null or empty"));
        }

        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        //multi part
        File file = new File(photoPath);
        // As with resume attachments, the part is sent as image/jpeg under the form field "file",
        // with its name taken from the path.
        RequestBody requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpeg"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The avatar call takes only the part, unlike the resume upload, which also needs a
        // version and a file name.
        return mUserApi.uploadUserAvatar(baseMethod, body)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Fetches the avatar through the custom client, passing lastModif along so the server can tell
     * which version the app already has.
     */
    @Override
    public Observable<GetPhotoHeaderResult> getUserAvatar(User user, String lastModif) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // The photo is requested from the resume-avatar endpoint of the custom client, although
        // the upload and delete go through the user client.
        return mCustomApi.getResumeAvatar(baseMethod, lastModif)
                .map(userEntityDataMapper::transformPhotoHeader);
    }

    @Override
    public Observable<SimpleResult> removeUserAvatar(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mUserApi.deleteUserAvatar(baseMethod)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reads the notification switches and maps them into a GetNotifySwitchResult.
     */
    @Override
    public Observable<GetNotifySwitchResult> getNotifySwitch(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mNotifyApi.getNotifySwitch(baseMethod)
                .map(userEntityDataMapper::transformNotifySwitch);
    }

    /**
     * Converts the flat switch data into the nested NotifySettingEntity the server expects and
     * saves it; data must be non-null because its fields are read directly.
     */
    @Override
    public Observable<SimpleResult> updateNotifySwitch(User user, GetNotifySwitchResult.Data data) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // Seven of the flags belong to the push section; note that isNotifyUserOn maps to
        // BcService and isBrowseUserOn maps to Browsed.
        NotifySwitchEntity entityPush = new NotifySwitchEntity();
        entityPush.setBcService(data.isNotifyUserOn);
        entityPush.setBrowsed(data.isBrowseUserOn);
        entityPush.setCall(data.isNotifyCallOn);
        entityPush.setInterview(data.isNotifyInterviewOn);
        entityPush.setResumeClinic(data.isResumeClinicOn);
        entityPush.setPersonal(data.isPersonalOn);
        entityPush.setEvent(data.isEventOn);

        // Only the send-email flag belongs to the company-new-job section.
        CompanyNewJobSettingEntity entityCompanyNewJob = new CompanyNewJobSettingEntity();
        entityCompanyNewJob.setSendEmail(data.isSendEmailOn);

        // Both sections must be set on the outer entity, so a section left out would be sent
        // empty.
        NotifySettingEntity entity = new NotifySettingEntity();
        entity.setCompanyNewJob(entityCompanyNewJob);
        entity.setPush(entityPush);

        // The whole settings object is written in one call, so every switch is sent each time,
        // changed or not.
        return mNotifyApi.setNotifySwitch(baseMethod, entity)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Registers the device's push token for the logged-in user, always sending an empty string as
     * the third argument.
     */
    @Override
    public Observable<SimpleResult> setFCMToken(User user, String token) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mNotifyApi.updateAppPushToken(baseMethod, token, "")
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Creates a cover letter from the given content and maps the server message.
     */
    @Override
    public Observable<SimpleResult> addCoverLetter(User user, String content) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mApplyMsgApi.createCoverLetter(baseMethod, content)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    @Override
    public Observable<SimpleResult> removeCoverLetter(User user, String msgId) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mApplyMsgApi.deleteCoverLetter(baseMethod, msgId)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    @Override
    public Observable<SimpleResult> updateCoverLetter(User user, String msgId, String newContent) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mApplyMsgApi.updateCoverLetter(baseMethod, msgId, newContent)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Lists the user's cover letters; their msgIds are what removeCoverLetter and
     * updateCoverLetter take.
     */
    @Override
    public Observable<GetCoverLetterResult> getCoverLetterList(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mApplyMsgApi.getCoverLetterList(baseMethod)
                .map(userEntityDataMapper::transformCoverLetterList);
    }

    /**
     * Replaces the user's excluded-company list with keyword names and tax-id/name pairs; null
     * lists are sent as empty lists.
     */
    @Override
    public Observable<SimpleResult> updateCompanyBlockList(User user, List<String> companyList, List<Pair<String, String>> taxIdList) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        // Created after the user check, so no work is done for a null user.
        ResumeExcludeEntity entityCompany = new ResumeExcludeEntity();

        entityCompany.setKeywordList(companyList);
        // Copying into a new ArrayList means later changes to the caller's list do not affect the
        // entity being sent.
        if (companyList != null) {
            entityCompany.setKeywordList(new ArrayList<>(companyList));
        } else {
            entityCompany.setKeywordList(Collections.emptyList());
        }

        // A null taxIdList becomes an empty list, so the server always receives both lists.
        if (taxIdList != null) {
            // Presized to the input size, since each pair yields exactly one entry.
            List<ResumeExcludeInvoiceEntity> taxIdListEntity = new ArrayList<>(taxIdList.size());
            for (Pair<String, String> tmpPair : taxIdList) {
                ResumeExcludeInvoiceEntity tmpTaxEntity = new ResumeExcludeInvoiceEntity();
                // First is the invoice (tax) number and second is the display name, so the pair
                // ("A1", "Shop") becomes invoice "A1", name "Shop".
                tmpTaxEntity.setInvoice(tmpPair.getFirst());
                tmpTaxEntity.setName(tmpPair.getSecond());
                taxIdListEntity.add(tmpTaxEntity);
            }
            entityCompany.setInvoiceList(taxIdListEntity);
        } else {
            entityCompany.setInvoiceList(Collections.emptyList());
        }

        // Built only after the entity is ready, unlike most methods, which build it first.
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mResumeV3Api.setResumeExcludedCompany(baseMethod, entityCompany)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Reads the excluded-company list back and maps it into a GetCompanyBlockListResult.
     */
    @Override
    public Observable<GetCompanyBlockListResult> getCompanyBlockList(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        return mResumeV3Api.getResumeExcludedCompany(baseMethod)
                .map(userEntityDataMapper::transformCompanyBlockList);
    }

    /**
     * Reads the requirement block of the master resume through the v3 client, mapped with the V2
     * transform rather than the one used by getResumeRequirement.
     */
    @Override
    public Observable<ResumeJobRequirementResult> getMasterResumeJobRequirement(User user) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // Takes no version number, because the endpoint targets the master resume directly.
        return mResumeV3Api.getMasterResumeRequirementBlock(baseMethod)
                .map(userEntityDataMapper::transformResumeRequirementV2);
    }

    /**
     * Reports OS version, device model, locale, the update flag and the first launch time for the
     * logged-in user.
     */
    @Override
    public Observable<SimpleResult> uploadUserDeviceInfo(User user, String osVersion, String device,
                                                         String localeForFormat, int isUpdate, String firstLaunchTime) {
        if (user == null) {
            return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
        }
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
        // The device argument is stored as the model, and localeForFormat as the OS locale.
        DeviceInfoUpdateForm form = new DeviceInfoUpdateForm();
        form.setOsVersion(osVersion);
        form.setModel(device);
        form.setOsLocale(localeForFormat);
        form.setIsUpdate(isUpdate);
        form.setFirstLaunchTime(firstLaunchTime);

        return mUserApi.UpdateDeviceInfo(baseMethod, form)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Marks a badge type as read at readTime; the user is not checked before the base method is
     * built.
     */
    @Override
    public Observable<SimpleResult> updateBadge(User user, UpdateBadgeType updateBadgeType, String readTime) {
        ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);

        // A null or unmatched badge type becomes an empty string, which is still sent to the
        // server.
        String badgeType = getBadgeType(updateBadgeType);

        return mNotifyApi.updateBadge(baseMethod, badgeType, readTime)
                .map(userEntityDataMapper::transformMsgEntity);
    }

    /**
     * Converts each UpdateBadgeType to the lowercase snake-case key the server uses, so
     * MATCHED_LIST_BADGE_3 becomes "matched_list_badge_3".
     */
    private String getBadgeType(UpdateBadgeType updateBadgeType) {
        if (updateBadgeType != null) {
            switch (updateBadgeType) {
                case RECOMMEND_BADGE:
                    return "recommend_badge";
                case NOTICED_LIST_BADGE:
                    return "noticed_list_badge";
                case BROWSED_LIST_BADGE:
                    return "browsed_list_badge";
                case SUBSCRIBED_LIST_BADGE:
                    return "subscribed_list_badge";
                case MATCHED_LIST_BADGE_1:
                    return "matched_list_badge_1";
                case MATCHED_LIST_BADGE_2:
                    return "matched_list_badge_2";
                case MATCHED_LIST_BADGE_3:
                    return "matched_list_badge_3";
                case MATCHED_LIST_BADGE_4:
                    return "matched_list_badge_4";
                case MATCHED_LIST_BADGE_5:
                    return "matched_list_badge_5";
                case INTERVIEW_BADGE:
                    return "interview_badge";
                case NO_SHOW_BADGE:
                    return "no_show_badge";
            }
        }
        // Reached for a null type and for any constant the switch does not list, so a newly added
        // enum value falls through to this empty string.
        return "";
    }

    /**
     * Reads the master resume information and maps it into a GetMasterResumeResult.
     */
    @Override
    public Observable<GetMasterResumeResult> getMasterResume(User user) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mResumeV3Api.getMasterResumeInfo(baseMethod)
                    .map(userEntityDataMapper::transformMasterResumeInfo);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Asks the server to validate the excluded-company list and maps the answer into a validity
     * result.
     */
    @Override
    public Observable<GetCompanyBlockListIsValidResult> getCompanyBlockListIsValid(User user) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mResumeV3Api.validateResumeExcludedCompany(baseMethod)
                    .map(userEntityDataMapper::transformGetCompanyBlockListIsValidResult);
        }
        return Observable.error(new IllegalArgumentException("User parameter cannot be null and should be login"));
    }

    /**
     * Reads the user's roles; unlike the other methods, a null user gives a successful empty
     * result instead of an error.
     */
    @Override
    public Observable<GetUserRolesResult> getUserRoles(User user) {
        if (user != null) {
            ClientBaseMethod baseMethod = Api.getBaseMethod(mContext, mEnvDataStoreFactory.getApiUrl(), user);
            return mUserApi.GetUserRole(baseMethod)
                    .map(userEntityDataMapper::transToUserRolesResult);
        }
        // Without a user, fall back to an empty role list
        GetUserRolesResult getUserRolesResult = new GetUserRolesResult();
        // Marked OK so that subscribers treat the fallback as a normal success.
        getUserRolesResult.setOK();
        // The immutable empty list means callers must not try to add roles to this payload.
        getUserRolesResult.setPayload(new GetUserRolesResult.Data(Collections.emptyList()));
        return Observable.just(getUserRolesResult);
    }
}
