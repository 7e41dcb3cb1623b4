/*
 * Wraps the chatui_chat_item_text layout: a LinearLayout root with a title, the platform's text1
 * TextView, two separator views, and action and link containers, including a FlexboxLayout inside
 * a HorizontalScrollView. The inflate overloads inflate the layout detached from any parent,
 * optionally add it to the parent, and pass the root to bind. bind checks eight child ids in a
 * fixed order and stops at the first one that is missing. It then throws a NullPointerException
 * that names that id, so an instance only exists when every view is present.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

/**
 * Every public field is non-null once bind returns, so callers can read them without checks.
 */
public final class ChatuiChatItemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatUiRoot;

  @NonNull
  public final FlexboxLayout chatUiTextActionContainer;

  @NonNull
  public final HorizontalScrollView chatUiTextActionScroller;

  @NonNull
  public final View chatUiTextActionSeparator;

  @NonNull
  public final TextView chatUiTextActionState;

  @NonNull
  public final LinearLayout chatUiTextLinkContainer;

  @NonNull
  public final View chatUiTextTitleSeparator;

  @NonNull
  public final TextView chatUiTitle;

  @NonNull
  public final TextView text1;

  /**
   * Only bind calls this, after all eight child lookups have succeeded.
   */
  private ChatuiChatItemTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatUiRoot, @NonNull FlexboxLayout chatUiTextActionContainer,
      @NonNull HorizontalScrollView chatUiTextActionScroller,
      @NonNull View chatUiTextActionSeparator, @NonNull TextView chatUiTextActionState,
      @NonNull LinearLayout chatUiTextLinkContainer, @NonNull View chatUiTextTitleSeparator,
      @NonNull TextView chatUiTitle, @NonNull TextView text1) {
    this.rootView = rootView;
    this.chatUiRoot = chatUiRoot;
    this.chatUiTextActionContainer = chatUiTextActionContainer;
    this.chatUiTextActionScroller = chatUiTextActionScroller;
    this.chatUiTextActionSeparator = chatUiTextActionSeparator;
    this.chatUiTextActionState = chatUiTextActionState;
    this.chatUiTextLinkContainer = chatUiTextLinkContainer;
    this.chatUiTextTitleSeparator = chatUiTextTitleSeparator;
    this.chatUiTitle = chatUiTitle;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root pointing at the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.chatui_chat_item_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatItemTextBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even if every child exists.
      LinearLayout chatUiRoot = (LinearLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it names the view that failed.
      // For example, if every view except chat_ui_title is present, the first six lookups pass, id
      // is set to R.id.chat_ui_title, the lookup returns null, and the message ends in
      // id/chat_ui_title.
      id = R.id.chat_ui_text_action_container;
      FlexboxLayout chatUiTextActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTextActionContainer == null) {
        break missingId;
      }

      id = R.id.chat_ui_text_action_scroller;
      HorizontalScrollView chatUiTextActionScroller = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTextActionScroller == null) {
        break missingId;
      }

      id = R.id.chat_ui_text_action_separator;
      View chatUiTextActionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTextActionSeparator == null) {
        break missingId;
      }

      id = R.id.chat_ui_text_action_state;
      TextView chatUiTextActionState = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTextActionState == null) {
        break missingId;
      }

      id = R.id.chat_ui_text_link_container;
      LinearLayout chatUiTextLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTextLinkContainer == null) {
        break missingId;
      }

      id = R.id.chat_ui_text_title_separator;
      View chatUiTextTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTextTitleSeparator == null) {
        break missingId;
      }

      id = R.id.chat_ui_title;
      TextView chatUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTitle == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R, so the layout must reuse the
      // framework id text1 for this TextView.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new ChatuiChatItemTextBinding((LinearLayout) rootView, chatUiRoot,
          chatUiTextActionContainer, chatUiTextActionScroller, chatUiTextActionSeparator,
          chatUiTextActionState, chatUiTextLinkContainer, chatUiTextTitleSeparator, chatUiTitle,
          text1);
    }
    // For the text1 case, getResourceName returns a name in the android package rather than the
    // app package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
