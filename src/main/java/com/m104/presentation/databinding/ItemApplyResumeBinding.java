/*
 * Wraps one inflated item_apply_resume row as typed view references. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up the select container, the radio button
 * and two text views by id, and the private constructor stores them in final fields. A caller can
 * therefore inflate a fresh row or call bind on a view it already holds. In both cases a missing
 * id fails at once, naming the resource, rather than leaving a null field to fail later.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

/**
 * A view binding class for the layout item_apply_resume.xml, providing a type-safe way to reference
 * views.
 */
public final class ItemApplyResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idSelectContainer;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Private, so every instance comes from bind, which has already proved each view reference
   * non-null before calling it.
   */
  private ItemApplyResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idSelectContainer, @NonNull RadioButton radioButton,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.idSelectContainer = idSelectContainer;
    this.radioButton = radioButton;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root carries
    // none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the inflated root rather than the
    // parent. A non-null parent still lets the inflater create matching layout params. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_apply_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyResumeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.id_select_container;
      ConstraintLayout idSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (idSelectContainer == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemApplyResumeBinding((ConstraintLayout) rootView, idSelectContainer,
          radioButton, text1, text2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only radio_button is absent, the message names that entry. When several views are missing,
    // only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
