/*
 * Binds the header row layout cp_item_addable_overview_header to typed fields, so callers reach
 * its add button and title without their own lookups. Both inflate overloads build the view tree
 * and pass it to bind, which finds the two text views in a fixed order and throws on the first one
 * absent. The layout root is exposed twice, through getRoot and as viewRoot.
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

public final class CpItemAddableOverviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewRoot;

  private CpItemAddableOverviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAdd, @NonNull TextView title, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemAddableOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemAddableOverviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach false lets it build the root's layout params from
    // that parent; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.cp_item_addable_overview_header, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemAddableOverviewHeaderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with that view's id left in 'id'.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a root that is not
      // a LinearLayout would throw ClassCastException.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new CpItemAddableOverviewHeaderBinding((LinearLayout) rootView, btnAdd, title,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
