/*
 * Binds R.layout.fragment_get_direction_pedia, a layout whose FrameLayout root is the only view
 * kept; bind performs no ID lookups.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class FragmentGetDirectionPediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGetDirectionPediaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetDirectionPediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's own layout_ attributes are not
    // applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetDirectionPediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_get_direction_pedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetDirectionPediaBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no child lookups, a null root would otherwise pass the cast
    // and be stored unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGetDirectionPediaBinding((FrameLayout) rootView);
  }
}
