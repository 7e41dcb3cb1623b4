/*
 * Wraps the chatui_chat_message_left layout: a FlexboxLayout root holding a FrameLayout container,
 * a ShapeableImageView avatar and a timestamp TextView. The inflate overloads inflate the layout
 * detached from any parent, optionally add it to the parent, and pass the root to bind. bind finds
 * the container, avatar and timestamp by id in that order. It throws a NullPointerException naming
 * the first one missing, so a returned instance has all three.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.m104.presentation.R;

public final class ChatuiChatMessageLeftBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ShapeableImageView leftAvatar;

  @NonNull
  public final TextView leftTimestamp;

  /**
   * Only bind calls this, once all three child lookups have returned non-null views.
   */
  private ChatuiChatMessageLeftBinding(@NonNull FlexboxLayout rootView,
      @NonNull FrameLayout container, @NonNull ShapeableImageView leftAvatar,
      @NonNull TextView leftTimestamp) {
    this.rootView = rootView;
    this.container = container;
    this.leftAvatar = leftAvatar;
    this.leftTimestamp = leftTimestamp;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatMessageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the FlexboxLayout root, which bind casts when it builds the instance.
    View root = inflater.inflate(R.layout.chatui_chat_message_left, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatMessageLeftBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides the reported id. For example, a layout missing both the avatar
      // and the timestamp fails at left_avatar, and the timestamp is never tried.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      ShapeableImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_timestamp;
      TextView leftTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (leftTimestamp == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a non-FlexboxLayout root throws a
      // ClassCastException rather than the missing-view error.
      return new ChatuiChatMessageLeftBinding((FlexboxLayout) rootView, container, leftAvatar,
          leftTimestamp);
    }
    // id holds container, left_avatar or left_timestamp, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
