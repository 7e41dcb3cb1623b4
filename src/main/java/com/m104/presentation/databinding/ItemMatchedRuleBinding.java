/*
 * Binds a matched rule row, exposing its title, description, matched count and RadioButton
 * together with the LinearLayout root. bind finds the four children by id and then reuses the root
 * as viewRoot. As a result, rootView and viewRoot are one object, and viewRoot can never be the
 * view reported as missing.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * className : ItemMatchedRuleBinding
 * description : 相符的 rule view
 */
public final class ItemMatchedRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchedCount;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView title;

  /**
   * Always the same instance as rootView, so callers can reach the root through this field as well
   * as through getRoot.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private ItemMatchedRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView matchedCount,
      @NonNull RadioButton radioButton, @NonNull TextView textDesc, @NonNull TextView title,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.matchedCount = matchedCount;
    this.radioButton = radioButton;
    this.textDesc = textDesc;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchedRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the row itself; the parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_matched_rule, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchedRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.matched_count;
      TextView matchedCount = ViewBindings.findChildViewById(rootView, id);
      if (matchedCount == null) {
        break missingId;
      }

      id = R.id.radio_button;
      // A view with id radio_button that is not a RadioButton throws ClassCastException here
      // rather than the missing-view exception.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById never
      // matches the root itself.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new ItemMatchedRuleBinding((LinearLayout) rootView, matchedCount, radioButton,
          textDesc, title, viewRoot);
    }
    // id still holds the last lookup attempted, so the message names the exact view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
