/*
 * Builds ShortResumeDetailPresenter objects from eight dependencies: two ShortResume use cases,
 * RemoveResume, GetRedirectStaticUrl, GetAccountCenterData, GetFirebaseResumeInfoAction,
 * FirebaseAnalytics and GetJobCategory. Each is held as its own provider. get() reads all eight in
 * a fixed order and passes them by position to newInstance, which calls the presenter's
 * constructor. Both create overloads lead to that same constructor, so the parameter order must
 * agree in the constructor, both create methods, get() and newInstance.
 */
package com.m104.presentation.feature.c_profile.view.short_resume;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.category.GetJobCategory;
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData;
import com.m104.presentation.feature.c_profile.domain.interactor.GetFirebaseResumeInfoAction;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl;
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume;
import com.m104.presentation.feature.c_profile.domain.interactor.ShortResume;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShortResumeDetailPresenter_Factory implements Factory<ShortResumeDetailPresenter> {
  /**
   * Provider for the ShortResume.Get use case. It and the ShortResume.Update provider below are
   * separate bindings even though both types are nested in ShortResume.
   */
  private final Provider<ShortResume.Get> getShortResumeDetailProvider;

  private final Provider<ShortResume.Update> updateShortResumeProvider;

  private final Provider<RemoveResume> removeResumeUseCaseProvider;

  private final Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider;

  private final Provider<GetAccountCenterData> getAccountCenterUseCaseProvider;

  private final Provider<GetFirebaseResumeInfoAction> getFirebaseResumeInfoActionProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<GetJobCategory> getJobCategoryProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory is cheap and every
   * dependency is looked up only when get() runs.
   */
  public ShortResumeDetailPresenter_Factory(Provider<ShortResume.Get> getShortResumeDetailProvider,
      Provider<ShortResume.Update> updateShortResumeProvider,
      Provider<RemoveResume> removeResumeUseCaseProvider,
      Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider,
      Provider<GetAccountCenterData> getAccountCenterUseCaseProvider,
      Provider<GetFirebaseResumeInfoAction> getFirebaseResumeInfoActionProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetJobCategory> getJobCategoryProvider) {
    this.getShortResumeDetailProvider = getShortResumeDetailProvider;
    this.updateShortResumeProvider = updateShortResumeProvider;
    this.removeResumeUseCaseProvider = removeResumeUseCaseProvider;
    this.getRedirectStaticUrlUseCaseProvider = getRedirectStaticUrlUseCaseProvider;
    this.getAccountCenterUseCaseProvider = getAccountCenterUseCaseProvider;
    this.getFirebaseResumeInfoActionProvider = getFirebaseResumeInfoActionProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.getJobCategoryProvider = getJobCategoryProvider;
  }

  @Override
  public ShortResumeDetailPresenter get() {
    // Java evaluates the eight provider calls left to right before the constructor runs, so if a
    // later provider throws, the objects already resolved go unused and no presenter is built.
    return newInstance(getShortResumeDetailProvider.get(), updateShortResumeProvider.get(), removeResumeUseCaseProvider.get(), getRedirectStaticUrlUseCaseProvider.get(), getAccountCenterUseCaseProvider.get(), getFirebaseResumeInfoActionProvider.get(), firebaseAnalyticsProvider.get(), getJobCategoryProvider.get());
  }

  public static ShortResumeDetailPresenter_Factory create(
      javax.inject.Provider<ShortResume.Get> getShortResumeDetailProvider,
      javax.inject.Provider<ShortResume.Update> updateShortResumeProvider,
      javax.inject.Provider<RemoveResume> removeResumeUseCaseProvider,
      javax.inject.Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider,
      javax.inject.Provider<GetAccountCenterData> getAccountCenterUseCaseProvider,
      javax.inject.Provider<GetFirebaseResumeInfoAction> getFirebaseResumeInfoActionProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<GetJobCategory> getJobCategoryProvider) {
    // Each javax.inject provider is wrapped on its own, and because all eight type arguments
    // differ, a misordered argument here is a compile error rather than a silent mix-up.
    return new ShortResumeDetailPresenter_Factory(Providers.asDaggerProvider(getShortResumeDetailProvider), Providers.asDaggerProvider(updateShortResumeProvider), Providers.asDaggerProvider(removeResumeUseCaseProvider), Providers.asDaggerProvider(getRedirectStaticUrlUseCaseProvider), Providers.asDaggerProvider(getAccountCenterUseCaseProvider), Providers.asDaggerProvider(getFirebaseResumeInfoActionProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(getJobCategoryProvider));
  }

  public static ShortResumeDetailPresenter_Factory create(
      Provider<ShortResume.Get> getShortResumeDetailProvider,
      Provider<ShortResume.Update> updateShortResumeProvider,
      Provider<RemoveResume> removeResumeUseCaseProvider,
      Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider,
      Provider<GetAccountCenterData> getAccountCenterUseCaseProvider,
      Provider<GetFirebaseResumeInfoAction> getFirebaseResumeInfoActionProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetJobCategory> getJobCategoryProvider) {
    // Passes the Dagger providers through unchanged, in the constructor's order.
    return new ShortResumeDetailPresenter_Factory(getShortResumeDetailProvider, updateShortResumeProvider, removeResumeUseCaseProvider, getRedirectStaticUrlUseCaseProvider, getAccountCenterUseCaseProvider, getFirebaseResumeInfoActionProvider, firebaseAnalyticsProvider, getJobCategoryProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, so callers can skip the
   * providers entirely. It does no checks of its own, so null arguments reach the presenter
   * constructor as given.
   */
  public static ShortResumeDetailPresenter newInstance(ShortResume.Get getShortResumeDetail,
      ShortResume.Update updateShortResume, RemoveResume removeResumeUseCase,
      GetRedirectStaticUrl getRedirectStaticUrlUseCase,
      GetAccountCenterData getAccountCenterUseCase,
      GetFirebaseResumeInfoAction getFirebaseResumeInfoAction, FirebaseAnalytics firebaseAnalytics,
      GetJobCategory getJobCategory) {
    return new ShortResumeDetailPresenter(getShortResumeDetail, updateShortResume, removeResumeUseCase, getRedirectStaticUrlUseCase, getAccountCenterUseCase, getFirebaseResumeInfoAction, firebaseAnalytics, getJobCategory);
  }
}
