/*
 * Wraps an inflated item_resume_language layout, exposing its LinearLayout root and two required
 * TextViews, tvLanguage and tvLanguageLevel. bind resolves both by id and returns the binding only
 * when both exist, otherwise it throws with the first missing id's resource name.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemResumeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageLevel;

  private ItemResumeLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageLevel) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
    this.tvLanguageLevel = tvLanguageLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form inflates without a container, so the root has no parent layout parameters
    // until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_language, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeLanguageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_level;
      TextView tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLevel == null) {
        break missingId;
      }

      // Reached only when both lookups found views. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemResumeLanguageBinding((LinearLayout) rootView, tvLanguage, tvLanguageLevel);
    }
    // tv_language is checked first, so if both views are missing the message names tv_language.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
