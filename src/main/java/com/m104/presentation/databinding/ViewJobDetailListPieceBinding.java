/*
 * Base binding for a job-detail piece that shows a titled list: a holder layout containing a
 * RecyclerView for the entries. Only the title is a bindable value. Its setter is abstract so that
 * ViewJobDetailListPieceBindingImpl can mark it dirty and rebind the title view, which is not
 * exposed here as a field. The RecyclerView's contents are not bound here, so callers must supply
 * its adapter and layout. The static inflate and bind methods create instances through
 * ViewDataBinding for this piece's layout.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.m104.presentation.R;

public abstract class ViewJobDetailListPieceBinding extends ViewDataBinding {
  /**
   * Only a reference: nothing in the binding sets its adapter or data.
   */
  @NonNull
  public final RecyclerView jobDataPieceContent;

  @NonNull
  public final LinearLayout jobDataPieceHolder;

  /**
   * Read by getTitle. Changed through setTitle so the implementation can push it into the title
   * view on the next pass.
   */
  @Bindable
  protected CharSequence mTitle;

  protected ViewJobDetailListPieceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView jobDataPieceContent, LinearLayout jobDataPieceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobDataPieceContent = jobDataPieceContent;
    this.jobDataPieceHolder = jobDataPieceHolder;
  }

  public abstract void setTitle(@Nullable CharSequence Title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewJobDetailListPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers avoid the deprecated overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJobDetailListPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding for R.layout.view_job_detail_list_piece. With attachToRoot true the
    // inflated layout is added to root.
    return ViewDataBinding.<ViewJobDetailListPieceBinding>inflateInternal(inflater, R.layout.view_job_detail_list_piece, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJobDetailListPieceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewJobDetailListPieceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJobDetailListPieceBinding>inflateInternal(inflater, R.layout.view_job_detail_list_piece, null, false, component);
  }

  /**
   * Binds an existing root of this piece's layout with the default component.
   */
  public static ViewJobDetailListPieceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewJobDetailListPieceBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be the root of
    // view_job_detail_list_piece.
    return (ViewJobDetailListPieceBinding)bind(component, view, R.layout.view_job_detail_list_piece);
  }
}
