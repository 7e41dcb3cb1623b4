/*
 * Binds the simple_tab_view layout, whose root is a single TextView. The root is exposed both
 * through getRoot and as text1, which is the same object. The inflate overloads inflate the layout
 * and pass its root to bind, which only checks for null and casts the root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class SimpleTabViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleTabViewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the TextView itself;
    // attaching to a non-null parent happens below.
    View root = inflater.inflate(R.layout.simple_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTabViewBinding bind(@NonNull View rootView) {
    // This explicit null check fails with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, because the root itself is the text view; a non-TextView root throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new SimpleTabViewBinding((TextView) rootView, text1);
  }
}
