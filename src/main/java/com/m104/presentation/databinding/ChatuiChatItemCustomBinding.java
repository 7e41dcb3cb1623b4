/*
 * Wraps the chatui_chat_item_custom layout in typed references: the LinearLayout root and a
 * FrameLayout child found by id. Both inflate overloads end in bind, which looks up the required
 * child before building the object. If the child is missing, bind throws a NullPointerException
 * that names the id, so a returned instance never holds a null view.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ChatuiChatItemCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout chatUiContainer;

  @NonNull
  public final LinearLayout chatUiRoot;

  /**
   * Private, so bind is the only path that creates an instance and every field passed here has
   * already been looked up.
   */
  private ChatuiChatItemCustomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chatUiContainer, @NonNull LinearLayout chatUiRoot) {
    this.rootView = rootView;
    this.chatUiContainer = chatUiContainer;
    this.chatUiRoot = chatUiRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's own root rather
    // than the parent. The parent is still passed so the root's layout params are resolved against
    // it.
    View root = inflater.inflate(R.layout.chatui_chat_item_custom, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent despite the @Nullable annotation; a null
      // parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatItemCustomBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_ui_container;
      FrameLayout chatUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatUiContainer == null) {
        break missingId;
      }

      // chatUiRoot is the root view itself, so it and getRoot() return the same LinearLayout.
      LinearLayout chatUiRoot = (LinearLayout) rootView;

      return new ChatuiChatItemCustomBinding((LinearLayout) rootView, chatUiContainer, chatUiRoot);
    }
    // getResourceName turns the int id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
