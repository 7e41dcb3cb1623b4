/*
 * A card that shows a person's icon, name, checked date, title and description from the
 * activity_hr_info layout, filled through plain setters.
 */
package com.m104.customview;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.privitra.modules.viewpattern.ui.CircleImageView;
import com.m104.R;

import unnamed.ActivityUtils;
import unnamed.ViewUtils;

public class HRInfoLayout extends CardView {
    private TextView checkedDateView;
    private TextView descriptionView;
    private TextView titleView;
    private TextView nameView;
    private CircleImageView userIcon;

    public HRInfoLayout(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HRInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public HRInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    /**
     * Caches the views from activity_hr_info, so every constructor runs it before any setter can
     * be used.
     */
    private void initView(Context context, AttributeSet attrs, int defStyle) {
        View view = inflate(context, R.layout.activity_hr_info, this);
        nameView = (TextView) ViewUtils.findView(view, R.id.userName);
        checkedDateView = (TextView) ViewUtils.findView(view, R.id.checkedDate);
        titleView = (TextView) ViewUtils.findView(view, R.id.title);
        descriptionView = (TextView) ViewUtils.findView(view, R.id.description);
        userIcon = (CircleImageView) ViewUtils.findView(view, R.id.userIcon);
    }

    /**
     * Hides the four texts with INVISIBLE, which keeps their space, and puts back the logo icon.
     * The text setters do not change visibility, so texts hidden here stay hidden after new values
     * are set.
     */
    public void reset() {
        nameView.setVisibility(INVISIBLE);
        checkedDateView.setVisibility(INVISIBLE);
        titleView.setVisibility(INVISIBLE);
        descriptionView.setVisibility(INVISIBLE);
        userIcon.setImageResource(R.drawable.ic_800logo);
    }

    /**
     * Skips loading when ActivityUtils reports the activity dead, since Glide cannot start a load
     * for a destroyed activity. The logo shows while loading and on failure.
     */
    public void setUserIcon(Activity activity, String url) {
        if (!ActivityUtils.isActivityDead(activity)) {
            Glide.with(activity).asBitmap().load(url).placeholder(R.drawable.ic_800logo).error(R.drawable.ic_800logo).into(userIcon);
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDescription(String descr) {
        descriptionView.setText(descr);
    }

    public void setCheckedDate(String txt) {
        checkedDateView.setText(txt);
    }
}
