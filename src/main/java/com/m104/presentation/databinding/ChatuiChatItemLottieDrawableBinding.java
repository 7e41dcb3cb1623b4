/*
 * Wraps the chatui_chat_item_lottie_drawable layout: a CardView root with one required
 * LottieAnimationView child. The inflate overloads inflate the layout detached from any parent,
 * optionally add it to the parent, and pass the root to bind. bind looks up the Lottie view by id
 * and throws a NullPointerException that names the id if it is absent, so callers can use both
 * fields without null checks.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.m104.presentation.R;

public final class ChatuiChatItemLottieDrawableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView chatUiLottie;

  @NonNull
  public final CardView chatUiRoot;

  /**
   * Only bind calls this, and only after the Lottie lookup has succeeded.
   */
  private ChatuiChatItemLottieDrawableBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView chatUiLottie, @NonNull CardView chatUiRoot) {
    this.rootView = rootView;
    this.chatUiLottie = chatUiLottie;
    this.chatUiRoot = chatUiRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatItemLottieDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatItemLottieDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the CardView root itself, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.chatui_chat_item_lottie_drawable, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatItemLottieDrawableBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_ui_lottie;
      // findChildViewById returns null when no child carries the id, and that null leads to the
      // break below.
      LottieAnimationView chatUiLottie = ViewBindings.findChildViewById(rootView, id);
      if (chatUiLottie == null) {
        break missingId;
      }

      // Same object as rootView; a non-CardView root throws a ClassCastException here.
      CardView chatUiRoot = (CardView) rootView;

      return new ChatuiChatItemLottieDrawableBinding((CardView) rootView, chatUiLottie,
          chatUiRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of chat_ui_lottie, the only id this method checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
