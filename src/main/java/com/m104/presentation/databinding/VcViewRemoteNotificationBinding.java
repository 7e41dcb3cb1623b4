/*
 * Binds the vc_view_remote_notification layout: a LinearLayout root containing accept and decline
 * text views, an icon image view and three message text views. inflate builds the tree and passes
 * it to bind. bind must find all six children by id before constructing the instance. The first
 * child that is absent stops the process with a NullPointerException that names its resource.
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

public final class VcViewRemoteNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonAccept;

  @NonNull
  public final TextView buttonDecline;

  @NonNull
  public final ImageView vcIcon;

  @NonNull
  public final TextView vcMessageJobName;

  @NonNull
  public final TextView vcMessageOrgName;

  @NonNull
  public final TextView vcMessageTitle;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * all six references are non-null.
   */
  private VcViewRemoteNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonAccept, @NonNull TextView buttonDecline, @NonNull ImageView vcIcon,
      @NonNull TextView vcMessageJobName, @NonNull TextView vcMessageOrgName,
      @NonNull TextView vcMessageTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
    this.vcIcon = vcIcon;
    this.vcMessageJobName = vcMessageJobName;
    this.vcMessageOrgName = vcMessageOrgName;
    this.vcMessageTitle = vcMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcViewRemoteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcViewRemoteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards so that bind always receives the layout
    // root and not the parent. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vc_view_remote_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcViewRemoteNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups happen in the order listed, so when several children are absent the earliest one is
    // reported. For example, button_accept is reported before vc_message_title.
    missingId: {
      id = R.id.button_accept;
      // ViewBindings.findChildViewById searches below the root, so each child may be nested at any
      // depth inside the LinearLayout.
      TextView buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_decline;
      TextView buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.vc_icon;
      ImageView vcIcon = ViewBindings.findChildViewById(rootView, id);
      if (vcIcon == null) {
        break missingId;
      }

      id = R.id.vc_message_job_name;
      TextView vcMessageJobName = ViewBindings.findChildViewById(rootView, id);
      if (vcMessageJobName == null) {
        break missingId;
      }

      id = R.id.vc_message_org_name;
      TextView vcMessageOrgName = ViewBindings.findChildViewById(rootView, id);
      if (vcMessageOrgName == null) {
        break missingId;
      }

      id = R.id.vc_message_title;
      TextView vcMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vcMessageTitle == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded. The LinearLayout cast throws
      // ClassCastException if bind was given a root of another type.
      return new VcViewRemoteNotificationBinding((LinearLayout) rootView, buttonAccept,
          buttonDecline, vcIcon, vcMessageJobName, vcMessageOrgName, vcMessageTitle);
    }
    // getResourceName turns the failed numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
