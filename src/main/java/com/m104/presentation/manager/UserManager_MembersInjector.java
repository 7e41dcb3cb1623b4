/*
 * Fills the twenty-one use-case fields of a UserManager from Dagger providers each time
 * injectMembers runs (written by hand as Dagger 2 generates it).
 */
package com.m104.presentation.manager;

import com.m104.presentation.domain.function.browse_history.interactor.GetJobBrowseHistory;
import com.m104.presentation.domain.function.browse_history.interactor.GetOrgBrowseHistory;
import com.m104.presentation.domain.function.browse_history.interactor.RemoveAllBrowsed;
import com.m104.presentation.domain.function.company.interactor.GetCompanyPostBrowseHistory;
import com.m104.presentation.domain.function.resume.interactor.GetResumeRecommendCategory;
import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.user.interactor.GetBadgeNotify;
import com.m104.presentation.domain.function.user.interactor.GetGoogleAnalyticsTag;
import com.m104.presentation.domain.function.user.interactor.GetUserInfo;
import com.m104.presentation.domain.function.user.interactor.PerformLogout;
import com.m104.presentation.domain.function.user.interactor.TrackBeforeLogInCompanyPost;
import com.m104.presentation.domain.function.user.interactor.TransferUser;
import com.m104.presentation.domain.function.user.interactor.UpdateBadgeUseCase;
import com.m104.presentation.domain.function.user.interactor.UpdateFcmToken;
import com.m104.presentation.domain.function.user.interactor.UserAvatar;
import com.m104.presentation.domain.function.util.interactor.GetPersonalMessageList;
import com.m104.presentation.domain.function.util.interactor.GetReportUrl;
import com.m104.presentation.domain.function.util.interactor.TrackDailyActive;
import com.m104.presentation.feature.c_profile.domain.interactor.ForeignerResumeContent;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per UserManager use-case field and no UserManager itself, so one injector can
 * fill any number of UserManager instances; each injectMembers call asks every provider again, and
 * whether that yields a new object or a shared one is decided by the provider, not here.
 */
public final class UserManager_MembersInjector implements MembersInjector<UserManager> {
  /**
   * Argument 1 of the constructor and of both create overloads; its value goes into
   * UserManager.getBadgeNotify, which is the first field injectMembers writes.
   */
  private final Provider<GetBadgeNotify> getBadgeNotifyProvider;

  /**
   * Argument 2; its value goes into getUserInfo, written second.
   */
  private final Provider<GetUserInfo> getUserInfoProvider;

  /**
   * Argument 3; its value goes into updateFcmToken, written third.
   */
  private final Provider<UpdateFcmToken> updateFcmTokenProvider;

  /**
   * Arguments 4 to 6 hold the nested types UserAvatar.Get, UserAvatar.Add and UserAvatar.Remove;
   * because Provider is generic and Java generics are invariant, a Provider of one is never
   * accepted where another is expected, so swapping these arguments fails to compile instead of
   * crossing the fields.
   */
  private final Provider<UserAvatar.Get> mGetUserAvatarUseCaseProvider;

  /**
   * Argument 5; feeds mAddUserAvatarUseCase.
   */
  private final Provider<UserAvatar.Add> mAddUserAvatarUseCaseProvider;

  /**
   * Argument 6; feeds mRemoveUserAvatarUseCase, the last of the avatar group.
   */
  private final Provider<UserAvatar.Remove> mRemoveUserAvatarUseCaseProvider;

  /**
   * Arguments 7 to 9 hold the GetJobBrowseHistory, GetOrgBrowseHistory and
   * GetCompanyPostBrowseHistory providers, written by injectMembers in that same order.
   */
  private final Provider<GetJobBrowseHistory> mGetJobBrowseHistoryUseCaseProvider;

  private final Provider<GetOrgBrowseHistory> mGetOrgBrowseHistoryUseCaseProvider;

  /**
   * Argument 9; the only one of this group whose type is imported from the company package rather
   * than browse_history.
   */
  private final Provider<GetCompanyPostBrowseHistory> mGetCompanyPostBrowseHistoryUseCaseProvider;

  /**
   * Argument 10; UpdateBadgeUseCase is a different type from the GetBadgeNotify at argument 1, and
   * each lands in its own field.
   */
  private final Provider<UpdateBadgeUseCase> mUpdateBadgeUseCaseProvider;

