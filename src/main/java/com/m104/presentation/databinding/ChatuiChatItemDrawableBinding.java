/*
 * Wraps the chatui_chat_item_drawable layout, whose root is a CardView holding a
 * BottomCropImageView and a LottieAnimationView. Either inflate overload inflates the layout
 * detached from any parent, attaches it only on request, and hands the root to bind. bind finds
 * both children by id in a fixed order and builds the instance only when both exist; otherwise it
 * throws with the first missing id.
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
import com.m104.presentation.customview.chat_ui.model.view.BottomCropImageView;

public final class ChatuiChatItemDrawableBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BottomCropImageView chatUiIcon;

  @NonNull
  public final LottieAnimationView chatUiLottie;

  @NonNull
  public final CardView chatUiRoot;

  /**
   * Reached only from bind, after both child lookups have succeeded.
   */
  private ChatuiChatItemDrawableBinding(@NonNull CardView rootView,
      @NonNull BottomCropImageView chatUiIcon, @NonNull LottieAnimationView chatUiLottie,
      @NonNull CardView chatUiRoot) {
    this.rootView = rootView;
    this.chatUiIcon = chatUiIcon;
    this.chatUiLottie = chatUiLottie;
    this.chatUiRoot = chatUiRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiChatItemDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatuiChatItemDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand on the next line rather than passed to the inflater, so
    // root is always the inflated CardView and bind can cast it.
    View root = inflater.inflate(R.layout.chatui_chat_item_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiChatItemDrawableBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The icon is checked before the Lottie view, so a layout missing both reports chat_ui_icon.
      id = R.id.chat_ui_icon;
      BottomCropImageView chatUiIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatUiIcon == null) {
        break missingId;
      }

      id = R.id.chat_ui_lottie;
      LottieAnimationView chatUiLottie = ViewBindings.findChildViewById(rootView, id);
      if (chatUiLottie == null) {
        break missingId;
      }

      // chatUiRoot and rootView are the same object. The cast throws a ClassCastException if the
      // layout root is not a CardView.
      CardView chatUiRoot = (CardView) rootView;

      return new ChatuiChatItemDrawableBinding((CardView) rootView, chatUiIcon, chatUiLottie,
          chatUiRoot);
    }
    // id still holds the lookup that failed, which here is either chat_ui_icon or chat_ui_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
