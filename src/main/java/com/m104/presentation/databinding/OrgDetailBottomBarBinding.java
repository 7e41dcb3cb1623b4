/*
 * Binds the organisation detail bottom bar, whose views are inflated straight into a caller's
 * container rather than under a root of their own. inflate always attaches into the given parent
 * and then binds that parent. bind finds the job count text and the save container beneath it and
 * throws NullPointerException naming the first missing id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.view.BoldTextView;

public final class OrgDetailBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BoldTextView orgJobCount;

  @NonNull
  public final LinearLayout orgSave;

  private OrgDetailBottomBarBinding(@NonNull View rootView, @NonNull BoldTextView orgJobCount,
      @NonNull LinearLayout orgSave) {
    this.rootView = rootView;
    this.orgJobCount = orgJobCount;
    this.orgSave = orgSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the parent becomes the binding's root.
   */
  @NonNull
  public static OrgDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate form attaches the layout's views to parent. That is why
    // bind(parent) finds them under it, and why getRoot returns parent rather than a view from the
    // layout.
    inflater.inflate(R.layout.org_detail_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static OrgDetailBottomBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.org_job_count;
      BoldTextView orgJobCount = ViewBindings.findChildViewById(rootView, id);
      if (orgJobCount == null) {
        break missingId;
      }

      id = R.id.org_save;
      LinearLayout orgSave = ViewBindings.findChildViewById(rootView, id);
      if (orgSave == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as root.
      return new OrgDetailBottomBarBinding(rootView, orgJobCount, orgSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
