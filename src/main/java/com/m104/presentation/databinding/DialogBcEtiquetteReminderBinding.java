/*
 * Binds the dialog_bc_etiquette_reminder layout, rooted at a ScrollView, to eight child views: the
 * TextView btnBcEtiquetteReminder, two ImageViews, title and body TextViews, and three CheckBoxes.
 * inflate builds the tree detached, attaches it to a container only on request, and passes the
 * root to bind. bind resolves the children one by one in declaration order; the first null lookup
 * leaves the labeled block, and the resource name of that ID is thrown. A binding that is returned
 * therefore always has every public field set.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class DialogBcEtiquetteReminderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as a TextView even though it is named as a button, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnBcEtiquetteReminder;

  /**
   * An ImageView, separate from imgBcEtiquetteReminder below, and looked up by its own ID.
   */
  @NonNull
  public final ImageView btnBcEtiquetteReminderCancel;

  @NonNull
  public final ImageView imgBcEtiquetteReminder;

  @NonNull
  public final TextView titleBcEtiquetteReminder;

  @NonNull
  public final TextView txtBcEtiquetteReminder;

  /**
   * The three checkboxes are separate fields with IDs ending _1, _2 and _3, and bind checks them
   * in that order.
   */
  @NonNull
  public final CheckBox txtBcEtiquetteReminderCheckbox1;

  @NonNull
  public final CheckBox txtBcEtiquetteReminderCheckbox2;

  @NonNull
  public final CheckBox txtBcEtiquetteReminderCheckbox3;

  private DialogBcEtiquetteReminderBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnBcEtiquetteReminder, @NonNull ImageView btnBcEtiquetteReminderCancel,
      @NonNull ImageView imgBcEtiquetteReminder, @NonNull TextView titleBcEtiquetteReminder,
      @NonNull TextView txtBcEtiquetteReminder, @NonNull CheckBox txtBcEtiquetteReminderCheckbox1,
      @NonNull CheckBox txtBcEtiquetteReminderCheckbox2,
      @NonNull CheckBox txtBcEtiquetteReminderCheckbox3) {
    this.rootView = rootView;
    this.btnBcEtiquetteReminder = btnBcEtiquetteReminder;
    this.btnBcEtiquetteReminderCancel = btnBcEtiquetteReminderCancel;
    this.imgBcEtiquetteReminder = imgBcEtiquetteReminder;
    this.titleBcEtiquetteReminder = titleBcEtiquetteReminder;
    this.txtBcEtiquetteReminder = txtBcEtiquetteReminder;
    this.txtBcEtiquetteReminderCheckbox1 = txtBcEtiquetteReminderCheckbox1;
    this.txtBcEtiquetteReminderCheckbox2 = txtBcEtiquetteReminderCheckbox2;
    this.txtBcEtiquetteReminderCheckbox3 = txtBcEtiquetteReminderCheckbox3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBcEtiquetteReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBcEtiquetteReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_bc_etiquette_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBcEtiquetteReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported. For example, with the title present but
      // txt_bc_etiquette_reminder missing, id is R.id.txt_bc_etiquette_reminder at the exit, and
      // none of the checkboxes are looked up.
      id = R.id.btn_bc_etiquette_reminder;
      TextView btnBcEtiquetteReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnBcEtiquetteReminder == null) {
        break missingId;
      }

      id = R.id.btn_bc_etiquette_reminder_cancel;
      ImageView btnBcEtiquetteReminderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBcEtiquetteReminderCancel == null) {
        break missingId;
      }

      id = R.id.img_bc_etiquette_reminder;
      ImageView imgBcEtiquetteReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgBcEtiquetteReminder == null) {
        break missingId;
      }

      id = R.id.title_bc_etiquette_reminder;
      TextView titleBcEtiquetteReminder = ViewBindings.findChildViewById(rootView, id);
      if (titleBcEtiquetteReminder == null) {
        break missingId;
      }

      id = R.id.txt_bc_etiquette_reminder;
      TextView txtBcEtiquetteReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtBcEtiquetteReminder == null) {
        break missingId;
      }

      id = R.id.txt_bc_etiquette_reminder_checkbox_1;
      CheckBox txtBcEtiquetteReminderCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBcEtiquetteReminderCheckbox1 == null) {
        break missingId;
      }

      id = R.id.txt_bc_etiquette_reminder_checkbox_2;
      CheckBox txtBcEtiquetteReminderCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBcEtiquetteReminderCheckbox2 == null) {
        break missingId;
      }

      id = R.id.txt_bc_etiquette_reminder_checkbox_3;
      CheckBox txtBcEtiquetteReminderCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (txtBcEtiquetteReminderCheckbox3 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-ID error.
      return new DialogBcEtiquetteReminderBinding((ScrollView) rootView, btnBcEtiquetteReminder,
          btnBcEtiquetteReminderCancel, imgBcEtiquetteReminder, titleBcEtiquetteReminder,
          txtBcEtiquetteReminder, txtBcEtiquetteReminderCheckbox1, txtBcEtiquetteReminderCheckbox2,
          txtBcEtiquetteReminderCheckbox3);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
