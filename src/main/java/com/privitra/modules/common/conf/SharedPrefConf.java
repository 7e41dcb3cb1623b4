/*
 * Which preference file SharedPrefUtil works on: the context, the file name and the mode.
 */
package com.privitra.modules.common.conf;

import android.content.Context;

/**
 * Instances are made only through Builder, since the constructor is private.
 */
public class SharedPrefConf {

    private final Context mContext;
    private final String mName;
    private final int mMode;

    private SharedPrefConf(Builder builder) {
        mContext = builder.mContext;
        mName = builder.mName;
        mMode = builder.mMode;
    }

    public Context getContext() {
        return mContext;
    }

    public String getName() {
        return mName;
    }

    public int getMode() {
        return mMode;
    }

    public static class Builder {
        private final Context mContext;
        private String mName;
        /**
         * The mode is MODE_PRIVATE unless setMode changes it.
         */
        private int mMode = Context.MODE_PRIVATE;

        public Builder(Context context) {
            // The application context is kept when there is one, so a conf built from an activity
            // does not hold on to that activity; the given context is the fallback when
            // getApplicationContext returns null.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setName(String name) {
            mName = name;
            return this;
        }

        public Builder setMode(int mode) {
            mMode = mode;
            return this;
        }

        public SharedPrefConf build() {
            return new SharedPrefConf(this);
        }
    }
}
