/*
 * Wraps the chatui_chat_item_time_header_text layout: a LinearLayout root holding left and right
 * divider views and the platform's text1 TextView. The inflate overloads inflate the layout
 * detached from any parent, optionally add it to the parent, and pass the root to bind. bind
 * checks the left divider, then the right divider, then text1. It throws a NullPointerException
 * with the first missing id, so a returned instance holds all four views.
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

public final class ChatuiChatItemTimeHeaderTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View chatUiLeftDivider;

  @NonNull
  public final View chatUiRightDivider;

  @NonNull
  public final LinearLayout chatUiRoot;

  @NonNull
  public final TextView text1;

  /**
   * Reached only from bind once both dividers and text1 have been found.
   */
  private ChatuiChatItemTimeHeaderTextBinding(@NonNull LinearLayout rootView,
      @NonNull View chatUiLeftDivider, @NonNull View chatUiRightDivider,
      @NonNull LinearLayout chatUiRoot, @NonNull TextView text1) {
    this.rootView = rootView;
    this.chatUiLeftDivider = chatUiLeftDivider;
    this.chatUiRightDivider = chatUiRightDivider;
    this.chatUiRoot = chatUiRoot;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatItemTimeHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatItemTimeHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout itself, which bind casts.
    View root = inflater.inflate(R.layout.chatui_chat_item_time_header_text, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatItemTimeHeaderTextBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id the error reports. If both dividers are missing, the
      // message names chat_ui_left_divider, because the break happens before the right divider is
      // tried.
      id = R.id.chat_ui_left_divider;
      View chatUiLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatUiLeftDivider == null) {
        break missingId;
      }

      id = R.id.chat_ui_right_divider;
      View chatUiRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatUiRightDivider == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a non-LinearLayout root throws a
      // ClassCastException only after both dividers have been found.
      LinearLayout chatUiRoot = (LinearLayout) rootView;

      // text1 is the framework id from android.R, so the layout must use that id and not an
      // app-defined one.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ChatuiChatItemTimeHeaderTextBinding((LinearLayout) rootView, chatUiLeftDivider,
          chatUiRightDivider, chatUiRoot, text1);
    }
    // If text1 is the missing view, the resource name returned is in the android package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
