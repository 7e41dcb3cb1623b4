/*
 * Holds typed references to the views of the item_count_header_view layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * resource, so the object returned is whichever concrete subclass the data-binding runtime maps to
 * that layout, and that subclass fills the fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class ItemCountHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final TextView subHeader;

  /**
   * Called by a subclass once it has located the views. Each field is assigned exactly once here,
   * so the references stay fixed for the life of the binding. _localFieldCount is handed unchanged
   * to ViewDataBinding.
   */
  protected ItemCountHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ConstraintLayout headerLayout, TextView headerText,
      TextView leftText, TextView rightText, CheckBox selectAllCheckbox, TextView subHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.selectAllCheckbox = selectAllCheckbox;
    this.subHeader = subHeader;
  }

  @NonNull
  public static ItemCountHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The inflated layout is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_count_header_view and lets the runtime build the matching binding for
    // the new view. root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<ItemCountHeaderViewBinding>inflateInternal(inflater, R.layout.item_count_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and is
    // attached nowhere; the caller must add it.
    return ViewDataBinding.<ItemCountHeaderViewBinding>inflateInternal(inflater, R.layout.item_count_header_view, null, false, component);
  }

  public static ItemCountHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout. The cast relies on the runtime mapping
    // that view to a subclass of this type.
    return (ItemCountHeaderViewBinding)bind(component, view, R.layout.item_count_header_view);
  }
}
