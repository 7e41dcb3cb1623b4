/*
 * Binds the cv_list_item_job_reminder layout through data binding and exposes its root row and two
 * text views as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and both bind overloads end in ViewDataBinding.bind. The data binding runtime
 * then builds the concrete subclass, which fills the fields through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.m104.presentation.R;

public abstract class CvListItemJobReminderBinding extends ViewDataBinding {
  /**
   * Root row of the item; the subclass fills it from the first slot of its mapped views, so it is
   * never null once a binding exists.
   */
  @NonNull
  public final TableRow mainView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNum;

  protected CvListItemJobReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow mainView, TextView tvContent, TextView tvNum) {
    // _localFieldCount is how many observable fields the binding tracks; the concrete subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
  }

  @NonNull
  public static CvListItemJobReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cv_list_item_job_reminder, root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static CvListItemJobReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The return type at the call site types the result. With attachToRoot false the view comes
    // back detached, but root still supplies its layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cv_list_item_job_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static CvListItemJobReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cv_list_item_job_reminder, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static CvListItemJobReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the row gets no parent layout params and is not attached, so the caller
    // must add it to a parent.
    return ViewDataBinding.<CvListItemJobReminderBinding>inflateInternal(inflater, R.layout.cv_list_item_job_reminder, null, false, component);
  }

  public static CvListItemJobReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static CvListItemJobReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The cast assumes the runtime returns this
    // layout's binding type for it.
    return (CvListItemJobReminderBinding)bind(component, view, R.layout.cv_list_item_job_reminder);
  }
}
