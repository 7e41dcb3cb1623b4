/*
 * Fills a StatsManager's mUploadUserDeviceInfoUseCase field from a Dagger provider of
 * UploadUserDeviceInfo each time injectMembers runs.
 */
package com.m104.presentation.manager;

import com.m104.presentation.domain.function.user.interactor.UploadUserDeviceInfo;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StatsManager_MembersInjector implements MembersInjector<StatsManager> {
  private final Provider<UploadUserDeviceInfo> mUploadUserDeviceInfoUseCaseProvider;

  public StatsManager_MembersInjector(
      Provider<UploadUserDeviceInfo> mUploadUserDeviceInfoUseCaseProvider) {
    this.mUploadUserDeviceInfoUseCaseProvider = mUploadUserDeviceInfoUseCaseProvider;
  }

  public static MembersInjector<StatsManager> create(
      Provider<UploadUserDeviceInfo> mUploadUserDeviceInfoUseCaseProvider) {
    return new StatsManager_MembersInjector(mUploadUserDeviceInfoUseCaseProvider);
  }

  /**
   * This overload wraps a javax.inject.Provider with Providers.asDaggerProvider, so both create
   * methods produce equivalent injectors.
   */
  public static MembersInjector<StatsManager> create(
      javax.inject.Provider<UploadUserDeviceInfo> mUploadUserDeviceInfoUseCaseProvider) {
    return new StatsManager_MembersInjector(Providers.asDaggerProvider(mUploadUserDeviceInfoUseCaseProvider));
  }

  @Override
  public void injectMembers(StatsManager instance) {
    // get() runs on every injection; whether StatsManager gets a shared use case depends on the
    // binding's scope.
    injectMUploadUserDeviceInfoUseCase(instance, mUploadUserDeviceInfoUseCaseProvider.get());
  }

  public static void injectMUploadUserDeviceInfoUseCase(StatsManager instance,
      UploadUserDeviceInfo mUploadUserDeviceInfoUseCase) {
    // This assigns the field directly, so it must stay non-private and in this package.
    instance.mUploadUserDeviceInfoUseCase = mUploadUserDeviceInfoUseCase;
  }
}
