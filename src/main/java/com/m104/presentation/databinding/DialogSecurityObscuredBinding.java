/*
 * Binds the dialog_security_obscured layout. inflate creates the tree, and bind locates the four
 * required child views and returns an instance whose public fields hold them alongside the
 * ConstraintLayout root. If any view is absent, bind throws rather than returning a partly filled
 * object.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class DialogSecurityObscuredBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared and looked up as a TextView even though the ID is confirm_button, so the view under
     * that ID must be a TextView or a subclass.
     */
    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView contentTextView;

    /**
     * The only CheckBox in this binding. bind fails with ClassCastException if skip_checkbox
     * resolves to a view of another type.
     */
    @NonNull
    public final CheckBox skipCheckbox;

    @NonNull
    public final TextView titleTextView;

    private DialogSecurityObscuredBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirmButton, @NonNull TextView contentTextView,
            @NonNull CheckBox skipCheckbox, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentTextView = contentTextView;
        this.skipCheckbox = skipCheckbox;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSecurityObscuredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecurityObscuredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root, and the parent only
        // shapes its layout params. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_security_obscured, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSecurityObscuredBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the listed order and each sets id first. When skip_checkbox is missing,
        // the message names skip_checkbox even though confirm_button and content_textView were
        // already found.
        missingId: {
            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.content_textView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.skip_checkbox;
            CheckBox skipCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (skipCheckbox == null) {
                break missingId;
            }

            id = R.id.title_textView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new DialogSecurityObscuredBinding((ConstraintLayout) rootView, confirmButton,
                    contentTextView, skipCheckbox, titleTextView);
        }
        // Converts the int ID into its resource name, so the exception message identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
