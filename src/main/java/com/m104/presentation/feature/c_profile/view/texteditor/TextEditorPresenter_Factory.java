/*
 * Dagger factory that builds the text editor presenter from a ResumeSampleHelper provider. The
 * create overloads accept either provider type, adapting javax.inject providers before storing
 * them.
 */
package com.m104.presentation.feature.c_profile.view.texteditor;

import com.m104.presentation.feature.c_profile.view.resume.sample.ResumeSampleHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TextEditorPresenter_Factory implements Factory<TextEditorPresenter> {
  private final Provider<ResumeSampleHelper> resumeSampleHelperProvider;

  public TextEditorPresenter_Factory(Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    this.resumeSampleHelperProvider = resumeSampleHelperProvider;
  }

  @Override
  public TextEditorPresenter get() {
    // The helper is resolved on every get call, and each call constructs a new presenter. No
    // caching happens here.
    return newInstance(resumeSampleHelperProvider.get());
  }

  public static TextEditorPresenter_Factory create(
      javax.inject.Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    return new TextEditorPresenter_Factory(Providers.asDaggerProvider(resumeSampleHelperProvider));
  }

  public static TextEditorPresenter_Factory create(
      Provider<ResumeSampleHelper> resumeSampleHelperProvider) {
    return new TextEditorPresenter_Factory(resumeSampleHelperProvider);
  }

  /**
   * Lets callers that already hold a helper build the presenter without going through a provider.
   */
  public static TextEditorPresenter newInstance(ResumeSampleHelper resumeSampleHelper) {
    return new TextEditorPresenter(resumeSampleHelper);
  }
}
