/*
 * Wraps chatui_chat_empty, a layout with no id-bound children, so the binding holds only its root
 * view, kept as a plain View with no cast.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.m104.presentation.R;

public final class ChatuiChatEmptyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ChatuiChatEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatui_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatEmptyBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only check is on rootView itself: a null root throws
    // NullPointerException with the message rootView instead of creating a binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatuiChatEmptyBinding(rootView);
  }
}
