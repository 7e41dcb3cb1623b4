/*
 * Binds the layout_company_post_footer_get_more layout, a LinearLayout root holding a company logo
 * image. inflate builds the tree unattached, optionally adds it to a parent, and passes the root
 * to bind. bind finds the logo by ID and reuses the root as footerLinearLayout.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class LayoutCompanyPostFooterGetMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView companyLogoImageView;

  /**
   * Same instance as rootView; it is taken from the root, not looked up.
   */
  @NonNull
  public final LinearLayout footerLinearLayout;

  private LayoutCompanyPostFooterGetMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView companyLogoImageView,
      @NonNull LinearLayout footerLinearLayout) {
    this.rootView = rootView;
    this.companyLogoImageView = companyLogoImageView;
    this.footerLinearLayout = footerLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyPostFooterGetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyPostFooterGetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below so root stays the footer's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_company_post_footer_get_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyPostFooterGetMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The logo is the only child looked up, so it is the only ID the error can name.
      id = R.id.company_logo_imageView;
      ShapeableImageView companyLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImageView == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, so this step cannot fail as a missing view; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout footerLinearLayout = (LinearLayout) rootView;

      return new LayoutCompanyPostFooterGetMoreBinding((LinearLayout) rootView,
          companyLogoImageView, footerLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
