/*
 * A public Flexbox layout manager that also implements IFlexibleLayoutManager. getOrientation and
 * getSpanCount always return 0, so code reading them through that interface sees a fixed value
 * whatever the flex direction.
 */
package com.m104.presentation.customview.layout;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager;

/**
 * FlexboxLayoutManager that also implements IFlexibleLayoutManager with fixed values.
 */
public class FlexibleFlexboxLayoutManager extends FlexboxLayoutManager implements IFlexibleLayoutManager {

    public FlexibleFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public int getOrientation() {
        return 0;
    }

    @Override
    public int getSpanCount() {
        return 0;
    }
}
