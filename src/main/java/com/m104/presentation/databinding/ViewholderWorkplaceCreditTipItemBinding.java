/*
 * Binds the viewholder_workplace_credit_tip_item layout, whose root is a FrameLayout, to typed
 * fields for a RecyclerView, a NestedScrollView, two TextViews and a placeholder view. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and either builds
 * the binding with all five views or throws an exception naming the first id it could not find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewholderWorkplaceCreditTipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerList;

  @NonNull
  public final NestedScrollView idScrollviewContent;

  @NonNull
  public final TextView idTvLabel;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final View idViewPlaceholder;

  /**
   * Private, so every instance comes through bind and holds only views that were found.
   */
  private ViewholderWorkplaceCreditTipItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView idRecyclerList, @NonNull NestedScrollView idScrollviewContent,
      @NonNull TextView idTvLabel, @NonNull TextView idTvTitle,
      @NonNull View idViewPlaceholder) {
    this.rootView = rootView;
    this.idRecyclerList = idRecyclerList;
    this.idScrollviewContent = idScrollviewContent;
    this.idTvLabel = idTvLabel;
    this.idTvTitle = idTvTitle;
    this.idViewPlaceholder = idViewPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderWorkplaceCreditTipItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWorkplaceCreditTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params from it without being added;
    // adding happens separately below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_workplace_credit_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWorkplaceCreditTipItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labeled block is left early it still holds the
    // resource id of the view that was not found.
    int id;
    missingId: {
      id = R.id.id_recycler_list;
      RecyclerView idRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerList == null) {
        break missingId;
      }

      id = R.id.id_scrollview_content;
      NestedScrollView idScrollviewContent = ViewBindings.findChildViewById(rootView, id);
      if (idScrollviewContent == null) {
        break missingId;
      }

      id = R.id.id_tv_label;
      TextView idTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTvLabel == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.id_view_placeholder;
      View idViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (idViewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ViewholderWorkplaceCreditTipItemBinding((FrameLayout) rootView, idRecyclerList,
          idScrollviewContent, idTvLabel, idTvTitle, idViewPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // id_scrollview_content is absent, the three later ids are never checked and the message names
    // id_scrollview_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
