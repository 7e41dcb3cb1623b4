/*
 * Binds the picture header layout, which exposes no child views; the holder keeps only the root so
 * callers can reach it through getRoot. bind looks nothing up, so the only failure it checks for
 * is a null root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ItemJobPictureHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemJobPictureHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobPictureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobPictureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_job_picture_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobPictureHeaderBinding bind(@NonNull View rootView) {
    // No lookup touches rootView, so without this check a null root would be stored silently; it
    // fails here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is kept as a plain View, so a layout root of any type is accepted.
    return new ItemJobPictureHeaderBinding(rootView);
  }
}
