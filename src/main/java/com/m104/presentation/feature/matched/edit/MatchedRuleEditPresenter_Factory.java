/*
 * Builds a MatchedRuleEditPresenter for dependency injection from nine use-case providers. The
 * factory holds one provider per constructor argument. Each get() pulls a value from every
 * provider and passes them by position to newInstance, which calls the presenter's constructor.
 * The two create overloads accept either javax.inject or dagger.internal providers and both end in
 * the same constructor, so callers on either API get the same behaviour. Apart from the stored
 * providers nothing is kept between calls, and nothing is cached: every get() returns a new
 * presenter.
 */
package com.m104.presentation.feature.matched.edit;

import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.matched.interactor.DeleteMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedNotifyFrequency;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedResumeList;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleByResume;
import com.m104.presentation.domain.function.matched.interactor.GetMatchedRuleDetail;
import com.m104.presentation.domain.function.matched.interactor.InsertMatchedRule;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchedRule;
import com.m104.presentation.domain.function.search.interactor.GetSearchHistory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchedRuleEditPresenter_Factory implements Factory<MatchedRuleEditPresenter> {
  // The provider fields are final and set once in the constructor. Their order mirrors the
  // presenter's constructor parameters, which get() relies on when it reads them one by one.
  private final Provider<GetMatchedRuleDetail> getMatchedRuleDetailProvider;

  private final Provider<GetMatchedResumeList> getMatchedResumeListProvider;

  private final Provider<GetMatchedRuleByResume> getMatchedRuleByResumeProvider;

  private final Provider<InsertMatchedRule> insertMatchedRuleUseCaseProvider;

  private final Provider<UpdateMatchedRule> updateMatchedRuleUseCaseProvider;

  private final Provider<DeleteMatchedRule> deleteMatchedRuleUseCaseProvider;

  private final Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider;

  private final Provider<GetMatchedNotifyFrequency> getMatchedNotifyFrequencyProvider;

  private final Provider<GetSearchHistory> getSearchHistoryUseCaseProvider;

  // Stores the providers without calling them, so no use case is created until get() runs. A null
  // provider is not checked here; it only fails, with a NullPointerException, when get()
  // dereferences it.
  public MatchedRuleEditPresenter_Factory(Provider<GetMatchedRuleDetail> getMatchedRuleDetailProvider,
      Provider<GetMatchedResumeList> getMatchedResumeListProvider,
      Provider<GetMatchedRuleByResume> getMatchedRuleByResumeProvider,
      Provider<InsertMatchedRule> insertMatchedRuleUseCaseProvider,
      Provider<UpdateMatchedRule> updateMatchedRuleUseCaseProvider,
      Provider<DeleteMatchedRule> deleteMatchedRuleUseCaseProvider,
      Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider,
      Provider<GetMatchedNotifyFrequency> getMatchedNotifyFrequencyProvider,
      Provider<GetSearchHistory> getSearchHistoryUseCaseProvider) {
    this.getMatchedRuleDetailProvider = getMatchedRuleDetailProvider;
    this.getMatchedResumeListProvider = getMatchedResumeListProvider;
    this.getMatchedRuleByResumeProvider = getMatchedRuleByResumeProvider;
    this.insertMatchedRuleUseCaseProvider = insertMatchedRuleUseCaseProvider;
    this.updateMatchedRuleUseCaseProvider = updateMatchedRuleUseCaseProvider;
    this.deleteMatchedRuleUseCaseProvider = deleteMatchedRuleUseCaseProvider;
    this.getSearchFilterOptionsByKeyProvider = getSearchFilterOptionsByKeyProvider;
    this.getMatchedNotifyFrequencyProvider = getMatchedNotifyFrequencyProvider;
    this.getSearchHistoryUseCaseProvider = getSearchHistoryUseCaseProvider;
  }

  // Resolves all nine dependencies in declaration order on every call and hands them to
  // newInstance. Two calls therefore give two distinct presenters, even if a provider returns the
  // same use-case object both times.
  @Override
  public MatchedRuleEditPresenter get() {
    return newInstance(getMatchedRuleDetailProvider.get(), getMatchedResumeListProvider.get(), getMatchedRuleByResumeProvider.get(), insertMatchedRuleUseCaseProvider.get(), updateMatchedRuleUseCaseProvider.get(), deleteMatchedRuleUseCaseProvider.get(), getSearchFilterOptionsByKeyProvider.get(), getMatchedNotifyFrequencyProvider.get(), getSearchHistoryUseCaseProvider.get());
  }

  // Adapts each javax.inject.Provider with Providers.asDaggerProvider so every stored field has
  // the same provider type. The wrapping keeps the argument order, so the first javax provider
  // still feeds GetMatchedRuleDetail.
  public static MatchedRuleEditPresenter_Factory create(
      javax.inject.Provider<GetMatchedRuleDetail> getMatchedRuleDetailProvider,
      javax.inject.Provider<GetMatchedResumeList> getMatchedResumeListProvider,
      javax.inject.Provider<GetMatchedRuleByResume> getMatchedRuleByResumeProvider,
      javax.inject.Provider<InsertMatchedRule> insertMatchedRuleUseCaseProvider,
      javax.inject.Provider<UpdateMatchedRule> updateMatchedRuleUseCaseProvider,
      javax.inject.Provider<DeleteMatchedRule> deleteMatchedRuleUseCaseProvider,
      javax.inject.Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider,
      javax.inject.Provider<GetMatchedNotifyFrequency> getMatchedNotifyFrequencyProvider,
      javax.inject.Provider<GetSearchHistory> getSearchHistoryUseCaseProvider) {
    return new MatchedRuleEditPresenter_Factory(Providers.asDaggerProvider(getMatchedRuleDetailProvider), Providers.asDaggerProvider(getMatchedResumeListProvider), Providers.asDaggerProvider(getMatchedRuleByResumeProvider), Providers.asDaggerProvider(insertMatchedRuleUseCaseProvider), Providers.asDaggerProvider(updateMatchedRuleUseCaseProvider), Providers.asDaggerProvider(deleteMatchedRuleUseCaseProvider), Providers.asDaggerProvider(getSearchFilterOptionsByKeyProvider), Providers.asDaggerProvider(getMatchedNotifyFrequencyProvider), Providers.asDaggerProvider(getSearchHistoryUseCaseProvider));
  }

  // Takes providers that already have the dagger.internal type and passes them straight to the
  // constructor without wrapping.
  public static MatchedRuleEditPresenter_Factory create(
      Provider<GetMatchedRuleDetail> getMatchedRuleDetailProvider,
      Provider<GetMatchedResumeList> getMatchedResumeListProvider,
      Provider<GetMatchedRuleByResume> getMatchedRuleByResumeProvider,
      Provider<InsertMatchedRule> insertMatchedRuleUseCaseProvider,
      Provider<UpdateMatchedRule> updateMatchedRuleUseCaseProvider,
      Provider<DeleteMatchedRule> deleteMatchedRuleUseCaseProvider,
      Provider<GetSearchFilterOptionsByKey> getSearchFilterOptionsByKeyProvider,
      Provider<GetMatchedNotifyFrequency> getMatchedNotifyFrequencyProvider,
      Provider<GetSearchHistory> getSearchHistoryUseCaseProvider) {
    return new MatchedRuleEditPresenter_Factory(getMatchedRuleDetailProvider, getMatchedResumeListProvider, getMatchedRuleByResumeProvider, insertMatchedRuleUseCaseProvider, updateMatchedRuleUseCaseProvider, deleteMatchedRuleUseCaseProvider, getSearchFilterOptionsByKeyProvider, getMatchedNotifyFrequencyProvider, getSearchHistoryUseCaseProvider);
  }

  // Static entry that bypasses providers, for a caller that already holds the nine use cases. The
  // arguments reach the presenter constructor in exactly this order. Because all nine types
  // differ, swapping two arguments fails to compile instead of wiring the wrong dependency.
  public static MatchedRuleEditPresenter newInstance(
      GetMatchedRuleDetail getMatchedRuleDetail, GetMatchedResumeList getMatchedResumeList,
      GetMatchedRuleByResume getMatchedRuleByResume,
      InsertMatchedRule insertMatchedRuleUseCase, UpdateMatchedRule updateMatchedRuleUseCase,
      DeleteMatchedRule deleteMatchedRuleUseCase,
      GetSearchFilterOptionsByKey getSearchFilterOptionsByKey,
      GetMatchedNotifyFrequency getMatchedNotifyFrequency,
      GetSearchHistory getSearchHistoryUseCase) {
    return new MatchedRuleEditPresenter(getMatchedRuleDetail, getMatchedResumeList, getMatchedRuleByResume, insertMatchedRuleUseCase, updateMatchedRuleUseCase, deleteMatchedRuleUseCase, getSearchFilterOptionsByKey, getMatchedNotifyFrequency, getSearchHistoryUseCase);
  }
}
