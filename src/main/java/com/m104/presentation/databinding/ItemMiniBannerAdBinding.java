/*
 * Binds the views of the item_mini_banner_ad layout: a LinearLayout root holding two banner cells,
 * each with an image, a top text and a bottom text. inflate always builds the view tree and passes
 * its root to bind, and bind can also be called on a view inflated elsewhere. The constructor is
 * private, so bind is the only place an instance is made. bind looks the eight views up in a fixed
 * order and stops at the first one that is absent, throwing with its resource name, so a returned
 * binding never holds a null field.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemMiniBannerAdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the inflated view after all eight
   * lookups succeed, so a layout whose root is not a LinearLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bannerCell1;

  @NonNull
  public final ConstraintLayout bannerCell2;

  @NonNull
  public final ImageView cellImage1;

  @NonNull
  public final ImageView cellImage2;

  @NonNull
  public final TextView cellTextBottom1;

  /**
   * The second cell's texts are typed AppCompatTextView, while the first cell's are TextView. The
   * assignment in bind casts the found view, so a plain TextView under that id would throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView cellTextBottom2;

  @NonNull
  public final TextView cellTextTop1;

  @NonNull
  public final AppCompatTextView cellTextTop2;

  private ItemMiniBannerAdBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bannerCell1, @NonNull ConstraintLayout bannerCell2,
      @NonNull ImageView cellImage1, @NonNull ImageView cellImage2,
      @NonNull TextView cellTextBottom1, @NonNull AppCompatTextView cellTextBottom2,
      @NonNull TextView cellTextTop1, @NonNull AppCompatTextView cellTextTop2) {
    this.rootView = rootView;
    this.bannerCell1 = bannerCell1;
    this.bannerCell2 = bannerCell2;
    this.cellImage1 = cellImage1;
    this.cellImage2 = cellImage2;
    this.cellTextBottom1 = cellTextBottom1;
    this.cellTextBottom2 = cellTextBottom2;
    this.cellTextTop1 = cellTextTop1;
    this.cellTextTop2 = cellTextTop2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is the view bind must receive. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_mini_banner_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniBannerAdBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.banner_cell_1;
      // For example, if banner_cell_1 is absent, the break leaves id equal to R.id.banner_cell_1,
      // and that name goes into the exception message.
      ConstraintLayout bannerCell1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerCell1 == null) {
        break missingId;
      }

      id = R.id.banner_cell_2;
      ConstraintLayout bannerCell2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerCell2 == null) {
        break missingId;
      }

      id = R.id.cell_image_1;
      ImageView cellImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cellImage1 == null) {
        break missingId;
      }

      id = R.id.cell_image_2;
      ImageView cellImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cellImage2 == null) {
        break missingId;
      }

      id = R.id.cell_text_bottom_1;
      TextView cellTextBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTextBottom1 == null) {
        break missingId;
      }

      id = R.id.cell_text_bottom_2;
      AppCompatTextView cellTextBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (cellTextBottom2 == null) {
        break missingId;
      }

      id = R.id.cell_text_top_1;
      TextView cellTextTop1 = ViewBindings.findChildViewById(rootView, id);
      if (cellTextTop1 == null) {
        break missingId;
      }

      id = R.id.cell_text_top_2;
      AppCompatTextView cellTextTop2 = ViewBindings.findChildViewById(rootView, id);
      if (cellTextTop2 == null) {
        break missingId;
      }

      return new ItemMiniBannerAdBinding((LinearLayout) rootView, bannerCell1, bannerCell2,
          cellImage1, cellImage2, cellTextBottom1, cellTextBottom2, cellTextTop1, cellTextTop2);
    }
    // getResourceName turns the int id into its full package:type/entry name, and it throws if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
