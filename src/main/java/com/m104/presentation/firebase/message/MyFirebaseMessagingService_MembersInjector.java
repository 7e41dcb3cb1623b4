/*
 * Fills the one injectable field of MyFirebaseMessagingService, mGetUrlTransformAdList, by writing
 * a value from a Provider straight into it. The injector keeps the provider and asks it for a
 * value on every injectMembers call. Whether each service gets a shared or a fresh
 * GetUrlTransformAdList therefore depends on how that binding is scoped.
 */
package com.m104.presentation.firebase.message;

import com.m104.presentation.domain.function.ad.interactor.GetUrlTransformAdList;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<GetUrlTransformAdList> mGetUrlTransformAdListProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<GetUrlTransformAdList> mGetUrlTransformAdListProvider) {
    this.mGetUrlTransformAdListProvider = mGetUrlTransformAdListProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<GetUrlTransformAdList> mGetUrlTransformAdListProvider) {
    return new MyFirebaseMessagingService_MembersInjector(mGetUrlTransformAdListProvider);
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      javax.inject.Provider<GetUrlTransformAdList> mGetUrlTransformAdListProvider) {
    // Wraps the javax.inject.Provider as a Dagger provider, so both create overloads build the
    // same injector.
    return new MyFirebaseMessagingService_MembersInjector(Providers.asDaggerProvider(mGetUrlTransformAdListProvider));
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectMGetUrlTransformAdList(instance, mGetUrlTransformAdListProvider.get());
  }

  public static void injectMGetUrlTransformAdList(MyFirebaseMessagingService instance,
      GetUrlTransformAdList mGetUrlTransformAdList) {
    // This is a direct field write, so the field must be visible inside this package, and a second
    // call replaces the earlier value.
    instance.mGetUrlTransformAdList = mGetUrlTransformAdList;
  }
}
