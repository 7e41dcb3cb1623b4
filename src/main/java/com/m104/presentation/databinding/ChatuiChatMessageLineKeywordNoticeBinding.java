/*
 * Wraps the chatui_chat_message_line_keyword_notice layout: a LinearLayout root with one required
 * TextView that has the id content_textView. The inflate overloads inflate the layout detached
 * from any parent, optionally add it to the parent, and pass the root to bind. bind looks the
 * TextView up by id and either returns a binding holding it or throws a NullPointerException that
 * names content_textView.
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

public final class ChatuiChatMessageLineKeywordNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  /**
   * Only bind calls this, after the TextView lookup has succeeded.
   */
  private ChatuiChatMessageLineKeywordNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatMessageLineKeywordNoticeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatMessageLineKeywordNoticeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.chatui_chat_message_line_keyword_notice, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatMessageLineKeywordNoticeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The id name has mixed case, content_textView, so the layout must declare exactly that
      // spelling for the lookup to succeed.
      id = R.id.content_textView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The root is cast only after the TextView is found; a root that is not a LinearLayout
      // throws a ClassCastException at this point.
      return new ChatuiChatMessageLineKeywordNoticeBinding((LinearLayout) rootView, contentTextView);
    }
    // The only id checked is content_textView, so any failure message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
