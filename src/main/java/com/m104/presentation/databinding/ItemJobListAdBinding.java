/*
 * Binds the list ad card, a CardView root holding a front LinearLayout, three text lines and a
 * sponsor label. inflate loads item_job_list_ad detached, attaches it manually if asked, and calls
 * bind. bind checks front_view, line1, line2, line3 and sponsor in that order, and either returns
 * a fully filled holder or throws naming the first absent id.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ItemJobListAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout frontView;

  @NonNull
  public final CardView layerFront;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView sponsor;

  private ItemJobListAdBinding(@NonNull CardView rootView, @NonNull LinearLayout frontView,
      @NonNull CardView layerFront, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull TextView sponsor) {
    this.rootView = rootView;
    this.frontView = frontView;
    this.layerFront = layerFront;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.sponsor = sponsor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobListAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobListAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the card itself, which bind casts
    // to CardView; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_job_list_ad, parent, false);
    // parent must be non-null in this branch, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobListAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the id of the lookup just attempted, so a break reports exactly that view.
    // For example, with front_view, line1 and line2 present but line3 absent, the message names
    // R.id.line3.
    missingId: {
      id = R.id.front_view;
      LinearLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      // layerFront is the root cast to CardView, not a found child, so layerFront and getRoot()
      // are the same card. A root of any other type throws ClassCastException at this point.
      CardView layerFront = (CardView) rootView;

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.sponsor;
      TextView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      // Reached only after all five child lookups succeed, so no field is left null.
      return new ItemJobListAdBinding((CardView) rootView, frontView, layerFront, line1, line2,
          line3, sponsor);
    }
    // Turns the numeric id into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
