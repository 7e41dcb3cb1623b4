/*
 * Dagger members injector for BCApiManager: sets its injected fields (mEnvFactory, mGetChatTokensUseCase, mMarkBCChannelMessageReadedUseCase) from the stored providers.
 */
package com.m104.presentation.feature.notify_user.realtime.helper;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.bc_message.interactor.GetChatTokens;
import com.m104.presentation.domain.function.bc_message.interactor.MarkBCChannelMessageReaded;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Sets three fields of a BCApiManager that already exists; they are assigned directly, so they
 * must stay visible to this package.
 */
public final class BCApiManager_MembersInjector implements MembersInjector<BCApiManager> {
  /**
   * These are kept as providers, so nothing is resolved until injectMembers runs.
   */
  private final Provider<EnvDataStoreFactory> mEnvFactoryProvider;

  private final Provider<GetChatTokens> mGetChatTokensUseCaseProvider;

  private final Provider<MarkBCChannelMessageReaded> mMarkBCChannelMessageReadedUseCaseProvider;

  public BCApiManager_MembersInjector(Provider<EnvDataStoreFactory> mEnvFactoryProvider, Provider<GetChatTokens> mGetChatTokensUseCaseProvider, Provider<MarkBCChannelMessageReaded> mMarkBCChannelMessageReadedUseCaseProvider) {
    this.mEnvFactoryProvider = mEnvFactoryProvider;
    this.mGetChatTokensUseCaseProvider = mGetChatTokensUseCaseProvider;
    this.mMarkBCChannelMessageReadedUseCaseProvider = mMarkBCChannelMessageReadedUseCaseProvider;
  }

  /**
   * This overload takes dagger.internal.Provider arguments and passes them on unchanged.
   */
  public static MembersInjector<BCApiManager> create(Provider<EnvDataStoreFactory> mEnvFactoryProvider, Provider<GetChatTokens> mGetChatTokensUseCaseProvider, Provider<MarkBCChannelMessageReaded> mMarkBCChannelMessageReadedUseCaseProvider) {
    return new BCApiManager_MembersInjector(mEnvFactoryProvider, mGetChatTokensUseCaseProvider, mMarkBCChannelMessageReadedUseCaseProvider);
  }

  /**
   * Wraps each of the three javax.inject providers with Providers.asDaggerProvider, keeping their
   * order, so both overloads yield the same injector.
   */
  public static MembersInjector<BCApiManager> create(javax.inject.Provider<EnvDataStoreFactory> mEnvFactoryProvider, javax.inject.Provider<GetChatTokens> mGetChatTokensUseCaseProvider, javax.inject.Provider<MarkBCChannelMessageReaded> mMarkBCChannelMessageReadedUseCaseProvider) {
    return new BCApiManager_MembersInjector(Providers.asDaggerProvider(mEnvFactoryProvider), Providers.asDaggerProvider(mGetChatTokensUseCaseProvider), Providers.asDaggerProvider(mMarkBCChannelMessageReadedUseCaseProvider));
  }

  @Override
  public void injectMembers(BCApiManager instance) {
    // Fields are set in a fixed order: the environment factory, then the chat tokens use case,
    // then the read marker use case. A provider that throws leaves the later fields unset.
    injectMEnvFactory(instance, mEnvFactoryProvider.get());
    injectMGetChatTokensUseCase(instance, mGetChatTokensUseCaseProvider.get());
    // Each provider is asked once per injectMembers call. Injecting the same BCApiManager again
    // overwrites all three fields.
    injectMMarkBCChannelMessageReadedUseCase(instance, mMarkBCChannelMessageReadedUseCaseProvider.get());
  }

  /**
   * These static setters let a caller with a ready value set one field on its own, bypassing the
   * stored providers.
   */
  public static void injectMEnvFactory(BCApiManager instance, EnvDataStoreFactory mEnvFactory) {
    instance.mEnvFactory = mEnvFactory;
  }

  public static void injectMGetChatTokensUseCase(BCApiManager instance, GetChatTokens mGetChatTokensUseCase) {
    instance.mGetChatTokensUseCase = mGetChatTokensUseCase;
  }

  public static void injectMMarkBCChannelMessageReadedUseCase(BCApiManager instance, MarkBCChannelMessageReaded mMarkBCChannelMessageReadedUseCase) {
    instance.mMarkBCChannelMessageReadedUseCase = mMarkBCChannelMessageReadedUseCase;
  }
}
