/*
 * Binds the stub_ad_text layout, whose root is a HackyTextView and which has no other named views.
 * The inflate overloads inflate the layout and pass its root to bind. bind only checks for null
 * and casts, so getRoot is the only handle the binding offers.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;
import com.m104.presentation.view.HackyTextView;

public final class StubAdTextBinding implements ViewBinding {
  @NonNull
  private final HackyTextView rootView;

  private StubAdTextBinding(@NonNull HackyTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HackyTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StubAdTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubAdTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached, bind receives the HackyTextView rather than the
    // parent.
    View root = inflater.inflate(R.layout.stub_ad_text, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubAdTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than HackyTextView makes this cast throw ClassCastException.
    return new StubAdTextBinding((HackyTextView) rootView);
  }
}
