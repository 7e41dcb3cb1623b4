/*
 * Builds the objects for job-related screens from Dagger providers. JobComponentImpl takes shared
 * providers from its parent MainActivityComponentImpl: repositories, worker executor,
 * post-execution thread, analytics, URL helpers and ad helper. Through that parent it also reaches
 * the application component. Almost every use case here is built from the same three
 * collaborators: a repository, a thread executor and a post-execution thread. Presenters for
 * recommended jobs, cover letters and apply history are wired once in initialize() and cached. The
 * org detail and followed-jobs presenters are instead assembled again on every call by private
 * builder methods.
 */
package com.m104.presentation.internal.di.components;
import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.ad.interactor.GetAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList_Factory;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryList;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryList_Factory;
import com.m104.presentation.domain.function.apply_history.interactor.RemoveApplyHistories;
import com.m104.presentation.domain.function.apply_history.interactor.RemoveApplyHistories_Factory;
import com.m104.presentation.domain.function.browse_history.interactor.AddOrgBrowseHistory;
import com.m104.presentation.domain.function.company.interactor.AddCompanyPostBrowseHistory;
import com.m104.presentation.domain.function.company.interactor.GetCompanyMemberSimpleProfile;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey_Factory;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobs;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobsCount;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList_Factory;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.SubscribeCompanyUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase_Factory;
import com.m104.presentation.domain.function.my_saved.interactor.UnsubscribeCompanyUseCase;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey_Factory;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Add_Factory;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Get_Factory;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Remove_Factory;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList_Update_Factory;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction_Factory;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase_Get_Factory;
import com.m104.presentation.domain.function.user.interactor.TrackCompanyPost;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase_Factory;
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply;
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply_Factory;
import com.m104.presentation.domain.function.util.interactor.TrackSimilarCompany;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerPresenter;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerPresenter_Factory;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterPresenter;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterPresenter_Factory;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListPresenter;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListPresenter_Factory;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPagePresenter;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsPresenter;
import com.m104.presentation.feature.recommend.main.RecommendJobPresenter;
import com.m104.presentation.feature.recommend.main.RecommendJobPresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Final outer class that holds the nested JobComponentImpl, which does all the wiring in this
 * code; being final, it cannot be subclassed to alter the graph.
 */
public final class DaggerMainActivityComponent {

  /**
   * Child component under MainActivityComponentImpl. Every dependency it does not create comes
   * from the parent, so the parent's provider fields must already be set when initialize() reads
   * them.
   */
  private static final class JobComponentImpl implements JobComponent {
    /**
     * Parent reference used two ways: its Provider fields are passed into factories in
     * initialize(), and its applicationComponent is queried directly by the builder methods below.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;
    /**
     * The Provider fields are not final because they are assigned in initialize(). Until then they
     * are null, and a factory created from a field before its assignment would hold null.
     */
    private Provider<GetRecommendedJobList> getRecommendedJobListProvider;

    private Provider<GetRecommendBannerAdList> getRecommendBannerAdListProvider;

    private Provider<GetPremiumAdList> getPremiumAdListProvider;

    private Provider<GetAdList> getAdListProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    private Provider<SaveJobUseCase> saveJobUseCaseProvider;

    private Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider;

    private Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

    private Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider;

    private Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider;

    private Provider<RecommendJobPresenter> recommendJobPresenterProvider;

    private Provider<CoverLetterPickerPresenter> coverLetterPickerPresenterProvider;

    /**
     * The four CoverLetterList providers (remove, add, get, update) all build from the user
     * profile repository provider, the worker executor and the post-execution thread.
     */
    private Provider<CoverLetterList.Remove> removeProvider;

    private Provider<CoverLetterList.Add> addProvider;

    private Provider<CoverLetterList.Get> getProvider;

    private Provider<CoverLetterList.Update> updateProvider;

    private Provider<EditCoverLetterPresenter> editCoverLetterPresenterProvider;

    private Provider<GetApplyHistoryList> getApplyHistoryListProvider;

    private Provider<RemoveApplyHistories> removeApplyHistoriesProvider;

    /**
     * getProvider2 holds MasterResumeRequirementUseCase.Get, a different type from getProvider's
     * CoverLetterList.Get. The suffix only separates the two field names, so take care not to swap
     * them when editing.
     */
    private Provider<MasterResumeRequirementUseCase.Get> getProvider2;

    private Provider<ApplyHistoryListPresenter> applyHistoryListPresenterProvider;

