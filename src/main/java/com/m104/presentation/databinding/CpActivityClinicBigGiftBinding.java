/*
 * Holds typed references to the two buttons, the two text views and the InfiniteViewPager of the
 * clinic big gift activity layout, which has a RelativeLayout root. Both inflate overloads end in
 * bind, which is also the entry point for a view inflated elsewhere. bind resolves the five
 * children in order. It throws a NullPointerException naming the first missing id, so a binding is
 * never built with a null field.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.feature.c_profile.view.gift.InfiniteViewPager;

public final class CpActivityClinicBigGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button idBtnDoNot;

  @NonNull
  public final Button idBtnYes;

  @NonNull
  public final TextView idTvSubtitle;

  @NonNull
  public final TextView idTvTitle;

  @NonNull
  public final InfiniteViewPager idViewpager;

  private CpActivityClinicBigGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button idBtnDoNot, @NonNull Button idBtnYes, @NonNull TextView idTvSubtitle,
      @NonNull TextView idTvTitle, @NonNull InfiniteViewPager idViewpager) {
    this.rootView = rootView;
    this.idBtnDoNot = idBtnDoNot;
    this.idBtnYes = idBtnYes;
    this.idTvSubtitle = idTvSubtitle;
    this.idTvTitle = idTvTitle;
    this.idViewpager = idViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpActivityClinicBigGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpActivityClinicBigGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is left to the next step rather than done by the inflater; passing attachToRoot
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cp_activity_clinic_big_gift, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpActivityClinicBigGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is reassigned before each one, so after a break it
    // names the view that was not found.
    missingId: {
      id = R.id.id_btn_do_not;
      Button idBtnDoNot = ViewBindings.findChildViewById(rootView, id);
      if (idBtnDoNot == null) {
        break missingId;
      }

      id = R.id.id_btn_yes;
      Button idBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (idBtnYes == null) {
        break missingId;
      }

      id = R.id.id_tv_subtitle;
      TextView idTvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvSubtitle == null) {
        break missingId;
      }

      id = R.id.id_tv_title;
      TextView idTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTvTitle == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      InfiniteViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here rather than a missing-id error.
      return new CpActivityClinicBigGiftBinding((RelativeLayout) rootView, idBtnDoNot, idBtnYes,
          idTvSubtitle, idTvTitle, idViewpager);
    }
    // Builds the message from the resource name of the id left by the break, for example the name
    // for R.id.id_viewpager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
