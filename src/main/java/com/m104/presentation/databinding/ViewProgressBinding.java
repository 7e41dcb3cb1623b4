/*
 * Wraps a progress layout whose root is itself the `loadProgress` view, so both fields point at
 * the same `RelativeLayout`. Inflation always happens without attaching; the view is added to the
 * parent afterwards only when the caller asks for it.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadProgress;

  private ViewProgressBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loadProgress) {
    this.rootView = rootView;
    this.loadProgress = loadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and adds the view by hand afterwards; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // An explicit check gives a clear message instead of a failure in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the named view are the same object; a root that is not a `RelativeLayout`
    // throws `ClassCastException`.
    RelativeLayout loadProgress = (RelativeLayout) rootView;

    return new ViewProgressBinding((RelativeLayout) rootView, loadProgress);
  }
}
