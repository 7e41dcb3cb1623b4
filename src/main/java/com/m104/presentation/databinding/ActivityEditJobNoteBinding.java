/*
 * Binds the activity_edit_job_note layout to typed references. These cover the note EditText, its
 * surrounding layout and card, a SuggestionView, the confirm button inside the bottom bar, and the
 * toolbar. inflate always inflates without attaching, optionally adds the root to the given
 * parent, and then calls bind. bind resolves seven required children in a fixed order. It returns
 * a holder only when all seven are found, and otherwise throws naming the first absent ID. The
 * root is cast to LinearLayout, and getRoot returns it with that type.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.SuggestionView;

public final class ActivityEditJobNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText editNote;

  @NonNull
  public final LinearLayout layoutEditNote;

  @NonNull
  public final SuggestionView suggestionView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private. It receives only views that bind has already confirmed are non-null, which is why
   * every field can be marked NonNull.
   */
  private ActivityEditJobNoteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnConfirm,
      @NonNull CardView cardView, @NonNull EditText editNote,
      @NonNull LinearLayout layoutEditNote, @NonNull SuggestionView suggestionView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.editNote = editNote;
    this.layoutEditNote = layoutEditNote;
    this.suggestionView = suggestionView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditJobNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditJobNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent. The
    // addView call below performs any attaching.
    View root = inflater.inflate(R.layout.activity_edit_job_note, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditJobNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run from bottom_bar_container through toolbar. If card_view and suggestion_view are
    // both missing, the exception names card_view, since the first miss ends the block.
    missingId: {
      id = R.id.bottom_bar_container;
      LinearLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edit_note;
      // The declared type must match the view in the layout. A view of a different class under
      // this ID would fail at this assignment rather than return null.
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.layout_edit_note;
      LinearLayout layoutEditNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditNote == null) {
        break missingId;
      }

      id = R.id.suggestion_view;
      SuggestionView suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast here. A root of any other class throws ClassCastException after all seven
      // lookups have succeeded.
      return new ActivityEditJobNoteBinding((LinearLayout) rootView, bottomBarContainer, btnConfirm,
          cardView, editNote, layoutEditNote, suggestionView, toolbar);
    }
    // Converts the ID that triggered the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
