/*
 * Binds the tab_mini_banner_ad layout, a FrameLayout root holding two CardViews exposed as active
 * and inactive. The inflate overloads inflate the layout without attaching it, add it to the
 * parent only on request, and then call bind. bind resolves active before inactive and builds the
 * binding only when both are found. If either is missing, it throws a NullPointerException
 * carrying that id's resource name.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class TabMiniBannerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView active;

  @NonNull
  public final CardView inactive;

  private TabMiniBannerAdBinding(@NonNull FrameLayout rootView, @NonNull CardView active,
      @NonNull CardView inactive) {
    this.rootView = rootView;
    this.active = active;
    this.inactive = inactive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMiniBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMiniBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the FrameLayout root as the returned view for bind.
    View root = inflater.inflate(R.layout.tab_mini_banner_ad, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMiniBannerAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id naming the CardView that could not be found; since active
    // is checked first, it is the one reported when both are missing.
    missingId: {
      id = R.id.active;
      CardView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.inactive;
      CardView inactive = ViewBindings.findChildViewById(rootView, id);
      if (inactive == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new TabMiniBannerAdBinding((FrameLayout) rootView, active, inactive);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
