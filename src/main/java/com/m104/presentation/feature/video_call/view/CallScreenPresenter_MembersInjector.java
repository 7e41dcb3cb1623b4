package com.m104.presentation.feature.video_call.view;

import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall;
import com.m104.presentation.feature.video_call.domain.interactor.CallerHangup;
import com.m104.presentation.feature.video_call.domain.interactor.Dial;
import com.m104.presentation.feature.video_call.domain.interactor.GetSimpleJobInfo;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallScreenPresenter_MembersInjector implements MembersInjector<CallScreenPresenter> {
  private final Provider<Dial> mDialUseCaseProvider;

  private final Provider<AnswerCall> mAnswerCallUseCaseProvider;

  private final Provider<ReceiverHangup> mReceiverHangupUseCaseProvider;

  private final Provider<CallerHangup> mCallerHangupUseCaseProvider;

  private final Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider;

  public CallScreenPresenter_MembersInjector(Provider<Dial> mDialUseCaseProvider,
      Provider<AnswerCall> mAnswerCallUseCaseProvider,
      Provider<ReceiverHangup> mReceiverHangupUseCaseProvider,
      Provider<CallerHangup> mCallerHangupUseCaseProvider,
      Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider) {
    this.mDialUseCaseProvider = mDialUseCaseProvider;
    this.mAnswerCallUseCaseProvider = mAnswerCallUseCaseProvider;
    this.mReceiverHangupUseCaseProvider = mReceiverHangupUseCaseProvider;
    this.mCallerHangupUseCaseProvider = mCallerHangupUseCaseProvider;
    this.mGetSimpleJobInfoUseCaseProvider = mGetSimpleJobInfoUseCaseProvider;
  }

  public static MembersInjector<CallScreenPresenter> create(
      Provider<Dial> mDialUseCaseProvider,
      Provider<AnswerCall> mAnswerCallUseCaseProvider,
      Provider<ReceiverHangup> mReceiverHangupUseCaseProvider,
      Provider<CallerHangup> mCallerHangupUseCaseProvider,
      Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider) {
    return new CallScreenPresenter_MembersInjector(
        mDialUseCaseProvider,
        mAnswerCallUseCaseProvider,
        mReceiverHangupUseCaseProvider,
        mCallerHangupUseCaseProvider,
        mGetSimpleJobInfoUseCaseProvider);
  }

  public static MembersInjector<CallScreenPresenter> create(
      javax.inject.Provider<Dial> mDialUseCaseProvider,
      javax.inject.Provider<AnswerCall> mAnswerCallUseCaseProvider,
      javax.inject.Provider<ReceiverHangup> mReceiverHangupUseCaseProvider,
      javax.inject.Provider<CallerHangup> mCallerHangupUseCaseProvider,
      javax.inject.Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider) {
    return new CallScreenPresenter_MembersInjector(
        Providers.asDaggerProvider(mDialUseCaseProvider),
        Providers.asDaggerProvider(mAnswerCallUseCaseProvider),
        Providers.asDaggerProvider(mReceiverHangupUseCaseProvider),
        Providers.asDaggerProvider(mCallerHangupUseCaseProvider),
        Providers.asDaggerProvider(mGetSimpleJobInfoUseCaseProvider));
  }

  @Override
  public void injectMembers(CallScreenPresenter instance) {
    injectMDialUseCase(instance, mDialUseCaseProvider.get());
    injectMAnswerCallUseCase(instance, mAnswerCallUseCaseProvider.get());
    injectMReceiverHangupUseCase(instance, mReceiverHangupUseCaseProvider.get());
    injectMCallerHangupUseCase(instance, mCallerHangupUseCaseProvider.get());
    injectMGetSimpleJobInfoUseCase(instance, mGetSimpleJobInfoUseCaseProvider.get());
  }

  public static void injectMDialUseCase(CallScreenPresenter instance, Dial mDialUseCase) {
    instance.mDialUseCase = mDialUseCase;
  }

  public static void injectMAnswerCallUseCase(
      CallScreenPresenter instance, AnswerCall mAnswerCallUseCase) {
    instance.mAnswerCallUseCase = mAnswerCallUseCase;
  }

  public static void injectMReceiverHangupUseCase(
      CallScreenPresenter instance, ReceiverHangup mReceiverHangupUseCase) {
    instance.mReceiverHangupUseCase = mReceiverHangupUseCase;
  }

  public static void injectMCallerHangupUseCase(
      CallScreenPresenter instance, CallerHangup mCallerHangupUseCase) {
    instance.mCallerHangupUseCase = mCallerHangupUseCase;
  }

  public static void injectMGetSimpleJobInfoUseCase(
      CallScreenPresenter instance, GetSimpleJobInfo mGetSimpleJobInfoUseCase) {
    instance.mGetSimpleJobInfoUseCase = mGetSimpleJobInfoUseCase;
  }
}
