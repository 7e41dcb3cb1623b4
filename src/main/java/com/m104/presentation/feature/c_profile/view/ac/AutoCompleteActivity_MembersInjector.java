/*
 * Dagger member injector for AutoCompleteActivity: it keeps four providers and, whenever
 * injectMembers runs, asks each one for an instance and writes it straight into the matching
 * activity field. The two create factories build the same injector. One takes Dagger's own
 * Provider type. The other takes javax.inject.Provider and first adapts each argument with
 * Providers.asDaggerProvider. The static inject methods set one field each, so a caller can assign
 * a single dependency without building the whole injector.
 */
package com.m104.presentation.feature.c_profile.view.ac;

import com.m104.presentation.feature.c_profile.domain.interactor.AutoComplete;
import com.m104.presentation.feature.c_profile.domain.interactor.Skill;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutoCompleteActivity_MembersInjector implements MembersInjector<AutoCompleteActivity> {
  /**
   * Providers are stored rather than values, so nothing is requested until injectMembers runs, and
   * each injection calls get() again.
   */
  private final Provider<AutoComplete.GetCompanyName> getCompanyNameACProvider;

  private final Provider<AutoComplete.GetJobTitle> getJobTitleACProvider;

  private final Provider<AutoComplete.GetSkillName> getSkillNameACProvider;

  private final Provider<Skill.Suggestion> getSkillSuggestionProvider;

  public AutoCompleteActivity_MembersInjector(
      Provider<AutoComplete.GetCompanyName> getCompanyNameACProvider,
      Provider<AutoComplete.GetJobTitle> getJobTitleACProvider,
      Provider<AutoComplete.GetSkillName> getSkillNameACProvider,
      Provider<Skill.Suggestion> getSkillSuggestionProvider) {
    this.getCompanyNameACProvider = getCompanyNameACProvider;
    this.getJobTitleACProvider = getJobTitleACProvider;
    this.getSkillNameACProvider = getSkillNameACProvider;
    this.getSkillSuggestionProvider = getSkillSuggestionProvider;
  }

  public static MembersInjector<AutoCompleteActivity> create(
      Provider<AutoComplete.GetCompanyName> getCompanyNameACProvider,
      Provider<AutoComplete.GetJobTitle> getJobTitleACProvider,
      Provider<AutoComplete.GetSkillName> getSkillNameACProvider,
      Provider<Skill.Suggestion> getSkillSuggestionProvider) {
    // Arguments are passed through in the order the constructor declares, and that order must
    // match the four fields.
    return new AutoCompleteActivity_MembersInjector(getCompanyNameACProvider, getJobTitleACProvider, getSkillNameACProvider, getSkillSuggestionProvider);
  }

  public static MembersInjector<AutoCompleteActivity> create(
      javax.inject.Provider<AutoComplete.GetCompanyName> getCompanyNameACProvider,
      javax.inject.Provider<AutoComplete.GetJobTitle> getJobTitleACProvider,
      javax.inject.Provider<AutoComplete.GetSkillName> getSkillNameACProvider,
      javax.inject.Provider<Skill.Suggestion> getSkillSuggestionProvider) {
    // Each javax.inject.Provider is wrapped so the constructor only ever receives Dagger's own
    // Provider type.
    return new AutoCompleteActivity_MembersInjector(Providers.asDaggerProvider(getCompanyNameACProvider), Providers.asDaggerProvider(getJobTitleACProvider), Providers.asDaggerProvider(getSkillNameACProvider), Providers.asDaggerProvider(getSkillSuggestionProvider));
  }

  @Override
  public void injectMembers(AutoCompleteActivity instance) {
    // Fields are assigned one after another in this order, so if a later get() throws, the earlier
    // fields stay set on the activity.
    injectGetCompanyNameAC(instance, getCompanyNameACProvider.get());
    injectGetJobTitleAC(instance, getJobTitleACProvider.get());
    injectGetSkillNameAC(instance, getSkillNameACProvider.get());
    injectGetSkillSuggestion(instance, getSkillSuggestionProvider.get());
  }

  public static void injectGetCompanyNameAC(
      AutoCompleteActivity instance, AutoComplete.GetCompanyName getCompanyNameAC) {
    // Writes the field directly, which requires getCompanyNameAC in AutoCompleteActivity to be
    // non-private and visible from this package.
    instance.getCompanyNameAC = getCompanyNameAC;
  }

  public static void injectGetJobTitleAC(
      AutoCompleteActivity instance, AutoComplete.GetJobTitle getJobTitleAC) {
    instance.getJobTitleAC = getJobTitleAC;
  }

  public static void injectGetSkillNameAC(
      AutoCompleteActivity instance, AutoComplete.GetSkillName getSkillNameAC) {
    instance.getSkillNameAC = getSkillNameAC;
  }

  public static void injectGetSkillSuggestion(
      AutoCompleteActivity instance, Skill.Suggestion getSkillSuggestion) {
    // Skill.Suggestion comes from a different interactor class than the three AutoComplete types,
    // but it is injected the same way.
    instance.getSkillSuggestion = getSkillSuggestion;
  }
}
