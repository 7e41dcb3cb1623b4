/*
 * Binds the single_image layout, whose root is a single ImageView exposed both through getRoot and
 * as searchBottomBanner. Both inflate overloads inflate the layout and pass its root to bind. bind
 * rejects a null root, does no child lookup and casts the root to ImageView.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class SingleImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView searchBottomBanner;

  private SingleImageBinding(@NonNull ImageView rootView, @NonNull ImageView searchBottomBanner) {
    this.rootView = rootView;
    this.searchBottomBanner = searchBottomBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, which makes the inflater return the ImageView root rather
    // than parent.
    View root = inflater.inflate(R.layout.single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleImageBinding bind(@NonNull View rootView) {
    // A null root triggers a NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchBottomBanner is the root itself rather than a child, so the cast throws
    // ClassCastException if the root is not an ImageView.
    ImageView searchBottomBanner = (ImageView) rootView;

    return new SingleImageBinding((ImageView) rootView, searchBottomBanner);
  }
}
