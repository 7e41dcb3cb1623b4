/*
 * Wraps the fragment_user_details layout, whose only bound view is its relative-layout root; the
 * inflate overloads create that root, and bind just checks and casts it.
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

public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentUserDetailsBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when attachToParent is true; with a null parent
    // that path throws.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only guard, turning a null root
    // into a NullPointerException named rootView rather than a binding holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentUserDetailsBinding((RelativeLayout) rootView);
  }
}
