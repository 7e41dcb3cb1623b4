/*
 * Dagger factory for AccountPrivacyPresenter: builds it from 6 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.account_privacy;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.user.interactor.GetAccountCenterData;
import com.m104.presentation.domain.function.user.interactor.GetCompanyBlockListIsValid;
import com.m104.presentation.domain.function.user.interactor.GetNotifySwitch;
import com.m104.presentation.domain.function.user.interactor.UpdateNotifySwitch;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps six providers and turns them into a new AccountPrivacyPresenter on each get(); the
 * providers are only read inside get(), so creating the factory resolves none of the use cases or
 * the EnvDataStoreFactory.
 */
public final class AccountPrivacyPresenter_Factory implements Factory<AccountPrivacyPresenter> {
  /**
   * Feeds the first constructor argument, the GetNotifySwitch use case.
   */
  private final Provider<GetNotifySwitch> getNotifySwitchUseCaseProvider;

  /**
   * Feeds the second argument, UpdateNotifySwitch.
   */
  private final Provider<UpdateNotifySwitch> updateNotifySwitchUseCaseProvider;

  /**
   * Feeds the third argument; the field is named for the account center and typed
   * GetAccountCenterData.
   */
  private final Provider<GetAccountCenterData> getAccountCenterUseCaseProvider;

  /**
   * Feeds the fourth argument, GetCompanyBlockListIsValid.
   */
  private final Provider<GetCompanyBlockListIsValid> getCompanyBlockListIsValidProvider;

  /**
   * Feeds the fifth argument, the EnvDataStoreFactory.
   */
  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  /**
   * Feeds the sixth and last argument, GetUrlWithLoginData.
   */
  private final Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

  /**
   * Only stores the six providers; a binding that cannot be built fails later, inside get(), not
   * here.
   */
  public AccountPrivacyPresenter_Factory(Provider<GetNotifySwitch> getNotifySwitchUseCaseProvider,
      Provider<UpdateNotifySwitch> updateNotifySwitchUseCaseProvider,
      Provider<GetAccountCenterData> getAccountCenterUseCaseProvider,
      Provider<GetCompanyBlockListIsValid> getCompanyBlockListIsValidProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider) {
    this.getNotifySwitchUseCaseProvider = getNotifySwitchUseCaseProvider;
    this.updateNotifySwitchUseCaseProvider = updateNotifySwitchUseCaseProvider;
    this.getAccountCenterUseCaseProvider = getAccountCenterUseCaseProvider;
    this.getCompanyBlockListIsValidProvider = getCompanyBlockListIsValidProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.getUrlWithLoginDataProvider = getUrlWithLoginDataProvider;
  }

  @Override
  public AccountPrivacyPresenter get() {
    // Java evaluates these six get() calls left to right, so dependencies are requested in
    // constructor order, and every call of this method yields a separate presenter object because
    // newInstance uses new.
    return newInstance(getNotifySwitchUseCaseProvider.get(), updateNotifySwitchUseCaseProvider.get(), getAccountCenterUseCaseProvider.get(), getCompanyBlockListIsValidProvider.get(), envDataStoreFactoryProvider.get(), getUrlWithLoginDataProvider.get());
  }

  /**
   * For javax.inject providers: each of the six is wrapped by Providers.asDaggerProvider, in the
   * same order, before reaching the constructor.
   */
  public static AccountPrivacyPresenter_Factory create(javax.inject.Provider<GetNotifySwitch> getNotifySwitchUseCaseProvider,
      javax.inject.Provider<UpdateNotifySwitch> updateNotifySwitchUseCaseProvider,
      javax.inject.Provider<GetAccountCenterData> getAccountCenterUseCaseProvider,
      javax.inject.Provider<GetCompanyBlockListIsValid> getCompanyBlockListIsValidProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider) {
    return new AccountPrivacyPresenter_Factory(Providers.asDaggerProvider(getNotifySwitchUseCaseProvider), Providers.asDaggerProvider(updateNotifySwitchUseCaseProvider), Providers.asDaggerProvider(getAccountCenterUseCaseProvider), Providers.asDaggerProvider(getCompanyBlockListIsValidProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(getUrlWithLoginDataProvider));
  }

  /**
   * For providers already of the dagger.internal type; they are passed through unchanged.
   */
  public static AccountPrivacyPresenter_Factory create(Provider<GetNotifySwitch> getNotifySwitchUseCaseProvider,
      Provider<UpdateNotifySwitch> updateNotifySwitchUseCaseProvider,
      Provider<GetAccountCenterData> getAccountCenterUseCaseProvider,
      Provider<GetCompanyBlockListIsValid> getCompanyBlockListIsValidProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider) {
    return new AccountPrivacyPresenter_Factory(getNotifySwitchUseCaseProvider, updateNotifySwitchUseCaseProvider, getAccountCenterUseCaseProvider, getCompanyBlockListIsValidProvider, envDataStoreFactoryProvider, getUrlWithLoginDataProvider);
  }

  /**
   * Builds the presenter from ready dependencies without any provider; its parameter order mirrors
   * the constructor, and get() relies on that order matching.
   */
  public static AccountPrivacyPresenter newInstance(GetNotifySwitch getNotifySwitchUseCase, UpdateNotifySwitch updateNotifySwitchUseCase, GetAccountCenterData getAccountCenterUseCase, GetCompanyBlockListIsValid getCompanyBlockListIsValid, EnvDataStoreFactory envDataStoreFactory, GetUrlWithLoginData getUrlWithLoginData) {
    return new AccountPrivacyPresenter(getNotifySwitchUseCase, updateNotifySwitchUseCase, getAccountCenterUseCase, getCompanyBlockListIsValid, envDataStoreFactory, getUrlWithLoginData);
  }
}
