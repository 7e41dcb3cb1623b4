/*
 * Binds the system message card, a CardView root holding an image, a title, a description and an
 * action button. The view is either inflated here or given to bind, which looks up the four
 * children by id in a fixed order. Lookup stops at the first missing child and throws a
 * NullPointerException with that id's resource name.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewMessageCongradulateSystemItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton idActionBtn;

  @NonNull
  public final TextView idDescText;

  @NonNull
  public final TextView idTitleText;

  @NonNull
  public final AppCompatImageView image;

  private ViewMessageCongradulateSystemItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton idActionBtn, @NonNull TextView idDescText,
      @NonNull TextView idTitleText, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.idActionBtn = idActionBtn;
    this.idDescText = idDescText;
    this.idTitleText = idTitleText;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageCongradulateSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessageCongradulateSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the view is added
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_message_congradulate_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessageCongradulateSystemItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order action button, description, title, image, with id tracking the
    // current one. If both the title and the image were missing, the error would name only
    // id_title_text.
    missingId: {
      id = R.id.id_action_btn;
      AppCompatButton idActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (idActionBtn == null) {
        break missingId;
      }

      id = R.id.id_desc_text;
      TextView idDescText = ViewBindings.findChildViewById(rootView, id);
      if (idDescText == null) {
        break missingId;
      }

      id = R.id.id_title_text;
      TextView idTitleText = ViewBindings.findChildViewById(rootView, id);
      if (idTitleText == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException rather than the
      // missing-view error.
      return new ViewMessageCongradulateSystemItemBinding((CardView) rootView, idActionBtn, idDescText,
          idTitleText, image);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
