/*
 * Binds the annual-salary row: a LinearLayout root holding a SpinnerView. Both inflate overloads
 * end in bind, which needs to look up only spinner_salary, since the second public field is the
 * root itself.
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
import com.m104.presentation.customview.view.SpinnerView;

public final class CpItemSalaryAnnualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinnerView spinnerSalary;

  /**
   * viewRoot and rootView are the same object; both exist so callers can reach the root as a
   * public field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private CpItemSalaryAnnualBinding(@NonNull LinearLayout rootView,
      @NonNull SpinnerView spinnerSalary, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.spinnerSalary = spinnerSalary;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemSalaryAnnualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemSalaryAnnualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while attach false keeps the LinearLayout as the returned root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_item_salary_annual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemSalaryAnnualBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.spinner_salary;
      SpinnerView spinnerSalary = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSalary == null) {
        break missingId;
      }

      // No lookup is needed here, so spinner_salary is the only id that can be reported missing;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new CpItemSalaryAnnualBinding((LinearLayout) rootView, spinnerSalary, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
