/*
 * Wraps the view_org_social_link_item layout, a ConstraintLayout holding one image view, and
 * exposes that image through a typed field. Inflation goes through bind, which throws with the
 * resource name if the image is absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewOrgSocialLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView socialView;

  private ViewOrgSocialLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView socialView) {
    this.rootView = rootView;
    this.socialView = socialView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrgSocialLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrgSocialLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to the parent only when asked, so the binding's root is always
    // the item itself.
    View root = inflater.inflate(R.layout.view_org_social_link_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrgSocialLinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required ID. On a miss, id still holds it for the error message.
      id = R.id.social_view;
      AppCompatImageView socialView = ViewBindings.findChildViewById(rootView, id);
      if (socialView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewOrgSocialLinkItemBinding((ConstraintLayout) rootView, socialView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
