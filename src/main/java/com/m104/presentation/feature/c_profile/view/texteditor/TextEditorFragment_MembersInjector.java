/*
 * Dagger members injector that fills the fragment's presenter field. The create overloads accept
 * either a Dagger Provider or a javax.inject Provider, wrapping the latter with
 * Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.view.texteditor;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TextEditorFragment_MembersInjector implements MembersInjector<TextEditorFragment> {
  private final Provider<TextEditorPresenter> presenterProvider;

  public TextEditorFragment_MembersInjector(Provider<TextEditorPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextEditorFragment> create(
      Provider<TextEditorPresenter> presenterProvider) {
    return new TextEditorFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<TextEditorFragment> create(
      javax.inject.Provider<TextEditorPresenter> presenterProvider) {
    return new TextEditorFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(TextEditorFragment instance) {
    // Each injection asks the provider for a presenter. Whether that is a new or a shared instance
    // depends on the binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TextEditorFragment instance, TextEditorPresenter presenter) {
    // Assigns the field directly, so presenter must not be private.
    instance.presenter = presenter;
  }
}
