/*
 * Binds the hourly-salary row: a LinearLayout root wrapping a TextInputView. Inflation always
 * passes through bind, which performs a single lookup for input_salary, because the other public
 * field is the root itself.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.TextInputView;

public final class CpItemSalaryHourlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputView inputSalary;

  /**
   * viewRoot holds the same object as the private rootView, giving a public field alias for what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private CpItemSalaryHourlyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputView inputSalary, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.inputSalary = inputSalary;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemSalaryHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemSalaryHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the LinearLayout as the returned view while parent still shapes its
    // layout params; true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cp_item_salary_hourly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemSalaryHourlyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.input_salary;
      TextInputView inputSalary = ViewBindings.findChildViewById(rootView, id);
      if (inputSalary == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so input_salary is the only id the exception
      // can name; a root of another class fails this cast with ClassCastException.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new CpItemSalaryHourlyBinding((LinearLayout) rootView, inputSalary, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
