/*
 * Holds typed references to the icon and name label of the view_org_commonly_tools_item layout,
 * whose root is a ConstraintLayout. Inflation always goes through bind. bind resolves each child
 * by ID in order and throws with the resource name of the first one it cannot find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ViewOrgCommonlyToolsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView toolsIconView;

  @NonNull
  public final TextView tvName;

  private ViewOrgCommonlyToolsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toolsIconView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.toolsIconView = toolsIconView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrgCommonlyToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrgCommonlyToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached and addView runs only when asked, so the view passed to bind is
    // always the item layout itself.
    View root = inflater.inflate(R.layout.view_org_commonly_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrgCommonlyToolsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first view that came back null;
    // later views are not searched.
    missingId: {
      id = R.id.tools_icon_view;
      AppCompatImageView toolsIconView = ViewBindings.findChildViewById(rootView, id);
      if (toolsIconView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes bind got the layout's ConstraintLayout root; any other view type throws
      // ClassCastException.
      return new ViewOrgCommonlyToolsItemBinding((ConstraintLayout) rootView, toolsIconView,
          tvName);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message says
    // which layout ID is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
