/*
 * Connects job-related activities and fragments to the use cases and presenters they need.
 * JobComponentImpl keeps providers for those objects, built on the repository, executor and
 * analytics providers of the enclosing MainActivityComponentImpl. Each public inject call passes
 * its target to a private helper, which sets its fields through a MembersInjector. Use cases made
 * by a plain factory are rebuilt on every get(). Presenters wrapped in DoubleCheck are built on
 * the first get() and reused for every later target of this component. Every provider field must
 * be assigned before an inject call reads it, and initialize2 assigns several of them in
 * dependency order.
 */
package com.m104.presentation.internal.di.components;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany_Add_Factory;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany_RemoveAll_Factory;
import com.m104.presentation.domain.function.job.interactor.ExcludeCompany_Remove_Factory;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList_Factory;
import com.m104.presentation.domain.function.job.interactor.GetResumeAnalysisReport;
import com.m104.presentation.domain.function.job.interactor.GetResumeAnalysisReport_Factory;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply;
import com.m104.presentation.feature.apply.ApplyActivity;
import com.m104.presentation.feature.apply.ApplyActivity_MembersInjector;
import com.m104.presentation.feature.apply.complete.ApplyCompleteFragment;
import com.m104.presentation.feature.apply.complete.ApplyCompleteFragment_MembersInjector;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerFragment;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerFragment_MembersInjector;
import com.m104.presentation.feature.apply.cover_letter.CoverLetterPickerPresenter;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterFragment;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterFragment_MembersInjector;
import com.m104.presentation.feature.apply.cover_letter.EditCoverLetterPresenter;
import com.m104.presentation.feature.apply.navigate.ApplyFragment;
import com.m104.presentation.feature.apply.navigate.ApplyFragment_MembersInjector;
import com.m104.presentation.feature.apply.question.QuestionFragment;
import com.m104.presentation.feature.apply.question.QuestionFragment_MembersInjector;
import com.m104.presentation.feature.apply.resume_select.ResumeSelectFragment;
import com.m104.presentation.feature.apply.resume_select.ResumeSelectFragment_MembersInjector;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailFragment;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailFragment_MembersInjector;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailPresenter;
import com.m104.presentation.feature.apply_history.item.ApplyHistoryDetailPresenter_Factory;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListFragment;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListFragment_MembersInjector;
import com.m104.presentation.feature.apply_history.list.ApplyHistoryListPresenter;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryFragment_MembersInjector;
import com.m104.presentation.feature.company_jobs.OrgJobListActivity;
import com.m104.presentation.feature.company_jobs.OrgJobListActivity_MembersInjector;
import com.m104.presentation.feature.detail.EmptyActivity;
import com.m104.presentation.feature.detail.EmptyActivity_MembersInjector;
import com.m104.presentation.feature.detail.job_detail.JobDetailPageFragment;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPageFragment;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity;
import com.m104.presentation.feature.job_analysis.JobAnalysisActivity;
import com.m104.presentation.feature.job_analysis.JobAnalysisActivity_MembersInjector;
import com.m104.presentation.feature.launch_screen.LaunchActivity;
import com.m104.presentation.feature.launch_screen.LaunchActivity_MembersInjector;
import com.m104.presentation.feature.matched.MatchedJobListActivity;
import com.m104.presentation.feature.matched.MatchedJobListActivity_MembersInjector;
import com.m104.presentation.feature.matched.MatchedRuleListFragment;
import com.m104.presentation.feature.matched.MatchedRuleListFragment_MembersInjector;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordActivity;
import com.m104.presentation.feature.matched.edit.MatchedRuleEditActivity;
import com.m104.presentation.feature.matched.edit.MatchedRuleEditActivity_MembersInjector;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgActivity;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgPresenter;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgPresenter_Factory;
import com.m104.presentation.feature.my_followed.subscribed_job.SubscribedJobFragment;
import com.m104.presentation.feature.my_followed.subscribed_job.SubscribedJobFragment_MembersInjector;
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity;
import com.m104.presentation.feature.recommend.main.RecommendJobFragment;
import com.m104.presentation.feature.recommend.main.RecommendJobFragment_MembersInjector;
import com.m104.presentation.feature.recommend.main.RecommendJobPresenter;
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsDialogFragment;
import com.m104.presentation.feature.saved_job.SavedJobActivity;
import com.m104.presentation.feature.saved_job.SavedJobActivity_MembersInjector;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgActivity;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgActivity_MembersInjector;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgPresenter;
import com.m104.presentation.feature.search.exclude.SearchFilterOrgPresenter_Factory;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.view.fragment.primary.NotificationFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Outer holder for the nested component implementation; it declares no state or methods of its own
 * here.
 */
