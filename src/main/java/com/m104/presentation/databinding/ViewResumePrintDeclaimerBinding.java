/*
 * Declares the typed view fields for the view_resume_print_declaimer layout, plus static entry
 * points that inflate or bind that layout through the data binding library. Each entry point fills
 * in the default component from DataBindingUtil when none is given, then hands off to
 * inflateInternal or bind with this layout's id, and casts the result back to this type. Fields
 * are final and are set once, by a subclass constructor that picks the views out of the mapped
 * view tree.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.m104.presentation.R;

/**
 * Subclasses pass the views to the constructor positionally. Because btnHistory, btnUpload and
 * declaimerText are all TextView, swapping two of them still compiles but points the fields at the
 * wrong views.
 */
public abstract class ViewResumePrintDeclaimerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBarContainer;

  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final CheckBox declaimerCheckbox;

  @NonNull
  public final TextView declaimerText;

  /**
   * The only nullable field, so callers must check it before use even though the other views are
   * guaranteed.
   */
  @Nullable
  public final CoordinatorLayout mainView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected ViewResumePrintDeclaimerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LinearLayout bottomBarContainer, @NonNull TextView btnHistory,
      @NonNull TextView btnUpload, @NonNull CheckBox declaimerCheckbox,
      @NonNull TextView declaimerText, @Nullable CoordinatorLayout mainView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    // _localFieldCount is the number of observable fields the subclass will watch. The shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarContainer = bottomBarContainer;
    this.btnHistory = btnHistory;
    this.btnUpload = btnUpload;
    this.declaimerCheckbox = declaimerCheckbox;
    this.declaimerText = declaimerText;
    this.mainView = mainView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ViewResumePrintDeclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResumePrintDeclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so this is the only overload that can
    // attach the new view to a parent.
    return ViewDataBinding.<ViewResumePrintDeclaimerBinding>inflateInternal(inflater, R.layout.view_resume_print_declaimer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResumePrintDeclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResumePrintDeclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is detached and the caller must add it to
    // a parent.
    return ViewDataBinding.<ViewResumePrintDeclaimerBinding>inflateInternal(inflater, R.layout.view_resume_print_declaimer, null, false, component);
  }

  public static ViewResumePrintDeclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewResumePrintDeclaimerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id, because the library returns
    // whichever binding matches the view.
    return (ViewResumePrintDeclaimerBinding)bind(component, view, R.layout.view_resume_print_declaimer);
  }
}
