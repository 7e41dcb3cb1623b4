/*
 * Wraps the dialog_fragment_one_click_focus_company layout. inflate builds the view tree and hands
 * its root to bind. bind finds five required child views by ID and stores them, with the root, in
 * the final fields of a new instance, so callers reach the close icon and the four text views
 * without repeated lookups. Any instance that exists holds all five views, because a layout
 * lacking one makes bind throw instead of returning.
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

import com.m104.presentation.R;

public final class DialogFragmentOneClickFocusCompanyBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts the view it receives to ConstraintLayout, so a root of
     * any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final TextView oneClickFocusTextView;

    @NonNull
    public final TextView oneClickUnFocusTextView;

    @NonNull
    public final TextView titleTextView;

    private DialogFragmentOneClickFocusCompanyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImageView, @NonNull TextView contentTextView,
            @NonNull TextView oneClickFocusTextView, @NonNull TextView oneClickUnFocusTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.contentTextView = contentTextView;
        this.oneClickFocusTextView = oneClickFocusTextView;
        this.oneClickUnFocusTextView = oneClickUnFocusTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentOneClickFocusCompanyBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentOneClickFocusCompanyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent, and bind always gets that root. The parent is passed only so the inflater can
        // build layout params for the root.
        View root = inflater.inflate(R.layout.dialog_fragment_one_click_focus_company, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, because it is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentOneClickFocusCompanyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.close_imageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.content_textView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.one_click_focus_textView;
            TextView oneClickFocusTextView = ViewBindings.findChildViewById(rootView, id);
            if (oneClickFocusTextView == null) {
                break missingId;
            }

            id = R.id.one_click_un_focus_textView;
            TextView oneClickUnFocusTextView = ViewBindings.findChildViewById(rootView, id);
            if (oneClickUnFocusTextView == null) {
                break missingId;
            }

            id = R.id.title_textView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new DialogFragmentOneClickFocusCompanyBinding((ConstraintLayout) rootView,
                    closeImageView, contentTextView, oneClickFocusTextView, oneClickUnFocusTextView,
                    titleTextView);
        }
        // Reached only through a break. id still holds the ID of the first lookup that failed. For
        // example, a missing content_textView is reported even though close_imageView was found
        // before it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