public final class DaggerMainActivityComponent {
  // Job component implementation: provider wiring and the inject methods that fill
  // activities and fragments with their presenters and use cases.
  private static final class JobComponentImpl implements JobComponent {
    /**
     * Parent component that supplies the repositories, thread executors, analytics, and the
     * presenters shared beyond this component. Its fields are read directly, so it must be
     * non-null before initialize2 or any inject helper runs.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * Use-case providers passed into presenter factories. A factory stores the provider object it
     * receives, so each of these fields has to be assigned before a factory that takes it is
     * created.
     */
    private Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

    private Provider<CheckCanApply> checkCanApplyProvider;

    /**
     * Rebuilt on each get(). Here its one consumer is the DoubleCheck-wrapped detail presenter, so
     * in practice it is read once per component.
     */
    private Provider<GetResumeAnalysisReport> getResumeAnalysisReportProvider;

    private Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider;

    private Provider<GetApplyHistoryDetail> getApplyHistoryDetailProvider;

    private Provider<GetSimilarJob> getSimilarJobProvider;

    private Provider<SaveJobUseCase> saveJobUseCaseProvider;

    private Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider;

    private Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

    /**
     * The first get() builds the presenter, and every later get() returns that same object. With
     * two ApplyHistoryDetailFragment injections, both fragments hold one presenter, and any state
     * it keeps carries from the first to the second.
     */
    private Provider<ApplyHistoryDetailPresenter> applyHistoryDetailPresenterProvider;

    private Provider<ApplyHistoryListPresenter> applyHistoryListPresenterProvider;

    private Provider<CoverLetterPickerPresenter> coverLetterPickerPresenterProvider;

    private Provider<EditCoverLetterPresenter> editCoverLetterPresenterProvider;

    /**
     * The three exclude-company operations consumed by searchFilterOrgPresenterProvider. The
     * numeric suffixes on removeProvider2 and addProvider2 are part of their names.
     */
    private Provider<ExcludeCompany.RemoveAll> removeAllProvider;

    private Provider<ExcludeCompany.Remove> removeProvider2;

    private Provider<ExcludeCompany.Add> addProvider2;

    private Provider<GetExcludeCompanyList> getExcludeCompanyListProvider;

    /**
     * Wrapped in DoubleCheck, so there is one SearchFilterOrgPresenter per JobComponentImpl.
     */
    private Provider<SearchFilterOrgPresenter> searchFilterOrgPresenterProvider;

    /**
     * Built with no inputs, yet still cached per component by DoubleCheck.
     */
    private Provider<MatchedExcludeOrgPresenter> matchedExcludeOrgPresenterProvider;

    /**
     * Read by injectRecommendJobFragment at inject time. A NullPointerException follows if it is
     * still unassigned when a RecommendJobFragment is injected.
     */
    private Provider<RecommendJobPresenter> recommendJobPresenterProvider;

