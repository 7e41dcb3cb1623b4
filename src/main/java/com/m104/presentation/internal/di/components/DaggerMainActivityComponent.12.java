/*
 * Builds the presenters and use cases for the company-contact screens and the
 * company-recommendation screens, and hands each presenter to the screen that asks for it. Two
 * nested component classes each hold a MainActivityComponentImpl and take repositories and the two
 * executors from its applicationComponent, along with some of the parent's provider fields and
 * helper methods. Most use cases and presenters are made fresh on every call, each taking a
 * repository, a thread executor and a post-execution thread. Only the real-time list presenter
 * sits in a Dagger DoubleCheck provider, so it is built once per CompanyContactUserComponentImpl.
 * A screen gets its presenter when its inject method runs; that method passes it to a private
 * helper, which builds or fetches the presenter and sets it on the instance.
 */
package com.m104.presentation.internal.di.components;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendCompanyADByType;
import com.m104.presentation.domain.function.bc_message.interactor.ChangeChatRoomChannelType;
import com.m104.presentation.domain.function.bc_message.interactor.ChangeChatRoomChannelType_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.CreateReplyTemplateMessage;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteReplyTemplateMessage;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.GetReplyTemplateMessages;
import com.m104.presentation.domain.function.bc_message.interactor.LogAssistantEvent;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelListRead;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelListRead_Factory;
import com.m104.presentation.domain.function.bc_message.interactor.UpdateReplyTemplateMessage;
import com.m104.presentation.domain.function.bc_message.interactor.UploadFile;
import com.m104.presentation.domain.function.blog.interactor.GetRecommendBlog;
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyByBrowsedJob;
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyListedOTCurl;
import com.m104.presentation.domain.function.company.interactor.GetRecommendCompanyPage;
import com.m104.presentation.domain.function.company.interactor.GetRecommendMoreCompanyList;
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobsCount;
import com.m104.presentation.domain.function.interview.interactor.UpdateAssistantInterviewStatus;
import com.m104.presentation.domain.function.job.interactor.GetJobBrowsedList;
import com.m104.presentation.domain.function.my_saved.interactor.UnFocusCompany;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.my_saved.interactor.model.GetFocusCompanyStatus;
import com.m104.presentation.domain.function.video_call.interactor.GetHasVideoCall;
import com.m104.presentation.domain.function.video_call.interactor.GetHasVideoCall_Factory;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailFragment;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailFragment_MembersInjector;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeDetailPresenter;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeFragment;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimeFragment_MembersInjector;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimePresenter;
import com.m104.presentation.feature.notify_user.realtime.CompanyContactUserRealTimePresenter_Factory;
import com.m104.presentation.feature.notify_user.realtime.container.CompanyContactUserContainerFragment;
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewFragment;
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewFragment_MembersInjector;
import com.m104.presentation.feature.notify_user.realtime.quick_reply.QuickReplyMessageOverviewPresenter;
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingActivity;
import com.m104.presentation.feature.notify_user.setting.CompanyContactUserSettingActivity_MembersInjector;
import com.m104.presentation.feature.recommend_company.RecommendCompanyPresenter;
import com.m104.presentation.feature.recommend_company.recommend_more.RecommendMoreCompanyPresenter;
import com.m104.presentation.feature.video_call.domain.interactor.DeleteCallHistoryThread;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThread;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadFragment_MembersInjector;
import com.m104.presentation.feature.video_call.view.call_history.CallHistoryThreadPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds the two component classes. Their constructors are private, so only code inside this outer
 * class can create them.
 */
public final class DaggerMainActivityComponent {
  /**
   * Serves the chat-list, chat-detail, quick-reply, call-history and settings screens. Its only
   * lasting state is the set of providers built in initialize. Every list fragment injected
   * through one instance therefore shares a single presenter, while the other screens get a new
   * presenter on each injection.
   */
  private static final class CompanyContactUserComponentImpl implements CompanyContactUserComponent {
    /**
     * Parent component. Every dependency not built here comes from it or its applicationComponent,
     * so its provider fields must already be set when initialize reads them, or null providers are
     * passed to the factories.
     */
    private final MainActivityComponentImpl mainActivityComponentImpl;

    /**
     * Factory-backed provider. Each get() builds a new GetBCChannelListView from the parent's
     * repository and executor providers.
     */
    private Provider<GetBCChannelListView> getBCChannelListViewProvider;

    /**
     * Kept apart from deleteBCChannelList(), which the detail presenter uses, so the list and
     * detail screens never share one instance.
     */
    private Provider<DeleteBCChannelList> deleteBCChannelListProvider;

    private Provider<MarkBCChannelListRead> markBCChannelListReadProvider;

