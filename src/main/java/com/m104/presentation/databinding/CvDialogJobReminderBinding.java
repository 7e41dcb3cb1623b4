/*
 * Holds typed references to the cancel image, confirm text, image, table and title of a job
 * reminder dialog layout rooted in a LinearLayout. inflate creates the hierarchy from the layout
 * resource and delegates to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when all five are found. If any is absent, it aborts with a
 * NullPointerException naming the first absent id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CvDialogJobReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnJobReminderCancel;

  @NonNull
  public final TextView btnJobReminderConfirm;

  @NonNull
  public final ImageView imgJobReminder;

  @NonNull
  public final TableLayout tlJobReminder;

  @NonNull
  public final TextView tvJobReminderTitle;

  private CvDialogJobReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnJobReminderCancel, @NonNull TextView btnJobReminderConfirm,
      @NonNull ImageView imgJobReminder, @NonNull TableLayout tlJobReminder,
      @NonNull TextView tvJobReminderTitle) {
    this.rootView = rootView;
    this.btnJobReminderCancel = btnJobReminderCancel;
    this.btnJobReminderConfirm = btnJobReminderConfirm;
    this.imgJobReminder = imgJobReminder;
    this.tlJobReminder = tlJobReminder;
    this.tvJobReminderTitle = tvJobReminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvDialogJobReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvDialogJobReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false attaches nothing yet; the addView below is the only attach
    // path, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cv_dialog_job_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvDialogJobReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the return and lands on the error lines with id still holding the lookup
    // that failed; for example, if only the confirm text is absent, id equals
    // R.id.btn_job_reminder_confirm and the message names it.
    missingId: {
      id = R.id.btn_job_reminder_cancel;
      ImageView btnJobReminderCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnJobReminderCancel == null) {
        break missingId;
      }

      id = R.id.btn_job_reminder_confirm;
      TextView btnJobReminderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnJobReminderConfirm == null) {
        break missingId;
      }

      id = R.id.img_job_reminder;
      ImageView imgJobReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgJobReminder == null) {
        break missingId;
      }

      id = R.id.tl_job_reminder;
      TableLayout tlJobReminder = ViewBindings.findChildViewById(rootView, id);
      if (tlJobReminder == null) {
        break missingId;
      }

      id = R.id.tv_job_reminder_title;
      TextView tvJobReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobReminderTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; any other root type throws ClassCastException.
      return new CvDialogJobReminderBinding((LinearLayout) rootView, btnJobReminderCancel,
          btnJobReminderConfirm, imgJobReminder, tlJobReminder, tvJobReminderTitle);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
