/*
 * Binds the vc_view_remote_ongoing layout: a LinearLayout root holding decline and call duration
 * text views, an icon, and title and body text views. inflate creates the tree and bind resolves
 * the five children by id. The binding is constructed only when every child exists; otherwise bind
 * throws a NullPointerException naming the missing resource. Fields and lookup order are identical
 * to VcViewRemoteOngoingBelowAndroidOBinding; only the inflated layout differs.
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

public final class VcViewRemoteOngoingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDecline;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final ImageView vcIcon;

  @NonNull
  public final TextView vcMessageBody;

  @NonNull
  public final TextView vcMessageTitle;

  /**
   * The constructor is private, so instances exist only through bind, which passes views that it
   * has checked for null.
   */
  private VcViewRemoteOngoingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDecline, @NonNull TextView callDuration, @NonNull ImageView vcIcon,
      @NonNull TextView vcMessageBody, @NonNull TextView vcMessageTitle) {
    this.rootView = rootView;
    this.buttonDecline = buttonDecline;
    this.callDuration = callDuration;
    this.vcIcon = vcIcon;
    this.vcMessageBody = vcMessageBody;
    this.vcMessageTitle = vcMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VcViewRemoteOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcViewRemoteOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root, so that bind works on this layout's root rather
    // than on parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.vc_view_remote_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcViewRemoteOngoingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // If several children are missing, the one reported is the first in this order, e.g.
    // button_decline before vc_message_body.
    missingId: {
      id = R.id.button_decline;
      TextView buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.vc_icon;
      ImageView vcIcon = ViewBindings.findChildViewById(rootView, id);
      if (vcIcon == null) {
        break missingId;
      }

      id = R.id.vc_message_body;
      TextView vcMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (vcMessageBody == null) {
        break missingId;
      }

      id = R.id.vc_message_title;
      TextView vcMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vcMessageTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. Casting the root throws ClassCastException if bind was given a
      // view that is not a LinearLayout.
      return new VcViewRemoteOngoingBinding((LinearLayout) rootView, buttonDecline, callDuration,
          vcIcon, vcMessageBody, vcMessageTitle);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
