/*
 * Dagger factory that builds a CallHistoryThreadPresenter from two use-case providers. Each get()
 * call pulls a value from both providers and passes them to newInstance, so whether the use cases
 * are shared depends on the providers' own scoping. The create overloads accept either
 * javax.inject or Dagger providers; the javax ones are wrapped with Providers.asDaggerProvider
 * first.
 */
package com.m104.presentation.feature.video_call.view.call_history;

import com.m104.presentation.feature.video_call.domain.interactor.DeleteCallHistoryThread;
import com.m104.presentation.feature.video_call.domain.interactor.GetCallHistoryThread;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallHistoryThreadPresenter_Factory implements Factory<CallHistoryThreadPresenter> {
  private final Provider<GetCallHistoryThread> getCallHistoryThreadUseCaseProvider;

  private final Provider<DeleteCallHistoryThread> deleteCallHistoryThreadUseCaseProvider;

  public CallHistoryThreadPresenter_Factory(
      Provider<GetCallHistoryThread> getCallHistoryThreadUseCaseProvider,
      Provider<DeleteCallHistoryThread> deleteCallHistoryThreadUseCaseProvider) {
    this.getCallHistoryThreadUseCaseProvider = getCallHistoryThreadUseCaseProvider;
    this.deleteCallHistoryThreadUseCaseProvider = deleteCallHistoryThreadUseCaseProvider;
  }

  @Override
  public CallHistoryThreadPresenter get() {
    // Argument order matters: the get use case comes first and the delete use case second,
    // matching the presenter constructor.
    return newInstance(getCallHistoryThreadUseCaseProvider.get(), deleteCallHistoryThreadUseCaseProvider.get());
  }

  public static CallHistoryThreadPresenter_Factory create(
      javax.inject.Provider<GetCallHistoryThread> getCallHistoryThreadUseCaseProvider,
      javax.inject.Provider<DeleteCallHistoryThread> deleteCallHistoryThreadUseCaseProvider) {
    return new CallHistoryThreadPresenter_Factory(Providers.asDaggerProvider(getCallHistoryThreadUseCaseProvider), Providers.asDaggerProvider(deleteCallHistoryThreadUseCaseProvider));
  }

  public static CallHistoryThreadPresenter_Factory create(
      Provider<GetCallHistoryThread> getCallHistoryThreadUseCaseProvider,
      Provider<DeleteCallHistoryThread> deleteCallHistoryThreadUseCaseProvider) {
    return new CallHistoryThreadPresenter_Factory(getCallHistoryThreadUseCaseProvider, deleteCallHistoryThreadUseCaseProvider);
  }

  // Builds the presenter directly from ready instances, bypassing providers; get() routes through
  // here.
  public static CallHistoryThreadPresenter newInstance(
      GetCallHistoryThread getCallHistoryThreadUseCase,
      DeleteCallHistoryThread deleteCallHistoryThreadUseCase) {
    return new CallHistoryThreadPresenter(getCallHistoryThreadUseCase, deleteCallHistoryThreadUseCase);
  }
}
