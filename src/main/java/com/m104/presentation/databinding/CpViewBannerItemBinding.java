/*
 * Holds the four children of an inflated banner item layout, an ImageView and three TextViews,
 * under a RelativeLayout root. Every inflate path ends in bind, which resolves each child by ID in
 * a fixed order. bind fails fast with the resource name of the first child it cannot find, so a
 * returned binding always has all four fields non-null.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class CpViewBannerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImgUser;

  @NonNull
  public final TextView idTvCorpName;

  @NonNull
  public final TextView idTvJobName;

  @NonNull
  public final TextView idTvName;

  private CpViewBannerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idImgUser,
      @NonNull TextView idTvCorpName, @NonNull TextView idTvJobName, @NonNull TextView idTvName) {
    this.rootView = rootView;
    this.idImgUser = idImgUser;
    this.idTvCorpName = idTvCorpName;
    this.idTvJobName = idTvJobName;
    this.idTvName = idTvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but not attached. addView
    // below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_view_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run image, corp name, job name, then name, and id is reassigned before each
    // lookup. If id_img_user exists but id_tv_corp_name does not, the break leaves id at
    // id_tv_corp_name and the message names it.
    missingId: {
      id = R.id.id_img_user;
      ImageView idImgUser = ViewBindings.findChildViewById(rootView, id);
      if (idImgUser == null) {
        break missingId;
      }

      id = R.id.id_tv_corp_name;
      TextView idTvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (idTvCorpName == null) {
        break missingId;
      }

      id = R.id.id_tv_job_name;
      TextView idTvJobName = ViewBindings.findChildViewById(rootView, id);
      if (idTvJobName == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though all four children were found.
      return new CpViewBannerItemBinding((RelativeLayout) rootView, idImgUser, idTvCorpName,
          idTvJobName, idTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
