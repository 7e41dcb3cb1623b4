/*
 * Wraps the chatui_tag_banner layout: a LinearLayout root with a title, a description, a
 * FlexboxLayout and six tag views. Each tag is exposed as its own nested
 * ChatuiTagBannerTagTextBinding rather than as a raw view. bind walks the children in a fixed
 * order: description, flexbox, tags 1 through 6, then title. Each tag's view is handed to
 * ChatuiTagBannerTagTextBinding.bind before the next lookup. The first missing view ends the walk
 * and is reported by name, so the banner is either fully bound, nested bindings included, or not
 * built at all.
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

import com.google.android.flexbox.FlexboxLayout;
import com.m104.presentation.R;

public final class ChatuiTagBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatUiDescription;

  @NonNull
  public final FlexboxLayout chatUiFlexbox;

  /**
   * Each tag field is a nested binding built from one found view; the six are independent
   * instances of the same binding class.
   */
  @NonNull
  public final ChatuiTagBannerTagTextBinding chatUiTag1;

  @NonNull
  public final ChatuiTagBannerTagTextBinding chatUiTag2;

  @NonNull
  public final ChatuiTagBannerTagTextBinding chatUiTag3;

  @NonNull
  public final ChatuiTagBannerTagTextBinding chatUiTag4;

  @NonNull
  public final ChatuiTagBannerTagTextBinding chatUiTag5;

  @NonNull
  public final ChatuiTagBannerTagTextBinding chatUiTag6;

  /**
   * Same object as rootView: bind casts the root once for each, so chatUiTagBannerRoot and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout chatUiTagBannerRoot;

  @NonNull
  public final TextView chatUiTitle;

  private ChatuiTagBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatUiDescription, @NonNull FlexboxLayout chatUiFlexbox,
      @NonNull ChatuiTagBannerTagTextBinding chatUiTag1,
      @NonNull ChatuiTagBannerTagTextBinding chatUiTag2,
      @NonNull ChatuiTagBannerTagTextBinding chatUiTag3,
      @NonNull ChatuiTagBannerTagTextBinding chatUiTag4,
      @NonNull ChatuiTagBannerTagTextBinding chatUiTag5,
      @NonNull ChatuiTagBannerTagTextBinding chatUiTag6,
      @NonNull LinearLayout chatUiTagBannerRoot, @NonNull TextView chatUiTitle) {
    this.rootView = rootView;
    this.chatUiDescription = chatUiDescription;
    this.chatUiFlexbox = chatUiFlexbox;
    this.chatUiTag1 = chatUiTag1;
    this.chatUiTag2 = chatUiTag2;
    this.chatUiTag3 = chatUiTag3;
    this.chatUiTag4 = chatUiTag4;
    this.chatUiTag5 = chatUiTag5;
    this.chatUiTag6 = chatUiTag6;
    this.chatUiTagBannerRoot = chatUiTagBannerRoot;
    this.chatUiTitle = chatUiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatuiTagBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that parent supplies only layout params. With attachToParent true, the
   * view is added once through addView, which needs a non-null parent.
   */
  @NonNull
  public static ChatuiTagBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatui_tag_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatuiTagBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chat_ui_description;
      TextView chatUiDescription = ViewBindings.findChildViewById(rootView, id);
      if (chatUiDescription == null) {
        break missingId;
      }

      id = R.id.chat_ui_flexbox;
      FlexboxLayout chatUiFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (chatUiFlexbox == null) {
        break missingId;
      }

      // Each tag is first found as a plain View so that a missing one can be reported through id.
      // Only then is it passed to the nested bind; any exception that call throws propagates
      // directly and does not go through the missingId path.
      id = R.id.chat_ui_tag1;
      View chatUiTag1 = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTag1 == null) {
        break missingId;
      }
      ChatuiTagBannerTagTextBinding binding_chatUiTag1 =
          ChatuiTagBannerTagTextBinding.bind(chatUiTag1);

      id = R.id.chat_ui_tag2;
      View chatUiTag2 = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTag2 == null) {
        break missingId;
      }
      ChatuiTagBannerTagTextBinding binding_chatUiTag2 =
          ChatuiTagBannerTagTextBinding.bind(chatUiTag2);

      id = R.id.chat_ui_tag3;
      View chatUiTag3 = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTag3 == null) {
        break missingId;
      }
      ChatuiTagBannerTagTextBinding binding_chatUiTag3 =
          ChatuiTagBannerTagTextBinding.bind(chatUiTag3);

      id = R.id.chat_ui_tag4;
      View chatUiTag4 = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTag4 == null) {
        break missingId;
      }
      ChatuiTagBannerTagTextBinding binding_chatUiTag4 =
          ChatuiTagBannerTagTextBinding.bind(chatUiTag4);

      id = R.id.chat_ui_tag5;
      View chatUiTag5 = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTag5 == null) {
        break missingId;
      }
      ChatuiTagBannerTagTextBinding binding_chatUiTag5 =
          ChatuiTagBannerTagTextBinding.bind(chatUiTag5);

      id = R.id.chat_ui_tag6;
      View chatUiTag6 = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTag6 == null) {
        break missingId;
      }
      ChatuiTagBannerTagTextBinding binding_chatUiTag6 =
          ChatuiTagBannerTagTextBinding.bind(chatUiTag6);

      // Not looked up: this field is the root view itself, so there is no null check, and a root
      // that is not a LinearLayout fails this cast.
      LinearLayout chatUiTagBannerRoot = (LinearLayout) rootView;

      // The title is checked last, so a layout missing both a tag and the title reports the tag.
      // For example, with chat_ui_tag4 absent, tags 1 to 3 are already bound when the walk breaks
      // and id holds R.id.chat_ui_tag4.
      id = R.id.chat_ui_title;
      TextView chatUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatUiTitle == null) {
        break missingId;
      }

      return new ChatuiTagBannerBinding((LinearLayout) rootView, chatUiDescription, chatUiFlexbox,
          binding_chatUiTag1, binding_chatUiTag2, binding_chatUiTag3, binding_chatUiTag4,
          binding_chatUiTag5, binding_chatUiTag6, chatUiTagBannerRoot, chatUiTitle);
    }
    // id always names the lookup that broke the block, because every step assigns id before
    // calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
