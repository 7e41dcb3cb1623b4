/*
 * Declares the application-wide Dagger graph built from ApplicationModule, ApiModule,
 * NetworkModule and CoroutineModule. Because the component is @Singleton, each binding with the
 * same scope is created once per component instance and shared by everything it injects. The
 * inject methods fill @Inject fields of long-lived objects such as the application, the messaging
 * service and the managers. The provision methods below hand single objects to callers and to
 * components that depend on this one.
 */
package com.m104.presentation.internal.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.m104.presentation.application.MainApplication;
import com.m104.presentation.data.net.ForeignerService;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.domain.function.blog.repository.BlogRepository;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.follow.repository.FollowRepository;
import com.m104.presentation.domain.function.interview.repository.InterviewRepository;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.map.repository.MapRepository;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository;
import com.m104.presentation.domain.function.resume.repository.ResumeRepository;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.internal.di.api.ApiModule;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;
import com.m104.presentation.feature.notify_user.realtime.helper.BCApiManager;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;
import com.m104.presentation.firebase.message.MyFirebaseMessagingService;
import com.m104.presentation.internal.di.modules.ApplicationModule;
import com.m104.presentation.internal.di.modules.CoroutineModule;
import com.m104.presentation.internal.di.modules.NetworkModule;
import com.m104.presentation.manager.DirectUseCaseManager;
import com.m104.presentation.manager.SalaryConfManager;
import com.m104.presentation.manager.StatsManager;
import com.m104.presentation.manager.UserManager;
import com.m104.presentation.manager.VersionManager;
import com.m104.presentation.util.search.SearchFilterLabelCache;
import com.m104.presentation.view.activity.PresentationBaseActivity;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = {ApplicationModule.class, ApiModule.class, NetworkModule.class, CoroutineModule.class})
public interface ApplicationComponent {
    void inject(MainApplication application);

    // Runs the service's members injector, which sets mGetUrlTransformAdList from this graph.
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    // Each manager's @Inject fields stay unset until its matching inject method is called on this
    // component.
    void inject(UserManager userManager);

    void inject(StatsManager statsManager);

    void inject(DirectUseCaseManager directUseCaseManager);

    void inject(SearchFilterLabelCache searchFilterLabelCache);

    void inject(VersionManager versionManager);

    void inject(SalaryConfManager salaryConfigParamsManager);

    void inject(BCApiManager bcApiManager);

    // Members injection follows the declared parameter type. A subclass passed here has only the
    // fields of PresentationBaseActivity and its supertypes filled, not its own.
    void inject(PresentationBaseActivity presentationBaseActivity);

    // Exposed to sub-graphs.
    Context context();

    // Dagger matches provision methods by return type and qualifier, not by name, so the mix of
    // provideX and plain names below behaves the same.
    OkHttpClient provideOkHttpClient();

    Retrofit provideRetrofit();

    // Exposing these lets a graph that depends on this component inject them without declaring its
    // own bindings.
    ThreadExecutor threadExecutor();

    PostExecutionThread postExecutionThread();

    // Each repository type returned here must be bound exactly once in the modules, or the graph
    // fails to build.
    JobInfoRepository jobInfoRepository();

    FilterRepository filterRepository();

    AdRepository adRepository();

    CategoryRepository categoryRepository();

    CompanyRepository companyRepository();

    SearchRepository searchRepository();

    UserProfileRepository userProfileRepository();

    BrowseHistoryRepository browseHistoryRepository();

    ApplyHistoryRepository applyHistoryRepository();

    BlogRepository provideBlogRepositoryRepository();

    FollowRepository provideFollowRepository();

    MapRepository provideMapRepository();

    MySavedRepository mySavedRepository();

    ResumeRepository provideResumeRepository();

    ResumeClinicRepository provideResumeClinicRepository();

    MatchRepository matchRepository();

    ForeignerService provideForeignerService();

    InterviewRepository interviewRepository();

    OrgBrowseUserRepository orgBrowseUserRepository();

    CompanyJobsRepository orgOrgJobListRepository();

    // Written fully qualified because the simple name ResumeRepository already refers to the
    // domain.function.resume type above, and the two are separate bindings.
    com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository resumeCprofileRepository();

    UtilRepository utilRepository();

    NotifyRepository provideNotifyRepository();

    BCMessageRepository bcMessageRepository();

    EnvDataStoreFactory provideEnvDataStoreFactory();

    // Exposing Gson here lets dependent graphs use the instance this graph binds instead of
    // declaring another.
    Gson provideGson();

    // VoIPRepository and VideoCallRepository are different types, so each needs its own binding.
    VoIPRepository voipRepository();

    VideoCallRepository videoCallRepository();
}