    private Provider<ChangeChatRoomChannelType> changeChatRoomChannelTypeProvider;

    private Provider<GetBCChatAiClassificationMessageSetting> getBCChatAiClassificationMessageSettingProvider;

    /**
     * Unlike its neighbours, this provider is built from the parent's voipRepositoryProvider
     * rather than bcMessageRepositoryProvider.
     */
    private Provider<GetHasVideoCall> getHasVideoCallProvider;

    /**
     * Wrapped in DoubleCheck: the first get() builds the presenter, and every later call returns
     * that same object for the life of this component.
     */
    private Provider<CompanyContactUserRealTimePresenter> companyContactUserRealTimePresenterProvider;

    /**
     * Sets the parent field before calling initialize, because initialize reads the parent's
     * providers. Swapping the two lines would make initialize dereference a null field.
     */
    private CompanyContactUserComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      initialize();
    }

    /**
     * Returns a new instance on each call and caches nothing. As with every use case below, its
     * three arguments go through checkNotNullFromComponent, which throws a NullPointerException if
     * the application component returns null. A missing binding therefore fails when the presenter
     * is built, not later when the use case runs.
     */
    private UpdateAssistantInterviewStatus updateAssistantInterviewStatus() {
      return new UpdateAssistantInterviewStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.interviewRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Built from bcMessageRepository like most chat use cases here. Interview status updates use
     * interviewRepository instead.
     */
    private LogAssistantEvent logAssistantEvent() {
      return new LogAssistantEvent(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Only the detail presenter receives it, so one is made per detail-fragment injection.
     */
    private UploadFile uploadFile() {
      return new UploadFile(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The detail presenter uses this direct builder. The list presenter gets its copy through
     * deleteBCChannelListProvider, so the two screens hold separate instances.
     */
    private DeleteBCChannelList deleteBCChannelList() {
      return new DeleteBCChannelList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new detail presenter on every call from eighteen positional arguments, whose order
     * must match the constructor exactly. Eleven come from unqualified calls in this class and six
     * from the parent's helpers and analytics provider. The environment data-store factory comes
     * straight from the application component, with a null check.
     */
    private CompanyContactUserRealTimeDetailPresenter companyContactUserRealTimeDetailPresenter() {
      return new CompanyContactUserRealTimeDetailPresenter(getBCChatRoomData(), getBCChatRoomMessagesData(), getBCChatImageList(), replyBCChatRoomMessage(), searchBCChatRoomMessage(), sendBCChatRoomEvent(), sendAssistantEvent(), updateAssistantInterviewStatus(), logAssistantEvent(), mainActivityComponentImpl.getSearchFilterOptionsByKey(), mainActivityComponentImpl.saveJobUseCase(), mainActivityComponentImpl.unsaveJobUseCase(), uploadFile(), mainActivityComponentImpl.getUrlWithLoginData(), deleteBCChannelList(), mainActivityComponentImpl.getFirebaseJobInfoAction(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get(), Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideEnvDataStoreFactory()));
    }

    /**
     * Returns a fresh use case. Each of the four reply-template use cases looks up the repository
     * and both executors on its own.
     */
    private GetReplyTemplateMessages getReplyTemplateMessages() {
      return new GetReplyTemplateMessages(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private CreateReplyTemplateMessage createReplyTemplateMessage() {
      return new CreateReplyTemplateMessage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private UpdateReplyTemplateMessage updateReplyTemplateMessage() {
      return new UpdateReplyTemplateMessage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private DeleteReplyTemplateMessage deleteReplyTemplateMessage() {
      return new DeleteReplyTemplateMessage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.bcMessageRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each call builds four new template use cases. One injection therefore makes twelve
     * application-component lookups (four use cases times repository, thread executor and
     * post-execution thread), plus one get() on the parent's analytics provider.
     */
    private QuickReplyMessageOverviewPresenter quickReplyMessageOverviewPresenter() {
      return new QuickReplyMessageOverviewPresenter(getReplyTemplateMessages(), createReplyTemplateMessage(), updateReplyTemplateMessage(), deleteReplyTemplateMessage(), mainActivityComponentImpl.provideFirebaseAnalyticProvider.get());
    }

    /**
     * Call-history use cases read videoCallRepository, not the bcMessage or voip repositories used
     * elsewhere in this class.
     */
    private GetCallHistoryThread getCallHistoryThread() {
      return new GetCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private DeleteCallHistoryThread deleteCallHistoryThread() {
      return new DeleteCallHistoryThread(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.videoCallRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Builds a new presenter on each call, with its own fetch and delete use cases, so two
     * call-history fragments never share a presenter through this component.
     */
    private CallHistoryThreadPresenter callHistoryThreadPresenter() {
      return new CallHistoryThreadPresenter(getCallHistoryThread(), deleteCallHistoryThread());
    }

    /**
     * Assigns the six use-case providers before the presenter provider, because the presenter
     * factory takes them as arguments. If that line ran first, the factory would be handed null
     * providers.
     */
    private void initialize() {
      // All three inputs are the parent's providers, not values, so the repository and executors
      // are resolved each time a use case is built.
      this.getBCChannelListViewProvider = GetBCChannelListView_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.deleteBCChannelListProvider = DeleteBCChannelList_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.markBCChannelListReadProvider = MarkBCChannelListRead_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.changeChatRoomChannelTypeProvider = ChangeChatRoomChannelType_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getBCChatAiClassificationMessageSettingProvider = GetBCChatAiClassificationMessageSetting_Factory.create(mainActivityComponentImpl.bcMessageRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      this.getHasVideoCallProvider = GetHasVideoCall_Factory.create(mainActivityComponentImpl.voipRepositoryProvider, mainActivityComponentImpl.threadExecutorProvider, mainActivityComponentImpl.postExecutionThreadProvider);
      // Also takes the parent's knockUrlsProvider and adJobHelperProvider, placed among the local
      // providers in the order the factory expects.
      this.companyContactUserRealTimePresenterProvider = DoubleCheck.provider(CompanyContactUserRealTimePresenter_Factory.create(getBCChannelListViewProvider, deleteBCChannelListProvider, markBCChannelListReadProvider, changeChatRoomChannelTypeProvider, getBCChatAiClassificationMessageSettingProvider, mainActivityComponentImpl.knockUrlsProvider, getHasVideoCallProvider, mainActivityComponentImpl.adJobHelperProvider));
    }

    /**
     * The settings activity receives whatever companyContactUserSettingPresenter() returns.
     */
    @Override
    public void inject(CompanyContactUserSettingActivity companyContactUserSettingActivity) {
      injectCompanyContactUserSettingActivity(companyContactUserSettingActivity);
    }

    /**
     * Every fragment routed here gets the one DoubleCheck-held presenter. For example, injecting
     * two list fragments through the same component gives both the same object.
     */
    @Override
    public void inject(CompanyContactUserRealTimeFragment companyContactUserRealTimeFragment) {
      injectCompanyContactUserRealTimeFragment(companyContactUserRealTimeFragment);
    }

    /**
     * Sets no members, so calling it leaves the fragment unchanged.
     */
    @Override
    public void inject(CompanyContactUserContainerFragment companyContactUserContainerFragment) {
    }

    /**
     * Each detail fragment gets its own presenter and its own set of use cases.
     */
    @Override
    public void inject(CompanyContactUserRealTimeDetailFragment companyContactUserRealTimeDetailFragment) {
      injectCompanyContactUserRealTimeDetailFragment(companyContactUserRealTimeDetailFragment);
    }

    @Override
    public void inject(QuickReplyMessageOverviewFragment quickReplyMessageOverviewFragment) {
      injectQuickReplyMessageOverviewFragment(quickReplyMessageOverviewFragment);
    }

    /**
     * Call-history fragments are wired the same way as detail fragments: one new presenter per
     * call.
     */
    @Override
    public void inject(CallHistoryThreadFragment callHistoryThreadFragment) {
      injectCallHistoryThreadFragment(callHistoryThreadFragment);
    }

    /**
     * Returns the instance it was given once the presenter field is set. The inject override
     * ignores the return value.
     */
    private CompanyContactUserSettingActivity injectCompanyContactUserSettingActivity(
        CompanyContactUserSettingActivity instance) {
      CompanyContactUserSettingActivity_MembersInjector.injectPresenter(instance, companyContactUserSettingPresenter());
      return instance;
    }

    private CompanyContactUserRealTimeFragment injectCompanyContactUserRealTimeFragment(
        CompanyContactUserRealTimeFragment instance) {
      // On the first injection, get() triggers the one-time build. Later injections reuse the
      // result.
      CompanyContactUserRealTimeFragment_MembersInjector.injectPresenter(instance, companyContactUserRealTimePresenterProvider.get());
      return instance;
    }

    private CompanyContactUserRealTimeDetailFragment injectCompanyContactUserRealTimeDetailFragment(
        CompanyContactUserRealTimeDetailFragment instance) {
      // This fragment's member injector method is injectMPresenter, not injectPresenter as on the
      // list fragment.
      CompanyContactUserRealTimeDetailFragment_MembersInjector.injectMPresenter(instance, companyContactUserRealTimeDetailPresenter());
      return instance;
    }

    private QuickReplyMessageOverviewFragment injectQuickReplyMessageOverviewFragment(
        QuickReplyMessageOverviewFragment instance) {
      // A new overview presenter per fragment, with four new template use cases behind it.
      QuickReplyMessageOverviewFragment_MembersInjector.injectMPresenter(instance, quickReplyMessageOverviewPresenter());
      return instance;
    }

    private CallHistoryThreadFragment injectCallHistoryThreadFragment(
        CallHistoryThreadFragment instance) {
      // The presenter and both of its use cases are built at injection time, before the fragment
      // can use them.
      CallHistoryThreadFragment_MembersInjector.injectPresenter(instance, callHistoryThreadPresenter());
      return instance;
    }
  }

  /**
   * Builds the recommended-company presenters and the saved-company and follow use cases. It sets
   * up no providers, so every call below makes new objects, and calls share nothing except what
   * the parent returns.
   */
  private static final class CompanyComponentImpl implements CompanyComponent {
    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final CompanyComponentImpl companyComponentImpl = this;

    /**
     * Needs no initialize step, because this class keeps no provider fields.
     */
    private CompanyComponentImpl(MainActivityComponentImpl mainActivityComponentImpl) {
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    /**
     * Built from companyRepository, as are getRecommendCompanyByBrowsedJob,
     * getRecommendCompanyListedOTCurl and getRecommendMoreCompanyList.
     */
    private GetRecommendCompanyPage getRecommendCompanyPage() {
      return new GetRecommendCompanyPage(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The ad use case is built from adRepository, not the company repository.
     */
    private GetRecommendCompanyADByType getRecommendCompanyADByType() {
      return new GetRecommendCompanyADByType(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.adRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetRecommendCompanyByBrowsedJob getRecommendCompanyByBrowsedJob() {
      return new GetRecommendCompanyByBrowsedJob(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The blog repository comes from provideBlogRepositoryRepository on the application component.
     */
    private GetRecommendBlog getRecommendBlog() {
      return new GetRecommendBlog(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideBlogRepositoryRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Both recommendCompanyPresenter and recommendMoreCompanyPresenter call this, and each call
     * makes its own instance, so the two presenters never share one.
     */
    private UpdateFocusCompanyStatus updateFocusCompanyStatus() {
      return new UpdateFocusCompanyStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    private GetRecommendCompanyListedOTCurl getRecommendCompanyListedOTCurl() {
      return new GetRecommendCompanyListedOTCurl(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The only use case here built without executors: its constructor takes the browse-history
     * repository alone.
     */
    private GetJobBrowsedList getJobBrowsedList() {
      return new GetJobBrowsedList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.browseHistoryRepository()));
    }

    /**
     * Takes ten positional arguments: seven built here and three from the parent
     * (getUrlWithLoginData, adJobHelper and knockUrls). It reaches the parent through methods,
     * while the real-time list presenter uses the parent's adJobHelperProvider and
     * knockUrlsProvider fields.
     */
    private RecommendCompanyPresenter recommendCompanyPresenter() {
      return new RecommendCompanyPresenter(getRecommendCompanyPage(), getRecommendCompanyADByType(), getRecommendCompanyByBrowsedJob(), getRecommendBlog(), mainActivityComponentImpl.getUrlWithLoginData(), updateFocusCompanyStatus(), mainActivityComponentImpl.adJobHelper(), getRecommendCompanyListedOTCurl(), mainActivityComponentImpl.knockUrls(), getJobBrowsedList());
    }

    private GetRecommendMoreCompanyList getRecommendMoreCompanyList() {
      return new GetRecommendMoreCompanyList(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.companyRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Needs only two use cases, both built fresh on each call.
     */
    private RecommendMoreCompanyPresenter recommendMoreCompanyPresenter() {
      return new RecommendMoreCompanyPresenter(getRecommendMoreCompanyList(), updateFocusCompanyStatus());
    }

    /**
     * Reads mySavedRepository, as do updateFocusCompanyStatus and unFocusCompany.
     */
    private GetFocusCompanyStatus getFocusCompanyStatus() {
      return new GetFocusCompanyStatus(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * Each call returns a new instance built from the saved-items repository and both executors.
     */
    private UnFocusCompany unFocusCompany() {
      return new UnFocusCompany(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.mySavedRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }

    /**
     * The follow-job count comes from provideFollowRepository rather than companyRepository.
     */
    private GetCompanyFollowJobsCount getCompanyFollowJobsCount() {
      return new GetCompanyFollowJobsCount(Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.provideFollowRepository()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.threadExecutor()),
          Preconditions.checkNotNullFromComponent(mainActivityComponentImpl.applicationComponent.postExecutionThread()));
    }
  }
}
