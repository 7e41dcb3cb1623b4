/*
 * Dagger factory for CompanyContactUserRealTimePresenter: builds it from 8 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.notify_user.realtime;

import com.m104.presentation.domain.function.bc_message.interactor.ChangeChatRoomChannelType;
import com.m104.presentation.domain.function.bc_message.interactor.DeleteBCChannelList;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChannelListView;
import com.m104.presentation.domain.function.bc_message.interactor.GetBCChatAiClassificationMessageSetting;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelListRead;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.domain.function.video_call.interactor.GetHasVideoCall;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps eight providers, one for each constructor argument of CompanyContactUserRealTimePresenter,
 * and combines their results into a presenter only when get() is called.
 */
public final class CompanyContactUserRealTimePresenter_Factory implements Factory<CompanyContactUserRealTimePresenter> {
  /**
   * These are provider fields, not values: every get() asks each of them again, so nothing is
   * cached between presenters built by this factory.
   */
  private final Provider<GetBCChannelListView> getBCChannelListViewUseCaseProvider;

  private final Provider<DeleteBCChannelList> deleteBCChannelListUseCaseProvider;

  private final Provider<MarkBCChannelListRead> markBCChannelListReadUseCaseProvider;

  private final Provider<ChangeChatRoomChannelType> changeChatRoomChannelTypeProvider;

  private final Provider<GetBCChatAiClassificationMessageSetting> getBCChatAiClassificationMessageSettingProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  private final Provider<GetHasVideoCall> getHasVideoCallUseCaseProvider;

  /**
   * AdJobHelper is the last argument here, while MyProfilePresenter_Factory takes it first. The
   * order follows each presenter's own constructor.
   */
  private final Provider<AdJobHelper> adJobHelperProvider;

  /**
   * The constructor only assigns. No provider is called here, so dependencies are not resolved
   * until the first get().
   */
  public CompanyContactUserRealTimePresenter_Factory(Provider<GetBCChannelListView> getBCChannelListViewUseCaseProvider,
      Provider<DeleteBCChannelList> deleteBCChannelListUseCaseProvider,
      Provider<MarkBCChannelListRead> markBCChannelListReadUseCaseProvider,
      Provider<ChangeChatRoomChannelType> changeChatRoomChannelTypeProvider,
      Provider<GetBCChatAiClassificationMessageSetting> getBCChatAiClassificationMessageSettingProvider,
      Provider<KnockUrls> knockUrlsProvider,
      Provider<GetHasVideoCall> getHasVideoCallUseCaseProvider,
      Provider<AdJobHelper> adJobHelperProvider) {
    this.getBCChannelListViewUseCaseProvider = getBCChannelListViewUseCaseProvider;
    this.deleteBCChannelListUseCaseProvider = deleteBCChannelListUseCaseProvider;
    this.markBCChannelListReadUseCaseProvider = markBCChannelListReadUseCaseProvider;
    this.changeChatRoomChannelTypeProvider = changeChatRoomChannelTypeProvider;
    this.getBCChatAiClassificationMessageSettingProvider = getBCChatAiClassificationMessageSettingProvider;
    this.knockUrlsProvider = knockUrlsProvider;
    this.getHasVideoCallUseCaseProvider = getHasVideoCallUseCaseProvider;
    this.adJobHelperProvider = adJobHelperProvider;
  }

  /**
   * get() is the Factory entry point. Each call yields a new presenter, since newInstance always
   * invokes the constructor.
   */
  @Override
  public CompanyContactUserRealTimePresenter get() {
    // Resolves the eight dependencies left to right in constructor order, from the channel list
    // use case to the AdJobHelper, and hands them to newInstance. If any provider throws, the
    // later ones are not called and no presenter is built.
    return newInstance(getBCChannelListViewUseCaseProvider.get(), deleteBCChannelListUseCaseProvider.get(), markBCChannelListReadUseCaseProvider.get(), changeChatRoomChannelTypeProvider.get(), getBCChatAiClassificationMessageSettingProvider.get(), knockUrlsProvider.get(), getHasVideoCallUseCaseProvider.get(), adJobHelperProvider.get());
  }

