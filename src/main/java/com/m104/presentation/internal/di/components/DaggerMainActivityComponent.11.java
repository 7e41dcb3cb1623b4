/*
 * Wires the object graphs for several job, interview and company-contact screens. Each screen is
 * handed to an inject method that sets its fields through static MembersInjector setters. The
 * values come from private factory methods that build presenters, view models and use cases. Their
 * collaborators come from the parent MainActivityComponentImpl, which in turn reads repositories,
 * executors and settings from its applicationComponent. Most factory methods build a new object on
 * every call and cache nothing. Provider fields set in initialize() build instances on demand
 * instead, and the ViewModelFactory map reads from them.
 */
package com.m104.presentation.internal.di.components;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.m104.presentation.domain.function.bc_message.interactor.ChangeChatRoomChannelType;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatImageList;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomData;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatRoomMessagesData;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelListRead;
import com.m104.presentation.domain.function.bc_message.interactor.ReplyBCChatRoomMessage;
import com.m104.presentation.domain.function.bc_message.interactor.SearchBCChatRoomMessage;
import com.m104.presentation.domain.function.bc_message.interactor.SendAssistantEvent;
import com.m104.presentation.domain.function.bc_message.interactor.SendBCChatRoomEvent;
import com.m104.presentation.domain.function.bc_message.interactor.UpdateBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.interview.interactor.GetInterviewDetail;
import com.m104.presentation.domain.function.interview.interactor.MarkAssistantInterviewStatusAsAbsent;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAbsent;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsArrived;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsArrived_Factory;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAttended;
import com.m104.presentation.domain.function.interview.interactor.MarkInterviewAsAttended_Factory;
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode;
import com.m104.presentation.domain.function.map.interactor.GetAddressGeocode_Factory;
import com.m104.presentation.domain.function.video_call.interactor.GetHasVideoCall;
import com.m104.presentation.feature.detail.job_detail.JobDetailPageFragment;
import com.m104.presentation.feature.detail.job_detail.JobDetailPageFragment_MembersInjector;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPageFragment;
import com.m104.presentation.feature.detail.org_detail.OrgDetailPageFragment_MembersInjector;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity;
import com.m104.presentation.feature.followed_jobs.CompanyFollowedJobsActivity_MembersInjector;
import com.m104.presentation.feature.interview.absent.AbsentInterviewActivity;
import com.m104.presentation.feature.interview.absent.AbsentInterviewActivity_MembersInjector;
import com.m104.presentation.feature.interview.absent.AbsentInterviewViewModel;
import com.m104.presentation.feature.interview.cancel.CancelInterviewActivity;
import com.m104.presentation.feature.interview.cancel.CancelInterviewActivity_MembersInjector;
import com.m104.presentation.feature.interview.cancel.CancelInterviewPresenter;
import com.m104.presentation.feature.interview.card.InterviewStatusViewModel;
import com.m104.presentation.feature.interview.card.InterviewStatusViewModel_Factory;
import com.m104.presentation.feature.interview.detail.InterviewDetailActivity;
import com.m104.presentation.feature.interview.detail.InterviewDetailActivity_MembersInjector;
import com.m104.presentation.feature.interview.detail.InterviewDetailPresenter;
import com.m104.presentation.feature.interview.safety.InterviewSafetyActivity;
import com.m104.presentation.feature.interview.safety.InterviewSafetyActivity_MembersInjector;
import com.m104.presentation.feature.interview.safety.InterviewSafetyViewModel;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordActivity;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordActivity_MembersInjector;
import com.m104.presentation.feature.matched.edit.ExcludeKeywordPresenter;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgActivity;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgActivity_MembersInjector;
import com.m104.presentation.feature.matched.exclude.MatchedExcludeOrgPresenter;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimePresenter;
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingPresenter;
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity;
import com.m104.presentation.feature.recommend.job.RecommendJobListActivity_MembersInjector;
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsDialogFragment;
import com.m104.presentation.feature.resume_analysis_improvement.ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector;
import com.m104.presentation.feature.webview.AdWebActivity;
import com.m104.presentation.feature.webview.AdWebActivity_MembersInjector;
import com.m104.presentation.internal.di.modules.ViewModelFactory;
import com.m104.presentation.view.activity.ComposeExampleActivity;
import com.m104.presentation.view.activity.ComposeExampleActivity_MembersInjector;
import com.m104.presentation.view.fragment.primary.NotificationFragment;
import com.m104.presentation.view.fragment.primary.NotificationFragment_MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Holder for the nested component implementations. Each one keeps a reference to the parent
 * MainActivityComponentImpl and builds its objects from that parent's bindings.
 */
