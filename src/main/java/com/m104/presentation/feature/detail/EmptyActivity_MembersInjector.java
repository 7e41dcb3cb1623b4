/*
 * Dagger members injector for EmptyActivity: sets its injected fields (mCategoryUseCase, mGetSimilarJobUseCase, mGetSimilarCompanyUseCase, mFirebaseAnalytics, mSaveJobUseCase, mGetFirebaseJobInfoAction, mUnsaveJobUseCase, updateFocusCompanyStatus) from the stored providers.
 */
package com.m104.presentation.feature.detail;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.company.interactor.model.GetSimilarCompany;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The providers are stored once and reused for every EmptyActivity this injector handles. Apart
 * from them the injector keeps no state.
 */
public final class EmptyActivity_MembersInjector implements MembersInjector<EmptyActivity> {
  /**
   * The order of fields, constructor parameters, create parameters and injectMembers lines is the
   * same. A new dependency needs a field, a parameter in the constructor and in both create
   * overloads, a line in injectMembers and its own static inject method.
   */
  private final Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider;

  private final Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider;

  private final Provider<GetSimilarCompany> mGetSimilarCompanyUseCaseProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<SaveJobUseCase> mSaveJobUseCaseProvider;

  private final Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider;

  private final Provider<UnsaveJobUseCase> mUnsaveJobUseCaseProvider;

  private final Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider;

  /**
   * No provider is null-checked here. A null one surfaces as a NullPointerException when
   * injectMembers first calls it.
   */
  public EmptyActivity_MembersInjector(Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, Provider<GetSimilarCompany> mGetSimilarCompanyUseCaseProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, Provider<UnsaveJobUseCase> mUnsaveJobUseCaseProvider, Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider) {
    this.mCategoryUseCaseProvider = mCategoryUseCaseProvider;
    this.mGetSimilarJobUseCaseProvider = mGetSimilarJobUseCaseProvider;
    this.mGetSimilarCompanyUseCaseProvider = mGetSimilarCompanyUseCaseProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mSaveJobUseCaseProvider = mSaveJobUseCaseProvider;
    this.mGetFirebaseJobInfoActionProvider = mGetFirebaseJobInfoActionProvider;
    this.mUnsaveJobUseCaseProvider = mUnsaveJobUseCaseProvider;
    this.updateFocusCompanyStatusProvider = updateFocusCompanyStatusProvider;
  }

  /**
   * Stores dagger Providers unchanged. Java chooses this overload when all eight arguments are
   * already dagger Providers.
   */
  public static MembersInjector<EmptyActivity> create(Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, Provider<GetSimilarCompany> mGetSimilarCompanyUseCaseProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, Provider<UnsaveJobUseCase> mUnsaveJobUseCaseProvider, Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider) {
    return new EmptyActivity_MembersInjector(mCategoryUseCaseProvider, mGetSimilarJobUseCaseProvider, mGetSimilarCompanyUseCaseProvider, mFirebaseAnalyticsProvider, mSaveJobUseCaseProvider, mGetFirebaseJobInfoActionProvider, mUnsaveJobUseCaseProvider, updateFocusCompanyStatusProvider);
  }

  /**
   * Adapts every javax.inject.Provider with Providers.asDaggerProvider, so both overloads yield an
   * injector holding dagger Providers.
   */
  public static MembersInjector<EmptyActivity> create(javax.inject.Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, javax.inject.Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, javax.inject.Provider<GetSimilarCompany> mGetSimilarCompanyUseCaseProvider, javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, javax.inject.Provider<SaveJobUseCase> mSaveJobUseCaseProvider, javax.inject.Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, javax.inject.Provider<UnsaveJobUseCase> mUnsaveJobUseCaseProvider, javax.inject.Provider<UpdateFocusCompanyStatus> updateFocusCompanyStatusProvider) {
    return new EmptyActivity_MembersInjector(Providers.asDaggerProvider(mCategoryUseCaseProvider), Providers.asDaggerProvider(mGetSimilarJobUseCaseProvider), Providers.asDaggerProvider(mGetSimilarCompanyUseCaseProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(mSaveJobUseCaseProvider), Providers.asDaggerProvider(mGetFirebaseJobInfoActionProvider), Providers.asDaggerProvider(mUnsaveJobUseCaseProvider), Providers.asDaggerProvider(updateFocusCompanyStatusProvider));
  }

  @Override
  public void injectMembers(EmptyActivity instance) {
    // Fields are filled from top to bottom, each value fetched just before it is assigned. If,
    // say, mSaveJobUseCaseProvider throws, the category, similar job, similar company and
    // analytics fields are already set, and the last three keep their previous values.
    injectMCategoryUseCase(instance, mCategoryUseCaseProvider.get());
    injectMGetSimilarJobUseCase(instance, mGetSimilarJobUseCaseProvider.get());
    injectMGetSimilarCompanyUseCase(instance, mGetSimilarCompanyUseCaseProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMSaveJobUseCase(instance, mSaveJobUseCaseProvider.get());
    injectMGetFirebaseJobInfoAction(instance, mGetFirebaseJobInfoActionProvider.get());
    injectMUnsaveJobUseCase(instance, mUnsaveJobUseCaseProvider.get());
    injectUpdateFocusCompanyStatus(instance, updateFocusCompanyStatusProvider.get());
  }

  /**
   * Each static inject method writes exactly one field with no null check. A null instance raises
   * NullPointerException, and the field must be non-private because this class assigns it
   * directly.
   */
  public static void injectMCategoryUseCase(EmptyActivity instance, GetSearchFilterOptionsByKey mCategoryUseCase) {
    instance.mCategoryUseCase = mCategoryUseCase;
  }

  /**
   * The static methods can also be called alone to set a single field with a value already in
   * hand, without going through any provider.
   */
  public static void injectMGetSimilarJobUseCase(EmptyActivity instance, GetSimilarJob mGetSimilarJobUseCase) {
    instance.mGetSimilarJobUseCase = mGetSimilarJobUseCase;
  }

  public static void injectMGetSimilarCompanyUseCase(EmptyActivity instance, GetSimilarCompany mGetSimilarCompanyUseCase) {
    instance.mGetSimilarCompanyUseCase = mGetSimilarCompanyUseCase;
  }

  /**
   * FirebaseAnalytics reaches the activity through its provider like the use cases. It is set
   * fourth, after the three lookup use cases.
   */
  public static void injectMFirebaseAnalytics(EmptyActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  /**
   * The save and unsave use cases have separate providers and separate inject methods, so either
   * can be changed without affecting the other.
   */
  public static void injectMSaveJobUseCase(EmptyActivity instance, SaveJobUseCase mSaveJobUseCase) {
    instance.mSaveJobUseCase = mSaveJobUseCase;
  }

  public static void injectMGetFirebaseJobInfoAction(EmptyActivity instance, GetFirebaseJobInfoAction mGetFirebaseJobInfoAction) {
    instance.mGetFirebaseJobInfoAction = mGetFirebaseJobInfoAction;
  }

  public static void injectMUnsaveJobUseCase(EmptyActivity instance, UnsaveJobUseCase mUnsaveJobUseCase) {
    instance.mUnsaveJobUseCase = mUnsaveJobUseCase;
  }

  /**
   * This is the last of the eight assignments. It runs only if every earlier provider call in
   * injectMembers returned without throwing.
   */
  public static void injectUpdateFocusCompanyStatus(EmptyActivity instance, UpdateFocusCompanyStatus updateFocusCompanyStatus) {
    instance.updateFocusCompanyStatus = updateFocusCompanyStatus;
  }
}
