/*
 * Sets the single mGetMasterResumeRequirementUseCase field of a PreferenceWizardV2Activity from a
 * stored provider. Either create overload builds the injector. injectMembers asks the provider for
 * one MasterResumeRequirementUseCase.Get per call and passes it to the static setter, which can
 * also be used by itself.
 */
package com.m104.presentation.feature.pref_wizard;

import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferenceWizardV2Activity_MembersInjector implements MembersInjector<PreferenceWizardV2Activity> {
  private final Provider<MasterResumeRequirementUseCase.Get> mGetMasterResumeRequirementUseCaseProvider;

  public PreferenceWizardV2Activity_MembersInjector(
      Provider<MasterResumeRequirementUseCase.Get> mGetMasterResumeRequirementUseCaseProvider) {
    this.mGetMasterResumeRequirementUseCaseProvider = mGetMasterResumeRequirementUseCaseProvider;
  }

  public static MembersInjector<PreferenceWizardV2Activity> create(
      Provider<MasterResumeRequirementUseCase.Get> mGetMasterResumeRequirementUseCaseProvider) {
    return new PreferenceWizardV2Activity_MembersInjector(mGetMasterResumeRequirementUseCaseProvider);
  }

  /**
   * javax.inject variant; the argument is adapted with Providers.asDaggerProvider before being
   * stored, so both overloads end in the same constructor.
   */
  public static MembersInjector<PreferenceWizardV2Activity> create(
      javax.inject.Provider<MasterResumeRequirementUseCase.Get> mGetMasterResumeRequirementUseCaseProvider) {
    return new PreferenceWizardV2Activity_MembersInjector(Providers.asDaggerProvider(mGetMasterResumeRequirementUseCaseProvider));
  }

  @Override
  public void injectMembers(PreferenceWizardV2Activity instance) {
    injectMGetMasterResumeRequirementUseCase(instance, mGetMasterResumeRequirementUseCaseProvider.get());
  }

  public static void injectMGetMasterResumeRequirementUseCase(
      PreferenceWizardV2Activity instance, MasterResumeRequirementUseCase.Get mGetMasterResumeRequirementUseCase) {
    // Direct assignment, so the activity field must be visible from this package; the value is
    // stored without any check.
    instance.mGetMasterResumeRequirementUseCase = mGetMasterResumeRequirementUseCase;
  }
}
