/*
 * Wires the app's shared object graph with Dagger. A Builder collects four modules; only
 * ApplicationModule is required, and the other three are created with defaults.
 * ApplicationComponentImpl then builds one Provider per binding, in four initialize steps that run
 * in a fixed order. Almost every Provider is wrapped in DoubleCheck, so its first get() builds the
 * object and every later get() returns that same instance; repositories, executors, network
 * clients and API objects are therefore singletons within one component. Use cases are built fresh
 * from those singletons each time a private helper runs, and are pushed into managers and services
 * by the inject methods.
 */
package com.m104.presentation.internal.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.m104.cac.documentApi.api.file.datasource.FileApi;
import com.m104.cac.m104v2api.api.ad.datastore.ADApi;
import com.m104.cac.m104v2api.api.category.datastore.CategoryApi;
import com.m104.cac.m104v2api.api.custom.datastore.CustomApi;
import com.m104.cac.m104v2api.api.html.datastore.HtmlApi;
import com.m104.cac.m104v2api.api.notify.datastore.NotifyApi;
import com.m104.cac.m104v2api.api.recommend.datastore.RecommendApi;
import com.m104.cac.m104v2api.api.resumeclinic.datastore.ResumeClinicApi;
import com.m104.cac.m104v2api.api.resumev3.datastore.ResumeV3Api;
import com.m104.cac.m104v2api.api.track.datastore.TrackApi;
import com.m104.presentation.feature.c_profile.internal.di.UIThread;
import com.m104.presentation.feature.c_profile.internal.di.UIThread_Factory;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.data.executor.JobExecutor;
import com.m104.presentation.data.executor.JobExecutor_Factory;
import com.m104.presentation.data.mapper.AdEntityDataMapper;
import com.m104.presentation.data.mapper.AdEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.ApplyHistoryDataMapper;
import com.m104.presentation.data.mapper.ApplyHistoryDataMapper_Factory;
import com.m104.presentation.data.mapper.BcChannelDataMapper;
import com.m104.presentation.data.mapper.BcChannelDataMapper_Factory;
import com.m104.presentation.data.mapper.BlogEntityDataMapper;
import com.m104.presentation.data.mapper.BlogEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.CategoryEntityDataMapper;
import com.m104.presentation.data.mapper.CategoryEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.CompanyEntityDataMapper;
import com.m104.presentation.data.mapper.CompanyEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.FilterEntityDataMapper;
import com.m104.presentation.data.mapper.FilterEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.FollowDataMapper;
import com.m104.presentation.data.mapper.FollowDataMapper_Factory;
import com.m104.presentation.data.mapper.InterviewDataMapper;
import com.m104.presentation.data.mapper.InterviewDataMapper_Factory;
import com.m104.presentation.data.mapper.JobEntityDataMapper;
import com.m104.presentation.data.mapper.JobEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.MapDataMapper;
import com.m104.presentation.data.mapper.MapDataMapper_Factory;
import com.m104.presentation.data.mapper.MatchedRuleDataMapper;
import com.m104.presentation.data.mapper.MatchedRuleDataMapper_Factory;
import com.m104.presentation.data.mapper.MySavedDataMapper;
import com.m104.presentation.data.mapper.MySavedDataMapper_Factory;
import com.m104.presentation.data.mapper.NotifyDataMapper;
import com.m104.presentation.data.mapper.NotifyDataMapper_Factory;
import com.m104.presentation.data.mapper.OrgBrowseUserDataMapper;
import com.m104.presentation.data.mapper.OrgBrowseUserDataMapper_Factory;
import com.m104.presentation.data.mapper.ResumeClinicEntityDataMapper;
import com.m104.presentation.data.mapper.ResumeClinicEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.ResumeV3EntityDataMapper;
import com.m104.presentation.data.mapper.ResumeV3EntityDataMapper_Factory;
import com.m104.presentation.data.mapper.SearchEntityDataMapper;
import com.m104.presentation.data.mapper.SearchEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.UserEntityDataMapper;
import com.m104.presentation.data.mapper.UserEntityDataMapper_Factory;
import com.m104.presentation.data.mapper.UtilEntityDataMapper;
import com.m104.presentation.data.mapper.UtilEntityDataMapper_Factory;
import com.m104.presentation.data.net.ForeignerService;
import com.m104.presentation.data.repository.AdDataRepository;
import com.m104.presentation.data.repository.AdDataRepository_Factory;
import com.m104.presentation.data.repository.BCMessageDataRepository;
import com.m104.presentation.data.repository.BCMessageDataRepository_Factory;
import com.m104.presentation.data.repository.BlogDataRepository;
import com.m104.presentation.data.repository.BlogDataRepository_Factory;
import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.data.repository.BrowseHistoryDataRepository_Factory;
import com.m104.presentation.data.repository.CategoryDataRepository;
import com.m104.presentation.data.repository.CategoryDataRepository_Factory;
import com.m104.presentation.data.repository.CompanyDataRepository;
import com.m104.presentation.data.repository.CompanyDataRepository_Factory;
import com.m104.presentation.data.repository.DelayProvider;
import com.m104.presentation.data.repository.FilterDataRepository;
import com.m104.presentation.data.repository.FilterDataRepository_Factory;
import com.m104.presentation.data.repository.FollowDataRepository;
import com.m104.presentation.data.repository.FollowDataRepository_Factory;
import com.m104.presentation.data.repository.InterviewDataRepository;
import com.m104.presentation.data.repository.InterviewDataRepository_Factory;
import com.m104.presentation.data.repository.JobDataRepository;
import com.m104.presentation.data.repository.JobDataRepository_Factory;
import com.m104.presentation.data.repository.MapDataRepository;
import com.m104.presentation.data.repository.MapDataRepository_Factory;
import com.m104.presentation.data.repository.MatchDataRepository;
import com.m104.presentation.data.repository.MatchDataRepository_Factory;
import com.m104.presentation.data.repository.MySavedDataRepository;
import com.m104.presentation.data.repository.MySavedDataRepository_Factory;
import com.m104.presentation.data.repository.NotifyDataRepository;
import com.m104.presentation.data.repository.NotifyDataRepository_Factory;
import com.m104.presentation.data.repository.OrgBrowseUserDataRepository;
import com.m104.presentation.data.repository.OrgBrowseUserDataRepository_Factory;
import com.m104.presentation.data.repository.ResumeDataRepository;
import com.m104.presentation.data.repository.ResumeDataRepository_Factory;
import com.m104.presentation.data.repository.SearchDataRepository;
import com.m104.presentation.data.repository.SearchDataRepository_Factory;
import com.m104.presentation.data.repository.UserDataRepository;
import com.m104.presentation.data.repository.UserDataRepository_Factory;
import com.m104.presentation.data.repository.UtilDataRepository;
import com.m104.presentation.data.repository.UtilDataRepository_Factory;
import com.m104.presentation.data.repository.VoIPDataRepository;
import com.m104.presentation.data.repository.VoIPDataRepository_Factory;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.domain.function.bc_message.interactor.GetChatTokens;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelMessageReaded;
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.domain.function.blog.repository.BlogRepository;
import com.m104.presentation.domain.function.browse_history.interactor.GetJobBrowseHistory;
import com.m104.presentation.domain.function.browse_history.interactor.GetJobBrowseHistory_Factory;
import com.m104.presentation.domain.function.browse_history.interactor.GetOrgBrowseHistory;
import com.m104.presentation.domain.function.browse_history.interactor.GetOrgBrowseHistory_Factory;
import com.m104.presentation.domain.function.browse_history.interactor.RemoveAllBrowsed;
import com.m104.presentation.domain.function.browse_history.interactor.RemoveAllBrowsed_Factory;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.domain.function.category.interactor.GetApiConfiguration;
import com.m104.presentation.domain.function.category.interactor.GetApiConfiguration_Factory;
import com.m104.presentation.domain.function.category.interactor.GetSalaryConfiguration;
import com.m104.presentation.domain.function.category.interactor.UpdateLanguageCert;
import com.m104.presentation.domain.function.category.interactor.UpdateMrtCategory;
import com.m104.presentation.domain.function.category.interactor.UpdatePrimaryCategory;
import com.m104.presentation.domain.function.category.interactor.UpdatePrimaryCategory_Factory;
import com.m104.presentation.domain.function.category.interactor.UpdateRecommendCategory;
import com.m104.presentation.domain.function.category.interactor.UpdateResumeVersion;
import com.m104.presentation.domain.function.category.interactor.UpdateWorkAreaMapping;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.domain.function.company.interactor.GetCompanyPostBrowseHistory;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.domain.function.filter.interactor.GetCertForLang;
import com.m104.presentation.domain.function.filter.interactor.GetCertForLang_Factory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOption;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.follow.repository.FollowRepository;
import com.m104.presentation.domain.function.interview.repository.InterviewRepository;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.map.repository.MapRepository;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository;
import com.m104.presentation.domain.function.resume.interactor.GetResumeRecommendCategory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.domain.function.user.interactor.GetBadgeNotify;
import com.m104.presentation.domain.function.user.interactor.GetGoogleAnalyticsTag;
import com.m104.presentation.domain.function.user.interactor.GetUserInfo;
import com.m104.presentation.domain.function.user.interactor.GetUserInfo_Factory;
import com.m104.presentation.domain.function.user.interactor.PerformLogout;
import com.m104.presentation.domain.function.user.interactor.PerformLogout_Factory;
import com.m104.presentation.domain.function.user.interactor.TrackBeforeLogInCompanyPost;
import com.m104.presentation.domain.function.user.interactor.TransferUser;
import com.m104.presentation.domain.function.user.interactor.TransferUser_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateBadgeUseCase;
import com.m104.presentation.domain.function.user.interactor.UpdateFcmToken;
import com.m104.presentation.domain.function.user.interactor.UpdateFcmToken_Factory;
import com.m104.presentation.domain.function.user.interactor.UploadUserDeviceInfo;
import com.m104.presentation.domain.function.user.interactor.UploadUserDeviceInfo_Factory;
import com.m104.presentation.domain.function.user.interactor.UserAvatar;
import com.m104.presentation.domain.function.user.interactor.UserAvatar_Add_Factory;
import com.m104.presentation.domain.function.user.interactor.UserAvatar_Get_Factory;
import com.m104.presentation.domain.function.user.interactor.UserAvatar_Remove_Factory;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.interactor.GetCareerUrl;
import com.m104.presentation.domain.function.util.interactor.GetPersonalMessageList;
import com.m104.presentation.domain.function.util.interactor.GetReportUrl;
import com.m104.presentation.domain.function.util.interactor.TrackDailyActive;
import com.m104.presentation.domain.function.util.interactor.TrackDailyActive_Factory;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.data.mapper.ResumeEntityDataMapper;
import com.m104.presentation.feature.c_profile.data.mapper.ResumeEntityDataMapper_Factory;
import com.m104.presentation.feature.c_profile.domain.interactor.ForeignerResumeContent;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideADApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideCategoryApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideCustomApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideFileApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideHtmlApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideNotifyApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideRecommendApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideResumeApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideResumeClinicApiFactory;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule_ProvideTrackApiFactory;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;
import com.m104.presentation.feature.medicroom.repository.ResumeClinicDataRepository;
import com.m104.presentation.feature.medicroom.repository.ResumeClinicDataRepository_Factory;
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager;
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager_MembersInjector;
import com.m104.presentation.feature.video_call.data.mapper.VideoCallEntityDataMapper;
import com.m104.presentation.feature.video_call.data.mapper.VideoCallEntityDataMapper_Factory;
import com.m104.presentation.feature.video_call.data.repository.VideoCallDataRepository;
import com.m104.presentation.feature.video_call.data.repository.VideoCallDataRepository_Factory;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;
import com.m104.presentation.firebase.message.MyFirebaseMessagingService;
import com.m104.presentation.firebase.message.MyFirebaseMessagingService_MembersInjector;
import com.m104.presentation.internal.di.modules.ApplicationModule;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideAdRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideApplyHistoryRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideBCMessageRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideBlogRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideBrowseHistoryRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideCategoryRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideCompanyRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideCprofileResumeRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideFilterRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideFollowRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideInterviewRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideJobInfoRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideMapRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideMatchRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideMySavedRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideNotifyRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideOrgBrowseUserRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideOrgJobListRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideResumeClinicRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideResumeRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideSearchRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideThreadExecutorFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideUserProfileRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideUtilRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideVideoCallRepositoryFactory;
import com.m104.presentation.internal.di.modules.ApplicationModule_ProvideVoIPRepositoryFactory;
import com.m104.presentation.internal.di.modules.CoroutineModule;
import com.m104.presentation.internal.di.modules.CoroutineModule_ProvideDelayProviderFactory;
import com.m104.presentation.internal.di.modules.CoroutineModule_ProvideIoDispatcherFactory;
import com.m104.presentation.internal.di.modules.NetworkModule;
import com.m104.presentation.internal.di.modules.NetworkModule_ProvideForeignerServiceFactory;
import com.m104.presentation.internal.di.modules.NetworkModule_ProvideGsonFactory;
import com.m104.presentation.internal.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.m104.presentation.internal.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.m104.presentation.manager.DirectUseCaseManager;
import com.m104.presentation.manager.DirectUseCaseManager_MembersInjector;
import com.m104.presentation.manager.SalaryConfManager;
import com.m104.presentation.manager.SalaryConfManager_MembersInjector;
import com.m104.presentation.manager.StatsManager;
import com.m104.presentation.manager.StatsManager_MembersInjector;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.manager.UserManager_MembersInjector;
import com.m104.presentation.manager.VersionManager;
import com.m104.presentation.manager.VersionManager_MembersInjector;
import com.m104.presentation.util.search.SearchFilterLabelCache;
import com.m104.presentation.util.search.SearchFilterLabelCache_MembersInjector;
import com.m104.presentation.view.activity.PresentationBaseActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state. The private constructor leaves builder() as the only way in, so every component
 * comes from Builder.build().
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  /**
   * Returns a new, empty Builder on every call. Two builds therefore give two independent
   * components, each with its own set of cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules before the component exists. Each setter can be called any number of
   * times, and the last value passed wins.
   */
  public static final class Builder {
    /**
     * Mandatory. build() fails if this is still null, because this module supplies the Context and
     * every repository binding.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional. build() stores a new ApiModule here when none was supplied.
     */
    private ApiModule apiModule;

    /**
     * Optional, defaulted in build() like apiModule. It feeds the OkHttpClient, Gson, Retrofit and
     * ForeignerService bindings.
     */
    private NetworkModule networkModule;

    /**
     * Optional, defaulted in build(). Only the interview repository's dispatcher and delay
     * bindings read from it.
     */
    private CoroutineModule coroutineModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument. A module can
     * therefore be replaced but never cleared back to null through this setter.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Rejects null the same way. Supplying a module here stops build() from creating its default
     * ApiModule, which is how the API objects can be swapped.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Same null rule. A supplied NetworkModule replaces the default one, and with it the source of
     * the shared OkHttpClient, Gson and Retrofit.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Same null rule. A supplied CoroutineModule decides the IO dispatcher and DelayProvider that
     * the interview repository receives.
     */
    public Builder coroutineModule(CoroutineModule coroutineModule) {
      this.coroutineModule = Preconditions.checkNotNull(coroutineModule);
      return this;
    }

    /**
     * Checks the modules, fills in defaults, then constructs the component. The Builder keeps its
     * fields, so a second build() shares the module objects with the first component but gets
     * separate singletons.
     */
    public ApplicationComponent build() {
      // checkBuilderRequirement throws IllegalStateException, naming ApplicationModule, when
      // applicationModule was never set. No default exists for this module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Each default is written back into the Builder field rather than a local variable. A later
      // build() on the same Builder therefore reuses these same default module instances.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (coroutineModule == null) {
        this.coroutineModule = new CoroutineModule();
      }
      // Hands back the private implementation typed as the ApplicationComponent interface, so
      // callers only see the interface methods.
      return new ApplicationComponentImpl(applicationModule, apiModule, networkModule, coroutineModule);
    }
  }

  /**
   * Holds one Provider field per binding and assigns them all in the constructor. Provision
   * methods read these Providers. The inject methods build use cases from them and set those use
   * cases on objects that already exist.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * The root of most chains: nearly every mapper and data repository takes this Provider, which
     * is why it is the first field assigned in initialize.
     */
    private Provider<Context> provideApplicationContextProvider;

    /**
     * Held only as the input for provideThreadExecutorProvider. Outside code reaches the executor
     * through the ThreadExecutor type instead.
     */
    private Provider<JobExecutor> jobExecutorProvider;

    /**
     * Every use-case helper passes this executor. Because the Provider is cached, all use cases
     * from one component share a single ThreadExecutor instance.
     */
    private Provider<ThreadExecutor> provideThreadExecutorProvider;

    /**
     * Kept as the input for providePostExecutionThreadProvider, the same way jobExecutorProvider
     * feeds the thread executor.
     */
    private Provider<UIThread> uIThreadProvider;

    /**
     * Shared by every use case built here, alongside the thread executor, as their post-execution
     * thread.
     */
    private Provider<PostExecutionThread> providePostExecutionThreadProvider;

    /**
     * Shared by the user and util data repositories, which both receive this same cached mapper.
     */
    private Provider<UserEntityDataMapper> userEntityDataMapperProvider;

    private Provider<UserDataRepository> userDataRepositoryProvider;

    private Provider<UserProfileRepository> provideUserProfileRepositoryProvider;

    /**
     * The concrete browse-history repository has its own field because several mappers and
     * JobDataRepository take it directly. The use cases instead go through the
     * BrowseHistoryRepository interface Provider built from it.
     */
    private Provider<BrowseHistoryDataRepository> browseHistoryDataRepositoryProvider;

    private Provider<BrowseHistoryRepository> provideBrowseHistoryRepositoryProvider;

    private Provider<UtilEntityDataMapper> utilEntityDataMapperProvider;

    /**
     * Also referenced by the util interface binding and, through utilEntityDataMapperProvider,
     * shares its mapper with the BC message and c_profile resume repositories.
     */
    private Provider<UtilDataRepository> utilDataRepositoryProvider;

    private Provider<UtilRepository> provideUtilRepositoryProvider;

    private Provider<SearchEntityDataMapper> searchEntityDataMapperProvider;

    private Provider<SearchDataRepository> searchDataRepositoryProvider;

    private Provider<SearchRepository> provideSearchRepositoryProvider;

    private Provider<ResumeV3EntityDataMapper> resumeV3EntityDataMapperProvider;

    /**
     * Assigned in initialize, ahead of the filter repository, because the function.resume data
     * repository needs it there. The same cached mapper later goes to FilterDataRepository and
     * CompanyEntityDataMapper.
     */
    private Provider<FilterEntityDataMapper> filterEntityDataMapperProvider;

    /**
     * The OkHttpClient and Gson feed Retrofit, which feeds ForeignerService. In this component the
     * function.resume data repository is the only consumer of that chain.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ForeignerService> provideForeignerServiceProvider;

    private Provider<ResumeDataRepository> resumeDataRepositoryProvider;

    /**
     * Fully qualified to tell it apart from the imported c_profile ResumeRepository. The two are
     * separate bindings with separate Provider fields and instances.
     */
    private Provider<com.m104.presentation.domain.function.resume.repository.ResumeRepository> provideResumeRepositoryProvider;

    private Provider<CategoryEntityDataMapper> categoryEntityDataMapperProvider;

    private Provider<CategoryDataRepository> categoryDataRepositoryProvider;

    private Provider<CategoryRepository> provideCategoryRepositoryProvider;

    private Provider<FilterDataRepository> filterDataRepositoryProvider;

    private Provider<FilterRepository> provideFilterRepositoryProvider;

    private Provider<AdEntityDataMapper> adEntityDataMapperProvider;

    private Provider<AdDataRepository> adDataRepositoryProvider;

    private Provider<AdRepository> provideAdRepositoryProvider;

    private Provider<BcChannelDataMapper> bcChannelDataMapperProvider;

    private Provider<BCMessageDataRepository> bCMessageDataRepositoryProvider;

    private Provider<BCMessageRepository> provideBCMessageRepositoryProvider;

    private Provider<JobEntityDataMapper> jobEntityDataMapperProvider;

    private Provider<ApplyHistoryDataMapper> applyHistoryDataMapperProvider;

    /**
     * One JobDataRepository backs three interface bindings: apply history, company jobs and job
     * info are all built from this Provider.
     */
    private Provider<JobDataRepository> jobDataRepositoryProvider;

    private Provider<ApplyHistoryRepository> provideApplyHistoryRepositoryProvider;

    private Provider<CompanyJobsRepository> provideOrgJobListRepositoryProvider;

    /**
     * Not cached (no DoubleCheck), so each get() creates a new MySavedDataMapper. Its only reader
     * here is the cached my-saved data repository.
     */
    private Provider<MySavedDataMapper> mySavedDataMapperProvider;

    private Provider<MySavedDataRepository> mySavedDataRepositoryProvider;

    private Provider<MySavedRepository> provideMySavedRepositoryProvider;

    private Provider<JobInfoRepository> provideJobInfoRepositoryProvider;

    private Provider<OrgBrowseUserDataMapper> orgBrowseUserDataMapperProvider;

    private Provider<OrgBrowseUserDataRepository> orgBrowseUserDataRepositoryProvider;

    private Provider<OrgBrowseUserRepository> provideOrgBrowseUserRepositoryProvider;

    private Provider<MatchedRuleDataMapper> matchedRuleDataMapperProvider;

    /**
     * Not cached either. It is read only by provideMatchRepositoryProvider, whose DoubleCheck is
     * what makes the match repository a single instance.
     */
    private Provider<MatchDataRepository> matchDataRepositoryProvider;

    private Provider<MatchRepository> provideMatchRepositoryProvider;

    private Provider<CompanyEntityDataMapper> companyEntityDataMapperProvider;

    private Provider<CompanyDataRepository> companyDataRepositoryProvider;

    private Provider<CompanyRepository> provideCompanyRepositoryProvider;

    private Provider<VoIPDataRepository> voIPDataRepositoryProvider;

    private Provider<VoIPRepository> provideVoIPRepositoryProvider;

    private Provider<BlogEntityDataMapper> blogEntityDataMapperProvider;

    private Provider<BlogDataRepository> blogDataRepositoryProvider;

    private Provider<BlogRepository> provideBlogRepositoryProvider;

    private Provider<NotifyDataMapper> notifyDataMapperProvider;

    private Provider<NotifyDataRepository> notifyDataRepositoryProvider;

    private Provider<NotifyRepository> provideNotifyRepositoryProvider;

    /**
     * Used by almost every data repository. VersionManager and BCApiManager also receive it
     * directly.
     */
    private Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

    private Provider<MapDataMapper> mapDataMapperProvider;

    private Provider<MapDataRepository> mapDataRepositoryProvider;

    private Provider<MapRepository> provideMapRepositoryProvider;

    private Provider<ResumeClinicEntityDataMapper> resumeClinicEntityDataMapperProvider;

    private Provider<ResumeClinicDataRepository> resumeClinicDataRepositoryProvider;

    private Provider<ResumeClinicRepository> provideResumeClinicRepositoryProvider;

    private Provider<FollowDataMapper> followDataMapperProvider;

    private Provider<FollowDataRepository> followDataRepositoryProvider;

    private Provider<FollowRepository> provideFollowRepositoryProvider;

    private Provider<InterviewDataMapper> interviewDataMapperProvider;

    /**
     * The IO dispatcher and the DelayProvider below are consumed only by InterviewDataRepository.
     */
    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    private Provider<DelayProvider> provideDelayProvider;

    private Provider<InterviewDataRepository> interviewDataRepositoryProvider;

    private Provider<InterviewRepository> provideInterviewRepositoryProvider;

    private Provider<VideoCallEntityDataMapper> videoCallEntityDataMapperProvider;

    private Provider<VideoCallDataRepository> videoCallDataRepositoryProvider;

    private Provider<VideoCallRepository> provideVideoCallRepositoryProvider;

    private Provider<ResumeEntityDataMapper> resumeEntityDataMapperProvider;

    /**
     * This and the next nine API Providers come from ApiModule and exist only to feed the
     * c_profile resume data repository.
     */
    private Provider<ResumeV3Api> provideResumeApiProvider;

    private Provider<CategoryApi> provideCategoryApiProvider;

    private Provider<RecommendApi> provideRecommendApiProvider;

    private Provider<HtmlApi> provideHtmlApiProvider;

    private Provider<NotifyApi> provideNotifyApiProvider;

    private Provider<CustomApi> provideCustomApiProvider;

    private Provider<ADApi> provideADApiProvider;

    private Provider<ResumeClinicApi> provideResumeClinicApiProvider;

    private Provider<FileApi> provideFileApiProvider;

    private Provider<TrackApi> provideTrackApiProvider;

    /**
     * Fully qualified because the simple name ResumeDataRepository is already imported from the
     * data.repository package for the function.resume chain.
     */
    private Provider<com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository> cprofileResumeDataRepositoryProvider;

    /**
     * This ResumeRepository is the imported c_profile one. The resumeCprofileRepository provision
     * method exposes it.
     */
    private Provider<ResumeRepository> provideCprofileResumeRepositoryProvider;

    /**
     * The four steps must run in this order, because each one reads Provider fields that an
     * earlier step assigned. For example, initialize2 reads envDataStoreFactoryProvider, and
     * initialize4 reads interviewDataRepositoryProvider from initialize3. A field read before its
     * assignment would be passed to a factory as null. Only Provider wrappers are created here;
     * objects are built on the first get().
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        ApiModule apiModuleParam, NetworkModule networkModuleParam,
        CoroutineModule coroutineModuleParam) {

      initialize(applicationModuleParam, apiModuleParam, networkModuleParam, coroutineModuleParam);
      initialize2(applicationModuleParam, apiModuleParam, networkModuleParam, coroutineModuleParam);
      initialize3(applicationModuleParam, apiModuleParam, networkModuleParam, coroutineModuleParam);
      initialize4(applicationModuleParam, apiModuleParam, networkModuleParam, coroutineModuleParam);

    }

    /**
     * Unscoped: each call builds a new GetBadgeNotify. Its user-profile repository, executor and
     * post-execution thread come from cached Providers, so only the use-case object is new.
     */
    private GetBadgeNotify getBadgeNotify() {
      return new GetBadgeNotify(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Also a fresh instance per call, built through GetUserInfo_Factory.newInstance with the same
     * three shared collaborators. Two inject(UserManager) calls never share a GetUserInfo.
     */
    private GetUserInfo getUserInfo() {
      return GetUserInfo_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Takes its arguments in the order used by most use cases here: repository, thread executor,
     * post-execution thread. If a use-case constructor changes its parameter order, its helper
     * here must change to match.
     */
    private UpdateFcmToken updateFcmToken() {
      return UpdateFcmToken_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Named get() but returns UserAvatar.Get. It is a private helper, not Provider.get(); this
     * class implements only ApplicationComponent.
     */
    private UserAvatar.Get get() {
      return UserAvatar_Get_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Builds UserAvatar.Add. Together with get() and remove(), all three avatar use cases work on
     * the same cached user-profile repository.
     */
    private UserAvatar.Add add() {
      return UserAvatar_Add_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Builds UserAvatar.Remove, a new object on each call like the other two avatar helpers.
     */
    private UserAvatar.Remove remove() {
      return UserAvatar_Remove_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Reads through the BrowseHistoryRepository interface binding, not the concrete browse-history
     * repository that the mappers are given.
     */
    private GetJobBrowseHistory getJobBrowseHistory() {
      return GetJobBrowseHistory_Factory.newInstance(provideBrowseHistoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * The same browse-history interface and shared executors as the job variant; only the use-case
     * class differs.
     */
    private GetOrgBrowseHistory getOrgBrowseHistory() {
      return GetOrgBrowseHistory_Factory.newInstance(provideBrowseHistoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Built with new instead of a Factory, and given the same three arguments as the other
     * browse-history use cases.
     */
    private GetCompanyPostBrowseHistory getCompanyPostBrowseHistory(
        ) {
      return new GetCompanyPostBrowseHistory(provideBrowseHistoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Works on the util repository, which shares its UserEntityDataMapper with the user data
     * repository.
     */
    private TrackDailyActive trackDailyActive() {
      return TrackDailyActive_Factory.newInstance(provideUtilRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Another fresh user-profile use case. UserManager keeps whichever instance its most recent
     * injection set.
     */
    private PerformLogout performLogout() {
      return PerformLogout_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Its repository is the cached browse-history binding, the same one the three browse-history
     * readers above use.
     */
    private RemoveAllBrowsed removeAllBrowsed() {
      return RemoveAllBrowsed_Factory.newInstance(provideBrowseHistoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * The only use case in this component built on SearchRepository.
     */
    private DeleteSearchHistory deleteSearchHistory() {
      return new DeleteSearchHistory(provideSearchRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Fresh per call over the shared user-profile repository, like the other user use cases.
     */
    private TransferUser transferUser() {
      return TransferUser_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Constructed directly with new, with the usual repository, executor and thread order.
     */
    private UpdateBadgeUseCase updateBadgeUseCase() {
      return new UpdateBadgeUseCase(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * A user-profile use case. Its name is used as it stands.
     */
    private TrackBeforeLogInCompanyPost trackBeforeLogInCompanyPost(
        ) {
      return new TrackBeforeLogInCompanyPost(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Reads through the util repository, shared with the daily-active tracking and the report and
     * career URL use cases.
     */
    private GetPersonalMessageList getPersonalMessageList() {
      return new GetPersonalMessageList(provideUtilRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * A util-repository use case, created again on every call.
     */
    private GetReportUrl getReportUrl() {
      return new GetReportUrl(provideUtilRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * A user-profile use case. It is injected into UserManager alongside the other user helpers.
     */
    private GetGoogleAnalyticsTag getGoogleAnalyticsTag(
        ) {
      return new GetGoogleAnalyticsTag(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Uses the function.resume ResumeRepository, not the c_profile one exposed by
     * resumeCprofileRepository.
     */
    private GetResumeRecommendCategory getResumeRecommendCategory() {
      return new GetResumeRecommendCategory(provideResumeRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Although ForeignerResumeContent lives in the c_profile package, it receives the
     * function.resume ResumeRepository. That repository's data layer holds the ForeignerService
     * network service.
     */
    private ForeignerResumeContent foreignerResumeContent() {
      return new ForeignerResumeContent(provideResumeRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * The only use case that StatsManager receives. It is built over the user-profile repository.
     */
    private UploadUserDeviceInfo uploadUserDeviceInfo() {
      return UploadUserDeviceInfo_Factory.newInstance(provideUserProfileRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * A category-repository use case, and the only one SalaryConfManager receives.
     */
    private GetSalaryConfiguration getSalaryConfiguration() {
      return new GetSalaryConfiguration(provideCategoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * The first of the seven category use cases handed to VersionManager, all sharing one
     * CategoryRepository.
     */
    private GetApiConfiguration getApiConfiguration() {
      return GetApiConfiguration_Factory.newInstance(provideCategoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Takes the repository first, like GetApiConfiguration. The next four helpers use a different
     * order.
     */
    private UpdatePrimaryCategory updatePrimaryCategory() {
      return UpdatePrimaryCategory_Factory.newInstance(provideCategoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Still takes the repository first; UpdateMrtCategory is built with new.
     */
    private UpdateMrtCategory updateMrtCategory() {
      return new UpdateMrtCategory(provideCategoryRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Takes the thread executor and post-execution thread first and the repository last, unlike
     * the helpers above. Swapping these arguments would not match the constructor.
     */
    private UpdateWorkAreaMapping updateWorkAreaMapping() {
      return new UpdateWorkAreaMapping(provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get(), provideCategoryRepositoryProvider.get());
    }

    /**
     * The same executor-first argument order as UpdateWorkAreaMapping.
     */
    private UpdateLanguageCert updateLanguageCert() {
      return new UpdateLanguageCert(provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get(), provideCategoryRepositoryProvider.get());
    }

    /**
     * Executor-first order again, over the shared CategoryRepository.
     */
    private UpdateResumeVersion updateResumeVersion() {
      return new UpdateResumeVersion(provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get(), provideCategoryRepositoryProvider.get());
    }

    /**
     * The last executor-first category use case. Like the others, it is injected only into
     * VersionManager.
     */
    private UpdateRecommendCategory updateRecommendCategory() {
      return new UpdateRecommendCategory(provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get(), provideCategoryRepositoryProvider.get());
    }

    /**
     * One of two filter-repository use cases, both injected into SearchFilterLabelCache.
     */
    private GetSearchFilterOption getSearchFilterOption() {
      return new GetSearchFilterOption(provideFilterRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Built through its Factory's newInstance over the same cached FilterRepository.
     */
    private GetCertForLang getCertForLang() {
      return GetCertForLang_Factory.newInstance(provideFilterRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * The only AdRepository use case here. It goes to MyFirebaseMessagingService.
     */
    private GetUrlTransformAdList getUrlTransformAdList() {
      return new GetUrlTransformAdList(provideAdRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * One of two BC message use cases that BCApiManager receives over the single cached
     * BCMessageRepository.
     */
    private GetChatTokens getChatTokens() {
      return new GetChatTokens(provideBCMessageRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Shares its BCMessageRepository with GetChatTokens, so both work on one repository instance.
     */
    private MarkBCChannelMessageReaded markBCChannelMessageReaded() {
      return new MarkBCChannelMessageReaded(provideBCMessageRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * A util-repository use case, and the only one DirectUseCaseManager gets.
     */
    private GetCareerUrl getCareerUrl() {
      return new GetCareerUrl(provideUtilRepositoryProvider.get(), provideThreadExecutorProvider.get(), providePostExecutionThreadProvider.get());
    }

    /**
     * Sets up the context, env factory, user, executor, browse-history, util, search and network
     * chains, plus the function.resume resume chain. Each assignment comes after every Provider
     * field it reads.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final ApiModule apiModuleParam, final NetworkModule networkModuleParam,
        final CoroutineModule coroutineModuleParam) {
      // Assigned first. Because of DoubleCheck, the module's context provision runs once, on the
      // first get(), and every reader gets that same Context.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      // Must come before any data repository line, since most repositories in all four steps read
      // this Provider.
      this.envDataStoreFactoryProvider = DoubleCheck.provider(EnvDataStoreFactory_Factory.create(provideApplicationContextProvider));
      // The user mapper only needs the context; it is placed here because the user and util
      // repositories both read it.
      this.userEntityDataMapperProvider = DoubleCheck.provider(UserEntityDataMapper_Factory.create(provideApplicationContextProvider));
      // Reads three fields assigned just above. Moving this line higher would pass null Providers
      // to the factory.
      this.userDataRepositoryProvider = DoubleCheck.provider(UserDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, userEntityDataMapperProvider));
      // The interface binding goes through ApplicationModule with the concrete repository's
      // Provider; what object comes back is decided by the module method.
      this.provideUserProfileRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUserProfileRepositoryFactory.create(applicationModuleParam, userDataRepositoryProvider));
      // JobExecutor_Factory.create() takes no Providers, so JobExecutor has no injected
      // dependencies.
      this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());
      // Cached, so the module converts the JobExecutor into the ThreadExecutor binding only once
      // per component.
      this.provideThreadExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideThreadExecutorFactory.create(applicationModuleParam, jobExecutorProvider));
      // UIThread, like JobExecutor, is built without injected dependencies.
      this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());
      // This cached PostExecutionThread is the one every use-case helper passes.
      this.providePostExecutionThreadProvider = DoubleCheck.provider(ApplicationModule_ProvidePostExecutionThreadFactory.create(applicationModuleParam, uIThreadProvider));
      // Only needs the context. It sits in the first step because mappers and JobDataRepository in
      // initialize2 and initialize3 read it directly.
      this.browseHistoryDataRepositoryProvider = DoubleCheck.provider(BrowseHistoryDataRepository_Factory.create(provideApplicationContextProvider));
      // The interface form that the browse-history use cases read.
      this.provideBrowseHistoryRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideBrowseHistoryRepositoryFactory.create(applicationModuleParam, browseHistoryDataRepositoryProvider));
      this.utilEntityDataMapperProvider = DoubleCheck.provider(UtilEntityDataMapper_Factory.create(provideApplicationContextProvider));
      // Also takes userEntityDataMapperProvider, so the util and user repositories share one
      // cached UserEntityDataMapper.
      this.utilDataRepositoryProvider = DoubleCheck.provider(UtilDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, utilEntityDataMapperProvider, userEntityDataMapperProvider));
      // Read by the daily-active tracking, personal message, report URL and career URL use cases.
      this.provideUtilRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUtilRepositoryFactory.create(applicationModuleParam, utilDataRepositoryProvider));
      this.searchEntityDataMapperProvider = DoubleCheck.provider(SearchEntityDataMapper_Factory.create(provideApplicationContextProvider));
      // Follows the common data-repository shape: context, env factory, then its own mapper.
      this.searchDataRepositoryProvider = DoubleCheck.provider(SearchDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, searchEntityDataMapperProvider));
      this.provideSearchRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSearchRepositoryFactory.create(applicationModuleParam, searchDataRepositoryProvider));
      // ResumeV3EntityDataMapper_Factory.create() takes no Providers.
      this.resumeV3EntityDataMapperProvider = DoubleCheck.provider(ResumeV3EntityDataMapper_Factory.create());
      // Needs the env factory from two lines above. It must exist before the function.resume data
      // repository at the end of this step.
      this.filterEntityDataMapperProvider = DoubleCheck.provider(FilterEntityDataMapper_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider));
      // Network bindings start here. None of them depends on the context or the env factory.
      this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
      // Depends on the client and Gson Providers from the two lines above. All three are cached,
      // so repeated gets return one Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideGsonProvider));
      // Builds ForeignerService from the cached Retrofit. It has to follow the Retrofit
      // assignment.
      this.provideForeignerServiceProvider = DoubleCheck.provider(NetworkModule_ProvideForeignerServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      // The last dependency-heavy line of this step. It combines two mappers, the env factory and
      // ForeignerService, all assigned earlier in this method.
      this.resumeDataRepositoryProvider = DoubleCheck.provider(ResumeDataRepository_Factory.create(provideApplicationContextProvider, resumeV3EntityDataMapperProvider, filterEntityDataMapperProvider, envDataStoreFactoryProvider, provideForeignerServiceProvider));
      // Exposed through provideResumeRepository and read by the two resume use-case helpers.
      this.provideResumeRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideResumeRepositoryFactory.create(applicationModuleParam, resumeDataRepositoryProvider));
    }

    /**
     * Sets up the category, filter, ad, BC message, job, my-saved, org-browse-user and match
     * chains. It relies on fields from initialize, such as the context, env factory,
     * browse-history repository and filter and util mappers.
     */
    private void initialize2(final ApplicationModule applicationModuleParam,
        final ApiModule apiModuleParam, final NetworkModule networkModuleParam,
        final CoroutineModule coroutineModuleParam) {
      // CategoryEntityDataMapper takes no Providers.
      this.categoryEntityDataMapperProvider = DoubleCheck.provider(CategoryEntityDataMapper_Factory.create());
      this.categoryDataRepositoryProvider = DoubleCheck.provider(CategoryDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, categoryEntityDataMapperProvider));
      // The single CategoryRepository behind the salary and all seven VersionManager use cases.
      this.provideCategoryRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCategoryRepositoryFactory.create(applicationModuleParam, categoryDataRepositoryProvider));
      // Reuses filterEntityDataMapperProvider from initialize, so this repository and the
      // function.resume data repository share one FilterEntityDataMapper.
      this.filterDataRepositoryProvider = DoubleCheck.provider(FilterDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, filterEntityDataMapperProvider));
      this.provideFilterRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFilterRepositoryFactory.create(applicationModuleParam, filterDataRepositoryProvider));
      // Not wrapped in DoubleCheck, so each get() creates a new AdEntityDataMapper that reads the
      // concrete browse-history repository. Its only reader here is the cached ad data repository.
      this.adEntityDataMapperProvider = AdEntityDataMapper_Factory.create(provideApplicationContextProvider, browseHistoryDataRepositoryProvider);
      this.adDataRepositoryProvider = DoubleCheck.provider(AdDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, adEntityDataMapperProvider));
      // Read by the ad URL use case and by the adRepository provision method.
      this.provideAdRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAdRepositoryFactory.create(applicationModuleParam, adDataRepositoryProvider));
      this.bcChannelDataMapperProvider = DoubleCheck.provider(BcChannelDataMapper_Factory.create(provideApplicationContextProvider));
      // Receives the util mapper from initialize as well as its own BC channel mapper.
      this.bCMessageDataRepositoryProvider = DoubleCheck.provider(BCMessageDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, bcChannelDataMapperProvider, utilEntityDataMapperProvider));
      // Shared by the two use cases that BCApiManager receives.
      this.provideBCMessageRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideBCMessageRepositoryFactory.create(applicationModuleParam, bCMessageDataRepositoryProvider));
      // Cached, unlike the ad and my-saved mappers, and also reads the concrete browse-history
      // repository.
      this.jobEntityDataMapperProvider = DoubleCheck.provider(JobEntityDataMapper_Factory.create(provideApplicationContextProvider, browseHistoryDataRepositoryProvider));
      this.applyHistoryDataMapperProvider = DoubleCheck.provider(ApplyHistoryDataMapper_Factory.create(provideApplicationContextProvider));
      // Takes five inputs, including the concrete browse-history repository as well as the mapper
      // built from it.
      this.jobDataRepositoryProvider = DoubleCheck.provider(JobDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, jobEntityDataMapperProvider, applyHistoryDataMapperProvider, browseHistoryDataRepositoryProvider));
      // This and the company-jobs and job-info bindings below all read the same cached
      // JobDataRepository. Each module method receives that one instance.
      this.provideApplyHistoryRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideApplyHistoryRepositoryFactory.create(applicationModuleParam, jobDataRepositoryProvider));
      // CompanyJobsRepository is bound through the org-job-list provision; the
      // orgOrgJobListRepository method exposes it under that name.
      this.provideOrgJobListRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideOrgJobListRepositoryFactory.create(applicationModuleParam, jobDataRepositoryProvider));
      // Unscoped, like the ad mapper. It reads the concrete browse-history repository.
      this.mySavedDataMapperProvider = MySavedDataMapper_Factory.create(provideApplicationContextProvider, browseHistoryDataRepositoryProvider);
      this.mySavedDataRepositoryProvider = DoubleCheck.provider(MySavedDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, mySavedDataMapperProvider));
      this.provideMySavedRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMySavedRepositoryFactory.create(applicationModuleParam, mySavedDataRepositoryProvider));
      // Needs only jobDataRepositoryProvider. Its place among independent bindings does not matter
      // as long as it follows that field.
      this.provideJobInfoRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideJobInfoRepositoryFactory.create(applicationModuleParam, jobDataRepositoryProvider));
      // Cached mapper over the context only, used by the org-browse-user repository.
      this.orgBrowseUserDataMapperProvider = DoubleCheck.provider(OrgBrowseUserDataMapper_Factory.create(provideApplicationContextProvider));
      this.orgBrowseUserDataRepositoryProvider = DoubleCheck.provider(OrgBrowseUserDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, orgBrowseUserDataMapperProvider));
      this.provideOrgBrowseUserRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideOrgBrowseUserRepositoryFactory.create(applicationModuleParam, orgBrowseUserDataRepositoryProvider));
      // Unscoped mapper over the context and the concrete browse-history repository.
      this.matchedRuleDataMapperProvider = MatchedRuleDataMapper_Factory.create(provideApplicationContextProvider, browseHistoryDataRepositoryProvider);
      // Also unscoped. initialize3 wraps it in the cached match binding, which is why initialize3
      // must run after this step.
      this.matchDataRepositoryProvider = MatchDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, matchedRuleDataMapperProvider);
    }

    /**
     * Sets up the match, company, VoIP, blog, notify, map, resume-clinic, follow and interview
     * chains. Its first line reads matchDataRepositoryProvider, which initialize2 assigns last.
     */
    private void initialize3(final ApplicationModule applicationModuleParam,
        final ApiModule apiModuleParam, final NetworkModule networkModuleParam,
        final CoroutineModule coroutineModuleParam) {
      // The DoubleCheck here is the only caching on the match chain. The repository and mapper
      // below it are unscoped.
      this.provideMatchRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMatchRepositoryFactory.create(applicationModuleParam, matchDataRepositoryProvider));
      // Reads filterDataRepositoryProvider from initialize2, along with the browse-history
      // repository and filter mapper from initialize.
      this.companyEntityDataMapperProvider = DoubleCheck.provider(CompanyEntityDataMapper_Factory.create(provideApplicationContextProvider, browseHistoryDataRepositoryProvider, filterDataRepositoryProvider, filterEntityDataMapperProvider));
      this.companyDataRepositoryProvider = DoubleCheck.provider(CompanyDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, companyEntityDataMapperProvider));
      this.provideCompanyRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCompanyRepositoryFactory.create(applicationModuleParam, companyDataRepositoryProvider));
      // The VoIP data repository takes only the context and env factory, with no mapper.
      this.voIPDataRepositoryProvider = DoubleCheck.provider(VoIPDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider));
      this.provideVoIPRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVoIPRepositoryFactory.create(applicationModuleParam, voIPDataRepositoryProvider));
      this.blogEntityDataMapperProvider = DoubleCheck.provider(BlogEntityDataMapper_Factory.create(provideApplicationContextProvider));
      // Unscoped. Only the cached blog binding on the next line reads it, and that binding is
      // exposed through provideBlogRepositoryRepository.
      this.blogDataRepositoryProvider = BlogDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, blogEntityDataMapperProvider);
      this.provideBlogRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideBlogRepositoryFactory.create(applicationModuleParam, blogDataRepositoryProvider));
      this.notifyDataMapperProvider = DoubleCheck.provider(NotifyDataMapper_Factory.create(provideApplicationContextProvider));
      // Unscoped notify data repository; it is cached only through the notify interface binding
      // that follows.
      this.notifyDataRepositoryProvider = NotifyDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, notifyDataMapperProvider);
      this.provideNotifyRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideNotifyRepositoryFactory.create(applicationModuleParam, notifyDataRepositoryProvider));
      this.mapDataMapperProvider = DoubleCheck.provider(MapDataMapper_Factory.create(provideApplicationContextProvider));
      // Unscoped map data repository, wrapped by the cached map binding next.
      this.mapDataRepositoryProvider = MapDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, mapDataMapperProvider);
      this.provideMapRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMapRepositoryFactory.create(applicationModuleParam, mapDataRepositoryProvider));
      // Unscoped mapper, read only by the cached resume-clinic data repository below it.
      this.resumeClinicEntityDataMapperProvider = ResumeClinicEntityDataMapper_Factory.create(provideApplicationContextProvider);
      this.resumeClinicDataRepositoryProvider = DoubleCheck.provider(ResumeClinicDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, resumeClinicEntityDataMapperProvider));
      this.provideResumeClinicRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideResumeClinicRepositoryFactory.create(applicationModuleParam, resumeClinicDataRepositoryProvider));
      // Cached mapper that, like several others, reads the concrete browse-history repository.
      this.followDataMapperProvider = DoubleCheck.provider(FollowDataMapper_Factory.create(provideApplicationContextProvider, browseHistoryDataRepositoryProvider));
      this.followDataRepositoryProvider = DoubleCheck.provider(FollowDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, followDataMapperProvider));
      this.provideFollowRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFollowRepositoryFactory.create(applicationModuleParam, followDataRepositoryProvider));
      this.interviewDataMapperProvider = DoubleCheck.provider(InterviewDataMapper_Factory.create(provideApplicationContextProvider));
      // The dispatcher and delay bindings are assigned just before their only consumer.
      // CoroutineModule is always present, either supplied or defaulted by build().
      this.provideIoDispatcherProvider = DoubleCheck.provider(CoroutineModule_ProvideIoDispatcherFactory.create(coroutineModuleParam));
      this.provideDelayProvider = DoubleCheck.provider(CoroutineModule_ProvideDelayProviderFactory.create(coroutineModuleParam));
      // The only repository with coroutine inputs. It takes five Providers, all assigned earlier
      // in this step or in initialize.
      this.interviewDataRepositoryProvider = DoubleCheck.provider(InterviewDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, interviewDataMapperProvider, provideIoDispatcherProvider, provideDelayProvider));
    }

    /**
     * Sets up the interview interface, video call and c_profile resume chains. It must run last
     * because it reads interviewDataRepositoryProvider and utilEntityDataMapperProvider.
     */
    private void initialize4(final ApplicationModule applicationModuleParam,
        final ApiModule apiModuleParam, final NetworkModule networkModuleParam,
        final CoroutineModule coroutineModuleParam) {
      // Reads interviewDataRepositoryProvider, which initialize3 assigns last.
      this.provideInterviewRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideInterviewRepositoryFactory.create(applicationModuleParam, interviewDataRepositoryProvider));
      this.videoCallEntityDataMapperProvider = DoubleCheck.provider(VideoCallEntityDataMapper_Factory.create(provideApplicationContextProvider));
      // Follows the context, env factory and mapper shape, with the mapper assigned on the line
      // above.
      this.videoCallDataRepositoryProvider = DoubleCheck.provider(VideoCallDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, videoCallEntityDataMapperProvider));
      this.provideVideoCallRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoCallRepositoryFactory.create(applicationModuleParam, videoCallDataRepositoryProvider));
      // A different mapper from resumeV3EntityDataMapperProvider. Only the c_profile data
      // repository reads it.
      this.resumeEntityDataMapperProvider = DoubleCheck.provider(ResumeEntityDataMapper_Factory.create(provideApplicationContextProvider));
      // Each API Provider is a cached ApiModule factory that takes no other Providers. The ten
      // lines can run in any order, but all must come before the c_profile repository line.
      this.provideResumeApiProvider = DoubleCheck.provider(ApiModule_ProvideResumeApiFactory.create(apiModuleParam));
      this.provideCategoryApiProvider = DoubleCheck.provider(ApiModule_ProvideCategoryApiFactory.create(apiModuleParam));
      this.provideRecommendApiProvider = DoubleCheck.provider(ApiModule_ProvideRecommendApiFactory.create(apiModuleParam));
      this.provideHtmlApiProvider = DoubleCheck.provider(ApiModule_ProvideHtmlApiFactory.create(apiModuleParam));
      this.provideNotifyApiProvider = DoubleCheck.provider(ApiModule_ProvideNotifyApiFactory.create(apiModuleParam));
      this.provideCustomApiProvider = DoubleCheck.provider(ApiModule_ProvideCustomApiFactory.create(apiModuleParam));
      this.provideADApiProvider = DoubleCheck.provider(ApiModule_ProvideADApiFactory.create(apiModuleParam));
      this.provideResumeClinicApiProvider = DoubleCheck.provider(ApiModule_ProvideResumeClinicApiFactory.create(apiModuleParam));
      this.provideFileApiProvider = DoubleCheck.provider(ApiModule_ProvideFileApiFactory.create(apiModuleParam));
      this.provideTrackApiProvider = DoubleCheck.provider(ApiModule_ProvideTrackApiFactory.create(apiModuleParam));
      // Takes fourteen inputs in the order this create expects: context, env factory, two mappers,
      // then ten APIs. The util mapper comes from initialize. Adding an API means adding a field,
      // an assignment above and an argument here.
      this.cprofileResumeDataRepositoryProvider = DoubleCheck.provider(com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository_Factory.create(provideApplicationContextProvider, envDataStoreFactoryProvider, resumeEntityDataMapperProvider, utilEntityDataMapperProvider, provideResumeApiProvider, provideCategoryApiProvider, provideRecommendApiProvider, provideHtmlApiProvider, provideNotifyApiProvider, provideCustomApiProvider, provideADApiProvider, provideResumeClinicApiProvider, provideFileApiProvider, provideTrackApiProvider));
      // The c_profile ResumeRepository binding. The resumeCprofileRepository provision method
      // exposes it.
      this.provideCprofileResumeRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCprofileResumeRepositoryFactory.create(applicationModuleParam, cprofileResumeDataRepositoryProvider));
    }

    /**
     * Empty body: nothing is set on MainApplication, so callers get no injected fields from this
     * call.
     */
    @Override
    public void inject(MainApplication mainApplication) {
    }

    /**
     * Also empty; PresentationBaseActivity receives no fields from the component.
     */
    @Override
    public void inject(PresentationBaseActivity baseActivity) {
    }

    /**
     * Changes the UserManager in place and ignores the helper's return value, which is the same
     * object.
     */
    @Override
    public void inject(UserManager userManager) {
      injectUserManager(userManager);
    }

    /**
     * Sets the single device-info use case on the given StatsManager.
     */
    @Override
    public void inject(StatsManager statsManager) {
      injectStatsManager(statsManager);
    }

    /**
     * Sets a new salary-configuration use case on the given SalaryConfManager.
     */
    @Override
    public void inject(SalaryConfManager manager) {
      injectSalaryConfManager(manager);
    }

    /**
     * Sets the env factory and seven category use cases on the given VersionManager.
     */
    @Override
    public void inject(VersionManager manager) {
      injectVersionManager(manager);
    }

    /**
     * Sets the two filter use cases on the given cache.
     */
    @Override
    public void inject(SearchFilterLabelCache labelCache) {
      injectSearchFilterLabelCache(labelCache);
    }

    /**
     * Sets the ad URL use case on a service instance that already exists.
     */
    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * Sets the two BC message use cases and the env factory on the given manager.
     */
    @Override
    public void inject(BCApiManager bcApiManager) {
      injectBCApiManager(bcApiManager);
    }

    /**
     * Sets the single career URL use case on the given DirectUseCaseManager.
     */
    @Override
    public void inject(DirectUseCaseManager directUseCaseManager) {
      injectDirectUseCaseManager(directUseCaseManager);
    }

    /**
     * Returns the cached Context. The first call to any reader triggers the module's provision;
     * later calls return the same object.
     */
    @Override
    public Context context() {
      return provideApplicationContextProvider.get();
    }

    /**
     * Returns the same ThreadExecutor that every use case built here receives.
     */
    @Override
    public ThreadExecutor threadExecutor() {
      return provideThreadExecutorProvider.get();
    }

    /**
     * Returns the shared PostExecutionThread, the same instance the use-case helpers pass.
     */
    @Override
    public PostExecutionThread postExecutionThread() {
      return providePostExecutionThreadProvider.get();
    }

    /**
     * Building the ad repository may trigger the first creation of the context, env factory,
     * browse-history repository and ad mapper, if nothing has read them yet.
     */
    @Override
    public AdRepository adRepository() {
      return provideAdRepositoryProvider.get();
    }

    /**
     * The same cached instance that DeleteSearchHistory uses.
     */
    @Override
    public SearchRepository searchRepository() {
      return provideSearchRepositoryProvider.get();
    }

    /**
     * Apply history, company jobs and job info are all built from one cached JobDataRepository.
     */
    @Override
    public ApplyHistoryRepository applyHistoryRepository() {
      return provideApplyHistoryRepositoryProvider.get();
    }

    /**
     * The odd method name is kept as the interface declares it. It returns the cached org-job-list
     * binding.
     */
    @Override
    public CompanyJobsRepository orgOrgJobListRepository() {
      return provideOrgJobListRepositoryProvider.get();
    }

    /**
     * Returns the cached my-saved binding. Its mapper stays unscoped underneath.
     */
    @Override
    public MySavedRepository mySavedRepository() {
      return provideMySavedRepositoryProvider.get();
    }

    /**
     * The user-profile repository that most UserManager use cases and StatsManager's use case
     * share.
     */
    @Override
    public UserProfileRepository userProfileRepository() {
      return provideUserProfileRepositoryProvider.get();
    }

    /**
     * The third binding built from the shared JobDataRepository.
     */
    @Override
    public JobInfoRepository jobInfoRepository() {
      return provideJobInfoRepositoryProvider.get();
    }

    /**
     * The util repository behind several UserManager use cases and DirectUseCaseManager.
     */
    @Override
    public UtilRepository utilRepository() {
      return provideUtilRepositoryProvider.get();
    }

    /**
     * Returns the cached org-browse-user binding.
     */
    @Override
    public OrgBrowseUserRepository orgBrowseUserRepository() {
      return provideOrgBrowseUserRepositoryProvider.get();
    }

    /**
     * Cached here even though the data repository and mapper under it are not.
     */
    @Override
    public MatchRepository matchRepository() {
      return provideMatchRepositoryProvider.get();
    }

    /**
     * The same FilterRepository that SearchFilterLabelCache's use cases read.
     */
    @Override
    public FilterRepository filterRepository() {
      return provideFilterRepositoryProvider.get();
    }

    /**
     * The single CategoryRepository behind SalaryConfManager and VersionManager.
     */
    @Override
    public CategoryRepository categoryRepository() {
      return provideCategoryRepositoryProvider.get();
    }

    /**
     * The first get() here also builds the company mapper, which reads the filter repository and
     * filter mapper.
     */
    @Override
    public CompanyRepository companyRepository() {
      return provideCompanyRepositoryProvider.get();
    }

    /**
     * Returns the interface binding, not the concrete browse-history repository the mappers hold.
     */
    @Override
    public BrowseHistoryRepository browseHistoryRepository() {
      return provideBrowseHistoryRepositoryProvider.get();
    }

    /**
     * Returns the cached VoIP binding.
     */
    @Override
    public VoIPRepository voipRepository() {
      return provideVoIPRepositoryProvider.get();
    }

    /**
     * The same BCMessageRepository that BCApiManager's use cases share.
     */
    @Override
    public BCMessageRepository bcMessageRepository() {
      return provideBCMessageRepositoryProvider.get();
    }

    /**
     * The doubled word in the name is kept as the interface declares it. The binding is cached
     * over an unscoped blog data repository.
     */
    @Override
    public BlogRepository provideBlogRepositoryRepository() {
      return provideBlogRepositoryProvider.get();
    }

    /**
     * Cached notify binding over an unscoped notify data repository.
     */
    @Override
    public NotifyRepository provideNotifyRepository() {
      return provideNotifyRepositoryProvider.get();
    }

    /**
     * The function.resume repository, which the two resume use cases in UserManager also read.
     */
    @Override
    public com.m104.presentation.domain.function.resume.repository.ResumeRepository provideResumeRepository(
        ) {
      return provideResumeRepositoryProvider.get();
    }

    /**
     * Exposes the same env factory instance that VersionManager and BCApiManager receive directly.
     */
    @Override
    public EnvDataStoreFactory provideEnvDataStoreFactory() {
      return envDataStoreFactoryProvider.get();
    }

    /**
     * Cached map binding over an unscoped map data repository.
     */
    @Override
    public MapRepository provideMapRepository() {
      return provideMapRepositoryProvider.get();
    }

    /**
     * Returns the cached resume-clinic binding.
     */
    @Override
    public ResumeClinicRepository provideResumeClinicRepository() {
      return provideResumeClinicRepositoryProvider.get();
    }

    /**
     * Returns the cached follow binding.
     */
    @Override
    public FollowRepository provideFollowRepository() {
      return provideFollowRepositoryProvider.get();
    }

    /**
     * The first get() here may trigger creation of the IO dispatcher and DelayProvider, the
     * interview repository's coroutine inputs.
     */
    @Override
    public InterviewRepository interviewRepository() {
      return provideInterviewRepositoryProvider.get();
    }

    /**
     * Returns the cached video call binding.
     */
    @Override
    public VideoCallRepository videoCallRepository() {
      return provideVideoCallRepositoryProvider.get();
    }

    /**
     * The same client that the cached Retrofit was built with.
     */
    @Override
    public OkHttpClient provideOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    /**
     * Returns the cached Gson that the Retrofit binding also received.
     */
    @Override
    public Gson provideGson() {
      return provideGsonProvider.get();
    }

    /**
     * Reading this creates the client and Gson first if neither has been requested yet.
     */
    @Override
    public Retrofit provideRetrofit() {
      return provideRetrofitProvider.get();
    }

    /**
     * The ForeignerService that the function.resume data repository holds.
     */
    @Override
    public ForeignerService provideForeignerService() {
      return provideForeignerServiceProvider.get();
    }

    /**
     * Returns the c_profile ResumeRepository. The first get() builds all ten API objects as well.
     */
    @Override
    public ResumeRepository resumeCprofileRepository() {
      return provideCprofileResumeRepositoryProvider.get();
    }

    /**
     * Sets twenty-one use-case fields, each a new instance from the helpers above. Injecting the
     * same UserManager again replaces every field with new use cases, while the repositories and
     * executors behind them stay the same. Returns the argument itself.
     */
    private UserManager injectUserManager(UserManager instance) {
      UserManager_MembersInjector.injectGetBadgeNotify(instance, getBadgeNotify());
      UserManager_MembersInjector.injectGetUserInfo(instance, getUserInfo());
      UserManager_MembersInjector.injectUpdateFcmToken(instance, updateFcmToken());
      // get(), add() and remove() here are the private avatar helpers, not Provider calls.
      UserManager_MembersInjector.injectMGetUserAvatarUseCase(instance, get());
      UserManager_MembersInjector.injectMAddUserAvatarUseCase(instance, add());
      UserManager_MembersInjector.injectMRemoveUserAvatarUseCase(instance, remove());
      UserManager_MembersInjector.injectMGetJobBrowseHistoryUseCase(instance, getJobBrowseHistory());
      UserManager_MembersInjector.injectMGetOrgBrowseHistoryUseCase(instance, getOrgBrowseHistory());
      UserManager_MembersInjector.injectMGetCompanyPostBrowseHistoryUseCase(instance, getCompanyPostBrowseHistory());
      // Tracking and logout are created fresh on each injection, like the rest of this list.
      UserManager_MembersInjector.injectMTrackDailyActive(instance, trackDailyActive());
      UserManager_MembersInjector.injectMPerformLogout(instance, performLogout());
      UserManager_MembersInjector.injectMRemovedAllBrowsed(instance, removeAllBrowsed());
      UserManager_MembersInjector.injectMDeleteSearchHistory(instance, deleteSearchHistory());
      UserManager_MembersInjector.injectMTransferUser(instance, transferUser());
      UserManager_MembersInjector.injectMUpdateBadgeUseCase(instance, updateBadgeUseCase());
      UserManager_MembersInjector.injectMTrackBeforeLogInCompanyPostUseCase(instance, trackBeforeLogInCompanyPost());
      UserManager_MembersInjector.injectMGetPersonalMessageList(instance, getPersonalMessageList());
      UserManager_MembersInjector.injectMGetReportUrl(instance, getReportUrl());
      UserManager_MembersInjector.injectMGetGoogleAnalyticsTagUseCase(instance, getGoogleAnalyticsTag());
      // This and the next use case read the function.resume ResumeRepository.
      UserManager_MembersInjector.injectMGetResumeRecommendCategory(instance, getResumeRecommendCategory());
      UserManager_MembersInjector.injectMForeignerResumeContent(instance, foreignerResumeContent());
      return instance;
    }

    /**
     * Returns the same StatsManager after setting its one field.
     */
    private StatsManager injectStatsManager(StatsManager instance) {
      StatsManager_MembersInjector.injectMUploadUserDeviceInfoUseCase(instance, uploadUserDeviceInfo());
      return instance;
    }

    /**
     * Returns the given SalaryConfManager after setting its salary-configuration use case.
     */
    private SalaryConfManager injectSalaryConfManager(SalaryConfManager instance) {
      SalaryConfManager_MembersInjector.injectMGetSalaryConfiguration(instance, getSalaryConfiguration());
      return instance;
    }

    /**
     * Sets the cached env factory, then one configuration reader and six update use cases, all
     * sharing one CategoryRepository.
     */
    private VersionManager injectVersionManager(VersionManager instance) {
      // The env factory is passed as the cached instance itself, not wrapped in a use case.
      VersionManager_MembersInjector.injectEnvFactory(instance, envDataStoreFactoryProvider.get());
      VersionManager_MembersInjector.injectGetApiConfiguration(instance, getApiConfiguration());
      VersionManager_MembersInjector.injectUpdatePrimaryCategory(instance, updatePrimaryCategory());
      VersionManager_MembersInjector.injectUpdateMrtCategory(instance, updateMrtCategory());
      VersionManager_MembersInjector.injectUpdateWorkAreaMapping(instance, updateWorkAreaMapping());
      VersionManager_MembersInjector.injectUpdateLanguageCert(instance, updateLanguageCert());
      VersionManager_MembersInjector.injectUpdateResumeVersion(instance, updateResumeVersion());
      VersionManager_MembersInjector.injectUpdateRecommendCategory(instance, updateRecommendCategory());
      return instance;
    }

    /**
     * Both filter use cases share the cached FilterRepository.
     */
    private SearchFilterLabelCache injectSearchFilterLabelCache(SearchFilterLabelCache instance) {
      SearchFilterLabelCache_MembersInjector.injectMGetSearchFilterOption(instance, getSearchFilterOption());
      SearchFilterLabelCache_MembersInjector.injectMGetCertForLang(instance, getCertForLang());
      return instance;
    }

    /**
     * Sets one field: a new ad URL use case over the cached AdRepository.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectMGetUrlTransformAdList(instance, getUrlTransformAdList());
      return instance;
    }

    /**
     * Sets two BC message use cases over one repository, then the cached env factory.
     */
    private BCApiManager injectBCApiManager(BCApiManager instance) {
      BCApiManager_MembersInjector.injectMGetChatTokensUseCase(instance, getChatTokens());
      BCApiManager_MembersInjector.injectMMarkBCChannelMessageReadedUseCase(instance, markBCChannelMessageReaded());
      BCApiManager_MembersInjector.injectMEnvFactory(instance, envDataStoreFactoryProvider.get());
      return instance;
    }

    /**
     * Sets a fresh career URL use case each time inject(DirectUseCaseManager) runs.
     */
    private DirectUseCaseManager injectDirectUseCaseManager(DirectUseCaseManager instance) {
      DirectUseCaseManager_MembersInjector.injectMGetCareerUrlUseCase(instance, getCareerUrl());
      return instance;
    }
  }
}
