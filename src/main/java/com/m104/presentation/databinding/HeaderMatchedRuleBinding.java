/*
 * Wraps the matched rule header layout: a LinearLayout root holding a read button text, an inner
 * header layout, a match count text and a PromotionAdView. Every inflate path ends in bind, which
 * looks up each child by id in a fixed order. It builds the holder only when all four exist;
 * otherwise it throws, naming the first id it failed to find. getRoot hands back the root so
 * callers can place it in a list or screen.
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
import com.m104.presentation.feature.ad.view.PromotionAdView;

public final class HeaderMatchedRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReaded;

  @NonNull
  public final LinearLayout layoutMatchedHeader;

  @NonNull
  public final TextView matchedCount;

  @NonNull
  public final PromotionAdView promotionHeaderView;

  private HeaderMatchedRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReaded,
      @NonNull LinearLayout layoutMatchedHeader, @NonNull TextView matchedCount,
      @NonNull PromotionAdView promotionHeaderView) {
    this.rootView = rootView;
    this.btnReaded = btnReaded;
    this.layoutMatchedHeader = layoutMatchedHeader;
    this.matchedCount = matchedCount;
    this.promotionHeaderView = promotionHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMatchedRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMatchedRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the root takes layout params from the
    // parent without being added to it. When attachment is requested, the next line does it
    // through addView.
    View root = inflater.inflate(R.layout.header_matched_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMatchedRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and leaves id holding the first lookup
    // that came back null. For example, if btn_readed is found but layout_matched_header is not,
    // the message names layout_matched_header.
    missingId: {
      id = R.id.btn_readed;
      TextView btnReaded = ViewBindings.findChildViewById(rootView, id);
      if (btnReaded == null) {
        break missingId;
      }

      id = R.id.layout_matched_header;
      LinearLayout layoutMatchedHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchedHeader == null) {
        break missingId;
      }

      id = R.id.matched_count;
      TextView matchedCount = ViewBindings.findChildViewById(rootView, id);
      if (matchedCount == null) {
        break missingId;
      }

      id = R.id.promotion_header_view;
      PromotionAdView promotionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (promotionHeaderView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only works on a view whose root is that type.
      return new HeaderMatchedRuleBinding((LinearLayout) rootView, btnReaded, layoutMatchedHeader,
          matchedCount, promotionHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
