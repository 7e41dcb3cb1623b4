/*
 * Binds the item_company_post_attachment layout, a LinearLayout root with one TextView, to a typed
 * field. The inflate overloads build the view and then hand it to bind, the same as a caller
 * holding an existing root would.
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

public final class ItemCompanyPostAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentNameTextView;

  private ItemCompanyPostAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentNameTextView) {
    this.rootView = rootView;
    this.attachmentNameTextView = attachmentNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyPostAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyPostAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent only supplies layout params and the
    // returned view is the item root.
    View root = inflater.inflate(R.layout.item_company_post_attachment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyPostAttachmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id set to attachment_name_textView, the only lookup, so
    // the error always names that view.
    missingId: {
      id = R.id.attachment_name_textView;
      TextView attachmentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentNameTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCompanyPostAttachmentBinding((LinearLayout) rootView,
          attachmentNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
