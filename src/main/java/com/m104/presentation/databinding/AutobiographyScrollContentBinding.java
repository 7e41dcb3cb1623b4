/*
 * Wraps the autobiography_scroll_content layout, whose root must be a LinearLayout, and gives
 * callers typed references to its attachment views and its two TextButtonView buttons. Both
 * inflate overloads build the view tree and then call bind. bind looks up every child once by id.
 * It either returns a binding with all views filled in or throws an exception naming the first id
 * it could not find. The fields are final and set only by the private constructor, so a binding
 * never changes which views it points to.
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
import com.m104.presentation.customview.view.TextButtonView;

public final class AutobiographyScrollContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachmentAdd;

  @NonNull
  public final TextView attachmentCount;

  @NonNull
  public final LinearLayout attachmentList;

  @NonNull
  public final TextButtonView buttonAutobiographyChn;

  @NonNull
  public final TextButtonView buttonAutobiographyEng;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private AutobiographyScrollContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachmentAdd, @NonNull TextView attachmentCount,
      @NonNull LinearLayout attachmentList, @NonNull TextButtonView buttonAutobiographyChn,
      @NonNull TextButtonView buttonAutobiographyEng) {
    this.rootView = rootView;
    this.attachmentAdd = attachmentAdd;
    this.attachmentCount = attachmentCount;
    this.attachmentList = attachmentList;
    this.buttonAutobiographyChn = buttonAutobiographyChn;
    this.buttonAutobiographyEng = buttonAutobiographyEng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutobiographyScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the inflater has no container to turn the root's
    // layout_ attributes into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutobiographyScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout_ attributes become parameters for that container type.
    // attachToRoot is false so the inflater returns the layout root rather than the parent, and
    // attaching is done below instead. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.autobiography_scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutobiographyScrollContentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attachment_add;
      TextView attachmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (attachmentAdd == null) {
        break missingId;
      }

      id = R.id.attachment_count;
      TextView attachmentCount = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCount == null) {
        break missingId;
      }

      id = R.id.attachment_list;
      LinearLayout attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.button_autobiography_chn;
      TextButtonView buttonAutobiographyChn = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutobiographyChn == null) {
        break missingId;
      }

      id = R.id.button_autobiography_eng;
      TextButtonView buttonAutobiographyEng = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutobiographyEng == null) {
        break missingId;
      }

      return new AutobiographyScrollContentBinding((LinearLayout) rootView, attachmentAdd,
          attachmentCount, attachmentList, buttonAutobiographyChn, buttonAutobiographyEng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
