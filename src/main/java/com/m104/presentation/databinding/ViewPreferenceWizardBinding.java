/*
 * Binds the view_preference_wizard layout, a CoordinatorLayout holding a ChatView, a button
 * container with continue and reset TextActionButtonViews, and a login text view. Callers either
 * inflate the layout, optionally attaching it to a parent, or hand bind an already inflated root;
 * both paths end in bind. bind resolves the five children by id in a fixed order and stops at the
 * first one not found, so a returned binding always has all of its views.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.chat_ui.ChatView;
import com.m104.presentation.customview.view.TextActionButtonView;

public final class ViewPreferenceWizardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ChatView chatWindow;

  @NonNull
  public final TextActionButtonView continueButton;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextActionButtonView resetButton;

  private ViewPreferenceWizardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull ChatView chatWindow,
      @NonNull TextActionButtonView continueButton, @NonNull TextView loginBtn,
      @NonNull TextActionButtonView resetButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.chatWindow = chatWindow;
    this.continueButton = continueButton;
    this.loginBtn = loginBtn;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreferenceWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreferenceWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout itself; the explicit
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_preference_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreferenceWizardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every missing view to one shared error path, with id left set to the
    // id that failed.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.chat_window;
      ChatView chatWindow = ViewBindings.findChildViewById(rootView, id);
      if (chatWindow == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextActionButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextActionButtonView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Valid only when the layout root is a CoordinatorLayout; any other root type fails this
      // cast with ClassCastException.
      return new ViewPreferenceWizardBinding((CoordinatorLayout) rootView, buttonContainer,
          chatWindow, continueButton, loginBtn, resetButton);
    }
    // For example, if chat_window is found but continue_button is not, id is R.id.continue_button
    // here and its resource name is reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
