/*
 * Binds the activity_disabled_type layout, whose root is a LinearLayout, to typed references for
 * its toolbar, footer and its clear-all and done buttons. inflate always inflates without
 * attaching, optionally adds the root to a parent, and then calls bind. bind checks four required
 * children in order and either returns the filled holder or throws a NullPointerException that
 * names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ActivityDisabledTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearAll;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private. bind calls it only once all four lookups have succeeded.
   */
  private ActivityDisabledTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearAll, @NonNull TextView btnDone, @NonNull LinearLayout layoutFooter,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.btnDone = btnDone;
    this.layoutFooter = layoutFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisabledTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params are applied to the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisabledTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the layout's root is returned. The parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_disabled_type, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisabledTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // For example, if btn_done is absent, the block is left while id equals R.id.btn_done, and
    // layout_footer and toolbar are never looked up.
    missingId: {
      id = R.id.btn_clear_all;
      TextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityDisabledTypeBinding((LinearLayout) rootView, btnClearAll, btnDone,
          layoutFooter, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
