/*
 * Wraps the chatui_chat_message_custom layout, whose FrameLayout root is itself exposed as
 * container. The inflate overloads inflate the layout and pass its root to bind. bind looks up no
 * children, so it rejects only a null or non-FrameLayout root. In
 * ChatuiChatMessageContainerBinding, by contrast, container is a child found by id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ChatuiChatMessageCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * bind always passes the same FrameLayout for both arguments.
   */
  private ChatuiChatMessageCustomBinding(@NonNull FrameLayout rootView,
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
  public static ChatuiChatMessageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatMessageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes this return the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.chatui_chat_message_custom, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatMessageCustomBinding bind(@NonNull View rootView) {
    // This is an explicit null check, because no id lookup runs before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself; any other root type throws a ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ChatuiChatMessageCustomBinding((FrameLayout) rootView, container);
  }
}
