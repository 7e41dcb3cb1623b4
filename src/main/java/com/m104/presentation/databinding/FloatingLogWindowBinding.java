/*
 * Holds typed references to the views of the floating_log_window layout, so callers can reach the
 * header, its four buttons and the log RecyclerView without repeated lookups. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each required child by ID
 * in a fixed order and builds the holder only once all six are found. The first absent ID stops
 * the search and raises a NullPointerException naming that resource, so the layout and this class
 * must change together.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class FloatingLogWindowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to FrameLayout, so a root of any other
   * type fails with ClassCastException before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClearLogs;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnMinimize;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerViewLogs;

  private FloatingLogWindowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClearLogs, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnMinimize, @NonNull Button btnReset,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerViewLogs) {
    this.rootView = rootView;
    this.btnClearLogs = btnClearLogs;
    this.btnClose = btnClose;
    this.btnMinimize = btnMinimize;
    this.btnReset = btnReset;
    this.headerLayout = headerLayout;
    this.recyclerViewLogs = recyclerViewLogs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLogWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingLogWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout's own root rather than the
    // parent. When parent is non-null it still supplies layout params. Attaching happens on the
    // next line, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.floating_log_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingLogWindowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path, with
    // id still holding the ID that was not found. For example, if btnMinimize is absent, id is
    // R.id.btnMinimize and btnReset and the later views are never searched.
    missingId: {
      id = R.id.btnClearLogs;
      ImageButton btnClearLogs = ViewBindings.findChildViewById(rootView, id);
      if (btnClearLogs == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMinimize;
      ImageButton btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewLogs;
      RecyclerView recyclerViewLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLogs == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FloatingLogWindowBinding((FrameLayout) rootView, btnClearLogs, btnClose,
          btnMinimize, btnReset, headerLayout, recyclerViewLogs);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
