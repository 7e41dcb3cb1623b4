/*
 * Stand-in for Hyperion's simple-item plugin item (com.github.takahirom:hyperion-simple-item, not
 * served): an entry of the debug menu with a title, a text, an icon and a click action.
 */
package com.github.takahirom.hyperion.plugin.simpleitem;

import android.view.View;

import androidx.annotation.DrawableRes;

/**
 * Carries the values gathered by its Builder; any left unset stay null, or 0 for the image.
 */
public class SimpleItem {

    public final String title;
    public final String text;
    @DrawableRes
    public final int image;
    public final View.OnClickListener clickListener;

    private SimpleItem(Builder builder) {
        title = builder.title;
        text = builder.text;
        image = builder.image;
        clickListener = builder.clickListener;
    }

    public static class Builder {
        private String title;
        private String text;
        private int image;
        private View.OnClickListener clickListener;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder image(@DrawableRes int image) {
            this.image = image;
            return this;
        }

        public Builder clickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public SimpleItem build() {
            return new SimpleItem(this);
        }
    }
}
