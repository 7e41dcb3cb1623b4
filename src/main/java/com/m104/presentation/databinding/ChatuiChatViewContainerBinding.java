/*
 * Binds the chatui_chat_view_container layout, which is inflated straight into a caller-supplied
 * parent, so that parent becomes the binding's root. The only inflate overload requires the
 * parent, adds the layout's children to it, then calls bind on the parent. bind resolves seven
 * required views covering the input bar, the message list and its refresh wrapper. The root's type
 * is not fixed by the layout, so it is kept as a plain View and never cast.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ChatuiChatViewContainerBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout chatUiBottomContainer;

  @NonNull
  public final LinearLayout chatUiInputBar;

  @NonNull
  public final TextView chatUiInputBarLabel;

  @NonNull
  public final EditText chatUiInputField;

  @NonNull
  public final FrameLayout chatUiInputSend;

  @NonNull
  public final RecyclerView chatUiList;

  @NonNull
  public final SwipeRefreshLayout chatUiSwipeRefresh;

  private ChatuiChatViewContainerBinding(@NonNull View rootView,
      @NonNull FlexboxLayout chatUiBottomContainer, @NonNull LinearLayout chatUiInputBar,
      @NonNull TextView chatUiInputBarLabel, @NonNull EditText chatUiInputField,
      @NonNull FrameLayout chatUiInputSend, @NonNull RecyclerView chatUiList,
      @NonNull SwipeRefreshLayout chatUiSwipeRefresh) {
    this.rootView = rootView;
    this.chatUiBottomContainer = chatUiBottomContainer;
    this.chatUiInputBar = chatUiInputBar;
    this.chatUiInputBarLabel = chatUiInputBarLabel;
    this.chatUiInputField = chatUiInputField;
    this.chatUiInputSend = chatUiInputSend;
    this.chatUiList = chatUiList;
    this.chatUiSwipeRefresh = chatUiSwipeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the two-argument inflate always attaches the layout's views to it,
   * and there is no option to leave them detached. The explicit null check fails early with the
   * message "parent".
   */
  @NonNull
  public static ChatuiChatViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chatui_chat_view_container, parent);
    // Binding on parent works because its descendants now include the inflated views. The lookups
    // also see any children the parent held before, and the first view found with a matching ID is
    // the one bound.
    return bind(parent);
  }

  @NonNull
  public static ChatuiChatViewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_ui_bottom_container;
      FlexboxLayout chatUiBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatUiBottomContainer == null) {
        break missingId;
      }

      id = R.id.chat_ui_input_bar;
      LinearLayout chatUiInputBar = ViewBindings.findChildViewById(rootView, id);
      if (chatUiInputBar == null) {
        break missingId;
      }

      id = R.id.chat_ui_input_bar_label;
      TextView chatUiInputBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (chatUiInputBarLabel == null) {
        break missingId;
      }

      id = R.id.chat_ui_input_field;
      EditText chatUiInputField = ViewBindings.findChildViewById(rootView, id);
      if (chatUiInputField == null) {
        break missingId;
      }

      id = R.id.chat_ui_input_send;
      FrameLayout chatUiInputSend = ViewBindings.findChildViewById(rootView, id);
      if (chatUiInputSend == null) {
        break missingId;
      }

      id = R.id.chat_ui_list;
      RecyclerView chatUiList = ViewBindings.findChildViewById(rootView, id);
      if (chatUiList == null) {
        break missingId;
      }

      id = R.id.chat_ui_swipe_refresh;
      SwipeRefreshLayout chatUiSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chatUiSwipeRefresh == null) {
        break missingId;
      }

      // rootView is not cast, so bind accepts any View as root as long as all seven IDs are found
      // beneath it.
      return new ChatuiChatViewContainerBinding(rootView, chatUiBottomContainer, chatUiInputBar,
          chatUiInputBarLabel, chatUiInputField, chatUiInputSend, chatUiList, chatUiSwipeRefresh);
    }
    // For example, if chat_ui_list is absent, the first five lookups succeed and id still holds
    // R.id.chat_ui_list, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
