/*
 * Builds a Toast from a text and a duration; duration 1 is Toast.LENGTH_LONG, 0 LENGTH_SHORT.
 */
package com.privitra.modules.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private ToastUtil() {
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Without setText the toast has an empty text; the duration stays LENGTH_SHORT unless
         * setDuration is called.
         */
        private CharSequence mText = "";
        private int mDuration = Toast.LENGTH_SHORT;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setText(CharSequence text) {
            mText = text;
            return this;
        }

        /**
         * The value goes to Toast.makeText unchecked.
         */
        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        /**
         * Each call makes a new Toast and does not show it; the caller must call show().
         */
        public Toast build() {
            return Toast.makeText(mContext, mText, mDuration);
        }
    }
}