    /**
     * Assigns the resume-report, exclude-company and presenter providers. Order matters because
     * Java passes each field's current value to create. If the detail presenter assignment moved
     * above the report assignment, the presenter factory would keep a null report provider, and
     * the failure would appear only on its first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
      // Combines the parent's job-info repository with its worker and post-execution thread
      // providers, the same three inputs used by the other use-case factories here.
      this.getResumeAnalysisReportProvider = GetResumeAnalysisReport_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // The fifteen providers go to the factory by position, mixing this component's use cases
      // with parent-owned ones such as cancelApplyJobProvider and knockUrlsProvider. The fields of
      // this class read here, other than getResumeAnalysisReportProvider, must already hold
      // providers when initialize2 runs. Nothing is built yet; DoubleCheck delays construction
      // until the first get().
      this.applyHistoryDetailPresenterProvider = DoubleCheck.provider(ApplyHistoryDetailPresenter_Factory.create(getApplyHistoryDetailProvider, getSimilarJobProvider, saveJobUseCaseProvider, unsaveJobUseCaseProvider, checkCanApplyProvider, mainActivityComponentImpl.cancelApplyJobProvider, mainActivityComponentImpl.getSnapShotResumeUrlProvider, getRecommendGiverForApplyProvider, getSearchFilterOptionsByKeyProvider, mainActivityComponentImpl.adJobHelperProvider, getFirebaseJobInfoActionProvider, mainActivityComponentImpl.knockUrlsProvider, getResumeAnalysisReportProvider, mainActivityComponentImpl.provideEnvDataStoreFactoryProvider, mainActivityComponentImpl.getUrlWithLoginDataProvider));
      // Reads from companyRepositoryProvider, whereas the Add, Remove and RemoveAll operations
      // below go through jobInfoRepositoryProvider.
      this.getExcludeCompanyListProvider = GetExcludeCompanyList_Factory.create(mainActivityComponentImpl.companyRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeAllProvider = ExcludeCompany_RemoveAll_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.removeProvider2 = ExcludeCompany_Remove_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.addProvider2 = ExcludeCompany_Add_Factory.create(mainActivityComponentImpl.jobInfoRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Must follow the four assignments above, since their current values are captured here. The
      // resulting presenter lists excluded companies and adds, removes, or clears them.
      this.searchFilterOrgPresenterProvider = DoubleCheck.provider(SearchFilterOrgPresenter_Factory.create(getExcludeCompanyListProvider, removeAllProvider, removeProvider2, addProvider2));
      this.matchedExcludeOrgPresenterProvider = DoubleCheck.provider(MatchedExcludeOrgPresenter_Factory.create());
    }

    /**
     * Each public inject forwards to a private helper that fills the target's fields and returns
     * it. The return value is dropped, so callers see only the mutated instance they passed in.
     */
    @Override
    public void inject(LaunchActivity a) {
      injectLaunchActivity(a);
    }

    @Override
    public void inject(RecommendJobFragment f) {
      injectRecommendJobFragment(f);
    }

    @Override
    public void inject(EmptyActivity activity) {
      injectEmptyActivity(activity);
    }

    @Override
    public void inject(ApplyFragment f) {
      injectApplyFragment(f);
    }

    @Override
    public void inject(QuestionFragment f) {
      injectQuestionFragment(f);
    }

    @Override
    public void inject(ResumeSelectFragment f) {
      injectResumeSelectFragment(f);
    }

    @Override
    public void inject(com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment f) {
      injectResumePickerFragment(f);
    }

    @Override
    public void inject(CoverLetterPickerFragment f) {
      injectCoverLetterPickerFragment(f);
    }

    @Override
    public void inject(EditCoverLetterFragment f) {
      injectEditCoverLetterFragment(f);
    }

    @Override
    public void inject(ApplyCompleteFragment f) {
      injectApplyCompleteFragment(f);
    }

    @Override
    public void inject(ApplyActivity activity) {
      injectApplyActivity(activity);
    }

    @Override
    public void inject(ApplyHistoryFragment f) {
      injectApplyHistoryFragment(f);
    }

