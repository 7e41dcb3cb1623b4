/*
 * Wraps the profile footer layout in a view binding that holds only its root, since the layout
 * exposes no child views by id. The inflate overloads create the root, attach it to a parent if
 * asked, and pass it to bind, which only checks it for null.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ViewMyProfileFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewMyProfileFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyProfileFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyProfileFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional addView below is the only place the footer joins
    // parent.
    View root = inflater.inflate(R.layout.view_my_profile_footer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyProfileFooterBinding bind(@NonNull View rootView) {
    // A null root is reported with the name "rootView" and no binding is created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMyProfileFooterBinding(rootView);
  }
}
