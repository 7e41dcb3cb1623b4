/*
 * Abstract data-binding class for the view_fitness_block_item layout. It exposes six views: two
 * AppCompatImageViews, two TextViews, a ConstraintLayout holder and a CircularProgressBar. The
 * static inflate and bind overloads all delegate to ViewDataBinding with
 * R.layout.view_fitness_block_item. They pass the default DataBindingComponent when the caller
 * gives none. A concrete subclass supplies the resolved views through the protected constructor.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class ViewFitnessBlockItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowNext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageHolder;

  /**
   * The circular progress widget comes from an external library, so its setters are that library's
   * API rather than the framework ProgressBar's.
   */
  @NonNull
  public final CircularProgressBar progressView;

  @NonNull
  public final TextView title;

  /**
   * Only a subclass can call this constructor. The arguments must already be the views resolved
   * from the layout, because the fields are final and set only here.
   */
  protected ViewFitnessBlockItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowNext, TextView desc, AppCompatImageView image,
      ConstraintLayout imageHolder, CircularProgressBar progressView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowNext = arrowNext;
    this.desc = desc;
    this.image = image;
    this.imageHolder = imageHolder;
    this.progressView = progressView;
    this.title = title;
  }

  @NonNull
  public static ViewFitnessBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFitnessBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaches it to root and returns the typed
    // binding in one call.
    return ViewDataBinding.<ViewFitnessBlockItemBinding>inflateInternal(inflater, R.layout.view_fitness_block_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFitnessBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached and without layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFitnessBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the result detached from any parent.
    return ViewDataBinding.<ViewFitnessBlockItemBinding>inflateInternal(inflater, R.layout.view_fitness_block_item, null, false, component);
  }

  @NonNull
  public static ViewFitnessBlockItemBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFitnessBlockItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type.
    return (ViewFitnessBlockItemBinding)bind(component, view, R.layout.view_fitness_block_item);
  }
}
