/*
 * Binds the ibon print history item, a ConstraintLayout root plus four TextViews for the code,
 * expiry date, insert date and resume name. inflate creates the layout and hands the root to bind.
 * bind takes the root itself as frontView and then looks up the four text views in order, throwing
 * with the first missing id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemIbonPrintHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final TextView ibonCode;

  @NonNull
  public final TextView ibonExpireDate;

  @NonNull
  public final TextView insertDate;

  @NonNull
  public final TextView resumeName;

  private ItemIbonPrintHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontView, @NonNull TextView ibonCode,
      @NonNull TextView ibonExpireDate, @NonNull TextView insertDate,
      @NonNull TextView resumeName) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.ibonCode = ibonCode;
    this.ibonExpireDate = ibonExpireDate;
    this.insertDate = insertDate;
    this.resumeName = resumeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIbonPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIbonPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the item root for bind; attachToParent
    // true adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_ibon_print_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIbonPrintHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frontView is the root itself, not a child found by id, so it can never be the missing
      // view, and frontView and getRoot() return the same object. The cast runs before any lookup,
      // so a wrong root type fails here first.
      ConstraintLayout frontView = (ConstraintLayout) rootView;

      // Lookups run ibon_code, ibon_expire_date, insert_date, resume_name. If only resume_name is
      // absent, the first three succeed and the exception names resume_name.
      id = R.id.ibon_code;
      TextView ibonCode = ViewBindings.findChildViewById(rootView, id);
      if (ibonCode == null) {
        break missingId;
      }

      id = R.id.ibon_expire_date;
      TextView ibonExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (ibonExpireDate == null) {
        break missingId;
      }

      id = R.id.insert_date;
      TextView insertDate = ViewBindings.findChildViewById(rootView, id);
      if (insertDate == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as the public frontView.
      return new ItemIbonPrintHistoryBinding((ConstraintLayout) rootView, frontView, ibonCode,
          ibonExpireDate, insertDate, resumeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