  /**
   * Argument 11; feeds mTrackDailyActive.
   */
  private final Provider<TrackDailyActive> mTrackDailyActiveProvider;

  /**
   * Argument 12; feeds the field mRemovedAllBrowsed through injectMRemovedAllBrowsed.
   */
  private final Provider<RemoveAllBrowsed> mRemovedAllBrowsedProvider;

  /**
   * Argument 13; feeds mDeleteSearchHistory.
   */
  private final Provider<DeleteSearchHistory> mDeleteSearchHistoryProvider;

  /**
   * Argument 14; feeds mTransferUser.
   */
  private final Provider<TransferUser> mTransferUserProvider;

  /**
   * Argument 15; feeds mPerformLogout.
   */
  private final Provider<PerformLogout> mPerformLogoutProvider;

  /**
   * Argument 16; one of three util interactors, with TrackDailyActive at argument 11 and
   * GetReportUrl at argument 21.
   */
  private final Provider<GetPersonalMessageList> mGetPersonalMessageListProvider;

  /**
   * Argument 17; feeds mTrackBeforeLogInCompanyPostUseCase.
   */
  private final Provider<TrackBeforeLogInCompanyPost> mTrackBeforeLogInCompanyPostUseCaseProvider;

  /**
   * Argument 18; feeds mGetGoogleAnalyticsTagUseCase.
   */
  private final Provider<GetGoogleAnalyticsTag> mGetGoogleAnalyticsTagUseCaseProvider;

  /**
   * Argument 19; feeds mGetResumeRecommendCategory.
   */
  private final Provider<GetResumeRecommendCategory> mGetResumeRecommendCategoryProvider;

  /**
   * Argument 20; the only provider whose type is imported from the c_profile feature package
   * instead of domain.function.
   */
  private final Provider<ForeignerResumeContent> mForeignerResumeContentProvider;

  /**
   * Argument 21, the last; injectMembers writes its value after every other field.
   */
  private final Provider<GetReportUrl> mGetReportUrlProvider;

  /**
   * Stores the providers exactly as given, with no null checks; a null provider only shows up
   * later, as a NullPointerException when injectMembers calls get() on it.
   */
  public UserManager_MembersInjector(Provider<GetBadgeNotify> getBadgeNotifyProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<UpdateFcmToken> updateFcmTokenProvider,
      Provider<UserAvatar.Get> mGetUserAvatarUseCaseProvider,
      Provider<UserAvatar.Add> mAddUserAvatarUseCaseProvider,
      Provider<UserAvatar.Remove> mRemoveUserAvatarUseCaseProvider,
      Provider<GetJobBrowseHistory> mGetJobBrowseHistoryUseCaseProvider,
      Provider<GetOrgBrowseHistory> mGetOrgBrowseHistoryUseCaseProvider,
      Provider<GetCompanyPostBrowseHistory> mGetCompanyPostBrowseHistoryUseCaseProvider,
      Provider<UpdateBadgeUseCase> mUpdateBadgeUseCaseProvider,
      Provider<TrackDailyActive> mTrackDailyActiveProvider,
      Provider<RemoveAllBrowsed> mRemovedAllBrowsedProvider,
      Provider<DeleteSearchHistory> mDeleteSearchHistoryProvider,
      Provider<TransferUser> mTransferUserProvider,
      Provider<PerformLogout> mPerformLogoutProvider,
      Provider<GetPersonalMessageList> mGetPersonalMessageListProvider,
      Provider<TrackBeforeLogInCompanyPost> mTrackBeforeLogInCompanyPostUseCaseProvider,
      Provider<GetGoogleAnalyticsTag> mGetGoogleAnalyticsTagUseCaseProvider,
      Provider<GetResumeRecommendCategory> mGetResumeRecommendCategoryProvider,
      Provider<ForeignerResumeContent> mForeignerResumeContentProvider,
      Provider<GetReportUrl> mGetReportUrlProvider) {
    // The fields are final, so these 21 assignments are the only place they are set, and each
    // follows its parameter's position.
    this.getBadgeNotifyProvider = getBadgeNotifyProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.updateFcmTokenProvider = updateFcmTokenProvider;
    this.mGetUserAvatarUseCaseProvider = mGetUserAvatarUseCaseProvider;
    this.mAddUserAvatarUseCaseProvider = mAddUserAvatarUseCaseProvider;
    this.mRemoveUserAvatarUseCaseProvider = mRemoveUserAvatarUseCaseProvider;
    this.mGetJobBrowseHistoryUseCaseProvider = mGetJobBrowseHistoryUseCaseProvider;
    this.mGetOrgBrowseHistoryUseCaseProvider = mGetOrgBrowseHistoryUseCaseProvider;
    this.mGetCompanyPostBrowseHistoryUseCaseProvider = mGetCompanyPostBrowseHistoryUseCaseProvider;
    this.mUpdateBadgeUseCaseProvider = mUpdateBadgeUseCaseProvider;
    this.mTrackDailyActiveProvider = mTrackDailyActiveProvider;
    this.mRemovedAllBrowsedProvider = mRemovedAllBrowsedProvider;
    this.mDeleteSearchHistoryProvider = mDeleteSearchHistoryProvider;
    this.mTransferUserProvider = mTransferUserProvider;
    this.mPerformLogoutProvider = mPerformLogoutProvider;
    this.mGetPersonalMessageListProvider = mGetPersonalMessageListProvider;
    this.mTrackBeforeLogInCompanyPostUseCaseProvider = mTrackBeforeLogInCompanyPostUseCaseProvider;
    this.mGetGoogleAnalyticsTagUseCaseProvider = mGetGoogleAnalyticsTagUseCaseProvider;
    this.mGetResumeRecommendCategoryProvider = mGetResumeRecommendCategoryProvider;
    this.mForeignerResumeContentProvider = mForeignerResumeContentProvider;
    this.mGetReportUrlProvider = mGetReportUrlProvider;
  }

