/*
 * Holds typed references to the views of the activity_language layout so callers do not repeat id
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind resolves
 * each required child by id in a fixed order and passes them all to the private constructor. A
 * binding therefore exists only with every field filled; the first view that cannot be found
 * aborts binding with a NullPointerException naming its resource. getRoot returns the same view
 * that bind received, typed as LinearLayout.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextButtonView;

public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextButtonView inputDialect;

  @NonNull
  public final TextButtonView inputLanguage;

  @NonNull
  public final SpinnerView spinnerLevel;

  @NonNull
  public final SpinnerView spinnerListen;

  @NonNull
  public final SpinnerView spinnerRead;

  @NonNull
  public final SpinnerView spinnerSpeak;

  @NonNull
  public final SpinnerView spinnerWrite;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull Button btnConfirm,
      @NonNull TextButtonView inputDialect, @NonNull TextButtonView inputLanguage,
      @NonNull SpinnerView spinnerLevel, @NonNull SpinnerView spinnerListen,
      @NonNull SpinnerView spinnerRead, @NonNull SpinnerView spinnerSpeak,
      @NonNull SpinnerView spinnerWrite, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirm = btnConfirm;
    this.inputDialect = inputDialect;
    this.inputLanguage = inputLanguage;
    this.spinnerLevel = spinnerLevel;
    this.spinnerListen = spinnerListen;
    this.spinnerRead = spinnerRead;
    this.spinnerSpeak = spinnerSpeak;
    this.spinnerWrite = spinnerWrite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must add getRoot() to the hierarchy itself.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so root is the layout's own root view rather than
   * the parent that an attaching inflate would return; attaching, when asked, is done by hand
   * afterwards. parent still lets the inflater build layout params for root. parent may be null
   * only when attachToParent is false, otherwise parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the listed ids, not only one created by inflate; the
   * root must be a LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // For example, if bottom_bar_container is found but btn_confirm is absent, the block is left
    // with id equal to R.id.btn_confirm and none of the later lookups run.
    missingId: {
      id = R.id.bottom_bar_container;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // nothing matches; the result is cast to the variable's type, so a view of another class
      // throws ClassCastException instead of returning null.
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.input_dialect;
      TextButtonView inputDialect = ViewBindings.findChildViewById(rootView, id);
      if (inputDialect == null) {
        break missingId;
      }

      id = R.id.input_language;
      TextButtonView inputLanguage = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguage == null) {
        break missingId;
      }

      id = R.id.spinner_level;
      SpinnerView spinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.spinner_listen;
      SpinnerView spinnerListen = ViewBindings.findChildViewById(rootView, id);
      if (spinnerListen == null) {
        break missingId;
      }

      id = R.id.spinner_read;
      SpinnerView spinnerRead = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRead == null) {
        break missingId;
      }

      id = R.id.spinner_speak;
      SpinnerView spinnerSpeak = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpeak == null) {
        break missingId;
      }

      id = R.id.spinner_write;
      SpinnerView spinnerWrite = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWrite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityLanguageBinding((LinearLayout) rootView, bottomBarContainer, btnConfirm,
          inputDialect, inputLanguage, spinnerLevel, spinnerListen, spinnerRead, spinnerSpeak,
          spinnerWrite, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