public final class DaggerMainActivityComponent {

    /**
     * Injects the job-related screens: ad web view, notifications, excluded companies and
     * keywords, recommended jobs, resume suggestions, job and company detail, and followed jobs.
     * Most presenters are built afresh per injection through a factory method.
     * MatchedExcludeOrgPresenter is the exception and comes from a provider field.
     */
    private static final class JobComponentImpl implements JobComponent {
        /**
         * Read only by injectMatchedExcludeOrgActivity. Whether each get() returns a new or shared
         * presenter depends on how this provider was created.
         */
        private Provider<MatchedExcludeOrgPresenter> matchedExcludeOrgPresenterProvider;
        /**
         * Parent component. It supplies knockUrls(), the Firebase analytics provider and, through
         * applicationComponent, the app-wide dependencies.
         */
        private final MainActivityComponentImpl mainActivityComponentImpl;

        /**
         * Sets three fields on the ad web screen. checkNotNullFromComponent throws a
         * NullPointerException here if the application component yields a null env data store
         * factory, so a missing binding fails at injection time rather than later in the activity.
         */
        private AdWebActivity injectAdWebActivity(AdWebActivity instance) {
            AdWebActivity_MembersInjector.injectKnockUrl(instance, mainActivityComponentImpl.knockUrls());
            AdWebActivity_MembersInjector.injectEnvDataStoreFactory(
                    instance, Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()));
            AdWebActivity_MembersInjector.injectPresenter(instance, webViewPresenter());
            return instance;
        }

