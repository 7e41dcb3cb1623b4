/*
 * Wraps the layout cp_item_detail_overview_profile, the profile row at the top of a resume's
 * detail overview: the avatar, the row title and the profile hint below it. bind looks the three
 * children up by id and fails with the missing view's id name when one is absent.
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

public final class CpItemDetailOverviewProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView profileHintTextView;

  @NonNull
  public final TextView profileTitleTextView;

  /**
   * The same object as rootView, published under a public name; bind passes the one root for both.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private: instances come only from bind, after every required child has been found.
   */
  private CpItemDetailOverviewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView profileHintTextView,
      @NonNull TextView profileTitleTextView, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.profileHintTextView = profileHintTextView;
    this.profileTitleTextView = profileTitleTextView;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemDetailOverviewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemDetailOverviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's own root and not parent,
    // while parent still supplies the LayoutParams; the root is added below by hand.
    View root = inflater.inflate(R.layout.cp_item_detail_overview_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemDetailOverviewProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a missing view breaks out of this block with id naming it, and
    // only a full set of views reaches the return.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profile_hint_textView;
      TextView profileHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileHintTextView == null) {
        break missingId;
      }

      id = R.id.profile_title_textView;
      TextView profileTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new CpItemDetailOverviewProfileBinding((ConstraintLayout) rootView, avatar,
          profileHintTextView, profileTitleTextView, viewRoot);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in id/avatar
    // when the avatar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
