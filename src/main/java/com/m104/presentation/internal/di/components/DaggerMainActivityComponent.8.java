/*
 * Assembles the main activity's object graph from services held by an ApplicationComponent. Nested
 * Provider classes each forward one lookup (context, a repository, the post-execution thread or an
 * environment data-store factory) to that component. JobComponentImpl builds use cases and
 * presenters from the same services, always reaching them through the MainActivityComponentImpl it
 * was given. Every value read from the ApplicationComponent goes through
 * Preconditions.checkNotNullFromComponent, so a null fails right at the lookup instead of later
 * inside a constructor. None of the shown factory methods cache anything, so each call builds a
 * fresh object graph.
 */
package com.m104.presentation.internal.di.components;

import android.content.Context;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList;
import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryList;
import com.m104.presentation.domain.function.apply_history.interactor.RemoveApplyHistories;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;
import com.m104.presentation.domain.function.bc_message.repository.BCMessageRepository;
import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompany;
import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.domain.function.interview.repository.InterviewRepository;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList;
import com.m104.presentation.domain.function.job.interactor.GetJobAnalysis;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList;
import com.m104.presentation.domain.function.job.interactor.GetResumeAnalysisReport;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.domain.function.map.repository.MapRepository;
import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.domain.function.notify.repository.NotifyRepository;
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsList;
import com.m104.presentation.domain.function.org_job.interactor.GetCompanyJobsRecommendSortSetting;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey;
import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Update_Factory;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.GetUserRoles;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply;
import com.m104.presentation.domain.function.util.interactor.TrackClickedCompanyListJob;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerPresenter;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterPresenter;
import com.m104.presentation.feature.apply.resume_select.ResumeSelectPresenter;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailPresenter;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListPresenter;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;
import com.m104.presentation.feature.company_jobs.OrgJobListPresenter;
import com.m104.presentation.feature.launch_screen.LaunchPresenter;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgPresenter;
import com.m104.presentation.feature.recommend.main.RecommendJobPresenter;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgPresenter;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Outer holder for the component implementations; it has no state of its own and only nests the
 * two implementation classes.
 */
public final class DaggerMainActivityComponent {

  /**
   * Activity-level implementation whose only shown state is the application component; the nested
   * providers below all read from that component.
   */
  private static final class MainActivityComponentImpl implements MainActivityComponent {
    /**
     * Source of every application-level service used in this document; JobComponentImpl also reads
     * it directly through its parent reference.
     */
    private final ApplicationComponent applicationComponent;

    /**
     * Adapts the application component's context() to the Provider interface so it can be handed
     * to code that expects a Provider of Context.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ApplicationComponent applicationComponent;

      ContextProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      /**
       * Asks the application component again on every call and stores nothing, so whatever
       * context() returns at that moment is what callers see.
       */
      @Override
      public Context get() {
        // checkNotNullFromComponent throws a NullPointerException if context() returns null, so a
        // Provider never yields null here.
        return Preconditions.checkNotNullFromComponent(applicationComponent.context());
      }
    }

    /**
     * Forwards to bcMessageRepository(); like every provider here it keeps only the component
     * reference and resolves on each get().
     */
    private static final class BcMessageRepositoryProvider implements Provider<BCMessageRepository> {
      private final ApplicationComponent applicationComponent;

      BcMessageRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public BCMessageRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.bcMessageRepository());
      }
    }

    /**
     * The provider's name follows the component method resumeCprofileRepository(), while the type
     * it yields is the ResumeRepository from the c_profile domain package.
     */
    private static final class ResumeCprofileRepositoryProvider implements Provider<ResumeRepository> {
      private final ApplicationComponent applicationComponent;

      ResumeCprofileRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ResumeRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.resumeCprofileRepository());
      }
    }

    /**
     * Forwards to categoryRepository() with the same null check as the others, so a missing
     * binding fails at the get() call.
     */
    private static final class CategoryRepositoryProvider implements Provider<CategoryRepository> {
      private final ApplicationComponent applicationComponent;

      CategoryRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CategoryRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.categoryRepository());
      }
    }

    /**
     * Forwards to companyRepository(); JobComponentImpl.getSimilarCompany reads the same method
     * directly, not through this provider.
     */
    private static final class CompanyRepositoryProvider implements Provider<CompanyRepository> {
      private final ApplicationComponent applicationComponent;

      CompanyRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public CompanyRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.companyRepository());
      }
    }

    /**
     * Forwards each get() to interviewRepository() and keeps no instance of its own.
     */
    private static final class InterviewRepositoryProvider implements Provider<InterviewRepository> {
      private final ApplicationComponent applicationComponent;

      InterviewRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public InterviewRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.interviewRepository());
      }
    }

    /**
     * Forwards to filterRepository(); the same repository feeds GetSearchFilterOptionsByKey in
     * JobComponentImpl.
     */
    private static final class FilterRepositoryProvider implements Provider<FilterRepository> {
      private final ApplicationComponent applicationComponent;

      FilterRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public FilterRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.filterRepository());
      }
    }

    /**
     * Forwards to mySavedRepository(), the repository that the save, unsave and focus-company use
     * cases in JobComponentImpl are built on.
     */
    private static final class MySavedRepositoryProvider implements Provider<MySavedRepository> {
      private final ApplicationComponent applicationComponent;

      MySavedRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MySavedRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.mySavedRepository());
      }
    }

    /**
     * Forwards each get() to orgBrowseUserRepository() and adds only the null check.
     */
    private static final class OrgBrowseUserRepositoryProvider implements Provider<OrgBrowseUserRepository> {
      private final ApplicationComponent applicationComponent;

      OrgBrowseUserRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public OrgBrowseUserRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.orgBrowseUserRepository());
      }
    }

    /**
     * The provider's name mirrors provideNotifyRepository(), the component method it calls on each
     * get().
     */
    private static final class ProvideNotifyRepositoryProvider implements Provider<NotifyRepository> {
      private final ApplicationComponent applicationComponent;

      ProvideNotifyRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public NotifyRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.provideNotifyRepository());
      }
    }

    /**
     * Exposes postExecutionThread() as a Provider; the use-case factories in JobComponentImpl read
     * the same method directly.
     */
    private static final class PostExecutionThreadProvider implements Provider<PostExecutionThread> {
      private final ApplicationComponent applicationComponent;

      PostExecutionThreadProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public PostExecutionThread get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.postExecutionThread());
      }
    }

    /**
     * Forwards each get() to provideMapRepository() with the usual null check.
     */
    private static final class ProvideMapRepositoryProvider implements Provider<MapRepository> {
      private final ApplicationComponent applicationComponent;

      ProvideMapRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MapRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.provideMapRepository());
      }
    }

    /**
     * Forwards to applyHistoryRepository(), which backs the apply-history use cases referenced by
     * JobComponentImpl's provider fields.
     */
    private static final class ApplyHistoryRepositoryProvider implements Provider<ApplyHistoryRepository> {
      private final ApplicationComponent applicationComponent;

      ApplyHistoryRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ApplyHistoryRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.applyHistoryRepository());
      }
    }

    /**
     * Forwards each get() to searchRepository().
     */
    private static final class SearchRepositoryProvider implements Provider<SearchRepository> {
      private final ApplicationComponent applicationComponent;

      @Override
      public SearchRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.searchRepository());
      }
    }

    /**
     * Forwards each get() to matchRepository().
     */
    private static final class MatchRepositoryProvider implements Provider<MatchRepository> {
      private final ApplicationComponent applicationComponent;

      MatchRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public MatchRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.matchRepository());
      }
    }

    /**
     * Forwards to adRepository(); JobComponentImpl.getAdList asks the component for the same
     * repository directly.
     */
    private static final class AdRepositoryProvider implements Provider<AdRepository> {
      private final ApplicationComponent applicationComponent;

      AdRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public AdRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.adRepository());
      }
    }

    /**
     * Forwards to jobInfoRepository(), the repository behind GetSimilarJob and GetJobAnalysis.
     */
    private static final class JobInfoRepositoryProvider implements Provider<JobInfoRepository> {
      private final ApplicationComponent applicationComponent;

      JobInfoRepositoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public JobInfoRepository get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.jobInfoRepository());
      }
    }

    /**
     * Yields the EnvDataStoreFactory from provideEnvDataStoreFactory(), again re-resolved on each
     * get().
     */
    private static final class ProvideEnvDataStoreFactoryProvider implements Provider<EnvDataStoreFactory> {
      private final ApplicationComponent applicationComponent;

      ProvideEnvDataStoreFactoryProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public EnvDataStoreFactory get() {
        return Preconditions.checkNotNullFromComponent(applicationComponent.provideEnvDataStoreFactory());
      }
    }
  }

  /**
   * Job-scoped implementation: it keeps Provider fields for use cases and presenters and builds
   * others on demand through private factory methods. Each factory method puts together a
   * repository, the threadExecutor and the postExecutionThread from the parent's application
   * component.
   */
  private static final class JobComponentImpl implements JobComponent {
    /**
     * Suffixed names keep same-named nested types apart: this one supplies CoverLetterList.Add,
     * while addProvider2 supplies ExcludeCompany.Add.
     */
    private Provider<CoverLetterList.Add> addProvider;

    private Provider<ExcludeCompany.Add> addProvider2;

    private Provider<ApplyHistoryDetailPresenter> applyHistoryDetailPresenterProvider;

    private Provider<ApplyHistoryListPresenter> applyHistoryListPresenterProvider;

    private Provider<CheckCanApply> checkCanApplyProvider;

    private Provider<CoverLetterPickerPresenter> coverLetterPickerPresenterProvider;

    private Provider<EditCoverLetterPresenter> editCoverLetterPresenterProvider;

    private Provider<GetAdList> getAdListProvider;

    private Provider<GetApplyHistoryDetail> getApplyHistoryDetailProvider;

    private Provider<GetApplyHistoryList> getApplyHistoryListProvider;

    private Provider<GetExcludeCompanyList> getExcludeCompanyListProvider;

    private Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

    private Provider<GetPremiumAdList> getPremiumAdListProvider;

    /**
     * Supplies CoverLetterList.Get; getProvider2 is for the unrelated
     * MasterResumeRequirementUseCase.Get.
     */
    private Provider<CoverLetterList.Get> getProvider;

    private Provider<MasterResumeRequirementUseCase.Get> getProvider2;

    private Provider<GetRecommendBannerAdList> getRecommendBannerAdListProvider;

    private Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider;

    private Provider<GetRecommendedJobList> getRecommendedJobListProvider;

    private Provider<GetResumeAnalysisReport> getResumeAnalysisReportProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    private Provider<GetSimilarJob> getSimilarJobProvider;

    private Provider<MatchedExcludeOrgPresenter> matchedExcludeOrgPresenterProvider;

    private Provider<RecommendJobPresenter> recommendJobPresenterProvider;

    /**
     * RemoveAll, removeProvider2 and addProvider2 all serve ExcludeCompany's nested operations,
     * while removeProvider serves CoverLetterList.Remove.
     */
    private Provider<ExcludeCompany.RemoveAll> removeAllProvider;

    private Provider<RemoveApplyHistories> removeApplyHistoriesProvider;

    private Provider<CoverLetterList.Remove> removeProvider;

    private Provider<ExcludeCompany.Remove> removeProvider2;

    private Provider<SaveJobUseCase> saveJobUseCaseProvider;

    private Provider<SearchFilterOrgPresenter> searchFilterOrgPresenterProvider;

    private Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider;

    private Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider;

    private Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider;

    private Provider<CoverLetterList.Update> updateProvider;

    /**
     * Holds a reference to this same instance; it is final and set before the constructor body
     * runs.
     */
    private final JobComponentImpl jobComponentImpl = this;

    /**
     * Parent link that gives access to the application component and to the parent's own providers
     * and helpers.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * Private, so instances come only from code inside the outer class; the parent must be
     * non-null because the factory methods dereference it.
     */
    private JobComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      // Assigned before initialize() and initialize2() run, so those calls can already reach the
      // parent.
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      initialize();
      initialize2();
    }

    /**
     * userProfileRepository has no provider class among the nested ones, so it is read straight
     * from the application component on each call.
     */
    private GetUserRoles getUserRoles() {
      return new GetUserRoles(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new GetAdList on each call; launchPresenter relies on this, so each presenter gets
     * its own instance.
     */
    private GetAdList getAdList() {
      return new GetAdList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Argument order matches the LaunchPresenter constructor: user roles, ad list, then the
     * parent's adJobHelper() and knockUrls(); each call builds new use cases.
     */
    private LaunchPresenter launchPresenter() {
      return new LaunchPresenter(getUserRoles(), getAdList(), mainActivityComponentImpl.adJobHelper(), mainActivityComponentImpl.knockUrls());
    }

    /**
     * Built from jobInfoRepository plus the executor pair, in the same repository, executor,
     * post-thread order as the other use cases.
     */
    private GetSimilarJob getSimilarJob() {
      return new GetSimilarJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Uses companyRepository with the executor pair; no provider field or presenter shown here
     * keeps its result.
     */
    private GetSimilarCompany getSimilarCompany() {
      return new GetSimilarCompany(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each call returns a separate instance built on filterRepository; orgJobListPresenter gets
     * one of these.
     */
    private GetSearchFilterOptionsByKey getSearchFilterOptionsByKey() {
      return new GetSearchFilterOptionsByKey(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.filterRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Same mySavedRepository as unsaveJobUseCase and updateFocusCompanyStatus, but each factory
     * call looks the repository up again.
     */
    private SaveJobUseCase saveJobUseCase() {
      return new SaveJobUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Fresh instance per call, so the save and unsave use cases handed to one presenter are always
     * distinct objects.
     */
    private UnsaveJobUseCase unsaveJobUseCase() {
      return new UnsaveJobUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built on mySavedRepository like the save and unsave use cases, with the same executor pair.
     */
    private UpdateFocusCompanyStatus updateFocusCompanyStatus() {
      return new UpdateFocusCompanyStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Reads userProfileRepository, the same source as getUserRoles and update, so all three depend
     * on that one binding.
     */
    private GetFirebaseJobInfoAction getFirebaseJobInfoAction() {
      return new GetFirebaseJobInfoAction(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built through CoverLetterList_Update_Factory.newInstance, not a constructor, but with the
     * same repository, executor and post-thread arguments in the same order.
     */
    private CoverLetterList.Update update() {
      return CoverLetterList_Update_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Three arguments come from provider fields on the parent and only the CoverLetterList.Update
     * is built here, so whether the others are shared depends on how the parent's providers are
     * set up.
     */
    private ResumeSelectPresenter resumeSelectPresenter() {
      return new ResumeSelectPresenter(mainActivityComponentImpl.applyNavigatorProvider.get(), mainActivityComponentImpl.dataStateProvider3.get(), update(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Both company-jobs use cases read orgOrgJobListRepository; each call re-resolves it and the
     * executor pair.
     */
    private GetCompanyJobsRecommendSortSetting getCompanyJobsRecommendSortSetting() {
      return new GetCompanyJobsRecommendSortSetting(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.orgOrgJobListRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Separate from the sort-setting use case even though it uses the same repository, so the two
     * never share an instance.
     */
    private GetCompanyJobsList getCompanyJobsList() {
      return new GetCompanyJobsList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.orgOrgJobListRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built on utilRepository, which no nested provider exposes; it is the last argument to
     * orgJobListPresenter.
     */
    private TrackClickedCompanyListJob trackClickedCompanyListJob() {
      return new TrackClickedCompanyListJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Ten arguments are passed by position, so the order must track the OrgJobListPresenter
     * constructor exactly; six use cases are freshly built, and the analytics provider,
     * knockUrls() and adJobHelper() come from the parent.
     */
    private OrgJobListPresenter orgJobListPresenter() {
      return new OrgJobListPresenter(getCompanyJobsRecommendSortSetting(), getCompanyJobsList(), getSearchFilterOptionsByKey(), saveJobUseCase(), unsaveJobUseCase(), getFirebaseJobInfoAction(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.adJobHelper(), trackClickedCompanyListJob());
    }

    /**
     * Uses jobInfoRepository like getSimilarJob; each call creates a new GetJobAnalysis with its
     * own lookups of the executor pair.
     */
    private GetJobAnalysis getJobAnalysis() {
      return new GetJobAnalysis(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.jobInfoRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }
  }
}
