/*
 * Binds item_apply_progress, a ConstraintLayout root holding a Group, an icon with line views
 * above and below it, and four text views. inflate creates the tree and delegates to bind. bind
 * requires all eight ids to resolve and throws a NullPointerException naming the first one that
 * does not. A caller that already holds an inflated view can call bind alone.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemApplyProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group action2Group;

  @NonNull
  public final TextView action2SeparateTextView;

  @NonNull
  public final View bottomIconLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textAction;

  @NonNull
  public final TextView textAction2;

  @NonNull
  public final View topIconLine;

  private ItemApplyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group action2Group, @NonNull TextView action2SeparateTextView,
      @NonNull View bottomIconLine, @NonNull ImageView icon, @NonNull TextView text,
      @NonNull TextView textAction, @NonNull TextView textAction2, @NonNull View topIconLine) {
    this.rootView = rootView;
    this.action2Group = action2Group;
    this.action2SeparateTextView = action2SeparateTextView;
    this.bottomIconLine = bottomIconLine;
    this.icon = icon;
    this.text = text;
    this.textAction = textAction;
    this.textAction2 = textAction2;
    this.topIconLine = topIconLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the return value is the layout root. When attachment is
    // requested it happens through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_apply_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyProgressBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Ids are checked in the order action2_group, action2_separate_textView, bottom_icon_line,
    // icon, text, text_action, text_action2, top_icon_line. The first null ends the search, so any
    // later missing views go unreported.
    missingId: {
      id = R.id.action2_group;
      Group action2Group = ViewBindings.findChildViewById(rootView, id);
      if (action2Group == null) {
        break missingId;
      }

      id = R.id.action2_separate_textView;
      TextView action2SeparateTextView = ViewBindings.findChildViewById(rootView, id);
      if (action2SeparateTextView == null) {
        break missingId;
      }

      id = R.id.bottom_icon_line;
      View bottomIconLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomIconLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      id = R.id.text_action2;
      TextView textAction2 = ViewBindings.findChildViewById(rootView, id);
      if (textAction2 == null) {
        break missingId;
      }

      id = R.id.top_icon_line;
      View topIconLine = ViewBindings.findChildViewById(rootView, id);
      if (topIconLine == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root is another type,
      // even when every child was found.
      return new ItemApplyProgressBinding((ConstraintLayout) rootView, action2Group,
          action2SeparateTextView, bottomIconLine, icon, text, textAction, textAction2,
          topIconLine);
    }
    // id still holds the value that failed, so getResourceName yields that entry's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
