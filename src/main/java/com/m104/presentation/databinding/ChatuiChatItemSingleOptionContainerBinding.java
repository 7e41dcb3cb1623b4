/*
 * Wraps the chatui_chat_item_single_option_container layout, whose root is itself the only exposed
 * view. The inflate overloads inflate the layout and pass its root to bind. bind looks up no
 * children, so it cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ChatuiChatItemSingleOptionContainerBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout chatUiFlexbox;

  /**
   * rootView and chatUiFlexbox are always the same FlexboxLayout, because bind passes one object
   * for both.
   */
  private ChatuiChatItemSingleOptionContainerBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout chatUiFlexbox) {
    this.rootView = rootView;
    this.chatUiFlexbox = chatUiFlexbox;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatItemSingleOptionContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatItemSingleOptionContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated FlexboxLayout, not the parent, because attachment is handled on the
    // next line.
    View root = inflater.inflate(R.layout.chatui_chat_item_single_option_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatItemSingleOptionContainerBinding bind(@NonNull View rootView) {
    // This is an explicit null check, because bind has no id lookup that would fail on a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chatUiFlexbox is the root, not a child found by id; a root of any other type throws a
    // ClassCastException.
    FlexboxLayout chatUiFlexbox = (FlexboxLayout) rootView;

    return new ChatuiChatItemSingleOptionContainerBinding((FlexboxLayout) rootView, chatUiFlexbox);
  }
}
