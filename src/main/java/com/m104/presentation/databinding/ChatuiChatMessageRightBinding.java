/*
 * Wraps the chatui_chat_message_right layout so callers reach its six child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which resolves
 * every child once in a fixed order. bind then either returns a fully populated instance or
 * throws, so a partly built binding never exists. The instance only holds view references and
 * lives as long as whatever keeps the inflated root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ChatuiChatMessageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatUiMessageResend;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final TextView rightIsRead;

  @NonNull
  public final TextView rightSenderName;

  @NonNull
  public final TextView rightTimestamp;

  private ChatuiChatMessageRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatUiMessageResend, @NonNull FrameLayout container,
      @NonNull ImageView leftAvatar, @NonNull TextView rightIsRead,
      @NonNull TextView rightSenderName, @NonNull TextView rightTimestamp) {
    this.rootView = rootView;
    this.chatUiMessageResend = chatUiMessageResend;
    this.container = container;
    this.leftAvatar = leftAvatar;
    this.rightIsRead = rightIsRead;
    this.rightSenderName = rightSenderName;
    this.rightTimestamp = rightTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false so that parent only supplies layout params. Attachment is left to
   * the explicit addView below, so the view is added at most once. attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ChatuiChatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatui_chat_message_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatMessageRightBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // absent view. For example, if right_is_read is missing, the first three lookups succeed and
    // id still holds R.id.right_is_read when the block exits.
    missingId: {
      id = R.id.chat_ui_message_resend;
      ImageView chatUiMessageResend = ViewBindings.findChildViewById(rootView, id);
      if (chatUiMessageResend == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.right_is_read;
      TextView rightIsRead = ViewBindings.findChildViewById(rootView, id);
      if (rightIsRead == null) {
        break missingId;
      }

      id = R.id.right_sender_name;
      TextView rightSenderName = ViewBindings.findChildViewById(rootView, id);
      if (rightSenderName == null) {
        break missingId;
      }

      id = R.id.right_timestamp;
      TextView rightTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (rightTimestamp == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-ID error.
      return new ChatuiChatMessageRightBinding((LinearLayout) rootView, chatUiMessageResend,
          container, leftAvatar, rightIsRead, rightSenderName, rightTimestamp);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
