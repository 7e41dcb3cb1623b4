/*
 * Wraps the chatui_chat_item_tag_banner_container layout, whose LinearLayout root is also exposed
 * as chatUiLinear. The inflate overloads inflate the layout detached from any parent, add it to
 * the parent only on request, and pass the root to bind. bind does no child lookup and only
 * rejects a null root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ChatuiChatItemTagBannerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatUiLinear;

  /**
   * bind always passes the same LinearLayout as both arguments.
   */
  private ChatuiChatItemTagBannerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatUiLinear) {
    this.rootView = rootView;
    this.chatUiLinear = chatUiLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatItemTagBannerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatItemTagBannerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root rather than the parent because attachToParent is false here.
    View root = inflater.inflate(R.layout.chatui_chat_item_tag_banner_container, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatItemTagBannerContainerBinding bind(@NonNull View rootView) {
    // The explicit check covers a null root, since the cast below would not reject null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chatUiLinear is the root itself; a non-LinearLayout root throws a ClassCastException.
    LinearLayout chatUiLinear = (LinearLayout) rootView;

    return new ChatuiChatItemTagBannerContainerBinding((LinearLayout) rootView, chatUiLinear);
  }
}
