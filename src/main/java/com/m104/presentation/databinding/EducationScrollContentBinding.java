/*
 * Binds the education_scroll_content layout, a LinearLayout whose children are the project's own
 * picker, spinner, text input and text button views. inflate builds the tree, and bind resolves
 * eight required IDs to those custom types in a fixed order, throwing on the first one missing. On
 * success the views sit in public final fields of a new instance, and getRoot returns the
 * LinearLayout root.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;
import com.m104.presentation.customview.view.RadioGroupPickerView;
import com.m104.presentation.customview.view.SpinnerView;
import com.m104.presentation.customview.view.TextButtonView;
import com.m104.presentation.customview.view.TextInputView;

public final class EducationScrollContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field and the three after it are TextButtonView. Each ID must resolve to TextButtonView
     * or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextButtonView buttonArea;

    @NonNull
    public final TextButtonView buttonEndTime;

    @NonNull
    public final TextButtonView buttonMajor;

    @NonNull
    public final TextButtonView buttonStartTime;

    @NonNull
    public final TextInputView inputMajorName;

    @NonNull
    public final TextInputView inputSchoolName;

    /**
     * radio_degree_status and spinner_degree are required like the rest, so a layout without
     * either of them cannot be bound.
     */
    @NonNull
    public final RadioGroupPickerView radioDegreeStatus;

    @NonNull
    public final SpinnerView spinnerDegree;

    private EducationScrollContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextButtonView buttonArea, @NonNull TextButtonView buttonEndTime,
            @NonNull TextButtonView buttonMajor, @NonNull TextButtonView buttonStartTime,
            @NonNull TextInputView inputMajorName, @NonNull TextInputView inputSchoolName,
            @NonNull RadioGroupPickerView radioDegreeStatus, @NonNull SpinnerView spinnerDegree) {
        this.rootView = rootView;
        this.buttonArea = buttonArea;
        this.buttonEndTime = buttonEndTime;
        this.buttonMajor = buttonMajor;
        this.buttonStartTime = buttonStartTime;
        this.inputMajorName = inputMajorName;
        this.inputSchoolName = inputSchoolName;
        this.radioDegreeStatus = radioDegreeStatus;
        this.spinnerDegree = spinnerDegree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EducationScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationScrollContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it lends layout params to the inflated root, but the inflater
        // does not attach the root to it. The add below happens only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.education_scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationScrollContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the ID being searched for. A null result breaks to the code after this
        // block, which reports that id, so the first missing view in the order button_area through
        // spinner_degree is the one named.
        missingId: {
            id = R.id.button_area;
            TextButtonView buttonArea = ViewBindings.findChildViewById(rootView, id);
            if (buttonArea == null) {
                break missingId;
            }

            id = R.id.button_end_time;
            TextButtonView buttonEndTime = ViewBindings.findChildViewById(rootView, id);
            if (buttonEndTime == null) {
                break missingId;
            }

            id = R.id.button_major;
            TextButtonView buttonMajor = ViewBindings.findChildViewById(rootView, id);
            if (buttonMajor == null) {
                break missingId;
            }

            id = R.id.button_start_time;
            TextButtonView buttonStartTime = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartTime == null) {
                break missingId;
            }

            id = R.id.input_major_name;
            TextInputView inputMajorName = ViewBindings.findChildViewById(rootView, id);
            if (inputMajorName == null) {
                break missingId;
            }

            id = R.id.input_school_name;
            TextInputView inputSchoolName = ViewBindings.findChildViewById(rootView, id);
            if (inputSchoolName == null) {
                break missingId;
            }

            id = R.id.radio_degree_status;
            RadioGroupPickerView radioDegreeStatus = ViewBindings.findChildViewById(rootView, id);
            if (radioDegreeStatus == null) {
                break missingId;
            }

            id = R.id.spinner_degree;
            SpinnerView spinnerDegree = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDegree == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, matching the type getRoot returns. Binding a view
            // whose root is another type throws ClassCastException here.
            return new EducationScrollContentBinding((LinearLayout) rootView, buttonArea,
                    buttonEndTime, buttonMajor, buttonStartTime, inputMajorName, inputSchoolName,
                    radioDegreeStatus, spinnerDegree);
        }
        // Example: with input_school_name absent, the five earlier lookups succeed, id is left at
        // R.id.input_school_name, and its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
