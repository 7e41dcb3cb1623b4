/*
 * Wraps the language choice row: the view is either inflated here or passed in, then its name
 * label and radio button are looked up by id and kept as fields. Both inflate overloads end in
 * bind, which is the only place the lookups happen. A layout that lacks either child fails there
 * with a NullPointerException that names the missing id.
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

public final class ViewLanguageSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the root view itself serves as the layout, so it is cast rather than
   * looked up.
   */
  @NonNull
  public final LinearLayout choiceLayout;

  @NonNull
  public final TextView choiceName;

  @NonNull
  public final RadioButton choiceSelect;

  private ViewLanguageSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choiceLayout, @NonNull TextView choiceName,
      @NonNull RadioButton choiceSelect) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
    this.choiceName = choiceName;
    this.choiceSelect = choiceSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_language_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block reports exactly the child not
    // found. For example, if choice_name is found but the radio button is not, the message names
    // choice_select.
    missingId: {
      LinearLayout choiceLayout = (LinearLayout) rootView;

      id = R.id.choice_name;
      TextView choiceName = ViewBindings.findChildViewById(rootView, id);
      if (choiceName == null) {
        break missingId;
      }

      id = R.id.choice_select;
      RadioButton choiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (choiceSelect == null) {
        break missingId;
      }

      return new ViewLanguageSelectItemBinding((LinearLayout) rootView, choiceLayout, choiceName,
          choiceSelect);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
