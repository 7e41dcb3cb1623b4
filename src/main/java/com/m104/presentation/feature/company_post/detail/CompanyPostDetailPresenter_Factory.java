/*
 * Builds CompanyPostDetailPresenter instances from three providers: the post-detail use case, the
 * URL-with-user-data use case and FirebaseAnalytics. get takes one value from each provider and
 * passes them to newInstance, which calls the presenter constructor in that fixed argument order.
 * The two create overloads differ only in the provider type they accept; the javax.inject form is
 * adapted with Providers.asDaggerProvider before the factory is built.
 */
package com.m104.presentation.feature.company_post.detail;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.my_saved.interactor.model.GetCompanyPostDetail;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompanyPostDetailPresenter_Factory implements Factory<CompanyPostDetailPresenter> {
  private final Provider<GetCompanyPostDetail> mGetCompanyPostDetailUseCaseProvider;

  private final Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CompanyPostDetailPresenter_Factory(
      Provider<GetCompanyPostDetail> mGetCompanyPostDetailUseCaseProvider,
      Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mGetCompanyPostDetailUseCaseProvider = mGetCompanyPostDetailUseCaseProvider;
    this.mGetUrlWithUserDataProvider = mGetUrlWithUserDataProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public CompanyPostDetailPresenter get() {
    // Every call fetches all three dependencies again and constructs a new presenter; nothing here
    // caches the result, so whether instances are shared depends only on the providers passed in.
    return newInstance(mGetCompanyPostDetailUseCaseProvider.get(), mGetUrlWithUserDataProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static CompanyPostDetailPresenter_Factory create(
      javax.inject.Provider<GetCompanyPostDetail> mGetCompanyPostDetailUseCaseProvider,
      javax.inject.Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CompanyPostDetailPresenter_Factory(Providers.asDaggerProvider(mGetCompanyPostDetailUseCaseProvider), Providers.asDaggerProvider(mGetUrlWithUserDataProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static CompanyPostDetailPresenter_Factory create(
      Provider<GetCompanyPostDetail> mGetCompanyPostDetailUseCaseProvider,
      Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CompanyPostDetailPresenter_Factory(mGetCompanyPostDetailUseCaseProvider, mGetUrlWithUserDataProvider, firebaseAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter directly without any
   * provider; get also routes through here, so both paths use the same constructor call.
   */
  public static CompanyPostDetailPresenter newInstance(
      GetCompanyPostDetail mGetCompanyPostDetailUseCase, GetUrlWithUserData mGetUrlWithUserData,
      FirebaseAnalytics firebaseAnalytics) {
    return new CompanyPostDetailPresenter(mGetCompanyPostDetailUseCase, mGetUrlWithUserData, firebaseAnalytics);
  }
}
