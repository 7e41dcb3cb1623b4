/*
 * Wraps the chatui_chat_text_link_item layout: a ConstraintLayout root with a quote line, a
 * thumbnail image and two text views. bind resolves the four children in order (quote line,
 * thumbnail, text1, text2) and stops at the first absent one. The exception therefore names only
 * that view, even if later ones are also missing. Both inflate paths route through bind, so they
 * share this check.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ChatuiChatTextLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View chatUiQuoteLine;

  @NonNull
  public final ImageView chatUiThumbnail;

  /**
   * text1 and text2 are found by the platform IDs android.R.id.text1 and android.R.id.text2, not
   * by app IDs.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ChatuiChatTextLinkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatUiQuoteLine, @NonNull ImageView chatUiThumbnail, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.chatUiQuoteLine = chatUiQuoteLine;
    this.chatUiThumbnail = chatUiThumbnail;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatTextLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatTextLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatui_chat_text_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatTextLinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_ui_quote_line;
      View chatUiQuoteLine = ViewBindings.findChildViewById(rootView, id);
      if (chatUiQuoteLine == null) {
        break missingId;
      }

      id = R.id.chat_ui_thumbnail;
      ImageView chatUiThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chatUiThumbnail == null) {
        break missingId;
      }

      // Worked case: if only text2 is absent, the three earlier lookups succeed and id ends as
      // android.R.id.text2. The thrown message then ends with that ID's platform resource name.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout fails this cast with ClassCastException.
      return new ChatuiChatTextLinkItemBinding((ConstraintLayout) rootView, chatUiQuoteLine,
          chatUiThumbnail, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
