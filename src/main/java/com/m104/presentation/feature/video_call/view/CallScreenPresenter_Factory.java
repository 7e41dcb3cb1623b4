/*
 * Dagger factory for CallScreenPresenter that uses both constructor and field injection. Each
 * get() builds a new presenter from four providers (Dial, AnswerCall, ReceiverHangup,
 * CallerHangup) and then sets five fields through CallScreenPresenter_MembersInjector. Four of
 * those fields draw from separate providers of the same four types, plus one for GetSimpleJobInfo.
 * The constructor always runs before any field is set, and all nine providers are queried on every
 * get().
 */
package com.m104.presentation.feature.video_call.view;

import com.m104.presentation.feature.video_call.domain.interactor.AnswerCall;
import com.m104.presentation.feature.video_call.domain.interactor.CallerHangup;
import com.m104.presentation.feature.video_call.domain.interactor.Dial;
import com.m104.presentation.feature.video_call.domain.interactor.GetSimpleJobInfo;
import com.m104.presentation.feature.video_call.domain.interactor.ReceiverHangup;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallScreenPresenter_Factory implements Factory<CallScreenPresenter> {
  /**
   * These four providers feed only the constructor.
   */
  private final Provider<Dial> dialProvider;

  private final Provider<AnswerCall> answerCallProvider;

  private final Provider<ReceiverHangup> receiverHangupProvider;

  private final Provider<CallerHangup> callerHangupProvider;

  /**
   * These providers feed only the fields; they share types with the constructor providers but are
   * separate objects, so the presenter may receive different instances depending on their scoping.
   */
  private final Provider<Dial> mDialUseCaseProvider;

  private final Provider<AnswerCall> mAnswerCallUseCaseProvider;

  private final Provider<ReceiverHangup> mReceiverHangupUseCaseProvider;

  private final Provider<CallerHangup> mCallerHangupUseCaseProvider;

  private final Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public CallScreenPresenter_Factory(
      Provider<Dial> dialProvider,
      Provider<AnswerCall> answerCallProvider,
      Provider<ReceiverHangup> receiverHangupProvider,
      Provider<CallerHangup> callerHangupProvider,
      Provider<Dial> mDialUseCaseProvider,
      Provider<AnswerCall> mAnswerCallUseCaseProvider,
      Provider<ReceiverHangup> mReceiverHangupUseCaseProvider,
      Provider<CallerHangup> mCallerHangupUseCaseProvider,
      Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider) {
    this.dialProvider = dialProvider;
    this.answerCallProvider = answerCallProvider;
    this.receiverHangupProvider = receiverHangupProvider;
    this.callerHangupProvider = callerHangupProvider;
    this.mDialUseCaseProvider = mDialUseCaseProvider;
    this.mAnswerCallUseCaseProvider = mAnswerCallUseCaseProvider;
    this.mReceiverHangupUseCaseProvider = mReceiverHangupUseCaseProvider;
    this.mCallerHangupUseCaseProvider = mCallerHangupUseCaseProvider;
    this.mGetSimpleJobInfoUseCaseProvider = mGetSimpleJobInfoUseCaseProvider;
  }

  @Override
  public CallScreenPresenter get() {
    // The presenter must exist before its fields can be injected, so construction comes first.
    CallScreenPresenter instance = newInstance(
        dialProvider.get(), answerCallProvider.get(), receiverHangupProvider.get(), callerHangupProvider.get());
    // Field injection runs after the constructor, so these values are not yet set during
    // construction.
    CallScreenPresenter_MembersInjector.injectMDialUseCase(instance, mDialUseCaseProvider.get());
    CallScreenPresenter_MembersInjector.injectMAnswerCallUseCase(instance, mAnswerCallUseCaseProvider.get());
    CallScreenPresenter_MembersInjector.injectMReceiverHangupUseCase(instance, mReceiverHangupUseCaseProvider.get());
    CallScreenPresenter_MembersInjector.injectMCallerHangupUseCase(instance, mCallerHangupUseCaseProvider.get());
    CallScreenPresenter_MembersInjector.injectMGetSimpleJobInfoUseCase(instance, mGetSimpleJobInfoUseCaseProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers, which wraps each one with asDaggerProvider before
   * building the factory.
   */
  public static CallScreenPresenter_Factory create(
      javax.inject.Provider<Dial> dialProvider,
      javax.inject.Provider<AnswerCall> answerCallProvider,
      javax.inject.Provider<ReceiverHangup> receiverHangupProvider,
      javax.inject.Provider<CallerHangup> callerHangupProvider,
      javax.inject.Provider<Dial> mDialUseCaseProvider,
      javax.inject.Provider<AnswerCall> mAnswerCallUseCaseProvider,
      javax.inject.Provider<ReceiverHangup> mReceiverHangupUseCaseProvider,
      javax.inject.Provider<CallerHangup> mCallerHangupUseCaseProvider,
      javax.inject.Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider) {
    return new CallScreenPresenter_Factory(
        Providers.asDaggerProvider(dialProvider),
        Providers.asDaggerProvider(answerCallProvider),
        Providers.asDaggerProvider(receiverHangupProvider),
        Providers.asDaggerProvider(callerHangupProvider),
        Providers.asDaggerProvider(mDialUseCaseProvider),
        Providers.asDaggerProvider(mAnswerCallUseCaseProvider),
        Providers.asDaggerProvider(mReceiverHangupUseCaseProvider),
        Providers.asDaggerProvider(mCallerHangupUseCaseProvider),
        Providers.asDaggerProvider(mGetSimpleJobInfoUseCaseProvider));
  }

  /**
   * Overload for Dagger providers, which passes them through unchanged.
   */
  public static CallScreenPresenter_Factory create(
      Provider<Dial> dialProvider,
      Provider<AnswerCall> answerCallProvider,
      Provider<ReceiverHangup> receiverHangupProvider,
      Provider<CallerHangup> callerHangupProvider,
      Provider<Dial> mDialUseCaseProvider,
      Provider<AnswerCall> mAnswerCallUseCaseProvider,
      Provider<ReceiverHangup> mReceiverHangupUseCaseProvider,
      Provider<CallerHangup> mCallerHangupUseCaseProvider,
      Provider<GetSimpleJobInfo> mGetSimpleJobInfoUseCaseProvider) {
    return new CallScreenPresenter_Factory(
        dialProvider,
        answerCallProvider,
        receiverHangupProvider,
        callerHangupProvider,
        mDialUseCaseProvider,
        mAnswerCallUseCaseProvider,
        mReceiverHangupUseCaseProvider,
        mCallerHangupUseCaseProvider,
        mGetSimpleJobInfoUseCaseProvider);
  }

  /**
   * Calls the constructor only, so a presenter built here gets none of the five injected fields.
   */
  public static CallScreenPresenter newInstance(Dial dial, AnswerCall answerCall,
      ReceiverHangup receiverHangup, CallerHangup callerHangup) {
    return new CallScreenPresenter(dial, answerCall, receiverHangup, callerHangup);
  }
}
