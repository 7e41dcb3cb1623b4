/*
 * Wraps the layout cp_item_detail_more_button_item, whose LinearLayout root is itself the more
 * button, so no child lookups are needed. Inflation passes the new root to bind, which null-checks
 * it and returns it under both getRoot and personalInfoMoreButton.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class CpItemDetailMoreButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout personalInfoMoreButton;

  private CpItemDetailMoreButtonItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout personalInfoMoreButton) {
    this.rootView = rootView;
    this.personalInfoMoreButton = personalInfoMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemDetailMoreButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemDetailMoreButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; when attachToParent is true, the parent, which must then be
    // non-null, receives it through addView.
    View root = inflater.inflate(R.layout.cp_item_detail_more_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemDetailMoreButtonItemBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null view would become a binding whose
    // root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout personalInfoMoreButton = (LinearLayout) rootView;

    return new CpItemDetailMoreButtonItemBinding((LinearLayout) rootView, personalInfoMoreButton);
  }
}
