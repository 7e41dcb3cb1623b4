/*
 * Binds the layout_company_job_recommend_cat_item layout, whose root is a single TextView with no
 * children. The binding therefore holds only that view, and getRoot returns it typed as TextView.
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

public final class LayoutCompanyJobRecommendCatItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutCompanyJobRecommendCatItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyJobRecommendCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyJobRecommendCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_company_job_recommend_cat_item, parent, false);
    // Only reached with attachToParent true, so parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyJobRecommendCatItemBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is that rootView is non-null; the cast below then
    // requires it to be a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCompanyJobRecommendCatItemBinding((TextView) rootView);
  }
}
