/*
 * Holds the views of the collapsed remote-notification layout: a LinearLayout root and one
 * TextView. inflate always inflates without attaching, adds the view to the parent itself when
 * asked, and then hands the root to bind. bind looks up the TextView by id and wraps both views.
 * The private constructor means bind is the only way to build an instance.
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

public final class ViewRemoteNotificationCollapseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vcMessageOrgName;

  private ViewRemoteNotificationCollapseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vcMessageOrgName) {
    this.rootView = rootView;
    this.vcMessageOrgName = vcMessageOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteNotificationCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteNotificationCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view itself rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_remote_notification_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteNotificationCollapseBinding bind(@NonNull View rootView) {
    // Searches the children of rootView for the TextView with the given id.
    TextView vcMessageOrgName = ViewBindings.findChildViewById(rootView, R.id.vc_message_org_name);
    if (vcMessageOrgName == null) {
      // The resource name turns the numeric id into a readable name for the exception message.
      String missingId =
          rootView.getResources().getResourceName(R.id.vc_message_org_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a LinearLayout; any other view type throws ClassCastException.
    return new ViewRemoteNotificationCollapseBinding((LinearLayout) rootView, vcMessageOrgName);
  }
}
