/*
 * Assembles an ExpEditPresenter from nine dependencies: the add, get, remove and update experience
 * use cases, two autocomplete lookups, recommended skill tags, a ResumeSampleHelper and
 * FirebaseAnalytics. Each dependency sits behind its own provider. get asks all nine and forwards
 * the results in a fixed order to newInstance, which calls the presenter constructor. The two
 * create overloads accept Dagger or javax.inject providers, wrapping the latter through
 * Providers.asDaggerProvider. No instance is cached here, so every get yields a new presenter.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete;
import com.m104.presentation.feature.c_profile.domain.interactor.Exp;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRecommendSkillTags;
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExpEditPresenter_Factory implements Factory<ExpEditPresenter> {
  /**
   * There is one provider per Exp operation: Add, Get, Remove and Update are each a separate
   * nested type with its own field.
   */
  private final Provider<Exp.Add> addExpProvider;

  private final Provider<Exp.Get> getExpProvider;

  private final Provider<Exp.Remove> removeExpProvider;

  private final Provider<Exp.Update> updateExpProvider;

  /**
   * The two AutoComplete providers also have distinct nested types, one for skill names and one
   * for company detail data.
   */
  private final Provider<AutoComplete.GetSkillName> getSkillNameACProvider;

  private final Provider<AutoComplete.GetCompanyDetailData> getCompanyDetailACUseCaseProvider;

  private final Provider<GetRecommendSkillTags> getRecommendSkillTagsProvider;

  private final Provider<ResumeSampleHelper> resumeSampleHelperProvider;

  /**
   * FirebaseAnalytics comes from the Firebase library; the factory only forwards whatever instance
   * the provider returns.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public ExpEditPresenter_Factory(Provider<Exp.Add> addExpProvider,
      Provider<Exp.Get> getExpProvider, Provider<Exp.Remove> removeExpProvider,
      Provider<Exp.Update> updateExpProvider,
      Provider<AutoComplete.GetSkillName> getSkillNameACProvider,
      Provider<AutoComplete.GetCompanyDetailData> getCompanyDetailACUseCaseProvider,
      Provider<GetRecommendSkillTags> getRecommendSkillTagsProvider,
      Provider<ResumeSampleHelper> resumeSampleHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.addExpProvider = addExpProvider;
    this.getExpProvider = getExpProvider;
    this.removeExpProvider = removeExpProvider;
    this.updateExpProvider = updateExpProvider;
    this.getSkillNameACProvider = getSkillNameACProvider;
    this.getCompanyDetailACUseCaseProvider = getCompanyDetailACUseCaseProvider;
    this.getRecommendSkillTagsProvider = getRecommendSkillTagsProvider;
    this.resumeSampleHelperProvider = resumeSampleHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ExpEditPresenter get() {
    // Every provider is called on each get, in declaration order. Whether two presenters share a
    // use case depends on that provider's scope, not on this factory.
    return newInstance(addExpProvider.get(), getExpProvider.get(), removeExpProvider.get(), updateExpProvider.get(), getSkillNameACProvider.get(), getCompanyDetailACUseCaseProvider.get(), getRecommendSkillTagsProvider.get(), resumeSampleHelperProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ExpEditPresenter_Factory create(
      javax.inject.Provider<Exp.Add> addExpProvider,
      javax.inject.Provider<Exp.Get> getExpProvider,
      javax.inject.Provider<Exp.Remove> removeExpProvider,
      javax.inject.Provider<Exp.Update> updateExpProvider,
      javax.inject.Provider<AutoComplete.GetSkillName> getSkillNameACProvider,
      javax.inject.Provider<AutoComplete.GetCompanyDetailData> getCompanyDetailACUseCaseProvider,
      javax.inject.Provider<GetRecommendSkillTags> getRecommendSkillTagsProvider,
      javax.inject.Provider<ResumeSampleHelper> resumeSampleHelperProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Each javax.inject provider is wrapped individually, and the order must match the
    // constructor's parameter order.
    return new ExpEditPresenter_Factory(Providers.asDaggerProvider(addExpProvider), Providers.asDaggerProvider(getExpProvider), Providers.asDaggerProvider(removeExpProvider), Providers.asDaggerProvider(updateExpProvider), Providers.asDaggerProvider(getSkillNameACProvider), Providers.asDaggerProvider(getCompanyDetailACUseCaseProvider), Providers.asDaggerProvider(getRecommendSkillTagsProvider), Providers.asDaggerProvider(resumeSampleHelperProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static ExpEditPresenter_Factory create(Provider<Exp.Add> addExpProvider,
      Provider<Exp.Get> getExpProvider, Provider<Exp.Remove> removeExpProvider,
      Provider<Exp.Update> updateExpProvider,
      Provider<AutoComplete.GetSkillName> getSkillNameACProvider,
      Provider<AutoComplete.GetCompanyDetailData> getCompanyDetailACUseCaseProvider,
      Provider<GetRecommendSkillTags> getRecommendSkillTagsProvider,
      Provider<ResumeSampleHelper> resumeSampleHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Passes the Dagger providers through unchanged.
    return new ExpEditPresenter_Factory(addExpProvider, getExpProvider, removeExpProvider, updateExpProvider, getSkillNameACProvider, getCompanyDetailACUseCaseProvider, getRecommendSkillTagsProvider, resumeSampleHelperProvider, firebaseAnalyticsProvider);
  }

  public static ExpEditPresenter newInstance(Exp.Add addExp, Exp.Get getExp, Exp.Remove removeExp,
      Exp.Update updateExp, AutoComplete.GetSkillName getSkillNameAC,
      AutoComplete.GetCompanyDetailData getCompanyDetailACUseCase,
      GetRecommendSkillTags getRecommendSkillTags, ResumeSampleHelper resumeSampleHelper,
      FirebaseAnalytics firebaseAnalytics) {
    // Arguments reach the presenter constructor in field order. newInstance is also the route for
    // callers that already hold all nine dependencies.
    return new ExpEditPresenter(addExp, getExp, removeExp, updateExp, getSkillNameAC, getCompanyDetailACUseCase, getRecommendSkillTags, resumeSampleHelper, firebaseAnalytics);
  }
}
