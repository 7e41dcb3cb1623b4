/*
 * Binds the removable overview entry layout. inflate builds the tree, and bind checks six child
 * ids in order, throwing with the name of the first one that is absent; only then does it build an
 * immutable holder. viewRoot is not looked up but is the root itself, so viewRoot and getRoot()
 * always return the same LinearLayout.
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

public final class CpRemovableItemOverviewEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final View sortGap;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout textHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Private, and bind is its only caller. bind passes the root twice, once as rootView and once as
   * viewRoot.
   */
  private CpRemovableItemOverviewEntryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView removeIcon, @NonNull View sortGap, @NonNull ImageView sortIcon,
      @NonNull TextView text2, @NonNull LinearLayout textHolder, @NonNull TextView title,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.removeIcon = removeIcon;
    this.sortGap = sortGap;
    this.sortIcon = sortIcon;
    this.text2 = text2;
    this.textHolder = textHolder;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpRemovableItemOverviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpRemovableItemOverviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null, and the view is added before bind checks its children.
    View root = inflater.inflate(R.layout.cp_removable_item_overview_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpRemovableItemOverviewEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.remove_icon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.sort_gap;
      View sortGap = ViewBindings.findChildViewById(rootView, id);
      if (sortGap == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_holder;
      LinearLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for by id, because findChildViewById looks
      // only at the root's children and their descendants. The cast cannot report a missing view,
      // but a root that is not a LinearLayout throws ClassCastException.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new CpRemovableItemOverviewEntryBinding((LinearLayout) rootView, removeIcon, sortGap,
          sortIcon, text2, textHolder, title, viewRoot);
    }
    // id still holds the id whose lookup failed. For example, when the first four views exist but
    // text_holder does not, its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
