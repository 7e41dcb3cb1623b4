/*
 * Dagger factory for PortfolioEditPresenter. It holds five providers: the portfolio add, get,
 * remove and update use cases, and the portfolio file upload use case. On each get() it draws one
 * instance from each provider and passes all five, in a fixed order, to the presenter constructor
 * via newInstance. The create() overloads either take Dagger providers as they are or wrap
 * javax.inject providers one by one. newInstance builds a presenter from ready instances without
 * any provider.
 */
package com.m104.presentation.feature.c_profile.view.portfolio;

import com.m104.presentation.feature.c_profile.domain.interactor.FileUploadUseCase;
import com.m104.presentation.feature.c_profile.domain.interactor.Portfolio;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PortfolioEditPresenter_Factory implements Factory<PortfolioEditPresenter> {
  /**
   * Fields are declared in the same order as the constructor parameters and the newInstance
   * arguments. Every get() reads all five, so none may be left unset.
   */
  private final Provider<Portfolio.Add> mAddPortfolioEntryUseCaseProvider;

  private final Provider<Portfolio.Get> mGetPortfolioEntryUseCaseProvider;

  private final Provider<Portfolio.Remove> mRemovePortfolioEntryUseCaseProvider;

  private final Provider<Portfolio.Update> mUpdatePortfolioEntryUseCaseProvider;

  private final Provider<FileUploadUseCase.Portfolio> mPortfolioFileUploadUseCaseProvider;

  public PortfolioEditPresenter_Factory(Provider<Portfolio.Add> mAddPortfolioEntryUseCaseProvider,
      Provider<Portfolio.Get> mGetPortfolioEntryUseCaseProvider,
      Provider<Portfolio.Remove> mRemovePortfolioEntryUseCaseProvider,
      Provider<Portfolio.Update> mUpdatePortfolioEntryUseCaseProvider,
      Provider<FileUploadUseCase.Portfolio> mPortfolioFileUploadUseCaseProvider) {
    this.mAddPortfolioEntryUseCaseProvider = mAddPortfolioEntryUseCaseProvider;
    this.mGetPortfolioEntryUseCaseProvider = mGetPortfolioEntryUseCaseProvider;
    this.mRemovePortfolioEntryUseCaseProvider = mRemovePortfolioEntryUseCaseProvider;
    this.mUpdatePortfolioEntryUseCaseProvider = mUpdatePortfolioEntryUseCaseProvider;
    this.mPortfolioFileUploadUseCaseProvider = mPortfolioFileUploadUseCaseProvider;
  }

  @Override
  public PortfolioEditPresenter get() {
    // Arguments are positional: Add, Get, Remove, Update, then the upload use case. Because the
    // five types are all distinct, a swapped argument fails to compile rather than silently wiring
    // the wrong use case. Every get() call fetches all five dependencies anew, so each presenter
    // receives whatever the providers yield at that moment.
    return newInstance(mAddPortfolioEntryUseCaseProvider.get(), mGetPortfolioEntryUseCaseProvider.get(), mRemovePortfolioEntryUseCaseProvider.get(), mUpdatePortfolioEntryUseCaseProvider.get(), mPortfolioFileUploadUseCaseProvider.get());
  }

  public static PortfolioEditPresenter_Factory create(
      javax.inject.Provider<Portfolio.Add> mAddPortfolioEntryUseCaseProvider,
      javax.inject.Provider<Portfolio.Get> mGetPortfolioEntryUseCaseProvider,
      javax.inject.Provider<Portfolio.Remove> mRemovePortfolioEntryUseCaseProvider,
      javax.inject.Provider<Portfolio.Update> mUpdatePortfolioEntryUseCaseProvider,
      javax.inject.Provider<FileUploadUseCase.Portfolio> mPortfolioFileUploadUseCaseProvider) {
    // Each javax.inject provider is wrapped separately, keeping the parameter order, so the
    // resulting factory behaves like one built from Dagger providers.
    return new PortfolioEditPresenter_Factory(Providers.asDaggerProvider(mAddPortfolioEntryUseCaseProvider), Providers.asDaggerProvider(mGetPortfolioEntryUseCaseProvider), Providers.asDaggerProvider(mRemovePortfolioEntryUseCaseProvider), Providers.asDaggerProvider(mUpdatePortfolioEntryUseCaseProvider), Providers.asDaggerProvider(mPortfolioFileUploadUseCaseProvider));
  }

  public static PortfolioEditPresenter_Factory create(
      Provider<Portfolio.Add> mAddPortfolioEntryUseCaseProvider,
      Provider<Portfolio.Get> mGetPortfolioEntryUseCaseProvider,
      Provider<Portfolio.Remove> mRemovePortfolioEntryUseCaseProvider,
      Provider<Portfolio.Update> mUpdatePortfolioEntryUseCaseProvider,
      Provider<FileUploadUseCase.Portfolio> mPortfolioFileUploadUseCaseProvider) {
    return new PortfolioEditPresenter_Factory(mAddPortfolioEntryUseCaseProvider, mGetPortfolioEntryUseCaseProvider, mRemovePortfolioEntryUseCaseProvider, mUpdatePortfolioEntryUseCaseProvider, mPortfolioFileUploadUseCaseProvider);
  }

  public static PortfolioEditPresenter newInstance(Portfolio.Add mAddPortfolioEntryUseCase,
      Portfolio.Get mGetPortfolioEntryUseCase, Portfolio.Remove mRemovePortfolioEntryUseCase,
      Portfolio.Update mUpdatePortfolioEntryUseCase,
      FileUploadUseCase.Portfolio mPortfolioFileUploadUseCase) {
    // This is the single point where the presenter constructor is called, so a change to its
    // parameter list only needs to be mirrored here and in the providers above.
    return new PortfolioEditPresenter(mAddPortfolioEntryUseCase, mGetPortfolioEntryUseCase, mRemovePortfolioEntryUseCase, mUpdatePortfolioEntryUseCase, mPortfolioFileUploadUseCase);
  }
}