    @Override
    public void inject(ApplyHistoryListFragment f) {
      injectApplyHistoryListFragment(f);
    }

    @Override
    public void inject(ApplyHistoryDetailFragment f) {
      injectApplyHistoryDetailFragment(f);
    }

    @Override
    public void inject(OrgJobListActivity activity) {
      injectOrgJobListActivity(activity);
    }

    @Override
    public void inject(JobAnalysisActivity activity) {
      injectJobAnalysisActivity(activity);
    }

    @Override
    public void inject(SavedJobActivity activity) {
      injectSavedJobActivity(activity);
    }

    @Override
    public void inject(SubscribedJobFragment f) {
      injectSubscribedJobFragment(f);
    }

    @Override
    public void inject(MatchedRuleListFragment f) {
      injectMatchedRuleListFragment(f);
    }

    @Override
    public void inject(MatchedRuleEditActivity activity) {
      injectMatchedRuleEditActivity(activity);
    }

    @Override
    public void inject(MatchedJobListActivity activity) {
      injectMatchedJobListActivity(activity);
    }

    @Override
    public void inject(SearchFilterOrgActivity activity) {
      injectSearchFilterOrgActivity(activity);
    }

    @Override
    public void inject(AdWebActivity activity) {
      injectAdWebActivity(activity);
    }

    @Override
    public void inject(NotificationFragment f) {
      injectNotificationFragment(f);
    }

    @Override
    public void inject(MatchedExcludeOrgActivity activity) {
      injectMatchedExcludeOrgActivity(activity);
    }

    @Override
    public void inject(ExcludeKeywordActivity activity) {
      injectExcludeKeywordActivity(activity);
    }

    @Override
    public void inject(RecommendJobListActivity activity) {
      injectRecommendJobListActivity(activity);
    }

    @Override
    public void inject(ResumeAnalysisImprovementSuggestionsDialogFragment fragment) {
      injectResumeAnalysisImprovementSuggestionsDialogFragment(fragment);
    }

    @Override
    public void inject(JobDetailPageFragment fragment) {
      injectJobDetailPageFragment(fragment);
    }

    @Override
    public void inject(OrgDetailPageFragment fragment) {
      injectOrgDetailPageFragment(fragment);
    }

    @Override
    public void inject(CompanyFollowedJobsActivity activity) {
      injectCompanyFollowedJobsActivity(activity);
    }

    /**
     * The presenter comes from launchPresenter(), which is called again for every LaunchActivity
     * injected. Analytics and knock URLs come from the parent component.
     */
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectPresenter(instance, launchPresenter());
      LaunchActivity_MembersInjector.injectMFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      LaunchActivity_MembersInjector.injectMKnockUrls(instance, mainActivityComponentImpl.knockUrls());
      return instance;
    }

    private RecommendJobFragment injectRecommendJobFragment(RecommendJobFragment instance2) {
      // Because recommendJobPresenterProvider is read here rather than when this component is
      // built, it only has to be assigned before the first RecommendJobFragment is injected.
      RecommendJobFragment_MembersInjector.injectMPresenter(instance2, recommendJobPresenterProvider.get());
      return instance2;
    }

