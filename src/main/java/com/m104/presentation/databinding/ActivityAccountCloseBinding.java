/*
 * Holds typed references to the views of the account-close layout: a description text, a toolbar
 * and two rows that each reuse ItemAccountCloseBinding. inflate creates the layout and delegates
 * to bind. bind looks up each child by id, wraps the two included rows in their own bindings, and
 * fails fast if any required view is absent.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityAccountCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteAccountDescriptionTextView;

  /**
   * Nested binding for an included row; the views inside the row are reached through this object
   * rather than as direct fields.
   */
  @NonNull
  public final ItemAccountCloseBinding itemCloseResume;

  @NonNull
  public final ItemAccountCloseBinding itemDeleteAccount;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAccountCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteAccountDescriptionTextView,
      @NonNull ItemAccountCloseBinding itemCloseResume,
      @NonNull ItemAccountCloseBinding itemDeleteAccount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deleteAccountDescriptionTextView = deleteAccountDescriptionTextView;
    this.itemCloseResume = itemCloseResume;
    this.itemDeleteAccount = itemDeleteAccount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent still supplies the layout params; attaching is
    // done separately, and only when requested.
    View root = inflater.inflate(R.layout.activity_account_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCloseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.delete_account_description_textView;
      TextView deleteAccountDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_close_resume;
      View itemCloseResume = ViewBindings.findChildViewById(rootView, id);
      if (itemCloseResume == null) {
        break missingId;
      }
      // The included row is located by its id here, and its root view is passed to
      // ItemAccountCloseBinding.bind to build the nested binding.
      ItemAccountCloseBinding binditemCloseResume = ItemAccountCloseBinding.bind(itemCloseResume);

      id = R.id.item_delete_account;
      View itemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAccount == null) {
        break missingId;
      }
      ItemAccountCloseBinding binditemDeleteAccount = ItemAccountCloseBinding.bind(itemDeleteAccount);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; any other root type would
      // throw ClassCastException here.
      return new ActivityAccountCloseBinding((ConstraintLayout) rootView,
          deleteAccountDescriptionTextView, binditemCloseResume, binditemDeleteAccount, toolbar);
    }
    // Reached only through break. id still holds the last id tried, so the message names the first
    // missing view: a layout without the toolbar, for example, reports the resource name of
    // R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
