/*
 * Injects the presenter into a ResumeAnalysisImprovementSuggestionsDialogFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the presenter field directly.
 */
package com.m104.presentation.feature.resume_analysis_improvement;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps a single presenter provider and writes what it yields into the dialog fragment's presenter
 * field. Both create overloads build the same injector, but the javax.inject one first adapts its
 * argument with Providers.asDaggerProvider.
 */
public final class ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector implements MembersInjector<ResumeAnalysisImprovementSuggestionsDialogFragment> {
  private final Provider<ResumeAnalysisImprovementSuggestionsPresenter> presenterProvider;

  public ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector(Provider<ResumeAnalysisImprovementSuggestionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResumeAnalysisImprovementSuggestionsDialogFragment> create(Provider<ResumeAnalysisImprovementSuggestionsPresenter> presenterProvider) {
    return new ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<ResumeAnalysisImprovementSuggestionsDialogFragment> create(javax.inject.Provider<ResumeAnalysisImprovementSuggestionsPresenter> presenterProvider) {
    return new ResumeAnalysisImprovementSuggestionsDialogFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(ResumeAnalysisImprovementSuggestionsDialogFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller can set the field without an injector; it assigns directly, so the field
   * must be visible to this package.
   */
  public static void injectPresenter(ResumeAnalysisImprovementSuggestionsDialogFragment instance, ResumeAnalysisImprovementSuggestionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
