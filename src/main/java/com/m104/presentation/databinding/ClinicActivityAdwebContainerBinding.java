/*
 * Gives typed access to a RelativeLayout screen with a FrameLayout for a web view, a
 * RelativeLayout for video, a return TextView and an included loading layout. Inflating and
 * binding an existing root both end in bind. It checks every child and wraps the included loading
 * view in its own binding, so callers reach that view's contents through loadingView.
 */
package com.m104.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.m104.presentation.R;

public final class ClinicActivityAdwebContainerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout idFrameAdWebview;

    @NonNull
    public final RelativeLayout idRelativeVideo;

    @NonNull
    public final TextView idVideoCallReturn;

    /**
     * A nested binding rather than a raw View, built by handing the child found under loading_view
     * to ViewWebviewLoadingBinding.bind.
     */
    @NonNull
    public final ViewWebviewLoadingBinding loadingView;

    private ClinicActivityAdwebContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout idFrameAdWebview, @NonNull RelativeLayout idRelativeVideo,
            @NonNull TextView idVideoCallReturn, @NonNull ViewWebviewLoadingBinding loadingView) {
        this.rootView = rootView;
        this.idFrameAdWebview = idFrameAdWebview;
        this.idRelativeVideo = idRelativeVideo;
        this.idVideoCallReturn = idVideoCallReturn;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClinicActivityAdwebContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClinicActivityAdwebContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. Attaching, when asked for, happens in the
        // next step and needs a non-null parent.
        View root = inflater.inflate(R.layout.clinic_activity_adweb_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClinicActivityAdwebContainerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and stop at the first absent view. id always holds the last
        // id tried, which is the one reported after the labelled block.
        missingId: {
            id = R.id.id_frame_ad_webview;
            FrameLayout idFrameAdWebview = ViewBindings.findChildViewById(rootView, id);
            if (idFrameAdWebview == null) {
                break missingId;
            }

            id = R.id.id_relative_video;
            RelativeLayout idRelativeVideo = ViewBindings.findChildViewById(rootView, id);
            if (idRelativeVideo == null) {
                break missingId;
            }

            id = R.id.id_video_call_return;
            TextView idVideoCallReturn = ViewBindings.findChildViewById(rootView, id);
            if (idVideoCallReturn == null) {
                break missingId;
            }

            id = R.id.loading_view;
            // Fetched as a plain View because the included layout is described by its own binding
            // class rather than by a widget type.
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // Runs only after the null check, so ViewWebviewLoadingBinding.bind always receives a
            // found view. Any exception thrown inside it is not caught here and leaves this method
            // as is.
            ViewWebviewLoadingBinding binding_loadingView = ViewWebviewLoadingBinding.bind(loadingView);

            return new ClinicActivityAdwebContainerBinding((RelativeLayout) rootView,
                    idFrameAdWebview, idRelativeVideo, idVideoCallReturn, binding_loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
