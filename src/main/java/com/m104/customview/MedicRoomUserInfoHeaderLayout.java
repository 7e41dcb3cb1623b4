/*
 * Header for a user profile in the medic room screens: it inflates a layout with an avatar, a
 * name, a title, a description, a status line, an online dot and an action button. A boolean
 * styleable attribute, read once at construction, decides whether the clinic block or the status
 * line is visible. Callers then push data through the setters and load the avatar through Glide.
 * They call setDotStatus to switch the dot images and the button look together from one status
 * code.
 */
package com.m104.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privitra.modules.viewpattern.ui.CircleImageView;
import com.m104.R;

import unnamed.ActivityUtils;
import com.bumptech.glide.Glide;
import unnamed.ViewUtils;

public class MedicRoomUserInfoHeaderLayout extends RelativeLayout {
    private ImageView dotView;
    private CircleImageView dotIcon;
    private CircleImageView userIcon;
    private TextView nameView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView statusView;
    private Button actionButton;

    public MedicRoomUserInfoHeaderLayout(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public MedicRoomUserInfoHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public MedicRoomUserInfoHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        View v = inflate(context, R.layout.medic_room_user_info_header_layout, this);

        dotView = ViewUtils.findView(v, R.id.dot);
        userIcon = ViewUtils.findView(v, R.id.userIcon);
        nameView = ViewUtils.findView(v, R.id.name);
        titleView = ViewUtils.findView(v, R.id.titleView);
        descriptionView = ViewUtils.findView(v, R.id.description);
        actionButton = ViewUtils.findView(v, R.id.button);
        statusView = ViewUtils.findView(v, R.id.status);
        dotIcon = ViewUtils.findView(v, R.id.dotIcon);

        LinearLayout clinicLayout = ViewUtils.findView(v, R.id.clinicLayout);

        // Reads the first attribute of the MedicRoomUserInfoHeaderLayout styleable (index 0) as a
        // flag, which defaults to false when the view is built from code with null attrs; the
        // finally block recycles the TypedArray even if reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MedicRoomUserInfoHeaderLayout, defStyleAttr, 0);
        boolean isClinic = false;
        try {
            isClinic = a.getBoolean(0, false);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }

        // Exactly one of the clinic block and the status line is shown, so setStatus has a visible
        // effect only when the flag is false.
        if (isClinic) {
            clinicLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
        } else {
            clinicLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The load is skipped when ActivityUtils reports the activity as dead, since Glide ties the
     * request to the activity's lifecycle; the anonymous drawable is shown while the bytes load.
     */
    public void setUserIcon(Activity activity, byte[] userIconBytes) {
        if (!ActivityUtils.isActivityDead(activity)) {
            Glide.with(activity)
                    .load(userIconBytes)
                    .centerCrop()
                    .placeholder(R.drawable.anonymous)
                    .into(userIcon);
        }
    }

    /**
     * Same as the byte-array overload, but loads from a URL string.
     */
    public void setUserIcon(Activity activity, String userIconUrl) {
        if (!ActivityUtils.isActivityDead(activity)) {
            Glide.with(activity)
                    .load(userIconUrl)
                    .centerCrop()
                    .placeholder(R.drawable.anonymous)
                    .into(userIcon);
        }
    }

    public void setName(String userName) {
        nameView.setText(userName);
    }

    public void setStatus(String status) {
        statusView.setText(status);
    }

    /**
     * Only the exact string "1" selects the green dot and the start button; any other value,
     * including null, selects gray and the leave button. dotView becomes visible on each call,
     * while dotIcon keeps whatever visibility hideDot gave it.
     */
    public void setDotStatus(String status) {
        dotView.setVisibility(View.VISIBLE);
        if ("1".equals(status)) {
            dotIcon.setImageResource(R.drawable.dot_green);
            dotView.setImageResource(R.drawable.dot_green_full);
        } else {
            dotIcon.setImageResource(R.drawable.dot_gray);
            dotView.setImageResource(R.drawable.dot_gray_full);
        }

        updateButtonStyle(status);
    }

    /**
     * Background, text colour and label change together, so the button always matches the dot
     * state chosen by setDotStatus.
     */
    private void updateButtonStyle(String status) {
        if ("1".equals(status)) {
            actionButton.setBackgroundResource(R.drawable.medic_room_button2);
            actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            actionButton.setText(R.string.medic_room_start);
        } else {
            actionButton.setBackgroundResource(R.drawable.medic_room_button1);
            actionButton.setTextColor(ContextCompat.getColor(getContext(), R.color.medic_room_text_color5));
            actionButton.setText(R.string.medic_room_leave);
        }
    }

    public void removeBorder() {
        userIcon.setBorderWidth(0);
    }

    /**
     * Hides only the small dot icon; dotView is left as it is.
     */
    public void hideDot() {
        dotIcon.setVisibility(GONE);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setDescription(String description) {
        this.descriptionView.setText(description);
    }

    /** Lays the header out again after its texts and icon changed. */
    public void refreshLayout() {
        requestLayout();
        invalidate();
    }

    public void showButton() {
        this.actionButton.setVisibility(VISIBLE);
    }

    /**
     * Each call wraps the listener in a new adapter and replaces the previous one; the adapter
     * calls it without a null check, so l must not be null.
     */
    public void setStartListener(OnStartClickListener l) {
        StartClickAdapter adapter = new StartClickAdapter(l);
        this.actionButton.setOnClickListener(adapter);
    }

    public interface OnStartClickListener {
        void onStartClick(View v);
    }

    class StartClickAdapter implements View.OnClickListener {
        private OnStartClickListener listener;

        public StartClickAdapter(OnStartClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onStartClick(v);
        }
    }

}
