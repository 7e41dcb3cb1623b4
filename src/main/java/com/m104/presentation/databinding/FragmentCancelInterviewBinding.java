/*
 * Binds the cancel-interview layout, whose LinearLayout root holds a toolbar, a title, an EditText
 * inside a card with a count label, a swipe-refresh layout and a bottom bar with left and right
 * containers and text views. It follows the same inflate-then-bind path as the other bindings.
 * inflate produces the root, and bind finds all thirteen child views by ID in a fixed order. bind
 * then either returns an instance with typed, non-null fields or throws, naming the first missing
 * ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.m104.presentation.R;

public final class FragmentCancelInterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBarContainer;

  @NonNull
  public final LinearLayout bottomBarLeftContainer;

  @NonNull
  public final LinearLayout bottomBarRightContainer;

  @NonNull
  public final TextView bottomLeftButton;

  @NonNull
  public final TextView bottomRightButton;

  @NonNull
  public final SwipeRefreshLayout cvSwipeRefresh;

  @NonNull
  public final MaterialCardView idEditContainer;

  @NonNull
  public final TextView idTextCount;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so bind accepts whatever widget carries this ID; callers needing a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View viewStub;

  /**
   * Stores the references given by bind, its only caller, which has already checked each one for
   * null.
   */
  private FragmentCancelInterviewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBarContainer,
      @NonNull LinearLayout bottomBarLeftContainer, @NonNull LinearLayout bottomBarRightContainer,
      @NonNull TextView bottomLeftButton, @NonNull TextView bottomRightButton,
      @NonNull SwipeRefreshLayout cvSwipeRefresh, @NonNull MaterialCardView idEditContainer,
      @NonNull TextView idTextCount, @NonNull EditText input,
      @NonNull LinearLayout inputContainer, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull View viewStub) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.bottomBarLeftContainer = bottomBarLeftContainer;
    this.bottomBarRightContainer = bottomBarRightContainer;
    this.bottomLeftButton = bottomLeftButton;
    this.bottomRightButton = bottomRightButton;
    this.cvSwipeRefresh = cvSwipeRefresh;
    this.idEditContainer = idEditContainer;
    this.idTextCount = idTextCount;
    this.input = input;
    this.inputContainer = inputContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters at this point.
   */
  @NonNull
  public static FragmentCancelInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to parent
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_cancel_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first null. The root is cast to LinearLayout
   * only after all thirteen are found, so a wrong root type shows up as a ClassCastException
   * rather than a missing-ID message.
   */
  @NonNull
  public static FragmentCancelInterviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that the error path below reports the view that failed,
      // not the previous one.
      id = R.id.bottom_bar_container;
      ConstraintLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_left_container;
      LinearLayout bottomBarLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLeftContainer == null) {
        break missingId;
      }

      id = R.id.bottom_bar_right_container;
      LinearLayout bottomBarRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarRightContainer == null) {
        break missingId;
      }

      id = R.id.bottom_left_button;
      TextView bottomLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftButton == null) {
        break missingId;
      }

      id = R.id.bottom_right_button;
      TextView bottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightButton == null) {
        break missingId;
      }

      id = R.id.cv_swipe_refresh;
      SwipeRefreshLayout cvSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cvSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.id_edit_container;
      MaterialCardView idEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (idEditContainer == null) {
        break missingId;
      }

      id = R.id.id_text_count;
      TextView idTextCount = ViewBindings.findChildViewById(rootView, id);
      if (idTextCount == null) {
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

      // The last lookup; the block reaches the return only if this view and every earlier one were
      // present.
      id = R.id.view_stub;
      View viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      return new FragmentCancelInterviewBinding((LinearLayout) rootView, bottomBarContainer,
          bottomBarLeftContainer, bottomBarRightContainer, bottomLeftButton, bottomRightButton,
          cvSwipeRefresh, idEditContainer, idTextCount, input, inputContainer, title, toolbar,
          viewStub);
    }
    // Converts the leftover numeric id to its resource name, so the thrown message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
