/*
 * Holds the fifteen required views of a text-input screen layout rooted in a LinearLayout, among
 * them a SwipeRefreshLayout, a Toolbar, an EditText and several TextViews and containers. inflate
 * builds the view tree from the layout resource and hands it to bind. bind resolves every ID in a
 * fixed order and calls the private constructor only when all of them are found, so every public
 * field is non-null once an instance exists. The fields are final and set once, so a binding stays
 * tied to the exact view tree it was built from.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvFragmentTextBlockInputBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which declares LinearLayout as its return type, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView bottomButtonTextCount;

  @NonNull
  public final SwipeRefreshLayout cvSwipeRefresh;

  @NonNull
  public final TextView idTvOtherSamples;

  @NonNull
  public final TextView idTvSuggestionSample;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final LinearLayout suggestionContainer;

  @NonNull
  public final TextView suggestionContent;

  @NonNull
  public final TextView suggestionHeading;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewStub;

  private CvFragmentTextBlockInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView bottomButton,
      @NonNull TextView bottomButtonTextCount, @NonNull SwipeRefreshLayout cvSwipeRefresh,
      @NonNull TextView idTvOtherSamples, @NonNull TextView idTvSuggestionSample,
      @NonNull EditText input, @NonNull LinearLayout inputContainer, @NonNull TextView nextBtn,
      @NonNull LinearLayout suggestionContainer, @NonNull TextView suggestionContent,
      @NonNull TextView suggestionHeading, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomButton = bottomButton;
    this.bottomButtonTextCount = bottomButtonTextCount;
    this.cvSwipeRefresh = cvSwipeRefresh;
    this.idTvOtherSamples = idTvOtherSamples;
    this.idTvSuggestionSample = idTvSuggestionSample;
    this.input = input;
    this.inputContainer = inputContainer;
    this.nextBtn = nextBtn;
    this.suggestionContainer = suggestionContainer;
    this.suggestionContent = suggestionContent;
    this.suggestionHeading = suggestionHeading;
    this.title = title;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvFragmentTextBlockInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes that depend on a parent's LayoutParams are not
    // applied, and the result is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvFragmentTextBlockInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. Adding to parent happens below, and only on
    // request, so bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.cv_fragment_text_block_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvFragmentTextBlockInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every lookup that returns null breaks out at once, so the view reported is the first one
    // missing in this order. For example, if both title and toolbar are absent, the loop stops at
    // title, and the exception names title.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_text_count;
      TextView bottomButtonTextCount = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonTextCount == null) {
        break missingId;
      }

      id = R.id.cv_swipe_refresh;
      SwipeRefreshLayout cvSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.id_tv_other_samples;
      TextView idTvOtherSamples = ViewBindings.findChildViewById(rootView, id);
      if (idTvOtherSamples == null) {
        break missingId;
      }

      id = R.id.id_tv_suggestion_sample;
      TextView idTvSuggestionSample = ViewBindings.findChildViewById(rootView, id);
      if (idTvSuggestionSample == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.input_container;
      LinearLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.suggestion_container;
      LinearLayout suggestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContainer == null) {
        break missingId;
      }

      id = R.id.suggestion_content;
      TextView suggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestionContent == null) {
        break missingId;
      }

      id = R.id.suggestion_heading;
      TextView suggestionHeading = ViewBindings.findChildViewById(rootView, id);
      if (suggestionHeading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This lookup asks only for a View, so a view of any type with this ID satisfies it.
      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new CvFragmentTextBlockInputBinding((LinearLayout) rootView, bottomBarContainer,
          bottomButton, bottomButtonTextCount, cvSwipeRefresh, idTvOtherSamples,
          idTvSuggestionSample, input, inputContainer, nextBtn, suggestionContainer,
          suggestionContent, suggestionHeading, title, toolbar, viewStub);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. An
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
