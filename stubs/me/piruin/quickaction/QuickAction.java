/*
 * Stand-in for piruin QuickAction (me.piruin:quickaction, not served): a popup menu of ActionItems
 * shown under an anchor view (kept on the screen), laid out as a column (VERTICAL) or a row
 * (HORIZONTAL), in the given background, text and divider colours. Tapping an item closes the popup
 * and reports the item.
 */
package me.piruin.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a fresh popup on each show call from the items, colours and listener set beforehand,
 * placing it under the anchor and clamped to the screen width; tapping an entry dismisses the
 * popup before reporting the item. In this stub every animation style but AUTO gives no animation,
 * and the popup never flips above the anchor or draws a pointing arrow, unlike the library, which
 * animates each style and can show the menu above the anchor.
 */
public class QuickAction {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public enum Animation {
        GROW_FROM_LEFT,
        GROW_FROM_RIGHT,
        GROW_FROM_CENTER,
        REFLECT,
        AUTO
    }

    public interface OnActionItemClickListener {
        void onItemClick(ActionItem item);
    }

    private final Context context;
    private final int orientation;
    private final List<ActionItem> items = new ArrayList<>();
    private int color = Color.WHITE;
    private int textColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private boolean enabledDivider = false;
    private Animation animStyle = Animation.AUTO;
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    public void addActionItem(ActionItem... actionItems) {
        Collections.addAll(items, actionItems);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setEnabledDivider(boolean enabledDivider) {
        this.enabledDivider = enabledDivider;
    }

    public void setAnimStyle(Animation animStyle) {
        this.animStyle = animStyle;
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }

    public void show(View anchor) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(orientation == VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(4));
        container.setBackground(background);

        final PopupWindow popup = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(animStyle == Animation.AUTO ? android.R.style.Animation_Dialog : 0);

        for (int i = 0; i < items.size(); i++) {
            final ActionItem item = items.get(i);
            if (i > 0 && enabledDivider) {
                View divider = new View(context);
                divider.setBackgroundColor(dividerColor);
                container.addView(divider, orientation == VERTICAL
                        ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)))
                        : new LinearLayout.LayoutParams(Math.max(1, dp(0.5f)), ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView text = new TextView(context);
            text.setText(item.getTitle());
            text.setTextColor(textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(dp(16), dp(12), dp(16), dp(12));
            if (item.getIconRes() != 0) {
                text.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
                text.setCompoundDrawablePadding(dp(8));
            }
            text.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            container.addView(text);
        }
        // As the library does: under the anchor, moved left so that the whole menu stays on the screen.
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int x = Math.max(0, Math.min(location[0], screenWidth - container.getMeasuredWidth()));
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, location[1] + anchor.getHeight());
    }
}
