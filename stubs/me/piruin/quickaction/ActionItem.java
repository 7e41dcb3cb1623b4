/*
 * Stand-in for piruin QuickAction's ActionItem (me.piruin:quickaction, not served): one entry of a
 * QuickAction menu, with its id, title and optional icon.
 */
package me.piruin.quickaction;

import androidx.annotation.DrawableRes;

public class ActionItem {

    private final int actionId;
    private final String title;
    @DrawableRes
    private final int iconRes;

    public ActionItem(int actionId, String title) {
        this(actionId, title, 0);
    }

    public ActionItem(int actionId, String title, @DrawableRes int iconRes) {
        this.actionId = actionId;
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
