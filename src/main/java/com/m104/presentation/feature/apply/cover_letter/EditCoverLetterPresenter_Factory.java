/*
 * Builds EditCoverLetterPresenter objects from six providers: four CoverLetterList use cases (Add,
 * Remove, Update, Get), the apply navigator, and the same DataState type given to the picker
 * presenter's factory. get() draws one instance from every provider and hands them to newInstance,
 * the single constructor call. Adding or reordering a presenter dependency therefore means
 * changing the fields, the constructor, both create overloads, get() and newInstance together.
 */
package com.m104.presentation.feature.apply.cover_letter;

import com.m104.presentation.domain.function.user.interactor.CoverLetterList;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditCoverLetterPresenter_Factory implements Factory<EditCoverLetterPresenter> {
  /**
   * Field order mirrors the presenter constructor's parameter order, and get() reads the fields in
   * this sequence.
   */
  private final Provider<CoverLetterList.Add> mAddCoverLetterUseCaseProvider;

  private final Provider<CoverLetterList.Remove> mRemoveCoverLetterUseCaseProvider;

  private final Provider<CoverLetterList.Update> mUpdateCoverLetterUseCaseProvider;

  private final Provider<CoverLetterList.Get> mGetCoverLetterListUseCaseProvider;

  private final Provider<ApplyNavigator> mNavigatorProvider;

  /**
   * Provider of the apply-flow state object; the presenter sees the same DataState as other
   * screens only if this provider returns a shared instance.
   */
  private final Provider<DataState> mDataStateProvider;

  public EditCoverLetterPresenter_Factory(
      Provider<CoverLetterList.Add> mAddCoverLetterUseCaseProvider,
      Provider<CoverLetterList.Remove> mRemoveCoverLetterUseCaseProvider,
      Provider<CoverLetterList.Update> mUpdateCoverLetterUseCaseProvider,
      Provider<CoverLetterList.Get> mGetCoverLetterListUseCaseProvider,
      Provider<ApplyNavigator> mNavigatorProvider, Provider<DataState> mDataStateProvider) {
    this.mAddCoverLetterUseCaseProvider = mAddCoverLetterUseCaseProvider;
    this.mRemoveCoverLetterUseCaseProvider = mRemoveCoverLetterUseCaseProvider;
    this.mUpdateCoverLetterUseCaseProvider = mUpdateCoverLetterUseCaseProvider;
    this.mGetCoverLetterListUseCaseProvider = mGetCoverLetterListUseCaseProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDataStateProvider = mDataStateProvider;
  }

  @Override
  public EditCoverLetterPresenter get() {
    // Each call evaluates all six providers left to right and constructs a fresh presenter, so
    // nothing is cached here.
    return newInstance(mAddCoverLetterUseCaseProvider.get(), mRemoveCoverLetterUseCaseProvider.get(), mUpdateCoverLetterUseCaseProvider.get(), mGetCoverLetterListUseCaseProvider.get(), mNavigatorProvider.get(), mDataStateProvider.get());
  }

  public static EditCoverLetterPresenter_Factory create(
      javax.inject.Provider<CoverLetterList.Add> mAddCoverLetterUseCaseProvider,
      javax.inject.Provider<CoverLetterList.Remove> mRemoveCoverLetterUseCaseProvider,
      javax.inject.Provider<CoverLetterList.Update> mUpdateCoverLetterUseCaseProvider,
      javax.inject.Provider<CoverLetterList.Get> mGetCoverLetterListUseCaseProvider,
      javax.inject.Provider<ApplyNavigator> mNavigatorProvider,
      javax.inject.Provider<DataState> mDataStateProvider) {
    // Every javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored,
    // so get() only deals with one provider type.
    return new EditCoverLetterPresenter_Factory(Providers.asDaggerProvider(mAddCoverLetterUseCaseProvider), Providers.asDaggerProvider(mRemoveCoverLetterUseCaseProvider), Providers.asDaggerProvider(mUpdateCoverLetterUseCaseProvider), Providers.asDaggerProvider(mGetCoverLetterListUseCaseProvider), Providers.asDaggerProvider(mNavigatorProvider), Providers.asDaggerProvider(mDataStateProvider));
  }

  public static EditCoverLetterPresenter_Factory create(
      Provider<CoverLetterList.Add> mAddCoverLetterUseCaseProvider,
      Provider<CoverLetterList.Remove> mRemoveCoverLetterUseCaseProvider,
      Provider<CoverLetterList.Update> mUpdateCoverLetterUseCaseProvider,
      Provider<CoverLetterList.Get> mGetCoverLetterListUseCaseProvider,
      Provider<ApplyNavigator> mNavigatorProvider, Provider<DataState> mDataStateProvider) {
    // Stores the providers as given, with no wrapping or null checks; a null provider only fails
    // later, when get() dereferences it.
    return new EditCoverLetterPresenter_Factory(mAddCoverLetterUseCaseProvider, mRemoveCoverLetterUseCaseProvider, mUpdateCoverLetterUseCaseProvider, mGetCoverLetterListUseCaseProvider, mNavigatorProvider, mDataStateProvider);
  }

  public static EditCoverLetterPresenter newInstance(CoverLetterList.Add mAddCoverLetterUseCase,
      CoverLetterList.Remove mRemoveCoverLetterUseCase,
      CoverLetterList.Update mUpdateCoverLetterUseCase,
      CoverLetterList.Get mGetCoverLetterListUseCase, ApplyNavigator mNavigator,
      DataState mDataState) {
    // Static entry that builds a presenter from ready objects without any provider, passing them
    // on in the same order.
    return new EditCoverLetterPresenter(mAddCoverLetterUseCase, mRemoveCoverLetterUseCase, mUpdateCoverLetterUseCase, mGetCoverLetterListUseCase, mNavigator, mDataState);
  }
}
