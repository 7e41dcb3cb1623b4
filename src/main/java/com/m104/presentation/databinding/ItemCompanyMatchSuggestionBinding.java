/*
 * Binds the item_company_match_suggestion layout to typed fields: a LinearLayout root holding an
 * ImageView, a ShapeableImageView and two TextViews. Callers either inflate the layout, which
 * passes the new root straight to bind, or call bind on a root they already hold. bind looks each
 * child up by id in a fixed order and builds the object only when all four are found. Otherwise it
 * throws a NullPointerException naming the first id it could not find. The object keeps only these
 * view references and holds no other state.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class ItemCompanyMatchSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyCountIcon;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView title;

  private ItemCompanyMatchSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companyCountIcon, @NonNull TextView desc,
      @NonNull ShapeableImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.companyCountIcon = companyCountIcon;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyMatchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyMatchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root itself rather than the
    // parent; parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_company_match_suggestion, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyMatchSuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so breaking out leaves it set to the first missing view;
    // if desc is absent, company_count_icon was found and the message names desc.
    missingId: {
      id = R.id.company_count_icon;
      ImageView companyCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyCountIcon == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must really be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemCompanyMatchSuggestionBinding((LinearLayout) rootView, companyCountIcon, desc,
          icon, title);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
