/*
 * Supplies ApplyPresenter instances by holding one provider per constructor dependency and asking
 * all five whenever get runs. The create overloads only decide how the providers are stored:
 * javax.inject ones are wrapped first, and Dagger ones are kept as they are. newInstance is the
 * single place the constructor is called. A new dependency therefore needs a field, a constructor
 * parameter, a parameter in both create overloads and an argument there, all in the same order.
 */
package com.m104.presentation.feature.apply.navigate;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.GetApplyForm;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.feature.apply.model.DataState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyPresenter_Factory implements Factory<ApplyPresenter> {
  // Each field is final and set once in the constructor. None is read until get is called, so a
  // provider that cannot produce its value fails only at that point.
  private final Provider<GetApplyForm> mGetApplyFormUseCaseProvider;

  private final Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider;

  // Held like the others; whether one DataState is shared between presenters depends on how its
  // provider was scoped, not on this factory.
  private final Provider<DataState> mDataStateProvider;

  public ApplyPresenter_Factory(Provider<GetApplyForm> mGetApplyFormUseCaseProvider,
      Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
      Provider<DataState> mDataStateProvider) {
    this.mGetApplyFormUseCaseProvider = mGetApplyFormUseCaseProvider;
    this.mGetFirebaseJobInfoActionProvider = mGetFirebaseJobInfoActionProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mCategoryUseCaseProvider = mCategoryUseCaseProvider;
    this.mDataStateProvider = mDataStateProvider;
  }

  @Override
  public ApplyPresenter get() {
    // Arguments are fetched left to right in constructor order. Each get on a provider may create
    // a new object, so two presenters from this factory need not share their use cases.
    return newInstance(mGetApplyFormUseCaseProvider.get(), mGetFirebaseJobInfoActionProvider.get(), mFirebaseAnalyticsProvider.get(), mCategoryUseCaseProvider.get(), mDataStateProvider.get());
  }

  public static ApplyPresenter_Factory create(
      javax.inject.Provider<GetApplyForm> mGetApplyFormUseCaseProvider,
      javax.inject.Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider,
      javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      javax.inject.Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
      javax.inject.Provider<DataState> mDataStateProvider) {
    // Wrapping with Providers.asDaggerProvider lets callers holding only javax.inject providers
    // reach the same constructor as the Dagger-typed overload below.
    return new ApplyPresenter_Factory(Providers.asDaggerProvider(mGetApplyFormUseCaseProvider), Providers.asDaggerProvider(mGetFirebaseJobInfoActionProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(mCategoryUseCaseProvider), Providers.asDaggerProvider(mDataStateProvider));
  }

  public static ApplyPresenter_Factory create(
      Provider<GetApplyForm> mGetApplyFormUseCaseProvider,
      Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
      Provider<DataState> mDataStateProvider) {
    return new ApplyPresenter_Factory(mGetApplyFormUseCaseProvider, mGetFirebaseJobInfoActionProvider, mFirebaseAnalyticsProvider, mCategoryUseCaseProvider, mDataStateProvider);
  }

  public static ApplyPresenter newInstance(GetApplyForm mGetApplyFormUseCase,
      GetFirebaseJobInfoAction mGetFirebaseJobInfoAction,
      FirebaseAnalytics mFirebaseAnalytics, GetSearchFilterOptionsByKey mCategoryUseCase,
      DataState mDataState) {
    return new ApplyPresenter(mGetApplyFormUseCase, mGetFirebaseJobInfoAction, mFirebaseAnalytics, mCategoryUseCase, mDataState);
  }
}