    private Provider<GetApplyHistoryDetail> getApplyHistoryDetailProvider;

    private Provider<GetSimilarJob> getSimilarJobProvider;

    private Provider<CheckCanApply> checkCanApplyProvider;

    private Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider;

    /**
     * Builder methods like this one create a brand-new use case on every call, with no caching.
     * Each wraps the three application-component values in
     * Preconditions.checkNotNullFromComponent, which throws NullPointerException if any of them is
     * null.
     */
    private TrackCompanyPost trackCompanyPost() {
      return new TrackCompanyPost(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Shares browseHistoryRepository with addCompanyPostBrowseHistory(), but each call still
     * constructs its own use case object.
     */
    private AddOrgBrowseHistory addOrgBrowseHistory() {
      return new AddOrgBrowseHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private TrackSimilarCompany trackSimilarCompany() {
      return new TrackSimilarCompany(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Subscribe and unsubscribe both read mySavedRepository, so the org detail presenter receives
     * two separate use case objects over that one repository.
     */
    private SubscribeCompanyUseCase subscribeCompanyUseCase() {
      return new SubscribeCompanyUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private UnsubscribeCompanyUseCase unsubscribeCompanyUseCase() {
      return new UnsubscribeCompanyUseCase(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private AddCompanyPostBrowseHistory addCompanyPostBrowseHistory() {
      return new AddCompanyPostBrowseHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetCompanyMemberSimpleProfile getCompanyMemberSimpleProfile() {
      return new GetCompanyMemberSimpleProfile(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new OrgDetailPagePresenter on each call, so two callers get two presenters with
     * independent state. Arguments are positional and must match the constructor's order.
     * Analytics comes from provideFirebaseAnalyticProvider.get() at call time, while the login
     * URL, knock URLs and ad helper come from the parent's own methods.
     */
    private OrgDetailPagePresenter orgDetailPagePresenter() {
      return new OrgDetailPagePresenter(getCompanyDetail(), getCompanyPostList(), getSimilarCompany(), getAdCareerFairPromotionalInformation(), updateFocusCompanyStatus(), trackCompanyPost(), addOrgBrowseHistory(), trackSimilarCompany(), subscribeCompanyUseCase(), unsubscribeCompanyUseCase(), getUrlWithUserData(), mainActivityComponentImpl.getUrlWithLoginData(), nabiJobAnalyzeUseCase(), getSearchFilterOptionsByKey(), addCompanyPostBrowseHistory(), getCompanyMemberSimpleProfile(), getReportUrl(), mainActivityComponentImpl.knockUrls(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.adJobHelper());
    }

    /**
     * Both follow-job use cases call provideFollowRepository() separately. Whether they receive
     * one shared repository instance depends on what the application component returns.
     */
    private GetCompanyFollowJobs getCompanyFollowJobs() {
      return new GetCompanyFollowJobs(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetCompanyFollowJobsCount getCompanyFollowJobsCount() {
      return new GetCompanyFollowJobsCount(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Uncached like orgDetailPagePresenter(). Each call builds a fresh GetCompanyFollowJobs and
     * GetCompanyFollowJobsCount, plus the follow and unfollow use cases, and wraps them in a new
     * presenter.
     */
    private CompanyFollowedJobsPresenter companyFollowedJobsPresenter() {
      return new CompanyFollowedJobsPresenter(getCompanyFollowJobs(), getCompanyFollowJobsCount(), followJob(), unFollowJob());
    }

    /**
     * Assigns every Provider field in dependency order. Each factory's create() keeps the provider
     * references it receives at that moment, so a field must be assigned before any later line
     * passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Plain factory provider: each get() constructs a new GetRecommendedJobList from the
      // parent's job info repository, executor and post-execution thread providers.
      this.getRecommendedJobListProvider = GetRecommendedJobList_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getRecommendBannerAdListProvider = GetRecommendBannerAdList_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getPremiumAdListProvider = GetPremiumAdList_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // getAdListProvider is handed to both RecommendJobPresenter and ApplyHistoryListPresenter.
      // They share this one provider object, but each get() still builds a separate GetAdList.
      this.getAdListProvider = GetAdList_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getSearchFilterOptionsByKeyProvider = GetSearchFilterOptionsByKey_Factory.create(mainActivityComponentImpl.filterRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.saveJobUseCaseProvider = SaveJobUseCase_Factory.create(mainActivityComponentImpl.mySavedRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.unsaveJobUseCaseProvider = UnsaveJobUseCase_Factory.create(mainActivityComponentImpl.mySavedRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getFirebaseJobInfoActionProvider = GetFirebaseJobInfoAction_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.trackForeignersEligibilityWorkSurveyProvider = TrackForeignersEligibilityWorkSurvey_Factory.create(mainActivityComponentImpl.resumeCprofileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.trackDislikeListUseCaseProvider = TrackDislikeListUseCase_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // DoubleCheck.provider caches the result, so the first get() creates the presenter and later
      // calls return that same instance. Its double-checked locking stops two concurrent first
      // calls from building two presenters. This line must stay after the ten use case assignments
      // it reads; moving it earlier would pass null providers into the factory.
      this.recommendJobPresenterProvider = DoubleCheck.provider(RecommendJobPresenter_Factory.create(getRecommendedJobListProvider, getRecommendBannerAdListProvider, getPremiumAdListProvider, getAdListProvider, getSearchFilterOptionsByKeyProvider, saveJobUseCaseProvider, unsaveJobUseCaseProvider, mainActivityComponentImpl.knockUrlsProvider, mainActivityComponentImpl.adJobHelperProvider, getFirebaseJobInfoActionProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, mainActivityComponentImpl.provideEnvDataStoreFactoryProvider, mainActivityComponentImpl.getUrlWithLoginDataProvider, trackForeignersEligibilityWorkSurveyProvider, trackDislikeListUseCaseProvider));
      // Cached like the other presenters. It needs no use case providers from this component, only
      // the parent's navigator, analytics and dataStateProvider3.
      this.coverLetterPickerPresenterProvider = DoubleCheck.provider(CoverLetterPickerPresenter_Factory.create(mainActivityComponentImpl.applyNavigatorProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, mainActivityComponentImpl.dataStateProvider3));
      // The four cover letter providers must be assigned before editCoverLetterPresenterProvider
      // reads them. Their order relative to one another does not matter.
      this.removeProvider = CoverLetterList_Remove_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.addProvider = CoverLetterList_Add_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getProvider = CoverLetterList_Get_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.updateProvider = CoverLetterList_Update_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Arguments run add, remove, update, get, which differs from the order the fields were
      // assigned in. The positions follow the factory's create signature, so keep them aligned
      // when adding or removing a dependency.
      this.editCoverLetterPresenterProvider = DoubleCheck.provider(EditCoverLetterPresenter_Factory.create(addProvider, removeProvider, updateProvider, getProvider, mainActivityComponentImpl.applyNavigatorProvider, mainActivityComponentImpl.dataStateProvider3));
      this.getApplyHistoryListProvider = GetApplyHistoryList_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeApplyHistoriesProvider = RemoveApplyHistories_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // MasterResumeRequirementUseCase.Get builds from the user profile repository provider, the
      // same source as the cover letter use cases.
      this.getProvider2 = MasterResumeRequirementUseCase_Get_Factory.create(mainActivityComponentImpl.userProfileRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Mixes this component's providers (history list, history removal, getProvider2,
      // getAdListProvider) with parent providers for navigation, ads, URLs, analytics and
      // environment data. All four local ones are assigned above, as the ordering rule requires.
      this.applyHistoryListPresenterProvider = DoubleCheck.provider(ApplyHistoryListPresenter_Factory.create(mainActivityComponentImpl.applyHistoryNavigatorProvider, getApplyHistoryListProvider, removeApplyHistoriesProvider, getProvider2, getAdListProvider, mainActivityComponentImpl.adJobHelperProvider, mainActivityComponentImpl.knockUrlsProvider, mainActivityComponentImpl.provideFirebaseAnalyticProvider, mainActivityComponentImpl.provideEnvDataStoreFactoryProvider, mainActivityComponentImpl.getUrlWithLoginDataProvider));
      // GetApplyHistoryDetail draws on applyHistoryRepositoryProvider, the same provider used by
      // the list, removal and CheckCanApply use cases.
      this.getApplyHistoryDetailProvider = GetApplyHistoryDetail_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // GetSimilarJob shares the job info repository provider with GetRecommendedJobList. Each
      // get() still constructs its own instance.
      this.getSimilarJobProvider = GetSimilarJob_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.checkCanApplyProvider = CheckCanApply_Factory.create(mainActivityComponentImpl.applyHistoryRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // GetRecommendGiverForApply builds from the ad repository provider, the same source as the
      // banner, premium and plain ad list use cases.
      this.getRecommendGiverForApplyProvider = GetRecommendGiverForApply_Factory.create(mainActivityComponentImpl.adRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
    }

  }

}
