/*
 * Binds the vc_view_remote_ongoing_below_android_o layout: a LinearLayout root with a decline text
 * view, a call duration text view, an icon, and title and body text views. inflate builds the tree
 * and bind resolves the five children by id. A binding is created only when all five are present;
 * otherwise bind throws a NullPointerException with the missing resource name. The fields and
 * lookup order match VcViewRemoteOngoingBinding field for field; only the layout resource that is
 * inflated differs.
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

public final class VcViewRemoteOngoingBelowAndroidOBinding implements ViewBinding {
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
   * The constructor is private and bind is its only caller, so every argument has already been
   * checked for null.
   */
  private VcViewRemoteOngoingBelowAndroidOBinding(@NonNull LinearLayout rootView,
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
  public static VcViewRemoteOngoingBelowAndroidOBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VcViewRemoteOngoingBelowAndroidOBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually after inflating so that bind receives this layout's root. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.vc_view_remote_ongoing_below_android_o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VcViewRemoteOngoingBelowAndroidOBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Lookup order determines which id is reported. For example, if both call_duration and vc_icon
    // are absent, call_duration is named.
    missingId: {
      id = R.id.button_decline;
      // The search covers every descendant of rootView, not only its direct children.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VcViewRemoteOngoingBelowAndroidOBinding((LinearLayout) rootView, buttonDecline,
          callDuration, vcIcon, vcMessageBody, vcMessageTitle);
    }
    // id is left at the lookup that failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
