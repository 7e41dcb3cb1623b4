/*
 * Binds the layout_company_contact_user_footer_item layout: a ConstraintLayout root with an icon
 * image, a title text and an action text. inflate builds the tree unattached, adds it to a parent
 * only when asked, and hands the root to bind. bind finds the three children or throws a
 * NullPointerException naming the first absent one.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class LayoutCompanyContactUserFooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private LayoutCompanyContactUserFooterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionTextView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanyContactUserFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanyContactUserFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate never attaches here, root is the item's own view; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_company_contact_user_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanyContactUserFooterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is action, icon, title. If icon and title are both missing, id ends at
    // R.id.icon_imageView and only that ID is reported.
    missingId: {
      id = R.id.action_textView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.icon_imageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_textView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutCompanyContactUserFooterItemBinding((ConstraintLayout) rootView,
          actionTextView, iconImageView, titleTextView);
    }
    // getResourceName gives the full name for the ID where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
