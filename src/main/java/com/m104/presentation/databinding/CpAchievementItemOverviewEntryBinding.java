/*
 * Binds the views of the achievement overview entry layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order. It fails with a NullPointerException naming
 * the first id it cannot find, so a returned binding always has every field set. The root must be
 * a LinearLayout, since bind casts it to one.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpAchievementItemOverviewEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed publicly as viewRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View sortGap;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout textHolder;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout viewRoot;

  private CpAchievementItemOverviewEntryBinding(@NonNull LinearLayout rootView,
      @NonNull View sortGap, @NonNull ImageView sortIcon, @NonNull TextView text2,
      @NonNull LinearLayout textHolder, @NonNull AppCompatImageView thumbnail,
      @NonNull TextView title, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.sortGap = sortGap;
    this.sortIcon = sortIcon;
    this.text2 = text2;
    this.textHolder = textHolder;
    this.thumbnail = thumbnail;
    this.title = title;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpAchievementItemOverviewEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToRoot false, so the root
    // is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpAchievementItemOverviewEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent is passed only so the root gets layout params from it; attaching is done in the
    // next step, so attachToRoot true needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_achievement_item_overview_entry, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpAchievementItemOverviewEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was missing.
    // For example, if sort_icon is absent, the exception below names the resource for
    // R.id.sort_icon and the later lookups never run.
    missingId: {
      id = R.id.sort_gap;
      View sortGap = ViewBindings.findChildViewById(rootView, id);
      if (sortGap == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_holder;
      LinearLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast and stored, so viewRoot and getRoot return
      // the same LinearLayout.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new CpAchievementItemOverviewEntryBinding((LinearLayout) rootView, sortGap, sortIcon,
          text2, textHolder, thumbnail, title, viewRoot);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
