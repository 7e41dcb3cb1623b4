/*
 * Binds a LinearLayout holding five ImageViews, idImgDot1 through idImgDot5, giving callers a
 * typed handle on each dot. Inflation and binding share one route: the inflate overloads create
 * the tree and call bind. bind finds the five dots in numeric order and either returns them all or
 * throws.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ClinicCustomviewConnectingLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The five dot fields are filled from ids id_img_dot_1 to id_img_dot_5 in that order, so each
     * field number matches its id number.
     */
    @NonNull
    public final ImageView idImgDot1;

    @NonNull
    public final ImageView idImgDot2;

    @NonNull
    public final ImageView idImgDot3;

    @NonNull
    public final ImageView idImgDot4;

    @NonNull
    public final ImageView idImgDot5;

    /**
     * Private, and called only from bind after every lookup succeeded, so an instance never holds
     * a null field.
     */
    private ClinicCustomviewConnectingLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView idImgDot1, @NonNull ImageView idImgDot2,
            @NonNull ImageView idImgDot3, @NonNull ImageView idImgDot4,
            @NonNull ImageView idImgDot5) {
        this.rootView = rootView;
        this.idImgDot1 = idImgDot1;
        this.idImgDot2 = idImgDot2;
        this.idImgDot3 = idImgDot3;
        this.idImgDot4 = idImgDot4;
        this.idImgDot5 = idImgDot5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the root gets no layout
     * parameters from a parent.
     */
    @NonNull
    public static ClinicCustomviewConnectingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClinicCustomviewConnectingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.clinic_customview_connecting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClinicCustomviewConnectingLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With the labelled block, one shared throw covers all five lookups. If, say, dots 1 to 3
        // exist and dot 4 does not, id ends as id_img_dot_4, dot 5 is never searched, and the
        // message reports dot 4.
        missingId: {
            id = R.id.id_img_dot_1;
            ImageView idImgDot1 = ViewBindings.findChildViewById(rootView, id);
            if (idImgDot1 == null) {
                break missingId;
            }

            id = R.id.id_img_dot_2;
            ImageView idImgDot2 = ViewBindings.findChildViewById(rootView, id);
            if (idImgDot2 == null) {
                break missingId;
            }

            id = R.id.id_img_dot_3;
            ImageView idImgDot3 = ViewBindings.findChildViewById(rootView, id);
            if (idImgDot3 == null) {
                break missingId;
            }

            id = R.id.id_img_dot_4;
            ImageView idImgDot4 = ViewBindings.findChildViewById(rootView, id);
            if (idImgDot4 == null) {
                break missingId;
            }

            id = R.id.id_img_dot_5;
            ImageView idImgDot5 = ViewBindings.findChildViewById(rootView, id);
            if (idImgDot5 == null) {
                break missingId;
            }

            return new ClinicCustomviewConnectingLayoutBinding((LinearLayout) rootView, idImgDot1,
                    idImgDot2, idImgDot3, idImgDot4, idImgDot5);
        }
        // getResourceName turns the numeric id back into its package:type/name form, so the
        // message points at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
