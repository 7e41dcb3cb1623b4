/*
 * Binds a RelativeLayout screen holding two FrameLayouts, idFrameContainer and idImgNonetWork, so
 * callers can place content into them without searching by id. The inflate overloads build the
 * view tree and hand it to bind. bind either returns a complete binding or throws, naming the
 * first absent child.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ClinicActivityVideoTwilioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout idFrameContainer;

    @NonNull
    public final FrameLayout idImgNonetWork;

    private ClinicActivityVideoTwilioBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout idFrameContainer, @NonNull FrameLayout idImgNonetWork) {
        this.rootView = rootView;
        this.idFrameContainer = idFrameContainer;
        this.idImgNonetWork = idImgNonetWork;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClinicActivityVideoTwilioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClinicActivityVideoTwilioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and added by hand below when asked. Either way
        // bind runs on the same tree, and the root's layout parameters come from the parent
        // whenever one is given.
        View root = inflater.inflate(R.layout.clinic_activity_video_twilio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClinicActivityVideoTwilioBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If id_frame_container is found but id_img_nonet_work is not, the break leaves id set to
        // id_img_nonet_work, and that id's resource name goes into the exception text.
        missingId: {
            id = R.id.id_frame_container;
            FrameLayout idFrameContainer = ViewBindings.findChildViewById(rootView, id);
            if (idFrameContainer == null) {
                break missingId;
            }

            id = R.id.id_img_nonet_work;
            FrameLayout idImgNonetWork = ViewBindings.findChildViewById(rootView, id);
            if (idImgNonetWork == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after both children are found, so a wrong root
            // type surfaces as ClassCastException rather than as the missing-view error.
            return new ClinicActivityVideoTwilioBinding((RelativeLayout) rootView,
                    idFrameContainer, idImgNonetWork);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
