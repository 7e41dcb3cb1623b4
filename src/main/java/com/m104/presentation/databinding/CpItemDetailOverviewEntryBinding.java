/*
 * Binds the overview entry layout cp_item_detail_overview_entry, a ConstraintLayout row with
 * title, content, action and completion text views, an arrow icon, a sort icon and a constraint
 * Group for hints. The inflate overloads only create the view tree and delegate to bind. bind
 * resolves seven children in a fixed sequence, assigning each id before its lookup so the failure
 * path can name the first one absent. On success rootView and viewRoot are the same layout. No
 * child is optional, so a layout variant lacking any of them cannot be bound.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpItemDetailOverviewEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView isCompletedTextView;

  @NonNull
  public final TextView itemActionTextView;

  @NonNull
  public final TextView itemContentTextView;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references, so
   * setting these on itemHintGroup changes all of them together.
   */
  @NonNull
  public final Group itemHintGroup;

  @NonNull
  public final TextView itemTitleTextView;

  @NonNull
  public final ImageView sortImageView;

  @NonNull
  public final ConstraintLayout viewRoot;

  private CpItemDetailOverviewEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView isCompletedTextView,
      @NonNull TextView itemActionTextView, @NonNull TextView itemContentTextView,
      @NonNull Group itemHintGroup, @NonNull TextView itemTitleTextView,
      @NonNull ImageView sortImageView, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.isCompletedTextView = isCompletedTextView;
    this.itemActionTextView = itemActionTextView;
    this.itemContentTextView = itemContentTextView;
    this.itemHintGroup = itemHintGroup;
    this.itemTitleTextView = itemTitleTextView;
    this.sortImageView = sortImageView;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemDetailOverviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemDetailOverviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, serves only for layout params; the root is attached by addView below
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_item_detail_overview_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemDetailOverviewEntryBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with that view's id left in 'id'.
    int id;
    missingId: {
      id = R.id.arrow_imageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.is_completed_textView;
      TextView isCompletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (isCompletedTextView == null) {
        break missingId;
      }

      id = R.id.item_action_textView;
      TextView itemActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemActionTextView == null) {
        break missingId;
      }

      id = R.id.item_content_textView;
      TextView itemContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTextView == null) {
        break missingId;
      }

      // The Group is looked up like any child view: if item_hint_group is absent after the first
      // four lookups succeed, id holds R.id.item_hint_group, the message names it, and
      // item_title_textView and sort_imageView are never checked.
      id = R.id.item_hint_group;
      Group itemHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemHintGroup == null) {
        break missingId;
      }

      id = R.id.item_title_textView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.sort_imageView;
      ImageView sortImageView = ViewBindings.findChildViewById(rootView, id);
      if (sortImageView == null) {
        break missingId;
      }

      // Casting happens after all seven lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-view message.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new CpItemDetailOverviewEntryBinding((ConstraintLayout) rootView, arrowImageView,
          isCompletedTextView, itemActionTextView, itemContentTextView, itemHintGroup,
          itemTitleTextView, sortImageView, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