  /**
   * This overload takes javax.inject providers and wraps each of the eight with
   * Providers.asDaggerProvider, keeping the argument order, so the fields always hold
   * dagger.internal.Provider instances.
   */
  public static CompanyContactUserRealTimePresenter_Factory create(javax.inject.Provider<GetBCChannelListView> getBCChannelListViewUseCaseProvider,
      javax.inject.Provider<DeleteBCChannelList> deleteBCChannelListUseCaseProvider,
      javax.inject.Provider<MarkBCChannelListRead> markBCChannelListReadUseCaseProvider,
      javax.inject.Provider<ChangeChatRoomChannelType> changeChatRoomChannelTypeProvider,
      javax.inject.Provider<GetBCChatAiClassificationMessageSetting> getBCChatAiClassificationMessageSettingProvider,
      javax.inject.Provider<KnockUrls> knockUrlsProvider,
      javax.inject.Provider<GetHasVideoCall> getHasVideoCallUseCaseProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider) {
    return new CompanyContactUserRealTimePresenter_Factory(Providers.asDaggerProvider(getBCChannelListViewUseCaseProvider), Providers.asDaggerProvider(deleteBCChannelListUseCaseProvider), Providers.asDaggerProvider(markBCChannelListReadUseCaseProvider), Providers.asDaggerProvider(changeChatRoomChannelTypeProvider), Providers.asDaggerProvider(getBCChatAiClassificationMessageSettingProvider), Providers.asDaggerProvider(knockUrlsProvider), Providers.asDaggerProvider(getHasVideoCallUseCaseProvider), Providers.asDaggerProvider(adJobHelperProvider));
  }

  /**
   * This overload takes providers that are already dagger.internal.Provider and stores them as
   * given, without wrapping.
   */
  public static CompanyContactUserRealTimePresenter_Factory create(Provider<GetBCChannelListView> getBCChannelListViewUseCaseProvider,
      Provider<DeleteBCChannelList> deleteBCChannelListUseCaseProvider,
      Provider<MarkBCChannelListRead> markBCChannelListReadUseCaseProvider,
      Provider<ChangeChatRoomChannelType> changeChatRoomChannelTypeProvider,
      Provider<GetBCChatAiClassificationMessageSetting> getBCChatAiClassificationMessageSettingProvider,
      Provider<KnockUrls> knockUrlsProvider,
      Provider<GetHasVideoCall> getHasVideoCallUseCaseProvider,
      Provider<AdJobHelper> adJobHelperProvider) {
    return new CompanyContactUserRealTimePresenter_Factory(getBCChannelListViewUseCaseProvider, deleteBCChannelListUseCaseProvider, markBCChannelListReadUseCaseProvider, changeChatRoomChannelTypeProvider, getBCChatAiClassificationMessageSettingProvider, knockUrlsProvider, getHasVideoCallUseCaseProvider, adJobHelperProvider);
  }

  /**
   * This is the only call to the presenter's constructor in this class; get() uses it, and so can
   * callers that already hold the eight objects.
   */
  public static CompanyContactUserRealTimePresenter newInstance(GetBCChannelListView getBCChannelListViewUseCase, DeleteBCChannelList deleteBCChannelListUseCase, MarkBCChannelListRead markBCChannelListReadUseCase, ChangeChatRoomChannelType changeChatRoomChannelType, GetBCChatAiClassificationMessageSetting getBCChatAiClassificationMessageSetting, KnockUrls knockUrls, GetHasVideoCall getHasVideoCallUseCase, AdJobHelper adJobHelper) {
    // The eight parameter types all differ. If the presenter's constructor changes its argument
    // order or types, this call stops compiling rather than passing a value into the wrong slot.
    return new CompanyContactUserRealTimePresenter(getBCChannelListViewUseCase, deleteBCChannelListUseCase, markBCChannelListReadUseCase, changeChatRoomChannelType, getBCChatAiClassificationMessageSetting, knockUrls, getHasVideoCallUseCase, adJobHelper);
  }
}
