/*
 * Builds CallHistoryThreadDetailPresenter objects for the dependency graph. It keeps one provider
 * for each of the presenter's six constructor arguments. get asks every provider for a value and
 * passes the values in constructor order to newInstance, which calls the package-private
 * constructor; this works because the class shares the presenter's package. The two create
 * overloads differ only in provider type: javax.inject providers are wrapped first, while dagger
 * providers are used as given.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThreadDetail;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallHistoryThreadDetailPresenter_Factory implements Factory<CallHistoryThreadDetailPresenter> {
  /**
   * Each provider field matches one constructor parameter, in the same order as the presenter's
   * constructor.
   */
  private final Provider<GetCallHistoryThreadDetail> getCallHistoryThreadDetailProvider;

  private final Provider<SaveJobUseCase> saveJobUseCaseProvider;

  private final Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider;

  private final Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

  public CallHistoryThreadDetailPresenter_Factory(
      Provider<GetCallHistoryThreadDetail> getCallHistoryThreadDetailProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider,
      Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider,
      Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider) {
    this.getCallHistoryThreadDetailProvider = getCallHistoryThreadDetailProvider;
    this.saveJobUseCaseProvider = saveJobUseCaseProvider;
    this.unsaveJobUseCaseProvider = unsaveJobUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.getFirebaseJobInfoActionProvider = getFirebaseJobInfoActionProvider;
  }

  /**
   * Every call builds a new presenter with whatever instances the providers return at that moment.
   * Whether those are shared depends on how each provider is scoped.
   */
  @Override
  public CallHistoryThreadDetailPresenter get() {
    return newInstance(getCallHistoryThreadDetailProvider.get(), saveJobUseCaseProvider.get(), unsaveJobUseCaseProvider.get(), firebaseAnalyticsProvider.get(), categoryUseCaseProvider.get(), getFirebaseJobInfoActionProvider.get());
  }

  /**
   * Takes standard javax.inject providers and wraps each with Providers.asDaggerProvider before
   * building the factory.
   */
  public static CallHistoryThreadDetailPresenter_Factory create(
      javax.inject.Provider<GetCallHistoryThreadDetail> getCallHistoryThreadDetailProvider,
      javax.inject.Provider<SaveJobUseCase> saveJobUseCaseProvider,
      javax.inject.Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider,
      javax.inject.Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider) {
    return new CallHistoryThreadDetailPresenter_Factory(Providers.asDaggerProvider(getCallHistoryThreadDetailProvider), Providers.asDaggerProvider(saveJobUseCaseProvider), Providers.asDaggerProvider(unsaveJobUseCaseProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(categoryUseCaseProvider), Providers.asDaggerProvider(getFirebaseJobInfoActionProvider));
  }

  /**
   * Takes dagger providers and passes them straight to the constructor without wrapping.
   */
  public static CallHistoryThreadDetailPresenter_Factory create(
      Provider<GetCallHistoryThreadDetail> getCallHistoryThreadDetailProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider,
      Provider<UnsaveJobUseCase> unsaveJobUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider,
      Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider) {
    return new CallHistoryThreadDetailPresenter_Factory(getCallHistoryThreadDetailProvider, saveJobUseCaseProvider, unsaveJobUseCaseProvider, firebaseAnalyticsProvider, categoryUseCaseProvider, getFirebaseJobInfoActionProvider);
  }

  /**
   * Builds a presenter directly from ready values, without providers; get also goes through here.
   */
  public static CallHistoryThreadDetailPresenter newInstance(
      GetCallHistoryThreadDetail getCallHistoryThreadDetail, SaveJobUseCase saveJobUseCase,
      UnsaveJobUseCase unsaveJobUseCase, FirebaseAnalytics firebaseAnalytics,
      GetSearchFilterOptionsByKey categoryUseCase,
      GetFirebaseJobInfoAction getFirebaseJobInfoAction) {
    return new CallHistoryThreadDetailPresenter(getCallHistoryThreadDetail, saveJobUseCase, unsaveJobUseCase, firebaseAnalytics, categoryUseCase, getFirebaseJobInfoAction);
  }
}
