/*
 * Dagger members injector for OrgBrowseUserFragment: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.browse_user;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The presenter field is assigned directly, which compiles only because that field is not private
 * and the injector shares the fragment's package.
 */
public final class OrgBrowseUserFragment_MembersInjector implements MembersInjector<OrgBrowseUserFragment> {
  private final Provider<OrgBrowseUserPresenter> presenterProvider;

  public OrgBrowseUserFragment_MembersInjector(Provider<OrgBrowseUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrgBrowseUserFragment> create(Provider<OrgBrowseUserPresenter> presenterProvider) {
    return new OrgBrowseUserFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<OrgBrowseUserFragment> create(javax.inject.Provider<OrgBrowseUserPresenter> presenterProvider) {
    return new OrgBrowseUserFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(OrgBrowseUserFragment instance) {
    // A value is drawn from the provider on every call, so injecting twice can hand the fragment a
    // different presenter, depending on the provider.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static so that a presenter already obtained can be assigned without a provider.
   */
  public static void injectPresenter(OrgBrowseUserFragment instance, OrgBrowseUserPresenter presenter) {
    instance.presenter = presenter;
  }
}
