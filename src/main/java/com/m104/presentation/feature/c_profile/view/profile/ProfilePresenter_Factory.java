/*
 * Dagger factory for ProfilePresenter. It holds one provider per constructor argument (profile
 * get and update, layout config, background delete and uploads, account center, preview data,
 * resume sample helper) and on each get() passes one instance of each, in constructor order, to
 * the presenter via newInstance.
 */
package com.m104.presentation.feature.c_profile.view.profile;

import com.m104.presentation.feature.c_profile.domain.interactor.DeleteResumeProfileBackground;
import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase;
import com.m104.presentation.feature.c_profile.domain.interactor.GetAccountCenterData;
import com.m104.presentation.feature.c_profile.domain.interactor.GetProfile;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.UpdateProfile;
import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() call builds a separate ProfilePresenter. The factory keeps no presenter between
 * calls, and its providers are only read after construction, never replaced.
 */
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * There is one final provider per presenter dependency. None of them is called until get(), so
   * building the factory creates no dependency at all.
   */
  private final Provider<GetProfile> getProfileProvider;

  private final Provider<UpdateProfile> updateProfileProvider;

  /**
   * Reading and updating the layout config use two separate nested types of LayoutConfig, each
   * with its own provider. They are passed as the third and fourth presenter arguments.
   */
  private final Provider<LayoutConfig.Get> layoutConfigUseCaseProvider;

  private final Provider<LayoutConfig.Update> updateLayoutConfigUseCaseProvider;

  private final Provider<DeleteResumeProfileBackground> deleteResumeProfileBackgroundProvider;

  private final Provider<GetAccountCenterData> getAccountCenterUseCaseProvider;

  /**
   * The three upload providers hold different nested types of FileUploadUseCase. They reach the
   * presenter as arguments seven, eight and nine, in the order the fields are declared here.
   */
  private final Provider<FileUploadUseCase.ProfileBackground> profileBackgroundFileUploadUseCaseProvider;

  private final Provider<FileUploadUseCase.File> videoUploadUseCaseProvider;

  private final Provider<FileUploadUseCase.ProfileFileBackground> profileFileBackgroundUseCaseProvider;

  private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;

  private final Provider<ResumeSampleHelper> resumeSampleHelperProvider;

  /**
   * Stores the eleven providers as given. This parameter order is also the order in which get()
   * and newInstance pass them on. Adding or moving a dependency therefore has to change this
   * constructor, both create overloads, newInstance and the field list together.
   */
  public ProfilePresenter_Factory(Provider<GetProfile> getProfileProvider, Provider<UpdateProfile> updateProfileProvider, Provider<LayoutConfig.Get> layoutConfigUseCaseProvider, Provider<LayoutConfig.Update> updateLayoutConfigUseCaseProvider, Provider<DeleteResumeProfileBackground> deleteResumeProfileBackgroundProvider, Provider<GetAccountCenterData> getAccountCenterUseCaseProvider, Provider<FileUploadUseCase.ProfileBackground> profileBackgroundFileUploadUseCaseProvider, Provider<FileUploadUseCase.File> videoUploadUseCaseProvider, Provider<FileUploadUseCase.ProfileFileBackground> profileFileBackgroundUseCaseProvider, Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider, Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    // Nothing is checked here. A null provider only shows up as a NullPointerException on the
    // first get(), not when the factory is built.
    this.getProfileProvider = getProfileProvider;
    this.updateProfileProvider = updateProfileProvider;
    this.layoutConfigUseCaseProvider = layoutConfigUseCaseProvider;
    this.updateLayoutConfigUseCaseProvider = updateLayoutConfigUseCaseProvider;
    this.deleteResumeProfileBackgroundProvider = deleteResumeProfileBackgroundProvider;
    this.getAccountCenterUseCaseProvider = getAccountCenterUseCaseProvider;
    this.profileBackgroundFileUploadUseCaseProvider = profileBackgroundFileUploadUseCaseProvider;
    this.videoUploadUseCaseProvider = videoUploadUseCaseProvider;
    this.profileFileBackgroundUseCaseProvider = profileFileBackgroundUseCaseProvider;
    this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
    this.resumeSampleHelperProvider = resumeSampleHelperProvider;
  }

  /**
   * Whether each dependency is new on every call or shared between presenters is decided by the
   * provider passed in, not by this method.
   */
  @Override
  public ProfilePresenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // getProfileProvider to resumeSampleHelperProvider. If one of them throws, the later ones are
    // not asked and no presenter is built.
    return newInstance(getProfileProvider.get(), updateProfileProvider.get(), layoutConfigUseCaseProvider.get(), updateLayoutConfigUseCaseProvider.get(), deleteResumeProfileBackgroundProvider.get(), getAccountCenterUseCaseProvider.get(), profileBackgroundFileUploadUseCaseProvider.get(), videoUploadUseCaseProvider.get(), profileFileBackgroundUseCaseProvider.get(), getResumePreviewDataUseCaseProvider.get(), resumeSampleHelperProvider.get());
  }

  /**
   * This overload takes plain javax.inject providers. Each of the eleven is wrapped with
   * Providers.asDaggerProvider, so the constructor only ever holds the dagger.internal.Provider
   * type.
   */
  public static ProfilePresenter_Factory create(javax.inject.Provider<GetProfile> getProfileProvider, javax.inject.Provider<UpdateProfile> updateProfileProvider, javax.inject.Provider<LayoutConfig.Get> layoutConfigUseCaseProvider, javax.inject.Provider<LayoutConfig.Update> updateLayoutConfigUseCaseProvider, javax.inject.Provider<DeleteResumeProfileBackground> deleteResumeProfileBackgroundProvider, javax.inject.Provider<GetAccountCenterData> getAccountCenterUseCaseProvider, javax.inject.Provider<FileUploadUseCase.ProfileBackground> profileBackgroundFileUploadUseCaseProvider, javax.inject.Provider<FileUploadUseCase.File> videoUploadUseCaseProvider, javax.inject.Provider<FileUploadUseCase.ProfileFileBackground> profileFileBackgroundUseCaseProvider, javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider, javax.inject.Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    return new ProfilePresenter_Factory(Providers.asDaggerProvider(getProfileProvider), Providers.asDaggerProvider(updateProfileProvider), Providers.asDaggerProvider(layoutConfigUseCaseProvider), Providers.asDaggerProvider(updateLayoutConfigUseCaseProvider), Providers.asDaggerProvider(deleteResumeProfileBackgroundProvider), Providers.asDaggerProvider(getAccountCenterUseCaseProvider), Providers.asDaggerProvider(profileBackgroundFileUploadUseCaseProvider), Providers.asDaggerProvider(videoUploadUseCaseProvider), Providers.asDaggerProvider(profileFileBackgroundUseCaseProvider), Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider), Providers.asDaggerProvider(resumeSampleHelperProvider));
  }

  /**
   * This overload takes providers that already have the dagger.internal.Provider type. They are
   * stored exactly as they are, with no wrapping.
   */
  public static ProfilePresenter_Factory create(Provider<GetProfile> getProfileProvider, Provider<UpdateProfile> updateProfileProvider, Provider<LayoutConfig.Get> layoutConfigUseCaseProvider, Provider<LayoutConfig.Update> updateLayoutConfigUseCaseProvider, Provider<DeleteResumeProfileBackground> deleteResumeProfileBackgroundProvider, Provider<GetAccountCenterData> getAccountCenterUseCaseProvider, Provider<FileUploadUseCase.ProfileBackground> profileBackgroundFileUploadUseCaseProvider, Provider<FileUploadUseCase.File> videoUploadUseCaseProvider, Provider<FileUploadUseCase.ProfileFileBackground> profileFileBackgroundUseCaseProvider, Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider, Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    return new ProfilePresenter_Factory(getProfileProvider, updateProfileProvider, layoutConfigUseCaseProvider, updateLayoutConfigUseCaseProvider, deleteResumeProfileBackgroundProvider, getAccountCenterUseCaseProvider, profileBackgroundFileUploadUseCaseProvider, videoUploadUseCaseProvider, profileFileBackgroundUseCaseProvider, getResumePreviewDataUseCaseProvider, resumeSampleHelperProvider);
  }

  /**
   * Builds the presenter straight from ready instances, with no providers involved. get() funnels
   * through here, so this is the one place that maps the eleven arguments onto the
   * ProfilePresenter constructor.
   */
  public static ProfilePresenter newInstance(GetProfile getProfile, UpdateProfile updateProfile, LayoutConfig.Get layoutConfigUseCase, LayoutConfig.Update updateLayoutConfigUseCase, DeleteResumeProfileBackground deleteResumeProfileBackground, GetAccountCenterData getAccountCenterUseCase, FileUploadUseCase.ProfileBackground profileBackgroundFileUploadUseCase, FileUploadUseCase.File videoUploadUseCase, FileUploadUseCase.ProfileFileBackground profileFileBackgroundUseCase, GetResumePreviewData getResumePreviewDataUseCase, ResumeSampleHelper resumeSampleHelper) {
    return new ProfilePresenter(getProfile, updateProfile, layoutConfigUseCase, updateLayoutConfigUseCase, deleteResumeProfileBackground, getAccountCenterUseCase, profileBackgroundFileUploadUseCase, videoUploadUseCase, profileFileBackgroundUseCase, getResumePreviewDataUseCase, resumeSampleHelper);
  }
}
