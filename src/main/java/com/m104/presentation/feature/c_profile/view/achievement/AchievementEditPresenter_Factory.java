/*
 * Builds AchievementEditPresenter instances for Dagger by taking one instance from each of six
 * injected providers and passing them to the presenter's constructor. The factory constructor only
 * stores the providers, so nothing is resolved until get() runs, and every call to get() queries
 * each provider again. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are first wrapped through Providers.asDaggerProvider. newInstance is the
 * single place that calls the presenter constructor, so get() and any caller holding ready-made
 * use cases share the same argument order.
 */
package com.m104.presentation.feature.c_profile.view.achievement;

import com.m104.presentation.feature.c_profile.domain.interactor.Achievement;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AchievementEditPresenter_Factory implements Factory<AchievementEditPresenter> {
  /**
   * Each field holds a provider rather than its value, so dependencies are fetched per get() call.
   * The six fields map one-to-one onto the presenter's constructor parameters.
   */
  private final Provider<Achievement.Add> addProvider;

  private final Provider<Achievement.Get> getProvider;

  private final Provider<Achievement.Remove> removeProvider;

  private final Provider<Achievement.Update> updateProvider;

  private final Provider<FileUploadUseCase.AchievementImage> achievementImageUploadUseCaseProvider;

  private final Provider<FileUploadUseCase.File> achievementFileUploadUseCaseProvider;

  public AchievementEditPresenter_Factory(Provider<Achievement.Add> addProvider,
      Provider<Achievement.Get> getProvider, Provider<Achievement.Remove> removeProvider,
      Provider<Achievement.Update> updateProvider,
      Provider<FileUploadUseCase.AchievementImage> achievementImageUploadUseCaseProvider,
      Provider<FileUploadUseCase.File> achievementFileUploadUseCaseProvider) {
    this.addProvider = addProvider;
    this.getProvider = getProvider;
    this.removeProvider = removeProvider;
    this.updateProvider = updateProvider;
    this.achievementImageUploadUseCaseProvider = achievementImageUploadUseCaseProvider;
    this.achievementFileUploadUseCaseProvider = achievementFileUploadUseCaseProvider;
  }

  @Override
  public AchievementEditPresenter get() {
    // Providers are queried in constructor-parameter order. Each call asks every provider anew, so
    // whether the presenter receives shared or fresh use cases depends on how those providers are
    // bound.
    return newInstance(
        addProvider.get(),
        getProvider.get(),
        removeProvider.get(),
        updateProvider.get(),
        achievementImageUploadUseCaseProvider.get(),
        achievementFileUploadUseCaseProvider.get());
  }

  /**
   * Adapts plain javax.inject providers so that the factory only ever stores
   * dagger.internal.Provider fields.
   */
  public static AchievementEditPresenter_Factory create(
      javax.inject.Provider<Achievement.Add> addProvider,
      javax.inject.Provider<Achievement.Get> getProvider,
      javax.inject.Provider<Achievement.Remove> removeProvider,
      javax.inject.Provider<Achievement.Update> updateProvider,
      javax.inject.Provider<FileUploadUseCase.AchievementImage> achievementImageUploadUseCaseProvider,
      javax.inject.Provider<FileUploadUseCase.File> achievementFileUploadUseCaseProvider) {
    return new AchievementEditPresenter_Factory(
        Providers.asDaggerProvider(addProvider),
        Providers.asDaggerProvider(getProvider),
        Providers.asDaggerProvider(removeProvider),
        Providers.asDaggerProvider(updateProvider),
        Providers.asDaggerProvider(achievementImageUploadUseCaseProvider),
        Providers.asDaggerProvider(achievementFileUploadUseCaseProvider));
  }

  public static AchievementEditPresenter_Factory create(Provider<Achievement.Add> addProvider,
      Provider<Achievement.Get> getProvider, Provider<Achievement.Remove> removeProvider,
      Provider<Achievement.Update> updateProvider,
      Provider<FileUploadUseCase.AchievementImage> achievementImageUploadUseCaseProvider,
      Provider<FileUploadUseCase.File> achievementFileUploadUseCaseProvider) {
    return new AchievementEditPresenter_Factory(addProvider, getProvider, removeProvider, updateProvider, achievementImageUploadUseCaseProvider, achievementFileUploadUseCaseProvider);
  }

  /**
   * Constructs the presenter directly from already-resolved use cases without touching any
   * provider.
   */
  public static AchievementEditPresenter newInstance(Achievement.Add add, Achievement.Get get,
      Achievement.Remove remove, Achievement.Update update,
      FileUploadUseCase.AchievementImage achievementImageUploadUseCase,
      FileUploadUseCase.File achievementFileUploadUseCase) {
    return new AchievementEditPresenter(add, get, remove, update, achievementImageUploadUseCase, achievementFileUploadUseCase);
  }
}
