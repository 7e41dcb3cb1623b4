/*
 * Binds the followed-company layout, a ConstraintLayout root, to typed references for eight
 * required child views. These include a promotion ad view, a tab layout, a ViewPager2 and toolbar
 * pieces. Both inflate overloads end in bind; the three-argument one inflates against the parent
 * for layout params and attaches only on request. bind resolves each child by id in a fixed order
 * inside a labeled block. On the first null it leaves the block and throws a NullPointerException
 * carrying that id's resource name, so a binding is built only when all eight views exist, and its
 * final fields never change afterwards.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.m104.presentation.R;
import com.m104.presentation.feature.ad.view.PromotionAdView;

public final class ActivityFollowedCompanyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PromotionAdView promotionAdView;

    /**
     * Typed as plain View, so whatever widget class carries this id is accepted without a narrower
     * cast.
     */
    @NonNull
    public final View separateView;

    @NonNull
    public final TabLayout subTabTabLayout;

    @NonNull
    public final ImageView toolbarBackImageView;

    /**
     * Looked up by its own id like the others. The views inside it are still found from the root,
     * because each lookup searches all descendants.
     */
    @NonNull
    public final ConstraintLayout toolbarConstraintLayout;

    @NonNull
    public final ImageView toolbarNotifySetting;

    @NonNull
    public final TextView toolbarTitleTextView;

    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * Private: bind is the only caller, and it passes views it has already null-checked.
     */
    private ActivityFollowedCompanyBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull PromotionAdView promotionAdView, @NonNull View separateView,
                                           @NonNull TabLayout subTabTabLayout, @NonNull ImageView toolbarBackImageView,
                                           @NonNull ConstraintLayout toolbarConstraintLayout,
                                           @NonNull ImageView toolbarNotifySetting, @NonNull TextView toolbarTitleTextView,
                                           @NonNull ViewPager2 viewpager2) {
        this.rootView = rootView;
        this.promotionAdView = promotionAdView;
        this.separateView = separateView;
        this.subTabTabLayout = subTabTabLayout;
        this.toolbarBackImageView = toolbarBackImageView;
        this.toolbarConstraintLayout = toolbarConstraintLayout;
        this.toolbarNotifySetting = toolbarNotifySetting;
        this.toolbarTitleTextView = toolbarTitleTextView;
        this.viewpager2 = viewpager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFollowedCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root with no parent and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFollowedCompanyBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's own root view rather
        // than parent.
        View root = inflater.inflate(R.layout.activity_followed_company, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFollowedCompanyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of lookups decides what is reported when several views are missing. For
        // example, if both toolbar_title_textView and viewpager2 are absent, the message names
        // toolbar_title_textView, since it is checked first and viewpager2 is never reached.
        missingId: {
            id = R.id.promotion_ad_view;
            PromotionAdView promotionAdView = ViewBindings.findChildViewById(rootView, id);
            if (promotionAdView == null) {
                break missingId;
            }

            id = R.id.separate_view;
            View separateView = ViewBindings.findChildViewById(rootView, id);
            if (separateView == null) {
                break missingId;
            }

            id = R.id.sub_tab_tabLayout;
            TabLayout subTabTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (subTabTabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_back_imageView;
            ImageView toolbarBackImageView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackImageView == null) {
                break missingId;
            }

            id = R.id.toolbar_constraintLayout;
            ConstraintLayout toolbarConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarConstraintLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_notify_setting;
            ImageView toolbarNotifySetting = ViewBindings.findChildViewById(rootView, id);
            if (toolbarNotifySetting == null) {
                break missingId;
            }

            id = R.id.toolbar_title_textView;
            TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTextView == null) {
                break missingId;
            }

            id = R.id.viewpager2;
            ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewpager2 == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ActivityFollowedCompanyBinding((ConstraintLayout) rootView, promotionAdView,
                    separateView, subTabTabLayout, toolbarBackImageView, toolbarConstraintLayout,
                    toolbarNotifySetting, toolbarTitleTextView, viewpager2);
        }
        // Converts the numeric id back to its package:type/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
