/*
 * Binds the simple_tab_view_v2 layout, whose root is a single TextView that also serves as the
 * text1 field. Both inflate overloads inflate the layout and route its root through bind. bind
 * rejects null with a NullPointerException and casts the root, so a root of any other type fails
 * with ClassCastException.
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

public final class SimpleTabViewV2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleTabViewV2Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTabViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTabViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater not to attach means it returns the TextView root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.simple_tab_view_v2, parent, false);
    if (attachToParent) {
      // With attachToParent set to true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTabViewV2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and the root are the same view, so changes made through either field affect the same
    // TextView.
    TextView text1 = (TextView) rootView;

    return new SimpleTabViewV2Binding((TextView) rootView, text1);
  }
}