  /**
   * Overload for dagger.internal.Provider arguments, handed to the constructor unchanged and in
   * the same order; the return type is the MembersInjector interface, so callers see only
   * injectMembers.
   */
  public static MembersInjector<UserManager> create(Provider<GetBadgeNotify> getBadgeNotifyProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<UpdateFcmToken> updateFcmTokenProvider,
      Provider<UserAvatar.Get> mGetUserAvatarUseCaseProvider,
      Provider<UserAvatar.Add> mAddUserAvatarUseCaseProvider,
      Provider<UserAvatar.Remove> mRemoveUserAvatarUseCaseProvider,
      Provider<GetJobBrowseHistory> mGetJobBrowseHistoryUseCaseProvider,
      Provider<GetOrgBrowseHistory> mGetOrgBrowseHistoryUseCaseProvider,
      Provider<GetCompanyPostBrowseHistory> mGetCompanyPostBrowseHistoryUseCaseProvider,
      Provider<UpdateBadgeUseCase> mUpdateBadgeUseCaseProvider,
      Provider<TrackDailyActive> mTrackDailyActiveProvider,
      Provider<RemoveAllBrowsed> mRemovedAllBrowsedProvider,
      Provider<DeleteSearchHistory> mDeleteSearchHistoryProvider,
      Provider<TransferUser> mTransferUserProvider,
      Provider<PerformLogout> mPerformLogoutProvider,
      Provider<GetPersonalMessageList> mGetPersonalMessageListProvider,
      Provider<TrackBeforeLogInCompanyPost> mTrackBeforeLogInCompanyPostUseCaseProvider,
      Provider<GetGoogleAnalyticsTag> mGetGoogleAnalyticsTagUseCaseProvider,
      Provider<GetResumeRecommendCategory> mGetResumeRecommendCategoryProvider,
      Provider<ForeignerResumeContent> mForeignerResumeContentProvider,
      Provider<GetReportUrl> mGetReportUrlProvider) {
    // Calls the constructor directly, so this overload adds nothing but a name that matches the
    // javax.inject one.
    return new UserManager_MembersInjector(getBadgeNotifyProvider, getUserInfoProvider, updateFcmTokenProvider, mGetUserAvatarUseCaseProvider, mAddUserAvatarUseCaseProvider, mRemoveUserAvatarUseCaseProvider, mGetJobBrowseHistoryUseCaseProvider, mGetOrgBrowseHistoryUseCaseProvider, mGetCompanyPostBrowseHistoryUseCaseProvider, mUpdateBadgeUseCaseProvider, mTrackDailyActiveProvider, mRemovedAllBrowsedProvider, mDeleteSearchHistoryProvider, mTransferUserProvider, mPerformLogoutProvider, mGetPersonalMessageListProvider, mTrackBeforeLogInCompanyPostUseCaseProvider, mGetGoogleAnalyticsTagUseCaseProvider, mGetResumeRecommendCategoryProvider, mForeignerResumeContentProvider, mGetReportUrlProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments; each is wrapped with Providers.asDaggerProvider
   * because the constructor and the fields accept only dagger.internal.Provider.
   */
  public static MembersInjector<UserManager> create(javax.inject.Provider<GetBadgeNotify> getBadgeNotifyProvider,
      javax.inject.Provider<GetUserInfo> getUserInfoProvider,
      javax.inject.Provider<UpdateFcmToken> updateFcmTokenProvider,
      javax.inject.Provider<UserAvatar.Get> mGetUserAvatarUseCaseProvider,
      javax.inject.Provider<UserAvatar.Add> mAddUserAvatarUseCaseProvider,
      javax.inject.Provider<UserAvatar.Remove> mRemoveUserAvatarUseCaseProvider,
      javax.inject.Provider<GetJobBrowseHistory> mGetJobBrowseHistoryUseCaseProvider,
      javax.inject.Provider<GetOrgBrowseHistory> mGetOrgBrowseHistoryUseCaseProvider,
      javax.inject.Provider<GetCompanyPostBrowseHistory> mGetCompanyPostBrowseHistoryUseCaseProvider,
      javax.inject.Provider<UpdateBadgeUseCase> mUpdateBadgeUseCaseProvider,
      javax.inject.Provider<TrackDailyActive> mTrackDailyActiveProvider,
      javax.inject.Provider<RemoveAllBrowsed> mRemovedAllBrowsedProvider,
      javax.inject.Provider<DeleteSearchHistory> mDeleteSearchHistoryProvider,
      javax.inject.Provider<TransferUser> mTransferUserProvider,
      javax.inject.Provider<PerformLogout> mPerformLogoutProvider,
      javax.inject.Provider<GetPersonalMessageList> mGetPersonalMessageListProvider,
      javax.inject.Provider<TrackBeforeLogInCompanyPost> mTrackBeforeLogInCompanyPostUseCaseProvider,
      javax.inject.Provider<GetGoogleAnalyticsTag> mGetGoogleAnalyticsTagUseCaseProvider,
      javax.inject.Provider<GetResumeRecommendCategory> mGetResumeRecommendCategoryProvider,
      javax.inject.Provider<ForeignerResumeContent> mForeignerResumeContentProvider,
      javax.inject.Provider<GetReportUrl> mGetReportUrlProvider) {
    // Every argument is wrapped in place, so position n here still lands in field n, exactly as
    // with the other overload.
    return new UserManager_MembersInjector(Providers.asDaggerProvider(getBadgeNotifyProvider), Providers.asDaggerProvider(getUserInfoProvider), Providers.asDaggerProvider(updateFcmTokenProvider), Providers.asDaggerProvider(mGetUserAvatarUseCaseProvider), Providers.asDaggerProvider(mAddUserAvatarUseCaseProvider), Providers.asDaggerProvider(mRemoveUserAvatarUseCaseProvider), Providers.asDaggerProvider(mGetJobBrowseHistoryUseCaseProvider), Providers.asDaggerProvider(mGetOrgBrowseHistoryUseCaseProvider), Providers.asDaggerProvider(mGetCompanyPostBrowseHistoryUseCaseProvider), Providers.asDaggerProvider(mUpdateBadgeUseCaseProvider), Providers.asDaggerProvider(mTrackDailyActiveProvider), Providers.asDaggerProvider(mRemovedAllBrowsedProvider), Providers.asDaggerProvider(mDeleteSearchHistoryProvider), Providers.asDaggerProvider(mTransferUserProvider), Providers.asDaggerProvider(mPerformLogoutProvider), Providers.asDaggerProvider(mGetPersonalMessageListProvider), Providers.asDaggerProvider(mTrackBeforeLogInCompanyPostUseCaseProvider), Providers.asDaggerProvider(mGetGoogleAnalyticsTagUseCaseProvider), Providers.asDaggerProvider(mGetResumeRecommendCategoryProvider), Providers.asDaggerProvider(mForeignerResumeContentProvider), Providers.asDaggerProvider(mGetReportUrlProvider));
  }

  /**
   * Writes the 21 fields in declaration order, calling each provider's get() once; if a get()
   * throws, the fields before it are already written and the ones after it keep their earlier
   * values.
   */
  @Override
  public void injectMembers(UserManager instance) {
    // Each line passes the provider's result to the matching static inject method, so the field
    // writes live in one place whether a caller injects everything here or one field at a time.
    injectGetBadgeNotify(instance, getBadgeNotifyProvider.get());
    injectGetUserInfo(instance, getUserInfoProvider.get());
    injectUpdateFcmToken(instance, updateFcmTokenProvider.get());
    // The avatar use cases go in Get, Add, Remove order, matching arguments 4 to 6.
    injectMGetUserAvatarUseCase(instance, mGetUserAvatarUseCaseProvider.get());
    injectMAddUserAvatarUseCase(instance, mAddUserAvatarUseCaseProvider.get());
    injectMRemoveUserAvatarUseCase(instance, mRemoveUserAvatarUseCaseProvider.get());
    injectMGetJobBrowseHistoryUseCase(instance, mGetJobBrowseHistoryUseCaseProvider.get());
    injectMGetOrgBrowseHistoryUseCase(instance, mGetOrgBrowseHistoryUseCaseProvider.get());
    // The browse-history group finishes here, before the badge update at argument 10.
    injectMGetCompanyPostBrowseHistoryUseCase(instance, mGetCompanyPostBrowseHistoryUseCaseProvider.get());
    injectMUpdateBadgeUseCase(instance, mUpdateBadgeUseCaseProvider.get());
    injectMTrackDailyActive(instance, mTrackDailyActiveProvider.get());
    injectMRemovedAllBrowsed(instance, mRemovedAllBrowsedProvider.get());
    injectMDeleteSearchHistory(instance, mDeleteSearchHistoryProvider.get());
    // TransferUser is fetched and stored before PerformLogout; neither is run, only assigned.
    injectMTransferUser(instance, mTransferUserProvider.get());
    injectMPerformLogout(instance, mPerformLogoutProvider.get());
    injectMGetPersonalMessageList(instance, mGetPersonalMessageListProvider.get());
    injectMTrackBeforeLogInCompanyPostUseCase(instance, mTrackBeforeLogInCompanyPostUseCaseProvider.get());
    injectMGetGoogleAnalyticsTagUseCase(instance, mGetGoogleAnalyticsTagUseCaseProvider.get());
    injectMGetResumeRecommendCategory(instance, mGetResumeRecommendCategoryProvider.get());
    injectMForeignerResumeContent(instance, mForeignerResumeContentProvider.get());
    // Last write; nothing checks the results, so a provider that returns null leaves a null field
    // behind.
    injectMGetReportUrl(instance, mGetReportUrlProvider.get());
  }

  /**
   * Assigns the field directly, so getBadgeNotify must be visible to this class rather than
   * private in UserManager; a null value is stored as is, while a null instance throws
   * NullPointerException.
   */
  public static void injectGetBadgeNotify(UserManager instance, GetBadgeNotify getBadgeNotify) {
    instance.getBadgeNotify = getBadgeNotify;
  }

  /**
   * Like every inject method here, this can be called on its own to replace one field and leave
   * the other twenty unchanged.
   */
  public static void injectGetUserInfo(UserManager instance, GetUserInfo getUserInfo) {
    instance.getUserInfo = getUserInfo;
  }

  public static void injectUpdateFcmToken(UserManager instance, UpdateFcmToken updateFcmToken) {
    instance.updateFcmToken = updateFcmToken;
  }

  /**
   * Takes the nested UserAvatar.Get type; the Add and Remove setters below differ only in that
   * nested type and in the field they write.
   */
  public static void injectMGetUserAvatarUseCase(UserManager instance, UserAvatar.Get mGetUserAvatarUseCase) {
    instance.mGetUserAvatarUseCase = mGetUserAvatarUseCase;
  }

  public static void injectMAddUserAvatarUseCase(UserManager instance, UserAvatar.Add mAddUserAvatarUseCase) {
    instance.mAddUserAvatarUseCase = mAddUserAvatarUseCase;
  }

  public static void injectMRemoveUserAvatarUseCase(UserManager instance, UserAvatar.Remove mRemoveUserAvatarUseCase) {
    instance.mRemoveUserAvatarUseCase = mRemoveUserAvatarUseCase;
  }

  /**
   * Overwrites whatever mGetJobBrowseHistoryUseCase held, so calling injectMembers twice on one
   * UserManager replaces it with a second get() result.
   */
  public static void injectMGetJobBrowseHistoryUseCase(UserManager instance, GetJobBrowseHistory mGetJobBrowseHistoryUseCase) {
    instance.mGetJobBrowseHistoryUseCase = mGetJobBrowseHistoryUseCase;
  }

  public static void injectMGetOrgBrowseHistoryUseCase(UserManager instance, GetOrgBrowseHistory mGetOrgBrowseHistoryUseCase) {
    instance.mGetOrgBrowseHistoryUseCase = mGetOrgBrowseHistoryUseCase;
  }

  public static void injectMGetCompanyPostBrowseHistoryUseCase(UserManager instance, GetCompanyPostBrowseHistory mGetCompanyPostBrowseHistoryUseCase) {
    instance.mGetCompanyPostBrowseHistoryUseCase = mGetCompanyPostBrowseHistoryUseCase;
  }

  /**
   * The badge update use case goes into its own field; it does not share or replace
   * getBadgeNotify.
   */
  public static void injectMUpdateBadgeUseCase(UserManager instance, UpdateBadgeUseCase mUpdateBadgeUseCase) {
    instance.mUpdateBadgeUseCase = mUpdateBadgeUseCase;
  }

  public static void injectMTrackDailyActive(UserManager instance, TrackDailyActive mTrackDailyActive) {
    instance.mTrackDailyActive = mTrackDailyActive;
  }

  public static void injectMRemovedAllBrowsed(UserManager instance, RemoveAllBrowsed mRemovedAllBrowsed) {
    instance.mRemovedAllBrowsed = mRemovedAllBrowsed;
  }

  public static void injectMDeleteSearchHistory(UserManager instance, DeleteSearchHistory mDeleteSearchHistory) {
    instance.mDeleteSearchHistory = mDeleteSearchHistory;
  }

  public static void injectMTransferUser(UserManager instance, TransferUser mTransferUser) {
    instance.mTransferUser = mTransferUser;
  }

  /**
   * Only stores the PerformLogout instance; nothing in this class calls it.
   */
  public static void injectMPerformLogout(UserManager instance, PerformLogout mPerformLogout) {
    instance.mPerformLogout = mPerformLogout;
  }

  public static void injectMGetPersonalMessageList(UserManager instance, GetPersonalMessageList mGetPersonalMessageList) {
    instance.mGetPersonalMessageList = mGetPersonalMessageList;
  }

  public static void injectMTrackBeforeLogInCompanyPostUseCase(UserManager instance, TrackBeforeLogInCompanyPost mTrackBeforeLogInCompanyPostUseCase) {
    instance.mTrackBeforeLogInCompanyPostUseCase = mTrackBeforeLogInCompanyPostUseCase;
  }

  public static void injectMGetGoogleAnalyticsTagUseCase(UserManager instance, GetGoogleAnalyticsTag mGetGoogleAnalyticsTagUseCase) {
    instance.mGetGoogleAnalyticsTagUseCase = mGetGoogleAnalyticsTagUseCase;
  }

  public static void injectMGetResumeRecommendCategory(UserManager instance, GetResumeRecommendCategory mGetResumeRecommendCategory) {
    instance.mGetResumeRecommendCategory = mGetResumeRecommendCategory;
  }

  /**
   * ForeignerResumeContent comes from the c_profile domain package but is stored the same way as
   * the others.
   */
  public static void injectMForeignerResumeContent(UserManager instance, ForeignerResumeContent mForeignerResumeContent) {
    instance.mForeignerResumeContent = mForeignerResumeContent;
  }

  /**
   * Last of the 21 setters; adding a use case takes a field, a parameter at the same position in
   * the constructor and both create overloads, a line in injectMembers and a setter like this one.
   */
  public static void injectMGetReportUrl(UserManager instance, GetReportUrl mGetReportUrl) {
    instance.mGetReportUrl = mGetReportUrl;
  }
}
