/*
 * Gives typed access to the future date picker fragment layout: a toolbar, a RecyclerView list,
 * and a bottom button inside its container, all under a LinearLayout root. inflate builds the view
 * tree and passes its root to bind, which also accepts a root inflated elsewhere. bind requires
 * all four children and throws a NullPointerException naming the first one it cannot find.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpFragmentFutureDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  private CpFragmentFutureDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView bottomButton,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpFragmentFutureDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpFragmentFutureDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only supplies layout params; adding to it happens below and needs a non-null
    // parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.cp_fragment_future_date_picker, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpFragmentFutureDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // The list is found under the platform id android.R.id.list rather than an app id, so the
      // layout must give the RecyclerView that id, and an error for it names a resource in the
      // android package.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type fails this cast.
      return new CpFragmentFutureDatePickerBinding((LinearLayout) rootView, bottomBarContainer,
          bottomButton, list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