        /**
         * The notification fragment needs only its presenter, which is built fresh on each call.
         */
        private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
            NotificationFragment_MembersInjector.injectPresenter(instance, notificationPresenter());
            return instance;
        }

        /**
         * This is the only injection in this component that goes through a Provider.get() call
         * rather than a direct factory method.
         */
        private MatchedExcludeOrgActivity injectMatchedExcludeOrgActivity(MatchedExcludeOrgActivity instance) {
            MatchedExcludeOrgActivity_MembersInjector.injectMPresenter(instance, matchedExcludeOrgPresenterProvider.get());
            return instance;
        }

        private ExcludeKeywordActivity injectExcludeKeywordActivity(ExcludeKeywordActivity instance) {
            // ExcludeKeywordPresenter takes no constructor arguments. It is created inline, so
            // every injection gets its own presenter.
            ExcludeKeywordActivity_MembersInjector.injectPresenter(instance, new ExcludeKeywordPresenter());
            return instance;
        }

        /**
         * Sets the presenter first, then the analytics instance. The analytics instance comes from
         * the parent's provider, so its sharing across screens follows that provider's scoping.
         */
        private RecommendJobListActivity injectRecommendJobListActivity(RecommendJobListActivity instance) {
            RecommendJobListActivity_MembersInjector.injectPresenter(instance, recommendJobListPresenter());
            RecommendJobListActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
            return instance;
        }

        /**
         * The dialog fragment receives a new presenter each time it is injected. After
         * re-injection, for example when the fragment is recreated, it holds a different instance.
         */
        private ResumeAnalysisImprovementSuggestionsDialogFragment injectResumeAnalysisImprovementSuggestionsDialogFragment(
                ResumeAnalysisImprovementSuggestionsDialogFragment instance) {
            ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector.injectPresenter(
                    instance, resumeAnalysisImprovementSuggestionsPresenter());
            return instance;
        }

        /**
         * A new detail presenter is built per injection, so two job detail pages never share
         * presenter state.
         */
        private JobDetailPageFragment injectJobDetailPageFragment(JobDetailPageFragment instance) {
            JobDetailPageFragment_MembersInjector.injectMPresenter(instance, jobDetailPagePresenter());
            return instance;
        }

        /**
         * The same per-injection rule applies to the company detail page. Its presenter is
         * separate from the job detail one.
         */
        private OrgDetailPageFragment injectOrgDetailPageFragment(OrgDetailPageFragment instance) {
            OrgDetailPageFragment_MembersInjector.injectMPresenter(instance, orgDetailPagePresenter());
            return instance;
        }

        /**
         * Mirrors the recommended-jobs injection: a fresh presenter plus analytics from the
         * parent's shared provider.
         */
        private CompanyFollowedJobsActivity injectCompanyFollowedJobsActivity(CompanyFollowedJobsActivity instance) {
            CompanyFollowedJobsActivity_MembersInjector.injectPresenter(instance, companyFollowedJobsPresenter());
            CompanyFollowedJobsActivity_MembersInjector.injectFirebaseAnalytics(instance, mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
            return instance;
        }
    }

    /**
     * Injects the interview screens: cancel, detail, absent, safety, and the Compose example
     * activity. Use cases are mostly built directly per call. A second, provider-based path builds
     * InterviewStatusViewModel for the ViewModelFactory map.
     */
    private static final class InterviewComponentImpl implements InterviewComponent {
        /**
         * Set in initialize() from the parent's interview repository provider. It feeds
         * interviewStatusViewModelProvider.
         */
        private Provider<MarkInterviewAsAttended> markInterviewAsAttendedProvider;

        /**
         * Built the same way as the attended provider and passed as the second argument of the
         * status view model.
         */
        private Provider<MarkInterviewAsArrived> markInterviewAsArrivedProvider;

        /**
         * Combines the parent's map repository, thread executor and post-execution thread
         * providers.
         */
        private Provider<GetAddressGeocode> getAddressGeocodeProvider;

        /**
         * The provider exposed to ViewModelFactory. It combines the three providers above in
         * constructor order: attended, arrived, geocode.
         */
        private Provider<InterviewStatusViewModel> interviewStatusViewModelProvider;

        /**
         * Holds a reference to this instance, kept next to the parent reference.
         */
        private final InterviewComponentImpl interviewComponentImpl = this;

        private final MainActivityComponentImpl mainActivityComponentImpl;

        /**
         * The parent must be stored before initialize() runs, because initialize() reads the
         * parent's provider fields. Swapping these two lines would throw a NullPointerException.
         */
        private InterviewComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize();
        }

        /**
         * The raw cast is needed because Java generics do not treat
         * Provider<InterviewStatusViewModel> as a Provider<ViewModel>. Guava's ImmutableMap.of
         * rejects null values, so this must run after initialize() has set
         * interviewStatusViewModelProvider.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(
                    InterviewStatusViewModel.class, (javax.inject.Provider) interviewStatusViewModelProvider);
        }

        /**
         * Builds a new factory on each call, backed by a one-entry map whose only key is
         * InterviewStatusViewModel.class.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Used by both the safety activity and the Compose example activity, and each receives its
         * own instance. The env data store factory is null-checked; the login-data URL helper
         * comes from the parent.
         */
        private InterviewSafetyViewModel interviewSafetyViewModel() {
            return new InterviewSafetyViewModel(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()),
                    mainActivityComponentImpl.getUrlWithLoginData());
        }

        /**
         * Builds the chat-room event use case from the message repository, a background executor
         * and a post-execution thread, all null-checked against the application component. Its
         * only caller is cancelInterviewPresenter.
         */
        private SendBCChatRoomEvent sendBCChatRoomEvent() {
            return new SendBCChatRoomEvent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The cancel presenter depends only on the chat-room event use case, so cancelling an
         * interview goes through the message repository.
         */
        private CancelInterviewPresenter cancelInterviewPresenter() {
            return new CancelInterviewPresenter(sendBCChatRoomEvent());
        }

        /**
         * Interview detail is read through the interview repository, with the same executor pair
         * used by the other use cases here.
         */
        private GetInterviewDetail getInterviewDetail() {
            return new GetInterviewDetail(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Called from both interviewDetailPresenter and interviewStatusViewModel. Each call builds
         * a separate use case over the same application-level map repository.
         */
        private GetAddressGeocode getAddressGeocode() {
            return new GetAddressGeocode(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideMapRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The argument order must match the presenter's constructor. Only getInterviewDetail and
         * getAddressGeocode come from this component; the other eight collaborators come from the
         * parent.
         */
        private InterviewDetailPresenter interviewDetailPresenter() {
            return new InterviewDetailPresenter(
                    getInterviewDetail(),
                    mainActivityComponentImpl.getSimilarJob(),
                    mainActivityComponentImpl.getUrlWithLoginData(),
                    mainActivityComponentImpl.saveJobUseCase(),
                    mainActivityComponentImpl.unsaveJobUseCase(),
                    mainActivityComponentImpl.getSearchFilterOptionsByKey(),
                    mainActivityComponentImpl.getFirebaseJobInfoAction(),
                    getAddressGeocode(),
                    mainActivityComponentImpl.adJobHelper(),
                    mainActivityComponentImpl.knockUrls());
        }

        /**
         * Unlike the use cases above, this one takes only the interview repository and no
         * executors.
         */
        private MarkInterviewAsAttended markInterviewAsAttended() {
            return new MarkInterviewAsAttended(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * Same single-repository wiring as markInterviewAsAttended, but it builds a separate use
         * case.
         */
        private MarkInterviewAsArrived markInterviewAsArrived() {
            return new MarkInterviewAsArrived(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * Direct construction path used by injectInterviewDetailActivity. It builds the same
         * three-part graph as interviewStatusViewModelProvider, but as separate objects from
         * anything the ViewModelFactory returns.
         */
        private InterviewStatusViewModel interviewStatusViewModel() {
            return new InterviewStatusViewModel(
                    markInterviewAsAttended(), markInterviewAsArrived(), getAddressGeocode());
        }

        /**
         * Marks a regular interview as absent through the interview repository.
         */
        private MarkInterviewAsAbsent markInterviewAsAbsent() {
            return new MarkInterviewAsAbsent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * The assistant-side variant uses the same repository. Both absent use cases are handed
         * together to AbsentInterviewViewModel.
         */
        private MarkAssistantInterviewStatusAsAbsent markAssistantInterviewStatusAsAbsent() {
            return new MarkAssistantInterviewStatusAsAbsent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()));
        }

        /**
         * The absent view model gets both use cases in this order: regular first, assistant
         * second.
         */
        private AbsentInterviewViewModel absentInterviewViewModel() {
            return new AbsentInterviewViewModel(markInterviewAsAbsent(), markAssistantInterviewStatusAsAbsent());
        }

        /**
         * Order matters here. Factory.create captures the provider references it is given at call
         * time. If interviewStatusViewModelProvider were created before the three providers it
         * takes, it would hold nulls and fail on its first get().
         */
        private void initialize() {
            // Reads the repository through the parent's provider, whereas the direct factory
            // methods call applicationComponent.interviewRepository() themselves.
            this.markInterviewAsAttendedProvider = MarkInterviewAsAttended_Factory.create(mainActivityComponentImpl.interviewRepositoryProvider);
            this.markInterviewAsArrivedProvider = MarkInterviewAsArrived_Factory.create(mainActivityComponentImpl.interviewRepositoryProvider);
            // Passes three providers to the factory in the order the use case's constructor
            // expects: map repository, thread executor, post-execution thread.
            this.getAddressGeocodeProvider = GetAddressGeocode_Factory.create(
                    mainActivityComponentImpl.provideMapRepositoryProvider,
                    mainActivityComponentImpl.threadExecutorProvider,
                    mainActivityComponentImpl.postExecutionThreadProvider);
            // Must stay last in this method, since it reads the three fields assigned just above.
            this.interviewStatusViewModelProvider = InterviewStatusViewModel_Factory.create(
                    markInterviewAsAttendedProvider, markInterviewAsArrivedProvider, getAddressGeocodeProvider);
        }

        /**
         * Each public inject overload delegates to a private method that performs the field
         * assignments.
         */
        @Override
        public void inject(ComposeExampleActivity composeExampleActivity) {
            injectComposeExampleActivity(composeExampleActivity);
        }

        @Override
        public void inject(CancelInterviewActivity cancelInterviewActivity) {
            injectCancelInterviewActivity(cancelInterviewActivity);
        }

        @Override
        public void inject(InterviewDetailActivity interviewDetailActivity) {
            injectInterviewDetailActivity(interviewDetailActivity);
        }

        @Override
        public void inject(AbsentInterviewActivity absentInterviewActivity) {
            injectAbsentInterviewActivity(absentInterviewActivity);
        }

        @Override
        public void inject(InterviewSafetyActivity interviewSafetyActivity) {
            injectInterviewSafetyActivity(interviewSafetyActivity);
        }

        /**
         * The Compose example receives both a ViewModelFactory and an InterviewSafetyViewModel
         * built directly, so it gets one view model by each route.
         */
        private ComposeExampleActivity injectComposeExampleActivity(ComposeExampleActivity instance) {
            ComposeExampleActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            ComposeExampleActivity_MembersInjector.injectViewModelModern(instance, interviewSafetyViewModel());
            return instance;
        }

        /**
         * The cancel screen receives only its presenter, built fresh for this injection.
         */
        private CancelInterviewActivity injectCancelInterviewActivity(CancelInterviewActivity instance) {
            CancelInterviewActivity_MembersInjector.injectPresenter(instance, cancelInterviewPresenter());
            return instance;
        }

        /**
         * Both the presenter and the status view model are constructed directly here, not obtained
         * from the ViewModelFactory.
         */
        private InterviewDetailActivity injectInterviewDetailActivity(InterviewDetailActivity instance) {
            InterviewDetailActivity_MembersInjector.injectPresenter(instance, interviewDetailPresenter());
            InterviewDetailActivity_MembersInjector.injectViewModel(instance, interviewStatusViewModel());
            return instance;
        }

        /**
         * The absent screen receives a new view model that wraps the two absent use cases.
         */
        private AbsentInterviewActivity injectAbsentInterviewActivity(AbsentInterviewActivity instance) {
            AbsentInterviewActivity_MembersInjector.injectViewModel(instance, absentInterviewViewModel());
            return instance;
        }

        /**
         * Uses the same interviewSafetyViewModel() factory as the Compose example, but produces a
         * separate instance for this screen.
         */
        private InterviewSafetyActivity injectInterviewSafetyActivity(InterviewSafetyActivity instance) {
            InterviewSafetyActivity_MembersInjector.injectViewModel(instance, interviewSafetyViewModel());
            return instance;
        }
    }

    /**
     * Builds the chat and message use cases for the company-contact screens. Every use case shares
     * one construction pattern: message repository, thread executor and post-execution thread,
     * each null-checked against the application component.
     */
    private static final class CompanyContactUserComponentImpl implements CompanyContactUserComponent {
        /**
         * Provider-based counterpart of getBCChatAiClassificationMessageSetting(). It is assigned
         * by initialize() like the other provider fields here.
         */
        private Provider<GetBCChatAiClassificationMessageSetting> getBCChatAiClassificationMessageSettingProvider;

        /**
         * Provider for the channel-list read-marking use case.
         */
        private Provider<MarkBCChannelListRead> markBCChannelListReadProvider;

        /**
         * Provider for the channel-list view use case.
         */
        private Provider<GetBCChannelListView> getBCChannelListViewProvider;

        /**
         * Provider for the channel-list deletion use case.
         */
        private Provider<DeleteBCChannelList> deleteBCChannelListProvider;

        /**
         * Provider for the channel-type change use case.
         */
        private Provider<ChangeChatRoomChannelType> changeChatRoomChannelTypeProvider;

        /**
         * Provider for the video-call check use case.
         */
        private Provider<GetHasVideoCall> getHasVideoCallProvider;

        /**
         * Provider for the real-time presenter. It is built from the other provider fields, so
         * those must be assigned before it.
         */
        private Provider<CompanyContactUserRealTimePresenter> companyContactUserRealTimePresenterProvider;

        /**
         * Holds a reference to this instance, kept next to the parent reference.
         */
        private final CompanyContactUserComponentImpl companyContactUserComponentImpl = this;

        private final MainActivityComponentImpl mainActivityComponentImpl;

        /**
         * As in InterviewComponentImpl, the parent is stored before initialize() so that the
         * provider setup can read the parent's bindings.
         */
        private CompanyContactUserComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
            this.mainActivityComponentImpl = mainActivityComponentImpl;
            initialize();
        }

        /**
         * Reads the AI classification message setting. It is paired with the update use case below
         * in companyContactUserSettingPresenter.
         */
        private GetBCChatAiClassificationMessageSetting getBCChatAiClassificationMessageSetting() {
            return new GetBCChatAiClassificationMessageSetting(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Writes the same setting through the same repository. A separate instance is created per
         * call.
         */
        private UpdateBCChatAiClassificationMessageSetting updateBCChatAiClassificationMessageSetting() {
            return new UpdateBCChatAiClassificationMessageSetting(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The argument order must match the presenter's constructor: the read use case first, then
         * the update use case.
         */
        private CompanyContactUserSettingPresenter companyContactUserSettingPresenter() {
            return new CompanyContactUserSettingPresenter(
                    getBCChatAiClassificationMessageSetting(), updateBCChatAiClassificationMessageSetting());
        }

        /**
         * Loads chat-room data from the message repository, running work on the background
         * executor and delivering results on the post-execution thread.
         */
        private GetBCChatRoomData getBCChatRoomData() {
            return new GetBCChatRoomData(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Loads the messages of a chat room and is wired identically to getBCChatRoomData.
         */
        private GetBCChatRoomMessagesData getBCChatRoomMessagesData() {
            return new GetBCChatRoomMessagesData(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Loads the image list for a chat, with the same three null-checked dependencies.
         */
        private GetBCChatImageList getBCChatImageList() {
            return new GetBCChatImageList(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Sends a reply into a chat room through the message repository.
         */
        private ReplyBCChatRoomMessage replyBCChatRoomMessage() {
            return new ReplyBCChatRoomMessage(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Searches chat-room messages, using the same repository and executor pair.
         */
        private SearchBCChatRoomMessage searchBCChatRoomMessage() {
            return new SearchBCChatRoomMessage(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * Built exactly like InterviewComponentImpl.sendBCChatRoomEvent, but the two components
         * never share instances because each method constructs a new one.
         */
        private SendBCChatRoomEvent sendBCChatRoomEvent() {
            return new SendBCChatRoomEvent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

        /**
         * The assistant event use case shares the message repository and executors with the
         * chat-room event use case, but it is a distinct class.
         */
        private SendAssistantEvent sendAssistantEvent() {
            return new SendAssistantEvent(
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
                    Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
        }

    }
}
