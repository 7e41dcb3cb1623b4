/*
 * Binds the banner layout's root ConstraintLayout and its four children (comment, description,
 * icon, title) to typed fields, so screens can fill the banner without their own lookups. Both
 * inflate overloads lead into bind, which resolves each child by id and throws if any is absent.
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

public final class ChatuiTagBannerV2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView chatUiComment;

    @NonNull
    public final TextView chatUiDescription;

    @NonNull
    public final ImageView chatUiIcon;

    /**
     * Same object as rootView: bind casts the root instead of looking it up, so this field can
     * never be the cause of a missing-view failure.
     */
    @NonNull
    public final ConstraintLayout chatUiTagBannerRoot;

    @NonNull
    public final TextView chatUiTitle;

    private ChatuiTagBannerV2Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chatUiComment, @NonNull TextView chatUiDescription,
            @NonNull ImageView chatUiIcon, @NonNull ConstraintLayout chatUiTagBannerRoot,
            @NonNull TextView chatUiTitle) {
        this.rootView = rootView;
        this.chatUiComment = chatUiComment;
        this.chatUiDescription = chatUiDescription;
        this.chatUiIcon = chatUiIcon;
        this.chatUiTagBannerRoot = chatUiTagBannerRoot;
        this.chatUiTitle = chatUiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatuiTagBannerV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatuiTagBannerV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, while the parent, when given, still
        // shapes the layout parameters. Calling with attachToParent true and no parent fails at
        // addView with a NullPointerException.
        View root = inflater.inflate(R.layout.chatui_tag_banner_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatuiTagBannerV2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first stores its id in id, so when a view is not found the break leaves that
        // id behind for the error message. For example, if chat_ui_comment exists but
        // chat_ui_description does not, the exception names chat_ui_description, and the icon and
        // title lookups never run.
        missingId: {
            id = R.id.chat_ui_comment;
            TextView chatUiComment = ViewBindings.findChildViewById(rootView, id);
            if (chatUiComment == null) {
                break missingId;
            }

            id = R.id.chat_ui_description;
            TextView chatUiDescription = ViewBindings.findChildViewById(rootView, id);
            if (chatUiDescription == null) {
                break missingId;
            }

            id = R.id.chat_ui_icon;
            ImageView chatUiIcon = ViewBindings.findChildViewById(rootView, id);
            if (chatUiIcon == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
            ConstraintLayout chatUiTagBannerRoot = (ConstraintLayout) rootView;

            id = R.id.chat_ui_title;
            TextView chatUiTitle = ViewBindings.findChildViewById(rootView, id);
            if (chatUiTitle == null) {
                break missingId;
            }

            return new ChatuiTagBannerV2Binding((ConstraintLayout) rootView, chatUiComment,
                    chatUiDescription, chatUiIcon, chatUiTagBannerRoot, chatUiTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
