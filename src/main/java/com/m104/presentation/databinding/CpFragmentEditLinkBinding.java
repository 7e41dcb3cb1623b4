/*
 * Maps the edit-link fragment layout to typed fields: a toolbar, a URL input, a URL type button, a
 * bottom action button with its container, an input container and a plain view named viewStub.
 * inflate builds the view tree and hands its root to bind; a caller can also call bind on a root
 * it inflated itself. All seven children are required. bind checks them one at a time and stops at
 * the first absent id with a NullPointerException naming it. getRoot returns the LinearLayout root
 * the binding was built from.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextActionButtonView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public final class CpFragmentEditLinkBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextActionButtonView bottomButton;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputView urlInput;

  @NonNull
  public final TextButtonView urlTypeButton;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View viewStub;

  private CpFragmentEditLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextActionButtonView bottomButton,
      @NonNull LinearLayout inputContainer, @NonNull Toolbar toolbar,
      @NonNull TextInputView urlInput, @NonNull TextButtonView urlTypeButton,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.inputContainer = inputContainer;
    this.toolbar = toolbar;
    this.urlInput = urlInput;
    this.urlTypeButton = urlTypeButton;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpFragmentEditLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false to the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpFragmentEditLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // attachToRoot is never forwarded to the inflater; the root is added by hand below, which
    // requires a non-null parent when attachToRoot is true.
    View root = inflater.inflate(R.layout.cp_fragment_edit_link, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpFragmentEditLinkBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every null result breaks out and skips the constructor. For example, a layout
    // without url_input leaves id at R.id.url_input, and the checks for url_type_button and
    // view_stub are never made.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url_input;
      TextInputView urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.url_type_button;
      TextButtonView urlTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (urlTypeButton == null) {
        break missingId;
      }

      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; otherwise
      // this throws ClassCastException instead of the missing-id exception.
      return new CpFragmentEditLinkBinding((LinearLayout) rootView, bottomBarContainer,
          bottomButton, inputContainer, toolbar, urlInput, urlTypeButton, viewStub);
    }
    // Only reached after a break, so id here is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
