/*
 * Binds the layout_company_post_footer_no_more layout, whose LinearLayout root has no children the
 * binding needs, so both rootView and footerLinearLayout refer to that root.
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

public final class LayoutCompanyPostFooterNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLinearLayout;

  private LayoutCompanyPostFooterNoMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLinearLayout) {
    this.rootView = rootView;
    this.footerLinearLayout = footerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyPostFooterNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyPostFooterNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_company_post_footer_no_more, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyPostFooterNoMoreBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing-ID path, so a null root is the only case reported
    // by name; a root that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout footerLinearLayout = (LinearLayout) rootView;

    return new LayoutCompanyPostFooterNoMoreBinding((LinearLayout) rootView, footerLinearLayout);
  }
}
