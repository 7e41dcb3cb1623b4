/*
 * Holds typed references to the education overview screen: a hint text, a RecyclerView and a
 * toolbar inside a ConstraintLayout root. inflate creates the tree and passes the root to bind,
 * which resolves each child by ID and throws, naming the first one missing.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class FragmentEduOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eduHintTextView;

  @NonNull
  public final RecyclerView eduRecyclerView;

  /**
   * Same object as the root: bind casts the root instead of looking it up, since child lookup
   * never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEduOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eduHintTextView, @NonNull RecyclerView eduRecyclerView,
      @NonNull ConstraintLayout mainView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.eduHintTextView = eduHintTextView;
    this.eduRecyclerView = eduRecyclerView;
    this.mainView = mainView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentEduOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edu_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both the hint text and the list are absent, the exception
    // names edu_hint_textView, the first one tried.
    missingId: {
      id = R.id.edu_hint_textView;
      TextView eduHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (eduHintTextView == null) {
        break missingId;
      }

      id = R.id.edu_recyclerView;
      RecyclerView eduRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eduRecyclerView == null) {
        break missingId;
      }

      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEduOverviewBinding((ConstraintLayout) rootView, eduHintTextView,
          eduRecyclerView, mainView, toolbar);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
