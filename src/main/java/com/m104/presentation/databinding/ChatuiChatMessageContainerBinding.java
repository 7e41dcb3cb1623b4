/*
 * Wraps the chatui_chat_message_container layout: a FrameLayout root with a separate FrameLayout
 * child that has the id container. The inflate overloads inflate the layout detached from any
 * parent, optionally add it to the parent, and pass the root to bind. bind finds the child by id
 * and throws a NullPointerException that names the id if it is absent. Unlike
 * ChatuiChatMessageCustomBinding, container here is a descendant found by lookup, not the root
 * itself.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ChatuiChatMessageContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Only bind calls this, after the container lookup has succeeded.
   */
  private ChatuiChatMessageContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatMessageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatMessageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root that bind later casts.
    View root = inflater.inflate(R.layout.chatui_chat_message_container, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatMessageContainerBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's children, so a root that itself carries the
      // container id does not satisfy this lookup.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here, after the child has
      // been found.
      return new ChatuiChatMessageContainerBinding((FrameLayout) rootView, container);
    }
    // The only id checked is R.id.container, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
