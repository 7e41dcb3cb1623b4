/*
 * Wraps an item_attachment row: inflate builds it and bind resolves the delete icon and the name
 * text from the root. A missing view ends bind with a NullPointerException that names the
 * resource.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * A view binding class for the layout item_attachment.xml, providing a type-safe way to reference
 * views.
 */
public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachmentDelete;

  @NonNull
  public final TextView attachmentName;

  /**
   * Reachable only through bind, so both child references are already checked when they arrive.
   */
  private ItemAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachmentDelete, @NonNull TextView attachmentName) {
    this.rootView = rootView;
    this.attachmentDelete = attachmentDelete;
    this.attachmentName = attachmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand only on request, so the returned
    // binding always wraps the row root itself. A true flag with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.attachment_delete;
      // findChildViewById searches the descendants of rootView, so the view may sit at any depth
      // under the root.
      ImageView attachmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDelete == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemAttachmentBinding((LinearLayout) rootView, attachmentDelete, attachmentName);
    }
    // Here id holds attachment_delete or attachment_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