    /**
     * Sets eight dependencies. Seven come from this component's builder methods, each called
     * afresh per injection, and analytics comes from the parent. None of these calls reads
     * another's result, so their order carries no dependency.
     */
    private EmptyActivity injectEmptyActivity(EmptyActivity instance3) {
      EmptyActivity_MembersInjector.injectMGetSimilarJobUseCase(instance3, getSimilarJob());
      EmptyActivity_MembersInjector.injectMGetSimilarCompanyUseCase(instance3, getSimilarCompany());
      EmptyActivity_MembersInjector.injectMCategoryUseCase(instance3, getSearchFilterOptionsByKey());
      EmptyActivity_MembersInjector.injectMSaveJobUseCase(instance3, saveJobUseCase());
      EmptyActivity_MembersInjector.injectMUnsaveJobUseCase(instance3, unsaveJobUseCase());
      EmptyActivity_MembersInjector.injectUpdateFocusCompanyStatus(instance3, updateFocusCompanyStatus());
      EmptyActivity_MembersInjector.injectMFirebaseAnalytics(instance3, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      EmptyActivity_MembersInjector.injectMGetFirebaseJobInfoAction(instance3, getFirebaseJobInfoAction());
      return instance3;
    }

    private ApplyFragment injectApplyFragment(ApplyFragment instance4) {
      // This presenter is owned by the parent component rather than this one, as are the
      // presenters for QuestionFragment, ResumePickerFragment, ApplyCompleteFragment and
      // ApplyHistoryFragment below.
      ApplyFragment_MembersInjector.injectMPresenter(instance4, mainActivityComponentImpl.applyPresenterProvider.get());
      return instance4;
    }

    private QuestionFragment injectQuestionFragment(QuestionFragment instance5) {
      QuestionFragment_MembersInjector.injectMPresenter(instance5, mainActivityComponentImpl.questionPresenterProvider.get());
      return instance5;
    }

    private ResumeSelectFragment injectResumeSelectFragment(ResumeSelectFragment instance6) {
      // Unlike its neighbours, the presenter is built by a call to resumeSelectPresenter() instead
      // of a provider field.
      ResumeSelectFragment_MembersInjector.injectMPresenter(instance6, resumeSelectPresenter());
      return instance6;
    }

    private com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment injectResumePickerFragment(
        com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment instance7) {
      // The fragment type is written out in full here rather than imported, so it must be spelled
      // the same way in the override and in this helper.
      com.m104.presentation.feature.apply.resume_picker.ResumePickerFragment_MembersInjector.injectMPresenter(instance7, mainActivityComponentImpl.resumePickerPresenterProvider.get());
      return instance7;
    }

    private CoverLetterPickerFragment injectCoverLetterPickerFragment(
        CoverLetterPickerFragment instance8) {
      // Reads a field that initialize2 does not assign, so it must be set before a
      // CoverLetterPickerFragment is injected.
      CoverLetterPickerFragment_MembersInjector.injectMPresenter(instance8, coverLetterPickerPresenterProvider.get());
      return instance8;
    }

    private EditCoverLetterFragment injectEditCoverLetterFragment(EditCoverLetterFragment instance9) {
      // Same precondition as the picker: editCoverLetterPresenterProvider must be assigned before
      // this runs.
      EditCoverLetterFragment_MembersInjector.injectMPresenter(instance9, editCoverLetterPresenterProvider.get());
      return instance9;
    }

    private ApplyCompleteFragment injectApplyCompleteFragment(ApplyCompleteFragment instance10) {
      ApplyCompleteFragment_MembersInjector.injectMPresenter(instance10, mainActivityComponentImpl.applyCompletePresenterProvider.get());
      return instance10;
    }

    private ApplyActivity injectApplyActivity(ApplyActivity instance11) {
      // ApplyActivity receives a data-state object from the parent's dataStateProvider3 rather
      // than a presenter.
      ApplyActivity_MembersInjector.injectMDataState(instance11, mainActivityComponentImpl.dataStateProvider3.get());
      return instance11;
    }

    private ApplyHistoryFragment injectApplyHistoryFragment(ApplyHistoryFragment instance12) {
      ApplyHistoryFragment_MembersInjector.injectMPresenter(instance12, mainActivityComponentImpl.applyHistoryPresenterProvider.get());
      return instance12;
    }

    private ApplyHistoryListFragment injectApplyHistoryListFragment(
        ApplyHistoryListFragment instance13) {
      // Reads applyHistoryListPresenterProvider at inject time, so it must be assigned before an
      // ApplyHistoryListFragment is injected.
      ApplyHistoryListFragment_MembersInjector.injectMPresenter(instance13, applyHistoryListPresenterProvider.get());
      return instance13;
    }

    private ApplyHistoryDetailFragment injectApplyHistoryDetailFragment(
        ApplyHistoryDetailFragment instance14) {
      // Hands every detail fragment the single presenter cached by DoubleCheck. Its use cases and
      // report provider therefore resolve once, on the first injection.
      ApplyHistoryDetailFragment_MembersInjector.injectMPresenter(instance14, applyHistoryDetailPresenterProvider.get());
      return instance14;
    }

    private OrgJobListActivity injectOrgJobListActivity(OrgJobListActivity instance15) {
      // The presenter is produced per injection by orgJobListPresenter(), and analytics is fetched
      // from the parent on each call.
      OrgJobListActivity_MembersInjector.injectPresenter(instance15, orgJobListPresenter());
      OrgJobListActivity_MembersInjector.injectFirebaseAnalytics(instance15, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance15;
    }

    private JobAnalysisActivity injectJobAnalysisActivity(JobAnalysisActivity instance16) {
      // Follows the same pattern as the org job list: a locally built presenter plus parent
      // analytics.
      JobAnalysisActivity_MembersInjector.injectPresenter(instance16, jobAnalysisPresenter());
      JobAnalysisActivity_MembersInjector.injectMFirebaseAnalytics(instance16, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance16;
    }

    private SavedJobActivity injectSavedJobActivity(SavedJobActivity instance17) {
      // The saved-job presenter is built afresh for each SavedJobActivity.
      SavedJobActivity_MembersInjector.injectMPresenter(instance17, savedJobPresenter());
      SavedJobActivity_MembersInjector.injectFirebaseAnalytics(instance17, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance17;
    }

    private SubscribedJobFragment injectSubscribedJobFragment(SubscribedJobFragment instance18) {
      // The presenter comes from subscribedJobPresenter() on each injection, not from a cached
      // provider.
      SubscribedJobFragment_MembersInjector.injectPresenter(instance18, subscribedJobPresenter());
      return instance18;
    }

    private MatchedRuleListFragment injectMatchedRuleListFragment(MatchedRuleListFragment instance19) {
      // A new presenter is built by matchedRulePresenter() for each fragment.
      MatchedRuleListFragment_MembersInjector.injectMPresenter(instance19, matchedRulePresenter());
      return instance19;
    }

    private MatchedRuleEditActivity injectMatchedRuleEditActivity(
        MatchedRuleEditActivity instance20) {
      // The match state comes from the parent, while the presenter is built locally by
      // matchedRuleEditPresenter(). The two injections are independent and could run in either
      // order.
      MatchedRuleEditActivity_MembersInjector.injectMMatchState(instance20, mainActivityComponentImpl.matchStateProvider.get());
      MatchedRuleEditActivity_MembersInjector.injectMPresenter(instance20, matchedRuleEditPresenter());
      return instance20;
    }

    private MatchedJobListActivity injectMatchedJobListActivity(MatchedJobListActivity instance21) {
      // The presenter is built per activity, and analytics is read from the parent as in the other
      // list screens.
      MatchedJobListActivity_MembersInjector.injectMPresenter(instance21, matchedJobPresenter());
      MatchedJobListActivity_MembersInjector.injectMFirebaseAnalytics(instance21, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
      return instance21;
    }

    private SearchFilterOrgActivity injectSearchFilterOrgActivity(SearchFilterOrgActivity instance22) {
      // Returns the SearchFilterOrgPresenter cached by initialize2's DoubleCheck wrapper. It calls
      // get() without a null check, so initialize2 must already have run, or this throws
      // NullPointerException. Two SearchFilterOrgActivity instances injected here share one
      // presenter.
      SearchFilterOrgActivity_MembersInjector.injectPresenter(instance22, searchFilterOrgPresenterProvider.get());
      return instance22;
    }
  }
}
