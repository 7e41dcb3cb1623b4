/*
 * Binds the application-wide singletons of the main graph: the Application context, the use-case
 * executor and the UI thread, and each domain repository interface mapped to the data repository
 * class that the graph builds itself and passes in. Each method returns what it receives, so one
 * instance serves every consumer of the component. JobDataRepository stands behind three
 * interfaces (job info, apply history and a company's jobs).
 */
package com.m104.presentation.internal.di.modules;

import android.app.Application;
import android.content.Context;

import com.m104.presentation.feature.c_profile.internal.di.UIThread;
import com.m104.presentation.data.executor.JobExecutor;
import com.m104.presentation.data.repository.AdDataRepository;
import com.m104.presentation.data.repository.BCMessageDataRepository;
import com.m104.presentation.data.repository.BlogDataRepository;
import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.data.repository.CategoryDataRepository;
import com.m104.presentation.data.repository.CompanyDataRepository;
import com.m104.presentation.data.repository.FilterDataRepository;
import com.m104.presentation.data.repository.FollowDataRepository;
import com.m104.presentation.data.repository.InterviewDataRepository;
import com.m104.presentation.data.repository.JobDataRepository;
import com.m104.presentation.data.repository.MapDataRepository;
import com.m104.presentation.data.repository.MatchDataRepository;
import com.m104.presentation.data.repository.MySavedDataRepository;
import com.m104.presentation.data.repository.NotifyDataRepository;
import com.m104.presentation.data.repository.OrgBrowseUserDataRepository;
import com.m104.presentation.data.repository.ResumeDataRepository;
import com.m104.presentation.data.repository.SearchDataRepository;
import com.m104.presentation.data.repository.UserDataRepository;
import com.m104.presentation.data.repository.UtilDataRepository;
import com.m104.presentation.data.repository.VoIPDataRepository;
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
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;
import com.m104.presentation.feature.medicroom.repository.ResumeClinicDataRepository;
import com.m104.presentation.feature.video_call.data.repository.VideoCallDataRepository;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {
    /**
     * The Application given at construction, kept only to answer provideApplicationContext.
     */
    private final Application application;

    /**
     * This constructor takes an argument, so Dagger cannot create the module itself. The instance
     * has to be passed to the component when it is built.
     */
    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Returns getApplicationContext() rather than an Activity, so singletons that inject Context
     * hold a context that lives as long as the process rather than as long as one screen.
     */
    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application.getApplicationContext();
    }

    /**
     * Requests for ThreadExecutor get the JobExecutor passed in. The scope caches only this
     * interface binding, so a class that injects JobExecutor by its own type gets the same object
     * only if JobExecutor is scoped too.
     */
    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    /**
     * Requests for PostExecutionThread get the UIThread instance from the c_profile di package.
     */
    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(UIThread uiThread) {
        return uiThread;
    }

    @Provides
    @Singleton
    AdRepository provideAdRepository(AdDataRepository repo) {
        return repo;
    }

    /**
     * This is the first of three bindings to JobDataRepository, with provideJobInfoRepository and
     * provideOrgJobListRepository. Each binding is cached on its own, so the three interfaces
     * share one object only if JobDataRepository itself is scoped. Otherwise several instances may
     * be built, and state kept in one is not seen through the others.
     */
    @Provides
    @Singleton
    ApplyHistoryRepository provideApplyHistoryRepository(JobDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    BCMessageRepository provideBCMessageRepository(BCMessageDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    BlogRepository provideBlogRepository(BlogDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    BrowseHistoryRepository provideBrowseHistoryRepository(BrowseHistoryDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    CategoryRepository provideCategoryRepository(CategoryDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    CompanyRepository provideCompanyRepository(CompanyDataRepository repo) {
        return repo;
    }

    /**
     * Two ResumeRepository interfaces exist, and this one comes from the c_profile feature. Its
     * data class is written fully qualified because the simple name ResumeDataRepository is
     * imported for provideResumeRepository.
     */
    @Provides
    @Singleton
    ResumeRepository provideCprofileResumeRepository(com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    FilterRepository provideFilterRepository(FilterDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    FollowRepository provideFollowRepository(FollowDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    InterviewRepository provideInterviewRepository(InterviewDataRepository repo) {
        return repo;
    }

    /**
     * This is the second binding to JobDataRepository; see provideApplyHistoryRepository for how
     * the instances relate.
     */
    @Provides
    @Singleton
    JobInfoRepository provideJobInfoRepository(JobDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    MapRepository provideMapRepository(MapDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    MatchRepository provideMatchRepository(MatchDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    MySavedRepository provideMySavedRepository(MySavedDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    NotifyRepository provideNotifyRepository(NotifyDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    OrgBrowseUserRepository provideOrgBrowseUserRepository(OrgBrowseUserDataRepository repo) {
        return repo;
    }

    /**
     * This is the third binding to JobDataRepository. The method name differs from the
     * CompanyJobsRepository type it returns, which does not matter because Dagger matches bindings
     * by return type.
     */
    @Provides
    @Singleton
    CompanyJobsRepository provideOrgJobListRepository(JobDataRepository repo) {
        return repo;
    }

    /**
     * The interface comes from medicroom.models.clinic.repository and the implementation from
     * medicroom.repository.
     */
    @Provides
    @Singleton
    ResumeClinicRepository provideResumeClinicRepository(ResumeClinicDataRepository repo) {
        return repo;
    }

    /**
     * This is the domain.function.resume ResumeRepository, written fully qualified because the
     * simple name is imported for the c_profile one. It is bound to the imported data.repository
     * ResumeDataRepository.
     */
    @Provides
    @Singleton
    com.m104.presentation.domain.function.resume.repository.ResumeRepository provideResumeRepository(ResumeDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    SearchRepository provideSearchRepository(SearchDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    UserProfileRepository provideUserProfileRepository(UserDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    UtilRepository provideUtilRepository(UtilDataRepository repo) {
        return repo;
    }

    /**
     * VideoCallRepository and the VoIPRepository below are separate interfaces bound to separate
     * classes, so each is its own singleton.
     */
    @Provides
    @Singleton
    VideoCallRepository provideVideoCallRepository(VideoCallDataRepository repo) {
        return repo;
    }

    @Provides
    @Singleton
    VoIPRepository provideVoIPRepository(VoIPDataRepository repo) {
        return repo;
    }
}
