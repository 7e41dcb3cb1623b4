/*
 * Wraps the chatui_chat_text_action_item_bar layout: a horizontally scrolling root that holds a
 * FlexboxLayout for action items. Only the flexbox is looked up. The scroller is the root view
 * itself, so a binding is built whenever the flexbox child exists and the root is a
 * HorizontalScrollView.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ChatuiChatTextActionItemBarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final FlexboxLayout chatUiTextActionContainer;

  /**
   * Always the same object as rootView and getRoot(); both references come from casting the one
   * root view in bind.
   */
  @NonNull
  public final HorizontalScrollView chatUiTextActionScroller;

  private ChatuiChatTextActionItemBarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull FlexboxLayout chatUiTextActionContainer,
      @NonNull HorizontalScrollView chatUiTextActionScroller) {
    this.rootView = rootView;
    this.chatUiTextActionContainer = chatUiTextActionContainer;
    this.chatUiTextActionScroller = chatUiTextActionScroller;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatTextActionItemBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so that parent only supplies layout params, then adds the view
   * itself when attachToParent is true.
   */
  @NonNull
  public static ChatuiChatTextActionItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatui_chat_text_action_item_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatTextActionItemBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_ui_text_action_container;
      FlexboxLayout chatUiTextActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTextActionContainer == null) {
        break missingId;
      }

      // The scroller needs no lookup or null check because the root is that view. A root of
      // another type fails this cast with ClassCastException.
      HorizontalScrollView chatUiTextActionScroller = (HorizontalScrollView) rootView;

      return new ChatuiChatTextActionItemBarBinding((HorizontalScrollView) rootView,
          chatUiTextActionContainer, chatUiTextActionScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
