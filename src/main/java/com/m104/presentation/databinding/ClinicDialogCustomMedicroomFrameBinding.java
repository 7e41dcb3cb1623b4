/*
 * Binds a dialog frame rooted in a RelativeLayout: a header View, a title FrameLayout and title
 * TextView, a content FrameLayout, a LinearLayout, and left, right and single Buttons. Callers
 * inflate or bind it, then reach every part through public final fields. All construction goes
 * through bind, which resolves the eight children one by one and never builds a partial binding.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ClinicDialogCustomMedicroomFrameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button idBtnLeft;

    @NonNull
    public final Button idBtnRight;

    @NonNull
    public final Button idBtnSingle;

    @NonNull
    public final FrameLayout idFrameLayout;

    @NonNull
    public final FrameLayout idFrameTitle;

    @NonNull
    public final LinearLayout idLinearBtns;

    @NonNull
    public final TextView idTvDialogTitle;

    /**
     * Typed only as View, so callers must cast the header to use any widget-specific methods.
     */
    @NonNull
    public final View idViewHeader;

    /**
     * Takes all eight children in lookup order. Only bind calls it, after every lookup has
     * succeeded.
     */
    private ClinicDialogCustomMedicroomFrameBinding(@NonNull RelativeLayout rootView,
            @NonNull Button idBtnLeft, @NonNull Button idBtnRight, @NonNull Button idBtnSingle,
            @NonNull FrameLayout idFrameLayout, @NonNull FrameLayout idFrameTitle,
            @NonNull LinearLayout idLinearBtns, @NonNull TextView idTvDialogTitle,
            @NonNull View idViewHeader) {
        this.rootView = rootView;
        this.idBtnLeft = idBtnLeft;
        this.idBtnRight = idBtnRight;
        this.idBtnSingle = idBtnSingle;
        this.idFrameLayout = idFrameLayout;
        this.idFrameTitle = idFrameTitle;
        this.idLinearBtns = idLinearBtns;
        this.idTvDialogTitle = idTvDialogTitle;
        this.idViewHeader = idViewHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClinicDialogCustomMedicroomFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if any, supplies layout parameters during inflation. The view is attached only
     * when attachToParent is true, and in that case a null parent makes addView throw
     * NullPointerException.
     */
    @NonNull
    public static ClinicDialogCustomMedicroomFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.clinic_dialog_custom_medicroom_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClinicDialogCustomMedicroomFrameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups proceed left, right and single button, then id_frame_layout, id_frame_title,
        // id_linear_btns, title text, and header. The first null ends the search, so with both
        // id_btn_right and id_view_header absent the exception names only id_btn_right.
        missingId: {
            id = R.id.id_btn_left;
            Button idBtnLeft = ViewBindings.findChildViewById(rootView, id);
            if (idBtnLeft == null) {
                break missingId;
            }

            id = R.id.id_btn_right;
            Button idBtnRight = ViewBindings.findChildViewById(rootView, id);
            if (idBtnRight == null) {
                break missingId;
            }

            id = R.id.id_btn_single;
            Button idBtnSingle = ViewBindings.findChildViewById(rootView, id);
            if (idBtnSingle == null) {
                break missingId;
            }

            id = R.id.id_frame_layout;
            FrameLayout idFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (idFrameLayout == null) {
                break missingId;
            }

            id = R.id.id_frame_title;
            FrameLayout idFrameTitle = ViewBindings.findChildViewById(rootView, id);
            if (idFrameTitle == null) {
                break missingId;
            }

            id = R.id.id_linear_btns;
            LinearLayout idLinearBtns = ViewBindings.findChildViewById(rootView, id);
            if (idLinearBtns == null) {
                break missingId;
            }

            id = R.id.id_tv_dialog_title;
            TextView idTvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTvDialogTitle == null) {
                break missingId;
            }

            id = R.id.id_view_header;
            // Because any View type is accepted, this lookup fails only when no descendant carries
            // id_view_header, never because of the widget class.
            View idViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (idViewHeader == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root is the last check, so a root of another type
            // throws ClassCastException even when all eight children exist.
            return new ClinicDialogCustomMedicroomFrameBinding((RelativeLayout) rootView,
                    idBtnLeft, idBtnRight, idBtnSingle, idFrameLayout, idFrameTitle, idLinearBtns,
                    idTvDialogTitle, idViewHeader);
        }
        // Reached only through a break, so id is the id of the one view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
