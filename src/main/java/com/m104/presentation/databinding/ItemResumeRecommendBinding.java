/*
 * Binds the recommend item layout, a LinearLayout root holding name, title-and-company and contact
 * text views. Inflation always goes through bind, which looks each view up once and keeps the
 * references for the binding's lifetime.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemResumeRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitleCompany;

  private ItemResumeRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContact,
      @NonNull TextView tvName, @NonNull TextView tvTitleCompany) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvTitleCompany = tvTitleCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, if asked, happens via addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_resume_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked contact, name, then title-company, so with several missing, the error
      // names the first in that order.
      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title_company;
      TextView tvTitleCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompany == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemResumeRecommendBinding((LinearLayout) rootView, tvContact, tvName,
          tvTitleCompany);
    }
    // The failing id is turned into its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
