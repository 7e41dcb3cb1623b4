/*
 * Builds the object graphs for the main activity's video-call and user screens by creating use
 * cases, presenters and helpers on demand and handing them to views. Each nested component keeps a
 * reference to its parent main-activity component and draws shared dependencies from it:
 * repositories, the thread executor and the post-execution thread from its applicationComponent,
 * plus analytics and activity providers. A view asks for its dependencies by calling an inject
 * method, which builds a presenter from fresh use cases and writes it into the view's fields. No
 * method caches what it builds, so every call produces new objects.
 */
package com.m104.presentation.internal.di.components;

import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList;
import com.m104.presentation.domain.function.browse_user.interactor.GetCompanyBrowseUserList;
import com.m104.presentation.domain.function.browse_user.interactor.MarkCompanyBrowseUserRead;
import com.m104.presentation.domain.function.browse_user.interactor.RemoveCompanyBrowseUserItem;
import com.m104.presentation.domain.function.interview.interactor.GetCompanyContactUserNoShowList;
import com.m104.presentation.domain.function.interview.interactor.GetOrgNotifyNoShowRead;
import com.m104.presentation.domain.function.interview.interactor.RemoveCompanyContactUserNoShowItem;
import com.m104.presentation.domain.function.matched.interactor.GetMatchSubscription;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchSubscription;
import com.m104.presentation.domain.function.my_saved.interactor.GetRecommendCompanyList;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardList;
import com.m104.presentation.domain.function.notify.interactor.GetNewsBoardMarqueeList;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData;
import com.m104.presentation.domain.function.user.interactor.GetAvailableResume;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting;
import com.m104.presentation.domain.function.user.interactor.GetUserRoles;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase;
import com.m104.presentation.domain.function.user.interactor.PerformLogin;
import com.m104.presentation.domain.function.user.interactor.PerformLogin_Factory;
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting;
import com.m104.presentation.domain.function.util.interactor.GetExternalUrl;
import com.m104.presentation.domain.function.util.interactor.GetReportUrl;
import com.m104.presentation.domain.function.util.interactor.GetUrlForSwitchRole;
import com.m104.presentation.domain.function.util.interactor.GetUrlForSwitchRole_Factory;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.account.AccountClosePresenter;
import com.m104.presentation.feature.account.AccountViewPresenter;
import com.m104.presentation.feature.browse_user.OrgBrowseUserPresenter;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview;
import com.m104.presentation.feature.credit.WorkplaceCreditViewPresenter;
import com.m104.presentation.feature.my_profile.MyProfilePresenter;
import com.m104.presentation.feature.newsboard.NewsBoardPresenter;
import com.m104.presentation.feature.resume.resume_picker.ResumePickerPresenter;
import com.m104.presentation.feature.resume_visibility.main.ResumeVisibilityPresenter;
import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall;
import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.CallerHangup;
import com.m104.presentation.feature.video_call.domain.interactor.CallerHangup_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.DeleteCallHistoryThread;
import com.m104.presentation.feature.video_call.domain.interactor.Dial;
import com.m104.presentation.feature.video_call.domain.interactor.Dial_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThread;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThreadDetail;
import com.m104.presentation.feature.video_call.domain.interactor.GetSimpleJobInfo;
import com.m104.presentation.feature.video_call.domain.interactor.GetSimpleJobInfo_Factory;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup_Factory;
import com.m104.presentation.feature.video_call.view.CallHistoryThreadDetailActivity;
import com.m104.presentation.feature.video_call.view.CallScreenActivity;
import com.m104.presentation.feature.video_call.view.CallScreenActivity_MembersInjector;
import com.m104.presentation.feature.video_call.view.CallScreenPresenter;
import com.m104.presentation.feature.video_call.view.CallScreenPresenter_Factory;
import com.m104.presentation.feature.video_call.view.CallScreenPresenter_MembersInjector;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailFragment;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailFragment_MembersInjector;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailPresenter;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadDetailPresenter_Factory;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment_MembersInjector;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadPresenter;
import com.m104.presentation.feature.video_call.view.call_screen.IncomingCallScreenFragment;
import com.m104.presentation.feature.video_call.view.call_screen.OngoingCallScreenFragment;
import com.m104.presentation.feature.video_call.view.call_screen.OutgoingCallScreenFragment;
import com.m104.presentation.util.helpers.AdJobHelper;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Suppresses unchecked and raw-type warnings, since the Provider fields and factory calls mix
 * generic and raw uses.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainActivityComponent {
  // The private constructor means this type is never instantiated, so the static builder is the
  // only entry point.
  private DaggerMainActivityComponent() {
  }

  // Each call returns a new, independent Builder, so two callers never share configuration.
  public static Builder builder() {
    return new Builder();
  }

  // Serves the video-call screens. It owns no state of its own beyond the parent reference, so
  // every graph it builds is created fresh from what the parent exposes.
  private static final class VideoCallComponentImpl implements VideoCallComponent {
    private final VideoCallComponentImpl videoCallComponentImpl = this;

    /**
     * Parent component supplying the application-level repository and executors plus the job,
     * search and analytics pieces used by the call-history detail presenter; it must be non-null
     * for any factory method here to work.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * Only stores the parent, with no eager initialization, so creating this component is cheap
     * and all work happens on inject.
     */
    private VideoCallComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    /**
     * Wires the video-call repository with the background executor and the post-execution thread;
     * checkNotNullFromComponent throws a NullPointerException right away if the application
     * component returns null for any of the three, instead of failing later inside the use case.
     */
    private Dial dial() {
      return Dial_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Same three-dependency pattern as dial(); each call builds a new AnswerCall, so callers never
     * share an instance.
     */
    private AnswerCall answerCall() {
      return AnswerCall_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built like the other call use cases; only the factory differs, so changing the repository or
     * executors means editing every one of these methods.
     */
    private ReceiverHangup receiverHangup() {
      return ReceiverHangup_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private CallerHangup callerHangup() {
      return CallerHangup_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * This use case reaches the call-screen presenter only through member injection in
     * injectCallScreenPresenter, not through its constructor.
     */
    private GetSimpleJobInfo getSimpleJobInfo() {
      return GetSimpleJobInfo_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The presenter gets use cases twice: four through the constructor, then five by member
     * injection. One call therefore builds nine use-case objects (dial, answerCall, receiverHangup
     * and callerHangup twice each, plus getSimpleJobInfo once), and the field-injected set is a
     * different group of instances from the constructor set.
     */
    private CallScreenPresenter callScreenPresenter() {
      return injectCallScreenPresenter(CallScreenPresenter_Factory.newInstance(dial(), answerCall(), receiverHangup(), callerHangup()));
    }

    /**
     * Unlike the call use cases, this one is built with a direct constructor call rather than a
     * factory, but it takes the same repository and executor arguments.
     */
    private GetCallHistoryThread getCallHistoryThread() {
      return new GetCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private DeleteCallHistoryThread deleteCallHistoryThread() {
      return new DeleteCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the list and delete use cases for the call-history thread list; each presenter gets
     * its own pair of use cases.
     */
    private CallHistoryThreadPresenter callHistoryThreadPresenter() {
      return new CallHistoryThreadPresenter(getCallHistoryThread(), deleteCallHistoryThread());
    }

    private GetCallHistoryThreadDetail getCallHistoryThreadDetail() {
      return new GetCallHistoryThreadDetail(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Mixes call-history detail loading with job save and unsave, search filter options and
     * analytics taken from the parent component. The analytics provider's get() runs on every
     * call, so whether presenters share one analytics object depends on how the parent scopes that
     * provider.
     */
    private CallHistoryThreadDetailPresenter callHistoryThreadDetailPresenter() {
      return CallHistoryThreadDetailPresenter_Factory.newInstance(getCallHistoryThreadDetail(), mainActivityComponentImpl.saveJobUseCase(), mainActivityComponentImpl.unsaveJobUseCase(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), mainActivityComponentImpl.getSearchFilterOptionsByKey(), mainActivityComponentImpl.getFirebaseJobInfoAction());
    }

    /**
     * Delegates to the private injector, so building the presenter and setting the activity's
     * field happen in one step each time the activity is injected.
     */
    @Override
    public void inject(CallScreenActivity activity) {
      injectCallScreenActivity(activity);
    }

    @Override
    public void inject(CallHistoryThreadFragment fragment) {
      injectCallHistoryThreadFragment(fragment);
    }

    @Override
    public void inject(CallHistoryThreadDetailFragment fragment) {
      injectCallHistoryThreadDetailFragment(fragment);
    }

    /**
     * Sets the presenter's use-case fields after construction; these assignments overwrite any
     * values the constructor stored in the same fields, so any construction-time logic in the
     * presenter sees the constructor's instances, not these.
     */
    private CallScreenPresenter injectCallScreenPresenter(CallScreenPresenter instance) {
      CallScreenPresenter_MembersInjector.injectMDialUseCase(instance, dial());
      CallScreenPresenter_MembersInjector.injectMAnswerCallUseCase(instance, answerCall());
      CallScreenPresenter_MembersInjector.injectMReceiverHangupUseCase(instance, receiverHangup());
      CallScreenPresenter_MembersInjector.injectMCallerHangupUseCase(instance, callerHangup());
      CallScreenPresenter_MembersInjector.injectMGetSimpleJobInfoUseCase(instance, getSimpleJobInfo());
      return instance;
    }

    /**
     * Builds a fresh CallScreenPresenter and stores it in the activity, so injecting the same
     * activity twice replaces its presenter with a new one.
     */
    private CallScreenActivity injectCallScreenActivity(CallScreenActivity instance) {
      CallScreenActivity_MembersInjector.injectMPresenter(instance, callScreenPresenter());
      return instance;
    }

    /**
     * Stores a newly built thread-list presenter in the fragment's presenter field.
     */
    private CallHistoryThreadFragment injectCallHistoryThreadFragment(CallHistoryThreadFragment instance) {
      CallHistoryThreadFragment_MembersInjector.injectPresenter(instance, callHistoryThreadPresenter());
      return instance;
    }

    /**
     * Each injection creates a new detail presenter together with its six collaborators.
     */
    private CallHistoryThreadDetailFragment injectCallHistoryThreadDetailFragment(CallHistoryThreadDetailFragment instance) {
      CallHistoryThreadDetailFragment_MembersInjector.injectMPresenter(instance, callHistoryThreadDetailPresenter());
      return instance;
    }

    /**
     * Does nothing, so this activity gets no fields from this component; adding injected fields to
     * it needs wiring here.
     */
    @Override
    public void inject(CallHistoryThreadDetailActivity activity) {
    }

    /**
     * Left empty, like the other call-screen fragment injectors below; calling it is harmless but
     * provides nothing.
     */
    @Override
    public void inject(IncomingCallScreenFragment fragment) {
    }

    @Override
    public void inject(OngoingCallScreenFragment fragment) {
    }

    @Override
    public void inject(OutgoingCallScreenFragment fragment) {
    }
  }

  // Serves the user-facing screens such as account, news board, workplace credit and account
  // closing. Unlike the video-call component, it also holds Provider fields that its initialize()
  // method runs over during construction.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * The Provider fields are non-final, so they can be assigned inside initialize() after the
     * constructor has started rather than at declaration.
     */
    private Provider<AdJobHelper> adJobHelperProvider;

    private Provider<GetAvailableResume> getAvailableResumeProvider;

    private Provider<GetCompanyBrowseUserList> getCompanyBrowseUserListProvider;

    private Provider<GetMatchSubscription> getMatchSubscriptionProvider;

    private Provider<GetNewsBoardMarqueeList> getNewsBoardMarqueeListProvider;

    private Provider<GetRecommendCompanyList> getRecommendCompanyListProvider;

    private Provider<GetResumeOverview> getResumeOverviewProvider;

    /**
     * Two different GetResumeOverview types exist; this one is written with its full package name
     * and the field takes a 2 suffix to tell it apart from getResumeOverviewProvider.
     */
    private Provider<com.m104.presentation.domain.function.user.interactor.GetResumeOverview> getResumeOverviewProvider2;

    private Provider<GetResumePreviewData> getResumePreviewDataProvider;

    private Provider<GetResumeSetting> getResumeSettingProvider;

    private Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

    private Provider<KnockUrls> knockUrlsProvider;

    private Provider<MarkCompanyBrowseUserRead> markCompanyBrowseUserReadProvider;

    private Provider<MyProfilePresenter> myProfilePresenterProvider;

    private Provider<OrgBrowseUserPresenter> orgBrowseUserPresenterProvider;

    private Provider<RemoveCompanyBrowseUserItem> removeCompanyBrowseUserItemProvider;

    private Provider<ResumePickerPresenter> resumePickerPresenterProvider;

    private Provider<ResumeVisibilityPresenter> resumeVisibilityPresenterProvider;

    private Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

    private Provider<UpdateMatchSubscription> updateMatchSubscriptionProvider;

    private Provider<UpdateResumeSetting> updateResumeSettingProvider;

    private final UserComponentImpl userComponentImpl = this;

    /**
     * Parent component whose applicationComponent, analytics provider and activity provider feed
     * every method here.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * The parent is stored before initialize() runs, so initialize() can read
     * mainActivityComponentImpl without seeing null; reversing these two lines would break that.
     */
    private UserComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      initialize();
    }

    /**
     * Reads account-center data through the user profile repository on the background executor,
     * with results delivered on the post-execution thread.
     */
    private GetAccountCenterData getAccountCenterData() {
      return new GetAccountCenterData(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetExternalUrl getExternalUrl() {
      return new GetExternalUrl(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetReportUrl getReportUrl() {
      return new GetReportUrl(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines account data, an external URL lookup, a report URL lookup and analytics; the report
     * URL use case here is a separate instance from the one accountClosePresenter receives.
     */
    private AccountViewPresenter accountViewPresenter() {
      return new AccountViewPresenter(getAccountCenterData(), getExternalUrl(), getReportUrl(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    private GetUrlTransformAdList getUrlTransformAdList() {
      return new GetUrlTransformAdList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each helper wraps whatever the parent's activity provider returns at call time, so a helper
     * built for one presenter is never shared with another.
     */
    private AdJobHelper adJobHelper() {
      return new AdJobHelper(mainActivityComponentImpl.activityProvider.get());
    }

    private DeleteSearchHistory deleteSearchHistory() {
      return new DeleteSearchHistory(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.searchRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built through a factory, but with the same util repository and executors as the other URL
     * use cases.
     */
    private GetUrlForSwitchRole getUrlForSwitchRole() {
      return GetUrlForSwitchRole_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private PerformLogin performLogin() {
      return PerformLogin_Factory.newInstance(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetUserRoles getUserRoles() {
      return new GetUserRoles(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private KnockUrls knockUrls() {
      return new KnockUrls(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.utilRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * This and the next two use cases all read from the interview repository, so changes there
     * affect the whole workplace-credit screen.
     */
    private GetCompanyContactUserNoShowList getCompanyContactUserNoShowList() {
      return new GetCompanyContactUserNoShowList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private RemoveCompanyContactUserNoShowItem removeCompanyContactUserNoShowItem() {
      return new RemoveCompanyContactUserNoShowItem(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Its constructor takes the executor and post-execution thread first and the repository last,
     * the reverse of the other use cases here; keep that order when editing, because the compiler
     * only catches a swap if the parameter types differ.
     */
    private GetOrgNotifyNoShowRead getOrgNotifyNoShowRead() {
      return new GetOrgNotifyNoShowRead(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
    }

    /**
     * Gets a new list, remove and read-state use case on every call, with no sharing between
     * presenter instances.
     */
    private WorkplaceCreditViewPresenter workplaceCreditViewPresenter() {
      return new WorkplaceCreditViewPresenter(getCompanyContactUserNoShowList(), removeCompanyContactUserNoShowItem(), getOrgNotifyNoShowRead());
    }

    /**
     * Builds MasterResumeRequirementUseCase.Get from the user profile repository and executors.
     */
    private MasterResumeRequirementUseCase.Get get() {
      return new MasterResumeRequirementUseCase.Get(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.userProfileRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Needs only the report URL and analytics; it calls getReportUrl() on its own, so it shares no
     * use-case instance with the account view presenter.
     */
    private AccountClosePresenter accountClosePresenter() {
      return new AccountClosePresenter(getReportUrl(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Reads from the notify repository through provideNotifyRepository, the only use case here
     * whose repository comes from a method with a provide prefix.
     */
    private GetNewsBoardList getNewsBoardList() {
      return new GetNewsBoardList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideNotifyRepository()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Combines the news board list use case with a fresh AdJobHelper bound to the current activity
     * and the analytics object from the parent's provider.
     */
    private NewsBoardPresenter newsBoardPresenter() {
      return new NewsBoardPresenter(getNewsBoardList(), adJobHelper(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }
  }
}
